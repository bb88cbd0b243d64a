/*
 * One timetable slot: course name, classroom, start and end times as strings, teacher name and
 * picture, and a type. The field isEmpty uses the boolean getter form isEmpty() and stays false
 * when the input leaves it out.
 */
package com.dravadex.yunduoketang.net.response.bean;

/**
 * 课表
 */
public class CourseScheduleBean {
    private String name;
    private String classroom;
    private String startTime;
    private String endTime;
    private String teacherName;
    private String teacherPic;
    private String type;
    private boolean isEmpty;

    public String getName() {
        return name;
    }

    public String getClassroom() {
        return classroom;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getTeacherPic() {
        return teacherPic;
    }

    public String getType() {
        return type;
    }

    public boolean isEmpty() {
        return isEmpty;
    }
}
