/*
 * Lists the data map's certPro entries in a RecyclerView through DmtMingtiApt, and shows an empty
 * hint when that list is missing or empty. setData and initView both call refresh, which waits
 * until the view is built and data is set. The visibility callbacks send one statistics request
 * per fragment instance to dmt/submitStatistics, guarded by isupstatisc.
 */
package com.dravadex.yunduoketang.view.activity.dmt;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.google.gson.JsonObject;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

import java.util.List;
import java.util.Map;

public class DMTDetailFrag4 extends BaseFragment {
    @BindView(R.id.rv_table)
    RecyclerView baserc;

    DMTDetailController activity;
    DmtMingtiApt apt;
    @BindView(R.id.my_favorite_empty)
    EmptyHintView emptyView;
    Map<String, Object> data = null;
    boolean isInit = false;

    /**
     * 显示空页面
     */
    private void showEmptyHintView() {
        SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild();
        simplifySpanBuild.append(new SpecialTextUnit("考核命题暂未上线，敬请期待~"));
        emptyView.setHintContent(simplifySpanBuild.build());
        emptyView.setVisibility(View.VISIBLE);
    }

    public void setData(Map<String, Object> data) {
        this.data = data;
        refresh();
    }

    /**
     * Runs only after initView and with non-null data; the empty check reads the adapter's data
     * after setNewData, not the raw map value.
     */
    void refresh() {
        if (isInit && data != null) {
            apt.setNewData((List) data.get("certPro"));
            if (apt.getData() != null && apt.getData().size() > 0) {
                baserc.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            } else {
                baserc.setVisibility(View.GONE);
                showEmptyHintView();
            }
        }
    }

    @Override
    public void onFirstUserVisible(boolean isVisibleToUser) {
        // The statistics request below is sent here only when isVisibleToUser is false, data is
        // set, and no report has gone out yet.
        if (isVisibleToUser) {
            return;
        }
        if (data==null||isupstatisc){
            return;
        }
        // The flag is set before sending, so a request that fails is not sent again on later
        // visits.
        isupstatisc=true;
        JsonObject jsonObject = BasicBean.newInstanceIncludeMore(YunApplation.context);
        jsonObject.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
        // The reported text is the data's name followed by a fixed page label, so data must
        // contain name.
        jsonObject.addProperty("content", data.get("name").toString() + "考核命题页");
        activity.getNetManager().getApiDataFirstNet("dmt/submitStatistics", jsonObject)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this, false) {
                    @Override
                    protected void onHandleSuccess(Response<String> httpBean) {
                    }
                });
    }
    /**
     * Shared by both visibility callbacks, so at most one statistics report goes out per fragment
     * instance.
     */
    boolean isupstatisc=false;
    @Override
    public void onUserVisible() {
        if (data==null||isupstatisc){
            return;
        }
        isupstatisc=true;
        JsonObject jsonObject = BasicBean.newInstanceIncludeMore(YunApplation.context);
        jsonObject.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
        jsonObject.addProperty("content", data.get("name").toString() + "考核命题页");
        activity.getNetManager().getApiDataFirstNet("dmt/submitStatistics", jsonObject)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this, false) {
                    @Override
                    protected void onHandleSuccess(Response<String> httpBean) {
                    }
                });
    }

    @Override
    public void onUserInvisible() {

    }


    @Override
    protected void initView(Bundle saveInstanceState) {
        setContentView(R.layout.fragment_dmtdetail_mingti);
        ButterKnife.bind(this, mContentView);
        activity = (DMTDetailController) getActivity();
        isInit = true;
        apt = new DmtMingtiApt(context, null);
        baserc.setOverScrollMode(View.OVER_SCROLL_NEVER);
        baserc.setLayoutManager(new LinearLayoutManager(context));
        baserc.setAdapter(apt);
        // Applies any data that setData stored before the view existed.
        refresh();
    }

    @Override
    protected void setListener() {
    }

}
