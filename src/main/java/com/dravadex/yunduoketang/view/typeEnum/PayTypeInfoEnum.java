/*
 * Payment methods keyed by a name string such as "PAY_TYPE_ZFB", with sortby giving display order:
 * Alipay 1 before WeChat 2.
 */
package com.dravadex.yunduoketang.view.typeEnum;

/**
 * 支付方式，sortby 小的排前面
 */
public enum PayTypeInfoEnum {
    ALIPAY("PAY_TYPE_ZFB", 1),
    WECHAT("PAY_TYPE_WX", 2);

    private final String name;
    private final int sortby;

    PayTypeInfoEnum(String name, int sortby) {
        this.name = name;
        this.sortby = sortby;
    }

    public int getSortby() {
        return sortby;
    }

    /**
     * Matches the name string, not the constant name, so "PAY_TYPE_WX" gives WECHAT while "WECHAT"
     * returns null.
     */
    public static PayTypeInfoEnum getTypeEnumByName(String name) {
        for (PayTypeInfoEnum e : values()) {
            if (e.name.equals(name)) {
                return e;
            }
        }
        return null;
    }
}
