/*
 * Shows the results of a search by one tag as three sections, for courses, SpecialistModel entries
 * and NewsBean reports, placed as footers under an outer list whose adapter is given no items.
 * onCreate reads the title and tag from the Intent, builds all three section views hidden, and
 * then calls refresh. Each request's onComplete starts the next one, so findcourse, findzhuan and
 * findreport always run in that order. A section is shown only when its request returns flag 0
 * with a non-empty list, and each shown section increments datacnt. After the last request, a
 * datacnt of zero swaps the list for the empty hint.
 */
package com.dravadex.yunduoketang.view.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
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

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiListResult;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.net.response.bean.CourseBeanSection;
import com.dravadex.yunduoketang.net.response.bean.SpecialistModel;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.adapter.HomeBaseAdapter;
import com.dravadex.yunduoketang.view.adapter.HomeCourseMode1Adapter;
import com.dravadex.yunduoketang.view.adapter.HomeSrReportAdapter;
import com.dravadex.yunduoketang.view.adapter.HomeZhuanAdapter;
import com.dravadex.yunduoketang.view.bean.NewsBean;
import com.dravadex.yunduoketang.view.widget.DensityUtil;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * @描述: 按标签搜索课程、专家和行业报告的结果页
 */

public class NewMulSearchActivity2 extends BaseActivity {

    //<editor-fold> 内部参数

    //externs
    @BindView(R.id.toolbar_left)
    ImageView mBack;

    @BindView(R.id.toolbar_title)
    TextView mtitle;

    /**
     * Outer list whose only visible content is the three section footers added in initCellView; it
     * is hidden when no section receives data.
     */
    @BindView(R.id.swipe_target)
    public RecyclerView mRecyclerView;

    /**
     * Bound to the toolbar_left click through the view binder; it simply closes the screen.
     */
    @OnClick(R.id.toolbar_left)
    public void back() {
        finish();
    }

    @Inject
    NetManager mNetManager;

    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    //引用

    @BindView(R.id.my_favorite_empty)
    EmptyHintView emptyView;

    @BindView(R.id.recylerview_part)
    public View mRecylerPart;
    /**
     * Holds no items of its own and exists to carry the section views as footers.
     */
    public BaseQuickAdapter mListAdapter;

    //</editor-fold>

    //<editor-fold>生命周期

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newmulsearch2);
        ButterKnife.bind(this);

        // The "titles" extra becomes the toolbar title and is passed on to each full search
        // screen. The "ids" extra is the tag sent as "tags" in all three requests, and a missing
        // extra leaves mKeyWord null in place of its empty-string default.
        Intent pIt = getIntent();
        titleTx = pIt.getStringExtra("titles");
        mtitle.setText(titleTx);
        mKeyWord = pIt.getStringExtra("ids");

        // Recolours the back arrow with the navigation title colour, so the icon matches the title
        // text.
        Drawable mDrawable = CommonUtil.getDrawable(R.mipmap.fanhui);
        Drawable tintDrawable = DrawableUtils.tintDrawable(mDrawable, ColorStateList.valueOf(CommonUtil.getColor(R.color.new_color_navtitle)));
        mBack.setImageDrawable(tintDrawable);

        emptyView.setHintContent("暂无相关内容");

        // recyclerview
        mListAdapter = new HomeBaseAdapter(this, null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mCtx)); //初始化个默认值
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mRecyclerView.setAdapter(mListAdapter);


        // The sections must exist before refresh, because the request callbacks write into their
        // views and adapters. They start hidden so that a section with no results never appears.
        initCellView();
        cCourseView.setVisibility(View.GONE);
        cZhuanView.setVisibility(View.GONE);
        cReportView.setVisibility(View.GONE);


        //沉浸式
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();

        // Starts the chain of three requests; the empty hint can only be decided after the last
        // one finishes.
        refresh();

    }

    //</editor-fold>

    String titleTx;
    HomeCourseMode1Adapter courseAdapter;
    HomeZhuanAdapter zhuanAdapter;
    HomeSrReportAdapter reportAdapter;

    /**
     * Replaced by the "ids" extra in onCreate before any request is sent.
     */
    private String mKeyWord = "";       //搜索标签


    /**
     * Counts the sections that received data; it is read only in findreport's onComplete, after
     * all three requests have run.
     */
    int datacnt = 0;                    //有数据的分类数
    View cCourseView = null, cZhuanView = null, cReportView = null;     //cell view
    TextView cCourseHint = null, cZhuanHint = null, cReportHint = null; //提示

    /**
     * Inflates the same homesr_tool layout three times; each copy supplies a rv_foot list, a hint,
     * an icon link, a title badge and a title. It also wires the item and icon clicks, then adds
     * the three views as footers of mListAdapter.
     */
    void initCellView() {
        cCourseView = View.inflate(this, R.layout.homesr_tool, null);
        cZhuanView = View.inflate(this, R.layout.homesr_tool, null);
        cReportView = View.inflate(this, R.layout.homesr_tool, null);

        RecyclerView cCourseList = cCourseView.findViewById(R.id.rv_foot);
        RecyclerView cZhuanList = cZhuanView.findViewById(R.id.rv_foot);
        RecyclerView cReportList = cReportView.findViewById(R.id.rv_foot);

        //提示
        cCourseHint = cCourseView.findViewById(R.id.rv_head_hint);
        cZhuanHint = cZhuanView.findViewById(R.id.rv_head_hint);
        cReportHint = cReportView.findViewById(R.id.rv_head_hint);

        //icon跳转
        LinearLayout cCourseIcon = cCourseView.findViewById(R.id.rv_head_icon);
        LinearLayout cZhuanIcon = cZhuanView.findViewById(R.id.rv_head_icon);
        LinearLayout cReportIcon = cReportView.findViewById(R.id.rv_head_icon);

        // course
        {
            TextView xtitleIcon = cCourseView.findViewById(R.id.rv_head_titleicon);
            xtitleIcon.setText("课程");

            GradientDrawable xDrawable = new GradientDrawable();
            // A corner radius of 17dp on the badge background gives a rounded label; only the fill
            // colour differs between the three sections.
            xDrawable.setCornerRadius(DensityUtil.dip2px(NewMulSearchActivity2.this, 17));
            xDrawable.setColor(0xFF62A1F5);
            xtitleIcon.setBackground(xDrawable);

            TextView xtitle = cCourseView.findViewById(R.id.rv_head_title);
            xtitle.setText("课程");


            cCourseList.setOverScrollMode(View.OVER_SCROLL_NEVER);
            cCourseList.setLayoutManager(new LinearLayoutManager(this)); //初始化个默认值
            courseAdapter = new HomeCourseMode1Adapter(this, false, null);
            cCourseList.setAdapter(courseAdapter);

            courseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Course items are wrapped in CourseBeanSection, so the CourseBean is read
                    // from its t field before opening the course detail by its class type id.
                    CourseBeanSection cc = (CourseBeanSection) adapter.getItem(position);
                    CourseBean cb = cc.t;
                    ModeController.startCourseDetailActivity(NewMulSearchActivity2.this, 0, cb.getClassTypeId());
                }
            });

            cCourseIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the full course search with the same title and tag under the keys
                    // "title" and "tags".
                    Intent it = new Intent(getContext(), CourseSearchActivity.class);
                    it.putExtra("title", titleTx);
                    it.putExtra("tags", mKeyWord);
                    startActivity(it);
                }
            });
        }


        // zhuan
        {
            TextView xtitleIcon = cZhuanView.findViewById(R.id.rv_head_titleicon);
            xtitleIcon.setText("专家");

            GradientDrawable xDrawable = new GradientDrawable();
            xDrawable.setCornerRadius(DensityUtil.dip2px(NewMulSearchActivity2.this, 17));
            xDrawable.setColor(0xFFFF8D5B);
            xtitleIcon.setBackground(xDrawable);

            TextView xtitle = cZhuanView.findViewById(R.id.rv_head_title);
            xtitle.setText("专家");


            cZhuanList.setOverScrollMode(View.OVER_SCROLL_NEVER);
            cZhuanList.setLayoutManager(new LinearLayoutManager(this)); //初始化个默认值
            zhuanAdapter = new HomeZhuanAdapter(this, null);
            cZhuanList.setAdapter(zhuanAdapter);

            zhuanAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    SpecialistModel mod = (SpecialistModel) adapter.getItem(position);
                    // The whole SpecialistModel is passed through the static ZhuanDetailActivity.m
                    // field, while the Intent carries only the spec id.
                    ZhuanDetailActivity.m = mod;
                    Intent intent = new Intent(YunApplation.context, ZhuanDetailActivity.class);
                    intent.putExtra("speid", mod.getSpec_id());
                    startActivity(intent);
                }
            });

            cZhuanIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ZhuanjiaSearchActivity.startActivity2(mCtx, titleTx, mKeyWord);
                }
            });
        }


        //report
        {
            TextView xtitleIcon = cReportView.findViewById(R.id.rv_head_titleicon);
            // The line break splits the longer label over two lines inside the small badge.
            xtitleIcon.setText("行业\n报告");

            GradientDrawable xDrawable = new GradientDrawable();
            xDrawable.setCornerRadius(DensityUtil.dip2px(NewMulSearchActivity2.this, 17));
            xDrawable.setColor(0xFFFFB622);
            xtitleIcon.setBackground(xDrawable);

            TextView xtitle = cReportView.findViewById(R.id.rv_head_title);
            xtitle.setText("行业报告");


            cReportList.setOverScrollMode(View.OVER_SCROLL_NEVER);
            // Two columns, which together with the request's pageSize of 4 gives at most two rows
            // of reports.
            cReportList.setLayoutManager(new GridLayoutManager(this, 2)); //初始化个默认值
            reportAdapter = new HomeSrReportAdapter(this, null);
            cReportList.setAdapter(reportAdapter);

            reportAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    NewsBean nb = (NewsBean) adapter.getItem(position);
                    Intent intent = new Intent(YunApplation.context, NewsDetail2Activity.class);
                    intent.putExtra("newsId", nb.getId());
                    intent.putExtra("title", "行业报告");
                    startActivity(intent);
                }
            });

            cReportIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ZhikuSearchActivity.startActivity2(mCtx, titleTx, 1, mKeyWord);
                }
            });
        }


        // The order in which the footers are added sets the order on screen: course, then zhuan,
        // then report.
        mListAdapter.addFooterView(cCourseView);
        mListAdapter.addFooterView(cZhuanView);
        mListAdapter.addFooterView(cReportView);
    }

    /**
     * Runs only the first request; the rest follow from each onComplete callback.
     */
    void refresh() {
        findcourse();
    }

    // 依次查询课程、专家、行业报告
    void findcourse() {
        // Requests page 1 with pageSize 3, so at most three courses are shown, while the hint
        // shows the server's total.
        JsonObject pp = BasicBean.newInstance(YunApplation.context);
        pp.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
        pp.addProperty("schoolId", Setting.getInstance(YunApplation.context).getSchoolId());
        pp.addProperty("cusorder", 1);
        pp.addProperty("tags", mKeyWord);
        pp.addProperty("page", 1);  //分页
        pp.addProperty("pageSize", 3);  //分页

        mNetManager.getApiData("course/queryCourseNew", pp, CacheMode.NO_CACHE, this).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            public void onHandleSuccess(Response<String> body) {
                YunduoApiListResult<CourseBean> basicResult = JsonUtil.json2Bean(body.body(), new TypeToken<YunduoApiListResult<CourseBean>>() {
                });
                // A flag of 0 marks success; any other flag, a null list or an empty list leaves
                // the section hidden and datacnt unchanged.
                if (basicResult.getFlag() == 0) {

                    List<CourseBean> data = basicResult.getData();
                    if (data != null) {
                        if (data.size() > 0) {
                            datacnt++;

                            cCourseView.setVisibility(View.VISIBLE);
                            // The count comes from the first item's getTotalRecords rather than
                            // from the list size. For example, a server total of 12 with 3 items
                            // returned shows 共12门 above three rows.
                            SpannableStringBuilder htext = new SpanUtils().append("共").setForegroundColor(ContextCompat.getColor(YunApplation.context, R.color.gray_three))
                                    .append(data.get(0).getTotalRecords() + "").setForegroundColor(CommonUtil.getColor(R.color.blue))
                                    .append("门").setForegroundColor(ContextCompat.getColor(YunApplation.context, R.color.gray_three)).create();
                            cCourseHint.setText(htext);

                            List<CourseBeanSection> dataArr = new ArrayList<>();
                            for (int i = 0; i < data.size(); ++i) {
                                CourseBean cc = data.get(i);
                                // Each course is wrapped with its index in the returned list.
                                CourseBeanSection cbs = new CourseBeanSection(cc, i);
                                dataArr.add(cbs);
                            }
                            courseAdapter.setNewData(dataArr);
                        }
                    }

                }
            }

            @Override
            public void onComplete() //完成
            {
                super.onComplete();
                // Moving to the next request in onComplete rather than in onHandleSuccess means a
                // course request with no results still leads on to the zhuan request.
                findzhuan();
            }
        });

    }

    void findzhuan() {
        // This request sends no paging fields, so the count in the hint is the size of the
        // returned list. For example, 7 returned entries show 共7位, and the list below is cut to
        // the first 3.
        JsonObject pp = BasicBean.newInstanceIncludeMore(YunApplation.context);
        pp.addProperty("tags", mKeyWord + "");
        pp.addProperty("name", "");

        mNetManager.getApiDataFirstNet("system/queryTeacher", pp, this).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> body) {
                YunduoApiListResult<SpecialistModel> basicResult = JsonUtil.json2Bean(body.body(), new TypeToken<YunduoApiListResult<SpecialistModel>>() {
                });
                if (basicResult.getFlag() == 0) {

                    List<SpecialistModel> data = basicResult.getData();
                    if (data != null) {
                        if (data.size() > 0) {
                            datacnt++;

                            cZhuanView.setVisibility(View.VISIBLE);
                            SpannableStringBuilder htext = new SpanUtils().append("共").setForegroundColor(ContextCompat.getColor(YunApplation.context, R.color.gray_three))
                                    .append(data.size() + "").setForegroundColor(CommonUtil.getColor(R.color.blue))
                                    .append("位").setForegroundColor(ContextCompat.getColor(YunApplation.context, R.color.gray_three)).create();
                            cZhuanHint.setText(htext);

                            List<SpecialistModel> dataArr = new ArrayList<>();
                            int mcnt = data.size();
                            // Caps the visible entries at three to match the course section.
                            if (mcnt > 3) mcnt = 3;
                            for (int i = 0; i < mcnt; ++i) {
                                dataArr.add(data.get(i));
                            }
                            zhuanAdapter.setNewData(dataArr);
                        }
                    }

                }
            }

            @Override
            public void onComplete() //完成
            {
                super.onComplete();
                // Starts the report request, the last step of the chain.
                findreport();
            }
        });
    }

    void findreport() {
        JsonObject jsonObject = BasicBean.newInstanceIncludeMore(YunApplation.context);
        jsonObject.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
        jsonObject.addProperty("page", 1);
        // Asks for four reports, which fill the two-column grid with two rows.
        jsonObject.addProperty("pageSize", 4);
        jsonObject.addProperty("isReport", "1");
        jsonObject.addProperty("tags", mKeyWord);
        mNetManager.getApiDataFirstNet("news/queryNewsList", jsonObject, this).subscribe(new YunduoProgressSubscriber<Response<String>>(NewMulSearchActivity2.this, false) {
            @Override
            protected void onHandleSuccess(Response<String> body) {
                YunduoApiListResult<NewsBean> basicResult = JsonUtil.json2Bean(body.body(), new TypeToken<YunduoApiListResult<NewsBean>>() {
                });
                if (basicResult.getFlag() == 0) {

                    List<NewsBean> data = basicResult.getData();
                    if (data != null) {
                        if (data.size() > 0) {
                            // The body is parsed a second time to read the top-level totalCount,
                            // because the typed result does not supply the total. The hint
                            // therefore shows the server's total, not the four or fewer items
                            // shown.
                            JsonParser parser = new JsonParser();  //创建json解析器
                            JsonObject json = parser.parse(body.body()).getAsJsonObject();
                            int totalCount = json.get("totalCount").getAsInt();

                            datacnt++;
                            cReportView.setVisibility(View.VISIBLE);
                            SpannableStringBuilder htext = new SpanUtils().append("共").setForegroundColor(ContextCompat.getColor(YunApplation.context, R.color.gray_three))
                                    .append(totalCount + "").setForegroundColor(CommonUtil.getColor(R.color.blue))
                                    .append("篇").setForegroundColor(ContextCompat.getColor(YunApplation.context, R.color.gray_three)).create();
                            cReportHint.setText(htext);

                            reportAdapter.setNewData(data);
                        }
                    }

                }
            }

            @Override
            public void onComplete() //完成
            {
                super.onComplete();
                // This is the only place where datacnt is checked, and it runs after all three
                // requests have completed in order. The empty hint appears only when none of the
                // sections received data.
                if (datacnt == 0) showEmptyHintView();
            }
        });
    }


    /**
     * Hides the outer list with all three sections and shows the empty hint in its place.
     */
    public void showEmptyHintView() {
        emptyView.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
    }

    public void showContentView() {
        emptyView.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
    }

}
