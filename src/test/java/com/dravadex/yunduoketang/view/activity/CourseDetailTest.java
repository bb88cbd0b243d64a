package com.dravadex.yunduoketang.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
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

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** C3 view and collect a course (its buyers counted); C4 join a free course, buy a paid one, sign its protocol first, complete the profile first; V2 a live lesson not yet started. */
@Config(qualifiers = "w360dp-h3000dp")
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
        View v = find(root, text);
        assertNotNull("no " + text, v);
        while (!v.isClickable()) v = (View) v.getParent();
        tap(v);
    }

    /** Taps the view as a finger would: scrolled into sight, and only where it shows on the screen. */
    public static void tap(View v) {
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        Rect r = new Rect();
        assertTrue("not on screen: " + v, v.getGlobalVisibleRect(r) && r.width() > 0 && r.height() > 0);
        v.performClick();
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
        ask[0].findViewById(R.id.confirm_dialog_configm).performClick();
    }

    public static void waitToast(String text) {
        waitFor(text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void collectAndJoinFreeCourse() {
        MeetCourseDetailActivity d = openCourse(4, "数据分析入门");
        assertTrue(texts(d).containsAll(Arrays.asList("详情", "目录", "限时免费", "加入学习", "购买人数：200")));
        d.findViewById(R.id.li_collect).performClick();
        waitToast("收藏成功");
        waitFor("idle", () -> true);
        d.findViewById(R.id.li_collect).performClick();
        waitToast("取消收藏成功");
        d.findViewById(R.id.tv_appointment).performClick();
        waitToast("加入成功");
        waitFor("bought, one more buyer", () -> texts(d).containsAll(Arrays.asList("开始学习", "购买人数：201")));
    }

    @Test
    public void paidCourseOpensPayWithGoods() {
        MeetCourseDetailActivity d = openCourse(2, "品牌管理精讲");
        d.findViewById(R.id.li_buy).performClick();
        assertEquals("1002", follow(PayNewActivity.class).getIntent().getStringExtra("comId"));
    }

    @Test
    public void protocolSignedBeforeLive() {
        MeetCourseDetailActivity d = openCourse(3, "新媒体运营直播课");
        click(d, "第2讲 内容策划");
        ProtocolActivity p = follow(ProtocolActivity.class);
        waitFor("protocol", () -> texts(p).contains("我已阅读并同意以上协议"));
        p.findViewById(R.id.btn_sign).performClick();
        waitToast("请先阅读并同意协议");
        ((CheckBox) p.findViewById(R.id.cb_agree)).setChecked(true);
        waitFor("idle", () -> true);
        p.findViewById(R.id.btn_sign).performClick();
        waitToast("签署成功");
        assertTrue(p.isFinishing());
        MeetCourseDetailActivity again = openCourse(d, 3, "新媒体运营直播课");
        click(again, "第2讲 内容策划");
        waitToast("课程尚未开始");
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
