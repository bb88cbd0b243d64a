/*
 * The seeded, paid learner opens the subject, starts its practice exam and answers the first
 * question by tapping it. The learner then hands in through the confirm dialog and checks the
 * result screen's title, buttons and first score row.
 */
package com.dravadex.yunduoketang.view.activity.dmt;

import static com.dravadex.yunduoketang.newapp.fragment.EntLearnCenterFragTest.tap;
import static com.dravadex.yunduoketang.view.activity.dmt.DMTHomeControllerTest.openDmtHome;
import static org.junit.Assert.assertEquals;

import com.dravadex.yunduoketang.AppTest;
import com.dravadex.yunduoketang.view.activity.tiku.act.NewTopicAct;
import com.dravadex.yunduoketang.view.activity.tiku.act.NewTopicResultAct;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** D4: an enrolled (seeded, paid) learner starts the subject's mock exam, hands it in and sees the result. */
public class DMTMockExamTest extends AppTest {

    @Test
    public void enrolledLearnerSitsMockExam() {
        tap(openDmtHome("13700000000"), "面向营销从业者");
        DMTDetailController detail = follow(DMTDetailController.class);
        waitFor("the detail", () -> texts(detail).contains("学习资料"));
        tap(detail, "学习资料");
        waitFor("the mock exam", () -> texts(detail).contains("开始练习"));
        tap(detail, "开始练习");
        NewTopicAct exam = follow(NewTopicAct.class);
        waitFor("the first question", () -> texts(exam).contains("市场营销观念"));
        // The exam title is expected as the second text on the screen, index 1.
        assertEquals("DMT 理论模拟卷", texts(exam).get(1));
        // Tapping the question's option text chooses that answer.
        tap(exam, "市场营销观念");
        tap(exam, "交卷");
        // The first 交卷 opens a confirm dialog, and this tap on the dialog's own 交卷 button actually
        // hands in.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "交卷");
        NewTopicResultAct result = follow(NewTopicResultAct.class);
        waitFor("the result", () -> texts(result).containsAll(Arrays.asList("DMT 理论模拟卷", "查看解析", "再做一次")));
        // subList(2, 5) takes indexes 2, 3 and 4, the question type followed by its two counts.
        assertEquals(Arrays.asList("单选题", "1", "0"), texts(result).subList(2, 5));
    }
}
