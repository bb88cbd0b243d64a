// Stand-in for the XXF round views (com.xxf.roundcomponent), written from the project's calls.
package com.xxf.roundcomponent;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class XXFCompatImageView extends ImageView {

    public XXFCompatImageView(Context context) {
        super(context);
    }

    public XXFCompatImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
