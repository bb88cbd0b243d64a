/*
 * Drives the course-package screens end to end against the server held in AppTest's server field,
 * using the click, tap, scroll and toast helpers shared from CourseDetailTest. Each test logs in
 * and reaches CoursePackageDetailActivity from the home grid, a search or a direct intent, taking
 * each new screen through follow. It checks what is shown after each step with waitFor over texts.
 * The buy flow also checks the extras PayNewActivity receives and that payment stays blocked by
 * the protocol toast. The last test stops the server first, so the detail never gets its package
 * data.
 */
package com.dravadex.yunduoketang.view.activity;

import static com.dravadex.yunduoketang.view.activity.CourseDetailTest.click;
import static com.dravadex.yunduoketang.view.activity.CourseDetailTest.find;
import static com.dravadex.yunduoketang.view.activity.CourseDetailTest.scrollTo;
import static com.dravadex.yunduoketang.view.activity.CourseDetailTest.tap;
import static com.dravadex.yunduoketang.view.activity.CourseDetailTest.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.dravadex.yunduoketang.AppTest;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.Common;

import org.junit.Test;

import yunduo.server.Main;

/** P1 browse packages from the home grid, open and close their filter panel; P2 search them; P3 view and collect a package; P4 buy it (its protocol unsigned, it is not paid), join its free stage; P5 its exam and home test. */
public class CoursePackageDetailTest extends AppTest {

    /**
     * One account carries the whole flow because later checks depend on earlier steps: the free
     * stage joined near the end raises the learner count from 30 to 31, which the final wait
     * reads.
     */
    @Test
    public void browseCollectBuyAndJoinFreeStage() {
        MainActivity main = loginAs("13800000000");
        click(main, "课程包");
        CoursePackageActivity list = follow(CoursePackageActivity.class);
        waitFor("packages", () -> texts(list).contains("数字营销进阶套餐"));
        // 确定 is the filter panel's confirm button, so its absence shows the panel is closed; the
        // same text, gone again after the tap, shows it closed once more.
        assertFalse("the filter panel starts closed", texts(list).contains("确定"));
        click(list, "筛选");
        waitFor("the filter panel", () -> texts(list).containsAll(java.util.Arrays.asList("一级分类", "营销", "确定")));
        click(list, "确定");
        waitFor("the panel closed", () -> !texts(list).contains("确定"));
        click(list, "数字营销进阶套餐");
        CoursePackageDetailActivity d = follow(CoursePackageDetailActivity.class);
        waitFor("stages", () -> texts(d).containsAll(java.util.Arrays.asList("第一阶段 基础", "￥199", "30人购买")));
        // The toolbar's right icon toggles collection: the first tap collects and the second
        // undoes it, so the package ends uncollected.
        tap(d.findViewById(R.id.toolbar_right));
        waitToast("收藏成功");
        tap(d.findViewById(R.id.toolbar_right));
        waitToast("取消收藏成功");
        click(d, "购买");
        PayNewActivity pay = follow(PayNewActivity.class);
        // Buying passes the payment screen the commodity id as a string and the package id as an
        // int; a result of 0 would mean the package-id extra was never set.
        assertEquals("2001", pay.getIntent().getStringExtra("comId"));
        assertEquals(1, pay.getIntent().getIntExtra(Common.PAY_KEY_PACKAGEID, 0));
        waitToast("请先签署课程协议");
        // Clearing the toast record means the latest toast read after 立即支付 can only have been
        // raised by that button, not the one just awaited.
        org.robolectric.shadows.ShadowToast.reset();
        click(pay, "立即支付");
        assertEquals("no payment before the protocol is signed", "请先签署课程协议", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The detail activity d is reused after the pay screen; its 课程 tab lists the stages, and
        // the free stage is found by its 免费 label, whose parent row holds that stage's own 购买阶段
        // button.
        click(d, "课程");
        click((View) find(d.getWindow().getDecorView(), "免费").getParent(), "购买阶段");
        waitToast("加入成功");
        waitFor("stage bought, one more learner", () -> texts(d).containsAll(java.util.Arrays.asList("第一阶段 基础（已购买）", "31人购买")));
        // Reaching the second stage and a course inside it checks that the later stage entries can
        // be scrolled into view after the join.
        scrollTo(d.getWindow().getDecorView(), "第二阶段 进阶");
        scrollTo(d.getWindow().getDecorView(), "新媒体运营直播课");
    }

    /** P5: a joined package shows its exam and home-test tabs; the home test starts on the package's paper. */
    @Test
    public void joinedPackageOffersExamAndHomeTest() {
        MainActivity main = loginAs("13800000000");
        click(main, "课程包");
        CoursePackageActivity list = follow(CoursePackageActivity.class);
        waitFor("packages", () -> texts(list).contains("品牌入门免费包"));
        click(list, "品牌入门免费包");
        CoursePackageDetailActivity d = follow(CoursePackageDetailActivity.class);
        waitFor("the join button", () -> texts(d).contains("加入学习"));
        click(d, "加入学习");
        waitFor("the exam tabs", () -> texts(d).containsAll(java.util.Arrays.asList("考试", "居家练习")));
        click(d, "居家练习");
        // A one-element array lets the lambda store the fragment it finds, since a local captured
        // by a lambda must be effectively final.
        androidx.fragment.app.Fragment[] home = new androidx.fragment.app.Fragment[1];
        // The home-test fragment is chosen by type and only once its view exists, because the
        // following click searches inside that view.
        waitFor("the home test", () -> (home[0] = d.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.dravadex.yunduoketang.view.fragment.CoursePackageJujiaFragment && f.getView() != null).findFirst().orElse(null)) != null);
        click(home[0].getView(), "开始练习");
        com.dravadex.yunduoketang.view.activity.tiku.act.NewTopicAct t = follow(com.dravadex.yunduoketang.view.activity.tiku.act.NewTopicAct.class);
        // The question screen must be told its source is jujia; 1/5 then shows the package's paper
        // loaded with five topics.
        assertEquals("jujia", t.getIntent().getStringExtra("sourceType"));
        waitFor("the paper's topics", () -> texts(t).contains("1/5"));
    }

    /**
     * The search fires on the IME search action, not a button, so onEditorAction plays the
     * keyboard's search key; 营销 must match exactly one package.
     */
    @Test
    public void searchPackages() {
        MainActivity main = loginAs("13800000000");
        click(main, "课程包");
        CoursePackageActivity list = follow(CoursePackageActivity.class);
        CourseDetailTest.tap(list.findViewById(R.id.toolbar_right));
        CoursePackageSearchActivity s = follow(CoursePackageSearchActivity.class);
        EditText box = s.findViewById(R.id.toolbar_search_edit);
        box.setText("营销");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("results", () -> texts(s).contains("1条相关内容") && texts(s).contains("数字营销进阶套餐"));
        click(s, "数字营销进阶套餐");
        CoursePackageDetailActivity d = follow(CoursePackageDetailActivity.class);
        waitFor("detail", () -> texts(d).contains("第一阶段 基础"));
    }

    /** P3: a tap on the collect icon before the package has loaded (here no network) does nothing. */
    @Test
    public void collectBeforePackageLoads() {
        MainActivity main = loginAs("13800000000");
        // With the server stopped and the field cleared, the detail opened next gets no package
        // data before the collect icon is tapped.
        Main.stop(server);
        server = null;
        CoursePackageDetailActivity d = open(CoursePackageDetailActivity.class, new Intent(main, CoursePackageDetailActivity.class)
                .putExtra(CoursePackageDetailActivity.KEY_CLASSPACKAGEID, 1));
        tap(d.findViewById(R.id.toolbar_right));
        // The condition is already true, so this wait only gives the tap's queued work a turn
        // before isFinishing is read.
        waitFor("idle", () -> true);
        assertFalse(d.isFinishing());
    }
}
