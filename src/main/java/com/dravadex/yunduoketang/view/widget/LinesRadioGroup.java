/*
 * FlexboxLayout set to wrap, so child buttons flow onto a new line when a row runs out of width.
 */
package com.dravadex.yunduoketang.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;

/**
 * 自动换行的单选按钮组
 */
public class LinesRadioGroup extends FlexboxLayout {

    public LinesRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlexWrap(FlexWrap.WRAP);
    }
}
