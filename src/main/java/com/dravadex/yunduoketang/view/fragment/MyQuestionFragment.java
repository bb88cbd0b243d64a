package com.dravadex.yunduoketang.view.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.UrlList;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.bean.QaListBean;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.activity.MyQaActivity;
import com.dravadex.yunduoketang.view.adapter.QaListAdapter;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的问答的一页:KIND_QUESTION我提的问题,KIND_ANSWER我回答过的问题
 */
public class MyQuestionFragment extends BaseFragment {
    public static final int KIND_QUESTION = 0;
    public static final int KIND_ANSWER = 1;
    public static final int PAGE_SIZE = 12;

    @BindView(R.id.swipeToLoadLayout)
    SmartRefreshLayout mSwipeToLoadLayout;
    @BindView(R.id.my_favorite_empty)
    EmptyHintView emptyView;
    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;

    private int mKind;
    private int mNextRequestPage = 1;
    private MyQaActivity mActivity;
    private QaListAdapter mAdapter;

    public static MyQuestionFragment newInstance(int kind) {
        MyQuestionFragment fragment = new MyQuestionFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("kind", kind);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_my_question);
        ButterKnife.bind(this, mContentView);
        mKind = getArguments().getInt("kind");
        mActivity = (MyQaActivity) getActivity();
        mAdapter = new QaListAdapter(mActivity, new ArrayList<>());
        mAdapter.setType(1);
        mAdapter.setBbsCirclePresenter(mActivity.getPresenter());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        emptyView.setHintContent(mKind == KIND_QUESTION ? "您还没有提过问题" : "您还没有回答过问题");
    }

    @Override
    protected void setListener() {
        mSwipeToLoadLayout.setOnRefreshListener(refreshLayout -> refresh());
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

    private void load(boolean isRefresh) {
        JsonObject params = BasicBean.newInstance(context);
        params.addProperty("token", Setting.getInstance(context).getToken());
        params.addProperty("userId", Setting.getInstance(context).getUserId());
        params.addProperty("page", mNextRequestPage);
        params.addProperty("pageSize", PAGE_SIZE);
        mActivity.mNetManager.getApiData(mKind == KIND_QUESTION ? UrlList.QA_QUERY_MYQA : UrlList.QA_QUERY_MYANSWERS, params, CacheMode.NO_CACHE)
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> res) {
                        mSwipeToLoadLayout.finishRefresh();
                        mSwipeToLoadLayout.finishLoadMore();
                        JsonObject body = JsonUtil.json2Bean(res.body(), JsonObject.class);
                        if (body == null || body.get("flag").getAsInt() != 0) {
                            noticeError(body == null ? "网络错误" : body.get("msg").getAsString());
                            return;
                        }
                        List<QaListBean.DataBean> data = JsonUtil.json2Bean(res.body(), QaListBean.class).getData();
                        mNextRequestPage++;
                        if (isRefresh) {
                            mAdapter.setNewData(data);
                        } else if (CheckUtil.isNotEmpty(data)) {
                            mAdapter.addData(data);
                        }
                        mSwipeToLoadLayout.setEnableLoadMore(data != null && data.size() >= PAGE_SIZE);
                        emptyView.setVisibility(CheckUtil.isEmpty(mAdapter.getData()) ? View.VISIBLE : View.GONE);
                    }
                });
    }
}
