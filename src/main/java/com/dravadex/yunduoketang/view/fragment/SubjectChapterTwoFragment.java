/*
 * Shows a chapter and section list in the base class's subjectChapterList and switches a
 * MultipleStatusView between the list and an empty state. initView inflates the layout, binds
 * views, takes the DAO session from the host activity, then calls fillData. setData stores new
 * section items and the open-section flag, then calls fillData again. fillData builds the adapter
 * on its first run and afterwards only feeds it new data. It expands all groups and, when nothing
 * is left, fills the empty view's title from the first topic-config row.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.classic.common.MultipleStatusView;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.database.bean.TikuTopicConfig;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.ReflectUtils;
import com.dravadex.yunduoketang.view.activity.SubjectPaperTypeBaseActivity;
import com.dravadex.yunduoketang.view.adapter.SubjectChapterTwoAdapter;

import java.util.List;

public class SubjectChapterTwoFragment extends SubjectChapterBaseFragment  {
    List<MultiItemEntity> sections;
    private SubjectChapterTwoAdapter adapter;
    @BindView(R.id.multiple_status_view) MultipleStatusView multiple_status_view;
    boolean isOpenSection;
    @Override
    protected void initView(Bundle savedInstanceState) {
   
        setContentView(R.layout.fragment_subject_chapter_two);
        ButterKnife.bind(this, mContentView);
        // The host activity must be a SubjectPaperTypeBaseActivity, or this cast throws a
        // ClassCastException.
        mSubjectPaperTypeOneActivity= (SubjectPaperTypeBaseActivity)getActivity();
        mDaoSession=mSubjectPaperTypeOneActivity.getDaoSession();
        // This first fill uses whatever setData stored; if setData has not been called yet,
        // sections and isOpenSection still hold their Java defaults (null and false).
        fillData();
    }

    /**
     * The title starts as the literal default and is replaced only when a first config row exists
     * and its chapter test name is non-empty. Exceptions from the reflective lookup are swallowed,
     * so the empty view then keeps its stock icon and text.
     */
    private void initEmptyViewInfo() {
        List<TikuTopicConfig> configs = mDaoSession.getTikuTopicConfigDao().loadAll();
        String mTitle = "巩固练习";
        if(CheckUtil.isNotEmpty(configs)){
            TikuTopicConfig config = configs.get(0);
            if(CheckUtil.isNotEmpty(config.getChapterTestName())){
                mTitle = config.getChapterTestName();
            }
        }
        try {
            // 通过反射取得空视图并替换图标和提示文字
            View  mEmptyView = (View) ReflectUtils.reflect(multiple_status_view, "mEmptyView");
            ImageView img_icon = (ImageView) mEmptyView.findViewById(R.id.img_icon);
            TextView tv_empty_view_hint = (TextView) mEmptyView.findViewById(R.id.tv_empty_view_hint);
            img_icon.setImageResource(R.mipmap.tiku_kong_bg);
            tv_empty_view_hint.setText("暂无"+mTitle);
        }catch (Exception e){

        }


    }

    @Override
    public void setData(List<MultiItemEntity> datas,boolean isOpenSection) {
        this.sections=datas;
        this.isOpenSection=isOpenSection;
        fillData();
    }

    @Override
    public void fillData() {
        // Does nothing while the base class's list view is absent.
        if (CheckUtil.isNotEmpty(subjectChapterList)){
            // The adapter, layout manager, over-scroll mode and animator are set up only once;
            // later calls reuse the same adapter.
            if(CheckUtil.isEmpty(adapter)){
                adapter = new SubjectChapterTwoAdapter((SubjectPaperTypeBaseActivity)getActivity(),sections);
                adapter.setOpenSection(isOpenSection);
                subjectChapterList.setAdapter(adapter);
                subjectChapterList.setLayoutManager(new LinearLayoutManager(context));
                subjectChapterList.setOverScrollMode(View.OVER_SCROLL_NEVER);
                subjectChapterList.setItemAnimator(new DefaultItemAnimator());
            }else {
                // The open-section flag is updated before the new data is handed over, so the
                // rebind sees the current flag.
                adapter.setOpenSection(isOpenSection);
                adapter.setNewData(sections);
            }


            // Groups are expanded before the item count is read, so the count includes the
            // expanded children.
            adapter.expandAll();
            if(adapter.getItemCount()>0){
                multiple_status_view.showContent();
            }else {
                multiple_status_view.showEmpty();
                // The empty view is customised after showEmpty has been called on the status view.
                initEmptyViewInfo();
            }

        }

    }
}
