/*
 * ButterKnife binder for NewMulSearchActivity2 that fills its @BindView fields and sends
 * toolbar_left clicks to back(). The one-argument constructor searches under the window's decor
 * view, and each lookup fails if the id is missing or has the wrong type. unbind nulls the fields
 * and removes the click listener. A second call to unbind throws IllegalStateException, because
 * target is cleared on the first call.
 */
package com.dravadex.yunduoketang.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

public class NewMulSearchActivity2_ViewBinding implements Unbinder {
  private NewMulSearchActivity2 target;

  private View mBackView;

  @UiThread
  public NewMulSearchActivity2_ViewBinding(NewMulSearchActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewMulSearchActivity2_ViewBinding(final NewMulSearchActivity2 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", ImageView.class);
    // Kept so that unbind can remove the listener from the same view.
    mBackView = view;
    // ButterKnife's debouncing listener drops repeated clicks that arrive together, so back() is
    // not run twice for one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.mtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mtitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.my_favorite_empty, "field 'emptyView'", EmptyHintView.class);
    target.mRecylerPart = Utils.findRequiredView(source, R.id.recylerview_part, "field 'mRecylerPart'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMulSearchActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later call to unbind fails at the check above.
    this.target = null;

    target.mBack = null;
    target.mtitle = null;
    target.mRecyclerView = null;
    target.emptyView = null;
    target.mRecylerPart = null;

    mBackView.setOnClickListener(null);
    mBackView = null;
  }
}
