/*
 * Course summary for lists: name, cover, type, a date range as strings, purchase count and limit,
 * live and member flags, two prices as doubles, and teacher names. The dates stay strings, so
 * comparing them needs parsing by the caller.
 */
package com.dravadex.yunduoketang.net.response.bean;

import java.util.List;

/**
 * 课程
 */
public class CourseNewBean {
    private String name;
    private String cover;
    private String typeName;
    private String beginDate;
    private String endDate;
    private int buyNum;
    private int buyNumMax;
    private int liveFlag;
    private int memberFlag;
    /**
     * Prices are doubles, so a sum such as 0.1 + 0.2 gives 0.30000000000000004; format prices
     * before display.
     */
    private double originalPrice;
    private double realPrice;
    private List<RelatedTeachersBean> relatedTeachers;

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public int getBuyNumMax() {
        return buyNumMax;
    }

    public int getLiveFlag() {
        return liveFlag;
    }

    public int getMemberFlag() {
        return memberFlag;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public double getRealPrice() {
        return realPrice;
    }

    public List<RelatedTeachersBean> getRelatedTeachers() {
        return relatedTeachers;
    }

    /**
     * Only the teacher's name is mapped from each related-teacher entry.
     */
    public static class RelatedTeachersBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
