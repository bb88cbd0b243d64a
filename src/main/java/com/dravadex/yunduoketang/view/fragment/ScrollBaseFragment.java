/*
 * Abstract contract that lets a host ask a page whether it can scroll vertically and hand it
 * leftover flings.
 */
package com.dravadex.yunduoketang.view.fragment;

import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;

/**
 * 课程目录中的页面:上下滑动和惯性滑动交给当前页面处理
 */
public abstract class ScrollBaseFragment extends BaseFragment {

    public abstract boolean canScrollVertically(int direction);

    public abstract void onFlingOver(int y, long duration);
}
