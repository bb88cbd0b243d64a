/*
 * Binds groups of specialists, where each group is a map with a "title" string and a "data" list.
 * Each group row shows its title and a nested vertical list of at most the first three
 * specialists, shown by a HomeZhuanAdapter. Clicking a specialist opens ZhuanDetailActivity, and
 * the "more" text opens ZhuanjiaActivity with the group's full list. Both activities receive their
 * model through a static field that is assigned just before the activity starts.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.response.bean.SpecialistModel;
import com.dravadex.yunduoketang.view.activity.ZhuanDetailActivity;
import com.dravadex.yunduoketang.view.activity.ZhuanjiaActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 名师专家
 */
public class HotRankCellZhuanGroupAdapter extends BaseQuickAdapter<Map<String,Object>, BaseViewHolder> {

    /**
     * Context used to build the nested layout manager and adapter and to start activities.
     */
    Context context;

    public HotRankCellZhuanGroupAdapter(Context context, List<Map<String,Object>> data) {
        super(R.layout.hotrank_cell_zhuangroup_item, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, final Map<String,Object> item) {
        ((TextView)helper.getView(R.id.item_home_title)).setText((String) item.get("title"));

        //具体数据的操作
        final List<SpecialistModel> data = (List<SpecialistModel>) item.get("data");
        List<SpecialistModel> datas=new ArrayList<>();
        // Caps the nested list at three. For example, a group of 5 shows its first 3, and a group
        // of 2 shows both.
        int num = data.size();
        if (num > 3) {
            num = 3;
        }

        for (int i = 0; i < num; i++) {
            datas.add(data.get(i));
        }

        RecyclerView rv_foot = helper.getView(R.id.rv_foot);
        rv_foot.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // A new layout manager and nested adapter are created on every bind, replacing the ones
        // the recycled view held.
        rv_foot.setLayoutManager(new LinearLayoutManager(context));
        HomeZhuanAdapter homeZhuanAdapter = new HomeZhuanAdapter(context, datas);
        rv_foot.setAdapter(homeZhuanAdapter);
        homeZhuanAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                SpecialistModel specialistModel = (SpecialistModel) adapter.getItem(position);
                // The selected model is stored in ZhuanDetailActivity's static field before the
                // activity starts, and its spec id is also passed as the "speid" extra.
                ZhuanDetailActivity.m = specialistModel;
                Intent intent = new Intent(context, ZhuanDetailActivity.class);
                intent.putExtra("speid", specialistModel.getSpec_id());
                context.startActivity(intent);
            }
        });
        final TextView textView=helper.getView(R.id.item_home_title_more);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole, uncapped group list goes to ZhuanjiaActivity through its static
                // field, and the group title is passed as the "title" extra.
                ZhuanjiaActivity.datasource=data;
                Intent intent=new Intent(context,ZhuanjiaActivity.class);
                intent.putExtra("title", (String) item.get("title"));
                context.startActivity(intent);
            }
        });
    }
}
