package com.dravadex.yunduoketang.view.fragment;

import static org.junit.Assert.assertTrue;

import com.dravadex.yunduoketang.view.activity.MainActivity;
import com.dravadex.yunduoketang.view.activity.tiku.act.NewSubjectDetailAct;
import com.dravadex.yunduoketang.view.activity.tiku.act.TikuFlow;

import org.junit.Test;

/** B1: the 题库 tab lists the bank's subjects under their category; picking one opens its chapters and sections. */
public class TikuFragmentTest extends TikuFlow {

    @Test
    public void pickBankAndSubject() {
        NewSubjectDetailAct detail = openSubject();
        assertTrue(texts(detail).containsAll(java.util.Arrays.asList("营销基础知识", "错题本", "做题记录", "快速做题",
                "第一章 市场营销概论", "共3题", "第一节 营销观念", "共2题", "第二章 品牌")));
    }

    /** B1: the tab as the system makes it again (no-arg constructor, after rotation or restore) still loads the subjects. */
    @Test
    public void recreatedTabLoadsSubjects() {
        MainActivity main = loginAs("13800000000");
        TikuFragment again = (TikuFragment) main.getSupportFragmentManager().getFragmentFactory()
                .instantiate(TikuFragment.class.getClassLoader(), TikuFragment.class.getName());
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, again).commitNow();
        waitFor("the subjects", () -> texts(again.getView()).contains("营销基础知识"));
    }
}
