/*
 * Three flows from 我的 → 设置. switchesAreKept records both switches, taps each and opens a new
 * SettingActivity, which must show both flipped. aboutUsAndContact walks the about-us pages and
 * checks the dial intent. checkUpdate first sees the up-to-date toast, then restarts the server
 * with a seed whose version is raised, relaunches the app and expects a fresh 发现新版本 dialog.
 */
package com.dravadex.yunduoketang.view.activity;

import static com.dravadex.yunduoketang.view.fragment.UserModeThreeFragmentTest.click;
import static com.dravadex.yunduoketang.view.fragment.UserModeThreeFragmentTest.openMe;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.CompoundButton;

import com.dravadex.yunduoketang.AppTest;
import com.dravadex.yunduoketang.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/** U3: the playback and push switches in the settings are kept. U5: about us leads to the introduction and the contact page, which dials support. */
public class SettingActivityTest extends AppTest {

    @Test
    public void switchesAreKept() {
        click(openMe(), "设置");
        SettingActivity setting = follow(SettingActivity.class);
        // The starting states are read, not assumed, so the test holds whichever way each switch
        // begins.
        boolean wifi = ((CompoundButton) setting.findViewById(R.id.setting_unwifi_play_switch)).isChecked();
        boolean push = ((CompoundButton) setting.findViewById(R.id.setting_receive_push_switch)).isChecked();
        CourseDetailTest.tap(setting.findViewById(R.id.setting_unwifi_play_switch));
        CourseDetailTest.tap(setting.findViewById(R.id.setting_receive_push_switch));

        // A new instance can only show values that were stored, not ones held by the first screen.
        SettingActivity again = open(SettingActivity.class, new Intent(setting, SettingActivity.class));
        assertNotEquals(wifi, ((CompoundButton) again.findViewById(R.id.setting_unwifi_play_switch)).isChecked());
        assertNotEquals(push, ((CompoundButton) again.findViewById(R.id.setting_receive_push_switch)).isChecked());
    }

    @Test
    public void aboutUsAndContact() {
        click(openMe(), "设置");
        click(follow(SettingActivity.class), "关于我们");
        AboutUsAct about = follow(AboutUsAct.class);
        click(about, "公司简介");
        follow(JianjieAct.class);
        // An always-true wait lets JianjieAct finish starting before the about page is used again.
        waitFor("idle", () -> true);
        click(about, "联系我们");
        LianxiAct contact = follow(LianxiAct.class);
        click(contact, "客服电话:400-000-0000");
        // The number in the label must reach the dial intent as a tel: URI.
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
    }

    /** U3: 检查更新 tells that the stand-in's version, equal to the app's, is the latest; once the start fetches a newer one, it offers it. */
    @Test
    public void checkUpdate() throws Exception {
        click(openMe(), "设置");
        click(follow(SettingActivity.class), "检查更新");
        // No newer version is offered yet, so only the toast appears.
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());

        // Copies seed.json to a temp file with only the version changed from 1.7.9 to 1.8.0;
        // replace needs the exact text including the space after the colon, or nothing changes and
        // the final checks fail.
        Path seed = Files.createTempFile("seed", ".json");
        Files.write(seed, new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8)
                .replace("\"version\": \"1.7.9\"", "\"version\": \"1.8.0\"").getBytes(StandardCharsets.UTF_8));
        stopServer();
        // The property is set only around startServer and cleared right after, so later server
        // starts use the usual seed.
        System.setProperty("yunduo.seed", seed.toString());
        startServer();
        System.clearProperty("yunduo.seed");
        // launch goes through the launcher again, so the start fetches the newer version.
        launch();
        MainActivity main = follow(MainActivity.class);
        click(main, "我的");
        click(main, "设置");
        SettingActivity setting = follow(SettingActivity.class);
        // Any dialog shown at start is kept, so assertNotSame proves 检查更新 opened a new one.
        AlertDialog atStart = ShadowAlertDialog.getLatestAlertDialog();
        click(setting, "检查更新");
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(atStart, offer);
        assertEquals("发现新版本", shadowOf(offer).getTitle());
    }
}
