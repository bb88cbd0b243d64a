/*
 * Tests the older question bank end to end. openBank logs in, picks a bank from the list and waits
 * for the downloaded chapters; every test starts from there. Topic pages are H5 views in
 * BridgeWebView, so two helpers reach into a page's web view. requests reads the bridge's private
 * callbackSeq counter to count the app's requests. pageAnswers replies to the latest request
 * through the page's AndroidBridge interface. The flow tests pair each navigation click with a
 * pageAnswers call for the page just left.
 */
package com.dravadex.yunduoketang.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.activity.tiku.act.TikuFlow;

import androidx.fragment.app.FragmentPagerAdapter;

import com.github.lzyzsd.jsbridge.BridgeWebView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

/** B6: the legacy bank (list of theme two) downloads subject1.db; a mock paper and a chapter practice: answer card, hand-in, result, history. */
public class SubjectPaperTypeActivityTest extends TikuFlow {

    /**
     * Returns the bank screen only after its chapter list is shown, so callers can tap chapters
     * and modes at once.
     */
    static SubjectPaperTypeOneActivity openBank() {
        loginAs("13800000000");
        SubjectListTwoActivity list = open(SubjectListTwoActivity.class, new Intent(RuntimeEnvironment.getApplication(), SubjectListTwoActivity.class));
        waitFor("the bank", () -> texts(list).contains("营销基础知识"));
        click(list.getWindow().getDecorView(), "营销基础知识");
        SubjectPaperTypeOneActivity paper = follow(SubjectPaperTypeOneActivity.class);
        waitFor("the downloaded bank", () -> texts(paper).contains("第一章 市场营销概论"));
        return paper;
    }

    @Test
    public void mockPaperHandInShowsScore() {
        SubjectPaperTypeOneActivity paper = openBank();
        click(paper.getWindow().getDecorView(), "模拟考试");
        click(paper.getWindow().getDecorView(), "开始做题");
        TopicActivity topic = follow(TopicActivity.class);
        assertTrue(texts(topic).containsAll(Arrays.asList("营销基础测试卷", "1/5", "00:30:00")));
        click(topic.getWindow().getDecorView(), "下一题");
        // The 下一题 click above makes the app ask page 0 for its answer, and this call replies with
        // "C"; the click must come first, or there is no request to answer.
        pageAnswers(topic, 0, "C");
        click(topic.getWindow().getDecorView(), "下一题");
        pageAnswers(topic, 1, "B");
        // 交卷 asks the current page, index 2, for its answer; the hand-in dialog is awaited only
        // after that reply.
        click(topic.getWindow().getDecorView(), "交卷");
        pageAnswers(topic, 2, "ABD");
        waitFor("the hand-in question", () -> ShadowDialog.getLatestDialog() != null && dialogTexts().contains("交卷"));
        // Pages 0, 1 and 2 got answers, which gives 3 of the 5 questions in the prompt.
        assertTrue(dialogTexts().contains("您只完成了5道试题中的3道，\n确定交卷吗？"));
        clickInDialog("交卷");
        ExamResultActivity result = follow(ExamResultActivity.class);
        // The result screen's texts are compared in full and in order, so any added, removed or
        // reordered label fails the test.
        assertEquals(Arrays.asList("返回", "营销基础测试卷", "您这次考试的成绩是5.0分", "单选题", "1", "1", "多选题", "1", "0", "判断题", "0", "2", "查看解析"),
                texts(result));
    }

    @Test
    public void chapterPracticeCardHandInResultAndHistory() {
        SubjectPaperTypeOneActivity paper = openBank();
        assertTrue(texts(paper).containsAll(Arrays.asList("章节练习", "快速练习", "模拟考试", "第二章 品牌", "共3题",
                "营销基础测试卷", "时间：30分钟", "总分：9.0", "DMT 理论模拟卷", "总分：14.0")));

        click(paper.getWindow().getDecorView(), "第一章 市场营销概论");
        TopicOptionConfigActivity options = follow(TopicOptionConfigActivity.class);
        assertTrue(texts(options).containsAll(Arrays.asList("共3道题", "单选题(1)", "多选题(1)", "判断题(1)", "全部题(3)")));
        click(options.getWindow().getDecorView(), "练习模式");
        TopicActivity topic = follow(TopicActivity.class);
        assertTrue(texts(topic).containsAll(Arrays.asList("第一章 市场营销概论", "1/3", "答题卡", "交卷")));

        click(topic.getWindow().getDecorView(), "答题卡");
        AnswerCardActivity card = follow(AnswerCardActivity.class);
        // The card lists each question type followed by its question number, 1 to 3 for this
        // chapter.
        assertEquals(Arrays.asList("返回", "答题卡", "单选题", "1", "多选题", "2", "判断题", "3"), texts(card));
        // The card is closed directly rather than through its 返回 button, which puts the topic
        // screen in front for the next clicks.
        card.finish();

        click(topic.getWindow().getDecorView(), "下一题");
        pageAnswers(topic, 0, "C");
        click(topic.getWindow().getDecorView(), "交卷");
        pageAnswers(topic, 1, "AB");
        waitFor("the hand-in question", () -> ShadowDialog.getLatestDialog() != null && dialogTexts().contains("交卷"));
        // Only pages 0 and 1 were answered before hand-in, so 2 of the 3 questions count as done.
        assertTrue(dialogTexts().contains("您只完成了3道试题中的2道，\n确定交卷吗？"));
        clickInDialog("交卷");
        ExamResultActivity result = follow(ExamResultActivity.class);
        assertEquals(Arrays.asList("返回", "第一章 市场营销概论", "单选题", "1", "0", "多选题", "0", "1", "判断题", "0", "1", "查看解析"), texts(result));
        // Goes back to the bank screen so its 做题记录 button can be tapped.
        back(result, paper);
        click(paper.getWindow().getDecorView(), "做题记录");
        SubjectHistoryActivity history = follow(SubjectHistoryActivity.class);
        waitFor("the record", () -> texts(history).contains("第一章 市场营销概论"));
        List<String> shown = texts(history);
        // The two values are taken at fixed offsets after the record's title in the screen's text
        // order. If the title is at index 10, subList(13, 15) returns indexes 13 and 14. Any extra
        // label between them shifts the offsets.
        assertEquals(Arrays.asList("1", "2"), shown.subList(shown.indexOf("第一章 市场营销概论") + 3, shown.indexOf("第一章 市场营销概论") + 5));
    }

    @Test
    public void nextAndPreviousSaveTheTopicLeft() {
        SubjectPaperTypeOneActivity paper = openBank();
        click(paper.getWindow().getDecorView(), "第一章 市场营销概论");
        TopicOptionConfigActivity options = follow(TopicOptionConfigActivity.class);
        click(options.getWindow().getDecorView(), "练习模式");
        TopicActivity topic = follow(TopicActivity.class);
        // The counter is read before the click, so the assertion below checks that the click adds
        // exactly one request to page 0.
        int first = requests(topic, 0);
        click(topic.getWindow().getDecorView(), "下一题");
        assertEquals("the first topic is asked for its answer", first + 1, requests(topic, 0));
        int second = requests(topic, 1);
        // 上一题 leaves page 1, so that page's counter must rise by one.
        click(topic.getWindow().getDecorView(), "上一题");
        assertEquals("the second topic is asked for its answer", second + 1, requests(topic, 1));
    }

    /** How many requests the app has sent to the H5 page of the given topic. */
    static int requests(TopicActivity topic, int page) {
        // The condition is always true, so this call only gives waitFor's own pass before the web
        // view is read, not a wait on any state.
        waitFor("the request", () -> true);
        try {
            // page is the zero-based position in the topic pager. The fragment's view must already
            // exist, or getView() returns null and this line throws.
            BridgeWebView web = ((FragmentPagerAdapter) topic.mTopicViewPager.getAdapter()).getItem(page).getView().findViewById(R.id.webview);
            // callbackSeq is private in the library's BridgeWebView, so it is read by reflection.
            // Any reflection failure is rethrown as an AssertionError, so the test fails without
            // throws clauses.
            Field seq = BridgeWebView.class.getDeclaredField("callbackSeq");
            seq.setAccessible(true);
            return (int) seq.get(web);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Plays the missing H5 topic page: it answers the app's latest GETANSWER request on the given page. */
    static void pageAnswers(TopicActivity topic, int page, String answer) {
        // As in requests, this always-true wait comes before the counter is read, so the request
        // to answer has been sent.
        waitFor("the request", () -> true);
        try {
            BridgeWebView web = ((FragmentPagerAdapter) topic.mTopicViewPager.getAdapter()).getItem(page).getView().findViewById(R.id.webview);
            Field seq = BridgeWebView.class.getDeclaredField("callbackSeq");
            seq.setAccessible(true);
            // Robolectric's web view shadow keeps each object passed to addJavascriptInterface.
            // This fetches the one registered as AndroidBridge so its send(String) can be called
            // the way page script calls it.
            Object bridge = shadowOf(web).getJavascriptInterface("AndroidBridge");
            Method send = bridge.getClass().getMethod("send", String.class);
            send.setAccessible(true);
            // The response id joins "java_" and the current counter, so a counter of 4 gives
            // "java_4", the id of the latest request. responseData is itself a JSON string, so
            // quote escapes the inner object. For example, answer "AB" becomes
            // {"type":"GETANSWER","data":{"answer":"AB"}} inside quotes. The answer is inserted
            // unescaped, so it must not contain a double quote.
            send.invoke(bridge, "{\"responseId\":\"java_" + seq.get(web) + "\",\"responseData\":"
                    + JSONObject.quote("{\"type\":\"GETANSWER\",\"data\":{\"answer\":\"" + answer + "\"}}") + "}");
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // Lets the app handle the reply before the test clicks on.
        waitFor("the answer", () -> true);
    }
}
