package com.dravadex.yunduoketang.view.activity;

import static com.dravadex.yunduoketang.view.activity.CourseDetailTest.openCourse;
import static com.dravadex.yunduoketang.view.activity.CourseDetailTest.waitToast;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.dravadex.yunduoketang.AppTest;
import com.dravadex.yunduoketang.R;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** C7: after joining the one-to-one course, the learner books a teacher's hour; a time taken with another teacher is refused. */
@Config(qualifiers = "w360dp-h3000dp")
public class MeetMainActivityTest extends AppTest {
    @Test
    public void joinThenBookHour() {
        MeetCourseDetailActivity d = openCourse(6, "一对一营销辅导");
        d.findViewById(R.id.tv_appointment).performClick();
        waitToast("加入成功");
        waitFor("bookable", () -> texts(d).contains("立即约课"));
        d.findViewById(R.id.tv_appointment).performClick();
        MeetMainActivity m = follow(MeetMainActivity.class);
        ListView teachers = m.findViewById(R.id.lv_teacher), hours = m.findViewById(R.id.lv_hour);
        waitFor("teachers", () -> teachers.getCount() == 2);
        pick(teachers, 0);
        waitFor("hours", () -> hours.getCount() == 3);
        pick(hours, 0);
        assertTrue(texts(m).contains("总课时3  已预约0  本次选择1"));
        pick(teachers, 1);
        waitFor("hours of the second", () -> hours.getCount() == 2);
        pick(hours, 0);
        waitToast("该时间已选择了其他老师");
        m.findViewById(R.id.btn_commit).performClick();
        waitToast("预约成功");
        assertTrue(m.isFinishing());
    }

    static void pick(ListView l, int i) {
        l.performItemClick(l.getAdapter().getView(i, null, l), i, i);
        waitFor("idle", () -> true);
    }
}
