/*
 * Wraps a list of course comments. Each entry carries the comment text, an average score, the
 * author's nickname and avatar, the creation time, an int hideUser value, and the teacher's id and
 * name.
 */
package com.dravadex.yunduoketang.view.bean;

import java.util.List;

/**
 * 课程评价
 */
public class CourseCommetnsBean {
    private List<DataBean> data;

    public static class DataBean {
        /**
         * Stored as a String, so any arithmetic on it needs parsing first.
         */
        private String avgscore;
        private String comment;
        private String createTime;
        private String headImg;
        private int hideUser;
        private String nickName;
        private int teacherId;
        private String teacherName;

        public String getAvgscore() {
            return avgscore;
        }

        public String getComment() {
            return comment;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getHeadImg() {
            return headImg;
        }

        public int getHideUser() {
            return hideUser;
        }

        public String getNickName() {
            return nickName;
        }

        public int getTeacherId() {
            return teacherId;
        }

        public String getTeacherName() {
            return teacherName;
        }
    }
}
