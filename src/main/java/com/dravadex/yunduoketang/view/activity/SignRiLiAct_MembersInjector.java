/*
 * Fills SignRiLiAct's injected members. injectMembers first runs the BaseActivity injector, then
 * sets mNetManager from its provider. create is a static factory that takes the same two
 * dependencies as the constructor.
 */
package com.dravadex.yunduoketang.view.activity;

import com.dravadex.yunduoketang.net.NetManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignRiLiAct_MembersInjector implements 
        MembersInjector<SignRiLiAct> {

  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<NetManager> mNetManagerProvider;

  public SignRiLiAct_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<NetManager> mNetManagerProvider  ) {
    this.supertypeInjector = supertypeInjector;
    this.mNetManagerProvider = mNetManagerProvider;
    }

  @Override
  public void injectMembers(SignRiLiAct instance) {
    // A null instance fails here before any member, including the supertype's, is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each injection calls get() on the provider, so the provider decides whether the NetManager
    // instance is shared.
    instance.mNetManager = mNetManagerProvider.get();
    
  }

  public static MembersInjector<SignRiLiAct> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<NetManager> mNetManagerProvider  ) {
    return new SignRiLiAct_MembersInjector(
        supertypeInjector, mNetManagerProvider);
  }
}
