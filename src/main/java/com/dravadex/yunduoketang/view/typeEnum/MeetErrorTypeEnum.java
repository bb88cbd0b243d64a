/*
 * Error kinds for a booked class time, each with a numeric type from 0 for normal up to 3 for
 * other errors.
 */
package com.dravadex.yunduoketang.view.typeEnum;

/**
 * 约课时间的错误类型
 */
public enum MeetErrorTypeEnum {
    TYPE_NORMAL(0),//正常
    TYPE_MEETED(1),//已被预约
    TYPE_DEL_MEETED(2),//已被删除
    TYPE_OTHER(3);//其他错误

    private final int type;

    MeetErrorTypeEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
