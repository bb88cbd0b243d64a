/*
 * Mostly read-only payment details for an order: the order, the supported pay types, the coupons
 * allowed with their use way, and flags with amounts for balance and points. Only rechargeNum can
 * be changed after the object is filled.
 */
package com.dravadex.yunduoketang.view.bean;

import com.dravadex.yunduoketang.net.response.bean.OrderBean;
import java.util.List;

/**
 * 订单支付信息
 */
public class AppPayNewBean {
    private OrderBean payOrder;
    private List<String> payTypeSupportList;
    /**
     * The Boolean flags are boxed and stay null when never filled, so check for null before
     * unboxing them.
     */
    private Boolean couponsOpenFlag;
    private List<MyCouponBean.DataBean> allowUsedCoupons;
    private int couponsUseWay;
    private Boolean rechargeUseFlag;
    private double rechargeNum;
    private Boolean integralUseFlag;
    private int integralNum;

    public OrderBean getPayOrder() {
        return payOrder;
    }

    public List<String> getPayTypeSupportList() {
        return payTypeSupportList;
    }

    public Boolean getCouponsOpenFlag() {
        return couponsOpenFlag;
    }

    public List<MyCouponBean.DataBean> getAllowUsedCoupons() {
        return allowUsedCoupons;
    }

    public int getCouponsUseWay() {
        return couponsUseWay;
    }

    public Boolean getRechargeUseFlag() {
        return rechargeUseFlag;
    }

    public double getRechargeNum() {
        return rechargeNum;
    }

    public void setRechargeNum(double rechargeNum) {
        this.rechargeNum = rechargeNum;
    }

    public Boolean getIntegralUseFlag() {
        return integralUseFlag;
    }

    public int getIntegralNum() {
        return integralNum;
    }
}
