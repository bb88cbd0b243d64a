/*
 * Adapter that shows a title and a content text for each map row.
 */
package com.dravadex.yunduoketang.special.apt;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;

import java.util.List;
import java.util.Map;

public class SpeDetailInfoApt extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {
    Context context;

    public SpeDetailInfoApt(Context context, List<Map<String, Object>> data) {
        super(R.layout.new_layout_apt_speinfo, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, Object> item) {
        // Both values must be Strings or null; other types throw ClassCastException.
        helper.setText(R.id.name, (String) item.get("title"));
        helper.setText(R.id.content, (String) item.get("content"));
    }
}
