/*
 * Fills the injected fields of a ModifyShouJianActivity. It first runs the injector for the
 * BaseActivity part, then sets mNetManager from its provider. create builds the injector from the
 * same two dependencies as the constructor.
 */
package com.dravadex.yunduoketang.view.activity;

import com.dravadex.yunduoketang.net.NetManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModifyShouJianActivity_MembersInjector implements MembersInjector<ModifyShouJianActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<NetManager> mNetManagerProvider;

  public ModifyShouJianActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector, Provider<NetManager> mNetManagerProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mNetManagerProvider = mNetManagerProvider;
  }

  @Override
  public void injectMembers(ModifyShouJianActivity instance) {
    // Rejects a null activity before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Calls get() on every injection, so whether activities share one NetManager depends on the
    // provider.
    instance.mNetManager = mNetManagerProvider.get();
  }

  public static MembersInjector<ModifyShouJianActivity> create(
      MembersInjector<BaseActivity> supertypeInjector, Provider<NetManager> mNetManagerProvider) {
    return new ModifyShouJianActivity_MembersInjector(supertypeInjector, mNetManagerProvider);
  }
}
