package com.dravadex.yunduoketang.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dravadex.yunduoketang.AppTest;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.util.Setting;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** C3 view and collect a course (its buyers counted); C4 join a free course, buy a paid one, sign its protocol first (also a member without an order), complete the profile first; V2 a live lesson not yet started. */
public class CourseDetailTest extends AppTest {
    /** Logs in as the learner and opens a course's detail the way the app's lists do. */
    public static MeetCourseDetailActivity openCourse(long id, String name) {
        return openCourse(loginAs("13800000000"), id, name);
    }

    static MeetCourseDetailActivity openCourse(Activity from, long id, String name) {
        ModeController.startCourseDetailActivity(from, id);
        MeetCourseDetailActivity d = follow(MeetCourseDetailActivity.class);
        waitFor(name, () -> texts(d).contains(name));
        return d;
    }

    /** Clicks the nearest clickable view around the visible text. */
    public static void click(Activity a, String text) {
        click(a.getWindow().getDecorView(), text);
    }

    public static void click(View root, String text) {
        View v = scrollTo(root, text);
        while (!v.isClickable()) v = (View) v.getParent();
        tap(v);
    }

    /** The view showing the text; when no row shows it yet, the lists on screen are swiped down as a finger would. */
    public static View scrollTo(View root, String text) {
        View v = find(root, text);
        if (v == null) drawFrames(root.getRootView(), 60);
        for (int i = 0; v == null && i < 30 && swipe(root.getRootView()); i++) v = find(root, text);
        assertNotNull("no " + text, v);
        return v;
    }

    /** Swipes the innermost lists on screen that can still scroll down by half their height; false when none can. */
    private static boolean swipe(View v) {
        if (v.getVisibility() != View.VISIBLE) return false;
        boolean moved = false;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) moved |= swipe(((ViewGroup) v).getChildAt(i));
        Rect r = new Rect();
        if (!moved && v.canScrollVertically(1) && v.getGlobalVisibleRect(r) && r.height() > 0) {
            v.scrollBy(0, r.height() / 2);
            shadowOf(Looper.getMainLooper()).idle();
            moved = true;
        }
        return moved;
    }

    /**
     * Taps the view as a finger would: scrolled into sight, and only where it shows on the screen.
     * Robolectric draws no frames, so a slide that runs in draw (a pager's setCurrentItem) never ends:
     * while the view is not on screen, the screen is drawn frame by frame for up to a second.
     */
    public static void tap(View v) {
        Rect r = new Rect();
        for (int frame = 0; frame < 60 && !onScreen(v, r); frame++) drawFrames(v.getRootView(), 1);
        assertTrue("not on screen: " + v + " attached " + v.isAttachedToWindow() + ", shown " + v.isShown() + ", in " + v.getParent(), onScreen(v, r));
        v.performClick();
    }

    /** Draws the screen the given number of frames, 16 ms apart. */
    private static void drawFrames(View root, int frames) {
        Canvas screen = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < frames; frame++) {
            root.draw(screen);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    private static boolean onScreen(View v, Rect r) {
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        return v.getGlobalVisibleRect(r) && r.width() > 0 && r.height() > 0;
    }

    /** Whether the visible text is shown under the view. */
    public static boolean shows(View root, String text) {
        return find(root, text) != null;
    }

    public static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /** Confirms the shown ConfirmDialog that says the text. */
    public static void confirm(String text) {
        Dialog[] ask = new Dialog[1];
        waitFor(text, () -> {
            for (Dialog g : ShadowDialog.getShownDialogs()) {
                if (g.isShowing() && g.getWindow() != null && shows(g.getWindow().getDecorView(), text)) ask[0] = g;
            }
            return ask[0] != null;
        });
        tap(ask[0].findViewById(R.id.confirm_dialog_configm));
    }

    public static void waitToast(String text) {
        waitFor(text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void collectAndJoinFreeCourse() {
        MeetCourseDetailActivity d = openCourse(4, "数据分析入门");
        assertTrue(texts(d).containsAll(Arrays.asList("详情", "目录", "限时免费", "加入学习", "购买人数：200")));
        click(d, "收藏");
        waitToast("收藏成功");
        waitFor("idle", () -> true);
        click(d, "收藏");
        waitToast("取消收藏成功");
        click(d, "加入学习");
        waitToast("加入成功");
        waitFor("bought, one more buyer", () -> texts(d).containsAll(Arrays.asList("开始学习", "购买人数：201")));
    }

    @Test
    public void paidCourseOpensPayWithGoods() {
        MeetCourseDetailActivity d = openCourse(2, "品牌管理精讲");
        tap(d.findViewById(R.id.li_buy));
        assertEquals("1002", follow(PayNewActivity.class).getIntent().getStringExtra("comId"));
    }

    @Test
    public void protocolSignedBeforeLive() {
        MeetCourseDetailActivity d = openCourse(3, "新媒体运营直播课");
        click(d, "第2讲 内容策划");
        ProtocolActivity p = follow(ProtocolActivity.class);
        waitFor("protocol", () -> texts(p).contains("我已阅读并同意以上协议"));
        tap(p.findViewById(R.id.btn_sign));
        waitToast("请先阅读并同意协议");
        ((CheckBox) p.findViewById(R.id.cb_agree)).setChecked(true);
        waitFor("idle", () -> true);
        tap(p.findViewById(R.id.btn_sign));
        waitToast("签署成功");
        assertTrue(p.isFinishing());
        MeetCourseDetailActivity again = openCourse(d, 3, "新媒体运营直播课");
        click(again, "第2讲 内容策划");
        waitToast("课程尚未开始");
    }

    /** C4: a member holds a member-free course without an order; its lecture asks for the course's protocol first. */
    @Test
    public void memberWithoutOrderSignsProtocolFirst() {
        MeetCourseDetailActivity d = openCourse(loginAs("13600000041"), 3, "新媒体运营直播课");
        click(d, "第2讲 内容策划");
        ProtocolActivity p = follow(ProtocolActivity.class);
        waitFor("protocol", () -> texts(p).contains("我已阅读并同意以上协议"));
    }

    @Test
    public void incompleteProfileAskedFirst() {
        MainActivity main = loginAs("13800000000");
        Setting.getInstance(main).setCompanyId(3213);
        MeetCourseDetailActivity d = openCourse(main, 3, "新媒体运营直播课");
        click(d, "第2讲 内容策划");
        confirm("请先完善个人资料");
        follow(ModifyUserInfoActivity.class);
    }
}
