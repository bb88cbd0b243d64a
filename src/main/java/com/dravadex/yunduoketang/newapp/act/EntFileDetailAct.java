/*
 * Shows one learner's profile. onCreate reads the "id" extra into userid, sets the title and posts
 * that id to ent/getStudentDetail. On a zero flag, initView fills a footer view with study counts
 * and exam totals and starts a month calendar. Each month change, through onMonthChange, relabels
 * yuetxt and calls getSignList, which fetches that month's sign records and marks each signed day
 * on calendarView. yuetxt and calendarView are assigned only inside initView, and the month
 * listener is registered there too, so getSignList and onMonthChange run only after the detail
 * request has succeeded.
 */
package com.dravadex.yunduoketang.newapp.act;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiListResult;
import com.dravadex.yunduoketang.net.response.YunduoApiResult;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.util.BundleUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.activity.BaseActivity;
import com.dravadex.yunduoketang.view.adapter.HomeBaseAdapter;
import com.dravadex.yunduoketang.view.bean.SignBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class EntFileDetailAct extends BaseActivity implements CalendarView.OnMonthChangeListener {
    @BindView(R.id.swipeToLoadLayout)
    SmartRefreshLayout swipeToLoadLayout;
    @BindView(R.id.toolbar_left)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.rv_table)
    RecyclerView mTable;
    /**
     * Footer layout that holds every detail widget. The list has no rows, so this view is the
     * screen's whole content, and initView looks up all of its children here.
     */
    View cView;
    @Inject
    NetManager mNetManager;
    /**
     * Target user's id from the "id" extra, defaulting to 0. It is sent as "id" to the detail call
     * and as "userId" to the sign-list call.
     */
    Long userid;
    /**
     * Assigned only in initView and read later by onMonthChange and getSignList.
     */
    TextView yuetxt;
    CalendarView calendarView;
    @OnClick(R.id.toolbar_left)
    void back() {
        finish();
    }
    /**
     * Signed days keyed by each Calendar's toString(), so a later record for the same day replaces
     * the earlier one. Entries are kept across months, and the whole map is passed to calendarView
     * each time.
     */
    Map<String, Calendar> mSchemeDates = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_layout_activity_rv);
        ButterKnife.bind(this);
        mBack.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui),
                ColorStateList.valueOf(CommonUtil.getColor(R.color.new_color_navtitle))));
        Bundle intent = getIntent().getExtras();
        userid = BundleUtil.getLongFormBundle(intent, "id", 0L);
        // When the id equals the logged-in user's own id, the title uses the stored user name;
        // otherwise it uses the "userName" extra, empty if absent. Either way the same fixed
        // suffix is appended.
        if(userid.longValue()==Setting.getInstance(YunApplation.context).getUserId()) {
            mTitle.setText(Setting.getInstance(YunApplation.context).getUserName() + "的档案");
        }else{
            mTitle.setText(BundleUtil.getStringFormBundle(intent, "userName", "")+"的档案");
        }
        // Pull-to-refresh and load-more are both switched off, so the layout only acts as a
        // container here.
        swipeToLoadLayout.setEnableLoadMore(false);
        swipeToLoadLayout.setEnableRefresh(false);
        mTable.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mTable.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with no data, so adding cView as its footer makes it the only thing
        // the list shows.
        HomeBaseAdapter adapter = new HomeBaseAdapter(this,null);
        mTable.setAdapter(adapter);
        cView = View.inflate(this, R.layout.new_layout_view_filedetail,null);
        adapter.addFooterView(cView);
        // Request body is the shared base fields plus the target id.
        JsonObject params = BasicBean.newInstanceIncludeMore(YunApplation.context);
        params.addProperty("id", userid);
        mNetManager.getApiDataFirstNet("ent/getStudentDetail", params)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this, false) {
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        YunduoApiResult<Map<String,Object>> result = JsonUtil.json2Bean(stringResponse.body(),
                                new TypeToken<YunduoApiResult<Map<String,Object>>>() {
                                });
                        // A flag of 0 hands the data map to initView. Any other flag shows the
                        // server's message and leaves the footer unfilled, with no calendar
                        // request made.
                        if (result.getFlag() == 0) {
                            initView(result.getData());
                        } else {
                            noticeError(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // After the base class's error handling, a fixed network-error notice is
                        // shown; the footer stays empty and the calendar is never started.
                        noticeError("网络错误");
                    }
                });
    }
    /**
     * Fills the footer from the detail map and starts the calendar on the current month. Each
     * numeric field defaults to 0 when its key is absent. A present value is read through toString
     * and Double.parseDouble, since numbers can arrive as decimal text such as 3.0, and is then
     * truncated to int.
     */
    void initView(Map<String,Object> data){
        View item1_title_line = (View)cView.findViewById(R.id.item1_title_line);
        TextView item1_content_jihua = (TextView) cView.findViewById(R.id.item1_content_jihua);
        TextView item1_content_kecheng = (TextView) cView.findViewById(R.id.item1_content_kecheng);
        TextView item1_content_shichang = (TextView) cView.findViewById(R.id.item1_content_shichang);
        TextView item1_content_xuefen = (TextView) cView.findViewById(R.id.item1_content_xuefen);
        View item2_title_line = (View)cView.findViewById(R.id.item2_title_line);
        TextView item2_content_kaoshi = (TextView) cView.findViewById(R.id.item2_content_kaoshi);
        TextView item2_content_quekao = (TextView) cView.findViewById(R.id.item2_content_quekao);
        View item3_title_line = (View)cView.findViewById(R.id.item3_title_line);
         ImageView zuobtn = (ImageView) cView.findViewById(R.id.zuobtn);
         yuetxt = (TextView) cView.findViewById(R.id.yuetxt);
         ImageView youbtn = (ImageView) cView.findViewById(R.id.youbtn);
         calendarView = (CalendarView) cView.findViewById(R.id.calendarView);
        // Registered only after yuetxt and calendarView are assigned, so onMonthChange never sees
        // them unset.
        calendarView.setOnMonthChangeListener(this);
        item1_title_line.setBackgroundColor(CommonUtil.getColor(R.color.new_color_theme));
        item2_title_line.setBackgroundColor(CommonUtil.getColor(R.color.new_color_theme));
        item3_title_line.setBackgroundColor(CommonUtil.getColor(R.color.new_color_theme));
        zuobtn.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.qiandaozuojian),
                ColorStateList.valueOf(CommonUtil.getColor(R.color.new_color_theme))));
        youbtn.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.qiandaoyoujian),
                ColorStateList.valueOf(CommonUtil.getColor(R.color.new_color_theme))));
        // The two arrow images page the calendar one month back or forward.
        zuobtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                calendarView.scrollToPre();
            }
        });
        youbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                calendarView.scrollToNext();
            }
        });
        String task_num = "0";
        if(data.get("task_num")!=null) {
            // Example: a value of 12.0 gives the text "12".
            task_num = "" + (int)Double.parseDouble(data.get("task_num").toString());
        }
        item1_content_jihua.setText(new SpanUtils()
                .append("学习计划：")
                .setForegroundColor(CommonUtil.getColor(R.color.new_color_deepgraycontent))
                .append(task_num + "个")
                .setForegroundColor(CommonUtil.getColor(R.color.new_color_theme))
                .create());

        String course_num = "0";
        if(data.get("course_num")!=null) {
            course_num = "" + (int)Double.parseDouble(data.get("course_num").toString());
        }
        item1_content_kecheng.setText(new SpanUtils()
                .append("学习课程：")
                .setForegroundColor(CommonUtil.getColor(R.color.new_color_deepgraycontent))
                .append(course_num + "门")
                .setForegroundColor(CommonUtil.getColor(R.color.new_color_theme))
                .create());

        String time_num = "0";
        if(data.get("study_length")!=null) {
            // study_length is divided by 60 and truncated before the "min" label is added, so 150
            // becomes 2 and 59 becomes 0.
            time_num = "" + (int)(Double.parseDouble(data.get("study_length").toString())/60);
        }
        item1_content_shichang.setText(new SpanUtils()
                .append("学习时长：")
                .setForegroundColor(CommonUtil.getColor(R.color.new_color_deepgraycontent))
                .append(time_num + "min")
                .setForegroundColor(CommonUtil.getColor(R.color.new_color_theme))
                .create());

        String score_num = "0";
        if(data.get("study_score")!=null) {
            score_num = "" + (int)Double.parseDouble(data.get("study_score").toString());
        }
        // The score is shown only when the stored score flag equals 1; otherwise a fixed text
        // replaces score_num.
        if(Setting.getInstance(YunApplation.context).getScoreFlag()==1) {
            item1_content_xuefen.setText(new SpanUtils()
                    .append("学分：")
                    .setForegroundColor(CommonUtil.getColor(R.color.new_color_deepgraycontent))
                    .append(score_num + "分")
                    .setForegroundColor(CommonUtil.getColor(R.color.new_color_theme))
                    .create());
        }else{
            item1_content_xuefen.setText(new SpanUtils()
                    .append("学分：")
                    .setForegroundColor(CommonUtil.getColor(R.color.new_color_deepgraycontent))
                    .append("未开启")
                    .setForegroundColor(CommonUtil.getColor(R.color.new_color_theme))
                    .create());
        }
        // kaoshi and all_kaoshi are truncated the same way. The missed count is their difference,
        // so 3 of 5 shows "3/5" and 2 missed.
        Integer kaoshi = 0;
        if(data.get("join_exam_num")!=null) {
            kaoshi = (int)Double.parseDouble(data.get("join_exam_num").toString());
        }
        Integer all_kaoshi = 0;
        if(data.get("all_exam_num")!=null) {
            all_kaoshi = (int)Double.parseDouble(data.get("all_exam_num").toString());
        }
        item2_content_kaoshi.setText(new SpanUtils()
                .append("考试：")
                .setForegroundColor(CommonUtil.getColor(R.color.new_color_deepgraycontent))
                .append(kaoshi+"/"+all_kaoshi)
                .setForegroundColor(CommonUtil.getColor(R.color.new_color_theme))
                .create());
        item2_content_quekao.setText(new SpanUtils()
                .append("缺考：")
                .setForegroundColor(CommonUtil.getColor(R.color.new_color_deepgraycontent))
                .append((all_kaoshi-kaoshi)+"门")
                .setForegroundColor(CommonUtil.getColor(R.color.new_color_theme))
                .create());
        // Both the label and the first sign-list request use today's month, in two formats: a
        // display label, and the yyyy-MM value that the server call takes.
        Date date = new Date();
        yuetxt.setText(new SimpleDateFormat("yyyy年MM月").format(date));
        getSignList(new SimpleDateFormat("yyyy-MM").format(date));
    }
    /**
     * Fetches sign records for one month, with date given as yyyy-MM. Each signed day is added to
     * mSchemeDates before the whole map goes to calendarView. A non-zero flag or an empty list
     * leaves the calendar marks unchanged.
     */
    void getSignList(String date){
        Map<String, String> params = new HashMap<>();
        params.put("userId", "" + userid);
        params.put("date", date);
        mNetManager.getMethodApiData("system/getSignList", params)
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        YunduoApiListResult<SignBean> result = JsonUtil.json2Bean(stringResponse.body(),
                                new TypeToken<YunduoApiListResult<SignBean>>() {
                                });
                        if (result.getFlag() == 0) {
                            List<SignBean> data = result.getData();
                            if(data!=null&&data.size()>0){
                                for(SignBean s:data){
                                    // Each signDate must split on "-" into at least three numeric
                                    // parts (year, month, day); fewer parts or non-numeric text
                                    // throws here. A leading zero is dropped before parsing, so
                                    // "07" becomes 7.
                                    String[] ss = s.getSignDate().split("-");
                                    int year =Integer.parseInt(ss[0]);
                                    int month = ss[1].startsWith("0")?Integer.parseInt(ss[1].substring(1)):Integer.parseInt(ss[1]);
                                    int day = ss[2].startsWith("0")?Integer.parseInt(ss[2].substring(1)):Integer.parseInt(ss[2]);
                                    Calendar calendar = new Calendar();
                                    calendar.setYear(year);
                                    calendar.setMonth(month);
                                    calendar.setDay(day);
                                    calendar.setScheme(ss[0]+ss[1]+ss[2]);//圆点下面的文本
                                    mSchemeDates.put(calendar.toString(), calendar);
                                }
                                // The full accumulated map is set each time, so days from months
                                // fetched earlier stay marked.
                                calendarView.setSchemeDate(mSchemeDates);
                            }
                        }
                    }
                });
    }
    @Override
    public void onMonthChange(int year, int month) {
        // Months below 10 get a leading zero. Month 3 gives "03" in both the label and the yyyy-MM
        // request, while 11 is used as is.
        yuetxt.setText(year +"年"+(month>9?"":"0")+month+"月");
        getSignList( year +"-"+(month>9?"":"0")+month);
    }
    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }
}
