/*
 * Shows one exam's score report. onCreate styles the toolbar and filter bar, attaches the filter
 * fragment, and requests "ent/getAdminExamDetail" with the "id" extra. On success, initView fills
 * the summary texts and draws a pie chart of failed, absent and passed students as shares of the
 * "stunum" extra. It also hands the exam's record list to the adapter and keeps that list in the
 * list field. The three filter headers open, switch or close the shared fragment panel, and the
 * fragment's onConfirm callback relabels the headers and filters the stored list locally without a
 * new request.
 */
package com.dravadex.yunduoketang.newapp.act;

import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.blankj.utilcode.util.SpanUtils;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiResult;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.newapp.adapter.EntExamRecordApt;
import com.dravadex.yunduoketang.newapp.fragment.EntChooseFragment;
import com.dravadex.yunduoketang.util.BundleUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.view.activity.BaseActivity;
import com.dravadex.yunduoketang.view.widget.DensityUtil;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Implements the fragment's OnParamsListener so that the filter panel reports the chosen
 * parameters back through onConfirm.
 */
public class EntExamDetailAct extends BaseActivity implements EntChooseFragment.OnParamsListener {


    /**
     * Set by the Dagger members injector when createComponent runs, not by ButterKnife, and it
     * must be non-null when onCreate sends the request.
     */
    @Inject
    NetManager mNetManager;

    @BindView(R.id.toolbar_left)
    ImageView mBack;

    @BindView(R.id.title)
    TextView mTitle;
    /**
     * Hosts the filter fragment; its visibility is the open or closed state that the three header
     * click handlers test.
     */
    @BindView(R.id.choose_layout)
    FrameLayout choose_layout;
    @BindView(R.id.choose_name_bumen)
    TextView choose_name_bumen;
    @BindView(R.id.choose_icon_bumen)
    ImageView choose_icon_bumen;
    @BindView(R.id.choose_name_xueyuan)
    TextView choose_name_xueyuan;
    @BindView(R.id.choose_icon_xueyuan)
    ImageView choose_icon_xueyuan;

    @BindView(R.id.choose_name_fenshu)
    TextView choose_name_fenshu;
    @BindView(R.id.choose_icon_fenshu)
    ImageView choose_icon_fenshu;

    @BindView(R.id.tool_bar_double_layout)
    View mNavBg;

    @BindView(R.id.pic_chart)
    PieChart pic_chart;
    @BindView(R.id.rv_chengjilist)
    RecyclerView rv_chengjilist;
    /**
     * Created in onCreate with null data and filled only by setNewData in initView and onConfirm.
     */
    EntExamRecordApt apt;
    /**
     * Expected participant count from the "stunum" extra, defaulting to 0; it is the denominator
     * of all three pie percentages and the value shown as the expected count.
     */
    Integer stunum;


    @OnClick(R.id.toolbar_left)
    void back() {
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_layout_activity_examdetail);
        ButterKnife.bind(this);
        mNavBg.setBackgroundColor(CommonUtil.getColor(R.color.new_color_transparent));
        mBack.setImageDrawable(
                DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui), ColorStateList.valueOf(CommonUtil.getColor(R.color.new_color_white))));
        mTitle.setTextColor(CommonUtil.getColor(R.color.new_color_white));
        mTitle.setText("成绩报表");

        // All three arrows start with the xiasanjiao icon, the same state that chooseCancel
        // restores.
        choose_icon_bumen.setImageDrawable(
                DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.drawable.xiasanjiao), ColorStateList.valueOf(CommonUtil.getColor(R.color.new_color_theme))));
        choose_icon_xueyuan.setImageDrawable(
                DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.drawable.xiasanjiao), ColorStateList.valueOf(CommonUtil.getColor(R.color.new_color_theme))));
        choose_icon_fenshu.setImageDrawable(
                DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.drawable.xiasanjiao), ColorStateList.valueOf(CommonUtil.getColor(R.color.new_color_theme))));

        rv_chengjilist.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rv_chengjilist.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts empty, so rows appear only after a successful request.
        apt = new EntExamRecordApt(this, null);
        rv_chengjilist.setAdapter(apt);
        // These three small views act as the chart legend, and their fills must stay equal to the
        // slice colors in initView: the theme color for the passed slice, 0xFF616262 for the
        // failed slice and 0xFFFFFFFF for the absent slice.
        View yuan_tongguo = (View) findViewById(R.id.yuan_tongguo);
        View yuan_weitongguo = (View) findViewById(R.id.yuan_weitongguo);
        View yuan_weicanjia = (View) findViewById(R.id.yuan_weicanjia);

        GradientDrawable gradientDrawable1 = new GradientDrawable();
        // dip2px turns 4dp into pixels, so the corner rounding looks the same at every screen
        // density.
        gradientDrawable1.setCornerRadius(DensityUtil.dip2px(this,4));
        gradientDrawable1.setColor(CommonUtil.getColor(R.color.new_color_theme));
        yuan_tongguo.setBackground(gradientDrawable1);

        GradientDrawable gradientDrawable2 = new GradientDrawable();
        gradientDrawable2.setCornerRadius(DensityUtil.dip2px(this,4));
        gradientDrawable2.setColor(0xFF616262);
        yuan_weitongguo.setBackground(gradientDrawable2);

        GradientDrawable gradientDrawable3 = new GradientDrawable();
        gradientDrawable3.setCornerRadius(DensityUtil.dip2px(this,4));
        gradientDrawable3.setColor(0xFFFFFFFF);
        yuan_weicanjia.setBackground(gradientDrawable3);

        // Reuses a fragment that the FragmentManager restored after recreation instead of adding a
        // second one into choose_layout; commitAllowingStateLoss avoids the exception that commit
        // throws once the state has been saved.
        mFrament = (EntChooseFragment) getSupportFragmentManager().findFragmentById(R.id.choose_layout);
        if (mFrament == null) {
            mFrament = new EntChooseFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.choose_layout, mFrament).commitAllowingStateLoss();
        }
        // The listener is set on the found fragment and the new fragment alike, so onConfirm
        // reaches this activity in either case.
        mFrament.setOnParamsListener(this);

        Bundle bundle = getIntent().getExtras();
        // Missing extras fall back to 0, both here and for the exam id sent below.
        stunum = BundleUtil.getIntFormBundle(bundle, "stunum", 0);
        // The request body is the common fields from BasicBean plus the exam id.
        JsonObject o = BasicBean.newInstanceIncludeMore(YunApplation.context);
        o.addProperty("id", BundleUtil.getIntFormBundle(bundle, "id", 0));
        mNetManager.getApiDataFirstNet("ent/getAdminExamDetail", o).subscribe(new YunduoProgressSubscriber<Response<String>>(this, false) {
            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                // The body is parsed into a generic map, so numbers arrive as Double and nested
                // arrays as lists of maps. That is why initView and onConfirm read numbers through
                // toString and Double.parseDouble.
                YunduoApiResult<Map<String, Object>> bean = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<YunduoApiResult<Map<String, Object>>>() {
                });

                // A flag of 0 means success; any other flag shows the server's msg and leaves the
                // report unfilled.
                if (bean.getFlag() == 0) {
                    initView(bean.getData());
                } else {
                    EntExamDetailAct.this.noticeError(bean.getMsg());
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // After the base subscriber's own error handling, a fixed network-error text is
                // shown.
                EntExamDetailAct.this.noticeError("网络错误");
            }
        });


    }

    /**
     * The filter fragment inside choose_layout; it holds the current type ("bumen", "xueyuan" or
     * "fenshu") that the header handlers compare.
     */
    EntChooseFragment mFrament;


    /**
     * Hides the filter panel and resets every header arrow to xiasanjiao. onConfirm calls it
     * first, so the panel closes on confirm even when the payload is null.
     */
    void chooseCancel() {
        hideKeyboard();
        choose_icon_bumen.setImageDrawable(
                DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.drawable.xiasanjiao), ColorStateList.valueOf(CommonUtil.getColor(R.color.new_color_theme))));
        choose_icon_xueyuan.setImageDrawable(
                DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.drawable.xiasanjiao), ColorStateList.valueOf(CommonUtil.getColor(R.color.new_color_theme))));
        choose_icon_fenshu.setImageDrawable(
                DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.drawable.xiasanjiao), ColorStateList.valueOf(CommonUtil.getColor(R.color.new_color_theme))));
        choose_layout.setVisibility(View.GONE);


    }

    /**
     * Handles three cases: if the panel is hidden, it opens on this header's type; if it is open
     * on the same type, it closes; if it is open on another type, it switches the fragment to this
     * type and stays open. The other two arrows are reset first, so at most one arrow shows
     * shangsanjiao.
     */
    @OnClick(R.id.choose_name_bumen)
    void bumenclick() {
        hideKeyboard();
        choose_icon_xueyuan.setImageDrawable(
                DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.drawable.xiasanjiao), ColorStateList.valueOf(CommonUtil.getColor(R.color.new_color_theme))));
        choose_icon_fenshu.setImageDrawable(
                DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.drawable.xiasanjiao), ColorStateList.valueOf(CommonUtil.getColor(R.color.new_color_theme))));
        if (choose_layout.getVisibility() == View.GONE) {
            choose_icon_bumen.setImageDrawable(
                    DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.drawable.shangsanjiao), ColorStateList.valueOf(CommonUtil.getColor(R.color.new_color_theme))));
            mFrament.setType("bumen");
            choose_layout.setVisibility(View.VISIBLE);
        } else {
            if ("bumen".equals(mFrament.getType())) {
                choose_icon_bumen.setImageDrawable(
                        DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.drawable.xiasanjiao), ColorStateList.valueOf(CommonUtil.getColor(R.color.new_color_theme))));
                choose_layout.setVisibility(View.GONE);
            } else {
                choose_icon_bumen.setImageDrawable(
                        DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.drawable.shangsanjiao), ColorStateList.valueOf(CommonUtil.getColor(R.color.new_color_theme))));
                mFrament.setType("bumen");
            }
        }

    }

    /**
     * Same three-way toggle as bumenclick, applied to the "xueyuan" type and its arrow.
     */
    @OnClick(R.id.choose_name_xueyuan)
    void xueyuanclick() {
        hideKeyboard();
        choose_icon_bumen.setImageDrawable(
                DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.drawable.xiasanjiao), ColorStateList.valueOf(CommonUtil.getColor(R.color.new_color_theme))));
        choose_icon_fenshu.setImageDrawable(
                DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.drawable.xiasanjiao), ColorStateList.valueOf(CommonUtil.getColor(R.color.new_color_theme))));
        if (choose_layout.getVisibility() == View.GONE) {
            choose_icon_xueyuan.setImageDrawable(
                    DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.drawable.shangsanjiao), ColorStateList.valueOf(CommonUtil.getColor(R.color.new_color_theme))));
            mFrament.setType("xueyuan");
            choose_layout.setVisibility(View.VISIBLE);
        } else {
            if ("xueyuan".equals(mFrament.getType())) {
                choose_icon_xueyuan.setImageDrawable(
                        DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.drawable.xiasanjiao), ColorStateList.valueOf(CommonUtil.getColor(R.color.new_color_theme))));
                choose_layout.setVisibility(View.GONE);
            } else {
                choose_icon_xueyuan.setImageDrawable(
                        DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.drawable.shangsanjiao), ColorStateList.valueOf(CommonUtil.getColor(R.color.new_color_theme))));
                mFrament.setType("xueyuan");
            }
        }
    }

    /**
     * Same three-way toggle as bumenclick, applied to the "fenshu" type and its arrow.
     */
    @OnClick(R.id.choose_name_fenshu)
    void fenshuclick() {
        hideKeyboard();
        choose_icon_bumen.setImageDrawable(
                DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.drawable.xiasanjiao), ColorStateList.valueOf(CommonUtil.getColor(R.color.new_color_theme))));
        choose_icon_xueyuan.setImageDrawable(
                DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.drawable.xiasanjiao), ColorStateList.valueOf(CommonUtil.getColor(R.color.new_color_theme))));
        if (choose_layout.getVisibility() == View.GONE) {
            choose_icon_fenshu.setImageDrawable(
                    DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.drawable.shangsanjiao), ColorStateList.valueOf(CommonUtil.getColor(R.color.new_color_theme))));
            mFrament.setType("fenshu");
            choose_layout.setVisibility(View.VISIBLE);
        } else {
            if ("fenshu".equals(mFrament.getType())) {
                choose_icon_fenshu.setImageDrawable(
                        DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.drawable.xiasanjiao), ColorStateList.valueOf(CommonUtil.getColor(R.color.new_color_theme))));
                choose_layout.setVisibility(View.GONE);
            } else {
                choose_icon_fenshu.setImageDrawable(
                        DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.drawable.shangsanjiao), ColorStateList.valueOf(CommonUtil.getColor(R.color.new_color_theme))));
                mFrament.setType("fenshu");
            }
        }
    }

    /**
     * Injects this activity through the application's Dagger component; this is the step that
     * fills mNetManager through EntExamDetailAct_MembersInjector.
     */
    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    /**
     * Unfiltered records from the last successful load. onConfirm always filters this list, never
     * the adapter's current rows, so a new filter replaces the old one instead of narrowing it
     * further.
     */
    List<Map<String, Object>> list;

    /**
     * Receives the fragment's chosen filters; every key is optional, and a missing key leaves that
     * filter off.
     */
    @Override
    public void onConfirm(JsonObject object) {
        chooseCancel();


        if (object == null) {
            return;
        }

        Integer group_one_id = null;
        if (object.get("group_one_id") != null) {
            group_one_id = object.get("group_one_id").getAsInt();
        }

        Integer group_two_id = null;
        if (object.get("group_two_id") != null) {
            group_two_id = object.get("group_two_id").getAsInt();
        }
        Integer stu_id = null;
        if (object.get("stu_id") != null) {
            stu_id = object.get("stu_id").getAsInt();
        }
        Double minFen = null;
        if (object.get("minFen") != null) {
            minFen = object.get("minFen").getAsDouble();
        }
        Double maxFen = null;
        // The maximum is read from "MaxFen" with a capital M, unlike "minFen", so these keys must
        // match the payload exactly.
        if (object.get("MaxFen") != null) {
            maxFen = object.get("MaxFen").getAsDouble();
        }
        if (object.get("stu_name") != null) {
            choose_name_xueyuan.setText(object.get("stu_name").getAsString());
        } else {
            choose_name_xueyuan.setText("学员");
        }
        // The department label prefers the second-level group name, then the first-level name,
        // then the default text.
        if (object.get("group_two_name") != null) {
            choose_name_bumen.setText(object.get("group_two_name").getAsString());
        } else if (object.get("group_one_name") != null) {
            choose_name_bumen.setText(object.get("group_one_name").getAsString());
        } else {
            choose_name_bumen.setText("部门");
        }

        // The score label joins the two bounds with " - ", and a missing bound leaves its side
        // empty; for example, only minFen 60 gives "60 - ".
        if (object.get("minFen") != null || object.get("MaxFen") != null) {
            String cccc = "";
            if (object.get("minFen") != null) {
                cccc = object.get("minFen").getAsString();
            }
            cccc += " - ";

            if (object.get("MaxFen") != null) {
                cccc += object.get("MaxFen").getAsString();
            }
            choose_name_fenshu.setText(cccc);
        } else {
            choose_name_fenshu.setText("分数");
        }


        // Keep only the records matching every set filter (student, department, score range)
        List<Map<String, Object>> listtt = new ArrayList<>();
        if (list != null) {
            for (Map<String, Object> map : list) {
                boolean b = true;
                // An id filter applies only when it is above 0, so 0 means all. Record ids are
                // stored as numbers such as 12.0, so they are parsed as Double and cast to int
                // (12) before comparing.
                if (stu_id != null && stu_id > 0 && stu_id != (int) (Double.parseDouble(map.get("user_id").toString()))) {
                    b = false;
                }
                // A record that lacks group_two_id fails an active department filter instead of
                // passing it. Both group levels are checked, so a record must match every level
                // that is given.
                if (group_two_id != null && group_two_id > 0 && (map.get("group_two_id") == null || group_two_id != (int) (Double.parseDouble(map.get("group_two_id").toString())))) {
                    b = false;
                }
                if (group_one_id != null && group_one_id > 0 && (map.get("group_one_id") == null || group_one_id != (int) (Double.parseDouble(map.get("group_one_id").toString())))) {
                    b = false;
                }
                // Score bounds apply only when above 0 and are inclusive. With minFen 60 and
                // MaxFen 90, scores of 60 and 90 are kept, while 59.5 and 90.5 are dropped.
                if (minFen != null && minFen > 0 && minFen > Double.parseDouble(map.get("exercise_score").toString())) {
                    b = false;
                }
                if (maxFen != null && maxFen > 0 && maxFen < Double.parseDouble(map.get("exercise_score").toString())) {
                    b = false;
                }
                if (b) {
                    listtt.add(map);
                }
            }
        }

        // Replaces the shown rows with the filtered result and leaves list itself unchanged.
        apt.setNewData(listtt);
    }

    /**
     * Sets the "暂无数据." hint through a span builder and makes the empty view visible.
     */
    private void showEmptyHintView() {
        SimplifySpanBuild build = new SimplifySpanBuild();
        build.append(new SpecialTextUnit("暂无数据."));
        emptyView.setHintContent(build.build());
        emptyView.setVisibility(View.VISIBLE);
    }

    @BindView(R.id.my_favorite_empty)
    EmptyHintView emptyView;

    /**
     * Fills the report from the exam-detail map. Missing fields fall back to "0"; counts are cut
     * to whole numbers with an int cast, while the two scores keep their raw toString.
     */
    void initView(Map<String, Object> object) {
        TextView item1_content_kaoshifs = (TextView) findViewById(R.id.item1_content_kaoshifs);
        TextView item1_content_jigefs = (TextView) findViewById(R.id.item1_content_jigefs);
        TextView item1_content_cankaobm = (TextView) findViewById(R.id.item1_content_cankaobm);
        TextView item1_content_kaoshisj = (TextView) findViewById(R.id.item1_content_kaoshisj);
        TextView item1_content_shijinum = (TextView) findViewById(R.id.item1_content_shijinum);
        TextView item1_content_yingnum = (TextView) findViewById(R.id.item1_content_yingnum);

        String total_score = "0";
        if (object.get("total_score") != null) {
            total_score = object.get("total_score").toString();
        }
        item1_content_kaoshifs.setText(new SpanUtils()
                .append("考试分数：")
                .setForegroundColor(CommonUtil.getColor(R.color.new_color_deepgraycontent))
                .append(total_score + "分")
                .setForegroundColor(CommonUtil.getColor(R.color.new_color_theme))
                .create());


        String pass_score = "0";
        if (object.get("pass_score") != null) {
            pass_score = object.get("pass_score").toString();
        }
        item1_content_jigefs.setText(new SpanUtils()
                .append("及格分数：")
                .setForegroundColor(CommonUtil.getColor(R.color.new_color_deepgraycontent))
                .append(pass_score + "分")
                .setForegroundColor(CommonUtil.getColor(R.color.new_color_theme))
                .create());

        String depart_num = "0";
        if (object.get("depart_num") != null) {
            // For example, a depart_num of 3.0 is shown as "3个".
            depart_num = (int) Double.parseDouble(object.get("depart_num").toString()) + "";
        }
        item1_content_cankaobm.setText(new SpanUtils()
                .append("参考部门：")
                .setForegroundColor(CommonUtil.getColor(R.color.new_color_deepgraycontent))
                .append(depart_num + "个")
                .setForegroundColor(CommonUtil.getColor(R.color.new_color_theme))
                .create());


        String exam_time = "0";
        if (object.get("exam_time") != null) {
            exam_time = (int) Double.parseDouble(object.get("exam_time").toString()) + "";
        }
        item1_content_kaoshisj.setText(new SpanUtils()
                .append("考试时间：")
                .setForegroundColor(CommonUtil.getColor(R.color.new_color_deepgraycontent))
                .append(exam_time + "min")
                .setForegroundColor(CommonUtil.getColor(R.color.new_color_theme))
                .create());

        String act_stu_num = "0";
        if (object.get("act_stu_num") != null) {
            act_stu_num = (int) Double.parseDouble(object.get("act_stu_num").toString()) + "";
        }
        item1_content_shijinum.setText(new SpanUtils()
                .append("实参考试人数：")
                .setForegroundColor(CommonUtil.getColor(R.color.new_color_deepgraycontent))
                .append(act_stu_num + "人")
                .setForegroundColor(CommonUtil.getColor(R.color.new_color_theme))
                .create());
        item1_content_yingnum.setText(new SpanUtils()
                .append("应参考试人数：")
                .setForegroundColor(CommonUtil.getColor(R.color.new_color_deepgraycontent))
                .append(stunum + "人")
                .setForegroundColor(CommonUtil.getColor(R.color.new_color_theme))
                .create());


        // parseInt cannot meet a decimal here, because act_stu_num is either "0" or the output of
        // an int cast.
        Integer act = Integer.parseInt(act_stu_num);
        String pass_stu_num = "0";
        if (object.get("pass_stu_num") != null) {
            pass_stu_num = (int) Double.parseDouble(object.get("pass_stu_num").toString()) + "";
        }
        Integer ok = Integer.parseInt(pass_stu_num);
        // Percentages of expected students: failed, absent, passed
        float bifen1 = (act - ok) * 100f / (float) stunum;
        float bifen2 = (stunum - act) * 100f / (float) stunum;
        float bifen3 = ok * 100f / (float) stunum;


        // yvals1 holds the slices and yvals2 holds their colors at the same index. Only shares
        // above 0 are added, so both lists grow together and a zero share gets no slice.
        ArrayList<PieEntry> yvals1 = new ArrayList<PieEntry>();
        ArrayList<Integer> yvals2 = new ArrayList<Integer>();
        if (bifen1 > 0) {
            yvals1.add(new PieEntry(bifen1, "未通过"));
            yvals2.add(0xFF616262);
        }
        if (bifen2 > 0) {
            yvals1.add(new PieEntry(bifen2, "未参加"));
            yvals2.add(0xFFFFFFFF);
        }
        if (bifen3 > 0) {
            yvals1.add(new PieEntry(bifen3, "通过"));
            yvals2.add(CommonUtil.getColor(R.color.new_color_theme));
        }

        // With percent values on, the chart rescales each entry against the sum of all entries,
        // and PercentFormatter appends the percent sign.
        pic_chart.setUsePercentValues(true);
        pic_chart.getDescription().setEnabled(false);
        pic_chart.setExtraOffsets(30.f, 33.f, 30.f, 33.f);


        // The legend and entry labels are turned off because the layout's colored dots serve as
        // the legend; the extra offsets leave room for values drawn outside the slices.
        pic_chart.getLegend().setEnabled(false);


        pic_chart.setRotationEnabled(false);
        // A hole color of 0 is fully transparent, so the background shows through the center of
        // the donut.
        pic_chart.setHoleColor(0);
        pic_chart.setHoleRadius(54f);
        pic_chart.setTransparentCircleRadius(0f);
        pic_chart.setDrawEntryLabels(false);
        PieDataSet dataSet = new PieDataSet(yvals1, "");
        dataSet.setColors(yvals2);

        dataSet.setValueLinePart1Length(0.6f);
        dataSet.setValueLineColor(0xFFFFFFFF);

        // Values are placed outside the slices and joined to them by white connector lines.
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(0xFFFFFFFF);
        pic_chart.setData(data);
        pic_chart.invalidate();


        // list keeps the server's list as parsed. Each map gets "totalScore" set to the exam's
        // total score string, so the adapter's rows carry it next to their own fields.
        if (object.get("list") != null) {
            list = (List<Map<String, Object>>) object.get("list");
            for (Map<String, Object> map : list) {
                map.put("totalScore", total_score);
            }
            // An empty or missing list shows the hint and hides the RecyclerView; a non-empty list
            // shows the rows and hides the hint.
            if (list.size() == 0) {
                showEmptyHintView();
                rv_chengjilist.setVisibility(View.GONE);
            } else {
                apt.setNewData(list);
                emptyView.setVisibility(View.GONE);
                rv_chengjilist.setVisibility(View.VISIBLE);
            }
        } else {
            showEmptyHintView();
            rv_chengjilist.setVisibility(View.GONE);
        }
    }
}
