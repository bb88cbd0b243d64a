package com.dravadex.yunduoketang.view.fragment;

import static com.dravadex.yunduoketang.view.activity.CourseDetailTest.click;
import static com.dravadex.yunduoketang.view.activity.CourseDetailTest.openCourse;
import static com.dravadex.yunduoketang.view.activity.CourseDetailTest.waitToast;
import static com.dravadex.yunduoketang.view.activity.tiku.act.TikuFlow.clickInDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.dravadex.yunduoketang.AppTest;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.view.activity.MeetCourseDetailActivity;
import com.dravadex.yunduoketang.view.activity.tiku.act.NewTopicAct;

import org.junit.Test;

/** C5: once the free course is joined, its exam tab starts the course exam on its paper; after an attempt it shows the result. */
public class CourseChengjiFragmentTest extends AppTest {
    @Test
    public void joinedCourseStartsExam() {
        MeetCourseDetailActivity d = openCourse(1, "市场调研实务");
        click(d, "加入学习");
        waitToast("加入成功");
        NewTopicAct t = startExam(d);
        assertEquals(301, t.getIntent().getIntExtra("paperId", 0));
    }

    /** C5: the exam handed in without answers, the reopened course's exam tab shows it failed with its score. */
    @Test
    public void reopenedCourseShowsTheAttempt() {
        MeetCourseDetailActivity d = openCourse(1, "市场调研实务");
        click(d, "加入学习");
        waitToast("加入成功");
        NewTopicAct t = startExam(d);
        waitFor("the topics", () -> texts(t).contains("1/5"));
        click(t, "交卷");
        clickInDialog("交卷");
        ModeController.startCourseDetailActivity(t, 1);
        MeetCourseDetailActivity again = follow(MeetCourseDetailActivity.class);
        examPage(again);
        waitFor("the result", () -> texts(again).contains("您的得分：0.0"));
        assertTrue(texts(again).toString(), texts(again).containsAll(java.util.Arrays.asList("考试结果：未通过", "及格分数：60.0分")));
    }

    static NewTopicAct startExam(MeetCourseDetailActivity d) {
        click(examPage(d), "开始考试");
        return follow(NewTopicAct.class);
    }

    /** Taps the course's 考试 tab and gives its page. */
    static View examPage(MeetCourseDetailActivity d) {
        waitFor("exam tab", () -> texts(d).contains("考试"));
        click(d, "考试");
        Fragment[] exam = new Fragment[1];
        waitFor("exam page", () -> {
            for (Fragment f : d.getSupportFragmentManager().getFragments()) if (f instanceof CourseChengjiFragment && f.getView() != null) exam[0] = f;
            return exam[0] != null;
        });
        return exam[0].getView();
    }
}
