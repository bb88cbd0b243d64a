/*
 * Assigns the fragment's list and empty-hint views by id after the base binding runs, and nulls
 * them on unbind before delegating to the base unbind.
 */
package com.dravadex.yunduoketang.view.activity.dmt;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

public class DMTDetailFrag4_ViewBinding extends BaseFragment_ViewBinding {
    private DMTDetailFrag4 target;

    public DMTDetailFrag4_ViewBinding(DMTDetailFrag4 target, View source) {
        super(target, source);

        this.target = target;

        target.baserc = Utils.findRequiredViewAsType(source, R.id.rv_table, "field 'baserc'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.my_favorite_empty, "field 'emptyView'", EmptyHintView.class);
    }

    @Override
    public void unbind() {
        DMTDetailFrag4 target = this.target;
        // unbind may run only once; a second call throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.baserc = null;
        target.emptyView = null;

        super.unbind();
    }
}
