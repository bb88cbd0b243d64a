// Stand-in for the Polyv player demo's gesture views (com.easefun.polyvsdk.player), written from the project's calls.
package com.easefun.polyvsdk.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.easefun.polyvsdk.video.PolyvVideoView;

public class PolyvPlayerProgressView extends TextView {
    public PolyvPlayerProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        hide();
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    public void setViewProgressValue(int position, int duration, boolean end, boolean forward) {
        if (end) {
            hide();
            return;
        }
        setText((forward ? "快进 " : "快退 ") + PolyvVideoView.formatTime(Math.max(position, 0)) + "/" + PolyvVideoView.formatTime(duration));
        setVisibility(View.VISIBLE);
    }
}
