/*
 * Monthly points summary with a year-month label, an int obtain count and a use value kept as a
 * string.
 */
package com.dravadex.yunduoketang.view.bean;

/**
 * 积分记录的月份汇总
 */
public class MyPointsHeadBean {
    private String yearMonth;
    private int obtain;
    private String use;

    public String getYearMonth() {
        return yearMonth;
    }

    public int getObtain() {
        return obtain;
    }

    public String getUse() {
        return use;
    }
}
