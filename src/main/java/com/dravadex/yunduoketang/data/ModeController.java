/*
 * Static helpers that start the course detail and course package detail activities, passing ids as
 * intent extras.
 */
package com.dravadex.yunduoketang.data;

import android.content.Context;
import android.content.Intent;

import com.dravadex.yunduoketang.view.activity.CoursePackageDetailActivity;
import com.dravadex.yunduoketang.view.activity.MeetCourseDetailActivity;

/**
 * 打开课程详情和课程包详情
 */
public class ModeController {

    public static void startCourseDetailActivity(Context context, long classTypeId) {
        // Passes 0 as the package id, the value the javadoc below gives for a course outside any
        // package.
        startCourseDetailActivity(context, 0, classTypeId);
    }

    /**
     * @param coursePkgId 所属课程包,不属于课程包时为0
     */
    public static void startCourseDetailActivity(Context context, long coursePkgId, long classTypeId) {
        Intent intent = new Intent(context, MeetCourseDetailActivity.class);
        intent.putExtra("COURSE_ID", classTypeId);
        // putExtra keeps the type given, so the receiver must read COURSE_PKG_ID as an int and
        // COURSE_ID as a long.
        intent.putExtra("COURSE_PKG_ID", (int) coursePkgId);
        context.startActivity(intent);
    }

    /**
     * 从链接(广告、首页推荐)打开课程详情
     */
    public static void startCourseDetailActivity2(Context context, long coursePkgId, long classTypeId) {
        // Delegates unchanged, so details opened from a link get exactly the same extras as those
        // opened directly.
        startCourseDetailActivity(context, coursePkgId, classTypeId);
    }

    public static void startCoursePackageActivity(Context context, long classPackageId) {
        Intent intent = new Intent(context, CoursePackageDetailActivity.class);
        // The id is stored as an int under the key the detail activity defines, so it must be read
        // back as an int.
        intent.putExtra(CoursePackageDetailActivity.KEY_CLASSPACKAGEID, (int) classPackageId);
        context.startActivity(intent);
    }
}
