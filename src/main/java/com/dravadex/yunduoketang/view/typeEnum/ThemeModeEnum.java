/*
 * Template styles keyed by modeCode 1 to 3; besides the fixed code, each constant holds a mutable
 * wrap flag and theme colour.
 */
package com.dravadex.yunduoketang.view.typeEnum;

/**
 * 首页和个人中心的模板样式，modeCode 与后台模板编号一致
 */
public enum ThemeModeEnum {
    MODE_ONE(1),
    MODE_TWO(2),
    MODE_THREE(3);

    private final int modeCode;
    /**
     * Each enum constant is a single instance, so a value set through setWrap is seen by every
     * user of that constant until it is set again.
     */
    private boolean wrap;
    private String themeColor;

    ThemeModeEnum(int modeCode) {
        this.modeCode = modeCode;
    }

    public int getModeCode() {
        return modeCode;
    }

    public boolean isWrap() {
        return wrap;
    }

    public void setWrap(boolean wrap) {
        this.wrap = wrap;
    }

    public void setThemeColor(String themeColor) {
        this.themeColor = themeColor;
    }

    /**
     * Unknown codes return defaultType, e.g. code 4 with MODE_ONE as default gives MODE_ONE.
     */
    public static ThemeModeEnum getTypeEnumByCodeWithDeafultType(int modeCode, ThemeModeEnum defaultType) {
        for (ThemeModeEnum e : values()) {
            if (e.modeCode == modeCode) {
                return e;
            }
        }
        return defaultType;
    }
}
