/*
 * Joins the one-to-one course through its detail, opens the booking screen and picks teachers and
 * hours through pick. It checks how many rows each list loads and the summary line. Under the
 * second teacher, an hour already chosen with the first teacher is refused by toast. Submitting
 * the booking then closes the screen.
 */
package com.dravadex.yunduoketang.view.activity;

import static com.dravadex.yunduoketang.view.activity.CourseDetailTest.click;
import static com.dravadex.yunduoketang.view.activity.CourseDetailTest.openCourse;
import static com.dravadex.yunduoketang.view.activity.CourseDetailTest.waitToast;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.widget.ListView;

import com.dravadex.yunduoketang.AppTest;
import com.dravadex.yunduoketang.R;

import org.junit.Test;

/** C7: after joining the one-to-one course, the learner books a teacher's hour; a time taken with another teacher is refused. */
public class MeetMainActivityTest extends AppTest {
    @Test
    public void joinThenBookHour() {
        MeetCourseDetailActivity d = openCourse(6, "一对一营销辅导");
        click(d, "加入学习");
        waitToast("加入成功");
        waitFor("bookable", () -> texts(d).contains("立即约课"));
        click(d, "立即约课");
        MeetMainActivity m = follow(MeetMainActivity.class);
        ListView teachers = m.findViewById(R.id.lv_teacher), hours = m.findViewById(R.id.lv_hour);
        waitFor("teachers", () -> teachers.getCount() == 2);
        pick(teachers, 0);
        waitFor("hours", () -> hours.getCount() == 3);
        pick(hours, 0);
        // After one hour with the first teacher, the summary reads total 3, booked 0, chosen 1.
        assertTrue(texts(m).contains("总课时3  已预约0  本次选择1"));
        pick(teachers, 1);
        waitFor("hours of the second", () -> hours.getCount() == 2);
        pick(hours, 0);
        waitToast("该时间已选择了其他老师");
        click(m, "提交预约");
        waitToast("预约成功");
        assertTrue(m.isFinishing());
    }

    /** Taps the list's row where it shows on the screen. */
    static void pick(ListView l, int i) {
        // ListView keeps children only for visible rows, so the adapter position is shifted by
        // getFirstVisiblePosition; e.g. position 3 with the first visible at 2 is child 1.
        View row = l.getChildAt(i - l.getFirstVisiblePosition());
        // The visible-rect check fails the test with the row index instead of clicking a row off
        // screen.
        assertTrue("row " + i + " not on screen", row.getGlobalVisibleRect(new Rect()));
        l.performItemClick(row, i, l.getItemIdAtPosition(i));
        waitFor("idle", () -> true);
    }
}
