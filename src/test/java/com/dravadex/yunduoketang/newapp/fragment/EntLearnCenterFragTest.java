package com.dravadex.yunduoketang.newapp.fragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dravadex.yunduoketang.AppTest;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.newapp.act.EntLearnHisAct;
import com.dravadex.yunduoketang.view.activity.CourseDetailTest;
import com.dravadex.yunduoketang.view.activity.MainActivity;
import com.dravadex.yunduoketang.view.activity.MeetCourseDetailActivity;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** E1: the enterprise learning-centre tab shows the user's totals and tasks; its "more" opens the learning history. */
public class EntLearnCenterFragTest extends AppTest {

    @Test
    public void learningCentreShowsTotalsTasksAndEmptyHistory() {
        MainActivity main = loginAs("13900000000");
        main.selectTab(main.getTabPosition(R.string.my_timetable));
        waitFor("the learning centre", () -> texts(main).contains("李经理同学，再忙也要记得学习哦"));
        assertTrue(texts(main).containsAll(java.util.Arrays.asList("0分钟", "0天", "30分", "在学任务", "新员工入职培训")));
        CourseDetailTest.tap(main.findViewById(R.id.zaixue_more));
        EntLearnHisAct his = follow(EntLearnHisAct.class);
        waitFor("the empty history", () -> texts(his).contains("暂无学习历史."));
    }

    /** E1: a learner's history shows each date above its lectures; the date folds them away and a lecture opens its course. */
    @Test
    public void historyDateFoldsItsLecturesAndLectureOpensCourse() {
        MainActivity main = loginAs("13700000000");
        main.selectTab(main.getTabPosition(R.string.my_timetable));
        waitFor("the learning centre", () -> main.findViewById(R.id.zaixue_more) != null);
        CourseDetailTest.tap(main.findViewById(R.id.zaixue_more));
        EntLearnHisAct his = follow(EntLearnHisAct.class);
        waitFor("the lecture under its date", () -> texts(his).containsAll(Arrays.asList("2024-03-02", "1.1 倾听")));
        assertTrue(texts(his).indexOf("2024-03-02") < texts(his).indexOf("1.1 倾听"));
        tap(his, "2024-03-02");
        assertFalse(texts(his).contains("1.1 倾听"));
        tap(his, "2024-03-02");
        tap(his, "1.1 倾听");
        Intent[] started = new Intent[1];
        waitFor("the course detail", () -> (started[0] = nextStarted()) != null && MeetCourseDetailActivity.class.getName().equals(started[0].getComponent().getClassName()));
    }

    /** Taps the first visible text (its nearest clickable ancestor) of a screen as a finger would, once it shows. Shared by the enterprise, special and DMT tests. */
    public static void tap(Activity a, String text) {
        tap(a.getWindow().getDecorView(), text);
    }

    public static void tap(View root, String text) {
        View[] v = new View[1];
        waitFor("something clickable showing " + text, () -> (v[0] = clickable(root, text)) != null);
        CourseDetailTest.tap(v[0]);
        settle(root.getRootView());
    }

    /** Lets a pager's page scroll end as the next frames would: Robolectric draws no frames, so a smooth scroll never does. */
    private static void settle(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (View p : pagers(v, new ArrayList<>())) {
            p.computeScroll();
            p.computeScroll();
        }
    }

    private static List<View> pagers(View v, List<View> out) {
        if (v instanceof ViewPager) {
            out.add(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            pagers(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }

    private static View clickable(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
                if (p.hasOnClickListeners()) {
                    return p;
                }
            }
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = clickable(((ViewGroup) v).getChildAt(i), text);
            if (f != null) {
                return f;
            }
        }
        return null;
    }

    /** Opens a row of the Me tab by tapping its word, as a user would; false when the tab shows no such row. */
    public static boolean meRow(MainActivity main, int label) {
        main.selectTab(main.getTabPosition(R.string.my));
        waitFor("the Me tab", () -> true);
        View rows = main.findViewById(R.id.user_my_list);
        if (!CourseDetailTest.shows(rows, main.getString(label))) {
            return false;
        }
        CourseDetailTest.click(rows, main.getString(label));
        return true;
    }
}
