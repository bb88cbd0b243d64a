/*
 * Dagger module that holds the UserBaseFragment given at construction; it provides that fragment
 * and builds a UserGridAdapter around it.
 */
package com.dravadex.yunduoketang.view.fragment.module;

import com.dravadex.yunduoketang.view.adapter.UserGridAdapter;
import com.dravadex.yunduoketang.view.fragment.base.UserBaseFragment;
import com.dravadex.yunduoketang.view.fragment.scope.UserScope;

import dagger.Module;
import dagger.Provides;

/**
 * 个人中心注入:提供个人中心Fragment和它的功能表格
 */
@Module
public class UserModule {
    private final UserBaseFragment mFragment;

    public UserModule(UserBaseFragment fragment) {
        mFragment = fragment;
    }

    @Provides
    UserBaseFragment provideFragment() {
        return mFragment;
    }

    /**
     * Under UserScope, one adapter is reused within a component instance instead of being built
     * for each injection.
     */
    @UserScope
    @Provides
    UserGridAdapter provideAdapter() {
        return new UserGridAdapter(mFragment);
    }
}
