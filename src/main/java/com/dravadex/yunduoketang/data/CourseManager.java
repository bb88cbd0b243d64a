/*
 * Holds the injected NetManager in a public field and keeps no other state.
 */
package com.dravadex.yunduoketang.data;

import com.dravadex.yunduoketang.net.NetManager;

import javax.inject.Inject;

/**
 * 课程数据管理,课程和首页的Presenter经它请求接口
 */
public class CourseManager {
    public NetManager mNetManager;

    @Inject
    public CourseManager(NetManager netManager) {
        mNetManager = netManager;
    }
}
