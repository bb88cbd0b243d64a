/*
 * Connects the detail activity's fields to views in its layout and routes clicks on four views to
 * its back, play, xiazai and top methods. The constructor looks up each view by id, casting where
 * the field needs a specific widget type, and keeps the four clickable views in its own fields.
 * unbind reverses this: it clears every field it set on the activity and detaches the four click
 * listeners.
 */
package com.dravadex.yunduoketang.view.activity.dmt;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.widget.qbsdk.X5WebView;

public class DmtMingtiDetailAct_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here marks the binding as already released.
   */
  private DmtMingtiDetailAct target;

  /**
   * This and the next three fields hold the clickable views only so unbind can remove their
   * listeners; the top view has no activity field and is bound for its click alone.
   */
  private View mBackView;

  private View mPlayBgView;

  private View mXiazaiBgView;

  private View mTopView;

  /**
   * Uses the window's decor view as the root, so every id is searched in the whole activity
   * window; the activity's layout must already be set or the lookups fail.
   */
  public DmtMingtiDetailAct_ViewBinding(DmtMingtiDetailAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public DmtMingtiDetailAct_ViewBinding(final DmtMingtiDetailAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent; the quoted text names the field and method for
    // that error message.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", Button.class);
    mBackView = view;
    // The debouncing listener ignores clicks that follow one another too quickly, so a fast double
    // tap calls back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.des = Utils.findRequiredViewAsType(source, R.id.des, "field 'des'", TextView.class);
    target.tip_bg = Utils.findRequiredViewAsType(source, R.id.tip_bg, "field 'tip_bg'", LinearLayout.class);
    target.tip_bg2 = Utils.findRequiredViewAsType(source, R.id.tip_bg2, "field 'tip_bg2'", LinearLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", X5WebView.class);
    target.tip_scro = Utils.findRequiredViewAsType(source, R.id.tip_scro, "field 'tip_scro'", HorizontalScrollView.class);
    target.tip_scro2 = Utils.findRequiredViewAsType(source, R.id.tip_scro2, "field 'tip_scro2'", HorizontalScrollView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    // shipin_bg, play_bg, line and xiazai_bg are bound as plain View, so no cast is done for them.
    target.shipin_bg = Utils.findRequiredView(source, R.id.shipin_bg, "field 'shipin_bg'");
    view = Utils.findRequiredView(source, R.id.play_bg, "field 'play_bg' and method 'play'");
    target.play_bg = view;
    mPlayBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.play();
      }
    });
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    view = Utils.findRequiredView(source, R.id.xiazai_bg, "field 'xiazai_bg' and method 'xiazai'");
    target.xiazai_bg = view;
    mXiazaiBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xiazai();
      }
    });
    view = Utils.findRequiredView(source, R.id.top, "method 'top'");
    mTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.top();
      }
    });
  }

  @Override
  public void unbind() {
    DmtMingtiDetailAct target = this.target;
    // Because target is cleared right after this check, a second unbind call throws here instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.cover = null;
    target.name = null;
    target.des = null;
    target.tip_bg = null;
    target.tip_bg2 = null;
    target.webView = null;
    target.tip_scro = null;
    target.tip_scro2 = null;
    target.scroll = null;
    target.shipin_bg = null;
    target.play_bg = null;
    target.line = null;
    target.xiazai_bg = null;

    // Listeners are removed so the views stop holding the anonymous listeners, each of which
    // captures the activity.
    mBackView.setOnClickListener(null);
    mBackView = null;
    mPlayBgView.setOnClickListener(null);
    mPlayBgView = null;
    mXiazaiBgView.setOnClickListener(null);
    mXiazaiBgView = null;
    mTopView.setOnClickListener(null);
    mTopView = null;
  }
}
