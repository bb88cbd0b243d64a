/*
 * Shows one subject's certification assessment result. onCreate binds the views, styles the
 * toolbar and posts dmt/getDetail with the subject id from the intent plus the stored school id,
 * user id and token. On a flag of 0 the response map is kept in data, tagged with subjectId, and
 * refresh fills the theory exam and practical sections from it. Both share links hand that same
 * map to DMTShareAct through its static data field before starting it. A progress dialog covers
 * the request.
 */
package com.dravadex.yunduoketang.view.activity.dmt;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiResult;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.activity.BaseActivity;
import com.dravadex.yunduoketang.view.typeEnum.TopicType;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 认证考核
 */
public class DetailKaoheAct extends BaseActivity {

    /**
     * Set by createComponent through the application component; onCreate uses it for the detail
     * request.
     */
    @Inject
    NetManager mNetManager;
    @BindView(R.id.toolbar_left)
    Button mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.kstitle1)
    TextView kstitle1;
    @BindView(R.id.kstitle2)
    TextView kstitle2;
    @BindView(R.id.cjname)
    TextView cjname;
    @BindView(R.id.cjtime_val)
    TextView cjtime_val;
    @BindView(R.id.cjtixing_val)
    TextView cjtixing_val;
    @BindView(R.id.cjpass_val)
    TextView cjpass_val;
    @BindView(R.id.cjtotal_val)
    TextView cjtotal_val;

    @BindView(R.id.cjscore_bg)
    View cjscore_bg;
    @BindView(R.id.cjscore_val)
    TextView cjscore_val;
    @BindView(R.id.cjpassflag)
    TextView cjpassflag;
    @BindView(R.id.cjshare)
    TextView cjshare;

    @BindView(R.id.mtchoosetime_val)
    TextView mtchoosetime_val;
    @BindView(R.id.mttime_val)
    TextView mttime_val;
    @BindView(R.id.mtshare)
    TextView mtshare;

    /**
     * Read from the "id" intent extra, defaulting to 0 when it is missing.
     */
    int subjectId;
    /**
     * Null until a successful response arrives; refresh does nothing while it is null.
     */
    Map<String, Object> data = null;

    @OnClick(R.id.toolbar_left)
    public void back(){
        this.finish();
    }
    @OnClick(R.id.cjshare)
    public void cjshareclick(){
        // The map is passed through a static field rather than the intent, so it has to be
        // assigned before startActivity.
        DMTShareAct.data = data;
        Intent intent = new Intent(this,DMTShareAct.class);
        // Passes type 0 here and 1 from mtshareclick, the only difference between the two share
        // paths.
        intent.putExtra("type",0);
        startActivity(intent);
    }
    @OnClick(R.id.mtshare)
    public void mtshareclick(){
        DMTShareAct.data = data;
        Intent intent = new Intent(this,DMTShareAct.class);
        intent.putExtra("type",1);
        startActivity(intent);
    }
    /**
     * Both share links start hidden and are re-shown only when the result below qualifies, so a
     * repeated call leaves no stale link visible.
     */
    void refresh(){

        if(data!= null){
            cjshare.setVisibility(View.GONE);
            mtshare.setVisibility(View.GONE);
            // Appends the raw examScorePer and proScorePer values with no formatting applied.
            kstitle1.setText("理论知识考核（"+data.get("examScorePer")+"）");
            kstitle2.setText("实战技能考核（"+data.get("proScorePer")+"）");

            // Pass mark used in the comparison below; it stays 0 if paperDetail or passScore is
            // absent, and then any online score counts as passed.
            double cjpass = 0;
            if(data.get("paperDetail") != null){
                Map<String,Object> paperDetail = (Map<String,Object>)data.get("paperDetail");
                cjname.setText((String)paperDetail.get("name"));
                cjtime_val.setText((String) paperDetail.get("time"));
                StringBuffer cjtixing_val_sb = new StringBuffer("");

                if(paperDetail.get("topic")!= null) {
                    List<Map<String,Object>> topiclist = (List<Map<String,Object>>)paperDetail.get("topic");
                    // Joins each topic's type description with "+", so three topics give "A+B+C";
                    // an absent or empty list leaves the text empty.
                    for (Map<String,Object> map : topiclist){
                        if(cjtixing_val_sb.length()>0){
                            cjtixing_val_sb.append("+");
                        }
                        cjtixing_val_sb.append(TopicType.getTypeByName(map.get("topic_type").toString()).getDesc());
                    }
                }
                cjtixing_val.setText(cjtixing_val_sb.toString());

                if(paperDetail.get("passScore") != null){
                    // toString plus parseDouble accepts both numeric and string values. The
                    // BigDecimal built from the string form rounds half-up to one decimal, so
                    // 59.96 becomes 60.0 and is shown as "60.0分".
                    double pass = Double.parseDouble(paperDetail.get("passScore").toString());
                    BigDecimal b1 = new BigDecimal(pass+"");
                    pass = b1.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
                    cjpass = pass;
                }
                cjpass_val.setText(cjpass +"分");

                // Defaults to 0 and is shown as "0.0分" when totalScore is missing.
                double total = 0;
                if(paperDetail.get("totalScore") != null){
                    double tt = Double.parseDouble(paperDetail.get("totalScore").toString());
                    BigDecimal b1 = new BigDecimal(tt+"");
                    tt = b1.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
                    total = tt;
                }
                cjtotal_val.setText(total+"分");

            }
            mtchoosetime_val.setText((String)data.get("chooseTime"));
            mttime_val.setText((String)data.get("submitTime"));

            // The score badge and pass flag start hidden and appear only when an online score
            // exists.
            cjpassflag.setVisibility(View.GONE);
            cjscore_bg.setVisibility(View.GONE);

            if(data.get("certResult") != null){
                Map<String,Object> certResult = (Map<String,Object>)data.get("certResult");
                // Parsed as a double and then truncated, so a stored 2.0 or "2" both count; only
                // status 2 shows the practical share link.
                if(certResult.get("proStatus") != null && (int)Double.parseDouble(certResult.get("proStatus").toString()) == 2){
                    mtshare.setVisibility(View.VISIBLE);
                }

                if(certResult.get("onlineScore")!= null){
                    cjpassflag.setVisibility(View.VISIBLE);
                    cjscore_bg.setVisibility(View.VISIBLE);

                    // Rounded the same way as the pass mark before comparing, so 59.95 becomes
                    // 60.0 and passes a 60.0 mark.
                    double score = Double.parseDouble(certResult.get("onlineScore").toString());
                    BigDecimal b1 = new BigDecimal(score+"");
                    score = b1.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();

                    cjscore_val.setText(score+"分");
                    // A score equal to the pass mark counts as passed. A pass also shows the exam
                    // share link with orange score text and the dmttongguobg background; a fail
                    // uses red text and dmttongguobg2.
                    if(score>=cjpass){
                        cjshare.setVisibility(View.VISIBLE);
                        cjpassflag.setText("已通过");
                        cjpassflag.setBackground(CommonUtil.getDrawable(R.drawable.dmttongguobg));
                        cjscore_val.setTextColor(0xfff79600);
                    }else{
                        cjpassflag.setText("未通过");
                        cjpassflag.setBackground(CommonUtil.getDrawable(R.drawable.dmttongguobg2));
                        cjscore_val.setTextColor(0xffeb2020);
                    }

                }

            }
        }


    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_dmtdetail3);
        ButterKnife.bind(this);
        mTitle.setText("认证考核");
        mTitle.setTextColor(CommonUtil.getColor(R.color.navigation_title_color));
        Drawable fanhuiimg = CommonUtil.getDrawable(R.mipmap.fanhui);
        // Tints the back arrow to the title color and sets its bounds, which setCompoundDrawables
        // needs before it can draw the image.
        fanhuiimg = DrawableUtils.tintDrawable(fanhuiimg, ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        fanhuiimg.setBounds(0,0,fanhuiimg.getMinimumWidth(),fanhuiimg.getMinimumHeight());
        mBack.setCompoundDrawables(fanhuiimg,null,null,null);
        subjectId = getIntent().getIntExtra("id",0);

        // Shown before the request and dismissed in onError or onComplete below.
        getIProgressDialog().show();
        JsonObject params = BasicBean.newInstanceIncludeMore(YunApplation.context);
        params.addProperty("subjectId",subjectId);
        params.addProperty("schoolId", Setting.getInstance(YunApplation.context).getSchoolId());
        params.addProperty("userId", Setting.getInstance(YunApplation.context).getUserId());
        params.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
        mNetManager.getApiDataFirstNet("dmt/getDetail", params)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this, false){

                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        // A non-zero flag means the server refused the request, and its message is
                        // shown instead.
                        YunduoApiResult<Map<String,Object>> etity = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiResult<Map<String,Object>>>(){});
                        if(etity.getFlag() == 0){
                            data = etity.getData();
                            // Adds subjectId to the map so DMTShareAct receives it along with the
                            // rest of the data.
                            data.put("subjectId",subjectId);
                            refresh();
                        }else{
                            noticeError(etity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog is also dismissed here because a stream that ends in an error
                        // does not call onComplete.
                        super.onError(e);
                        getIProgressDialog().dismiss();
                        noticeError("网络错误");
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        getIProgressDialog().dismiss();
                    }
                });

    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation)getApplication()).getAppComponent().inject(this);
    }
}
