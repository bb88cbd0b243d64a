/*
 * Fills the fields of QiyeAct that the dependency component marks for injection. It first runs the
 * BaseActivity injector and then sets mNetManager from its provider. A null activity is rejected
 * with an exception.
 */
package com.dravadex.yunduoketang.view.activity;

import com.dravadex.yunduoketang.net.NetManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QiyeAct_MembersInjector implements MembersInjector<QiyeAct> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<NetManager> mNetManagerProvider;

  public QiyeAct_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<NetManager> mNetManagerProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mNetManagerProvider = mNetManagerProvider;
  }

  @Override
  public void injectMembers(QiyeAct instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled before this class's own field.
    supertypeInjector.injectMembers(instance);
    // Gets a NetManager from the provider on each injection; whether it is shared depends on the
    // provider's binding.
    instance.mNetManager = mNetManagerProvider.get();
  }

  public static MembersInjector<QiyeAct> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<NetManager> mNetManagerProvider) {
    return new QiyeAct_MembersInjector(supertypeInjector, mNetManagerProvider);
  }
}
