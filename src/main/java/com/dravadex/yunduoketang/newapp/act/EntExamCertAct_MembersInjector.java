/*
 * Fills in the injected fields of EntExamCertAct. The BaseActivity injector runs first, and then
 * mNetManager and mDaoSession are taken from their providers.
 */
package com.dravadex.yunduoketang.newapp.act;

import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.view.activity.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EntExamCertAct_MembersInjector implements MembersInjector<EntExamCertAct> {
    private final MembersInjector<BaseActivity> supertypeInjector;
    private final Provider<NetManager> mNetManagerProvider;
    private final Provider<DaoSession> mDaoSessionProvider;

    public EntExamCertAct_MembersInjector(
            MembersInjector<BaseActivity> supertypeInjector,
            Provider<NetManager> mNetManagerProvider,
            Provider<DaoSession> mDaoSessionProvider) {
        this.supertypeInjector = supertypeInjector;
        this.mNetManagerProvider = mNetManagerProvider;
        this.mDaoSessionProvider = mDaoSessionProvider;
    }

    @Override
    public void injectMembers(EntExamCertAct instance) {
        // A null instance is rejected before any provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class members are injected before this class's own fields.
        supertypeInjector.injectMembers(instance);
        // The provider is asked again on every injection, and its scope decides whether the same
        // object comes back.
        instance.mNetManager = mNetManagerProvider.get();
        instance.mDaoSession = mDaoSessionProvider.get();
    }

    /**
     * Static factory that does the same as the constructor.
     */
    public static MembersInjector<EntExamCertAct> create(
            MembersInjector<BaseActivity> supertypeInjector,
            Provider<NetManager> mNetManagerProvider,
            Provider<DaoSession> mDaoSessionProvider) {
        return new EntExamCertAct_MembersInjector(
                supertypeInjector, mNetManagerProvider, mDaoSessionProvider);
    }
}
