/*
 * Injects ZhikuActivity's members for Dagger: it runs the BaseActivity injector and then sets
 * mNetManager from its provider.
 */
package com.dravadex.yunduoketang.view.activity;

import com.dravadex.yunduoketang.net.NetManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZhikuActivity_MembersInjector implements MembersInjector<ZhikuActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<NetManager> mNetManagerProvider;

  public ZhikuActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<NetManager> mNetManagerProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mNetManagerProvider = mNetManagerProvider;
  }

  @Override
  public void injectMembers(ZhikuActivity instance) {
    // Null input is rejected at once with a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members come first, so the activity's inherited fields are set before its own.
    supertypeInjector.injectMembers(instance);
    // One value is taken from the provider per injection, and its scope comes from the component.
    instance.mNetManager = mNetManagerProvider.get();
  }

  public static MembersInjector<ZhikuActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<NetManager> mNetManagerProvider) {
    return new ZhikuActivity_MembersInjector(supertypeInjector, mNetManagerProvider);
  }
}
