/*
 * Minimal shape with only flag and msg, so any response can be parsed without knowing its data
 * type.
 */
package com.dravadex.yunduoketang.net.response.bean;

/**
 * 接口返回的flag和msg(拦截器判断token过期用)
 */
public class BaseYunduoApi {
    private int flag;
    private String msg;

    public int getFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }
}
