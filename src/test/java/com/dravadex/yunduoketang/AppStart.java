/*
 * Drives one full start of the app under Robolectric against the local test server, printing what
 * a user would see. It grants the permissions, opens the launcher screen, accepts the terms
 * dialog, waits for the login screen and the anonymous token, logs in with the mobile number from
 * the start.mobile property, and lists the main screen's tabs. Each step waits for the activity
 * started by the step before it, so the order matters.
 */
package com.dravadex.yunduoketang;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.dravadex.yunduoketang.view.activity.MainActivity;
import com.dravadex.yunduoketang.view.activity.ShowActivity;
import com.dravadex.yunduoketang.view.activity.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command: runs the launcher under Robolectric against the backend stand-in, accepts the
 * terms, logs in with a stand-in account (-Dstart.mobile, password 123456) and prints each screen that opens.
 */
public class AppStart extends AppTest {

    @Test
    public void start() {
        // the user grants what the app asks for
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE);
        print(Robolectric.buildActivity(ShowActivity.class).setup().get());
        // The terms dialog is the last dialog the launcher screen shows; clicking its confirm
        // button moves on to login.
        Dialog terms = ShadowDialog.getLatestDialog();
        System.out.println("DIALOG " + terms.getClass().getSimpleName());
        terms.findViewById(R.id.confirm_dialog_configm).performClick();
        LoginActivity login = follow(LoginActivity.class);
        print(login);
        // Login needs the anonymous token, which arrives in the background, so the main looper
        // runs until the token is set.
        waitFor("the anonymous token", () -> !com.dravadex.yunduoketang.util.Setting.getInstance(login).getToken().isEmpty());
        ((EditText) login.findViewById(R.id.login_num_edit)).setText(System.getProperty("start.mobile", "13800000000"));
        ((EditText) login.findViewById(R.id.login_password_edit)).setText("123456");
        login.findViewById(R.id.login_enter_btn).performClick();
        MainActivity main = follow(MainActivity.class);
        print(main);
        // Tabs are printed as their string resources, in the map's key order.
        for (Integer tab : main.getTabMap().keySet()) {
            System.out.println("TAB " + main.getString(tab));
        }
    }

    private static void print(Activity activity) {
        System.out.println("SCREEN " + activity.getClass().getSimpleName() + " " + texts(activity));
    }
}
