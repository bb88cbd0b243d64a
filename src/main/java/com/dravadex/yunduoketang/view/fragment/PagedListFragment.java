/*
 * Base for paged lists. A subclass calls initList from its initView to inflate a layout holding
 * the refresh layout, the empty hint and the list, and implements load to request page
 * mNextRequestPage and call showPage on success. Refresh resets the page to 1, while load-more
 * keeps the current page. Both the first and every later visibility trigger a refresh. setListener
 * uses the refresh layout, so initList must have run before it.
 */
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
    /**
     * A page holding at least this many items counts as full and keeps load-more enabled.
     */
    public static final int PAGE_SIZE = 12;

    SmartRefreshLayout mSwipeToLoadLayout;
    EmptyHintView emptyView;
    RecyclerView recyclerView;
    BaseQuickAdapter<T, ?> mAdapter;
    /**
     * Next page to request; it starts at 1 and is reset to 1 by refresh.
     */
    int mNextRequestPage = 1;

    /**
     * isRefresh is true for a pull-to-refresh or visibility refresh and false for load-more; the
     * implementation must pass it on to showPage.
     */
    abstract void load(boolean isRefresh);

    /**
     * The layout must contain the ids swipeToLoadLayout, my_favorite_empty and swipe_target. The
     * list is returned so the caller can attach more listeners.
     */
    RecyclerView initList(int layoutResID, BaseQuickAdapter<T, ?> adapter, String emptyHint) {
        setContentView(layoutResID);
        mSwipeToLoadLayout = mContentView.findViewById(R.id.swipeToLoadLayout);
        emptyView = mContentView.findViewById(R.id.my_favorite_empty);
        emptyView.setHintContent(emptyHint);
        mAdapter = adapter;
        recyclerView = mContentView.findViewById(R.id.swipe_target);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    @Override
    protected void setListener() {
        mSwipeToLoadLayout.setOnRefreshListener(refreshLayout -> refresh());
        // Load-more does not reset the counter, so it asks for mNextRequestPage as it stands.
        mSwipeToLoadLayout.setOnLoadMoreListener(refreshLayout -> load(false));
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
        // The counter grows on each successful page, even an empty one: a refresh loads page 1 and
        // leaves 2, then load-more loads page 2 and leaves 3.
        mNextRequestPage++;
        showPage(mSwipeToLoadLayout, emptyView, mAdapter, isRefresh, data);
    }

    /**
     * Static so that other lists can reuse the same merge rules. A refresh replaces all rows, and
     * null or empty data clears the list; load-more appends only non-empty data.
     */
    public static <T> void showPage(SmartRefreshLayout refreshLayout, EmptyHintView emptyView, BaseQuickAdapter<T, ?> adapter, boolean isRefresh, List<T> data) {
        if (isRefresh) {
            adapter.setNewData(data);
        } else if (CheckUtil.isNotEmpty(data)) {
            adapter.addData(data);
        }
        // Load-more stays enabled only for a full page: 12 items enable it, while 7 items or null
        // disable it.
        refreshLayout.setEnableLoadMore(data != null && data.size() >= PAGE_SIZE);
        // The empty hint depends on the adapter's total rows, not on this page, so an empty
        // load-more leaves earlier rows and the hint stays hidden.
        emptyView.setVisibility(CheckUtil.isEmpty(adapter.getData()) ? View.VISIBLE : View.GONE);
    }
}
