/*
 * Binds tag names into tab items, drawing the entry whose tag id is -1 in the theme color and
 * every other entry in a fixed dark grey.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.response.bean.TagListBean;
import com.dravadex.yunduoketang.util.CommonUtil;

import java.util.List;

public class HomeMode1PkgNameAdapter extends BaseQuickAdapter<TagListBean, BaseViewHolder> {

    Context context;

    public HomeMode1PkgNameAdapter(Context context, List<TagListBean> data) {
        super(R.layout.item_home_mode1_pkgname_tab, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TagListBean item) {
        TextView item_tv = helper.getView(R.id.item_name);
        item_tv.setText(item.getTag_name());
        // Both branches set a color, so a recycled view never keeps the highlight from a previous
        // item; 0xFF2A2A2A is an opaque grey given as ARGB.
        if (item.getTag_id()==-1){
            item_tv.setTextColor(CommonUtil.getColor(R.color.new_color_theme));
        }else{
            item_tv.setTextColor(0xFF2A2A2A);
        }
    }
}
