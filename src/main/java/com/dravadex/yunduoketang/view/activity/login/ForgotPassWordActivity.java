/*
 * Reuses the ControlActivity login form as the first step of password recovery. onCreate retitles
 * the screen, hides the choice tabs, register link, forgot-password text and agreement row, and
 * shows the back control. The next button validates the phone number and the entered code, then
 * opens SetPasswordActivity. The activity listens on the default EventBus from onCreate to
 * onDestroy and finishes when any of four flow events arrives.
 */
package com.dravadex.yunduoketang.view.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.PhoneUtils;
import com.dravadex.yunduoketang.util.StringUtils;
import com.dravadex.yunduoketang.view.event.LoginOrRegisterFinishEvent;
import com.dravadex.yunduoketang.view.event.RegisterLoginEvent;
import com.dravadex.yunduoketang.view.event.SetPasswordEvent;
import com.dravadex.yunduoketang.view.event.ToLoginEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ForgotPassWordActivity extends ControlActivity {

    /**
     * Each subscriber runs on the main thread and only closes this screen, so a later step can
     * dismiss it by posting any of these event types.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRegisterLoginEvent(RegisterLoginEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSetPasswordEvent(SetPasswordEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventToLoginEventEvent(ToLoginEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLoginOrRegisterFinishEvent(LoginOrRegisterFinishEvent event) {
        finish();
    }

    @OnClick(R.id.login_enter_btn)
    void nextClick() {
        // Checks stop at the first failure, in this order: empty phone, invalid phone, empty code
        // input, empty mCode, then mismatch; each shows a single error via noticeError.
        if (CheckUtil.isEmpty(StringUtils.getEditTextText(mNumEdit))){
            noticeError("请输入手机号");
            return;
        }
        if (!PhoneUtils.isPhone(StringUtils.getEditTextText(mNumEdit))) {
            noticeError(StringUtils.getStringByKey(this, R.string.please_enter_valid_phoneNumber));
            return;
        }
        if (CheckUtil.isEmpty(StringUtils.getEditTextText(mValidateEdit))){
            noticeError("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(mCode)) {
            noticeError("请获取验证码");
            return;
        }

        // Compared locally with String.equals, so the input must match the inherited mCode
        // exactly.
        if (!StringUtils.getEditTextText(mValidateEdit).equals(mCode)) {
            noticeError(StringUtils.getStringByKey(this, R.string.code_error));
            return;
        }

        Intent intent = new Intent(ForgotPassWordActivity.this, SetPasswordActivity.class);
        intent.putExtra("code", mCode);
        intent.putExtra("uuid", mUuid);
        // The mobile extra is read straight from the field text, not through
        // StringUtils.getEditTextText as in the checks above.
        intent.putExtra("mobile", mNumEdit.getText().toString());
        startActivity(intent);
    }

    @OnClick(R.id.toolbar_back)
    void back(){
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The guard means unregister runs only if registration happened.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vercodetype = "findPwd";
        mTitle.setText("找回密码");
        mTitle2.setVisibility(View.GONE);
        mChoose.setVisibility(View.GONE);
        mEnterBtn.setText("下一步");
        mRegister.setVisibility(View.GONE);
        mBackBtn.setVisibility(View.VISIBLE);
        mForgotPasswordText.setVisibility(View.GONE);
        xieyilayout.setVisibility(View.GONE);
        EventBus.getDefault().register(this);
    }
}
