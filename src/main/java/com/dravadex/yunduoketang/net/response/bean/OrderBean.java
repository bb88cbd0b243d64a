/*
 * Describes one order: order number, commodity id, name and type, price, payment status and type,
 * order and payment times, coupon, points and balance used, and two package ids. Every field is
 * read-only.
 */
package com.dravadex.yunduoketang.net.response.bean;

/**
 * 订单
 */
public class OrderBean {
    private int id;
    private String orderNum;
    private String commodityId;
    private String commodityName;
    private String commdityType;
    /**
     * Boxed Double, so an absent price is null; unboxing it to double without a check throws
     * NullPointerException.
     */
    private Double payPrice;
    private String payStatus;
    private String payType;
    private String orderTime;
    /**
     * payTime and payTimeStr are separate strings; neither is derived from the other here, so they
     * can differ.
     */
    private String payTime;
    private String payTimeStr;
    private String couponCode;
    /**
     * Primitive int, so an unset amount reads as 0.
     */
    private int integralUsed;
    private int usedRecharge;
    /**
     * Nullable Integers; null means no value was assigned. Check before unboxing.
     */
    private Integer dmtPkgId;
    private Integer dmtPkgComId;

    public int getId() {
        return id;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getCommodityId() {
        return commodityId;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public String getCommdityType() {
        return commdityType;
    }

    public Double getPayPrice() {
        return payPrice;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public String getPayType() {
        return payType;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getPayTimeStr() {
        return payTimeStr;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public int getIntegralUsed() {
        return integralUsed;
    }

    public int getUsedRecharge() {
        return usedRecharge;
    }

    public Integer getDmtPkgId() {
        return dmtPkgId;
    }

    public Integer getDmtPkgComId() {
        return dmtPkgComId;
    }
}
