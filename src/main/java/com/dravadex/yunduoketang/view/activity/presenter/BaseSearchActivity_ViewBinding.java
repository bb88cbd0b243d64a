/*
 * Connects BaseSearchActivity's annotated fields and click handlers to views in its layout,
 * finding each id under a root view and casting it to the field's type. The one-argument
 * constructor uses the activity window's decor view as that root. The back and cancel views get
 * debounced listeners that call back() and cancelSearch(), and both views are kept so that unbind
 * can detach those listeners. unbind clears every bound field and both listeners, and it can run
 * only once: a second call throws IllegalStateException.
 */
package com.dravadex.yunduoketang.view.activity.presenter;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

public class BaseSearchActivity_ViewBinding implements Unbinder {
      /**
       * Held until unbind; a null value afterwards marks the binding as cleared.
       */
      private BaseSearchActivity target;

      /**
       * Kept only so that unbind can remove the click listeners attached in the constructor.
       */
      private View viewToolbarBack;
      private View viewCancel;

      public BaseSearchActivity_ViewBinding(BaseSearchActivity target) {
            this(target, target.getWindow().getDecorView());
      }

      public BaseSearchActivity_ViewBinding(final BaseSearchActivity target, View source) {
            this.target = target;

            View view;
            // findRequiredViewAsType throws when the id is missing or the view has another type,
            // and the quoted description names the field in that error message.
            target.srly = Utils.findRequiredViewAsType(source, R.id.toolbar_search_layout, "field 'srly'",
                      RelativeLayout.class);
            // This id backs both a field and a click handler, so the view is looked up once, then
            // cast into mBack and given the listener.
            view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'mBack' and method 'back'");
            target.mBack = Utils.castView(view, R.id.toolbar_back, "field 'mBack'", Button.class);
            viewToolbarBack = view;
            // The debouncing listener ignores a second click that arrives before the first one has
            // been processed, so a quick double tap calls back() only once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                  @Override
                  public void doClick(View clicked) {
                        target.back();
                  }
            });
            target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.toolbar_search_edit, "field 'mSearchEdit'",
                      EditText.class);
            target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'",
                      RecyclerView.class);
            target.emptyView = Utils
                      .findRequiredViewAsType(source, R.id.my_favorite_empty, "field 'emptyView'", EmptyHintView.class);
            target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout,
                      "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
            target.mHint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'mHint'", TextView.class);
            // mRecylerPart is declared as a plain View, so only the view's presence is checked,
            // not its class.
            target.mRecylerPart = Utils.findRequiredView(source, R.id.recylerview_part, "field 'mRecylerPart'");
            view = Utils.findRequiredView(source, R.id.cancel, "field 'mCancel' and method 'cancelSearch'");
            target.mCancel = Utils.castView(view, R.id.cancel, "field 'mCancel'", ImageView.class);
            viewCancel = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                  @Override
                  public void doClick(View clicked) {
                        target.cancelSearch();
                  }
            });
            target.mHistoryPart = Utils
                      .findRequiredViewAsType(source, R.id.layout_history, "field 'mHistoryPart'", LinearLayout.class);
            target.mRecyclerViewHistory = Utils.findRequiredViewAsType(source, R.id.recylerview_history,
                      "field 'mRecyclerViewHistory'", RecyclerView.class);
            target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
      }

      @Override
      public void unbind() {
            // The target is copied to a local so the field can be cleared first; any later call
            // then sees null and fails at once.
            BaseSearchActivity target = this.target;
            if (target == null)
                  throw new IllegalStateException("Bindings already cleared.");
            this.target = null;

            target.srly = null;
            target.mBack = null;
            target.mSearchEdit = null;
            target.mRecyclerView = null;
            target.emptyView = null;
            target.swipeToLoadLayout = null;
            target.mHint = null;
            target.mRecylerPart = null;
            target.mCancel = null;
            target.mHistoryPart = null;
            target.mRecyclerViewHistory = null;
            target.mTitle = null;

            // Removing the listeners means the views no longer reach the activity through the
            // anonymous click handlers.
            viewToolbarBack.setOnClickListener(null);
            viewToolbarBack = null;
            viewCancel.setOnClickListener(null);
            viewCancel = null;
      }
}
