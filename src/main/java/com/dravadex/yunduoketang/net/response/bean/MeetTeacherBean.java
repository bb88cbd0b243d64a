/*
 * Holds one teacher's display data: a name, a picture address and four integer counters. It has
 * only getters, no setters or constructor.
 */
package com.dravadex.yunduoketang.net.response.bean;

/**
 * 可约课的老师
 */
public class MeetTeacherBean {
    private int id;
    private String name;
    private String headpicUrl;
    /**
     * Primitive counters read 0 when never assigned, so 0 cannot be told apart from a missing
     * value.
     */
    private int canMeetCount;
    private int courseCount;
    private int finishedMeetLesson;
    private int stuCount;

    public String getName() {
        return name;
    }

    public String getHeadpicUrl() {
        return headpicUrl;
    }

    public int getCanMeetCount() {
        return canMeetCount;
    }

    public int getCourseCount() {
        return courseCount;
    }

    public int getFinishedMeetLesson() {
        return finishedMeetLesson;
    }

    public int getStuCount() {
        return stuCount;
    }
}
