/*
 * Binds plan names, showing the item whose "chooseFlag" is "1" in the theme colour and every other
 * item in the normal title colour.
 */
package com.dravadex.yunduoketang.newapp.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.CommonUtil;

import java.util.List;
import java.util.Map;

/**
 * 计划列表适配器，选中项高亮
 */
public class EntPlanApt extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {

    /**
     * Stored from the constructor.
     */
    Context context;

    public EntPlanApt(Context context, List<Map<String, Object>> data) {
        super(R.layout.new_layout_apt_plan, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final Map<String, Object> tmp) {
        TextView itemName = helper.getView(R.id.item_name);//名称

        if (tmp.get("name") != null) {
            itemName.setText(tmp.get("name").toString());
        }else {
            itemName.setText("");
        }

        // Selection lives in the data map, so the owner changes "chooseFlag" and refreshes to move
        // the highlight.
        if (tmp.get("chooseFlag") != null && "1".equals(tmp.get("chooseFlag").toString())){//选中
            itemName.setTextColor(CommonUtil.getColor(R.color.new_color_theme));
        }else {//未选中
            itemName.setTextColor(CommonUtil.getColor(R.color.new_color_sectiontitle));
        }
    }
}
