/*
 * Contract for a lesson that can be entered as a live session: its name, provider type, room
 * number and access details, plus provider-specific parameter objects from getBjy and
 * getBlvsParam.
 */
package com.dravadex.yunduoketang.view.bean;

import com.dravadex.yunduoketang.net.response.bean.YunduoBjy;
import com.dravadex.yunduoketang.net.response.bean.YunduoBlvsParam;

/**
 * 可进入的直播课:直播间和直播服务商的信息
 */
public interface BasicLive {
    String getLessonName();

    String getLiveCompanyType();

    String getLiveroomNo();

    String getCustomer();

    String getAddress();

    String getServiceType();

    String getWatchPassword();

    YunduoBjy getBjy();

    YunduoBlvsParam getBlvsParam();
}
