/*
 * Fills the injectable fields of an EntLearnListAct. It runs the BaseActivity injector on the
 * instance first, then sets mNetManager from the provider, so base-class members are in place
 * before the subclass field.
 */
package com.dravadex.yunduoketang.newapp.act;

import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.view.activity.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EntLearnListAct_MembersInjector implements MembersInjector<EntLearnListAct> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<NetManager> mNetManagerProvider;

  public EntLearnListAct_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector, Provider<NetManager> mNetManagerProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mNetManagerProvider = mNetManagerProvider;
  }

  @Override
  public void injectMembers(EntLearnListAct instance) {
    // A null instance is rejected before either injection step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mNetManager = mNetManagerProvider.get();
  }

  /**
   * Builds an injector from the two dependencies. Each injectMembers call asks the provider for a
   * NetManager; whether the same object comes back each time depends on that provider.
   */
  public static MembersInjector<EntLearnListAct> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<NetManager> mNetManagerProvider) {
    return new EntLearnListAct_MembersInjector(supertypeInjector, mNetManagerProvider);
  }
}
