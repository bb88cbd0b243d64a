/*
 * Binds tool entries of a hot-ranking list into rows built from the hotrank_cell_tool_item layout.
 * Each row shows the tool's name, description and icon. A comma-separated tag string turns on up
 * to five fixed label views, each tied to one keyword. The row also shows the same rank marker as
 * the other ranking adapters: medals for ranks 1 to 3 and "TOP n" after that.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.bean.ToolBean;

import java.util.ArrayList;

public class HotRankCellToolAdapter extends BaseQuickAdapter<ToolBean, BaseViewHolder> {
    /**
     * Context used for Glide loads; it is set in the constructor.
     */
    Context context;

    public HotRankCellToolAdapter(Context context, ArrayList<ToolBean> data) {
        super(R.layout.hotrank_cell_tool_item, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, ToolBean item) {
        helper.addOnClickListener(R.id.item_course_root);
        ImageView icon = helper.getView(R.id.icon);
        TextView name = helper.getView(R.id.name);
        TextView des = helper.getView(R.id.des);
        LinearLayout bqly = helper.getView(R.id.bqly);
        name.setText(item.getTool_name());
        des.setText(item.getTool_des());
        // A tool-specific default icon is used both as the placeholder and as the error image.
        Glide.with(context).load(item.getTool_icon())
                .placeholder(R.mipmap.tooldefault).error(R.mipmap.tooldefault)
                .into(icon);

        // With a non-empty tag string, the label row is shown and filled. Otherwise it becomes
        // INVISIBLE, which keeps its space in the layout.
        if (item.getTags() != null && item.getTags().length() > 0) {
            bqly.setVisibility(View.VISIBLE);
            // The string is split on commas with no trimming. In "网页, APP", the second part is "
            // APP" with a leading space, which matches nothing.
            String[] tagArr = item.getTags().split(",");
            TextView bq1 = helper.getView(R.id.bq1);
            TextView bq2 = helper.getView(R.id.bq2);
            TextView bq3 = helper.getView(R.id.bq3);
            TextView bq4 = helper.getView(R.id.bq4);
            TextView bq5 = helper.getView(R.id.bq5);
            // All five labels are hidden first, and each one is shown only when its keyword is
            // present.
            bq1.setVisibility(View.GONE);
            bq2.setVisibility(View.GONE);
            bq3.setVisibility(View.GONE);
            bq4.setVisibility(View.GONE);
            bq5.setVisibility(View.GONE);
            // Each label is tied to a fixed keyword, so tag order does not matter. Repeated
            // keywords simply show the same label again.
            for (String s : tagArr) {
                if ("网页".equals(s)) {
                    bq1.setVisibility(View.VISIBLE);
                }
                // Only this check ignores case, so "app" and "App" both turn on the second label.
                if ("APP".equals(s.toUpperCase())) {
                    bq2.setVisibility(View.VISIBLE);
                }
                if ("国外".equals(s)) {
                    bq3.setVisibility(View.VISIBLE);
                }
                if ("插件".equals(s)) {
                    bq4.setVisibility(View.VISIBLE);
                }
                if ("国内".equals(s)) {
                    bq5.setVisibility(View.VISIBLE);
                }
            }

        } else {
            bqly.setVisibility(View.INVISIBLE);
        }

        //综合排名的名次图标展示
        ImageView img_top_mingci = (ImageView) helper.getView(R.id.img_top_mingci);
        TextView text_top_mingci = (TextView) helper.getView(R.id.text_top_mingci);

        // 获取位置 条目从1开始计数
        int adapterPosition = helper.getAdapterPosition() + 1;
        if (adapterPosition > 3) {
            img_top_mingci.setVisibility(View.GONE);
            text_top_mingci.setVisibility(View.VISIBLE);
            text_top_mingci.setText("TOP " + adapterPosition);
        } else {
            img_top_mingci.setVisibility(View.VISIBLE);
            text_top_mingci.setVisibility(View.GONE);
            if (adapterPosition == 1) {
                img_top_mingci.setImageResource(R.mipmap.hotrankmingci1);
            }
            if (adapterPosition == 2) {
                img_top_mingci.setImageResource(R.mipmap.hotrankmingci2);
            }
            if (adapterPosition == 3) {
                img_top_mingci.setImageResource(R.mipmap.hotrankmingci3);
            }
        }
    }
}
