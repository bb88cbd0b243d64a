package com.dravadex.yunduoketang.view.activity;

import static com.dravadex.yunduoketang.view.fragment.UserModeThreeFragmentTest.click;
import static com.dravadex.yunduoketang.view.fragment.UserModeThreeFragmentTest.openMe;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;
import android.widget.CompoundButton;

import com.dravadex.yunduoketang.AppTest;
import com.dravadex.yunduoketang.R;

import org.junit.Test;

/** U3: the playback and push switches in the settings are kept. U5: about us leads to the introduction and the contact page, which dials support. */
public class SettingActivityTest extends AppTest {

    @Test
    public void switchesAreKept() {
        click(openMe(), "设置");
        SettingActivity setting = follow(SettingActivity.class);
        boolean wifi = ((CompoundButton) setting.findViewById(R.id.setting_unwifi_play_switch)).isChecked();
        boolean push = ((CompoundButton) setting.findViewById(R.id.setting_receive_push_switch)).isChecked();
        CourseDetailTest.tap(setting.findViewById(R.id.setting_unwifi_play_switch));
        CourseDetailTest.tap(setting.findViewById(R.id.setting_receive_push_switch));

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
        waitFor("idle", () -> true);
        click(about, "联系我们");
        LianxiAct contact = follow(LianxiAct.class);
        click(contact, "客服电话:000-00000000");
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:000-00000000", dial.getDataString());
    }
}
