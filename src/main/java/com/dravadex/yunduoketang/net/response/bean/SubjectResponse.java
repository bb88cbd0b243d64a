/*
 * A response holding an integer flag and a list of course types, where each course type is a
 * CourseList.
 */
package com.dravadex.yunduoketang.net.response.bean;

import com.dravadex.yunduoketang.database.bean.CourseList;
import java.util.ArrayList;

/**
 * 每日一课的课程分类
 */
public class SubjectResponse {
    private int flag;
    private ArrayList<CourseType> data;

    public int getFlag() {
        return flag;
    }

    public ArrayList<CourseType> getData() {
        return data;
    }

    /**
     * Empty subclass: it adds nothing to CourseList, so every field and method comes from
     * CourseList.
     */
    public static class CourseType extends CourseList {
    }
}
