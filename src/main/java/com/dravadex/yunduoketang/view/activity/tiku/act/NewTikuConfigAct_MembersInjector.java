/*
 * Dagger members injector for NewTikuConfigAct: injectMembers first runs the BaseActivity injector
 * for inherited fields, then sets mNetManager from its provider at injection time.
 */
package com.dravadex.yunduoketang.view.activity.tiku.act;

import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.view.activity.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewTikuConfigAct_MembersInjector implements MembersInjector<NewTikuConfigAct> {
    private final MembersInjector<BaseActivity> supertypeInjector;
    private final Provider<NetManager> mNetManagerProvider;

    public NewTikuConfigAct_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<NetManager> mNetManagerProvider) {
        this.supertypeInjector = supertypeInjector;
        this.mNetManagerProvider = mNetManagerProvider;
    }

    @Override
    public void injectMembers(NewTikuConfigAct instance) {
        // A null activity fails fast with a NullPointerException before any field is set.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        instance.mNetManager = mNetManagerProvider.get();
    }

    /**
     * Static factory that does the same as the constructor.
     */
    public static MembersInjector<NewTikuConfigAct> create(MembersInjector<BaseActivity> supertypeInjector, Provider<NetManager> mNetManagerProvider) {
        return new NewTikuConfigAct_MembersInjector(supertypeInjector, mNetManagerProvider);
    }
}
