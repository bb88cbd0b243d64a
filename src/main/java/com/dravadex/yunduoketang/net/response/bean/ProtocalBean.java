/*
 * Two integers, a status and a use time, each 0 when unset.
 */
package com.dravadex.yunduoketang.net.response.bean;

/**
 * 协议签署状态
 */
public class ProtocalBean {
    private int status;
    private int useTime;

    public int getStatus() {
        return status;
    }

    public int getUseTime() {
        return useTime;
    }
}
