/*
 * Covers the error book, the practice records and the favourites reached from the subject screen,
 * plus a case-topic detail of the error book. The first test answers a chapter-one topic wrongly,
 * then uses back() to return to the subject screen before each next entry. The second test adds a
 * case topic with two children to the server seed and restarts the server on it. It then checks
 * that the child just answered is the one judged.
 */
package com.dravadex.yunduoketang.view.activity.tiku.act;

import static org.junit.Assert.assertTrue;


import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;

/** B5: a wrong answer lands in the error book, where it is answered again; the records list the exercise; favourites are empty. */
public class NewTikuRecordActTest extends TikuFlow {

    @Test
    public void wrongTopicsRecordsAndFavourites() {
        NewSubjectDetailAct detail = openSubject();
        NewTopicAct topic = NewTopicActTest.start(NewTopicActTest.chapterOne(detail), "练习模式");
        // A is wrong for the first topic, whose right answer is C, so this topic goes into the
        // error book.
        click(page(topic), "A");
        back(topic, detail);

        click(detail.getWindow().getDecorView(), "错题本");
        NewTopicAct wrong = follow(NewTopicAct.class);
        // The counter 1/1 shows the error book holds just that one topic.
        waitFor("the wrong topic", () -> texts(wrong).contains("1/1"));
        assertTrue(texts(wrong).containsAll(Arrays.asList("错题本", "提交", "市场营销观念")));
        // C is the right answer, so 提交 must report it as correct.
        click(page(wrong), "C");
        click(wrong.getWindow().getDecorView(), "提交");
        assertTrue(dialogTexts().contains("回答正确"));
        back(wrong, detail);

        click(detail.getWindow().getDecorView(), "做题记录");
        NewTikuRecordAct records = follow(NewTikuRecordAct.class);
        waitFor("the record", () -> texts(records).contains("营销基础知识 第一章 市场营销概论"));
        // The record lists both the chapter practice and the quick practice, with the chapter's
        // three topics in total.
        assertTrue(texts(records).containsAll(Arrays.asList("章节练习", "快速练习", "共计：3道题")));
        back(records, detail);

        click(detail.getWindow().getDecorView(), "我的收藏");
        NewTopicAct favourites = follow(NewTopicAct.class);
        assertTrue(texts(favourites).containsAll(Arrays.asList("我的收藏", "暂无收藏")));
    }

    /** B5: 提交 on a case topic of the error book judges the sub-question just answered, not the first one. */
    @Test
    public void errorBookJudgesTheAnsweredCaseChild() throws Exception {
        // Reads the seed file and adds case topic 7 with radio children 8 (answer A) and 9 (answer
        // B). It then puts topic 7 into the error book of user 10001.
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), "UTF-8")).getAsJsonObject();
        seed.getAsJsonArray("topics").addAll(JsonParser.parseString("[{'id': 7, 'subjectId': 1, 'chapterId': 2, 'topic_type': 'TOPIC_TYPE_CASE', 'topic_name': '某品牌推出新品。', 'answer': '', 'topic_score': 4.0, 'options': []},"
                + "{'id': 8, 'subjectId': 1, 'parentId': 7, 'topic_type': 'TOPIC_TYPE_RADIO', 'topic_name': '先做什么？', 'answer': 'A', 'topic_score': 2.0, 'options': [{'option_no': 'A', 'option_name': '市场调研'}, {'option_no': 'B', 'option_name': '直接投放'}]},"
                + "{'id': 9, 'subjectId': 1, 'parentId': 7, 'topic_type': 'TOPIC_TYPE_RADIO', 'topic_name': '再做什么？', 'answer': 'B', 'topic_score': 2.0, 'options': [{'option_no': 'A', 'option_name': '停产'}, {'option_no': 'B', 'option_name': '试销'}]}]").getAsJsonArray());
        seed.add("wrongTopics", JsonParser.parseString("[{'userId': 10001, 'topicId': 7}]"));
        Path file = Files.createTempFile("seed", ".json");
        Files.write(file, seed.toString().getBytes("UTF-8"));
        // The server is restarted so it loads the seed path given in the yunduo.seed property. The
        // property and the temp file are removed once startServer has returned, so a later restart
        // does not see that path.
        stopServer();
        System.setProperty("yunduo.seed", file.toString());
        try {
            startServer();
        } finally {
            System.clearProperty("yunduo.seed");
            Files.delete(file);
        }
        click(openSubject().getWindow().getDecorView(), "错题本");
        NewTopicAct wrong = follow(NewTopicAct.class);
        // The wait is on child 9's text, so 试销 (its option B, the right answer) is tapped on that
        // child. The correct verdict therefore requires that child 9 be judged; child 8 expects A.
        waitFor("the case topic", () -> texts(wrong).contains("[单选题]再做什么？"));
        click(page(wrong), "试销");
        click(wrong.getWindow().getDecorView(), "提交");
        assertTrue(dialogTexts().contains("回答正确"));
    }
}
