/*
 * Shows a monthly sign-in calendar. On creation it styles the toolbar and arrows and splits
 * today's date into zero-padded year, month and day strings. checkSign then calls the signIn
 * endpoint without a type and marks the button as signed when the flag is 0. When that call
 * completes it loads the current month through getSignList(…, true), which sets the monthly
 * counter ljday and marks the returned days. Turning the calendar calls onMonthChange, which loads
 * that month's marks without touching the counter. A tap on qdbtn signs in with type "click" and
 * marks today. Every loaded month's marks build up in mSchemeDates.
 */
package com.dravadex.yunduoketang.view.activity;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.response.YunduoApiListResult;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.bean.SignBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class SignRiLiAct extends BaseActivity implements CalendarView.OnMonthChangeListener {
    @BindView(R.id.youbtn)
    ImageView youbtn;
    @BindView(R.id.zuobtn)
    ImageView zuobtn;
    @BindView(R.id.qdbtn)
    ImageView qdbtn;
    @BindView(R.id.yuetxt)
    TextView yuetxt;
    @BindView(R.id.qddaytxt)
    TextView qddaytxt;
    @BindView(R.id.bg_ly)
    LinearLayout bg_ly;

    @BindView(R.id.calendarView)
    CalendarView calendarView;

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.toolbar_left)
    Button mBack;

    @Inject
    NetManager mNetManager;


    /**
     * hassign blocks a repeat sign-in. ljday is the current month's count shown in qddaytxt. The
     * curr* strings keep their zero padding, for example month "03" and day "07".
     */
    boolean hassign;
    int ljday;
    String curryear, currmonth, currday;
    Date currdate;

    /**
     * The arrow buttons only scroll the calendar. Loading the new month's marks happens in
     * onMonthChange.
     */
    @OnClick(R.id.zuobtn)
    void zuobtnclick() {
        calendarView.scrollToPre();
    }

    @OnClick(R.id.youbtn)
    void youbtnclick() {
        calendarView.scrollToNext();
    }

    @OnClick(R.id.toolbar_left)
    void back() {
        finish();
    }

    /**
     * Keyed by Calendar.toString(), so adding the same day twice replaces the entry instead of
     * duplicating it. Nothing in this class clears the map, and the whole map, covering every
     * month viewed, is passed back to setSchemeDate each time.
     */
    Map<String, Calendar> mSchemeDates = new HashMap<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signrili);
        ButterKnife.bind(this);
        mTitle.setText("签到");

        Drawable drawable1 = CommonUtil.getDrawable(R.mipmap.fanhui);
        drawable1 = DrawableUtils.tintDrawable(drawable1, ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        mBack.setCompoundDrawables(drawable1, null, null, null);

        zuobtn.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.qiandaozuojian), ColorStateList.valueOf(CommonUtil.getColor(R.color.new_color_theme))));
        youbtn.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.qiandaoyoujian), ColorStateList.valueOf(CommonUtil.getColor(R.color.new_color_theme))));

        calendarView.setOnMonthChangeListener(this);

        // The "yyyy-MM-dd" pattern always gives three zero-padded parts, split on "-". It uses the
        // default time zone, so "today" follows the device clock.
        currdate= new Date();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String now = df.format(currdate);
        String[] ss=now.split("-");
        curryear=ss[0];
        currmonth=ss[1];
        currday=ss[2];
        // The month keeps its padding here, for example "03月", which matches the padding used in
        // onMonthChange.
        yuetxt.setText(curryear+"年"+currmonth+"月");
        checkSign();
    }



    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }


    /**
     * date is a "yyyy-MM" month string. When iscurrent is true, ljday is reset to 0 before the
     * request and later set from the result. When it is false, the counter is left alone, so
     * browsing other months does not change the monthly total.
     */
    void getSignList(String date,boolean iscurrent) {
        getIProgressDialog().show();
        Map<String, String> params = new HashMap<>();
        params.put("userId", "" + Setting.getInstance(mCtx).getUserId());
        params.put("date", date);
        if (iscurrent == true)
            ljday = 0;
        mNetManager.<String>getMethodApiData("system/getSignList", params)
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> t) {
                        YunduoApiListResult<SignBean> result = JsonUtil.json2Bean(t.body(), new TypeToken<YunduoApiListResult<SignBean>>(){});
                        // Marks change only when the flag is 0 and the list is not empty. Any
                        // other reply leaves the calendar as it was.
                        if (result.getFlag() == 0) {
                            List<SignBean> list = result.getData();
                            if (list != null && list.size() > 0) {
                                if (iscurrent == true)
                                    ljday = list.size();
                                for (SignBean b : list) {
                                    // signDate is split as "yyyy-MM-dd" into integer month and
                                    // day. The scheme joins the padded parts, so month "07" and
                                    // day "09" add "0709" after the year.
                                    String[] ss = b.getSignDate().split("-");
                                    int y = Integer.parseInt(ss[0]);
                                    int m = ss[1].startsWith("0") ? Integer.parseInt(ss[1].substring(1)) : Integer.parseInt(ss[1]);
                                    int d = ss[2].startsWith("0") ? Integer.parseInt(ss[2].substring(1)) : Integer.parseInt(ss[2]);
                                    Calendar calendar = new Calendar();
                                    calendar.setYear(y);
                                    calendar.setMonth(m);
                                    calendar.setDay(d);
                                    calendar.setScheme(ss[0] + ss[1] + ss[2]);
                                    mSchemeDates.put(calendar.toString(), calendar);
                                }

                                calendarView.setSchemeDate(mSchemeDates);
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        getIProgressDialog().dismiss();
                        // Only the current-month load rewrites the total, so loading another month
                        // keeps the current month's figure on screen.
                        if (iscurrent == true)
                            qddaytxt.setText("本月累计签到 "+ljday+" 天");
                    }
                });
    }



    @Override
    public void onMonthChange(int year, int month) {
        // Months below 10 get a leading zero (3 becomes "03", 12 stays "12"), so the request
        // string matches the "yyyy-MM" format checkSign sends.
        yuetxt.setText(year+"年"+(month>9?"":"0")+month+"月");
        getSignList(year+"-"+(month>9?"":"0")+month,false);

    }



    @OnClick(R.id.qdbtn)
    void signIn() {
        // Once signed, taps are ignored. hassign stays false while checkSign is still in flight,
        // so a tap during that time is not blocked.
        if (hassign)
            return;
        getIProgressDialog().show();
        Map<String, String> params = new HashMap<>();
        params.put("userId", "" + Setting.getInstance(mCtx).getUserId());
        // type "click" is the only difference from the request checkSign sends.
        params.put("type", "click");
        mNetManager.<String>getMethodApiData("system/signIn", params)
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> t) {
                        JsonObject j = new JsonParser().parse(t.body()).getAsJsonObject();

                        int flag = j.get("flag").getAsInt();
                        if (flag == 0) {                            //签到后的逻辑和UI
                            hassign = true;
                            qdbtn.setImageResource(R.mipmap.qiandaoyiqian);
                            // The increment counts today once. hassign then stops any further
                            // increment on this screen.
                            ljday++;
                            qddaytxt.setText("本月累计签到 "+ljday+" 天");
                            // Today's mark is built from the stored strings in the same way as the
                            // list entries. It gets the same key, so put replaces any mark already
                            // loaded for today.
                            int y = Integer.parseInt(curryear);
                            int m = currmonth.startsWith("0") ? Integer.parseInt(currmonth.substring(1)) : Integer.parseInt(currmonth);
                            int d = currday.startsWith("0") ? Integer.parseInt(currday.substring(1)) : Integer.parseInt(currday);
                            Calendar calendar = new Calendar();
                            calendar.setYear(y);
                            calendar.setMonth(m);
                            calendar.setDay(d);
                            calendar.setScheme(curryear + currmonth + currday);
                            mSchemeDates.put(calendar.toString(), calendar);
                            calendarView.setSchemeDate(mSchemeDates);
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        getIProgressDialog().dismiss();
                    }
                });

    }
    private void checkSign() {
        getIProgressDialog().show();
        Map<String, String> params = new HashMap<>();
        params.put("userId", "" + Setting.getInstance(mCtx).getUserId());
        // Reset before the request, so only a flag of 0 in this reply marks the user as signed.
        hassign = false;
        mNetManager.<String>getMethodApiData("system/signIn", params)
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> t) {
                        JsonObject j = new JsonParser().parse(t.body()).getAsJsonObject();

                        int flag = j.get("flag").getAsInt();
                        if (flag == 0) {                            //签到后的逻辑和UI
                            qdbtn.setImageResource(R.mipmap.qiandaoyiqian);
                            hassign = true;
                        }
                    }

                    @Override
                    public void onComplete() {
                        // The month load starts only after the check completes, so the calendar
                        // and counter are fetched after the sign-in state is known.
                        super.onComplete();
                        // the progress dialog is dismissed once the month list has loaded
                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM");
                        String now = df.format(currdate);
                        getSignList(now,true);
                    }
                });
    }

}
