/*
 * Fills NewSubjectDetailAct's injected field. injectMembers rejects a null instance, runs the
 * BaseActivity injector first so base-class fields are set, then assigns mNetManager from its
 * provider. create is a static factory taking the same two arguments as the constructor.
 */
package com.dravadex.yunduoketang.view.activity.tiku.act;

import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.view.activity.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewSubjectDetailAct_MembersInjector
    implements MembersInjector<NewSubjectDetailAct> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<NetManager> mNetManagerProvider;

  public NewSubjectDetailAct_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<NetManager> mNetManagerProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mNetManagerProvider = mNetManagerProvider;
  }

  @Override
  public void injectMembers(NewSubjectDetailAct instance) {
    // Fails fast with a message rather than a later NullPointerException on the field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // A fresh get() call is made on each injection, so each instance gets whatever the provider
    // returns at that moment.
    instance.mNetManager = mNetManagerProvider.get();
  }

  public static MembersInjector<NewSubjectDetailAct> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<NetManager> mNetManagerProvider) {
    return new NewSubjectDetailAct_MembersInjector(supertypeInjector, mNetManagerProvider);
  }
}
