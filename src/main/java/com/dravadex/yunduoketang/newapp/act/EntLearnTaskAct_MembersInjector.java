/*
 * Fills an EntLearnTaskAct for Dagger dependency injection. injectMembers refuses a null instance
 * with NullPointerException before injecting anything, then runs the BaseActivity injector, then
 * sets mNetManager from its provider. create is a static factory that wraps the constructor.
 */
package com.dravadex.yunduoketang.newapp.act;

import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.view.activity.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EntLearnTaskAct_MembersInjector implements MembersInjector<EntLearnTaskAct> {
    private final MembersInjector<BaseActivity> supertypeInjector;
    private final Provider<NetManager> mNetManagerProvider;

    public EntLearnTaskAct_MembersInjector(
            MembersInjector<BaseActivity> supertypeInjector,
            Provider<NetManager> mNetManagerProvider) {
        this.supertypeInjector = supertypeInjector;
        this.mNetManagerProvider = mNetManagerProvider;
    }

    @Override
    public void injectMembers(EntLearnTaskAct instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Superclass members are injected first, so BaseActivity's fields are ready before the
        // activity's own field is set.
        supertypeInjector.injectMembers(instance);
        instance.mNetManager = mNetManagerProvider.get();
    }

    public static MembersInjector<EntLearnTaskAct> create(
            MembersInjector<BaseActivity> supertypeInjector,
            Provider<NetManager> mNetManagerProvider) {
        return new EntLearnTaskAct_MembersInjector(supertypeInjector, mNetManagerProvider);
    }
}
