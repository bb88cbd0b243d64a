/*
 * Holds one membership level: its id, level text, icon text and discount. All are read-only
 * getters.
 */
package com.dravadex.yunduoketang.net.response.bean;

/**
 * 会员等级及折扣
 */
public class MemberBean {
    private int memberId;
    private String memberLevel;
    private String ico;
    /**
     * Primitive double, so it defaults to 0.0 when unset rather than null.
     */
    private double memberDiscount;

    public int getMemberId() {
        return memberId;
    }

    public String getMemberLevel() {
        return memberLevel;
    }

    public String getIco() {
        return ico;
    }

    public double getMemberDiscount() {
        return memberDiscount;
    }
}
