/*
 * Two lists, CmlcsBean entries and CourseBean entries, each returned as stored and possibly null.
 */
package com.dravadex.yunduoketang.net.response.bean;

import java.util.List;

/**
 * 会员特权
 */
public class VipPrivilegeBean {
    private List<CmlcsBean> cmlcs;
    private List<CourseBean> vipCourses;

    public List<CmlcsBean> getCmlcs() {
        return cmlcs;
    }

    public List<CourseBean> getVipCourses() {
        return vipCourses;
    }
}
