/*
 * Sets up process-wide state at startup and exposes it through static members. onCreate stores the
 * context, opens the local greenDAO session, gives OkGo an HTTP client with timeouts and a token
 * interceptor, and builds the component graph. A lifecycle callback keeps every live activity in a
 * shared list in creation order. The static helpers scan that list to find the main page, finish
 * every other page, or finish the newest one. The context and the database session are null until
 * onCreate runs.
 */
package com.dravadex.yunduoketang;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.blankj.utilcode.util.Utils;
import com.dravadex.yunduoketang.database.dao.DaoMaster;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.interceptor.TokenOutTimeInterceptor;
import com.dravadex.yunduoketang.view.activity.MainActivity;
import com.dravadex.yunduoketang.view.activity.component.AppComponent;
import com.dravadex.yunduoketang.view.activity.component.ComponentGraph;
import com.lzy.okgo.OkGo;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * 应用入口:打开本地数据库,配置网络请求,记录打开的页面
 */
public class YunApplation extends Application {
    public static Context context;
    // 微信支付
    public static IWXAPI api;
    public static String appId;
    public static IWXAPIEventHandler eventHandler;
    // 题库记录是否正在同步
    public static boolean isTikuSyning = false;

    /**
     * One session shared through getMDaoSession for the whole process.
     */
    private static DaoSession mDaoSession;
    private static final List<Activity> activities = new ArrayList<>();
    private AppComponent mAppComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        Utils.init(this);
        // getWritableDb opens the file named yunduoketang-db, creating it if absent, before the
        // session is built.
        mDaoSession = new DaoMaster(new DaoMaster.DevOpenHelper(this, "yunduoketang-db").getWritableDb()).newSession();
        // Connecting gives up after 15 seconds, reads and writes after 30, and every request
        // passes through TokenOutTimeInterceptor.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new TokenOutTimeInterceptor())
                .build();
        // From here on, requests sent through OkGo use this client and its interceptor.
        OkGo.getInstance().init(this).setOkHttpClient(client);
        mAppComponent = new ComponentGraph(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Appending in creation order makes the last element the newest page not yet
                // destroyed.
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Removal on destroy stops the static list from holding pages that are gone.
                activities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    public AppComponent getAppComponent() {
        return mAppComponent;
    }

    public static DaoSession getMDaoSession() {
        return mDaoSession;
    }

    /**
     * 打开的主页,没有时为null
     */
    public static MainActivity getMaiActivity() {
        // Returns the first MainActivity in creation order that is not finishing, so a page
        // already closing is never handed out.
        for (Activity activity : activities) {
            if (activity instanceof MainActivity && !activity.isFinishing()) {
                return (MainActivity) activity;
            }
        }
        return null;
    }

    /**
     * 关闭主页以外的所有页面
     */
    public static void popAllActivityExceptMain() {
        // Iterates a copy so that entries removed from the shared list while pages close cannot
        // disturb the loop.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!(activity instanceof MainActivity)) {
                activity.finish();
            }
        }
    }

    /**
     * 关闭上一个打开的页面(启动页创建前调用)
     */
    public void removePreActivity() {
        // With no activities nothing happens; a page that is finishing but not yet destroyed still
        // counts as the last one.
        if (!activities.isEmpty()) {
            activities.get(activities.size() - 1).finish();
        }
    }
}
