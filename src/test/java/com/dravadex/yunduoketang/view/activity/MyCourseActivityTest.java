package com.dravadex.yunduoketang.view.activity;

import static com.dravadex.yunduoketang.view.activity.CourseDetailTest.click;

import com.dravadex.yunduoketang.AppTest;
import com.dravadex.yunduoketang.view.fragment.UserModeThreeFragmentTest;

import org.junit.Test;

/** C6 my courses and P6 my packages from 我的: the bought course opens its detail; no package bought shows the hint. */
public class MyCourseActivityTest extends AppTest {

    @Test
    public void myCoursesAndPackages() {
        MainActivity main = UserModeThreeFragmentTest.openMe();
        click(main, "我的课程");
        MyCourseActivity my = follow(MyCourseActivity.class);
        waitFor("bought course", () -> texts(my).contains("新媒体运营直播课") && texts(my).contains("已学 0.0%"));
        click(my, "新媒体运营直播课");
        MeetCourseDetailActivity d = follow(MeetCourseDetailActivity.class);
        waitFor("its detail", () -> texts(d).contains("新媒体运营直播课"));
        click(main, "我的主题课程");
        MyCoursePackageActivity pk = follow(MyCoursePackageActivity.class);
        waitFor("no package", () -> texts(pk).contains("亲，您还没有购买主题课程，不如去主题课程看看吧."));
    }
}
