// Stand-in for the B4A Audio library's MediaPlayerStream (a device): it checks that the stream
// answers and raises <name>_streamready or <name>_streamerror; its position moves with the clock
// while it plays, and <name>_complete is raised at the end.
package anywheresoftware.b4a.audio;

import android.os.SystemClock;

import anywheresoftware.b4a.BA;

import java.net.HttpURLConnection;
import java.net.URL;

public class MediaPlayerStreamWrapper {
    /** Placeholder streams carry no real audio; each plays for this long. */
    static final int DURATION = 60000;
    private BA ba;
    private String eventName;
    private int position;
    private long playedFrom;
    private boolean playing;
    private final Runnable complete = () -> {
        Pause();
        position = DURATION;
        ba.raiseEvent(this, eventName + "_complete");
    };

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
    }

    public void Load(final String url) {
        Stop();
        new Thread(() -> {
            int code;
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(url.replace(" ", "%20")).openConnection();
                code = c.getResponseCode();
                c.disconnect();
            } catch (Exception e) {
                code = -1;
            }
            final int result = code;
            BA.handler.post(() -> {
                if (result / 100 == 2)
                    ba.raiseEvent(this, eventName + "_streamready");
                else
                    ba.raiseEvent(this, eventName + "_streamerror", String.valueOf(result), result);
            });
        }).start();
    }

    public void Play() {
        if (playing)
            return;
        playing = true;
        playedFrom = SystemClock.uptimeMillis();
        BA.handler.postDelayed(complete, DURATION - position);
    }

    public void Pause() {
        position = getPosition();
        playing = false;
        BA.handler.removeCallbacks(complete);
    }

    public void Stop() {
        Pause();
        position = 0;
    }

    public boolean IsPlaying() {
        return playing;
    }

    public int getPosition() {
        return playing ? (int) Math.min(DURATION, position + SystemClock.uptimeMillis() - playedFrom) : position;
    }

    public void setPosition(int value) {
        boolean wasPlaying = playing;
        Pause();
        position = value;
        if (wasPlaying)
            Play();
    }

    public int getDuration() {
        return DURATION;
    }
}
