/*
 * Builds a learning-summary screen that, each time it becomes visible, sends four independent
 * requests: current user info, a per-day study log, in-progress course packages and the user's
 * courses. Each loader resets its own fields, fills them in onHandleSuccess and pushes them to
 * views in onComplete. The views only change when a request finishes. The study log is reshaped
 * into seven ascending daily entries that drive a seven-point line chart; its axes are fixed at
 * 0–8 and 0–4 and relabelled through value formatters. Setting's schoolType chooses, on every load
 * and click, between two adapters, layouts, titles and target activities.
 */
package com.dravadex.yunduoketang.newapp.fragment;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiListResult;
import com.dravadex.yunduoketang.net.response.YunduoApiResult;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.net.response.bean.CourseBeanSection;
import com.dravadex.yunduoketang.net.response.bean.CoursePackageBean;
import com.dravadex.yunduoketang.net.response.bean.UserInfoBean;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.newapp.act.EntLeanTaskDetailAct;
import com.dravadex.yunduoketang.newapp.act.EntLearnHisAct;
import com.dravadex.yunduoketang.newapp.act.EntLearnTaskAct;
import com.dravadex.yunduoketang.newapp.adapter.EntTaskApt;
import com.dravadex.yunduoketang.newapp.adapter.SocialCourseApt;
import com.dravadex.yunduoketang.newapp.adapter.SocialTaskApt;
import com.dravadex.yunduoketang.newapp.util.QiPaoView;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.activity.CoursePackageDetailActivity;
import com.dravadex.yunduoketang.view.activity.MyCourseActivity;
import com.dravadex.yunduoketang.view.activity.MyCoursePackageActivity;
import com.dravadex.yunduoketang.view.adapter.HomeModeEntCourseAdapter;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;
import com.dravadex.yunduoketang.view.widget.DensityUtil;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Views are bound by ButterKnife in initView, where the adapters and the chart are also configured
 * once; the show methods then refill them on every visit.
 */
public class EntLearnCenterFrag extends BaseFragment {
    @BindView(R.id.usertitle)
    TextView usertitle;
    @BindView(R.id.xuefen)
    TextView xuefen;
    @BindView(R.id.xuefenly)
    LinearLayout xuefenly;
    @BindView(R.id.jinrixuexi)
    TextView jinrixuexi;
    @BindView(R.id.lianxuxuexi)
    TextView lianxuxuexi;
    @BindView(R.id.leijixuexi)
    TextView leijixuexi;
    @BindView(R.id.pic_chart)
    LineChart chart;
    @BindView(R.id.rv_table)
    RecyclerView rv_table;
    @BindView(R.id.rv_table2)
    RecyclerView rv_table2;
    @BindView(R.id.userheadbg)
    LinearLayout userheadbg;
    @BindView(R.id.renwu_bg)
    LinearLayout renwu_bg;
    @BindView(R.id.kecheng_bg)
    LinearLayout kecheng_bg;
    @BindView(R.id.renwu_title)
    TextView renwu_title;
    @BindView(R.id.learncenterbg)
    ImageView learncenterbg;

    /**
     * Created in initView from the fragment context; all four loaders send their requests through
     * it.
     */
    NetManager mNetManager;

    /**
     * Course adapter for schoolType 1, shown by showKecheng as a three-column grid.
     */
    HomeModeEntCourseAdapter keadp;
    /**
     * Course adapter for other school types, shown as a vertical list.
     */
    SocialCourseApt keadp2;

    /**
     * Both task adapters are attached to rv_table2 by showRenwu, depending on schoolType.
     */
    EntTaskApt renwuadp;
    SocialTaskApt renwuadp2;

    /**
     * Filled by the user-info request and shown in its onComplete; showUserInfo resets them to ""
     * and 0 first, so a response without data leaves an empty name and 0 credit.
     */
    String username;
    long credit;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // setContentView must run before bind, because ButterKnife looks up the @BindView ids
        // inside mContentView.
        setContentView(R.layout.new_layout_frag_entlearncenter);
        ButterKnife.bind(this, mContentView);
        mNetManager=new NetManager(context);


        // Rounded rectangle, with 8dp converted to pixels for the radius and filled with the theme
        // green, used as the header background.
        GradientDrawable drawable = new GradientDrawable();
        //所有轮廓角的半径
        drawable.setCornerRadius(DensityUtil.dip2px(context,8));
        drawable.setColor(CommonUtil.getColor(R.color.new_color_theme_green));
        userheadbg.setBackground(drawable);


        rv_table.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rv_table2.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // rv_table2 keeps this linear manager for good, while rv_table's manager is chosen in
        // showKecheng on every load because it depends on schoolType.
        rv_table2.setLayoutManager(new LinearLayoutManager(context));

        // Created with no data; showKecheng supplies the list later through setNewData.
        keadp = new HomeModeEntCourseAdapter(getActivity(),null,3,50);
        keadp.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Header sections are ignored; a VIP item opens course details by the course id,
                // any other item by its classTypeId.
                CourseBeanSection item = (CourseBeanSection) adapter.getItem(position);
                if(!item.isHeader){
                    CourseBean bean = item.t;
                    if(item.isVip()){
                        ModeController.startCourseDetailActivity(getActivity(), 0, bean.getId());
                    }else{
                        ModeController.startCourseDetailActivity(getActivity(), 0, bean.getClassTypeId());
                    }
                }
            }
        });

        // Same click rule as keadp, so a course opens the same detail screen whichever adapter is
        // active.
        keadp2 = new SocialCourseApt(context,null);
        keadp2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CourseBeanSection item = (CourseBeanSection) adapter.getItem(position);
                if(!item.isHeader){
                    CourseBean bean = item.t;
                    if(item.isVip()){
                        ModeController.startCourseDetailActivity(getActivity(), 0, bean.getId());
                    }else{
                        ModeController.startCourseDetailActivity(getActivity(), 0, bean.getClassTypeId());
                    }
                }
            }
        });

        // Task items open EntLeanTaskDetailAct with the package id under the key "id".
        renwuadp = new EntTaskApt(context,null);
        renwuadp.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                CoursePackageBean bean = (CoursePackageBean) baseQuickAdapter.getItem(i);
                Intent home = new Intent(getContext(), EntLeanTaskDetailAct.class);
                home.putExtra("id",bean.getId());
                startActivity(home);
            }
        });
        // Packages in this adapter open CoursePackageDetailActivity, which receives the id under
        // "classPackageId" instead.
        renwuadp2 = new SocialTaskApt(context,null);
        renwuadp2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                CoursePackageBean bean = (CoursePackageBean) baseQuickAdapter.getItem(i);
                Intent home = new Intent(getContext(), CoursePackageDetailActivity.class);
                home.putExtra("classPackageId",bean.getId());
                startActivity(home);
            }
        });

        // Static chart setup only; data, axis labels and the marker are set on each load in
        // showData.
        chart.getDescription().setEnabled(false);
        chart.setDrawGridBackground(false);
        chart.setScaleEnabled(false);

        chart.setExtraOffsets(15f, 30f, 15f, 17f);

        {   // // Set the right yAxis
            YAxis rightAxis = chart.getAxisRight();
            rightAxis.setEnabled(false);
        }

        Legend l = chart.getLegend();
        l.setEnabled(false);

        {   // // X-Axis Style
            XAxis xAxis = chart.getXAxis();
            // Range 0..8 with step 1 and 9 labels puts one label on each integer; the seven data
            // points sit at 1..7, and 0 and 8 are empty margins whose labels the formatter blanks.
            xAxis.setGranularity(1f);
            xAxis.setAxisMinimum(0f);
            xAxis.setAxisMaximum(8f);
            xAxis.setLabelCount(9);
            xAxis.setDrawAxisLine(false);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setDrawGridLines(false);
            xAxis.setTextColor(0xff3b3b3b);//X轴的颜色
            xAxis.setTextSize(12f);//设置字体大小
        }

        // // Y-Axis Style
        YAxis yAxis = chart.getAxisLeft();
        // The left axis is a fixed 0..4 scale with five gridlines; showData scales each point into
        // this range and swaps the labels for real minute values, so the axis itself never
        // rescales to the data.
        yAxis.setGranularity(1f);
        yAxis.setAxisMinimum(0f);
        yAxis.setAxisMaximum(4f);
        yAxis.setLabelCount(5);
        yAxis.setDrawAxisLine(false);
        yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        yAxis.setDrawGridLines(true);
        yAxis.setGridColor(0xffd3d3d3);
        yAxis.setGridLineWidth(0.5f);
        yAxis.enableGridDashedLine(15f,5f,0f);
        yAxis.setTextColor(0xff3b3b3b);//Y轴的颜色
        yAxis.setTextSize(12f);//设置字体大小
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onUserVisible() {
        // Runs the same four loads as the first-visible case, so the screen refreshes each time it
        // is shown again.
        showUserInfo();
        showData();
        showRenwu();
        showKecheng();
    }

    @Override
    public void onFirstUserVisible(boolean isRefresh) {
        showUserInfo();
        showData();
        showRenwu();
        showKecheng();
    }

    @Override
    public void onUserInvisible() {

    }

    /**
     * Daily maps with keys study_time ("yyyy-MM-dd") and study_length, oldest first, padded to
     * seven; read by the x-axis formatter, the chart points and the QiPaoView marker.
     */
    List<Map<String,Object>> listsrc;
    void showData(){
        chart.clear();

        // Totals are reset before the request so values from an earlier visit are not added to.
        listsrc = new ArrayList<>();
        maxlength = 0d;
        today = 0d;
        lianxu = 0;
        leiji = 0d;


        // Today's date text is compared as a string against each study_time and parsed back to get
        // today's midnight.
        SimpleDateFormat myFmt=new SimpleDateFormat("yyyy-MM-dd");
        String currstr=myFmt.format(new Date());
        JsonObject jo = BasicBean.newInstanceIncludeMore(context);
        jo.addProperty("token",Setting.getInstance(context).getToken());
        jo.addProperty("userId",Setting.getInstance(context).getUserId());
        mNetManager.getApiDataFirstNet("ent/learnCenter",jo).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                YunduoApiListResult<Map<String,Object>> result = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiListResult<Map<String,Object>>>() {});
                if(result.getFlag()==0){
                    List<Map<String,Object>> src = result.getData();
                    if(src!=null){
                        long curr=0;

                        try{
                            // curr becomes today's midnight; if parsing fails it stays 0.
                            curr=myFmt.parse(currstr).getTime();
                        }catch (Exception e){

                        }

                        // 今天零点，用于判断是否在最近7天内
                        long todayTime=curr;
                        // temp holds the last date that extended the streak; starting at today's
                        // midnight lets the first match be either today or yesterday.
                        long temp=curr;


                        for(int index=0;index<src.size();index++){
                            Map<String,Object> item = src.get(index);
                            // study_length is treated as seconds (the minute and hour labels
                            // divide by 60 and 3600); every entry adds to leiji, even one outside
                            // the seven-day window or with an unparsable date.
                            double sl=Double.parseDouble(item.get("study_length").toString());
                            leiji+=sl;
                            if(currstr.equals(item.get("study_time").toString())){
                                today=Double.parseDouble(item.get("study_length").toString());
                            }
                            try{
                                long ttemp=myFmt.parse(item.get("study_time").toString()).getTime();
                                // An entry extends the streak when its date equals temp or is
                                // exactly one day earlier, then becomes the new temp. Example with
                                // today D and entries D, D-1, D-3 in that order: D matches (1),
                                // D-1 matches (2), D-3 is not one day before D-1, so lianxu is 2.
                                // A miss does not reset the count, and the result follows a chain
                                // only when src comes newest first.
                                if(ttemp==temp||ttemp+24*3600*1000==temp){
                                    lianxu++;
                                    temp=ttemp;
                                }
                                // ttemp plus six days at or after today's midnight keeps today and
                                // the six days before it; only these entries set maxlength and
                                // reach the chart.
                                if(ttemp+24*3600*1000*6>=todayTime){
                                    if(sl>maxlength){
                                        maxlength=sl;
                                    }
                                    // Walks from curr down to the entry's date inserting at index
                                    // 0: zero placeholders for missing days, then the entry
                                    // itself. Example: today D and first entry D-2 give
                                    // placeholders for D and D-1, then the item, leaving [D-2,
                                    // D-1, D].
                                    long dt = curr;
                                    for(; dt>=ttemp;dt-=24*3600*1000){
                                        if(ttemp==dt){
                                            listsrc.add(0,item);
                                        }else{
                                            Map<String,Object> temptmp = new HashMap<>();
                                            temptmp.put("study_time",myFmt.format(new Date(dt)));
                                            temptmp.put("study_length",0);
                                            listsrc.add(0,temptmp);
                                        }
                                    }
                                    // After the loop dt is one day before the entry, so the next
                                    // entry continues filling from there without repeating days.
                                    curr=dt;
                                }
                            }catch (Exception e){

                            }
                        }
                    }
                }
            }
            @Override
            public void onComplete() {
                super.onComplete();

                // Seconds to minutes, the unit of the y-axis labels.
                maxlength=maxlength/60;

                // Whole minutes, truncated: 150 s shows as 2分钟.
                jinrixuexi.setText((int)(today/60)+"分钟");
                lianxuxuexi.setText(lianxu+"天");
                // Hours rounded half-up to one decimal: 5500 s gives 1.527…, shown as 1.5h.
                leijixuexi.setText(new BigDecimal(Double.toString(leiji/3600)).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue() + "h");

                // Pads to seven entries by prepending zero days before the oldest entry, or from
                // today when the list is empty; [D-2, D-1, D] becomes D-6..D. The size check after
                // each insert stops at exactly 7 because the list starts below 7.
                if(listsrc.size()<7){
                    try {
                        long curr2 = 0;
                        if (listsrc.size() == 0) {
                            curr2 = myFmt.parse(currstr).getTime();
                        } else {
                            curr2 = myFmt.parse(listsrc.get(0).get("study_time").toString()).getTime() - 24 * 3600 * 1000;
                        }
                        while (true) {
                            Map<String, Object> temptmp = new HashMap<>();
                            temptmp.put("study_time", myFmt.format(new Date(curr2)));
                            temptmp.put("study_length", 0);
                            listsrc.add(0, temptmp);
                            curr2 -= 24 * 3600 * 1000;
                            if (listsrc.size() == 7) {
                                break;
                            }
                        }
                    }catch (Exception e){

                    }
                }

                // Maps x positions 1..7 to listsrc[0..6] and cuts the "yyyy-" prefix with
                // substring(5), leaving "MM-dd"; positions 0 and 8 get no label.
                chart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
                    @Override
                    public String getFormattedValue(float value, AxisBase axis) {
                        if((int)value==0||(int)value==8){
                            return "";
                        }else {
                            return listsrc.get((int)value-1).get("study_time").toString().substring(5);
                        }
                    }
                });

                // Rounds the largest minute value up to a whole number, then up to a multiple of 4
                // so all five labels are whole: 10.5 becomes 11, then 12, giving labels 0, 3, 6,
                // 9, 12.
                long maxu = (long)Math.ceil(maxlength);
                long tem = maxu%4;
                if(tem>0){
                    maxu+=4-tem;
                }
                final long[] ydata = {0l,maxu/4,maxu/2,maxu/2 + maxu/4,maxu};
                chart.getAxisLeft().setValueFormatter(new IAxisValueFormatter() {
                    @Override
                    public String getFormattedValue(float value, AxisBase axis) {
                        // value is a gridline index 0..4 from the fixed axis range, so it selects
                        // the matching entry of ydata.
                        return ""+ydata[(int)value];
                    }
                });

                List<Entry> values = new ArrayList<>();
                for(int i=1;i<=7;i++){
                    // Each point is whole minutes scaled into 0..4: 540 s is 9 min, and 4*9/12 = 3
                    // lands on the gridline labelled 9 when maxu is 12. With maxu 0 (no study in
                    // the window) every point is 0 and no division happens.
                    double sl=Double.parseDouble(listsrc.get(i-1).get("study_length").toString());
                    int tempf=(int)(sl/60);

                    values.add(new Entry(i,maxu==0?0f:4*tempf/(float)maxu));
                }

                // The marker receives the same listsrc that the points were built from.
                QiPaoView mv = new QiPaoView(context, listsrc);
                mv.setChartView(chart); // For bounds control
                chart.setMarker(mv);



                // The label stays empty because the legend is disabled.
                LineDataSet set1 = new LineDataSet(values, "");
                int clgreen=CommonUtil.getColor(R.color.new_color_theme);
                set1.setColor(clgreen);
                // 设置曲线的显示样式
                set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);// 曲线模式
                set1.setLineWidth(1.5f);
                set1.setDrawCircles(true);// 是否显示坐标点的小圆点
                set1.setHighlightEnabled(true);// 是否启用点击高亮线
                set1.setCircleColor(clgreen);// 设置小圆点的颜色
                set1.setDrawValues(false);

                LineData data = new LineData(set1);

                // invalidate redraws with the new data, labels and marker.
                chart.setData(data);
                chart.invalidate();
            }
        });
    }

    /**
     * Shared between onHandleSuccess and onComplete of showData's request: leiji and today in
     * seconds, lianxu a day count, maxlength in seconds until onComplete converts it to minutes.
     */
    double leiji;
    double today;
    int lianxu;
    double maxlength;

    /**
     * Starts empty on each load and is replaced only when flag is 0 and data is non-null;
     * otherwise it stays empty and the section is hidden.
     */
    List<CoursePackageBean> renwulist;
    void showRenwu(){
        renwulist=new ArrayList<>();
        JsonObject jo = BasicBean.newInstance(context);
        jo.addProperty("userId",Setting.getInstance(context).getUserId());//用户id
        jo.addProperty("stuId",Setting.getInstance(context).getStuId());//用户在该学校id


        jo.addProperty("token", Setting.getInstance(context).getToken());
        jo.addProperty("schoolId", Setting.getInstance(context).getSchoolId());
        // Only the first page of three packages is shown here; the "more" button opens the full
        // list.
        jo.addProperty("pageSize", 3);
        jo.addProperty("page", 1);

        // schoolType 1 adds taskFlag 1 and uses EntTaskApt; other types omit taskFlag and use
        // SocialTaskApt. The adapter is reattached on every load because schoolType is read each
        // time.
        if(Setting.getInstance(YunApplation.context).getSchoolType()==1) {//企业
            jo.addProperty("taskFlag", 1);//任务标识：0：不是任务(默认主题课程)，1：是任务
            rv_table2.setAdapter(renwuadp);
            renwu_title.setText("在学任务");
        }else{
            rv_table2.setAdapter(renwuadp2);
            renwu_title.setText("在学主题课程");
        }

        mNetManager.getApiDataFirstNet("coursePackage/queryMyClassPackage", jo).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                JsonParser jp = new JsonParser();
                // flag is read from the raw JSON tree while the list comes from the typed parse of
                // the same body.
                JsonObject jo = jp.parse(response.body()).getAsJsonObject();
                YunduoApiListResult<CoursePackageBean> result = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiListResult<CoursePackageBean>>() {});
                if(jo.get("flag").getAsInt()==0){
                    List<CoursePackageBean> src = result.getData();
                    if(src!=null){
                        renwulist=src;

                        // Only for schoolType 1 is each item's status derived from taskEndDate,
                        // parsed as "yyyy-MM-dd HH:mm:ss".
                        if(Setting.getInstance(YunApplation.context).getSchoolType()==1){
                            SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            long currtime = new Date().getTime();
                            for(CoursePackageBean item : renwulist){
                                try {
                                    long endt = dateFormat.parse(item.getTaskEndDate()).getTime();
                                    // Not yet ended: status 2, and taskLimit is the whole days
                                    // left, truncated, so 36 hours gives 1.
                                    if(currtime<=endt){//未结束
                                        item.setTaskStatus(2);
                                        item.setTaskLimit((int)((endt-currtime)/(1000*3600*24)));
                                    }else{//任务已结束
                                        // Ended: status 3 when a learn percent is present and
                                        // below 100, otherwise 1, including when the percent is
                                        // null. Items whose end date fails to parse keep the
                                        // status from the response.
                                        if(item.getClassPackageLearnPercent()!=null&&Double.parseDouble(item.getClassPackageLearnPercent())<100) {
                                            item.setTaskStatus(3);
                                        }else{
                                            item.setTaskStatus(1);
                                        }
                                    }
                                }catch (Exception e){

                                }
                            }
                        }
                    }
                }
            }
            @Override
            public void onComplete() {
                super.onComplete();

                // Repeats the schoolType test used when the adapter was attached, so the list goes
                // to the adapter that rv_table2 is showing.
                if(Setting.getInstance(YunApplation.context).getSchoolType()==1) {//企业
                    renwuadp.setNewData(renwulist);
                }else{
                    renwuadp2.setNewData(renwulist);
                }

                // An empty list hides the whole task section rather than showing an empty table.
                if(renwulist.size()==0){
                    renwu_bg.setVisibility(View.GONE);
                }else{
                    renwu_bg.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Course sections for rv_table, rebuilt on each load.
     */
    List<CourseBeanSection> kelist;
    void showKecheng(){
        // The layout manager and adapter are chosen on each call: a three-column grid for
        // schoolType 1, a vertical list otherwise.
        if(Setting.getInstance(YunApplation.context).getSchoolType()==1) {//企业
            rv_table.setLayoutManager(new GridLayoutManager(context,3));
            rv_table.setAdapter(keadp);
        }else{
            rv_table.setLayoutManager(new LinearLayoutManager(context));
            rv_table.setAdapter(keadp2);
        }

        kelist=new ArrayList<>();
        JsonObject jo = BasicBean.newInstanceIncludeMore(context);
        jo.addProperty("token", Setting.getInstance(context).getToken());
        jo.addProperty("userId", Setting.getInstance(context).getUserId());
        // Only the first three courses are requested; the "more" button opens the full list.
        jo.addProperty("pageSize", 3);
        jo.addProperty("page", 1);

        mNetManager.getApiDataFirstNet("user/queryMyCourse", jo).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                YunduoApiListResult<CourseBean> result = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiListResult<CourseBean>>() {});
                if(result.getFlag()==0){
                    List<CourseBean> src = result.getData();
                    if(src!=null){
                        for (int i = 0; i < src.size(); i++){
                            CourseBean item = src.get(i);
                            // Each course is wrapped in a non-header section together with its
                            // position in the response.
                            kelist.add(new CourseBeanSection(item,i));
                        }
                    }
                }
            }
            @Override
            public void onComplete() {
                super.onComplete();
                // Same schoolType test as above, so the data goes to the adapter attached to
                // rv_table.
                if(Setting.getInstance(YunApplation.context).getSchoolType()==1) {//企业
                    keadp.setNewData(kelist);
                }else{
                    keadp2.setNewData(kelist);
                }
                // Hides the course section when no course came back.
                if(kelist.size()==0){
                    kecheng_bg.setVisibility(View.GONE);
                }else{
                    kecheng_bg.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    void showUserInfo(){
        // For schoolType other than 1 the credit row is removed, the background image turns
        // INVISIBLE (keeping its space) and the title uses dark text; schoolType 1 shows both with
        // white text over the image.
        if(Setting.getInstance(YunApplation.context).getSchoolType()!=1){
            xuefenly.setVisibility(View.GONE);
            learncenterbg.setVisibility(View.INVISIBLE);
            usertitle.setTextColor(0xff464648);
        }else{
            xuefenly.setVisibility(View.VISIBLE);
            learncenterbg.setVisibility(View.VISIBLE);
            usertitle.setTextColor(0xffffffff);
        }
        credit = 0l;
        username="";
        JsonObject jo = BasicBean.newInstance(context);
        jo.addProperty("token",Setting.getInstance(context).getToken());
        jo.addProperty("userId",Setting.getInstance(context).getUserId());
        // Unlike the other three loaders, this request goes through getApiData.
        mNetManager.getApiData("user/getCurrentUser",jo).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                YunduoApiResult<UserInfoBean> result = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiResult<UserInfoBean>>() {});
                if(result.getFlag()==0){
                    UserInfoBean item = result.getData();
                    username= CommonUtil.getUserName(item);

                    // faqMinute is what is shown as credit; a null value keeps the 0 set above.
                    if(item.getFaqMinute()!=null) {
                        credit = item.getFaqMinute();
                    }
                }
            }
            @Override
            public void onComplete() {
                super.onComplete();

                // Credit appears only when scoreFlag is 1; otherwise fixed text is shown whatever
                // faqMinute returned.
                if(Setting.getInstance(YunApplation.context).getScoreFlag()==1) {//学分制开启
                    xuefen.setText(credit + "分");
                }else{
                    xuefen.setText("未开启");
                }

                usertitle.setText(username+"同学，再忙也要记得学习哦");
            }
        });
    }

    @OnClick(R.id.leixing_more)
    void zaixue_more(){
        if(Setting.getInstance(YunApplation.context).getSchoolType()==1) {//企业
            Intent home = new Intent(getContext(), EntLearnHisAct.class);
            startActivity(home);
        }else {
            Intent home = new Intent(getContext(), MyCourseActivity.class);
            startActivity(home);
        }
    }

    @OnClick(R.id.task_more)
    void renwu_more(){
        if(Setting.getInstance(YunApplation.context).getSchoolType()==1) {//企业
            Intent home = new Intent(getContext(), EntLearnTaskAct.class);
            startActivity(home);
        }else{
            Intent home = new Intent(getContext(), MyCoursePackageActivity.class);
            startActivity(home);
        }
    }
}
