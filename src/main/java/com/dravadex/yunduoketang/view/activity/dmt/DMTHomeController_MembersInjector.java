/*
 * Fills the injected fields of a DMTHomeController. injectMembers rejects a null instance with a
 * NullPointerException, runs the BaseActivity injector first so inherited fields are set, and then
 * assigns mNetManager from its provider. create only wraps both dependencies in a new injector.
 */
package com.dravadex.yunduoketang.view.activity.dmt;

import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.view.activity.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DMTHomeController_MembersInjector implements MembersInjector<DMTHomeController> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<NetManager> mNetManagerProvider;

  public DMTHomeController_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector, Provider<NetManager> mNetManagerProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mNetManagerProvider = mNetManagerProvider;
  }

  @Override
  public void injectMembers(DMTHomeController instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked once for each injection, so each activity instance gets whatever its
    // binding returns at that moment.
    instance.mNetManager = mNetManagerProvider.get();
  }

  public static MembersInjector<DMTHomeController> create(
      MembersInjector<BaseActivity> supertypeInjector, Provider<NetManager> mNetManagerProvider) {
    return new DMTHomeController_MembersInjector(supertypeInjector, mNetManagerProvider);
  }
}
