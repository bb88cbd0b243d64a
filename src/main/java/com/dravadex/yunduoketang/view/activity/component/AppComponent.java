/*
 * Declares injection into any BaseActivity or Service and two sub-components, each built from a
 * module; ComponentGraph implements every one of these methods.
 */
package com.dravadex.yunduoketang.view.activity.component;

import android.app.Service;

import com.dravadex.yunduoketang.view.activity.BaseActivity;
import com.dravadex.yunduoketang.view.activity.module.MainActivityModule;
import com.dravadex.yunduoketang.view.activity.module.SubjectTestModule;

/**
 * 应用级注入:页面和后台服务的@Inject字段(NetManager、DaoSession、Presenter)
 */
public interface AppComponent {
    void inject(BaseActivity activity);

    void inject(Service service);

    MainActivityComponent plus(MainActivityModule module);

    SubjectTestComponent plus(SubjectTestModule module);
}
