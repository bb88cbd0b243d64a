/*
 * Fills SubjectHistoryActivity's @Inject fields. injectMembers rejects a null instance, runs the
 * SubjectBaseActivity injector first so the inherited fields are set, then takes a DaoSession and
 * a NetManager from their providers and assigns them. create is a static factory that takes the
 * same three dependencies as the constructor.
 */
package com.dravadex.yunduoketang.view.activity;

import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubjectHistoryActivity_MembersInjector implements MembersInjector<SubjectHistoryActivity> {
  private final MembersInjector<SubjectBaseActivity> supertypeInjector;
  private final Provider<DaoSession> mDaoSessionProvider;
  private final Provider<NetManager> mNetManagerProvider;

  public SubjectHistoryActivity_MembersInjector(
      MembersInjector<SubjectBaseActivity> supertypeInjector, Provider<DaoSession> mDaoSessionProvider, Provider<NetManager> mNetManagerProvider) {
    this.supertypeInjector = supertypeInjector;

    this.mDaoSessionProvider = mDaoSessionProvider;

    this.mNetManagerProvider = mNetManagerProvider;

  }

  @Override
  public void injectMembers(SubjectHistoryActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    supertypeInjector.injectMembers(instance);

    // get() is called on each injection, and whether it returns a shared instance depends on how
    // the provider's binding is scoped.
    instance.mDaoSession = mDaoSessionProvider.get();
    instance.mNetManager = mNetManagerProvider.get();

  }

  public static MembersInjector<SubjectHistoryActivity> create(
      MembersInjector<SubjectBaseActivity> supertypeInjector, Provider<DaoSession> mDaoSessionProvider, Provider<NetManager> mNetManagerProvider) {
    return new SubjectHistoryActivity_MembersInjector(
        supertypeInjector, mDaoSessionProvider, mNetManagerProvider);
  }
}
