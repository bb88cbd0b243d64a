/*
 * Checks the balance screen and both ways of topping up. Card codes go through the exchange dialog
 * opened from the recharge screen. Credits are read from the server through user/getCurrentUser
 * rather than from the screen. A top-up by amount opens the payment screen, and paying leads to
 * the result screen while the server balance stays unchanged.
 */
package com.dravadex.yunduoketang.view.activity.myMoney;

import static com.dravadex.yunduoketang.view.fragment.UserModeThreeFragmentTest.ask;
import static com.dravadex.yunduoketang.view.fragment.UserModeThreeFragmentTest.click;
import static com.dravadex.yunduoketang.view.fragment.UserModeThreeFragmentTest.openMe;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.dravadex.yunduoketang.AppTest;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.activity.CourseDetailTest;
import com.dravadex.yunduoketang.view.activity.PayNewActivity;
import com.dravadex.yunduoketang.view.activity.PayResultNewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** O5: the balance; a wrong top-up card is refused, a right one is credited; a top-up by amount makes an order, not payable from the balance, that stays unpaid. */
public class MyMoneyActivityTest extends AppTest {

    @Test
    public void topUpByCardAndByAmount() throws Exception {
        click(openMe(), "我的余额");
        MyMoneyActivity money = follow(MyMoneyActivity.class);
        // The account's balance reads ¥50 before any top-up.
        waitFor("the balance", () -> ((TextView) money.findViewById(R.id.my_money_value)).getText().toString().equals("¥50"));
        CourseDetailTest.click(money, "充值");
        MoneyRechargeActivity top = follow(MoneyRechargeActivity.class);

        redeem(top, "CARD-999");
        waitFor("the refusal", () -> "充值卡不存在".equals(ShadowToast.getTextOfLatestToast()));
        redeem(top, "CARD-100");
        // CARD-100 adds 100 to the 50, giving 150 on the server.
        waitFor("the credit", () -> balance() == 150);
        waitFor("the note", () -> CourseDetailTest.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "您已成功兑换100.00元，已存入余额"));

        ((EditText) top.findViewById(R.id.input)).setText("30");
        CourseDetailTest.click(top, "充值");
        PayNewActivity pay = follow(PayNewActivity.class);
        waitFor("the order", () -> texts(pay).contains("实付:¥30"));
        // For a 30 top-up order, the payment screen must show no balance option at all.
        assertFalse("a top-up is not paid from the balance", texts(pay).contains("余额"));
        CourseDetailTest.tap(pay.findViewById(R.id.tv_buy));
        follow(PayResultNewActivity.class);
        // The balance is still exactly 150 after paying (delta 0), so the 30 order has credited
        // nothing.
        assertEquals(150, balance(), 0);
    }

    /**
     * Opens the exchange dialog anew on each call and looks it up by tag after an idle wait. It
     * taps 提交 by its text and leaves waiting for the outcome to the caller.
     */
    private static void redeem(MoneyRechargeActivity top, String code) {
        CourseDetailTest.click(top, "使用充值码兑换");
        waitFor("idle", () -> true);
        Dialog d = ((DialogFragment) top.getSupportFragmentManager().findFragmentByTag("cardExchangeDialog")).getDialog();
        ((EditText) d.findViewById(R.id.input)).setText(code);
        CourseDetailTest.click(d.getWindow().getDecorView(), "提交");
        waitFor("idle", () -> true);
    }

    /**
     * Wraps the checked exception of ask, so balance() can be called inside waitFor conditions.
     */
    private static double balance() {
        try {
            return ask("user/getCurrentUser", "{}").getAsJsonObject("data").get("recharge").getAsDouble();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
