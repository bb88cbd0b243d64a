/*
 * Holds the VIP area response: the user's membership status and ids, an end date as a long, a
 * double ljxf, the company's member and point-currency settings, and a list of member levels, each
 * carrying its own list of Cmld entries with an id, length, name and price. The nested types are
 * inner, non-static classes, so code that builds one with new needs an enclosing instance, as in
 * bean.new Cmld(). Getters hand back the stored objects and lists, not copies.
 */
package com.dravadex.yunduoketang.net.response.bean;

import java.util.List;

public class VipAreabBean {
    /**
     * Status and flag fields are plain ints with no constants defined here, so their codes are
     * compared as numbers, and any field never set reads 0.
     */
    int memberStatus;
    int vipId;
    int isVip;
    int userMemberId;
    /**
     * A long with no unit stated in this class; it reads 0 when never set.
     */
    long vipEndDate;
    int limitDay;
    /**
     * Being a double, a value like 0.1 is a binary approximation, so sums of it can drift in the
     * last digits.
     */
    double ljxf;
    /**
     * Null until set, so a reader checks it before reaching its fields.
     */
    CompanyMemberConfig companyMemberConfig;
    CompanyIntegralConfig companyIntegralConfig;
    int memberBuyLength;
    /**
     * Each level carries its own Cmld list; null when no levels were received.
     */
    List<CompanyMemberLevelAndLevelDetial> companyMemberLevelAndLevelDetial;

    public int getMemberStatus() {
        return memberStatus;
    }

    public void setMemberStatus(int memberStatus) {
        this.memberStatus = memberStatus;
    }

    public int getVipId() {
        return vipId;
    }

    public void setVipId(int vipId) {
        this.vipId = vipId;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public int getUserMemberId() {
        return userMemberId;
    }

    public void setUserMemberId(int userMemberId) {
        this.userMemberId = userMemberId;
    }

    public long getVipEndDate() {
        return vipEndDate;
    }

    public void setVipEndDate(long vipEndDate) {
        this.vipEndDate = vipEndDate;
    }

    public int getLimitDay() {
        return limitDay;
    }

    public void setLimitDay(int limitDay) {
        this.limitDay = limitDay;
    }

    public double getLjxf() {
        return ljxf;
    }

    public void setLjxf(double ljxf) {
        this.ljxf = ljxf;
    }

    public CompanyMemberConfig getCompanyMemberConfig() {
        return companyMemberConfig;
    }

    public void setCompanyMemberConfig(CompanyMemberConfig companyMemberConfig) {
        this.companyMemberConfig = companyMemberConfig;
    }

    public CompanyIntegralConfig getCompanyIntegralConfig() {
        return companyIntegralConfig;
    }

    public void setCompanyIntegralConfig(CompanyIntegralConfig companyIntegralConfig) {
        this.companyIntegralConfig = companyIntegralConfig;
    }

    /**
     * Returns the live list, so edits reach this bean.
     */
    public List<CompanyMemberLevelAndLevelDetial> getCompanyMemberLevelAndLevelDetial() {
        return companyMemberLevelAndLevelDetial;
    }

    public void setCompanyMemberLevelAndLevelDetial(List<CompanyMemberLevelAndLevelDetial> companyMemberLevelAndLevelDetial) {
        this.companyMemberLevelAndLevelDetial = companyMemberLevelAndLevelDetial;
    }

    public int getMemberBuyLength() {
        return memberBuyLength;
    }

    public void setMemberBuyLength(int memberBuyLength) {
        this.memberBuyLength = memberBuyLength;
    }

    /**
     * Membership settings for the company; its two discount fields are ints, unlike the float
     * discount on each level.
     */
    public class CompanyMemberConfig {
        int becomeMember;
        int memberPage;
        String memberPageBanner;
        int upgradeType;
        int buyWithIntegral;
        int classDiscount;
        int classPackageDiscount;


        public int getMemberPage() {
            return memberPage;
        }

        public void setMemberPage(int memberPage) {
            this.memberPage = memberPage;
        }

        public String getMemberPageBanner() {
            return memberPageBanner;
        }

        public void setMemberPageBanner(String memberPageBanner) {
            this.memberPageBanner = memberPageBanner;
        }

        public int getBecomeMember() {
            return becomeMember;
        }

        public void setBecomeMember(int becomeMember) {
            this.becomeMember = becomeMember;
        }

        public int getUpgradeType() {
            return upgradeType;
        }

        public void setUpgradeType(int upgradeType) {
            this.upgradeType = upgradeType;
        }

        public int getBuyWithIntegral() {
            return buyWithIntegral;
        }

        public void setBuyWithIntegral(int buyWithIntegral) {
            this.buyWithIntegral = buyWithIntegral;
        }

        public int getClassDiscount() {
            return classDiscount;
        }

        public void setClassDiscount(int classDiscount) {
            this.classDiscount = classDiscount;
        }

        public int getClassPackageDiscount() {
            return classPackageDiscount;
        }

        public void setClassPackageDiscount(int classPackageDiscount) {
            this.classPackageDiscount = classPackageDiscount;
        }

    }

    /**
     * The scale is an int, so it cannot hold a fractional ratio; the sample value 2 fits as is.
     */
    public class CompanyIntegralConfig {
        /**
         * exchangeScale : 2
         * name : currencyName
         */
        int exchangeScale;
        String name;

        public int getExchangeScale() {
            return exchangeScale;
        }

        public void setExchangeScale(int exchangeScale) {
            this.exchangeScale = exchangeScale;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * One member level. Its float discount keeps only single precision, so a value such as 0.85 is
     * stored approximately.
     */
    public class CompanyMemberLevelAndLevelDetial {
        int id;
        String vipName;
        int openWay;
        float discount;
        String description;
        String ico;
        int consumption;
        String privilegeImag;
        String sharedTitle;

        public String getPrivilegeImag() {
            return privilegeImag;
        }

        public void setPrivilegeImag(String privilegeImag) {
            this.privilegeImag = privilegeImag;
        }

        public String getSharedTitle() {
            return sharedTitle;
        }

        public void setSharedTitle(String sharedTitle) {
            this.sharedTitle = sharedTitle;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getVipName() {
            return vipName;
        }

        public void setVipName(String vipName) {
            this.vipName = vipName;
        }

        public int getOpenWay() {
            return openWay;
        }

        public void setOpenWay(int openWay) {
            this.openWay = openWay;
        }

        public float getDiscount() {
            return discount;
        }

        public void setDiscount(float discount) {
            this.discount = discount;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getIco() {
            return ico;
        }

        public void setIco(String ico) {
            this.ico = ico;
        }

        public int getConsumption() {
            return consumption;
        }

        public void setConsumption(int consumption) {
            this.consumption = consumption;
        }
        /**
         * Declared after the accessors but still an ordinary instance field; null until set.
         */
        List<Cmld> cmld;
        public List<Cmld> getCmld() {
            return cmld;
        }

        public void setCmld(List<Cmld> cmld) {
            this.cmld = cmld;
        }
    }

    /**
     * length is a whole int while price is a double, so prices may carry fractions and lengths
     * cannot.
     */
    public class Cmld {
        /**
         * id : 23
         * length : 32
         * name : 123132
         * price : 12312.0
         */

        int id;
        int length;
        String name;
        double price;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getLength() {
            return length;
        }

        public void setLength(int length) {
            this.length = length;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Returns the double as stored, with no rounding applied.
         */
        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }
    }

}
