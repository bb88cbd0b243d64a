package com.dravadex.yunduoketang.view.activity;

import static com.dravadex.yunduoketang.view.activity.CourseDetailTest.click;
import static com.dravadex.yunduoketang.view.fragment.HomeModeOneFragmentTest.section;
import static org.junit.Assert.assertTrue;

import com.dravadex.yunduoketang.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Z10: a magazine on the home page is gated for non-members (VIP dialog); "more" lists the magazines by year. */
public class ZazhiActTest extends AppTest {

    @Test
    public void homeMagazineIsGatedAndMoreListsMagazines() {
        MainActivity main = loginAs("13800000000");
        waitFor("the feed", () -> texts(main).contains("营销月刊 2024-01"));
        click(main, "营销月刊 2024-01");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        click(section(main, "营销杂志"), "更多");
        ZazhiAct zazhi = follow(ZazhiAct.class);
        waitFor("magazines", () -> texts(zazhi).contains("营销月刊 2024-01"));
    }

    /** Z10: a member opens the home magazine in the document viewer, which downloads its file (M1). */
    @Test
    public void memberReadsHomeMagazine() {
        MainActivity main = loginAs("13600000041");
        waitFor("the feed", () -> texts(main).contains("营销月刊 2024-01"));
        click(main, "营销月刊 2024-01");
        FileDisplayActivity viewer = follow(FileDisplayActivity.class);
        waitFor("the downloaded magazine", () -> texts(viewer).stream().anyMatch(t -> t.contains("mag1.pdf") && t.contains("暂不支持在应用内打开该文档")));
    }
}
