/*
 * Works in two modes, chosen by a boolean extra: changing the bound phone number with an SMS code,
 * or setting a username. Phone mode needs sendSms first, which stores the server's uuid in mUuid;
 * submit then sends the number, the code and the uuid to the bind-mobile route. Username mode
 * hides the code field and the send button and posts the name to the modify-user route. When a
 * route returns a zero flag, the first stored UserInfo row is updated locally and the screen
 * closes.
 */
package com.dravadex.yunduoketang.view.activity.login;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.database.bean.UserInfo;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.UrlList;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiResult;
import com.dravadex.yunduoketang.net.response.bean.SmsCodeResponse;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.PhoneUtils;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.util.StringUtils;
import com.dravadex.yunduoketang.view.activity.BaseActivity;

import java.util.List;

import javax.inject.Inject;

/**
 * 更换绑定手机号(短信验证码),或尚未设置用户名时设置用户名
 */
public class PhoneChangeActivity extends BaseActivity {
    /**
     * Intent extra key: true selects username mode, and a missing extra defaults to phone mode.
     */
    private static final String KEY_USERNAME = "key_username";

    @Inject
    NetManager mNetManager;
    @Inject
    DaoSession mDaoSession;

    /**
     * Set once in onCreate from the intent; both the layout setup and submit read it.
     */
    private boolean isUserName;
    private EditText mInput;
    private EditText mCodeEdit;
    /**
     * Set only by a successful sendSms; in phone mode, submit will not send while it is null.
     */
    private String mUuid;

    public static void startPhoneActivity(BaseActivity activity) {
        activity.startActivity(new Intent(activity, PhoneChangeActivity.class));
    }

    public static void startUserNameActivity(BaseActivity activity) {
        activity.startActivity(new Intent(activity, PhoneChangeActivity.class).putExtra(KEY_USERNAME, true));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_change);
        isUserName = getIntent().getBooleanExtra(KEY_USERNAME, false);
        Button back = findViewById(R.id.toolbar_left);
        Drawable drawable = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui), ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        back.setCompoundDrawables(drawable, null, null, null);
        back.setOnClickListener(v -> finish());
        mInput = findViewById(R.id.phone_change_input);
        mCodeEdit = findViewById(R.id.phone_change_code);
        Button send = findViewById(R.id.phone_change_send);
        ((TextView) findViewById(R.id.title)).setText(isUserName ? "设置用户名" : "更换手机号");
        mInput.setHint(isUserName ? "请输入用户名" : "请输入新手机号");
        // Username mode needs no SMS code, so GONE removes both the code input and the send button
        // from the layout.
        mCodeEdit.setVisibility(isUserName ? View.GONE : View.VISIBLE);
        send.setVisibility(isUserName ? View.GONE : View.VISIBLE);
        send.setOnClickListener(v -> sendSms());
        findViewById(R.id.phone_change_submit).setOnClickListener(v -> submit());
    }

    /**
     * Fills mNetManager and mDaoSession from the application's component; both must be set before
     * any click handler sends a request.
     */
    @Override
    protected void createComponent() {
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    /**
     * Every request starts from the shared base fields plus the session token and user id, and
     * each caller adds its own fields afterwards.
     */
    private JsonObject params() {
        JsonObject params = BasicBean.newInstance(this);
        params.addProperty("token", Setting.getInstance(this).getToken());
        params.addProperty("userId", Setting.getInstance(this).getUserId());
        return params;
    }

    private void sendSms() {
        String mobile = StringUtils.getEditTextText(mInput);
        // The number is checked before any request is made; PhoneUtils.isPhone decides what
        // passes.
        if (!PhoneUtils.isPhone(mobile)) {
            noticeError("请输入合法手机号");
            return;
        }
        JsonObject params = params();
        params.addProperty("mobile", mobile);
        // 新手机号须未注册
        params.addProperty("type", "regist");
        mNetManager.getApiData("user/sendSms", params, CacheMode.NO_CACHE)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this) {
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        SmsCodeResponse response = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<SmsCodeResponse>() {
                        });
                        // On flag 0 the uuid is saved for submit, and noticeError here shows the
                        // success notice rather than an error.
                        if (response.getFlag() == 0) {
                            // A later send overwrites this value, so submit uses the uuid from the
                            // most recent successful send.
                            mUuid = response.getData().getUuid();
                            noticeError("验证码已发送");
                        } else {
                            noticeError(response.getMsg());
                        }
                    }
                });
    }

    private void submit() {
        String value = StringUtils.getEditTextText(mInput);
        JsonObject params = params();
        String route;
        if (isUserName) {
            // A username is checked only for emptiness; no other local check is made.
            if (TextUtils.isEmpty(value)) {
                noticeError("请输入用户名");
                return;
            }
            params.addProperty("username", value);
            route = UrlList.USER_MODIFYUSER;
        } else {
            // Only the presence of a uuid is checked here; the number and the code are sent as
            // typed.
            if (mUuid == null) {
                noticeError("请先获取验证码");
                return;
            }
            params.addProperty("mobile", value);
            params.addProperty("smsCode", StringUtils.getEditTextText(mCodeEdit));
            params.addProperty("uuid", mUuid);
            route = UrlList.USER_BIND_MOBILE;
        }
        mNetManager.getApiData(route, params, CacheMode.NO_CACHE)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this) {
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        YunduoApiResult result = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<YunduoApiResult>() {
                        });
                        // A non-zero flag shows the server message and leaves the screen open, so
                        // the user can try again.
                        if (result.getFlag() != 0) {
                            noticeError(result.getMsg());
                            return;
                        }
                        // The local user table is read and only its first row is changed, using
                        // the value captured before the request. An empty table skips the local
                        // write but still reports success.
                        List<UserInfo> users = mDaoSession.getUserInfoDao().loadAll();
                        if (!users.isEmpty()) {
                            if (isUserName) {
                                users.get(0).setUsername(value);
                            } else {
                                users.get(0).setMobile(value);
                            }
                            mDaoSession.getUserInfoDao().update(users.get(0));
                        }
                        noticeError("修改成功");
                        finish();
                    }
                });
    }
}
