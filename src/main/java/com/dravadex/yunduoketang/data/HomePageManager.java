/*
 * Stateless class with only an injectable empty constructor.
 */
package com.dravadex.yunduoketang.data;

import javax.inject.Inject;

/**
 * 首页数据管理,由注入交给HomePresenter
 */
public class HomePageManager {

    @Inject
    public HomePageManager() {
    }
}
