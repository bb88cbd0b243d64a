/*
 * Dagger module that supplies the BaseActivity passed to its constructor wherever its component
 * needs a BaseActivity, returning that one instance on every request.
 */
package com.dravadex.yunduoketang.view.activity.module;

import com.dravadex.yunduoketang.view.activity.BaseActivity;

import dagger.Module;
import dagger.Provides;

/**
 * 题库测试页注入:提供测试页给SubjectTestPresenter
 */
@Module
public class SubjectTestModule {
    private final BaseActivity mActivity;

    public SubjectTestModule(BaseActivity activity) {
        mActivity = activity;
    }

    @Provides
    BaseActivity provideActivity() {
        return mActivity;
    }
}
