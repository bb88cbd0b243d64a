/*
 * Fills a ToolActivity's injected fields. injectMembers rejects a null instance and runs the
 * BaseActivity injector first so inherited fields are set. It then stores a NetManager from its
 * provider in mNetManager.
 */
package com.dravadex.yunduoketang.view.activity;

import com.dravadex.yunduoketang.net.NetManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ToolActivity_MembersInjector implements MembersInjector<ToolActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<NetManager> mNetManagerProvider;

  public ToolActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<NetManager> mNetManagerProvider) {  
    this.supertypeInjector = supertypeInjector;
    this.mNetManagerProvider = mNetManagerProvider;
  }

  @Override
  public void injectMembers(ToolActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);  
    // The provider is asked on every injection, so whether instances are shared depends on how it
    // was bound.
    instance.mNetManager = mNetManagerProvider.get();
  }

  public static MembersInjector<ToolActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<NetManager> mNetManagerProvider) {  
      return new ToolActivity_MembersInjector(supertypeInjector, mNetManagerProvider);
  }
}
