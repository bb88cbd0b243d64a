/*
 * Lists department tags by name. A tag whose selectFlag is 1 gets a white background, and any
 * other value gets the plain view background, so the chosen tag stands out.
 */
package com.dravadex.yunduoketang.newapp.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.response.bean.TagListBean;
import com.dravadex.yunduoketang.util.CommonUtil;

import java.util.List;

public class EntDepartApt extends BaseQuickAdapter<TagListBean, BaseViewHolder> {

    Context context;

    public EntDepartApt(Context context, List<TagListBean> data) {
        super(R.layout.new_layout_apt_entdepart, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, TagListBean item) {
        TextView textView = helper.getView(R.id.item_name);
        textView.setText(item.getTag_name());
        int selectFlag = item.getSelectFlag();
        if(selectFlag == 1){//选中
            // Both colors are set explicitly because recycled rows would otherwise keep the
            // previous tag's background.
            textView.setBackgroundColor(CommonUtil.getColor(R.color.new_color_white));
        }else{
            textView.setBackgroundColor(CommonUtil.getColor(R.color.new_color_viewbg));
        }
    }
}
