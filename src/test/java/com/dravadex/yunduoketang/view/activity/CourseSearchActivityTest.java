/*
 * Logs in, switches the bottom bar to 课程 and opens course search by clicking the hint text inside
 * the CourseFragment's view. A keyword submitted through the IME search action must give exactly
 * one result. Clicking that result must open MeetCourseDetailActivity showing the same course.
 */
package com.dravadex.yunduoketang.view.activity;

import static com.dravadex.yunduoketang.view.activity.CourseDetailTest.click;
import static com.dravadex.yunduoketang.view.activity.CourseDetailTest.shows;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.dravadex.yunduoketang.AppTest;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.fragment.CourseFragment;

import org.junit.Test;

/** C2: the course tab's search box finds courses by keyword; a result opens its detail. */
public class CourseSearchActivityTest extends AppTest {
    @Test
    public void searchByKeyword() {
        MainActivity main = loginAs("13800000000");
        click(main.findViewById(R.id.tab_bottom), "课程");
        View tab = null;
        // The loop keeps the view of the last CourseFragment among the attached fragments; if none
        // is attached, tab stays null.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof CourseFragment) tab = f.getView();
        click(tab, "输入关键词搜索课程...");
        CourseSearchActivity s = follow(CourseSearchActivity.class);
        EditText box = s.findViewById(R.id.toolbar_search_edit);
        box.setText("数据");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("results", () -> texts(s).contains("1条相关内容") && shows(s.getWindow().getDecorView(), "数据分析入门"));
        click(s, "数据分析入门");
        MeetCourseDetailActivity d = follow(MeetCourseDetailActivity.class);
        waitFor("detail", () -> texts(d).contains("数据分析入门"));
    }
}
