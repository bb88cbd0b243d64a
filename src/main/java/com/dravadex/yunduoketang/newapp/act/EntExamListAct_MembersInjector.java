/*
 * Injects an EntExamListAct's members: the BaseActivity injector runs first, then mNetManager is
 * taken from its provider. Each call to injectMembers asks the provider again through get().
 */
package com.dravadex.yunduoketang.newapp.act;

import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.view.activity.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EntExamListAct_MembersInjector implements MembersInjector<EntExamListAct> {
    private final MembersInjector<BaseActivity> supertypeInjector;
    private final Provider<NetManager> mNetManagerProvider;

    public EntExamListAct_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<NetManager> mNetManagerProvider) {
        this.supertypeInjector = supertypeInjector;
        this.mNetManagerProvider = mNetManagerProvider;
    }

    @Override
    public void injectMembers(EntExamListAct instance) {
        // A null activity is rejected before any injection step runs.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Superclass members are injected first, so BaseActivity's state is set up before the
        // subclass field is filled.
        supertypeInjector.injectMembers(instance);
        instance.mNetManager = mNetManagerProvider.get();
    }

    /**
     * Static factory that only wraps the constructor.
     */
    public static MembersInjector<EntExamListAct> create(MembersInjector<BaseActivity> supertypeInjector, Provider<NetManager> mNetManagerProvider) {
        return new EntExamListAct_MembersInjector(supertypeInjector, mNetManagerProvider);
    }

}
