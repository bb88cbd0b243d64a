/*
 * Fills the injected fields of a SpeEntDetailAct. After rejecting a null instance, it first runs
 * the injector supplied for BaseActivity, then assigns mNetManager from its provider on every
 * call.
 */
package com.dravadex.yunduoketang.special;

import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.view.activity.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpeEntDetailAct_MembersInjector implements MembersInjector<SpeEntDetailAct> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<NetManager> mNetManagerProvider;

  public SpeEntDetailAct_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<NetManager> mNetManagerProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mNetManagerProvider = mNetManagerProvider;
  }

  @Override
  public void injectMembers(SpeEntDetailAct instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype injection runs before the subclass field, so inherited members are set first.
    supertypeInjector.injectMembers(instance);
    // get() is called on each injection, so whether activities share one NetManager depends on the
    // provider's binding.
    instance.mNetManager = mNetManagerProvider.get();
  }

  public static MembersInjector<SpeEntDetailAct> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<NetManager> mNetManagerProvider) {
    return new SpeEntDetailAct_MembersInjector(supertypeInjector, mNetManagerProvider);
  }
}
