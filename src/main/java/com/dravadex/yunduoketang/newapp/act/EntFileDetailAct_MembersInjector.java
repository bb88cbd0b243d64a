/*
 * Fills an EntFileDetailAct's injected members: the BaseActivity injector runs first, then
 * mNetManager is set from its provider. create is a static factory that builds the same injector
 * from those two dependencies.
 */
package com.dravadex.yunduoketang.newapp.act;

import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.view.activity.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EntFileDetailAct_MembersInjector implements MembersInjector<EntFileDetailAct> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<NetManager> mNetManagerProvider;

  public EntFileDetailAct_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<NetManager> mNetManagerProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mNetManagerProvider = mNetManagerProvider;
  }

  @Override
  public void injectMembers(EntFileDetailAct instance) {
    // A null target throws NullPointerException before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked again on every injection, so whether activities share one NetManager
    // depends on that provider.
    instance.mNetManager = mNetManagerProvider.get();
  }

  public static MembersInjector<EntFileDetailAct> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<NetManager> mNetManagerProvider) {
    return new EntFileDetailAct_MembersInjector(supertypeInjector, mNetManagerProvider);
  }
}
