/*
 * Assigns the fragment's five view fields from the inflated layout by id after the base binding's
 * constructor runs, and nulls them again on unbind before delegating to the base unbind.
 */
package com.dravadex.yunduoketang.view.activity.dmt;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;
import com.dravadex.yunduoketang.view.widget.qbsdk.X5WebView;

public class DMTDetailFrag3_ViewBinding extends BaseFragment_ViewBinding {
    private DMTDetailFrag3 target;

    public DMTDetailFrag3_ViewBinding(DMTDetailFrag3 target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup requires a view with that id and type and throws an exception naming the
        // field if either does not match.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", X5WebView.class);
        target.baserc = Utils.findRequiredViewAsType(source, R.id.rv_table, "field 'baserc'", RecyclerView.class);
        target.tip_bg = Utils.findRequiredViewAsType(source, R.id.tip_bg, "field 'tip_bg'", LinearLayout.class);
        target.root_bg = Utils.findRequiredViewAsType(source, R.id.root_bg, "field 'root_bg'", LinearLayout.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.my_favorite_empty, "field 'emptyView'", EmptyHintView.class);
    }

    @Override
    public void unbind() {
        DMTDetailFrag3 target = this.target;
        // unbind may run only once; a second call throws because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.baserc = null;
        target.tip_bg = null;
        target.root_bg = null;
        target.emptyView = null;

        super.unbind();
    }
}
