/*
 * Describes one specialist: id, name, title, picture address, resume text, a tag array, a course
 * list and a student count.
 */
package com.dravadex.yunduoketang.net.response.bean;

import java.util.List;

/**
 * 专家
 */
public class SpecialistModel {
    private int spec_id;
    private String name;
    private String title;
    private String pic_url;
    private String resume;
    /**
     * Array returned as stored; may be null.
     */
    private String[] tags;
    /**
     * CourseBean list returned as stored, so changes made through the getter affect this object;
     * may be null.
     */
    private List<CourseBean> courses;
    private int stuNum;

    public int getSpec_id() {
        return spec_id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getPic_url() {
        return pic_url;
    }

    public String getResume() {
        return resume;
    }

    public String[] getTags() {
        return tags;
    }

    public List<CourseBean> getCourses() {
        return courses;
    }

    public int getStuNum() {
        return stuNum;
    }
}
