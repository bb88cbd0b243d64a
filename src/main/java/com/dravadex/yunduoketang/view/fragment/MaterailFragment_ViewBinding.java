/*
 * Binds MaterailFragment's views. The constructor runs the base binding, then finds the
 * RecyclerView with id recycler and the EmptyHintView with id my_course_empty in the source view
 * and stores them on the fragment, failing if either is absent or of the wrong type. unbind clears
 * the target reference and both fields before the base unbind, and a second call throws
 * IllegalStateException.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

public class MaterailFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MaterailFragment target;

  public MaterailFragment_ViewBinding(MaterailFragment target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.my_course_empty, "field 'empty'", EmptyHintView.class);
  }

  @Override
  public void unbind() {
    MaterailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.empty = null;

    super.unbind();
  }
}
