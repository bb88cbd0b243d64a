package com.dravadex.yunduoketang.newapp.act;

import static com.dravadex.yunduoketang.newapp.fragment.EntLearnCenterFragTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravadex.yunduoketang.AppTest;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.activity.tiku.act.NewTopicAct;
import com.dravadex.yunduoketang.view.fragment.CoursePackageChengjiFragment;
import com.dravadex.yunduoketang.view.activity.CourseDetailTest;
import com.dravadex.yunduoketang.view.activity.MainActivity;

import org.junit.Test;

/** E2: the home tile 学习任务 lists the user's learning tasks; a task opens its detail with the user's study time on its courses, whose 课程 tab lists them; an assigned task offers its exam. */
public class EntLearnTaskActTest extends AppTest {

    @Test
    public void taskFromHomeTileOpensItsDetail() {
        MainActivity main = loginAs("13700000000");
        tap(main, "学习任务");
        EntLearnTaskAct tasks = follow(EntLearnTaskAct.class);
        waitFor("the task list", () -> texts(tasks).contains("新员工入职培训"));
        assertTrue(texts(tasks).contains("创建人：李经理"));
        tap(tasks, "新员工入职培训");
        EntLeanTaskDetailAct detail = follow(EntLeanTaskDetailAct.class);
        waitFor("the task detail", () -> texts(detail).contains("企业新员工必修。"));
        assertTrue(texts(detail).containsAll(java.util.Arrays.asList("创建人：李经理       截止日期：2099-12-31", "9min", "详情", "课程")));
        tap(detail, "课程");
        waitFor("the task's courses", () -> texts(detail).containsAll(java.util.Arrays.asList("企业内训：销售沟通", "市场调研实务")));
    }

    /** E2: a task assigned to the user (not bought) opens with its exam tab, which starts the task's exam. */
    @Test
    public void assignedTaskStartsItsExam() {
        MainActivity main = loginAs("13900000000");
        tap(main, "学习任务");
        EntLearnTaskAct tasks = follow(EntLearnTaskAct.class);
        waitFor("the task list", () -> texts(tasks).contains("年度合规必修"));
        tap(tasks, "年度合规必修");
        EntLeanTaskDetailAct detail = follow(EntLeanTaskDetailAct.class);
        waitFor("the exam tab", () -> texts(detail).contains("考试"));
        tap(detail, "考试");
        androidx.fragment.app.Fragment[] exam = new androidx.fragment.app.Fragment[1];
        waitFor("the exam page", () -> (exam[0] = detail.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CoursePackageChengjiFragment && f.getView() != null).findFirst().orElse(null)) != null);
        CourseDetailTest.click(exam[0].getView(), "开始考试");
        NewTopicAct t = follow(NewTopicAct.class);
        assertEquals(504, t.getIntent().getIntExtra("examId", 0));
        waitFor("the paper's topics", () -> texts(t).contains("1/3"));
    }
}
