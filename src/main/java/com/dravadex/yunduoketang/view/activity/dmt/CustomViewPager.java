/*
 * A ViewPager with a public noScroll flag. When the flag is true, the pager neither intercepts nor
 * handles touches, so swipes cannot change the page; with the default false it behaves like a
 * plain ViewPager.
 */
package com.dravadex.yunduoketang.view.activity.dmt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {
    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /*是否禁止滑动*/
    public boolean noScroll = false;
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(noScroll)
            return false;
        else
            return super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Not intercepting leaves the touch stream with the child views.
        if(noScroll)
            return false;
        else
            return super.onInterceptTouchEvent(event);

    }


}
