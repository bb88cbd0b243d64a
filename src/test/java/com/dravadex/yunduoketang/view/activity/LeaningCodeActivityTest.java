/*
 * Redeems learning codes from the 我的 page through redeem, which opens LeaningCodeActivity, types a
 * code and taps 兑换. An unknown code is tried first, then a valid one on the same screen. The code
 * list then leads to the course detail, which must show the course as owned and listed in 我的课程.
 * Finally the test logs out through settings, logs in as a second account and redeems the same
 * code, expecting the already-used refusal.
 */
package com.dravadex.yunduoketang.view.activity;

import static com.dravadex.yunduoketang.view.fragment.UserModeThreeFragmentTest.click;
import static com.dravadex.yunduoketang.view.fragment.UserModeThreeFragmentTest.openMe;

import android.widget.EditText;

import com.dravadex.yunduoketang.AppTest;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.activity.login.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** O6: redeem a learning code; a wrong code is refused, a right one unlocks its course (C6 in 我的课程), and is refused to another user. */
public class LeaningCodeActivityTest extends AppTest {

    @Test
    public void learningCodeUnlocksItsCourseForItsFirstUser() {
        MainActivity main = openMe();
        LeaningCodeActivity code = redeem(main, "STUDY-99");
        CourseDetailTest.waitToast("学习码不存在");
        ((EditText) code.findViewById(R.id.code_edit)).setText("STUDY-03");
        click(code, "兑换");
        click(follow(LeaningCodeListActivity.class), "品牌管理精讲");
        MeetCourseDetailActivity d = follow(MeetCourseDetailActivity.class);
        // Ownership shows as 开始学习 with no 立即购买 text anywhere on the detail.
        waitFor("the user's course", () -> texts(d).contains("开始学习") && texts(d).stream().noneMatch(t -> t.contains("立即购买")));
        click(main, "我的课程");
        MyCourseActivity my = follow(MyCourseActivity.class);
        waitFor("in 我的课程", () -> texts(my).contains("品牌管理精讲"));

        click(main, "设置");
        click(follow(SettingActivity.class), "退出");
        // Logout asks for confirmation in a dialog, so its confirm button is tapped on the latest
        // dialog.
        CourseDetailTest.tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_dialog_configm));
        LoginActivity login = follow(LoginActivity.class);
        ((EditText) login.findViewById(R.id.login_num_edit)).setText("13600000041");
        ((EditText) login.findViewById(R.id.login_password_edit)).setText("123456");
        CourseDetailTest.tap(login.findViewById(R.id.login_enter_btn));
        MainActivity other = follow(MainActivity.class);
        click(other, "我的");
        redeem(other, "STUDY-03");
        CourseDetailTest.waitToast("学习码已被使用");
    }

    /**
     * Returns the code screen so a caller can retype on it; waiting for the outcome of 兑换 is left
     * to the caller.
     */
    private static LeaningCodeActivity redeem(MainActivity main, String code) {
        click(main, "学习码");
        LeaningCodeActivity screen = follow(LeaningCodeActivity.class);
        ((EditText) screen.findViewById(R.id.code_edit)).setText(code);
        click(screen, "兑换");
        return screen;
    }
}
