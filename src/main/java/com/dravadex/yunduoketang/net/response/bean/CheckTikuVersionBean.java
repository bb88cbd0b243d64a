/*
 * url and timestamp come from the server and have no setters. Only localPath has a setter, which
 * lets the caller record where the download was stored.
 */
package com.dravadex.yunduoketang.net.response.bean;

/**
 * 题库版本:下载地址和时间戳
 */
public class CheckTikuVersionBean {
    private String url;
    private long timestamp;
    private String localPath;

    public String getUrl() {
        return url;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }
}
