/*
 * Drives the login screen, where two tabs switch the shared fields between SMS-code login and
 * password login. The login button checks the input, posts user/login, stores the returned
 * identity in Setting, then fetches the school info and calls initconfig. On creation the activity
 * selects the password tab, builds the progress dialog, registers with EventBus and requests a
 * user token. It then routes any ad URL in the launching intent to an in-app screen, a web view or
 * an external viewer. Each button handler first records an analytics click named by btnName, and
 * either finish event closes the screen.
 */
package com.dravadex.yunduoketang.view.activity.login;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.analysys.AnalysysAgent;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.net.UrlList;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.LoginResponse;
import com.dravadex.yunduoketang.net.response.YunduoApiResult;
import com.dravadex.yunduoketang.net.response.bean.LoginBean;
import com.dravadex.yunduoketang.net.response.bean.SchoolinfoBean;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.service.YunduoDownloadService;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.PhoneUtils;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.util.StringUtils;
import com.dravadex.yunduoketang.view.activity.NewHuiActivity;
import com.dravadex.yunduoketang.view.activity.NewsDetail2Activity;
import com.dravadex.yunduoketang.view.activity.NewsDetailActivity;
import com.dravadex.yunduoketang.view.activity.YunduoBrowerActivity;
import com.dravadex.yunduoketang.view.activity.ZhikuDetailActivity;
import com.dravadex.yunduoketang.view.activity.dmt.DMTHomeController;
import com.dravadex.yunduoketang.view.dialog.ProgressDialog;
import com.dravadex.yunduoketang.view.event.LoginOrRegisterFinishEvent;
import com.dravadex.yunduoketang.view.event.RegisterLoginEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能描述: 登陆页
 */

public class LoginActivity extends ControlActivity {
    /*标签*/
    private final String TAG = getClass().getSimpleName();

    /**
     * Progress dialog used by all three requests. onCreate creates it only after choose2 has run,
     * so anything that runs before that point must not use it.
     */
    private ProgressDialog mDialog;
    /**
     * Label of the last pressed button. Each click handler sets it just before calling
     * upLoadLoginClickThing, which sends it as btn_name.
     */
    String btnName = null;

    /**
     * Switches to SMS-code login: it hides the password row, shows the code row, marks the first
     * tab as active and gives the account field a phone keypad.
     */
    @OnClick(R.id.choose1)
    void choose1() {
        btnName = "验证码登录";
        upLoadLoginClickThing();

        hideKeyboard(mNumEdit);
        hideKeyboard(mPasswordEdit);
        // loginClick, register, forgetPassword and onBackPressed all read this flag to decide
        // which second field applies.
        isLoginWithPwd = false;
        mPasswordLayout.setVisibility(View.GONE);
        mValidateLayout.setVisibility(View.VISIBLE);
        mChoose1title.setTextColor(CommonUtil.getColor(R.color.new_color_theme));
        mChoose1line.setVisibility(View.VISIBLE);
        // Opaque ARGB colour literal for the title of the tab that is not selected.
        mChoose2title.setTextColor(0xFF3C3C3C);
        mChoose2line.setVisibility(View.INVISIBLE);
        mNumEdit.setHint("请输入您的手机号");
        mNumEdit.setInputType(InputType.TYPE_CLASS_PHONE);

    }

    /**
     * The password-login counterpart of choose1. onCreate calls it, so password login is the
     * default tab.
     */
    @OnClick(R.id.choose2)
    void choose2() {
        btnName = "密码登录";
        upLoadLoginClickThing();
        hideKeyboard(mNumEdit);
        hideKeyboard(mValidateEdit);
        isLoginWithPwd = true;
        mPasswordLayout.setVisibility(View.VISIBLE);
        mValidateLayout.setVisibility(View.GONE);
        mChoose2title.setTextColor(CommonUtil.getColor(R.color.new_color_theme));
        mChoose2line.setVisibility(View.VISIBLE);
        mChoose1title.setTextColor(0xFF3C3C3C);
        mChoose1line.setVisibility(View.INVISIBLE);
        mNumEdit.setHint("请输入您的账号");
        // Plain text input, so any account text can be typed. Only the code tab runs the
        // PhoneUtils.isPhone check in loginClick.
        mNumEdit.setInputType(InputType.TYPE_CLASS_TEXT);

    }

    /**
     * Hides the keyboard of the visible fields, then opens RegisterAccountActivity. This screen is
     * not finished here, so it stays until one of the two EventBus finish events arrives.
     */
    @OnClick(R.id.toolbar_register)
    void register() {
        btnName = "去注册";
        upLoadLoginClickThing();
        hideKeyboard(mNumEdit);
        if (isLoginWithPwd) {
            hideKeyboard(mPasswordEdit);
        } else {
            hideKeyboard(mValidateEdit);
        }
        Intent intent = new Intent(this, RegisterAccountActivity.class);
        startActivity(intent);
    }


    /**
     * Checks run in this order: account not empty, phone format (code tab only), second field not
     * empty, then (code tab only) a code has been received and matches mCode. The first failure
     * shows a message and returns before any request is sent.
     */
    @OnClick(R.id.login_enter_btn)
    void loginClick() {
        btnName = "登录";
        upLoadLoginClickThing();
        hideKeyboard(mNumEdit);
        if (isLoginWithPwd) {
            hideKeyboard(mPasswordEdit);
        } else {
            hideKeyboard(mValidateEdit);
        }
        String userName = StringUtils.getEditTextText(mNumEdit);
        // Holds either the password or the typed SMS code, depending on the tab. The request sends
        // it as password or as smsCode.
        String password = "";

        if (isLoginWithPwd) {
            password = StringUtils.getEditTextText(mPasswordEdit);
        } else {
            password = StringUtils.getEditTextText(mValidateEdit);
        }

        if (CheckUtil.isEmpty(userName)) {
            // The field hint doubles as the error text, so the message matches the prompt of the
            // current tab.
            noticeError(mNumEdit.getHint().toString());
            return;
        }

        if (!isLoginWithPwd) {
            if (!PhoneUtils.isPhone(StringUtils.getEditTextText(mNumEdit))) {
                noticeError(StringUtils.getStringByKey(this, R.string.please_enter_valid_phoneNumber));
                return;
            }
        }

        if (CheckUtil.isEmpty(password)) {
            if (isLoginWithPwd) {
                noticeError("请输入密码");
            } else {
                noticeError("请输入验证码");
            }
            return;
        }

        //验证码
        if (!isLoginWithPwd) {
            // This class only reads mCode. When it is empty no code has been received yet, so the
            // typed value is rejected before any comparison.
            if (TextUtils.isEmpty(mCode)) {
                noticeError("请获取验证码");
                return;
            }
            // Exact string equality with mCode. For example, a stored 4821 accepts a typed 4821,
            // while a typed 4822 shows code_error.
            if (!StringUtils.getEditTextText(mValidateEdit).equals(mCode)) {
                noticeError(StringUtils.getStringByKey(this, R.string.code_error));
                return;
            }
        }

        // mDialog is null only before onCreate assigns it, and in that case this check skips
        // show().
        if (CheckUtil.isNotEmpty(mDialog)) {
            mDialog.show();
        }
        // Base fields come from BasicBean, and the token is the one toGetUseToken saved in
        // Setting. mobile carries the typed account in both modes.
        JsonObject params = BasicBean.newInstance(this);
        params.addProperty("token", Setting.getInstance(this).getToken());
        params.addProperty("mobile", userName);
        if (!isLoginWithPwd) {
            params.addProperty("smsCode", password);
            // uuid is sent only together with smsCode and is never sent in password mode.
            params.addProperty("uuid", mUuid);
        } else {
            params.addProperty("password", password);
        }
        // NO_CACHE makes OkGo go to the network, so a cached login reply is not reused.
        mNetManager.getApiData("user/login", params, CacheMode.NO_CACHE).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                LoginResponse response = (LoginResponse) JsonUtil.json2Bean(stringResponse.body(),
                        new TypeToken<LoginResponse>() {
                        });
                // A flag of 0 counts as success. Any other flag only shows the server's msg and
                // stores nothing.
                if (response.getFlag() == 0) {
                    LoginBean bean = response.getData();
                    Setting setting = Setting.getInstance(LoginActivity.this);
                    // Identity is written to Setting before toGetUseSchoolInfo runs, because that
                    // call reads getUserId to decide whether to send userId.
                    setting.setPhoneNum(mNumEdit.getText().toString());
                    setting.setUserId(bean.getUserId());
                    // The student id is narrowed with intValue because setStuId takes an int.
                    setting.setStuId(bean.getStuId().intValue());
                    setting.setVipFlag(bean.getVipFlag());
                    // Ties the analytics identity to the user id, turned into its decimal string.
                    AnalysysAgent.alias(LoginActivity.this, bean.getUserId() + "");
                    String sign = response.getSign();
                    // A missing or empty sign leaves any previously stored sign in place.
                    if (CheckUtil.isNotEmpty(sign)) {
                        setting.setSign(sign);
                    }
                    // In this class only a successful login is reported through upLoadLoginThing.
                    upLoadLoginThing("登陆成功", "手机号", true);
                    // Chains the school-info request. That method shows the dialog again if it is
                    // not already showing.
                    toGetUseSchoolInfo();
                } else {
                    noticeError(response.getMsg());
                }
            }

            @Override
            protected void onHandleError(Throwable throwable) {
                noticeError("网络错误");
                if (mDialog.isShowing())
                    mDialog.dismiss();
            }

            @Override
            protected void onHandleComplete() {
                if (mDialog.isShowing())
                    mDialog.dismiss();
            }
        });
    }

    /**
     * Same keyboard handling as register, then opens ForgotPassWordActivity while this screen
     * stays open.
     */
    @OnClick(R.id.login_forgot_password_text)
    void forgetPassword() {

        btnName = "找回密码";
        upLoadLoginClickThing();

        hideKeyboard(mNumEdit);
        if (isLoginWithPwd) {
            hideKeyboard(mPasswordEdit);
        } else {
            hideKeyboard(mValidateEdit);
        }
        Intent intent = new Intent(this, ForgotPassWordActivity.class);
        startActivity(intent);
    }

    /**
     * 上传登录结果统计
     * param loginMethod
     * param loginType
     * param isSuccess
     */
    private void upLoadLoginThing(String loginMethod, String loginType, Boolean isSuccess) {
        Map<String, Object> actionParams = new HashMap<>();
        actionParams.put("method", loginMethod);//字符串
        actionParams.put("is_success", isSuccess);
        AnalysysAgent.track(this, "login", actionParams);
        AnalysysAgent.setUploadNetworkType(255);
    }

    /**
     * Exit needs two presses. A press more than 2500 ms after the previous hint only shows a hint
     * and records the time. A press within 2500 ms stops all video downloads and closes the
     * activity.
     */
    @Override
    public void onBackPressed() {
        hideKeyboard(mNumEdit);
        if (isLoginWithPwd) {
            hideKeyboard(mPasswordEdit);
        } else {
            hideKeyboard(mValidateEdit);
        }
        // Example: backtime starts at 0, so the first press always shows the hint. A second press
        // 1000 ms later exits, while one 3000 ms later shows the hint again.
        if (System.currentTimeMillis() - backtime > 2500) {
            noticeError("再按一次退出" + getString(R.string.app_name));
            backtime = System.currentTimeMillis();
        } else {
            YunduoDownloadService.getInstance().stopAllDownLoadVideo();
            super.onBackPressed();
            finish();
        }
    }

    /**
     * Epoch milliseconds of the last exit hint; 0 until the first hint is shown.
     */
    private long backtime = 0;

    /**
     * Fetches the school of the logged-in user, stores its schoolId and then calls initconfig. In
     * this class it is reached only from a successful login, so Setting already holds the user id.
     */
    private void toGetUseSchoolInfo() {
        if (CheckUtil.isNotEmpty(mDialog) && !mDialog.isShowing()) {
            mDialog.show();
        }

        JsonObject params = BasicBean.newInstance(this);

        params.addProperty("token", Setting.getInstance(this).getToken());
        // userId is added only when it is positive, so a stored id of 0 leaves the field out of
        // the request.
        if (Setting.getInstance(mCtx).getUserId() > 0) {
            params.addProperty("userId", Setting.getInstance(mCtx).getUserId());
        }


        mNetManager.getApiDataFirstNet("user/schoolInfo", params).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                YunduoApiResult<SchoolinfoBean> response = (YunduoApiResult) JsonUtil.json2Bean(stringResponse.body(),
                        new TypeToken<YunduoApiResult<SchoolinfoBean>>() {
                        });
                if (response.getFlag() == 0) {
                    SchoolinfoBean bean = response.getData();
                    Setting.getInstance(mCtx).setSchoolId(bean.getSchoolId());
                    // The dialog is closed before initconfig, so the next step does not start
                    // under the spinner.
                    if (mDialog.isShowing())
                        mDialog.dismiss();

                    initconfig();
                } else {
                    // On a non-zero flag schoolId is not stored and initconfig is not called.
                    noticeError(response.getMsg());
                }
            }

            @Override
            protected void onHandleError(Throwable throwable) {
                noticeError("网络错误");
                if (mDialog.isShowing())
                    mDialog.dismiss();
            }

            @Override
            protected void onHandleComplete() {
                if (mDialog.isShowing())
                    mDialog.dismiss();
            }
        });
    }

    /**
     * Requests a user token for the stored companyId, adding userId when it is positive, and saves
     * it in Setting. loginClick and toGetUseSchoolInfo later send that token as their token
     * parameter.
     */
    private void toGetUseToken() {
        // Reached only from onCreate after mDialog is built, which is why there is no null check
        // here.
        mDialog.show();
        JsonObject params = BasicBean.newInstance(this);
        params.addProperty("companyId", Setting.getInstance(this).getCompanyId());
        if (Setting.getInstance(mCtx).getUserId() > 0) {
            params.addProperty("userId", Setting.getInstance(mCtx).getUserId());
        }
        mNetManager.getApiDataFirstNet("company/getUserToken", params).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                YunduoApiResult<String> response = (YunduoApiResult) JsonUtil.json2Bean(stringResponse.body(),
                        new TypeToken<YunduoApiResult<String>>() {
                        });
                // On failure the old token is kept and msg is shown. The dialog is dismissed in
                // both cases.
                if (response.getFlag() == 0) {
                    Setting.getInstance(mCtx).setToken(response.getData());
                } else {
                    noticeError(response.getMsg());
                }

                if (mDialog.isShowing())
                    mDialog.dismiss();
            }

            @Override
            protected void onHandleError(Throwable throwable) {
                noticeError("网络错误");
                if (mDialog.isShowing())
                    mDialog.dismiss();
            }

            @Override
            protected void onHandleComplete() {
                if (mDialog.isShowing())
                    mDialog.dismiss();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before mDialog exists. It also sends a click event labelled 密码登录 on every launch.
        choose2();
        mDialog = new ProgressDialog(this);
        // Registration here pairs with the unregister in onDestroy, so the two finish events can
        // close this screen for as long as it exists.
        EventBus.getDefault().register(this);

        //获取token
        toGetUseToken();

        // adsurl is the target and adstype chooses how to handle it: 0 routes inside the app, 1
        // opens an external viewer, and any other value does nothing.
        Intent intent = getIntent();
        String adsUrl = intent.getStringExtra("adsurl");
        if (adsUrl != null && adsUrl.length() > 0) {
            int adsType = intent.getIntExtra("adstype", 0);
            //内链
            if (adsType == 0) {
                String splQrCodeUrl = UrlList.ROOT_URL;
                // Drops 12 characters from the front and 8 from the end of ROOT_URL. The remaining
                // prefix is what the detail paths below are matched against.
                splQrCodeUrl = splQrCodeUrl.substring(12, splQrCodeUrl.length()-8);
                boolean isSucc = false;
                // The branches are tried top to bottom and the first match wins: dmt, then 会员,
                // then the five path patterns.
                if(adsUrl.contains("dmt")){
                    Intent intentDmt = new Intent(mCtx, DMTHomeController.class);
                    startActivity(intentDmt);
                    isSucc=true;
                }else if(adsUrl.contains("会员")){
                    Intent intentDmt = new Intent(mCtx, NewHuiActivity.class);
                    startActivity(intentDmt);
                    isSucc=true;
                    //课程详情
                }else if (adsUrl.contains(splQrCodeUrl+"/sysConfigItem/selectDetail/")) {
                    // The id is the text after the last slash. For example, .../selectDetail/57
                    // gives 57, while a tail such as abc fails to parse and leaves 0.
                    long splsIds = 0;
                    int subLd = adsUrl.lastIndexOf("/");
                    try {
                        // parseInt returns an int, which is widened to the long id passed to
                        // startCourseDetailActivity2.
                        splsIds = Integer.parseInt(adsUrl.substring(subLd + 1, adsUrl.length()));
                    } catch (Exception e) {

                    }

                    // An id of 0 or less leaves isSucc false, so the URL opens in the web view
                    // instead.
                    if (splsIds > 0) {
                        ModeController.startCourseDetailActivity2(mCtx, 0, splsIds);
                        isSucc = true;
                    }
                    //类包详情
                } else if (adsUrl.contains(splQrCodeUrl+"/classPackage/classPackageDetail/")) {
                    int splsIds = 0;
                    int subLd = adsUrl.lastIndexOf("/");
                    try {
                        splsIds = Integer.parseInt(adsUrl.substring(subLd + 1, adsUrl.length()));
                    } catch (Exception e) {

                    }

                    if (splsIds > 0) {
                        ModeController.startCoursePackageActivity(mCtx, splsIds);
                        isSucc = true;
                    }
                    //行业动态
                } else if (adsUrl.contains(splQrCodeUrl+"/sysNews/findNewsById/")) {
                    int newsId = 0;
                    int subLd = adsUrl.lastIndexOf("/");
                    try {
                        newsId = Integer.parseInt(adsUrl.substring(subLd + 1, adsUrl.length()));
                    } catch (Exception e) {

                    }

                    if (newsId > 0) {
                        Intent nextIntent = new Intent(mCtx, NewsDetailActivity.class);
                        nextIntent.putExtra("newsId", newsId);
                        nextIntent.putExtra("title", "行业动态");
                        startActivity(nextIntent);
                        isSucc = true;
                    }
                    //行业报告
                } else if (adsUrl.contains(splQrCodeUrl+"/sysNews/findReportById/")) {
                    int newsId = 0;
                    int subLd = adsUrl.lastIndexOf("/");
                    try {
                        newsId = Integer.parseInt(adsUrl.substring(subLd + 1, adsUrl.length()));
                    } catch (Exception e) {

                    }

                    if (newsId > 0) {
                        Intent nextIntent = new Intent(mCtx, NewsDetail2Activity.class);
                        nextIntent.putExtra("newsId", newsId);
                        nextIntent.putExtra("title", "行业报告");
                        startActivity(nextIntent);
                        isSucc = true;
                    }
                    //知库详情
                } else if (adsUrl.contains(splQrCodeUrl+"/wapzhikudetails.html?id=")) {
                    int zhikuId = 0;
                    // This id is read after the last '=' rather than the last slash. For example,
                    // ...?id=12 gives 12, while any text after the number makes parsing fail and
                    // leaves 0.
                    int subLd = adsUrl.lastIndexOf("=");
                    try {
                        zhikuId = Integer.parseInt(adsUrl.substring(subLd + 1, adsUrl.length()));
                    } catch (Exception e) {

                    }

                    if (zhikuId > 0) {
                        Intent nextIntent = new Intent(mCtx, ZhikuDetailActivity.class);
                        nextIntent.putExtra("id", zhikuId);
                        startActivity(nextIntent);
                        isSucc = true;
                    }
                }

                // Any URL that no branch matched, or that matched but had an id of 0 or less,
                // opens in YunduoBrowerActivity with the title bar hidden.
                if (!isSucc) {
                    Intent nextIntent = new Intent(mCtx, YunduoBrowerActivity.class);
                    nextIntent.putExtra("web_load_url", adsUrl);
                    nextIntent.putExtra("is_show_title", false);
                    startActivity(nextIntent);
                }
            }
            //反链
            if (adsType == 1) {
                // Type 1 passes the raw URL to the system as ACTION_VIEW, and Android picks the
                // app that handles it.
                Intent intent1 = new Intent();
                intent1.setAction(Intent.ACTION_VIEW);    //Action 是 system中已有的动作
                Uri content_url = Uri.parse(adsUrl);
                intent1.setData(content_url);
                startActivity(intent1);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The isRegistered guard skips unregister when this object is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Both events simply finish this screen on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLoginOrRegisterFinishEvent(LoginOrRegisterFinishEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRegisterLoginEvent(RegisterLoginEvent event) {
        finish();
    }

    /**
     * 上传登录页面统计
     */
    private void upLoadLoginClickThing() {
        // Each press is tracked as clickbtn with this page name and the current btnName. Callers
        // must set btnName first, or the previous label is sent.
        Map<String, Object> pressParams = new HashMap<>();

        pressParams.put("page_name", "登录页面");//字符串
        pressParams.put("btn_name", btnName);
        AnalysysAgent.track(this, "clickbtn", pressParams);
        AnalysysAgent.setUploadNetworkType(255);
    }
}
