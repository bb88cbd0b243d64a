/*
 * Connects MoneyRechargeActivity to its layout. It finds title, input, submit and the back button
 * by id and assigns them to the activity's fields. It also attaches handlers: a TextWatcher on
 * input that calls onTextChanged, and click listeners for submit, back and the card view. The card
 * view is looked up only for its click handler and is not stored in the activity. unbind clears
 * the fields and removes every listener it added.
 */
package com.dravadex.yunduoketang.view.activity.myMoney;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class MoneyRechargeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind so that a repeated unbind can be detected.
   */
  private MoneyRechargeActivity target;

  private View view2131298471;

  /**
   * This exact watcher instance is kept so unbind can remove it. The watcher that the activity
   * adds itself in onCreate stays attached.
   */
  private TextWatcher view2131297086TextWatcher;

  /**
   * Input view, kept so unbind can remove the watcher from it.
   */
  private View view2131297086;

  /**
   * Card view, kept only for detaching its click listener.
   */
  private View view2131296527;

  /**
   * Submit button, kept so unbind can clear its listener.
   */
  private View view2131296496;

  public MoneyRechargeActivity_ViewBinding(MoneyRechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoneyRechargeActivity_ViewBinding(final MoneyRechargeActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.input, "field 'input' and method 'onTextChanged'");
    target.input = Utils.castView(view, R.id.input, "field 'input'", EditText.class);
    view2131297086 = view;
    // Only onTextChanged is forwarded. The CharSequence passed is the field's full current text,
    // so the activity can decide the submit state from it directly.
    view2131297086TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131297086TextWatcher);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'submit' and method 'toCharge'");
    target.submit = Utils.castView(view, R.id.btn_submit, "field 'submit'", Button.class);
    view2131296496 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCharge();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.toolbar_back, "field 'mBack'", Button.class);
    view2131298471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // Bound for its method only, so the activity needs no field for it, but a missing id still
    // throws.
    view = Utils.findRequiredView(source, R.id.card, "method 'toCard'");
    view2131296527 = view;
    // Clicks here open the card-exchange dialog through toCard.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCard();
      }
    });
  }

  @Override
  public void unbind() {
    MoneyRechargeActivity target = this.target;
    // A second unbind throws instead of working on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are set to null first, then each listener is removed from the view it was attached
    // to.
    target.title = null;
    target.input = null;
    target.submit = null;
    target.mBack = null;

    ((TextView) view2131297086).removeTextChangedListener(view2131297086TextWatcher);
    view2131297086TextWatcher = null;
    view2131297086 = null;
    view2131296496.setOnClickListener(null);
    view2131296496 = null;
    view2131298471.setOnClickListener(null);
    view2131298471 = null;
    view2131296527.setOnClickListener(null);
    view2131296527 = null;
  }
}
