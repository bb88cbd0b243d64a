/*
 * Grid adapter showing one certificate image per row map: convert loads cert_pic_url, resolved by
 * CommonUtil.getImageUrl, into the pic view with Glide, showing img_default while loading and on
 * failure.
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

public class HuzhaoApt extends BaseQuickAdapter<Map<String,Object>, BaseViewHolder> {
    Context context;
    /**
     * HuzhaoFrag creates it with null data and supplies the rows later through setNewData.
     */
    public HuzhaoApt(Context context, List<Map<String,Object>> datas) {
        super(R.layout.new_layout_apt_dmt_huzhao,datas);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String,Object> item) {

        ImageView pic = helper.getView(R.id.pic);
        Glide.with(context)
                .load(CommonUtil.getImageUrl((String) item.get("cert_pic_url")))
                .placeholder(R.mipmap.img_default)
                .error(R.mipmap.img_default)
                .into(pic);
    }
}
