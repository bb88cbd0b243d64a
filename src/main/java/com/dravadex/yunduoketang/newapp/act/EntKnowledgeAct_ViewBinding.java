/*
 * Binds the views of the knowledge base screen to fields of an EntKnowledgeAct and wires two click
 * handlers: toolbar_left calls back() and toolbar_right2 calls search(). The constructor looks up
 * and casts each required view. unbind() works only once: it clears the target's fields and
 * detaches both listeners.
 */
package com.dravadex.yunduoketang.newapp.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dravadex.yunduoketang.R;

/**
 * 企业知识库
 */
public class EntKnowledgeAct_ViewBinding implements Unbinder {
  private EntKnowledgeAct target;

  private View view2131298474;

  private View view2131298478;

  public EntKnowledgeAct_ViewBinding(EntKnowledgeAct target) {
    // Looks views up from the window's decor view, so the activity's layout must already be
    // inflated.
    this(target, target.getWindow().getDecorView());
  }

  public EntKnowledgeAct_ViewBinding(final EntKnowledgeAct target, View source) {
    this.target = target;

    View view;
    // This one view both fills mBack and receives the back() handler, so it is found once and then
    // cast to ImageView.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", ImageView.class);
    view2131298474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right2, "field 'mSearch' and method 'search'");
    target.mSearch = Utils.castView(view, R.id.toolbar_right2, "field 'mSearch'", ImageView.class);
    // The clicked views are kept so unbind can remove their listeners later; the other three views
    // need no such reference.
    view2131298478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.slidingtablayout = Utils.findRequiredViewAsType(source, R.id.slidingtablayout, "field 'slidingtablayout'", SlidingTabLayout.class);
  }

  @Override
  public void unbind() {
    EntKnowledgeAct target = this.target;
    // A cleared target means unbind already ran, so a second call throws instead of touching views
    // that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mSearch = null;
    target.mTitle = null;
    target.mViewpager = null;
    target.slidingtablayout = null;

    // Removing the listeners breaks the link from each view back to the activity captured in the
    // anonymous handlers.
    view2131298474.setOnClickListener(null);
    view2131298474 = null;
    view2131298478.setOnClickListener(null);
    view2131298478 = null;
  }
}
