/*
 * Logs in as the enterprise manager and works the 我的 tab. The header must show the manager's name,
 * and four entries, each reached by tapping its text on the main activity, must each open their
 * own activity. The second test first taps the home popup's second image to get the membership
 * gift. It then polls the server until the user is a member, closes the gift popup and expects the
 * VIP icon in the header.
 */
package com.dravadex.yunduoketang.view.fragment;

import static com.dravadex.yunduoketang.view.activity.CourseDetailTest.click;
import static com.dravadex.yunduoketang.view.fragment.UserModeThreeFragmentTest.ask;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.dravadex.yunduoketang.AppTest;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.activity.CourseDetailTest;
import com.dravadex.yunduoketang.view.activity.MainActivity;
import com.dravadex.yunduoketang.view.activity.ModifyUserInfoActivity;
import com.dravadex.yunduoketang.view.activity.MyFeedBackActivity;
import com.dravadex.yunduoketang.view.activity.SettingActivity;
import com.dravadex.yunduoketang.view.activity.myMoney.MyMoneyActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** U1 in mode one (an enterprise school): 我的 shows its header, shortcuts and every row of its list, each opened by its word. */
public class UserModeOneFragmentTest extends AppTest {

    @Test
    public void managerOpensHeaderShortcutsAndRows() {
        MainActivity main = loginAs("13900000000");
        click(main, "我的");
        // contentEquals compares the expected name with the CharSequence the TextView holds, and
        // the wait lasts until the name has loaded into the header.
        waitFor("the manager's name", () -> "李经理".contentEquals(((TextView) main.findViewById(R.id.user_name)).getText()));
        click(main, "个人资料");
        follow(ModifyUserInfoActivity.class);
        click(main, "我的余额");
        follow(MyMoneyActivity.class);
        click(main, "设置");
        follow(SettingActivity.class);
        click(main, "意见反馈");
        follow(MyFeedBackActivity.class);
    }

    /** A member (the first-login 年度会员 gift) sees the VIP icon beside the name. */
    @Test
    public void memberSeesTheVipIcon() throws Exception {
        MainActivity main = loginAs("13900000000");
        waitFor("the popup ad", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.pop_img2) != null);
        Dialog ad = ShadowDialog.getLatestDialog();
        CourseDetailTest.tap(ad.findViewById(R.id.pop_img2));
        waitFor("the gift popup", () -> ShadowDialog.getLatestDialog() != ad && ShadowDialog.getLatestDialog().isShowing());
        // ask throws checked exceptions, which the condition lambda cannot, so they are rethrown
        // unchecked and fail the test.
        waitFor("the membership", () -> {
            try {
                return ask("user/getCurrentUser", "{}").getAsJsonObject("data").get("isVip").getAsInt() == 1;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        // The gift popup is dismissed so that the tap on 我的 reaches the main window underneath.
        ShadowDialog.getLatestDialog().dismiss();
        click(main, "我的");
        waitFor("the manager's name", () -> texts(main).contains("李经理"));
        waitFor("the VIP icon", () -> main.findViewById(R.id.user_vip).getVisibility() == View.VISIBLE);
    }
}
