/*
 * Live-streaming providers, each tied to a short lowercase key such as "bjy", which
 * getTypeEnumByName maps back to a provider.
 */
package com.dravadex.yunduoketang.view.typeEnum;

/**
 * 直播服务商
 */
public enum LiveCompanyTypeEnum {
    Live_Company_TYPE_BJY("bjy"),
    LIVE_COMPANY_TYPE_BLVS("blvs"),
    LIVE_COMPANY_TYPE_CC("cc"),
    LIVE_COMPANY_TYPE_HT("ht"),
    LIVE_COMPANY_TYPE_TKY("tky"),
    LIVE_COMPANY_TYPE_ZS("zs");

    private final String name;

    LiveCompanyTypeEnum(String name) {
        this.name = name;
    }

    /**
     * Matches the key, not the constant name, and is case-sensitive: "cc" gives
     * LIVE_COMPANY_TYPE_CC, while "CC" or the constant name gives null.
     */
    public static LiveCompanyTypeEnum getTypeEnumByName(String name) {
        for (LiveCompanyTypeEnum e : values()) {
            if (e.name.equals(name)) {
                return e;
            }
        }
        return null;
    }
}
