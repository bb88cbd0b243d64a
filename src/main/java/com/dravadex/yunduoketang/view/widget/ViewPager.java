/*
 * A plain subclass of the AndroidX ViewPager with the two standard constructors and no added
 * behaviour.
 */
package com.dravadex.yunduoketang.view.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 题目翻页用的 ViewPager
 */
public class ViewPager extends androidx.viewpager.widget.ViewPager {

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
