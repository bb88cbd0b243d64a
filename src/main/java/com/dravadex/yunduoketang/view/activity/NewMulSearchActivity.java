/*
 * Runs one keyword search across eight content categories and shows the first few hits of each
 * category as a section of a single list. While the box is empty, it shows search history and hot
 * words instead. Each text change in mSearchEdit goes through onTextChanged, which either clears
 * everything or, for a new trimmed keyword, calls refresh. refresh cancels pending requests,
 * resets the sections and starts a chain in which each request's onComplete starts the next:
 * findpkg, findcourse, findzhihu, findzhuan, findreport, findnews, findcase, findtool. Each
 * response with flag 0 and a non-empty list shows its section and increments datacnt, and the last
 * step shows the empty view when datacnt is still zero. History rows live in a DaoSession table
 * filtered by mSubjectId and capped at MAX_HISTORIES.
 */
package com.dravadex.yunduoketang.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.analysys.AnalysysAgent;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.database.bean.SearchZhikuHistory;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.database.dao.SearchZhikuHistoryDao;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiListResult;
import com.dravadex.yunduoketang.net.response.YunduoApiResult;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.net.response.bean.CourseBeanSection;
import com.dravadex.yunduoketang.net.response.bean.CoursePackageNewBean;
import com.dravadex.yunduoketang.net.response.bean.NewsListBean;
import com.dravadex.yunduoketang.net.response.bean.SpecialistModel;
import com.dravadex.yunduoketang.net.response.bean.ZhikuListBean;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.adapter.HomeBaseAdapter;
import com.dravadex.yunduoketang.view.adapter.HomeCourseMode1Adapter;
import com.dravadex.yunduoketang.view.adapter.HomeMode1NewsAdapter;
import com.dravadex.yunduoketang.view.adapter.HomeSrCaseAdapter;
import com.dravadex.yunduoketang.view.adapter.HomeSrPkgAdapter;
import com.dravadex.yunduoketang.view.adapter.HomeSrReportAdapter;
import com.dravadex.yunduoketang.view.adapter.HomeSrToolAdapter;
import com.dravadex.yunduoketang.view.adapter.HomeSrZhihuAdapter;
import com.dravadex.yunduoketang.view.adapter.HomeZhuanAdapter;
import com.dravadex.yunduoketang.view.bean.NewsBean;
import com.dravadex.yunduoketang.view.bean.ToolBean;
import com.dravadex.yunduoketang.view.dialog.CaseVipDialog;
import com.dravadex.yunduoketang.view.widget.DensityUtil;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Registers itself as the TextWatcher of mSearchEdit, so onTextChanged is the single place where a
 * search is started or cleared.
 */
public class NewMulSearchActivity extends BaseActivity implements TextWatcher {

    /**
     * Hosts mListAdapter, whose only rows are the eight section views added as footers in
     * initCellView; showEmptyHintView and showContentView switch between it and emptyView.
     */
    @BindView(R.id.swipe_target)
    public RecyclerView mRecyclerView;
    @BindView(R.id.my_favorite_empty)
    EmptyHintView emptyView;
    @Inject
    NetManager mNetManager;
    /**
     * Created with no data, so the list consists only of its footers, and the footer order set in
     * initCellView is the order of the sections on screen.
     */
    public BaseQuickAdapter mListAdapter;
    @BindView(R.id.toolbar_search_edit)
    public EditText mSearchEdit;
    @BindView(R.id.recylerview_part)
    public View mRecylerPart;
    /**
     * Clear button; onTextChanged shows it whenever the raw, untrimmed text is non-empty, and
     * cancelSearch empties the box when it is tapped.
     */
    @BindView(R.id.cancel)
    public ImageView mCancel;
    /**
     * Every history insert, query and delete filters on this value, so rows stored under a
     * different subject id are neither listed nor cleared by this screen.
     */
    public int mSubjectId = 20;
    /**
     * Upper bound on the stored history rows for mSubjectId; loadHistoryData deletes any surplus
     * each time it runs.
     */
    public static final int MAX_HISTORIES = 10;
    /**
     * hideKeyboard moves focus here before hiding the keyboard, so the search box gives up focus.
     */
    @BindView(R.id.fl_top_view)
    public FrameLayout fltopview;
    @BindView(R.id.recylerview_history)
    public RecyclerView mRecyclerViewHistory;
    @BindView(R.id.recylerview_hot)
    public RecyclerView mRecyclerViewHot;
    @BindView(R.id.layout_history)
    public LinearLayout mHistoryPart;
    /**
     * Both lists use HisAdapter; mHotAdapter is built with the hot flag, which only switches on
     * the fire icon in each row.
     */
    private HisAdapter mHistoryAdapter, mHotAdapter;
    @Inject
    DaoSession mDaoSession;
    /**
     * Last trimmed keyword that was searched. onTextChanged compares new input against it to skip
     * repeat searches, and every find method and every section's header link reads it.
     */
    private String mKeyWord = "";
    /**
     * Number of sections that received a non-empty list during the current search chain;
     * resetcontent zeroes it and findtool's onComplete tests it.
     */
    int datacnt = 0;
    /**
     * One adapter per section; initCellView binds each to the RecyclerView inside its section
     * view, and the matching find method refills it.
     */
    HomeSrPkgAdapter pkgAdapter;
    HomeCourseMode1Adapter courseAdapter;
    HomeSrReportAdapter reportAdapter;
    HomeMode1NewsAdapter newsAdapter;
    HomeSrCaseAdapter caseAdapter;
    HomeSrToolAdapter toolAdapter;
    HomeSrZhihuAdapter zhihuAdapter;
    HomeZhuanAdapter zhuanAdapter;

    /**
     * Root view of each section, all inflated from the same layout; resetcontent hides them, and
     * each becomes visible again only when its request returns results.
     */
    View cPkgView = null;
    View cCourseView = null;
    View cZhuanView = null;
    View cReportView = null;
    View cNewsView = null;
    View cCaseView = null;
    View cToolView = null;
    View cZhihuView = null;
    /**
     * Count text in each section header; a find method sets it to a coloured span such as 共12门
     * when results arrive, and resetcontent clears it.
     */
    TextView cPkgHint = null;
    TextView cCourseHint = null;
    TextView cZhuanHint = null;
    TextView cReportHint = null;
    TextView cNewsHint = null;
    TextView cCaseHint = null;
    TextView cToolHint = null;
    TextView cZhihuHint = null;

    @OnClick(R.id.back)
    public void back() {
        // Hides the keyboard first, then closes the screen.
        hideKeyboard();
        finish();
    }

    //关闭软键盘
    @Override
    public void hideKeyboard() {

        // Acts only while the input method is attached to mSearchEdit. Focus moves to fltopview
        // first, and the window token is then taken from whichever view now holds focus.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive(mSearchEdit)) {
            fltopview.requestFocus();
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        }

    }

    @Override
    protected void onStop() {
        super.onStop();

        // Also hides the keyboard whenever the screen stops, for example when a header link opens
        // another activity.
        hideKeyboard();
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        // Fills the @Inject fields mNetManager and mDaoSession from the application component;
        // onCreate, the find methods and the history methods all use them.
        YunApplation app = (YunApplation) getApplication();
        app.getAppComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newmulsearch);

        ButterKnife.bind(this);

        // Optional starting keyword from the caller. It is applied only at the end of onCreate,
        // after the list, the sections and the listeners exist.
        String keyword = getIntent().getStringExtra("keyword");

        emptyView.setHintContent("暂无相关内容");
        // From here on, every edit of the box runs onTextChanged, which drives all searching.
        mSearchEdit.addTextChangedListener(this);
        mSearchEdit.requestFocus();

        // HomeBaseAdapter is given no data; its rows come only from the footer sections added in
        // initCellView.
        mListAdapter = new HomeBaseAdapter(this, null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mCtx));
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mRecyclerView.setAdapter(mListAdapter);


        mHistoryAdapter = new HisAdapter(null);
        mHotAdapter = new HisAdapter(null, true);
        // History chips and hot-word chips both use flexbox rows that wrap, laid out from the
        // start edge.
        FlexboxLayoutManager flow1 = new FlexboxLayoutManager(mCtx);
        flow1.setFlexDirection(FlexDirection.ROW);
        flow1.setJustifyContent(JustifyContent.FLEX_START);
        mRecyclerViewHot.setLayoutManager(flow1);
        mRecyclerViewHot.setAdapter(mHotAdapter);

        // A hot-word tap puts the word into the box, which fires onTextChanged and so runs the
        // search. It also stores the word in history, logs a search event marked as recommended,
        // and reports the word to company/countHotWords without reading the response.
        mHotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                hideKeyboard();
                SearchZhikuHistory his = (SearchZhikuHistory) adapter.getData().get(position);
                mSearchEdit.setText(his.getName());
                addSearchHistory(his.getName());

                Map<String, Object> eventMap1 = new HashMap<>();
                eventMap1.put("key_word", his.getName());
                eventMap1.put("is_history", false);
                eventMap1.put("is_recommended", true);
                AnalysysAgent.track(NewMulSearchActivity.this, "search", eventMap1);
                AnalysysAgent.setUploadNetworkType(255);

                Map<String, String> param = new HashMap<String, String>();
                param.put("name", his.getName());
                mNetManager.getMethodApiData("company/countHotWords", param)
                        .subscribe(new BaseSubscriber<Response<String>>() {
                            @Override
                            protected void onHandleSuccess(Response<String> response) {

                            }
                        });
            }
        });

        FlexboxLayoutManager flow0 = new FlexboxLayoutManager(mCtx);
        flow0.setFlexDirection(FlexDirection.ROW);
        flow0.setJustifyContent(JustifyContent.FLEX_START);
        mRecyclerViewHistory.setLayoutManager(flow0);
        mRecyclerViewHistory.setAdapter(mHistoryAdapter);

        // Same as a hot-word tap, except the word is not passed to addSearchHistory and the event
        // is marked with is_history true.
        mHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                hideKeyboard();
                SearchZhikuHistory his = (SearchZhikuHistory) adapter.getData().get(position);
                mSearchEdit.setText(his.getName());

                Map<String, Object> eventMap1 = new HashMap<>();
                eventMap1.put("key_word", his.getName());
                eventMap1.put("is_history", true);
                eventMap1.put("is_recommended", false);
                AnalysysAgent.track(NewMulSearchActivity.this, "search", eventMap1);
                AnalysysAgent.setUploadNetworkType(255);

                Map<String, String> param = new HashMap<String, String>();
                param.put("name", his.getName());
                mNetManager.getMethodApiData("company/countHotWords", param)
                        .subscribe(new BaseSubscriber<Response<String>>() {
                            @Override
                            protected void onHandleSuccess(Response<String> response) {

                            }
                        });
            }
        });

        // initCellView must run before any text is set, because onTextChanged reaches
        // resetcontent, which uses the section views, hints and adapters that initCellView
        // creates.
        initCellView();
        // Shows the stored history before the first keystroke.
        loadHistoryData();

        Map<String, String> param = new HashMap<String , String>();
        // Fetches the hot words once per screen. Only a response with flag 0 fills mHotAdapter,
        // each entry taking the name field of one data element, and any exception while parsing
        // leaves the hot list as it was.
        mNetManager.getMethodApiData("company/getHotWords", param)
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        try {
                            JsonObject jo = new JsonParser().parse(response.body()).getAsJsonObject();
                            int flag = jo.get("flag").getAsInt();
                            if (flag == 0) {
                                List<SearchZhikuHistory> his = new ArrayList<SearchZhikuHistory>();
                                for (JsonElement el : jo.get("data").getAsJsonArray()) {
                                    SearchZhikuHistory sh = new SearchZhikuHistory();
                                    sh.setName(el.getAsJsonObject().get("name").getAsString());
                                    his.add(sh);
                                }
                                mHotAdapter.setNewData(his);
                            }
                        }
                        catch (Exception ex) {
                        }
                    }}
                );

        mSearchEdit.setEnabled(true);
        // Setting the caller's keyword goes through onTextChanged, so a keyword passed in the
        // intent starts a search at once; a null or empty extra sets nothing.
        if(keyword!=null && keyword.length()>0)
            mSearchEdit.setText(keyword);

        // Switches the status bar to a dark font.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();

    }

    /**
     * Builds the eight result sections from one shared layout and attaches them as footers of
     * mListAdapter. Each section gets a badge text on a rounded background with a 17 dp radius
     * converted to pixels, a title, a RecyclerView with its own adapter, and a header link that
     * opens the full search for that category. Each link reads mKeyWord when tapped, not when
     * built, so it always carries the latest keyword.
     */
    void initCellView() {
        cPkgView = View.inflate(this, R.layout.homesr_tool, null);
        cCourseView = View.inflate(this, R.layout.homesr_tool, null);
        cZhuanView = View.inflate(this, R.layout.homesr_tool, null);
        cReportView = View.inflate(this, R.layout.homesr_tool, null);
        cNewsView = View.inflate(this, R.layout.homesr_tool, null);
        cCaseView = View.inflate(this, R.layout.homesr_tool, null);
        cToolView = View.inflate(this, R.layout.homesr_tool, null);
        cZhihuView = View.inflate(this, R.layout.homesr_tool, null);

        // Every section's list, hint, header link and badge are found by the same ids, so each
        // lookup must go through that section's own root view.
        RecyclerView rv1 = (RecyclerView) cPkgView.findViewById(R.id.rv_foot);
        RecyclerView rv2 = (RecyclerView) cCourseView.findViewById(R.id.rv_foot);
        RecyclerView rv3 = (RecyclerView) cZhuanView.findViewById(R.id.rv_foot);
        RecyclerView rv4 = (RecyclerView) cReportView.findViewById(R.id.rv_foot);
        RecyclerView rv5 = (RecyclerView) cNewsView.findViewById(R.id.rv_foot);
        RecyclerView rv6 = (RecyclerView) cCaseView.findViewById(R.id.rv_foot);
        RecyclerView rv7 = (RecyclerView) cToolView.findViewById(R.id.rv_foot);
        RecyclerView rv8 = (RecyclerView) cZhihuView.findViewById(R.id.rv_foot);

        cPkgHint = (TextView) cPkgView.findViewById(R.id.rv_head_hint);
        cCourseHint = (TextView) cCourseView.findViewById(R.id.rv_head_hint);
        cZhuanHint = (TextView) cZhuanView.findViewById(R.id.rv_head_hint);
        cReportHint = (TextView) cReportView.findViewById(R.id.rv_head_hint);
        cNewsHint = (TextView) cNewsView.findViewById(R.id.rv_head_hint);
        cCaseHint = (TextView) cCaseView.findViewById(R.id.rv_head_hint);
        cToolHint = (TextView) cToolView.findViewById(R.id.rv_head_hint);
        cZhihuHint = (TextView) cZhihuView.findViewById(R.id.rv_head_hint);

        LinearLayout ll1 = (LinearLayout) cPkgView.findViewById(R.id.rv_head_icon);
        LinearLayout ll2 = (LinearLayout) cCourseView.findViewById(R.id.rv_head_icon);
        LinearLayout ll3 = (LinearLayout) cZhuanView.findViewById(R.id.rv_head_icon);
        LinearLayout ll4 = (LinearLayout) cReportView.findViewById(R.id.rv_head_icon);
        LinearLayout ll5 = (LinearLayout) cNewsView.findViewById(R.id.rv_head_icon);
        LinearLayout ll6 = (LinearLayout) cCaseView.findViewById(R.id.rv_head_icon);
        LinearLayout ll7 = (LinearLayout) cToolView.findViewById(R.id.rv_head_icon);
        LinearLayout ll8 = (LinearLayout) cZhihuView.findViewById(R.id.rv_head_icon);

        // Package section: a two-column grid in which a child-view click on an item opens that
        // package by its id.
        TextView pkgic = (TextView) cPkgView.findViewById(R.id.rv_head_titleicon);
        pkgic.setText("主题\n课程");
        GradientDrawable bk1 = new GradientDrawable();
        bk1.setCornerRadius(DensityUtil.dip2px(this, 17));
        bk1.setColor(0xFFFCCB16);
        pkgic.setBackground(bk1);
        TextView pkgtext = (TextView) cPkgView.findViewById(R.id.rv_head_title);
        pkgtext.setText("主题课程");
        rv1.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rv1.setLayoutManager(new GridLayoutManager(this, 2));
        pkgAdapter = new HomeSrPkgAdapter(this, null);
        rv1.setAdapter(pkgAdapter);
        pkgAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CoursePackageNewBean bean = (CoursePackageNewBean)adapter.getItem(position);
                ModeController.startCoursePackageActivity(mCtx, bean.getId());
            }
        });
        ll1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CoursePackageSearchActivity.startActivity(mCtx, "主题课程", mKeyWord);
            }
        });

        // Course section: a vertical list whose items are CourseBeanSection wrappers, so the click
        // unwraps the bean from t and opens course detail by its class type id, with 0 as the
        // second argument.
        TextView cic = (TextView) cCourseView.findViewById(R.id.rv_head_titleicon);
        cic.setText("课程");
        GradientDrawable bk2 = new GradientDrawable();
        bk2.setCornerRadius(DensityUtil.dip2px(this, 17));
        bk2.setColor(0xFF62A1F5);
        cic.setBackground(bk2);
        TextView ctxt = (TextView) cCourseView.findViewById(R.id.rv_head_title);
        ctxt.setText("课程");
        rv2.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rv2.setLayoutManager(new LinearLayoutManager(this));
        courseAdapter = new HomeCourseMode1Adapter(this, false, null);
        rv2.setAdapter(courseAdapter);
        courseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CourseBean course = ((CourseBeanSection) adapter.getItem(position)).t;
                ModeController.startCourseDetailActivity(NewMulSearchActivity.this, 0, course.getClassTypeId());
            }
        });
        // Opens CourseSearchActivity with the section title and the current keyword as extras.
        ll2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                intent = new Intent(getContext(), CourseSearchActivity.class);
                intent.putExtra("title", "课程");
                intent.putExtra("keyword", mKeyWord);
                startActivity(intent);
            }
        });

        // Specialist section: a child-view click passes the chosen model to ZhuanDetailActivity
        // through its static field m, and also passes its spec id as the speid extra.
        TextView zhic = (TextView) cZhuanView.findViewById(R.id.rv_head_titleicon);
        zhic.setText("专家");
        GradientDrawable bk3 = new GradientDrawable();
        bk3.setCornerRadius(DensityUtil.dip2px(this, 17));
        bk3.setColor(0xFFFF8D5B);
        zhic.setBackground(bk3);
        TextView zhitxt = (TextView) cZhuanView.findViewById(R.id.rv_head_title);
        zhitxt.setText("专家");
        rv3.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rv3.setLayoutManager(new LinearLayoutManager(this));
        zhuanAdapter = new HomeZhuanAdapter(this, null);
        rv3.setAdapter(zhuanAdapter);
        zhuanAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                SpecialistModel sp = (SpecialistModel) adapter.getItem(position);
                ZhuanDetailActivity.m = sp;
                Intent intent = new Intent(YunApplation.context, ZhuanDetailActivity.class);
                intent.putExtra("speid", sp.getSpec_id());
                startActivity(intent);
            }
        });
        ll3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ZhuanjiaSearchActivity.startActivity(mCtx, "虎啸超级专家团", mKeyWord);
            }
        });

        // Report section: a two-column grid whose NewsBean items open NewsDetail2Activity with the
        // report title as an extra.
        TextView repic = (TextView) cReportView.findViewById(R.id.rv_head_titleicon);
        repic.setText("行业\n报告");
        GradientDrawable bk4 = new GradientDrawable();
        bk4.setCornerRadius(DensityUtil.dip2px(this, 17));
        bk4.setColor(0xFFFFB622);
        repic.setBackground(bk4);
        TextView retxt = (TextView) cReportView.findViewById(R.id.rv_head_title);
        retxt.setText("行业报告");
        rv4.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rv4.setLayoutManager(new GridLayoutManager(this, 2));
        reportAdapter = new HomeSrReportAdapter(this, null);
        rv4.setAdapter(reportAdapter);
        reportAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                NewsBean bean = (NewsBean)adapter.getItem(position);
                Intent intent = new Intent(YunApplation.context, NewsDetail2Activity.class);
                intent.putExtra("newsId", bean.getId());
                intent.putExtra("title", "行业报告");
                startActivity(intent);
            }
        });
        ll4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ZhikuSearchActivity serves three sections, and the third argument tells them
                // apart: 1 here, 2 for the news section and 0 for the case section.
                ZhikuSearchActivity.startActivity(mCtx, "行业报告",1, mKeyWord);
            }
        });

        // News section: a vertical list whose NewsListBean items open NewsDetailActivity, whereas
        // report items open NewsDetail2Activity.
        TextView newic = (TextView) cNewsView.findViewById(R.id.rv_head_titleicon);
        newic.setText("行业\n动态");
        GradientDrawable bk5 = new GradientDrawable();
        bk5.setCornerRadius(DensityUtil.dip2px(this, 17));
        bk5.setColor(0xFFFF8E5C);
        newic.setBackground(bk5);
        TextView newtxt = (TextView) cNewsView.findViewById(R.id.rv_head_title);
        newtxt.setText("行业动态");
        rv5.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rv5.setLayoutManager(new LinearLayoutManager(this));
        newsAdapter = new HomeMode1NewsAdapter(this, null);
        rv5.setAdapter(newsAdapter);
        newsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                NewsListBean news = (NewsListBean)adapter.getItem(position);
                Intent intent = new Intent(mCtx, NewsDetailActivity.class);
                intent.putExtra("newsId", news.getId());
                intent.putExtra("title", "行业动态");
                startActivity(intent);
            }
        });
        ll5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ZhikuSearchActivity.startActivity(mCtx, "行业动态",2, mKeyWord);
            }
        });

        // Case section: a vertical list of ZhikuListBean items whose click first checks whether
        // the case may be opened.
        TextView casic = (TextView) cCaseView.findViewById(R.id.rv_head_titleicon);
        casic.setText("虎啸奖\n案例");
        GradientDrawable bk6 = new GradientDrawable();
        bk6.setCornerRadius(DensityUtil.dip2px(this, 17));
        bk6.setColor(0xFFFFC645);
        casic.setBackground(bk6);
        TextView castxt = (TextView) cCaseView.findViewById(R.id.rv_head_title);
        castxt.setText("虎啸奖案例");
        rv6.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rv6.setLayoutManager(new LinearLayoutManager(this));
        caseAdapter = new HomeSrCaseAdapter(this, null);
        rv6.setAdapter(caseAdapter);
        caseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ZhikuListBean caseMode = (ZhikuListBean) adapter.getItem(position);

                // Cases up to year 2019 always open, and so do later ones unless the stored school
                // id is 125710. For that school, a later case opens only when
                // MainActivity.userBean is set, its member id is 26, its buy length is at least
                // 12, and its membership end time lies after today's midnight. Every other path
                // shows CaseVipDialog instead.
                boolean canview = true;
                if (caseMode.getYear() > 2019) {
                    if (Setting.getInstance(YunApplation.context).getSchoolId() == 125710) {
                        if (MainActivity.userBean != null && MainActivity.userBean.getMemberId() != null &&
                                MainActivity.userBean.getMemberId() == 26 &&
                                MainActivity.userBean.getMemberBuyLength() != null &&
                                MainActivity.userBean.getMemberBuyLength() >= 12) {
                            // A missing end time stays 0, so curtime >= endtime holds and the case
                            // is blocked.
                            long endtime = 0l;
                            if (MainActivity.userBean.getMemberEndTime() != null)
                                endtime = MainActivity.userBean.getMemberEndTime().getTime();
                            long curtime = 0l;
                            // Formatting today as yyyy-MM-dd and parsing it back gives local
                            // midnight. An end time at noon today therefore still allows viewing,
                            // while an end time exactly at midnight today does not.
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                            String curdate = sdf.format(new Date());
                            try {
                                curtime = sdf.parse(curdate).getTime();
                            } catch (Exception ex) {
                                // If parsing fails, curtime becomes 0, which blocks only when
                                // endtime is also 0 or below.
                                curtime = 0l;
                            }
                            if (curtime >= endtime) canview = false;
                        } else {
                            canview = false;
                        }
                    }
                }

                if (canview) {
                    Intent intent = new Intent(mCtx, ZhikuDetailActivity.class);
                    intent.putExtra("id", caseMode.getId());
                    startActivity(intent);
                } else {
                    CaseVipDialog dialog = new CaseVipDialog(mCtx, R.mipmap.casevip);
                    dialog.show();
                }
            }
        });
        ll6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ZhikuSearchActivity.startActivity(mCtx, "虎啸奖案例",0, mKeyWord);
            }
        });

        // Tool section: a two-column grid with no item click set here; only the header link, which
        // opens ToolSearchActivity, responds.
        TextView toolic = (TextView) cToolView.findViewById(R.id.rv_head_titleicon);
        toolic.setText("营销\n工具");
        GradientDrawable bk7 = new GradientDrawable();
        bk7.setCornerRadius(DensityUtil.dip2px(this, 17));
        bk7.setColor(0xFF54C5D0);
        toolic.setBackground(bk7);
        TextView tooltxt = (TextView) cToolView.findViewById(R.id.rv_head_title);
        tooltxt.setText("营销工具");
        rv7.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rv7.setLayoutManager(new GridLayoutManager(this, 2));
        toolAdapter = new HomeSrToolAdapter(this, null);
        rv7.setAdapter(toolAdapter);
        ll7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToolSearchActivity.startActivity(mCtx, "营销工具", mKeyWord);
            }
        });

        // Q&A section: a vertical list fed with raw maps from the response; like the tool section,
        // it has no item click listener set here.
        TextView zhiic = (TextView) cZhihuView.findViewById(R.id.rv_head_titleicon);
        zhiic.setText("知识\n问答");
        GradientDrawable bk8 = new GradientDrawable();
        bk8.setCornerRadius(DensityUtil.dip2px(this, 17));
        bk8.setColor(0xFF3982F7);
        zhiic.setBackground(bk8);
        TextView zhitxt2 = (TextView) cZhihuView.findViewById(R.id.rv_head_title);
        zhitxt2.setText("知识问答");
        rv8.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rv8.setLayoutManager(new LinearLayoutManager(this));
        zhihuAdapter = new HomeSrZhihuAdapter(this,null);
        rv8.setAdapter(zhihuAdapter);
        ll8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent= new Intent(getContext(), ZhihuSearchAct.class);
                intent.putExtra("title","知识问答");
                intent.putExtra("keyword",mKeyWord);
                startActivity(intent);
            }
        });

        // The footer order sets the order of the sections on screen. It also matches the request
        // chain (pkg, course, zhihu, zhuan, report, news, case, tool), so sections fill in from
        // top to bottom as responses arrive.
        mListAdapter.addFooterView(cPkgView);
        mListAdapter.addFooterView(cCourseView);
        mListAdapter.addFooterView(cZhihuView);
        mListAdapter.addFooterView(cZhuanView);
        mListAdapter.addFooterView(cReportView);
        mListAdapter.addFooterView(cNewsView);
        mListAdapter.addFooterView(cCaseView);
        mListAdapter.addFooterView(cToolView);
    }


    /**
     * Starts a new search for mKeyWord. It cancels requests sent with this activity as the tag
     * argument, clears every section, then calls findpkg, whose onComplete starts the rest of the
     * chain one step at a time.
     */
    void refresh() {
        mNetManager.canceltag(this);
        resetcontent();

        findpkg();
    }

    //课程
    void findcourse() {
        // Asks for page 1 with 3 courses for the stored school, with cusorder 1 and the current
        // keyword as the name filter.
        JsonObject params = BasicBean.newInstance(YunApplation.context);
        params.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
        params.addProperty("schoolId", Setting.getInstance(YunApplation.context).getSchoolId());
        params.addProperty("cusorder", 1);
        params.addProperty("name", mKeyWord);
        params.addProperty("page", 1);
        params.addProperty("pageSize", 3);
        mNetManager.getApiData("course/queryCourseNew",params ,CacheMode.NO_CACHE,this)
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    public void onHandleSuccess(Response<String> s) {
                        YunduoApiListResult<CourseBean> dd = JsonUtil.json2Bean(s.body(), new TypeToken<YunduoApiListResult<CourseBean>>() {
                        });
                        // A non-zero flag or an empty list leaves the section hidden, as
                        // resetcontent left it, and datacnt unchanged; every find method follows
                        // this rule.
                        if(dd.getFlag() == 0) {
                            List<CourseBean> list = dd.getData();
                            if(list != null && list.size() > 0) {
                                datacnt++;
                                cCourseView.setVisibility(View.VISIBLE);
                                // The total shown comes from getTotalRecords of the first returned
                                // course, not from the list size, so a page of 3 can read 共40门.
                                SpanUtils spanUtils = new SpanUtils().append("共")
                                        .setForegroundColor(ContextCompat.getColor(YunApplation.context, R.color.gray_three))
                                        .append(String.valueOf(list.get(0).getTotalRecords()))
                                        .setForegroundColor(CommonUtil.getColor(R.color.blue))
                                        .append("门")
                                        .setForegroundColor(ContextCompat.getColor(YunApplation.context, R.color.gray_three));
                                cCourseHint.setText(spanUtils.create());
                                List<CourseBeanSection> ss = new ArrayList<>();
                                // Wraps each course with its index for HomeCourseMode1Adapter; for
                                // 3 results the indexes are 0, 1 and 2.
                                for(int i = 0; i < list.size(); i++) {
                                    CourseBean bean = list.get(i);
                                    CourseBeanSection section = new CourseBeanSection(bean, i);
                                    ss.add(section);
                                }
                                courseAdapter.setNewData(ss);
                            }
                        }
                    }

                    // Runs whether or not results arrived, and moves the chain on to findzhihu,
                    // the third step.
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        findzhihu();
                    }
                });
    }

    //主题课程
    void findpkg() {
        // Asks for 2 packages ordered by zh, passing the token and the stored stuId along with the
        // keyword.
        JsonObject params = BasicBean.newInstance(YunApplation.context);
        params.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
        params.addProperty("orderBy", "zh");
        params.addProperty("name", mKeyWord);
        params.addProperty("page", 1);
        params.addProperty("pageSize", 2);
        // Chooses the school scope. If the stored school id is 125710 or the school type is 1,
        // only schoolId 125710 is sent; otherwise both ids go as a comma list in schoolIds, so
        // school 300 sends 125710,300.
        if(Setting.getInstance(YunApplation.context).getSchoolId() == 125710) {
            params.addProperty("schoolId", 125710);
        } else {
            if(Setting.getInstance(YunApplation.context).getSchoolType() == 1){
                params.addProperty("schoolId", 125710);
            } else {
                params.addProperty("schoolIds", 125710+","+Setting.getInstance(YunApplation.context).getSchoolId());

            }
        }
        params.addProperty("stuId", Setting.getInstance(YunApplation.context).getStuId());
        mNetManager.getApiData("coursePackage/queryClassPackageNew",params ,CacheMode.NO_CACHE,this)
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    public void onHandleSuccess(Response<String> s) {
                        YunduoApiListResult<CoursePackageNewBean> dd = JsonUtil.json2Bean(s.body(), new TypeToken<YunduoApiListResult<CoursePackageNewBean>>() {
                        });
                        if(dd.getFlag() == 0) {
                            List<CoursePackageNewBean> list = dd.getData();
                            if(list != null && list.size() > 0) {
                                datacnt++;
                                cPkgView.setVisibility(View.VISIBLE);
                                SpanUtils spanUtils = new SpanUtils().append("共")
                                        .setForegroundColor(ContextCompat.getColor(YunApplation.context, R.color.gray_three))
                                        .append(String.valueOf(list.get(0).getTotalRecords()))
                                        .setForegroundColor(CommonUtil.getColor(R.color.blue))
                                        .append("门")
                                        .setForegroundColor(ContextCompat.getColor(YunApplation.context, R.color.gray_three));
                                cPkgHint.setText(spanUtils.create());
                                pkgAdapter.setNewData(list);
                            }
                        }
                    }

                    // Moves the chain on to findcourse whether or not packages were found.
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        findcourse();
                    }
                });
    }

    //专家
    void findzhuan() {
        // Queries teachers by name with empty tags and no paging, using the richer base parameters
        // of newInstanceIncludeMore.
        JsonObject params = BasicBean.newInstanceIncludeMore(YunApplation.context);
        params.addProperty("name", ""+ mKeyWord);
        params.addProperty("tags", "");
        mNetManager.getApiDataFirstNet("system/queryTeacher", params,this)
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> s) {
                        YunduoApiListResult<SpecialistModel> dd = JsonUtil.json2Bean(s.body(), new TypeToken<YunduoApiListResult<SpecialistModel>>() {
                        });
                        if(dd.getFlag() == 0) {
                            List<SpecialistModel> list = dd.getData();
                            if(list != null && list.size() > 0) {
                                datacnt++;
                                cZhuanView.setVisibility(View.VISIBLE);
                                // The header counts the whole returned list, while the loop below
                                // keeps only indexes 0 to 2: 5 results read 共5位 but show 3.
                                SpanUtils spanUtils = new SpanUtils().append("共")
                                        .setForegroundColor(ContextCompat.getColor(YunApplation.context, R.color.gray_three))
                                        .append(String.valueOf(list.size()))
                                        .setForegroundColor(CommonUtil.getColor(R.color.blue))
                                        .append("位")
                                        .setForegroundColor(ContextCompat.getColor(YunApplation.context, R.color.gray_three));
                                cZhuanHint.setText(spanUtils.create());

                                List<SpecialistModel> sub = new ArrayList<>();
                                for(int i = 0; i < list.size(); i++) {
                                    if(i > 2) break;
                                    sub.add(list.get(i));
                                }
                                zhuanAdapter.setNewData(sub);
                            }
                        }
                    }

                    // Moves the chain on to findreport.
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        findreport();
                    }
                });
    }

    //行业报告
    void findreport() {
        // Uses the same endpoint as findnews, but with isReport 1 and a page of 4, which fills the
        // two-column grid with two rows.
        JsonObject params = BasicBean.newInstanceIncludeMore(YunApplation.context);
        params.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
        params.addProperty("page", 1);
        params.addProperty("pageSize", 4);
        params.addProperty("isReport", "1");
        params.addProperty("keyword", mKeyWord);
        mNetManager.getApiDataFirstNet("news/queryNewsList", params,this)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this, false) {
                    @Override
                    protected void onHandleSuccess(Response<String> s) {
                        YunduoApiListResult<NewsBean> dd = JsonUtil.json2Bean(s.body(), new TypeToken<YunduoApiListResult<NewsBean>>() {
                        });
                        if(dd.getFlag() == 0) {
                            List<NewsBean> list = dd.getData();
                            if(list != null && list.size() > 0) {
                                // The total is read from totalCount at the top level of the
                                // response, which the typed result does not expose, so the body is
                                // parsed a second time as a plain JsonObject.
                                JsonObject jObject = new JsonParser().parse(s.body()).getAsJsonObject();

                                datacnt++;
                                cReportView.setVisibility(View.VISIBLE);
                                SpanUtils spanUtils = new SpanUtils().append("共")
                                        .setForegroundColor(ContextCompat.getColor(YunApplation.context, R.color.gray_three))
                                        .append(String.valueOf(jObject.get("totalCount").getAsInt()))
                                        .setForegroundColor(CommonUtil.getColor(R.color.blue))
                                        .append("篇")
                                        .setForegroundColor(ContextCompat.getColor(YunApplation.context, R.color.gray_three));
                                cReportHint.setText(spanUtils.create());
                                reportAdapter.setNewData(list);
                            }
                        }
                    }

                    // Moves the chain on to findnews.
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        findnews();
                    }
                });
    }

    //行业动态
    void findnews() {
        // Uses the same endpoint as findreport without isReport, with 3 items per page; the header
        // again reads the top-level totalCount.
        JsonObject params = BasicBean.newInstanceIncludeMore(YunApplation.context);
        params.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
        params.addProperty("page", 1);
        params.addProperty("pageSize", 3);
        params.addProperty("keyword", mKeyWord);
        mNetManager.getApiDataFirstNet("news/queryNewsList", params,this)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this, false) {
                    @Override
                    protected void onHandleSuccess(Response<String> s) {
                        YunduoApiListResult<NewsListBean> dd = JsonUtil.json2Bean(s.body(), new TypeToken<YunduoApiListResult<NewsListBean>>() {
                        });
                        if(dd.getFlag() == 0) {
                            List<NewsListBean> list = dd.getData();
                            if(list != null && list.size() > 0) {
                                JsonObject jObject = new JsonParser().parse(s.body()).getAsJsonObject();

                                datacnt++;
                                cNewsView.setVisibility(View.VISIBLE);
                                SpanUtils spanUtils = new SpanUtils().append("共")
                                        .setForegroundColor(ContextCompat.getColor(YunApplation.context, R.color.gray_three))
                                        .append(String.valueOf(jObject.get("totalCount").getAsInt()))
                                        .setForegroundColor(CommonUtil.getColor(R.color.blue))
                                        .append("条")
                                        .setForegroundColor(ContextCompat.getColor(YunApplation.context, R.color.gray_three));
                                cNewsHint.setText(spanUtils.create());
                                newsAdapter.setNewData(list);
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        findcase();
                    }
                });
    }

    /**
     * Sends pageNum and pageSize as string values through getMethodApiData; like the news
     * requests, its header count comes from the top-level totalCount.
     */
    void findcase() {
        Map<String, String> maps = new HashMap<>();
        maps.put("pageNum", "1");
        maps.put("pageSize", "3");
        maps.put("keyword", mKeyWord);
        mNetManager.getMethodApiData("zhiku/getList", maps,this)
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> s) {
                        YunduoApiListResult<ZhikuListBean> dd = JsonUtil.json2Bean(s.body(), new TypeToken<YunduoApiListResult<ZhikuListBean>>() {
                        });
                        if(dd.getFlag() == 0) {
                            List<ZhikuListBean> list = dd.getData();
                            if(list != null && list.size() > 0) {
                                JsonObject jObject = new JsonParser().parse(s.body()).getAsJsonObject();
                                datacnt++;
                                cCaseView.setVisibility(View.VISIBLE);
                                SpanUtils spanUtils = new SpanUtils().append("共")
                                        .setForegroundColor(ContextCompat.getColor(YunApplation.context, R.color.gray_three))
                                        .append(String.valueOf(jObject.get("totalCount").getAsInt()))
                                        .setForegroundColor(CommonUtil.getColor(R.color.blue))
                                        .append("个")
                                        .setForegroundColor(ContextCompat.getColor(YunApplation.context, R.color.gray_three));
                                cCaseHint.setText(spanUtils.create());
                                caseAdapter.setNewData(list);
                            }
                        }
                    }

                    // Moves the chain on to findtool, the last step.
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        findtool();
                    }
                });
    }

    //营销工具
    void findtool() {
        // Requests tools by keyword without paging. The header counts the whole returned list,
        // while the loop keeps only indexes 0 and 1, so 7 tools read 共7个 and show 2.
        Map<String, String> map = new HashMap<>();
        map.put("keyword", ""+ mKeyWord);
        mNetManager.getMethodApiData("tool/getListByKeyword", map,this)
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> s) {
                        YunduoApiListResult<ToolBean> dd = JsonUtil.json2Bean(s.body(), new TypeToken<YunduoApiListResult<ToolBean>>() {
                        });
                        if(dd.getFlag() == 0) {
                            List<ToolBean> list = dd.getData();
                            if(list != null && list.size() > 0) {
                                datacnt++;
                                cToolView.setVisibility(View.VISIBLE);
                                SpanUtils spanUtils = new SpanUtils().append("共")
                                        .setForegroundColor(ContextCompat.getColor(YunApplation.context, R.color.gray_three))
                                        .append(String.valueOf(list.size()))
                                        .setForegroundColor(CommonUtil.getColor(R.color.blue))
                                        .append("个")
                                        .setForegroundColor(ContextCompat.getColor(YunApplation.context, R.color.gray_three));
                                cToolHint.setText(spanUtils.create());

                                List<ToolBean> sub = new ArrayList<>();
                                for(int i = 0; i < list.size(); i++) {
                                    if(i > 1) break;
                                    sub.add(list.get(i));
                                }
                                toolAdapter.setNewData(sub);
                            }
                        }
                    }

                    // Last link of the chain: if no section received results, datacnt is still 0
                    // and the empty view replaces the list.
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if(datacnt == 0)
                            showEmptyHintView();
                    }
                });
    }

    //知识问答
    void findzhihu() {
        JsonObject params = BasicBean.newInstanceIncludeMore(YunApplation.context);
        params.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
        params.addProperty("pageNum", 1);
        params.addProperty("pageSize", 3);
        params.addProperty("keyword", mKeyWord);
        mNetManager.getApiDataFirstNet("system/getZhihuList", params,this )
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this, false) {
                    @Override
                    protected void onHandleSuccess(Response<String> s) {
                        // The data is read as a generic map, and Gson turns JSON numbers in a
                        // Map<String, Object> into Double, so totalCount is converted through its
                        // string form: 25.0 becomes 25.
                        YunduoApiResult<Map<String,Object>> dd = JsonUtil.json2Bean(s.body(), new TypeToken<YunduoApiResult<Map<String, Object>>>() {
                        });
                        if(dd.getFlag() == 0) {
                            Map<String, Object> map = dd.getData();
                            int totalCount = (int) Double.parseDouble(map.get("totalCount").toString());
                            // The list holds raw maps, passed unchanged to HomeSrZhihuAdapter.
                            List<Map<String, Object>> list = (List<Map<String, Object>>) map.get("list");
                            if(list != null && list.size() > 0) {
                                datacnt++;
                                cZhihuView.setVisibility(View.VISIBLE);
                                SpanUtils spanUtils = new SpanUtils().append("共")
                                        .setForegroundColor(ContextCompat.getColor(YunApplation.context, R.color.gray_three))
                                        .append(String.valueOf(totalCount))
                                        .setForegroundColor(CommonUtil.getColor(R.color.blue))
                                        .append("条")
                                        .setForegroundColor(ContextCompat.getColor(YunApplation.context, R.color.gray_three));
                                cZhihuHint.setText(spanUtils.create());
                                zhihuAdapter.setNewData(list);
                            }
                        }
                    }

                    // Moves the chain on to findzhuan, the fourth step.
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        findzhuan();
                    }
                });
    }

    @OnClick({R.id.cancel})
        //清除
    void cancelSearch() {
        // Emptying the text triggers onTextChanged, which cancels requests, resets the sections
        // and shows the history area again.
        mSearchEdit.setText("");
    }

    /**
     * Returns the result area to a blank state: the list is shown rather than the empty view,
     * datacnt is zeroed, and every section is hidden with its hint and adapter emptied. It runs
     * before each new chain and whenever the keyword is cleared.
     */
    void resetcontent() {
        showContentView();
        datacnt = 0;
        cPkgView.setVisibility(View.GONE);
        cCourseView.setVisibility(View.GONE);
        cZhuanView.setVisibility(View.GONE);
        cReportView.setVisibility(View.GONE);
        cNewsView.setVisibility(View.GONE);
        cCaseView.setVisibility(View.GONE);
        cToolView.setVisibility(View.GONE);
        cZhihuView.setVisibility(View.GONE);
        cPkgHint.setText("");
        cCourseHint.setText("");
        cZhuanHint.setText("");
        cReportHint.setText("");
        cNewsHint.setText("");
        cCaseHint.setText("");
        cToolHint.setText("");
        cZhihuHint.setText("");
        pkgAdapter.setNewData(null);
        courseAdapter.setNewData(null);
        zhuanAdapter.setNewData(null);
        reportAdapter.setNewData(null);
        newsAdapter.setNewData(null);
        caseAdapter.setNewData(null);
        toolAdapter.setNewData(null);
        zhihuAdapter.setNewData(null);
    }

    /**
     * 展示搜索列表
     *
     * @param b 是否展示
     */
    public void isShowSearchList(boolean b) {

        // The results area and the history/hot area are never shown together.
        if (b) {
            mRecylerPart.setVisibility(View.VISIBLE);
            mHistoryPart.setVisibility(View.GONE);
        } else {
            mRecylerPart.setVisibility(View.GONE);
            mHistoryPart.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Button visibility uses the raw text, while the search below uses the trimmed text, so
        // typing only spaces shows the button yet clears results and shows history.
        if (mSearchEdit.getText().toString().length() == 0) {
            mCancel.setVisibility(View.INVISIBLE);
        } else {
            mCancel.setVisibility(View.VISIBLE);
        }

        String kw = mSearchEdit.getText().toString().trim();
        if(kw.length() == 0) {
            // Resetting mKeyWord to empty means that typing the previous word again afterwards
            // counts as new and searches once more.
            mKeyWord = "";
            mNetManager.canceltag(this);
            resetcontent();
            isShowSearchList(false);
        } else {
            isShowSearchList(true);
            // A trimmed keyword equal to the last one does nothing, so adding a trailing space to
            // abc keeps the current results and requests.
            if(!kw.equals(mKeyWord)){
                mKeyWord = kw;
                refresh();
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * 展示空页面
     */
    public void showEmptyHintView() {
        emptyView.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
    }

    /**
     * 展示有数据布局
     */
    public void showContentView() {
        emptyView.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
    }



    //执行搜索
    @OnEditorAction({R.id.toolbar_search_edit})
    boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The search key does not start a search, since typing already did. It hides the keyboard,
        // stores the trimmed text in history, logs a search event with both flags false, and
        // reports the word to company/countHotWords; empty input only shows an error notice.
        if (v.getId() == R.id.toolbar_search_edit) {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard();
                String search = mSearchEdit.getText().toString().trim();
                if ("".equals(search)) {
                    noticeError("请输入搜索内容");
                    return true;
                } else {
                    addSearchHistory(search);

                    Map<String, Object> eventMap1 = new HashMap<>();
                    eventMap1.put("key_word", search);
                    eventMap1.put("is_history", false);
                    eventMap1.put("is_recommended", false);
                    AnalysysAgent.track(this, "search", eventMap1);
                    AnalysysAgent.setUploadNetworkType(255);

                    Map<String, String> param = new HashMap<String, String>();
                    param.put("name", search);
                    mNetManager.getMethodApiData("company/countHotWords", param)
                            .subscribe(new BaseSubscriber<Response<String>>() {
                                @Override
                                protected void onHandleSuccess(Response<String> response) {

                                }
                            });
                }
            }
            // Returning true in every branch consumes the editor action, including actions other
            // than search.
            return true;
        }
        return true;
    }

    @OnClick({R.id.tv_clear_history})
    void clearHistory() {
        // Deletes every history row for mSubjectId directly in the database and empties the chip
        // list; rows for other subject ids remain.
        mDaoSession.getSearchZhikuHistoryDao().queryBuilder()
                .where(SearchZhikuHistoryDao.Properties.SubjectId.eq(mSubjectId))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
        mHistoryAdapter.setNewData(null);
    }

    public void addSearchHistory(String h) {
        // Ignores null or empty text.
        if (TextUtils.isEmpty(h))
            return;
        DaoSession daoSession = mDaoSession;
        SearchZhikuHistoryDao searchHistoryDao = daoSession.getSearchZhikuHistoryDao();
        long count = searchHistoryDao.queryBuilder()
                .where(SearchZhikuHistoryDao.Properties.Name.eq(h), SearchZhikuHistoryDao.Properties.SubjectId.eq(mSubjectId)).count();
        // A name already stored for mSubjectId is neither duplicated nor moved. Only a new insert
        // reloads the list, and that reload also trims the table to MAX_HISTORIES.
        if (count == 0) {
            SearchZhikuHistory zhishi=new SearchZhikuHistory();
            zhishi.setName(h);
            zhishi.setSubjectId(mSubjectId);
            searchHistoryDao.insertOrReplace(zhishi);
            loadHistoryData();
        }
    }

    private void loadHistoryData() {
        SearchZhikuHistoryDao daoSession = mDaoSession.getSearchZhikuHistoryDao();
        // Reads all rows for mSubjectId without an explicit order; the reverse below puts the rows
        // returned last at the front.
        List<SearchZhikuHistory> searchHistories = daoSession.queryBuilder()
                .where(SearchZhikuHistoryDao.Properties.SubjectId.eq(mSubjectId))
                .list();
        Collections.reverse(searchHistories);
        // With 12 rows, reversed positions 10 and 11 are deleted from the database and the first
        // 10 are shown.
        if (searchHistories.size() > MAX_HISTORIES) {
            // drop everything beyond the newest MAX_HISTORIES entries
            List<SearchZhikuHistory> shouldBeDelete = searchHistories.subList(MAX_HISTORIES, searchHistories.size());
            for (SearchZhikuHistory sh : shouldBeDelete) {
                daoSession.delete(sh);
            }
            searchHistories = searchHistories.subList(0, MAX_HISTORIES);
        }
        mHistoryAdapter.setNewData(searchHistories);
    }

    /**
     * Renders one history or hot-word chip from the same row layout; ishot only decides whether
     * the fire icon is shown.
     */
    class HisAdapter extends BaseQuickAdapter<SearchZhikuHistory, BaseViewHolder> {

        boolean ishot = false;

        HisAdapter(List<SearchZhikuHistory> his) {
            super(R.layout.item_course_search_history, his);
        }

        HisAdapter(List<SearchZhikuHistory> his, boolean hot) {
            super(R.layout.item_course_search_history, his);
            ishot = hot;
        }

        @Override
        protected void convert(BaseViewHolder helper, SearchZhikuHistory history) {

            ImageView imageView = helper.getView(R.id.item_fire);
            if (ishot) {
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.GONE);
            }

            helper.setText(R.id.item_name, history.getName());

        }
    }
}
