/*
 * Tests the payment screen reached from an unpaid course order in 我的订单. openOrder clears
 * YunApplation.appId, opens the order list and taps the course order, leaving PayNewActivity for
 * the caller to follow; unpaid reads the first PAY_NON order back from the server. The first test
 * applies points, pays, and checks that the order, payType and points are unchanged before
 * cancelling; the second checks the refusal when balance and points cover the price, then a WeChat
 * request; the third recreates the list.
 */
package com.dravadex.yunduoketang.view.activity;

import static com.dravadex.yunduoketang.view.fragment.UserModeThreeFragmentTest.ask;
import static com.dravadex.yunduoketang.view.fragment.UserModeThreeFragmentTest.click;
import static com.dravadex.yunduoketang.view.fragment.UserModeThreeFragmentTest.openMe;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravadex.yunduoketang.AppTest;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** O2 (with O1): my orders; an unpaid order opens the payment screen, where points count at the company's scale; it stays unpaid, and can be cancelled. */
public class MyOrderActivityTest extends AppTest {

    @Test
    public void unpaidOrderStaysUnpaidThenIsCancelled() throws Exception {
        MyOrderActivity orders = openOrder();
        PayNewActivity pay = follow(PayNewActivity.class);
        waitFor("the price", () -> texts(pay).contains("实付:¥99"));
        click(pay, "积分");
        // Worked: 100 points at 2 points a yuan take off 50 yuan, so 99 − 50 = 49.
        waitFor("2 points a yuan", () -> texts(pay).containsAll(List.of("已用100积分", "实付:¥49")));
        CourseDetailTest.tap(pay.findViewById(R.id.tv_buy));
        PayResultNewActivity result = follow(PayResultNewActivity.class);
        assertTrue(texts(result).contains("支付未完成,订单未支付"));
        JsonObject order = unpaid();
        assertEquals("未支付", order.get("payStatus").getAsString());
        // payType stays an empty string because no payment channel was recorded.
        assertEquals("", order.get("payType").getAsString());
        // integralRemaining still 100 shows the points were not spent when the payment did not
        // complete.
        assertEquals(100, ask("user/getCurrentUser", "{}").getAsJsonObject("data").get("integralRemaining").getAsInt());

        // Back on the order list, which stays alive under the payment screens and must update the
        // cancelled row.
        click(orders, "取消订单");
        waitFor("the cancelled order", () -> texts(orders).toString().contains("已取消"));
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
    }

    /** O1: balance and points that cover the order are refused; a WeChat request gets the order's pay parameters, which go to the WeChat SDK, and the order stays unpaid. */
    @Test
    public void coveredPaymentRefusedWechatRequestStaysUnpaid() throws Exception {
        openOrder();
        PayNewActivity pay = follow(PayNewActivity.class);
        waitFor("the price", () -> texts(pay).contains("实付:¥99"));
        click(pay, "余额");
        click(pay, "积分");
        // Worked: the 50 yuan balance leaves 49, and 98 points at 2 a yuan cover that 49, so the
        // paid amount is 0.
        waitFor("all covered", () -> texts(pay).containsAll(List.of("已用50元", "已用98积分", "实付:¥0")));
        CourseDetailTest.tap(pay.findViewById(R.id.tv_buy));
        waitFor("the refusal", () -> "支付通道未开通，订单未支付".equals(ShadowToast.getTextOfLatestToast()));

        // Tapping 积分 again turns points off, leaving only the balance: 99 − 50 = 49 to pay by
        // WeChat.
        click(pay, "积分");
        click(pay, "微信支付");
        waitFor("the price", () -> texts(pay).contains("实付:¥49"));
        CourseDetailTest.tap(pay.findViewById(R.id.tv_buy));
        // openOrder set appId to null, so a value here can only come from this request's pay
        // parameters.
        waitFor("the WeChat request", () -> "wx00000000000000aa".equals(YunApplation.appId));
        assertFalse(pay.isFinishing());
        assertEquals("", unpaid().get("payType").getAsString());
        // recharge still 50 shows the balance was not deducted for the unfinished WeChat payment.
        assertEquals(50, ask("user/getCurrentUser", "{}").getAsJsonObject("data").get("recharge").getAsDouble(), 0);
    }

    /** O2: a rotation keeps the orders listed. */
    @Test
    public void ordersListedAfterRotation() {
        openMe();
        // Built directly through Robolectric rather than from 我的, so that the controller's
        // recreate can stand in for the rotation.
        ActivityController<MyOrderActivity> c = Robolectric.buildActivity(MyOrderActivity.class).setup();
        waitFor("the orders", () -> texts(c.get()).contains("课程:品牌管理精讲"));
        MyOrderActivity orders = c.recreate().get();
        waitFor("the orders after rotation", () -> texts(orders).contains("课程:品牌管理精讲"));
    }

    private static MyOrderActivity openOrder() {
        // Reset so an app id left by an earlier test cannot satisfy the WeChat wait.
        YunApplation.appId = null;
        click(openMe(), "我的订单");
        MyOrderActivity orders = follow(MyOrderActivity.class);
        click(orders, "课程:品牌管理精讲");
        return orders;
    }

    private static JsonObject unpaid() throws Exception {
        // Takes element 0 of the PAY_NON list, so the tests expect the course order to be the
        // first unpaid order returned.
        return ask("order/queryMyOrder", "{\"payStatus\":\"PAY_NON\"}").getAsJsonArray("data").get(0).getAsJsonObject();
    }
}
