/*
 * Holds the parsed home-page response: a template style, company info and alias maps, a sequences
 * map of section positions, and many section lists, each typed by its item bean or kept as raw
 * maps. Every field carries Gson's @Expose, so a Gson built to handle only exposed fields still
 * reads and writes each one. Accessors are plain: getters hand back the stored list or map itself,
 * not a copy, and setters store whatever reference they are given.
 */
package com.dravadex.yunduoketang.net.response.bean;

import com.google.gson.annotations.Expose;
import com.dravadex.yunduoketang.view.bean.ToolBean;

import java.util.ArrayList;
import java.util.Map;

/**
 * Nothing here creates empty lists, so any section absent from the response stays null and callers
 * must check before iterating.
 */
public class MainPageBean {

    @Expose
    private ArrayList<CourseModuleListBean> courseModuleList; //新增课程模块(课程类型)
    /**
     * Values are untyped; with Gson's default settings JSON numbers arrive as Double and nested
     * objects as maps, so readers cast each value they pull out.
     */
    @Expose
    private Map<String, Object> entInfo;//增加企业logo等信息
    /**
     * An alias missing from the response makes get return null rather than an empty name.
     */
    @Expose
    private Map<String, String> alias;//公司别名信息
    /**
     * A plain int, so a missing key leaves it at 0, which cannot be told apart from an explicit 0.
     */
    @Expose
    private int displayClassification; // 企业分类是否展示二级分类
    /**
     * A free String, not an enum, so whatever template value arrives is kept and nothing here
     * limits it to known styles.
     */
    @Expose
    private String templateStyle; //首页模板
    /**
     * course, vipCourse, recomCourse, hotCourse, entlivelist, entcourselist, entlearnlist and
     * hotrankCourse all hold CourseBean items, so one bean type covers all eight lists even though
     * each is filled from its own key.
     */
    @Expose
    private ArrayList<CourseBean> course; // 常规模板公开课列表
    /**
     * classPackage, recomClassPackage and recomClassPackagename share CoursePackageBean but are
     * separate lists from separate keys.
     */
    @Expose
    private ArrayList<CoursePackageBean> classPackage;//常规模板培训班列表
    @Expose
    private ArrayList<QuestionsBean> questions;//常规模板热点问答列表
    /**
     * newsList, reports, hotrankReport and hotrankNews all hold NewsListBean items, each from a
     * different key.
     */
    @Expose
    private ArrayList<NewsListBean> newsList;//常规模板热点新闻列表
    @Expose
    private ArrayList<TikuListBean> tikuList;//每日共享题库
    /**
     * itemList and courseItemList share an item type yet are independent lists; filling one never
     * fills the other.
     */
    @Expose
    private ArrayList<CourseItemListBean> itemList;//基地模板基地剧场
    @Expose
    private ArrayList<CourseItemListBean> courseItemList;//模板每日前沿
    /**
     * hotrankCase and caselist both hold ZhikuListBean items from two different keys.
     */
    @Expose
    private ArrayList<ZhikuListBean> hotrankCase;//模板实操案例/热门案例
    /**
     * The item type lives in the view bean package, so changing ToolBean affects how this list is
     * parsed as well.
     */
    @Expose
    private ArrayList<ToolBean> hotrankTool;//模板效率工具
    @Expose
    private ArrayList<PackageItemListBean> packageItemList;//模板培训班
    /**
     * Values are held as strings, so a position such as 3 in the sample above arrives as "3" and
     * must be parsed before sections can be ordered numerically; a section missing from the map
     * has no position here.
     */
    @Expose
    private Map<String, String> sequences;//模板顺序

    /*
   "sequences": {
       "QUESTIONS": 3,//互动问答
       "FEATURED_ALBUM": 2,//推荐专辑
       "LIVE_COURSE": 1,//包含视频，直播
       "FEATURED_COURSE": 5,//精品课程
       "HOT_COURSE": 6,//热门公开课
       "NEWS_MESSAGE": 4,//热门新闻
       "ZAZHI_LIST": 13,//热门杂志
       "REPORT_LIST": 11,//热门报告
       "CASE_LIST": 10,//热门案例
       "SPECIALIST_LIST": 9,//热门专家
       "TOOL_LIST": 7 //热门工具
   }
   */

    @Expose
    private ArrayList<ZhikuListBean> caselist;//行业实践 热门案例
    @Expose
    private ArrayList<SpecialistModel> specialist; //行业实践 专家库
    @Expose
    private ArrayList<ZazhiBean> zazhilist; //行业实践 杂志
    @Expose
    private ArrayList<NewsListBean> reports;//行业实践	企业调研
    @Expose
    private ArrayList<QuickNewModel> quicknews; //行业实践 看领先


    /**
     * teachers is null when the response carries no teacher list.
     */
    @Expose
    private ArrayList<TeacherBean> teachers;//基地模板企业专家
    /**
     * Stored exactly as received; no method here joins it to any image path, so that joining
     * happens wherever it is read.
     */
    @Expose
    private String imagePrefix;
    @Expose
    private ArrayList<CourseBean> vipCourse;//模板VIP会员课程推荐
    @Expose
    private ArrayList<CourseBean> recomCourse;//模板推荐课程
    @Expose
    private ArrayList<CourseBean> hotCourse;//模板热门课程推荐
    @Expose
    private ArrayList<CycleBean> cycle;//模板速学计划
    @Expose
    private ArrayList<OpenCourseBean> openCourse;//模板开放课程
    @Expose
    private ArrayList<CoursePackageBean> recomClassPackage;//模板推荐培训
    /**
     * Holds the same item type as recomClassPackage but comes from its own key, so the two lists
     * can differ in length and content.
     */
    @Expose
    private ArrayList<CoursePackageBean> recomClassPackagename;//模板推荐培训		班级名称
    @Expose
    private ArrayList<HomeSchoolBean> schools;//模板配套院校
    /**
     * The carousel items use JiaoNangBean, a different type from the course lists.
     */
    @Expose
    private ArrayList<JiaoNangBean> banner;//模板焦点轮播图
    @Expose
    private ArrayList<CourseBean> entlivelist;//直播班列表
    /**
     * Entries have no bean type, so each is a raw key-to-value map and fields are read by string
     * key with casts.
     */
    @Expose
    private ArrayList<Map<String, Object>> entstarlist;
    @Expose
    private ArrayList<CourseBean> entcourselist;//点播课列表
    @Expose
    private ArrayList<CourseBean> entlearnlist;//根据学习情况推荐
    @Expose
    private ArrayList<NewsListBean> hotrankReport;//免费资料
    @Expose
    private ArrayList<NewsListBean> hotrankNews;//热点头条
    @Expose
    private ArrayList<CourseBean> hotrankCourse;//特别推荐

    /**
     * Returns the live list, so adding or removing items changes what every later call here sees.
     */
    public ArrayList<CourseModuleListBean> getCourseModuleList() {
        return courseModuleList;
    }

    /**
     * Stores the given reference, null included, replacing any list parsed from the response.
     */
    public void setCourseModuleList(ArrayList<CourseModuleListBean> courseModuleList) {
        this.courseModuleList = courseModuleList;
    }

    public Map<String, Object> getEntInfo() {
        return entInfo;
    }

    public void setEntInfo(Map<String, Object> entInfo) {
        this.entInfo = entInfo;
    }

    public Map<String, String> getAlias() {
        return alias;
    }

    public void setAlias(Map<String, String> alias) {
        this.alias = alias;
    }

    /**
     * Returns 0 both when the response sent 0 and when it sent nothing.
     */
    public int getDisplayClassification() {
        return displayClassification;
    }

    public void setDisplayClassification(int displayClassification) {
        this.displayClassification = displayClassification;
    }

    /**
     * May be null when the response omits the template, so a comparison should start from a known
     * constant rather than from this value.
     */
    public String getTemplateStyle() {
        return templateStyle;
    }

    public void setTemplateStyle(String templateStyle) {
        this.templateStyle = templateStyle;
    }

    public ArrayList<CourseBean> getCourse() {
        return course;
    }

    public void setCourse(ArrayList<CourseBean> course) {
        this.course = course;
    }

    public ArrayList<CoursePackageBean> getClassPackage() {
        return classPackage;
    }

    public void setClassPackage(ArrayList<CoursePackageBean> classPackage) {
        this.classPackage = classPackage;
    }

    public ArrayList<QuestionsBean> getQuestions() {
        return questions;
    }

    public void setQuestions(ArrayList<QuestionsBean> questions) {
        this.questions = questions;
    }

    public ArrayList<NewsListBean> getNewsList() {
        return newsList;
    }

    public void setNewsList(ArrayList<NewsListBean> newsList) {
        this.newsList = newsList;
    }

    public ArrayList<TikuListBean> getTikuList() {
        return tikuList;
    }

    public void setTikuList(ArrayList<TikuListBean> tikuList) {
        this.tikuList = tikuList;
    }

    public ArrayList<CourseItemListBean> getItemList() {
        return itemList;
    }

    public void setItemList(ArrayList<CourseItemListBean> itemList) {
        this.itemList = itemList;
    }

    public ArrayList<CourseItemListBean> getCourseItemList() {
        return courseItemList;
    }

    public void setCourseItemList(ArrayList<CourseItemListBean> courseItemList) {
        this.courseItemList = courseItemList;
    }

    public ArrayList<ZhikuListBean> getHotrankCase() {
        return hotrankCase;
    }

    public void setHotrankCase(ArrayList<ZhikuListBean> hotrankCase) {
        this.hotrankCase = hotrankCase;
    }

    public ArrayList<ToolBean> getHotrankTool() {
        return hotrankTool;
    }

    public void setHotrankTool(ArrayList<ToolBean> hotrankTool) {
        this.hotrankTool = hotrankTool;
    }

    public ArrayList<PackageItemListBean> getPackageItemList() {
        return packageItemList;
    }

    public void setPackageItemList(ArrayList<PackageItemListBean> packageItemList) {
        this.packageItemList = packageItemList;
    }

    /**
     * Returns the map itself; editing it changes the positions every later reader of this bean
     * sees.
     */
    public Map<String, String> getSequences() {
        return sequences;
    }

    public void setSequences(Map<String, String> sequences) {
        this.sequences = sequences;
    }

    /**
     * Null when the response had no image prefix.
     */
    public String getImagePrefix() {
        return imagePrefix;
    }

    public void setImagePrefix(String imagePrefix) {
        this.imagePrefix = imagePrefix;
    }

    public ArrayList<TeacherBean> getTeachers() {
        return teachers;
    }

    public void setTeachers(ArrayList<TeacherBean> teachers) {
        this.teachers = teachers;
    }

    public ArrayList<CourseBean> getVipCourse() {
        return vipCourse;
    }

    public void setVipCourse(ArrayList<CourseBean> vipCourse) {
        this.vipCourse = vipCourse;
    }

    public ArrayList<CourseBean> getRecomCourse() {
        return recomCourse;
    }

    public void setRecomCourse(ArrayList<CourseBean> recomCourse) {
        this.recomCourse = recomCourse;
    }

    public ArrayList<CourseBean> getHotCourse() {
        return hotCourse;
    }

    public void setHotCourse(ArrayList<CourseBean> hotCourse) {
        this.hotCourse = hotCourse;
    }

    public ArrayList<CycleBean> getCycle() {
        return cycle;
    }

    public void setCycle(ArrayList<CycleBean> cycle) {
        this.cycle = cycle;
    }

    public ArrayList<OpenCourseBean> getOpenCourse() {
        return openCourse;
    }

    public void setOpenCourse(ArrayList<OpenCourseBean> openCourse) {
        this.openCourse = openCourse;
    }

    public ArrayList<CoursePackageBean> getRecomClassPackage() {
        return recomClassPackage;
    }

    public void setRecomClassPackage(ArrayList<CoursePackageBean> recomClassPackage) {
        this.recomClassPackage = recomClassPackage;
    }

    public ArrayList<CoursePackageBean> getRecomClassPackagename() {
        return recomClassPackagename;
    }

    public void setRecomClassPackagename(ArrayList<CoursePackageBean> recomClassPackagename) {
        this.recomClassPackagename = recomClassPackagename;
    }

    public ArrayList<HomeSchoolBean> getSchools() {
        return schools;
    }

    public void setSchools(ArrayList<HomeSchoolBean> schools) {
        this.schools = schools;
    }

    public ArrayList<JiaoNangBean> getBanner() {
        return banner;
    }

    public void setBanner(ArrayList<JiaoNangBean> banner) {
        this.banner = banner;
    }

    public ArrayList<CourseBean> getEntlivelist() {
        return entlivelist;
    }

    public void setEntlivelist(ArrayList<CourseBean> entlivelist) {
        this.entlivelist = entlivelist;
    }

    /**
     * Each map in the list is the raw entry from the response, with no conversion applied.
     */
    public ArrayList<Map<String, Object>> getEntstarlist() {
        return entstarlist;
    }

    public void setEntstarlist(ArrayList<Map<String, Object>> entstarlist) {
        this.entstarlist = entstarlist;
    }

    public ArrayList<CourseBean> getEntcourselist() {
        return entcourselist;
    }

    public void setEntcourselist(ArrayList<CourseBean> entcourselist) {
        this.entcourselist = entcourselist;
    }

    public ArrayList<NewsListBean> getReports() {
        return reports;
    }

    public void setReports(ArrayList<NewsListBean> reports) {
        this.reports = reports;
    }

    public ArrayList<QuickNewModel> getQuicknews() {
        return quicknews;
    }

    public void setQuicknews(ArrayList<QuickNewModel> quicknews) {
        this.quicknews = quicknews;
    }

    public ArrayList<NewsListBean> getHotrankReport() {
        return hotrankReport;
    }

    public void setHotrankReport(ArrayList<NewsListBean> hotrankReport) {
        this.hotrankReport = hotrankReport;
    }

    public ArrayList<NewsListBean> getHotrankNews() {
        return hotrankNews;
    }

    public void setHotrankNews(ArrayList<NewsListBean> hotrankNews) {
        this.hotrankNews = hotrankNews;
    }

    public ArrayList<CourseBean> getHotrankCourse() {
        return hotrankCourse;
    }

    public void setHotrankCourse(ArrayList<CourseBean> hotrankCourse) {
        this.hotrankCourse = hotrankCourse;
    }

    /**
     * Like the other getters, returns null when the response had no such list.
     */
    public ArrayList<SpecialistModel> getSpecialist() {
        return specialist;
    }

    public void setSpecialist(ArrayList<SpecialistModel> specialist) {
        this.specialist = specialist;
    }

    public ArrayList<ZhikuListBean> getCaselist() {
        return caselist;
    }

    public void setCaselist(ArrayList<ZhikuListBean> caselist) {
        this.caselist = caselist;
    }

    public ArrayList<CourseBean> getEntlearnlist() {
        return entlearnlist;
    }

    public void setEntlearnlist(ArrayList<CourseBean> entlearnlist) {
        this.entlearnlist = entlearnlist;
    }

    /**
     * The last getter; like the rest it only reads the field and never fills in a default.
     */
    public ArrayList<ZazhiBean> getZazhilist() {
        return zazhilist;
    }

    public void setZazhilist(ArrayList<ZazhiBean> zazhilist) {
        this.zazhilist = zazhilist;
    }

}
