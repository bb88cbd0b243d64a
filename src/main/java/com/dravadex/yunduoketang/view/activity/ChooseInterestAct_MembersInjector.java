/*
 * Fills a ChooseInterestAct's injected fields: injectMembers first applies the BaseActivity
 * injector, then sets mNetManager from its provider, and create builds the injector from those two
 * collaborators.
 */
package com.dravadex.yunduoketang.view.activity;

import com.dravadex.yunduoketang.net.NetManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseInterestAct_MembersInjector
    implements MembersInjector<ChooseInterestAct> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<NetManager> mNetManagerProvider;

  public ChooseInterestAct_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<NetManager> mNetManagerProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mNetManagerProvider = mNetManagerProvider;
  }

  @Override
  public void injectMembers(ChooseInterestAct instance) {
    // A null instance is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields go first so the base activity is injected before this class's own field.
    supertypeInjector.injectMembers(instance);
    instance.mNetManager = mNetManagerProvider.get();
  }

  public static MembersInjector<ChooseInterestAct> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<NetManager> mNetManagerProvider) {
    return new ChooseInterestAct_MembersInjector(supertypeInjector, mNetManagerProvider);
  }
}
