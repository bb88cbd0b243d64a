/*
 * Checks that the 专项选课 home tile leads to the course centre and that a course there opens
 * MeetCourseDetailActivity.
 */
package com.dravadex.yunduoketang.newapp.act;

import static com.dravadex.yunduoketang.newapp.fragment.EntLearnCenterFragTest.tap;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.dravadex.yunduoketang.AppTest;
import com.dravadex.yunduoketang.view.activity.MainActivity;
import com.dravadex.yunduoketang.view.activity.MeetCourseDetailActivity;

import org.junit.Test;

import java.util.Arrays;

/** E3: the home tile 专项选课 opens the course centre (courses, experts, theme courses); a course opens its detail. */
public class EntChooseCourseActTest extends AppTest {

    @Test
    public void courseCentreListsCoursesThatOpenDetail() {
        // loginAs signs in with this phone number and returns the main screen.
        MainActivity main = loginAs("13900000000");
        tap(main, "专项选课");
        EntChooseCourseAct centre = follow(EntChooseCourseAct.class);
        waitFor("the courses", () -> texts(centre).containsAll(Arrays.asList("选课中心", "课程", "专家", "主题课程", "企业内训：销售沟通", "数据分析入门")));
        tap(centre, "企业内训：销售沟通");
        Intent[] started = new Intent[1];
        // The array lets the lambda keep the intent, and the wait polls until some activity has
        // started.
        waitFor("the course detail", () -> (started[0] = nextStarted()) != null);
        assertEquals(MeetCourseDetailActivity.class.getName(), started[0].getComponent().getClassName());
    }
}
