/*
 * Binds the course-type filter fragment's views into its fields and wires five clickable views
 * (three "more" icons, reset and confirm) to one shared listener that forwards every click to
 * target.onViewClicked. The constructor needs a source view that already holds all the listed ids,
 * because each required lookup throws when an id is missing or has the wrong type. unbind undoes
 * the work: it clears the target's fields, detaches the listeners, drops the held views and then
 * hands over to the base unbind. A second unbind call throws.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;
import com.dravadex.yunduoketang.view.widget.courseTag.CourseTagFlowLayout;

public class BaseCourseTypeFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Non-null while bindings are live; unbind sets it to null first, so this doubles as the
   * already-unbound flag.
   */
  private BaseCourseTypeFragment target;

  /**
   * Clickable views are kept here only so unbind can remove their listeners later.
   */
  private View viewTypeMoreA;

  private View viewTypeMoreB;

  private View viewTypeMoreC;

  private View viewReset;

  private View viewConfirm;

  public BaseCourseTypeFragment_ViewBinding(final BaseCourseTypeFragment target, View source) {
    // The base binding runs first and fills the fields declared by the base fragment before this
    // class binds its own.
    super(target, source);

    this.target = target;

    View view;
    // A single debouncing instance serves all five clickable views, so onViewClicked must tell
    // them apart by the View it receives, for example by its id.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    target.titleA = Utils.findRequiredViewAsType(source, R.id.titleA, "field 'titleA'", TextView.class);
    target.flowlayoutA = Utils.findRequiredViewAsType(source, R.id.flowlayoutA, "field 'flowlayoutA'", CourseTagFlowLayout.class);
    // The view is looked up once and then cast in a separate step, because the same untyped
    // reference is needed both for the typed field and for attaching the listener; the description
    // text appears in the error thrown if the id is absent.
    view = Utils.findRequiredView(source, R.id.type_moreA, "field 'typeMoreA' and method 'onViewClicked'");
    target.typeMoreA = Utils.castView(view, R.id.type_moreA, "field 'typeMoreA'", ImageView.class);
    viewTypeMoreA = view;
    view.setOnClickListener(click);
    target.titleB = Utils.findRequiredViewAsType(source, R.id.titleB, "field 'titleB'", TextView.class);
    target.flowlayoutB = Utils.findRequiredViewAsType(source, R.id.flowlayoutB, "field 'flowlayoutB'", CourseTagFlowLayout.class);
    // The two sections partB and partC are bound as whole containers, unlike section A, which is
    // bound only through its title, tag layout and icon.
    target.partB = Utils.findRequiredViewAsType(source, R.id.partB, "field 'partB'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.type_moreB, "field 'typeMoreB' and method 'onViewClicked'");
    target.typeMoreB = Utils.castView(view, R.id.type_moreB, "field 'typeMoreB'", ImageView.class);
    viewTypeMoreB = view;
    view.setOnClickListener(click);
    target.titleC = Utils.findRequiredViewAsType(source, R.id.titleC, "field 'titleC'", TextView.class);
    target.flowlayoutC = Utils.findRequiredViewAsType(source, R.id.flowlayoutC, "field 'flowlayoutC'", CourseTagFlowLayout.class);
    target.partC = Utils.findRequiredViewAsType(source, R.id.partC, "field 'partC'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.type_moreC, "field 'typeMoreC' and method 'onViewClicked'");
    target.typeMoreC = Utils.castView(view, R.id.type_moreC, "field 'typeMoreC'", ImageView.class);
    viewTypeMoreC = view;
    view.setOnClickListener(click);
    target.recyclerType = Utils.findRequiredViewAsType(source, R.id.recycler_type, "field 'recyclerType'", RecyclerView.class);
    target.recyclerSort = Utils.findRequiredViewAsType(source, R.id.recycler_sort, "field 'recyclerSort'", RecyclerView.class);
    target.titleD = Utils.findRequiredViewAsType(source, R.id.titleD, "field 'titleD'", TextView.class);
    target.recycler_jiang = Utils.findRequiredViewAsType(source, R.id.recycler_jiang, "field 'recycler_jiang'", RecyclerView.class);
    target.titleE = Utils.findRequiredViewAsType(source, R.id.titleE, "field 'titleE'", TextView.class);
    target.titlejiang = Utils.findRequiredViewAsType(source, R.id.titlejiang, "field 'titlejiang'", TextView.class);
    // Reset and confirm get a listener but no field on the target, so the fragment cannot reach
    // them through a field.
    view = Utils.findRequiredView(source, R.id.reset, "method 'onViewClicked'");
    viewReset = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
    viewConfirm = view;
    view.setOnClickListener(click);
  }

  @Override
  public void unbind() {
    BaseCourseTypeFragment target = this.target;
    // Guards against a double unbind: the second call finds target already null and throws instead
    // of touching views that are gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleA = null;
    target.flowlayoutA = null;
    target.typeMoreA = null;
    target.titleB = null;
    target.flowlayoutB = null;
    target.partB = null;
    target.typeMoreB = null;
    target.titleC = null;
    target.flowlayoutC = null;
    target.partC = null;
    target.typeMoreC = null;
    target.recyclerType = null;
    target.recyclerSort = null;
    target.titleD = null;
    target.recycler_jiang = null;
    target.titleE = null;
    target.titlejiang = null;

    // The shared listener captures target, so each listener must be detached before the view
    // reference is dropped, or the views would keep the fragment reachable.
    viewTypeMoreA.setOnClickListener(null);
    viewTypeMoreA = null;
    viewTypeMoreB.setOnClickListener(null);
    viewTypeMoreB = null;
    viewTypeMoreC.setOnClickListener(null);
    viewTypeMoreC = null;
    viewReset.setOnClickListener(null);
    viewReset = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;

    // The base unbind comes last, so the base fields are cleared only after this class has
    // finished with its own.
    super.unbind();
  }
}
