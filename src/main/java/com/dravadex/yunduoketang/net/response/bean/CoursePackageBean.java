/*
 * Carries one course package: pricing and VIP membership, protocol settings, paging counters,
 * teacher and stage lists, and task fields. Almost every member is a plain getter or setter that
 * stores or returns the field as is, with no validation. Fields without a private modifier can
 * also be written directly by same-package code. Two methods compute results: getcurrentVipPrice
 * picks between realPrice and the first entry of commodityVipPrices using userMemberStatus and
 * userIsVip, and isShowProtocol combines isAgreeProtocol with protocolId. No call order is
 * required, because each derived method reads the current field values when it is called.
 */
package com.dravadex.yunduoketang.net.response.bean;

import com.dravadex.yunduoketang.util.CheckUtil;

import java.util.List;

public class CoursePackageBean {

    /**
     * Base price; getcurrentVipPrice returns it whenever the VIP conditions fail or the
     * member-price lookup throws.
     */
    double realPrice;
    /**
     * Exposed through a getter only; nothing in this class assigns it.
     */
    long validityDate;
    /**
     * Must equal 1, together with userIsVip, before getcurrentVipPrice considers a member price;
     * any other value keeps the real price.
     */
    int userMemberStatus;
    /**
     * Only the first element is ever read, by getcurrentVipPrice. There is no setter, so the list
     * is filled from outside the class.
     */
    List<MemberBean> commodityVipPrices;
    int onlyVipFlag;
    int userIsVip;
    int userMemberId;
    int id;
    long creator;
    int comId;
    long createTime;
    long updateTime;
    long updator;
    int delFlag;
    String name;
    int classTypeCount;
    int baseNum;
    String description;
    String categoryName;
    String categoryCode;
    String cover;
    long companyId;
    long schoolId;
    int recommendFlag;
    int payCount;
    int stageCount;
    String introduce;
    int totalCount;
    String publishStatus;
    long publishTime;
    double originalPrice;
    /**
     * The paging fields below are independent plain values. No method derives totalPages,
     * nextPageNo or the others from page, pageSize or totalRecords, so whoever sets them must keep
     * them consistent.
     */
    int page;
    int pageSize;
    int totalRecords;
    long userId;
    long stuId;
    long protocolId;
    int hasColl;
    int hasBuy;
    int countLesson;
    /**
     * Held as text, not a number; nothing here parses it.
     */
    String classPackageLearnPercent;
    int hasStage;
    int firstIndex;
    int lastPageNo;
    int limit;
    int nextPageNo;
    int previousPageNo;
    int start;
    int totalPages;
    List<TeacherBean> teachers;
    List<CourseBean> outStageClasses;
    List<StageAndClassTypesBean> stageAndClassTypes;
    /**
     * An explicit null, the same as the default for a String field.
     */
    String chengji = null;
    private int isValid;
    List<RelatedTeachers> relatedTeachers;
    private String taskStartDate;
    private String taskEndDate;
    /**
     * taskCredit and taskXiuType are Integer, so they can be null; unboxing either into an int
     * throws NullPointerException.
     */
    private Integer taskCredit;
    private Integer taskXiuType;
    private String taskCreateName;
    /**
     * validityDay, validityFlag and validityDate are separate fields, and none is computed from
     * another.
     */
    int validityDay;
    int validityFlag;
    /**
     * Starts at 0, the same as the int default.
     */
    private int taskStatus = 0;
    /**
     * Starts at -2, so an instance never passed through setTaskLimit reports -2 rather than 0.
     */
    private int taskLimit = -2;

    public long getValidityDate() {
        return validityDate;
    }

    public int getOnlyVipFlag() {
        return onlyVipFlag;
    }

    public void setOnlyVipFlag(int onlyVipFlag) {
        this.onlyVipFlag = onlyVipFlag;
    }

    public int getUserIsVip() {
        return userIsVip;
    }

    public void setUserIsVip(int userIsVip) {
        this.userIsVip = userIsVip;
    }

    public int getUserMemberId() {
        return userMemberId;
    }

    public void setUserMemberId(int userMemberId) {
        this.userMemberId = userMemberId;
    }

    public int getUserMemberStatus() {
        return userMemberStatus;
    }

    public void setUserMemberStatus(int userMemberStatus) {
        this.userMemberStatus = userMemberStatus;
    }

    public List<MemberBean> getCommodityVipPrices() {
        return commodityVipPrices;
    }

    // Member price for active VIP users; falls back to the real price otherwise or on a bad value.
    public double getcurrentVipPrice() {
        // Start from the real price so that every path skipping the VIP branch returns it
        // unchanged.
        double price = getRealPrice();
        try {
            // All three conditions must hold; for example, status 1 with isVip 0 keeps the real
            // price. The list check runs before get(0), so the index is read only when
            // CheckUtil.isNotEmpty accepts the list.
            if (getUserMemberStatus() == 1 && getUserIsVip() == 1 && CheckUtil.isNotEmpty(getCommodityVipPrices())) {
                // Only the first entry counts. With realPrice 99.0, status 1, VIP 1 and a first
                // memberDiscount of 79.5, the method returns 79.5 instead of 99.0.
                Double tempPrice = Double.valueOf(getCommodityVipPrices().get(0).getMemberDiscount());
                price = tempPrice;
            }
        } catch (Exception e) {
            // Any exception from the lookup or the conversion lands here and yields the real
            // price, because price is only reassigned after a successful conversion.
            price = getRealPrice();
        }
        return price;
    }

    public int getIsValid() {
        return isValid;
    }

    public void setIsValid(int isValid) {
        this.isValid = isValid;
    }

    public List<RelatedTeachers> getRelatedTeachers() {
        return relatedTeachers;
    }

    public void setRelatedTeachers(List<RelatedTeachers> relatedTeachers) {
        this.relatedTeachers = relatedTeachers;
    }

    public int getValidityDay() {
        return validityDay;
    }

    public void setValidityDay(int validityDay) {
        this.validityDay = validityDay;
    }

    public int getCountLesson() {
        return countLesson;
    }

    public void setCountLesson(int countLesson) {
        this.countLesson = countLesson;
    }

    public int getValidityFlag() {
        return validityFlag;
    }

    public void setValidityFlag(int validityFlag) {
        this.validityFlag = validityFlag;
    }

    /**
     * True only when isAgreeProtocol is 1 and protocolId is positive; isAgreeProtocol 1 with
     * protocolId 0 gives false. protocolIsAgree and protocolConfig play no part in this check.
     */
    public boolean isShowProtocol() {
        return isAgreeProtocol == 1 && protocolId > 0;
    }

    /**
     * Read only by isShowProtocol. It has no getter or setter, so its value can only arrive by
     * direct field access.
     */
    int isAgreeProtocol;
    int protocolIsAgree;
    int protocolConfig;
    ProtocalBean courseProtocolConfig;

    public int getProtocolIsAgree() {
        return protocolIsAgree;
    }

    public void setProtocolIsAgree(int protocolIsAgree) {
        this.protocolIsAgree = protocolIsAgree;
    }

    public int getProtocolConfig() {
        return protocolConfig;
    }

    public void setProtocolConfig(int protocolConfig) {
        this.protocolConfig = protocolConfig;
    }

    public ProtocalBean getCourseProtocolConfig() {
        return courseProtocolConfig;
    }

    public void setCourseProtocolConfig(ProtocalBean courseProtocolConfig) {
        this.courseProtocolConfig = courseProtocolConfig;
    }

    String detailDesc;

    public String getDetailDesc() {
        return detailDesc;
    }

    public void setDetailDesc(String detailDesc) {
        this.detailDesc = detailDesc;
    }

    public boolean isChose() {
        return chose;
    }

    public void setChose(boolean chose) {
        this.chose = chose;
    }

    /**
     * Defaults to false until setChose is called; nothing in this class reads it except isChose.
     */
    boolean chose;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotalRecords() {
        return totalRecords;
    }

    public void setTotalRecords(int totalRecords) {
        this.totalRecords = totalRecords;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public double getRealPrice() {
        return realPrice;
    }

    public void setRealPrice(double realPrice) {
        this.realPrice = realPrice;
    }

    public int getBaseNum() {
        return baseNum;
    }

    public void setBaseNum(int baseNum) {
        this.baseNum = baseNum;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public String getPublishStatus() {
        return publishStatus;
    }

    public void setPublishStatus(String publishStatus) {
        this.publishStatus = publishStatus;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

    public long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    public long getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(long schoolId) {
        this.schoolId = schoolId;
    }

    public long getCreator() {
        return creator;
    }

    public void setCreator(long creator) {
        this.creator = creator;
    }

    public int getComId() {
        return comId;
    }

    public void setComId(int comId) {
        this.comId = comId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public long getUpdator() {
        return updator;
    }

    public void setUpdator(long updator) {
        this.updator = updator;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getRecommendFlag() {
        return recommendFlag;
    }

    public void setRecommendFlag(int recommendFlag) {
        this.recommendFlag = recommendFlag;
    }

    public int getPayCount() {
        return payCount;
    }

    public void setPayCount(int payCount) {
        this.payCount = payCount;
    }

    public int getStageCount() {
        return stageCount;
    }

    public void setStageCount(int stageCount) {
        this.stageCount = stageCount;
    }

    public int getClassTypeCount() {
        return classTypeCount;
    }

    public void setClassTypeCount(int classTypeCount) {
        this.classTypeCount = classTypeCount;
    }

    String orderBy;

    public String getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getStuId() {
        return stuId;
    }

    public void setStuId(long stuId) {
        this.stuId = stuId;
    }

    public long getColId() {
        return colId;
    }

    public void setColId(long colId) {
        this.colId = colId;
    }

    /**
     * Declared after its accessors, which Java allows because fields are visible throughout the
     * class body.
     */
    long colId;

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public long getProtocolId() {
        return protocolId;
    }

    public void setProtocolId(long protocolId) {
        this.protocolId = protocolId;
    }

    public int getHasColl() {
        return hasColl;
    }

    public void setHasColl(int hasColl) {
        this.hasColl = hasColl;
    }

    public int getHasBuy() {
        return hasBuy;
    }

    public void setHasBuy(int hasBuy) {
        this.hasBuy = hasBuy;
    }

    public String getClassPackageLearnPercent() {
        return classPackageLearnPercent;
    }

    public void setClassPackageLearnPercent(String classPackageLearnPercent) {
        this.classPackageLearnPercent = classPackageLearnPercent;
    }

    public int getHasStage() {
        return hasStage;
    }

    public void setHasStage(int hasStage) {
        this.hasStage = hasStage;
    }

    public int getPreviousPageNo() {
        return previousPageNo;
    }

    public void setPreviousPageNo(int previousPageNo) {
        this.previousPageNo = previousPageNo;
    }

    public int getFirstIndex() {
        return firstIndex;
    }

    public void setFirstIndex(int firstIndex) {
        this.firstIndex = firstIndex;
    }

    public int getLastPageNo() {
        return lastPageNo;
    }

    public void setLastPageNo(int lastPageNo) {
        this.lastPageNo = lastPageNo;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public int getNextPageNo() {
        return nextPageNo;
    }

    public void setNextPageNo(int nextPageNo) {
        this.nextPageNo = nextPageNo;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public List<TeacherBean> getTeachers() {
        return teachers;
    }

    /**
     * The setter keeps the caller's list reference rather than a copy, so later changes to that
     * list show through getTeachers; the other list setters behave the same way.
     */
    public void setTeachers(List<TeacherBean> teachers) {
        this.teachers = teachers;
    }

    public List<CourseBean> getOutStageClasses() {
        return outStageClasses;
    }

    String todayLessonInfo;

    public String getTodayLessonInfo() {
        return todayLessonInfo;
    }

    public void setTodayLessonInfo(String todayLessonInfo) {
        this.todayLessonInfo = todayLessonInfo;
    }

    public void setOutStageClasses(List<CourseBean> outStageClasses) {
        this.outStageClasses = outStageClasses;
    }

    public List<StageAndClassTypesBean> getStageAndClassTypes() {
        return stageAndClassTypes;
    }

    public void setStageAndClassTypes(List<StageAndClassTypesBean> stageAndClassTypes) {
        this.stageAndClassTypes = stageAndClassTypes;
    }

    public String getChengji() {
        return chengji;
    }

    public void setChengji(String chengji) {
        this.chengji = chengji;
    }


    public String getTaskStartDate() {
        return taskStartDate;
    }

    public void setTaskStartDate(String taskStartDate) {
        this.taskStartDate = taskStartDate;
    }


    public String getTaskEndDate() {
        return taskEndDate;
    }

    public void setTaskEndDate(String taskEndDate) {
        this.taskEndDate = taskEndDate;
    }


    public Integer getTaskCredit() {
        return taskCredit;
    }

    /**
     * Accepts null, which replaces any credit set earlier.
     */
    public void setTaskCredit(Integer taskCredit) {
        this.taskCredit = taskCredit;
    }


    public Integer getTaskXiuType() {
        return taskXiuType;
    }

    public void setTaskXiuType(Integer taskXiuType) {
        this.taskXiuType = taskXiuType;
    }


    public String getTaskCreateName() {
        return taskCreateName;
    }

    public void setTaskCreateName(String taskCreateName) {
        this.taskCreateName = taskCreateName;
    }


    public int getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }


    public int getTaskLimit() {
        return taskLimit;
    }

    /**
     * No range check: any int, including -2, is stored as is.
     */
    public void setTaskLimit(int taskLimit) {
        this.taskLimit = taskLimit;
    }

}
