/*
 * Wraps a list of entries that each hold only a teacher name string.
 */
package com.dravadex.yunduoketang.view.bean;

import java.util.List;

/**
 * 可评价的老师
 */
public class CommentSelectTeacherBean {
    private List<DataBean> data;

    public static class DataBean {
        private String teachers_name;

        public String getTeachers_name() {
            return teachers_name;
        }
    }
}
