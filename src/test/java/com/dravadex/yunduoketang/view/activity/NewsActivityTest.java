package com.dravadex.yunduoketang.view.activity;

import static org.robolectric.Shadows.shadowOf;
import static com.dravadex.yunduoketang.view.activity.CourseDetailTest.click;
import static com.dravadex.yunduoketang.view.activity.CourseDetailTest.find;
import static com.dravadex.yunduoketang.view.activity.CourseDetailTest.tap;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

import com.dravadex.yunduoketang.AppTest;
import com.dravadex.yunduoketang.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Z1: news by type from the home grid (资讯), one article opened and collected. */
public class NewsActivityTest extends AppTest {

    @Test
    public void gridNewsListsArticlesOpensAndCollectsOne() {
        MainActivity main = loginAs("13800000000");
        waitFor("the grid", () -> texts(main).contains("资讯"));
        click(main, "资讯");
        NewsActivity news = follow(NewsActivity.class);
        // The pager loads 行业动态 beside 全部, and either list may show the article first: wait for the one on screen.
        waitFor("articles on 全部", () -> {
            View row = find(news.getWindow().getDecorView(), "2024 数字营销趋势");
            return row != null && row.getGlobalVisibleRect(new Rect());
        });
        click(news, "2024 数字营销趋势");
        NewsDetailActivity detail = follow(NewsDetailActivity.class);
        waitFor("the article", () -> {
            tap(detail.findViewById(R.id.toolbar_right2));
            return "收藏成功".equals(ShadowToast.getTextOfLatestToast());
        });
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife take clicks again in the next test
    }

    /** Z1: a rotation keeps the news list. */
    @Test
    public void newsListedAfterRotation() {
        loginAs("13800000000");
        ActivityController<NewsActivity> c = Robolectric.buildActivity(NewsActivity.class).setup();
        waitFor("articles", () -> texts(c.get()).contains("2024 数字营销趋势"));
        NewsActivity news = c.recreate().get();
        waitFor("articles after rotation", () -> texts(news).contains("2024 数字营销趋势"));
    }
}
