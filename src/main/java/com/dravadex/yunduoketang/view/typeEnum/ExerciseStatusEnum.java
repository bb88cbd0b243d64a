/*
 * Exercise in progress or finished; getName returns the constant name.
 */
package com.dravadex.yunduoketang.view.typeEnum;

/**
 * 练习状态
 */
public enum ExerciseStatusEnum {
    EXERCISE_STATUS_ING,
    EXERCISE_STATUS_FINISH;

    public String getName() {
        return name();
    }
}
