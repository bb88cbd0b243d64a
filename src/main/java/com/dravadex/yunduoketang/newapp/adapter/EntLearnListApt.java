/*
 * Binds one row of a learning-progress table showing learner, course, department and minutes
 * studied out of total, with alternating row backgrounds. Every text field is set on every bind,
 * using an empty string when data is missing.
 */
package com.dravadex.yunduoketang.newapp.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.CommonUtil;

import java.util.List;
import java.util.Map;

/**
 * 学习列表适配器
 */
public class EntLearnListApt extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {

    /**
     * Stored from the constructor.
     */
    Context context;

    public EntLearnListApt(Context context, List<Map<String, Object>> data) {
        super(R.layout.new_layout_apt_learnlist, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final Map<String, Object> map) {

        // Both values are needed for the label. Each is truncated separately, so 12.7 and 30.0
        // display as "12/30min".
        if (map.get("user_learn_time") != null && map.get("all_learn_time") != null){
            helper.setText(R.id.item_time, (int)Double.parseDouble(map.get("user_learn_time").toString()) +
            "/" + (int)Double.parseDouble(map.get("all_learn_time").toString()) + "min");//学习时间
        }else {
            helper.setText(R.id.item_time, "");//学习时间
        }

        if (map.get("user_name") != null) {
            helper.setText(R.id.item_name, map.get("user_name").toString());//姓名
        }else {
            helper.setText(R.id.item_name, "");
        }

        if (map.get("name") != null) {
            helper.setText(R.id.item_title, map.get("name").toString());//课程名称
        }else {
            helper.setText(R.id.item_title, "");
        }

        // The second-level group name wins over the first-level one, and only one of them is
        // shown.
        if (map.get("group_two_name") != null) {
            helper.setText(R.id.item_department, map.get("group_two_name").toString());//部门
        }else if (map.get("group_one_name") != null){
            helper.setText(R.id.item_department, map.get("group_one_name").toString());//部门
        }else {
            helper.setText(R.id.item_department, "");
        }

        View itemRoot = helper.getView(R.id.item_root);
        // Positions 0, 2, 4 and so on get a white background, and the rest have theirs cleared,
        // which produces stripes.
        if (helper.getAdapterPosition()%2 == 0){
            itemRoot.setBackgroundColor(CommonUtil.getColor(R.color.new_color_white));
        }else {
            itemRoot.setBackground(null);
        }

        itemRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }
}
