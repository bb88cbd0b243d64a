/*
 * Shows one category of the home page's tech section as a two-column grid. Only the layout and the
 * grid are prepared here, and all three visibility hooks do nothing.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;

/**
 * 首页“技术前沿”版块中一个分类页的课程网格（两列）
 */
public class HomeMode1TechFragment extends BaseFragment {
    @BindView(R.id.swipe_target)
    RecyclerView recyclerview;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_home_mode1_tech);
        // Binding needs mContentView, so it must come after setContentView has inflated the
        // layout.
        ButterKnife.bind(this, mContentView);
        // The span count of 2 puts two items on each row.
        recyclerview.setLayoutManager(new GridLayoutManager(getContext(), 2));
    }

    @Override
    protected void setListener() {
    }

    @Override
    public void onFirstUserVisible(boolean isFirst) {
    }

    @Override
    public void onUserVisible() {
    }

    @Override
    public void onUserInvisible() {
    }
}
