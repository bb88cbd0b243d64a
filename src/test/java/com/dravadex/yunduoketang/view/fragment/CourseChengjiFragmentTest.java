package com.dravadex.yunduoketang.view.fragment;

import static com.dravadex.yunduoketang.view.activity.CourseDetailTest.click;
import static com.dravadex.yunduoketang.view.activity.CourseDetailTest.openCourse;
import static com.dravadex.yunduoketang.view.activity.CourseDetailTest.waitToast;
import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;

import com.dravadex.yunduoketang.AppTest;
import com.dravadex.yunduoketang.view.activity.MeetCourseDetailActivity;
import com.dravadex.yunduoketang.view.activity.tiku.act.NewTopicAct;

import org.junit.Test;

/** C5: once the free course is joined, its exam tab starts the course exam on its paper. */
public class CourseChengjiFragmentTest extends AppTest {
    @Test
    public void joinedCourseStartsExam() {
        MeetCourseDetailActivity d = openCourse(1, "市场调研实务");
        click(d, "加入学习");
        waitToast("加入成功");
        waitFor("exam tab", () -> texts(d).contains("考试"));
        click(d, "考试");
        Fragment[] exam = new Fragment[1];
        waitFor("exam page", () -> {
            for (Fragment f : d.getSupportFragmentManager().getFragments()) if (f instanceof CourseChengjiFragment && f.getView() != null) exam[0] = f;
            return exam[0] != null;
        });
        click(exam[0].getView(), "开始考试");
        NewTopicAct t = follow(NewTopicAct.class);
        assertEquals(301, t.getIntent().getIntExtra("paperId", 0));
    }
}
