/*
 * Sets a new password for a mobile number, using the verification code and uuid passed in the
 * intent. confirmClick checks the password length and that both entries match, then posts
 * user/changePwd, adding the cached user's password as oldPwd when a UserInfo row exists. On
 * success it deletes the cached user and posts SetPasswordEvent, which this activity also receives
 * and uses to finish. Registering with EventBus in onCreate also lets registration, login and
 * finish events close the screen.
 */
package com.dravadex.yunduoketang.view.activity.login;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.database.bean.UserInfo;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.BasicResponse;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.util.StringUtils;
import com.dravadex.yunduoketang.view.event.LoginOrRegisterFinishEvent;
import com.dravadex.yunduoketang.view.event.RegisterLoginEvent;
import com.dravadex.yunduoketang.view.event.SetPasswordEvent;
import com.dravadex.yunduoketang.view.event.ToLoginEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SetPasswordActivity extends ControlActivity {
    /**
     * Replaced in onCreate by the "mobile" intent extra and sent as the mobile field.
     */
    private String mMobile = "";


    @OnClick(R.id.login_enter_btn)
    void confirmClick() {
        // Example: "abc12" fails the length check, while "abc123" with confirmation "abc124"
        // reaches the mismatch message. Only matching entries of 6 or more characters are sent.
        String password = StringUtils.getEditTextText(mPasswordEdit);
        if (CheckUtil.isEmpty(password) || password.length() < 6)
            noticeError("密码最少为6位数字或英文字母");
        else if (mPasswordEdit.getText().toString().equals(mConfirmEdit.getText().toString())) {
            JsonObject param = BasicBean.newInstance(this);
            param.addProperty("token", Setting.getInstance(this).getToken());
            param.addProperty("mobile", mMobile);
            try {
                // loadAll().get(0) throws IndexOutOfBoundsException when no user is cached, and
                // the catch then leaves oldPwd out of the request.
                UserInfo user = mDaoSession.getUserInfoDao().loadAll().get(0);
                param.addProperty("oldPwd", user.getPassword());
            } catch (IndexOutOfBoundsException ex) {
            }

            param.addProperty("newPwd", mPasswordEdit.getText().toString());
            // mCode and mUuid come from the intent in onCreate, not from a code fetched on this
            // screen, whose code field is hidden.
            param.addProperty("smsCode", mCode);
            param.addProperty("uuid", mUuid);
            param.addProperty("type", 0);


            mNetManager.getApiData("user/changePwd", param, CacheMode.NO_CACHE)
                    .subscribe(new BaseSubscriber<Response<String>>() {


                        @Override
                        protected void onHandleSuccess(Response<String> t) {
                            BasicResponse result = JsonUtil.json2Bean(t.body(), new TypeToken<BasicResponse>() {
                            });

                            if (result.getFlag() == 0) {

                                noticeError("重置成功");

                                // Once the change succeeds, the cached user is deleted, together
                                // with its stored old password.
                                mDaoSession.getUserInfoDao().deleteAll();

                                // Also received by onEventSetPasswordEvent here, which finishes
                                // this screen.
                                EventBus.getDefault().post(new SetPasswordEvent());
                            } else {
                                noticeError(result.getMsg());
                            }
                        }

                        @Override
                        protected void onHandleError(Throwable e) {

                            noticeError("网络错误");

                        }

                    });
        } else {


            noticeError("两次密码输入不同");

        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRegisterLoginEvent(RegisterLoginEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSetPasswordEvent(SetPasswordEvent event) {
        SetPasswordActivity.this.finish();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventToLoginEventEvent(ToLoginEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLoginOrRegisterFinishEvent(LoginOrRegisterFinishEvent event) {
        finish();
    }

    @OnClick(R.id.toolbar_back)
    void back() {
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitle.setText("设置新密码");
        mTitle2.setVisibility(View.GONE);
        mChoose.setVisibility(View.GONE);
        mNumLayout.setVisibility(View.GONE);
        mValidateLayout.setVisibility(View.GONE);
        mPasswordLayout.setVisibility(View.VISIBLE);
        mConfirmLayout.setVisibility(View.VISIBLE);
        mEnterBtn.setText("确认修改");
        mRegister.setVisibility(View.GONE);
        mBackBtn.setVisibility(View.VISIBLE);
        mBackBtn.setText("返回");
        mForgotPasswordText.setVisibility(View.GONE);
        xieyilayout.setVisibility(View.GONE);
        mPasswordEdit.setHint("请输入新密码");
        // The extras are read before EventBus registration; a missing extra leaves null in its
        // field.
        mCode = getIntent().getStringExtra("code");
        mUuid = getIntent().getStringExtra("uuid");
        mMobile = getIntent().getStringExtra("mobile");

        // Registration lets all four subscribers below close the screen; onDestroy unregisters
        // only if still registered.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }


}
