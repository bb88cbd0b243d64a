/*
 * Both tests log in and wait for the home page's popup dialog, then tap one of its two images. The
 * first image must open the in-app browser with the ad's address in the web_load_url extra. The
 * second leads to a further dialog. The test then asks the server, with the user's token, for the
 * order list, the current user and the first-login flag, and finally taps that dialog's image to
 * reach the invite screen.
 */
package com.dravadex.yunduoketang.view.fragment;

import static com.dravadex.yunduoketang.view.fragment.UserModeThreeFragmentTest.ask;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;

import com.dravadex.yunduoketang.AppTest;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.activity.CourseDetailTest;
import com.dravadex.yunduoketang.view.activity.YaoShareAct;
import com.dravadex.yunduoketang.view.activity.YunduoBrowerActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** H3: the home page's popup ad; tapping it follows its link (an outside page opens in the in-app browser). H4: the first-login gift. */
public class HomeBaseFragmentTest extends AppTest {

    @Test
    public void popupAdOpensItsLink() {
        loginAs("13800000000");
        // The dialog is polled until it carries pop_img1, because getLatestDialog can return null
        // before the ad is shown.
        waitFor("the popup ad", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.pop_img1) != null);
        Dialog ad = ShadowDialog.getLatestDialog();
        CourseDetailTest.tap(ad.findViewById(R.id.pop_img1));
        YunduoBrowerActivity web = follow(YunduoBrowerActivity.class);
        assertEquals("https://edu.example/news", web.getIntent().getStringExtra("web_load_url"));
    }

    /** H4: after the ad, the first login gets the 年度会员 gift (an order of amount 0, completed without paying); its popup leads to inviting friends. */
    @Test
    public void firstLoginGiftMakesMemberThenInvites() throws Exception {
        loginAs("13800000000");
        waitFor("the popup ad", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.pop_img2) != null);
        Dialog ad = ShadowDialog.getLatestDialog();
        CourseDetailTest.tap(ad.findViewById(R.id.pop_img2));
        // Comparing against the ad dialog tells the gift popup apart from it, since
        // getLatestDialog is used to reach both.
        waitFor("the gift popup", () -> ShadowDialog.getLatestDialog() != ad && ShadowDialog.getLatestDialog().isShowing());
        JsonObject gift = ask("order/queryMyOrder", "{}").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("年度会员 12个月", gift.get("commodityName").getAsString());
        assertEquals("支付成功", gift.get("payStatus").getAsString());
        // The third argument is the allowed delta, so the price must be exactly 0.
        assertEquals(0, gift.get("payPrice").getAsDouble(), 0);
        assertEquals(1, ask("user/getCurrentUser", "{}").getAsJsonObject("data").get("isVip").getAsInt());
        assertEquals("once per user", 0, ask("system/isFirstLogin", "{}").getAsJsonObject("data").get("memberStatus").getAsInt());
        CourseDetailTest.tap(ShadowDialog.getLatestDialog().findViewById(R.id.pop_img1));
        follow(YaoShareAct.class);
    }
}
