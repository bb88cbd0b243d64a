package com.dravadex.yunduoketang.view.activity;

import static com.dravadex.yunduoketang.view.fragment.UserModeThreeFragmentTest.ask;
import static com.dravadex.yunduoketang.view.fragment.UserModeThreeFragmentTest.openMe;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Dialog;

import com.dravadex.yunduoketang.AppTest;
import com.dravadex.yunduoketang.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** H4: the first-login VIP gift order is created and stays unpaid (no gift popup follows); inviting friends ends in the share stand-in's error. */
public class YaoShareActTest extends AppTest {

    @Test
    public void firstLoginGiftOrderStaysUnpaid() throws Exception {
        loginAs("13800000000");
        waitFor("the popup ad", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.pop_img2) != null);
        Dialog ad = ShadowDialog.getLatestDialog();
        ad.findViewById(R.id.pop_img2).performClick();
        waitFor("the gift order, paid by ZFB and refused", () -> gift().has("payType") && "PAY_TYPE_ZFB".equals(gift().get("payType").getAsString()));
        assertEquals("未支付", gift().get("payStatus").getAsString());
        assertEquals(365.0, gift().get("payPrice").getAsDouble(), 0);
        assertSame("no gift popup after the unpaid order", ad, ShadowDialog.getLatestDialog());
    }

    private static JsonObject gift() {
        try {
            for (JsonElement e : ask("order/queryMyOrder", "{}").getAsJsonArray("data")) {
                if (e.getAsJsonObject().get("commodityName").getAsString().startsWith("年度会员")) {
                    return e.getAsJsonObject();
                }
            }
            return new JsonObject();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Test
    public void inviteFriendsEndsInShareError() {
        com.dravadex.yunduoketang.view.fragment.UserModeThreeFragmentTest.click(openMe(), "邀请好友");
        YaoShareAct yao = follow(YaoShareAct.class);
        assertEquals("邀请好友", ((android.widget.TextView) yao.findViewById(R.id.title)).getText().toString());
        ShadowToast.reset();
        CourseDetailTest.click(yao, "微信");
        waitFor("the share error", () -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("分享失败：没有可用的"));
        CourseDetailTest.click(yao, "复制链接");
        waitFor("the link copied", () -> "复制链接成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
