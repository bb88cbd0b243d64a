/*
 * Horizontal row of single-line text labels, one per string, all in one shared colour.
 */
package com.dravadex.yunduoketang.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * 横向排列的一组文字（如多位老师的名字）
 */
public class MultiTextViews extends LinearLayout {
    /**
     * Default colour is opaque grey; it applies to labels later created by setList as well as to
     * existing ones.
     */
    private int mTextColor = 0xFF666666;

    public MultiTextViews(Context context) {
        this(context, null);
    }

    public MultiTextViews(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setCurrentTextColor(int color) {
        mTextColor = color;
        // Recolours existing children, so every child must be a TextView, as setList creates them.
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(color);
        }
    }

    public void setList(List<String> list) {
        removeAllViews();
        int space = DensityUtil.dip2px(getContext(), 8);
        for (String text : list) {
            TextView tv = new TextView(getContext());
            tv.setText(text);
            tv.setTextColor(mTextColor);
            tv.setSingleLine(true);
            // An 8dp right padding spaces consecutive labels.
            tv.setPadding(0, 0, space, 0);
            addView(tv);
        }
    }
}
