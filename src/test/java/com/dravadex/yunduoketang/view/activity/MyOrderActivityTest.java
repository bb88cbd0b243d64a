package com.dravadex.yunduoketang.view.activity;

import static com.dravadex.yunduoketang.view.fragment.UserModeThreeFragmentTest.ask;
import static com.dravadex.yunduoketang.view.fragment.UserModeThreeFragmentTest.click;
import static com.dravadex.yunduoketang.view.fragment.UserModeThreeFragmentTest.openMe;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.dravadex.yunduoketang.AppTest;
import com.dravadex.yunduoketang.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** O2 (with O1): my orders; an unpaid order opens the payment screen, where the balance lowers the price; it stays unpaid, and can be cancelled. */
public class MyOrderActivityTest extends AppTest {

    @Test
    public void unpaidOrderStaysUnpaidThenIsCancelled() throws Exception {
        click(openMe(), "我的订单");
        MyOrderActivity orders = follow(MyOrderActivity.class);
        click(orders, "课程:品牌管理精讲");
        PayNewActivity pay = follow(PayNewActivity.class);
        waitFor("the price", () -> texts(pay).contains("实付:¥99"));
        ((ViewGroup) pay.findViewById(R.id.payfavourableview)).getChildAt(1).performClick();
        waitFor("the balance used", () -> texts(pay).containsAll(List.of("已用50元", "实付:¥49")));
        pay.findViewById(R.id.tv_buy).performClick();
        waitFor("the refusal", () -> "支付通道未开通，订单未支付".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(50, ask("user/getCurrentUser", "{}").getAsJsonObject("data").get("recharge").getAsDouble(), 0);
        assertEquals("未支付", ask("order/queryMyOrder", "{\"payStatus\":\"PAY_NON\"}").getAsJsonArray("data").get(0).getAsJsonObject().get("payStatus").getAsString());

        click(orders, "取消订单");
        waitFor("the cancelled order", () -> texts(orders).toString().contains("已取消"));
        assertTrue(ask("order/queryMyOrder", "{\"payStatus\":\"PAY_NON\"}").getAsJsonArray("data").isEmpty());
    }
}
