/*
 * Adapter that renders each map item into the new_layout_apt_dmt_xunzhang row. It sets the name
 * text and uses Glide to load the achievement_pic image into the pic view.
 */
package com.dravadex.yunduoketang.view.activity.dmt;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.CommonUtil;

import java.util.List;
import java.util.Map;

public class XunzhangApt extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {
    Context context;

    public XunzhangApt(Context c, List<Map<String, Object>> data) {
        super(R.layout.new_layout_apt_dmt_xunzhang, data);
        context = c;
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, Object> item) {
        // Values are cast to String, so a non-string value under name or achievement_pic throws
        // ClassCastException; a missing key yields null.
        helper.setText(R.id.name, (String) item.get("name"));
        ImageView iv = helper.getView(R.id.pic);
        // The image path goes through CommonUtil.getImageUrl first; img_default shows while the
        // image loads and if the load fails.
        Glide.with(context).load(CommonUtil.getImageUrl((String) item.get("achievement_pic")))
                .placeholder(R.mipmap.img_default)
                .error(R.mipmap.img_default).into(iv);
    }


}
