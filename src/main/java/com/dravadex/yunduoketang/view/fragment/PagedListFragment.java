package com.dravadex.yunduoketang.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

import java.util.List;

/**
 * 分页列表的一页:下拉刷新取第一页,上拉加载下一页,每次可见时刷新
 */
public abstract class PagedListFragment<T> extends BaseFragment {
    public static final int PAGE_SIZE = 12;

    SmartRefreshLayout mRefreshLayout;
    EmptyHintView mEmptyView;
    BaseQuickAdapter<T, ?> mAdapter;
    int mNextRequestPage = 1;

    abstract void load(boolean isRefresh);

    RecyclerView initList(int layoutResID, BaseQuickAdapter<T, ?> adapter, String emptyHint) {
        setContentView(layoutResID);
        mRefreshLayout = mContentView.findViewById(R.id.swipeToLoadLayout);
        mEmptyView = mContentView.findViewById(R.id.my_favorite_empty);
        mEmptyView.setHintContent(emptyHint);
        mAdapter = adapter;
        RecyclerView list = mContentView.findViewById(R.id.swipe_target);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        return list;
    }

    @Override
    protected void setListener() {
        mRefreshLayout.setOnRefreshListener(refreshLayout -> refresh());
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> load(false));
    }

    @Override
    public void onFirstUserVisible(boolean isFirst) {
        refresh();
    }

    @Override
    public void onUserVisible() {
        refresh();
    }

    @Override
    public void onUserInvisible() {
    }

    private void refresh() {
        mNextRequestPage = 1;
        load(true);
    }

    void showPage(boolean isRefresh, List<T> data) {
        mNextRequestPage++;
        showPage(mRefreshLayout, mEmptyView, mAdapter, isRefresh, data);
    }

    public static <T> void showPage(SmartRefreshLayout refreshLayout, EmptyHintView emptyView, BaseQuickAdapter<T, ?> adapter, boolean isRefresh, List<T> data) {
        if (isRefresh) {
            adapter.setNewData(data);
        } else if (CheckUtil.isNotEmpty(data)) {
            adapter.addData(data);
        }
        refreshLayout.setEnableLoadMore(data != null && data.size() >= PAGE_SIZE);
        emptyView.setVisibility(CheckUtil.isEmpty(adapter.getData()) ? View.VISIBLE : View.GONE);
    }
}
