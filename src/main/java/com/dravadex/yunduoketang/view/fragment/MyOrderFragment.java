/*
 * Shows the user's orders for one pay status as a paged list with pull-to-refresh and load-more.
 * initView binds the views, registers with EventBus, builds the adapter and dividers, loads page 1
 * and attaches the listeners. Every load goes through getOnlineData, which posts token, school,
 * user, status and paging to "order/queryMyOrder" and passes the rows to setData. setData either
 * replaces or appends rows, closes the spinner, turns load-more on or off and switches between the
 * list and the empty hint. mPage is shared by all these paths: a load-more raises it before the
 * request and lowers it again if the request fails.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiListResult;
import com.dravadex.yunduoketang.net.response.YunduoApiResult;
import com.dravadex.yunduoketang.net.response.bean.OrderBean;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.activity.MyOrderActivity;
import com.dravadex.yunduoketang.view.adapter.MyOrderAdapter;
import com.dravadex.yunduoketang.view.divider.HorizontalDividerItemDecoration;
import com.dravadex.yunduoketang.view.event.CourseStateChangeEvent;
import com.dravadex.yunduoketang.view.event.PayStep1FinishEvent;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyOrderFragment extends BaseFragment {
    /**
     * Set by newInstance, or by initView from the host when the system recreates the fragment.
     * getOnlineData and cancelOrder dereference it for the network manager and settings.
     */
    MyOrderActivity activity;

    @BindView(R.id.my_favorite_empty)
    EmptyHintView emptyView;
    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;
    MyOrderAdapter mOrderAdapter;

    @BindView(R.id.swipeToLoadLayout)
    public SmartRefreshLayout swipeToLoadLayout;//下拉刷新上拉加载更多布局

    ArrayList<OrderBean> orders;

    /**
     * Set true in initView once views and adapter exist; refreshData and setData return early
     * while it is false, so they never touch unbound views or a null adapter.
     */
    boolean initViewed = false;

    /**
     * 1-based page number sent as "page"; every refresh path resets it to 1 before loading.
     */
    private int mPage = 1;
    /**
     * Rows per request, also compared in setData with the row count returned to decide whether a
     * further page may exist.
     */
    private int mPageSize = 20;

    /**
     * Filter sent as "payStatus"; when it equals "PAY_SUCCESS", ignoring case, the pay-step event
     * does not reload.
     */
    private String payStatus ="";

    /**
     * Keeps the activity and status in fields, and also copies the status into the arguments,
     * because only the arguments survive when the system recreates the fragment.
     */
    public static MyOrderFragment newInstance(MyOrderActivity activity, String payStatus) {
        MyOrderFragment mine = new MyOrderFragment();
        mine.activity = activity;
        mine.payStatus = payStatus;
        Bundle args = new Bundle();
        args.putString("payStatus", payStatus);
        mine.setArguments(args);
        return mine;
    }

    public boolean isInitViewed(){
        return initViewed;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_myorder);
        ButterKnife.bind(this, mContentView);
        // A null activity means the fragment was recreated without newInstance, so both fields are
        // restored from the host activity and the arguments.
        if (activity == null) {
            activity = (MyOrderActivity) getActivity();
            payStatus = getArguments().getString("payStatus", "");
        }
        // Paired with the unregister in onDestroy; both event handlers below depend on this
        // registration.
        EventBus.getDefault().register(this);
        initViewed = true;

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        mOrderAdapter = new MyOrderAdapter(context);
        recyclerView.setAdapter(mOrderAdapter);

        // The adapter acts as paint, visibility and margin provider, so how each divider looks is
        // decided per row inside MyOrderAdapter.
        recyclerView.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(activity)
                        .paintProvider(mOrderAdapter)
                        .visibilityProvider(mOrderAdapter)
                        .marginProvider(mOrderAdapter)
                        .build());
        // First load runs with mPage still at its initial value of 1.
        refresh();

        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request so the next page is asked for; getOnlineData lowers it
                // again on failure.
                mPage++;
                loadMore();
            }
        });

        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;
                refresh();
            }
        });
        // A button in an order row cancels that order through cancelOrder.
        mOrderAdapter.setmOnItemClickListener(new MyOrderAdapter.OnButtonClickListener(){
            @Override
            public void onItemClick(View view, OrderBean orderBean, int position) {
                cancelOrder(orderBean, position);
            }
        });
    }

    @Override
    protected void setListener() {

    }

    private void refresh() {
        getOnlineData(payStatus,true);
    }

    private void loadMore() {
        getOnlineData(payStatus,false);
    }


    public void refreshComplete() {
        if (CheckUtil.isNotEmpty(swipeToLoadLayout)) {
            swipeToLoadLayout.finishRefresh();
        }
    }

    public void loadMoreComplete() {
        if (CheckUtil.isNotEmpty(swipeToLoadLayout)) {
            swipeToLoadLayout.finishLoadMore();
        }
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
     * Stores the list and, once views are bound, shows it via refreshData.
     */
    public void initData(ArrayList<OrderBean> commodities) {
        this.orders = commodities;
        refreshData();

    }

    /**
     * Replaces all adapter rows with orders and shows either the list or the empty hint, depending
     * on the resulting item count.
     */
    private void refreshData(){
        if(!isInitViewed())
            return;
        mOrderAdapter.setData(orders);
        if(mOrderAdapter.getItemCount()>0){
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }else{
            recyclerView.setVisibility(View.GONE);
            showEmptyHintView();
        }
    }
    private void showEmptyHintView() {
        SimplifySpanBuild content = new SimplifySpanBuild();
        content.append(new SpecialTextUnit("您还没有下单哦!"));
        emptyView.setHintContent(content.build());
        emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * The refresh flag decides whether setData replaces or appends, and which spinner is closed
     * when the request fails.
     */
    private void getOnlineData(String payStatus, boolean refresh){
        JsonObject basicBean = BasicBean.newInstance(activity);
        basicBean.addProperty("token", Setting.getInstance(activity).getToken());
        basicBean.addProperty("schoolId", Setting.getInstance(activity).getSchoolId());
        basicBean.addProperty("userId", Setting.getInstance(activity).getUserId());
        basicBean.addProperty("payStatus", payStatus);
        basicBean.addProperty("page", mPage);
        basicBean.addProperty("pageSize", mPageSize);
        activity.mNetManager.getApiData("order/queryMyOrder", basicBean)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this,false) {
                    @Override
                    protected void onHandleSuccess(Response<String> t) {
                        YunduoApiListResult<OrderBean> commodityResult = JsonUtil.json2Bean(t.body(), new TypeToken<YunduoApiListResult<OrderBean>>() {
                        });
                        // A flag of 0 is success; any other flag shows the server message, closes
                        // the matching spinner and, for a load-more, rolls mPage back. Example: a
                        // load-more at page 3 sends page 4, the server answers flag 1, and mPage
                        // returns to 3 so the next pull asks for page 4 again.
                        if (commodityResult.getFlag() == 0){
                            setData(refresh,(ArrayList<OrderBean>)commodityResult.getData());
                        }else{
                            noticeError(commodityResult.getMsg());
                            if (refresh) {
                                refreshComplete();
                            } else {
                                mPage--;
                                loadMoreComplete();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On a failed load-more the page is rolled back and the footer closed, so
                        // the next pull retries the same page.
                        if (!refresh) {
                            mPage--;
                            loadMoreComplete();
                        }
                    }
                });
    }

    /**
     * Sends the order id with the token and user id. The server message is shown whether or not
     * the cancel worked; on flag 0 the list is reloaded from page 1, so rows match the server
     * instead of being removed locally.
     */
    private void cancelOrder(OrderBean orderBean, int position){
        JsonObject basicBean = BasicBean.newInstance(activity);
        basicBean.addProperty("token", Setting.getInstance(activity).getToken());
        basicBean.addProperty("orderId", orderBean.getId());
        basicBean.addProperty("userId", Setting.getInstance(activity).getUserId());
        activity.mNetManager.getApiData("order/abolishOrder  ", basicBean)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this) {
                    @Override
                    protected void onHandleSuccess(Response<String> t) {
                        YunduoApiResult result = JsonUtil.json2Bean(t.body(), new TypeToken<YunduoApiResult>() {
                        });
                        noticeError(result.getMsg());
                        if (result.getFlag() == 0){
                            mPage = 1;
                            refresh();
                        }
                    }
                });
    }
    /**
     * Works only after initView; a null list is treated as an empty page of size 0.
     */
    public void setData(boolean refresh, ArrayList<OrderBean> commodities) {
        if(!isInitViewed())
            return;
        int size = commodities == null ? 0 : commodities.size();
        if (refresh) {
            refreshComplete();
            mOrderAdapter.setData(commodities);
        } else {
            loadMoreComplete();
            if (size > 0){
                swipeToLoadLayout.setEnableLoadMore(true);
                mOrderAdapter.addData(commodities);
            }
        }

        // A short page marks the end. Example with mPageSize 20: a page of 20 rows keeps load-more
        // on, and a page of 7 rows or a null list turns it off.
        if (size < mPageSize) {
            swipeToLoadLayout.setEnableLoadMore(false);
        }else{
            swipeToLoadLayout.setEnableLoadMore(true);
        }

        // Visibility follows the adapter's total row count, not this page's size, so an empty
        // later page still leaves earlier rows on screen.
        if (mOrderAdapter.getItemCount() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }else{
            recyclerView.setVisibility(View.GONE);
            showEmptyHintView();
        }
    }
    @Override
    public void onDestroy() {
        // The check covers a fragment destroyed before initView registered it.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Delivered on the main thread, so it can touch views; otherwise it reloads from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPayStep1FinishEvent(PayStep1FinishEvent event) {
        //已支付的订单不刷新
        if(!payStatus.equalsIgnoreCase("PAY_SUCCESS")){
            mPage = 1;
            refresh();
        }
    }
    /**
     * Any course state change reloads from page 1, whatever the pay status.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCourseStateChangeEvent(CourseStateChangeEvent event) {
        mPage = 1;
        refresh();
    }
}
