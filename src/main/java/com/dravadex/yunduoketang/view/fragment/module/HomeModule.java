/*
 * Dagger module that hands the HomeBaseFragment given at construction to whatever in its component
 * needs one.
 */
package com.dravadex.yunduoketang.view.fragment.module;

import com.dravadex.yunduoketang.view.fragment.base.HomeBaseFragment;

import dagger.Module;
import dagger.Provides;

/**
 * 首页注入:提供首页Fragment给HomePresenter
 */
@Module
public class HomeModule {
    private final HomeBaseFragment mFragment;

    public HomeModule(HomeBaseFragment fragment) {
        mFragment = fragment;
    }

    @Provides
    HomeBaseFragment provideFragment() {
        return mFragment;
    }
}
