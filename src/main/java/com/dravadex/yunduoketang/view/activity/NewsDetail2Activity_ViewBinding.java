/*
 * Connects NewsDetail2Activity's view fields and click handlers to the views of its layout under
 * ButterKnife's Unbinder contract. The constructor looks up each id under a source view and stores
 * it, cast to its declared type, in the activity's field. For four of those views it also keeps
 * the View here and attaches a debounced click listener that calls the matching activity method.
 * unbind() reverses this exactly once: it nulls the activity's fields, detaches the four listeners
 * and drops its own references, and a second call throws.
 */
package com.dravadex.yunduoketang.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.widget.qbsdk.X5WebView;

public class NewsDetail2Activity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind() sets it to null, which is how a repeated unbind is
   * detected.
   */
  private NewsDetail2Activity target;

  /**
   * Kept only so unbind() can remove the click listener again; the three View fields below follow
   * the same pattern.
   */
  private View mBackView;

  private View mShareView;

  private View mMenuView;

  private View mNewsxiazaiView;

  /**
   * Uses the window's decor view as the lookup root, so each id may sit anywhere in the activity's
   * view tree.
   */
  public NewsDetail2Activity_ViewBinding(NewsDetail2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewsDetail2Activity_ViewBinding(final NewsDetail2Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source; the description string names the
    // field and method in that exception's message.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", Button.class);
    mBackView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid double
    // tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mshare' and method 'share'");
    target.mshare = Utils.castView(view, R.id.toolbar_right, "field 'mshare'", ImageView.class);
    mShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right2, "field 'mMenu' and method 'shoucang'");
    target.mMenu = Utils.castView(view, R.id.toolbar_right2, "field 'mMenu'", ImageView.class);
    mMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shoucang();
      }
    });
    // Views without a click handler are looked up and cast in one step and are not kept here,
    // because unbind() only needs the clicked views to detach listeners.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", X5WebView.class);
    target.newstitle = Utils.findRequiredViewAsType(source, R.id.newstitle, "field 'newstitle'", TextView.class);
    target.newsdate = Utils.findRequiredViewAsType(source, R.id.newsdate, "field 'newsdate'", TextView.class);
    target.newscount = Utils.findRequiredViewAsType(source, R.id.newscount, "field 'newscount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.newsxiazai, "field 'newsxiazai' and method 'newsxiazai'");
    target.newsxiazai = Utils.castView(view, R.id.newsxiazai, "field 'newsxiazai'", Button.class);
    mNewsxiazaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newsxiazai();
      }
    });
    target.newsjigou = Utils.findRequiredViewAsType(source, R.id.newsjigou, "field 'newsjigou'", TextView.class);
    target.newslingyu = Utils.findRequiredViewAsType(source, R.id.newslingyu, "field 'newslingyu'", TextView.class);
    target.newshangye = Utils.findRequiredViewAsType(source, R.id.newshangye, "field 'newshangye'", TextView.class);
    target.newsshijian = Utils.findRequiredViewAsType(source, R.id.newsshijian, "field 'newsshijian'", TextView.class);
    target.newsyeshu = Utils.findRequiredViewAsType(source, R.id.newsyeshu, "field 'newsyeshu'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsDetail2Activity target = this.target;
    // Makes unbind() single-use: the first call clears target, so any later call fails with
    // IllegalStateException instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mshare = null;
    target.mMenu = null;
    target.title = null;
    target.webView = null;
    target.newstitle = null;
    target.newsdate = null;
    target.newscount = null;
    target.newsxiazai = null;
    target.newsjigou = null;
    target.newslingyu = null;
    target.newshangye = null;
    target.newsshijian = null;
    target.newsyeshu = null;

    // Each anonymous listener captures target, so the listeners are removed explicitly; clearing
    // the activity's fields alone would leave the activity reachable from the views.
    mBackView.setOnClickListener(null);
    mBackView = null;
    mShareView.setOnClickListener(null);
    mShareView = null;
    mMenuView.setOnClickListener(null);
    mMenuView = null;
    mNewsxiazaiView.setOnClickListener(null);
    mNewsxiazaiView = null;
  }
}
