/*
 * Lists the three teaching methods of a course; getTypeEnumByName matches the exact,
 * case-sensitive constant name and returns null for anything else.
 */
package com.dravadex.yunduoketang.view.typeEnum;

/**
 * 课程授课方式
 */
public enum CourseTypeEnum {
    TEACH_METHOD_FACE,
    TEACH_METHOD_LIVE,
    TEACH_METHOD_MEET;

    public static CourseTypeEnum getTypeEnumByName(String name) {
        for (CourseTypeEnum e : values()) {
            if (e.name().equals(name)) {
                return e;
            }
        }
        return null;
    }
}
