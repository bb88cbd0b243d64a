/*
 * Dagger members injector that fills the two @Inject fields of EntSearchAct from their providers.
 * It first runs the injector for BaseSearchActivity, so base-class fields are set before the
 * subclass's.
 */
package com.dravadex.yunduoketang.newapp.act;

import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.view.activity.presenter.BaseSearchActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EntSearchAct_MembersInjector implements MembersInjector<EntSearchAct> {
    private final MembersInjector<BaseSearchActivity> supertypeInjector;
    private final Provider<DaoSession> mDaoSessionProvider;
    private final Provider<NetManager> mNetManagerProvider;

    public EntSearchAct_MembersInjector(
            MembersInjector<BaseSearchActivity> supertypeInjector,
            Provider<DaoSession> mDaoSessionProvider,
            Provider<NetManager> mNetManagerProvider) {
        this.supertypeInjector = supertypeInjector;
        this.mDaoSessionProvider = mDaoSessionProvider;
        this.mNetManagerProvider = mNetManagerProvider;
    }

    @Override
    public void injectMembers(EntSearchAct instance) {
        // A null target is rejected with NullPointerException before any provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        // Each call asks the providers again, so whether instances are shared depends on each
        // provider's scope.
        instance.mDaoSession = mDaoSessionProvider.get();
        instance.mNetManager = mNetManagerProvider.get();
    }

    /**
     * Static factory, equivalent to calling the constructor with the same three arguments.
     */
    public static MembersInjector<EntSearchAct> create(
            MembersInjector<BaseSearchActivity> supertypeInjector,
            Provider<DaoSession> mDaoSessionProvider,
            Provider<NetManager> mNetManagerProvider) {
        return new EntSearchAct_MembersInjector(
                supertypeInjector, mDaoSessionProvider, mNetManagerProvider);
    }
}
