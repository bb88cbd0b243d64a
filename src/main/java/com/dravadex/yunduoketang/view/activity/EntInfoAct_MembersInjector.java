/*
 * Fills EntInfoAct's injected fields. injectMembers rejects a null instance, runs the BaseActivity
 * injector first and then asks the provider for a NetManager at each injection; create is the
 * static factory taking both dependencies.
 */
package com.dravadex.yunduoketang.view.activity;

import com.dravadex.yunduoketang.net.NetManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EntInfoAct_MembersInjector implements MembersInjector<EntInfoAct> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<NetManager> mNetManagerProvider;

  public EntInfoAct_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector, Provider<NetManager> mNetManagerProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mNetManagerProvider = mNetManagerProvider;
  }

  @Override
  public void injectMembers(EntInfoAct instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype runs first, so BaseActivity's fields are filled before this class's own.
    supertypeInjector.injectMembers(instance);
    instance.mNetManager = mNetManagerProvider.get();
  }

  public static MembersInjector<EntInfoAct> create(
      MembersInjector<BaseActivity> supertypeInjector, Provider<NetManager> mNetManagerProvider) {
    return new EntInfoAct_MembersInjector(supertypeInjector, mNetManagerProvider);
  }
}
