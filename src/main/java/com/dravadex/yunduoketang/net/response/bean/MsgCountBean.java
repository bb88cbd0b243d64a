/*
 * Three integer message counters (read, unread, total). Nothing here checks that read plus unread
 * equals total.
 */
package com.dravadex.yunduoketang.net.response.bean;

/**
 * 消息数量
 */
public class MsgCountBean {
    private int read;
    private int unRead;
    private int total;

    public int getRead() {
        return read;
    }

    public int getUnRead() {
        return unRead;
    }

    public int getTotal() {
        return total;
    }
}
