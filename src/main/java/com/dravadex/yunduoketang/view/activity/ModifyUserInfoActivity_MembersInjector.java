/*
 * Fills the injected fields of a ModifyUserInfoActivity. After the BaseActivity injector has run,
 * it sets mDaoSession, mNetManager and mPresenter, each from its own provider. create is a static
 * factory that takes the same four dependencies as the constructor.
 */
package com.dravadex.yunduoketang.view.activity;

import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.view.activity.presenter.SettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModifyUserInfoActivity_MembersInjector implements MembersInjector<ModifyUserInfoActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<DaoSession> mDaoSessionProvider;
  private final Provider<NetManager> mNetManagerProvider;
  private final Provider<SettingPresenter> mPresenterProvider;

  public ModifyUserInfoActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<DaoSession> mDaoSessionProvider,
      Provider<NetManager> mNetManagerProvider,
      Provider<SettingPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mDaoSessionProvider = mDaoSessionProvider;
    this.mNetManagerProvider = mNetManagerProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ModifyUserInfoActivity instance) {
    // A null activity is rejected with a NullPointerException before any injection runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class's fields are injected first, and then the three fields declared on the
    // subclass.
    supertypeInjector.injectMembers(instance);
    instance.mDaoSession = mDaoSessionProvider.get();
    instance.mNetManager = mNetManagerProvider.get();
    // The presenter comes from its provider each time, so the presenter's scope decides whether it
    // is shared between activities.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ModifyUserInfoActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<DaoSession> mDaoSessionProvider,
      Provider<NetManager> mNetManagerProvider,
      Provider<SettingPresenter> mPresenterProvider) {
    return new ModifyUserInfoActivity_MembersInjector(
        supertypeInjector, mDaoSessionProvider, mNetManagerProvider, mPresenterProvider);
  }
}
