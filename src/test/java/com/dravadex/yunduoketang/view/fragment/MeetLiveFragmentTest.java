/*
 * Opens course 3 and signs the protocol that its live lesson asks for first. It then opens the
 * course again, so the live tab is read after signing. From the reopened detail it taps the lesson
 * marked 直播中 and then a past lesson. Each tap needs the non-WIFI confirmation and lands in the
 * Polyv login activity, whose first shown text lists the channel and the user, and for a replay
 * also the video.
 */
package com.dravadex.yunduoketang.view.fragment;

import static com.dravadex.yunduoketang.view.activity.CourseDetailTest.click;
import static com.dravadex.yunduoketang.view.activity.CourseDetailTest.confirm;
import static com.dravadex.yunduoketang.view.activity.CourseDetailTest.openCourse;
import static com.dravadex.yunduoketang.view.activity.CourseDetailTest.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.CheckBox;

import com.dravadex.yunduoketang.AppTest;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.view.activity.MeetCourseDetailActivity;
import com.dravadex.yunduoketang.view.activity.ProtocolActivity;
import com.dravadex.yunduoketang.view.activity.CourseDetailTest;
import com.easefun.polyv.cloudclassdemo.login.PolyvCloudClassLoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** V2: a bought course's live tab enters a lesson that is on now, and the replay of a past one, in the Polyv cloud class. */
public class MeetLiveFragmentTest extends AppTest {
    @Test
    public void liveAndReplayOpenPolyv() {
        MeetCourseDetailActivity d = openCourse(3, "新媒体运营直播课");
        // Recording and camera are granted before any tap, so no permission request can hold up
        // the flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        click(d, "第3讲 直播答疑");
        ProtocolActivity p = follow(ProtocolActivity.class);
        waitFor("protocol", () -> texts(p).contains("我已阅读并同意以上协议"));
        ((CheckBox) p.findViewById(R.id.cb_agree)).setChecked(true);
        CourseDetailTest.tap(p.findViewById(R.id.btn_sign));
        waitToast("签署成功");

        // The detail is started again from the first detail activity rather than reused, so its
        // lesson list is loaded after the signature has been stored.
        ModeController.startCourseDetailActivity(d, 3);
        MeetCourseDetailActivity again = follow(MeetCourseDetailActivity.class);
        waitFor("the live tab", () -> texts(again).contains("直播中"));
        click(again, "第3讲 直播答疑");
        confirm("确认在非WIFI网络下播放吗");
        PolyvCloudClassLoginActivity live = follow(PolyvCloudClassLoginActivity.class);
        assertEquals("ch3003", live.getIntent().getStringExtra("channelId"));
        assertTrue(texts(live).get(0).startsWith("保利威云课堂直播\nchannelId: ch3003\nuserId: u1\n"));
        // A condition that is true at once only gives waitFor one pass before the next tap on the
        // reopened detail.
        waitFor("idle", () -> true);

        click(again, "第1讲 账号定位");
        confirm("确认在非WIFI网络下播放吗");
        PolyvCloudClassLoginActivity replay = follow(PolyvCloudClassLoginActivity.class);
        assertTrue(texts(replay).get(0).startsWith("保利威云课堂回放\nchannelId: ch3001\nuserId: u1\n"));
        assertTrue(texts(replay).get(0).endsWith("\nvideoId: v3001"));
        waitFor("idle", () -> true);
    }
}
