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
}
