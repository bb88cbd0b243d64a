/*
 * Drives the catalogue of course 1. A lecture that needs buying must show a toast and leave the
 * player slot empty, while 1.1 plays after the non-WIFI confirmation. The second test moves the
 * main looper's clock forward to simulate watching and reads the progress rows the app writes to
 * its local database. It then starts the upload service, checks the row is marked synced, reopens
 * the course and expects playback to resume at a time starting 01:1.
 */
package com.dravadex.yunduoketang.view.fragment.video;

import static com.dravadex.yunduoketang.view.activity.CourseDetailTest.click;
import static com.dravadex.yunduoketang.view.activity.CourseDetailTest.confirm;
import static com.dravadex.yunduoketang.view.activity.CourseDetailTest.openCourse;
import static com.dravadex.yunduoketang.view.activity.CourseDetailTest.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.dravadex.yunduoketang.AppTest;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.database.bean.SubmitStudyProgressBean;
import com.dravadex.yunduoketang.service.YunduoSubimtStudyProgresdService;
import com.dravadex.yunduoketang.view.activity.MeetCourseDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

/** V1: a course's catalogue plays a free lecture and refuses one that needs buying. */
public class VideoPolyvFragmentTest extends AppTest {
    @Test
    public void catalogueLectures() {
        MeetCourseDetailActivity d = openCourse(1, "市场调研实务");
        click(d, "目录");
        waitFor("lectures", () -> texts(d).contains("1.2 问卷设计"));
        click(d, "1.2 问卷设计");
        waitToast("请购买后观看");
        // player reads whatever fragment sits in detail_show_view, so null means no player was put
        // there for the refused lecture.
        assertNull(player(d));
        click(d, "1.1 明确调研目标");
        confirm("确认在非WIFI网络下播放吗");
        waitFor("player", () -> player(d) instanceof VideoPolyvFragment);
        waitFor("playing", () -> texts(d).stream().anyMatch(t -> t.startsWith("视频 v101 播放中")));
    }

    /**
     * V1: a lecture reports its progress once watched past the course's study threshold (10 % of its
     * 10:00), not before; the report reaches the stand-in, so the lecture resumes there next time.
     */
    @Test
    public void progressPastTheThresholdIsSubmitted() throws InterruptedException {
        MeetCourseDetailActivity d = openCourse(1, "市场调研实务");
        play(d);
        // Ten per cent of a 10:00 lecture is 60 s, and 40 s stays under it, so after the sleep
        // lets background work finish and the looper idles, no row may exist yet.
        watch(40);
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(rows().isEmpty());
        // Another 30 s brings the total to 70 s, past 60 s, so exactly one row is expected, for
        // lecture 101.
        watch(30);
        waitFor("the report", () -> rows().size() == 1);
        assertEquals(101, rows().get(0).getLectureId());
        // Starting the service by hand runs the upload; the stored row's getIsSync turning 1 is
        // how the test sees that the report was sent.
        Robolectric.buildService(YunduoSubimtStudyProgresdService.class).create().startCommand(0, 1);
        waitFor("the report sent", () -> rows().get(0).getIsSync() == 1);
        ModeController.startCourseDetailActivity(d, 1);
        MeetCourseDetailActivity again = follow(MeetCourseDetailActivity.class);
        waitFor("the course", () -> texts(again).contains("目录"));
        play(again);
        // About 70 s had been watched, so the resumed time should read around 01:10, which the
        // 01:1 prefix allows for up to 01:19.
        waitFor("resumed", () -> texts(again).stream().anyMatch(t -> t.startsWith("视频 v101 播放中 01:1")));
    }

    private static void play(MeetCourseDetailActivity d) {
        click(d, "目录");
        waitFor("lectures", () -> texts(d).contains("1.1 明确调研目标"));
        click(d, "1.1 明确调研目标");
        confirm("确认在非WIFI网络下播放吗");
        waitFor("playing", () -> texts(d).stream().anyMatch(t -> t.startsWith("视频 v101 播放中")));
    }

    /** Lets the stand-in player's clock run on by the given seconds. */
    private static void watch(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static List<SubmitStudyProgressBean> rows() {
        return YunApplation.getMDaoSession().getSubmitStudyProgressBeanDao().loadAll();
    }

    static Fragment player(MeetCourseDetailActivity d) {
        return d.getSupportFragmentManager().findFragmentById(R.id.detail_show_view);
    }
}
