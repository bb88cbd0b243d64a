/*
 * Fills DetailKaoheAct's injected fields. It runs the BaseActivity injector first, then sets
 * mNetManager from its provider.
 */
package com.dravadex.yunduoketang.view.activity.dmt;

import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.view.activity.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailKaoheAct_MembersInjector implements MembersInjector<DetailKaoheAct> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<NetManager> mNetManagerProvider;

  public DetailKaoheAct_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector, Provider<NetManager> mNetManagerProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mNetManagerProvider = mNetManagerProvider;
  }

  @Override
  public void injectMembers(DetailKaoheAct instance) {
    // Rejects null before any injection, so neither the supertype injector nor the field
    // assignment runs on a missing instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mNetManager = mNetManagerProvider.get();
  }

  public static MembersInjector<DetailKaoheAct> create(
      MembersInjector<BaseActivity> supertypeInjector, Provider<NetManager> mNetManagerProvider) {
    return new DetailKaoheAct_MembersInjector(supertypeInjector, mNetManagerProvider);
  }
}
