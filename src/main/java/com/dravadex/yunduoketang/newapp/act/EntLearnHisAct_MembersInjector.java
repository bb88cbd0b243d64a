/*
 * Fills the injectable fields of an EntLearnHisAct. It runs the BaseActivity injector on the same
 * instance first, then stores a NetManager from the provider into mNetManager, so base-class
 * members are set before the subclass field.
 */
package com.dravadex.yunduoketang.newapp.act;

import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.view.activity.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EntLearnHisAct_MembersInjector implements MembersInjector<EntLearnHisAct> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<NetManager> mNetManagerProvider;

  public EntLearnHisAct_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector, Provider<NetManager> mNetManagerProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mNetManagerProvider = mNetManagerProvider;
  }

  @Override
  public void injectMembers(EntLearnHisAct instance) {
    // A null instance is rejected before either injection step touches it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mNetManager = mNetManagerProvider.get();
  }

  public static MembersInjector<EntLearnHisAct> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<NetManager> mNetManagerProvider) {
    return new EntLearnHisAct_MembersInjector(supertypeInjector, mNetManagerProvider);
  }
}
