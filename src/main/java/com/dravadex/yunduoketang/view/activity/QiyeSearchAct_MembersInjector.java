/*
 * Fills the fields of QiyeSearchAct that the dependency component marks for injection. It runs the
 * BaseSearchActivity injector first, then sets mDaoSession and mNetManager from their providers,
 * so base-class fields are ready before this class's own fields. The static create method builds
 * the injector from those three parts, and a null activity is rejected with an exception.
 */
package com.dravadex.yunduoketang.view.activity;

import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.view.activity.presenter.BaseSearchActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QiyeSearchAct_MembersInjector implements MembersInjector<QiyeSearchAct> {
  private final MembersInjector<BaseSearchActivity> supertypeInjector;

  private final Provider<DaoSession> mDaoSessionProvider;

  private final Provider<NetManager> mNetManagerProvider;

  public QiyeSearchAct_MembersInjector(
      MembersInjector<BaseSearchActivity> supertypeInjector,
      Provider<DaoSession> mDaoSessionProvider,
      Provider<NetManager> mNetManagerProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mDaoSessionProvider = mDaoSessionProvider;
    this.mNetManagerProvider = mNetManagerProvider;
  }

  @Override
  public void injectMembers(QiyeSearchAct instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mDaoSession = mDaoSessionProvider.get();
    // A NetManager is taken from the provider on each injection, so sharing depends on the
    // provider's binding.
    instance.mNetManager = mNetManagerProvider.get();
  }

  public static MembersInjector<QiyeSearchAct> create(
      MembersInjector<BaseSearchActivity> supertypeInjector,
      Provider<DaoSession> mDaoSessionProvider,
      Provider<NetManager> mNetManagerProvider) {
    return new QiyeSearchAct_MembersInjector(
        supertypeInjector, mDaoSessionProvider, mNetManagerProvider);
  }
}
