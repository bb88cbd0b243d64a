/*
 * Publish status with the single value CLASS_ON_SALE, found by exact name; other strings and null
 * give null.
 */
package com.dravadex.yunduoketang.view.typeEnum;

/**
 * 发布状态
 */
public enum PublishStatusEnum {
    CLASS_ON_SALE;

    public static PublishStatusEnum getTypeEnumByName(String name) {
        for (PublishStatusEnum e : values()) {
            if (e.name().equals(name)) {
                return e;
            }
        }
        return null;
    }
}
