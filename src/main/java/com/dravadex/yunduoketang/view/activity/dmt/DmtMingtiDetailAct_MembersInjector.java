/*
 * Fills the injectable members of a DmtMingtiDetailAct: injectMembers first runs the BaseActivity
 * injector, then sets mNetManager from its provider.
 */
package com.dravadex.yunduoketang.view.activity.dmt;

import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.view.activity.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DmtMingtiDetailAct_MembersInjector implements MembersInjector<DmtMingtiDetailAct> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<NetManager> mNetManagerProvider;

  public DmtMingtiDetailAct_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<NetManager> mNetManagerProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mNetManagerProvider = mNetManagerProvider;
  }

  @Override
  public void injectMembers(DmtMingtiDetailAct instance) {
    // A null target is rejected before any injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked on each call, so each injected activity gets whatever instance the
    // provider returns at that moment.
    instance.mNetManager = mNetManagerProvider.get();
  }

  /**
   * Static factory with the same effect as calling the constructor.
   */
  public static MembersInjector<DmtMingtiDetailAct> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<NetManager> mNetManagerProvider) {
    return new DmtMingtiDetailAct_MembersInjector(supertypeInjector, mNetManagerProvider);
  }
}
