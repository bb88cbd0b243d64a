package com.dravadex.yunduoketang.view.activity.tiku.act;

import static org.junit.Assert.assertTrue;

import android.content.Intent;


import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** B3 rules (shared by C5, P5, E5, D4): scoring of single, multiple and judge topics and of unanswered ones; time-up hand-in. */
public class NewTopicActScoringTest extends TikuFlow {

    /** The course exam of course 1 (paper 301: single C 2分, multiple ABD 3分, judge 正确 1分, single A 2分, judge 错误 1分), as its exam tab starts it. */
    static NewTopicAct courseExam() {
        loginAs("13800000000");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), NewTopicAct.class).putExtra("sourceType", "course")
                .putExtra("title", "结业考试").putExtra("showScoreFlag", 1).putExtra("uploadScoreFlag", 1).putExtra("timeoutFlag", 1)
                .putExtra("passScore", 6.0).putExtra("paperId", 301).putExtra("courseId", 1).putExtra("testId", 1);
        NewTopicAct topic = open(NewTopicAct.class, i);
        waitFor("the topics", () -> texts(topic).contains("1/5"));
        return topic;
    }

    @Test
    public void scoresRightAnswersOnlyAndSkipsUnanswered() {
        NewTopicAct topic = courseExam();
        click(page(topic), "C");
        next(topic);
        click(page(topic), "D");
        click(page(topic), "A");
        click(page(topic), "B");
        next(topic);
        click(page(topic), "错误");
        next(topic);
        next(topic);
        click(page(topic), "错误");
        click(topic.getWindow().getDecorView(), "交卷");
        assertTrue(dialogTexts().contains("您尚有1道题未完成，\n确定交卷吗？"));
        clickInDialog("交卷");
        NewTopicResultAct result = follow(NewTopicResultAct.class);
        assertTrue(texts(result).containsAll(Arrays.asList("及格分数:6.0分", "您的得分:6.0分", "考试结果:通过")));
    }

    @Test
    public void timeUpHandsInOnItsOwn() {
        NewTopicAct topic = courseExam();
        click(page(topic), "A");
        topic.totalTime = 2;
        waitFor("the time-up notice", () -> texts(topic).contains("00:00:00") && dialogTexts().contains("时间已用完，将自动交卷"));
        clickInDialog("确定");
        NewTopicResultAct result = follow(NewTopicResultAct.class);
        assertTrue(texts(result).containsAll(Arrays.asList("您的得分:0.0分", "考试结果:未通过")));
    }
}
