/*
 * Question types, each with a sort value from 1 to 7 and a display description; getTypeByName
 * matches the exact constant name or returns null.
 */
package com.dravadex.yunduoketang.view.typeEnum;

/**
 * 题型；value 是题型的排序号
 */
public enum TopicType {
    TOPIC_TYPE_RADIO(1, "单选题"),
    TOPIC_TYPE_MULTIPLE(2, "多选题"),
    TOPIC_TYPE_UNDEFINED(3, "不定项"),
    TOPIC_TYPE_TRUE_FALSE(4, "判断题"),
    TOPIC_TYPE_FILLING(5, "填空题"),
    TOPIC_TYPE_ANSWER(6, "简答题"),
    TOPIC_TYPE_CASE(7, "材料题");

    private final int value;
    private final String desc;

    TopicType(int value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    /**
     * Gives the sort number, e.g. 5 for TOPIC_TYPE_FILLING; it is separate from ordinal(), which
     * starts at 0.
     */
    public int value() {
        return value;
    }

    public String getDesc() {
        return desc;
    }

    public static TopicType getTypeByName(String name) {
        for (TopicType e : values()) {
            if (e.name().equals(name)) {
                return e;
            }
        }
        return null;
    }
}
