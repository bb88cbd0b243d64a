/*
 * Fills the @Inject fields of CompDetailAct. The BaseActivity injector runs first, then
 * mNetManager is set from its provider. A null instance is rejected with NullPointerException
 * before anything is touched. create is a static factory that just calls the constructor.
 */
package com.dravadex.yunduoketang.view.activity.dmt;

import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.view.activity.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompDetailAct_MembersInjector implements MembersInjector<CompDetailAct> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<NetManager> mNetManagerProvider;

  public CompDetailAct_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<NetManager> mNetManagerProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mNetManagerProvider = mNetManagerProvider;
  }

  @Override
  public void injectMembers(CompDetailAct instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Calls get on each injection; whether every instance shares one NetManager depends on that
    // provider.
    instance.mNetManager = mNetManagerProvider.get();
  }

  public static MembersInjector<CompDetailAct> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<NetManager> mNetManagerProvider) {
    return new CompDetailAct_MembersInjector(supertypeInjector, mNetManagerProvider);
  }
}
