/*
 * Result of sending feedback; the only value with a getter is flag.
 */
package com.dravadex.yunduoketang.net.response.bean;

/**
 * 提交意见反馈的结果
 */
public class FeedBackBean {
    private int flag;
    private String msg;

    public int getFlag() {
        return flag;
    }
}
