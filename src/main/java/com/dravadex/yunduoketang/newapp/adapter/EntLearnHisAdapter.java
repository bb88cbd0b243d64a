/*
 * Binds one collapsible section per study date, each containing a nested list of courses shown by
 * `EntLearnHisChildAdapter`. The "zhankai" flag in the row map decides whether the nested list is
 * visible. Tapping the title flips that flag and mirrors it into `zhanmap`, keyed by "study_date",
 * so the owner can keep expansion state across data reloads.
 */
package com.dravadex.yunduoketang.newapp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;

import java.util.List;
import java.util.Map;

/**
 * 学习记录列表适配器
 */
public class EntLearnHisAdapter extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {

    Context context;
    /**
     * Never assigned in this class. The owner must set it before any title click, since the click
     * handler writes to it.
     */
    public Map<String, String> zhanmap;

    public EntLearnHisAdapter(Context context, List<Map<String, Object>> data) {
        super(R.layout.new_layout_apt_learnhis, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final Map<String, Object> tmp) {

        final RecyclerView mTable = (RecyclerView) helper.getView(R.id.rv_table);// 表格
        mTable.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // A fresh layout manager and child adapter are created on every bind, built from the row's
        // "list" entry.
        mTable.setLayoutManager(new LinearLayoutManager(context));
        List<Map<String,Object>> mList = (List<Map<String,Object>>)tmp.get("list");
        mTable.setAdapter(new EntLearnHisChildAdapter(context, mList));

        // "study_date" must be present: it is shown here and used as the `zhanmap` key.
        helper.setText(R.id.item_time, tmp.get("study_date").toString());//日期

        final ImageView arrow = (ImageView) helper.getView(R.id.item_arrow);//箭头

        // Only "1" means expanded. A missing flag renders collapsed.
        if ((tmp.get("zhankai") != null) && tmp.get("zhankai").toString().equals("1")){
            arrow.setImageResource(R.mipmap.xigrig_up);//箭头向上
            mTable.setVisibility(View.VISIBLE);
        }else {
            arrow.setImageResource(R.mipmap.xigrig_down);//箭头向下
            mTable.setVisibility(View.GONE);
        }

        helper.getView(R.id.item_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row map is updated as well as the view, so a later rebind of this row shows
                // the same state. An unset flag is treated as collapsed, so the first tap expands.
                if ((tmp.get("zhankai") != null) && tmp.get("zhankai").toString().equals("1")){
                    tmp.put("zhankai", "0");
                    zhanmap.put(tmp.get("study_date").toString(), "0");
                    mTable.setVisibility(View.GONE);
                    arrow.setImageResource(R.mipmap.xigrig_down);//箭头向下
                }else {
                    tmp.put("zhankai", "1");
                    zhanmap.put(tmp.get("study_date").toString(), "1");
                    mTable.setVisibility(View.VISIBLE);
                    arrow.setImageResource(R.mipmap.xigrig_up);//箭头向上
                }
            }
        });
    }
}
