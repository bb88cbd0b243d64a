package com.dravadex.yunduoketang.view.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.dravadex.yunduoketang.AppTest;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.activity.CourseDetailTest;
import com.dravadex.yunduoketang.view.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** S3: logging in with phone and SMS code ends on Main; an empty or wrong field is refused with its message. */
public class SmsLoginTest extends AppTest {

    /** Launches the app to its login screen (logged out) and waits for the anonymous token; shared by the S4/S5 tests. */
    static LoginActivity openLogin() {
        launch();
        LoginActivity login = follow(LoginActivity.class);
        waitFor("the anonymous token", () -> !Setting.getInstance(login).getToken().isEmpty());
        return login;
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Taps a view where it shows on the screen and lets the main looper run (ButterKnife ignores a second click until it has). */
    static void click(Activity a, int id) {
        CourseDetailTest.tap(a.findViewById(id));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a view and waits until the screen shows the given toast. */
    static void clickFor(Activity a, int id, String toast) {
        ShadowToast.reset();
        click(a, id);
        waitFor("toast " + toast, () -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Asks the server for a code for the mobile in the field; the stand-in hands the code back instead of texting it. */
    static String requestCode(ControlActivity a, String mobile) {
        type(a, R.id.login_num_edit, mobile);
        click(a, R.id.login_validate_get);
        waitFor("the sms code", () -> !a.mCode.isEmpty());
        return a.mCode;
    }

    @Test
    public void smsCodeLoginOpensMain() {
        LoginActivity login = openLogin();
        click(login, R.id.choose1);
        clickFor(login, R.id.login_enter_btn, "请输入您的手机号");
        String code = requestCode(login, "13800000000");
        type(login, R.id.login_validate_edit, code + "0");
        clickFor(login, R.id.login_enter_btn, "验证码错误");
        type(login, R.id.login_validate_edit, code);
        click(login, R.id.login_enter_btn);
        MainActivity main = follow(MainActivity.class);
        assertEquals(10001, Setting.getInstance(main).getUserId());
        assertFalse(main.getTabMap().isEmpty());
    }
}
