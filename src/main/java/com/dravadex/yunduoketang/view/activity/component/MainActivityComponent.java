/*
 * Declares how the main screen gets its dependencies: inject fills a MainActivity, and each plus
 * overload takes one tab's module and returns that tab's own component, one each for the home,
 * course and user tabs.
 */
package com.dravadex.yunduoketang.view.activity.component;

import com.dravadex.yunduoketang.view.activity.MainActivity;
import com.dravadex.yunduoketang.view.fragment.component.CourseComponent;
import com.dravadex.yunduoketang.view.fragment.component.HomeComponent;
import com.dravadex.yunduoketang.view.fragment.component.UserComponent;
import com.dravadex.yunduoketang.view.fragment.module.CourseModule;
import com.dravadex.yunduoketang.view.fragment.module.HomeModule;
import com.dravadex.yunduoketang.view.fragment.module.UserModule;

/**
 * 主页注入,首页、课程、个人中心各Tab由它派生
 */
public interface MainActivityComponent {
    void inject(MainActivity activity);

    /**
     * The three plus overloads differ only in module type, so the type of the argument alone
     * decides which child component comes back.
     */
    HomeComponent plus(HomeModule module);

    CourseComponent plus(CourseModule module);

    UserComponent plus(UserModule module);
}
