/*
 * Shows a score-sharing card for one of three cases, chosen by the intent's integer extra "type",
 * and fills it from the static data map. The user can then share a snapshot of that card. onCreate
 * binds views, reads type, posts a page-view statistic, builds the score text and shows the panel
 * matching type. onResume loads the user's avatar into all three panels. click renders content_bg
 * into a bitmap via getViewBitmap, hands it to ShareUtil for the tapped channel, and posts a
 * second statistic naming the page and the channel. The caller must fill data before starting the
 * activity.
 */
package com.dravadex.yunduoketang.view.activity.dmt;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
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
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.database.bean.UserInfo;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.util.ShareUtil;
import com.dravadex.yunduoketang.view.activity.BaseActivity;
import com.dravadex.yunduoketang.view.activity.MainActivity;
import com.dravadex.yunduoketang.view.activity.ModifyUserInfoActivity;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class DMTShareAct extends BaseActivity {
    @BindView(R.id.toolbar_left)
    Button mBack;
    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.content_bg)
    View content_bg;
    @BindView(R.id.banner_bg)
    View banner_bg;

    /**
     * Read only in onCreate; it must be non-null and hold a certResult Map, or onCreate throws.
     * Being static, it is shared by every instance and keeps its last value after the activity
     * finishes.
     */
    public static Map<String, Object> data;
    /**
     * Comes from the intent extra, and a missing extra gives 0. 0 shows content_bg0, 1 shows
     * content_bg1 and 2 shows content_bg2. Any other value shows none of the panels but still uses
     * the type-0 statistics label.
     */
    int type = 0;

    @BindView(R.id.content_bg0)
    View content_bg0;
    @BindView(R.id.content_bg1)
    View content_bg1;
    @BindView(R.id.content_bg2)
    View content_bg2;

    @BindView(R.id.headpic0)
    ImageView headpic0;
    @BindView(R.id.xueke0)
    TextView xueke0;
    @BindView(R.id.miaoshu0)
    TextView miaoshu0;
    @BindView(R.id.dmtname0)
    TextView dmtname0;

    @BindView(R.id.mingtipic)
    ImageView mingtipic;
    @BindView(R.id.headpic1)
    ImageView headpic1;
    @BindView(R.id.xueke1)
    TextView xueke1;
    @BindView(R.id.miaoshu1)
    TextView miaoshu1;
    @BindView(R.id.erweima1)
    ImageView erweima1;
    @BindView(R.id.logo1)
    ImageView logo1;
    @BindView(R.id.dmtname1)
    TextView dmtname1;

    @BindView(R.id.headpic2)
    ImageView headpic2;
    @BindView(R.id.xueke2)
    TextView xueke2;
    @BindView(R.id.miaoshu2)
    TextView miaoshu2;
    @BindView(R.id.erweima2)
    ImageView erweima2;
    @BindView(R.id.logo2)
    ImageView logo2;
    @BindView(R.id.dmtname2)
    TextView dmtname2;


    @OnClick(R.id.banner_bg)
    void gotocenter() {
        // Opens ModifyUserInfoActivity; the banner itself stays visible.
        startActivity(new Intent(this, ModifyUserInfoActivity.class));
    }

    @OnClick(R.id.banner_close)
    void close() {
        // GONE removes the banner from layout as well as from sight; nothing in this activity sets
        // it visible again.
        banner_bg.setVisibility(View.GONE);
    }

    /**
     * Both R.id.toolbar_left and R.id.quxiao close the activity without sharing.
     */
    @OnClick({R.id.toolbar_left, R.id.quxiao})
    void back() {
        finish();
    }

    /**
     * Assigned through createComponent; onResume reads the locally stored user records through it.
     */
    @Inject
    public DaoSession mDaoSession;
    /**
     * Assigned through createComponent; both statistics posts use it, so it must be set before
     * onCreate's post runs.
     */
    @Inject
    NetManager mNetManager;

    /**
     * Shares the rendered card to the channel of the tapped button, then reports the action. The
     * statistics label is the page label for type with a per-button suffix appended; for example,
     * type 2 plus the weibo button gives the type-2 label followed by its weibo suffix.
     */
    @OnClick({R.id.baocun, R.id.weixin, R.id.pyq, R.id.qq, R.id.weibo})
    void click(View v) {
        String content ="";
        // Same three-way choice as in onCreate, minus the detail suffix; any type other than 1 or
        // 2 falls to the last branch.
        if(type==1){
            content = "命题提交分享页";
        }else if(type==2){
            content = "认证通过分享页";
        }else{
            content = "线上考试分享页";
        }

        switch (v.getId()) {
            case R.id.baocun:
                content = content+"保存图片";
                // Each case snapshots content_bg at tap time, so the image holds the visible panel
                // plus whatever avatar Glide has loaded by then.
                ShareUtil.sharePic2(this, SHARE_MEDIA.KAKAO,getViewBitmap(content_bg) );
                break;
            case R.id.weixin:
                content = content+"微信分享";
                ShareUtil.sharePic2(this, SHARE_MEDIA.WEIXIN,getViewBitmap(content_bg) );
                break;
            case R.id.pyq:
                content = content+"朋友圈分享";
                ShareUtil.sharePic2(this, SHARE_MEDIA.WEIXIN_CIRCLE,getViewBitmap(content_bg) );
                break;
            case R.id.qq:
                content = content+"QQ分享";
                ShareUtil.sharePic2(this, SHARE_MEDIA.QQ,getViewBitmap(content_bg) );
                break;
            case R.id.weibo:
                content = content+"微博分享";
                ShareUtil.sharePic2(this, SHARE_MEDIA.SINA,getViewBitmap(content_bg) );
                break;
        }
        // Sent after sharePic2 returns, for whichever of the five buttons was tapped; the success
        // handler is empty, so the response is ignored.
        JsonObject jsonObject = BasicBean.newInstanceIncludeMore(YunApplation.context);
        jsonObject.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
        jsonObject.addProperty("content", content);
        mNetManager.getApiDataFirstNet("dmt/submitStatistics",jsonObject)
                .subscribe(new YunduoProgressSubscriber<com.lzy.okgo.model.Response<String>>(this, false) {

                    @Override
                    protected void onHandleSuccess(com.lzy.okgo.model.Response<String> s) {

                    }
                });
    }

    @Override
    protected void onResume() {
        // Runs on every resume, so returning from ModifyUserInfoActivity reloads the avatar into
        // all three panels.
        super.onResume();
        // Any exception here is caught and ignored, leaving the views as they were; this includes
        // a null MainActivity.userBean when no local record exists.
        try{
            List<UserInfo> userInfos = mDaoSession.getUserInfoDao().loadAll();
            // Prefers the first locally stored record and uses its URL as stored. The fallback
            // passes MainActivity.userBean's URL through CommonUtil.getImageUrl instead.
            // Placeholder and error use the same drawable, so a missing or failing URL shows it.
            if (userInfos.size() > 0) {
                UserInfo userbean = userInfos.get(0);
                Glide.with(this).load((userbean.getHeadPicMax())).placeholder(R.mipmap.dmtsharehead).error(R.mipmap.dmtsharehead).into(headpic0);
                Glide.with(this).load((userbean.getHeadPicMax())).placeholder(R.mipmap.dmtsharehead).error(R.mipmap.dmtsharehead).into(headpic1);
                Glide.with(this).load((userbean.getHeadPicMax())).placeholder(R.mipmap.dmtsharehead).error(R.mipmap.dmtsharehead).into(headpic2);
            }else{
                Glide.with(this).load(CommonUtil.getImageUrl(( MainActivity.userBean.getHeadPicMax()))).placeholder(R.mipmap.dmtsharehead).error(R.mipmap.dmtsharehead).into(headpic0);
                Glide.with(this).load(CommonUtil.getImageUrl(( MainActivity.userBean.getHeadPicMax()))).placeholder(R.mipmap.dmtsharehead).error(R.mipmap.dmtsharehead).into(headpic1);
                Glide.with(this).load(CommonUtil.getImageUrl(( MainActivity.userBean.getHeadPicMax()))).placeholder(R.mipmap.dmtsharehead).error(R.mipmap.dmtsharehead).into(headpic2);
            }
        }catch (Exception e){

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views must be bound before any field is touched, hence ButterKnife.bind right after
        // setContentView.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_layout_activity_dmtshare);
        ButterKnife.bind(this);
        // Read before the statistics label and the panel choice below, both of which depend on it.
        type = getIntent().getIntExtra("type", 0);
        String content ="";
        if(type==1){
            content = "命题提交分享页详情";
        }else if(type==2){
            content = "认证通过分享页详情";
        }else{
            content = "线上考试分享页详情";
        }
        // Page-view statistic using the detail-suffixed label; the response is ignored.
        JsonObject jsonObject = BasicBean.newInstanceIncludeMore(YunApplation.context);
        jsonObject.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
        jsonObject.addProperty("content", content);
        mNetManager.getApiDataFirstNet("dmt/submitStatistics",jsonObject)
                .subscribe(new YunduoProgressSubscriber<com.lzy.okgo.model.Response<String>>(this, false) {

                    @Override
                    protected void onHandleSuccess(com.lzy.okgo.model.Response<String> s) {

                    }
                });
        mTitle.setText("分享成绩");

        mTitle.setTextColor(CommonUtil.getColor(R.color.navigation_title_color));
        // The back arrow is tinted to the title colour. setCompoundDrawables draws nothing without
        // bounds, so the bounds are set to the drawable's minimum size.
        Drawable leftDrawble = CommonUtil.getDrawable(R.mipmap.fanhui);
        leftDrawble= DrawableUtils.tintDrawable(leftDrawble, ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));;
        leftDrawble.setBounds(0, 0, leftDrawble.getMinimumWidth(), leftDrawble.getMinimumHeight());
        mBack.setCompoundDrawables(leftDrawble, null, null, null);
        // Header lines shared by all panels. A missing key appends the text null, and a value that
        // is not a String makes the cast throw.
        StringBuffer sb = new StringBuffer();
        sb.append("学校："+ (String) data.get("realSchool") + "\n");
        sb.append("院系：" + (String) data.get("realDepart") + "\n");
        sb.append("考生姓名：" + (String) data.get("realName") + "\n");
        // Numeric fields inside certResult may be any object whose toString parses as a double; a
        // missing certResult makes the first cert.get throw.
        Map cert =(Map)(data.get("certResult"));
        Double score = 0.0d;
        // An absent onlineScore shows 0.0. Otherwise the value is rounded half-up to one decimal
        // via BigDecimal: 87.25 becomes "87.25" and then 87.3, and 90 becomes 90.0.
        if(cert.get("onlineScore")!=null){
            score = Double.parseDouble((cert.get("onlineScore").toString()));
            BigDecimal bd = new BigDecimal(""+score);
            score = bd.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        }

        // Only the panel matching type is made visible here; the other two keep the visibility
        // given by the layout.
        if(type==0){ //考试
            content_bg0.setVisibility(View.VISIBLE);
            dmtname0.setText((String) data.get("dmtName"));
            xueke0.setText((String) data.get("name"));
            sb.append("理论知识考核成绩("+(String) data.get("examScorePer")+")：" + score + "分");
            miaoshu0.setText(sb.toString());
        }else if(type==1){
            content_bg1.setVisibility(View.VISIBLE);
            // The topic picture falls back to its placeholder on a null or failing URL.
            Glide.with(this).load(CommonUtil.getImageUrl((String) cert.get("topicSharePic"))).placeholder(R.mipmap.dmtshareweitijiao).error(R.mipmap.dmtshareweitijiao).into(mingtipic);
            dmtname1.setText((String) data.get("dmtName"));
            xueke1.setText((String) data.get("name"));

            sb.append("理论知识考核成绩("+(String) data.get("examScorePer")+")：" + score + "分\n");

            // Only the null-ness of pass_flag is checked. Any non-null value shows the rounded
            // proScore, and null shows the pending text instead.
            if(cert.get("pass_flag")!=null){ //通过
                Double score2 = 0.0d;
                if(cert.get("proScore")!=null){
                    score2 = Double.parseDouble((cert.get("proScore").toString()));
                    BigDecimal bd2 = new BigDecimal(""+score2);
                    score2 = bd2.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
                }
                sb.append("实战技能考核成绩("+(String) data.get("proScorePer")+")：" + score2 + "分");
            }else{
                sb.append("实战技能考核成绩("+(String) data.get("proScorePer")+")：" + "待审核");

            }
            miaoshu1.setText(sb.toString());
            // comp_code and comp_logo load with no placeholder, so these views stay empty until
            // the load succeeds, and stay empty if it fails.
            Glide.with(this).load(CommonUtil.getImageUrl((String) cert.get("comp_code"))).into(erweima1);
            Glide.with(this).load(CommonUtil.getImageUrl((String) cert.get("comp_logo"))).into(logo1);
        }else if(type==2){
            content_bg2.setVisibility(View.VISIBLE);
            dmtname2.setText((String) data.get("dmtName"));
            xueke2.setText((String) data.get("name"));
            // Type 2 shows all three scores, each rounded like onlineScore and shown as 0.0 when
            // absent; unlike type 1, proScore here does not depend on pass_flag.
            Double score2 = 0.0d;
            if(cert.get("proScore")!=null){
                score2 = Double.parseDouble((cert.get("proScore").toString()));
                BigDecimal bd2 = new BigDecimal(""+score2);
                score2 = bd2.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            }

            Double score3 = 0.0d;
            if(cert.get("final_score")!=null){
                score3 = Double.parseDouble((cert.get("final_score").toString()));
                BigDecimal bd3 = new BigDecimal(""+score3);
                score3 = bd3.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            }
            sb.append("理论知识考核成绩("+(String) data.get("examScorePer")+")：" + score + "分\n");
            sb.append("实战技能考核成绩("+(String) data.get("proScorePer")+")：" + score2 + "分\n");
            sb.append("综合评审成绩："+score3+"分");
            miaoshu2.setText(sb.toString());
            Glide.with(this).load(CommonUtil.getImageUrl((String) cert.get("comp_code"))).into(erweima2);
            Glide.with(this).load(CommonUtil.getImageUrl((String) cert.get("comp_logo"))).into(logo2);
        }
    }

    /**
     * 创建指定View的屏幕截图
     */
    private Bitmap getViewBitmap(View view) {
        // The bitmap takes the view's current size, so the view must already be laid out, since
        // createBitmap rejects a zero width or height. Filling white first keeps transparent parts
        // of the card from staying transparent in the shared image.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    @Override
    protected void createComponent() {
        // Supplies mDaoSession and mNetManager from the application component; both fields stay
        // null until this runs.
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the share API so share flows started in click can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }



}
