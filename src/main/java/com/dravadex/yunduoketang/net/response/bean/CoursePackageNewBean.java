/*
 * Holds one course package record for the app: paging values, course and price data, learning-task
 * details, test and paper data kept as untyped maps, teacher and stage lists, and member pricing.
 * Most state is plain fields with getters, and only some have setters, so most values are filled
 * in outside this class's setters. The one computed accessor, getcurrentVipPrice, reads the member
 * status flags, the member price list and realPrice together to pick the price to show.
 */
package com.dravadex.yunduoketang.net.response.bean;

import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.view.activity.tiku.model.NewTopicExeModel;

import java.util.List;
import java.util.Map;

/**
 * 我的课程
 */
public class CoursePackageNewBean {
    /**
     * Paging values carried alongside the course data; they have getters but no setters in this
     * class, and as package-private ints they read 0 when not filled in.
     */
    int previousPageNo;
    int nextPageNo;
    int totalRecords;
    int start;
    int lastPageNo;
    int totalCount;
    int comId;
    int firstIndex;
    int id;
    /**
     * Read through isChose; no setter exists here, so the flag changes only by direct field access
     * from the same package or by being filled in from outside.
     */
    boolean chose;//是否被选中
    String name;
    String description;
    String detailDesc;
    String orderBy;
    int pageSize;
    int validityFlag;
    int validityDay;
    int limit;
    long colId;
    int totalPages;
    int recommendFlag;
    String cover;
    int delFlag;
    long userId;
    long creator;
    long createTime;
    long updateTime;
    String publishStatus;
    long updator;
    long companyId;
    long schoolId;
    String categoryName;
    int page;
    long validityDate;
    long publishTime;
    long stuId;
    double originalPrice;   // 原价
    /**
     * Baseline for getcurrentVipPrice, which returns this value unchanged whenever the member
     * conditions fail or reading the member price throws.
     */
    double realPrice;   // 现价
    String categoryCode;
    long protocolId;
    int isAgreeProtocol;
    int protocolIsAgree;
    String chengji;    // 成绩
    /**
     * Values in pkgtest, pkgpaper, taskExam and tikuUserExercise are untyped, so callers must cast
     * each entry to the type they expect.
     */
    Map<String, Object> pkgtest; // 摸底考
    Map<String, Object> pkgpaper;
    List<Map<String, Object>> tikuPaperTopics;
    Map<String, Object> tikuUserExercise;
    int protocolConfig;
    boolean outDate; //课程是否过期
    String introduce;
    private String taskCreateName; //任务创建人
    /**
     * The Integer task fields (taskOrderLearn, taskCredit, taskXiuType) stay null when not set,
     * and unboxing such a null into an int throws NullPointerException; the int task fields below
     * default to 0 instead.
     */
    private Integer taskOrderLearn; //任务是否是顺序学习
    private String taskStartDate; //任务开始时间
    private String taskEndDate; //任务结束时间
    private Integer taskCredit; //任务学分
    private Integer taskXiuType; //任务修满类型
    private int taskStatus = 0; //任务课程状态
    private int taskLimit = 0; //任务排名
    private int taskLearntime = 0; //任务学习时间
    int taskFlag = 0;//任务标识
    /**
     * Null until set through setRealTopicNum or filled in from outside; the same unboxing caution
     * as the Integer task fields applies.
     */
    private Integer realTopicNum;//实做题目数量
    private NewTopicExeModel newExe;
    Map<String, Object> taskExam;
    int onlyVipFlag; // 是否只有会员才能看
    /**
     * userIsVip and userMemberStatus must both equal 1 for getcurrentVipPrice to consider a member
     * price; any other value keeps realPrice.
     */
    int userIsVip; // 用户是否是会员
    int userMemberId; // 用户会员的id
    int userMemberStatus; // 体验会员标识
    /**
     * getcurrentVipPrice reads only the first entry; later entries are carried but not used in
     * this class.
     */
    List<MemberBean> commodityVipPrices;  // 会员价格体系

    /**
     * Getter placed ahead of the field it returns; Java resolves fields regardless of declaration
     * order.
     */
    public List<StageAndClassTypesBean> getStageAndClassTypes() {
        return stageAndClassTypes;
    }

    List<StageAndClassTypesBean> stageAndClassTypes;
    List<RelatedTeachers> relatedTeachers;
    String todayLessonInfo;
    List<TeacherBean> teachers;
    List<CourseBean> outStageClasses;

    public List<TeacherBean> getTeachers() {
        return teachers;
    }

    public List<CourseBean> getOutStageClasses() {
        return outStageClasses;
    }

    public List<RelatedTeachers> getRelatedTeachers() {
        return relatedTeachers;
    }

    public String getTodayLessonInfo() {
        return todayLessonInfo;
    }

    public boolean isOutDate() {
        return outDate;
    }

    public boolean isChose() {
        return chose;
    }

    int stageCount;
    int classTypeCount;
    int payCount;

    public int getShowagainbtn() {
        return showagainbtn;
    }

    public void setShowagainbtn(int showagainbtn) {
        this.showagainbtn = showagainbtn;
    }

    /**
     * These display flags start at 0 and, unlike most fields here, can be changed through setters.
     */
    int showagainbtn = 0;
    public int getShowjiexibtn() {
        return showjiexibtn;
    }

    public void setShowjiexibtn(int showjiexibtn) {
        this.showjiexibtn = showjiexibtn;
    }
    int showjiexibtn = 0;
    public int getManualCheckFlag() {
        return manualCheckFlag;
    }

    public void setManualCheckFlag(int manualCheckFlag) {
        this.manualCheckFlag = manualCheckFlag;
    }

    int manualCheckFlag = 0;
    public int getTaskFlag() {
        return taskFlag;
    }

    public void setTaskFlag(int taskFlag) {
        this.taskFlag = taskFlag;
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

    public void setTaskLimit(int taskLimit) {
        this.taskLimit = taskLimit;
    }

    public int getTaskLearntime() {
        return taskLearntime;
    }

    public void setTaskLearntime(int taskLearntime) {
        this.taskLearntime = taskLearntime;
    }

    public Map<String, Object> getTaskExam() {
        return taskExam;
    }

    public void setTaskExam(Map<String, Object> taskExam) {
        this.taskExam = taskExam;
    }

    public Integer getTaskOrderLearn() {
        return taskOrderLearn;
    }

    public void setTaskOrderLearn(Integer taskOrderLearn) {
        this.taskOrderLearn = taskOrderLearn;
    }

    public int getClassTypeCount() {
        return classTypeCount;
    }

    public NewTopicExeModel getNewExe() {
        return newExe;
    }

    public void setNewExe(NewTopicExeModel newExe) {
        this.newExe = newExe;
    }

    public Integer getRealTopicNum() {
        return realTopicNum;
    }

    public void setRealTopicNum(Integer realTopicNum) {
        this.realTopicNum = realTopicNum;
    }

    /**
     * Progress is kept as a String, so any numeric use needs parsing by the caller.
     */
    String classPackageLearnPercent;   // 我的课程 课程进度

    public String getClassPackageLearnPercent() {
        return classPackageLearnPercent;
    }

    public int getHasStage() {
        return hasStage;
    }

    int hasStage;  // 课程是否有阶段 0:无阶段  1:有阶段


    public int getPageSize() {
        return pageSize;
    }

    public int getPreviousPageNo() {
        return previousPageNo;
    }

    public int getFirstIndex() {
        return firstIndex;
    }

    public int getLastPageNo() {
        return lastPageNo;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public int getNextPageNo() {
        return nextPageNo;
    }

    public int getLimit() {
        return limit;
    }

    public int getUserMemberId() {
        return userMemberId;
    }

    public void setUserMemberId(int userMemberId) {
        this.userMemberId = userMemberId;
    }

    public int getStart() {
        return start;
    }

    public void setHasColl(int hasColl) {
        this.hasColl = hasColl;
    }

    public int getHasColl() {
        return hasColl;
    }

    int hasColl; // 是否被收藏

    public void setHasBuy(int hasBuy) {
        this.hasBuy = hasBuy;
    }

    public int getHasBuy() {
        return hasBuy;
    }

    /**
     * Defaults to 0 when not filled in; settable through setHasBuy, like hasColl above.
     */
    int hasBuy;

    public String getDetailDesc() {
        return detailDesc;
    }

    public int getPage() {
        return page;
    }

    public int getValidityFlag() {
        return validityFlag;
    }

    public int getValidityDay() {
        return validityDay;
    }

    public long getValidityDate() {
        return validityDate;
    }

    public int getCountLesson() {
        return countLesson;
    }

    int countLesson;


    public int getTotalRecords() {
        return totalRecords;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public double getRealPrice() {
        return realPrice;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public String getDescription() {
        return description;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public long getColId() {
        return colId;
    }

    public String getCover() {
        return cover;
    }

    public int getRecommendFlag() {
        return recommendFlag;
    }

    public String getPublishStatus() {
        return publishStatus;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public long getCompanyId() {
        return companyId;
    }

    public long getSchoolId() {
        return schoolId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public long getUserId() {
        return userId;
    }

    public long getStuId() {
        return stuId;
    }

    public long getCreator() {
        return creator;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public long getUpdator() {
        return updator;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public int getBaseNum() {
        return baseNum;
    }

    int baseNum;

    public int getComId() {
        return comId;
    }

    public int getPayCount() {
        return payCount;
    }

    public int getStageCount() {
        return stageCount;
    }

    public String getIntroduce() {
        return introduce;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public long getProtocolId() {
        return protocolId;
    }

    /**
     * Two separate agreement values, isAgreeProtocol and protocolIsAgree, are exposed side by
     * side; nothing in this class reconciles them.
     */
    public int getIsAgreeProtocol() {
        return isAgreeProtocol;
    }

    public int getProtocolIsAgree() {
        return protocolIsAgree;
    }

    public int getProtocolConfig() {
        return protocolConfig;
    }

    /**
     * Protocol settings object; null unless filled in from outside, as no setter exists here.
     */
    public ProtocalBean getCourseProtocolConfig() {
        return courseProtocolConfig;
    }

    // 协议
    ProtocalBean courseProtocolConfig;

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

    public int getUserMemberStatus() {
        return userMemberStatus;
    }

    public void setUserMemberStatus(int userMemberStatus) {
        this.userMemberStatus = userMemberStatus;
    }

    public List<MemberBean> getCommodityVipPrices() {
        return commodityVipPrices;
    }

    /**
     * Starts from realPrice and replaces it with the first price entry's memberDiscount, converted
     * by Double.valueOf, only when userMemberStatus and userIsVip are both 1 and CheckUtil reports
     * the list as not empty. The converted value is returned as the price itself, not applied to
     * realPrice. Example: realPrice 99.0, both flags 1 and a first-entry memberDiscount of 79.5
     * gives 79.5; with userIsVip 0 it gives 99.0.
     */
    public double getcurrentVipPrice() {
        double ccc = getRealPrice();

        try {
            if (getUserMemberStatus() == 1 && getUserIsVip() == 1) {
                if (CheckUtil.isNotEmpty(getCommodityVipPrices())) {
                    ccc = Double.valueOf(getCommodityVipPrices().get(0).getMemberDiscount());
                }
            }
        } catch (Exception e) {
            // Any exception while reading or converting the member value, such as a conversion
            // failure or a null first entry, is swallowed and the result falls back to realPrice.
            ccc = getRealPrice();
        }


        return ccc;
    }

    public String getChengji() {
        return chengji;
    }

    public void setChengji(String chengji) {
        this.chengji = chengji;
    }

    public Map<String, Object> getPkgtest() {
        return pkgtest;
    }

    public void setPkgtest(Map<String, Object> pkgtest) {
        this.pkgtest = pkgtest;
    }

    public Map<String, Object> getPkgpaper() {
        return pkgpaper;
    }

    public void setPkgpaper(Map<String, Object> pkgpaper) {
        this.pkgpaper = pkgpaper;
    }

    public List<Map<String, Object>> getTikuPaperTopics() {
        return tikuPaperTopics;
    }

    public void setTikuPaperTopics(List<Map<String, Object>> tikuPaperTopics) {
        this.tikuPaperTopics = tikuPaperTopics;
    }

    public Map<String, Object> getTikuUserExercise() {
        return tikuUserExercise;
    }

    public void setTikuUserExercise(Map<String, Object> tikuUserExercise) {
        this.tikuUserExercise = tikuUserExercise;
    }

    /**
     * Untyped topic rows, each a map whose values need casting; null until set.
     */
    List<Map<String, Object>> topicInfos;

    public List<Map<String, Object>> getTopicInfos() {
        return topicInfos;
    }

    public void setTopicInfos(List<Map<String, Object>> topicInfos) {
        this.topicInfos = topicInfos;
    }
}
