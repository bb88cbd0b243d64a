/*
 * Lists the four ways a coupon can be applied and finds one by its exact, case-sensitive constant
 * name, returning null when none matches, null included.
 */
package com.dravadex.yunduoketang.view.typeEnum;

/**
 * 优惠券使用方式
 */
public enum CouponTypeEnum {
    OKBUY,
    CASH,
    DISCOUNT,
    CUT;

    public static CouponTypeEnum getTypeEnumByType(String type) {
        for (CouponTypeEnum e : values()) {
            if (e.name().equals(type)) {
                return e;
            }
        }
        return null;
    }
}
