/*
 * Holds one course as the server sends it, extending the stored Course entity with pricing,
 * access, protocol, exam and display fields. Most members are plain accessors. The logic lies in a
 * few methods: getType sorts the course by its delivery flags, getcurrentVipPrice and getDiscount
 * look up the user's member discount, getBuyFlag hides a purchase once isOutDate marks it expired,
 * and showMeassage picks the text that gates the course directory. Parcelable moves only the
 * selection flag and a fixed subset of base Course fields, so every other field comes back at its
 * default after a parcel round trip. MultiItemEntity lets a multi-type list adapter place every
 * instance under item type 1.
 */
package com.dravadex.yunduoketang.net.response.bean;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.database.bean.Course;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.activity.tiku.model.NewTopicExeModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Serves both as a Parcelable passed between Android components and as a row in a multi-type
 * adapter list, on top of the persisted Course fields it inherits.
 */
public class CourseBean extends Course implements Parcelable, MultiItemEntity  {
    /**
     * Read together with protocolIsAgree by isShowProtocol, where only a value above zero counts
     * as a real protocol.
     */
    private long protocolId;

    /**
     * These order codes run from 1001 to 1005, so they never collide with the type codes 0 to 10
     * defined below.
     */
    public static final int ORDER_ALL = 1001;
    public static final int ORDER_ASC = 1002;
    public static final int ORDER_DSC = 1003;
    public static final int ORDER_HOT = 1004;
    public static final int ORDER_PRICE = 1005;
    /**
     * getType returns FACE, LIVE, VIDEO, OHTER, MEET or MIX, and getTypeName maps each of them to
     * its label.
     */
    public static final int FACE = 0;
    public static final int LIVE = 1;
    public static final int VIDEO = 2;
    public static final int OHTER = 3;
    public static final int MIX = 4;
    public static final int MEET = 5;
    /**
     * getType never yields ALL or VIP, so these two codes only take part in comparisons made
     * elsewhere.
     */
    public static final int ALL = 10;
    public static final int VIP =6;
    private String startDate;
    String endDate;
    private String endtime;

    private String user_see_auth ;

    public int getProtocolConfig() {
        return protocolConfig;
    }

    public void setProtocolConfig(int protocolConfig) {
        this.protocolConfig = protocolConfig;
    }

    int protocolConfig;//协议 yes no

    public int getProtocolIsAgree() {
        return protocolIsAgree;
    }

    public void setProtocolIsAgree(int protocolIsAgree) {
        this.protocolIsAgree = protocolIsAgree;
    }

    int protocolIsAgree;

    /**
     * Returns true only when protocolIsAgree is exactly 1 and protocolId is positive. For example,
     * agree 1 with id 0 gives false, and agree 0 with id 5 also gives false.
     */
    public boolean isShowProtocol() {
        if (protocolIsAgree != 1 || protocolId <= 0) {
            return false;
        }
        return true;
    }

    private String starttime;

    private String lytagname;
    private int lytagid;
    /**
     * Selection state, kept apart from server data. It is the first value written to a parcel and
     * the first read back.
     */
    private boolean mChose = false;
    private ArrayList<String> lytags;
    private List<RelatedTeachers> relatedTeachers;
    private int totalRecords;
    private Integer yuyueFlag;
    String coverUrl;

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getPayNum() {
        return payNum;
    }

    int payNum ;//已支付人数

    public String getBeginDate() {
        return beginDate;
    }

    String beginDate;

    private String publishStatus;
    private NewTopicExeModel newExe;//最近的答题记录
    private Integer realTopicNum;//总共的题目数量
    Map<String,Object> pkgtest;//模考详细内容
    Map<String,Object> pkgpaper;//考卷详细内容
    String chengji;//成绩
    List<Map<String,Object>> tikuPaperTopics;//一个考卷中所有大题和里面的小题
    Map<String,Object> tikuUserExercise;//一份考卷的状态
    List<Map<String,Object>> topicInfos;//模考节点进入之后获取的信息里的大题内容

    public Map<String, Object> getTaskExam() {
        return taskExam;
    }

    public void setTaskExam(Map<String, Object> taskExam) {
        this.taskExam = taskExam;
    }

    Map<String,Object> taskExam;
    /**
     * Nested beans of the same type. They are not written to a parcel, so this list is null after
     * a parcel round trip.
     */
    List<CourseBean> recommlist;


    public List<CourseBean> getRecommlist() {
        return recommlist;
    }

    public void setRecommlist(List<CourseBean> recommlist) {
        this.recommlist = recommlist;
    }

    public Integer getRealTopicNum() {
        return realTopicNum;
    }

    public void setRealTopicNum(Integer realTopicNum) {
        this.realTopicNum = realTopicNum;
    }

    public String getPublishStatus() {
        return publishStatus;
    }

    public void setPublishStatus(String publishStatus) {
        this.publishStatus = publishStatus;
    }
    public String getChengji() {
        return chengji;
    }

    public void setChengji(String chengji) {
        this.chengji = chengji;
    }

    public NewTopicExeModel getNewExe() {
        return newExe;
    }

    public void setNewExe(NewTopicExeModel newExe) {
        this.newExe = newExe;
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

    public List<Map<String,Object>> getTikuPaperTopics() {
        return tikuPaperTopics;
    }

    public void setTikuPaperTopics(List<Map<String,Object>> tikuPaperTopics) {
        this.tikuPaperTopics = tikuPaperTopics;
    }

    public Map<String,Object> getTikuUserExercise() {
        return tikuUserExercise;
    }

    public void setTikuUserExercise(Map<String,Object> tikuUserExercise) {
        this.tikuUserExercise = tikuUserExercise;
    }

    public List<Map<String,Object>> getTopicInfos() {
        return topicInfos;
    }

    public void setTopicInfos(List<Map<String,Object>> topicInfos) {
        this.topicInfos = topicInfos;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    private int orderId;

    public int getClassPackageId() {
        return classPackageId;
    }

    public void setClassPackageId(int classPackageId) {
        this.classPackageId = classPackageId;
    }

    private int classPackageId;


    public int getActualNum() {
        return actualNum;
    }

    private int actualNum;//真实人数

    public int getTotalRecords() {
        return totalRecords;
    }

    public void setTotalRecords(int totalRecords) {
        this.totalRecords = totalRecords;
    }

    public void setActualNum(int actualNum) {
        this.actualNum = actualNum;
    }

    public int getCountLesson() {
        return countLesson;
    }

    public void setCountLesson(int countLesson) {
        this.countLesson = countLesson;
    }

    public int countLesson;//模考节点下课时数

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getLytagname() {
        return lytagname;
    }

    public void setLytagname(String lytagname) {
        this.lytagname = lytagname;
    }

    public int getLytagid() {
        return lytagid;
    }

    public void setLytagid(int lytagid) {
        this.lytagid = lytagid;
    }

    public ArrayList<String> getLytags() {
        return lytags;
    }

    public void setLytags(ArrayList<String> lytags) {
        this.lytags = lytags;
    }

    public List<RelatedTeachers> getRelatedTeachers() {
        return relatedTeachers;
    }

    public void setRelatedTeachers(List<RelatedTeachers> relatedTeachers) {
        this.relatedTeachers = relatedTeachers;
    }

    public int getValidityFlag() {
        return validityFlag;
    }

    public void setValidityFlag(int validityFlag) {
        this.validityFlag = validityFlag;
    }

    public int getValidityDay() {
        return validityDay;
    }

    public void setValidityDay(int validityDay) {
        this.validityDay = validityDay;
    }

    public double getCourseNumNew() {
        return courseNumNew;
    }

    public void setCourseNumNew(double courseNumNew) {
        this.courseNumNew = courseNumNew;
    }

    /**
     * 获取当前课程在当前会员折扣下的价格
     */
    public double getcurrentVipPrice() {
        // Starts from the real price and applies a discount only when all three conditions below
        // hold. In every other case the real price is returned unchanged.
        double price = getRealPrice();
        long schoolId = Setting.getInstance(YunApplation.context).getSchoolId();
        // The discount applies only when the configured school id equals this exact constant and
        // the user has both member status 1 and system VIP 1. Any other combination skips the
        // lookup.
        if (schoolId == 125710 && getUserMemberStatus() == 1 && getUserIsVip() == 1) {
            if (CheckUtil.isNotEmpty(getClassTypeMemberDiscounts())) {
                // The first entry whose member id matches the user's wins, and later duplicates
                // are ignored. With no match the price stays as it is.
                for (MemberBean mb : getClassTypeMemberDiscounts()) {
                    if (mb.getMemberId() == getUserMemberId()) {
                        // The discount is on a ten-point scale. A real price of 200 with a
                        // discount of 8.5 gives 200 * 8.5 / 10 = 170.
                        price = price * mb.getMemberDiscount() / 10;
                        break;
                    }
                }
            }
        }

        return price;

    }

    /**
     * Both percentages are stored as raw strings and read as numbers through the two helpers
     * below.
     */
    String studyCountPercent;
    String studyFinishPercent;

    /**
     * Any parse failure yields 0, including a null string or text such as "45%". The string "45.5"
     * gives 45.5.
     */
    public double getStudyCountPercentDouble(){
        double percent = 0;
        try{
            percent = Double.parseDouble(studyCountPercent);
        }catch (Exception e){}
        return percent;
    }
    public double getStudyFinishPercentDouble(){
        double percent = 0;
        try{
            percent = Double.parseDouble(studyFinishPercent);
        }catch (Exception e){}
        return percent;
    }
    public int validityDay;//有效期 天数
    public int validityFlag;//有效期标识
    public double courseNumNew;
    /**
     * Returns the text for the first access rule the user fails, or "成功" when the course set
     * allows viewing. Callers can therefore compare the result against that success text.
     */
    public String showMeassage(Context context){
        switch (getCourseSet()) {
            // The default branch falls into USER_ALL, so any course set value not listed here
            // leaves the directory open.
            default:
            case "USER_ALL":
                break;
            case "USER_LOGIN":
                // A user id of -1 from Setting is treated as not logged in.
                if(Setting.getInstance(context).getUserId() == -1){
                    return "登录后，即可查看课程目录";
                }
                break;
            case "USER_BUY_OTHER":
                // Requires both a login and vipFlag equal to 1. For example, a logged-in user with
                // vipFlag 0 still gets the pay message.
                if (Setting.getInstance(context).getUserId() == -1 || getVipFlag() != 1) {
                    return "付费后，即可查看课程目录";
                }
                break;
            case "USER_BUY_THIS":
                // Goes through getBuyFlag, so a purchase that isOutDate marks as expired also
                // produces the buy message.
                if (getBuyFlag() != 1) {
                    return "购买课程后，即可查看课程目录";
                }
                break;
        }
        return "成功";
    }
    SpecialistModel teacherInfo;

    public double getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(double currentPrice) {
        this.currentPrice = currentPrice;
    }

    private double currentPrice;

    public SpecialistModel getTeacherInfo() {
        return teacherInfo;
    }

    public void setTeacherInfo(SpecialistModel teacherInfo) {
        this.teacherInfo = teacherInfo;
    }

    public CourseBean() {
    }


    /**
     * Copies a fixed set of fields from a stored Course onto this bean and returns this, so calls
     * can be chained. The id and meet flag are not copied, and neither is any field declared only
     * in this class.
     */
    public CourseBean setData(Course course) {
        setClassTypeId(course.getClassTypeId());
        setName(course.getName());
        setOriginalPrice(course.getOriginalPrice());
        setRealPrice(course.getRealPrice());
        setItemOneId(course.getItemOneId());
        setItemSecondId(course.getItemSecondId());
        setCover(course.getCover());
        setBuyNum(course.getBuyNum());
        setFaceFlag(course.getFaceFlag());
        setLiveFlag(course.getLiveFlag());
        setVideoFlag(course.getVideoFlag());
        setRemoteFlag(course.getRemoteFlag());
        setCourseNum(course.getCourseNum());
        setComId(course.getComId());
        setMemberFlag(course.getMemberFlag());
        return this;
    }

    /**
     * Null-safe. A missing meet flag counts as not meet.
     */
    public boolean isMeet() {
        return getMeetFlag() != null && getMeetFlag().equals(1);
    }

    /**
     * True when none of the live, video or face flags equals 1. Unlike getType, it does not look
     * at the remote or meet flags.
     */
    public boolean isOther() {
        return !getLiveFlag().equals(1) && !getVideoFlag().equals(1) && !getFaceFlag().equals(1);
    }

    /**
     * Maps the code from getType to its Chinese label. Any code without a case, such as ALL or
     * VIP, yields an empty string.
     */
    public String getTypeName() {
        switch (getType()) {
            case FACE:
                return "面授";
            case LIVE:
                return "直播";
            case VIDEO:
                return "录播";
            case OHTER:
                return "其他";
            case MIX:
                return "混合";
            case MEET:
                return "一对一约课";
        }
        return "";
    }

    /**
     * Counts how many of the five delivery flags equal 1 and remembers the code of the last one
     * found. A null flag counts as unset.
     */
    public int getType() {
        int count = 0;
        int code = -1;
        if (getFaceFlag() != null && getFaceFlag().equals(1)) {
            code = FACE;
            count++;
        }
        if (getLiveFlag() != null && getLiveFlag().equals(1)) {
            code = LIVE;
            count++;
        }
        if (getVideoFlag() != null && getVideoFlag().equals(1)) {
            code = VIDEO;
            count++;
        }
        if (getRemoteFlag() != null && getRemoteFlag().equals(1)) {
            code = OHTER;
            count++;
        }
        if (getMeetFlag() != null && getMeetFlag().equals(1)) {
            code = MEET;
            count++;
        }
        // A single set flag returns that flag's code. Zero set flags, or two or more, return MIX.
        // For example, face plus live gives a count of 2 and so MIX, while only video gives VIDEO.
        if (count == 1) {
            return code;
        }
        return MIX;
    }

    public boolean isVip() {
        return getMemberFlag().intValue() == 1 ? true :false;
    }
    public boolean isMix() {
        return getType() == MIX;
    }

    public CourseBean getLast() {
        return last;
    }

    public void setLast(CourseBean last) {
        this.last = last;
    }

    /**
     * A link to another bean. It is not written to a parcel.
     */
    private CourseBean last;

    /**
     * Returns 0 because the parcel contains no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here must match the read order in the Parcel constructor exactly. Adding,
     * removing or reordering a field on one side shifts every value read after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean travels as a single byte, 1 or 0, because the parcel is written with
        // explicit bytes here.
        dest.writeByte(this.mChose ? (byte) 1 : (byte) 0);
        // writeValue is used for the boxed numbers so that null values survive the round trip.
        // Names and covers go through writeString.
        dest.writeValue(this.getId());
        dest.writeValue(this.getClassTypeId());
        dest.writeString(this.getName());
        dest.writeValue(this.getOriginalPrice());
        dest.writeValue(this.getRealPrice());
        dest.writeValue(this.getItemOneId());
        dest.writeValue(this.getItemSecondId());
        dest.writeString(this.getCover());
        dest.writeValue(this.getBuyNum());
        dest.writeValue(this.getFaceFlag());
        dest.writeValue(this.getLiveFlag());
        dest.writeValue(this.getVideoFlag());
        dest.writeValue(this.getRemoteFlag());
        dest.writeValue(this.getCourseNum());
        dest.writeValue(this.getComId());
        dest.writeValue(this.getMemberFlag());

    }

    /**
     * Rebuilds only the fields that writeToParcel wrote, in the same order. Prices, flags, maps
     * and every other field declared in this class keep their defaults.
     */
    protected CourseBean(Parcel in) {
        this.mChose = in.readByte() != 0;
        this.setId((Long) in.readValue(Long.class.getClassLoader()));
        this.setClassTypeId((Long) in.readValue(Long.class.getClassLoader()));
        this.setName(in.readString());
        this.setOriginalPrice((Double) in.readValue(Double.class.getClassLoader()));
        this.setRealPrice((Double) in.readValue(Double.class.getClassLoader()));
        this.setItemOneId((Integer) in.readValue(Integer.class.getClassLoader()));
        this.setItemSecondId((Integer) in.readValue(Integer.class.getClassLoader()));
        this.setCover(in.readString());
        this.setBuyNum((Integer) in.readValue(Integer.class.getClassLoader()));
        this.setFaceFlag((Integer) in.readValue(Integer.class.getClassLoader()));
        this.setLiveFlag((Integer) in.readValue(Integer.class.getClassLoader()));
        this.setVideoFlag((Integer) in.readValue(Integer.class.getClassLoader()));
        this.setRemoteFlag((Integer) in.readValue(Integer.class.getClassLoader()));
        this.setCourseNum((Integer) in.readValue(Integer.class.getClassLoader()));
        this.setComId((Integer) in.readValue(Integer.class.getClassLoader()));
        this.setMemberFlag((Integer) in.readValue(Integer.class.getClassLoader()));
    }

    /**
     * Required by Parcelable so that Android can recreate beans and arrays of beans from a parcel.
     */
    public static final Creator<CourseBean> CREATOR = new Creator<CourseBean>() {

        @Override
        public CourseBean createFromParcel(Parcel source) {
            return new CourseBean(source);
        }

        @Override
        public CourseBean[] newArray(int size) {
            return new CourseBean[size];
        }
    };

    /**
     * Every CourseBean reports item type 1, so a multi-item adapter shows all of them with one
     * layout.
     */
    @Override
    public int getItemType() {
        return 1;
    }



    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    private int teacherId;//老师的id

    public String getDetailDesc() {
        return detailDesc;
    }

    public void setDetailDesc(String detailDesc) {
        this.detailDesc = detailDesc;
    }

    private String detailDesc;

    public String getCtLearnCount() {
        return ctLearnCount;
    }

    public void setCtLearnCount(String ctLearnCount) {
        this.ctLearnCount = ctLearnCount;
    }

    private String ctLearnCount;

    public int getBaseNum() {
        return baseNum;
    }

    public void setBaseNum(int baseNum) {
        this.baseNum = baseNum;
    }

    private int baseNum;
    /**
     * The raw purchase flag. Callers see it only through getBuyFlag, which also checks isOutDate.
     */
    private Integer buyFlag;
    private Integer vipFlag;
    private Integer collectFlag;

    /**
     * Returns 1 only when the stored flag is 1 and isDataValid holds. For example, buyFlag 1 with
     * isOutDate 1 gives 0, and every other case gives 0 too.
     */
    public Integer getBuyFlag() {
        if(buyFlag == 1 && isDataValid()){
            return 1;
        }
        return 0;
    }

    public void setBuyFlag(Integer buyFlag) {
        this.buyFlag = buyFlag;
    }

    public Integer getVipFlag() {
        return vipFlag;
    }

    public void setVipFlag(Integer vipFlag) {
        this.vipFlag = vipFlag;
    }

    public Integer getCollectFlag() {
        return collectFlag;
    }

    public void setCollectFlag(Integer collectFlag) {
        this.collectFlag = collectFlag;
    }

    public String getTest_listen_auth() {
        return test_listen_auth;
    }

    public void setTest_listen_auth(String test_listen_auth) {
        this.test_listen_auth = test_listen_auth;
    }

    private String test_listen_auth;




    private float over_flow_time;//超时时间

    public float getOver_flow_time() {
        return over_flow_time;
    }

    public void setOver_flow_time(float over_flow_time) {
        this.over_flow_time = over_flow_time;
    }

    public String getOver_flow_info() {
        return over_flow_info;
    }

    public void setOver_flow_info(String over_flow_info) {
        this.over_flow_info = over_flow_info;
    }

    private String over_flow_info;//超时信息

    public String getUser_see_auth() {
        return user_see_auth;
    }

    public void setUser_see_auth(String user_see_auth) {
        this.user_see_auth = user_see_auth;
    }

    public String getSet_point_name() {
        return set_point_name;
    }

    public void setSet_point_name(String set_point_name) {
        this.set_point_name = set_point_name;
    }

    private String set_point_name;

    public Integer getNamed_time() {
        return named_time;
    }

    public void setNamed_time(Integer named_time) {
        this.named_time = named_time;
    }

    private Integer named_time;
    private int named_num;

    public int getNamed_num() {
        return named_num;
    }

    public void setNamed_num(int named_num) {
        this.named_num = named_num;
    }

    public int getCommentstatus() {
        return commentstatus;
    }

    public void setCommentstatus(int commentstatus) {
        this.commentstatus = commentstatus;
    }

    private int commentstatus;

    public Integer getTeachtype() {
        return teachtype;
    }

    public void setTeachtype(Integer teachtype) {
        this.teachtype = teachtype;
    }

    private Integer teachtype;

    public int getStuAuth() {
        return stuAuth;
    }

    public void setStuAuth(int stuAuth) {
        this.stuAuth = stuAuth;
    }

    private int stuAuth;

    public String getOverview() {
        return overview;
    }

    public void setOverview(String overview) {
        this.overview = overview;
    }

    private String overview;

    public String getYxq() {
        return yxq;
    }

    public void setYxq(String yxq) {
        this.yxq = yxq;
    }

    private String yxq;
    private int is_vali_day;

    public int getIs_vali_day() {
        return is_vali_day;
    }

    public void setIs_vali_day(int is_vali_day) {
        this.is_vali_day = is_vali_day;
    }

    public int getMeet_moduleNoId() {
        return meet_moduleNoId;
    }

    public void setMeet_moduleNoId(int meet_moduleNoId) {
        this.meet_moduleNoId = meet_moduleNoId;
    }

    public int getMeet_totalClassHour() {
        return meet_totalClassHour;
    }

    public void setMeet_totalClassHour(int meet_totalClassHour) {
        this.meet_totalClassHour = meet_totalClassHour;
    }

    public int getMeet_lessonPlan() {
        return meet_lessonPlan;
    }

    public void setMeet_lessonPlan(int meet_lessonPlan) {
        this.meet_lessonPlan = meet_lessonPlan;
    }

    int meet_moduleNoId;
    int meet_totalClassHour;//一对一时间总额
    int meet_lessonPlan;
    private int notans;
    private String courseSet;
    private int onlyVipFlag;//是否只有会员才能观看

    public int getOnlyVipFlag() {
        return onlyVipFlag;
    }

    public void setOnlyVipFlag(int onlyVipFlag) {
        this.onlyVipFlag = onlyVipFlag;
    }
    public int getIntegralFlag() {
        return integralFlag;
    }

    public void setIntegralFlag(int integralFlag) {
        this.integralFlag = integralFlag;
    }

    private int integralFlag;
    private int limitBuyFlag;

    public int getLimitBuyFlag() {
        return limitBuyFlag;
    }

    public void setLimitBuyFlag(int limitBuyFlag) {
        this.limitBuyFlag = limitBuyFlag;
    }

    public int getBuyNumMax() {
        return buyNumMax;
    }

    public void setBuyNumMax(int buyNumMax) {
        this.buyNumMax = buyNumMax;
    }

    private int buyNumMax;

    public int getNotans() {
        return notans;
    }

    public void setNotans(int notans) {
        this.notans = notans;
    }

    public String getCourseSet() {
        return courseSet;
    }

    public void setCourseSet(String courseSet) {
        this.courseSet = courseSet;
    }
    public ProtocalBean getCourseProtocolConfig() {
        return courseProtocolConfig;
    }

    public void setCourseProtocolConfig(ProtocalBean courseProtocolConfig) {
        this.courseProtocolConfig = courseProtocolConfig;
    }
    ProtocalBean courseProtocolConfig;

    public long getProtocolId() {
        return protocolId;
    }

    public void setProtocolId(long protocolId) {
        this.protocolId = protocolId;
    }


    public int getTaskFlag() {
        return taskFlag;
    }

    public void setTaskFlag(int taskFlag) {
        this.taskFlag = taskFlag;
    }

    /**
     * These display and task flags default to 0 until the server sends a value.
     */
    int taskFlag =0;
    int showagainbtn = 0;
    int showjiexibtn = 0;
    int manualCheckFlag = 0;

    public int getShowagainbtn() {
        return showagainbtn;
    }

    public void setShowagainbtn(int showagainbtn) {
        this.showagainbtn = showagainbtn;
    }

    public int getShowjiexibtn() {
        return showjiexibtn;
    }

    public void setShowjiexibtn(int showjiexibtn) {
        this.showjiexibtn = showjiexibtn;
    }

    public int getManualCheckFlag() {
        return manualCheckFlag;
    }

    public void setManualCheckFlag(int manualCheckFlag) {
        this.manualCheckFlag = manualCheckFlag;
    }

    public int getIsOutDate() {
        return isOutDate;
    }

    public void setIsOutDate(int isOutDate) {
        this.isOutDate = isOutDate;
    }

    private int isOutDate;

    /**
     * Only an isOutDate of exactly 0 counts as valid. Any other value, such as 1, marks the course
     * as out of date.
     */
    public boolean isDataValid(){
        return isOutDate == 0 ? true : false;
    }
    public String getVipName() {
        return vipName;
    }

    public void setVipName(String vipName) {
        this.vipName = vipName;
    }

    private String vipName;

    public float getMemberDiscount() {
        return memberDiscount;
    }

    public void setMemberDiscount(float memberDiscount) {
        this.memberDiscount = memberDiscount;
    }

    private float memberDiscount;
    private int userIsVip;

    /**
     * 系统级别会员检测
     */
    public int getUserIsVip() {
        return userIsVip;
    }

    public void setUserIsVip(int userIsVip) {
        this.userIsVip = userIsVip;
    }

    /**
     * 课程绑定vip后检测当前用户是否有权限
     */
    public int getUserMemberStatus() {
        return userMemberStatus;
    }

    public void setUserMemberStatus(int userMemberStatus) {
        this.userMemberStatus = userMemberStatus;
    }

    private int userMemberStatus;
    /**
     * Returns the member discount as stored, with no division by ten. It falls back to 1 when the
     * list is empty or no entry matches the user's member id, and it skips the school and status
     * checks that getcurrentVipPrice applies.
     */
    public double getDiscount() {
        double result = 1;
        List<MemberBean> teacherMemberDiscount = getClassTypeMemberDiscounts();
        if (CheckUtil.isNotEmpty(teacherMemberDiscount)) {
            // As in getcurrentVipPrice, the first entry whose member id matches is used.
            for (MemberBean mb : teacherMemberDiscount) {
                if (mb.getMemberId() == getUserMemberId()) {
                    result = mb.getMemberDiscount();
                    break;
                }
            }
        }
        return result;

    }

    public List<MemberBean> getClassTypeMemberDiscounts() {
        return classTypeMemberDiscounts;
    }

    public void setClassTypeMemberDiscounts(List<MemberBean> classTypeMemberDiscounts) {
        this.classTypeMemberDiscounts = classTypeMemberDiscounts;
    }

    /**
     * Per-member discount entries, searched by member id in both getDiscount and
     * getcurrentVipPrice.
     */
    private List<MemberBean> classTypeMemberDiscounts;

    public int getUserMemberId() {
        return userMemberId;
    }

    public void setUserMemberId(int userMemberId) {
        this.userMemberId = userMemberId;
    }

    private int userMemberId;

    public static Parcelable.Creator<CourseBean> getCREATOR() {
        return CREATOR;
    }

    public static int getFACE() {
        return FACE;
    }

    public int getPostion() {
        return postion;
    }

    public static int getLIVE() {
        return LIVE;
    }

    /**
     * ismChose, isChose, setChose and setmChose all read or write the same mChose field.
     */
    public boolean ismChose() {
        return mChose;
    }

    public static int getVIDEO() {
        return VIDEO;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    /**
     * Public and mutable, so callers can set a position directly without going through setPostion.
     */
    public int postion;
    public static int getOHTER() {
        return OHTER;
    }

    public static int getMIX() {
        return MIX;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public boolean isChose() {
        return mChose;
    }

    public void setChose(boolean chose) {
        mChose = chose;
    }

    public void setmChose(boolean mChose) {
        this.mChose = mChose;
    }

    public Integer getYuyueFlag() {
        return yuyueFlag;
    }

    public void setYuyueFlag(Integer yuyueFlag) {
        this.yuyueFlag = yuyueFlag;
    }
    public Integer getNotBuyValidityFlag() {
        return notBuyValidityFlag;
    }

    public void setNotBuyValidityFlag(Integer notBuyValidityFlag) {
        this.notBuyValidityFlag = notBuyValidityFlag;
    }

    private Integer notBuyValidityFlag;
    public String getNotBuyYxq() {
        return notBuyYxq;
    }

    public void setNotBuyYxq(String notBuyYxq) {
        this.notBuyYxq = notBuyYxq;
    }

    private String notBuyYxq;
    private Integer notBuyIsOutDate;

    public Integer getNotBuyIsOutDate() {
        return notBuyIsOutDate;
    }

    public void setNotBuyIsOutDate(Integer notBuyIsOutDate) {
        this.notBuyIsOutDate = notBuyIsOutDate;
    }

    /**
     * Kept as the raw string. Unlike the study percentages above, it has no helper that parses it
     * into a number.
     */
    private String classTypeLearnPercent;
    public String getClassTypeLearnPercent() {
        return classTypeLearnPercent;
    }

    public void setClassTypeLearnPercent(String classTypeLearnPercent) {
        this.classTypeLearnPercent = classTypeLearnPercent;
    }
}
