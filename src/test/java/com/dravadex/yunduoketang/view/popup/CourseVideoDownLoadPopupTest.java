/*
 * Joins course 4, waits until the toolbar's right button is visible and taps it to open the
 * download popup. The popup's content holds a list as its first child and a confirm button as its
 * second. The test checks the first lecture, confirms, and waits for the download service to
 * report video 401 as completed. It then opens the downloads screen, which must list the course
 * with 已完成1/1.
 */
package com.dravadex.yunduoketang.view.popup;

import static com.dravadex.yunduoketang.view.activity.CourseDetailTest.openCourse;
import static com.dravadex.yunduoketang.view.activity.CourseDetailTest.waitToast;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.dravadex.yunduoketang.AppTest;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.service.YunduoDownloadService;
import com.dravadex.yunduoketang.view.activity.CourseDetailTest;
import com.dravadex.yunduoketang.view.activity.MeetCourseDetailActivity;
import com.dravadex.yunduoketang.view.activity.MyDownloadActivity;
import com.dravadex.yunduoketang.view.typeEnum.DownloadState;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** V4: a bought course's lecture is cached from the detail's download popup and then listed in the downloads. */
public class CourseVideoDownLoadPopupTest extends AppTest {
    @Test
    public void cacheLecture() {
        MeetCourseDetailActivity d = openCourse(4, "数据分析入门");
        CourseDetailTest.click(d, "加入学习");
        waitToast("加入成功");
        // The button is polled because it may still be hidden right after the join toast.
        waitFor("download button", () -> d.findViewById(R.id.toolbar_right).getVisibility() == View.VISIBLE);
        CourseDetailTest.tap(d.findViewById(R.id.toolbar_right));
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewGroup root = (ViewGroup) p.getContentView();
        ListView l = (ListView) root.getChildAt(0);
        // Checking item 0 in the ListView stands for the user ticking the first lecture before
        // confirming.
        l.setItemChecked(0, true);
        CourseDetailTest.tap(root.getChildAt(1));
        waitToast("已加入缓存");
        waitFor("downloaded", () -> YunduoDownloadService.getVideoState(401) == DownloadState.COMPLETED);
        MyDownloadActivity my = open(MyDownloadActivity.class, new Intent(d, MyDownloadActivity.class));
        assertTrue(texts(my).containsAll(Arrays.asList("数据分析入门", "已完成1/1")));
    }
}
