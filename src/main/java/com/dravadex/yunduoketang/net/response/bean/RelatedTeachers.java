/*
 * A teacher's name, title and head picture. EntLiveAct reads the name and picture of the first
 * one.
 */
package com.dravadex.yunduoketang.net.response.bean;

/**
 * 课程的老师
 */
public class RelatedTeachers {
    private String name;
    private String title;
    private String headPic;

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getHeadPic() {
        return headPic;
    }
}
