/*
 * Login result. userId and schoolId are primitive longs that default to 0, while stuId is a Long
 * that may be null.
 */
package com.dravadex.yunduoketang.net.response.bean;

/**
 * 登录结果
 */
public class LoginBean {
    private long userId;
    private Long stuId;
    private int vipFlag;
    private long schoolId;

    public long getUserId() {
        return userId;
    }

    public Long getStuId() {
        return stuId;
    }

    public int getVipFlag() {
        return vipFlag;
    }
}
