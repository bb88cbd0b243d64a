/*
 * Fills the three @Inject fields of EntLeanTaskDetailAct. injectMembers first runs the
 * BaseActivity injector on the same instance, then assigns mDaoSession, mNetManager and mPresenter
 * from their providers, calling get once each per injection. create is a static factory that takes
 * the same four arguments as the constructor.
 */
package com.dravadex.yunduoketang.newapp.act;

import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.view.activity.BaseActivity;
import com.dravadex.yunduoketang.view.activity.presenter.CoursePackagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EntLeanTaskDetailAct_MembersInjector implements MembersInjector<EntLeanTaskDetailAct> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<DaoSession> mDaoSessionProvider;
  private final Provider<NetManager> mNetManagerProvider;
  private final Provider<CoursePackagePresenter> mPresenterProvider;

  public EntLeanTaskDetailAct_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<DaoSession> mDaoSessionProvider,
      Provider<NetManager> mNetManagerProvider,
      Provider<CoursePackagePresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mDaoSessionProvider = mDaoSessionProvider;
    this.mNetManagerProvider = mNetManagerProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(EntLeanTaskDetailAct instance) {
    // A null activity is rejected before anything is injected, so no provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected first, before the subclass fields below.
    supertypeInjector.injectMembers(instance);
    instance.mDaoSession = mDaoSessionProvider.get();
    instance.mNetManager = mNetManagerProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<EntLeanTaskDetailAct> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<DaoSession> mDaoSessionProvider,
      Provider<NetManager> mNetManagerProvider,
      Provider<CoursePackagePresenter> mPresenterProvider) {
    return new EntLeanTaskDetailAct_MembersInjector(
        supertypeInjector, mDaoSessionProvider, mNetManagerProvider, mPresenterProvider);
  }
}
