/*
 * Dagger members injector for EntStarAct that runs the BaseActivity injector first and then sets
 * mNetManager from its provider.
 */
package com.dravadex.yunduoketang.newapp.act;

import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.view.activity.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EntStarAct_MembersInjector implements MembersInjector<EntStarAct> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<NetManager> mNetManagerProvider;

  public EntStarAct_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<NetManager> mNetManagerProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mNetManagerProvider = mNetManagerProvider;
  }

  @Override
  public void injectMembers(EntStarAct instance) {
    // Null targets fail with NullPointerException before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // A fresh get() on each injection, so sharing depends on the provider's scope.
    instance.mNetManager = mNetManagerProvider.get();
  }

  /**
   * Static factory matching the two-argument constructor.
   */
  public static MembersInjector<EntStarAct> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<NetManager> mNetManagerProvider) {
    return new EntStarAct_MembersInjector(supertypeInjector, mNetManagerProvider);
  }
}
