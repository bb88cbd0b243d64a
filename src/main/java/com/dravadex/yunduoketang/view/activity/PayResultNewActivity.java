/*
 * Shows the outcome of a payment passed in the launching Intent. onCreate reads a result code and
 * an entry flag, styles the toolbar, sets the message text and colour, and wires the buttons. On
 * each run of onCreate it then posts EventBus events: a success event only when the payment
 * succeeded, and a step-finish event in every case.
 */
package com.dravadex.yunduoketang.view.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.view.event.PayStep1FinishEvent;
import com.dravadex.yunduoketang.view.event.PaySuccessEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付结果页:KEY_RESULT 1000成功、其他失败;成功时通知课程和会员页刷新,订单列表总会刷新
 */
public class PayResultNewActivity extends BaseActivity {
    /**
     * Int extra holding the result code. Only RESULT_SUCCESS counts as success; any other value,
     * or a missing extra, shows the failure text.
     */
    public static final String KEY_RESULT = "key_result";
    /**
     * Boolean extra; true hides the button that opens the order list. Defaults to false, so the
     * button shows when the extra is absent.
     */
    public static final String KEY_ISFROMORDER = "key_isfromorder";
    public static final String FLAG = "flag";
    public static final int RESULT_SUCCESS = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_result);
        // The default is 1001 rather than RESULT_SUCCESS, so a missing extra reads as failure. For
        // example, 1000 gives true, while an absent extra gives 1001 and false.
        boolean success = getIntent().getIntExtra(KEY_RESULT, 1001) == RESULT_SUCCESS;
        boolean isFromOrder = getIntent().getBooleanExtra(KEY_ISFROMORDER, false);
        Button back = findViewById(R.id.toolbar_back);
        Drawable drawable = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui), ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        // setCompoundDrawables draws using the drawable's own bounds, so the bounds must be set
        // first or the icon will not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        back.setCompoundDrawables(drawable, null, null, null);
        back.setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.title)).setText("支付结果");
        TextView result = findViewById(R.id.pay_result_text);
        result.setText(success ? "支付成功" : "支付未完成,订单未支付");
        result.setTextColor(CommonUtil.getColor(success ? R.color.green : R.color.red));
        findViewById(R.id.pay_result_done).setOnClickListener(v -> finish());
        // 从订单列表进入时返回即回到订单列表
        View toOrder = findViewById(R.id.pay_result_order);
        toOrder.setVisibility(isFromOrder ? View.GONE : View.VISIBLE);
        // Opens the order list and finishes this page, so going back from the order list does not
        // return to the result page.
        toOrder.setOnClickListener(v -> {
            startActivity(new Intent(this, MyOrderActivity.class));
            finish();
        });
        if (success) {
            EventBus.getDefault().post(new PaySuccessEvent());
        }
        // Posted whether or not the payment succeeded.
        EventBus.getDefault().post(new PayStep1FinishEvent());
    }
}
