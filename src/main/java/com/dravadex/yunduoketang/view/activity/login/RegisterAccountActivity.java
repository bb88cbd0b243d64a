/*
 * Registers a new account from a phone number, password and SMS code, then logs in with those same
 * credentials and loads the school info. registerClick validates the form locally and posts
 * user/register. On success toLogin saves the user id, student id, VIP flag and sign to Setting,
 * and toGetUseSchoolInfo then saves the school id and calls initconfig. One progress dialog is
 * opened before the request and stays up while this chain runs. toGetUseToken and getUserInfo form
 * a second chain that stores a token, replaces the cached UserInfo row and posts
 * RegisterLoginEvent, which closes this screen.
 */
package com.dravadex.yunduoketang.view.activity.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.analysys.AnalysysAgent;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.database.bean.UserInfo;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.LoginResponse;
import com.dravadex.yunduoketang.net.response.YunduoApiResult;
import com.dravadex.yunduoketang.net.response.bean.SchoolinfoBean;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.service.YunduoDownloadService;
import com.dravadex.yunduoketang.service.YunduoSubimtStudyProgresdService;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.PhoneUtils;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.util.StringUtils;
import com.dravadex.yunduoketang.view.dialog.ProgressDialog;
import com.dravadex.yunduoketang.view.event.CourseStateChangeEvent;
import com.dravadex.yunduoketang.view.event.LoginOrRegisterFinishEvent;
import com.dravadex.yunduoketang.view.event.RegisterLoginEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisterAccountActivity extends ControlActivity {
    public final static String KEY_REGISTERCONFIG = "KEY_REGISTERCONFIG";


    private ProgressDialog progressDialog;
    /**
     * School id sent as schoolId in the user/register request; toGetUseSchoolInfo later stores
     * whatever school id the server returns.
     */
    long selectSchoolId = 125710L;
    /**
     * Button label sent with the click analytics event; each click handler sets it before calling
     * upLoadRegisterClickThing, which reads this field.
     */
    String btnName = null;


    /**
     * Validates in a fixed order and reports only the first problem: empty phone, invalid phone,
     * password shorter than 6 characters, empty code field, no code obtained, then a typed code
     * that differs from mCode. For example a valid phone with password "12345" stops at the length
     * check before any code is examined. Only when every check passes is user/register sent.
     */
    @OnClick(R.id.login_enter_btn)
    void registerClick() {
        // The tap is tracked before validation, so it is counted even when the form is rejected.
        btnName = "注册";
        upLoadRegisterClickThing();

        hideKeyboard(mNumEdit);
        hideKeyboard(mPasswordEdit);
        hideKeyboard(mValidateEdit);

        if (CheckUtil.isEmpty(StringUtils.getEditTextText(mNumEdit))) {

            noticeError("请输入手机号");
        } else if (!PhoneUtils.isPhone(StringUtils.getEditTextText(mNumEdit)))
            noticeError(StringUtils.getStringByKey(this, R.string.please_enter_valid_phoneNumber));
        else {
            String password = StringUtils.getEditTextText(mPasswordEdit);
            if (CheckUtil.isEmpty(password) || password.length() < 6)
                noticeError("密码最少为6位数字或英文字母");

            else if (CheckUtil.isEmpty(StringUtils.getEditTextText(mValidateEdit))) {

                noticeError("请输入验证码");
            } else if (TextUtils.isEmpty(mCode)) {

                // An empty mCode means no verification code has been obtained yet, so there is
                // nothing to compare the typed code with.
                noticeError("请获取验证码");
            } else if (!StringUtils.getEditTextText(mValidateEdit).equals(mCode)) {

                // The typed code is checked locally against mCode; a mismatch is rejected here
                // without any network call.
                noticeError(StringUtils.getStringByKey(this, R.string.code_error));
            } else {
                // Disabling the button blocks a second registration from repeated taps while the
                // request is in flight; both callbacks re-enable it.
                mEnterBtn.setEnabled(false);
                // The dialog is not dismissed on a successful registration, because the login and
                // school-info requests continue while it is shown.
                progressDialog.show();
                JsonObject param = BasicBean.newInstance(this);
                param.addProperty("token", Setting.getInstance(this).getToken());
                param.addProperty("schoolId", selectSchoolId);
                param.addProperty("mobile", mNumEdit.getText().toString());
                param.addProperty("password", mPasswordEdit.getText().toString());
                param.addProperty("smsCode", mValidateEdit.getText().toString());
                param.addProperty("uuid", mUuid);
                mNetManager.getApiData("user/register", param, CacheMode.NO_CACHE)
                        .subscribe(new BaseSubscriber<Response<String>>() {

                            @Override
                            protected void onHandleSuccess(Response<String> t) {

                                LoginResponse result = JsonUtil.json2Bean(t.body(), new TypeToken<LoginResponse>() {
                                });
                                // Re-enabled as soon as any response arrives, before the flag is
                                // checked.
                                mEnterBtn.setEnabled(true);
                                // A flag of 0 means success; any other value closes the dialog and
                                // shows the server's message.
                                if (result.getFlag() == 0) {
                                    upLoadRegisterThing("注册成功", "个人", "手机号");
                                    // The mobile is passed as the first argument and the phone
                                    // fallback is empty, so the number and password just
                                    // registered are used to log in.
                                    toLogin(mNumEdit.getText().toString(), "", mPasswordEdit.getText().toString());


                                } else {
                                    progressDialog.dismiss();
                                    noticeError(result.getMsg());
                                }
                            }

                            @Override
                            protected void onHandleError(Throwable e) {
                                mEnterBtn.setEnabled(true);
                                progressDialog.dismiss();
                                noticeError("网络错误");

                            }
                        });
            }
        }
    }

    /**
     * Logs in with the given number and password, falling back to phone when str is empty. On
     * success it saves the account fields to Setting and moves on to toGetUseSchoolInfo; otherwise
     * it shows the server message.
     */
    private void toLogin(String str, String phone, String password) {
        if (CheckUtil.isEmpty(str))
            str = phone;

        JsonObject param = BasicBean.newInstance(this);
        param.addProperty("token", Setting.getInstance(this).getToken());
        param.addProperty("mobile", str);
        param.addProperty("password", password);
        // Copied to a final local so the anonymous callback can store the number that was actually
        // sent.
        final String phoneNum = str;
        mNetManager.getApiData("user/login", param, CacheMode.NO_CACHE)
                .subscribe(new BaseSubscriber<Response<String>>() {


                    @Override
                    protected void onHandleSuccess(Response<String> t) {
                        LoginResponse loginResult = JsonUtil.json2Bean(t.body(), new TypeToken<LoginResponse>() {
                        });

                        if (loginResult.getFlag() == 0) {

                            // Running downloads are stopped before the new user's ids replace the
                            // old ones in Setting.
                            YunduoDownloadService.stopAllDownLoadVideo();
                            Setting.getInstance(RegisterAccountActivity.this).setPhoneNum(phoneNum);
                            Setting.getInstance(RegisterAccountActivity.this).setUserId(loginResult.getData().getUserId());
                            // getStuId() is unboxed with intValue(), so the response must carry a
                            // student id.
                            Setting.getInstance(RegisterAccountActivity.this).setStuId(loginResult.getData().getStuId().intValue());
                            Setting.getInstance(RegisterAccountActivity.this).setVipFlag(loginResult.getData().getVipFlag());

                            // A missing or empty sign leaves the previously stored sign in place.
                            String sign = loginResult.getSign();
                            if (CheckUtil.isNotEmpty(sign)) {
                                Setting.getInstance(RegisterAccountActivity.this).setSign(sign);
                            }
                            // School info is requested only after the login fields are saved,
                            // because toGetUseSchoolInfo reads the user id from Setting.
                            toGetUseSchoolInfo();
                        } else {

                            noticeError(loginResult.getMsg());
                        }


                    }

                    @Override
                    protected void onHandleError(Throwable e) {

                        noticeError("网络错误");
                        // The isShowing guard lets the error and completion handlers both run
                        // without dismissing a dialog that was already closed.
                        if (progressDialog.isShowing())
                            progressDialog.dismiss();
                    }

                    @Override
                    protected void onHandleComplete() {
                        if (progressDialog.isShowing())
                            progressDialog.dismiss();
                    }
                });
    }

    //获取当前机构信息
    private void toGetUseSchoolInfo() {

        JsonObject param = BasicBean.newInstance(this);
        param.addProperty("token", Setting.getInstance(this).getToken());
        // userId is sent only when one is stored; -1 marks no stored user, as the early return in
        // getUserInfo also shows.
        if(Setting.getInstance(mCtx).getUserId()!=-1){
            param.addProperty("userId",Setting.getInstance(mCtx).getUserId());
        }
        mNetManager.getApiDataFirstNet("user/schoolInfo", param)
                .subscribe(new BaseSubscriber<Response<String>>() {


                    @Override
                    protected void onHandleSuccess(Response<String> t) {
                        YunduoApiResult<SchoolinfoBean> result = JsonUtil.json2Bean(t.body(), new TypeToken<YunduoApiResult<SchoolinfoBean>>() {
                        });

                        if (result.getFlag() == 0) {
                            SchoolinfoBean schoolinfo = result.getData();
                            // The server's school id replaces the stored one, and initconfig runs
                            // only after it has been saved.
                            Setting.getInstance(mCtx).setSchoolId(schoolinfo.getSchoolId());
                            if (progressDialog.isShowing())
                                progressDialog.dismiss();

                            initconfig();
                        } else {

                            noticeError(result.getMsg());
                        }


                    }

                    @Override
                    protected void onHandleError(Throwable e) {

                        noticeError("网络错误");
                        if (progressDialog.isShowing())
                            progressDialog.dismiss();
                    }

                    @Override
                    protected void onHandleComplete() {
                        if (progressDialog.isShowing())
                            progressDialog.dismiss();
                    }
                });
    }

    //获取当前用户信息
    protected void getUserInfo() {

        // Returns at once when no user id is stored (-1). Otherwise it fetches the current user,
        // replaces the cached row and posts two events; RegisterLoginEvent reaches
        // onEventRegisterLoginEvent here, which finishes this screen.
        if (Setting.getInstance(getContext()).getUserId() == -1)
            return;

        JsonObject param = BasicBean.newInstance(getContext());
        param.addProperty("token", Setting.getInstance(getContext()).getToken());
        param.addProperty("userId", Setting.getInstance(getContext()).getUserId());


        mNetManager.getApiData("user/getCurrentUser", param)
                .subscribe(new BaseSubscriber<Response<String>>() {

                    @Override
                    protected void onHandleSuccess(Response<String> t) {
                        YunduoApiResult<UserInfo> result = JsonUtil.json2Bean(t.body(), new TypeToken<YunduoApiResult<UserInfo>>() {
                        });
                        if (result.getFlag() == 0) {
                            UserInfo userInfo = (UserInfo) result.getData();
                            // Deleting all rows before the insert leaves only this user in the
                            // table, so code that reads the first row, as SetPasswordActivity
                            // does, gets this user.
                            mDaoSession.getUserInfoDao().deleteAll();

                            mDaoSession.getUserInfoDao().insert(userInfo);
                            EventBus.getDefault().post(new CourseStateChangeEvent());
                            EventBus.getDefault().post(new RegisterLoginEvent());

                        }
                    }
                });
    }

    /**
     * Requests a user token for the stored company id. On success it saves the token, starts the
     * study-progress service, resets the download service and calls getUserInfo.
     */
    private void toGetUseToken() {

        JsonObject param = BasicBean.newInstance(this);
        param.addProperty("companyId", Setting.getInstance(this).getCompanyId());
        if(Setting.getInstance(mCtx).getUserId()!=-1){
            param.addProperty("userId",Setting.getInstance(mCtx).getUserId());
        }
        mNetManager.getApiDataFirstNet("company/getUserToken", param)
                .subscribe(new BaseSubscriber<Response<String>>() {


                    @Override
                    protected void onHandleSuccess(Response<String> t) {
                        YunduoApiResult<String> result = JsonUtil.json2Bean(t.body(), new TypeToken<YunduoApiResult<String>>() {
                        });

                        if (result.getFlag() == 0) {

                            noticeError("注册成功");
                            // The token is saved before getUserInfo runs, because that request
                            // reads its token from Setting.
                            Setting.getInstance(mCtx).setToken((String) result.getData());
                            YunduoSubimtStudyProgresdService.startSubimtStudyService(RegisterAccountActivity.this);
                            YunduoDownloadService.reset();
                            getUserInfo();
                        } else {

                            noticeError(result.getMsg());
                        }


                    }

                    @Override
                    protected void onHandleError(Throwable e) {

                        noticeError("网络错误");
                        if (progressDialog.isShowing())
                            progressDialog.dismiss();
                    }

                    @Override
                    protected void onHandleComplete() {
                        if (progressDialog.isShowing())
                            progressDialog.dismiss();
                    }
                });
    }

    /**
     * Tracks a "register" analytics event carrying the given status and method.
     */
    private void upLoadRegisterThing(String tag, String status, String method) {
        Map<String, Object> temp = new HashMap<>();
        temp.put("status", status);//状态
        temp.put("method", method);//注册方式
        AnalysysAgent.track(this, "register", temp);
        AnalysysAgent.setUploadNetworkType(255);//设置在任何网络上传数据

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.toolbar_back)
    void back() {
        // btnName is set before tracking because upLoadRegisterClickThing reads the field, not a
        // parameter.
        btnName = "去登录";
        upLoadRegisterClickThing();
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
        vercodetype = "regist";
        // Adapts the layout shared with the base activity for registration: shows the password
        // field and hides the chooser, the register link and the forgot-password text.
        mTitle.setText("欢迎注册");
        mChoose.setVisibility(View.GONE);
        mPasswordLayout.setVisibility(View.VISIBLE);
        mEnterBtn.setText("注册");
        mRegister.setVisibility(View.GONE);
        mBackBtn.setVisibility(View.VISIBLE);
        mForgotPasswordText.setVisibility(View.GONE);
        // The dialog must exist before any click, since registerClick and every callback use it.
        progressDialog = new ProgressDialog(this);
        // Registering here lets the two finish events close this screen; onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    /**
     * Delivered on a background thread. It fires when getUserInfo posts RegisterLoginEvent after
     * storing the user.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventRegisterLoginEvent(RegisterLoginEvent event) {
        RegisterAccountActivity.this.finish();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLoginOrRegisterFinishEvent(LoginOrRegisterFinishEvent event) {
        RegisterAccountActivity.this.finish();

    }

    /**
     * Tracks a "clickbtn" event for the register page with the current btnName, so callers must
     * set that field first.
     */
    private void upLoadRegisterClickThing() {
        Map<String, Object> temp = new HashMap<>();
        temp.put("page_name", "注册页面");//页面名称
        temp.put("btn_name", btnName);//按钮名称
        AnalysysAgent.track(this, "clickbtn", temp);
        AnalysysAgent.setUploadNetworkType(255);//设置在任何网络上传数据

    }
}
