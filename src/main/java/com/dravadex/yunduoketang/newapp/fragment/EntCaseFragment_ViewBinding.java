/*
 * Connects an EntCaseFragment to its layout through ButterKnife. The constructor looks up six
 * views by resource id and stores them in the fragment's fields. It also attaches debounced click
 * handlers that forward to the fragment's search and shaixuan methods. The two clicked views are
 * kept in private fields so that unbind can detach their listeners later. unbind may run only
 * once; it clears every field before passing control to the base binding.
 */
package com.dravadex.yunduoketang.newapp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

public class EntCaseFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set to null by unbind, and a second unbind call is detected by finding it null.
   */
  private EntCaseFragment target;

  /**
   * Kept only so that unbind can remove the click listener it set on this view; the next field
   * does the same for the shaixuan view.
   */
  private View view2131296996;

  private View view2131298245;

  public EntCaseFragment_ViewBinding(final EntCaseFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view is not of the
    // given class. The quoted text names the field in that error.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerview'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.my_favorite_empty, "field 'emptyView'", EmptyHintView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
    target.shaixuanicon = Utils.findRequiredViewAsType(source, R.id.shaixuanicon, "field 'shaixuanicon'", ImageView.class);
    target.shaixuanname = Utils.findRequiredViewAsType(source, R.id.shaixuanname, "field 'shaixuanname'", TextView.class);
    target.more_ly = Utils.findRequiredView(source, R.id.more_ly, "field 'more_ly'");
    View view;
    view = Utils.findRequiredView(source, R.id.home_new_nav_search, "method 'search'");
    view2131296996 = view;
    // A DebouncingOnClickListener drops further clicks until the main thread re-enables clicks, so
    // a double tap calls search once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    view = Utils.findRequiredView(source, R.id.shaixuan, "method 'shaixuan'");
    view2131298245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shaixuan();
      }
    });
  }

  @Override
  public void unbind() {
    EntCaseFragment target = this.target;
    // A repeated unbind fails here rather than writing to fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.emptyView = null;
    target.swipeToLoadLayout = null;
    target.shaixuanicon = null;
    target.shaixuanname = null;
    target.more_ly = null;

    // Removing the listeners stops these views from keeping the anonymous handlers alive, and
    // those handlers hold the fragment.
    view2131296996.setOnClickListener(null);
    view2131296996 = null;
    view2131298245.setOnClickListener(null);
    view2131298245 = null;

    // The base binding is cleared last, after this class has released everything it bound itself.
    super.unbind();
  }
}
