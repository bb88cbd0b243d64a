/*
 * Logs in and switches the bottom bar to the course tab. Both listed courses must appear, the
 * filter panel must open on 筛选 and close again on 确定 with the list intact, and tapping a course
 * must lead to its detail activity. courseTab searches the activity's fragments for the tab, so
 * the tab has to be selected before it is called, or the search fails with "no course tab".
 */
package com.dravadex.yunduoketang.view.fragment;

import static com.dravadex.yunduoketang.view.activity.CourseDetailTest.click;
import static com.dravadex.yunduoketang.view.activity.CourseDetailTest.shows;
import static org.junit.Assert.assertFalse;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.dravadex.yunduoketang.AppTest;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.activity.MainActivity;
import com.dravadex.yunduoketang.view.activity.MeetCourseDetailActivity;

import org.junit.Test;

/** C1: the course tab lists the school's courses; its filter panel opens on 筛选 and closes on 确定; an item opens its detail. */
public class CourseFragmentTest extends AppTest {

    @Test
    public void courseTabListsAndOpens() {
        MainActivity main = loginAs("13800000000");
        click(main.findViewById(R.id.tab_bottom), "课程");
        View list = courseTab(main).getView();
        waitFor("courses", () -> shows(list, "市场调研实务") && shows(list, "新媒体运营直播课"));
        // The 确定 button is the test's only sign that the filter panel is open, so its absence here
        // means the panel starts closed.
        assertFalse("the filter panel starts closed", shows(list, "确定"));
        click(list, "筛选");
        waitFor("the filter panel", () -> shows(list, "确定"));
        click(list, "确定");
        waitFor("the filtered list", () -> !shows(list, "确定") && shows(list, "市场调研实务"));
        click(list, "市场调研实务");
        MeetCourseDetailActivity d = follow(MeetCourseDetailActivity.class);
        waitFor("detail", () -> texts(d).contains("市场调研实务"));
    }

    static Fragment courseTab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof CourseFragment) return f;
        throw new AssertionError("no course tab");
    }
}
