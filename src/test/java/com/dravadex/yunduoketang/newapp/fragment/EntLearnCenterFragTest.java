package com.dravadex.yunduoketang.newapp.fragment;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravadex.yunduoketang.AppTest;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.newapp.act.EntLearnHisAct;
import com.dravadex.yunduoketang.view.activity.CourseDetailTest;
import com.dravadex.yunduoketang.view.activity.MainActivity;

import org.junit.Test;

/** E1: the enterprise learning-centre tab shows the user's totals and tasks; its "more" opens the learning history. */
public class EntLearnCenterFragTest extends AppTest {

    @Test
    public void learningCentreShowsTotalsTasksAndEmptyHistory() {
        MainActivity main = loginAs("13900000000");
        main.selectTab(main.getTabPosition(R.string.my_timetable));
        waitFor("the learning centre", () -> texts(main).contains("李经理同学，再忙也要记得学习哦"));
        assertTrue(texts(main).containsAll(java.util.Arrays.asList("0分钟", "0天", "30分", "在学任务", "新员工入职培训")));
        main.findViewById(R.id.zaixue_more).performClick();
        EntLearnHisAct his = follow(EntLearnHisAct.class);
        waitFor("the empty history", () -> texts(his).contains("暂无学习历史."));
    }

    /** Taps the first visible text (its nearest clickable ancestor) of a screen. Shared by the enterprise, special and DMT tests. */
    public static void tap(Activity a, String text) {
        tap(a.getWindow().getDecorView(), text);
    }

    public static void tap(View root, String text) {
        View v = clickable(root, text);
        assertTrue("nothing clickable shows " + text, v != null);
        v.performClick();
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
