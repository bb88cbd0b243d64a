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
import com.dravadex.yunduoketang.view.activity.MeetCourseDetailActivity;
import com.dravadex.yunduoketang.view.activity.MyDownloadActivity;
import com.dravadex.yunduoketang.view.typeEnum.DownloadState;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** V4: a bought course's lecture is cached from the detail's download popup and then listed in the downloads. */
@Config(qualifiers = "w360dp-h3000dp")
public class CourseVideoDownLoadPopupTest extends AppTest {
    @Test
    public void cacheLecture() {
        MeetCourseDetailActivity d = openCourse(4, "数据分析入门");
        d.findViewById(R.id.tv_appointment).performClick();
        waitToast("加入成功");
        waitFor("download button", () -> d.findViewById(R.id.toolbar_right).getVisibility() == View.VISIBLE);
        d.findViewById(R.id.toolbar_right).performClick();
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewGroup root = (ViewGroup) p.getContentView();
        ListView l = (ListView) root.getChildAt(0);
        l.setItemChecked(0, true);
        root.getChildAt(1).performClick();
        waitToast("已加入缓存");
        waitFor("downloaded", () -> YunduoDownloadService.getVideoState(401) == DownloadState.COMPLETED);
        MyDownloadActivity my = open(MyDownloadActivity.class, new Intent(d, MyDownloadActivity.class));
        assertTrue(texts(my).containsAll(Arrays.asList("数据分析入门", "已完成1/1")));
    }
}
