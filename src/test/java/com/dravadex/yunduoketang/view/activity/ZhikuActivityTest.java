package com.dravadex.yunduoketang.view.activity;

import static com.dravadex.yunduoketang.view.activity.CourseDetailTest.click;
import static com.dravadex.yunduoketang.view.activity.CourseDetailTest.tap;
import static com.dravadex.yunduoketang.view.fragment.HomeModeOneFragmentTest.section;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dravadex.yunduoketang.AppTest;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.widget.qbsdk.X5WebView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Z3: cases from the home grid (新案例库); non-members get the VIP gate, which leads to the VIP page; a case's detail and its page. */
public class ZhikuActivityTest extends AppTest {

    @Test
    public void gridCasesAreGatedForNonMembers() {
        MainActivity main = loginAs("13800000000");
        waitFor("the grid", () -> texts(main).contains("新案例库"));
        click(main, "新案例库");
        NewZhikuAct zhiku = follow(NewZhikuAct.class);
        waitFor("cases", () -> texts(zhiku).contains("某汽车品牌整合营销案例"));
        click(zhiku, "某汽车品牌整合营销案例");
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_dialog_configm));
        follow(NewHuiActivity.class);
    }

    @Test
    public void olderCaseOpensWithoutMembership() throws Exception {
        MainActivity main = loginAs("13800000000");
        waitFor("the grid", () -> texts(main).contains("新案例库"));
        click(main, "新案例库");
        NewZhikuAct zhiku = follow(NewZhikuAct.class);
        click(zhiku, "2019年第十届");
        ViewPager pager = zhiku.findViewById(R.id.viewpager);
        waitFor("cases", () -> page(pager) != null && CourseDetailTest.shows(page(pager), "美妆品牌内容营销案例"));
        click(page(pager), "美妆品牌内容营销案例");
        ZhikuDetailActivity d = follow(ZhikuDetailActivity.class);
        assertTrue(texts(d).contains("虎啸奖获奖案例"));
        // the case's body is the page the screen loads
        String url = shadowOf((WebView) ((X5WebView) d.findViewById(R.id.webview)).getView()).getLastLoadedUrl();
        try (InputStream page = new URL(url).openStream()) {
            String body = new String(page.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(body, body.contains("某美妆公司") && body.contains("华东"));
        }
    }

    /** The page the pager shows, or null while it scrolls (a tab's smooth scroll advances on draw, which Robolectric does not run by itself). */
    private static View page(ViewPager pager) {
        pager.computeScroll();
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        return null;
    }

    /** Z2: the home reports section's 更多 opens the report library (subject 1), whose row opens the report. */
    @Test
    public void reportLibraryFromHomeOpensReport() {
        MainActivity main = loginAs("13800000000");
        waitFor("the feed", () -> texts(main).contains("行业报告"));
        click(section(main, "行业报告"), "更多");
        ZhikuActivity reports = follow(ZhikuActivity.class);
        waitFor("reports", () -> texts(reports).contains("中国新媒体营销报告"));
        click(reports, "中国新媒体营销报告");
        follow(NewsDetail2Activity.class);
    }

    /** Z3: the case library (subject 2, which no screen of the app opens yet) filters its cases by year. */
    @Test
    public void caseLibraryFiltersByYear() {
        MainActivity main = loginAs("13800000000");
        ZhikuActivity cases = open(ZhikuActivity.class, new Intent(main, ZhikuActivity.class).putExtra("subid", 2));
        waitFor("cases", () -> texts(cases).containsAll(java.util.Arrays.asList("某汽车品牌整合营销案例", "美妆品牌内容营销案例")));
        RecyclerView domains = cases.findViewById(R.id.swipe_target1);
        waitFor("the filter tags", () -> domains.getAdapter().getItemCount() > 0);
        click(cases, "年份");
        waitFor("years", () -> texts(cases).contains("2019"));
        click(cases, "2019");
        waitFor("the year's cases", () -> !texts(cases).contains("某汽车品牌整合营销案例"));
        assertFalse(cases.findViewById(R.id.sort_layout).isShown());
        click(cases, "美妆品牌内容营销案例");
        follow(ZhikuDetailActivity.class);
    }
}
