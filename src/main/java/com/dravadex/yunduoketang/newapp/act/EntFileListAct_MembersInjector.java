/*
 * Injects dependencies into an EntFileListAct. A component builds it through create with the
 * BaseActivity injector and a NetManager provider. Each injectMembers call first lets the
 * supertype injector fill the inherited members, then sets mNetManager from the provider.
 */
package com.dravadex.yunduoketang.newapp.act;

import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.view.activity.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EntFileListAct_MembersInjector implements MembersInjector<EntFileListAct> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<NetManager> mNetManagerProvider;

  public EntFileListAct_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<NetManager> mNetManagerProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mNetManagerProvider = mNetManagerProvider;
  }

  @Override
  public void injectMembers(EntFileListAct instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members are filled before the subclass field, and a null instance is rejected
    // above before either step runs.
    supertypeInjector.injectMembers(instance);
    instance.mNetManager = mNetManagerProvider.get();
  }

  public static MembersInjector<EntFileListAct> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<NetManager> mNetManagerProvider) {
    return new EntFileListAct_MembersInjector(supertypeInjector, mNetManagerProvider);
  }
}
