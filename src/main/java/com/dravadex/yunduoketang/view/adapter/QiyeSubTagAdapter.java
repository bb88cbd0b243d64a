/*
 * Renders each company category as a titled section holding a nested three-column grid of
 * QiyeItemAdapter cards. Tapping a card opens MyCoursePackageActivity for that company, passing a
 * title built from its short name and its id.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.activity.MyCoursePackageActivity;
import com.dravadex.yunduoketang.view.bean.QiyeListBean;
import com.dravadex.yunduoketang.view.bean.QiyeTypeBean;

import java.util.ArrayList;

public class QiyeSubTagAdapter extends BaseQuickAdapter<QiyeTypeBean, BaseViewHolder> {

    Context context;

    public QiyeSubTagAdapter(Context context, ArrayList<QiyeTypeBean> data) {
        super(R.layout.item_qiye_subtag_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, QiyeTypeBean bean) {
        TextView name = helper.getView(R.id.name);
        name.setText(bean.getTag_name());

        // Each bind builds a new grid layout manager and adapter for this row's nested list, so
        // the inner grid always reflects the current bean's items.
        final RecyclerView swipeTarget = (RecyclerView) helper.getView(R.id.swipe_target);
        swipeTarget.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        swipeTarget.setLayoutManager(new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false));
        // Data starts as null and is supplied right after by setNewData, which replaces the inner
        // list with the category's item_list.
        QiyeItemAdapter searchAdapter = new QiyeItemAdapter(context, null);
        swipeTarget.setAdapter(searchAdapter);
        searchAdapter.setNewData(bean.getItem_list());

        searchAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is relative to the inner adapter, so the bean comes from that
                // adapter rather than from the outer category list.
                QiyeListBean searchBean = (QiyeListBean) adapter.getItem(position);
                Intent intent = new Intent(context, MyCoursePackageActivity.class);
                // The "qytitle" extra is the company's short name with a fixed suffix appended;
                // "qiyeId" carries the company id.
                intent.putExtra("qytitle", searchBean.getShort_group_name() + "员工学习专区");
                intent.putExtra("qiyeId", searchBean.getQiye_id());

                context.startActivity(intent);
            }
        });

    }

}
