// Stand-in for the ExoPlayer library's player (a device): it checks that the media answers,
// reports ready or an error, and its position moves with the clock while it plays.
package anywheresoftware.b4a.objects;

import android.os.SystemClock;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class SimpleExoPlayerWrapper {
    public final Player player = new Player();
    private BA ba;
    private String eventName;
    private long position;
    private long playedFrom;
    private boolean playing;

    public static class Player {
        /**
         * Always 640 by 360 here; ExoPlayer reports the loaded video's real format, or null
         * without one.
         */
        public Format getVideoFormat() {
            return new Format();
        }
    }

    public static class Format {
        public int width = 640;
        public int height = 360;
    }

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
    }

    public Object CreateUriSource(String uri) {
        return uri;
    }

    public Object CreateListSource(List sources) {
        return new ArrayList<Object>(sources.getObject());
    }

    /**
     * Unlike the real player, this only checks the first source's HTTP status; no media is loaded,
     * so later playback is just a clock.
     */
    public void Prepare(final Object source) {
        position = 0;
        playing = false;
        new Thread(() -> {
            String error = null;
            try {
                String uri = String.valueOf(source instanceof java.util.List ? ((java.util.List<?>) source).get(0) : source);
                HttpURLConnection c = (HttpURLConnection) new URL(uri).openConnection();
                if (c.getResponseCode() / 100 != 2)
                    error = "Source error: " + c.getResponseCode();
                c.disconnect();
            } catch (Exception e) {
                error = String.valueOf(e);
            }
            final String message = error;
            BA.handler.post(() -> {
                if (message == null)
                    ba.raiseEvent(this, eventName + "_ready");
                else
                    ba.raiseEvent(this, eventName + "_error", message);
            });
        }).start();
    }

    public void Play() {
        if (!playing)
            playedFrom = SystemClock.uptimeMillis();
        playing = true;
    }

    public void Pause() {
        position = getPosition();
        playing = false;
    }

    public boolean getIsPlaying() {
        return playing;
    }

    public long getPosition() {
        return playing ? position + SystemClock.uptimeMillis() - playedFrom : position;
    }

    public void setPosition(long value) {
        position = value;
        playedFrom = SystemClock.uptimeMillis();
    }
}
