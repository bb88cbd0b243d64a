/*
 * Dagger members injector for EntExamDetailAct: it first runs BaseActivity's injector, then sets
 * mNetManager from its provider.
 */
package com.dravadex.yunduoketang.newapp.act;

import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.view.activity.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EntExamDetailAct_MembersInjector implements MembersInjector<EntExamDetailAct> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<NetManager> mNetManagerProvider;

  public EntExamDetailAct_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector, Provider<NetManager> mNetManagerProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mNetManagerProvider = mNetManagerProvider;
  }

  @Override
  public void injectMembers(EntExamDetailAct instance) {
    // A null instance fails at once with an exception instead of being silently skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members are injected first, so BaseActivity's fields are set before the subclass
    // field.
    supertypeInjector.injectMembers(instance);
    instance.mNetManager = mNetManagerProvider.get();
  }

  /**
   * Static factory that builds the injector from its two dependencies.
   */
  public static MembersInjector<EntExamDetailAct> create(
      MembersInjector<BaseActivity> supertypeInjector, Provider<NetManager> mNetManagerProvider) {
    return new EntExamDetailAct_MembersInjector(supertypeInjector, mNetManagerProvider);
  }
}
