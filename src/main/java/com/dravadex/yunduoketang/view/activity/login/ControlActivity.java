/*
 * Runs a phone-number login screen and the start-up sequence that loads school configuration
 * before opening MainActivity. Click and text-change handlers toggle password visibility, show or
 * hide the clear and eye icons, open the agreement pages and request an SMS code. The SMS request
 * starts a 60-second countdown driven by handler, refreshRunnable and second. initconfig shows
 * cDialog, builds mExamDialog and starts a chain of requests: searchCompany (private builds only),
 * searchSchool, getIndexPage, getUserToken, getQuerySysConfigService, getTikuConfig, getFootNew,
 * goToMainActivity. Each step stores its result in Setting or the DaoSession before calling the
 * next step. A failure dismisses cDialog and then either shows mExamDialog or clears the school
 * and returns to LoginSchoolActivity, depending on Common.IS_PRIVATE.
 */
package com.dravadex.yunduoketang.view.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.analysys.AnalysysAgent;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.Common;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.data.DeviceInfoManager;
import com.dravadex.yunduoketang.database.bean.SysConfigService;
import com.dravadex.yunduoketang.database.bean.TemplateStyle;
import com.dravadex.yunduoketang.database.bean.TikuTopicConfig;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.LoadResponse;
import com.dravadex.yunduoketang.net.response.MechanismResponse;
import com.dravadex.yunduoketang.net.response.YunduoApiResult;
import com.dravadex.yunduoketang.net.response.bean.LoadBean;
import com.dravadex.yunduoketang.net.response.bean.NewUserInfoBean;
import com.dravadex.yunduoketang.net.response.bean.SmsCodeResponse;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.service.SubjectService;
import com.dravadex.yunduoketang.service.YunduoSocketService;
import com.dravadex.yunduoketang.service.YunduoSubimtStudyProgresdService;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.PhoneUtils;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.util.SqlUtil;
import com.dravadex.yunduoketang.util.StringUtils;
import com.dravadex.yunduoketang.util.WeakReferenceHandler;
import com.dravadex.yunduoketang.view.activity.BaseActivity;
import com.dravadex.yunduoketang.view.activity.LoginSchoolActivity;
import com.dravadex.yunduoketang.view.activity.MainActivity;
import com.dravadex.yunduoketang.view.activity.WebActivity;
import com.dravadex.yunduoketang.view.dialog.ExamDialog;
import com.dravadex.yunduoketang.view.dialog.ProgressDialog;
import com.dravadex.yunduoketang.view.event.LoginOrRegisterFinishEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Views are bound by ButterKnife and mDaoSession and mNetManager are injected in onCreate, so no
 * handler below may run before onCreate has finished.
 */
public class ControlActivity extends BaseActivity {

    /**
     * Created only in goToMainActivity's completion callback and cancelled in onDestroy, so a
     * destroyed screen cannot go on to open MainActivity.
     */
    private CountDownTimer countDownTimer;
    @BindView(R.id.login_num_edit)
    EditText mNumEdit;
    @BindView(R.id.login_password_edit)
    EditText mPasswordEdit;
    @BindView(R.id.login_confirm_edit)
    EditText mConfirmEdit;
    @BindView(R.id.login_validate_edit)
    EditText mValidateEdit;
    @BindView(R.id.login_validate_get)
    TextView mValidateGet;
    @BindView(R.id.login_confirm_visible)
    ImageView mConfirmVisibleBtn;
    @BindView(R.id.login_password_visible)
    ImageView mPasswordVisibleBtn;

    @BindView(R.id.login_confirm_layout)
    FrameLayout mConfirmLayout;
    @BindView(R.id.login_num_layout)
    FrameLayout mNumLayout;
    @BindView(R.id.login_password_layout)
    FrameLayout mPasswordLayout;
    @BindView(R.id.login_validate_layout)
    FrameLayout mValidateLayout;

    /**
     * Injected through the application component in onCreate and null until then; every step of
     * the loading chain replaces tables through it.
     */
    @Inject
    DaoSession mDaoSession;

    /**
     * Visibility state of the two password fields; false means the text is masked, which matches
     * the initial transformation of the fields.
     */
    boolean mPasswordVisibleBtnMing = false;
    boolean mConfirmVisibleBtnMing = false;
    @BindView(R.id.login_num_clear)
    ImageView mNumClear;

    @BindView(R.id.toolbar_back)
    TextView mBackBtn;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.title2)
    TextView mTitle2;
    @BindView(R.id.login_enter_btn)
    Button mEnterBtn;
    @BindView(R.id.choose1_title)
    TextView mChoose1title;

    @BindView(R.id.choose1_line)
    View mChoose1line;

    @BindView(R.id.choose2_title)
    TextView mChoose2title;
    @BindView(R.id.choose2_line)
    View mChoose2line;
    @BindView(R.id.choose)
    LinearLayout mChoose;
    @BindView(R.id.toolbar_register)
    TextView mRegister;
    @BindView(R.id.login_forgot_password_text)
    TextView mForgotPasswordText;

    /**
     * Public login-type constants; loginType starts at LOGIN_TYPE_NORMAL and nothing in this class
     * changes it.
     */
    public static final int LOGIN_TYPE_NORMAL = 0;
    public static final int LOGIN_TYPE_NOLOGIN_OUTNUMBER = 1001;
    public static final int LOGIN_TYPE_NOLOGIN_EXAMRESULT = 1000;
    public static final String KEY_LOGIN_TYPE = "key_login_type";
    public int loginType = LOGIN_TYPE_NORMAL;
    boolean isLoginWithPwd = false;
    @BindView(R.id.upspace)
    View upspace;

    @BindView(R.id.login_xieyi_layout)
    LinearLayout xieyilayout;

    /**
     * Label sent as btn_name by upLoadLoginClickThing, so each click handler must set it before
     * calling that method.
     */
    String btnName = null;

    /**
     * 网络框架相关
     */
    @Inject
    NetManager mNetManager;
    /**
     * Filled from a successful sendSms response and overwritten on every later success; both stay
     * empty strings until a code has been sent.
     */
    String mCode = "";
    String mUuid = "";

    /**
     * A tap on the root view hides the keyboard for each of the four input fields, whichever one
     * has focus.
     */
    @OnClick(R.id.root_view)
    void rootclick() {
        hideKeyboard(mNumEdit);
        hideKeyboard(mPasswordEdit);
        hideKeyboard(mConfirmEdit);
        hideKeyboard(mValidateEdit);
    }

    /**
     * Records the click with its label, then opens WebActivity with the "url" extra set to "2";
     * lookxieyi2 below does the same with "1".
     */
    @OnClick({R.id.login_xieyi_layout})
    void lookxieyi() {
        btnName = "用户协议";
        upLoadLoginClickThing();
        Intent intent = new Intent(ControlActivity.this, WebActivity.class);
        intent.putExtra("url", "2");
        startActivity(intent);
    }

    @OnClick({R.id.login_xieyi_layout1})
    void lookxieyi2() {

        btnName = "隐私协议";
        upLoadLoginClickThing();
        Intent intent = new Intent(ControlActivity.this, WebActivity.class);
        intent.putExtra("url", "1");
        startActivity(intent);
    }

    /**
     * The empty check runs before the format check, so each case gets its own message. The button
     * is disabled and the countdown starts at once, without waiting for the server, so repeated
     * taps cannot start a second countdown.
     */
    @OnClick({R.id.login_validate_get})
    void getVerification() {
        if (CheckUtil.isEmpty(StringUtils.getEditTextText(mNumEdit))) {
            noticeError("请输入手机号");
            return;
        }
        if (PhoneUtils.isPhone(StringUtils.getEditTextText(mNumEdit))) {
            mValidateGet.setEnabled(false);
            sendVerification();
            refreshVerification();
        } else {
            noticeError("请输入合法手机号");
        }
    }

    /**
     * 发送验证码
     */
    void sendVerification() {
        // The request carries the stored token, the raw phone text and vercodetype, which is
        // "login" unless something changes it.
        JsonObject body = BasicBean.newInstance(this);
        body.addProperty("token", Setting.getInstance(this).getToken());
        body.addProperty("mobile", mNumEdit.getText().toString());
        body.addProperty("type", vercodetype);
        mNetManager.getApiData("user/sendSms", body, CacheMode.NO_CACHE).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                SmsCodeResponse response = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<SmsCodeResponse>() {
                });
                // Flag 0 means the code was sent; the returned code and uuid are kept in mCode and
                // mUuid.
                if (0 == response.getFlag()) {
                    mCode = response.getData().getSmsCode();
                    mUuid = response.getData().getUuid();
                } else {
                    // On failure the countdown is stopped and the button re-enabled, so the user
                    // can try again without waiting out the 60 seconds.
                    initValidate();
                    noticeError(response.getMsg());
                }
            }
        });
    }

    /**
     * Cancels the pending tick, restores the label, re-enables the button and resets second to 60,
     * giving the same end state as a countdown that has run out.
     */
    void initValidate() {
        handler.removeCallbacks(refreshRunnable);
        mValidateGet.setText(R.string.get_verifyCode);
        mValidateGet.setEnabled(true);
        second = 60;
    }

    /**
     * Seconds left in the resend countdown; refreshVerification decrements it and resets it to 60.
     */
    int second = 60;
    String vercodetype = "login";

    /**
     * Shows the current value and then decrements it, rescheduling itself every 1000 ms. The first
     * call shows 60, the next 59, and so on down to 1. The 61st call sees 0, restores the button
     * and resets the value, so the countdown lasts about 60 seconds.
     */
    void refreshVerification() {
        if (second == 0) {
            mValidateGet.setText(R.string.get_verifyCode);
            mValidateGet.setEnabled(true);
            second = 60;
        } else {
            mValidateGet.setText(String.format(getString(R.string.resend_verifyCode), second--));
            handler.postDelayed(refreshRunnable, 1000);
        }
    }

    /**
     * Created with the activity, so it posts to the main thread's looper and refreshRunnable may
     * update views directly.
     */
    Handler handler = new Handler();
    Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            refreshVerification();
        }
    };

    /**
     * Removes any pending countdown tick and cancels the navigation timer, so neither touches
     * views or starts MainActivity after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(refreshRunnable);
        if (CheckUtil.isNotEmpty(countDownTimer)) {
            countDownTimer.cancel();
        }

    }

    /**
     * Created in initconfig; every success and error branch of the loading chain calls
     * cDialog.isShowing(), so initconfig must run before any of those requests.
     */
    private ProgressDialog cDialog;

    /**
     * 必要的首页加载初始化操作
     */
    public void initconfig() {
        // The progress dialog is shown before any request and is dismissed either by an error
        // branch or by the timer in goToMainActivity.
        cDialog = new ProgressDialog(ControlActivity.this);
        cDialog.show();
        // Starts the subject service with key_type "sync_UserRecord", then the study-progress
        // submit service, before the configuration requests begin.
        Intent intent = new Intent(ControlActivity.this, SubjectService.class);
        intent.putExtra("key_type", "sync_UserRecord");
        startService(intent);

        YunduoSubimtStudyProgresdService.startSubimtStudyService(this);
        // 将下载状态重置为暂停
        SqlUtil.changeDownLoadtoPause(mDaoSession);
        // Built here, before any request, because the private-build error branches show it through
        // setHintToDialog. It has a single button, cannot be cancelled and ignores background
        // taps, so the user must confirm.
        mExamDialog = new ExamDialog(mCtx).setGreenTitle("提示").setSingleButton();
        mExamDialog.setCancelable(false);
        mExamDialog.clearBgClick();
        // Private builds first resolve the company's domain, and searchCompany then continues with
        // searchSchool; other builds go straight to searchSchool.
        if (Common.IS_PRIVATE) {
            searchCompany();
        } else {
            searchSchool();
        }
    }

    /**
     * 设置dialog提示
     *
     * @param data
     */
    private void setHintToDialog(String data) {
        // Skips showing the dialog if the activity is already finishing. The single confirm button
        // dismisses the dialog and finishes this screen, so in a private build any failure ends
        // the screen.
        if (isFinishing()) {
            return;
        }

        mExamDialog.setContent(data).setButtonClick(new ExamDialog.ButtonClick() {
            @Override
            public void confirm(ExamDialog dialog) {
                dialog.dismiss();
                finish();
            }
        });
        mExamDialog.show();
    }

    /**
     * Cancels the dialog if it is showing and then drops the reference, so setHintToDialog cannot
     * be used again until mExamDialog is rebuilt.
     */
    private void hideHintToDialog() {
        if (isFinishing()) {
            return;
        }

        if (CheckUtil.isNotEmpty(mExamDialog) && mExamDialog.isShowing()) {
            mExamDialog.cancel();
        }
        mExamDialog = null;
    }

    /**
     * Used by non-private builds: shows the message, clears the stored school choice, reopens
     * LoginSchoolActivity and closes this screen.
     */
    private void errorAndBackPrePage(String message) {
        noticeError(message);
        Setting.getInstance(ControlActivity.this).clearLoginSchool();
        startActivity(new Intent(this, LoginSchoolActivity.class));
        finish();
    }

    /**
     * 查询所属机构或机构下的学校列表
     */
    void searchSchool() {
        // schoolSuffix is sent only when one is stored; otherwise the server works from the base
        // fields alone.
        JsonObject body = BasicBean.newInstance(this);
        String schoolSuffix = Setting.getInstance(this).getSchoolSuffix();
        if (CheckUtil.isNotEmpty(schoolSuffix)) {
            body.addProperty("schoolSuffix", schoolSuffix);
        }

        mNetManager.getApiData("company/getCurrtCompany", body, CacheMode.NO_CACHE).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                MechanismResponse mechanismResponse = JsonUtil.json2Bean(response.body(), new TypeToken<MechanismResponse>() {
                });
                // Flag 0 stores the company and schools, and getIndexPage then reads the company
                // id that modifyData has just saved.
                if (0 == mechanismResponse.getFlag()) {
                    modifyData(mechanismResponse);

                    getIndexPage();

                } else {
                    if (cDialog.isShowing()) {
                        cDialog.dismiss();
                    }

                    if (Common.IS_PRIVATE) {
                        setHintToDialog(mechanismResponse.getMsg());
                    } else {
                        errorAndBackPrePage(mechanismResponse.getMsg());
                    }
                }

            }

            protected void onHandleError(Throwable t) {
                if (cDialog.isShowing()) {
                    cDialog.dismiss();
                }
                if (Common.IS_PRIVATE) {
                    setHintToDialog(mCtx.getResources().getString(R.string.network_error));
                } else {
                    errorAndBackPrePage("数据错误");
                }
            }
        });
    }

    /**
     * 获取专属机构名称
     */
    void searchCompany() {
        // The private company id goes into a parameter map for getMethodApiData rather than a JSON
        // body. This method is reached from initconfig only when Common.IS_PRIVATE is set.
        Map<String, String> body = new HashMap<>();
        body.put("companyId", String.valueOf(Common.PRIVATE_COMPANY_ID));

        mNetManager.getMethodApiData("company/getCurrtCompanyById", body).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                MechanismResponse mechanismResponse = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<MechanismResponse>() {
                });

                if (0 == mechanismResponse.getFlag()) {
                    // The returned domain is saved as the school URL before searchSchool runs, so
                    // the following requests use it.
                    String schoolUrl = mechanismResponse.getData().getCompany().getDomain();
                    Setting.getInstance(getContext()).setSchoolUrl(schoolUrl);
                    searchSchool();
                } else {
                    if (cDialog.isShowing()) {
                        cDialog.dismiss();
                    }

                    if (Common.IS_PRIVATE) {
                        setHintToDialog(mechanismResponse.getMsg());
                    } else {
                        errorAndBackPrePage(mechanismResponse.getMsg());
                    }
                }
            }

            @Override
            protected void onHandleError(Throwable t) {
                if (cDialog.isShowing()) {
                    cDialog.dismiss();
                }
                // Unlike the other steps, a network error here always shows the hint dialog, since
                // only private builds reach this method.
                setHintToDialog(mCtx.getResources().getString(R.string.network_error));
            }
        });
    }

    /**
     * 保存机构信息
     *
     * @param mechanismResponse
     */
    private void modifyData(MechanismResponse mechanismResponse) {
        // The company id is saved first because getIndexPage and getUserToken read it from
        // Setting.
        Setting.getInstance(this).setCompanyId(mechanismResponse.getData().getCompany().getId());

        //  根据业务更新所属机构
        mDaoSession.getCompanyDao().deleteAll();
        mDaoSession.getCompanyDao().insert(mechanismResponse.getData().getCompany());

        // The school table is replaced wholesale; an empty school list from the server leaves the
        // table empty.
        mDaoSession.getSchoolDao().deleteAll();
        for (int i = 0; i < mechanismResponse.getData().getSchool().size(); i++) {
            mDaoSession.getSchoolDao().insert(mechanismResponse.getData().getSchool().get(i));
        }
    }

    /**
     * 获取首页信息
     */
    private void getIndexPage() {
        // The welcome request is built with the extended basic body plus the company id stored by
        // modifyData.
        JsonObject body = BasicBean.newInstanceIncludeMore(this);
        body.addProperty("companyId", Setting.getInstance(this).getCompanyId());

        mNetManager.getApiDataFirstNet("company/welcome", body).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> resultResponse) {
                LoadResponse loadResponse = JsonUtil.json2Bean(resultResponse.body(), LoadResponse.class);
                if (0 == loadResponse.getFlag()) {
                    // 保存升级信息
                    Setting.getInstance(mCtx).setUpdateDes(loadResponse.getData().getUpdateInfo().getDes());
                    Setting.getInstance(mCtx).setUpdateForce(loadResponse.getData().getUpdateInfo().getForceUpdate());
                    Setting.getInstance(mCtx).setUpdateUrl(loadResponse.getData().getUpdateInfo().getUrl());
                    Setting.getInstance(mCtx).setUpdateVersion(loadResponse.getData().getUpdateInfo().getVersion());
                    // The LoadBean is handed to weakReferenceHandler, so initDownLoadConfig runs
                    // later on the handler's thread. getUserToken is then called at once without
                    // waiting for that setup.
                    Message message = Message.obtain();
                    message.obj = loadResponse.getData();
                    weakReferenceHandler.sendMessage(message);
                    // 初始化BLVS相关
                    // 获取用户token
                    getUserToken();
                } else {
                    if (cDialog.isShowing()) {
                        cDialog.dismiss();
                    }

                    if (Common.IS_PRIVATE) {
                        setHintToDialog(loadResponse.getMsg());
                    } else {
                        errorAndBackPrePage(loadResponse.getMsg());
                    }
                }
            }

            @Override
            protected void onHandleError(Throwable t) {
                if (cDialog.isShowing()) {
                    cDialog.dismiss();
                }

                if (Common.IS_PRIVATE) {
                    setHintToDialog(mCtx.getResources().getString(R.string.network_error));
                } else {
                    errorAndBackPrePage("数据错误");
                }
            }
        });
    }


    /**
     * The only message sender is getIndexPage, whose message.obj is always a LoadBean;
     * handleMessage casts it without checking.
     */
    WeakReferenceHandler weakReferenceHandler = new WeakReferenceHandler(this) {
        @Override
        protected void handleMessage(Message message, Object reference) {
            initDownLoadConfig((LoadBean) message.obj);
        }
    };

    /**
     * Returns quietly when the bean or its video account is missing, leaving earlier stored keys
     * in place.
     */
    private void initDownLoadConfig(LoadBean mLoaderBean) {
        if (CheckUtil.isEmpty(mLoaderBean)) return;
        LoadBean.VideoAccount mVideoAccount = mLoaderBean.getVideoAccount();

        if (CheckUtil.isEmpty(mVideoAccount)) return;
        LoadBean.BLVSConfing blvs = mVideoAccount.getBlvs();
        if (CheckUtil.isNotEmpty(blvs)) {
            String sdkSecretKey = null;
            String sdkPramsKey = null;
            String sdkScretStr = null;
            // The private group is chosen whenever its secret key is non-empty, and all three
            // values then come from that group. For example, a private secret key with empty
            // private params gives empty params, even if the public params are set.
            if (CheckUtil.isNotEmpty(blvs.getPrivate_sdkSecretKey())) {
                sdkSecretKey = blvs.getPrivate_sdkSecretKey();
                sdkPramsKey = blvs.getPrivate_sdkPramsKey();
                sdkScretStr = blvs.getPrivate_sdkScretStr();

            } else {
                sdkSecretKey = blvs.getSdkSecretKey();
                sdkPramsKey = blvs.getSdkPramsKey();
                sdkScretStr = blvs.getSdkScretStr();
            }
            Setting.getInstance(mCtx).setBlvsSdkScretStr(sdkScretStr);
            Setting.getInstance(mCtx).setBlvsSecretKey(sdkSecretKey);
            Setting.getInstance(mCtx).setBlvsPramsKey(sdkPramsKey);

            // The live app id and secret are saved only when both are present; otherwise the
            // values stored earlier are kept.
            if (CheckUtil.isNotEmpty(blvs.getAppId()) && CheckUtil.isNotEmpty(blvs.getAppSecret())) {

                Setting.getInstance(mCtx).setBlvsLiveAppSecret(blvs.getAppSecret());
                Setting.getInstance(mCtx).setBlvsLiveAppId(blvs.getAppId());
            }
            // The SDK is initialised with the application context, so it does not hold a reference
            // to this activity.
            CommonUtil.initBlVSConfig(YunApplation.context, sdkSecretKey, sdkPramsKey, sdkScretStr, true);
        }

    }

    /**
     * 获取Token
     */
    private void getUserToken() {
        // userId -1 means no user is stored, so the field is left out of the request; sign is
        // added only when it is non-empty.
        JsonObject body = BasicBean.newInstance(this);
        body.addProperty("companyId", Setting.getInstance(this).getCompanyId());
        Setting setting = Setting.getInstance(mCtx);
        long userId = setting.getUserId();
        String sign = setting.getSign();

        if (userId != -1) {
            body.addProperty("userId", userId);
        }
        if (CheckUtil.isNotEmpty(sign)) {
            body.addProperty("sign", sign);
        }

        mNetManager.getApiDataFirstNet("company/getUserToken", body).subscribe(new BaseSubscriber<Response<String>>() {

            @Override
            protected void onHandleSuccess(Response<String> resultResponse) {
                YunduoApiResult yunduoApiResult = JsonUtil.json2Bean(resultResponse.body(), new TypeToken<YunduoApiResult<String>>() {
                });
                int message = yunduoApiResult.getFlag();
                // Flag 0 stores the token before getQuerySysConfigService runs, because that step
                // reads the token from Setting. The socket setup runs alongside it and does not
                // block the chain.
                if (message == 0) {
                    Setting.getInstance(mCtx).setToken((String) yunduoApiResult.getData());
                    getQuerySysConfigService();
                    getSocketConfig();
                } else if (message == -4 || message == -2) {
                    // 这两种状态不做处理
                } else {
                    if (cDialog.isShowing()) {
                        cDialog.dismiss();
                    }
                    if (Common.IS_PRIVATE) {
                        setHintToDialog(yunduoApiResult.getMsg());
                    } else {
                        errorAndBackPrePage(yunduoApiResult.getMsg());
                    }
                }
            }

            @Override
            protected void onHandleError(Throwable t) {
                if (cDialog.isShowing()) {
                    cDialog.dismiss();
                }

                if (Common.IS_PRIVATE) {
                    setHintToDialog(mCtx.getResources().getString(R.string.network_error));
                } else {
                    errorAndBackPrePage("数据错误");
                }
            }
        });
    }

    /**
     * Builds the socket URL from the response body and stored values. A stored userId of -1 (or
     * any value up to 0) becomes 0, giving "&userId=0". The device UUID is used for both yunId and
     * sessionid. Values are appended as-is, without URL encoding. Exceptions and request errors
     * are both ignored, so a socket failure never interrupts the loading chain.
     */
    private void getSocketConfig() {
        long companyId = Setting.getInstance(this).getCompanyId();
        mNetManager.getSocketConfig(companyId).subscribe(new BaseSubscriber<Response<String>>() {

            @Override
            protected void onHandleSuccess(Response<String> response) {
                try {
                    long userId = Setting.getInstance(mCtx).getUserId();
                    if (userId <= 0) {
                        userId = 0;
                    }
                    String uuid = DeviceInfoManager.getInstance(mCtx).getUUID();
                    String domain = Setting.getInstance(mCtx).getSchoolUrl();
                    StringBuffer socketUrl = new StringBuffer(response.body());
                    socketUrl.append("?yunId=" + uuid);
                    socketUrl.append("&additional=5");
                    socketUrl.append("&domain=" + domain);
                    socketUrl.append("&sessionid=" + uuid);
                    socketUrl.append("&platform=" + "app");
                    socketUrl.append("&companyId=" + Setting.getInstance(mCtx).getCompanyId());
                    // schoolId here is the value already in Setting; goToMainActivity overwrites
                    // it later from the user record.
                    socketUrl.append("&schoolId=" + Setting.getInstance(mCtx).getSchoolId());
                    socketUrl.append("&userId=" + userId);

                    YunduoSocketService.getInstance().startSocket(socketUrl.toString());

                } catch (Exception e) {

                }
            }

            @Override
            protected void onHandleError(Throwable t) {
            }
        });
    }

    /**
     * 获取产品系统配置信息
     */
    private void getQuerySysConfigService() {
        // The token sent here is the one getUserToken has just stored.
        JsonObject body = BasicBean.newInstance(this);
        body.addProperty("token", Setting.getInstance(this).getToken());

        mNetManager.getApiDataFirstNet("company/querySysConfigService", body).subscribe(new BaseSubscriber<Response<String>>() {

            @Override
            protected void onHandleSuccess(Response<String> response) {
                YunduoApiResult<SysConfigService> yunduoApiResult = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiResult<SysConfigService>>() {
                });
                // Flag 0 saves the configuration and continues with the question-bank
                // configuration; any other flag ends the chain through the usual failure handling.
                if (yunduoApiResult.getFlag() == 0) {
                    modifySysConfigServiceData(yunduoApiResult.getData());
                    getTikuConfig();
                } else {
                    if (cDialog.isShowing()) {
                        cDialog.dismiss();
                    }
                    if (Common.IS_PRIVATE) {
                        setHintToDialog(yunduoApiResult.getMsg());
                    } else {
                        errorAndBackPrePage(yunduoApiResult.getMsg());
                    }
                }

            }

            @Override
            protected void onHandleError(Throwable t) {
                if (cDialog.isShowing()) {
                    cDialog.dismiss();
                }

                if (Common.IS_PRIVATE) {
                    setHintToDialog(mCtx.getResources().getString(R.string.network_error));
                } else {
                    errorAndBackPrePage("数据错误");
                }
            }
        });
    }

    /**
     * 获取题库配置信息
     */
    private void getTikuConfig() {
        // Also sends the token saved by getUserToken.
        JsonObject body = BasicBean.newInstance(this);
        body.addProperty("token", Setting.getInstance(this).getToken());

        mNetManager.getApiDataFirstNet("tiku/getTikuConfig", body).subscribe(new BaseSubscriber<Response<String>>() {

            @Override
            protected void onHandleSuccess(Response<String> response) {
                YunduoApiResult<TikuTopicConfig> yunduoApiResult = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiResult<TikuTopicConfig>>() {
                });
                if (yunduoApiResult.getFlag() == 0) {
                    TikuTopicConfig tikuTopicConfig = yunduoApiResult.getData();
                    // The table is cleared first so that it holds exactly one configuration row
                    // after the insert.
                    mDaoSession.getTikuTopicConfigDao().deleteAll();
                    // A missing or non-positive topic count falls back to 15; for example, a
                    // server value of 0 is stored as 15.
                    if (CheckUtil.isEmpty(tikuTopicConfig.getGetTopicNum()) || tikuTopicConfig.getGetTopicNum() <= 0) {
                        tikuTopicConfig.setGetTopicNum(15);
                    }
                    mDaoSession.getTikuTopicConfigDao().insert(tikuTopicConfig);
                    getFootNew();
                } else {
                    if (cDialog.isShowing()) {
                        cDialog.dismiss();
                    }
                    if (Common.IS_PRIVATE) {
                        setHintToDialog(yunduoApiResult.getMsg());
                    } else {
                        errorAndBackPrePage(yunduoApiResult.getMsg());
                    }
                }

            }

            @Override
            protected void onHandleError(Throwable t) {
                if (cDialog.isShowing()) {
                    cDialog.dismiss();
                }

                if (Common.IS_PRIVATE) {
                    setHintToDialog(mCtx.getResources().getString(R.string.network_error));
                } else {
                    errorAndBackPrePage("数据错误");
                }
            }
        });
    }

    /**
     * A missing integral name defaults to "积分". When the config object itself is null, the
     * defaulting step is skipped and the table is still cleared first.
     */
    private void modifySysConfigServiceData(SysConfigService sysConfigService) {
        if (CheckUtil.isNotEmpty(sysConfigService) && CheckUtil.isEmpty(sysConfigService.getServiceIntegralName())) {
            sysConfigService.setServiceIntegralName("积分");
        }

        mDaoSession.getSysConfigServiceDao().deleteAll();
        mDaoSession.getSysConfigServiceDao().insertOrReplace(sysConfigService);
    }

    /**
     * 请求底部导航栏信息
     */
    private void getFootNew() {
        // Sends the token and the currently stored school id, and gets back the template style
        // with its navigator list.
        JsonObject body = BasicBean.newInstanceIncludeMore(this);
        long schoolId = Setting.getInstance(this).getSchoolId();
        body.addProperty("token", Setting.getInstance(this).getToken());
        body.addProperty("schoolId", schoolId);

        mNetManager.getApiDataFirstNet("company/loadMenuBar", body).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleError(Throwable t) {
                if (cDialog.isShowing()) {
                    cDialog.dismiss();
                }

                if (Common.IS_PRIVATE) {
                    setHintToDialog(mCtx.getResources().getString(R.string.network_error));
                } else {
                    errorAndBackPrePage("数据错误");
                }
            }

            @Override
            protected void onHandleSuccess(Response<String> response) {
                YunduoApiResult<TemplateStyle> yunduoApiResult = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiResult<TemplateStyle>>() {
                });
                if (yunduoApiResult.getFlag() == 0) {
                    // Data with an empty navigator list returns the user to LoginSchoolActivity,
                    // but unlike errorAndBackPrePage it does not clear the stored school. Null
                    // data shows the hint dialog in every build.
                    if (CheckUtil.isNotEmpty(yunduoApiResult.getData())) {
                        if (CheckUtil.isNotEmpty(yunduoApiResult.getData())) {
                            if (CheckUtil.isEmpty(yunduoApiResult.getData().getNavigators())) {
                                if (cDialog.isShowing()) {
                                    cDialog.dismiss();
                                }
                                noticeError("暂无相应数据:" + yunduoApiResult.getMsg());
                                startActivity(new Intent(mCtx, LoginSchoolActivity.class));
                                finish();
                                return;
                            }
                        }

                        // modifyMenuData must run before goToMainActivity, because the latter
                        // loads the first TemplateStyle row written here.
                        modifyMenuData(yunduoApiResult.getData());
                        goToMainActivity();
                    } else {
                        if (cDialog.isShowing()) {
                            cDialog.dismiss();
                        }

                        setHintToDialog("暂无相应数据:" + yunduoApiResult.getMsg());
                    }

                } else {
                    if (cDialog.isShowing()) {
                        cDialog.dismiss();
                    }
                    if (Common.IS_PRIVATE) {
                        setHintToDialog(yunduoApiResult.getMsg());
                    } else {
                        errorAndBackPrePage(yunduoApiResult.getMsg());
                    }
                }

            }
        });
    }

    /**
     * Fetches the current user. On flag 0 it adjusts the personal-center style in the single
     * stored TemplateStyle row and saves the user's school id and type.
     */
    protected void goToMainActivity() {
        JsonObject body = BasicBean.newInstance(this);
        body.addProperty("token", Setting.getInstance(this).getToken());
        body.addProperty("userId", Setting.getInstance(this).getUserId());

        mNetManager.getApiData("user/getCurrentUser", body).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> response) {

                YunduoApiResult<NewUserInfoBean> yunduoApiResult = JsonUtil.json2Bean(response.body(),
                        new TypeToken<YunduoApiResult<NewUserInfoBean>>() {
                        });
                if (yunduoApiResult.getFlag() == 0) {
                    NewUserInfoBean userInfoBean = yunduoApiResult.getData();

                    List<TemplateStyle> templateStyles = mDaoSession.getTemplateStyleDao().loadAll();
                    // Takes row 0 of the table that modifyMenuData has just filled; an empty table
                    // would throw here.
                    TemplateStyle templateStyle = templateStyles.get(0);

                    // 根据指定学校及学校类型判断默认个人中心的样式
                    if (userInfoBean.getSchoolId() == 125710) {
                        templateStyle.setPersonalCenterTemplateStyle(2);
                    } else if (userInfoBean.getSchoolType() == 1) {
                        templateStyle.setPersonalCenterTemplateStyle(1);
                    } else {
                        templateStyle.setPersonalCenterTemplateStyle(2);
                    }

                    Setting.getInstance(YunApplation.context).setSchoolId(userInfoBean.getSchoolId());

                    Setting.getInstance(YunApplation.context).setSchoolType(userInfoBean.getSchoolType());

                    // The style row is deleted and reinserted rather than updated, so the table
                    // keeps exactly one row.
                    mDaoSession.getTemplateStyleDao().deleteAll();
                    mDaoSession.getTemplateStyleDao().insertInTx(templateStyle);

                    if (yunduoApiResult.getExtra() != null) {
                        if (yunduoApiResult.getExtra().containsKey("role")) {
                            // Gson reads untyped JSON numbers into Double, so role is parsed as a
                            // double and truncated; a role of 3 arrives as 3.0 and becomes 3.
                            MainActivity.role = (int) Double.parseDouble(yunduoApiResult.getExtra().get("role").toString());

                        }
                        if (yunduoApiResult.getExtra().containsKey("privilege")) {
                            MainActivity.privilege = (List<Map<String, Object>>) yunduoApiResult.getExtra().get("privilege");
                        }
                    }
                }
            }

            // The timer is started in the completion callback rather than only on flag 0, so
            // navigation to MainActivity is not gated by the user-info flag checked above.
            @Override
            protected void onHandleComplete() {
                super.onHandleComplete();
                // Total time is 2 * 1500 = 3000 ms with a 3000 ms interval, so onTick has no work
                // and onFinish fires after about 3 seconds. It then dismisses the progress dialog,
                // opens MainActivity and posts LoginOrRegisterFinishEvent for any subscriber. This
                // activity does not finish itself here.
                countDownTimer = new CountDownTimer(2 * 1500, 3000) {

                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        if (cDialog.isShowing()) {
                            cDialog.dismiss();
                        }
                        if (CheckUtil.isNotEmpty(countDownTimer)) countDownTimer.cancel();
                        Intent intent = new Intent(mCtx, MainActivity.class);
                        startActivity(intent);
                        EventBus.getDefault().post(new LoginOrRegisterFinishEvent());

                    }
                }.start();


            }
        });
    }

    /**
     * Flips the flag, then swaps both the icon and the transformation method. The selection is
     * saved first and restored afterwards so the cursor stays where it was.
     */
    @OnClick({R.id.login_confirm_visible})
    void onChecked2Changed() {
        mConfirmVisibleBtnMing = !mConfirmVisibleBtnMing;
        int start = mConfirmEdit.getSelectionStart();
        int end = mConfirmEdit.getSelectionEnd();
        if (mConfirmVisibleBtnMing) {
            mConfirmVisibleBtn.setImageResource(R.mipmap.login_zhengyan);
            mConfirmEdit.setTransformationMethod(
                    HideReturnsTransformationMethod.getInstance());
        } else {
            mConfirmVisibleBtn.setImageResource(R.mipmap.login_biyan);
            mConfirmEdit.setTransformationMethod(
                    PasswordTransformationMethod.getInstance());
        }
        mConfirmEdit.setSelection(start, end);
    }

    /**
     * An empty field hides the eye icon with INVISIBLE, which keeps its layout space so the field
     * does not shift.
     */
    @OnTextChanged({R.id.login_confirm_edit})
    void passWord2Changed(Editable editable) {
        if (editable.toString().length() == 0) {
            mConfirmVisibleBtn.setVisibility(View.INVISIBLE);
        } else {
            mConfirmVisibleBtn.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.login_password_visible})
    void onCheckedChanged() {
        // 切换后保持EditText原有的选区
        mPasswordVisibleBtnMing = !mPasswordVisibleBtnMing;
        int start = mPasswordEdit.getSelectionStart();
        int end = mPasswordEdit.getSelectionEnd();
        if (mPasswordVisibleBtnMing) {
            mPasswordVisibleBtn.setImageResource(R.mipmap.login_zhengyan);
            mPasswordEdit.setTransformationMethod(
                    HideReturnsTransformationMethod.getInstance());
        } else {
            mPasswordVisibleBtn.setImageResource(R.mipmap.login_biyan);
            mPasswordEdit.setTransformationMethod(
                    PasswordTransformationMethod.getInstance());
        }
        mPasswordEdit.setSelection(start, end);
    }

    /**
     * Same rule for the main password field: the eye icon appears only when there is text.
     */
    @OnTextChanged({R.id.login_password_edit})
    void passWordChanged(Editable editable) {
        if (editable.toString().length() == 0) {
            mPasswordVisibleBtn.setVisibility(View.INVISIBLE);
        } else {
            mPasswordVisibleBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Setting empty text triggers numChanged, which then hides the clear icon.
     */
    @OnClick({R.id.login_num_clear})
    void clear() {
        mNumEdit.setText("");
    }

    /**
     * The clear icon is shown only while the phone field has text, and INVISIBLE keeps its space
     * reserved.
     */
    @OnTextChanged({R.id.login_num_edit})
    void numChanged(Editable editable) {
        if (editable.toString().length() == 0) {
            mNumClear.setVisibility(View.INVISIBLE);
        } else {
            mNumClear.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 更新菜单栏信息
     *
     * @param templateStyle
     */
    private void modifyMenuData(TemplateStyle templateStyle) {
        // A null style returns before anything is deleted, so the earlier menu and template rows
        // survive.
        if (CheckUtil.isEmpty(templateStyle)) {
            return;
        }

        // The menu table is replaced with the navigator list; getFootNew has already checked that
        // this list is not empty.
        mDaoSession.getMenuBarBeanDao().deleteAll();
        mDaoSession.getMenuBarBeanDao().insertInTx(templateStyle.getNavigators());
        // An empty theme colour defaults to "themeBlue" before the template row is replaced.
        if (CheckUtil.isEmpty(templateStyle.getThemeColor())) {
            templateStyle.setThemeColor("themeBlue");
        }
        mDaoSession.getTemplateStyleDao().deleteAll();
        mDaoSession.getTemplateStyleDao().insertInTx(templateStyle);
    }

    //  空白背景对话框
    ExamDialog mExamDialog;

    /**
     * Binding comes before injection and the listeners, so every bound view exists when a listener
     * is attached.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_login);
        ButterKnife.bind(this);
        ((YunApplation) getApplication()).getAppComponent().inject(this);


        // Each of the four fields swaps its surrounding layout's background between yuanjiao_login
        // when focused and yuanjiao_login2 when not.
        mNumEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    mNumLayout.setBackgroundResource(R.drawable.yuanjiao_login);
                } else {
                    mNumLayout.setBackgroundResource(R.drawable.yuanjiao_login2);
                }


            }
        });
        mPasswordEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    mPasswordLayout.setBackgroundResource(R.drawable.yuanjiao_login);
                } else {
                    mPasswordLayout.setBackgroundResource(R.drawable.yuanjiao_login2);
                }

            }
        });

        mConfirmEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    mConfirmLayout.setBackgroundResource(R.drawable.yuanjiao_login);
                } else {
                    mConfirmLayout.setBackgroundResource(R.drawable.yuanjiao_login2);
                }

            }
        });

        mValidateEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    mValidateLayout.setBackgroundResource(R.drawable.yuanjiao_login);
                } else {
                    mValidateLayout.setBackgroundResource(R.drawable.yuanjiao_login2);
                }

            }
        });
    }

    /**
     * 提交登录界面的打点事件
     */
    private void upLoadLoginClickThing() {
        // Sends a "clickbtn" event with the page name and whatever btnName the caller last set.
        Map<String, Object> properties = new HashMap<String, Object>();
        properties.put("page_name", "登录页面");
        properties.put("btn_name", btnName);
        AnalysysAgent.track(this, "clickbtn", properties);
        // 所有网络类型下均上传
        AnalysysAgent.setUploadNetworkType(255);
    }

}
