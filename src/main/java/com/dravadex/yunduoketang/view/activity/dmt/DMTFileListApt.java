/*
 * Renders each file map as one row of the new_layout_apt_dmtfile layout showing its file_name;
 * setNewData only forwards to BaseQuickAdapter, and the context is kept for callers.
 */
package com.dravadex.yunduoketang.view.activity.dmt;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;

import java.util.List;
import java.util.Map;

public class DMTFileListApt extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {
    Context context;

    public DMTFileListApt(Context context, List<Map<String, Object>> data) {
        super(R.layout.new_layout_apt_dmtfile, data);
        this.context = context;
    }

    @Override
    public void setNewData(List<Map<String, Object>> data) {
        super.setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, Object> item) {
        helper.setText(R.id.item_name, (String) item.get("file_name"));
    }
}
