/*
 * Switches to the Discover tab, waits for the colleagues' section, and checks that tapping a
 * course there starts MeetCourseDetailActivity.
 */
package com.dravadex.yunduoketang.newapp.fragment;

import static com.dravadex.yunduoketang.newapp.fragment.EntLearnCenterFragTest.tap;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.dravadex.yunduoketang.AppTest;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.activity.MainActivity;
import com.dravadex.yunduoketang.view.activity.MeetCourseDetailActivity;

import org.junit.Test;

/** E9: the enterprise Discover tab shows what colleagues study; a course there opens its detail. */
public class EntFindFragmentTest extends AppTest {

    @Test
    public void colleaguesCourseOpensDetail() {
        MainActivity main = loginAs("13900000000");
        // The Discover tab is the one labelled with R.string.course.
        main.selectTab(main.getTabPosition(R.string.course));
        waitFor("the Discover tab", () -> texts(main).containsAll(java.util.Arrays.asList("发现课程", "同事在学", "数据分析入门")));
        tap(main, "数据分析入门");
        Intent[] started = new Intent[1];
        // Polls until an activity has started, keeping its intent in the array for the check
        // below.
        waitFor("the course detail", () -> (started[0] = nextStarted()) != null);
        assertEquals(MeetCourseDetailActivity.class.getName(), started[0].getComponent().getClassName());
    }
}
