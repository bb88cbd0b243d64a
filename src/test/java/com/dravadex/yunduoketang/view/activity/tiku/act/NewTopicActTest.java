/*
 * Runs the chapter exercise screen through practice, exam, continue and quick practice, using
 * TikuFlow's text taps on the seed subject. chapterOne and start form the shared entry path: open
 * the chapter's config screen, check its counts, then start a mode and wait for the 1/3 counter.
 * back() finishes the topic screen and resumes the subject screen, which then shows the unfinished
 * exercise. Two tests rebuild the answer card and result screens to check that they survive
 * recreation and close once their static data is gone.
 */
package com.dravadex.yunduoketang.view.activity.tiku.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.List;

/** B2 practise a chapter and answer; B3 sit it as an exam: answer card, hand in, result; B4 continue the last exercise, quick practice. */
public class NewTopicActTest extends TikuFlow {

    /**
     * Opens chapter one and asserts its counts: three topics, one each of single, multiple and
     * judge, with three undone and none wrong. NewTikuRecordActTest also starts its flow here.
     */
    static NewTikuConfigAct chapterOne(NewSubjectDetailAct detail) {
        click(detail.getWindow().getDecorView(), "第一章 市场营销概论");
        NewTikuConfigAct config = follow(NewTikuConfigAct.class);
        waitFor("the counts", () -> texts(config).contains("单选题(1)"));
        assertTrue(texts(config).containsAll(Arrays.asList("共3道题", "多选题(1)", "判断题(1)", "全部题(3)", "未做题(3)", "错题(0)")));
        return config;
    }

    /**
     * Taps the mode by its label on the config screen and returns the topic screen once its
     * counter reads 1/3.
     */
    static NewTopicAct start(NewTikuConfigAct config, String mode) {
        click(config.getWindow().getDecorView(), mode);
        NewTopicAct topic = follow(NewTopicAct.class);
        waitFor("the topics", () -> texts(topic).contains("1/3"));
        return topic;
    }

    @Test
    public void practiseChapterThenContinueIt() {
        NewSubjectDetailAct detail = openSubject();
        NewTopicAct topic = start(chapterOne(detail), "练习模式");
        click(page(topic), "C");
        click(page(topic), "查看解析");
        List<String> shown = texts(page(topic));
        // Only the texts from 正确答案： to the end of the page are compared, so the question and
        // option texts above them do not matter.
        assertEquals(Arrays.asList("正确答案：", "C", "你的答案：", "C", "市场营销观念以顾客需求为中心。"),
                shown.subList(shown.indexOf("正确答案："), shown.size()));

        back(topic, detail);
        // The resumed subject screen must now offer to continue the exercise left unfinished.
        waitFor("the unfinished exercise", () -> texts(detail).contains("继续做题"));
        assertTrue(texts(detail).contains("营销基础知识 第一章 市场营销概论"));
        click(detail.getWindow().getDecorView(), "继续做题");
        NewTopicAct again = follow(NewTopicAct.class);
        waitFor("the topics", () -> texts(again).contains("1/3"));
        click(page(again), "查看解析");
        // The continued exercise still holds the answer C given before leaving.
        assertTrue(texts(page(again)).containsAll(Arrays.asList("你的答案：", "C")));
    }

    /** B4: 继续做题 resumes the unfinished exam-mode exercise, though it sends no topic mode or count. */
    @Test
    public void continueResumesAnExam() {
        NewSubjectDetailAct detail = openSubject();
        NewTopicAct topic = start(chapterOne(detail), "考试模式");
        click(page(topic), "C");
        back(topic, detail);
        waitFor("the unfinished exercise", () -> texts(detail).contains("继续做题"));
        click(detail.getWindow().getDecorView(), "继续做题");
        NewTopicAct again = follow(NewTopicAct.class);
        waitFor("the topics", () -> texts(again).contains("1/3"));
        // The same exercise id and the saved answer C show that the earlier exam was resumed
        // rather than a new one started.
        assertEquals(topic.data.getId(), again.data.getId());
        assertEquals("C", again.data.getTopics().get(0).getUser_answer());
    }

    @Test
    public void quickPracticeTakesTheWholeSubject() {
        NewSubjectDetailAct detail = openSubject();
        click(detail.getWindow().getDecorView(), "快速做题");
        NewTopicAct topic = follow(NewTopicAct.class);
        // Quick practice counts six topics, against three in chapter one.
        waitFor("the topics", () -> texts(topic).contains("1/6"));
        assertTrue(texts(topic).contains("快速做题"));
        click(page(topic), "C");
        back(topic, detail);
        waitFor("the unfinished exercise", () -> texts(detail).contains("营销基础知识 快速练习"));
    }

    @Test
    public void examHandInShowsResultPerType() {
        NewTopicAct topic = start(chapterOne(openSubject()), "考试模式");
        click(page(topic), "C");
        next(topic);
        // The multiple-choice topic is answered D, A, B and the judge topic is left unanswered,
        // which is the one topic the hand-in prompt reports as unfinished.
        click(page(topic), "D");
        click(page(topic), "A");
        click(page(topic), "B");
        click(topic.getWindow().getDecorView(), "答题卡");
        NewTopicCartAct card = follow(NewTopicCartAct.class);
        // The card lists each type heading followed by the number of its topic.
        assertEquals(Arrays.asList("返回", "答题卡", "单选题", "1", "多选题", "2", "判断题", "3"), texts(card));
        card.finish();
        click(topic.getWindow().getDecorView(), "交卷");
        assertTrue(dialogTexts().contains("您尚有1道题未完成，\n确定交卷吗？"));
        clickInDialog("交卷");
        NewTopicResultAct result = follow(NewTopicResultAct.class);
        List<String> shown = texts(result);
        assertEquals(Arrays.asList("单选题", "1", "0", "多选题", "1", "0", "判断题", "0", "1"),
                shown.subList(shown.indexOf("单选题"), shown.indexOf("判断题") + 3));
        System.out.println("SCREEN result " + shown);
    }

    /** B3: a turned answer card shows the same cells; one restored after the process died closes. */
    @Test
    public void answerCardSurvivesRecreation() {
        NewTopicAct topic = start(chapterOne(openSubject()), "考试模式");
        click(topic.getWindow().getDecorView(), "答题卡");
        NewTopicCartAct card = follow(NewTopicCartAct.class);
        // recreate() rebuilds the card from the same intent, and the rebuilt card must show
        // exactly the same texts.
        NewTopicCartAct turned = Robolectric.buildActivity(NewTopicCartAct.class, card.getIntent()).setup().recreate().get();
        waitFor("the turned card", () -> true);
        assertEquals(texts(card), texts(turned));
        // With the static data cleared, a card set up from a saved Bundle must finish at once.
        NewTopicCartAct.data = null;
        assertTrue(Robolectric.buildActivity(NewTopicCartAct.class, card.getIntent()).setup(new Bundle()).get().isFinishing());
    }

    /** B3: a turned result page shows the same result; one restored after the process died closes. */
    @Test
    public void resultSurvivesRecreation() {
        NewTopicAct topic = start(chapterOne(openSubject()), "考试模式");
        click(page(topic), "C");
        click(topic.getWindow().getDecorView(), "交卷");
        clickInDialog("交卷");
        NewTopicResultAct result = follow(NewTopicResultAct.class);
        NewTopicResultAct turned = Robolectric.buildActivity(NewTopicResultAct.class, result.getIntent()).setup().recreate().get();
        waitFor("the turned result", () -> true);
        assertEquals(texts(result), texts(turned));
        // As with the card, a result screen restored from a Bundle while its static data is null
        // must finish at once.
        NewTopicResultAct.data = null;
        assertTrue(Robolectric.buildActivity(NewTopicResultAct.class, result.getIntent()).setup(new Bundle()).get().isFinishing());
    }

    /** B3: a typed essay answer equal to the expected one (punctuation aside) counts as right in the result. */
    @Test
    public void examCountsMatchingEssayAnswerRight() {
        NewSubjectDetailAct detail = openSubject();
        click(detail.getWindow().getDecorView(), "第二章 品牌");
        NewTikuConfigAct config = follow(NewTikuConfigAct.class);
        waitFor("the counts", () -> texts(config).contains("全部题(3)"));
        NewTopicAct topic = start(config, "考试模式");
        // Pages are stepped with 下一题 until one holds an EditText, which is taken as the essay
        // topic.
        while (essayBox(page(topic)) == null) {
            next(topic);
        }
        essayBox(page(topic)).setText("分析市场、选择目标、确定定位");
        click(topic.getWindow().getDecorView(), "交卷");
        clickInDialog("交卷");
        NewTopicResultAct result = follow(NewTopicResultAct.class);
        List<String> shown = texts(result);
        // The essay heading followed by 1 and 0 places the typed answer in the same count that the
        // right answers take in examHandInShowsResultPerType.
        assertEquals(Arrays.asList("简答题", "1", "0"), shown.subList(shown.indexOf("简答题"), shown.indexOf("简答题") + 3));
    }

    /** The essay answer box on the page, or null on a page without one. */
    private static EditText essayBox(View v) {
        if (v instanceof EditText) return (EditText) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText e = essayBox(((ViewGroup) v).getChildAt(i));
            if (e != null) return e;
        }
        return null;
    }
}
