/*
 * Fills one row of the new_layout_apt_spesearch layout from a map record. It sets name, city,
 * slogan and two tag texts from string keys, and loads the logo with Glide through the URL that
 * CommonUtil.getImageUrl builds. The Context is kept only for Glide. Unlike the list adapter, it
 * sets no position-dependent margins.
 */
package com.dravadex.yunduoketang.special.apt;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.CommonUtil;

import java.util.List;
import java.util.Map;

public class SpeSearchEntApt extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {
    Context context;

    public SpeSearchEntApt(Context context, List<Map<String, Object>> data) {
        super(R.layout.new_layout_apt_spesearch, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, Object> item) {
        // Values are cast to String, so a non-string value under any of these keys throws
        // ClassCastException while binding.
        helper.setText(R.id.name, (String) item.get("short_name"));
        helper.setText(R.id.loc, (String) item.get("city"));
        helper.setText(R.id.slogan, (String) item.get("slogan"));
        helper.setText(R.id.lingtag, (String) item.get("lingTag"));
        helper.setText(R.id.futag, (String) item.get("fuTag"));
        ImageView pic = helper.getView(R.id.pic);
        String logoUrl = (String)item.get("logo");
        Glide.with(context).load(CommonUtil.getImageUrl(logoUrl)).into(pic);
    }
}
