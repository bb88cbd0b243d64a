/*
 * Looks up the views of the EntInfoAct screen, stores them in its fields and wires the left
 * toolbar button to its back method; unbind reverses all of this. The one-argument constructor
 * searches the window's decor view, and the two-argument one does the lookups, so a missing or
 * wrongly typed view fails at construction.
 */
package com.dravadex.yunduoketang.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class EntInfoAct_ViewBinding implements Unbinder {
  private EntInfoAct target;

  /**
   * Holds the clickable toolbar view so unbind can detach its listener after the target's own
   * field has been nulled.
   */
  private View view7f0908aa;

  public EntInfoAct_ViewBinding(EntInfoAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public EntInfoAct_ViewBinding(final EntInfoAct target, View source) {
    this.target = target;

    View view;
    target.tool_bar_double_layout_bg = Utils.findRequiredViewAsType(source, R.id.tool_bar_double_layout_bg, "field 'tool_bar_double_layout_bg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'toolbar_left' and method 'back'");
    target.toolbar_left = Utils.castView(view, R.id.toolbar_left, "field 'toolbar_left'", ImageView.class);
    view7f0908aa = view;
    // The debouncing listener drops clicks that arrive in quick succession, so one rapid double
    // tap calls back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.rv_table = Utils.findRequiredViewAsType(source, R.id.rv_table, "field 'rv_table'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EntInfoAct target = this.target;
    // Clearing target first makes unbind one-shot: any second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tool_bar_double_layout_bg = null;
    target.toolbar_left = null;
    target.mTitle = null;
    target.rv_table = null;

    view7f0908aa.setOnClickListener(null);
    view7f0908aa = null;
  }
}
