/*
 * Generated Dagger injector for ZhikuDetailActivity. It first runs the BaseActivity injector, then
 * puts a NetManager from its provider into mNetManager.
 */
package com.dravadex.yunduoketang.view.activity;

import com.dravadex.yunduoketang.net.NetManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZhikuDetailActivity_MembersInjector implements MembersInjector<ZhikuDetailActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<NetManager> mNetManagerProvider;

  public ZhikuDetailActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector, Provider<NetManager> mNetManagerProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mNetManagerProvider = mNetManagerProvider;
  }

  @Override
  public void injectMembers(ZhikuDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype fields are filled before this class's own field, and a null instance is
    // rejected first.
    supertypeInjector.injectMembers(instance);
    instance.mNetManager = mNetManagerProvider.get();
  }

  public static MembersInjector<ZhikuDetailActivity> create(
      MembersInjector<BaseActivity> supertypeInjector, Provider<NetManager> mNetManagerProvider) {
    return new ZhikuDetailActivity_MembersInjector(supertypeInjector, mNetManagerProvider);
  }
}
