package com.dravadex.yunduoketang.view.activity.tiku.act;

import static org.junit.Assert.assertTrue;


import org.junit.Test;

import java.util.Arrays;

/** B5: a wrong answer lands in the error book, where it is answered again; the records list the exercise; favourites are empty. */
public class NewTikuRecordActTest extends TikuFlow {

    @Test
    public void wrongTopicsRecordsAndFavourites() {
        NewSubjectDetailAct detail = openSubject();
        NewTopicAct topic = NewTopicActTest.start(NewTopicActTest.chapterOne(detail), "练习模式");
        click(page(topic), "A");
        back(topic, detail);

        click(detail.getWindow().getDecorView(), "错题本");
        NewTopicAct wrong = follow(NewTopicAct.class);
        waitFor("the wrong topic", () -> texts(wrong).contains("1/1"));
        assertTrue(texts(wrong).containsAll(Arrays.asList("错题本", "提交", "市场营销观念")));
        click(page(wrong), "C");
        click(wrong.getWindow().getDecorView(), "提交");
        assertTrue(dialogTexts().contains("回答正确"));
        back(wrong, detail);

        click(detail.getWindow().getDecorView(), "做题记录");
        NewTikuRecordAct records = follow(NewTikuRecordAct.class);
        waitFor("the record", () -> texts(records).contains("营销基础知识 第一章 市场营销概论"));
        assertTrue(texts(records).containsAll(Arrays.asList("章节练习", "快速练习", "共计：3道题")));
        back(records, detail);

        click(detail.getWindow().getDecorView(), "我的收藏");
        NewTopicAct favourites = follow(NewTopicAct.class);
        assertTrue(texts(favourites).containsAll(Arrays.asList("我的收藏", "暂无收藏")));
    }
}
