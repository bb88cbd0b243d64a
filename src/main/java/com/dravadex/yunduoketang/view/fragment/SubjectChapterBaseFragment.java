/*
 * Abstract chapter-practice tab that leaves rendering to subclasses. The host passes chapter
 * entries and a section-open flag through setData, and fillData draws them. The lifecycle hooks
 * are empty here.
 */
package com.dravadex.yunduoketang.view.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.view.activity.SubjectPaperTypeBaseActivity;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;

import java.util.List;

/**
 * 章节练习 tab 的基类：宿主页面通过 setData 传入章（含节）的列表
 */
public abstract class SubjectChapterBaseFragment extends BaseFragment {
    /**
     * These fields are package-private so subclasses in this package can set them; nothing in this
     * class assigns them.
     */
    RecyclerView subjectChapterList;
    SubjectPaperTypeBaseActivity mSubjectPaperTypeOneActivity;
    DaoSession mDaoSession;

    public abstract void setData(List<MultiItemEntity> sections, boolean isOpenSection);

    public abstract void fillData();

    @Override
    protected void setListener() {
    }

    @Override
    public void onUserVisible() {
    }

    @Override
    public void onUserInvisible() {
    }

    @Override
    public void onFirstUserVisible(boolean isFirst) {
    }
}
