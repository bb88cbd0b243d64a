/*
 * Registers a fresh mobile through the register screen, reached from the login toolbar, and checks
 * the stored login on Main. Two refusals are checked on the way, and each is awaited as a toast
 * before the next field is changed.
 */
package com.dravadex.yunduoketang.view.activity.login;

import static com.dravadex.yunduoketang.view.activity.login.SmsLoginTest.click;
import static com.dravadex.yunduoketang.view.activity.login.SmsLoginTest.clickFor;
import static com.dravadex.yunduoketang.view.activity.login.SmsLoginTest.openLogin;
import static com.dravadex.yunduoketang.view.activity.login.SmsLoginTest.requestCode;
import static com.dravadex.yunduoketang.view.activity.login.SmsLoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravadex.yunduoketang.AppTest;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.activity.MainActivity;

import org.junit.Test;

/** S4: registering a new mobile logs the new account in and ends on Main; a taken mobile and a short password are refused. */
public class RegisterAccountTest extends AppTest {

    @Test
    public void registerNewAccountOpensMain() {
        click(openLogin(), R.id.toolbar_register);
        RegisterAccountActivity reg = follow(RegisterAccountActivity.class);
        type(reg, R.id.login_num_edit, "13800000000");
        // 13800000000 already has an account, so asking for its code is refused by toast.
        clickFor(reg, R.id.login_validate_get, "该手机号已注册");
        String code = requestCode(reg, "13600000000");
        type(reg, R.id.login_password_edit, "abc12");
        type(reg, R.id.login_validate_edit, code);
        // abc12 has five characters, one short of the six the toast asks for. The typed code is
        // kept, and only the password is retyped afterwards.
        clickFor(reg, R.id.login_enter_btn, "密码最少为6位数字或英文字母");
        type(reg, R.id.login_password_edit, "abc123");
        click(reg, R.id.login_enter_btn);
        MainActivity main = follow(MainActivity.class);
        assertEquals("13600000000", Setting.getInstance(main).getPhoneNum());
        // The new user id is only checked to be above 10003, not matched to an exact value.
        assertTrue(Setting.getInstance(main).getUserId() > 10003);
        assertFalse(main.getTabMap().isEmpty());
    }
}
