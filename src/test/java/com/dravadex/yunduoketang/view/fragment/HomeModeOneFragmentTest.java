package com.dravadex.yunduoketang.view.fragment;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Arrays;

import com.dravadex.yunduoketang.AppTest;
import com.dravadex.yunduoketang.view.activity.MainActivity;

import org.junit.Test;

/** H1: the home feed shows the indexNew sections (grid, recommended courses and packages, ranking, magazines). */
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
        waitFor("the feed", () -> texts(main).containsAll(Arrays.asList("推荐课程", "推荐课程包", "热门排行", "数据分析入门", "营销月刊 2024-01")));
    }
}
