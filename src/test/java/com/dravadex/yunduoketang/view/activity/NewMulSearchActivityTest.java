/*
 * Exercises global search from the home search bar: an empty keyword submitted through the IME
 * search action must give a toast, then 数据 must list results, a result row must open its course
 * detail, and clearing the field must show the keyword in the history.
 */
package com.dravadex.yunduoketang.view.activity;

import static com.dravadex.yunduoketang.view.activity.CourseDetailTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.dravadex.yunduoketang.AppTest;
import com.dravadex.yunduoketang.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Z5: global search from the home search bar: an empty keyword is refused, a keyword finds results, whose rows open their items, and joins the history. */
public class NewMulSearchActivityTest extends AppTest {

    @Test
    public void searchRefusesEmptyKeywordThenFindsResults() {
        MainActivity main = loginAs("13800000000");
        waitFor("the search bar", () -> texts(main).contains("关键词搜索课程、报告、专家..."));
        click(main, "关键词搜索课程、报告、专家...");
        NewMulSearchActivity s = follow(NewMulSearchActivity.class);
        EditText edit = s.findViewById(R.id.toolbar_search_edit);
        // The action is fired with the field still empty, so the toast must appear before any
        // search is made.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        edit.setText("数据");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // startsWith, since the row's text may hold more after the title.
        waitFor("results", () -> texts(s).stream().anyMatch(t -> t.startsWith("数据分析入门")));
        click(s, "数据分析入门");
        follow(MeetCourseDetailActivity.class);
        // Emptying the field brings back the history, which must now list the keyword searched
        // above.
        edit.setText("");
        waitFor("history", () -> texts(s).contains("数据"));
    }
}
