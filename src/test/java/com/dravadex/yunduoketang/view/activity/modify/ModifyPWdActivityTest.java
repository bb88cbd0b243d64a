/*
 * Goes from the Me tab into settings, changes the password through three submits, then logs out.
 * After the last submit, the server is asked directly to log in with the new password. The
 * settings activity stays open underneath the password screen, so its log-out entry can be tapped
 * once that screen finishes, and confirming the dialog leads to the login screen.
 */
package com.dravadex.yunduoketang.view.activity.modify;

import static com.dravadex.yunduoketang.view.fragment.UserModeThreeFragmentTest.ask;
import static com.dravadex.yunduoketang.view.fragment.UserModeThreeFragmentTest.click;
import static com.dravadex.yunduoketang.view.fragment.UserModeThreeFragmentTest.openMe;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.dravadex.yunduoketang.AppTest;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.activity.SettingActivity;
import com.dravadex.yunduoketang.view.activity.login.LoginActivity;
import com.dravadex.yunduoketang.view.activity.CourseDetailTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** U4: from the settings, change the password (wrong old one and mismatch refused), then log out. */
public class ModifyPWdActivityTest extends AppTest {

    @Test
    public void changePasswordThenLogOut() throws Exception {
        click(openMe(), "设置");
        SettingActivity setting = follow(SettingActivity.class);
        click(setting, "修改密码");
        ModifyPWdActivity pwd = follow(ModifyPWdActivity.class);
        // The three submits run in order: a wrong old password (000000), then a mismatched confirm
        // (654321 against 654320), then the valid change from 123456.
        submit(pwd, "000000", "654321", "654321", "原密码错误");
        submit(pwd, "123456", "654321", "654320", "两次输入的新密码不一致");
        submit(pwd, "123456", "654321", "654321", "密码修改成功");
        assertTrue(pwd.isFinishing());
        // A flag of 0 from user/login with 654321 shows that the server itself holds the new
        // password, not only the screen.
        assertEquals(0, ask("user/login", "{\"mobile\":\"13800000000\",\"password\":\"654321\"}").get("flag").getAsInt());

        click(setting, "退出");
        CourseDetailTest.tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_dialog_configm));
        follow(LoginActivity.class);
    }

    /**
     * All three fields are rewritten on each call. The latest toast is not cleared first, so
     * consecutive calls rely on each one expecting a different text.
     */
    private static void submit(ModifyPWdActivity pwd, String old, String pw, String again, String toast) {
        ((EditText) pwd.findViewById(R.id.modify_pwd_old)).setText(old);
        ((EditText) pwd.findViewById(R.id.modify_pwd_new)).setText(pw);
        ((EditText) pwd.findViewById(R.id.modify_pwd_confirm)).setText(again);
        CourseDetailTest.tap(pwd.findViewById(R.id.modify_pwd_submit));
        waitFor(toast, () -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }
}
