/*
 * Logs in, taps the home page's VIP area entry and waits until the VIP screen lists a course with
 * its title and price.
 */
package com.dravadex.yunduoketang.view.activity;

import static com.dravadex.yunduoketang.view.fragment.UserModeThreeFragmentTest.click;

import com.dravadex.yunduoketang.AppTest;

import org.junit.Test;

/** O4: the home 会员专区 lists the VIP-privilege courses by level. */
public class VipAreaMoreActivityTest extends AppTest {

    @Test
    public void vipCoursesListed() {
        // loginAs returns the main screen, which goes straight to the shared click helper that
        // looks up a label and taps it.
        click(loginAs("13800000000"), "会员专区");
        VipAreaMoreActivity vip = follow(VipAreaMoreActivity.class);
        waitFor("the VIP course", () -> texts(vip).containsAll(java.util.List.of("会员课程", "品牌管理精讲", "￥99")));
    }
}
