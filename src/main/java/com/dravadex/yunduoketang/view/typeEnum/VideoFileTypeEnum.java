/*
 * Lesson file types, found either by full constant name or by the short part after "FILE_TYPE_".
 */
package com.dravadex.yunduoketang.view.typeEnum;

/**
 * 课时文件类型
 */
public enum VideoFileTypeEnum {
    FILE_TYPE_VIDEO,
    FILE_TYPE_FLASH,
    FILE_TYPE_AUDIO,
    FILE_TYPE_PPT,
    FILE_TYPE_DOC,
    FILE_TYPE_TEST,
    FILE_TYPE_OTHER;

    public static VideoFileTypeEnum getTypeEnumByName(String name) {
        for (VideoFileTypeEnum e : values()) {
            // The short form ignores case: "video" becomes "FILE_TYPE_video", which equals
            // FILE_TYPE_VIDEO ignoring case.
            if (e.name().equals(name) || e.name().equalsIgnoreCase("FILE_TYPE_" + name)) {
                return e;
            }
        }
        return null;
    }
}
