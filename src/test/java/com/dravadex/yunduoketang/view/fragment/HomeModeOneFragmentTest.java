package com.dravadex.yunduoketang.view.fragment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.Arrays;

import com.dravadex.yunduoketang.AppTest;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.activity.CourseDetailTest;
import com.dravadex.yunduoketang.view.activity.MainActivity;
import com.dravadex.yunduoketang.view.activity.MeetCourseDetailActivity;
import com.dravadex.yunduoketang.view.activity.NewsDetail2Activity;
import com.dravadex.yunduoketang.view.activity.NewsDetailActivity;
import com.dravadex.yunduoketang.view.activity.QaDetailActivity;
import com.dravadex.yunduoketang.view.activity.SubjectPaperTypeOneActivity;
import com.dravadex.yunduoketang.view.activity.ZhikuDetailActivity;
import com.dravadex.yunduoketang.view.activity.ZhuanDetailActivity;
import com.dravadex.yunduoketang.view.widget.qbsdk.X5WebView;

import org.junit.Test;

/** H1: the home feed shows the indexNew sections (grid, recommended courses and packages, ranking, magazines, Q&A); H3: its links. */
public class HomeModeOneFragmentTest extends AppTest {

    /** The view with the id inside the home section whose title (or other text) is shown. */
    public static View within(Activity a, String text, int id) {
        View v = find(a.getWindow().getDecorView(), text);
        assertTrue("no view shows " + text, v != null);
        while (v.findViewById(id) == null) {
            v = (View) v.getParent();
        }
        return v.findViewById(id);
    }

    /** The home section with the title: the part of the feed that holds the title and its rows. */
    public static View section(Activity a, String title) {
        ViewGroup feed = (ViewGroup) ((RecyclerView) a.findViewById(R.id.swipe_target)).getChildAt(0);
        for (int i = 0; i < feed.getChildCount(); i++) {
            TextView name = feed.getChildAt(i).findViewById(R.id.item_home_title_name);
            if (name != null && title.equals(name.getText().toString())) {
                return feed.getChildAt(i);
            }
        }
        throw new AssertionError("no section " + title);
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void homeShowsFeedSections() {
        MainActivity main = loginAs("13800000000");
        waitFor("the feed", () -> texts(main).containsAll(Arrays.asList("推荐课程", "推荐课程包", "热门排行", "数据分析入门", "营销月刊 2024-01", "热点问答")));
        // H1: the school's home asks for the Q&A section, which lists the questions of the Q&A data
        CourseDetailTest.click(section(main, "热点问答"), "品牌和产品的区别？");
        follow(QaDetailActivity.class);
    }

    /** H3: a quick-news link on the API's host opens the course it names inside the app. */
    @Test
    public void quickNewsLinkOpensItsCourse() {
        MainActivity main = loginAs("13800000000");
        waitFor("the quick news", () -> texts(main).contains("新课上线：数据分析入门"));
        CourseDetailTest.click(main, "新课上线：数据分析入门");
        MeetCourseDetailActivity course = follow(MeetCourseDetailActivity.class);
        waitFor("the course", () -> texts(course).contains("数据分析入门"));
    }

    /** H3: a carousel news slide opens that news. */
    @Test
    public void carouselNewsSlideOpensTheNews() {
        MainActivity main = loginAs("13800000000");
        waitFor("the banner", () -> main.findViewById(R.id.banner) != null);
        ViewPager slides = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        waitFor("the carousel", () -> slides.isShown() && slides.getAdapter() != null && slides.getAdapter().getCount() == 3);
        slides.setCurrentItem(2, false); // the user swipes to the third slide
        shadowOf(Looper.getMainLooper()).idle();
        Rect r = new Rect();
        for (int i = 0; i < slides.getChildCount(); i++) {
            if (slides.getChildAt(i).getGlobalVisibleRect(r)) {
                CourseDetailTest.tap(slides.getChildAt(i));
            }
        }
        NewsDetailActivity news = follow(NewsDetailActivity.class);
        WebView page = (WebView) ((X5WebView) news.findViewById(R.id.webview)).getView();
        waitFor("the news", () -> shadowOf(page).getLastLoadDataWithBaseURL() != null && shadowOf(page).getLastLoadDataWithBaseURL().data.contains("五个方法帮助品牌年轻化"));
    }

    /** H1 with B6, Z1, Z2, Z3, Z7: a row of the bank, news, report, case and expert sections opens its item. */
    @Test
    public void sectionRowsOpenTheirItems() {
        MainActivity main = loginAs("13800000000");
        waitFor("the feed", () -> texts(main).contains("行业报告"));
        CourseDetailTest.click(section(main, "题库"), "营销师资格");
        follow(SubjectPaperTypeOneActivity.class);
        CourseDetailTest.click(section(main, "行业资讯"), "品牌年轻化的五个方法");
        follow(NewsDetailActivity.class);
        CourseDetailTest.click(section(main, "行业报告"), "中国新媒体营销报告");
        follow(NewsDetail2Activity.class);
        CourseDetailTest.click(section(main, "最新案例"), "美妆品牌内容营销案例");
        follow(ZhikuDetailActivity.class);
        CourseDetailTest.click(section(main, "专家"), "刘老师");
        follow(ZhuanDetailActivity.class);
    }
}
