/*
 * Extends UserInfo with extra member fields: a Long minute count, member id and status, an overdue
 * marker and an icon string.
 */
package com.dravadex.yunduoketang.net.response.bean;

import com.dravadex.yunduoketang.database.bean.UserInfo;

/**
 * 当前用户信息(个人中心)
 */
public class UserInfoBean extends UserInfo  {
    /**
     * Boxed Long, null when absent, so check it before unboxing.
     */
    private Long faqMinute;
    private int memberId;
    private int memberStatus;
    /**
     * Kept as a String, not a boolean, so callers compare the text.
     */
    private String vipIsOverdue;
    private String userVipConfigIco;

    public Long getFaqMinute() {
        return faqMinute;
    }

    public int getMemberId() {
        return memberId;
    }

    public int getMemberStatus() {
        return memberStatus;
    }

    public String getVipIsOverdue() {
        return vipIsOverdue;
    }

    public String getUserVipConfigIco() {
        return userVipConfigIco;
    }
}
