/*
 * Mutable row data for the payment page's discount section: an int type, a name and pre-styled
 * text in a SpannableStringBuilder. The builder is stored by reference, so later edits to it show
 * through this bean.
 */
package com.dravadex.yunduoketang.view.bean;

import android.text.SpannableStringBuilder;

/**
 * 支付页的优惠信息(优惠券、积分、余额)
 */
public class PayFavourableInfoBean {
    private int type;
    private String name;
    private SpannableStringBuilder spCoupon;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public SpannableStringBuilder getSpCoupon() {
        return spCoupon;
    }

    public void setSpCoupon(SpannableStringBuilder spCoupon) {
        this.spCoupon = spCoupon;
    }
}
