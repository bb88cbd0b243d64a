/*
 * Serves the home screen fragment: it fetches the home page payload from the server, turns
 * menu-bar configuration into top tab models, builds course section lists from the payload, and
 * routes banner and tab clicks to the right screen. The fragment, its host MainActivity and its
 * context are captured once in the constructor and used by every navigation method. Local lookups
 * of course categories and question-bank config go through the injected greenDAO session. Paths
 * that open the course list set static filter fields on CourseFragment first and then call
 * jumpCourseListPart. destroy() turns off islive, so network callbacks that arrive after the
 * fragment is gone change nothing.
 */
package com.dravadex.yunduoketang.view.fragment.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.data.CourseManager;
import com.dravadex.yunduoketang.data.HomePageManager;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.database.bean.Course;
import com.dravadex.yunduoketang.database.bean.CourseList;
import com.dravadex.yunduoketang.database.bean.MenuBarBean;
import com.dravadex.yunduoketang.database.bean.SysConfigService;
import com.dravadex.yunduoketang.database.bean.TikuTopicConfig;
import com.dravadex.yunduoketang.database.dao.CourseDao;
import com.dravadex.yunduoketang.database.dao.CourseListDao;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.UrlList;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.MainPageResponse;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.net.response.bean.CourseBeanSection;
import com.dravadex.yunduoketang.net.response.bean.CycleBean;
import com.dravadex.yunduoketang.net.response.bean.MainPageBean;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.newapp.act.EntChooseCourseAct;
import com.dravadex.yunduoketang.newapp.act.EntExamCertAct;
import com.dravadex.yunduoketang.newapp.act.EntKnowledgeAct;
import com.dravadex.yunduoketang.newapp.act.EntLearnTaskAct;
import com.dravadex.yunduoketang.newapp.act.EntZhikuAct;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.util.ToastUtil;
import com.dravadex.yunduoketang.view.activity.AllCateAct;
import com.dravadex.yunduoketang.view.activity.CourseActivity;
import com.dravadex.yunduoketang.view.activity.CoursePackageActivity;
import com.dravadex.yunduoketang.view.activity.FavoriteActivity;
import com.dravadex.yunduoketang.view.activity.MainActivity;
import com.dravadex.yunduoketang.view.activity.MyTimeTableActivity;
import com.dravadex.yunduoketang.view.activity.NewHuiActivity;
import com.dravadex.yunduoketang.view.activity.NewMulSearchActivity;
import com.dravadex.yunduoketang.view.activity.NewMulSearchActivity2;
import com.dravadex.yunduoketang.view.activity.NewZhikuAct;
import com.dravadex.yunduoketang.view.activity.NewsActivity;
import com.dravadex.yunduoketang.view.activity.NewsDetail2Activity;
import com.dravadex.yunduoketang.view.activity.NewsDetailActivity;
import com.dravadex.yunduoketang.view.activity.OpenCourseListActivity;
import com.dravadex.yunduoketang.view.activity.QaListActivity;
import com.dravadex.yunduoketang.view.activity.SubjectListBaseActivity;
import com.dravadex.yunduoketang.view.activity.ToolActivity;
import com.dravadex.yunduoketang.view.activity.VipAreaMoreActivity;
import com.dravadex.yunduoketang.view.activity.YunduoBrowerActivity;
import com.dravadex.yunduoketang.view.activity.ZhikuActivity;
import com.dravadex.yunduoketang.view.activity.ZhikuDetailActivity;
import com.dravadex.yunduoketang.view.activity.ZhuanGroupAct;
import com.dravadex.yunduoketang.view.activity.ZhuanjiaActivity;
import com.dravadex.yunduoketang.view.activity.dmt.DMTHomeController;
import com.dravadex.yunduoketang.view.activity.login.LoginActivity;
import com.dravadex.yunduoketang.view.bean.CourseTypeBean;
import com.dravadex.yunduoketang.view.bean.HomeTopTabBean;
import com.dravadex.yunduoketang.view.event.CourseListChangedEvent;
import com.dravadex.yunduoketang.view.fragment.CourseFragment;
import com.dravadex.yunduoketang.view.fragment.base.HomeBaseFragment;
import com.dravadex.yunduoketang.view.typeEnum.ThemeModeEnum;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.QueryBuilder;

public class HomePresenter {
    private final String TAG = getClass().getSimpleName();
    private CourseManager mCourseManager;
    private DaoSession mDaoSession;
    private HomePageManager mHomePageManager;
    /**
     * Read by every network callback in getOnlineData; once destroy() sets it false, results and
     * errors from a request still in flight are ignored.
     */
    private boolean islive = true;
    /**
     * Cast from the fragment's activity at construction; used for bottom-tab lookups, tab
     * switching and starting activities from the course and timetable helpers.
     */
    private MainActivity mainActivity;
    private Context context;
    private HomeBaseFragment mHomeFragment;

    @Inject
    public HomePresenter(HomeBaseFragment fragment, CourseManager mCourseManager, DaoSession mDaoSession, HomePageManager mHomePageManager) {
        this.mHomeFragment = fragment;
        this.mCourseManager = mCourseManager;
        this.mDaoSession = mDaoSession;
        this.mHomePageManager = mHomePageManager;

        // The fragment must already be attached to a MainActivity when this presenter is injected:
        // a different host throws ClassCastException here, and a detached fragment leaves both
        // fields null.
        mainActivity = (MainActivity) mHomeFragment.getActivity();
        context = mHomeFragment.getContext();
    }

    /**
     * Builds the request body from BasicBean plus the stored token, user id and school id, tagged
     * with templateType "index". It posts to "company/indexNew" and hands the parsed data to the
     * fragment, or shows the server's message when flag is not 0.
     */
    public void getOnlineData() {
        JsonObject jsonObject = BasicBean.newInstanceIncludeMore(mHomeFragment.getContext());
        jsonObject.addProperty("token", Setting.getInstance(mHomeFragment.getContext()).getToken());
        jsonObject.addProperty("userId", Setting.getInstance(mHomeFragment.getContext()).getUserId());
        jsonObject.addProperty("schoolId", Setting.getInstance(mHomeFragment.getContext()).getSchoolId());
        jsonObject.addProperty("templateType", "index");

        // NO_CACHE makes OkGo skip the cache, so every pull-to-refresh goes to the network.
        mCourseManager.mNetManager.getApiData("company/indexNew", jsonObject, CacheMode.NO_CACHE)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(mHomeFragment, false) {
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        MainPageResponse mainPageResponse = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<MainPageResponse>() {
                        });
                        // Skips the work once destroy() has run, so the fragment is not updated
                        // after teardown.
                        if (islive) {
                            // A flag of 0 counts as success; any other value is treated as a
                            // server-side rejection, and msg is shown as a toast.
                            if (mainPageResponse.getFlag() == 0) {
                                mHomeFragment.setData(mainPageResponse.getData());
                            } else {
                                Toast.makeText(mHomeFragment.getContext(), mainPageResponse.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    protected void onHandleError(Throwable e) {
                        if (islive) {
                            // Ends the refresh indicator on failure as well, so pull-to-refresh
                            // does not stay spinning when the request fails.
                            mHomeFragment.refreshComplete();
                            Toast.makeText(mHomeFragment.getContext(), "数据错误", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    protected void onHandleComplete() {
                        if (islive) {
                            mHomeFragment.refreshComplete();
                        }
                    }
                });
    }

    /**
     * Only silences callbacks; the request itself keeps running. Call this when the fragment is
     * torn down.
     */
    public void destroy() {
        this.islive = false;
    }


    /**
     * Dispatches on the banner's cycleType string, "1" to "11"; an empty type or any other value
     * does nothing. Types 1, 2 and 11-with-"2" set CourseFragment's static filter before
     * jumpCourseListPart, so the course list opens already filtered.
     */
    public void selectBannerJump(CycleBean bean) {
        if (CheckUtil.isNotEmpty(bean.getCycleType())) {
            switch (bean.getCycleType()) {
                case "1":// 跳转自定义课程分类
                    // Type 1 jumps only if the local category table has children whose parent is
                    // the banner id; otherwise the click is silently ignored.
                    List<CourseList> listTo = mDaoSession.getCourseListDao().queryBuilder().where(CourseListDao.Properties.ParentId.eq(bean.getId())).list();
                    if (listTo != null && listTo.size() != 0) {
                        // Id -1 with label "全部" under parent bean id means "all items of this
                        // category", the same shape genCourseTypeBean builds when itemid is 0.
                        CourseFragment.mCourseTypeBean = new CourseTypeBean((long) -1, "全部", bean.getId());
                        jumpCourseListPart();
                    }
                    break;
                case "2"://跳转课程分类
                    // Type 2 loads the category row by primary key; if the row is missing locally,
                    // nothing happens.
                    CourseList courseList = mDaoSession.getCourseListDao().load((long) bean.getId());
                    if (courseList != null) {
                        CourseFragment.mCourseTypeBean = new CourseTypeBean(courseList.getId(), courseList.getItemName(), courseList.getParentId());
                        jumpCourseListPart();
                    }
                    break;
                case "3"://跳转单个课程
                    ModeController.startCourseDetailActivity2(mHomeFragment.getActivity(), 0, bean.getId());
                    break;
                case "4"://跳转班级包
                    ModeController.startCoursePackageActivity(context, bean.getId());
                    break;

                case "5"://跳转课程包列表
                    Intent intent5 = new Intent(context, CoursePackageActivity.class);
                    intent5.putExtra("categoryCode", bean.getCategoryCode());
                    context.startActivity(intent5);
                    break;
                case "6"://跳转外链
                    if (bean.getClickUrl().contains("dmt")) {
                        Intent intent = new Intent(context, DMTHomeController.class);
                        context.startActivity(intent);
                    } else {
                        String loadUrl = bean.getClickUrl().contains("http") ? bean.getClickUrl() : "http://" + bean.getClickUrl();
                        Intent intent6 = new Intent(context, YunduoBrowerActivity.class);
                        intent6.putExtra("web_load_url", loadUrl);
                        intent6.putExtra("is_show_title", false);
                        context.startActivity(intent6);
                    }
                    break;
                case "7"://跳转行业动态详情页
                    Intent intent7 = new Intent(context, NewsDetailActivity.class);
                    intent7.putExtra("newsId", bean.getId());
                    intent7.putExtra("title", "行业动态");
                    context.startActivity(intent7);
                    break;
                case "8"://跳转行业报告详情页
                    Intent intent8 = new Intent(context, NewsDetail2Activity.class);
                    intent8.putExtra("newsId", bean.getId());
                    intent8.putExtra("title", "行业报告");
                    context.startActivity(intent8);
                    break;
                case "9"://跳转到职库详情
                    Intent intent9 = new Intent(context, ZhikuDetailActivity.class);
                    intent9.putExtra("id", bean.getId());
                    context.startActivity(intent9);
                    break;
                case "10"://用系统浏览器打开外链
                    String openUrl = bean.getClickUrl();
                    // Type 10 uses the same prefix rule as type 6 but sends ACTION_VIEW, so the
                    // system picks an external app rather than the in-app YunduoBrowerActivity.
                    if (!openUrl.contains("http")) {
                        openUrl = "http://" + openUrl;
                    }
                    Intent intent10 = new Intent();
                    intent10.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(openUrl);
                    intent10.setData(content_url);
                    context.startActivity(intent10);

                    break;
                case "11"://二级跳转 number-number
                    // Type 11 URLs have the form "A-B": A selects the target screen and the
                    // optional B is a child id (a keyword for A = 20). Values of A not listed
                    // below do nothing.
                    if (bean.getClickUrl() != null && bean.getClickUrl().length() > 0) {
                        // String.split drops trailing empty parts, so "2-" yields just ["2"]; the
                        // length checks below treat that like a bare "2".
                        String[] cs = bean.getClickUrl().split("-");
                        switch (cs[0]) {
                            case "2"://课程列表

                                if (cs.length > 1 && cs[1].length() > 0) {
                                    // B must be numeric here and in the cases below;
                                    // Integer.parseInt throws NumberFormatException otherwise.
                                    // "2-15" sets childitemid 15; "2" sets -1, which clears the
                                    // child filter.
                                    CourseFragment.childitemid = Integer.parseInt(cs[1]);
                                } else {
                                    CourseFragment.childitemid = -1;
                                }
                                // Clears any earlier category filter so that only childitemid
                                // drives the course list.
                                CourseFragment.mCourseTypeBean = null;
                                jumpCourseListPart();
                                break;
                            case "11"://资讯
                                Intent intent0 = new Intent(context, NewsActivity.class);
                                if (cs.length > 1 && cs[1].length() > 0) {
                                    intent0.putExtra("childid", Integer.parseInt(cs[1]));
                                }
                                context.startActivity(intent0);
                                break;
                            case "13"://知库
                                Intent intent = new Intent(context, ZhikuActivity.class);
                                if (cs.length > 1 && cs[1].length() > 0) {
                                    intent.putExtra("childid", Integer.parseInt(cs[1]));
                                }
                                context.startActivity(intent);
                                break;
                            case "14"://工具
                                Intent intent2 = new Intent(context, ToolActivity.class);
                                if (cs.length > 1 && cs[1].length() > 0) {
                                    intent2.putExtra("childid", Integer.parseInt(cs[1]));
                                }
                                context.startActivity(intent2);
                                break;
                            case "15"://专家团
                                // Resets ZhuanjiaActivity's static datasource before launching;
                                // checkTabItemClick does the same before opening that screen.
                                ZhuanjiaActivity.datasource = null;
                                Intent intent3 = new Intent(context, ZhuanjiaActivity.class);
                                intent3.putExtra("title", "虎啸超级专家团");
                                if (cs.length > 1 && cs[1].length() > 0) {
                                    intent3.putExtra("childid", Integer.parseInt(cs[1]));
                                }
                                context.startActivity(intent3);
                                break;
                            case "16"://新知库
                                Intent intent4 = new Intent(context, NewZhikuAct.class);
                                if (cs.length > 1 && cs[1].length() > 0) {
                                    intent4.putExtra("childid", Integer.parseInt(cs[1]));
                                }
                                context.startActivity(intent4);
                                break;
                            case "18"://全部分类
                                Intent intent1 = new Intent(context, AllCateAct.class);
                                context.startActivity(intent1);
                                break;
                            case "9"://会员
                                Intent intentHui = new Intent(context, NewHuiActivity.class);
                                context.startActivity(intentHui);
                                break;
                            case "20"://综合搜索
                                Intent intent20 = new Intent(context, NewMulSearchActivity.class);
                                if (cs.length > 1 && cs[1].length() > 0) {
                                    // B is passed as a raw string; because of the split on "-",
                                    // only the text between the first and second hyphen reaches
                                    // the search, so "20-a-b" sends "a".
                                    intent20.putExtra("keyword", cs[1]);
                                }
                                context.startActivity(intent20);
                                break;
                        }
                    }
                    break;
            }
        }
    }

    /**
     * 根据类型，生成section列表
     *
     * @param mainPageBean
     * @param sysConfigService
     * @param type
     * @param title
     */
    public List<CourseBeanSection> getSectionListByType(MainPageBean mainPageBean, SysConfigService sysConfigService, String type, String title) {
        // All four lists are read, but only the one named by type is used below.
        ArrayList<CourseBean> recomList = mainPageBean.getRecomCourse();
        ArrayList<CourseBean> hotList = mainPageBean.getHotCourse();
        ArrayList<CourseBean> vipList = mainPageBean.getVipCourse();
        ArrayList<CourseBean> courseList = mainPageBean.getCourse();
        // When config is present and the member service is 0, the VIP list is replaced by an empty
        // one, so "vipCourse" yields no section at all, not even its header.
        if (CheckUtil.isNotEmpty(sysConfigService)) {
            if (sysConfigService.getServiceMember() == 0) {
                vipList = new ArrayList<CourseBean>();
            }
        }
        List<CourseBeanSection> sections = new ArrayList<>();
        // type must be non-null; an unrecognised type returns an empty list. Each non-empty list
        // yields one header entry with the title, followed by its courses numbered from 1. For
        // example, three hot courses give four entries: the header, then items 1, 2 and 3.
        if (type.equals("recommod")) {
            if (!CheckUtil.isEmpty(recomList)) {
                sections.add(new CourseBeanSection(true, title));
                int i = 1;
                for (CourseBean courseBean : recomList) {
                    sections.add(new CourseBeanSection(courseBean, i));
                    i++;
                }

            }
        } else if (type.equals("hot")) {
            if (!CheckUtil.isEmpty(hotList)) {
                sections.add(new CourseBeanSection(true, title));
                int i = 1;
                for (CourseBean courseBean : hotList) {
                    sections.add(new CourseBeanSection(courseBean, i));
                    i++;
                }

            }
        } else if (type.equals("vipCourse")) {
            if (!CheckUtil.isEmpty(vipList)) {
                sections.add(new CourseBeanSection(true, title));
                int i = 1;
                for (CourseBean courseBean : vipList) {
                    // VIP items use the three-argument constructor with true, which is the only
                    // difference from the other branches.
                    sections.add(new CourseBeanSection(courseBean, i, true));
                    i++;
                }

            }
        } else if (type.equals("course")) {
            if (!CheckUtil.isEmpty(courseList)) {
                sections.add(new CourseBeanSection(true, title));
                int i = 1;
                for (CourseBean courseBean : courseList) {
                    sections.add(new CourseBeanSection(courseBean, i));
                    i++;
                }
            }
        }
        return sections;
    }

    private CourseBean hasCourse(int id) {
        QueryBuilder<Course> courseQueryBuilder = mDaoSession.getCourseDao().queryBuilder();
        courseQueryBuilder.where(CourseDao.Properties.ClassTypeId.eq(id));
        List<Course> courseList = courseQueryBuilder.list();
        if (courseList != null && courseList.size() > 0) {
            return (CourseBean) courseList.get(0);
        }
        return null;
    }

    /**
     * Makes one tab model per menu bar entry. Only navBarType 1 entries get their icon, target
     * class and bottom-tab position from setLocalRes; other types keep whatever
     * HomeTopTabBean.newInstance set. An entry is kept only when its icon id is not -1 and it
     * passes the page-code filter, so the result may be shorter than the input.
     */
    public List<HomeTopTabBean> convertTabList(List<MenuBarBean> menuBarBeans, SysConfigService configService, ThemeModeEnum mode) {

        List<HomeTopTabBean> topTabList = new ArrayList<>();
        if (CheckUtil.isNotEmpty(menuBarBeans)) {
            for (MenuBarBean bean : menuBarBeans) {
                int navBarType = bean.getNavBarType();
                HomeTopTabBean homeTopTabBean = HomeTopTabBean.newInstance(bean);
                if (navBarType == 1) {
                    // Page codes 9 and 35 are resolved only when the stored school id is 125710;
                    // for every other school they are skipped here and dropped by the same test
                    // below.
                    if (Setting.getInstance(YunApplation.context).getSchoolId() == 125710L || (homeTopTabBean.getPageCode() != 9 && homeTopTabBean.getPageCode() != 35)) {
                        setLocalRes(homeTopTabBean, configService, mode);
                    }
                }
                // The -1 icon id acts as the "hidden" marker, set by setLocalRes and setItem for
                // disabled or unknown tabs.
                if (homeTopTabBean.getImgResId() != -1 && (Setting.getInstance(YunApplation.context).getSchoolId() == 125710L || (homeTopTabBean.getPageCode() != 9 && homeTopTabBean.getPageCode() != 35))) {
                    topTabList.add(homeTopTabBean);
                }
            }
        }
        return topTabList;
    }

    /**
     * Without service config every tab is marked hidden. Otherwise pageCode picks the tab: codes
     * 1, 2 and 4 map to MainActivity bottom tabs via getTabPosition; most other codes set an
     * activity class for checkTabItemClick to launch. Codes gated by a service flag get key "-1",
     * and with it a hidden icon, when the flag is not 1. Code 8 and unknown codes are always
     * hidden.
     */
    private void setLocalRes(HomeTopTabBean item, SysConfigService configService, ThemeModeEnum mode) {
        if (CheckUtil.isEmpty(configService)) {
            item.setImgResId(-1);
            return;
        }
        boolean isshow;
        switch (item.getPageCode()) {
            //底部tab
            case 1:
                item.setImgResId(R.mipmap.my_home);
                // Code 1 uses a fixed mipmap and has no tag or class, so a click falls through to
                // selectTab with this position.
                item.setTabPosition(mainActivity.getTabPosition(R.string.indexPage));
                break;
            case 2:
                setItem(item, "home_nav_course", mode);
                item.setTabPosition(mainActivity.getTabPosition(R.string.course));
                // The course tag makes checkTabItemClick open the course list through
                // jumpCourseListPart rather than selectTab.
                item.setTag(R.string.course);
                break;
            case 4:
                setItem(item, "home_nav_mine", mode);
                item.setTabPosition(mainActivity.getTabPosition(R.string.my));
                break;
            //跳转Activity的tab
            case 3:
                // Comparing against a boxed 1 means a null service flag counts as off instead of
                // failing on unboxing; the same pattern gates codes 5, 6, 7 and 9.
                isshow = Integer.valueOf(1).equals(configService.getServiceTiKu());
                setItem(item, isshow ? "home_nav_lib" : "-1", mode);
                item.setClazz(SubjectListBaseActivity.class);
                // Login is required by default. It is waived only when the first TikuTopicConfig
                // row has freeStuTry 1 and nologinTopicFlag 0. An empty table makes get(0) throw;
                // the catch swallows it, so login stays required.
                boolean loginForWork = true;
                try {
                    List<TikuTopicConfig> tikuTopicConfigs = mDaoSession.getTikuTopicConfigDao().loadAll();
                    TikuTopicConfig tikuTopicConfig = tikuTopicConfigs.get(0);
                    if (tikuTopicConfig.getFreeStuTry() == 1 && tikuTopicConfig.getNologinTopicFlag() == 0) {
                        loginForWork = false;
                    }
                } catch (Exception e) {
                }
                item.setRequireLogin(loginForWork);
                break;
            case 5:
                isshow = Integer.valueOf(1).equals(configService.getServiceQA());
                setItem(item, isshow ? "home_nav_qa" : "-1", mode);
                item.setClazz(QaListActivity.class);
                break;
            case 6:
                isshow = Integer.valueOf(1).equals(configService.getServiceOpenClass());
                setItem(item, isshow ? "home_nav_open" : "-1", mode);
                item.setClazz(OpenCourseListActivity.class);
                break;
            case 7:
                isshow = Integer.valueOf(1).equals(configService.getServiceClassPackage());
                setItem(item, isshow ? "home_nav_pkg" : "-1", mode);
                item.setClazz(CoursePackageActivity.class);
                break;
            case 9:
                // The VIP tab needs both the member service and the member page flag set to 1.
                isshow = Integer.valueOf(1).equals(configService.getServiceMember()) && Integer.valueOf(1).equals(configService.getServiceMemberPage());
                setItem(item, isshow ? "home_nav_vip" : "-1", mode);
                item.setClazz(NewHuiActivity.class);
                break;
            case 8:
                item.setImgResId(-1);
                break;
            case 10:
                setItem(item, "home_nav_jobs", mode);
                // Tag -1 makes checkTabItemClick show the "bar_no_open" toast instead of
                // navigating, because this code sets no activity class.
                item.setTag(-1);
                break;
            case 11:
                setItem(item, "home_nav_news", mode);
                item.setClazz(NewsActivity.class);
                break;
            case 12:
                setItem(item, "home_nav_syllabus", mode);
                // The timetable tag routes clicks to jumpCourseTimePart, which prefers a bottom
                // tab and falls back to MyTimeTableActivity.
                item.setTag(R.string.my_timetable);
                break;
            case 13:
                setItem(item, "home_nav_zhiku", mode);
                item.setClazz(ZhikuActivity.class);
                break;
            case 14:
                setItem(item, "home_nav_tool", mode);
                item.setClazz(ToolActivity.class);
                break;
            case 15:
                setItem(item, "home_nav_zhiku", mode);
                item.setClazz(ZhuanGroupAct.class);
                break;
            case 16:
                setItem(item, "home_nav_zhiku", mode);
                item.setClazz(NewZhikuAct.class);
                break;
            case 17:
                setItem(item, "home_nav_zhiku", mode);
                item.setClazz(FavoriteActivity.class);
                break;
            case 18:
                setItem(item, "home_nav_zhiku", mode);
                item.setClazz(AllCateAct.class);
                break;
            case 19:
                setItem(item, "home_nav_zhiku", mode);
                item.setClazz(NewMulSearchActivity2.class);
                break;
            case 30://企业学习任务
                setItem(item, "home_nav_zhiku", mode);
                item.setClazz(EntLearnTaskAct.class);
                break;
            case 31://专项选课
                setItem(item, "home_nav_zhiku", mode);
                item.setClazz(EntChooseCourseAct.class);
                break;
            case 32://企业知库
                setItem(item, "home_nav_zhiku", mode);
                item.setClazz(EntZhikuAct.class);
                break;
            case 33://考证中心
                setItem(item, "home_nav_zhiku", mode);
                item.setClazz(EntExamCertAct.class);
                break;
            case 34://企业知识
                setItem(item, "home_nav_zhiku", mode);
                item.setClazz(EntKnowledgeAct.class);
                break;
            case 35:
                setItem(item, "home_nav_vip", mode);
                item.setClazz(VipAreaMoreActivity.class);
                break;
            default:
                item.setImgResId(-1);
                break;
        }

    }

    /**
     * Key "-1" marks the tab hidden. Any other key is resolved to a drawable for the given theme
     * mode; a result of 0 falls back to R.mipmap.my_home so the tab stays visible with a default
     * icon.
     */
    private void setItem(HomeTopTabBean item, String key, ThemeModeEnum mode) {
        if (key.equals("-1")) {
            item.setImgResId(-1);
        } else {
            int resId = CommonUtil.getResId(mHomeFragment.context, key, mode);
            if (resId == 0) {//写死默认的资源id
                item.setImgResId(R.mipmap.my_home);
            } else {
                item.setImgResId(CommonUtil.getResId(mHomeFragment.context, key, mode));
            }

        }

    }


    /**
     * Converts a parent/item pair into a course filter. Parent 0 gives null (no filter). Item 0
     * gives the "all" bean: (5, 0) becomes (-1, "全部", 5). Otherwise item row 12 yields its own id,
     * name and parent read from the database, not the parentId argument. A missing row gives null.
     */
    public CourseTypeBean genCourseTypeBean(int parentId, int itemid) {
        if (parentId == 0) {
            return null;
        }
        if (itemid == 0) {
            return new CourseTypeBean((long) -1, "全部", parentId);
        }
        CourseList itemCl = mDaoSession.getCourseListDao().load((long) itemid);
        if (itemCl != null) {
            return new CourseTypeBean(itemCl.getId(), itemCl.getItemName(), itemCl.getParentId());
        }
        return null;
    }

    /**
     * Dispatches on navBarType: 1 is a configured menu tab, 2 a course category, 3 a class
     * package, 4 an external link opened by the system, 5 an in-app link or internal route, and 6
     * a search. Other values do nothing.
     */
    public void checkTabItemClick(HomeTopTabBean model) {
        switch (model.getNavBarType()) {
            //一级菜单
            case 1:
                // The zhiwei_home icon marks a tab as not yet available, so the click only shows a
                // toast.
                if (R.mipmap.zhiwei_home == model.getImgResId()) {
                    ToastUtil.showToast(context, R.string.bar_no_open);
                    return;
                }
                Intent intent;
                if (CheckUtil.isNotEmpty(model.getClazz())) {

                    //有activity直接跳转
                    boolean isNotLogin = Setting.getInstance(context).getUserId() == -1;
                    if (model.isRequireLogin() && isNotLogin) {
                        context.startActivity(new Intent(mHomeFragment.context, LoginActivity.class));
                        return;
                    }
                    intent = new Intent(context, model.getClazz());
                    if (model.getClazz() == QaListActivity.class) {
                        intent.putExtra("TYPE", 3);
                    } else if (model.getClazz() == ZhikuActivity.class) {
                        if (model.getItemOneId() > 0) {
                            intent.putExtra("childid", model.getItemOneId());
                        }
                    } else if (model.getClazz() == NewZhikuAct.class) {
                        if (model.getItemOneId() > 0) {
                            intent.putExtra("childid", model.getItemOneId());
                        }
                    } else if (model.getClazz() == NewsActivity.class) {
                        if (model.getPageCode() == 11 && model.getItemOneId() > 0) {
                            intent.putExtra("childid", model.getItemOneId());
                        }
                    } else if (model.getClazz() == SubjectListBaseActivity.class) {
                        // The question bank opens through SubjectListBaseActivity.toTikuListPage
                        // and returns early, so the intent built above is dropped and no
                        // homeTabTitle is added.
                        SubjectListBaseActivity.toTikuListPage(mHomeFragment.mDaoSession, mHomeFragment.context, null);
                        return;
                    } else if (model.getClazz() == ToolActivity.class) {
                        if (model.getPageCode() == 14 && model.getItemOneId() > 0) {
                            intent.putExtra("childid", model.getItemOneId());
                        }
                    } else if (model.getClazz() == NewMulSearchActivity2.class) {
                        // Builds comma-joined ids and "+"-joined titles from up to two items.
                        // Items 3 "A" and 7 "B" give ids "3,7" and titles "A+B". Only item 7 with
                        // no name gives ids "7" and an empty titles string.
                        String ids = "";
                        String titles = "";
                        if (model.getItemOneId() > 0) {
                            ids += model.getItemOneId();
                            if (model.getItemOneName() != null && model.getItemOneName().length() > 0) {
                                titles += model.getItemOneName();
                            }
                        }
                        if (model.getItemSecondId() > 0) {
                            if (ids.length() > 0) {
                                ids += ",";
                            }
                            ids += model.getItemSecondId();
                            if (model.getItemSecondName() != null && model.getItemSecondName().length() > 0) {
                                if (titles.length() > 0) {
                                    titles += "+";
                                }
                                titles += model.getItemSecondName();
                            }
                        }
                        intent.putExtra("ids", ids);
                        intent.putExtra("titles", titles);
                    } else if (model.getClazz() == ZhuanGroupAct.class) {
                        // A page-15 tab with a child id opens ZhuanjiaActivity directly and
                        // returns; without a child id it falls through and launches ZhuanGroupAct.
                        if (model.getPageCode() == 15 && model.getItemOneId() > 0) {
                            ZhuanjiaActivity.datasource = null;
                            Intent intent3 = new Intent(context, ZhuanjiaActivity.class);
                            intent3.putExtra("childid", model.getItemOneId());
                            intent3.putExtra("title", "虎啸超级专家团");
                            context.startActivity(intent3);
                            return;
                        }
                    }
                    // Every class-based tab that reaches this point gets the tab name as
                    // homeTabTitle.
                    intent.putExtra("homeTabTitle", model.getName());
                    context.startActivity(intent);
                    return;
                }
                // Reached only when no activity class is set; the tag chosen in setLocalRes
                // decides the target. A missing or zero item id maps to childitemid -1, meaning no
                // child filter.
                if (model.getTag() == R.string.course) {
                    if (model.getItemOneId() <= 0) {
                        CourseFragment.childitemid = -1;
                    } else {
                        CourseFragment.childitemid = model.getItemOneId();
                    }
                    CourseFragment.mCourseTypeBean = null;
                    this.jumpCourseListPart();
                } else if (model.getTag() == R.string.my_timetable) {
                    this.jumpCourseTimePart();
                } else if (model.getTag() == -1) {
                    ToastUtil.showToast(context, R.string.bar_no_open);
                } else {
                    mainActivity.selectTab(model.getTabPosition());
                }

                break;
            //课程分类
            case 2:
                // May set the filter to null when itemOneId is 0, which opens the course list
                // unfiltered.
                CourseFragment.mCourseTypeBean = genCourseTypeBean(model.getItemOneId(), model.getItemSecondId());
                this.jumpCourseListPart();
                break;
            //班级包
            case 3:
                CoursePackageActivity.startActivity(context, model.getCategoryCode(), model.getName());
                break;
            //外链（打开其他程序）
            case 4:
                String url = model.getUrl();
                if (CheckUtil.isNotEmpty(url)) {
                    if (!url.contains("http")) {
                        url = "http://" + url;
                    }
                    Intent intent10 = new Intent();
                    intent10.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(url);
                    intent10.setData(content_url);
                    context.startActivity(intent10);
                }
                break;
            //外链（内置webview）或学校路由
            case 5:
                String clickUrl = model.getUrl();
                if (CheckUtil.isNotEmpty(clickUrl)) {
                    if (!clickUrl.contains("http")) {
                        clickUrl = "http://" + clickUrl;
                    }
                    // learnUrl is ROOT_URL without its first 12 and last 8 characters; ROOT_URL
                    // must be at least 20 characters long or substring throws. It is matched
                    // against click URLs below to recognise internal detail pages.
                    String learnUrl = UrlList.ROOT_URL.substring(12, UrlList.ROOT_URL.length() - 8);
                    boolean isJump = true;
                    // Branch order matters: any URL containing "dmt" is routed here even if it
                    // also matches one of the internal paths below.
                    if (clickUrl.contains("dmt")) {
                        Intent intentDmt = new Intent(context, DMTHomeController.class);
                        context.startActivity(intentDmt);
                    } else if (clickUrl.contains("会员")) {
                        Intent intent91 = new Intent(context, NewHuiActivity.class);
                        context.startActivity(intent91);
                    } else if (clickUrl.contains(learnUrl + "/sysConfigItem/selectDetail/")) {
                        int cid = 0;
                        try {
                            // The id is the text after the last "/": ".../selectDetail/42" gives
                            // 42. Non-numeric text leaves cid at 0, which sets isJump false, so
                            // the URL opens in the in-app browser instead.
                            cid = Integer.parseInt(clickUrl.substring(clickUrl.lastIndexOf("/") + 1, clickUrl.length()));
                        } catch (Exception e) {
                        }
                        if (cid > 0) {
                            ModeController.startCourseDetailActivity2(context, 0, cid);
                        } else {
                            isJump = false;
                        }

                    } else if (clickUrl.contains(learnUrl + "/classPackage/classPackageDetail/")) {
                        int cid = 0;
                        try {
                            cid = Integer.parseInt(clickUrl.substring(clickUrl.lastIndexOf("/") + 1, clickUrl.length()));
                        } catch (Exception e) {
                        }
                        if (cid > 0) {
                            ModeController.startCoursePackageActivity(context, cid);
                        } else {
                            isJump = false;
                        }
                    } else if (clickUrl.contains(learnUrl + "/sysNews/findNewsById/")) {
                        int cid = 0;
                        try {
                            cid = Integer.parseInt(clickUrl.substring(clickUrl.lastIndexOf("/") + 1, clickUrl.length()));
                        } catch (Exception e) {
                        }
                        if (cid > 0) {
                            Intent intent5 = new Intent(context, NewsDetailActivity.class);
                            intent5.putExtra("newsId", cid);
                            intent5.putExtra("title", "行业动态");
                            context.startActivity(intent5);
                        } else {
                            isJump = false;
                        }
                    } else if (clickUrl.contains(learnUrl + "/sysNews/findReportById/")) {
                        int cid = 0;
                        try {
                            cid = Integer.parseInt(clickUrl.substring(clickUrl.lastIndexOf("/") + 1, clickUrl.length()));
                        } catch (Exception e) {
                        }
                        if (cid > 0) {
                            Intent intent5 = new Intent(context, NewsDetail2Activity.class);
                            intent5.putExtra("newsId", cid);
                            intent5.putExtra("title", "行业报告");
                            context.startActivity(intent5);
                        } else {
                            isJump = false;
                        }
                    } else if (clickUrl.contains(learnUrl + "/wapzhikudetails.html?id=")) {
                        int cid = 0;
                        try {
                            // The knowledge-detail page takes its id from after the last "="
                            // rather than the last "/": "...?id=9" gives 9.
                            cid = Integer.parseInt(clickUrl.substring(clickUrl.lastIndexOf("=") + 1, clickUrl.length()));
                        } catch (Exception e) {
                        }
                        if (cid > 0) {
                            Intent intent9 = new Intent(context, ZhikuDetailActivity.class);
                            intent9.putExtra("id", cid);
                            context.startActivity(intent9);
                        } else {
                            isJump = false;
                        }

                    } else {
                        isJump = false;
                    }
                    // Any URL not handled natively, or whose id could not be parsed to a positive
                    // number, opens in the in-app browser with its title bar hidden.
                    if (!isJump) {
                        Intent intent6 = new Intent(context, YunduoBrowerActivity.class);
                        intent6.putExtra("web_load_url", clickUrl);
                        intent6.putExtra("is_show_title", false);
                        context.startActivity(intent6);

                    }
                }
                break;
            //综合搜索
            case 6:
                Intent intent11 = new Intent(context, NewMulSearchActivity.class);
                // For search tabs the url field carries the keyword; it is passed through without
                // the "http" prefixing.
                intent11.putExtra("keyword", model.getUrl());
                context.startActivity(intent11);
                break;
        }
    }

    public boolean hasBottomTab(int tag) {
        // Tab map keys are string resource ids such as R.string.course, the same ids used for
        // getTabPosition.
        return this.mainActivity.getTabMap().containsKey(tag);
    }

    /**
     * 跳转到课程列表部分，如果有底部的课程tab，跳转底部tab，没有就进入课程activity
     */
    public void jumpCourseListPart() {

        // Callers set CourseFragment.mCourseTypeBean or childitemid before calling. When a course
        // bottom tab exists, the event is posted before the tab switch; otherwise a standalone
        // CourseActivity opens, titled with the course string.
        if (hasBottomTab(R.string.course)) {
            EventBus.getDefault().post(new CourseListChangedEvent());
            this.mainActivity.selectTab(this.mainActivity.getTabPosition(R.string.course));
        } else {
            Intent intent = new Intent(this.mainActivity, CourseActivity.class);
            intent.putExtra("homeTabTitle", this.mainActivity.getResources().getString(R.string.course));
            this.mainActivity.startActivity(intent);
        }
    }

    public void jumpCourseTimePart() {
        // Same pattern as jumpCourseListPart: switch to the timetable bottom tab if MainActivity
        // has one, otherwise open MyTimeTableActivity.
        if (hasBottomTab(R.string.my_timetable)) {
            this.mainActivity.selectTab(this.mainActivity.getTabPosition(R.string.my_timetable));
        } else {
            this.mainActivity.startActivity(new Intent(this.mainActivity, MyTimeTableActivity.class));
        }
    }

    //学校是否独立（serviceSchoolIndependence 为 1）
    private boolean isLoginBranchSchool() {
        List<SysConfigService> loadAll = mDaoSession.getSysConfigServiceDao().loadAll();
        if (CheckUtil.isNotEmpty(loadAll)) {
            Integer serviceSchoolIndependence = loadAll.get(0).getServiceSchoolIndependence();
            if (serviceSchoolIndependence != null && serviceSchoolIndependence == 1) {
                return true;
            }
        }
        return false;
    }


}
