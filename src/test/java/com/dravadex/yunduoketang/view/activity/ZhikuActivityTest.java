package com.dravadex.yunduoketang.view.activity;

import static com.dravadex.yunduoketang.view.fragment.HomeModeOneFragmentTest.click;
import static org.junit.Assert.assertTrue;

import com.dravadex.yunduoketang.AppTest;
import com.dravadex.yunduoketang.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Z3: cases from the home grid (新案例库); non-members get the VIP gate, which leads to the VIP page; a case's detail. */
public class ZhikuActivityTest extends AppTest {

    @Test
    public void gridCasesAreGatedForNonMembers() {
        MainActivity main = loginAs("13800000000");
        waitFor("the grid", () -> texts(main).contains("新案例库"));
        click(main, "新案例库");
        NewZhikuAct zhiku = follow(NewZhikuAct.class);
        waitFor("cases", () -> texts(zhiku).contains("某汽车品牌整合营销案例"));
        click(zhiku, "某汽车品牌整合营销案例");
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_dialog_configm).performClick();
        follow(NewHuiActivity.class);
    }

    @Test
    public void olderCaseOpensWithoutMembership() {
        MainActivity main = loginAs("13800000000");
        waitFor("the grid", () -> texts(main).contains("新案例库"));
        click(main, "新案例库");
        NewZhikuAct zhiku = follow(NewZhikuAct.class);
        click(zhiku, "2019年第十届");
        waitFor("cases", () -> texts(zhiku).contains("美妆品牌内容营销案例"));
        click(zhiku, "美妆品牌内容营销案例");
        ZhikuDetailActivity d = follow(ZhikuDetailActivity.class);
        assertTrue(texts(d).contains("虎啸奖获奖案例"));
    }
}
