/*
 * Sets the injected fields of SpeEntListAct. injectMembers first runs the BaseActivity injector,
 * then assigns mNetManager from its provider, calling get() once per injection. A null instance
 * throws NullPointerException before anything is set.
 */
package com.dravadex.yunduoketang.special;

import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.view.activity.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpeEntListAct_MembersInjector implements MembersInjector<SpeEntListAct> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<NetManager> mNetManagerProvider;

  public SpeEntListAct_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<NetManager> mNetManagerProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mNetManagerProvider = mNetManagerProvider;
  }

  @Override
  public void injectMembers(SpeEntListAct instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are set before this class's own field.
    supertypeInjector.injectMembers(instance);
    instance.mNetManager = mNetManagerProvider.get();
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<SpeEntListAct> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<NetManager> mNetManagerProvider) {
    return new SpeEntListAct_MembersInjector(supertypeInjector, mNetManagerProvider);
  }
}
