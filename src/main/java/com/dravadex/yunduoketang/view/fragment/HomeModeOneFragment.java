/*
 * Builds the first-style home page as one vertical RecyclerView whose content is entirely a stack
 * of footer views on HomeBaseAdapter, so the order in which footers are added is the order
 * sections appear. A refresh strips every footer and asks mHomePresenter for online data; the
 * overridden show* callbacks each inflate or reuse a section view, fill it, cache its adapter and
 * wire taps to other screens. Visibility callbacks start and stop the banner and consume a pending
 * refresh flag. Several sections keep their own batch counters in fields for their "change"
 * buttons, and some publish their lists into static fields of other screens.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.analysys.AnalysysAgent;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.lzy.okgo.model.Response;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.database.bean.MenuBarBean;
import com.dravadex.yunduoketang.database.bean.SysConfigService;
import com.dravadex.yunduoketang.database.dao.MenuBarBeanDao;
import com.dravadex.yunduoketang.net.UrlList;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiListResult;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.net.response.bean.CourseBeanSection;
import com.dravadex.yunduoketang.net.response.bean.CourseItemListBean;
import com.dravadex.yunduoketang.net.response.bean.CourseModuleListBean;
import com.dravadex.yunduoketang.net.response.bean.CoursePackageBean;
import com.dravadex.yunduoketang.net.response.bean.CoursePackageBeanSection;
import com.dravadex.yunduoketang.net.response.bean.CycleBean;
import com.dravadex.yunduoketang.net.response.bean.HomeSchoolBean;
import com.dravadex.yunduoketang.net.response.bean.HomeTeacherBeanSection;
import com.dravadex.yunduoketang.net.response.bean.JiaoNangBean;
import com.dravadex.yunduoketang.net.response.bean.MainPageBean;
import com.dravadex.yunduoketang.net.response.bean.NewsListBean;
import com.dravadex.yunduoketang.net.response.bean.OpenCourseBean;
import com.dravadex.yunduoketang.net.response.bean.QuestionsBean;
import com.dravadex.yunduoketang.net.response.bean.QuickNewModel;
import com.dravadex.yunduoketang.net.response.bean.RelatedTeachers;
import com.dravadex.yunduoketang.net.response.bean.SpecialistModel;
import com.dravadex.yunduoketang.net.response.bean.TagListBean;
import com.dravadex.yunduoketang.net.response.bean.TeacherBean;
import com.dravadex.yunduoketang.net.response.bean.TikuListBean;
import com.dravadex.yunduoketang.net.response.bean.ZazhiBean;
import com.dravadex.yunduoketang.net.response.bean.ZhikuListBean;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.newapp.act.EntChooseCourseAct;
import com.dravadex.yunduoketang.newapp.act.EntLiveAct;
import com.dravadex.yunduoketang.newapp.act.EntNewCourseAct;
import com.dravadex.yunduoketang.newapp.act.EntStarAct;
import com.dravadex.yunduoketang.newapp.fragment.EntCourseFrag;
import com.dravadex.yunduoketang.newapp.fragment.EntFindFragment;
import com.dravadex.yunduoketang.special.SpeEntHomeAct;
import com.dravadex.yunduoketang.special.SpeEntZhuanAct;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.activity.AllSchoolActivity;
import com.dravadex.yunduoketang.view.activity.ChooseInterestAct;
import com.dravadex.yunduoketang.view.activity.CoursePackageActivity;
import com.dravadex.yunduoketang.view.activity.EntInfoAct;
import com.dravadex.yunduoketang.view.activity.FileDisplayActivity;
import com.dravadex.yunduoketang.view.activity.MainActivity;
import com.dravadex.yunduoketang.view.activity.MyMsgActivity;
import com.dravadex.yunduoketang.view.activity.NewHuiActivity;
import com.dravadex.yunduoketang.view.activity.NewMulSearchActivity;
import com.dravadex.yunduoketang.view.activity.NewZhikuAct;
import com.dravadex.yunduoketang.view.activity.NewsActivity;
import com.dravadex.yunduoketang.view.activity.NewsDetail2Activity;
import com.dravadex.yunduoketang.view.activity.NewsDetailActivity;
import com.dravadex.yunduoketang.view.activity.OpenCourseListActivity;
import com.dravadex.yunduoketang.view.activity.QaListActivity;
import com.dravadex.yunduoketang.view.activity.QiyeAct;
import com.dravadex.yunduoketang.view.activity.TeacherListActivity;
import com.dravadex.yunduoketang.view.activity.YunduoBrowerActivity;
import com.dravadex.yunduoketang.view.activity.ZazhiAct;
import com.dravadex.yunduoketang.view.activity.ZhikuActivity;
import com.dravadex.yunduoketang.view.activity.ZhikuDetailActivity;
import com.dravadex.yunduoketang.view.activity.ZhuanDetailActivity;
import com.dravadex.yunduoketang.view.activity.ZhuanGroupAct;
import com.dravadex.yunduoketang.view.activity.dmt.DMTHomeController;
import com.dravadex.yunduoketang.view.adapter.BasePagerAdapter;
import com.dravadex.yunduoketang.view.adapter.HomeBaseAdapter;
import com.dravadex.yunduoketang.view.adapter.HomeCourseMode1Adapter;
import com.dravadex.yunduoketang.view.adapter.HomeCoursePkgMode1Adapter;
import com.dravadex.yunduoketang.view.adapter.HomeMode1NewsAdapter;
import com.dravadex.yunduoketang.view.adapter.HomeMode1OpenCourseAdapter;
import com.dravadex.yunduoketang.view.adapter.HomeMode1PkgNameAdapter;
import com.dravadex.yunduoketang.view.adapter.HomeMode1QaAdapter;
import com.dravadex.yunduoketang.view.adapter.HomeMode1QuestionLibAdapter;
import com.dravadex.yunduoketang.view.adapter.HomeMode1TableAdapter;
import com.dravadex.yunduoketang.view.adapter.HomeMode1TechAdapter;
import com.dravadex.yunduoketang.view.adapter.HomeModeEntCourseAdapter;
import com.dravadex.yunduoketang.view.adapter.HomeModeEntStarAdapter;
import com.dravadex.yunduoketang.view.adapter.HomeModeSchoolTableAdapter;
import com.dravadex.yunduoketang.view.adapter.HomeReportMode1Adapter;
import com.dravadex.yunduoketang.view.adapter.HomeSrCaseAdapter;
import com.dravadex.yunduoketang.view.adapter.HomeZazhiMode1Adapter;
import com.dravadex.yunduoketang.view.adapter.HomeZhuanAdapter;
import com.dravadex.yunduoketang.view.adapter.HotRankHomeAdapter;
import com.dravadex.yunduoketang.view.bean.HomeTopTabBean;
import com.dravadex.yunduoketang.view.dialog.CaseVipDialog;
import com.dravadex.yunduoketang.view.fragment.base.HomeBaseFragment;
import com.dravadex.yunduoketang.view.typeEnum.ThemeModeEnum;
import com.dravadex.yunduoketang.view.widget.ContentViewPager;
import com.dravadex.yunduoketang.view.widget.DensityUtil;
import com.dravadex.yunduoketang.view.widget.pageRecyclerView.PageIndicatorView;
import com.dravadex.yunduoketang.view.widget.pageRecyclerView.PageRecyclerView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeModeOneFragment extends HomeBaseFragment {


    /**
     * The single vertical list that hosts every home section. Its visible content comes only from
     * footers added to baseAdapter, and getDistance reads its first visible child to estimate how
     * far the user has scrolled.
     */
    @BindView(R.id.swipe_target)
    RecyclerView mCourseList;
    /**
     * Pull-to-refresh container. Its listener calls doRefresh(false), and doRefresh(true) calls
     * autoRefresh, which fires the same listener, so both entry points end in the same reload
     * path.
     */
    @BindView(R.id.swipeToLoadLayout)
    SmartRefreshLayout swipeToLoadLayout;
    @BindView(R.id.home_new_nav_icon)
    ImageView home_new_nav_icon;
    @BindView(R.id.home_new_nav_jiyu)
    TextView home_new_nav_jiyu;
    @BindView(R.id.home_new_nav_name)
    TextView home_new_nav_name;
    @BindView(R.id.home_new_nav_search_txt)
    TextView home_new_nav_search_txt;
    private final String TAG = getClass().getSimpleName();
    /**
     * Taken in initView by casting the host activity; the cast throws ClassCastException if this
     * fragment is placed in any other activity type.
     */
    public MainActivity mMainActivity;

    /**
     * Created with no data, so rows exist only as footers. Sections are appended with
     * addFooterView and all cleared with removeAllFooterView in doRefresh, which means the call
     * order of the show* methods sets the vertical order of the page.
     */
    private HomeBaseAdapter baseAdapter;
    /**
     * Read from the "isWrap" argument in initView; both menu grids pass its negation to
     * setSingleLine, so true lets menu labels wrap.
     */
    private boolean isWrap;

    //轮播图
    private Banner banner;
    /**
     * Header layout holding the banner, inflated once in initView and re-added as a footer each
     * time setTopDatas receives a non-empty list.
     */
    private View mBannerView;
    /**
     * JSON deep copy of the latest banner list. Banner clicks index into this copy by position
     * rather than into the list handed to the Banner widget.
     */
    private List<CycleBean> saveUrls = new ArrayList<>();
    /**
     * Set true at the start of checkinterest and cleared only when the server returns a non-empty
     * interest tag list; the request's onComplete falls back to checkhot while it is still true.
     */
    boolean isneedhot = true;

    /**
     * Plain factory with no arguments; initView reads the boolean "isWrap" from getArguments(),
     * and the caller is the one that attaches that bundle.
     */
    public static HomeModeOneFragment newInstance() {
        return new HomeModeOneFragment();
    }

    @Override
    protected void setListener() {

    }

    /**
     * Runs at view creation: sets the layout, then inflates every reusable section view once and
     * keeps references in fields, so later show* calls only fill data and re-add those views as
     * footers. Section views created inside show* methods instead are new on each call.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_mode1_homepage);
        super.initView(savedInstanceState);
        // Bundle.getBoolean returns false when the key is absent, which makes the menu grids
        // single-line.
        isWrap = getArguments().getBoolean("isWrap");
        mMainActivity = (MainActivity) getActivity();

        //设置滑动的模式
        mCourseList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mCourseList.setLayoutManager(new LinearLayoutManager(getContext()));
        //banner(轮播图）
        mBannerView = View.inflate(getActivity(), R.layout.view_home_mode1_header, null);
        banner = mBannerView.findViewById(R.id.banner);
        banner.setIndicatorGravity(7);
        //功能菜单
        table_page = (LinearLayout) View.inflate(getActivity(), R.layout.view_home_rv_header_page, null);
        table_page2 = (LinearLayout) View.inflate(getActivity(), R.layout.view_home_rv_header_page, null);
        table_page_ent = (LinearLayout) View.inflate(getActivity(), R.layout.view_home_rv_header_page_ent, null);
        table_page_school = (LinearLayout) View.inflate(getActivity(), R.layout.view_home_rv_school_page, null);

        //适配器
        baseAdapter = new HomeBaseAdapter(getActivity(), null);
        // The adapter is attached before any data arrives; sections appear later through
        // addFooterView without resetting the adapter.
        mCourseList.setAdapter(baseAdapter);
        // Footer with a two-column teacher grid; showTeachersSection toggles the visibility of
        // this view.
        footerTeacherView = View.inflate(getActivity(), R.layout.view_home_mode2_footer, null);
        rv_teacher = footerTeacherView.findViewById(R.id.rv_foot);
        rv_teacher.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rv_teacher.setLayoutManager(new GridLayoutManager(getContext(), 2));

        //课程包
        footerCoursePkgView = View.inflate(getActivity(), R.layout.view_home_pkg_footer, null);
        // The package and report footers are inflated once; their inner views are looked up here
        // for packages and again inside showReportsSection for reports.
        footerReportsView = View.inflate(getActivity(), R.layout.view_home_reports_footer, null);
        item_pkg_title = footerCoursePkgView.findViewById(R.id.item_home_title_name);
        item_pkg_more = footerCoursePkgView.findViewById(R.id.item_home_title_more);
        rv_pkg_foot = footerCoursePkgView.findViewById(R.id.rv_foot);
        rv_pkg_name = footerCoursePkgView.findViewById(R.id.rv_foot_name);
        ImageView interjiahao = footerCoursePkgView.findViewById(R.id.interjiahao);
        // The plus icon beside the interest tag row starts ChooseInterestAct through the host
        // activity with request code 10086, the same code checkinterest uses when it prompts for
        // interests, so the result is delivered to that activity rather than this fragment.
        interjiahao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ChooseInterestAct.class);
                context.startActivityForResult(intent, 10086);
            }
        });


        // A horizontal GridLayoutManager treats the span count as the number of rows, so interest
        // tags flow sideways across oneSpanCount rows.
        rv_pkg_name.setLayoutManager(new GridLayoutManager(getContext(), oneSpanCount, LinearLayoutManager.HORIZONTAL, false));
        rv_pkg_foot.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rv_pkg_foot.setLayoutManager(new GridLayoutManager(getContext(), 2));

        //名师风采
        footerTeacherPage = View.inflate(context, R.layout.view_home_mode1_header_page, null);
        // Title and "more" views of the teacher page; showTeachersSection sets a fixed title and
        // the more link to TeacherListActivity.
        item_teacher_title = footerTeacherPage.findViewById(R.id.item_home_title_name);
        item_teacher_more = footerTeacherPage.findViewById(R.id.item_home_title_more);
        //行业动态
        footerNewsView = View.inflate(getActivity(), R.layout.view_home_mode1_footer, null);
        // The news, QA, question bank and open-course sections all inflate the same footer layout;
        // each copy is kept in its own fields so the shared ids resolve inside the right view.
        rv_news = footerNewsView.findViewById(R.id.rv_foot);
        item_news_title = footerNewsView.findViewById(R.id.item_home_title_name);
        item_news_more = footerNewsView.findViewById(R.id.item_home_title_more);
        rv_news.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rv_news.setLayoutManager(new LinearLayoutManager(getContext()));
        //Qa
        footerQaView = View.inflate(getActivity(), R.layout.view_home_mode1_footer, null);
        rv_qa = footerQaView.findViewById(R.id.rv_foot);
        item_qa_more = footerQaView.findViewById(R.id.item_home_title_more);
        item_qa_title = footerQaView.findViewById(R.id.item_home_title_name);
        rv_qa.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rv_qa.setLayoutManager(new LinearLayoutManager(getContext()));
        //题库
        footerLibView = View.inflate(getActivity(), R.layout.view_home_mode1_footer, null);
        rv_lib = footerLibView.findViewById(R.id.rv_foot);
        tv_lib_title = (TextView) footerLibView.findViewById(R.id.item_home_title_name);
        item_lib_more = footerLibView.findViewById(R.id.item_home_title_more);
        // The question bank uses a vertical four-column grid.
        GridLayoutManager manager2 = new GridLayoutManager(getActivity(), 4, LinearLayoutManager.VERTICAL, false);
        rv_lib.setLayoutManager(manager2);

        //精品公开课
        openCourseView = View.inflate(getActivity(), R.layout.view_home_mode1_footer, null);
        rv_open = openCourseView.findViewById(R.id.rv_foot);
        tv_open_title = (TextView) openCourseView.findViewById(R.id.item_home_title_name);
        tv_open_more = openCourseView.findViewById(R.id.item_home_title_more);
        // Span count 1 with horizontal orientation gives a single row of open courses scrolling
        // sideways.
        GridLayoutManager manager3 = new GridLayoutManager(getActivity(), 1, LinearLayoutManager.HORIZONTAL, false);
        rv_open.setLayoutManager(manager3);

        //学科
        subjectView = View.inflate(getActivity(), R.layout.view_home_mode1_folwlayout, null);
        // The subject footer holds a TagFlowLayout instead of a RecyclerView; showSubjectSection
        // fills it with tag views built from item names.
        tv_subject_title = (TextView) subjectView.findViewById(R.id.item_home_title_name);
        tv_subject_more = subjectView.findViewById(R.id.item_home_title_more);
        flow_layout = subjectView.findViewById(R.id.flow_layout);


        // Pull gestures and autoRefresh both land here; false means the full reload runs directly
        // instead of triggering another autoRefresh.
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                doRefresh(false);
            }
        });
        // The interest tag request starts here at view creation, separately from the main data
        // refresh, so the package tag row is filled by its own request chain.
        checkinterest();
    }


    /**
     * The timer of the current ticker cycle for the quick-news line. Each cycle replaces it with a
     * new instance, and both onDestroy and showQuickSection cancel it.
     */
    private CountDownTimer countDownTimer;


    /**
     * 首次可见时拉取网络数据
     */
    @Override
    public void onFirstUserVisible(boolean needRefresh) {
        // A true flag goes through autoRefresh so the refresh animation shows while data loads;
        // false leaves the page untouched on first display.
        if (needRefresh) {
            doRefresh(true);
        }
    }

    /**
     * 显示时开始轮播
     */
    @Override
    public void onUserVisible() {
        // The banner scrolls automatically only while the page is visible; onUserInvisible stops
        // it again.
        if (CheckUtil.isNotEmpty(banner)) {
            banner.startAutoPlay();
        }
        // isNeedRefresh, recorded by refresh(), is consumed once here. The reload runs with the
        // animation, and the flag is cleared so the next visibility does not reload again unless
        // refresh() is called again.
        if (isNeedRefresh) {
            doRefresh(isNeedRefresh);
            isNeedRefresh = false;
        }
    }

    @Override
    public void onFirstUserInvisible() {
        // Delegating to onUserInvisible makes the first hide behave like every later hide: any
        // refresh animation ends and the banner stops.
        super.onFirstUserInvisible();
        //未显示
        onUserInvisible();
    }

    /**
     * 隐藏时停止轮播
     */
    @Override
    public void onUserInvisible() {
        // Ending a running refresh animation here keeps it from spinning on a page the user can no
        // longer see.
        refreshComplete();
        if (CheckUtil.isNotEmpty(banner)) {
            banner.stopAutoPlay();
        }
    }

    @Override
    public void onDestroy() {
        // The ticker reschedules itself in onFinish, so without this cancel it would keep running
        // and writing into the destroyed view's TextView.
        if (CheckUtil.isNotEmpty(countDownTimer))
            countDownTimer.cancel();
        super.onDestroy();
    }

    /**
     * Pending-refresh flag written by refresh() and read and cleared by onUserVisible.
     */
    boolean isNeedRefresh;

    @Override
    protected void refresh(boolean needRefresh) {
        // Only records the request; the reload itself waits until onUserVisible next runs.
        isNeedRefresh = needRefresh;
    }

    /**
     * needScroll true just asks SmartRefreshLayout to auto-refresh, which invokes the
     * OnRefreshListener and thus doRefresh(false). The false path removes all footers and child
     * views before requesting data, so section views re-added afterwards do not stack on copies
     * from the previous load.
     */
    private void doRefresh(boolean needScroll) {
        if (needScroll) {
            swipeToLoadLayout.autoRefresh();
        } else {
            baseAdapter.removeAllFooterView();
            mCourseList.removeAllViews();
            mHomePresenter.getOnlineData();
        }
    }

    @Override
    public void refreshComplete() {
        // Null-checked because a refresh callback can arrive when the bound layout is not set.
        if (CheckUtil.isNotEmpty(swipeToLoadLayout))
            swipeToLoadLayout.finishRefresh();
    }

    /**
     * Enterprise shortcut strip, inflated once in initView and handled only by showEntSpe.
     */
    private LinearLayout table_page_ent;

    /**
     * 取出首页菜单数据
     */
    @Override
    protected void showTable(SysConfigService bean) {
        //先去本地库取值
        List<MenuBarBean> menuBarList = mDaoSession.getMenuBarBeanDao()
                .queryBuilder().where(MenuBarBeanDao.Properties.PageType.eq("appHead"))
                .orderAsc(MenuBarBeanDao.Properties.Sequence)
                .list();
        // A missing or empty local menu becomes an empty list so convertTabList always receives a
        // non-null list.
        if (CheckUtil.isEmpty(menuBarList))
            menuBarList = new ArrayList<>();
        // Local rows come from the menu table with pageType "appHead" ordered by Sequence;
        // convertTabList combines them with bean for MODE_ONE. The result is split: entries with
        // isChild == 1 go to the second grid, all others to the first. Example: five entries with
        // isChild values 0, 1, 0, 0, 1 give three entries in li and two in li2.
        List<HomeTopTabBean> list = mHomePresenter.convertTabList(menuBarList, bean, ThemeModeEnum.MODE_ONE);
        List<HomeTopTabBean> li = new ArrayList<>();
        List<HomeTopTabBean> li2 = new ArrayList<>();
        for (HomeTopTabBean bb : list
        ) {
            if (bb.isChild == 1) {
                li2.add(bb);
            } else {
                li.add(bb);
            }
        }
        // Order matters for placement: the first grid is added as a footer before the second, and
        // showEntSpe adds its strip after both.
        checkTabShow(li);
        checkTabShow2(li2);
        showEntSpe();
    }

    /**
     * For any school id other than 125710 with school type 1, adds the enterprise shortcut strip
     * as a footer and wires its two entries to SpeEntHomeAct and SpeEntZhuanAct. Both branches set
     * the strip to GONE, so it occupies no space in either case.
     */
    void showEntSpe() {
        if (Setting.getInstance(YunApplation.context).getSchoolId() != 125710 &&
                Setting.getInstance(YunApplation.context).getSchoolType() == 1) {
            table_page_ent.setVisibility(View.GONE);
            baseAdapter.addFooterView(table_page_ent);
            TextView ent_qiye_home = table_page_ent.findViewById(R.id.ent_qiye_home);
            TextView ent_zhuan_home = table_page_ent.findViewById(R.id.ent_zhuan_home);

            ent_qiye_home.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(getActivity(), SpeEntHomeAct.class));
                }
            });
            ent_zhuan_home.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(getActivity(), SpeEntZhuanAct.class));
                }
            });
        } else {
            table_page_ent.setVisibility(View.GONE);
        }
    }

    /**
     * 按类型显示的课程
     *
     * @param title
     * @param bean
     */
    @Override
    protected void showTypeCourseView(String title, MainPageBean bean, SysConfigService service, String type) {

        // The presenter builds the course sections for the given type and title; the result can be
        // null or empty, in which case no footer is added.
        List<CourseBeanSection> datas =
                mHomePresenter.getSectionListByType(bean, service, type, title);
        //去掉标题
        if (datas != null && datas.size() > 0) {
            // The presenter's list may start with a header section; removing it leaves only course
            // rows, because this footer shows the title in its own text view.
            if (datas.get(0).isHeader)
                datas.remove(0);
        }
        // Under the same school id and type condition used elsewhere in this class, the trimmed
        // list is also published to EntFindFragment.tuijianlist for that screen to read.
        if (Setting.getInstance(YunApplation.context).getSchoolId() != 125710 &&
                Setting.getInstance(YunApplation.context).getSchoolType() == 1) {
            EntFindFragment.tuijianlist = datas;
        }
        if (CheckUtil.isNotEmpty(datas)) {
            View inflate = View.inflate(getActivity(), R.layout.view_home_remcourse_footer, null);
            RecyclerView rv_foot_tj = inflate.findViewById(R.id.rv_foot);
            rv_foot_tj.setOverScrollMode(View.OVER_SCROLL_NEVER);
            rv_foot_tj.setLayoutManager(new LinearLayoutManager(getContext()));
            List<CourseBeanSection> li = new ArrayList<>();
            int maxx = datas.size();
            TextView loadmore = inflate.findViewById(R.id.loadmore);
            // At most four rows are shown at first and a longer list reveals the load-more button.
            // Example: 9 courses show rows 0 to 3; tapping load more hides the button and swaps in
            // all 9 through setNewData(datas).
            if (datas.size() > 4) {
                maxx = 4;
                loadmore.setVisibility(View.VISIBLE);
            } else {
                loadmore.setVisibility(View.GONE);
            }
            for (int i = 0; i < maxx; i++) {
                li.add(datas.get(i));
            }
            TextView item_home_title_name = ((TextView) inflate.findViewById(R.id.item_home_title_name));
            TextView item_home_title_more = ((TextView) inflate.findViewById(R.id.item_home_title_more));
            item_home_title_name.setText(title);
            // The "more" link depends on the same school condition: enterprise schools open
            // EntChooseCourseAct with "ishot" set to 1, others go to the course list tab.
            item_home_title_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Setting.getInstance(YunApplation.context).getSchoolId() != 125710 &&
                            Setting.getInstance(YunApplation.context).getSchoolType() == 1) {
                        Intent intent = new Intent(context, EntChooseCourseAct.class);
                        intent.putExtra("ishot", 1);
                        startActivity(intent);
                    } else {
                        // Resetting the static CourseFragment filters to -1 and null clears any
                        // tag or type chosen earlier before the presenter switches to the course
                        // list.
                        CourseFragment.childitemid = -1;
                        CourseFragment.mCourseTypeBean = null;
                        mHomePresenter.jumpCourseListPart();
                    }
                }
            });

            baseAdapter.addFooterView(inflate);
            HomeCourseMode1Adapter mHomeCourseAdapter = new HomeCourseMode1Adapter(getActivity(), false, li);
            rv_foot_tj.setAdapter(mHomeCourseAdapter);
            mHomeCourseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    CourseBeanSection item = ((CourseBeanSection) adapter.getItem(position));
                    jumpToCourseDetail(item);
                }
            });

            // The button is one-way: it hides itself and shows the full list, with no way back to
            // four rows until the next refresh.
            loadmore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loadmore.setVisibility(View.GONE);
                    mHomeCourseAdapter.setNewData(datas);
                }
            });
        }
    }

    private LinearLayout table_page;
    private LinearLayout table_page2;
    private LinearLayout table_page_school;

    //通栏部分
    public void checkTabShow(List<HomeTopTabBean> list) {
        // A non-empty list shows the first menu grid and builds it as a footer; an empty one only
        // hides the view and adds no footer.
        if (CheckUtil.isNotEmpty(list)) {
            table_page.setVisibility(View.VISIBLE);
            initPageRecyclerView(list);
        } else {
            table_page.setVisibility(View.GONE);
        }
    }

    /**
     * Same rule for the grid of child menu entries.
     */
    public void checkTabShow2(List<HomeTopTabBean> list) {
        if (CheckUtil.isNotEmpty(list)) {
            table_page2.setVisibility(View.VISIBLE);
            initPageRecyclerView2(list);
        } else {
            table_page2.setVisibility(View.GONE);
        }
    }


    /**
     * 教囊（只有一张图）
     */
    @Override
    protected void showJiaoNangSection(String title, JiaoNangBean schools) {

        // Builds a one-image promotional strip, as a new view on each call, sized from the screen
        // width and routed to in-app screens or a browser on tap.
        LinearLayout kuaixun = (LinearLayout) View.inflate(getActivity(), R.layout.view_home_rv_jiaonang, null);

        ImageView rv_table = kuaixun.findViewById(R.id.rv_table);
        // The screen width is measured on first use and cached in the field for later calls.
        if (screenWidth == 0) {
            Display display = getActivity().getWindow().getWindowManager().getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);
            screenWidth = metrics.widthPixels;
        }

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rv_table.getLayoutParams();
        // The height keeps a 345:57 ratio to the width minus 30dp of side margins. Example: a 1080
        // px screen where 30dp converts to 90 px gives (1080 − 90) × 57 / 345 ≈ 163 px.
        params.height = (int) ((screenWidth - DensityUtil.dip2px(getContext(), 30)) * 57 / 345.0);
        rv_table.setLayoutParams(params);
        Glide.with(context).load(CommonUtil.getImageUrl(schools.getPic_url()))
                .centerCrop()
                .into(rv_table);
        baseAdapter.addFooterView(kuaixun);
        // The listener reads click_url and click_type from the bean at tap time.
        rv_table.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String click_url = schools.getClick_url();
                // A null or empty click_url does nothing. click_type 0 tries in-app routes and
                // falls back to YunduoBrowerActivity without a title bar; click_type 1 hands the
                // URL to the system ACTION_VIEW handler; any other type does nothing.
                if (click_url != null && click_url.length() > 0) {
                    int click_type = schools.getClick_type();
                    if (click_type == 0) {
                        boolean hasWork = false;
                        // csUrl is ROOT_URL without its first 12 and last 8 characters. The path
                        // checks below look for csUrl followed by a route, so they match only
                        // links built on that same trimmed root.
                        String csUrl = UrlList.ROOT_URL.substring(12, UrlList.ROOT_URL.length() - 8);
                        // Branches are tested in order and only the first match runs, so a URL
                        // containing "dmt" anywhere goes to DMTHomeController even if it also
                        // contains one of the later routes.
                        if (click_url.contains("dmt")) {
                            Intent intent = new Intent(context, DMTHomeController.class);
                            startActivity(intent);
                            hasWork = true;
                        } else if (click_url.contains("会员")) {
                            Intent intent = new Intent(context, NewHuiActivity.class);
                            startActivity(intent);
                            hasWork = true;
                        } else if (click_url.contains(csUrl + "/company")) {
                            Intent intent = new Intent(context, QiyeAct.class);
                            startActivity(intent);
                            hasWork = true;
                        } else if (click_url.contains(csUrl + "/sysConfigItem/selectDetail/")) {
                            // The course id is the text after the last "/". A non-numeric tail
                            // leaves 0, the branch does not set hasWork, and the link opens in the
                            // browser instead. Example: a link ending "/selectDetail/345" opens
                            // course 345.
                            long cId = 0;
                            try {
                                cId = Integer.parseInt(click_url.substring(click_url.lastIndexOf("/") + 1, click_url.length()));
                            } catch (Exception e) {
                            }
                            if (cId > 0) {
                                ModeController.startCourseDetailActivity2(context, 0, cId);
                                hasWork = true;
                            }
                        } else if (click_url.contains(csUrl + "/classPackage/classPackageDetail/")) {
                            int packageId = 0;
                            try {
                                packageId = Integer.parseInt(click_url.substring(click_url.lastIndexOf("/") + 1, click_url.length()));
                            } catch (Exception e) {
                            }

                            if (packageId > 0) {
                                ModeController.startCoursePackageActivity(context, packageId);
                                hasWork = true;
                            }
                        } else if (click_url.contains(csUrl + "/sysNews/findNewsById/")) {
                            // News and report links both send the parsed id as "newsId", but they
                            // open different detail screens with different title extras.
                            int nId = 0;
                            try {
                                nId = Integer.parseInt(click_url.substring(click_url.lastIndexOf("/") + 1, click_url.length()));
                            } catch (Exception e) {
                            }
                            if (nId > 0) {
                                Intent intent = new Intent(context, NewsDetailActivity.class);
                                intent.putExtra("newsId", nId);
                                intent.putExtra("title", "行业动态");
                                startActivity(intent);
                                hasWork = true;
                            }
                        } else if (click_url.contains(csUrl + "/sysNews/findReportById/")) {
                            int nId = 0;
                            try {
                                nId = Integer.parseInt(click_url.substring(click_url.lastIndexOf("/") + 1, click_url.length()));
                            } catch (Exception e) {
                            }
                            if (nId > 0) {
                                Intent intent = new Intent(context, NewsDetail2Activity.class);
                                intent.putExtra("newsId", nId);
                                intent.putExtra("title", "行业报告");
                                startActivity(intent);
                                hasWork = true;
                            }
                        } else if (click_url.contains(csUrl + "/wapzhikudetails.html?id=")) {
                            int cId = 0;
                            try {
                                // The zhiku id is read after the last "=" instead of the last "/",
                                // because this route carries the id as a query value.
                                cId = Integer.parseInt(click_url.substring(click_url.lastIndexOf("=") + 1, click_url.length()));
                            } catch (Exception e) {
                            }
                            if (cId > 0) {
                                Intent intent = new Intent(context, ZhikuDetailActivity.class);
                                intent.putExtra("id", cId);
                                startActivity(intent);
                                hasWork = true;
                            }
                        }
                        // Every click_type 0 link that no branch handled, including a recognised
                        // route whose id parsed to 0, opens in the in-app browser.
                        if (!hasWork) {
                            Intent intent = new Intent(context, YunduoBrowerActivity.class);
                            intent.putExtra("web_load_url", click_url);
                            intent.putExtra("is_show_title", false);
                            startActivity(intent);
                        }
                    }

                    // Checked separately from click_type 0, so exactly one of the two paths runs
                    // for types 0 and 1.
                    if (click_type == 1) {

                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(click_url);
                        intent.setData(content_url);
                        startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * 设置轮询的View
     *
     * @param view
     */
    void setQuickTimer(TextView view, ArrayList<QuickNewModel> li) {
        // Each timer is a single 3 s countdown whose onFinish shows the next item, wrapping to
        // index 0 after the last, then starts a new timer by calling this method again. kuaipage
        // is the shared cursor that the click handler in showQuickSection also reads. Example with
        // three items: the text goes 0 → 1 → 2 → 0 every 3 s.
        countDownTimer = new CountDownTimer(3000, 3000) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                if (kuaipage + 1 < li.size()) {
                    kuaipage++;
                    view.setText(li.get(kuaipage).getName());
                } else {
                    kuaipage = 0;
                    view.setText(li.get(kuaipage).getName());
                }
                // Cancelling the finished timer before recursing keeps countDownTimer pointing
                // only at the newly created one.
                if (CheckUtil.isNotEmpty(countDownTimer)) {
                    countDownTimer.cancel();
                }
                setQuickTimer(view, li);
            }
        }.start();
    }

    /**
     * 案例
     *
     * @param schools
     */
    @Override
    protected void showCaseSection(String title, ArrayList<ZhikuListBean> schools) {
        // Shows up to three cases in a new footer; when more exist, a change button cycles through
        // them three at a time using casepage.
        if (CheckUtil.isNotEmpty(schools)) {

            View inflate = View.inflate(getActivity(), R.layout.view_home_remcourse_footer, null);
            RecyclerView rv_foot_tj = inflate.findViewById(R.id.rv_foot);
            rv_foot_tj.setOverScrollMode(View.OVER_SCROLL_NEVER);
            rv_foot_tj.setLayoutManager(new LinearLayoutManager(getContext()));
            TextView item_home_title_name = ((TextView) inflate.findViewById(R.id.item_home_title_name));
            TextView item_home_title_more = ((TextView) inflate.findViewById(R.id.item_home_title_more));
            LinearLayout rv_foot_change = inflate.findViewById(R.id.rv_foot_change);
            TextView loadmore = inflate.findViewById(R.id.loadmore);
            item_home_title_name.setText(title);
            item_home_title_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, NewZhikuAct.class);
                    startActivity(intent);
                }
            });

            baseAdapter.addFooterView(inflate);
            List<ZhikuListBean> li = new ArrayList<>();
            int maxx = schools.size();
            if (schools.size() > 3) {
                maxx = 3;
                rv_foot_change.setVisibility(View.VISIBLE);
            } else {
                rv_foot_change.setVisibility(View.GONE);
            }
            // casepage counts batches of three already shown; 1 means the first batch is on
            // screen.
            casepage = 1;
            for (int i = 0; i < maxx; i++) {
                li.add(schools.get(i));
            }

            HomeSrCaseAdapter mHomeCourseAdapter = new HomeSrCaseAdapter(getActivity(), li);
            rv_foot_tj.setAdapter(mHomeCourseAdapter);
            mHomeCourseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    ZhikuListBean item = ((ZhikuListBean) adapter.getItem(position));
                    // Cases from years after 2019 need a check; older ones open directly. For
                    // school id 125710 the user must have memberId 26, a purchase length of at
                    // least 12 and a membership end time later than the start of today; any other
                    // school opens every case.
                    int nYear = item.getYear();
                    boolean isCanSee = false;
                    if (nYear > 2019) {
                        if (Setting.getInstance(YunApplation.context).getSchoolId() != 125710) {
                            isCanSee = true;
                        } else {
                            if (MainActivity.userBean != null && MainActivity.userBean.getMemberId() != null &&
                                    MainActivity.userBean.getMemberId() == 26 && MainActivity.userBean.getMemberBuyLength() != null
                                    && MainActivity.userBean.getMemberBuyLength() >= 12) {
                                long l1 = 0;
                                if (MainActivity.userBean.getMemberEndTime() != null)
                                    l1 = MainActivity.userBean.getMemberEndTime().getTime();
                                // Formatting and reparsing with "yyyy-MM-dd" truncates now to
                                // local midnight, so a membership ending later today still passes.
                                // A missing end time leaves l1 at 0, and a failed parse leaves l2
                                // at 0; neither satisfies l2 < l1 unless the other value is
                                // positive.
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                                String cc = simpleDateFormat.format(new Date());
                                long l2 = 0;
                                try {
                                    l2 = simpleDateFormat.parse(cc).getTime();
                                } catch (Exception e) {
                                }
                                if (l2 < l1)
                                    isCanSee = true;
                            }
                        }
                    } else {
                        isCanSee = true;
                    }
                    if (isCanSee) {
                        Intent intent
                                = new Intent(context, ZhikuDetailActivity.class);
                        intent.putExtra("id", item.getId());
                        startActivity(intent);
                    } else {
                        // Users who fail the check get the membership dialog with the case image
                        // instead of the detail screen.
                        CaseVipDialog vipDialog = new CaseVipDialog(context, R.mipmap.casevip);
                        vipDialog.show();
                    }
                }
            });

            // Trace with 7 cases: the first view shows 0–2 with casepage 1; a tap sees 7 − 3 > 0
            // so rows 3–5 and casepage 2; next, 7 − 6 > 0 so rows 6–8 clamped to 6 and casepage 3;
            // next, 7 − 9 ≤ 0 so back to 0–2 and casepage 1.
            rv_foot_change.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<ZhikuListBean> li = new ArrayList<>();
                    int startIndex = 0;
                    int endIndex = 2;
                    if (schools.size() - casepage * 3 <= 0) {
                        startIndex = 0;
                        endIndex = 2;
                        casepage = 1;
                    } else {
                        startIndex = casepage * 3;
                        endIndex = startIndex + 2;
                        casepage++;
                    }
                    // Clamps the last batch to the final index so a short last batch does not read
                    // past the list.
                    if (endIndex >= schools.size()) {
                        endIndex = schools.size() - 1;
                    }
                    for (int i = startIndex; i <= endIndex; i++) {
                        li.add(schools.get(i));
                    }
                    mHomeCourseAdapter.setNewData(li);
                }
            });
        }
    }

    /**
     * Per-section cursors: casepage for case batches, kuaipage for the ticker item currently
     * shown, screenWidth cached by showJiaoNangSection.
     */
    private int casepage = 0;
    private int kuaipage = 0;
    int screenWidth = 0;

    /**
     * 快讯
     *
     * @param schools
     */
    @Override
    protected void showQuickSection(final String title, final ArrayList<QuickNewModel> schools) {
        // Under the enterprise school condition the list is published to EntFindFragment.kuailist
        // before the empty check, so that screen can receive a null or empty list.
        if (Setting.getInstance(YunApplation.context).getSchoolId() != 125710 &&
                Setting.getInstance(YunApplation.context).getSchoolType() == 1) {
            EntFindFragment.kuailist = schools;
        }
        // The previous ticker is stopped and the cursor reset before the new list is shown, so an
        // old timer cannot keep stepping through a list of a different size.
        if (CheckUtil.isNotEmpty(countDownTimer)) {
            countDownTimer.cancel();
        }
        kuaipage = 0;
        // With no items the method returns before adding any footer, leaving the ticker stopped.
        if (!CheckUtil.isNotEmpty(schools)) {
            return;
        }
        LinearLayout kuaixun = (LinearLayout) View.inflate(getActivity(), R.layout.view_home_rv_kuaixun, null);
        TextView kuaixun_text = kuaixun.findViewById(R.id.kuaixun);
        kuaixun_text.setText(schools.get(kuaipage).getName());
        // A timer is started only when there is a second item to rotate to.
        if (schools.size() > 1)
            setQuickTimer(kuaixun_text, schools);
        baseAdapter.addFooterView(kuaixun);
        // The click handler reads kuaipage at tap time, so it opens whichever item the ticker is
        // displaying at that moment.
        kuaixun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String click_url = schools.get(kuaipage).getClick_url();
                if (click_url != null && click_url.length() > 0) {
                    int click_type = schools.get(kuaipage).getClick_type();
                    if (click_type == 0) {

                        boolean hasWork = false;
                        // Same routing rules as the one-image strip, except that links to the
                        // "/company" route are not handled here and fall through to the browser.
                        String csUrl = UrlList.ROOT_URL.substring(12, UrlList.ROOT_URL.length() - 8);
                        if (click_url.contains("dmt")) {
                            Intent intent = new Intent(context, DMTHomeController.class);
                            startActivity(intent);
                            hasWork = true;
                        } else if (click_url.contains("会员")) {
                            Intent intent = new Intent(context, NewHuiActivity.class);
                            startActivity(intent);
                            hasWork = true;
                        } else if (click_url.contains(csUrl + "/sysConfigItem/selectDetail/")) {
                            long cId = 0;
                            try {
                                cId = Integer.parseInt(click_url.substring(click_url.lastIndexOf("/") + 1, click_url.length()));
                            } catch (Exception e) {
                            }
                            if (cId > 0) {
                                ModeController.startCourseDetailActivity2(context, 0, cId);
                                hasWork = true;
                            }
                        } else if (click_url.contains(csUrl + "/classPackage/classPackageDetail/")) {
                            int packageId = 0;
                            try {
                                packageId = Integer.parseInt(click_url.substring(click_url.lastIndexOf("/") + 1, click_url.length()));
                            } catch (Exception e) {
                            }

                            if (packageId > 0) {
                                ModeController.startCoursePackageActivity(context, packageId);
                                hasWork = true;
                            }
                        } else if (click_url.contains(csUrl + "/sysNews/findNewsById/")) {
                            int nId = 0;
                            try {
                                nId = Integer.parseInt(click_url.substring(click_url.lastIndexOf("/") + 1, click_url.length()));
                            } catch (Exception e) {
                            }
                            if (nId > 0) {
                                Intent intent = new Intent(context, NewsDetailActivity.class);
                                intent.putExtra("newsId", nId);
                                intent.putExtra("title", "行业动态");
                                startActivity(intent);
                                hasWork = true;
                            }
                        } else if (click_url.contains(csUrl + "/sysNews/findReportById/")) {
                            int nId = 0;
                            try {
                                nId = Integer.parseInt(click_url.substring(click_url.lastIndexOf("/") + 1, click_url.length()));
                            } catch (Exception e) {
                            }
                            if (nId > 0) {
                                Intent intent = new Intent(context, NewsDetail2Activity.class);
                                intent.putExtra("newsId", nId);
                                intent.putExtra("title", "行业报告");
                                startActivity(intent);
                                hasWork = true;
                            }
                        } else if (click_url.contains(csUrl + "/wapzhikudetails.html?id=")) {
                            int cId = 0;
                            try {
                                cId = Integer.parseInt(click_url.substring(click_url.lastIndexOf("=") + 1, click_url.length()));
                            } catch (Exception e) {
                            }
                            if (cId > 0) {
                                Intent intent = new Intent(context, ZhikuDetailActivity.class);
                                intent.putExtra("id", cId);
                                startActivity(intent);
                                hasWork = true;
                            }
                        }
                        if (!hasWork) {
                            Intent intent = new Intent(context, YunduoBrowerActivity.class);
                            intent.putExtra("web_load_url", click_url);
                            intent.putExtra("is_show_title", false);
                            startActivity(intent);
                        }
                    }

                    if (click_type == 1) {

                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(click_url);
                        intent.setData(content_url);
                        startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * 企业直播
     *
     * @param schools
     */
    @Override
    protected void showEntLiveSection(final String title, final ArrayList<CourseBean> schools) {
        // The full list is stored in EntLiveAct.list before any check, so that screen sees even a
        // null or empty list. Only the first course is shown here, and tapping anywhere on the
        // card opens EntLiveAct.
        EntLiveAct.list = schools;
        if (schools != null && schools.size() > 0) {
            LinearLayout inflate = (LinearLayout) View.inflate(getActivity(), R.layout.view_home_rv_ent_live, null);
            baseAdapter.addFooterView(inflate);
            ((TextView) inflate.findViewById(R.id.item_home_title_name)).setText(title);
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, EntLiveAct.class);
                    startActivity(intent);
                }
            });
            TextView item_live_name = inflate.findViewById(R.id.item_live_name);
            TextView item_live_time = inflate.findViewById(R.id.item_live_time);
            TextView item_live_username = inflate.findViewById(R.id.item_live_username);
            TextView item_live_zhibozhong = inflate.findViewById(R.id.item_live_zhibozhong);
            TextView item_live_cnt = inflate.findViewById(R.id.item_live_cnt);
            ImageView item_image = inflate.findViewById(R.id.item_image);
            ImageView item_live_yuyue = inflate.findViewById(R.id.item_live_yuyue);
            CourseBean bean = schools.get(0);
            item_live_name.setText(bean.getName());
            item_live_time.setText("直播时间：" + bean.getBeginDate());
            // The first related teacher supplies the name and picture; with none, the name is
            // blank and the default image is used.
            if (bean.getRelatedTeachers() != null && bean.getRelatedTeachers().size() > 0) {
                RelatedTeachers teachers = bean.getRelatedTeachers().get(0);
                item_live_username.setText(teachers.getName());
                Glide.with(context).load(CommonUtil.getImageUrl(teachers.getHeadPic())).error(R.mipmap.img_default)
                        .placeholder(R.mipmap.img_default).into(item_image);
            } else {
                item_live_username.setText("");
                item_image.setImageResource(R.mipmap.img_default);
            }
            // The sign-up line shows grey text around the actual number of sign-ups, which is
            // drawn in the theme color.
            item_live_cnt.setText(new SpanUtils()
                    .append("已有").setForegroundColor(0xFF7F7F7F)
                    .append("" + bean.getActualNum()).setForegroundColor(CommonUtil.getColor(R.color.new_color_theme))
                    .append("人报名").setForegroundColor(0xFF7F7F7F)
                    .create()
            );
            // A positive yuyueFlag shows the booked icon; null or zero shows the book icon.
            if (bean.getYuyueFlag() != null && bean.getYuyueFlag() > 0) {
                item_live_yuyue.setImageResource(R.mipmap.ent_yiyuyue);
            } else {
                item_live_yuyue.setImageResource(R.mipmap.ent_yuyue);
            }
            // Compares the current time, formatted "yyyy-MM-dd HH:mm", with getBeginDate as
            // strings; this orders correctly when the begin date uses the same zero-padded
            // pattern. Before the start the booking icon shows, and at or after it the live badge
            // shows instead.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String nowString = format.format(new Date());
            if (nowString.compareTo(bean.getBeginDate()) < 0) {
                item_live_zhibozhong.setVisibility(View.GONE);
                item_live_yuyue.setVisibility(View.VISIBLE);
            } else {
                item_live_zhibozhong.setVisibility(View.VISIBLE);
                item_live_yuyue.setVisibility(View.GONE);
            }

        }
    }

    @Override
    protected void showZazhiSection(String title, ArrayList<ZazhiBean> schools) {
        // Three magazines per batch in a three-column grid, cycled with zazhipage in the same way
        // casepage cycles the case section.
        if (CheckUtil.isNotEmpty(schools)) {

            View inflate = View.inflate(getActivity(), R.layout.view_home_remcourse_footer2, null);
            RecyclerView rv_foot_tj = inflate.findViewById(R.id.rv_foot);
            rv_foot_tj.setOverScrollMode(View.OVER_SCROLL_NEVER);
            rv_foot_tj.setLayoutManager(new GridLayoutManager(getContext(), 3));
            TextView item_home_title_name = ((TextView) inflate.findViewById(R.id.item_home_title_name));
            TextView item_home_title_more = ((TextView) inflate.findViewById(R.id.item_home_title_more));
            LinearLayout rv_foot_change = inflate.findViewById(R.id.rv_foot_change);

            item_home_title_name.setText(title);
            item_home_title_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, ZazhiAct.class);
                    startActivity(intent);
                }
            });

            baseAdapter.addFooterView(inflate);
            List<ZazhiBean> li = new ArrayList<>();
            int maxx = schools.size();
            if (schools.size() > 3) {
                maxx = 3;
                rv_foot_change.setVisibility(View.VISIBLE);
            } else {
                rv_foot_change.setVisibility(View.GONE);
            }
            zazhipage = 1;
            for (int i = 0; i < maxx; i++) {
                li.add(schools.get(i));
            }

            HomeZazhiMode1Adapter mHomeCourseAdapter = new HomeZazhiMode1Adapter(getActivity(), li);
            rv_foot_tj.setAdapter(mHomeCourseAdapter);
            mHomeCourseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    ZazhiBean item = ((ZazhiBean) adapter.getItem(position));
                    // Only items with a file path react to taps. Access uses the same membership
                    // rule as the case section but without the year exemption, so for school id
                    // 125710 every magazine needs the membership check.
                    if (item.getFile_path() != null && item.getFile_path().length() > 0) {
                        boolean canBuy = false;
                        if (Setting.getInstance(YunApplation.context).getSchoolId() != 125710) {
                            canBuy = true;
                        } else {
                            if (MainActivity.userBean != null && MainActivity.userBean.getMemberId() != null &&
                                    MainActivity.userBean.getMemberId() == 26 && MainActivity.userBean.getMemberBuyLength() != null
                                    && MainActivity.userBean.getMemberBuyLength() >= 12) {
                                long l1 = 0;
                                if (MainActivity.userBean.getMemberEndTime() != null)
                                    l1 = MainActivity.userBean.getMemberEndTime().getTime();
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                                String cc = simpleDateFormat.format(new Date());
                                long l2 = 0;
                                try {
                                    l2 = simpleDateFormat.parse(cc).getTime();
                                } catch (Exception e) {
                                }
                                if (l2 < l1)
                                    canBuy = true;
                            }
                        }
                        if (canBuy) {
                            // The document URL is the "yunduo.files" system property, or its
                            // built-in default prefix when the property is unset, joined with the
                            // item's relative file path.
                            Intent intent = new Intent(context, FileDisplayActivity.class);
                            intent.putExtra(FileDisplayActivity.KEY_TYPE, 1001);
                            intent.putExtra(FileDisplayActivity.KEY_URL, System.getProperty("yunduo.files", "https://image.media.example/") + item.getFile_path());
                            intent.putExtra(FileDisplayActivity.KEY_TITLE, item.getMagazine_title());
                            startActivity(intent);
                            // After opening, the tap is reported to "zhiku/addZazhiClick" with the
                            // magazine id; the response body is ignored.
                            Map<String, String> map = new HashMap<>();
                            map.put("id", item.getId() + "");
                            mNetManager.getMethodApiData("zhiku/addZazhiClick", map)
                                    .subscribe(new BaseSubscriber<Response<String>>() {
                                        @Override
                                        protected void onHandleSuccess(Response<String> tResponse) {

                                        }
                                    });

                        } else {
                            CaseVipDialog vipDialog = new CaseVipDialog(context, R.mipmap.zazhivip);
                            vipDialog.show();
                        }

                    }
                }
            });

            // Same batching as the case section, but with zazhipage as the counter and three items
            // per batch.
            rv_foot_change.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<ZazhiBean> li = new ArrayList<>();
                    int startIndex = 0;
                    int endIndex = 2;
                    if (schools.size() - zazhipage * 3 <= 0) {
                        startIndex = 0;
                        endIndex = 2;
                        zazhipage = 1;
                    } else {
                        startIndex = zazhipage * 3;
                        endIndex = startIndex + 2;
                        zazhipage++;
                    }
                    if (endIndex >= schools.size()) {
                        endIndex = schools.size() - 1;
                    }
                    for (int i = startIndex; i <= endIndex; i++) {
                        li.add(schools.get(i));
                    }
                    mHomeCourseAdapter.setNewData(li);
                }
            });
        }
    }

    /**
     * Batch counter for magazines; 1 after the first batch is shown.
     */
    private int zazhipage = 0;

    /**
     * 企业课程
     *
     * @param schools
     */
    @Override
    protected void showEntCourseSection(final String title, final ArrayList<CourseBean> schools) {
        // EntNewCourseAct.data is replaced with a new list on every call, even when schools is
        // empty, so that screen does not keep courses from an earlier load.
        EntNewCourseAct.data = new ArrayList<>();
        if (schools != null && schools.size() > 0) {
            LinearLayout inflate = (LinearLayout) View.inflate(getActivity(), R.layout.view_home_rv_school_page, null);
            TextView item_home_title_name = ((TextView) inflate.findViewById(R.id.item_home_title_name));
            TextView item_home_title_more = ((TextView) inflate.findViewById(R.id.item_home_title_more));
            item_home_title_name.setText(title);
            item_home_title_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, EntNewCourseAct.class);
                    startActivity(intent);
                }
            });
            RecyclerView rv_table = inflate.findViewById(R.id.rv_table);
            rv_table.setLayoutManager(new GridLayoutManager(getContext(), 2));
            baseAdapter.addFooterView(inflate);
            List<CourseBeanSection> list = new ArrayList<>();
            // Every course goes into the shared list with its index, but only the first two appear
            // in the two-column home grid. Example: 5 courses give 2 shown here and 5 stored for
            // EntNewCourseAct.
            for (int i = 0; i < schools.size(); i++) {
                CourseBean bean = schools.get(i);
                CourseBeanSection beanSection = new CourseBeanSection(bean, i);
                if (i < 2) {
                    list.add(beanSection);
                }
                EntNewCourseAct.data.add(beanSection);
            }
            HomeModeEntCourseAdapter courseAdapter = new HomeModeEntCourseAdapter(getActivity(), list);
            courseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    CourseBeanSection item = ((CourseBeanSection) adapter.getItem(position));
                    jumpToCourseDetail(item);
                }
            });
            rv_table.setAdapter(courseAdapter);
        }
    }

    /**
     * 优秀企业
     *
     * @param schools
     */
    @Override
    protected void showEntStarSection(final String title, ArrayList<Map<String, Object>> schools) {
        // A null list becomes empty, then maps whose name is "待定" pad it to five, so the
        // five-column grid has at least one full row. Example: 2 entries get 3 placeholder maps.
        // When a list is passed in, the placeholders are added to that same list object.
        if (schools == null) {
            schools = new ArrayList<>();
        }
        if (schools.size() < 5) {
            int cnt = 5 - schools.size();
            for (int i = 0; i < cnt; i++) {
                Map<String, Object> map = new HashMap<>();
                map.put("name", "待定");
                schools.add(map);
            }
        }
        LinearLayout inflate = (LinearLayout) View.inflate(getActivity(), R.layout.view_home_rv_ent_star, null);
        TextView item_home_title_name = ((TextView) inflate.findViewById(R.id.item_home_title_name));
        TextView item_home_title_more = ((TextView) inflate.findViewById(R.id.item_home_title_more));
        item_home_title_name.setText(title);
        item_home_title_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, EntStarAct.class);
                startActivity(intent);
            }
        });
        RecyclerView rv_table = inflate.findViewById(R.id.rv_table);
        rv_table.setLayoutManager(new GridLayoutManager(getActivity(), 5, LinearLayoutManager.VERTICAL, false));
        baseAdapter.addFooterView(inflate);
        HomeModeEntStarAdapter schoolTableAdapter = new HomeModeEntStarAdapter(getActivity(), schools);
        rv_table.setAdapter(schoolTableAdapter);
    }

    /**
     * 专业大类
     *
     * @param schools
     */
    @Override
    protected void showSpecialSection(String title, final ArrayList<SpecialistModel> schools) {
        // Under the enterprise school condition the list is published to
        // EntFindFragment.zhuanlist, even if it is empty.
        if (Setting.getInstance(YunApplation.context).getSchoolId() != 125710 &&
                Setting.getInstance(YunApplation.context).getSchoolType() == 1) {
            EntFindFragment.zhuanlist = schools;
        }
        if (CheckUtil.isNotEmpty(schools)) {

            View inflate = View.inflate(getActivity(), R.layout.view_home_remcourse_footer, null);
            RecyclerView rv_foot_tj = inflate.findViewById(R.id.rv_foot);
            rv_foot_tj.setOverScrollMode(View.OVER_SCROLL_NEVER);
            rv_foot_tj.setLayoutManager(new LinearLayoutManager(getContext()));
            TextView item_home_title_name = ((TextView) inflate.findViewById(R.id.item_home_title_name));
            TextView item_home_title_more = ((TextView) inflate.findViewById(R.id.item_home_title_more));
            LinearLayout rv_foot_change = inflate.findViewById(R.id.rv_foot_change);
            TextView loadmore = inflate.findViewById(R.id.loadmore);
            item_home_title_name.setText(title);
            item_home_title_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, ZhuanGroupAct.class);
                    startActivity(intent);
                }
            });

            baseAdapter.addFooterView(inflate);
            List<SpecialistModel> li = new ArrayList<>();
            int maxx = schools.size();
            if (schools.size() > 3) {
                maxx = 3;
                rv_foot_change.setVisibility(View.VISIBLE);
            } else {
                rv_foot_change.setVisibility(View.GONE);
            }
            zhuanpage = 1;
            for (int i = 0; i < maxx; i++) {
                li.add(schools.get(i));
            }

            HomeZhuanAdapter mHomeCourseAdapter = new HomeZhuanAdapter(getActivity(), li);
            rv_foot_tj.setAdapter(mHomeCourseAdapter);
            mHomeCourseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // The clicked model is also stored in the static ZhuanDetailActivity.m before
                    // launch, in addition to the spec id sent as "speid".
                    SpecialistModel item = ZhuanDetailActivity.m = ((SpecialistModel) adapter.getItem(position));
                    Intent intent = new Intent(context, ZhuanDetailActivity.class);
                    intent.putExtra("speid", item.getSpec_id());
                    startActivity(intent);
                }
            });

            // Batches of three using zhuanpage, with the same wrap and clamping rules as the case
            // section.
            rv_foot_change.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<SpecialistModel> li = new ArrayList<>();
                    int startIndex = 0;
                    int endIndex = 2;
                    if (schools.size() - zhuanpage * 3 <= 0) {
                        startIndex = 0;
                        endIndex = 2;
                        zhuanpage = 1;
                    } else {
                        startIndex = zhuanpage * 3;
                        endIndex = startIndex + 2;
                        zhuanpage++;
                    }
                    if (endIndex >= schools.size()) {
                        endIndex = schools.size() - 1;
                    }
                    for (int i = startIndex; i <= endIndex; i++) {
                        li.add(schools.get(i));
                    }
                    mHomeCourseAdapter.setNewData(li);

                }
            });
        }
    }

    /**
     * 总排行
     *
     * @param schools
     */
    @Override
    protected void showHotRankSection(String name, MainPageBean schools) {
        // The whole MainPageBean becomes the sole item of a horizontal grid with oneSpanCount
        // rows, and the adapter is given mHomePresenter directly. The section's "more" link is
        // hidden.
        LinearLayout inflate = (LinearLayout) View.inflate(getActivity(), R.layout.view_home_rv_hotrank, null);
        TextView item_home_title_more = ((TextView) inflate.findViewById(R.id.item_home_title_more));
        //隐藏热门排行的更多
        item_home_title_more.setVisibility(View.GONE);
        ((TextView) inflate.findViewById(R.id.item_home_title_name)).setText(name);
        RecyclerView rv_foot = inflate.findViewById(R.id.rv_foot);
        rv_foot.setLayoutManager(new GridLayoutManager(getContext(), oneSpanCount, LinearLayoutManager.HORIZONTAL, false));
        baseAdapter.addFooterView(inflate);
        List<MainPageBean> list = new ArrayList<>();
        list.add(schools);
        HotRankHomeAdapter rankHomeAdapter = new HotRankHomeAdapter(getActivity(), list);
        rankHomeAdapter.mHomePresenter = mHomePresenter;
        rv_foot.setAdapter(rankHomeAdapter);
    }

    /**
     * 学校
     *
     * @param schools
     */
    @Override
    protected void showSchoolSection(final String title, final ArrayList<HomeSchoolBean> schools) {
        // Non-empty lists are also published to AllSchoolActivity.schools for its "more" screen.
        // The reused table_page_school view is refilled, and its adapter is created only on first
        // use and updated afterwards.
        if (CheckUtil.isNotEmpty(schools)) {
            AllSchoolActivity.schools = schools;
            TextView item_home_title_name = ((TextView) table_page_school.findViewById(R.id.item_home_title_name));
            TextView item_home_title_more = ((TextView) table_page_school.findViewById(R.id.item_home_title_more));
            item_home_title_name.setText(title);
            item_home_title_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, AllSchoolActivity.class);
                    startActivity(intent);
                }
            });
            table_page_school.setVisibility(View.VISIBLE);
            RecyclerView rv_table = table_page_school.findViewById(R.id.rv_table);
            rv_table.setLayoutManager(new GridLayoutManager(getActivity(), oneSpanCount, LinearLayoutManager.HORIZONTAL, false));
            baseAdapter.addFooterView(table_page_school);
            if (footSchoolAdapter == null) {
                this.footSchoolAdapter = new HomeModeSchoolTableAdapter(getActivity(), schools);
                rv_table.setAdapter(footSchoolAdapter);
            } else {
                footSchoolAdapter.setNewData(schools);
            }
        } else {
            // An empty list only hides the reused view and adds no footer.
            table_page_school.setVisibility(View.GONE);
        }
    }

    @Override
    protected void prepare() {

    }

    /**
     * 判断是否要选定制化
     * 如果用户有定制化感兴趣的东西，就会拿到，否则就显示热门
     */
    void checkinterest() {
        // First step of filling the interest tag row: ask "tag/getInterest" for the current user's
        // tags, and if none are applied, onComplete chains to checkhot.
        isneedhot = true;
        JsonObject s = BasicBean.newInstanceIncludeMore(YunApplation.context);
        s.addProperty("userId", Setting.getInstance(YunApplation.context).getUserId());
        // Cleared before the request so ChooseInterestAct does not keep tags from a previous load
        // when this one returns none.
        ChooseInterestAct.choosetag = null;
        mNetManager.getApiDataFirstNet("tag/getInterest", s).subscribe(new YunduoProgressSubscriber<Response<String>>(this, false) {
            @Override
            protected void onHandleSuccess(Response<String> tResponse) {
                try {
                    JsonObject asJsonObject = new JsonParser().parse(tResponse.body()).getAsJsonObject();
                    // flag 0 with a non-empty data array fills the tag row and stores the tags for
                    // ChooseInterestAct. flag 500 opens ChooseInterestAct with request code 10086
                    // unless getIsSkipInterest for this user returns non-zero. Any parsing
                    // exception is swallowed and leaves isneedhot true.
                    if (asJsonObject.get("flag").getAsInt() == 0) {
                        YunduoApiListResult<TagListBean> interesttag = JsonUtil.json2Bean(tResponse.body(), new TypeToken<YunduoApiListResult<TagListBean>>() {
                        });
                        if (interesttag.getData() != null && interesttag.getData().size() > 0) {
                            isneedhot = false;
                            setNameSection(interesttag.getData());
                            ChooseInterestAct.choosetag = interesttag.getData();
                        }
                    } else {
                        if (asJsonObject.get("flag").getAsInt() == 500) {
                            if (Setting.getInstance(HomeModeOneFragment.this.context).getIsSkipInterest(Setting.getInstance(YunApplation.context).getUserId()) == 0) {
                                Intent intent = new Intent(HomeModeOneFragment.this.context, ChooseInterestAct.class);
                                HomeModeOneFragment.this.context.startActivityForResult(intent, 10086);
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // When the request completes without applying interest tags (an empty list, flag
                // 500 or a parse failure), hot tags are loaded instead.
                if (isneedhot) {
                    checkhot();
                }
            }
        });
    }

    /**
     * 获取热门的标签
     */
    void checkhot() {

        // Loads hot tags and applies them only for flag 0 with a non-empty list; otherwise the tag
        // row keeps whatever it had.
        JsonObject s = BasicBean.newInstanceIncludeMore(YunApplation.context);
        mNetManager.getApiDataFirstNet("tag/getHotTags", s).subscribe(new YunduoProgressSubscriber<Response<String>>(this, false) {
            @Override
            protected void onHandleSuccess(Response<String> tResponse) {
                YunduoApiListResult<TagListBean> hottag = JsonUtil.json2Bean(tResponse.body(),
                        new TypeToken<YunduoApiListResult<TagListBean>>() {
                        });
                if (hottag.getFlag() == 0 && hottag.getData() != null && hottag.getData().size() > 0) {
                    setNameSection(hottag.getData());
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    @Override
    public void setNameSection(List<TagListBean> schools) {
        // The first call creates the tag adapter and its click listener, and later calls only swap
        // data, so the listener is set once. A tag tap either sets EntCourseFrag.childitemid and
        // opens EntChooseCourseAct (school id other than 125710, type 1), or sets
        // CourseFragment.childitemid and lets the presenter switch to the course list.
        if (footnamePkgAdapter == null) {
            this.footnamePkgAdapter = new HomeMode1PkgNameAdapter(getActivity(), schools);
            rv_pkg_name.setAdapter(footnamePkgAdapter);
            footnamePkgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    TagListBean tagListBean = (TagListBean) adapter.getItem(position);
                    if (Setting.getInstance(YunApplation.context).getSchoolId() != 125710 &&
                            Setting.getInstance(YunApplation.context).getSchoolType() == 1) {
                        EntCourseFrag.childitemid = tagListBean.getTag_id();
                        Intent intent = new Intent(context, EntChooseCourseAct.class);
                        startActivity(intent);
                    } else {
                        CourseFragment.childitemid = tagListBean.getTag_id();
                        CourseFragment.mCourseTypeBean = null;
                        mHomePresenter.jumpCourseListPart();
                    }
                }
            });
        } else {
            footnamePkgAdapter.setNewData(schools);
        }
    }

    /**
     * 课程包
     *
     * @param recomClassPackage
     * @param classPackagelist
     */
    @Override
    protected void showCoursePackageSection(final String listTitle,
                                            final ArrayList<CoursePackageBean> recomClassPackage,
                                            ArrayList<CoursePackageBean> classPackagelist) {
        // The package footer is a single reused view: its title, change button and grid are
        // refreshed in place and it is re-added after doRefresh has cleared all footers.
        item_pkg_title.setText(listTitle);
        View view = footerCoursePkgView.findViewById(R.id.mode1_title_ly);
        View spaceview = footerCoursePkgView.findViewById(R.id.rv_foot_space);
        //如果有换一换
        LinearLayout rv_foot_change = footerCoursePkgView.findViewById(R.id.rv_foot_change);
        // The change listener pages through recomClassPackage four at a time with pkgpage, and is
        // reachable only when more than four exist because the button is hidden otherwise. Example
        // with 10 packages: first 0–3; taps give 4–7, then 8–9 after clamping, then back to 0–3.
        rv_foot_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<CoursePackageBeanSection> datas = new ArrayList<>();
                //需要有换一换
                int startindex = 0;
                int endIndex = 3;
                if (recomClassPackage.size() - pkgpage * 4 <= 0) {
                    startindex = 0;
                    endIndex = 3;
                    pkgpage = 1;
                } else {
                    startindex = pkgpage * 4;
                    endIndex = startindex + 3;

                    pkgpage++;
                }

                if (endIndex >= recomClassPackage.size()) {
                    endIndex = recomClassPackage.size() - 1;
                }
                for (int i = startindex; i <= endIndex; i++) {
                    CoursePackageBean comCb = recomClassPackage.get(i);
                    CoursePackageBeanSection bean = new CoursePackageBeanSection(comCb);
                    datas.add(bean);
                }
                footPkgAdapter.setNewData(datas);
            }
        });
        // The null check here lets a null list hide the change button instead of failing on
        // size().
        if (recomClassPackage != null && recomClassPackage.size() > 4) {
            //需要有换一换
            rv_foot_change.setVisibility(View.VISIBLE);
        } else {
            rv_foot_change.setVisibility(View.GONE);
        }
        //点击更多，进入课程包页面
        item_pkg_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context, CoursePackageActivity.class));
            }
        });
        baseAdapter.addFooterView(footerCoursePkgView);
        // With packages, the title row and grid show and the spacer hides; without them the
        // reverse happens and pkgpage drops to 0.
        if (CheckUtil.isNotEmpty(recomClassPackage)) {
            view.setVisibility(View.VISIBLE);
            spaceview.setVisibility(View.GONE);
            rv_pkg_foot.setVisibility(View.VISIBLE);
            List<CoursePackageBeanSection> datas1 = new ArrayList<>();
            int cntx = recomClassPackage.size();
            if (cntx > 4) {
                cntx = 4;
            }
            // The batch counter restarts on each fill, so the first change tap after a refresh
            // shows the second batch.
            pkgpage = 1;
            for (int i = 0; i < cntx; i++) {
                CoursePackageBean comCb = recomClassPackage.get(i);
                CoursePackageBeanSection bean = new CoursePackageBeanSection(comCb);
                datas1.add(bean);
            }
            if (footPkgAdapter == null) {
                footPkgAdapter = new HomeCoursePkgMode1Adapter(getActivity(), datas1);
                rv_pkg_foot.setAdapter(footPkgAdapter);
            } else {
                footPkgAdapter.setNewData(datas1);
            }
            // Both listeners are set on every call because the adapter may be reused from an
            // earlier load; item taps open the package detail, and the child view with the "more"
            // id opens CoursePackageActivity.
            footPkgAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (view.getId() == R.id.item_home_title_more) {
                        Intent intent = new Intent(context, CoursePackageActivity.class);
                        startActivity(intent);
                    }
                }
            });
            footPkgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    CoursePackageBeanSection item = ((CoursePackageBeanSection) adapter.getItem(position));
                    jumpToPkgDetail(item);
                }
            });
        } else {
            view.setVisibility(View.GONE);
            spaceview.setVisibility(View.VISIBLE);
            pkgpage = 0;
            rv_pkg_foot.setVisibility(View.GONE);
        }
    }

    /**
     * Batch counters for the change buttons: pkgpage for packages (4 per batch), rptpage for
     * reports (4), newpage for the technology section (3), dongpage for news (5) and zhuanpage for
     * specialists (3).
     */
    private int pkgpage = 0;
    private int rptpage = 0;
    private int newpage = 0;
    private int dongpage = 0;
    private int zhuanpage = 0;

    /**
     * 技术前沿
     *
     * @param schools
     */
    @Override
    protected void showTechnologyFrontierSection(final String listTitle, CourseModuleListBean schools) {
        if (Setting.getInstance(YunApplation.context).getSchoolId() != 125710) {
            Setting.getInstance(YunApplation.context).getSchoolType();
        }
        // Courses come from the module bean; up to three show at first, with a change button
        // cycling the rest through newpage.
        ArrayList<CourseBean> datas2 = schools.getCourses();
        if (CheckUtil.isNotEmpty(datas2)) {

            View inflate = View.inflate(getActivity(), R.layout.view_home_remcourse_footer, null);
            RecyclerView rv_foot_tj = inflate.findViewById(R.id.rv_foot);
            rv_foot_tj.setOverScrollMode(View.OVER_SCROLL_NEVER);
            rv_foot_tj.setLayoutManager(new LinearLayoutManager(getContext()));
            TextView item_home_title_name = ((TextView) inflate.findViewById(R.id.item_home_title_name));
            TextView item_home_title_more = ((TextView) inflate.findViewById(R.id.item_home_title_more));
            LinearLayout rv_foot_change = inflate.findViewById(R.id.rv_foot_change);
            TextView loadmore = inflate.findViewById(R.id.loadmore);
            item_home_title_name.setText(listTitle);
            item_home_title_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Setting.getInstance(YunApplation.context).getSchoolId() != 125710 &&
                            Setting.getInstance(YunApplation.context).getSchoolType() == 1) {
                        Intent intent = new Intent(context, EntChooseCourseAct.class);
                        startActivity(intent);
                    } else {
                        CourseFragment.childitemid = -1;
                        CourseFragment.mCourseTypeBean = null;
                        mHomePresenter.jumpCourseListPart();
                    }
                }
            });

            baseAdapter.addFooterView(inflate);
            List<CourseBeanSection> li = new ArrayList<>();
            int maxx = datas2.size();
            if (datas2.size() > 3) {
                maxx = 3;
                rv_foot_change.setVisibility(View.VISIBLE);
            } else {
                rv_foot_change.setVisibility(View.GONE);
            }
            newpage = 1;
            for (int i = 0; i < maxx; i++) {
                CourseBean bean = datas2.get(i);
                CourseBeanSection beanSection = new CourseBeanSection(bean, i);
                li.add(beanSection);
            }

            HomeCourseMode1Adapter mHomeCourseAdapter = new HomeCourseMode1Adapter(getActivity(), false, li);
            rv_foot_tj.setAdapter(mHomeCourseAdapter);
            mHomeCourseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    CourseBeanSection item = ((CourseBeanSection) adapter.getItem(position));
                    jumpToCourseDetail(item);
                }
            });

            rv_foot_change.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    List<CourseBeanSection> li = new ArrayList<>();
                    int startIndex = 0;
                    int endIndex = 2;
                    if (datas2.size() - newpage * 3 <= 0) {
                        startIndex = 0;
                        endIndex = 2;
                        newpage = 1;
                    } else {
                        startIndex = newpage * 3;
                        endIndex = startIndex + 2;
                        newpage++;
                    }
                    if (endIndex >= datas2.size()) {
                        endIndex = datas2.size() - 1;
                    }
                    for (int i = startIndex; i <= endIndex; i++) {
                        CourseBean bean = datas2.get(i);
                        // Index i is the position in datas2, so section indexes continue across
                        // batches (3, 4, 5 …) instead of restarting at 0.
                        CourseBeanSection beanSection = new CourseBeanSection(bean, i);
                        li.add(beanSection);
                    }
                    mHomeCourseAdapter.setNewData(li);
                }
            });
        }
    }

    /**
     * 初始化tab和viewpager
     *
     * @param items
     * @param tabLayout
     * @param viewPager
     */
    private void initTabs(List<CourseModuleListBean.ItemsBean> items,
                          int courseTypeId,
                          SlidingTabLayout tabLayout,
                          ContentViewPager viewPager) {
        // Creates one HomeMode1TechFragment per item, each given the module id and its item bean.
        // Titles and fragments share indexes so the tab strip and pager stay aligned, and the
        // first tab is selected.
        if (CheckUtil.isNotEmpty(items)) {
            ArrayList<Fragment> fragments = new ArrayList<>();
            ArrayList<String> titles = new ArrayList<>();
            for (int i = 0; i < items.size(); i++) {
                CourseModuleListBean.ItemsBean courseItemListBean = items.get(i);
                titles.add(courseItemListBean.getItemName());
                HomeMode1TechFragment fragment = new HomeMode1TechFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("moduleId", courseTypeId);
                bundle.putSerializable("CourseItemListBean", courseItemListBean);
                fragment.setArguments(bundle);
                fragments.add(fragment);
            }
            String[] strings = titles.toArray(new String[titles.size()]);
            // getChildFragmentManager ties the page fragments to this fragment's lifecycle rather
            // than the activity's.
            BasePagerAdapter adapter = new BasePagerAdapter(getChildFragmentManager(), fragments);
            viewPager.setAdapter(adapter);
            tabLayout.setViewPager(viewPager, strings);
            tabLayout.setCurrentTab(0);
        }
    }

    /**
     * 初始化标体和列表
     *
     * @param recyclerView
     * @param list
     */
    private void initTabs(RecyclerView recyclerView, ArrayList<CourseBean> list) {
        // Two-column grid of tech courses; a tap opens the course detail by classTypeId, with 0 as
        // the second argument.
        HomeMode1TechAdapter adapter = new HomeMode1TechAdapter(getContext(), list);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CourseBean courseBean = ((CourseBean) adapter.getItem(position));
                ModeController.startCourseDetailActivity(getActivity(), 0, courseBean.getClassTypeId());
            }
        });
    }

    /**
     * 名师
     *
     * @param schools
     */
    private void showTeachersSection(ArrayList<TeacherBean> schools) {
        // Shows teachers in a paged grid inside footerTeacherPage. An empty list hides
        // footerTeacherView and adds no footer.
        if (CheckUtil.isNotEmpty(schools)) {
            footerTeacherView.setVisibility(View.VISIBLE);
            PageRecyclerView mPageRecycleView = footerTeacherPage.findViewById(R.id.rv_top_tab);
            PageIndicatorView piv_view = footerTeacherPage.findViewById(R.id.piv_top_indicator);

            item_teacher_title.setText("名师");
            item_teacher_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(context, TeacherListActivity.class));
                }
            });


            baseAdapter.addFooterView(footerTeacherPage);
            List<HomeTeacherBeanSection> datas = new ArrayList<>();
            // Section indexes start at 1, so the first teacher is numbered 1.
            int index = 1;
            for (TeacherBean bean : schools
            ) {
                HomeTeacherBeanSection beanSection = new HomeTeacherBeanSection(bean, index);
                datas.add(beanSection);
                index++;
            }
            piv_view.setDotSize(15);
            mPageRecycleView.setIndicator(piv_view, 2);
            mPageRecycleView.setPageSize(1, 3);
            mPageRecycleView.setPageMargin(30);
            mPageRecycleView.setAdapter(mPageRecycleView.new PageAdapter(datas, new PageRecyclerView.CallBack() {
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {

                    View mContentView = View.inflate(context, R.layout.item_home_mode1_footer_teacher, null);
                    return new TeacherHolder(mContentView);
                }

                @Override
                public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                    // Binding reads only the name from each teacher; the picture is the local
                    // head_big image and the rating is set to 3 for every row.
                    TeacherBean t = datas.get(position).t;
                    ((TeacherHolder) holder).item_teacher_name.setText(t.getName());
                    Glide.with(context)
                            .load((Integer) R.mipmap.head_big)
                            .error(R.mipmap.head_big)
                            .placeholder(R.mipmap.head_big)
                            .into(((TeacherHolder) holder).img_icon);
                    ((TeacherHolder) holder).ratingBar5.setRating(3);
                }

                @Override
                public void onItemClickListener(View v, int position) {

                }

                @Override
                public void onItemLongClickListener(View v, int position) {

                }
            }));

        } else {
            footerTeacherView.setVisibility(View.GONE);
        }
    }

    /**
     * Caches the picture, name and rating views of one teacher cell so binding does not repeat
     * findViewById.
     */
    class TeacherHolder extends RecyclerView.ViewHolder {
        RoundedImageView img_icon;
        TextView item_teacher_name;
        SimpleRatingBar ratingBar5;

        public TeacherHolder(View itemView) {
            super(itemView);
            img_icon = itemView.findViewById(R.id.img_icon);
            item_teacher_name = itemView.findViewById(R.id.item_teacher_name);
            ratingBar5 = itemView.findViewById(R.id.ratingBar5);
        }
    }

    /**
     * Estimates scroll distance by assuming every row has the height of the first visible child:
     * the rows above plus that one, minus where its decorated bottom sits. Example: first position
     * 3, height 800 px, bottom at 300 px gives 4 × 800 − 300 = 2900 px. It reads child 0, so the
     * list needs at least one laid-out child.
     */
    private int getDistance() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) mCourseList.getLayoutManager();
        View firstVisiableChildView = mCourseList.getChildAt(0);
        int firstPosition = layoutManager.findFirstVisibleItemPosition();
        int itemCount = layoutManager.getItemCount();
        int recyclerHeight = mCourseList.getHeight();
        int itemHeight = firstVisiableChildView.getHeight();
        return (firstPosition + 1) * itemHeight - layoutManager.getDecoratedBottom(firstVisiableChildView);
    }

    /**
     * Created once by showEmptyFooter and re-added on each call.
     */
    View footempty = null;

    @Override
    protected void showEmptyFooter() {
        // The scroll listener is attached only when the footer is first created, so repeated
        // refreshes do not stack listeners. Past an estimated 5000 px the back-to-top button
        // appears, and below it the button hides.
        if (footempty == null) {
            footempty = View.inflate(getActivity(), R.layout.homeemptylayout, null);
            mCourseList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    if (getDistance() > 5000) {
                        backtopimg.setVisibility(View.VISIBLE);
                    } else {
                        backtopimg.setVisibility(View.GONE);
                    }
                }
            });
        }
        baseAdapter.addFooterView(footempty);
    }

    HomeReportMode1Adapter rptAdapter;

    @Override
    protected void showReportsSection(String title, final ArrayList<NewsListBean> schools) {
        // Reports reuse footerReportsView but rebind its title, layout manager and change listener
        // on every call; up to four show in a two-column grid, cycled with rptpage.
        TextView item_reports_title = footerReportsView.findViewById(R.id.item_home_title_name);
        TextView item_reports_more = footerReportsView.findViewById(R.id.item_home_title_more);
        RecyclerView rv_foot = footerReportsView.findViewById(R.id.rv_foot);
        rv_foot.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rv_foot.setLayoutManager(new GridLayoutManager(getContext(), 2));
        item_reports_title.setText(title);
        LinearLayout rv_foot_change = footerReportsView.findViewById(R.id.rv_foot_change);
        rv_foot_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<NewsListBean> datas = new ArrayList<>();
                //需要有换一换
                int startindex = 0;
                int endIndex = 3;
                // Example with 6 reports: first 0–3; a tap sees 6 − 4 > 0 so 4–5 after clamping
                // and rptpage 2; the next tap sees 6 − 8 ≤ 0 so 0–3 and rptpage 1.
                if (schools.size() - rptpage * 4 <= 0) {
                    startindex = 0;
                    endIndex = 3;
                    rptpage = 1;
                } else {
                    startindex = rptpage * 4;
                    endIndex = startindex + 3;
                    rptpage++;
                }
                if (endIndex >= schools.size()) {
                    endIndex = schools.size() - 1;
                }
                for (int i = startindex; i <= endIndex; i++) {
                    NewsListBean attentionSoftwareBean = schools.get(i);
                    datas.add(attentionSoftwareBean);
                }
                rptAdapter.setNewData(datas);
            }
        });
        if (schools != null && schools.size() > 4) {
            //需要有换一换
            rv_foot_change.setVisibility(View.VISIBLE);
        } else {
            rv_foot_change.setVisibility(View.GONE);
        }
        item_reports_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ZhikuActivity.class);
                startActivity(intent);
            }
        });
        baseAdapter.addFooterView(footerReportsView);
        if (CheckUtil.isNotEmpty(schools)) {
            rv_foot.setVisibility(View.VISIBLE);
            ArrayList<NewsListBean> datas = new ArrayList<>();
            int cntx = schools.size();
            if (cntx > 4) {
                cntx = 4;
            }
            rptpage = 1;
            for (int i = 0; i < cntx; i++) {
                NewsListBean attentionSoftwareBean = schools.get(i);
                datas.add(attentionSoftwareBean);
            }
            if (rptAdapter == null) {
                this.rptAdapter = new HomeReportMode1Adapter(getActivity(), datas);
                rv_foot.setAdapter(rptAdapter);
            } else
                rptAdapter.setNewData(datas);
            rptAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    NewsListBean item = ((NewsListBean) adapter.getItem(position));
                    Intent intent = new Intent(context, NewsDetail2Activity.class);
                    intent.putExtra("newsId", item.getId());
                    intent.putExtra("title", "行业报告");
                    // The report opens through the host activity with request code 2001, so any
                    // result arrives there rather than in this fragment.
                    context.startActivityForResult(intent, 2001);
                }
            });
        } else {
            rptpage = 0;
            rv_foot.setVisibility(View.GONE);
        }
    }

    /**
     * 行业动态
     *
     * @param name
     * @param schools
     */
    @Override
    protected void showNewsSection(final String name, final ArrayList<NewsListBean> schools) {
        // News shows five per batch, cycled by dongpage; the footer view and its adapter are
        // reused across loads.
        if (CheckUtil.isNotEmpty(schools)) {
            item_news_title.setText(name);
            LinearLayout rv_foot_change = footerNewsView.findViewById(R.id.rv_foot_change);
            rv_foot_change.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ArrayList<NewsListBean> datas = new ArrayList<>();
                    //需要有换一换
                    int startindex = 0;
                    int endIndex = 4;
                    // Example with 12 news items: 0–4, then 5–9, then 10–11 after clamping, then
                    // back to 0–4.
                    if (schools.size() - dongpage * 5 <= 0) {
                        startindex = 0;
                        endIndex = 4;
                        dongpage = 1;
                    } else {
                        startindex = dongpage * 5;
                        endIndex = startindex + 4;
                        dongpage++;
                    }
                    if (endIndex >= schools.size()) {
                        endIndex = schools.size() - 1;
                    }
                    for (int i = startindex; i <= endIndex; i++) {
                        datas.add(schools.get(i));
                    }
                    footNewsAdapter.setNewData(datas);
                }
            });
            if (schools != null && schools.size() > 5) {
                //需要有换一换
                rv_foot_change.setVisibility(View.VISIBLE);
            } else {
                rv_foot_change.setVisibility(View.GONE);
            }
            ArrayList<NewsListBean> datas = new ArrayList<>();
            int cntx = schools.size();
            if (cntx > 5) {
                cntx = 5;
            }
            dongpage = 1;
            for (int i = 0; i < cntx; i++) {
                datas.add(schools.get(i));
            }
            item_news_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, NewsActivity.class);
                    // The section title is passed to NewsActivity as "homeTabTitle".
                    intent.putExtra("homeTabTitle", name);
                    startActivity(intent);
                }
            });
            footerNewsView.setVisibility(View.VISIBLE);
            baseAdapter.addFooterView(footerNewsView);
            if (footNewsAdapter == null) {
                this.footNewsAdapter = new HomeMode1NewsAdapter(getActivity(), datas);
                rv_news.setAdapter(footNewsAdapter);
            } else {
                footNewsAdapter.setNewData(datas);
            }
            footNewsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    NewsListBean item = ((NewsListBean) adapter.getItem(position));
                    jumpToNewsDetail(item);
                }
            });
        } else {
            footerNewsView.setVisibility(View.GONE);
            dongpage = 0;
        }
    }

    /**
     * 问答
     *
     * @param title
     * @param schools
     */
    @Override
    protected void showQaSection(String title, final ArrayList<QuestionsBean> schools) {
        // QA reuses its footer and adapter; the list is shown in full with no batching.
        if (CheckUtil.isNotEmpty(schools)) {
            item_qa_title.setText(title);
            item_qa_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, QaListActivity.class);
                    startActivity(intent);
                }
            });
            footerQaView.setVisibility(View.VISIBLE);
            baseAdapter.addFooterView(footerQaView);
            if (footQaAdapter == null) {
                this.footQaAdapter = new HomeMode1QaAdapter(getActivity(), schools);
                rv_qa.setAdapter(footQaAdapter);
            } else {
                footQaAdapter.setNewData(schools);
            }
            if (CheckUtil.isNotEmpty(footQaAdapter)) {
                footQaAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // Reads the bean from schools, not from the adapter, so the tapped row
                        // comes from the list of the latest call. courseFlag 1 passes type 2 to
                        // jumpToQaDetail; any other value passes type 3.
                        QuestionsBean bean = schools.get(position);
                        if (bean.getCourseFlag() == 1) {
                            jumpToQaDetail(2, bean);
                        } else {
                            jumpToQaDetail(3, bean);
                        }
                    }
                });
            }
        } else {
            footerQaView.setVisibility(View.GONE);
        }
    }

    /**
     * 题库
     *
     * @param title
     * @param schools
     */
    @Override
    protected void showTiKuSection(String title, final ArrayList<TikuListBean> schools) {
        // The question bank shows the whole list in its four-column grid; the "more" link calls
        // jumpToTikuListMore.
        if (CheckUtil.isNotEmpty(schools)) {
            tv_lib_title.setVisibility(View.VISIBLE);
            tv_lib_title.setText(title);
            item_lib_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    jumpToTikuListMore();
                }
            });
            baseAdapter.addFooterView(footerLibView);
            if (footQuestionAdapter == null) {
                this.footQuestionAdapter = new HomeMode1QuestionLibAdapter(getActivity(), schools);
                rv_lib.setAdapter(footQuestionAdapter);
            } else {
                footQuestionAdapter.setNewData(schools);
            }
        } else {
            footerLibView.setVisibility(View.GONE);
        }
        // The listener is attached whenever an adapter exists, including on an empty call, and
        // reads the list captured by the latest call.
        if (CheckUtil.isNotEmpty(footQuestionAdapter)) {
            footQuestionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    jumpToTikuList(schools.get(position));
                }
            });
        }
    }

    /**
     * 精品公开课
     *
     * @param title
     * @param schools
     */
    @Override
    protected void showOpenCourseSection(final String title, final ArrayList<OpenCourseBean> schools) {
        // Open courses show the full list in one horizontal row; the "more" link passes the title
        // as "homeTabTitle".
        if (CheckUtil.isNotEmpty(schools)) {
            if (schools.size() > 0) {
                tv_open_title.setVisibility(View.VISIBLE);
                tv_open_title.setText(title);
                tv_open_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, OpenCourseListActivity.class);
                        intent.putExtra("homeTabTitle", title);
                        startActivity(intent);
                    }
                });
                // A 50 px bottom padding separates this footer from whatever is added after it.
                openCourseView.setPadding(0, 0, 0, 50);
                baseAdapter.addFooterView(openCourseView);
                if (footOpenAdapter == null) {
                    this.footOpenAdapter = new HomeMode1OpenCourseAdapter(getActivity(), schools);
                    rv_open.setAdapter(footOpenAdapter);
                } else {
                    footOpenAdapter.setNewData(schools);
                }
            } else {
                openCourseView.setVisibility(View.GONE);
            }
        } else {
            openCourseView.setVisibility(View.GONE);
        }
        if (CheckUtil.isNotEmpty(footOpenAdapter)) {
            footOpenAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    jumpToOpenCourse(schools.get(position));
                }
            });
        }
    }

    /**
     * 学科
     *
     * @param title
     * @param schools
     */
    @Override
    protected void showSubjectSection(String title, final ArrayList<CourseItemListBean> schools) {
        // Each item's name becomes a tag in the flow layout; tapping tag n opens schools.get(n),
        // because names are built in the same order.
        if (CheckUtil.isNotEmpty(schools)) {
            tv_subject_title.setVisibility(View.VISIBLE);
            tv_subject_title.setText(title);
            tv_subject_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    jumpToSubjectMore(null);
                }
            });
            List<String> names = new ArrayList<>();
            for (CourseItemListBean bean : schools
            ) {
                names.add(bean.getItemName());
            }
            baseAdapter.addFooterView(subjectView);
            TagAdapter<String> tagAdapter = new TagAdapter<String>(names) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    // Names longer than 35 characters are cut to their first 32 plus "...", 35
                    // characters in all. Example: a 40-character name shows its first 32
                    // characters followed by the ellipsis.
                    LinearLayout tagView = (LinearLayout) View.inflate(context, R.layout.item_subject_mode1_tag, null);
                    //过长的名称截断显示
                    ((TextView) tagView.findViewById(R.id.tv_tag))
                            .setText(s.length() > 35 ? s.substring(0, 32) + "..." : s);
                    return tagView;
                }
            };
            flow_layout.setAdapter(tagAdapter);
            flow_layout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // Returning true marks the tap as handled by this listener.
                    jumpToSubject(schools.get(position));
                    return true;
                }
            });
        } else {
            subjectView.setVisibility(View.GONE);
        }
    }

    /**
     * 轮播图
     *
     * @param list
     */
    @Override
    public void setTopDatas(ArrayList<CycleBean> list) {
        // An empty list hides the banner and adds no footer; otherwise the banner header is added
        // as a footer at this point in the build order.
        if (CheckUtil.isEmpty(list)) {
            banner.setVisibility(View.GONE);
            return;
        }
        banner.setVisibility(View.VISIBLE);
        baseAdapter.addFooterView(mBannerView);
        // Clicks read the copy in saveUrls, not the list given to the Banner widget. A failed copy
        // leaves saveUrls null.
        saveUrls = deepCopyList(list);
        setLayoutParams(banner);
        // Each page is a RoundedImageView with 8dp corners; displayImage casts the item back to
        // CycleBean and loads its picture centre-cropped, with the default image as placeholder
        // and on error.
        banner.setImages(list).setBannerStyle(1).setImageLoader(new ImageLoader() {
            @Override
            public ImageView createImageView(Context context) {
                RoundedImageView imageView = new RoundedImageView(context);
                imageView.setAdjustViewBounds(true);
                imageView.setCornerRadius(DensityUtil.dip2px(HomeModeOneFragment.this.getContext(), 8));
                return imageView;
            }

            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(context).load(((CycleBean) path).getPicUrl())
                        .error(R.mipmap.img_default)
                        .placeholder(R.mipmap.img_default)
                        .into(imageView);
            }
        }).start();
        // A tap routes the jump through mHomePresenter, then records a "banner_click" analytics
        // event carrying the banner id and its click URL.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                CycleBean bean = saveUrls.get(position);
                mHomePresenter.selectBannerJump(bean);
                Map<String, Object> map = new HashMap<>();
                map.put("banner_id", "" + bean.getId());
                map.put("target_url", bean.getClickUrl());
                AnalysysAgent.track(getActivity(), "banner_click", map);
                AnalysysAgent.setUploadNetworkType(255);
            }
        });
        banner.start();
    }

    /**
     * Makes the view as wide as the screen minus 30dp and 140/345 of that width tall. Example:
     * 1080 px wide where 30dp is 90 px gives a width of 990 px and a height of 990 × 140 / 345 ≈
     * 401 px.
     */
    private void setLayoutParams(View view) {
        Display display = getActivity().getWindow().getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        int widthPixels = metrics.widthPixels;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = widthPixels - DensityUtil.dip2px(getContext(), 30);
        params.height = (int) (params.width * 140 / 345.0);
        view.setLayoutParams(params);
    }

    /**
     * Copies by serialising to JSON and reading back as List<CycleBean>, so the result holds new
     * CycleBean objects; any exception yields null.
     */
    public static List deepCopyList(List list) {
        List copy = null;
        try {
            copy = JsonUtil.json2List(JsonUtil.list2Json(list), new TypeToken<List<CycleBean>>() {
            });
        } catch (Exception e) {
        }
        return copy;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @BindView(R.id.home_new_nav_msg)
    ImageView mavmsg;
    @BindView(R.id.backtopimg)
    ImageView backtopimg;

    @Override
    public void changeNavMsg(boolean hasNewMsg) {
        // Swaps the message icon between the new-message image and the default one.
        if (hasNewMsg) {
            mavmsg.setImageResource(R.mipmap.home_msg);
        } else {
            mavmsg.setImageResource(R.mipmap.msgdaidian);
        }
    }

    @Override
    protected void setEntInfo(Map<String, Object> map) {
        // With a non-null map under the enterprise school condition, the nav bar shows the school
        // icon, "hxname" and the prefixed "dean_message", each hidden when missing or empty, plus
        // a short search hint. Otherwise those views hide and the longer search hint is used.
        if (map != null && Setting.getInstance(YunApplation.context).getSchoolId() != 125710 &&
                Setting.getInstance(YunApplation.context).getSchoolType() == 1) {
            home_new_nav_icon.setVisibility(View.VISIBLE);
            // A null icon entry skips the load, so the icon view stays visible with whatever image
            // it already had.
            if (map.get("school_icon") != null) {
                Glide.with(context).load(CommonUtil.getImageUrl(map.get("school_icon").toString()))
                        .placeholder(R.mipmap.img_default)
                        .error(R.mipmap.img_default)
                        .into(home_new_nav_icon);
            }
            home_new_nav_search_txt.setText("搜索...");
            if (map.get("hxname") != null && map.get("hxname").toString().length() > 0) {
                home_new_nav_name.setText(map.get("hxname").toString());
                home_new_nav_name.setVisibility(View.VISIBLE);
            } else {
                home_new_nav_name.setVisibility(View.GONE);
            }
            if (map.get("dean_message") != null && map.get("dean_message").toString().length() > 0) {
                home_new_nav_jiyu.setVisibility(View.VISIBLE);
                home_new_nav_jiyu.setText("院长寄语：" + map.get("dean_message").toString());
            } else {
                home_new_nav_jiyu.setVisibility(View.GONE);
            }
        } else {
            home_new_nav_icon.setVisibility(View.GONE);
            home_new_nav_name.setVisibility(View.GONE);
            home_new_nav_jiyu.setVisibility(View.GONE);
            home_new_nav_search_txt.setText("关键词搜索课程、报告、专家...");
        }
    }

    //点击消息，跳转到消息列表
    @OnClick({R.id.home_new_nav_msg})
    public void gotomsg() {
        startActivity(new Intent(context, MyMsgActivity.class));
    }

    @OnClick({R.id.backtopimg})
    public void backtop() {
        // The button hides at once, then the list jumps without animation to its first item.
        backtopimg.setVisibility(View.GONE);
        mCourseList.scrollToPosition(0);
    }

    //点击搜索，跳转到搜索页面
    @OnClick({R.id.home_new_nav_search_icon})
    public void gotosearch() {
        startActivity(new Intent(context, NewMulSearchActivity.class));
    }

    /**
     * The school icon, name and dean message all open the same enterprise info screen.
     */
    @OnClick({R.id.home_new_nav_name, R.id.home_new_nav_jiyu, R.id.home_new_nav_icon})
    public void gotoEntDetail() {
        startActivity(new Intent(context, EntInfoAct.class));
    }

    //名师风采
    private View footerTeacherPage;
    /**
     * Sets up the first menu grid with moreSpanCount columns, adds it as a footer, and creates its
     * adapter only on first use. The click listener is set on every call and captures this call's
     * list l, so positions map to the current entries.
     */
    private void initPageRecyclerView(List<HomeTopTabBean> l) {
        RecyclerView rvTable = table_page.findViewById(R.id.rv_table);
        GridLayoutManager manager = new GridLayoutManager(getActivity(), moreSpanCount, LinearLayoutManager.VERTICAL, false);
        table_page.setGravity(Gravity.CENTER);
        rvTable.setLayoutManager(manager);
        baseAdapter.addFooterView(table_page);
        if (footTableAdapter == null) {
            this.footTableAdapter = new HomeMode1TableAdapter(getActivity(), l);
            footTableAdapter.setSingleLine(!isWrap);
            rvTable.setAdapter(footTableAdapter);
        } else {
            footTableAdapter.setNewData(l);
        }

        footTableAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mHomePresenter.checkTabItemClick(l.get(position));
            }
        });
    }
    /**
     * Same setup as initPageRecyclerView for the child-entry grid, with its own cached adapter.
     */
    private void initPageRecyclerView2(List<HomeTopTabBean> l) {
        RecyclerView rvTable = table_page2.findViewById(R.id.rv_table);
        GridLayoutManager manager = new GridLayoutManager(getActivity(),moreSpanCount, LinearLayoutManager.VERTICAL, false);
        table_page2.setGravity(Gravity.CENTER);
        rvTable.setLayoutManager(manager);
        baseAdapter.addFooterView(table_page2);
        if (footTableAdapter2 == null) {
            this.footTableAdapter2 = new HomeMode1TableAdapter(getActivity(), l);
            footTableAdapter2.setSingleLine(!isWrap);
            rvTable.setAdapter(footTableAdapter2);
        } else {
            footTableAdapter2.setNewData(l);
        }

        footTableAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mHomePresenter.checkTabItemClick(l.get(position));
            }
        });
    }

    /**
     * Adapter caches: each is created the first time its section has data and updated with
     * setNewData afterwards, so they outlive the footer clearing in doRefresh.
     */
    HomeModeSchoolTableAdapter footSchoolAdapter;

    HomeMode1TableAdapter footTableAdapter2;


    HomeMode1TableAdapter footTableAdapter;

    private RecyclerView rv_teacher;
    private View footerTeacherView;
    //课程包
    private View footerCoursePkgView;
    private RecyclerView rv_pkg_foot;
    private RecyclerView rv_pkg_name;
    private TextView item_pkg_title;
    private TextView item_pkg_more;

    private TagFlowLayout flow_layout;

    HomeMode1PkgNameAdapter footnamePkgAdapter;

    HomeCoursePkgMode1Adapter footPkgAdapter;

    //行业报告
    private View footerReportsView;
    private TextView item_teacher_more;
    private TextView item_teacher_title;

    HomeMode1OpenCourseAdapter footOpenAdapter;

    HomeMode1NewsAdapter footNewsAdapter;
    //最新动态和更多
    private View footerNewsView;
    private TextView item_news_more;
    private TextView item_news_title;
    private RecyclerView rv_news;

    HomeMode1QaAdapter footQaAdapter;
    //QA
    private View footerQaView;
    private RecyclerView rv_qa;
    private TextView item_qa_more;
    private TextView item_qa_title;

    HomeMode1QuestionLibAdapter footQuestionAdapter;
    //题库
    private View footerLibView;
    private RecyclerView rv_lib;
    private TextView tv_lib_title;
    private TextView item_lib_more;
    //精品公开课
    private View openCourseView;
    private RecyclerView rv_open;
    private TextView tv_open_title;
    private TextView tv_open_more;
    //推荐学科
    private View subjectView;
    private TextView tv_subject_title;
    private TextView tv_subject_more;
}
