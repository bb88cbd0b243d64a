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

/** B6: the legacy bank (list of theme two) downloads subject1.db; chapter practice with its options, topics and answer card. */
public class SubjectPaperTypeActivityTest extends TikuFlow {

    @Test
    public void chapterPracticeWithAnswerCard() {
        loginAs("13800000000");
        SubjectListTwoActivity list = open(SubjectListTwoActivity.class, new Intent(RuntimeEnvironment.getApplication(), SubjectListTwoActivity.class));
        waitFor("the bank", () -> texts(list).contains("营销基础知识"));
        click(list.getWindow().getDecorView(), "营销基础知识");
        SubjectPaperTypeOneActivity paper = follow(SubjectPaperTypeOneActivity.class);
        waitFor("the downloaded bank", () -> texts(paper).contains("第一章 市场营销概论"));
        assertTrue(texts(paper).containsAll(Arrays.asList("章节练习", "快速练习", "模拟考试", "第二章 品牌", "共3题",
                "营销基础测试卷", "时间：30分钟", "总分：9.0", "DMT 理论模拟卷", "总分：14.0")));

        click(paper.getWindow().getDecorView(), "第一章 市场营销概论");
        TopicOptionConfigActivity options = follow(TopicOptionConfigActivity.class);
        assertTrue(texts(options).containsAll(Arrays.asList("共3道题", "单选题(1)", "多选题(1)", "判断题(1)", "全部题(3)")));
        options.findViewById(R.id.img_lx).performClick();
        TopicActivity topic = follow(TopicActivity.class);
        assertTrue(texts(topic).containsAll(Arrays.asList("第一章 市场营销概论", "1/3", "答题卡", "交卷")));

        topic.findViewById(R.id.topic_answer_card).performClick();
        AnswerCardActivity card = follow(AnswerCardActivity.class);
        assertEquals(Arrays.asList("返回", "答题卡", "单选题", "1", "多选题", "2", "判断题", "3"), texts(card));
        card.finish();

        topic.findViewById(R.id.next_topic).performClick();
        pageAnswers(topic, 0, "C");
        topic.findViewById(R.id.hand_exam).performClick();
        pageAnswers(topic, 1, "AB");
        waitFor("the hand-in question", () -> ShadowDialog.getLatestDialog() != null && dialogTexts().contains("交卷"));
        System.out.println("DIALOG " + dialogTexts());
        clickInDialog("交卷");
        ExamResultActivity result = follow(ExamResultActivity.class);
        System.out.println("SCREEN result " + texts(result) + " " + result.getIntent().getExtras().keySet() + " " + result.getIntent().getStringExtra("key_data") + " score " + result.getIntent().getDoubleExtra("KEY_SCORE", -1) + " fin " + result.isFinishing());
        waitFor("", () -> true);
        System.out.println("SCREEN result2 " + texts(result));
    }

    /** Plays the missing H5 topic page: it answers the app's latest GETANSWER request on the given page. */
    static void pageAnswers(TopicActivity topic, int page, String answer) {
        waitFor("the request", () -> true);
        try {
            BridgeWebView web = ((FragmentPagerAdapter) topic.mTopicViewPager.getAdapter()).getItem(page).getView().findViewById(R.id.webview);
            Field seq = BridgeWebView.class.getDeclaredField("callbackSeq");
            seq.setAccessible(true);
            Object bridge = shadowOf(web).getJavascriptInterface("AndroidBridge");
            Method send = bridge.getClass().getMethod("send", String.class);
            send.setAccessible(true);
            send.invoke(bridge, "{\"responseId\":\"java_" + seq.get(web) + "\",\"responseData\":"
                    + JSONObject.quote("{\"type\":\"GETANSWER\",\"data\":{\"answer\":\"" + answer + "\"}}") + "}");
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        waitFor("the answer", () -> true);
    }
}
