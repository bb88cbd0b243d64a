package com.dravadex.yunduoketang.view.activity.tiku.act;

import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravadex.yunduoketang.AppTest;
import com.dravadex.yunduoketang.view.activity.CourseDetailTest;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.activity.MainActivity;
import com.dravadex.yunduoketang.view.fragment.TikuFragment;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Question-bank tests: the way from login through the 题库 tab to a subject, and taps by visible text. */
public abstract class TikuFlow extends AppTest {

    /** Logs in as the learner, opens the 题库 tab and the seed subject 营销基础知识 (bank 1, subject 1). */
    public static NewSubjectDetailAct openSubject() {
        MainActivity main = loginAs("13800000000");
        click(main.findViewById(R.id.tab_bottom), "题库");
        waitFor("the subjects", () -> texts(main).contains("营销基础知识"));
        click(main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TikuFragment).findFirst().get().getView(), "营销基础知识");
        NewSubjectDetailAct detail = follow(NewSubjectDetailAct.class);
        waitFor("the chapters", () -> texts(detail).contains("第一章 市场营销概论"));
        return detail;
    }

    /** The page of the topic on screen (the pager keeps its neighbours laid out too). */
    public static View page(NewTopicAct topic) {
        return ((androidx.fragment.app.FragmentPagerAdapter) topic.mTopicViewPager.getAdapter())
                .getItem(topic.mTopicViewPager.getCurrentItem()).getView();
    }

    public static void next(NewTopicAct topic) {
        click(topic.getWindow().getDecorView(), "下一题");
        waitFor("the next topic", () -> true);
    }

    /** Back from a screen to the one below, which resumes (and reloads, as the subject screen does). */
    public static void back(android.app.Activity top, android.app.Activity below) {
        top.finish();
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(below);
        waitFor("the screen to reload", () -> true);
    }

    /** Taps, where it shows on the screen, the first clickable view showing the text, or the nearest clickable parent of the first one. */
    public static void click(View root, String text) {
        List<View> found = new ArrayList<>();
        collect(root, text, found);
        assertNotNull("no view shows " + text, found.isEmpty() ? null : found);
        View v = found.stream().filter(View::isClickable).findFirst().orElse(found.get(0));
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        CourseDetailTest.tap(v);
        waitFor("the tap", () -> true);
    }

    public static void clickInDialog(String text) {
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    public static List<String> dialogTexts() {
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /** The visible texts inside a view, in layout order. */
    public static List<String> texts(View root) {
        List<View> views = new ArrayList<>();
        List<String> out = new ArrayList<>();
        collect(root, null, views);
        views.forEach(v -> out.add(((TextView) v).getText().toString()));
        return out;
    }

    private static void collect(View v, String text, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0
                && (text == null || text.equals(((TextView) v).getText().toString()))) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), text, out);
        }
    }
}
