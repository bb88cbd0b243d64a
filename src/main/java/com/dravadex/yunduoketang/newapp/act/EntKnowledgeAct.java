/*
 * Shows the enterprise knowledge base as two tabs in a ViewPager driven by a SlidingTabLayout.
 * Index 0 is courses ("课程") and index 1 is enterprise documents ("企业文档"). Each tab is an
 * EntKnowledgeFragment built with the same index. The toolbar back icon closes the screen. The
 * search icon opens EntKnowledgeSearchAct with the current tab index, so the search covers the
 * same kind of content as the visible tab.
 */
package com.dravadex.yunduoketang.newapp.act;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.newapp.fragment.EntKnowledgeFragment;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.view.activity.BaseActivity;

import java.util.ArrayList;

/**
 * 企业知识库
 */
public class EntKnowledgeAct extends BaseActivity {
    @BindView(R.id.toolbar_left)
    ImageView mBack;
    @BindView(R.id.toolbar_right2)
    ImageView mSearch;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.slidingtablayout)
    SlidingTabLayout slidingtablayout;

    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @OnClick(R.id.toolbar_left)
    void back() {
        finish();
    }

    @OnClick(R.id.toolbar_right2)
    void search() {
        // The tab index is passed as the search type; EntKnowledgeSearchAct treats 0 as courses
        // and any other value as documents.
        EntKnowledgeSearchAct.startActivity(this, slidingtablayout.getCurrentTab());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.new_layout_activity_entknowledge);
        // Binding must follow setContentView, because the @BindView fields are looked up in the
        // layout that was just set.
        ButterKnife.bind(this);

        // Both toolbar icons are tinted with the navigation title color from their shared mipmap
        // images instead of using separate colored assets.
        mBack.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui), ColorStateList.valueOf(CommonUtil.getColor(R.color.new_color_navtitle))));
        mSearch.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.toolsearch), ColorStateList.valueOf(CommonUtil.getColor(R.color.new_color_navtitle))));
        mTitle.setText("企业知识库");

        // The order in which fragments are added must match mTitles below, because the tab layout
        // pairs titles and fragments by position.
        mFragments.add(EntKnowledgeFragment.newInstance(0));
        mFragments.add(EntKnowledgeFragment.newInstance(1));

        String[] mTitles = {"课程", "企业文档"};
        slidingtablayout.setViewPager(mViewpager, mTitles, this, mFragments);
        slidingtablayout.setIndicatorColor(CommonUtil.getColor(R.color.blue));
        slidingtablayout.setTextSelectColor(CommonUtil.getColor(R.color.new_color_theme));
    }

    @Override
    protected void createComponent() {
        // The base component setup runs first, then this activity's own injection.
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(EntKnowledgeAct.this);
    }
}
