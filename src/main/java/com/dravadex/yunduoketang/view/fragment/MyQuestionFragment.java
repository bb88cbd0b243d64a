/*
 * Shows one kind of the user's Q&A as a paged list. The kind from the arguments picks both the
 * empty hint and the request URL. The host must be a MyQaActivity, which supplies the presenter
 * for the adapter and the NetManager. Each response is parsed twice: first as a raw JsonObject to
 * check flag and msg, then as a QaListBean to get the rows.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.os.Bundle;

import com.google.gson.JsonObject;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.UrlList;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.bean.QaListBean;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.activity.MyQaActivity;
import com.dravadex.yunduoketang.view.adapter.QaListAdapter;

import java.util.ArrayList;

/**
 * 我的问答的一页:KIND_QUESTION我提的问题,KIND_ANSWER我回答过的问题
 */
public class MyQuestionFragment extends PagedListFragment<QaListBean.DataBean> {
    /**
     * Kind values carried in the arguments; they choose the URL and the empty hint.
     */
    public static final int KIND_QUESTION = 0;
    public static final int KIND_ANSWER = 1;

    private int mKind;
    private MyQaActivity mActivity;

    public static MyQuestionFragment newInstance(int kind) {
        MyQuestionFragment fragment = new MyQuestionFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("kind", kind);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mKind = getArguments().getInt("kind");
        // The cast requires the host activity to be a MyQaActivity.
        mActivity = (MyQaActivity) getActivity();
        QaListAdapter adapter = new QaListAdapter(mActivity, new ArrayList<>());
        adapter.setType(1);
        adapter.setBbsCirclePresenter(mActivity.getPresenter());
        initList(R.layout.fragment_my_question, adapter, mKind == KIND_QUESTION ? "您还没有提过问题" : "您还没有回答过问题");
    }

    @Override
    void load(boolean isRefresh) {
        JsonObject params = BasicBean.newInstance(context);
        params.addProperty("token", Setting.getInstance(context).getToken());
        params.addProperty("userId", Setting.getInstance(context).getUserId());
        params.addProperty("page", mNextRequestPage);
        params.addProperty("pageSize", PAGE_SIZE);
        // Any kind other than KIND_QUESTION asks for answers; for example, kind 1, or any other
        // value, uses QA_QUERY_MYANSWERS.
        mActivity.mNetManager.getApiData(mKind == KIND_QUESTION ? UrlList.QA_QUERY_MYQA : UrlList.QA_QUERY_MYANSWERS, params, CacheMode.NO_CACHE)
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> res) {
                        // Both indicators are stopped first, whichever one started the load, so
                        // neither keeps spinning on error.
                        mSwipeToLoadLayout.finishRefresh();
                        mSwipeToLoadLayout.finishLoadMore();
                        JsonObject body = JsonUtil.json2Bean(res.body(), JsonObject.class);
                        // A failed parse shows "网络错误"; a non-zero flag shows the server message.
                        // In both cases the page counter does not advance.
                        if (body == null || body.get("flag").getAsInt() != 0) {
                            noticeError(body == null ? "网络错误" : body.get("msg").getAsString());
                            return;
                        }
                        // The second parse gives typed rows; showPage then advances the page and
                        // merges them.
                        showPage(isRefresh, JsonUtil.json2Bean(res.body(), QaListBean.class).getData());
                    }
                });
    }
}
