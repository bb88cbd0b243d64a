/*
 * Walks the data centre's report screens for a manager and checks which Me rows a staff member
 * gets. Two tests add a server context that closes the exchange at once, so a list's first load
 * fails, then remove it and check that the screen recovers, by loading more or by filtering. The
 * pullUp helper fakes the finger drag that triggers loading more. Shared helpers tap and meRow
 * come from EntLearnCenterFragTest.
 */
package com.dravadex.yunduoketang.newapp.act;

import static com.dravadex.yunduoketang.newapp.fragment.EntLearnCenterFragTest.meRow;
import static com.dravadex.yunduoketang.newapp.fragment.EntLearnCenterFragTest.tap;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.dravadex.yunduoketang.AppTest;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.activity.MainActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sun.net.httpserver.HttpExchange;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

/** E8: the manager's Me row 我的管理 opens the data centre with the reports the privileges allow (examinees expected, plans and minutes learnt); staff have no such row. */
public class EntDataCenterActTest extends AppTest {

    @Test
    public void managerOpensReportsAndStaffArchive() {
        MainActivity main = loginAs("13900000000");
        // meRow switches to the Me tab, taps the labelled row and returns whether it was there.
        assertTrue(meRow(main, R.string.my_manage));
        EntDataCenterAct centre = follow(EntDataCenterAct.class);
        waitFor("the report rows", () -> texts(centre).containsAll(Arrays.asList("数据中心", "考试报表", "学员档案", "学习报表")));
        tap(centre, "考试报表");
        EntExamListAct exams = follow(EntExamListAct.class);
        waitFor("the exam report", () -> texts(exams).containsAll(Arrays.asList("营销基础认证考试", "人数：2")));
        // The tap goes to the data centre again because each report opens in its own activity from
        // there.
        tap(centre, "学习报表");
        EntLearnListAct learn = follow(EntLearnListAct.class);
        waitFor("the learning report", () -> texts(learn).containsAll(Arrays.asList("王员工", "李经理", "新员工入职培训", "9/39min")));
        tap(centre, "学员档案");
        EntFileListAct staff = follow(EntFileListAct.class);
        waitFor("the staff archive", () -> texts(staff).containsAll(Arrays.asList("王员工", "入职日期：2022/06/01", "销售部")));
        tap(staff, "王员工");
        EntFileDetailAct file = follow(EntFileDetailAct.class);
        waitFor("the archive", () -> texts(file).containsAll(Arrays.asList("王员工的档案", "学习计划：1个")));
    }

    @Test
    public void staffHaveNoManageRowButTheirOwnArchive() {
        MainActivity main = loginAs("13700000000");
        assertFalse(meRow(main, R.string.my_manage));
        // Staff reach their own archive from the 我的文件 row, with no staff list in between.
        assertTrue(meRow(main, R.string.my_file));
        EntFileDetailAct file = follow(EntFileDetailAct.class);
        waitFor("the own archive", () -> texts(file).containsAll(Arrays.asList("王员工的档案", "学习计划：1个", "考试：0/2")));
    }

    /** E8: the staff archive's first load is cut off; its spinner stops, and pulling the list up then brings the staff. */
    @Test
    public void staffArchiveLoadsMoreAfterAFailedFirstLoad() {
        MainActivity main = loginAs("13900000000");
        assertTrue(meRow(main, R.string.my_manage));
        EntDataCenterAct centre = follow(EntDataCenterAct.class);
        // The handler closes the exchange without any response, so this route's requests fail.
        server.createContext("/appApi/ent/getStudent", HttpExchange::close);
        tap(centre, "学员档案");
        EntFileListAct staff = follow(EntFileListAct.class);
        SmartRefreshLayout list = staff.findViewById(R.id.swipeToLoadLayout);
        // The spinner state lives in SmartRefreshLayout's private mRefreshing field, read by
        // reflection. Both conditions are needed because the toast can appear before refreshing
        // stops.
        waitFor("the failed load's end", () -> "网络错误".equals(ShadowToast.getTextOfLatestToast())
                && !(boolean) ReflectionHelpers.getField(list, "mRefreshing"));
        // Later requests to this route get normal replies again.
        server.removeContext("/appApi/ent/getStudent");
        pullUp(list);
        waitFor("the staff", () -> texts(staff).contains("王员工"));
    }

    /** E8: the learning report's load is cut off; picking a person in its filter then shows no plans, without a crash. */
    @Test
    public void learningReportFiltersAfterAFailedLoad() {
        MainActivity main = loginAs("13900000000");
        assertTrue(meRow(main, R.string.my_manage));
        EntDataCenterAct centre = follow(EntDataCenterAct.class);
        // Only the learning report's list route is cut off, so the filter's own data still loads.
        server.createContext("/appApi/ent/getAdminTaskList", HttpExchange::close);
        tap(centre, "学习报表");
        EntLearnListAct learn = follow(EntLearnListAct.class);
        waitFor("the failed load", () -> "网络错误".equals(ShadowToast.getTextOfLatestToast()));
        server.removeContext("/appApi/ent/getAdminTaskList");
        tap(learn, "人员");
        tap(learn, "王员工");
        // With nothing loaded, picking a person must show the empty message instead of crashing.
        waitFor("the filtered, empty report", () -> texts(learn).containsAll(Arrays.asList("王员工", "暂无学习计划.")));
    }

    /** Drags a finger from the list's bottom to its top, as a user pulls for more rows. */
    private static void pullUp(View list) {
        // One down time shared by the whole gesture, as MotionEvent expects.
        long t = SystemClock.uptimeMillis();
        // One pixel above the bottom edge so the touch starts inside the view.
        float x = list.getWidth() / 2f, bottom = list.getHeight() - 1;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, bottom, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves, 16 ms apart, walk y from the bottom to 1. For a height of 1001, bottom is
            // 1000, so i=1 gives 901 and i=10 gives 1.
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 16 * i, MotionEvent.ACTION_MOVE, x, bottom * (10 - i) / 10 + 1, 0));
        }
        // Lifted at t+176, one step after the last move at t+160.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 176, MotionEvent.ACTION_UP, x, 1, 0));
        // Runs the main-looper work the gesture posted, such as starting the load.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
