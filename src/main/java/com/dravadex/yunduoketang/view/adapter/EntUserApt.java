/*
 * Lists users grouped by role. Each row shows the map's "role_name" text and a nested four-column
 * grid that EntUserApt2 fills from the map's "child" list. The data field mirrors the list last
 * given to the constructor or to setNewData.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;

import java.util.List;
import java.util.Map;

public class EntUserApt extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {

    Context context;
    List<Map<String, Object>> data;

    public EntUserApt(Context context, @Nullable List<Map<String, Object>> data) {
        super(R.layout.new_layout_apt_entuser, data);
        this.context = context;
        this.data = data;
    }

    @Override
    public void setNewData(@Nullable List<Map<String, Object>> data) {
        super.setNewData(data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, Object> item) {
        // The label is cleared when the value is null, so a recycled row does not keep the
        // previous role.
        if (item.get("role_name") != null) {
            helper.setText(R.id.role, item.get("role_name").toString());
        } else {
            helper.setText(R.id.role, "");
        }

        // Each bind creates a fresh layout manager and inner adapter, replacing whatever the
        // recycled row held.
        RecyclerView child = helper.getView(R.id.child);
        child.setOverScrollMode(View.OVER_SCROLL_NEVER);
        child.setLayoutManager(new GridLayoutManager(context, 4));
        EntUserApt2 entUserApt2 = new EntUserApt2(context, null);
        child.setAdapter(entUserApt2);
        if (item.get("child") != null) {
            // The cast throws if "child" is not a List; its elements are not checked until the
            // inner adapter reads them.
            entUserApt2.setNewData((List<Map<String, Object>>) item.get("child"));
        } else {
            // Null leaves the inner grid empty.
            entUserApt2.setNewData(null);
        }
    }
}
