/*
 * Singleton that reads the installed package's version name through the package manager.
 */
package com.dravadex.yunduoketang.data;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用信息(版本名)
 */
public class AppInfoManager {
    private static final AppInfoManager mInstance = new AppInfoManager();
    private Context mContext;

    private AppInfoManager() {
    }

    public static AppInfoManager getInstance(Context context) {
        // Each call replaces the stored context, preferring the application context so the
        // singleton does not keep an activity alive.
        mInstance.mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return mInstance;
    }

    /**
     * 当前安装包的版本名,读取不到时为空串
     */
    public String getVersionName() {
        try {
            String name = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
            // A missing version name or a failed package lookup both yield an empty string, never
            // null.
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
