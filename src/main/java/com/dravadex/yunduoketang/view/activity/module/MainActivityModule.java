/*
 * Dagger module that hands the BaseActivity given to its constructor to every binding in its
 * component that asks for a BaseActivity, the same instance each time.
 */
package com.dravadex.yunduoketang.view.activity.module;

import com.dravadex.yunduoketang.view.activity.BaseActivity;

import dagger.Module;
import dagger.Provides;

/**
 * 主页注入:提供主页Activity
 */
@Module
public class MainActivityModule {
    private final BaseActivity mActivity;

    public MainActivityModule(BaseActivity activity) {
        mActivity = activity;
    }

    @Provides
    BaseActivity provideActivity() {
        return mActivity;
    }
}
