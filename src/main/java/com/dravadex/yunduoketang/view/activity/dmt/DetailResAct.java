/*
 * Shows an exam certification result screen. onCreate sends the subject id, school, user and token
 * to dmt/getDetail. On a zero flag it stores the returned map in data and calls refresh to fill
 * the labels. refresh fills the personal and school fields, lets getHttpCardType render the ID
 * line, and shows the score block with pass or fail styling only when the result holds a
 * pass_flag. The ID-type names are fetched once and cached in stringMap; the share button hands
 * data to DMTShareAct through a static field.
 */
package com.dravadex.yunduoketang.view.activity.dmt;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.database.bean.UserInfo;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiResult;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.activity.BaseActivity;
import com.dravadex.yunduoketang.view.activity.MainActivity;
import com.dravadex.yunduoketang.view.bean.CardTypeBean;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class DetailResAct extends BaseActivity {

    /**
     * Filled by createComponent from the application's injection component. Both network requests
     * in this class go through it.
     */
    @Inject
    NetManager mNetManager;
    /**
     * Read in onResume to load the locally stored user profile for the avatar.
     */
    @Inject
    DaoSession mDaoSession;

    /**
     * Read from the "id" intent extra and 0 when that extra is absent. It is sent to the server
     * and copied into data.
     */
    int subjectId;
    @BindView(R.id.toolbar_left)
    Button mBack;

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.emptytxt)
    TextView emptytxt;
    @BindView(R.id.result_bg)
    View result_bg;
    @BindView(R.id.result_gx)
    TextView result_gx;
    @BindView(R.id.result_gx2)
    TextView result_gx2;
    @BindView(R.id.result_gx_img)
    ImageView result_gx_img;
    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.idnum)
    TextView idnum;
    @BindView(R.id.result_logo)
    ImageView result_logo;

    @BindView(R.id.renzheng_val)
    TextView renzheng_val;
    @BindView(R.id.xueke_val)
    TextView xueke_val;
    @BindView(R.id.xinxi_val)
    TextView xinxi_val;
    @BindView(R.id.xinxi_val2)
    TextView xinxi_val2;
    @BindView(R.id.xinxi_val3)
    TextView xinxi_val3;

    @BindView(R.id.chengjixianshang_val_title)
    TextView chengjixianshang_val_title;
    @BindView(R.id.chengjixianshang_val)
    TextView chengjixianshang_val;
    @BindView(R.id.chengjipro_val_title)
    TextView chengjipro_val_title;
    @BindView(R.id.chengjipro_val)
    TextView chengjipro_val;
    @BindView(R.id.chengjifinal_val)
    TextView chengjifinal_val;
    @BindView(R.id.fenxiang)
    TextView fenxiang;
    /**
     * Result payload from dmt/getDetail, null until a response with flag 0 arrives. refresh and
     * getHttpCardType run only after it is set.
     */
    Map<String,Object> data=null;




    /**
     * Maps each ID-type code to its display name. It stays null until a queryIdentityType response
     * with flag 0 and a non-empty list arrives; later calls then use it without a request.
     */
    private Map<String, String> stringMap = null;

    /**
     * Writes "<type name>：<id>" into idnum, taking the type name from stringMap through data's
     * realIdType. With stringMap {"T1" → "Name"}, realIdType "T1" and realId "123", idnum shows
     * "Name：123". If the map is cached the text is written at once; otherwise it is written when
     * the request completes.
     */
    private void getHttpCardType() {
        if (stringMap == null) {
            JsonObject jsonObject = BasicBean.newInstance(this);
            jsonObject.addProperty("token", Setting.getInstance(this).getToken());

            // NO_CACHE means that while stringMap is null, every call goes to the network.
            mNetManager.getApiData("user/queryIdentityType", jsonObject, CacheMode.NO_CACHE)

                    .subscribe(new YunduoProgressSubscriber<Response<String>>(this) {

                        @Override
                        protected void onHandleSuccess(Response<String> t1) {
                            CardTypeBean cardTypeBean = JsonUtil.json2Bean(t1.body(), new TypeToken<CardTypeBean>() {
                            });
                            if (cardTypeBean != null) {
                                if (cardTypeBean.getFlag() == 0) {
                                    if (!CheckUtil.isEmpty(cardTypeBean.getData())) {
                                        final List<CardTypeBean.DataBean> dataBean = cardTypeBean.getData();
                                        if (!CheckUtil.isEmpty(dataBean)) {
                                            // If the list repeats an item code, the last value put
                                            // wins.
                                            stringMap = new HashMap<>();
                                            for (CardTypeBean.DataBean youdataBean : dataBean) {
                                                stringMap.put(youdataBean.getItemCode(), youdataBean.getItemValue());
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        @Override
                        protected void onHandleComplete() {
                            super.onHandleComplete();
                            if (stringMap != null) {
                                idnum.setText(stringMap.get((String)data.get("realIdType")) + "：" + (String)data.get("realId"));
                            } else {
                                idnum.setText("身份证：" + (String)data.get("realId"));
                            }
                        }
                    });
        } else {
            idnum.setText(stringMap.get((String)data.get("realIdType")) + "：" + (String)data.get("realId"));
        }
    }
    /**
     * Does nothing while data is null. It first shows the not-yet-published state: share hidden
     * and the waiting message in emptytxt. The result block replaces that state only when
     * certResult.pass_flag exists, so a result without pass_flag keeps showing the waiting
     * message.
     */
    void refresh(){




        if(data!=null){
            fenxiang.setVisibility(View.GONE);
            emptytxt.setText("认证结果未公布！\n请关注认证通知或公告，耐心等待~");

            name.setText((String) data.get("realName"));

            getHttpCardType();

            renzheng_val.setText((String) data.get("realSchool"));
            xueke_val.setText((String) data.get("realDepart"));
            xinxi_val.setText((String) data.get("realMajor"));
            xinxi_val2.setText((String) data.get("realClazz"));
            xinxi_val3.setText((String) data.get("realStuNum"));
            if(data.get("certResult")!=null){
                // When Gson parses into Map<String,Object>, a nested JSON object such as
                // certResult arrives as a map.
                Map<String,Object> params=(Map<String,Object>)data.get("certResult");
                if(params.get("pass_flag")!=null){

                    // Gson reads untyped JSON numbers as Double, so the flag arrives as 1.0.
                    // Parsing its text and truncating to int gives 1.
                    int flag=(int)Double.parseDouble(params.get("pass_flag").toString());

                    emptytxt.setVisibility(View.GONE);
                    result_bg.setVisibility(View.VISIBLE);
                    // A score missing from the result stays 0 and displays as "0.0分".
                    Double onlineScore=0d,proScore=0d,final_score=0d;

                    if(params.get("onlineScore")!=null) {
                        onlineScore=Double.parseDouble(params.get("onlineScore").toString());

                        // The string form keeps the decimal digits as printed. "0.15" rounds
                        // half-up to 0.2, whereas new BigDecimal(0.15) on the raw double holds
                        // 0.14999… and would round to 0.1. The same rounding is applied to
                        // proScore and final_score below.
                        onlineScore=new BigDecimal(onlineScore+"").setScale(1,BigDecimal.ROUND_HALF_UP).doubleValue();
                    }

                    if(params.get("proScore")!=null) {
                        proScore=Double.parseDouble(params.get("proScore").toString());
                        proScore=new BigDecimal(proScore+"").setScale(1,BigDecimal.ROUND_HALF_UP).doubleValue();
                    }
                    if(params.get("final_score")!=null) {
                        final_score=Double.parseDouble(params.get("final_score").toString());
                        final_score=new BigDecimal(final_score+"").setScale(1,BigDecimal.ROUND_HALF_UP).doubleValue();
                    }

                    // The weight labels come from data's examScorePer and proScorePer, read as
                    // strings.
                    chengjixianshang_val_title.setText("理论知识考核成绩（"+(String)data.get("examScorePer")+"）：");
                    chengjipro_val_title.setText("实战技能考核成绩（"+(String)data.get("proScorePer")+"）：");

                    chengjixianshang_val.setText(onlineScore+"分");
                    chengjipro_val.setText(proScore+"分");
                    chengjifinal_val.setText(final_score+"分");

                    // Only a flag of exactly 1 counts as passed. Any other value, such as 0 or 2,
                    // gets the fail images and grey text, and sharing stays hidden.
                    if(flag==1){
                        result_logo.setImageResource(R.mipmap.dmtjieguo1);
                        result_gx_img.setImageResource(R.mipmap.dmtjieguo_head1);
                        result_gx.setText("恭喜您");
                        result_gx2.setText("您已成功通过认证！");
                        result_gx2.setTextColor(0xfff79600);
                        fenxiang.setVisibility(View.VISIBLE);
                    }else{
                        result_logo.setImageResource(R.mipmap.dmtjieguo2);
                        result_gx_img.setImageResource(R.mipmap.dmtjieguo_head2);
                        result_gx.setText("很遗憾");
                        result_gx2.setText("下届认证要加倍努力噢~");
                        result_gx2.setTextColor(0xff9ba3b4);
                        fenxiang.setVisibility(View.GONE);
                    }




                }
            }



        }

    }



    /**
     * The intent carries only type 2, so the result reaches DMTShareAct through its static data
     * field, which must be set before startActivity.
     */
    @OnClick(R.id.fenxiang)
    public void fenxiangclick() {

        DMTShareAct.data=data;
        Intent intent = new Intent(this, DMTShareAct.class);
        intent.putExtra("type", 2);
        startActivity(intent);

    }

    @OnClick(R.id.toolbar_left)
    public void back() {
        finish();
    }
    @Override
    protected void createComponent() {
        super.createComponent();
        YunApplation app = (YunApplation) getApplication();
        app.getAppComponent().inject(this);

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_dmtdetail4);
        // Binding must follow setContentView, because ButterKnife looks the ids up in the inflated
        // layout.
        ButterKnife.bind(this);


        mTitle.setText("认证结果");
        mTitle.setTextColor(CommonUtil.getColor(R.color.navigation_title_color));
        // The back arrow is tinted to the title color. setBounds is needed because
        // setCompoundDrawables draws the drawable at the bounds already set on it.
        Drawable drawable = CommonUtil.getDrawable(R.mipmap.fanhui);
        drawable = DrawableUtils.tintDrawable(drawable, ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mBack.setCompoundDrawables(drawable, null, null, null);


        Intent intent=getIntent();
        subjectId=intent.getIntExtra("id",0);
        // The dialog is dismissed in the subscriber's onComplete or onError.
        getIProgressDialog().show();


        // The request body starts from BasicBean's common fields, then adds the subject, school,
        // user and token.
        JsonObject jsonObject = BasicBean.newInstanceIncludeMore(YunApplation.context);
        jsonObject.addProperty("subjectId",subjectId);
        jsonObject.addProperty("schoolId", Setting.getInstance(YunApplation.context).getSchoolId());
        jsonObject.addProperty("userId", Setting.getInstance(YunApplation.context).getUserId());
        jsonObject.addProperty("token", Setting.getInstance(YunApplation.context).getToken());


        mNetManager.getApiDataFirstNet("dmt/getDetail", jsonObject)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this,false) {

                    @Override
                    protected void onHandleSuccess(Response<String> t1) {
                        YunduoApiResult<Map<String,Object>> deviationBeanYunduoApiResult =
                                JsonUtil.json2Bean(t1.body(), new TypeToken<YunduoApiResult<Map<String,Object>>>(){});

                        // A non-zero flag shows the server's message and leaves data null, so the
                        // labels stay unfilled.
                        if(deviationBeanYunduoApiResult.getFlag() == 0){

                           data=deviationBeanYunduoApiResult.getData();
                           // Adds the subject id to the map so it travels with the result, for
                           // example to the share screen through fenxiangclick.
                           data.put("subjectId",subjectId);
                           refresh();
                        }else{
                            noticeError(deviationBeanYunduoApiResult.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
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
    protected void onResume() {
        super.onResume();
        try {
            List<UserInfo> list=mDaoSession.getUserInfoDao().loadAll();
            if(list.size()>0){
                UserInfo userInfo=list.get(0);
                Glide.with(this).load(userInfo.getHeadPicMax()).placeholder(R.mipmap.entstar_defaulthead).error(R.mipmap.entstar_defaulthead).into(head);

            }else{
                Glide.with(this).load(CommonUtil.getImageUrl(MainActivity.userBean.getHeadPicMax())).placeholder(R.mipmap.entstar_defaulthead).error(R.mipmap.entstar_defaulthead).into(head);
            }
        }catch (Exception e){

        }
    }
}
