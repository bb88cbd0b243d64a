/*
 * Exercise types, each with a name string, an integer code and a description; getTypeEnumByName
 * finds a type by that name string.
 */
package com.dravadex.yunduoketang.view.typeEnum;

/**
 * 练习类型；code 是做题页的 CHAPTERMODE
 */
public enum ExerciseTypeEnum {
    EXERCISE_TYPE_CHAPTER("EXERCISE_TYPE_CHAPTER", 0, "章节练习"),
    EXERCISE_TYPE_15("EXERCISE_TYPE_15", 1, "快速练习"),
    EXERCISE_TYPE_PAPER("EXERCISE_TYPE_PAPER", 2, "模拟考试"),
    EXERCISE_TYPE_COURSECHAPTER("EXERCISE_TYPE_COURSECHAPTER", 5, "课程章节测验"),
    EXERCISE_TYPE_COURSEPAPER("EXERCISE_TYPE_COURSEPAPER", 6, "课程试卷测验");

    private final String name;
    /**
     * Codes are not contiguous (0, 1 and 2, then 5 and 6), so a code cannot serve as an index into
     * values() or stand in for ordinal().
     */
    private final int code;
    private final String desc;

    ExerciseTypeEnum(String name, int code, String desc) {
        this.name = name;
        this.code = code;
        this.desc = desc;
    }

    public String getName() {
        return name;
    }

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Matches the stored name, which equals the constant name for every entry; returns null when
     * nothing matches, including for null.
     */
    public static ExerciseTypeEnum getTypeEnumByName(String name) {
        for (ExerciseTypeEnum e : values()) {
            if (e.name.equals(name)) {
                return e;
            }
        }
        return null;
    }
}
