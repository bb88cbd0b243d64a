/*
 * Storage back-ends for videos; getName returns the constant name and getTypeEnumByName matches it
 * exactly, yielding null for unknown strings.
 */
package com.dravadex.yunduoketang.view.typeEnum;

/**
 * 视频存储方式
 */
public enum VideoStorageTypeEnum {
    VIDEO_STORAGE_TYPE_BLVS,
    VIDEO_STORAGE_TYPE_CC,
    VIDEO_STORAGE_TYPE_BJY,
    VIDEO_STORAGE_TYPE_SCORM;

    public String getName() {
        return name();
    }

    public static VideoStorageTypeEnum getTypeEnumByName(String name) {
        for (VideoStorageTypeEnum e : values()) {
            if (e.name().equals(name)) {
                return e;
            }
        }
        return null;
    }
}
