/*
 * Injects ZhihuSearchAct's members for Dagger: it runs the BaseSearchActivity injector, then sets
 * mDaoSession and mNetManager from their providers, in that order.
 */
package com.dravadex.yunduoketang.view.activity;

import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.view.activity.presenter.BaseSearchActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZhihuSearchAct_MembersInjector implements MembersInjector<ZhihuSearchAct> {
  private final MembersInjector<BaseSearchActivity> supertypeInjector;

  private final Provider<DaoSession> mDaoSessionProvider;

  private final Provider<NetManager> mNetManagerProvider;

  public ZhihuSearchAct_MembersInjector(
      MembersInjector<BaseSearchActivity> supertypeInjector,
      Provider<DaoSession> mDaoSessionProvider,
      Provider<NetManager> mNetManagerProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mDaoSessionProvider = mDaoSessionProvider;
    this.mNetManagerProvider = mNetManagerProvider;
  }

  @Override
  public void injectMembers(ZhihuSearchAct instance) {
    // A null instance fails at once with a message rather than at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members come first, so everything BaseSearchActivity declares for injection is set
    // before this class's two fields.
    supertypeInjector.injectMembers(instance);
    instance.mDaoSession = mDaoSessionProvider.get();
    // Each call takes one value from each provider; whether that is a fresh or a shared object
    // depends on how the component binds the type.
    instance.mNetManager = mNetManagerProvider.get();
  }

  public static MembersInjector<ZhihuSearchAct> create(
      MembersInjector<BaseSearchActivity> supertypeInjector,
      Provider<DaoSession> mDaoSessionProvider,
      Provider<NetManager> mNetManagerProvider) {
    return new ZhihuSearchAct_MembersInjector(
        supertypeInjector, mDaoSessionProvider, mNetManagerProvider);
  }
}
