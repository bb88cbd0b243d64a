/*
 * Fills the injected members of NewTopicResultAct. It first runs BaseActivity's injector on the
 * instance, then sets mNetManager from its provider. A null instance is rejected with a
 * NullPointerException before anything is injected.
 */
package com.dravadex.yunduoketang.view.activity.tiku.act;

import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.view.activity.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewTopicResultAct_MembersInjector implements MembersInjector<NewTopicResultAct> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<NetManager> mNetManagerProvider;

  public NewTopicResultAct_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<NetManager> mNetManagerProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mNetManagerProvider = mNetManagerProvider;
  }

  @Override
  public void injectMembers(NewTopicResultAct instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class members are filled before this class's own field, so they are already present
    // when mNetManager is assigned.
    supertypeInjector.injectMembers(instance);
    instance.mNetManager = mNetManagerProvider.get();
  }

  public static MembersInjector<NewTopicResultAct> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<NetManager> mNetManagerProvider) {
    // Bundles the two sources so one injector handles both levels of the class.
    return new NewTopicResultAct_MembersInjector(supertypeInjector, mNetManagerProvider);
  }
}
