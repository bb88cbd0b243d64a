/*
 * Offers two ways to add balance: typing a whole amount and continuing to PayNewActivity, or
 * redeeming a card code through a dialog. The submit button starts disabled, and onTextChanged
 * enables it whenever the field is non-empty. A separate watcher clears any input that starts with
 * 0. A card code from CardExchangeDialog goes to rechargeChargeCard, which posts it with the
 * stored token and user id to "recharge/chargeCard". On success, finishExchange shows the credited
 * amount; when the user acknowledges it, it posts CourseStateChangeEvent and closes the screen.
 */
package com.dravadex.yunduoketang.view.activity.myMoney;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiResult;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.activity.BaseActivity;
import com.dravadex.yunduoketang.view.activity.PayNewActivity;
import com.dravadex.yunduoketang.view.dialog.CardExchangeDialog;
import com.dravadex.yunduoketang.view.dialog.ConfirmDialog;
import com.dravadex.yunduoketang.view.dialog.QaProgressDialog;
import com.dravadex.yunduoketang.view.event.CourseStateChangeEvent;

import java.text.DecimalFormat;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class MoneyRechargeActivity extends BaseActivity {

    /**
     * Set by the inject call in createComponent; it must be set before rechargeChargeCard runs.
     */
    @Inject
    public NetManager mNetManager;
    @Inject
    DaoSession mDaoSession;

    @BindView(R.id.input)
    EditText input;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.btn_submit)
    Button submit;

    @BindView(R.id.toolbar_back)
    Button mBack;

    /**
     * Created once in onCreate and reused for every card redemption; rechargeChargeCard's
     * onComplete dismisses it.
     */
    private CardExchangeDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_recharge);
        ButterKnife.bind(this);
        // The disabled look matches submit.setEnabled(false) below; onTextChanged changes both
        // together.
        CommonUtil.setGradientDrawable(submit, R.color.unenable_blue);
        Drawable drawable = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui), ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mBack.setCompoundDrawables(drawable, null, null, null);
        submit.setEnabled(false);
        title.setText(R.string.money_recharge);

        // The dialog's listener sends the entered card number to rechargeChargeCard.
        mDialog = CardExchangeDialog.newInstance(CardExchangeDialog.ExchangeType.EXCHANGE_TYPE_MONEY);
        mDialog.setOnExchangeListener(new CardExchangeDialog.OnExchangeListener() {
            @Override
            public void exchange(String cardNum) {
                rechargeChargeCard(cardNum);
            }
        });
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any input starting with 0 is cleared completely, so "0" or "05" becomes empty
                // and submit is disabled again. setText("") calls this watcher again with an empty
                // string, which does not start with 0, so the loop stops there.
                String toString = s.toString();
                if (toString.startsWith("0")) {
                    input.setText("");
                }

            }
        });

    }

    @OnClick(R.id.toolbar_back)
    void back() {
        finish();
    }

    @OnClick(R.id.card)
    void toCard() {
        mDialog.show(getSupportFragmentManager());
    }

    @OnTextChanged(R.id.input)
    public void onTextChanged(CharSequence s) {
        // The utilcode StringUtils treats only null or zero length as empty, so whitespace counts
        // as content.
        boolean enable = !StringUtils.isEmpty(s);
        submit.setSelected(enable);
        submit.setEnabled(enable);
        // Selected state, enabled state and both background calls change together, so the button's
        // look matches whether it is enabled.
        submit.setBackgroundResource(enable ? R.drawable.blue_button_style : R.drawable.blue_unenable_button_style);
        CommonUtil.setGradientDrawable(submit, enable ? R.color.blue : R.color.unenable_blue);
    }

    @Override
    protected void createComponent() {
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    @OnClick(R.id.btn_submit)
    void toCharge() {
        // The amount is parsed as a whole number. Anything Integer.parseInt rejects, such as
        // "12.5" or a value above 2147483647, is only logged, and the user sees nothing.
        String money = input.getText().toString();
        try {
            int value = Integer.parseInt(money);
            Intent intent = new Intent(MoneyRechargeActivity.this, PayNewActivity.class);
            // PayNewActivity receives the amount as an int under "key_cost"; for example, typing
            // 50 sends 50.
            intent.putExtra("key_cost", value);
            startActivity(intent);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }


    }

    /**
     * 充值卡兑换
     *
     */
    private void rechargeChargeCard(String code) {
        // The progress dialog cannot be cancelled, so it blocks the screen until onComplete
        // dismisses it.
        final QaProgressDialog dialog = new QaProgressDialog(this, "提交中");
        dialog.setCancelable(false);
        dialog.show();
        // The request body holds BasicBean's common fields plus token, userId and the card code.
        JsonObject object = BasicBean.newInstance(YunApplation.context);
        object.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
        object.addProperty("userId", Setting.getInstance(YunApplation.context).getUserId());
        object.addProperty("code", code);
        mNetManager.getApiData("recharge/chargeCard", object, CacheMode.NO_CACHE)
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        YunduoApiResult result = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<YunduoApiResult>() {
                        });
                        // Flag 0 means success. The cast assumes the data field holds the credited
                        // amount as a Double.
                        if (result != null && result.getFlag() == 0) {
                            Double price = (Double) result.getData();
                            finishExchange(price);
                        } else if (result != null) {
                            noticeError(result.getMsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        dialog.dismiss();
                        mDialog.dismiss();
                    }
                });

    }

    /**
     * 充值成功提示
     */
    private void finishExchange(Double price) {
        // The amount is formatted to two decimals, for example 30.0 becomes "30.00", before it is
        // placed into the tips_exchange string.
        String message = getString(R.string.tips_exchange, new DecimalFormat("0.00").format(price));
        final ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.setText("兑换成功", message);
        confirmDialog.setRightBtnText(getString(R.string.i_know));
        // Back cannot close this dialog, so the only way out is the button that posts the event
        // and finishes the activity.
        confirmDialog.setCanBackCancel(false);
        confirmDialog.setOnlyOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
                // Lets subscribers to CourseStateChangeEvent react to the new balance before this
                // screen closes.
                EventBus.getDefault().post(new CourseStateChangeEvent());
                finish();
            }
        });
        confirmDialog.show();
    }
}
