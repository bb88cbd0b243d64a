/*
 * Lists learners page by page. onCreate starts an automatic refresh: refresh asks ent/getStudent
 * for page 1 and replaces data. A load-more gesture calls loadMore, which requests the page after
 * mNextRequestPage and appends it to the same data list. data and mNextRequestPage are shared by
 * both calls, and the adapter is handed data after each change. Empty results hide the list and
 * show emptyView; the title-right button opens the search screen.
 */
package com.dravadex.yunduoketang.newapp.act;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiListResult;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.newapp.adapter.EntFileListApt;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.activity.BaseActivity;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class EntFileListAct extends BaseActivity {

    @BindView(R.id.swipeToLoadLayout)
    SmartRefreshLayout swipeToLoadLayout;
    @BindView(R.id.toolbar_left)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @Inject
    NetManager mNetManager;
    @BindView(R.id.rv_table)
    RecyclerView mTable;

    /**
     * Created with no rows; both load paths hand it the data list through setNewData.
     */
    EntFileListApt adapter;
    @BindView(R.id.my_favorite_empty)
    EmptyHintView emptyView;
    /**
     * Rows loaded so far. refresh replaces it with the first page; loadMore appends to it,
     * creating it when null.
     */
    List<Map<String, Object>> data;
    @OnClick(R.id.toolbar_left)
    void back(){
        finish();
    }
    @OnClick(R.id.title_right_btn)
    void search(){
        EntFileSearchAct.startActivity(EntFileListAct.this);
    }
    /**
     * Number of the last page loaded, or 0 when nothing is loaded; loadMore asks for the page
     * after it.
     */
    int mNextRequestPage = 0;

    /**
     * Sets the empty hint text and shows emptyView; callers hide mTable themselves.
     */
    private void showEmptyHintView() {
        SimplifySpanBuild hintBuild = new SimplifySpanBuild();
        hintBuild.append(new SpecialTextUnit("暂无学员."));
        emptyView.setHintContent(hintBuild.build());
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_layout_activity_filelist);
        ButterKnife.bind(this);
        mBack.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui),
                ColorStateList.valueOf(CommonUtil.getColor(R.color.new_color_navtitle))));
        mTitle.setText("学员档案");
        adapter = new EntFileListApt(this,null);
        mTable.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mTable.setLayoutManager(new LinearLayoutManager(getContext()));
        mTable.setAdapter(adapter);
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();

            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //加载更多
                loadMore();
            }
        });
        // Starts the first load by triggering the refresh listener above, which calls refresh.
        swipeToLoadLayout.autoRefresh();
    }

    /**
     * Loads page 1 with the base fields and the stored token. Non-empty data sets mNextRequestPage
     * to 1 and shows the list. Empty data sets it to 0, so the next loadMore asks for page 1
     * again. A non-zero flag only shows the server message and keeps the old rows.
     */
    void refresh(){
        JsonObject params = BasicBean.newInstanceIncludeMore(YunApplation.context);
        params.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
        params.addProperty("pageNum", 1);
        mNetManager.getApiDataFirstNet("ent/getStudent", params)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this, false) {
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        YunduoApiListResult<Map<String, Object>> result = JsonUtil.json2Bean(stringResponse.body(),
                                new TypeToken<YunduoApiListResult<Map<String, Object>>>() {
                                });
                        if (result.getFlag() == 0) {
                            data = result.getData();
                            adapter.setNewData(data);
                            if (CheckUtil.isNotEmpty(data)) {
                                mNextRequestPage = 1;
                                emptyView.setVisibility(View.GONE);
                                mTable.setVisibility(View.VISIBLE);
                            }else{
                                mNextRequestPage = 0;
                                showEmptyHintView();
                                mTable.setVisibility(View.GONE);
                            }
                        } else {
                            noticeError(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        noticeError("网络错误");
                        // The refresh indicator is stopped on both error and completion, so it
                        // does not keep spinning after a failed request.
                        swipeToLoadLayout.finishRefresh();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        swipeToLoadLayout.finishRefresh();
                    }
                });
    }
    /**
     * Requests page mNextRequestPage + 1. Example: after a non-empty refresh the counter is 1, so
     * page 2 is asked for; a non-empty reply raises the counter to 2, so page 3 comes next.
     */
    void loadMore(){
        JsonObject params = BasicBean.newInstanceIncludeMore(YunApplation.context);
        params.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
        params.addProperty("pageNum", (mNextRequestPage + 1));
        mNetManager.getApiDataFirstNet("ent/getStudent", params)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this, false) {
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        YunduoApiListResult<Map<String, Object>> result = JsonUtil.json2Bean(stringResponse.body(),
                                new TypeToken<YunduoApiListResult<Map<String, Object>>>() {
                                });
                        if (result.getFlag() == 0) {
                            List<Map<String, Object>> nextData = result.getData();
                            // An empty page leaves both the counter and the rows unchanged, so a
                            // later pull asks for the same page again.
                            if (CheckUtil.isNotEmpty(nextData)) {
                                mNextRequestPage++;
                                if (data == null) {
                                    data = new ArrayList<>();
                                }
                                for(Map<String, Object> m : nextData){
                                    data.add(m);
                                }
                                adapter.setNewData(data);
                            }
                            // Visibility depends on all rows loaded so far, not only this page: an
                            // empty next page keeps the list visible if earlier pages had rows.
                            if (CheckUtil.isNotEmpty(data)) {
                                emptyView.setVisibility(View.GONE);
                                mTable.setVisibility(View.VISIBLE);
                            }else{
                                showEmptyHintView();
                                mTable.setVisibility(View.GONE);
                            }
                        } else {
                            noticeError(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        noticeError("网络错误");
                        // finishLoadMore runs on error and on completion, ending the load-more
                        // indicator either way.
                        swipeToLoadLayout.finishLoadMore();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        swipeToLoadLayout.finishLoadMore();
                    }
                });
    }
    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }
}
