/*
 * Describes one open course, with cover, teacher and start values, play status, the live-room
 * connection strings and two nested parameter objects. It also takes part in the BasicLive
 * contract by reporting the course name as its lesson name. Every field is read through a getter,
 * and none can be set from outside.
 */
package com.dravadex.yunduoketang.net.response.bean;

import com.dravadex.yunduoketang.view.bean.BasicLive;

/**
 * 公开课
 */
public class OpenCourseBean implements BasicLive  {
    private int id;
    private String openCourseName;
    private String cover;
    private String teacherName;
    /**
     * Start date and start time are two separate strings; neither is parsed here.
     */
    private String startOpenData;
    private String startTime;
    private int status;
    private int playStatus;
    private int isHasReplay;
    private String liveCompanyType;
    private String liveServiceProvider;
    private String liveroomNo;
    private String liveroomIdGh;
    private String customer;
    private String address;
    private String serviceType;
    private String watchPassword;
    /**
     * These nested parameter objects are null when absent; check them before reading.
     */
    private YunduoBjy bjy;
    private YunduoBlvsParam blvsParam;

    public int getId() {
        return id;
    }

    public String getOpenCourseName() {
        return openCourseName;
    }

    public String getCover() {
        return cover;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getStartOpenData() {
        return startOpenData;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }

    public int getPlayStatus() {
        return playStatus;
    }

    /**
     * Despite the is- prefix this returns an int, not a boolean, so callers compare it with a
     * number.
     */
    public int isHasReplay() {
        return isHasReplay;
    }

    public String getLiveCompanyType() {
        return liveCompanyType;
    }

    public String getLiveServiceProvider() {
        return liveServiceProvider;
    }

    public String getLiveroomNo() {
        return liveroomNo;
    }

    public String getLiveroomIdGh() {
        return liveroomIdGh;
    }

    public String getCustomer() {
        return customer;
    }

    public String getAddress() {
        return address;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getWatchPassword() {
        return watchPassword;
    }

    public YunduoBjy getBjy() {
        return bjy;
    }

    public YunduoBlvsParam getBlvsParam() {
        return blvsParam;
    }

    /**
     * Fulfils BasicLive by returning openCourseName, so it always equals getOpenCourseName().
     */
    @Override
    public String getLessonName() {
        return openCourseName;
    }
}
