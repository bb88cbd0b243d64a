/*
 * Holds the shared state for the two favorites tabs: the host activity, the tab's Mode and the
 * page counter, which starts at 1. Subclasses report through CallBack, passing their Mode so the
 * host can tell a course tab from a course-package tab when deletions, edit state or select-all
 * changes arrive.
 */
package com.dravadex.yunduoketang.view.fragment;

import com.dravadex.yunduoketang.view.activity.FavoriteActivity;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;

/**
 * 收藏页课程和课程包两类标签的基类:宿主、分页页码,以及编辑(全选、删除)操作和回调
 */
public abstract class FavoriteBaseFragment extends BaseFragment {

    public enum Mode {
        MODE_COURSE, MODE_COURSE_PACKAGE
    }

    public interface CallBack {
        void delectCallBack(Mode mode);

        /**
         * size is the count chosen in edit mode, and isAllChoice says whether every row is
         * selected.
         */
        void optionCallBack(Mode mode, int size, boolean isAllChoice);

        void checkAllCallBack(Mode mode, boolean isAllChoice);
    }

    protected FavoriteActivity activity;
    protected Mode mode;
    protected CallBack callBack;
    // 下一次请求的页码
    protected int mNextRequestPage = 1;

    // 切换编辑状态
    public abstract void option();

    // 全选或反选
    public abstract void choseAll();

    // 删除所选
    public abstract void deleteAll();
}
