/*
 * Adapter that shows one picture per map row, taken from the row's file_path value. Each picture
 * is loaded with Glide, with a default image shown while it loads.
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

public class SpeCertApt extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {
    Context context;

    public SpeCertApt(Context context, List<Map<String, Object>> data) {
        // Row layout is fixed. The context is kept only for Glide.with in convert.
        super(R.layout.new_layout_apt_specert, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, Object> item) {
        ImageView pic = helper.getView(R.id.pic);
        // file_path must be a String or null, because other types throw ClassCastException.
        // Relative paths gain the image host through getImageUrl, while null or empty paths become
        // an empty URL.
        Glide.with(context).load(CommonUtil.getImageUrl((String) item.get("file_path"))).placeholder(R.mipmap.img_default).into(pic);
    }
}
