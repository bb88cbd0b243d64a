/*
 * Builds the discount rows of the payment page, one row per PayFavourableInfoBean with its name on
 * the left and its coupon text on the right, and passes the tapped row's bean to the caller's
 * listener. It also holds selection state that the caller writes back: a set of chosen coupon ids
 * and the two integers selectPayCoupon and selectPayIntegral. setData only rebuilds the rows; it
 * neither reads nor resets that selection.
 */
package com.dravadex.yunduoketang.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.bean.PayFavourableInfoBean;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 支付页的优惠行(优惠券、余额、积分),记住所选优惠券编号和所用余额、积分
 */
public class PayFavourableView extends LinearLayout {
    /**
     * The setter stores the given set itself, and the getter returns the held set, so changes made
     * through either reference change this view's selection.
     */
    private Set<String> selectPayFavourableBeanList = new HashSet<>();
    private int selectPayCoupon;
    private int selectPayIntegral;

    public interface OnFavourableClick {
        void onClick(PayFavourableInfoBean bean);
    }

    public PayFavourableView(Context context) {
        this(context, null);
    }

    public PayFavourableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setData(List<PayFavourableInfoBean> list, OnFavourableClick listener) {
        removeAllViews();
        // Row padding is 12dp turned into pixels.
        int padding = (int) CommonUtil.dip2px(getContext(), 12);
        for (PayFavourableInfoBean bean : list) {
            LinearLayout row = new LinearLayout(getContext());
            row.setPadding(padding, padding, padding, padding);
            TextView name = new TextView(getContext());
            name.setText(bean.getName());
            name.setTextColor(CommonUtil.getColor(R.color.black));
            // Weight 1 with zero width lets the name take the remaining width, pushing the value
            // to the end of the row.
            row.addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            TextView value = new TextView(getContext());
            value.setText(bean.getSpCoupon());
            value.setGravity(Gravity.END);
            row.addView(value, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            // Each lambda captures its own bean, so a tap reports that row's bean and not the last
            // one in the list.
            row.setOnClickListener(v -> listener.onClick(bean));
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public Set<String> getSelectPayFavourableBeanList() {
        return selectPayFavourableBeanList;
    }

    public void setSelectPayFavourableBeanList(Set<String> selectPayFavourableBeanList) {
        this.selectPayFavourableBeanList = selectPayFavourableBeanList;
    }

    public int getSelectPayCoupon() {
        return selectPayCoupon;
    }

    public void setSelectPayCoupon(int selectPayCoupon) {
        this.selectPayCoupon = selectPayCoupon;
    }

    public int getSelectPayIntegral() {
        return selectPayIntegral;
    }

    public void setSelectPayIntegral(int selectPayIntegral) {
        this.selectPayIntegral = selectPayIntegral;
    }
}
