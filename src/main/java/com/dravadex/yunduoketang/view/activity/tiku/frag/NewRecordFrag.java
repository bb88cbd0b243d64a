/*
 * Loads the user's answer records for one subject and exercise type from
 * "exercise/tiku/getAnswerRecord" and shows them in a list, or shows an empty hint instead.
 * initView binds the views, sets up the list and hint text, marks the fragment as ready and makes
 * the first refresh call. refresh does nothing until inited is true and exeType is non-null, so a
 * host that sets exeType after the view exists must call refresh itself. Each successful non-empty
 * response replaces the adapter, while a non-zero flag, null or empty data, or an error switches
 * to the empty hint.
 */
package com.dravadex.yunduoketang.view.activity.tiku.frag;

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
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiListResult;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.view.activity.tiku.apt.NewRecordApt;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

import java.util.Map;

/**
 * 做题记录模块展示
 */
public class NewRecordFrag extends BaseFragment {

    @BindView(R.id.subject_history_view)
    RecyclerView mSubjectHistoryView;

    @BindView(R.id.my_course_empty)
    EmptyHintView emptyView;

    NetManager mNetManager;
    /**
     * Sent as "subjectId" with every request; the host can set it before or after the view is
     * created.
     */
    public int subjectId = 0;
    /**
     * While this stays null, refresh sends no request at all.
     */
    public String exeType = null;

    /**
     * Stops refresh from touching unbound views or a null mNetManager before initView has run.
     */
    boolean inited = false;
    /**
     * The callback reads subjectId and exeType when the response arrives, so the adapter gets the
     * field values from that moment.
     */
    public void refresh() {
        if (inited && exeType != null) {
            JsonObject params = BasicBean.newInstanceIncludeMore(YunApplation.context);
            params.addProperty("subjectId", subjectId);
            params.addProperty("exerciseType", exeType);
            mNetManager.getApiDataFirstNet("exercise/tiku/getAnswerRecord", params)
                    .subscribe(new YunduoProgressSubscriber<Response<String>>(this, false) {
                        @Override
                        protected void onHandleSuccess(Response<String> responseResult) {
                            // Records stay as generic key/value maps, and the adapter receives
                            // that list unchanged.
                            YunduoApiListResult<Map<String, Object>> tikuListResult = JsonUtil.json2Bean(responseResult.body(), new TypeToken<YunduoApiListResult<Map<String, Object>>>() {
                            });
                            // The list is shown only if all three hold: flag 0, data non-null and
                            // at least one record; a single record passes.
                            if (tikuListResult.getFlag() == 0 && tikuListResult.getData() != null && tikuListResult.getData().size() > 0) {
                                mSubjectHistoryView.setVisibility(View.VISIBLE);
                                emptyView.setVisibility(View.GONE);
                                // A new adapter is built on every successful refresh, so earlier
                                // rows are dropped rather than merged.
                                NewRecordApt subjectHistoryAdapter = new NewRecordApt(NewRecordFrag.this.context, tikuListResult.getData(), subjectId, exeType);
                                mSubjectHistoryView.setAdapter(subjectHistoryAdapter);
                            } else {
                                mSubjectHistoryView.setVisibility(View.GONE);
                                emptyView.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // After the base subscriber's own error handling, a failed request
                            // looks the same as having no records.
                            super.onError(e);
                            mSubjectHistoryView.setVisibility(View.GONE);
                            emptyView.setVisibility(View.VISIBLE);
                        }
                    });
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_subject_history);
        // Binding looks the views up in the inflated layout, so it has to come after
        // setContentView.
        ButterKnife.bind(this, mContentView);
        mNetManager = new NetManager(context);
        SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild();
        simplifySpanBuild.append(new SpecialTextUnit("暂无做题记录."));
        emptyView.setHintContent(simplifySpanBuild.build());
        mSubjectHistoryView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mSubjectHistoryView.setLayoutManager(new LinearLayoutManager(context));
        // Set just before the call below, so this first refresh can pass the guard; requests still
        // wait for exeType to be non-null.
        inited = true;
        refresh();
    }

    @Override
    protected void setListener() {

    }

    /**
     * Showing or hiding the fragment never reloads data; only initView and explicit refresh calls
     * fetch records.
     */
    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }

    @Override
    public void onFirstUserVisible(boolean visible) {

    }
}
