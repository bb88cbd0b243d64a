/*
 * Generic timetable row that lets one adapter list date headers and course rows together; all four
 * values are fixed at construction and the adapter picks a layout through getItemType.
 */
package com.dravadex.yunduoketang.view.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.Date;

/**
 * 课表列表的一项:类型1为日期头(日期和当天课次),类型2为课程
 */
public class TimeTablePinnedHeaderEntity<T> implements MultiItemEntity {
    private final int itemType;
    private final Date headDate;
    /**
     * Nothing here ties classNum or data to itemType, so a row can hold values its type never
     * uses.
     */
    private final int classNum;
    private final T data;

    public TimeTablePinnedHeaderEntity(int itemType, Date headDate, int classNum, T data) {
        this.itemType = itemType;
        this.headDate = headDate;
        this.classNum = classNum;
        this.data = data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public Date getHeadDate() {
        return headDate;
    }

    public int getClassNum() {
        return classNum;
    }

    public T getData() {
        return data;
    }
}
