// Stand-in for the XXF round views (com.xxf.roundcomponent.skin), written from the project's calls.
package com.xxf.roundcomponent.skin;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class XXFSkinLinearLayout extends LinearLayout {

    public XXFSkinLinearLayout(Context context) {
        super(context);
    }

    public XXFSkinLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
