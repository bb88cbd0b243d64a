/*
 * Injects ZazhiAct's members for Dagger: it runs the BaseActivity injector first, then sets
 * mNetManager from its provider.
 */
package com.dravadex.yunduoketang.view.activity;

import com.dravadex.yunduoketang.net.NetManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZazhiAct_MembersInjector implements MembersInjector<ZazhiAct> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<NetManager> mNetManagerProvider;

  public ZazhiAct_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<NetManager> mNetManagerProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mNetManagerProvider = mNetManagerProvider;
  }

  @Override
  public void injectMembers(ZazhiAct instance) {
    // Injecting into null fails at once with a clear message instead of later on a field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class members are filled before this class's own, so both levels are set when injection
    // returns.
    supertypeInjector.injectMembers(instance);
    instance.mNetManager = mNetManagerProvider.get();
  }

  public static MembersInjector<ZazhiAct> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<NetManager> mNetManagerProvider) {
    return new ZazhiAct_MembersInjector(supertypeInjector, mNetManagerProvider);
  }
}
