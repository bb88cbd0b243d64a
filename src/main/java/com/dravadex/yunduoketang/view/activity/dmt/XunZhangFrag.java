/*
 * Fetches a list from the dmt/getPassCert endpoint when its view is set up and shows it in a
 * three-column grid through XunzhangApt. initView binds the views, creates the adapter with no
 * data and a 10dp spacer header, and then sends the request. A response with flag 0 replaces the
 * adapter data, while other flags and network errors report a message. Completion then shows
 * either the grid or the empty hint. The visibility callbacks are empty, so the list is not
 * reloaded when the fragment becomes visible again.
 */
package com.dravadex.yunduoketang.view.activity.dmt;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;
import com.dravadex.yunduoketang.view.widget.DensityUtil;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

import java.util.Map;

public class XunZhangFrag extends BaseFragment {
    @Override
    public void onFirstUserVisible(boolean isVisibleToUser) {
    }

    @Override
    public void onUserVisible() {
    }

    @Override
    public void onUserInvisible() {

    }

    NetManager mNetManager;
    /**
     * Builds the hint text as a span and makes the empty view visible; the caller hides the grid.
     */
    private void showEmptyHintView() {
        SimplifySpanBuild emptySpanBuild = new SimplifySpanBuild();

        SpecialTextUnit textContent = new SpecialTextUnit("暂未获得勋章");
        emptySpanBuild.append(textContent);

        emptyView.setHintContent(emptySpanBuild.build());
        emptyView.setVisibility(View.VISIBLE);
    }

    @BindView(R.id.rv_table)
    RecyclerView baserc;
    @BindView(R.id.my_favorite_empty)
    EmptyHintView emptyView;
    XunzhangApt apt;
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_dmtxunzhang);
        ButterKnife.bind(this, mContentView);
        // The NetManager is created here, so requests can only be made after initView has run.
        mNetManager = new NetManager(context);
        apt = new XunzhangApt(context, null);
        baserc.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The grid has three columns, scrolls vertically, and is not reversed.
        baserc.setLayoutManager(new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false));
        baserc.setAdapter(apt);

        // The emptyview child of the inflated layout becomes a 10dp strip in a fixed color, added
        // as a header to give space above the first row. Its layout params are cast to
        // LinearLayout.LayoutParams, so its parent in homeemptylayout must be a LinearLayout.
        View headerView = View.inflate(getContext(), R.layout.homeemptylayout, null);
        View headerView1 = headerView.findViewById(R.id.emptyview);
        headerView1.setBackgroundColor(0xFFF9FBFF);
        LinearLayout.LayoutParams headerParams = (LinearLayout.LayoutParams) headerView1.getLayoutParams();
        headerParams.height = DensityUtil.dip2px(getContext(), 10);
        headerView1.setLayoutParams(headerParams);
        apt.addHeaderView(headerView);
        // The request body holds the base fields from BasicBean plus the token stored in Setting.
        JsonObject msg = BasicBean.newInstanceIncludeMore(YunApplation.context);
        msg.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
        mNetManager.getApiDataFirstNet("dmt/getPassCert", msg).subscribe(new YunduoProgressSubscriber<Response<String>>(this, false) {
            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                // The body is parsed into a list result of generic maps; each map is one row that
                // XunzhangApt reads by key.
                YunduoApiListResult<Map<String, Object>> result = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<YunduoApiListResult<Map<String, Object>>>() {
                });
                // Flag 0 is the success case; setNewData replaces the adapter's items with the
                // returned list.
                if (result.getFlag() == 0) {
                    apt.setNewData(result.getData());
                } else {
                    // Any other flag shows the server's message and leaves the adapter data
                    // unchanged.
                    noticeError(result.getMsg());
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                noticeError("网络错误");
            }


            @Override
            public void onComplete() {
                super.onComplete();
                // The grid is shown only when the adapter holds at least one item. A null or empty
                // list, including one left empty after an error flag, shows the empty hint
                // instead.
                if (apt.getData() != null && apt.getData().size() > 0) {
                    emptyView.setVisibility(View.GONE);
                    baserc.setVisibility(View.VISIBLE);
                } else {
                    showEmptyHintView();
                    baserc.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void setListener() {

    }
}
