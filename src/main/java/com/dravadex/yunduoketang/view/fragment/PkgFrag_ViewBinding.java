/*
 * Connects PkgFrag's three view fields to the views with the matching ids in the given root view,
 * using ButterKnife's Utils, which fail with the field name if a view is missing or has the wrong
 * type. unbind clears those fields and then lets the base binding clear its own.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

public class PkgFrag_ViewBinding extends BaseFragment_ViewBinding {
    private PkgFrag target;

    public PkgFrag_ViewBinding(PkgFrag target, View source) {
        super(target, source);

        this.target = target;

        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerview'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.my_favorite_empty, "field 'emptyView'", EmptyHintView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        PkgFrag target = this.target;
        // A second unbind throws instead of doing nothing, since target is cleared on the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
        target.emptyView = null;
        target.swipeToLoadLayout = null;

        super.unbind();
    }
}
