// Stand-in for the XXF round views (com.xxf.roundcomponent.skin), written from the project's calls.
package com.xxf.roundcomponent.skin;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class XXFSkinCompatTextView extends TextView {

    public XXFSkinCompatTextView(Context context) {
        super(context);
    }

    public XXFSkinCompatTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
