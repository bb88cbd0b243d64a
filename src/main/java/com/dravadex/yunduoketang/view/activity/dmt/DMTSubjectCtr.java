/*
 * Shows the certification subjects held in the 'cert' entry of a home-data map stored in the
 * static DMTHomeController.data. If that map is already set, the list is filled at once. Otherwise
 * onCreate shows a progress dialog, posts to dmt/getHome, stores the returned map when the flag is
 * zero, and fills the list when the request completes. Both paths end in show(), the only method
 * here that reads the shared map.
 */
package com.dravadex.yunduoketang.view.activity.dmt;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiResult;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.activity.BaseActivity;

import java.util.List;
import java.util.Map;

/**
 * 选择认证学科:列出首页数据里的全部学科(cert),点击进入学科详情。未经首页进入时先加载首页数据
 */
public class DMTSubjectCtr extends BaseActivity {
    @BindView(R.id.toolbar_left)
    Button mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.rv_table)
    RecyclerView baserc;
    @OnClick(R.id.toolbar_left)
    public void back(){finish();}

    DMTHomeApt apt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank);
        ButterKnife.bind(this);
        mTitle.setText("选择认证学科");
        mTitle.setTextColor(CommonUtil.getColor(R.color.navigation_title_color));
        // The back icon is tinted with the title color and given bounds from its own minimum size,
        // because setCompoundDrawables draws nothing for a drawable without bounds.
        Drawable d = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui), ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
        mBack.setCompoundDrawables(d, null, null, null);
        baserc.setOverScrollMode(View.OVER_SCROLL_NEVER);
        baserc.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty; show() supplies its items later.
        apt = new DMTHomeApt(getContext(), null, 15);
        baserc.setAdapter(apt);
        // Home data kept from an earlier load is reused, which skips both the request and the
        // progress dialog.
        if (DMTHomeController.data != null) {
            show();
            return;
        }
        getIProgressDialog().show();
        // The request body holds the common base fields plus the stored login token.
        JsonObject jsonObject = BasicBean.newInstanceIncludeMore(YunApplation.context);
        jsonObject.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
        new NetManager(this).getApiDataFirstNet("dmt/getHome", jsonObject)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this, false) {
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        YunduoApiResult<Map<String, Object>> result = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<YunduoApiResult<Map<String, Object>>>(){});
                        // Flag 0 means success. The map goes into the shared static field, so the
                        // next time this screen opens it takes the early return above and sends no
                        // request.
                        if (result.getFlag() == 0) {
                            DMTHomeController.data = result.getData();
                        } else {
                            noticeError(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // onError and onComplete are alternative terminal calls for this observer,
                        // so each path closes the dialog itself.
                        getIProgressDialog().dismiss();
                        noticeError("网络错误");
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        getIProgressDialog().dismiss();
                        // Runs after any successful response, whatever its flag; if the data is
                        // still null, show() does nothing and the list stays empty.
                        show();
                    }
                });
    }

    void show() {
        // The null check covers a failed load or a non-zero flag. The 'cert' value is cast without
        // a check to a list of maps, each map being one subject row.
        if (DMTHomeController.data != null) {
            apt.setNewData((List<Map<String, Object>>) DMTHomeController.data.get("cert"));
        }
    }
}
