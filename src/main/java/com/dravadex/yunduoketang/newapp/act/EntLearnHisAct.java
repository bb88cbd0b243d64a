/*
 * Lists the user's study history grouped by date. onCreate sets up a RecyclerView with
 * EntLearnHisAdapter, shares the zhanmap instance with it, and turns off both pull-to-refresh and
 * load-more. The only load is the request onResume sends to "ent/getLearnHis" with the saved token
 * on every resume. A success with flag 0 and rows becomes one header map per run of equal
 * study_date values, each holding the date, its rows under "list", and possibly a "zhankai" value.
 * No rows shows the empty hint, and a non-zero flag or a network error shows a notice.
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
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiListResult;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.newapp.adapter.EntLearnHisAdapter;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.activity.BaseActivity;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class EntLearnHisAct extends BaseActivity{

    @OnClick(R.id.toolbar_left)
    void back() {
        finish();
    }
    EntLearnHisAdapter apt;

    @BindView(R.id.toolbar_left)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @Inject
    NetManager mNetManager;
    @BindView(R.id.my_favorite_empty)
    EmptyHintView emptyView;
    @BindView(R.id.rv_table)
    RecyclerView mTable;
    @BindView(R.id.swipeToLoadLayout)
    SmartRefreshLayout swipeToLoadLayout;
    /**
     * Map from study_date to a "zhankai" value. The same instance is handed to the adapter in
     * onCreate, and onResume reads it to give reloaded groups their earlier value.
     */
    Map<String, String> zhanmap = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_layout_activity_rv);
        ButterKnife.bind(this);
        mBack.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui), ColorStateList.valueOf(CommonUtil.getColor(R.color.new_color_navtitle))));
        mTitle.setText("学习历史");
        swipeToLoadLayout.setEnableLoadMore(false);
        swipeToLoadLayout.setEnableRefresh(false);
        mTable.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mTable.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with null data; rows arrive through setNewData in onResume.
        apt = new EntLearnHisAdapter(this, null);
        apt.zhanmap = zhanmap;
        mTable.setAdapter(apt);
    }

    private void showEmptyHintView() {
        SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild();
        simplifySpanBuild.append(new SpecialTextUnit("暂无学习历史."));
        emptyView.setHintContent(simplifySpanBuild.build());
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Base parameters from BasicBean plus the stored token; the request runs each time the
        // activity resumes.
        JsonObject params = BasicBean.newInstanceIncludeMore(YunApplation.context);
        params.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
        mNetManager.getApiDataFirstNet("ent/getLearnHis", params)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this, false) {

                    @Override
                    protected void onHandleSuccess(Response<String> listResultResponse) {
                        YunduoApiListResult opResult = JsonUtil.json2Bean(listResultResponse.body(), new TypeToken<YunduoApiListResult<Map<String, Object>>>() {
                        });
                        // A non-zero flag shows the server's message and leaves the list as it
                        // was.
                        if (opResult.getFlag() != 0) {
                            EntLearnHisAct.this.noticeError(opResult.getMsg());
                        } else {
                            if (opResult.getData() != null && opResult.getData().size() > 0) {
                                // group consecutive records by study date
                                List<Map<String, Object>> alldatas = new ArrayList<>();
                                List<Map<String, Object>> all_1 = null;
                                String dt = "";
                                for (Map<String, Object> r : (List<Map<String, Object>>) opResult.getData()) {
                                    // Grouping follows consecutive rows only: dates A, A, B, A
                                    // give three groups (A with two rows, B with one, A with one).
                                    // Each row needs a study_date, since toString on a missing one
                                    // throws NullPointerException.
                                    if (dt.equals("") || !dt.equals(r.get("study_date").toString())) {
                                        all_1 = new ArrayList<>();
                                        dt = r.get("study_date").toString();

                                        Map<String, Object> child = new HashMap<>();
                                        child.put("study_date", dt);
                                        child.put("list", all_1);
                                        // The first group is always given "1". Later groups take
                                        // zhanmap's value for their date and get no "zhankai" key
                                        // when it has none.
                                        if (alldatas.size() == 0) {
                                            child.put("zhankai", "1");
                                        } else {
                                            String zk = zhanmap.get(dt);
                                            if (zk != null) {
                                                child.put("zhankai", zk);
                                            }
                                        }

                                        alldatas.add(child);
                                    }
                                    // all_1 is never null here, because the first row always
                                    // starts a group while dt is still empty.
                                    all_1.add(r);
                                }
                                // Replaces the adapter data and hides the empty hint in case an
                                // earlier load showed it.
                                apt.setNewData(alldatas);
                                emptyView.setVisibility(View.GONE);
                                mTable.setVisibility(View.VISIBLE);
                            } else {
                                // Null or empty data shows the hint and hides the list.
                                showEmptyHintView();
                                mTable.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The subscriber's own error handling runs first, then a fixed notice text
                        // is shown.
                        EntLearnHisAct.this.noticeError("网络异常");
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }


    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }
}
