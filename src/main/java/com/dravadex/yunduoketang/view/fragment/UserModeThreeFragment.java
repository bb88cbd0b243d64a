/*
 * Shows the user's avatar, nickname, a VIP banner with remaining days or a join prompt, a red dot
 * for unread messages, and fixed shortcuts that each open one screen. initView binds views
 * directly against mContentView instead of going through the base initView. initLvInfo reads the
 * static MainActivity.userBean to choose between member and non-member banner text and to decide
 * whether the VIP icon shows. initLogin fills the avatar and nickname from the first stored
 * UserInfo row.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.database.bean.UserInfo;
import com.dravadex.yunduoketang.net.response.bean.UserInfoBean;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.view.activity.FavoriteActivity;
import com.dravadex.yunduoketang.view.activity.LeaningCodeActivity;
import com.dravadex.yunduoketang.view.activity.MainActivity;
import com.dravadex.yunduoketang.view.activity.MyCourseActivity;
import com.dravadex.yunduoketang.view.activity.MyCoursePackageActivity;
import com.dravadex.yunduoketang.view.activity.MyFeedBackActivity;
import com.dravadex.yunduoketang.view.activity.MyMsgActivity;
import com.dravadex.yunduoketang.view.activity.MyOrderActivity;
import com.dravadex.yunduoketang.view.activity.NewHuiActivity;
import com.dravadex.yunduoketang.view.activity.SettingActivity;
import com.dravadex.yunduoketang.view.activity.SubjectListBaseActivity;
import com.dravadex.yunduoketang.view.activity.YaoShareAct;
import com.dravadex.yunduoketang.view.activity.dmt.DMTMySubjectCtr;
import com.dravadex.yunduoketang.view.activity.myMoney.MyCouponActivity;
import com.dravadex.yunduoketang.view.activity.myMoney.MyMoneyActivity;
import com.dravadex.yunduoketang.view.bean.UserHold;
import com.dravadex.yunduoketang.view.event.EventGoneDotEvent;
import com.dravadex.yunduoketang.view.event.EventShowDotEvent;
import com.dravadex.yunduoketang.view.fragment.base.UserBaseFragment;
import com.dravadex.yunduoketang.view.widget.DensityUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 个人中心方案三
 */
public class UserModeThreeFragment extends UserBaseFragment {

    @BindView(R.id.user_login_picture)
    CircleImageView mLoginPicture;
    @BindView(R.id.user_vip)
    ImageView user_vip;
    @BindView(R.id.user_name)
    TextView mUserName;

    @BindView(R.id.user_ziliao_icon)
    ImageView user_ziliao_icon;

    @BindView(R.id.vipbannerjiantou)
    ImageView vipbannerjiantou;
    @BindView(R.id.vipbanner)
    LinearLayout vipbanner;

    @BindView(R.id.vipbannerdes)
    TextView vipbannerdes;

    @BindView(R.id.vipbannerjiaru)
    TextView vipbannerjiaru;

    @BindView(R.id.hongdian)
    SuperButton hongdian;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_user_mode3);
        // Binding must follow setContentView so mContentView holds this layout. Every view used
        // below depends on it.
        ButterKnife.bind(this, mContentView);

        // Both arrow icons reuse arrow_left, each tinted with its own fixed opaque color.
        user_ziliao_icon.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.arrow_left), ColorStateList.valueOf(0xFF606060)));

        vipbannerjiantou.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.arrow_left), ColorStateList.valueOf(0xFF633300)));

        GradientDrawable tuiLiuDrawable = new GradientDrawable();
        // 6dp is converted to pixels so the banner corners scale with screen density.
        tuiLiuDrawable.setCornerRadius(DensityUtil.dip2px(context, 6));// 设置圆角大小
        tuiLiuDrawable.setColor( 0xFFF0C995);
        vipbanner.setBackground(tuiLiuDrawable);
    }

    @OnClick(R.id.user_ziliao)
    void ziliaoclick(){
        toModifyUserInfo();
    }

    @OnClick(R.id.um_xufei)
    void xufeiclick(){
        startActivity(new Intent(getActivity(), NewHuiActivity.class));
    }

    @OnClick(R.id.um_1)
    void um1click(){
        Intent intent = new Intent();
        intent.setClass(context, MyCourseActivity.class);
        context.startActivity(intent);
    }
    @OnClick(R.id.um_2)
    void um2click(){
        startActivity(new Intent(getActivity(), MyCoursePackageActivity.class));
    }

    @OnClick(R.id.um_3)
    void um3click(){
        Bundle bundle = new Bundle();
        // The value 1000 under key_type is passed through unchanged to the question-bank list
        // page.
        bundle.putInt("key_type", 1000);
        SubjectListBaseActivity.toTikuListPage(mDaoSession, context, bundle);
    }

    @OnClick(R.id.um_4)
    void um4click(){
        startActivity(new Intent(getActivity(), FavoriteActivity.class));
    }

    @OnClick(R.id.um_5)
    void um5click(){
        Intent intent = new Intent();
        intent.setClass(context, MyMsgActivity.class);
        context.startActivity(intent);
    }

    @OnClick(R.id.um_6)
    void um6click(){
        startActivity(new Intent(getActivity(), MyCouponActivity.class));
    }

    @OnClick(R.id.um_7)
    void um7click(){
        startActivity(new Intent(getActivity(), LeaningCodeActivity.class));
    }

    @OnClick(R.id.um_8)
    void um8click(){
        startActivity(new Intent(getActivity(), MyFeedBackActivity.class));
    }

    @OnClick(R.id.um_9)
    void um9click(){
        Intent intent = new Intent();
        intent.setClass(context, MyOrderActivity.class);
        context.startActivity(intent);
    }

    @OnClick(R.id.um_10)
    void um10click(){
        Intent intent = new Intent();
        intent.setClass(context, MyMoneyActivity.class);
        context.startActivity(intent);
    }

    @OnClick(R.id.um_11)
    void um11click(){
        startActivity(new Intent(getActivity(), YaoShareAct.class));
    }

    /**
     * Method names do not follow view ids here: um12click is bound to settingbtn, and um13click is
     * bound to um_12.
     */
    @OnClick(R.id.settingbtn)
    void um12click(){
        startActivity(new Intent(getActivity(), SettingActivity.class));
    }

    @OnClick(R.id.um_12)
    void um13click(){
        startActivity(new Intent(getActivity(), DMTMySubjectCtr.class));
    }





    @Override
    public void setHoldDatas(ArrayList<UserHold> datas) {

    }

    @Override
    public void goneDot(EventGoneDotEvent event) {
        // Only the dot's visibility changes. No count is shown in this layout.
        hongdian.setVisibility(View.GONE);
    }

    @Override
    public void showDot(EventShowDotEvent event) {
        hongdian.setVisibility(View.VISIBLE);
    }

    @Override
    public void initTheme() {

    }

    @Override
    protected void initLvInfo(UserInfoBean mUserBean) {
        // A member is any user whose memberId is non-null and greater than 0. A null userBean
        // falls to the non-member branch.
        if(  MainActivity.userBean!=null && MainActivity.userBean.getMemberId()!=null && MainActivity.userBean.getMemberId().intValue() > 0    ){
            vipbannerjiaru.setText("前往续费");
            long api =0;
            // A missing end time leaves api at 0, which always lands in the expired branch below.
            if(MainActivity.userBean.getMemberEndTime()!=null){
                api = MainActivity.userBean.getMemberEndTime().getTime();
            }
            long sys =0;
            // Formatting to yyyy-MM-dd and parsing back gives midnight at the start of today in
            // the default time zone, so the comparison counts from the start of the day.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String sysnow = sdf.format(new Date());
            try {
                // If parsing fails, sys stays 0.
                Date endsys = sdf.parse(sysnow);
                sys = endsys.getTime();
            } catch (Exception e) {
            }

            // An end time at or before today's midnight counts as expired. An end time later today
            // is still active, with 0 days left.
            if( sys >= api ){
                vipbannerdes.setText("您的VIP已过期");
                //是vip 但是过期了
                user_vip.setVisibility(View.GONE);
            }else {
                // Whole days are truncated. For example, api − sys = 216,000,000 ms is 2.5 days
                // and shows 2, and 64,800,000 ms shows 0.
                long nian = (api - sys) / (1000 * 60 * 60 * 24);
                vipbannerdes.setText("您的VIP有效期剩余"+nian+"天");
                user_vip.setVisibility(View.VISIBLE);
            }

            // The member icon loads in both member branches, with disk and memory caching off, so
            // a changed icon is fetched fresh each time.
            Glide
                    .with(context)
                    .load(CommonUtil.getImageUrl(MainActivity.userBean.getMemberIcon()))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(user_vip);
        }else{
            // Non-members get the default banner text and the join label, and the VIP icon is
            // hidden.
            vipbannerdes.setText("畅学1000+数字营销实战课程");
            vipbannerjiaru.setText("加入VIP");
            this.user_vip.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initLogin() {

        try {
            List<UserInfo> userInfos = mDaoSession.getUserInfoDao().loadAll();


            UserInfo userInfo = null;
            // Only the first stored row is used. An empty table gives a blank UserInfo, so the
            // avatar falls back to head_big.
            if (userInfos.size() > 0) {
                userInfo = userInfos.get(0);
            } else {
                userInfo = new UserInfo();
            }

            Glide.with(getActivity()).load(userInfo.getHeadPicMax())
                    .placeholder(R.mipmap.head_big).error(R.mipmap.head_big).into(mLoginPicture);

            // Unlike variant one, no signature is shown and no sign-in request is made here.
            mUserName.setText(CommonUtil.getUserNickName(userInfo));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    protected void initLogout() {

    }
}
