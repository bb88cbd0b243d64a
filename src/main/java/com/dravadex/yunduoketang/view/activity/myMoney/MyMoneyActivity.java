/*
 * Balance screen: onCreate builds the toolbar and routes the recharge entry to
 * MoneyRechargeActivity, and onResume asks the current-user endpoint for the user and shows its
 * recharge field as a yuan amount. The request uses the injected NetManager with the saved token
 * and user id, and its result only ever writes the balance label or shows an error.
 */
package com.dravadex.yunduoketang.view.activity.myMoney;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.UrlList;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiResult;
import com.dravadex.yunduoketang.net.response.bean.NewUserInfoBean;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.activity.BaseActivity;

import javax.inject.Inject;

/**
 * 我的余额:显示账户余额,进入充值(金额支付或充值卡)
 */
public class MyMoneyActivity extends BaseActivity {
    @Inject
    NetManager mNetManager;

    /**
     * Balance label, written only from the current-user response.
     */
    private TextView mMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_money);
        Button back = findViewById(R.id.toolbar_back);
        Drawable drawable = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui), ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        back.setCompoundDrawables(drawable, null, null, null);
        back.setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.title)).setText(R.string.my_money);
        mMoney = findViewById(R.id.my_money_value);
        // Opening recharge pauses this Activity, so coming back runs onResume and fetches the
        // balance again.
        findViewById(R.id.my_money_recharge).setOnClickListener(v -> startActivity(new Intent(this, MoneyRechargeActivity.class)));
    }

    @Override
    protected void createComponent() {
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 充值或兑换后回到这里时重新取余额
        JsonObject params = BasicBean.newInstance(this);
        params.addProperty("token", Setting.getInstance(this).getToken());
        params.addProperty("userId", Setting.getInstance(this).getUserId());
        mNetManager.getApiData(UrlList.USER_GETCURRENTUSER, params, CacheMode.NO_CACHE)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this) {
                    @Override
                    protected void onHandleSuccess(Response<String> res) {
                        YunduoApiResult<NewUserInfoBean> result = JsonUtil.json2Bean(res.body(), new TypeToken<YunduoApiResult<NewUserInfoBean>>() {
                        });
                        // A flag of 0 without data is handled like a failure: the server message
                        // is shown and the label keeps its old text.
                        if (result.getFlag() == 0 && result.getData() != null) {
                            Double recharge = result.getData().getRecharge();
                            // A missing recharge value is shown as zero; the ¥ sign is put in
                            // front of whatever covertYuanToString returns.
                            mMoney.setText("¥" + CommonUtil.covertYuanToString(recharge == null ? 0 : recharge));
                        } else {
                            noticeError(result.getMsg());
                        }
                    }
                });
    }
}
