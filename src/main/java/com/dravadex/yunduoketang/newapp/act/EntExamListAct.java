/*
 * Displays a paged list of admin exams fetched from "ent/getAdminExamList". onCreate binds the
 * views, sets up the RecyclerView with EntExamListApt, and registers pull-to-refresh and load-more
 * handlers; it then calls autoRefresh, which starts the first refresh. refresh fetches page 1 and
 * replaces the list; loadMore fetches the page after mNextRequestPage and appends to it. Both
 * share data and mNextRequestPage, and after every successful response both switch between the
 * list and the empty hint. mNetManager must be injected through createComponent before either
 * request runs.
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
import com.dravadex.yunduoketang.newapp.adapter.EntExamListApt;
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

public class EntExamListAct extends BaseActivity {
    /**
     * Its refresh and load-more callbacks drive refresh() and loadMore(). Each request stops the
     * matching indicator itself.
     */
    @BindView(R.id.swipeToLoadLayout)
            SmartRefreshLayout swipeToLoadLayout;

    @BindView(R.id.my_favorite_empty)
    EmptyHintView emptyView;

    @BindView(R.id.toolbar_left)
    ImageView mBack;

    @BindView(R.id.title)
    TextView mTitle;

    @OnClick(R.id.toolbar_left)
    void back() {
        finish();
    }

    @BindView(R.id.rv_table)
            RecyclerView mTable;

    /**
     * Filled by the application component in createComponent; refresh and loadMore both call it.
     */
    @Inject
    NetManager mNetManager;

    EntExamListApt adapter;
    /**
     * Shared list: refresh replaces it with the server's page 1, loadMore appends to it, and the
     * adapter is always handed this same list. It is null until the first success.
     */
    List<Map<String, Object>> data;

    /**
     * Number of the last page loaded, 0 when none is loaded; loadMore asks for this value + 1.
     * Example: a refresh that returns rows sets it to 1, the next loadMore asks for page 2, and a
     * non-empty page 2 makes it 2.
     */
    int mNextRequestPage = 0;

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.new_layout_activity_rv);
        // Must run after setContentView and before mBack, mTitle or mTable are used, since these
        // fields are null until bound.
        ButterKnife.bind(this);
        mBack.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui), ColorStateList.valueOf(CommonUtil.getColor(R.color.new_color_navtitle))));
        mTitle.setText("考试报表");

        // Starts with no data; the first successful refresh supplies the list.
        adapter = new EntExamListApt(this, null);
        mTable.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mTable.setLayoutManager(new LinearLayoutManager(getContext()));
        mTable.setAdapter(adapter);

        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                refresh();
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

                loadMore();
            }
        });
        // autoRefresh fires onRefresh above, so page 1 loads as soon as the screen opens.
        swipeToLoadLayout.autoRefresh();
    }


    /**
     * Reloads from the first page and resets paging, discarding any rows appended by loadMore.
     */
    void refresh() {

        JsonObject jsonObject = BasicBean.newInstanceIncludeMore(YunApplation.context);
        jsonObject.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
        // Always page 1, whatever mNextRequestPage holds.
        jsonObject.addProperty("pageNum", 1);


        mNetManager.getApiDataFirstNet("ent/getAdminExamList", jsonObject)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this, false) {
                    @Override
                    protected void onHandleSuccess(Response<String> objectResponse) {

                        YunduoApiListResult<Map<String, Object>> yunduoResult = JsonUtil.json2Bean(objectResponse.body(), new TypeToken<YunduoApiListResult<Map<String, Object>>>() {
                        });
                        // Only flag 0 is taken as success. For any other flag the server's msg is
                        // shown, and data and the page counter stay as they were.
                        if (yunduoResult.getFlag() == 0) {
                            data = yunduoResult.getData();
                            adapter.setNewData(data);
                            if (CheckUtil.isNotEmpty(data)) {
                                // An empty first page resets the counter to 0, so the next
                                // loadMore asks for page 1 again.
                                mNextRequestPage = 1;
                                emptyView.setVisibility(View.GONE);
                                mTable.setVisibility(View.VISIBLE);
                            } else {
                                mNextRequestPage = 0;
                                showEmptyHintView();
                                mTable.setVisibility(View.GONE);
                            }
                        } else {
                            noticeError(yunduoResult.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        noticeError("网络错误");
                        swipeToLoadLayout.finishRefresh();
                    }

                    // The refresh indicator is stopped here and in onError.
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        swipeToLoadLayout.finishRefresh();
                    }
                });
    }

    void loadMore() {
        JsonObject jsonObject = BasicBean.newInstanceIncludeMore(YunApplation.context);
        jsonObject.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
        // Asks for the page after the last one loaded, e.g. page 3 when mNextRequestPage is 2.
        jsonObject.addProperty("pageNum", mNextRequestPage + 1);
        mNetManager.getApiDataFirstNet("ent/getAdminExamList", jsonObject)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this, false) {
                    @Override
                    protected void onHandleSuccess(Response<String> objectResponse) {

                        YunduoApiListResult<Map<String, Object>> yunduoResult = JsonUtil.json2Bean(objectResponse.body(), new TypeToken<YunduoApiListResult<Map<String, Object>>>() {
                        });
                        if (yunduoResult.getFlag() == 0) {
                            List<Map<String, Object>> d = yunduoResult.getData();
                            // An empty or null page leaves the counter unchanged, so a later
                            // loadMore asks for that same page again.
                            if (CheckUtil.isNotEmpty(d)) {
                                mNextRequestPage += 1;
                                // data is still null if no refresh has succeeded yet, or if the
                                // server returned no list.
                                if (EntExamListAct.this.data == null) {
                                    EntExamListAct.this.data = new ArrayList<>();
                                }
                                for (Map<String, Object> mapItem : d) {
                                    EntExamListAct.this.data.add(mapItem);
                                }
                                // The whole accumulated list is passed in again, not only the new
                                // rows.
                                adapter.setNewData(data);
                            }
                            // Visibility is decided from the whole list, so an empty extra page
                            // keeps the rows already shown on screen.
                            if (CheckUtil.isNotEmpty(data)) {
                                emptyView.setVisibility(View.GONE);
                                mTable.setVisibility(View.VISIBLE);
                            } else {
                                showEmptyHintView();
                                mTable.setVisibility(View.GONE);
                            }
                        } else {
                            noticeError(yunduoResult.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        noticeError("网络错误");
                        // On failure the load-more indicator is stopped here; on success it is
                        // stopped in onComplete. Data and counter are left untouched.
                        swipeToLoadLayout.finishLoadMore();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        swipeToLoadLayout.finishLoadMore();
                    }
                });

    }

    /**
     * Sets the "no exams" hint text and shows the empty view. Callers hide mTable themselves.
     */
    private void showEmptyHintView() {
        SimplifySpanBuild tspan = new SimplifySpanBuild();
        tspan.append(new SpecialTextUnit("暂无考试."));
        emptyView.setHintContent(tspan.build());
        emptyView.setVisibility(View.VISIBLE);
    }
}
