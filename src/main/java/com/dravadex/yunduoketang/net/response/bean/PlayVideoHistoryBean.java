/*
 * Two integer ids for one playback-history entry, each 0 when unset.
 */
package com.dravadex.yunduoketang.net.response.bean;

/**
 * 播放记录
 */
public class PlayVideoHistoryBean {
    private int historyId;
    private int historyAllId;

    public int getHistoryId() {
        return historyId;
    }

    public int getHistoryAllId() {
        return historyAllId;
    }
}
