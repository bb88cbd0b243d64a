/*
 * Binds VideoAct's back button, title and video views, and sends back-button clicks to back. The
 * one-argument constructor searches the activity window's decor view, so it works only after
 * setContentView. unbind clears the three fields and the click listener, and throws if called
 * twice.
 */
package com.dravadex.yunduoketang.view.activity.dmt;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class VideoAct_ViewBinding implements Unbinder {
  private VideoAct target;

  private View backView;

  public VideoAct_ViewBinding(VideoAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoAct_ViewBinding(final VideoAct target, View source) {
    this.target = target;

    View view;
    // The back button is both the mBack field and a click source, so a single lookup feeds both
    // the cast and the listener.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", Button.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.video = Utils.findRequiredViewAsType(source, R.id.video, "field 'video'", VideoView.class);
  }

  @Override
  public void unbind() {
    VideoAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later unbind call fail at the check above.
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.video = null;

    // Removing the listener drops the listener's reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
