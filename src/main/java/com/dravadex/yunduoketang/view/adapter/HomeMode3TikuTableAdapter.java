/*
 * Shows a list of TikuListBean entries in the item_home_mode3_lib_tab layout, one remote icon and
 * one name per row. Row taps go back to the adapter's owner as child clicks on item_root.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.response.bean.TikuListBean;
import com.dravadex.yunduoketang.util.CommonUtil;

import java.util.ArrayList;

public class HomeMode3TikuTableAdapter extends BaseQuickAdapter<TikuListBean, BaseViewHolder> {

    Context context;

    public HomeMode3TikuTableAdapter(Context context, ArrayList<TikuListBean> data) {
        super(R.layout.item_home_mode3_lib_tab, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TikuListBean item) {
        // Registering item_root as a child click sends taps to whatever OnItemChildClickListener
        // the owner set on this adapter, not to an item click listener.
        helper.addOnClickListener(R.id.item_root);
        ImageView image = helper.getView(R.id.item_image);
        // The icon path goes through CommonUtil.getImageUrl before loading, and head_big shows
        // while loading and when the load fails.
        Glide.with(context).load(CommonUtil.getImageUrl(item.getIconUrl()))
                .error(R.mipmap.head_big).placeholder(R.mipmap.head_big)
                .into(image);

        helper.setText(R.id.item_name, item.getTikuName());
    }

}
