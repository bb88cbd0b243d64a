/*
 * Drives the launcher from a cold start to the login screen. It grants runtime permissions, builds
 * ShowActivity, accepts the terms dialog by its button text, then follows the started intent to
 * LoginActivity and checks every expected label.
 */
package com.dravadex.yunduoketang.view.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;

import com.dravadex.yunduoketang.AppTest;
import com.dravadex.yunduoketang.view.activity.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** S1: the launcher runs its start chain against the backend and ends on the login screen when logged out, each of its controls with its word. */
public class StartTest extends AppTest {

    @Test
    public void launchAcceptsTermsAndReachesLogin() {
        // These permissions are granted before the activity is built, because setup() runs the
        // whole create-start-resume lifecycle at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE);
        Robolectric.buildActivity(ShowActivity.class).setup();
        // getLatestDialog returns null when no dialog has been shown, so the click on the next
        // line would then fail with a NullPointerException.
        Dialog terms = ShadowDialog.getLatestDialog();
        CourseDetailTest.click(terms.getWindow().getDecorView(), "同意并继续");
        LoginActivity login = follow(LoginActivity.class);
        System.out.println("SCREEN " + login.getClass().getSimpleName() + " " + texts(login));
        assertTrue(login.getWindow().getDecorView().isShown());
        // containsAll ignores order and extra labels, so only a missing label fails this check.
        assertTrue(texts(login).containsAll(List.of("密码登录", "验证码登录", "登录", "注册", "忘记密码？", "《用户协议》", "《隐私协议》")));
    }
}
