/*
 * One page of the member area, listing the privilege courses that the host VipAreaMoreActivity
 * hands in through initData. Tapping a course opens its detail, and pull-to-refresh asks the host
 * to fetch again. Data may arrive before or after the view exists, so initData stores it and
 * showData draws only when both the adapter and the data are present. initView calls showData to
 * cover data that arrived first. isInitData lets the host tell whether this page has received data
 * yet.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.view.activity.VipAreaMoreActivity;
import com.dravadex.yunduoketang.view.adapter.CourseListAdapter;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

import java.util.List;

/**
 * 会员专区的一页:所选会员等级的特权课程,下拉时宿主按该等级重新请求
 */
public class VipAreaMoreFragment extends BaseFragment {
    private VipAreaMoreActivity mActivity;
    private boolean isInitData;
    private List<CourseBean> mData;
    private CourseListAdapter mAdapter;
    private SmartRefreshLayout mRefreshLayout;
    private EmptyHintView mEmptyView;

    public static VipAreaMoreFragment newInstance(VipAreaMoreActivity activity) {
        VipAreaMoreFragment fragment = new VipAreaMoreFragment();
        // Set directly; when the system re-creates the fragment this field is null and initView
        // falls back to getActivity().
        fragment.mActivity = activity;
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_vip_area_more);
        if (mActivity == null) {
            mActivity = (VipAreaMoreActivity) getActivity();
        }
        mRefreshLayout = mContentView.findViewById(R.id.swipeToLoadLayout);
        mEmptyView = mContentView.findViewById(R.id.my_favorite_empty);
        RecyclerView list = mContentView.findViewById(R.id.swipe_target);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new CourseListAdapter(mActivity.mDaoSession);
        mAdapter.setOnItemClickListener((adapter, view, position) ->
                ModeController.startCourseDetailActivity(context, mAdapter.getItem(position).getId()));
        list.setAdapter(mAdapter);
        // Only pull-to-refresh is enabled; there is no paging.
        mRefreshLayout.setEnableLoadMore(false);
        // The spinner stops only in refreshComplete, which initData calls.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> mActivity.getData());
        mEmptyView.setHintContent("暂无特权课程");
        showData();
    }

    public boolean isInitData() {
        return isInitData;
    }

    // 页面未建好时先保存,建好后再显示
    public void initData(List<CourseBean> data) {
        // The flag is set before showData, so a missing adapter is the only thing that can defer
        // drawing.
        isInitData = true;
        mData = data;
        showData();
        refreshComplete();
    }

    private void showData() {
        // Skips while the view is not built (adapter null) or no data has arrived yet; initView
        // calls this again once the view exists.
        if (mAdapter == null || !isInitData) {
            return;
        }
        mAdapter.setNewData(mData);
        // The empty hint appears when the page has no courses.
        mEmptyView.setVisibility(CheckUtil.isEmpty(mData) ? View.VISIBLE : View.GONE);
    }

    public void refreshComplete() {
        // The null check lets the host call this before the view is created.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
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
