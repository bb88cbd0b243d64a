package com.dravadex.yunduoketang.view.fragment.video;

import static com.dravadex.yunduoketang.view.activity.CourseDetailTest.click;
import static com.dravadex.yunduoketang.view.activity.CourseDetailTest.confirm;
import static com.dravadex.yunduoketang.view.activity.CourseDetailTest.openCourse;
import static com.dravadex.yunduoketang.view.activity.CourseDetailTest.waitToast;
import static org.junit.Assert.assertNull;

import androidx.fragment.app.Fragment;

import com.dravadex.yunduoketang.AppTest;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.activity.MeetCourseDetailActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** V1: a course's catalogue plays a free lecture and refuses one that needs buying. */
public class VideoPolyvFragmentTest extends AppTest {
    @Test
    public void catalogueLectures() {
        MeetCourseDetailActivity d = openCourse(1, "市场调研实务");
        click(d, "目录");
        waitFor("lectures", () -> texts(d).contains("1.2 问卷设计"));
        click(d, "1.2 问卷设计");
        waitToast("请购买后观看");
        assertNull(player(d));
        click(d, "1.1 明确调研目标");
        confirm("确认在非WIFI网络下播放吗");
        waitFor("player", () -> player(d) instanceof VideoPolyvFragment);
        waitFor("playing", () -> texts(d).stream().anyMatch(t -> t.startsWith("视频 v101 播放中")));
    }

    static Fragment player(MeetCourseDetailActivity d) {
        return d.getSupportFragmentManager().findFragmentById(R.id.detail_show_view);
    }
}
