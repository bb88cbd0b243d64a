/*
 * Covers open courses and enterprise lives. As a regular user, the home 公开课 card gives the
 * not-started toast, 更多 in that section opens the full list, and tapping the row must leave the
 * list open. As the 139 account, 企业直播 opens EntLiveAct showing time and enrolment, and a row opens
 * the course detail.
 */
package com.dravadex.yunduoketang.view.activity;

import static com.dravadex.yunduoketang.view.activity.CourseDetailTest.click;
import static com.dravadex.yunduoketang.view.fragment.HomeModeOneFragmentTest.section;
import static org.junit.Assert.assertFalse;

import com.dravadex.yunduoketang.AppTest;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.newapp.act.EntLiveAct;

import org.junit.Test;

import java.util.List;
import org.robolectric.shadows.ShadowToast;

/** V3: home 公开课 → the open course (not started yet: 课程尚未开始) and its list (tap: permission granted; Polyv live unconfigured, nothing opens); the enterprise home's 企业直播 → EntLiveAct → the live course's detail. */
public class OpenCourseListActivityTest extends AppTest {

    @Test
    public void openCourseFromHomeAndList() {
        MainActivity main = loginAs("13800000000");
        waitFor("the open course", () -> texts(main).contains("品牌营销公开课"));
        click(main, "品牌营销公开课");
        waitFor("not started", () -> "课程尚未开始".equals(ShadowToast.getTextOfLatestToast()));
        // section limits the search to the 公开课 block, since other home blocks can carry their own
        // 更多.
        click(section(main, "公开课"), "更多");
        OpenCourseListActivity list = follow(OpenCourseListActivity.class);
        waitFor("the list", () -> texts(list).contains("品牌营销公开课"));
        click(list, "品牌营销公开课");
        // An always-true wait serves as a pause so the work queued by the tap, including the
        // permission check, runs before the check below.
        waitFor("the permission check", () -> true);
        // With Polyv live unconfigured nothing opens, so the list must still be the current
        // screen.
        assertFalse(list.isFinishing());
    }

    @Test
    public void enterpriseLiveList() {
        MainActivity main = loginAs("13900000000");
        waitFor("the live section", () -> texts(main).contains("企业直播"));
        click(main, "企业直播");
        EntLiveAct live = follow(EntLiveAct.class);
        // All three texts must be on screen together: title, schedule line and enrolment count.
        waitFor("the lives", () -> texts(live).containsAll(List.of("新媒体运营直播课", "直播时间：2099-06-08 19:00", "已有21人报名")));
        click(live, "新媒体运营直播课");
        MeetCourseDetailActivity detail = follow(MeetCourseDetailActivity.class);
        waitFor("the live course's detail", () -> texts(detail).contains("新媒体运营直播课"));
    }
}
