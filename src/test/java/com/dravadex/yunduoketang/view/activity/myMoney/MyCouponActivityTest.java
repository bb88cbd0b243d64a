/*
 * Opens my coupons from the Me tab, checks the unused list, then exchanges codes through the
 * exchange dialog, which is found by its fragment tag. The same Dialog object is used for both
 * codes, so it has to stay open after the refused one.
 */
package com.dravadex.yunduoketang.view.activity.myMoney;

import static com.dravadex.yunduoketang.view.fragment.UserModeThreeFragmentTest.click;
import static com.dravadex.yunduoketang.view.fragment.UserModeThreeFragmentTest.openMe;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.dravadex.yunduoketang.AppTest;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.activity.CourseDetailTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** O6: my coupons by tab; exchanging a wrong code is refused, a right one adds its coupon. */
public class MyCouponActivityTest extends AppTest {

    @Test
    public void couponsAndExchange() {
        click(openMe(), "优惠券");
        MyCouponActivity coupons = follow(MyCouponActivity.class);
        waitFor("the unused coupon", () -> texts(coupons).contains("满100减20"));
        // The 30元兑换券 coupon must not be listed yet, because it is the one the right code adds.
        assertFalse(texts(coupons).contains("30元兑换券"));

        CourseDetailTest.tap(coupons.findViewById(R.id.toolbar_right));
        waitFor("idle", () -> true);
        // The always-true wait gives pending work a turn before the dialog fragment is looked up
        // by its tag.
        Dialog d = ((DialogFragment) coupons.getSupportFragmentManager().findFragmentByTag("cardExchangeDialog")).getDialog();
        exchange(d, "GIFT-99");
        waitFor("the refusal", () -> "兑换码无效或已被使用".equals(ShadowToast.getTextOfLatestToast()));
        exchange(d, "GIFT-30");
        waitFor("the new coupon", () -> texts(coupons).contains("30元兑换券"));
    }

    /**
     * Types the code and taps submit inside the dialog. Waiting for the toast or the new coupon is
     * left to the caller.
     */
    private static void exchange(Dialog d, String code) {
        ((EditText) d.findViewById(R.id.input)).setText(code);
        CourseDetailTest.tap(d.findViewById(R.id.submit));
        waitFor("idle", () -> true);
    }
}
