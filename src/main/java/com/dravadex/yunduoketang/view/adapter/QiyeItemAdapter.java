/*
 * Shows one company card with a short name, full name and icon, and reports taps on the card root
 * as child clicks for the host to handle. When built in search mode, it also widens the icon's
 * margins.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.bean.QiyeListBean;
import com.dravadex.yunduoketang.view.widget.DensityUtil;

import java.util.List;

public class QiyeItemAdapter extends BaseQuickAdapter<QiyeListBean, BaseViewHolder> {

    Context context;

    /**
     * Set only by the three-argument constructor; it defaults to false otherwise.
     */
    boolean issearch;

    public QiyeItemAdapter(Context context, List<QiyeListBean> data) {
        super(R.layout.item_qiye_list_item, data);
        this.context = context;
    }

    public QiyeItemAdapter(Context context, List<QiyeListBean> data, boolean issearch) {
        super(R.layout.item_qiye_list_item, data);
        this.context = context;
        this.issearch = issearch;
    }

    @Override
    protected void convert(BaseViewHolder helper, QiyeListBean bean) {
        // Registers the root as a child-click view, so taps reach an OnItemChildClickListener such
        // as the one QiyeSubTagAdapter installs.
        helper.addOnClickListener(R.id.item_root);
        TextView item_name = (TextView) helper.getView(R.id.item_name);
        item_name.setText(bean.getShort_group_name());
        //描述
        TextView item_des = helper.getView(R.id.item_des);
        item_des.setText(bean.getGroup_name());

        //图片
        ImageView courseImage = helper.getView(R.id.item_image);
        Glide.with(context).load(bean.getIcon())
                .placeholder(R.mipmap.img_default)
                .error(R.mipmap.img_default).into(courseImage);

        // In search mode the icon gets 36dp side margins and a 15dp top margin, converted to
        // pixels for the device; the cast assumes the icon sits in a LinearLayout.
        if (issearch) {
            LinearLayout.LayoutParams para;
            para = (LinearLayout.LayoutParams) courseImage.getLayoutParams();
            para.setMargins(DensityUtil.dip2px(context, 36), DensityUtil.dip2px(context, 15), DensityUtil.dip2px(context, 36), 0);
            courseImage.setLayoutParams(para);
        }

    }


}
