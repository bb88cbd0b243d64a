/*
 * Fills the activity's injected fields. injectMembers throws on a null instance, lets the
 * BaseActivity injector fill the inherited fields first, and then sets mNetManager from its
 * provider. The activity therefore receives whatever the provider returns at the moment of
 * injection. create is a factory that wraps the two inputs.
 */
package com.dravadex.yunduoketang.special;

import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.view.activity.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpeEntHomeAct_MembersInjector implements MembersInjector<SpeEntHomeAct> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<NetManager> mNetManagerProvider;

  public SpeEntHomeAct_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector, Provider<NetManager> mNetManagerProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mNetManagerProvider = mNetManagerProvider;
  }

  @Override
  public void injectMembers(SpeEntHomeAct instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Runs after the supertype injection, so the fields of both levels are set when this call
    // returns.
    instance.mNetManager = mNetManagerProvider.get();
  }

  public static MembersInjector<SpeEntHomeAct> create(
      MembersInjector<BaseActivity> supertypeInjector, Provider<NetManager> mNetManagerProvider) {
    return new SpeEntHomeAct_MembersInjector(supertypeInjector, mNetManagerProvider);
  }
}
