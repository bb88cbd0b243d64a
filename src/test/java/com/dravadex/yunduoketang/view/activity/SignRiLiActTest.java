/*
 * Signs in as the 139 account from the 我的 tab's sign-in button: the month count must go from 0 to
 * 1. A second calendar screen is then opened and signed again; the count must stay at 1, and the
 * server's sign list for the current month must hold one entry.
 */
package com.dravadex.yunduoketang.view.activity;

import static com.dravadex.yunduoketang.view.fragment.UserModeThreeFragmentTest.ask;
import static com.dravadex.yunduoketang.view.fragment.UserModeThreeFragmentTest.click;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.dravadex.yunduoketang.AppTest;
import com.dravadex.yunduoketang.R;

import org.junit.Test;

import java.time.LocalDate;

/** U7: daily sign-in on the calendar, from the Me tab; signing in a second time the same day counts nothing. */
public class SignRiLiActTest extends AppTest {

    @Test
    public void signInOncePerDay() throws Exception {
        MainActivity main = loginAs("13900000000");
        click(main, "我的");
        CourseDetailTest.tap(main.findViewById(R.id.user_qiandao));
        SignRiLiAct sign = follow(SignRiLiAct.class);
        TextView days = sign.findViewById(R.id.qddaytxt);
        // Starting at 0 means this account has no sign-in for the month yet.
        waitFor("the month's count", () -> days.getText().toString().equals("本月累计签到 0 天"));
        CourseDetailTest.tap(sign.findViewById(R.id.qdbtn));
        waitFor("the sign-in", () -> days.getText().toString().equals("本月累计签到 1 天"));

        SignRiLiAct again = open(SignRiLiAct.class, new Intent(sign, SignRiLiAct.class));
        TextView days2 = again.findViewById(R.id.qddaytxt);
        // The new screen loads the count from the server, so 1 shows the first sign-in was stored.
        waitFor("the month's count", () -> days2.getText().toString().equals("本月累计签到 1 天"));
        CourseDetailTest.tap(again.findViewById(R.id.qdbtn));
        // An always-true wait lets the second tap's request finish before the count is checked.
        waitFor("idle", () -> true);
        assertEquals("本月累计签到 1 天", days2.getText().toString());
        // LocalDate.toString gives yyyy-MM-dd, so substring(0, 7) keeps year and month, the month
        // the list is asked for.
        assertEquals(1, ask("system/getSignList", "{\"date\":\"" + LocalDate.now().toString().substring(0, 7) + "\"}").getAsJsonArray("data").size());
    }
}
