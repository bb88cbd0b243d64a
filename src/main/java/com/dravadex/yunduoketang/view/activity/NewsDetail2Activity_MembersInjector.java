/*
 * Fills the injected field of NewsDetail2Activity: the base-class injector runs first, then
 * mNetManager is taken from its provider on each call. A provider that builds new instances
 * therefore gives each activity its own manager. A null instance is rejected with a
 * NullPointerException before anything is injected.
 */
package com.dravadex.yunduoketang.view.activity;

import com.dravadex.yunduoketang.net.NetManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsDetail2Activity_MembersInjector
    implements MembersInjector<NewsDetail2Activity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<NetManager> mNetManagerProvider;

  public NewsDetail2Activity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<NetManager> mNetManagerProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mNetManagerProvider = mNetManagerProvider;
  }

  @Override
  public void injectMembers(NewsDetail2Activity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected before the subclass field, so BaseActivity's dependencies
    // are already set when mNetManager is assigned.
    supertypeInjector.injectMembers(instance);
    instance.mNetManager = mNetManagerProvider.get();
  }

  public static MembersInjector<NewsDetail2Activity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<NetManager> mNetManagerProvider) {
    return new NewsDetail2Activity_MembersInjector(supertypeInjector, mNetManagerProvider);
  }
}
