/*
 * Describes one teacher: id, name, picture address, resume, course count and student count, all
 * through read-only getters.
 */
package com.dravadex.yunduoketang.net.response.bean;

/**
 * 老师
 */
public class TeacherBean {
    private int id;
    private String name;
    private String headpicUrl;
    private String resume;
    private int courseNum;
    private int stuNum;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getHeadpicUrl() {
        return headpicUrl;
    }

    public String getResume() {
        return resume;
    }

    public int getCourseNum() {
        return courseNum;
    }

    public int getStuNum() {
        return stuNum;
    }
}
