/*
 * Carries the current user's profile as one flat record. It holds identity and contact text,
 * address and job text, school and membership values, five group names and two balances. Most
 * fields are read-only; only the join time, the address parts and the emergency contact can be
 * changed after the object is filled. Values are stored exactly as given, with no parsing or
 * checks.
 */
package com.dravadex.yunduoketang.net.response.bean;

import java.util.Date;

/**
 * 当前用户信息
 */
public class NewUserInfoBean {
    private String name;
    private String nickName;
    private String username;
    private String mobile;
    private String email;
    private String sex;
    /**
     * Birthday and join time are kept as text; no date parsing happens in this class, so their
     * format is whatever was stored.
     */
    private String birthday;
    private String headPicMax;
    private String memberIcon;
    private String studentId;
    private String joinTime;
    private String jobCity;
    private String jobCompany;
    private String jobIndustry;
    private String jobYear;
    private String studentJob;
    private String province;
    private String city;
    private String county;
    private String addressDetail;
    private String emergencyContact;
    private String emergencyPhone;
    private String weixinId;
    private String schoolDomain;
    /**
     * The boxed Long, Integer and Double fields are null when absent. Unboxing a null, as in int x
     * = getSchoolType(), throws NullPointerException, so callers must null-check first.
     */
    private Long schoolId;
    private Integer schoolType;
    private Integer scoreFlag;
    private Integer deleteFlag;
    private Integer memberId;
    private Integer memberBuyLength;
    /**
     * The only real date field. getMemberEndTime returns this same Date object, so changing the
     * returned value changes this bean.
     */
    private Date memberEndTime;
    /**
     * Five fixed group-name slots; any of them may be null when that level is absent.
     */
    private String groupOneName;
    private String groupTwoName;
    private String groupThreeName;
    private String groupFourName;
    private String groupFiveName;
    private String hkAddress;
    private String userSign;
    private String identityTypeCode;
    /**
     * Both balances are nullable Doubles; check them for null before doing arithmetic.
     */
    private Double integralRemaining;
    private Double recharge;

    public String getName() {
        return name;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUsername() {
        return username;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getHeadPicMax() {
        return headPicMax;
    }

    public String getMemberIcon() {
        return memberIcon;
    }

    public String getStudentId() {
        return studentId;
    }

    public String getJoinTime() {
        return joinTime;
    }

    /**
     * Stores the text as given; null or empty is kept unchanged.
     */
    public void setJoinTime(String joinTime) {
        this.joinTime = joinTime;
    }

    public String getJobCity() {
        return jobCity;
    }

    public String getJobCompany() {
        return jobCompany;
    }

    public String getJobIndustry() {
        return jobIndustry;
    }

    public String getJobYear() {
        return jobYear;
    }

    public String getStudentJob() {
        return studentJob;
    }

    public String getProvince() {
        return province;
    }

    /**
     * Province, city and county each have their own setter and are stored independently; nothing
     * keeps them consistent with each other or with addressDetail.
     */
    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    /**
     * Free-text address line, stored without trimming or validation.
     */
    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public String getEmergencyContact() {
        return emergencyContact;
    }

    /**
     * The emergency contact name and phone are set separately, so one can be updated without the
     * other.
     */
    public void setEmergencyContact(String emergencyContact) {
        this.emergencyContact = emergencyContact;
    }

    public String getEmergencyPhone() {
        return emergencyPhone;
    }

    public void setEmergencyPhone(String emergencyPhone) {
        this.emergencyPhone = emergencyPhone;
    }

    public String getWeixinId() {
        return weixinId;
    }

    public String getSchoolDomain() {
        return schoolDomain;
    }

    public Long getSchoolId() {
        return schoolId;
    }

    public Integer getSchoolType() {
        return schoolType;
    }

    public Integer getScoreFlag() {
        return scoreFlag;
    }

    public Integer getDeleteFlag() {
        return deleteFlag;
    }

    public Integer getMemberId() {
        return memberId;
    }

    public Integer getMemberBuyLength() {
        return memberBuyLength;
    }

    public Date getMemberEndTime() {
        return memberEndTime;
    }

    public String getGroupOneName() {
        return groupOneName;
    }

    public String getGroupTwoName() {
        return groupTwoName;
    }

    public String getGroupThreeName() {
        return groupThreeName;
    }

    public String getGroupFourName() {
        return groupFourName;
    }

    public String getGroupFiveName() {
        return groupFiveName;
    }

    public String getHkAddress() {
        return hkAddress;
    }

    public String getUserSign() {
        return userSign;
    }

    public String getIdentityTypeCode() {
        return identityTypeCode;
    }

    public Double getIntegralRemaining() {
        return integralRemaining;
    }

    public Double getRecharge() {
        return recharge;
    }
}
