/*
 * A home course area entry: id, item name, and a parentId pointing to its parent entry.
 */
package com.dravadex.yunduoketang.net.response.bean;

/**
 * 首页课程专区
 */
public class CourseItemListBean {
    private int id;
    private String itemName;
    private int parentId;

    public int getId() {
        return id;
    }

    public String getItemName() {
        return itemName;
    }

    public int getParentId() {
        return parentId;
    }
}
