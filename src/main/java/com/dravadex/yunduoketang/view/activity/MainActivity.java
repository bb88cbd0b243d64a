/*
 * Main tabbed screen shown after login. It builds its bottom tabs and pager fragments from the
 * locally stored menu bar rows and picks the theme from the stored template style. On each resume
 * it refreshes the current user from the server into settings and static fields. It also opens
 * in-app pages for ad URLs passed in the launch intent, checks for a newer app version, and reacts
 * to EventBus events for tab switching, unread dots, logout and study progress. tabMap ties string
 * resource ids to pager positions, so anything that switches tabs must go through getTabPosition
 * and never assume a fixed index.
 */
package com.dravadex.yunduoketang.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.kongzue.kongzueupdatesdk.UpdateInfo;
import com.kongzue.kongzueupdatesdk.UpdateUtil;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.database.bean.DownLoadVideoPermission;
import com.dravadex.yunduoketang.database.bean.MenuBarBean;
import com.dravadex.yunduoketang.database.bean.SubmitStudyProgressBean;
import com.dravadex.yunduoketang.database.bean.TemplateStyle;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.database.dao.MenuBarBeanDao;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.UrlList;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiResult;
import com.dravadex.yunduoketang.net.response.bean.NewUserInfoBean;
import com.dravadex.yunduoketang.net.response.bean.SubjectResponse;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.newapp.fragment.EntFindFragment;
import com.dravadex.yunduoketang.newapp.fragment.EntLearnCenterFrag;
import com.dravadex.yunduoketang.service.YunduoDownloadService;
import com.dravadex.yunduoketang.service.YunduoSubimtStudyProgresdService;
import com.dravadex.yunduoketang.util.BundleUtil;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.util.SqlUtil;
import com.dravadex.yunduoketang.util.ToastUtil;
import com.dravadex.yunduoketang.view.activity.component.MainActivityComponent;
import com.dravadex.yunduoketang.view.activity.dmt.DMTHomeController;
import com.dravadex.yunduoketang.view.activity.login.LoginActivity;
import com.dravadex.yunduoketang.view.activity.module.MainActivityModule;
import com.dravadex.yunduoketang.view.adapter.BasePagerAdapter;
import com.dravadex.yunduoketang.view.bean.BottomTabEntity;
import com.dravadex.yunduoketang.view.dialog.ConfirmDialog;
import com.dravadex.yunduoketang.view.event.EventGoneDotEvent;
import com.dravadex.yunduoketang.view.event.EventShowDotEvent;
import com.dravadex.yunduoketang.view.event.ExitSchoolEvent;
import com.dravadex.yunduoketang.view.event.HJLoginOutEvent;
import com.dravadex.yunduoketang.view.event.SubmitStudyEvent;
import com.dravadex.yunduoketang.view.event.ToCourseListEvent;
import com.dravadex.yunduoketang.view.fragment.CourseFragment;
import com.dravadex.yunduoketang.view.fragment.TikuFragment;
import com.dravadex.yunduoketang.view.fragment.base.HomeBaseFragment;
import com.dravadex.yunduoketang.view.fragment.base.UserBaseFragment;
import com.dravadex.yunduoketang.view.typeEnum.ThemeModeEnum;
import com.dravadex.yunduoketang.view.widget.NoScrollViewPager;
import com.dravadex.yunduoketang.view.widget.jpush.ExampleUtil;
import com.dravadex.yunduoketang.view.widget.jpush.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {
    private final String TAG = getClass().getSimpleName();

    /**
     * Both views are bound by ButterKnife in onCreate, so they are null until ButterKnife.bind has
     * run.
     */
    @BindView(R.id.tab_bottom)  CommonTabLayout tab;
    @BindView(R.id.vp_content)
    NoScrollViewPager viewPager;

    private BasePagerAdapter pagerAdapter;
    /**
     * Filled only by initTab, in the same order as the tab entries, so a tab index and a fragment
     * index always refer to the same page.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Inject NetManager mNetManager;
    @Inject DaoSession mDaoSession;

    /**
     * Time in milliseconds of the last back press that showed the exit hint; 0 means no press yet.
     */
    private long backtime = 0;

    MainActivityComponent mMainActivityComponent;
    private ConfirmDialog mUpdateDialog;

    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";
    /**
     * Static, so other classes can read whether this screen is between onResume and onPause
     * without a reference to it.
     */
    public static boolean isForeground = false;
    /**
     * Set true in onCreate and false after super.onDestroy, so it tracks whether an instance of
     * this screen currently exists.
     */
    public static boolean isAlive = false;
    /**
     * Keys are string resource ids such as R.string.course, used as page identifiers, and values
     * are positions in fragments; a page whose menu row is absent has no key.
     */
    Map<Integer,Integer> tabMap = new HashMap<>();
    /**
     * Page selected when the tabs are first shown; stays 0 unless the launch intent asks for the
     * "my" tab.
     */
    int  tabPosition = 0;

    /**
     * Static and overwritten from the "role" entry of the current-user response in onResume; keeps
     * its starting value until that response arrives.
     */
    public static int role = 9999;
    /**
     * Replaced as a whole with the list from the "privilege" entry of the current-user response,
     * so holders of the old list keep the old contents.
     */
    public static List<Map<String, Object>> privilege = new ArrayList<>();
    /**
     * Last user returned by user/getCurrentUser; null until the first successful response after
     * launch.
     */
    public static NewUserInfoBean userBean;
    public static String KEY_IS_FIND_TAB_BY_NAME = "key_find_tab_by_name";
    private MessageReceiver mMessageReceiver;
    /**
     * Both modes come from initThemeMode, which runs before initTab, so the fragments built there
     * receive the chosen modes.
     */
    private ThemeModeEnum homeMode = ThemeModeEnum.MODE_ONE;
    private ThemeModeEnum userMode = ThemeModeEnum.MODE_ONE;


    public DaoSession getMDaoSession() {
        return mDaoSession;
    }

    public NetManager getMNetManager() {
        return mNetManager;
    }

    public Map<Integer, Integer> getTabMap() {
        return tabMap;
    }

    public void showExitDialog() {
        String msg = "您的账号已在其他位置登录，请重新登录";
        showExitDialog(msg);
    }

    /**
     * Alias removal, the dot event and the popping of other activities run on every call. The
     * early return only stops a second dialog and a second clearing of stored user data while one
     * dialog is already on screen.
     */
    public void showExitDialog(String msg) {
        JPushInterface.deleteAlias(this, 0);
        EventBus.getDefault().post(new EventGoneDotEvent(0));
        YunApplation.popAllActivityExceptMain();
        if(CheckUtil.isNotEmpty(exitDialog)){
            if(exitDialog.isShowing()){
                return;
            }
        }

        // Clears the stored user row, the search history and the cached user settings before the
        // dialog appears, so the session is gone even if the dialog is never confirmed.
        DaoSession mDaoSession = YunApplation.getMDaoSession();
        mDaoSession.getUserInfoDao().deleteAll();
        mDaoSession.getSearchHistoryDao().deleteAll();
        Setting.getInstance(this).clearUserInfo();
        exitDialog = new ConfirmDialog(this);
        exitDialog.setContentText(msg);
        // The dialog has a single button, and it runs exitListener.
        exitDialog.setOnlyOnclick(exitListener);
        exitDialog.show();
    }
    ConfirmDialog exitDialog;

    /**
     * Clears token and sign, then drops the dialog reference so the next showExitDialog builds a
     * fresh dialog instead of returning early.
     */
    private View.OnClickListener exitListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Setting.getInstance(MainActivity.this).setToken("");
            Setting.getInstance(MainActivity.this).setSign("");
            if(CheckUtil.isNotEmpty(exitDialog)){
                if(exitDialog.isShowing()){
                    exitDialog.dismiss();
                }
                exitDialog = null;
            }
            final MainActivity activity = MainActivity.this;
            getUserToken(activity );
        }
    };

    /**
     * Requests a new token for the company, and for the user when a user id is stored (-1 means
     * none). On flag 0 it stores the token, opens LoginActivity and finishes this screen; on any
     * other flag it shows the server message and stays here.
     */
    private void getUserToken(final MainActivity activity) {
        JsonObject requestParamters = BasicBean.newInstance(activity);
        requestParamters.addProperty("companyId", Setting.getInstance(activity).getCompanyId());
        if (Setting.getInstance(activity).getUserId() != -1) {
            requestParamters.addProperty("userId", Setting.getInstance(activity).getUserId());
        }
        getMNetManager().getApiDataFirstNet("company/getUserToken", requestParamters)
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> t) {
                        YunduoApiResult<String> baseResponse = JsonUtil.json2Bean(t.body(), new TypeToken<YunduoApiResult<String>>() {

                        });

                        if (baseResponse.getFlag() == 0) {
                            String newToken = baseResponse.getData();
                            Setting.getInstance(activity ).setToken(newToken);
                            Intent intent = new Intent(activity , LoginActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            activity.noticeError(baseResponse.getMsg());
                        }
                    }
                });

    }

    /**
     * Dismisses mUpdateDialog, opens LoginActivity and finishes this screen.
     */
    private View.OnClickListener updateListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mUpdateDialog.dismiss();

            Intent intent = new Intent(MainActivity.this, LoginActivity.class);
            getContext().startActivity(intent);
            finish();

        }
    };
    /**
     * Returns the pager index for a page key, or -1 when that page has no tab; for example, with
     * only indexPage and my present, getTabPosition(R.string.course) is -1.
     */
    public int getTabPosition(int pageCode){
        if(tabMap.containsKey((Integer) pageCode)){
            return tabMap.get((Integer) pageCode);
        }else{
            return -1;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is chosen before setContentView so the layout is inflated with it.
        initThemeMode();
        setContentView(R.layout.activity_main);
        isAlive = true;
        // Binding must come before initView, because initTab uses tab and viewPager.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        // Injection must precede initView and getCourseData, which read mDaoSession and
        // mNetManager.
        mMainActivityComponent.inject(this);

        initView();

        getCourseData();

        checkVersion();
        //广告消息
        Intent intent = getIntent();
        // Optional ad link from a notification; type 0 opens it inside the app and type 1 in an
        // external browser, and any other type is ignored.
        final String url = intent.getStringExtra("adsurl");

        if (url != null && url.length() > 0) {
            int type = intent.getIntExtra("adstype", 0); // 0系统内，1浏览器

            if (type == 0) {
                // Keeps ROOT_URL without its first 12 and last 8 characters, and then matches ad
                // URLs against that stem plus a known path.
                String subUrl = UrlList.ROOT_URL.substring(12, UrlList.ROOT_URL.length()-8);
	            // b records whether a dedicated screen was opened; if none was, the URL falls back
	            // to the in-app browser below.
	            boolean b = false;
	            if(url.contains("dmt")){
		            startActivity(new Intent(mCtx, DMTHomeController.class));
		            b = true;
	            }else if(url.contains("会员")){
		            startActivity(new Intent(mCtx, NewHuiActivity.class));
		            b = true;
	            }else if (url.contains(subUrl + "/sysConfigItem/selectDetail/")) {//课程
                    int courseId = 0;
                    try {
                        // Takes the text after the last '/' as the course id. A parse failure
                        // leaves 0, and 0 or less skips the detail screen and falls back to the
                        // browser.
                        courseId = Integer.parseInt(url.substring(url.lastIndexOf("/")+1, url.length()));
                    } catch (Exception e) {
                    }
                    if(courseId > 0) {
                        ModeController.startCourseDetailActivity2(mCtx,0,courseId);
                        b = true;
                    }

                } else if (url.contains(subUrl + "/classPackage/classPackageDetail/")) {//班级包
                    int courseId = 0;
                    try {
                        courseId = Integer.parseInt(url.substring(url.lastIndexOf("/")+1, url.length()));
                    } catch (Exception e) {
                    }
                    if(courseId > 0) {
                        ModeController.startCoursePackageActivity(mCtx, courseId);
                        b = true;
                    }
                } else if (url.contains(subUrl + "/sysNews/findNewsById/")) {//新闻
                    int newsId = 0;
                    try {
                        // For example, a URL ending in "/sysNews/findNewsById/57" gives newsId 57
                        // and opens the news detail; a non-numeric tail leaves 0 and loads the URL
                        // in the browser instead.
                        newsId = Integer.parseInt(url.substring(url.lastIndexOf("/") + 1, url.length()));
                    } catch (Exception e) {
                    }
                    if (newsId > 0) {
                        Intent intent1 = new Intent(mCtx,NewsDetailActivity.class);
                        intent1.putExtra("newsId",newsId);
                        intent1.putExtra("title","行业动态");
                        startActivity(intent1);
                        b = true;
                    }

                } else if (url.contains(subUrl + "/sysNews/findReportById/")) {//报告
                    int newsId = 0;
                    try {
                        newsId = Integer.parseInt(url.substring(url.lastIndexOf("/") + 1, url.length()));
                    } catch (Exception e) {
                    }
                    if (newsId > 0) {
                        Intent intent1 = new Intent(mCtx,NewsDetail2Activity.class);
                        intent1.putExtra("newsId",newsId);
                        intent1.putExtra("title","行业报告");
                        startActivity(intent1);
                        b = true;
                    }
                }else if (url.contains(subUrl + "/wapzhikudetails.html?id=")) {//智库
                    int id = 0;
                    try {
                        // Unlike the path-style links above, the id here is the text after the
                        // last '=' of the query.
                        id = Integer.parseInt(url.substring(url.lastIndexOf("=") + 1, url.length()));
                    } catch (Exception e) {
                    }
                    if (id > 0) {
                        Intent intent1 = new Intent(mCtx,ZhikuDetailActivity.class);
                        intent1.putExtra("id",id);
                        startActivity(intent1);
                        b = true;
                    }
                }

                if (!b) {
                    Intent intent1 = new Intent(mCtx, YunduoBrowerActivity.class);
                    intent1.putExtra("web_load_url", url);
                    intent1.putExtra("is_show_title", false);
                    startActivity(intent1);
                }
            }
            if (type == 1) {
                Intent intent1 = new Intent();
                intent1.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(url);
                intent1.setData(content_url);
                startActivity(intent1);
            }
        }

        // Registered last; onDestroy unregisters the same receiver.
        registerMessageReceiver(); // used for receive msg
    }

    @Override
    protected void onResume() {
        isForeground = true;
        super.onResume();

        // Runs on every resume, so user settings, role and privilege are refreshed each time the
        // screen comes back to the front.
        JsonObject params = BasicBean.newInstance(this);
        params.addProperty("token",Setting.getInstance(this).getToken());
        params.addProperty("userId",Setting.getInstance(this).getUserId());
        mNetManager.getApiData("user/getCurrentUser", params)
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> t) {
                        YunduoApiResult<NewUserInfoBean> baseResponse
                                = JsonUtil.json2Bean(t.body(), new TypeToken<YunduoApiResult<NewUserInfoBean>>() {});
                        if(baseResponse.getFlag() == 0){
                            NewUserInfoBean bean = baseResponse.getData();
                            userBean = bean;
                            // The display name is the first non-empty value in the order name,
                            // nickname, mobile, email, username; if all are empty the stored name
                            // is left unchanged.
                            if(!CheckUtil.isEmpty(bean.getName())){
                                Setting.getInstance(MainActivity.this).setUserName(bean.getName());
                            }else
                            if(!CheckUtil.isEmpty(bean.getNickName())){
                                Setting.getInstance(MainActivity.this).setUserName(bean.getNickName());
                            }else
                            if(!CheckUtil.isEmpty(bean.getMobile())){
                                Setting.getInstance(MainActivity.this).setUserName(bean.getMobile());
                            }else
                            if(!CheckUtil.isEmpty(bean.getEmail())){
                                Setting.getInstance(MainActivity.this).setUserName(bean.getEmail());
                            }else
                            if(!CheckUtil.isEmpty(bean.getUsername())){
                                Setting.getInstance(MainActivity.this).setUserName(bean.getUsername());
                            }

                            if(bean.getSchoolId() != null){
                                Setting.getInstance(MainActivity.this).setSchoolId(bean.getSchoolId().intValue());
                            }
                            if(bean.getSchoolType() != null){
                                Setting.getInstance(MainActivity.this).setSchoolType(bean.getSchoolType().intValue());
                            }
                            if(bean.getScoreFlag() != null){
                                Setting.getInstance(MainActivity.this).setScoreFlag(bean.getScoreFlag().intValue());
                            }
                            if(bean.getSchoolDomain() != null){
                                Setting.getInstance(MainActivity.this).setSchoolDomain(bean.getSchoolDomain());
                            }
                            if(baseResponse.getExtra() != null){
                                if(baseResponse.getExtra().containsKey("role")){
                                    // The value goes through its string form and parseDouble
                                    // before the int cast, so a number delivered as 2.0 becomes
                                    // role 2.
                                    role = (int) Double.parseDouble( baseResponse.getExtra().get("role").toString());
                                }
                                if(baseResponse.getExtra().containsKey("privilege")){
                                    privilege = (List<Map<String, Object>>) baseResponse.getExtra().get("privilege");
                                }
                            }
                            // A delete flag of 1 logs the user out through the exit dialog.
                            if(bean.getDeleteFlag() != null &&
                                    bean.getDeleteFlag().intValue() == 1){
                                showExitDialog("您所在的分校已被停用");
                            }
                        }
                    }
                });
    }
    @Override
    protected void onPause() {
        isForeground = false;
        super.onPause();
    }


    @Override
    protected void initThemeMode() {
        // Uses the first stored template style row. An empty table makes get(0) throw, which is
        // caught and leaves templateStyle null, so the blue defaults below apply.
        TemplateStyle templateStyle = null;
        try {
            templateStyle = YunApplation.getMDaoSession().getTemplateStyleDao() .loadAll().get(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String theme = "themeBlue";
        if (  templateStyle != null
                && CheckUtil.isNotEmpty(templateStyle.getThemeColor())){
            homeMode = ThemeModeEnum.getTypeEnumByCodeWithDeafultType(templateStyle.indexTemplateStyle
                    ,ThemeModeEnum.MODE_ONE );
            userMode = ThemeModeEnum.getTypeEnumByCodeWithDeafultType(templateStyle.personalCenterTemplateStyle
                    ,ThemeModeEnum.MODE_ONE );
            // homeMode is an enum constant, so wrap and theme colour set here are shared by every
            // use of that constant in the process.
            homeMode.setWrap(templateStyle.wrapFlag == 1);
            theme = templateStyle.getThemeColor();
            homeMode.setThemeColor(theme );
        }else{
            homeMode = ThemeModeEnum.MODE_ONE ;
            userMode = ThemeModeEnum.MODE_ONE ;
            homeMode.setWrap(false);
            homeMode.setThemeColor("themeBlue" );
            theme = "themeBlue";
        }
        initTheme(  theme);
    }


    /**
     * Resets the immersion bar, sets the navigation bar colour, then switches the status bar to
     * dark font; the outcome is the same for every position.
     */
    private void initStatusBarMode(int position) {

        Fragment fragment = fragments.get(position);
        mImmersionBar.reset()
                .navigationBarColorInt(CommonUtil.getColor(R.color.navigation_bottom_color))
                .init();
        mImmersionBar.statusBarDarkFont(true, 0.2f).init();
    }

    HomeBaseFragment homeFragment;
    UserBaseFragment userBaseFragment;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        CheckUtil.isNotEmpty(homeFragment);
    }

    //加载课程数据
    public void getCourseData(){
        JsonObject params = BasicBean.newInstance(this);
        params.addProperty("token",Setting.getInstance(this).getToken());
        params.addProperty("schoolId",Setting.getInstance(this).getSchoolId());
        mNetManager.getApiData("system/queryConfigItem", params, CacheMode.NO_CACHE)
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> t) {
                        SubjectResponse schoolBaseResponse = JsonUtil.json2Bean(t.body(), new TypeToken<SubjectResponse>(){});
                        if(schoolBaseResponse.getFlag()==0){
                            writeData(schoolBaseResponse);
                        }

                    }

                    @Override
                    protected void onHandleError(Throwable t) {
                        super.onHandleError(t);

                    }

                    @Override
                    protected void onHandleComplete() {
                        super.onHandleComplete();}});

    }

    /**
     * Runs off the main thread: it deletes every stored course category and then inserts each
     * returned one, so the table ends up holding exactly the latest response and is cleared when
     * the response is empty.
     */
    private void writeData(final SubjectResponse subjectResponse){
        AsyncTask<Object,Object,Object> task = new AsyncTask<Object, Object, Object>() {
            @Override
            protected Object doInBackground(Object[] params) {
                mDaoSession.getCourseListDao().deleteAll();
                ArrayList<SubjectResponse.CourseType> datas = subjectResponse.getData();
                for(int i=0;i<datas.size();i++){
                    mDaoSession.getCourseListDao().insertOrReplace(datas.get(i));
                }

                return null;
            }
        };

        task.execute();
    }


    /**
     * Switches to the course tab when it exists; otherwise it opens CourseActivity with the course
     * title.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventToCourseListEvent(ToCourseListEvent event) {
        if(tabMap.containsKey((int) R.string.course)){
            int position = getTabPosition(R.string.course);
            selectTab(position);
        }else{
            Intent intent = new Intent(MainActivity.this, CourseActivity.class);
            intent.putExtra("homeTabTitle",getString(R.string.course));
            startActivity(intent);
        }

    }

    /**
     * Clears the static course type held by CourseFragment before closing, so the next school
     * starts without the old selection.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventToCourseListEvent(ExitSchoolEvent event) {
        CourseFragment.mCourseTypeBean = null;
        finish();
    }

    /**
     * Relies on homeFragment and userBaseFragment, which initTab creates only for menu rows with
     * page codes 1 and 4.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventShowDotEvent(EventShowDotEvent event) {
        showMineTabDot(event.getCount());
        userBaseFragment.showDot(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventGoneDotEvent(EventGoneDotEvent event) {
        goneMineTabDot();
        userBaseFragment.goneDot(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventHJLoginOutEvent(HJLoginOutEvent event) {
        finish();
    }

    /**
     * Stores each progress report locally with isSync 0 and then starts the service that submits
     * unsynced rows, so progress is kept even without network.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSubmitStudyEvent(SubmitStudyEvent submitStudyEvent) {
        SubmitStudyProgressBean bean = new SubmitStudyProgressBean();
        bean.setClassTypeId(submitStudyEvent.getClassTypeId());
        bean.setLectureId(submitStudyEvent.getLectureId());
        bean.setStudyLength(submitStudyEvent.getStudyLength());
        bean.setTotalMills(submitStudyEvent.getTotalMills());
        bean.setUserId(Setting.getInstance(this).getUserId());
        bean.setPalyUUID(submitStudyEvent.getPlayUUID());
        bean.setIsSync(0);
        DaoSession writableDaoSession = YunApplation.getMDaoSession();
        writableDaoSession.getSubmitStudyProgressBeanDao().insert(bean);
        YunduoSubimtStudyProgresdService.startSubimtStudyService(this);

        //播放次数统计
        DownLoadVideoPermission permission = SqlUtil.getDownLoadVideoPermissionByFilter(mDaoSession,
                Setting.getInstance(mCtx).getUserId(),
                submitStudyEvent.getClassTypeId(),
                submitStudyEvent.getLectureId());
        // Decrements the remaining play count only when a permission row exists, the event asks
        // for counting, a count is set, and the event's play id is not the stored one by !=.
        // Storing the new id afterwards keeps later events for that same id from decrementing
        // again.
        if(CheckUtil.isNotEmpty(permission) &&
                submitStudyEvent.isTallyDown() &&
                submitStudyEvent.getPlayUUID()!= permission.getPlayUUID()&&
                CheckUtil.isNotEmpty(permission.getResidueDegree())){
            permission.setResidueDegree(permission.getResidueDegree()-1);
            permission.setPlayUUID(submitStudyEvent.getPlayUUID());
            mDaoSession.getDownLoadVideoPermissionDao().update(permission);
        }
    }

    @Override
    protected void onDestroy() {
        // The isRegistered check keeps unregister from running for an instance that never
        // registered.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        super.onDestroy();
        isAlive = false;
    }

    /**
     * The receiver is kept in mMessageReceiver so onDestroy can unregister the same instance.
     */
    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, filter);
    }

    /**
     * For a matching action it collects the message and, when present, the extras into text; any
     * exception is swallowed.
     */
    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            try {
                if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                    String messge = intent.getStringExtra(KEY_MESSAGE);
                    String extras = intent.getStringExtra(KEY_EXTRAS);
                    StringBuilder showMsg = new StringBuilder();
                    showMsg.append(KEY_MESSAGE + " : " + messge + "\n");
                    if (!ExampleUtil.isEmpty(extras)) {
                        showMsg.append(KEY_EXTRAS + " : " + extras + "\n");
                    }
                }
            } catch (Exception e){
            }
        }
    }

    /**
     * Creates the component lazily when it is still null, so callers get a component even before
     * onCreate has injected.
     */
    public MainActivityComponent getComponent() {
        if(mMainActivityComponent == null){
            createComponent();
        }
        return mMainActivityComponent;
    }

    /**
     * Two presses within 2500 ms exit. For example, a first press at 10000 ms with backtime 0 only
     * shows the hint and sets backtime to 10000; a press at 11000 ms stops all video downloads and
     * closes the screen.
     */
    @Override
    public void onBackPressed() {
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
     * Without the call permission it asks for it with request code 1, and
     * onRequestPermissionsResult places the call once it is granted.
     */
    public void makecall() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CALL_PHONE},
                    1);
        } else {

            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:" + "000-00000000");
            intent.setData(data);
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result for request code 10086 updates the home fragment, using the
        // static tag choice held by ChooseInterestAct.
        if(requestCode == 10086 && resultCode == Activity.RESULT_OK){
            homeFragment.setNameSection(ChooseInterestAct.choosetag);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 is the call permission request from makecall; a grant result other than 0 means
        // denied.
        if (requestCode == 1) {
            boolean isGranted = true;
            for (int i = 0; i < permissions.length; i++) {
                if (Manifest.permission.CALL_PHONE.equals(permissions[i])) {
                    if (grantResults[i] != 0) {
                        isGranted = false;
                        break;
                    }
                }
            }
            if (isGranted) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_CALL);
                Uri data = Uri.parse("tel:" + "000-00000000");
                intent.setData(data);
                startActivity(intent);
            } else {
                noticeError("您拒绝了拨打电话权限的请求");
            }
        }
        // Code 2 covers storage and internet; if every one of them is granted it starts the
        // download from the stored update URL.
        if (requestCode == 2) {
            boolean isGranted = true;
            for (int i = 0; i < permissions.length; i++) {
                if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(permissions[i]) ||
                        Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[i]) ||
                        Manifest.permission.INTERNET.equals(permissions[i])) {
                    if (grantResults[i] != 0) {
                        isGranted = false;
                        break;
                    }
                }
            }
            if (isGranted) {
                downLoadApk(Setting.getInstance(mCtx).getUpdateUrl());
            } else {
                noticeError("您拒绝了下载文件权限的请求");
            }
        }
    }

    private void initView() {
        initTab();

        mUpdateDialog = new ConfirmDialog(MainActivity.this);
    }

    /**
     * Adds one bottom tab titled with the menu row's name; the two icon ids give the selected and
     * unselected images.
     */
    private void setItem(List<CustomTabEntity> tabEntities, MenuBarBean menuBarBean, int selectedIconId, int unSelectedIocnId){
        tabEntities.add(new BottomTabEntity(menuBarBean.getName(), selectedIconId, unSelectedIocnId)) ;
    }
    /**
     * Builds one tab and one fragment per supported menu row, in stored order. With no rows it
     * shows a toast and finishes.
     */
    private void initTab() {
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        // Only rows with page type "appFoot" are used, sorted by Sequence, so the stored order
        // decides the tab order.
        List<MenuBarBean> menuBarBeans = mDaoSession.getMenuBarBeanDao().queryBuilder().
                where(MenuBarBeanDao.Properties.PageType.eq("appFoot")).orderAsc(MenuBarBeanDao.Properties.Sequence).list();
        if(!CheckUtil.isNotEmpty(menuBarBeans)){
            ToastUtil.showToast(mCtx,R.string.home_tabs_is_empty);
            MainActivity.this.finish();
            return;
        }
        for (int i = 0; i < menuBarBeans.size(); i++) {
            MenuBarBean menuBarBean = menuBarBeans.get(i);
                // Page codes 1, 2, 4, 10 and 11 are supported. Other codes add neither a tab nor a
                // fragment, which keeps tab and fragment indexes aligned. For example, codes 1, 7
                // and 4 give two tabs, with tabMap {indexPage: 0, my: 1}.
                if(menuBarBean.getPageCode() == 1){//首页--点播主页
                    setItem(tabEntities,menuBarBean , R.mipmap.bottom_home_selected,R.mipmap.bottom_home_unselected);
                    homeFragment = HomeBaseFragment.newInstance(menuBarBean.getName(), homeMode);
                    fragments.add(homeFragment );
                    tabMap.put((int) R.string.indexPage,fragments.size()-1);
                }else
                if(menuBarBean.getPageCode() == 2){//点播 或 发现
                    setItem(tabEntities,menuBarBean , R.mipmap.bottom_kech_selected,R.mipmap.bottom_kech_unselected);
                    // userMode MODE_ONE shows the find page for code 2; any other mode shows the
                    // course list. Both are registered under R.string.course.
                    if(userMode == ThemeModeEnum.MODE_ONE){
                        fragments.add(EntFindFragment.newInstance());
                    }else{
                        fragments.add(CourseFragment.newInstance(menuBarBean.getName() ));
                    }
                    tabMap.put((int) R.string.course,fragments.size()-1);
                }else
                if (menuBarBean.getPageCode() == 4) {//个人中心
                    setItem(tabEntities,menuBarBean , R.mipmap.bottom_personal_selected,R.mipmap.bottom_personal_unselected);
                    userBaseFragment = UserBaseFragment.newInstance("Me",userMode );
                    fragments.add(userBaseFragment);
                    tabMap.put((int) R.string.my,fragments.size()-1);
                }else
                if (menuBarBean.getPageCode() == 10) {//我的课程表
                    setItem(tabEntities,menuBarBean , R.mipmap.bottom_kechbiao_selected,R.mipmap.bottom_kechbiao_unselected);
                    fragments.add(new EntLearnCenterFrag());
                    tabMap.put((int) R.string.my_timetable,fragments.size()-1);
                }else
                if (menuBarBean.getPageCode() == 11) {//题库
                    setItem(tabEntities,menuBarBean , R.mipmap.bottom_kechbiao_selected,R.mipmap.bottom_tiku_unselected);
                    fragments.add(TikuFragment.newInstance(this,mDaoSession,mNetManager,menuBarBean.getName()));
                    tabMap.put((int) R.string.tiku,fragments.size()-1);
                }

            // The status bar is set up once for the first position; later changes come from tab
            // selection.
            if (i == 0) {
                initStatusBarMode(i);
            }
        }
        // Keeps up to three pages on each side of the current one alive, so switching tabs does
        // not rebuild their fragments.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(pagerAdapter = new BasePagerAdapter(getSupportFragmentManager(), fragments));
        tab.setTabData(tabEntities);
        tab.setTextSelectColor(CommonUtil.getColor(R.color.blue));
        tab.setTextUnselectColor(CommonUtil.getColor(R.color.home_bottom_text_def_color));

        tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentPostion(position);
                initStatusBarMode(position);

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        try {
            // When the launch extras set KEY_IS_FIND_TAB_BY_NAME, the screen opens on the "my" tab
            // if it exists and otherwise keeps tabPosition. Any exception while reading the extras
            // is printed and ignored.
            if(BundleUtil.getBooleanFormBundle(getIntent().getExtras(),KEY_IS_FIND_TAB_BY_NAME)){
                tabPosition = getTabPosition(R.string.my) != -1 ? getTabPosition(R.string.my) : tabPosition;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Pager and tab bar are set to the same position so the highlighted tab matches the
        // visible page.
        viewPager.setCurrentPostion(tabPosition);
        tab.setCurrentTab(tabPosition);

    }
    /**
     * Moves tab bar, pager and status bar together; callers should pass a position from
     * getTabPosition.
     */
    public void selectTab(int position){
        tab.setCurrentTab(position);
        viewPager.setCurrentPostion(position);
        initStatusBarMode(position);
    }

    /**
     * Passes false to the home fragment's nav message state; num is not read.
     */
    public void showMineTabDot(int num) {
        homeFragment.changeNavMsg(false);
    }

    public void goneMineTabDot() {
        homeFragment.changeNavMsg(true);
    }

    /**
     * The activity component is a subcomponent of the application component, built with a module
     * holding this activity.
     */
    @Override
    protected void createComponent() {
        super.createComponent();
        mMainActivityComponent = ((YunApplation) getApplication()).getAppComponent().plus(new MainActivityModule(this));
    }

    //检查版本信息
    private void checkVersion() {
        try {
            String currVersion = getPackageInfo();
            String updateInfo = Setting.getInstance(mCtx).getUpdateVersion();

            String[] currVersionArray = currVersion.split("\\.");
            String[] updateInfoArray = updateInfo.split("\\.");

            int[] currVersionInts = new int[3];
            int[] newVersionInts = new int[3];

            currVersionInts[0] = Integer.parseInt(currVersionArray[0]);
            currVersionInts[1] = Integer.parseInt(currVersionArray[1]);
            currVersionInts[2] = Integer.parseInt(currVersionArray[2]);

            newVersionInts[0] = Integer.parseInt(updateInfoArray[0]);
            newVersionInts[1] = Integer.parseInt(updateInfoArray[1]);
            newVersionInts[2] = Integer.parseInt(updateInfoArray[2]);

            if (newVersionInts[0] > currVersionInts[0]
                    || ((newVersionInts[0] == currVersionInts[0]) &&
                    newVersionInts[1] > currVersionInts[1])
                    || ((newVersionInts[0] == currVersionInts[0]) &&
                    (newVersionInts[1] == currVersionInts[1]) &&
                    (newVersionInts[2] > currVersionInts[2]))) {
                // Forced updates are passed to the dialog, and cancelling them exits the app in
                // onCancel.
                boolean force = Setting.getInstance(mCtx).getUpdateForce() == 1;

                com.kongzue.kongzueupdatesdk.UpdateInfo updateInfo1 = new UpdateInfo()
                        .setInfo(Setting.getInstance(mCtx).getUpdateDes())
                        .setVer("V"+Setting.getInstance(mCtx).getUpdateVersion())
                        .setDownloadUrl(System.getProperty("yunduo.files", "https://cdn.example/")+Setting.getInstance(mCtx).getUpdateUrl());
                UpdateUtil.isShowProgressDialog = true;
                UpdateUtil updateUtil = new UpdateUtil(MainActivity.this, "com.huzhi.hxdbs");
                updateUtil.setOnDownloadListener(new UpdateUtil.OnDownloadListener() {
                    @Override
                    public void onSuccess(long downloadReference) {
                        // Once the download succeeds the process exits.
                        System.exit(0);
                    }

                    @Override
                    public void onDownloading(long downloadReference, int progress) {

                    }

                    @Override
                    public void onStart(long downloadReference) {

                    }


                    @Override
                    public void onCancel(long downloadReference) {
                        if(Setting.getInstance(mCtx).getUpdateForce() == 1){
                            System.exit(0);
                        }
                    }
                });
                updateUtil.showNormalUpdateDialog(updateInfo1, "发现新版本", null, "直接下载", "取消", force);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns the installed version name, or an empty string when the package lookup fails;
     * checkVersion then fails to parse it and shows nothing.
     */
    private String getPackageInfo() {
        PackageInfo packageInfo = null;
        try {
            packageInfo = getPackageManager().getPackageInfo(getPackageName(), 16384);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return packageInfo.versionName;
    }

    private void downLoadApk(String url) {
    }

}
