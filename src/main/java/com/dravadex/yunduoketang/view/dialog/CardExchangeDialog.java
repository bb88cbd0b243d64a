/*
 * Bottom-sheet dialog for typing a coupon code or a top-up code. The ExchangeType chooses the
 * title, hint and button text. The submit button stays disabled until the input has text. Submit
 * hands the typed text to the listener set through setOnExchangeListener and leaves closing the
 * dialog to that listener or to the cancel button. The type is kept both in a field and in the
 * arguments Bundle, so an instance the framework rebuilds with the no-arg constructor can read it
 * back in initView.
 */
package com.dravadex.yunduoketang.view.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.CommonUtil;

public class CardExchangeDialog extends DialogFragment implements TextWatcher {

    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.input)
    EditText input;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.cancel)
    TextView cancel;
    /**
     * Must be set before the user taps submit, because submit() calls it without a null check.
     */
    private OnExchangeListener listener;
    ExchangeType type;

    /**
     * The argument bundle keeps the type so a recreated dialog can restore it.
     */
    public static CardExchangeDialog newInstance(ExchangeType type) {
        Bundle args = new Bundle();
        args.putSerializable("type", type);
        // The private constructor fills the field at once; the Bundle copy is what remains when
        // the framework rebuilds the fragment through the public no-arg constructor.
        CardExchangeDialog fragment = new CardExchangeDialog(type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fragments need a public no-arg constructor so the framework can recreate them; the type is
     * then null until initView reads it from the arguments.
     */
    public CardExchangeDialog() {
    }

    private CardExchangeDialog(ExchangeType type) {
        this.type = type;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_card_excharge, container);
        Window window = getDialog().getWindow();

        window.setBackgroundDrawableResource(R.color.white);
        WindowManager.LayoutParams params = window.getAttributes();
        // Removing the decor padding lets the white background reach both screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        // full-width sheet at the bottom of the screen
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;

        window.setAttributes(params);
        // Binding must come before the input, submit and title fields are used below.
        ButterKnife.bind(this, v);
        input.addTextChangedListener(this);
        // The keyboard is forced visible only if the input actually took focus.
        if (input.requestFocus()) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        initView();
        return v;
    }

    private void initView() {
        // The field is null after recreation, so the type is restored from the arguments.
        if (type == null && getArguments() != null) {
            type = (ExchangeType) getArguments().getSerializable("type");
        }
        // Submit starts disabled and grey; from then on onTextChanged keeps it in step with the
        // input.
        submit.setSelected(false);
        submit.setEnabled(false);
        submit.setEnabled(false);
        submit.setTextColor(CommonUtil.getColor(R.color.unenable_blue));
        // A null type leaves the title, hint and button text as the layout defines them.
        if (type == ExchangeType.EXCHANGE_TYPE_COUPON) {
            title.setText("兑换优惠码");
            input.setHint(" 输入优惠码，不区分字母大小写");
            submit.setText("兑换");
        } else if (type == ExchangeType.EXCHANGE_TYPE_MONEY) {
            title.setText("余额充值");
            input.setHint(" 输入充值码，不区分字母大小写");
            submit.setText("提交");
        }
    }

    public void show(FragmentManager manager) {
        show(manager, "cardExchangeDialog");
    }

    @OnClick(R.id.submit)
    void submit() {
        String exchange = input.getText().toString();
        if (!TextUtils.isEmpty(exchange)) {
            // The text is passed exactly as typed, with no trimming or case change.
            listener.exchange(exchange);
        }
    }

    @OnClick(R.id.cancel)
    void cancel() {
        dismiss();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // For example, typing "A" enables the button and turns it blue, and deleting back to an
        // empty field disables it and turns it grey again.
        boolean b = !StringUtils.isEmpty(s);
        submit.setSelected(b);
        submit.setEnabled(b);
        submit.setTextColor(CommonUtil.getColor(b ? R.color.blue : R.color.unenable_blue));
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public void setOnExchangeListener(OnExchangeListener listener) {
        this.listener = listener;
    }


    public interface OnExchangeListener {
        void exchange(String exchangeCode);
    }

    public enum ExchangeType {
        EXCHANGE_TYPE_COUPON("coupon", "优惠券"),
        EXCHANGE_TYPE_MONEY("card", "充值卡");
        /**
         * The constructor ignores its id and name arguments, so the constants carry no readable
         * data beyond their own identity.
         */
        ExchangeType(String id, String name) {

        }
    }
}
