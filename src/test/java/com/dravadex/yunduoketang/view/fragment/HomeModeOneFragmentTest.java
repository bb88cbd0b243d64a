package com.dravadex.yunduoketang.view.fragment;

import static org.junit.Assert.assertEquals;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravadex.yunduoketang.AppTest;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.response.bean.QuestionsBean;
import com.dravadex.yunduoketang.view.activity.CourseDetailTest;
import com.dravadex.yunduoketang.view.activity.MainActivity;
import com.dravadex.yunduoketang.view.activity.MeetCourseDetailActivity;
import com.dravadex.yunduoketang.view.activity.NewsDetailActivity;
import com.dravadex.yunduoketang.view.widget.qbsdk.X5WebView;

import org.junit.Test;

/** H1: the home feed shows the indexNew sections (grid, recommended courses and packages, ranking, magazines, Q&A); H3: its links. */
public class HomeModeOneFragmentTest extends AppTest {

    /** Clicks the nearest clickable view holding the text (list rows, grid cells, links). */
    public static void click(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        assertTrue("no view shows " + text, v != null);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** The view with the id inside the home section whose title (or other text) is shown. */
    public static View within(Activity a, String text, int id) {
        View v = find(a.getWindow().getDecorView(), text);
        assertTrue("no view shows " + text, v != null);
        while (v.findViewById(id) == null) {
            v = (View) v.getParent();
        }
        return v.findViewById(id);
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
        BaseQuickAdapter<QuestionsBean, ?> qa = (BaseQuickAdapter<QuestionsBean, ?>) ((RecyclerView) within(main, "热点问答", R.id.rv_foot)).getAdapter();
        assertEquals(Arrays.asList("品牌和产品的区别？", "问卷样本量怎么定？"), Arrays.asList(qa.getData().get(0).getQuestionTitle(), qa.getData().get(1).getQuestionTitle()));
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
}
