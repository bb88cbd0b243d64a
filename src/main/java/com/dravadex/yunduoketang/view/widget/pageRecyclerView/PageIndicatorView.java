/*
 * A centred horizontal row of round dots, one per page, with the dot for the current page in a
 * different colour. PageRecyclerView builds the row with initIndicator when a PageAdapter is
 * created, and calls setSelectedPage after each settled scroll.
 */
package com.dravadex.yunduoketang.view.widget.pageRecyclerView;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 分页列表下方的页码圆点
 */
public class PageIndicatorView extends LinearLayout {
    /**
     * Dot diameter in pixels; setDotSize only affects dots created by the next initIndicator call.
     */
    private int mDotSize = 15;
    private int mMargin = 10;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setDotSize(int dotSize) {
        mDotSize = dotSize;
    }

    void initIndicator(int pages, int margin) {
        mMargin = margin;
        removeAllViews();
        for (int i = 0; i < pages; i++) {
            View dot = new View(getContext());
            LayoutParams lp = new LayoutParams(mDotSize, mDotSize);
            lp.setMargins(mMargin, mMargin, mMargin, mMargin);
            addView(dot, lp);
        }
        // A single page, or none, needs no indicator, so the row is hidden.
        setVisibility(pages > 1 ? VISIBLE : GONE);
        setSelectedPage(0);
    }

    void setSelectedPage(int page) {
        for (int i = 0; i < getChildCount(); i++) {
            // Each call gives every dot a fresh oval, using the selected colour only for the
            // matching index; a page outside the range leaves every dot unselected.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == page ? 0xFF2F86F6 : 0xFFCCCCCC);
            getChildAt(i).setBackground(dot);
        }
    }
}
