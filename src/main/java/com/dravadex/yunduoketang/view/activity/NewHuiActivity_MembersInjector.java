/*
 * Fills a NewHuiActivity's injected members: the base-class members first, through the supertype
 * injector, then mNetManager from its provider. Passing null throws NullPointerException before
 * anything is injected. create is a static factory for the same pair of inputs.
 */
package com.dravadex.yunduoketang.view.activity;

import com.dravadex.yunduoketang.net.NetManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewHuiActivity_MembersInjector implements MembersInjector<NewHuiActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<NetManager> mNetManagerProvider;

  public NewHuiActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector,
      Provider<NetManager> mNetManagerProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mNetManagerProvider = mNetManagerProvider;
  }

  @Override
  public void injectMembers(NewHuiActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members are set before the activity's own field, and the provider is asked for a value
    // on each injection.
    supertypeInjector.injectMembers(instance);
    instance.mNetManager = mNetManagerProvider.get();
  }

  public static MembersInjector<NewHuiActivity> create(
      MembersInjector<BaseActivity> supertypeInjector, Provider<NetManager> mNetManagerProvider) {
    return new NewHuiActivity_MembersInjector(supertypeInjector, mNetManagerProvider);
  }
}
