/*
 * Drives the forgot-password flow from end to end. It goes from the login screen through the two
 * reset screens, then back to the same login screen to prove the change took effect. Helpers from
 * SmsLoginTest do the typing, tapping and toast waits, and follow() picks up each newly started
 * screen, so the steps must run in screen order.
 */
package com.dravadex.yunduoketang.view.activity.login;

import static com.dravadex.yunduoketang.view.activity.login.SmsLoginTest.click;
import static com.dravadex.yunduoketang.view.activity.login.SmsLoginTest.clickFor;
import static com.dravadex.yunduoketang.view.activity.login.SmsLoginTest.openLogin;
import static com.dravadex.yunduoketang.view.activity.login.SmsLoginTest.requestCode;
import static com.dravadex.yunduoketang.view.activity.login.SmsLoginTest.type;
import static org.junit.Assert.assertEquals;

import com.dravadex.yunduoketang.AppTest;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.activity.MainActivity;

import org.junit.Test;

/** S5: a forgotten password is reset with an SMS code; the old one is then refused and the new one logs in. */
public class ForgotPassWordTest extends AppTest {

    @Test
    public void resetPasswordThenLogInWithIt() {
        LoginActivity login = openLogin();
        click(login, R.id.login_forgot_password_text);
        ForgotPassWordActivity forgot = follow(ForgotPassWordActivity.class);
        // Tapping enter with no phone typed must be refused first. requestCode then fills in the
        // phone and returns the code that was handed out for it.
        clickFor(forgot, R.id.login_enter_btn, "请输入手机号");
        type(forgot, R.id.login_validate_edit, requestCode(forgot, "13800000000"));
        click(forgot, R.id.login_enter_btn);
        SetPasswordActivity set = follow(SetPasswordActivity.class);
        type(set, R.id.login_password_edit, "654321");
        type(set, R.id.login_confirm_edit, "654320");
        // The confirm value 654320 differs from 654321 by one digit, so the mismatch toast must
        // appear before the matching retry.
        clickFor(set, R.id.login_enter_btn, "两次密码输入不同");
        type(set, R.id.login_confirm_edit, "654321");
        clickFor(set, R.id.login_enter_btn, "重置成功");
        // Both reset screens must be finishing before the test goes on, because the login activity
        // object returned by openLogin is typed into again.
        waitFor("the reset screens to close", () -> set.isFinishing() && forgot.isFinishing());

        type(login, R.id.login_num_edit, "13800000000");
        type(login, R.id.login_password_edit, "123456");
        // The old password 123456 must now be refused; 654321 then logs in as user 10001.
        clickFor(login, R.id.login_enter_btn, "账号或密码错误");
        type(login, R.id.login_password_edit, "654321");
        click(login, R.id.login_enter_btn);
        assertEquals(10001, Setting.getInstance(follow(MainActivity.class)).getUserId());
    }
}
