/*
 * Opens the 考证中心 exam list, checks each exam's status and question count, and checks that tapping
 * a not-started exam only shows a toast. It then sits the running exam, picking one answer and
 * handing in through the confirmation dialog, and checks the result screen's verdict and score.
 */
package com.dravadex.yunduoketang.newapp.act;

import static com.dravadex.yunduoketang.newapp.fragment.EntLearnCenterFragTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravadex.yunduoketang.AppTest;
import com.dravadex.yunduoketang.view.activity.MainActivity;
import com.dravadex.yunduoketang.view.activity.tiku.act.NewTopicAct;
import com.dravadex.yunduoketang.view.activity.tiku.act.NewTopicResultAct;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** E5: the home tile 考证中心 lists the enterprise exams with their question counts; a not-started one is refused, an open one is sat and handed in. */
public class EntExamCertActTest extends AppTest {

    @Test
    public void openExamIsSatAndHandedIn() {
        MainActivity main = loginAs("13900000000");
        tap(main, "考证中心");
        EntExamCertAct exams = follow(EntExamCertAct.class);
        waitFor("the exam list", () -> texts(exams).contains("年度合规考试"));
        assertTrue(texts(exams).containsAll(Arrays.asList("营销基础认证考试", "进行中", "未开始", "考题数量：5")));
        tap(exams, "年度合规考试");
        waitFor("the refusal", () -> "考试尚未开始".equals(ShadowToast.getTextOfLatestToast()));
        tap(exams, "营销基础认证考试");
        NewTopicAct exam = follow(NewTopicAct.class);
        waitFor("the first question", () -> texts(exam).contains("市场营销观念"));
        // The second text on the exam screen is the exam's title.
        assertEquals("营销基础认证考试", texts(exam).get(1));
        tap(exam, "市场营销观念");
        // The first 交卷 opens a confirmation dialog.
        tap(exam, "交卷");
        // Searching only the dialog's decor view makes the tap confirm, instead of hitting the
        // screen's own 交卷 again.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "交卷");
        NewTopicResultAct result = follow(NewTopicResultAct.class);
        waitFor("the result", () -> texts(result).containsAll(Arrays.asList("考试结果:未通过", "您的得分:2.0分")));
    }
}
