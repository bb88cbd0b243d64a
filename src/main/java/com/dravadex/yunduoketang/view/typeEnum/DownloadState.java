/*
 * Download states of a video, each with a name string and a display description; DownProgressView
 * picks its ring colour from these constants.
 */
package com.dravadex.yunduoketang.view.typeEnum;

/**
 * 视频下载状态
 */
public enum DownloadState {
    WAITING("WAITING", "等待中"),
    DOWNLOGING("DOWNLOGING", "下载中"),
    PAUSEING("PAUSEING", "已暂停"),
    COMPLETED("COMPLETED", "已完成"),
    ERROR("ERROR", "下载失败");

    private final String name;
    private final String desc;

    DownloadState(String name, String desc) {
        this.name = name;
        this.desc = desc;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Compares against the stored name field, which equals each constant's own name, so
     * "COMPLETED" finds COMPLETED; no match or null gives null.
     */
    public static DownloadState getTypeEnumByName(String name) {
        for (DownloadState e : values()) {
            if (e.name.equals(name)) {
                return e;
            }
        }
        return null;
    }
}
