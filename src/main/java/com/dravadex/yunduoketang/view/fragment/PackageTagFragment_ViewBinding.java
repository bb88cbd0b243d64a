/*
 * Binds PackageTagFragment's ListView and routes clicks on the reset and confirm buttons to the
 * fragment's reset() and confirm() methods through debouncing click listeners. Both button views
 * are kept in fields so unbind() can remove their listeners and drop its references to the
 * fragment and the views.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;

public class PackageTagFragment_ViewBinding extends BaseFragment_ViewBinding {
  private PackageTagFragment target;

  private View view7f0906dd;

  private View view7f09018c;

  public PackageTagFragment_ViewBinding(final PackageTagFragment target, View source) {
    super(target, source);

    this.target = target;

    target.tag_list = Utils.findRequiredViewAsType(source, R.id.tag_list, "field 'tag_list'", ListView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.reset, "method 'reset'");
    view7f0906dd = view;
    // DebouncingOnClickListener filters out rapid repeat taps before the fragment method runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reset();
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "method 'confirm'");
    view7f09018c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
  }

  @Override
  public void unbind() {
    PackageTagFragment target = this.target;
    // Calling unbind twice throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tag_list = null;

    // Removing the listeners stops the views from keeping references to the fragment once it is
    // unbound.
    view7f0906dd.setOnClickListener(null);
    view7f0906dd = null;
    view7f09018c.setOnClickListener(null);
    view7f09018c = null;

    super.unbind();
  }
}
