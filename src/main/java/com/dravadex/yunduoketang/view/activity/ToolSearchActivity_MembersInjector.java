/*
 * Fills the injected fields of ToolSearchActivity. The base-class injector runs first, then a
 * DaoSession and a NetManager are taken from their providers and assigned to the activity's
 * package-visible fields. create is a static factory for the same three collaborators.
 */
package com.dravadex.yunduoketang.view.activity;

import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.view.activity.presenter.BaseSearchActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ToolSearchActivity_MembersInjector implements MembersInjector<ToolSearchActivity> {
  private final MembersInjector<BaseSearchActivity> supertypeInjector;
  private final Provider<DaoSession> mDaoSessionProvider;
  private final Provider<NetManager> mNetManagerProvider;

  public ToolSearchActivity_MembersInjector(
      MembersInjector<BaseSearchActivity> supertypeInjector,
      Provider<DaoSession> mDaoSessionProvider,
      Provider<NetManager> mNetManagerProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mDaoSessionProvider = mDaoSessionProvider;
    this.mNetManagerProvider = mNetManagerProvider;
  }

  @Override
  public void injectMembers(ToolSearchActivity instance) {
    // A null instance is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are set first so the superclass state is ready before the subclass
    // fields; each injection calls get() again, and whether that returns a shared instance depends
    // on the provider.
    supertypeInjector.injectMembers(instance);
    instance.mDaoSession = mDaoSessionProvider.get();
    instance.mNetManager = mNetManagerProvider.get();
  }

  public static MembersInjector<ToolSearchActivity> create(
      MembersInjector<BaseSearchActivity> supertypeInjector,
      Provider<DaoSession> mDaoSessionProvider,
      Provider<NetManager> mNetManagerProvider) {
    return new ToolSearchActivity_MembersInjector(
        supertypeInjector, mDaoSessionProvider, mNetManagerProvider);
  }
}
