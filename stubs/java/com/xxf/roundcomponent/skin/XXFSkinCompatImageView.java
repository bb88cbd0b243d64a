// Stand-in for the XXF round views (com.xxf.roundcomponent.skin), written from the project's calls.
package com.xxf.roundcomponent.skin;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class XXFSkinCompatImageView extends ImageView {

    public XXFSkinCompatImageView(Context context) {
        super(context);
    }

    public XXFSkinCompatImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
