/*
 * Lists the user's enrolled certification subjects. initView inflates and binds the layout, sets
 * up the RecyclerView with a DMTMySubjectApt that starts without data, and shows a styled empty
 * message that opens DMTSubjectCtr when tapped. It then requests "dmt/getMyCertList" with the
 * stored token. On flag 0 the result replaces the adapter data, and a non-empty result swaps the
 * empty view for the list. The progress dialog opened before the request is closed in onComplete
 * or onError.
 */
package com.dravadex.yunduoketang.view.activity.dmt;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiListResult;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;

import java.util.Map;

public class DMTMySubjectFrag extends BaseFragment {

    @BindView(R.id.rv_table)
    RecyclerView baserc;
    @BindView(R.id.rv_empty)
    TextView rv_empty;
    @OnClick(R.id.rv_empty)
    void emptyclick(){
        // The empty-state text also serves as the way into subject selection.
        startActivity(new Intent(getActivity(),DMTSubjectCtr.class));
    }

    DMTMySubjectApt apt;
    NetManager mNetManager;

    @Override
    protected void setListener() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_dmthezuo1);
        ButterKnife.bind(this, mContentView);

        mNetManager = new NetManager(context);
        baserc.setOverScrollMode(View.OVER_SCROLL_NEVER);
        baserc.setLayoutManager(new LinearLayoutManager(context));
        // The adapter keeps this context to start activities from its buttons; data is filled in
        // later by setNewData.
        apt=new DMTMySubjectApt(getContext(),null);
        baserc.setAdapter(apt);
        // The empty view is the default, so it stays on screen while loading, after an error and
        // when the result is empty.
        rv_empty.setVisibility(View.VISIBLE);
        baserc.setVisibility(View.GONE);

        // The first segment is grey 0xFF9BA3B4 and the second uses the theme colour.
        SpannableStringBuilder spannableString = new SpanUtils()
                .append("你还没有报名，前往选择").setForegroundColor(0xFF9BA3B4)
                .append("认证学科").setForegroundColor(CommonUtil.getColor(R.color.new_color_theme))
                .create();

        rv_empty.setText(spannableString);

        // The progress dialog is shown before the request and dismissed in onComplete or onError.
        getIProgressDialog().show();
        JsonObject param = BasicBean.newInstanceIncludeMore(YunApplation.context);
        // The stored token is added on top of the basic parameters built by BasicBean.
        param.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
        mNetManager.getApiDataFirstNet("dmt/getMyCertList", param)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this, false) {


                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        YunduoApiListResult<Map<String, Object>> result = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<YunduoApiListResult<Map<String, Object>>>() {
                        });
                        // Flag 0 is treated as success; any other flag shows the server's message
                        // and leaves the empty view in place.
                        if (result.getFlag() == 0) {
                            // Data is set even when the list is null or empty, but the views swap
                            // only when there is at least one item.
                            apt.setNewData(result.getData());
                            if(result.getData()!=null&&result.getData().size()>0){
                                rv_empty.setVisibility(View.GONE);
                                baserc.setVisibility(View.VISIBLE);
                            }
                        } else {
                            noticeError(result.getMsg());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Dismissed here as well as in onComplete, because a stream that ends in
                        // an error does not also complete.
                        getIProgressDialog().dismiss();
                        noticeError("网络错误");
                    }

                    @Override
                    public void onComplete() {
                        // Closes the dialog opened before the request once the response has been
                        // handled.
                        super.onComplete();
                        getIProgressDialog().dismiss();
                    }
                });
    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }

    @Override
    public void onFirstUserVisible(boolean isVisibleToUser) {
    }
}
