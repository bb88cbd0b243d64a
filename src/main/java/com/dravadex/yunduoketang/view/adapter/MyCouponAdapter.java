/*
 * Binds one coupon per row for a list whose status type is fixed at construction. The face value
 * text depends on the coupon's use way, and the selection check boxes follow an optional set of
 * coupon codes.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.bean.MyCouponBean;
import com.dravadex.yunduoketang.view.typeEnum.CouponTypeEnum;

import java.util.List;
import java.util.Set;

/**
 * 优惠券列表:type 0未使用,1已使用,2已过期(后两种置灰);设置了所选编号时显示勾选框
 */
public class MyCouponAdapter extends BaseQuickAdapter<MyCouponBean.DataBean, BaseViewHolder> {
    private final int mType;
    /**
     * Null means no selection mode. The set is held by reference, so the caller's later changes
     * appear once rows are rebound.
     */
    private Set<String> mSelected;

    public MyCouponAdapter(List<MyCouponBean.DataBean> data, int type) {
        super(R.layout.item_my_coupon, data);
        mType = type;
    }

    public void setSelected(Set<String> selected) {
        mSelected = selected;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCouponBean.DataBean item) {
        String value;
        // DISCOUNT shows the discount number followed by "折", CUT shows the over-cut amount, and
        // any other use way shows the cash amount.
        if (CouponTypeEnum.getTypeEnumByType(item.getUseWay()) == CouponTypeEnum.DISCOUNT) {
            value = CommonUtil.covertYuanToString(item.getDiscountNum()) + "折";
        } else if (CouponTypeEnum.getTypeEnumByType(item.getUseWay()) == CouponTypeEnum.CUT) {
            value = "¥" + CommonUtil.covertYuanToString(item.getOverCutNum());
        } else {
            value = "¥" + CommonUtil.covertYuanToString(item.getInsCashNum());
        }
        int color = CommonUtil.getColor(mType == 0 ? R.color.price_color : R.color.gray_four);
        helper.setText(R.id.coupon_value, value)
                .setTextColor(R.id.coupon_value, color)
                .setText(R.id.coupon_name, item.getDescription())
                .setText(R.id.coupon_range, item.getMyCouponDesc())
                .setText(R.id.coupon_time, "有效期:" + item.getTimeLimitFrom() + " 至 " + item.getTimeLimitTo())
                .setText(R.id.coupon_status, mType == 1 ? "已使用" : mType == 2 ? "已过期" : "")
                .setGone(R.id.coupon_check, mSelected != null);
        // Checked state is matched by coupon code, so the set must hold values from getCode.
        if (mSelected != null) {
            ((CheckBox) helper.getView(R.id.coupon_check)).setChecked(mSelected.contains(item.getCode()));
        }
    }
}
