// Stand-in for SuperTextView (com.allen.library), written from the project's calls.
package com.allen.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A plain TextView here, and setLeftString replaces its whole text.
 */
public class SuperTextView extends TextView {

    public SuperTextView(Context context) {
        super(context);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperTextView setLeftString(CharSequence text) {
        setText(text);
        return this;
    }
}
