package com.dravadex.yunduoketang.view.activity;

import static com.dravadex.yunduoketang.view.activity.CourseDetailTest.click;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dravadex.yunduoketang.AppTest;
import com.dravadex.yunduoketang.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Z2: a report from the home hot ranking shows its file's page count; its attachment button opens the file in the document viewer (M1). */
public class NewsDetail2ActivityTest extends AppTest {

    @Test
    public void reportOpensAttachmentInViewer() {
        MainActivity main = loginAs("13800000000");
        waitFor("the feed", () -> texts(main).contains("中国新媒体营销报告"));
        click(main, "中国新媒体营销报告");
        NewsDetail2Activity report = follow(NewsDetail2Activity.class);
        waitFor("the report", () -> report.findViewById(R.id.newsxiazai).isShown());
        assertTrue(texts(report).containsAll(Arrays.asList("中国新媒体营销报告", "2024-03-01", "3页")));
        click(report, "下载报告");
        FileDisplayActivity viewer = follow(FileDisplayActivity.class);
        waitFor("the downloaded report", () -> texts(viewer).stream().anyMatch(t -> t.contains("report.pdf") && t.contains("暂不支持在应用内打开该文档")));
    }

    /** Z2: a link to a report that no longer exists tells so and leaves the screen usable (no loading dialog left over). */
    @Test
    public void missingReportHidesLoading() {
        MainActivity main = loginAs("13800000000");
        NewsDetail2Activity report = open(NewsDetail2Activity.class, new Intent(main, NewsDetail2Activity.class)
                .putExtra(NewsDetail2Activity.NEWS_ID, 9999));
        waitFor("the notice", () -> "资讯不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(report.getIProgressDialog().isShowing());
    }
}
