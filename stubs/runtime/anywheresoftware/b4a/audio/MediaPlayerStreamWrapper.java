// Stand-in for the B4A Audio library's MediaPlayerStream.
package anywheresoftware.b4a.audio;

import anywheresoftware.b4a.BA;

public class MediaPlayerStreamWrapper {
    private BA ba;
    private String eventName;

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName;
    }
}
