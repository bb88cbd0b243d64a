/*
 * Fills the injected fields of a ZhuanjiaActivity. injectMembers rejects a null instance with
 * NullPointerException, runs the BaseActivity injector, then sets mNetManager from its provider.
 * create is a static factory over the same two collaborators.
 */
package com.dravadex.yunduoketang.view.activity;

import com.dravadex.yunduoketang.net.NetManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZhuanjiaActivity_MembersInjector implements MembersInjector<ZhuanjiaActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<NetManager> mNetManagerProvider;

  public ZhuanjiaActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<NetManager> mNetManagerProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mNetManagerProvider = mNetManagerProvider;
  }

  @Override
  public void injectMembers(ZhuanjiaActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected before this class's own field.
    supertypeInjector.injectMembers(instance);
    instance.mNetManager = mNetManagerProvider.get();
  }

  public static MembersInjector<ZhuanjiaActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<NetManager> mNetManagerProvider) {
    return new ZhuanjiaActivity_MembersInjector(supertypeInjector, mNetManagerProvider);
  }
}
