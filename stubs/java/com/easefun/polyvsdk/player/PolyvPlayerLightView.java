// Stand-in for the Polyv player demo's gesture views (com.easefun.polyvsdk.player), written from the project's calls.
package com.easefun.polyvsdk.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class PolyvPlayerLightView extends TextView {
    public PolyvPlayerLightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        hide();
    }

    public void hide() {
        setVisibility(View.GONE);
    }
}
