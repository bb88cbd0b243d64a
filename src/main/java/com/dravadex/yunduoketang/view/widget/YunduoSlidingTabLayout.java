/*
 * Lets callers fix the pixel width of the first and second tabs of a SlidingTabLayout. Each width
 * is stored and applied at once, then applied again after every notifyDataSetChanged.
 */
package com.dravadex.yunduoketang.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.flyco.tablayout.SlidingTabLayout;

/**
 * 可分别指定第 1、2 个 tab 宽度（像素）的 SlidingTabLayout
 */
public class YunduoSlidingTabLayout extends SlidingTabLayout {
    /**
     * Zero, the default, or any negative value leaves that tab at the width the base class gives
     * it.
     */
    private int mTabWidthItem0;
    private int mTabWidthItem1;

    public YunduoSlidingTabLayout(Context context) {
        super(context);
    }

    public YunduoSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Can be called before the tabs exist: the width is kept and applied on the next
     * notifyDataSetChanged.
     */
    public void setmTabWidthItem0(int width) {
        mTabWidthItem0 = width;
        applyTabWidth(0, width);
    }

    public void setmTabWidthItem1(int width) {
        mTabWidthItem1 = width;
        applyTabWidth(1, width);
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        applyTabWidth(0, mTabWidthItem0);
        applyTabWidth(1, mTabWidthItem1);
    }

    /**
     * Assumes the first child of this layout is the ViewGroup holding one view per tab. Does
     * nothing when there are no children, when the width is not positive, or when the position is
     * past the last tab, e.g. setting item 1 while only one tab exists.
     */
    private void applyTabWidth(int position, int width) {
        if (width <= 0 || getChildCount() == 0) {
            return;
        }
        ViewGroup tabs = (ViewGroup) getChildAt(0);
        if (position < tabs.getChildCount()) {
            View tab = tabs.getChildAt(position);
            ViewGroup.LayoutParams lp = tab.getLayoutParams();
            lp.width = width;
            tab.setLayoutParams(lp);
        }
    }
}
