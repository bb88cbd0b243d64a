/*
 * Holds the single commodity type and turns a matching string back into it; unknown or null names
 * return null.
 */
package com.dravadex.yunduoketang.view.typeEnum;

/**
 * 商品类型
 */
public enum CommdityTypeEnum {
    COMMODITY_DMT;

    public static CommdityTypeEnum getTypeEnumByName(String name) {
        for (CommdityTypeEnum e : values()) {
            if (e.name().equals(name)) {
                return e;
            }
        }
        return null;
    }
}
