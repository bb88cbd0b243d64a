/*
 * Home course module: item id, title, sequence number, the courses it shows, and a list of named
 * items. courses is typed as ArrayList while items is a List, and of the classes here only
 * ItemsBean is Serializable.
 */
package com.dravadex.yunduoketang.net.response.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页课程模块
 */
public class CourseModuleListBean {
    private int itemOneId;
    private String moduleName;
    /**
     * sequence is only carried here; this class applies no ordering.
     */
    private int sequence;
    private ArrayList<CourseBean> courses;
    private List<ItemsBean> items;

    public int getItemOneId() {
        return itemOneId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public int getSequence() {
        return sequence;
    }

    public ArrayList<CourseBean> getCourses() {
        return courses;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean implements Serializable {
        private String itemName;

        public String getItemName() {
            return itemName;
        }
    }
}
