/*
 * Binds EntZhuanFrag's list, more link, filter button and search bar from the fragment's content
 * view. Debounced clicks on the search bar go to the search method. unbind clears these references
 * and the listener, and a second call throws.
 */
package com.dravadex.yunduoketang.newapp.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;

public class EntZhuanFrag_ViewBinding extends BaseFragment_ViewBinding {
  private EntZhuanFrag target;

  private View view2131296996;

  public EntZhuanFrag_ViewBinding(final EntZhuanFrag target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerview'", RecyclerView.class);
    target.more_ly = Utils.findRequiredView(source, R.id.more_ly, "field 'more_ly'");
    target.shaixuan = Utils.findRequiredViewAsType(source, R.id.shaixuan, "field 'shaixuan'", LinearLayout.class);
    // One lookup serves both the field and the click handler. castView checks that the view is a
    // LinearLayout before storing it.
    view2131296996 = Utils.findRequiredView(source, R.id.home_new_nav_search, "field 'home_new_nav_search' and method 'search'");
    target.home_new_nav_search = Utils.castView(view2131296996, R.id.home_new_nav_search, "field 'home_new_nav_search'", LinearLayout.class);
    view2131296996.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
  }

  @Override
  public void unbind() {
    EntZhuanFrag target = this.target;
    // target is cleared by the first unbind, so calling unbind again is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.more_ly = null;
    target.shaixuan = null;
    target.home_new_nav_search = null;

    // Removing the listener stops the search bar from keeping the fragment reachable.
    view2131296996.setOnClickListener(null);
    view2131296996 = null;

    super.unbind();
  }
}
