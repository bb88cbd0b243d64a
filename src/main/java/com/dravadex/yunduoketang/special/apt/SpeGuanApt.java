/*
 * Adapter that shows a short name and a logo for each map row, loading the logo with Glide and a
 * default placeholder.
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

public class SpeGuanApt extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {
    Context context;

    public SpeGuanApt(Context context, List<Map<String, Object>> data) {
        super(R.layout.new_layout_apt_speguan, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, Object> item) {
        // short_name must be a String or null, as the cast throws for other types.
        helper.setText(R.id.name, (String) item.get("short_name"));
        ImageView pic = helper.getView(R.id.pic);
        // Relative logo paths gain the image host through getImageUrl. Full http or https URLs are
        // used as they are.
        Glide.with(context).load(CommonUtil.getImageUrl((String) item.get("logo"))).placeholder(R.mipmap.img_default).into(pic);
    }
}
