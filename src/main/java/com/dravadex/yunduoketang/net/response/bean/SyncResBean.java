/*
 * Pairs two integer ids so a caller can match each returned id to its clientId. Both are 0 when
 * unset.
 */
package com.dravadex.yunduoketang.net.response.bean;

/**
 * 同步结果:服务器id和本地id
 */
public class SyncResBean {
    private int id;
    private int clientId;

    public int getId() {
        return id;
    }

    public int getClientId() {
        return clientId;
    }
}
