/*
 * Binds an EntChooseFragment to its layout. The constructor fills ten view fields by resource id
 * and routes one editor action and five clicks to methods on the fragment. The views belong to the
 * fenshu, renyuan and bumen groups of the layout, each with its own confirm or reset handler.
 * Every view that received a listener is kept in a private field, so that unbind can remove the
 * listener and drop the reference. unbind must run once only, after which the target is gone.
 */
package com.dravadex.yunduoketang.newapp.fragment;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;

public class EntChooseFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Null after unbind; a second unbind detects this and throws.
   */
  private EntChooseFragment target;

  /**
   * Held for unbind, which must clear an editor-action listener on this view rather than a click
   * listener.
   */
  private View view2131298001;

  /**
   * This field and the four after it keep the click-handled views so that unbind can detach each
   * listener.
   */
  private View view2131296818;

  private View view2131296872;

  private View view2131296870;

  private View view2131296644;

  private View view2131296643;

  public EntChooseFragment_ViewBinding(final EntChooseFragment target, View source) {
    super(target, source);

    this.target = target;

    target.fenshu_ly = Utils.findRequiredViewAsType(source, R.id.fenshu_ly, "field 'fenshu_ly'", LinearLayout.class);
    target.fenshu_zuidi = Utils.findRequiredViewAsType(source, R.id.fenshu_zuidi, "field 'fenshu_zuidi'", EditText.class);
    target.fenshu_zuigao = Utils.findRequiredViewAsType(source, R.id.fenshu_zuigao, "field 'fenshu_zuigao'", EditText.class);
    target.renyuan_ly = Utils.findRequiredViewAsType(source, R.id.renyuan_ly, "field 'renyuan_ly'", LinearLayout.class);
    View view;
    // A single lookup serves both the field and the handler. castView then checks that the view is
    // an EditText and throws with the quoted description if it is not.
    view = Utils.findRequiredView(source, R.id.renyuan_sousuo, "field 'renyuan_sousuo' and method 'onEditorAction'");
    target.renyuan_sousuo = Utils.castView(view, R.id.renyuan_sousuo, "field 'renyuan_sousuo'", EditText.class);
    view2131298001 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The fragment's boolean is handed back unchanged, and it tells the TextView whether the
        // editor action was consumed.
        return target.onEditorAction(p0, p1, p2);
      }
    });
    target.renyuan_list = Utils.findRequiredViewAsType(source, R.id.renyuan_list, "field 'renyuan_list'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
    target.bumen_ly = Utils.findRequiredViewAsType(source, R.id.bumen_ly, "field 'bumen_ly'", LinearLayout.class);
    target.comm_depart_table = Utils.findRequiredViewAsType(source, R.id.comm_depart_table, "field 'comm_depart_table'", RecyclerView.class);
    target.comm_depart_tag = Utils.findRequiredViewAsType(source, R.id.comm_depart_tag, "field 'comm_depart_tag'", FlexboxLayout.class);
    // R.id.empty has no field on the fragment; the view is found only so it can take this click.
    view = Utils.findRequiredView(source, R.id.empty, "method 'emptyclick'");
    view2131296818 = view;
    // Debouncing ignores repeat clicks until the main thread re-enables them, so a quick double
    // tap runs emptyclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.emptyclick();
      }
    });
    // The fenshu confirm and reset views and the department sure and reset views are wired the
    // same way, each to its own fragment method.
    view = Utils.findRequiredView(source, R.id.fenshu_queren, "method 'fenshuquerenclick'");
    view2131296872 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fenshuquerenclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fenshu_chongzhi, "method 'fenshuchongzhiclick'");
    view2131296870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fenshuchongzhiclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.comm_depart_sure, "method 'bumenquerenclick'");
    view2131296644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bumenquerenclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.comm_depart_reset, "method 'bumenchongzhiclick'");
    view2131296643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bumenchongzhiclick();
      }
    });
  }

  @Override
  public void unbind() {
    EntChooseFragment target = this.target;
    // Calling unbind twice fails fast here instead of dereferencing views that were already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fenshu_ly = null;
    target.fenshu_zuidi = null;
    target.fenshu_zuigao = null;
    target.renyuan_ly = null;
    target.renyuan_sousuo = null;
    target.renyuan_list = null;
    target.swipeToLoadLayout = null;
    target.bumen_ly = null;
    target.comm_depart_table = null;
    target.comm_depart_tag = null;

    ((TextView) view2131298001).setOnEditorActionListener(null);
    // The line above clears the editor listener through the TextView type it was set with; only
    // then is the reference dropped.
    view2131298001 = null;
    view2131296818.setOnClickListener(null);
    view2131296818 = null;
    view2131296872.setOnClickListener(null);
    view2131296872 = null;
    view2131296870.setOnClickListener(null);
    view2131296870 = null;
    view2131296644.setOnClickListener(null);
    view2131296644 = null;
    view2131296643.setOnClickListener(null);
    view2131296643 = null;

    // The base binding is released after this class has cleared its own fields and listeners.
    super.unbind();
  }
}
