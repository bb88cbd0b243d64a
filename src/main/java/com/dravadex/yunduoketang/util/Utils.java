/*
 * Holds the selected course category in one static field shared across the app.
 */
package com.dravadex.yunduoketang.util;

import com.dravadex.yunduoketang.view.bean.CourseTypeBean;

/**
 * 课程分类页选中的分类
 */
public class Utils {
    public static CourseTypeBean mCourseTypeBean;
}
