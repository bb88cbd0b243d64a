/*
 * Shows a points history as month header rows followed by points record rows, using the multi-type
 * adapter with type 1 for headers and type 2 for records. Binding a header records the position
 * just after it. A record bound at a recorded position hides its divider. Records show gains or
 * zero in green with a plus sign and losses in grey. setNewData clears the recorded positions
 * together with the data.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.bean.MultipleItem;
import com.dravadex.yunduoketang.view.bean.MyPointsBean;
import com.dravadex.yunduoketang.view.bean.MyPointsHeadBean;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class MyPointsAdapter extends
        BaseMultiItemQuickAdapter<MultipleItem<MyPointsHeadBean, MyPointsBean.DataBean.DataListBean>,
                BaseViewHolder> {

    /**
     * Layout positions of rows directly after a header. It is filled only as headers are bound, so
     * a record is matched only if its header was bound before it. setNewData clears it.
     */
    private Set<Integer> postions = new LinkedHashSet<>();
    public MyPointsAdapter(List<MultipleItem<MyPointsHeadBean, MyPointsBean.DataBean.DataListBean>>
                                           data) {
        super(data);

        // 1: month header, 2: points record
        addItemType(1, R.layout.item_my_points_head);
        addItemType(2, R.layout.item_my_points);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItem<MyPointsHeadBean, MyPointsBean
            .DataBean.DataListBean> item) {
        if (item.getItemType() == 1) {
            MyPointsHeadBean head1 = item.getHead();
            if (CheckUtil.isNotEmpty(head1)) {
                helper.setText(R.id.tv_points_month, head1.getYearMonth());
                TextView textView = helper.getView(R.id.tv_points_desc);
                textView.setText(getSpannable(head1));
                int position = helper.getLayoutPosition();
                // For example, a header at position 4 stores 5, so the record bound at position 5
                // hides its divider.
                this.postions.add(position + 1);
            }
        } else if (item.getItemType() == 2) {
            Integer position = helper.getLayoutPosition();
            helper.getView(R.id.divider).setVisibility(this.postions.contains(position) ? View
                    .INVISIBLE : View.VISIBLE);
            MyPointsBean.DataBean.DataListBean content = item.getData();
            if (CheckUtil.isNotEmpty(content)) {
                // Zero counts as a gain: a record of 0 shows as +0 in green, while -20 shows as
                // -20 in grey.
                if (content.getRecord() >= 0) {
                    helper.setTextColor(R.id.tv_points_record, CommonUtil.getColor(R.color
                            .green)).setText(R.id.tv_points_record, "+" + String.valueOf
                            (content.getRecord()));
                } else {
                    helper.setTextColor(R.id.tv_points_record, CommonUtil.getColor(R.color
                            .money_grey)).setText(R.id.tv_points_record, String
                            .valueOf(content.getRecord()));
                }
                helper.setText(R.id.tv_points_date, content.getUpdateTime()).setText(R.id
                        .tv_points_reason, content.getReason());
            }
        }
    }

    /**
     * Builds text reading 获取 (obtained) followed by the obtained count in bold green, then 使用
     * (used) followed by the used value in bold grey.
     */
    private SpannableStringBuilder getSpannable(MyPointsHeadBean head){
        SpanUtils utils = new SpanUtils();
        utils.append("获取: ").setForegroundColor(CommonUtil.getColor(R.color.gray_one));
        utils.append(String.valueOf(head.getObtain())).setBold().setForegroundColor(CommonUtil
                .getColor(R.color.green));
        utils.append("  使用： ").setForegroundColor(CommonUtil.getColor(R.color.gray_one));
        utils.append(head.getUse()).setBold().setForegroundColor(CommonUtil.getColor(R.color
                .gray_one));
        return utils.create();
    }

    @Override
    public void setNewData(List<MultipleItem<MyPointsHeadBean, MyPointsBean.DataBean
            .DataListBean>> data) {
        super.setNewData(data);
        // The old header positions no longer match the new rows, so they are dropped once the new
        // data is set.
        this.postions.clear();
    }
}
