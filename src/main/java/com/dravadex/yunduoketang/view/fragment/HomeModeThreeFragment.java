/*
 * Builds the theme-mode-three home page as one vertical RecyclerView. Its HomeBaseAdapter holds no
 * data rows, only a stack of footer views: the banner header, plus sections for teachers, course
 * packages, Q&A, news, a question-bank grid, open courses, subject tags and course lists. Each
 * show override fills its section and appends it with addFooterView, so sections appear on screen
 * in the order those overrides are called. doRefresh(true) starts the SmartRefreshLayout
 * animation, whose listener calls doRefresh(false). That call requests fresh data from
 * mHomePresenter and strips every footer so the sections can be rebuilt. A refresh requested while
 * the page is hidden is parked in isNeedRefresh and run on the next onUserVisible. Banner autoplay
 * is started and stopped with visibility.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.database.bean.MenuBarBean;
import com.dravadex.yunduoketang.database.bean.SysConfigService;
import com.dravadex.yunduoketang.database.dao.MenuBarBeanDao;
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
import com.dravadex.yunduoketang.net.response.bean.SpecialistModel;
import com.dravadex.yunduoketang.net.response.bean.TeacherBean;
import com.dravadex.yunduoketang.net.response.bean.TikuListBean;
import com.dravadex.yunduoketang.net.response.bean.ZazhiBean;
import com.dravadex.yunduoketang.net.response.bean.ZhikuListBean;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.view.activity.CoursePackageActivity;
import com.dravadex.yunduoketang.view.activity.MainActivity;
import com.dravadex.yunduoketang.view.activity.TeacherListActivity;
import com.dravadex.yunduoketang.view.adapter.HomeBaseAdapter;
import com.dravadex.yunduoketang.view.adapter.HomeCourseMode2Adapter;
import com.dravadex.yunduoketang.view.adapter.HomeMode2CoursePkgAdapter;
import com.dravadex.yunduoketang.view.adapter.HomeMode2NewsAdapter;
import com.dravadex.yunduoketang.view.adapter.HomeMode2OpenAdapter;
import com.dravadex.yunduoketang.view.adapter.HomeMode2QaAdapter;
import com.dravadex.yunduoketang.view.adapter.HomeMode2TableAdapter;
import com.dravadex.yunduoketang.view.adapter.HomeMode2TeacherAdapter;
import com.dravadex.yunduoketang.view.adapter.HomeMode3TikuTableAdapter;
import com.dravadex.yunduoketang.view.bean.CourseTypeBean;
import com.dravadex.yunduoketang.view.bean.HomeTopTabBean;
import com.dravadex.yunduoketang.view.fragment.base.HomeBaseFragment;
import com.dravadex.yunduoketang.view.typeEnum.ThemeModeEnum;
import com.dravadex.yunduoketang.view.widget.DensityUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HomeModeThreeFragment extends HomeBaseFragment {

    private final String TAG = this.getClass().getSimpleName();

    /**
     * The single scrolling list for the whole page; every section reaches it as a footer of
     * baseAdapter.
     */
    @BindView(R.id.swipe_target)
    RecyclerView mCourseList;

    @BindView(R.id.swipeToLoadLayout)
    SmartRefreshLayout swipeToLoadLayout;

    /**
     * Container inside the header for the top tab grid; initPageRecyclerView empties and refills
     * it each time tabs are shown.
     */
    private LinearLayout li_page;
    /**
     * Shown only when setTopDatas receives banner entries, hidden otherwise.
     */
    private View view_alpha;
    private Banner banner;
    /**
     * Copy of the banner entries, looked up by position in the banner click listener; setTopDatas
     * replaces it on each call.
     */
    private List<CycleBean> saveUrls = new ArrayList<>();

    /**
     * Inflated once in initView and reused on every refresh; doRefresh(false) detaches them from
     * baseAdapter and the show methods attach them again.
     */
    private View mHeadView, footerLibView, footerPkgView, footerOpenView, footerTeacherView, footerQaView, footerSubjectView, footerNewsView;
    /**
     * Cast from getActivity in initView, so the host must be a MainActivity; used to inflate the
     * subject tag views.
     */
    public MainActivity mMainActivity;
    private RecyclerView rv_coursePkg, rv_open, rv_teacher, rv_qa, rv_news, rv_lib;
    private TextView item_news_title,tv_lib_title,tv_lib_more;
    private TextView item_qa_title, item_subject_title, item_teacher_title, item_open_title;
    private TagFlowLayout flow_layout;
    /**
     * Created with null data, so the list's content comes only from footers, in the order
     * addFooterView is called.
     */
    private HomeBaseAdapter baseAdapter;
    /**
     * Pending-refresh flag written by refresh and cleared by onUserVisible once it has acted on
     * it.
     */
    boolean isNeedRefresh;


    public static HomeModeThreeFragment newInstance() {
        return new HomeModeThreeFragment();
    }

    @Override
    protected void initView(Bundle saveInstantState) {
        setContentView(R.layout.fragment_mode2_homepage);
        super.initView(saveInstantState);

        mMainActivity = (MainActivity) getActivity();
        mCourseList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mCourseList.setLayoutManager(new LinearLayoutManager(getContext()));

        // Holds the tab container, banner and view_alpha; it joins the list only when setTopDatas
        // receives a non-empty banner list.
        mHeadView = View.inflate(getActivity(), R.layout.view_home_mode2_header, null);
        li_page = (LinearLayout) mHeadView.findViewById(R.id.li_page);
        banner = (Banner) mHeadView.findViewById(R.id.banner);
        view_alpha = (View) mHeadView.findViewById(R.id.view_alpha);

        baseAdapter = new HomeBaseAdapter(getActivity(), null);
        mCourseList.setAdapter(baseAdapter);

        // Several sections inflate the same footer layout; each inflation is a separate instance,
        // so findViewById resolves within that section only.
        footerTeacherView = View.inflate(getActivity(), R.layout.view_home_mode2_footer, null);
        rv_teacher = (RecyclerView) footerTeacherView.findViewById(R.id.rv_foot);
        item_teacher_title = (TextView) footerTeacherView.findViewById(R.id.item_home_title_name);
        rv_teacher.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rv_teacher.setLayoutManager(new LinearLayoutManager(getContext()));

        // No title view is cached for this footer, because showCoursePackageSection puts its title
        // in a header row of the adapter instead.
        footerPkgView = View.inflate(getActivity(), R.layout.view_home_mode2_footer, null);
        rv_coursePkg = (RecyclerView) footerPkgView.findViewById(R.id.rv_foot);
        rv_coursePkg.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rv_coursePkg.setLayoutManager(new LinearLayoutManager(getContext()));

        footerQaView = View.inflate(getActivity(), R.layout.view_home_mode2_footer, null);
        rv_qa = (RecyclerView) footerQaView.findViewById(R.id.rv_foot);
        item_qa_title = (TextView) footerQaView.findViewById(R.id.item_home_title_name);
        rv_qa.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rv_qa.setLayoutManager(new LinearLayoutManager(getContext()));

        footerNewsView = View.inflate(getActivity(), R.layout.view_home_mode2_footer, null);
        rv_news = (RecyclerView) footerNewsView.findViewById(R.id.rv_foot);
        item_news_title = (TextView) footerNewsView.findViewById(R.id.item_home_title_name);
        rv_news.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rv_news.setLayoutManager(new LinearLayoutManager(getContext()));

        // The question-bank footer lays items out three per row; seven banks, for example, give
        // rows of 3, 3 and 1.
        footerLibView = View.inflate(getActivity(), R.layout.view_home_mode3_lib_footer, null);
        rv_lib = (RecyclerView) footerLibView.findViewById(R.id.rv_foot);
        tv_lib_title = (TextView) footerLibView.findViewById(R.id.item_home_title_name);
        tv_lib_more = (TextView) footerLibView.findViewById(R.id.item_home_title_more);
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3, RecyclerView.VERTICAL, false);
        rv_lib.setLayoutManager(manager);


        footerOpenView = View.inflate(getActivity(), R.layout.view_home_mode2_footer, null);
        rv_open = (RecyclerView) footerOpenView.findViewById(R.id.rv_foot);
        item_open_title = (TextView) footerOpenView.findViewById(R.id.item_home_title_name);
        rv_open.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rv_open.setLayoutManager(new LinearLayoutManager(getContext()));

        // Subjects are shown as wrapping tags in a TagFlowLayout rather than a RecyclerView.
        footerSubjectView = View.inflate(getActivity(), R.layout.view_home_mode3_folwlayout, null);
        item_subject_title = (TextView) footerSubjectView.findViewById(R.id.tv_title);
        flow_layout = (TagFlowLayout) footerSubjectView.findViewById(R.id.flow_layout);


        // A manual pull goes straight to doRefresh(false). The animated path in doRefresh(true)
        // ends up here too, through autoRefresh.
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                doRefresh(false);
            }
        });

    }

    @Override
    protected void prepare() {
    }


    @Override
    protected void setListener() {

    }

    /**
     * On the first visible moment with a view, this starts the animated refresh, which in turn
     * triggers the first data load.
     */
    @Override
    public void onFirstUserVisible(boolean hasView) {
        if (hasView) {
            doRefresh(true);
        }
    }

    /**
     * Resumes the banner. A refresh parked while hidden runs now; since the flag is true here, it
     * takes the autoRefresh path.
     */
    @Override
    public void onUserVisible() {
        if (CheckUtil.isNotEmpty(banner))
            banner.startAutoPlay();

        if (isNeedRefresh) {
            doRefresh(isNeedRefresh);
            isNeedRefresh = false;
        }
    }

    /**
     * On the first hide, this runs the same teardown as later hides: it ends the refresh indicator
     * and stops the banner.
     */
    @Override
    public void onFirstUserInvisible() {
        super.onFirstUserInvisible();
        onUserInvisible();
    }

    /**
     * Ends any running pull-to-refresh animation so it does not stay active while the page is
     * hidden, then pauses banner autoplay.
     */
    @Override
    public void onUserInvisible() {
        refreshComplete();
        if (CheckUtil.isNotEmpty(banner))
            banner.stopAutoPlay();
    }

    /**
     * Only records the request. With true, the reload happens on the next onUserVisible. With
     * false, any pending request is cancelled and nothing reloads.
     */
    @Override
    protected void refresh(boolean isSwipe) {
        isNeedRefresh = isSwipe;
    }

    /**
     * true shows the refresh animation and lets its listener do the work. false issues the data
     * request and then removes every footer and attached child view, so the sections from the new
     * data start from an empty list.
     */
    private void doRefresh(boolean isSwipe) {
        if (isSwipe) {
            swipeToLoadLayout.autoRefresh();
        } else {
            mHomePresenter.getOnlineData();
            baseAdapter.removeAllFooterView();
            mCourseList.removeAllViews();
        }
    }

    /**
     * Guarded because this can be called when swipeToLoadLayout is null.
     */
    @Override
    public void refreshComplete() {
        if (CheckUtil.isNotEmpty(swipeToLoadLayout))
            swipeToLoadLayout.finishRefresh();
    }

    /**
     * Reads the locally stored menu bars with page type "appHead" in ascending Sequence order. A
     * null or empty result becomes an empty list before the presenter converts it into tabs for
     * mode three.
     */
    @Override
    protected void showTable(SysConfigService sysConfig) {
        List<MenuBarBean> menuBarBeans = mDaoSession.getMenuBarBeanDao().queryBuilder()
                .where(MenuBarBeanDao.Properties.PageType.eq("appHead"))
                .orderAsc(MenuBarBeanDao.Properties.Sequence)
                .list();
        if (CheckUtil.isEmpty(menuBarBeans)) {
            menuBarBeans = new ArrayList<>();
        }
        List<HomeTopTabBean> tabBeans = mHomePresenter.convertTabList(menuBarBeans, sysConfig, ThemeModeEnum.MODE_THREE);
        checkTabShow(tabBeans);
    }

    /**
     * A non-empty tab list shows the container and rebuilds the grid; a null or empty list hides
     * the container.
     */
    public void checkTabShow(List<HomeTopTabBean> tabBeans) {
        if (CheckUtil.isNotEmpty(tabBeans)) {
            li_page.setVisibility(View.VISIBLE);
            initPageRecyclerView(tabBeans);
        } else {
            li_page.setVisibility(View.GONE);
        }
    }

    @Override
    protected void showCaseSection(String title, ArrayList<ZhikuListBean> datas) {

    }

    /**
     * Uses a fixed title and appends the footer before building rows. Teachers are numbered from 1
     * in list order; three teachers get positions 1, 2 and 3.
     */
    private void showTeachersSection(ArrayList<TeacherBean> datas) {
        setTitle_RvListBg(item_teacher_title, "名师", rv_teacher);
        baseAdapter.addFooterView(footerTeacherView);
        List<HomeTeacherBeanSection> data = new ArrayList<>();
        int position = 1;
        for (TeacherBean bean : datas) {
            data.add(new HomeTeacherBeanSection(bean, position));
            position++;
        }
        HomeMode2TeacherAdapter adapter = new HomeMode2TeacherAdapter(getActivity(), data);
        rv_teacher.setAdapter(adapter);
        // Only the "more" child view reacts, and it opens the full teacher list.
        adapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.item_home_title_more) {
                    Intent intent = new Intent(context, TeacherListActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void showSpecialSection(String title, ArrayList<SpecialistModel> datas) {

    }

    /**
     * An empty list hides the footer and adds nothing to the list. Otherwise the footer is
     * appended and filled. A click on any child view sends courseFlag 1 to jumpToQaDetail with 2,
     * and any other flag, such as 0, with 3.
     */
    @Override
    protected void showQaSection(String title, ArrayList<QuestionsBean> datas) {
        if (CheckUtil.isEmpty(datas)) {
            footerQaView.setVisibility(View.GONE);
        } else {
            footerQaView.setVisibility(View.VISIBLE);
            baseAdapter.addFooterView(footerQaView);
            setTitle_RvListBg(item_qa_title, title, rv_qa);
            HomeMode2QaAdapter adapter = new HomeMode2QaAdapter(getActivity(), datas);
            adapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                    // Indexes the original list directly, so adapter positions are taken to equal
                    // list indices.
                    QuestionsBean qaBean = datas.get(position);
                    if (qaBean.getCourseFlag() ==1) {
                        jumpToQaDetail(2, qaBean);
                    } else {
                        jumpToQaDetail(3, qaBean);
                    }
                }
            });
            rv_qa.setAdapter(adapter);
        }
    }

    /**
     * Shows and sets the section title, gives the list the mode-three card background, and
     * replaces its layout params. The new params are full width (-1) and wrap-content height (-2),
     * with 10dp margins on the left, right and bottom and none on top.
     */
    private void setTitle_RvListBg(TextView title, String name, RecyclerView rv) {
        title.setVisibility(View.VISIBLE);
        title.setText(name);
        rv.setBackground(getResources().getDrawable(R.drawable.shape_home_mode3_course_bg));
        LinearLayout.LayoutParams rlp = new LinearLayout.LayoutParams(-1,-2);
        int margin = DensityUtil.dip2px(getContext(), 10);
        rlp.setMargins(margin,0,margin,margin);
        rv.setLayoutParams(rlp);
    }

    @Override
    protected void showReportsSection(String title, ArrayList<NewsListBean> datas) {

    }

    @Override
    protected void showZazhiSection(String title, ArrayList<ZazhiBean> datas) {

    }

    /**
     * Same empty rule as the other sections: an empty list hides the footer without adding it.
     * Here the title and card styling are applied before the footer is appended.
     */
    @Override
    protected void showNewsSection(String title, ArrayList<NewsListBean> datas) {
        if (CheckUtil.isEmpty(datas)) {
            footerNewsView.setVisibility(View.GONE);
        } else {
            footerNewsView.setVisibility(View.VISIBLE);
            setTitle_RvListBg(item_news_title, title, rv_news);
            baseAdapter.addFooterView(footerNewsView);
            HomeMode2NewsAdapter adapter = new HomeMode2NewsAdapter(getActivity(), datas);
            adapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                    // Reads the clicked item from the adapter rather than from datas, then opens
                    // its detail page.
                    NewsListBean newsBean = (NewsListBean) adapter.getItem(position);
                    jumpToNewsDetail(newsBean);
                }
            });
            rv_news.setAdapter(adapter);
        }
    }

    /**
     * Fills the three-column question-bank grid. The title is set directly without card styling,
     * and the "more" link is always hidden.
     */
    @Override
    protected void showTiKuSection(String title, ArrayList<TikuListBean> datas) {
        if (CheckUtil.isEmpty(datas)) {
            footerLibView.setVisibility(View.GONE);
        } else {
            footerLibView.setVisibility(View.VISIBLE);
            baseAdapter.addFooterView(footerLibView);
            tv_lib_title.setText(title);
            tv_lib_more.setVisibility(View.GONE);
            HomeMode3TikuTableAdapter adapter = new HomeMode3TikuTableAdapter(getContext(),datas);
            adapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                    // Each cell maps by position to the matching entry of datas, which is then
                    // opened as a bank list.
                    jumpToTikuList(datas.get(position));
                }
            });
            rv_lib.setAdapter(adapter);
        }
    }



    /**
     * Wraps the module's courses in a fresh MainPageBean and passes no config, type "course" and
     * the module's itemOneId. As a result, "more" in this section opens the subject listing for
     * that item.
     */
    @Override
    protected void showTechnologyFrontierSection(String title, CourseModuleListBean bean) {
        MainPageBean mainPageBean = new MainPageBean();
        mainPageBean.setCourse(bean.getCourses());
        showTypeCourseView(title, mainPageBean, null, "course",bean.getItemOneId());
    }

    /**
     * Passes -1 as itemOneId, which makes "more" open the per-section course list instead of a
     * subject listing.
     */
    @Override
    protected void showTypeCourseView(String title, MainPageBean mMainPageBean, SysConfigService sysConfigService,String type) {
        showTypeCourseView(title,  mMainPageBean,  sysConfigService,  type,-1);
    }

    /**
     * Creates a new RecyclerView on every call and appends it as a footer, so repeated calls stack
     * one list per call in call order. Rows come from the presenter grouped by type and title. The
     * divider flag is true only for type "vipCourse".
     */
    protected void showTypeCourseView(String title, MainPageBean mMainPageBean, SysConfigService sysConfigService,String type,int itemOneId) {
        RecyclerView rv_courseTypes = new RecyclerView(getActivity());
        rv_courseTypes.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rv_courseTypes.setLayoutManager(new LinearLayoutManager(getContext()));
        baseAdapter.addFooterView(rv_courseTypes);

        List<CourseBeanSection> data = mHomePresenter.getSectionListByType(mMainPageBean,sysConfigService,type,title);
        boolean divideLine = type.equals("vipCourse") ? true : false;
        HomeCourseMode2Adapter mHomeCourseAdapter = new HomeCourseMode2Adapter(getActivity(), divideLine, data);

        rv_courseTypes.setAdapter(mHomeCourseAdapter);
        mHomeCourseAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                CourseBeanSection courseBean = (CourseBeanSection) adapter.getItem(position);
                jumpToCourseDetail(courseBean);
            }
        });
        // Only the "more" view reacts. A real itemOneId builds a course type bean and opens the
        // subject listing. -1 opens the course list for the section row at that position.
        mHomeCourseAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.item_home_title_more) {
                    if (itemOneId!=-1) {
                        CourseTypeBean courseTypeBean = genCourseTypeBean(itemOneId);
                        jumpToSubjectMore(courseTypeBean);
                    } else {
                        CourseBeanSection courseBean = (CourseBeanSection) mHomeCourseAdapter.getItem(position);
                        jumpToCourseMore(courseBean);
                    }
                }
            }
        });
    }

    @Override
    protected void showQuickSection(String title, ArrayList<QuickNewModel> datas) {
    }

    @Override
    protected void showHotRankSection(String title, MainPageBean mHeaderBean) {

    }

    /**
     * Builds one header row carrying the title, followed by one row per package; two packages give
     * three rows, with the header at index 0. An empty list hides the footer without adding it.
     */
    @Override
    protected void showCoursePackageSection(String title, ArrayList<CoursePackageBean> datas, ArrayList<CoursePackageBean> limitFreeData) {
        if (CheckUtil.isEmpty(datas)) {
            footerPkgView.setVisibility(View.GONE);
        } else {
            footerPkgView.setVisibility(View.VISIBLE);
            baseAdapter.addFooterView(footerPkgView);
            List<CoursePackageBeanSection> packageBeanList = new ArrayList<>();
            CoursePackageBeanSection section = new CoursePackageBeanSection(true, title);
            packageBeanList.add(section);
            for (CoursePackageBean mCoursePackageBean : datas) {
                packageBeanList.add(new CoursePackageBeanSection(mCoursePackageBean));
            }
            HomeMode2CoursePkgAdapter adapter = new HomeMode2CoursePkgAdapter(getActivity(), packageBeanList);
            rv_coursePkg.setAdapter(adapter);
            adapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                    // The "more" view in the header row opens the full course package screen.
                    if (view.getId() == R.id.item_home_title_more) {
                        Intent intent = new Intent(context, CoursePackageActivity.class);
                        startActivity(intent);
                    }
                }
            });

            adapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                    // Gets the clicked row from the adapter, so the header row counts when
                    // positions are mapped.
                    CoursePackageBeanSection courseBean = (CoursePackageBeanSection) adapter.getItem(position);
                    jumpToPkgDetail(courseBean);
                }
            });
        }
    }

    /**
     * An empty list hides the footer without adding it. Otherwise the footer is styled as a card,
     * appended, and a click on a child view opens the open course at the same index of datas.
     */
    @Override
    protected void showOpenCourseSection(String title, ArrayList<OpenCourseBean> datas) {
        if (CheckUtil.isEmpty(datas)) {
            footerOpenView.setVisibility(View.GONE);
        } else {
            footerOpenView.setVisibility(View.VISIBLE);
            setTitle_RvListBg(item_open_title, title, rv_open);
            baseAdapter.addFooterView(footerOpenView);
            HomeMode2OpenAdapter adapter = new HomeMode2OpenAdapter(getActivity(), datas);
            rv_open.setAdapter(adapter);
            adapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                    OpenCourseBean openBean = datas.get(position);
                    jumpToOpenCourse(openBean);
                }
            });
        }
    }

    @Override
    protected void showEntCourseSection(String title, ArrayList<CourseBean> datas) {

    }

    @Override
    protected void showEntLiveSection(String title, ArrayList<CourseBean> datas) {

    }

    @Override
    protected void showEntStarSection(String title, ArrayList<Map<String, Object>> datas) {

    }

    /**
     * Turns each subject into a tag labelled with its item name, in the same order as datas, so a
     * tag's position indexes datas directly. An empty list hides the footer without adding it.
     */
    @Override
    protected void showSubjectSection(String title, ArrayList<CourseItemListBean> datas) {
        if (CheckUtil.isEmpty(datas)) {
            footerSubjectView.setVisibility(View.GONE);
        } else {
            footerSubjectView.setVisibility(View.VISIBLE);
            baseAdapter.addFooterView(footerSubjectView);
            List<String> names = new ArrayList<>();
            for (CourseItemListBean itemListBean : datas) {
                names.add(itemListBean.getItemName());
            }
            flow_layout.setAdapter(new TagAdapter<String>(names) {
                @Override
                public View getView(FlowLayout parent, int position, String name) {
                    LinearLayout ll = (LinearLayout) LayoutInflater.from(mMainActivity)
                            .inflate(R.layout.item_subject_mode3_tag, parent, false);
                    TextView tv_tag = (TextView) ll.findViewById(R.id.tv_tag);
                    // A name longer than 35 characters is cut to its first 32 plus "...", giving
                    // 35 characters. A 40-character name shows 32 characters and the ellipsis; a
                    // name of exactly 35 is shown whole.
                    tv_tag.setText(name.length() > 35?name.substring(0,32)+"...":name);
                    return ll;
                }
            });

            flow_layout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    CourseItemListBean itemListBean = datas.get(position);
                    jumpToSubject(itemListBean);
                    // Returning true marks the tag click as handled.
                    return true;
                }
            });

        }
    }

    @Override
    protected void showEmptyFooter() {

    }

    @Override
    protected void showJiaoNangSection(String title, JiaoNangBean bean) {

    }

    @Override
    protected void showSchoolSection(String title, ArrayList<HomeSchoolBean> datas) {

    }

    /**
     * Rebuilds the tab grid from scratch: a new four-column RecyclerView replaces any existing
     * children of li_page. Six tabs, for example, form rows of 4 and 2. A click hands the tab bean
     * at that position to the presenter.
     */
    private void initPageRecyclerView(List<HomeTopTabBean> dataList) {
        RecyclerView rv = new RecyclerView(getContext());
        LinearLayout.LayoutParams rlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        rv.setLayoutParams(rlp);
        rv.setLayoutManager(new GridLayoutManager(getActivity(), 4, RecyclerView.VERTICAL, false));

        if (li_page.getChildCount() > 0) {
            li_page.removeAllViews();
        }
        li_page.addView(rv);
        HomeMode2TableAdapter adapter = new HomeMode2TableAdapter(getActivity(), dataList);
        adapter.setSingleLine(false);
        adapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                mHomePresenter.checkTabItemClick(dataList.get(position));

            }
        });
        rv.setAdapter(adapter);
    }

    /**
     * With no banner entries, only view_alpha is hidden and the header is not appended. The header
     * also holds li_page, so this branch is the only place the tab grid enters the list. Its place
     * among the sections depends on when this is called relative to the other show methods.
     */
    @Override
    public void setTopDatas(ArrayList<CycleBean> topImgUrlList) {
        if (CheckUtil.isEmpty(topImgUrlList)) {
            view_alpha.setVisibility(View.GONE);
        } else {
            view_alpha.setVisibility(View.VISIBLE);
            baseAdapter.addFooterView(mHeadView);

            // The click listener reads this copy, not the list handed to the banner.
            saveUrls = deepCopyList(topImgUrlList);
            // Each image is stretched to fill its view. The loader reads the CycleBean picture URL
            // and shows the default image both while loading and on error.
            banner.setImages(topImgUrlList).setBannerStyle(0).setImageLoader(new ImageLoader() {
                @Override
                public void displayImage(Context context, Object o, ImageView imageView) {
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    Glide.with(context).load(((CycleBean) o).getPicUrl()).error(R.mipmap.img_default)
                            .placeholder(R.mipmap.img_default).into(imageView);
                }
            }).start();
            //设置点击事件
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    CycleBean bean = saveUrls.get(position);
                    mHomePresenter.selectBannerJump(bean);
                }
            });
            banner.start();
        }
    }

    /**
     * Sets the view's height to 0.515 times the screen width in pixels; a 1080-pixel-wide screen
     * gives round(556.2) = 556. The view must already have layout params, because they are read
     * and changed in place.
     */
    private void setLayoutParams(View v) {
        Display display = getActivity().getWindow().getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;

        ViewGroup.LayoutParams vp = v.getLayoutParams();
        vp.height = (int) Math.round(width * 0.515);
        v.setLayoutParams(vp);
    }

    /**
     * Copies the list by serialising it to JSON and parsing it back. The elements therefore come
     * back as new CycleBean objects, whatever the input type. If either step throws, the stack
     * trace is printed and null is returned.
     */
    public static List deepCopyList(List obj) {
        List list = null;
        try {
            String jsonStr = JsonUtil.list2Json(obj);
            list = JsonUtil.json2List(jsonStr, new TypeToken<List<CycleBean>>() {
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }
}
