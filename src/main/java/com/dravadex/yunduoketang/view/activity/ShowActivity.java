/*
 * Runs the launch splash: it shows a bundled splash image, gets the user's agreement on first
 * install, requests runtime permissions, and only then decides where to go. A logged-in user
 * (stored user id above 0) starts a chain of network calls: school or company lookup, welcome
 * data, user token, system config, question-bank config, menu bar, then ads. Each success stores
 * its result in Setting or the DaoSession tables and starts the next call, while the socket setup
 * runs beside the chain after the token. Each failure either shows a dialog that closes the screen
 * (private build) or sends the user back to school selection. The countDownTimer field and the
 * mNavigated flag are shared by every timer, skip tap and ad tap, so only the first of them leaves
 * the splash; a logged-out user goes straight to the login screen.
 */
package com.dravadex.yunduoketang.view.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.fastaccess.permission.base.PermissionHelper;
import com.fastaccess.permission.base.callback.OnPermissionCallback;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.BarHide;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.Common;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.data.DeviceInfoManager;
import com.dravadex.yunduoketang.database.bean.School;
import com.dravadex.yunduoketang.database.bean.SysConfigService;
import com.dravadex.yunduoketang.database.bean.TemplateStyle;
import com.dravadex.yunduoketang.database.bean.TikuTopicConfig;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.AdsInfoResponse;
import com.dravadex.yunduoketang.net.response.LoadResponse;
import com.dravadex.yunduoketang.net.response.MechanismResponse;
import com.dravadex.yunduoketang.net.response.YunduoApiResult;
import com.dravadex.yunduoketang.net.response.bean.AdsInfo;
import com.dravadex.yunduoketang.net.response.bean.LoadBean;
import com.dravadex.yunduoketang.net.response.bean.NewUserInfoBean;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.service.SubjectService;
import com.dravadex.yunduoketang.service.YunduoSocketService;
import com.dravadex.yunduoketang.service.YunduoSubimtStudyProgresdService;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.util.SqlUtil;
import com.dravadex.yunduoketang.util.ToastUtil;
import com.dravadex.yunduoketang.util.WeakReferenceHandler;
import com.dravadex.yunduoketang.view.activity.login.LoginActivity;
import com.dravadex.yunduoketang.view.dialog.ExamDialog;
import com.dravadex.yunduoketang.view.dialog.XieYiDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ShowActivity extends BaseActivity implements OnPermissionCallback {
    @BindView(R.id.show_image)
    ImageView show;  //图片
    @BindView(R.id.show_image2)
    ImageView show2;  //启动图
    @BindView(R.id.showTxtSkip)
    TextView showTxtSkip;
    /**
     * Ad returned by company/getAppAds; stays null until that call succeeds with flag 0, which is
     * why the ad-tap handler checks it before reading the link.
     */
    AdsInfo adsinfo;
    @Inject
    DaoSession mDaoSession;
    @Inject
    NetManager mNetManager;
    ExamDialog mExamDialog;
    /**
     * The one timer of the splash. Every place that starts a timer cancels the previous one first
     * and stores the new one here, so onDestroy, onBackPressed and the navigation paths can stop
     * whichever one is running.
     */
    private CountDownTimer countDownTimer;
    /**
     * Set by the first path that leaves the splash, so later skip taps, ad taps or timers do
     * nothing.
     */
    private boolean mNavigated;

    /**
     * The label becomes visible in jump(long); the tap goes through goToMainActivity, so it does
     * nothing once navigation has begun.
     */
    @OnClick(R.id.showTxtSkip)
    public void tiaoguo() {
        goToMainActivity();
    }

    /**
     * Tapping the ad leaves at once instead of waiting for the countdown, and unlike
     * goToMainActivity it skips the user/getCurrentUser refresh.
     */
    @OnClick(R.id.show_image)
    public void lookads() {
        // Shares mNavigated with goToMainActivity, so an ad tap after a skip tap or a finished
        // timer does nothing, and the reverse also holds.
        if (mNavigated) {
            return;
        }
        mNavigated = true;
        if (CheckUtil.isNotEmpty(countDownTimer)) {
            countDownTimer.cancel();
        }
        // Chosen by the same user-id test as isLogin, so a logged-out user lands on the login
        // screen, still carrying the ad extras.
        Intent intent;
        if (isLogin()) {
            intent = new Intent(this, MainActivity.class);
        } else {
            intent = new Intent(this, LoginActivity.class);
        }
        // Extras are added only when an ad was loaded and has a non-empty link, so a tap before
        // getads finishes opens the next screen without them.
        if (adsinfo != null && CheckUtil.isNotEmpty(adsinfo.getLink_url())) {
            intent.putExtra("adsurl", adsinfo.getLink_url());
            intent.putExtra("adstype", adsinfo.getLink_type());
        }
        startActivity(intent);
        finish();
    }

    /**
     * Last step of the logged-in chain, called after the menu bar is stored. Every branch starts a
     * timer that ends in goToMainActivity: a plain 3-second wait when there is no usable ad, or 3
     * seconds of the bundled splash followed by the ad countdown when a jpg, png or gif ad loads.
     */
    void getads() {
        Map<String, String> map = new HashMap<>();
        mNetManager.getMethodApiData("company/getAppAds", map).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {

                AdsInfoResponse r = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<AdsInfoResponse>() {
                });
                // Flag 0 is the success code throughout this class; any other flag here just waits
                // 3 seconds and moves on.
                if (r.getFlag() == 0) {
                    adsinfo = r.getData();
                    // An ad without an image URL is handled like no ad.
                    if (CheckUtil.isNotEmpty(adsinfo.getUrl())) {
                        // Ads whose link contains the text 会员 are not shown unless the stored
                        // school id is 125710; those just wait 3 seconds and leave.
                        if ((Setting.getInstance(YunApplation.context).getSchoolId() != 125710) && (adsinfo.getLink_url() != null && adsinfo.getLink_url().contains("会员"))) {
                            if (CheckUtil.isNotEmpty(countDownTimer)) {
                                countDownTimer.cancel();
                            }
                            // Both arguments are 3000, so onTick has nothing to do and onFinish
                            // fires once after 3 seconds.
                            countDownTimer = new CountDownTimer(3000, 3000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                }

                                @Override
                                public void onFinish() {
                                    goToMainActivity();
                                }
                            }.start();
                        } else {
                            // Only URLs ending in jpg, png or gif, in any letter case through
                            // toLowerCase, are loaded as images; any other ending falls to the
                            // plain 3-second wait below.
                            if (adsinfo.getUrl().toLowerCase().endsWith("jpg") || adsinfo.getUrl().toLowerCase().endsWith("png") || adsinfo.getUrl().toLowerCase().endsWith("gif")) {
                                Glide.with(mCtx).load(adsinfo.getUrl()).into(new SimpleTarget<Drawable>() {
                                    @Override
                                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                        // A failed image load still leaves after 3 seconds, so a
                                        // broken ad URL does not hold the user on the splash.
                                        super.onLoadFailed(errorDrawable);
                                        if (CheckUtil.isNotEmpty(countDownTimer)) {
                                            countDownTimer.cancel();
                                        }
                                        countDownTimer = new CountDownTimer(3000, 3000) {
                                            @Override
                                            public void onTick(long millisUntilFinished) {
                                            }

                                            @Override
                                            public void onFinish() {
                                                goToMainActivity();
                                            }
                                        }.start();
                                    }

                                    @Override
                                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                        // The ad drawable is placed now, but the ad view is
                                        // switched in only when the timer below finishes, so the
                                        // bundled splash stays up for those 3 seconds first.
                                        show.setImageDrawable(resource);
                                        if (CheckUtil.isNotEmpty(countDownTimer)) {
                                            countDownTimer.cancel();
                                        }
                                        countDownTimer = new CountDownTimer(3000, 3000) {
                                            @Override
                                            public void onTick(long millisUntilFinished) {
                                            }

                                            // Runs once the splash has been shown for 3 seconds:
                                            // it hides the bundled splash, shows the ad and starts
                                            // the visible skip countdown.
                                            @Override
                                            public void onFinish() {
                                                if (CheckUtil.isNotEmpty(countDownTimer)) {
                                                    countDownTimer.cancel();
                                                }
                                                show2.setVisibility(View.GONE);
                                                show.setVisibility(View.VISIBLE);
                                                // Display time comes from the ad and is raised to at
                                                // least 3 seconds: last_time 0 or 2 becomes 3 and
                                                // gives jump(3000), while last_time 5 stays 5 and
                                                // gives jump(5000).
                                                int last_time = adsinfo.getLast_time();
                                                if (last_time < 3) {
                                                    last_time = 3;
                                                }
                                                jump(last_time * 1000);
                                            }
                                        }.start();
                                    }
                                });
                            } else {
                                // Ad URLs with any other ending are not displayed; the splash
                                // waits 3 seconds and leaves.
                                if (CheckUtil.isNotEmpty(countDownTimer)) {
                                    countDownTimer.cancel();
                                }
                                countDownTimer = new CountDownTimer(3000, 3000) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                    }

                                    @Override
                                    public void onFinish() {
                                        goToMainActivity();
                                    }
                                }.start();
                            }
                        }
                    } else {
                        // No image URL: the same 3-second wait.
                        if (CheckUtil.isNotEmpty(countDownTimer)) {
                            countDownTimer.cancel();
                        }
                        countDownTimer = new CountDownTimer(3000, 3000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                            }

                            @Override
                            public void onFinish() {
                                goToMainActivity();
                            }
                        }.start();
                    }
                } else {
                    // Non-zero flag from the ads call: the same 3-second wait, so an ads failure
                    // does not stop the launch.
                    if (CheckUtil.isNotEmpty(countDownTimer)) {
                        countDownTimer.cancel();
                    }
                    countDownTimer = new CountDownTimer(3000, 3000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                        }

                        @Override
                        public void onFinish() {
                            goToMainActivity();
                        }
                    }.start();
                }
            }

            // A network error on the ads call is not shown to the user; it falls back to the same
            // 3-second wait.
            @Override
            protected void onHandleError(Throwable e) {
                if (CheckUtil.isNotEmpty(countDownTimer)) {
                    countDownTimer.cancel();
                }
                countDownTimer = new CountDownTimer(3000, 3000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        goToMainActivity();
                    }
                }.start();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Runs only for a logged-in user, from jump(). It starts the background services, pauses
     * stored downloads, builds the reusable hint dialog and then begins the config chain; the
     * dialog has to exist before any network callback, because the private-build error paths call
     * setHintToDialog on it.
     */
    private void initconfig() {
        Intent subIntent = new Intent(this, SubjectService.class);
        subIntent.putExtra("key_type", "sync_UserRecord");
        startService(subIntent);
        YunduoSubimtStudyProgresdService.startSubimtStudyService(this);
        SqlUtil.changeDownLoadtoPause(mDaoSession);
        // Not cancelable with back, so the user has to press its single button, which
        // setHintToDialog wires to finish the activity.
        mExamDialog = new ExamDialog(mCtx).setGreenTitle("提示").setSingleButton();
        mExamDialog.setCancelable(false);
        mExamDialog.clearBgClick();
        // The private build first resolves its company by a fixed id to learn the site domain,
        // then does the same school lookup as the public build.
        if (Common.IS_PRIVATE) {
            searchCompany();  //私有化版先按公司ID获取站点
        } else {
            searchSchool();
        }
    }

    /**
     * 申请权限
     */
    private String[] MULTI_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE

    };
    /**
     * Created in checkPermission; the permission results below are forwarded to it, so they rely
     * on checkPermission having run first.
     */
    PermissionHelper permissionHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        YunApplation yunApplation = (YunApplation) getApplication();
        yunApplation.removePreActivity();
        super.onCreate(savedInstanceState);
        // When the app already has a task and the launcher starts it again with MAIN and LAUNCHER,
        // this extra splash finishes at once and the user returns to the screens already open.
        if (!isTaskRoot()) {
            final Intent intent = getIntent();
            final String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null
                    && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }
        // Must come before setContentView, since window features can only be requested before the
        // content is set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_show);
        ButterKnife.bind(this);
        show2.setImageResource(R.drawable.appsplash);
        initmDialog();
        // A stored value of 1 means the agreement was accepted earlier, so permissions are
        // requested at once; any other value shows XieYiDialog first, and permissions are
        // requested only when its button is pressed.
        if (Setting.getInstance(mCtx).getIsFirstInstall() == 1) {
            checkPermission();
        } else {
            mUpdateDialog = new XieYiDialog(this);
            mUpdateDialog.setOnclick(updateListener);
            mUpdateDialog.show();
        }
    }

    AlertDialog mDialog;

    /**
     * Built once in onCreate and shown from onPermissionReallyDeclined. Both buttons finish the
     * splash; the positive one first opens this app's system details page so the user can grant
     * permissions and start again.
     */
    private void initmDialog() {
        mDialog = new AlertDialog.Builder(this)
                .setMessage("需要开启相应权限才能使用")
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getApplicationContext().getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                        dialog.dismiss();
                        finish();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                }).create();
    }

    private XieYiDialog mUpdateDialog;
    /**
     * Saves the first-install flag before asking for permissions, so the agreement dialog does not
     * come back on the next launch even if permissions are then refused.
     */
    private View.OnClickListener updateListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Setting.getInstance(mCtx).setIsFirstInstall(1);
            checkPermission();
        }
    };

    /**
     * Both permission-related results go only to permissionHelper and neither calls super, so they
     * depend on the helper created in checkPermission.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        permissionHelper.onActivityForResult(requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    // 运行时权限检查
    private void checkPermission() {
        // setForceAccepting(false) lets the user refuse; the outcome comes back through the
        // OnPermissionCallback methods below, and those that mean success continue with jump().
        permissionHelper = PermissionHelper.getInstance(this);
        permissionHelper.setForceAccepting(false)
                .request(MULTI_PERMISSIONS);

    }

    /**
     * This method, onPermissionPreGranted and onNoPermissionNeeded all lead to jump(), the single
     * entry into the launch logic.
     */
    @Override
    public void onPermissionGranted(@NonNull String[] permissionName) {//所有权限都给予了
        jump();
    }

    /**
     * A plain refusal ends the launch with a toast; the user has to start the app again.
     */
    @Override
    public void onPermissionDeclined(@NonNull String[] permissionName) {
        ToastUtil.showStringToast(this, "缺少必要权限");
        finish();
    }

    @Override
    public void onPermissionPreGranted(@NonNull String permissionsName) {
        jump();
    }

    @Override
    public void onPermissionNeedExplanation(@NonNull String permissionName) {
        permissionHelper.requestAfterExplanation(permissionName);
    }

    @Override
    public void onPermissionReallyDeclined(@NonNull String permissionName) {
        // The isShowing check keeps repeated callbacks from showing the settings dialog twice.
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
    }

    @Override
    public void onNoPermissionNeeded() {
        jump();
    }

    //已登录时先加载配置，否则直接进入下一页
    private void jump() {
        // Logged-out users skip all config loading; goToMainActivity then opens LoginActivity.
        if (isLogin()) {
            initconfig();
        } else {
            goToMainActivity();
        }
    }

    /**
     * Transparent-tinted status bar with light text, and the navigation bar hidden for the
     * full-screen splash.
     */
    @Override
    protected void initThemeMode() {
        mImmersionBar.reset().statusBarDarkFont(false).statusBarColor(R.color.transparent15).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init();
    }

    /**
     * Used by the private-build error paths. The dialog's only button dismisses it and finishes
     * the splash, so any error that reaches here ends the launch.
     */
    private void setHintToDialog(String msg) {
        // No dialog on an activity that is already finishing, since its window may be going away.
        if (isFinishing()) {
            return;
        }
        mExamDialog.setContent(msg).setButtonClick(new ExamDialog.ButtonClick() {
            @Override
            public void confirm(ExamDialog dialog) {
                dialog.dismiss();
                finish();
            }
        });
        mExamDialog.show();
    }

    /**
     * Called from onDestroy; cancels a visible hint dialog so it does not outlive the activity,
     * then drops the reference.
     */
    private void hideHintToDialog() {
        if (CheckUtil.isNotEmpty(mExamDialog)) {
            if (mExamDialog.isShowing()) {
                mExamDialog.cancel();
            }
        }
        mExamDialog = null;
    }

    /**
     * Public-build error path: it shows the message, clears the chosen school from Setting so the
     * stored choice is not reused, and returns to LoginSchoolActivity so the user can pick again.
     */
    private void errorAndBackPrePage(String msg) {
        noticeError(msg);
        Setting.getInstance(this).clearLoginSchool();
        Intent intent = new Intent(this, LoginSchoolActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * 根据专属地址串来搜索对应学校专属信息
     */
    void searchSchool() {
        // Looks up the company and schools for the stored school suffix; with no suffix the
        // request carries only the basic params. On success the data is stored and the chain goes
        // on with getIndexPage.
        JsonObject params = BasicBean.newInstance(this);
        String schooSuffix = Setting.getInstance(this).getSchoolSuffix();
        if (CheckUtil.isNotEmpty(schooSuffix)) {
            params.addProperty("schoolSuffix", schooSuffix);
        }
        mNetManager.getApiData("company/getCurrtCompany", params, CacheMode.NO_CACHE).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                MechanismResponse r = JsonUtil.json2Bean(response.body(), new TypeToken<MechanismResponse>() {
                });
                if (r.getFlag() == 0) {
                    modifyData(r);
                    getIndexPage();
                } else {
                    // Private builds stay on the splash with a dialog; the public build goes back
                    // to school selection.
                    if (Common.IS_PRIVATE) {
                        setHintToDialog(r.getMsg());
                    } else {
                        //回退到选着界面
                        errorAndBackPrePage(r.getMsg());
                    }
                }
            }

            @Override
            protected void onHandleError(Throwable e) {
                if (Common.IS_PRIVATE) {
                    setHintToDialog(mCtx.getResources().getString(R.string.network_error));
                } else {
                    errorAndBackPrePage("数据错误");
                }
            }
        });
    }

    /**
     * 加载企业站点出错时弹出网络错误提示
     */
    void searchCompany() {
        // companyId is sent as text because this call takes a string map, e.g. 42 becomes "42".
        Map<String, String> params = new HashMap<>();
        params.put("companyId", String.valueOf(Common.PRIVATE_COMPANY_ID));
        mNetManager.getMethodApiData("company/getCurrtCompanyById", params).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                MechanismResponse r = JsonUtil.json2Bean(response.body(), new TypeToken<MechanismResponse>() {
                });
                // The returned domain is saved as the school URL before searchSchool runs its own
                // lookup; getSocketConfig later reads the same stored value.
                if (r.getFlag() == 0) {
                    String domain = r.getData().getCompany().getDomain();
                    Setting.getInstance(getContext()).setSchoolUrl(domain);
                    searchSchool();
                } else {
                    if (Common.IS_PRIVATE) {
                        setHintToDialog(r.getMsg());
                    } else {
                        errorAndBackPrePage(r.getMsg());
                    }
                }
            }

            @Override
            protected void onHandleError(Throwable e) {
                // Any network failure here only shows the hint dialog, whose button finishes the
                // splash.
                setHintToDialog(mCtx.getResources().getString(R.string.network_error));
            }
        });
    }

    /**
     * The company id is saved first because getIndexPage and the later calls send it. The school
     * table is cleared and refilled the same way as the company table, so an empty school list
     * from the server leaves it empty.
     */
    private void modifyData(MechanismResponse r) {
        Setting.getInstance(this).setCompanyId(r.getData().getCompany().getId());
        mDaoSession.getCompanyDao().deleteAll();//所有的company都是同一家  因为这里是本地缓存  所以插入之前 一定要清空所有的
        mDaoSession.getCompanyDao().insert(r.getData().getCompany());
        mDaoSession.getSchoolDao().deleteAll();
        List<School> school = r.getData().getSchool();
        for (int i = 0; i < school.size(); i++) {
            mDaoSession.getSchoolDao().insert(school.get(i));
        }
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    /**
     * Fetches welcome data for the stored company: update info goes to Setting, the video settings
     * are passed through weakReferenceHandler, and the chain goes on with getUserToken.
     */
    private void getIndexPage() {
        JsonObject params = BasicBean.newInstanceIncludeMore(this);
        params.addProperty("companyId", Setting.getInstance(this).getCompanyId());
        mNetManager.getApiDataFirstNet("company/welcome", params).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleError(Throwable e) {
                if (Common.IS_PRIVATE) {
                    setHintToDialog(mCtx.getResources().getString(R.string.network_error));
                } else {
                    errorAndBackPrePage("数据错误");
                }
            }

            @Override
            protected void onHandleSuccess(Response<String> response) {
                LoadResponse r = JsonUtil.json2Bean(response.body(), LoadResponse.class);
                if (r.getFlag() == 0) {
                    // Update description, force flag, URL and version are stored for later
                    // screens; nothing in this class reads them.
                    Setting.getInstance(mCtx).setUpdateDes(r.getData().getUpdateInfo().getDes());
                    Setting.getInstance(mCtx).setUpdateForce(r.getData().getUpdateInfo().getForceUpdate());
                    Setting.getInstance(mCtx).setUpdateUrl(r.getData().getUpdateInfo().getUrl());
                    Setting.getInstance(mCtx).setUpdateVersion(r.getData().getUpdateInfo().getVersion());
                    // Posted through weakReferenceHandler, which hands the same LoadBean to
                    // initDownLoadConfig; getUserToken starts right after posting, without waiting
                    // for that config.
                    Message msg = Message.obtain();
                    msg.obj = r.getData();
                    weakReferenceHandler.sendMessage(msg);
                    getUserToken();
                } else {
                    if (Common.IS_PRIVATE) {
                        setHintToDialog(r.getMsg());
                    } else {
                        errorAndBackPrePage(r.getMsg());
                    }
                }
            }
        });
    }

    /**
     * Receives the LoadBean posted by getIndexPage and casts msg.obj back to that type before
     * applying it.
     */
    WeakReferenceHandler weakReferenceHandler = new WeakReferenceHandler(this) {
        @Override
        protected void handleMessage(Message msg, Object reference) {
            initDownLoadConfig((LoadBean) msg.obj);
        }
    };

    /**
     * Returns early when the bean or its video account is missing, leaving the stored video
     * settings as they were.
     */
    private void initDownLoadConfig(LoadBean loadBean) {
        if (CheckUtil.isEmpty(loadBean)) {
            return;
        }
        LoadBean.VideoAccount videoAccount = loadBean.getVideoAccount();
        if (CheckUtil.isEmpty(videoAccount)) {
            return;
        }
        LoadBean.BLVSConfing blvsConfing = videoAccount.getBlvs();
        String sdkSecretKey = null;
        String sdkPramsKey = null;
        String sdkScretStr = null;
        if (CheckUtil.isNotEmpty(blvsConfing)) {
            // A non-empty private secret key selects all three private values; otherwise the three
            // public ones are used, even if some of them are empty.
            if (CheckUtil.isNotEmpty(blvsConfing.getPrivate_sdkSecretKey())) {
                sdkSecretKey = blvsConfing.getPrivate_sdkSecretKey();
                sdkPramsKey = blvsConfing.getPrivate_sdkPramsKey();
                sdkScretStr = blvsConfing.getPrivate_sdkScretStr();
            } else {
                sdkSecretKey = blvsConfing.getSdkSecretKey();
                sdkPramsKey = blvsConfing.getSdkPramsKey();
                sdkScretStr = blvsConfing.getSdkScretStr();
            }
            Setting.getInstance(mCtx).setBlvsSdkScretStr(sdkScretStr);
            Setting.getInstance(mCtx).setBlvsSecretKey(sdkSecretKey);
            Setting.getInstance(mCtx).setBlvsPramsKey(sdkPramsKey);
            // App id and secret are stored only when both are present, so a half-filled pair does
            // not overwrite the stored values.
            if (CheckUtil.isNotEmpty(blvsConfing.getAppId()) && CheckUtil.isNotEmpty(blvsConfing.getAppSecret())) {
                Setting.getInstance(mCtx).setBlvsLiveAppSecret(blvsConfing.getAppSecret());
                Setting.getInstance(mCtx).setBlvsLiveAppId(blvsConfing.getAppId());
            }
            CommonUtil.initBlVSConfig(YunApplation.context, sdkSecretKey, sdkPramsKey, sdkScretStr, true);
        }
    }

    /**
     * Requests a token for the company, adding userId and sign only when they are set: a userId of
     * -1 or an empty sign is left out of the request.
     */
    private void getUserToken() {
        JsonObject params = BasicBean.newInstance(this);
        params.addProperty("companyId", Setting.getInstance(this).getCompanyId());
        Setting set = Setting.getInstance(mCtx);
        long userId = set.getUserId();
        String sign = set.getSign();
        if (userId != -1) {
            params.addProperty("userId", userId);
        }
        if (CheckUtil.isNotEmpty(sign)) {
            params.addProperty("sign", sign);
        }
        mNetManager.getApiDataFirstNet("company/getUserToken", params).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                YunduoApiResult<String> r = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiResult<String>>() {
                });
                int status = r.getFlag();
                // The token is saved before the next calls because querySysConfigService and
                // getTikuConfig send it. getSocketConfig runs beside that chain, and its result
                // does not affect navigation.
                if (status == 0) {
                    Setting.getInstance(ShowActivity.this).setToken(r.getData());
                    getQuerySysConfigService();
                    getSocketConfig();
                } else if (status == -4) {
                } else if (status == -2) {
                    //获取token的时候失败了
                } else {
                    // Flags -4 and -2 above end the chain quietly, with no dialog, timer or
                    // navigation started from here; any other non-zero flag is handled like the
                    // other steps.
                    if (Common.IS_PRIVATE) {
                        setHintToDialog(r.getMsg());
                    } else {
                        errorAndBackPrePage(r.getMsg());
                    }
                }
            }

            @Override
            protected void onHandleError(Throwable e) {
                if (Common.IS_PRIVATE) {
                    setHintToDialog(mCtx.getResources().getString(R.string.network_error));
                } else {
                    errorAndBackPrePage("数据错误");
                }
            }
        });
    }

    /**
     * 获取socket地址并启动长连接
     */
    private void getSocketConfig() {
        // Loads the socket base address for the company and starts the long connection with it.
        // Failures, including any exception while building the address, are ignored, so they do
        // not block the launch.
        long companyId = Setting.getInstance(this).getCompanyId();
        mNetManager.getSocketConfig(companyId).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                try {
                    long userId = Setting.getInstance(mCtx).getUserId();
                    // A missing or negative user id is sent as 0, e.g. -1 becomes 0.
                    if (userId <= 0) {
                        userId = 0;
                    }
                    String yunId = DeviceInfoManager.getInstance(mCtx).getUUID();
                    String domain = Setting.getInstance(mCtx).getSchoolUrl();
                    // The response body is the base address and the query string is appended to
                    // it; the device UUID is sent as both yunId and sessionid, together with the
                    // stored domain, company, school and user ids.
                    StringBuffer params = new StringBuffer(stringResponse.body()).append("?yunId=" + yunId).append("&additional=5")
                            .append("&domain=" + domain).append("&sessionid=" + yunId).append("&platform=app")
                            .append("&companyId=" + Setting.getInstance(mCtx).getCompanyId())
                            .append("&schoolId=" + Setting.getInstance(mCtx).getSchoolId())
                            .append("&userId=" + userId);
                    YunduoSocketService.getInstance().startSocket(params.toString());
                } catch (Exception e) {
                }
            }

            @Override
            protected void onHandleError(Throwable e) {
                //失败了就算了 不处理
            }
        });
    }

    /**
     * Sends the token saved by getUserToken, stores the system config and continues with
     * getTikuConfig.
     */
    private void getQuerySysConfigService() {
        JsonObject params = BasicBean.newInstance(this);
        params.addProperty("token", Setting.getInstance(this).getToken());
        mNetManager.getApiDataFirstNet("company/querySysConfigService", params).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                YunduoApiResult<SysConfigService> r = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<YunduoApiResult<SysConfigService>>() {
                });
                if (r.getFlag() == 0) {
                    modifySysConfigServiceData(r.getData());
                    getTikuConfig();
                } else {
                    if (Common.IS_PRIVATE) {
                        setHintToDialog(r.getMsg());
                    } else {
                        errorAndBackPrePage(r.getMsg());
                    }
                }
            }

            @Override
            protected void onHandleError(Throwable e) {
                if (Common.IS_PRIVATE) {
                    setHintToDialog(mCtx.getResources().getString(R.string.network_error));
                } else {
                    errorAndBackPrePage("数据错误");
                }
            }
        });
    }

    /**
     * Replaces the stored question-bank config and continues with getFootNew.
     */
    private void getTikuConfig() {
        JsonObject params = BasicBean.newInstance(this);
        params.addProperty("token", Setting.getInstance(this).getToken());
        mNetManager.getApiDataFirstNet("tiku/getTikuConfig", params).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                YunduoApiResult<TikuTopicConfig> r = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiResult<TikuTopicConfig>>() {
                });
                if (r.getFlag() == 0) {
                    TikuTopicConfig tikuTopicConfig = r.getData();
                    mDaoSession.getTikuTopicConfigDao().deleteAll();
                    // A missing or non-positive topic count defaults to 15: 0 or -3 becomes 15,
                    // and 20 stays 20.
                    if (CheckUtil.isEmpty(tikuTopicConfig.getGetTopicNum()) || tikuTopicConfig.getGetTopicNum() <= 0) {
                        tikuTopicConfig.setGetTopicNum(15);
                    }
                    mDaoSession.getTikuTopicConfigDao().insert(tikuTopicConfig);
                    getFootNew();
                } else {
                    if (Common.IS_PRIVATE) {
                        setHintToDialog(r.getMsg());
                    } else {
                        errorAndBackPrePage(r.getMsg());
                    }
                }
            }

            @Override
            protected void onHandleError(Throwable e) {
                if (Common.IS_PRIVATE) {
                    setHintToDialog(mCtx.getResources().getString(R.string.network_error));
                } else {
                    errorAndBackPrePage("数据错误");
                }
            }
        });
    }

    /**
     * A blank integral name defaults to 积分 before storing. The table is cleared first, so after
     * this it holds only the config just received.
     */
    private void modifySysConfigServiceData(SysConfigService sysConfigService) {
        if (CheckUtil.isNotEmpty(sysConfigService)) {
            if (CheckUtil.isEmpty(sysConfigService.getServiceIntegralName())) {
                sysConfigService.setServiceIntegralName("积分");
            }
        }
        mDaoSession.getSysConfigServiceDao().deleteAll();
        mDaoSession.getSysConfigServiceDao().insertOrReplace(sysConfigService);
    }

    /**
     * Loads the menu bar for the stored school. A success with no data stops on the hint dialog, a
     * success with no navigators returns to school selection, and a full result is stored before
     * getads.
     */
    private void getFootNew() {
        JsonObject params = BasicBean.newInstanceIncludeMore(this);
        long schoolId = Setting.getInstance(this).getSchoolId();
        params.addProperty("token", Setting.getInstance(this).getToken());
        params.addProperty("schoolId", schoolId);
        mNetManager.getApiDataFirstNet("company/loadMenuBar", params).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleError(Throwable e) {
                if (Common.IS_PRIVATE) {
                    setHintToDialog(mCtx.getResources().getString(R.string.network_error));
                } else {
                    errorAndBackPrePage("数据错误");
                }
            }

            @Override
            protected void onHandleSuccess(Response<String> response) {
                YunduoApiResult<TemplateStyle> r = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiResult<TemplateStyle>>() {
                });
                if (r.getFlag() == 0) {
                    // The empty-data case uses the hint dialog even in the public build, so its
                    // button finishes the splash.
                    if (!CheckUtil.isNotEmpty(r.getData())) {
                        setHintToDialog("暂无相应数据:" + r.getMsg());
                    } else {
                        // Unlike errorAndBackPrePage, this path goes to LoginSchoolActivity
                        // without clearing the stored school.
                        if (CheckUtil.isEmpty(r.getData().getNavigators())) {
                            noticeError("暂无相应数据:" + r.getMsg());
                            Intent intent = new Intent(ShowActivity.this, LoginSchoolActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            modifyMenuData(r.getData());
                            getads();
                        }
                    }
                } else {
                    if (Common.IS_PRIVATE) {
                        setHintToDialog(r.getMsg());
                    } else {
                        errorAndBackPrePage(r.getMsg());
                    }
                }
            }
        });
    }

    /**
     * Replaces the stored menu items and the template style in bulk; a missing theme color becomes
     * themeBlue. goToMainActivity later reads the first template style row written here.
     */
    private void modifyMenuData(TemplateStyle templateStyle) {
        if (CheckUtil.isEmpty(templateStyle)) {
            return;
        }
        mDaoSession.getMenuBarBeanDao().deleteAll();
        mDaoSession.getMenuBarBeanDao().insertInTx(templateStyle.getNavigators());
        if (CheckUtil.isEmpty(templateStyle.getThemeColor())) {
            templateStyle.setThemeColor("themeBlue");
        }
        mDaoSession.getTemplateStyleDao().deleteAll();
        mDaoSession.getTemplateStyleDao().insertInTx(templateStyle);
    }

    /**
     * Cancels the dialog and any running timer so neither fires after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        hideHintToDialog();
        if (CheckUtil.isNotEmpty(countDownTimer)) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Shows the skip label and counts down from millse. The timer runs one extra second because
     * the label uses millisUntilFinished / 1000, which rounds down: for millse 5000 it runs 6000
     * ms, the label starts near 5, and onFinish sets 0 before leaving.
     */
    private void jump(long millse) {
        showTxtSkip.setVisibility(View.VISIBLE);
        showTxtSkip.setText(millse / 1000 + "秒 | 跳过");
        // Stored in countDownTimer so the skip tap, back press and onDestroy can cancel it.
        countDownTimer = new CountDownTimer(millse + 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                showTxtSkip.setText(millisUntilFinished / 1000 + "秒 | 跳过");
            }

            @Override
            public void onFinish() {
                showTxtSkip.setText("0秒 | 跳过");
                goToMainActivity();
            }
        }.start();
    }

    /**
     * Exit used by every timer and by the skip label. A logged-in user first refreshes the current
     * user and then opens MainActivity from onHandleComplete; a logged-out user goes straight to
     * LoginActivity.
     */
    private void goToMainActivity() {
        // Only the first call navigates, so a skip tap, an ad tap and a finishing timer cannot
        // both navigate.
        if (mNavigated) {
            return;
        }
        mNavigated = true;
        if (CheckUtil.isNotEmpty(countDownTimer)) {
            countDownTimer.cancel();
        }
        if (isLogin()) {
            JsonObject params = BasicBean.newInstance(this);
            params.addProperty("token", Setting.getInstance(this).getToken());
            params.addProperty("userId", Setting.getInstance(this).getUserId());
            mNetManager.getApiData("user/getCurrentUser", params).subscribe(new BaseSubscriber<Response<String>>() {
                @Override
                protected void onHandleSuccess(Response<String> stringResponse) {
                    YunduoApiResult<NewUserInfoBean> r = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<YunduoApiResult<NewUserInfoBean>>() {
                    });
                    if (r.getFlag() == 0) {
                        NewUserInfoBean newUserInfoBean = r.getData();
                        // Takes the first stored template style, written earlier by
                        // modifyMenuData; its personal-center style is set from the fresh user
                        // data and written back.
                        TemplateStyle templateStyle = mDaoSession.getTemplateStyleDao().loadAll().get(0);
                        // School 125710 and any school type other than 1 get style 2, and type 1
                        // gets style 1: school 300 with type 1 gives 1, with type 3 gives 2.
                        if (newUserInfoBean.getSchoolId() == 125710) {
                            templateStyle.setPersonalCenterTemplateStyle(2);
                        } else {
                            if (newUserInfoBean.getSchoolType() == 1) {
                                templateStyle.setPersonalCenterTemplateStyle(1);
                            } else {
                                templateStyle.setPersonalCenterTemplateStyle(2);
                            }
                        }
                        // The server's school id and type overwrite the stored values.
                        Setting.getInstance(YunApplation.context).setSchoolId(newUserInfoBean.getSchoolId());//设置登陆学校的ID
                        Setting.getInstance(YunApplation.context).setSchoolType(newUserInfoBean.getSchoolType());
                        mDaoSession.getTemplateStyleDao().deleteAll();
                        mDaoSession.getTemplateStyleDao().insertInTx(templateStyle);
                        if (r.getExtra() != null) {
                            if ((r.getExtra()).containsKey("role")) {
                                // Role and privilege are put into static fields of MainActivity
                                // before it starts. A numeric role in the untyped extra map prints
                                // as e.g. 2.0, so it is parsed as a double and cut to the int 2.
                                MainActivity.role = (int) Double.parseDouble((r.getExtra()).get("role").toString());
                            }
                            if ((r.getExtra()).containsKey("privilege")) {
                                MainActivity.privilege = (List<Map<String, Object>>) (r.getExtra()).get("privilege");
                            }
                        }
                    }
                }

                @Override
                protected void onHandleError(Throwable e) {
                    super.onHandleError(e);
                    // Nothing opened, so a later skip tap may try again.
                    mNavigated = false;
                }

                // The move to MainActivity lives here, not in onHandleSuccess, so it does not
                // depend on the flag being 0.
                @Override
                protected void onHandleComplete() {
                    super.onHandleComplete();
                    startActivity(new Intent(ShowActivity.this, MainActivity.class));
                    finish();
                }
            });
        } else {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
    }

    /**
     * Stops a pending timer so it does not navigate after the user backs out.
     */
    @Override
    public void onBackPressed() {
        if (CheckUtil.isNotEmpty(countDownTimer)) {
            countDownTimer.cancel();
        }
        super.onBackPressed();
    }

    /**
     * Logged in means a stored user id above 0; the -1 that getUserToken treats as unset counts as
     * logged out.
     */
    private boolean isLogin() {
        return Setting.getInstance(YunApplation.context).getUserId() > 0;
    }
}
