/*
 * Opens VIP from 我的, follows to payment at 365, opens the coupon panel through the first child of
 * payfavourableview, picks 满100减20 and confirms it, then pays and lands on the result page. The
 * server is asked afterwards to confirm the first unpaid order is a MEMBER order still marked 未支付.
 */
package com.dravadex.yunduoketang.view.activity;

import static com.dravadex.yunduoketang.view.fragment.UserModeThreeFragmentTest.ask;
import static com.dravadex.yunduoketang.view.fragment.UserModeThreeFragmentTest.click;
import static com.dravadex.yunduoketang.view.fragment.UserModeThreeFragmentTest.openMe;
import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import com.dravadex.yunduoketang.AppTest;
import com.dravadex.yunduoketang.R;
import com.google.gson.JsonObject;

import org.junit.Test;

/** O3: join VIP from 我的; the membership order goes to payment, takes a coupon, and stays unpaid (Alipay ends on the failed result page). */
public class NewHuiActivityTest extends AppTest {

    @Test
    public void joinVipOrderStaysUnpaid() throws Exception {
        click(openMe(), "加入VIP");
        NewHuiActivity vip = follow(NewHuiActivity.class);
        click(vip, "立即开通");
        PayNewActivity pay = follow(PayNewActivity.class);
        waitFor("the order", () -> texts(pay).contains("实付:¥365"));
        // The first child of the favourable view is the row that opens the coupon list.
        CourseDetailTest.tap(((ViewGroup) pay.findViewById(R.id.payfavourableview)).getChildAt(0));
        click(pay, "满100减20");
        CourseDetailTest.tap(pay.findViewById(R.id.pay_favourable_done));
        // Worked: 365 meets the 100 threshold, so 365 − 20 = 345.
        waitFor("the coupon used", () -> texts(pay).contains("实付:¥345"));
        CourseDetailTest.tap(pay.findViewById(R.id.tv_buy));
        follow(PayResultNewActivity.class);
        // The membership order just made is expected first in the unpaid list.
        JsonObject order = ask("order/queryMyOrder", "{\"payStatus\":\"PAY_NON\"}").getAsJsonArray("data").get(0).getAsJsonObject();
        // commdityType is read under the field name the server returns.
        assertEquals("MEMBER", order.get("commdityType").getAsString());
        assertEquals("未支付", order.get("payStatus").getAsString());
    }
}
