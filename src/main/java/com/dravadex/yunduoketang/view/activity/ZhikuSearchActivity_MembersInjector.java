/*
 * Fills the injected fields of ZhikuSearchActivity. The superclass injector runs first, then
 * mDaoSession and mNetManager each take a get() from their providers. create() is a static factory
 * for the same constructor.
 */
package com.dravadex.yunduoketang.view.activity;

import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.view.activity.presenter.BaseSearchActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZhikuSearchActivity_MembersInjector implements MembersInjector<ZhikuSearchActivity> {
  private final MembersInjector<BaseSearchActivity> supertypeInjector;

  private final Provider<DaoSession> mDaoSessionProvider;

  private final Provider<NetManager> mNetManagerProvider;

  public ZhikuSearchActivity_MembersInjector(
      MembersInjector<BaseSearchActivity> supertypeInjector,
      Provider<DaoSession> mDaoSessionProvider,
      Provider<NetManager> mNetManagerProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mDaoSessionProvider = mDaoSessionProvider;
    this.mNetManagerProvider = mNetManagerProvider;
  }

  @Override
  public void injectMembers(ZhikuSearchActivity instance) {
    // Null is rejected before anything is injected, so no partial injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members go first, so BaseSearchActivity's injected state is set before this
    // class's own fields.
    supertypeInjector.injectMembers(instance);
    instance.mDaoSession = mDaoSessionProvider.get();
    instance.mNetManager = mNetManagerProvider.get();
  }

  public static MembersInjector<ZhikuSearchActivity> create(
      MembersInjector<BaseSearchActivity> supertypeInjector,
      Provider<DaoSession> mDaoSessionProvider,
      Provider<NetManager> mNetManagerProvider) {
    return new ZhikuSearchActivity_MembersInjector(
        supertypeInjector, mDaoSessionProvider, mNetManagerProvider);
  }
}
