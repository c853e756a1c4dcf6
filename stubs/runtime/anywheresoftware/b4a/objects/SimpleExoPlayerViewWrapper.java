// Stand-in for the ExoPlayer library's player view wrapper.
package anywheresoftware.b4a.objects;

import com.google.android.exoplayer2.ui.PlayerView;

public class SimpleExoPlayerViewWrapper extends ViewWrapper<PlayerView> {
    public void setPlayer(SimpleExoPlayerWrapper player) {
        getObject().player = player;
    }
}
