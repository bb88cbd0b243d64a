/*
 * Shows one type of coupon as a paged list with pull-to-refresh and load-more. refresh() asks for
 * page 1 and replaces the list, and loadMore() asks for the next page and appends to it. Both
 * build their request through getNetParams(), which reads the shared mNextRequestPage counter.
 * Both pass results to setData(), which advances that counter and turns load-more on or off
 * depending on whether a full page came back. The host must be a MyCouponActivity, whose network
 * manager and progress dialog are borrowed in initView().
 */
package com.dravadex.yunduoketang.view.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiResult;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.util.ToastUtil;
import com.dravadex.yunduoketang.view.activity.myMoney.MyCouponActivity;
import com.dravadex.yunduoketang.view.adapter.MyCouponAdapter;
import com.dravadex.yunduoketang.view.bean.MyCouponBean;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

import java.util.List;

public class CouponFragment extends BaseFragment {
    /**
     * 分页加载数量
     */
    public static final int PAGE_SIZE = 12;
    @BindView(R.id.swipe_target)
    public RecyclerView mRecyclerView;
    @BindView(R.id.my_favorite_empty)
    EmptyHintView emptyView;
    @BindView(R.id.swipeToLoadLayout)
    public SmartRefreshLayout swipeToLoadLayout;
    /**
     * Page number the next request will ask for. refresh() resets it to 1 and setData() increments
     * it after every successful response, so after the first refresh it is 2.
     */
    public int mNextRequestPage = 1;
    /**
     * Coupon type read from the arguments, sent as "type" in every request and passed to the
     * adapter.
     */
    private int mType;
    private BaseQuickAdapter mAdapter;
    private NetManager mNetManager;
    private MyCouponActivity mActivity;

    public CouponFragment() {
    }

    /**
     * The type goes into the arguments under "type", which initView() reads; a fragment made with
     * the bare constructor has no arguments, so getArguments() there returns null.
     */
    public static CouponFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        CouponFragment couponFragment = new CouponFragment();
        couponFragment.setArguments(bundle);
        return couponFragment;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_coupon);
        ButterKnife.bind(this, mContentView);
        mType = getArguments().getInt("type");
        // The cast requires the host activity to be a MyCouponActivity; any other host throws
        // ClassCastException here.
        mActivity = ((MyCouponActivity) getActivity());
        mNetManager = mActivity.mNetManager;
        // The dialog is shown before the first request and dismissed in refresh()'s onComplete.
        mActivity.getIProgressDialog().show();
        // The adapter starts with no data; the refresh() call below fills it.
        mAdapter = new MyCouponAdapter(null, mType);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        refresh();
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }
        });
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });
    }

    @Override
    public void onFirstUserVisible(boolean isVisible) {
    }

    @Override
    public void onUserVisible() {
    }

    @Override
    public void onUserInvisible() {

    }

    /**
     * Toggles between the empty hint and the list; INVISIBLE keeps the list's layout space.
     */
    public void showEmptyHintView() {
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setHintContent("您还没有优惠券!");
        mRecyclerView.setVisibility(View.INVISIBLE);
    }

    public void showContentView() {
        emptyView.setVisibility(View.INVISIBLE);
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Resets the counter before building params, so the request asks for page 1 however far
     * load-more had gone.
     */
    public void refresh() {
        mNextRequestPage = 1;
        JsonObject params = getNetParams();
        mNetManager.getApiData("usersIntegral/getCouponByPage", params, CacheMode.NO_CACHE).subscribe(new BaseSubscriber<Response<String>>() {

            @Override
            public void onHandleSuccess(Response<String> res) {
                // The refresh animation is finished before parsing, so it stops even when the
                // result is null or the flag is an error.
                swipeToLoadLayout.finishRefresh();
                YunduoApiResult<MyCouponBean> result = JsonUtil.json2Bean(res.body(), new TypeToken<YunduoApiResult<MyCouponBean>>() {
                });
                // An unparsable body returns silently, leaving the list, the counter and the
                // load-more state unchanged.
                if (result == null) {
                    return;
                }
                // Flag 0 is handled as success; any other flag shows the server's msg as a toast.
                if (result.getFlag() == 0) {
                    List<MyCouponBean.DataBean> list = result.getData().getData();
                    if (CheckUtil.isEmpty(list)) {
                        showEmptyHintView();
                    } else {
                        showContentView();
                    }
                    // Replaces the adapter content even when the list is empty, so old coupons are
                    // cleared.
                    setData(true, list);
                } else {
                    ToastUtil.showStringToast(YunApplation.context, result.getMsg());
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Closes the dialog opened in initView() once the request stream completes.
                mActivity.getIProgressDialog().dismiss();
            }
        });

    }

    /**
     * Does not reset the counter, so it asks for mNextRequestPage, for example page 2 right after
     * the first refresh.
     */
    protected void loadMore() {
        JsonObject netParams = getNetParams();
        mNetManager.getApiData("usersIntegral/findByPage", netParams, CacheMode.NO_CACHE).subscribe(new BaseSubscriber<Response<String>>() {

            @Override
            protected void onHandleSuccess(Response<String> res) {
                swipeToLoadLayout.finishLoadMore();
                YunduoApiResult<MyCouponBean> result = JsonUtil.json2Bean(res.body(), new TypeToken<YunduoApiResult<MyCouponBean>>() {
                });
                if (result == null) {
                    return;
                }
                if (result.getFlag() == 0) {
                    List<MyCouponBean.DataBean> list = result.getData().getData();
                    setData(false, list);
                } else {
                    ToastUtil.showStringToast(YunApplation.context, result.getMsg());
                }
            }
        });
    }

    /**
     * Adds token, numeric userId, the current page, PAGE_SIZE and mType to the base parameters;
     * page and type are read at call time, so the order of refresh and setData calls decides which
     * page is requested.
     */
    private JsonObject getNetParams() {
        JsonObject params = BasicBean.newInstance(YunApplation.context);
        params.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
        params.addProperty("userId", Long.valueOf(Setting.getInstance(YunApplation.context).getUserId()));
        params.addProperty("page", mNextRequestPage);
        params.addProperty("pageSize", PAGE_SIZE);
        params.addProperty("type", mType);
        return params;
    }

    /**
     * The counter is incremented first, whatever the size, so even an empty load-more response
     * moves to the next page number. Null data counts as size 0.
     */
    public void setData(boolean isRefresh, @Nullable List data) {
        mNextRequestPage++;
        final int size = data == null ? 0 : data.size();

        if (isRefresh) {
            mAdapter.setNewData(data);
        } else {
            // On load-more, an empty or null page is not appended.
            if (size > 0) {
                swipeToLoadLayout.setEnableLoadMore(true);
                mAdapter.addData(data);
            }
        }
        // Runs after the branch above and overrides it: 12 items keeps load-more enabled, 5 items
        // disables it.
        if (size < PAGE_SIZE) {
            swipeToLoadLayout.setEnableLoadMore(false);
        } else {
            swipeToLoadLayout.setEnableLoadMore(true);
        }
    }
}
