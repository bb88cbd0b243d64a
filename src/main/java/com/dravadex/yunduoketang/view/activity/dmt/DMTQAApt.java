/*
 * Binds question-and-answer maps to collapsible rows: the title shows the problem text, and the
 * answer is shown or hidden according to a "zhankai" flag stored in the item map itself. Tapping
 * the row background flips that flag and updates the arrow and the answer visibility in place.
 * Because convert reads the flag back from the map on every bind, a row keeps its state after it
 * is recycled. Margins follow the news list rule: fixed sides and top, with bottom space only on
 * the row that matches the last entry.
 */
package com.dravadex.yunduoketang.view.activity.dmt;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.view.widget.DensityUtil;

import java.util.List;
import java.util.Map;

public class DMTQAApt extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {
    Context context;
    List<Map<String, Object>> data;
    /**
     * Bottom margin in dp for the last row. It is 0 unless the three-argument constructor supplies
     * it.
     */
    int bottomSpace = 0;



    public DMTQAApt(Context context, List<Map<String, Object>> data) {
        super(R.layout.new_layout_apt_dmtqa, data);
        this.context = context;
        this.data = data;
    }

    public DMTQAApt(Context context, List<Map<String, Object>> data, int bottomSpace) {
        super(R.layout.new_layout_apt_dmtqa, data);
        this.context = context;
        this.data = data;
        this.bottomSpace = bottomSpace;
    }

    @Override
    public void setNewData(List<Map<String, Object>> data) {
        super.setNewData(data);
        // Kept in sync with the base adapter so the last-row comparison uses the current list.
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, Object> item) {
        final Map<String, Object> tmpitem = item;
        final ImageView item_jiantou = helper.getView(R.id.item_jiantou);
        final TextView item_content = helper.getView(R.id.item_content);
        helper.setText(R.id.item_title, tmpitem.get("problem").toString());
        helper.setText(R.id.item_content, tmpitem.get("answer").toString());
        // Only the string "1" counts as expanded. A missing key or any other value, such as "0",
        // shows the row collapsed with the down arrow.
        if(tmpitem.get("zhankai") != null && tmpitem.get("zhankai").toString().equals("1")){
            // Both arrow states use the same gray tint, so only the drawable shape shows which
            // state the row is in.
            item_jiantou.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.drawable.arrow_up_course_selected), ColorStateList.valueOf(0xffced2d8)));
            item_content.setVisibility(View.VISIBLE);
        }else{
            item_jiantou.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.drawable.arrow_down_course_unselected), ColorStateList.valueOf(0xffced2d8)));
            item_content.setVisibility(View.GONE);
        }

        View v = helper.getView(R.id.item_layout);
        int marginB = 0;
        // Equality includes any zhankai flag written by clicks. The final list map itself is the
        // same object, so it always matches.
        if (data.get(data.size() - 1).equals(tmpitem)) {
            marginB = DensityUtil.dip2px(context, bottomSpace);
        }
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)v.getLayoutParams();
        params.setMargins(DensityUtil.dip2px(context, 15), DensityUtil.dip2px(context, 10), DensityUtil.dip2px(context, 15), marginB); //4个参数按顺序分别是左上右下
        v.setLayoutParams(params);


        // The listener captures this holder's views and this item. convert registers it again on
        // every bind, so a recycled row always toggles the item it currently shows.
        helper.getView(R.id.item_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(tmpitem.get("zhankai") != null && tmpitem.get("zhankai").toString().equals("1")){
                    // Writing the flag back into the map lets the next bind of this item, for
                    // example after scrolling away and back, restore the collapsed state.
                    tmpitem.put("zhankai", "0");
                    item_jiantou.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.drawable.arrow_down_course_unselected), ColorStateList.valueOf(0xffced2d8)));
                    item_content.setVisibility(View.GONE);
                } else{
                    tmpitem.put("zhankai", "1");
                    item_jiantou.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.drawable.arrow_up_course_selected), ColorStateList.valueOf(0xffced2d8)));
                    item_content.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
