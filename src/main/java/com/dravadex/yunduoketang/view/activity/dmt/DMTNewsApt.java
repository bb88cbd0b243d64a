/*
 * Binds each news map to a card row in a RecyclerView list: title, publish time, click count and a
 * picture loaded by Glide. It then sets fixed side and top margins on the row, and adds a bottom
 * margin only on the row that matches the last list entry. Tapping a row opens NewsDetailActivity
 * for that row's id. The adapter keeps its own reference to the list, and setNewData refreshes it,
 * so the last-row check reads the current data.
 */
package com.dravadex.yunduoketang.view.activity.dmt;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.activity.NewsDetailActivity;
import com.dravadex.yunduoketang.view.widget.DensityUtil;

import java.util.List;
import java.util.Map;

public class DMTNewsApt extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {
    Context context;
    List<Map<String, Object>> data;
    /**
     * Extra bottom margin in dp for the last row. It stays 0 with the two-argument constructor, so
     * the last row then gets no extra space.
     */
    int bottomSpace = 0;

    public DMTNewsApt(Context context, List<Map<String, Object>> data) {
        super(R.layout.new_layout_apt_dmtnews, data);
        this.context = context;
        this.data = data;
    }

    public DMTNewsApt(Context context, List<Map<String, Object>> data, int bottomSpace) {
        super(R.layout.new_layout_apt_dmtnews, data);
        this.context = context;
        this.data = data;
        this.bottomSpace = bottomSpace;
    }

    @Override
    public void setNewData(List<Map<String, Object>> data) {
        super.setNewData(data);
        // Kept in step with the base adapter so that convert compares items against the newly set
        // list and not the previous one.
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, Object> item) {
        Map<String, Object> tmpitem = item;
        helper.setText(R.id.item_name, tmpitem.get("news_title").toString());
        helper.setText(R.id.item_time, tmpitem.get("publish_time").toString());
        // Parsing as double accepts numeric text such as "12.0", which the int cast turns into 12,
        // so the label reads "12浏览". A missing key throws here.
        helper.setText(R.id.item_num, (int) Double.parseDouble(tmpitem.get("click_count").toString()) + "浏览");
        ImageView imageView = helper.getView(R.id.item_pic);
        Glide.with(context).load(CommonUtil.getImageUrl((String) tmpitem.get("news_pic"))).placeholder(R.mipmap.img_default).error(R.mipmap.img_default).into(imageView);

        View v = helper.getView(R.id.item_layout);
        int marginB = 0;
        // Map equality compares entries, so the row whose map equals the list's final map gets the
        // extra margin. For example, bottomSpace 15 becomes dip2px(15) pixels.
        if (data.get(data.size() - 1).equals(tmpitem)) {
            marginB = DensityUtil.dip2px(context, bottomSpace);
        }
        // The cast needs item_layout's layout params to be LinearLayout.LayoutParams, otherwise a
        // ClassCastException is thrown.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)v.getLayoutParams();
        params.setMargins(DensityUtil.dip2px(context, 15), DensityUtil.dip2px(context, 10), DensityUtil.dip2px(context, 15), marginB); //4个参数按顺序分别是左上右下
        v.setLayoutParams(params);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, NewsDetailActivity.class);

                // The id goes through the same double-then-int conversion, so "7.0" is sent as the
                // int extra newsId 7.
                intent.putExtra("newsId", (int) Double.parseDouble(tmpitem.get("id").toString()));
                intent.putExtra("title", "行业动态");
                context.startActivity(intent);
            }
        });
    }
}
