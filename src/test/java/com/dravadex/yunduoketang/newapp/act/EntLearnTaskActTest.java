package com.dravadex.yunduoketang.newapp.act;

import static com.dravadex.yunduoketang.newapp.fragment.EntLearnCenterFragTest.tap;
import static org.junit.Assert.assertTrue;

import com.dravadex.yunduoketang.AppTest;
import com.dravadex.yunduoketang.view.activity.MainActivity;

import org.junit.Test;

/** E2: the home tile 学习任务 lists the user's learning tasks; a task opens its detail whose 课程 tab lists the task's courses. */
public class EntLearnTaskActTest extends AppTest {

    @Test
    public void taskFromHomeTileOpensItsDetail() {
        MainActivity main = loginAs("13900000000");
        tap(main, "学习任务");
        EntLearnTaskAct tasks = follow(EntLearnTaskAct.class);
        waitFor("the task list", () -> texts(tasks).contains("新员工入职培训"));
        assertTrue(texts(tasks).contains("创建人：李经理"));
        tap(tasks, "新员工入职培训");
        EntLeanTaskDetailAct detail = follow(EntLeanTaskDetailAct.class);
        waitFor("the task detail", () -> texts(detail).contains("企业新员工必修。"));
        assertTrue(texts(detail).containsAll(java.util.Arrays.asList("创建人：李经理       截止日期：2099-12-31", "详情", "课程")));
        tap(detail, "课程");
        waitFor("the task's courses", () -> texts(detail).containsAll(java.util.Arrays.asList("企业内训：销售沟通", "市场调研实务")));
    }
}
