/*
 * Dagger member injector for NewMulSearchActivity2. It throws NullPointerException for a null
 * instance, runs the BaseActivity injector first, and then sets mNetManager from its provider.
 */
package com.dravadex.yunduoketang.view.activity;

import com.dravadex.yunduoketang.net.NetManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewMulSearchActivity2_MembersInjector
    implements MembersInjector<NewMulSearchActivity2> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<NetManager> mNetManagerProvider;

  public NewMulSearchActivity2_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<NetManager> mNetManagerProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mNetManagerProvider = mNetManagerProvider;
  }

  @Override
  public void injectMembers(NewMulSearchActivity2 instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass fields are injected first, so the base activity's dependencies are in place
    // before this class's own field is set.
    supertypeInjector.injectMembers(instance);
    instance.mNetManager = mNetManagerProvider.get();
  }

  public static MembersInjector<NewMulSearchActivity2> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<NetManager> mNetManagerProvider) {
    return new NewMulSearchActivity2_MembersInjector(supertypeInjector, mNetManagerProvider);
  }
}
