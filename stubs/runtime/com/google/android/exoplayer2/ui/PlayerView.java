// Stand-in for ExoPlayer's PlayerView (a renderer): a plain panel that holds the subtitle view.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PlayerView extends FrameLayout {
    public Object player;
    private final SubtitleView subtitles;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF000000);
        subtitles = new SubtitleView(context);
        addView(subtitles);
    }

    public SubtitleView getSubtitleView() {
        return subtitles;
    }
}
