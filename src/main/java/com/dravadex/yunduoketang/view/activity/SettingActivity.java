/*
 * Shows the app's settings screen and acts on it: playback and push toggles, the cache size and
 * clearing it, user and password screens, log out or leave the school, the version check, and the
 * WeChat binding status. Toggles write straight to the shared Setting store. Account and school
 * data come from the DaoSession tables, and remote calls go through NetManager or the injected
 * SettingPresenter, which calls back through updateWXInfo and isOpenUserName. Switching school
 * sets isChangeSchooled, and leaving the screen then rebuilds MainActivity so the new school's
 * menu and theme take effect.
 */
package com.dravadex.yunduoketang.view.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.addapp.pickers.listeners.OnItemPickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.kongzue.kongzueupdatesdk.UpdateInfo;
import com.kongzue.kongzueupdatesdk.UpdateUtil;
import com.kyleduo.switchbutton.SwitchButton;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.data.DeviceInfoManager;
import com.dravadex.yunduoketang.database.bean.School;
import com.dravadex.yunduoketang.database.bean.SysConfigService;
import com.dravadex.yunduoketang.database.bean.TemplateStyle;
import com.dravadex.yunduoketang.database.bean.UserInfo;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiResult;
import com.dravadex.yunduoketang.net.response.bean.Mechanism;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.service.YunduoDownloadService;
import com.dravadex.yunduoketang.service.YunduoSocketService;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.FileUtils;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.activity.component.SettingContract;
import com.dravadex.yunduoketang.view.activity.login.LoginActivity;
import com.dravadex.yunduoketang.view.activity.login.PhoneChangeActivity;
import com.dravadex.yunduoketang.view.activity.modify.ModifyPWdActivity;
import com.dravadex.yunduoketang.view.activity.presenter.SettingPresenter;
import com.dravadex.yunduoketang.view.bean.WXBindBean;
import com.dravadex.yunduoketang.view.dialog.ConfirmDialog;
import com.dravadex.yunduoketang.view.dialog.ExamDialog;
import com.dravadex.yunduoketang.view.event.ExitSchoolEvent;
import com.dravadex.yunduoketang.view.event.HJLoginOutEvent;
import com.dravadex.yunduoketang.view.widget.CustomPicker;
import com.dravadex.yunduoketang.view.widget.UserInfoView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the View side of SettingContract: the presenter attaches in onCreate and detaches in
 * onDestroy, so presenter callbacks only reach this screen between those two points.
 */
public class SettingActivity extends BaseActivity implements SettingContract.View {
    @Inject
    NetManager mNetManager;

    @Inject
    DaoSession mDaoSession;

    @BindView(R.id.setting_unwifi_play_switch)
    SwitchButton mUnWifi;

    @BindView(R.id.setting_auto_play_switch)
    SwitchButton mAutoPlay;

    @BindView(R.id.setting_receive_push_switch)
    SwitchButton mReceivePush;

    @BindView(R.id.toolbar_back)
    Button mBack;

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.setting_user_login)
    UserInfoView mLogin;

    @BindView(R.id.setting_modify_layout)
    View mModifyLayout;

    @BindView(R.id.setting_change_pwd)
    UserInfoView mChangePwd;

    @BindView(R.id.setting_user_logo)
    ImageView mLogo;

    @BindView(R.id.setting_change_phone_num)
    UserInfoView mChangePhone;

    @BindView(R.id.setting_cache_size)
    TextView mCacheSize;

    @BindView(R.id.setting_wx_bind)
    UserInfoView mWxBind;

    @BindView(R.id.li_change_school)
    UserInfoView li_change_school;

    @BindView(R.id.setting_domain_ly)
    View setting_domain_ly;


    private ConfirmDialog mConfirmDialog;
    private ExamDialog mExamDialog;
    @BindView(R.id.setting_domain)
    UserInfoView setting_domain;

    /**
     * Byte total of the cache folder, last computed by initCache; clearCache relies on it being
     * current to decide whether to show the confirm dialog.
     */
    private long mSize = 0;
    long firstClickTime = 0;
    int clickNum = 0;
    int MAX_CLICKNUM = 2;

    @Inject
    SettingPresenter mPresenter;

    private WXBindBean mWxBindBean;


    @BindView(R.id.tv_version)
    TextView tv_version;
    @BindView(R.id.setting_checkupdate)
    UserInfoView setting_checkupdate;


    /**
     * Compares the installed version with the newest version stored in Setting, part by part, and
     * offers a download only when the stored one is higher.
     */
    @OnClick(R.id.setting_checkupdate)
    void checkupdate(){
        try {
            // Both versions must have at least three dot-separated numeric parts; otherwise the
            // parse or the array index throws and the catch below reports the check as failed,
            // which is also what an empty installed version leads to.
            String[] Nvension = getPackageInfo().split("\\.");
            String[] Ovension = Setting.getInstance(mCtx).getUpdateVersion().split("\\.");

            int Nvension1 = Integer.parseInt(Nvension[0]);
            int Nvension2 = Integer.parseInt(Nvension[1]);
            int Nvension3 = Integer.parseInt(Nvension[2]);
            int Ovension1 = Integer.parseInt(Ovension[0]);
            int Ovension2 = Integer.parseInt(Ovension[1]);
            int Ovension3 = Integer.parseInt(Ovension[2]);
            // Compared from the most significant part down, e.g. installed 1.2.3 against stored
            // 1.3.0: the first parts are equal and 3 > 2 on the second, so an update is offered,
            // while stored 1.2.3 matches every part and falls to the up-to-date notice.
            if (Ovension1 > Nvension1 || (Ovension1 == Nvension1 && Ovension2 > Nvension2)
                    || (Ovension1 == Nvension1 && Ovension2 == Nvension2 && Ovension3 > Nvension3)) {
                boolean force;
                // A stored force flag of 1 makes the update dialog mandatory; any other value lets
                // the user dismiss it.
                if (Setting.getInstance(mCtx).getUpdateForce() == 1) {
                    force = true;
                } else {
                    force = false;
                }
                UpdateInfo info = new UpdateInfo().setInfo(Setting.getInstance(mCtx).getUpdateDes())
                        .setVer("V" + Setting.getInstance(mCtx).getUpdateVersion())

                        .setDownloadUrl(System.getProperty("yunduo.files", "https://image.school.example/") + Setting.getInstance(mCtx).getUpdateUrl());
                UpdateUtil.isShowProgressDialog = true;
                UpdateUtil updateUtil = new UpdateUtil(this, "com.huzhi.hxdbs");
                updateUtil.setOnDownloadListener(new UpdateUtil.OnDownloadListener() {
                    @Override
                    public void onStart(long downloadId) {

                    }

                    @Override
                    public void onDownloading(long downloadId, int currentByte) {

                    }

                    // Once the download finishes the whole process exits so the new package can be
                    // installed in its place.
                    @Override
                    public void onSuccess(long downloadId) {
                        System.exit(0);
                    }

                    @Override
                    public void onCancel(long downloadId) {
                        // Cancelling only ends the process when the update is forced, so a forced
                        // update cannot be skipped by cancelling.
                        if (Setting.getInstance(mCtx).getUpdateForce() == 1) {
                            System.exit(0);
                        }
                    }
                });

                updateUtil.showNormalUpdateDialog(info, "发现新版本", null, "直接下载", "取消", force);
            } else {
                noticeError("当前已是最新版本");
            }
        } catch (Exception e) {
            e.printStackTrace();
            noticeError("检查更新失败");
        }
    }

    private String getPackageInfo() {
        try {
            // Returns the installed versionName, or an empty string if the lookup throws;
            // checkupdate treats that empty string as a failed check.
            return getPackageManager().getPackageInfo(getPackageName(), 16384).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * When the user switched school on this screen, MainActivity is rebuilt before closing so it
     * loads the new school's menus.
     */
    @OnClick(R.id.toolbar_back)
    void back() {
        if (isChangeSchooled) {
            reCreateMainActivity();
        }
        finish();
    }

    /**
     * The hardware back key takes the same path as the toolbar back button, rebuilding
     * MainActivity after a school switch before finishing.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isChangeSchooled) {
                reCreateMainActivity();
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Logged-in users go to profile editing and everyone else goes to the login screen; isLogin
     * decides this from the stored user id.
     */
    @OnClick(R.id.setting_user_login)
    void userSetting() {
        if (isLogin()) {
            startActivity(new Intent(this, ModifyUserInfoActivity.class));
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }


    /**
     * With a zero cache size only a notice is shown; otherwise the shared confirm dialog is reused
     * with the clear-cache listener attached.
     */
    @OnClick(R.id.setting_clear_cache)
    void clearCache() {
        if (mSize == 0) {
            noticeError("暂无缓存");
        } else {
            mConfirmDialog.setText("确认清除缓存吗?");
            mConfirmDialog.setOnclick(clearListener);
            mConfirmDialog.show();
        }
    }

    /**
     * Deletes the whole cache folder and then recomputes the size so the label and mSize show the
     * new total.
     */
    private View.OnClickListener clearListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            File file = new File(DeviceInfoManager.getInstance(SettingActivity.this).getFilePath());
            if (file.exists()) {
                delete(file);
            }
            initCache();
        }
    };

    /**
     * Adds up file lengths recursively, e.g. a folder with a 10-byte file and a subfolder holding
     * a 5-byte file gives 15; if listing throws, the sum gathered so far is returned.
     */
    public long getFolderSize(File file) {
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                // 如果下面还有文件
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * Deletes depth-first, because File.delete fails on a directory that still has entries, so
     * children are removed before their parent.
     */
    private void delete(File f) {
        if (f.isFile()) {
            f.delete();
            return;
        }

        if (f.isDirectory()) {
            File[] fileList = f.listFiles();
            // A directory that cannot be listed or has no entries is deleted at once.
            if (fileList == null || fileList.length == 0) {
                f.delete();
                return;
            }
            for (int i = 0; i < fileList.length; i++) {
                delete(fileList[i]);
            }
            f.delete();
        }
    }


    /**
     * One button has two meanings: a logged-in user is asked to log out of the account, and a
     * guest is asked to leave the current school.
     */
    @OnClick(R.id.setting_user_logout)
    void logout() {
        if (isLogin()) {
            mConfirmDialog.setText("确认退出登录吗?");
            mConfirmDialog.setOnclick(logoutListener);
            mConfirmDialog.show();
        }else {
            mConfirmDialog.setText("确定退出网校吗?");
            mConfirmDialog.setOnclick(logoutSchoolListener);
            mConfirmDialog.show();
        }
    }

    /**
     * Wipes all school data, opens the school chooser, and posts ExitSchoolEvent so other screens
     * can react before this one closes.
     */
    private View.OnClickListener logoutSchoolListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            clearLoginSchool();
            startActivity(new Intent(mCtx, ChoseLoginActivity.class));
            EventBus.getDefault().post(new ExitSchoolEvent());
            finish();
        }
    };

    /**
     * Stops downloads, removes the cached user and search history, clears the user fields in
     * Setting, and then asks the server for a new token before leaving for login.
     */
    private View.OnClickListener logoutListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Download shutdown may throw, and that is ignored so the logout still completes.
            try {
                YunduoDownloadService.getInstance().stopAllDownLoadVideo();
            } catch (Exception e) {

            }
            // Only the user and search history tables are cleared here; the school data stays so
            // the user remains in the same school after logging out.
            mDaoSession.getUserInfoDao().deleteAll();
            mDaoSession.getSearchHistoryDao().deleteAll();

            Setting.getInstance(SettingActivity.this).clearUserInfo();
            getUserToken();
        }
    };

    /**
     * Clears every school-bound table, ends the socket connection and removes the stored school
     * login, putting the app back to having no school selected.
     */
    protected void clearLoginSchool() {
        mDaoSession.getCompanyDao().deleteAll();
        mDaoSession.getUserInfoDao().deleteAll();
        mDaoSession.getSchoolDao().deleteAll();
        mDaoSession.getCourseDao().deleteAll();
        mDaoSession.getCourseListDao().deleteAll();
        mDaoSession.getMenuBarBeanDao().deleteAll();
        mDaoSession.getSearchHistoryDao().deleteAll();
        mDaoSession.getOpenCourseDao().deleteAll();
        YunduoSocketService.getInstance().endSocket();
        Setting.getInstance(mCtx).clearLoginSchool();
    }


    /**
     * Requests a token for the company; only when the server answers with flag 0 does the app
     * store it, post HJLoginOutEvent and move to the login screen.
     */
    private void getUserToken() {
        //请求接口
        JsonObject params = BasicBean.newInstance(this);
        params.addProperty("companyId", Setting.getInstance(this).getCompanyId());
        // A user id of -1 means no user, so userId is sent only when one is still stored.
        if (Setting.getInstance(mCtx).getUserId() != -1) {
            params.addProperty("userId", Setting.getInstance(mCtx).getUserId());
        }
        mNetManager.getApiDataFirstNet("company/getUserToken", params)
                .subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                YunduoApiResult<String> result = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<YunduoApiResult<String>>() {
                });
                // Any nonzero flag leaves the user on this screen, with the user row refreshed and
                // the server message shown.
                if (result.getFlag() == 0) {
                    Setting.getInstance(SettingActivity.this).setToken(result.getData());
                    EventBus.getDefault().post(new HJLoginOutEvent());
                    Intent mIntent = new Intent(mCtx, LoginActivity.class);
                    startActivity(mIntent);
                    finish();
                } else {
                    //失败
                    initUser();
                    noticeError(result.getMsg());
                }
            }
        });
    }

    /**
     * A stored user id of -1 means nobody is logged in; every other value counts as logged in.
     */
    protected boolean isLogin() {
        return Setting.getInstance(getContext()).getUserId() != -1;
    }

    /**
     * The layout must be set and bound before takeView and initView, because both work with the
     * bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_setting);

        ButterKnife.bind(this);

        mPresenter.takeView(this);

        initView();

        mPresenter.getRegisterConfig();

        // Only when the school id differs from this fixed id and the school type is 1 does the
        // screen show the school domain as a read-only row and hide the change-school entry; all
        // other cases show the change-school entry and hide the domain.
        if (Setting.getInstance(YunApplation.context).getSchoolId() != 125710L) {
            if (Setting.getInstance(YunApplation.context).getSchoolType() == 1) {
                setting_domain_ly.setVisibility(View.VISIBLE);
                setting_domain.setArrowGone();
                setting_domain.setText(Setting.getInstance(YunApplation.context).getSchoolDomain());
                li_change_school.setVisibility(View.GONE);
            } else {
                setting_domain_ly.setVisibility(View.GONE);
                li_change_school.setVisibility(View.VISIBLE);
            }
        } else {
            setting_domain_ly.setVisibility(View.GONE);
            li_change_school.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Refreshes the user row on every return to this screen, for example after logging in or
     * editing the profile, and loads WeChat binding data only for logged-in users.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initUser();
        if (isLogin()) {
            // 微信绑定信息
            mPresenter.getWXBindConfig();
        }
    }

    @Override
    protected void createComponent() {
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    /**
     * Tints the back arrow with the navigation title colour; it runs again after a school switch
     * so the arrow picks up the new theme.
     */
    private void initThemeView() {
        // 标题
        Drawable leftDrawable = DrawableUtils.tintDrawable(getResources().getDrawable(R.mipmap.fanhui), ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        // setCompoundDrawables draws nothing without bounds, so the drawable gets its intrinsic
        // size first.
        leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
        mBack.setCompoundDrawables(leftDrawable, null, null, null);

        mUnWifi.setTintColor(CommonUtil.getColor(R.color.blue));
    }

    private void initView() {
        mTitle.setText(R.string.setting);

        // 初始化主题
        initThemeView();

        // The switches are set from stored values before their listeners are attached, so this
        // initial state is not written back to Setting.
        if (Setting.getInstance(this).isUnWifiPlay()) {
            mUnWifi.setChecked(true);
        }
        if (Setting.getInstance(this).isAutoPlay()) {
            mAutoPlay.setChecked(true);
        }
        if (Setting.getInstance(this).isReceivePush()) {
            mReceivePush.setChecked(true);
        }

        // Each switch writes its new state to Setting as soon as it changes; there is no separate
        // save step.
        mUnWifi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Setting.getInstance(SettingActivity.this).setUnWifiPlay(isChecked);
            }
        });

        mAutoPlay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Setting.getInstance(SettingActivity.this).setAutoPlay(isChecked);
            }
        });

        mReceivePush.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Setting.getInstance(SettingActivity.this).setReceivePush(isChecked);
            }
        });
        // The cache size is computed once here and again after clearing, so the label shows the
        // folder size as of opening the screen.
        initCache();

        // The confirm dialog is shared by clear cache, logout and leave school, each of which sets
        // its own text and listener before showing it.
        mConfirmDialog = new ConfirmDialog(this);
        mExamDialog = new ExamDialog(this);
        try {
            getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        initChangeSchool();

        setting_checkupdate.setText("版本" + getPackageInfo());
    }

    @OnClick(R.id.setting_userFeedBack)
    protected void onViewClick(View view) {
        Intent intent = new Intent(this, AboutUsAct.class);
        startActivity(intent);

    }

    @OnClick(R.id.setting_change_pwd)
    void modifyPassWord() {
        Intent intent = new Intent(this, ModifyPWdActivity.class);
        intent.putExtra("title", getString(R.string.title_passWord));
        startActivity(intent);
    }

    /**
     * A user who has no username yet, while username binding is open, goes to the username flow;
     * everyone else goes to the phone-change flow.
     */
    @OnClick(R.id.setting_change_phone_num)
    void changePhoneNum() {
        if (isToUserNameBind()) {
            PhoneChangeActivity.startUserNameActivity(this);
        } else {
            PhoneChangeActivity.startPhoneActivity(this);
        }
    }


    private void initChangeSchool() {
    }

    /**
     * Set only after a school switch succeeds; back and onKeyDown read it to decide whether
     * MainActivity has to be rebuilt.
     */
    boolean isChangeSchooled = false;

    /**
     * Lists the stored schools by name in a picker, preselecting the current school, and loads the
     * chosen school's menu settings.
     */
    private void showChangeSchoolDialog() {
        List<String> schooList = new ArrayList<>();
        int selectSchooId = 0;
        List<School> schools = mDaoSession.getSchoolDao().loadAll();
        if (CheckUtil.isNotEmpty(schools)) {
            Mechanism m = new Mechanism();
            m.setSchool(schools);
            School s = m.getSchool((int) Setting.getInstance(YunApplation.context).getSchoolId());
            // Entries with no school name are left out of the picker list.
            for (int i = 0; i < schools.size(); i++) {
                School s2 = schools.get(i);
                if (CheckUtil.isNotEmpty(s2) && CheckUtil.isNotEmpty(s2.getSchoolName())) {
                    schooList.add(s2.getSchoolName());
                    if (s2.getId().equals(s.getId())) {
                        selectSchooId = i;
                    }
                }
            }
        }

        // Builds the picker from the name list, starting on the index found for the current school
        // or at 0.
        CustomPicker picker = new CustomPicker(this, schooList, selectSchooId);
        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                // The picked index is used to read the school object from the loaded list.
                School s = schools.get(index);
                getFootNew(s);
            }
        });
        picker.show();
        picker.setSubmitTextColor(CommonUtil.getColor(R.color.black));
        picker.setCancelTextColor(CommonUtil.getColor(R.color.black));
    }

    // 加载模板设置信息
    private void getFootNew(School school) {

        // Choosing the current school does nothing and sends no request.
        if (school.getId().intValue() == Setting.getInstance(mCtx).getSchoolId()) {
            return;
        }
        JsonObject params = BasicBean.newInstanceIncludeMore(this);
        params.addProperty("token", Setting.getInstance(this).getToken());
        params.addProperty("schoolId", school.getId());
        mNetManager.getApiDataFirstNet("company/loadMenuBar", params)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this) {
            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                YunduoApiResult<TemplateStyle> result = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<YunduoApiResult<TemplateStyle>>() {
                });
                if (result.getFlag() == 0) {
                    if (CheckUtil.isNotEmpty(result.getData())) {
                        Setting.getInstance(mCtx).setSchoolId(school.getId().intValue());
                        modifyMenuData(result.getData());
                        isChangeSchooled = true;
                        initBaseThemeMode();
                        initThemeView();
                    }
                } else {
                    noticeError(result.getMsg());
                }
            }
        });
    }

    /**
     * Replaces the menu bar and template tables wholesale, so afterwards they hold only the new
     * school's data.
     */
    private void modifyMenuData(TemplateStyle templateStyle) {
        mDaoSession.getMenuBarBeanDao().deleteAll();
        mDaoSession.getMenuBarBeanDao().insertInTx(templateStyle.getNavigators());

        mDaoSession.getTemplateStyleDao().deleteAll();
        mDaoSession.getTemplateStyleDao().insertInTx(templateStyle);
    }

    /**
     * Finishes the running MainActivity and starts a new one that looks up its tab by name, so the
     * rebuilt screen uses the new school's menus.
     */
    private void reCreateMainActivity() {
        if (isChangeSchooled) {
            YunApplation.getMaiActivity().finish();
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra(MainActivity.KEY_IS_FIND_TAB_BY_NAME, true);
            startActivity(intent);
        }
    }

    // 是否满足可以切换网校的条件
    private boolean isEnableChangeSchool() {
        // Switching school needs at least two stored schools and the first service config row
        // having school independence set to 1; a null flag or no config rows gives false.
        List<School> schools = mDaoSession.getSchoolDao().loadAll();
        List<SysConfigService> sysConfigServices = mDaoSession.getSysConfigServiceDao().loadAll();
        boolean s1 = false;
        if (CheckUtil.isNotEmpty(sysConfigServices)) {
            // 判断是否服务端返回的开放了切换网校功能
            Integer i1 = sysConfigServices.get(0).getServiceSchoolIndependence();
            if (i1 != null && i1 == 1) {
                s1 = true;
            }
        }
        // 需要至少两个网校且服务端开放切换
        if (CheckUtil.isEmpty(schools) || schools.size() < 2 || !s1) {
            return false;
        }
        return true;
    }

    @OnClick(R.id.setting_bindWX)
    void bindToWX() {
    }

    /**
     * A missing cache folder counts as zero bytes, so clearCache then shows its notice instead of
     * the dialog.
     */
    private void initCache() {
        File file = new File(DeviceInfoManager.getInstance(this).getFilePath());
        if (file.exists()) {
            mSize = getFolderSize(file);
        } else {
            mSize = 0;
        }
        mCacheSize.setText(FileUtils.getFileSizeBySize(mSize));
    }

    /**
     * Shows the first stored user's nickname, round-cropped avatar and phone number, and reveals
     * the account section.
     */
    private void initUser() {
        if (isLogin()) {
            List<UserInfo> users = mDaoSession.getUserInfoDao().loadAll();
            // A stored user id with no user row is treated as inconsistent: the user fields in
            // Setting are cleared and the guest view is shown.
            if (users.size() > 0) {
                UserInfo user = users.get(0);
                mLogin.setTitle(user.getNickName());
                mLogin.setText("");

                new RequestOptions().circleCrop();
                Glide.with(this).load(user.getHeadPicMax()).placeholder(R.mipmap.head_big2).error(R.mipmap.head_big2).apply(new RequestOptions().circleCrop()).into(mLogo);

                mModifyLayout.setVisibility(View.VISIBLE);

                mChangePhone.setText(user.getMobile());
            } else {
                Setting.getInstance(YunApplation.context).clearUserInfo();
                initLoginOutView();
            }
        } else {
            initLoginOutView();
        }
    }

    /**
     * Puts the user row back to its guest state and hides the account section.
     */
    private void initLoginOutView() {
        mLogin.setTitle(getResources().getText(R.string.nick));
        mLogin.setText(getResources().getText(R.string.click_login));
        mLogo.setImageResource(R.mipmap.head_big2);
        mModifyLayout.setVisibility(View.GONE);
    }


    /**
     * Reads the first stored user row, so it is meant to run only for a logged-in user, whose row
     * initUser has already loaded.
     */
    private boolean isToUserNameBind() {
        List<UserInfo> users = mDaoSession.getUserInfoDao().loadAll();
        String username = users.get(0).getUsername();
        // 是否开放用户名绑定功能且尚未设置用户名
        if (isOpenUserName && CheckUtil.isEmpty(username)) {
            return true;
        }
        return false;
    }

    /**
     * Set through the isOpenUserName callback; until then it is false, so the phone-change flow is
     * chosen.
     */
    private boolean isOpenUserName = false;
    /**
     * 微信授权绑定回调
     */
    IWXAPIEventHandler iwxapiEventHandler = new IWXAPIEventHandler() {
        //授权回调
        @Override
        public void onResp(BaseResp resp) {
            // Only a successful SendAuth response carries a code; it is attached to the binding
            // data from updateWXInfo and sent to the presenter, and if that data has not arrived
            // yet the code is dropped. Every other response shows the failure message.
            if (!CheckUtil.isEmpty(resp) && resp.getType() == ConstantsAPI.COMMAND_SENDAUTH && resp.errCode == BaseResp.ErrCode.ERR_OK) {
                String code = ((SendAuth.Resp) resp).code;
                if (mWxBindBean != null) {
                    mWxBindBean.setWxCode(code);
                    mPresenter.bindWx(mWxBindBean);
                }
            } else {
                // 授权失败
                noticeError(getString(R.string.wx_bind_failure));
            }
        }

        @Override
        public void onReq(BaseReq baseReq) {

        }
    };

    /**
     * Stores the binding data that the auth callback later completes, and sets the app-wide WeChat
     * app id, falling back to the fixed value when the server sends none.
     */
    @Override
    public void updateWXInfo(WXBindBean mWxBindBean) {
        this.mWxBindBean = mWxBindBean;
        YunApplation.appId = mWxBindBean.getAppId();
        if (YunApplation.appId == null || YunApplation.appId.length() == 0) {
            YunApplation.appId = "WX_APP_ID_PLACEHOLDER";
        }
        mWxBindBean.isOpenSwitch();
        // A bound account shows the WeChat nickname and an unbound one shows the unbound label.
        mWxBind.setText(hasBindWx() ? mWxBindBean.getUserNickname() : getString(R.string.wx_unbind));
    }


    //是否已经绑定了微信
    private boolean hasBindWx() {
        // No binding data yet counts as not bound.
        if (mWxBindBean != null && mWxBindBean.isBinding()) {
            return true;
        }
        return false;
    }

    /**
     * Presenter callback that records whether username binding is open, which isToUserNameBind
     * reads.
     */
    @Override
    public void isOpenUserName(boolean isOpenUserName) {
        this.isOpenUserName = isOpenUserName;
    }

    /**
     * Detaching the view stops presenter results from reaching this screen after it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.dropView();
    }

}
