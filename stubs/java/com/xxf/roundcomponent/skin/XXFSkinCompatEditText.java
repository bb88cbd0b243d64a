// Stand-in for the XXF round views (com.xxf.roundcomponent.skin), written from the project's calls.
package com.xxf.roundcomponent.skin;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class XXFSkinCompatEditText extends EditText {

    public XXFSkinCompatEditText(Context context) {
        super(context);
    }

    public XXFSkinCompatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
