/*
 * Shows the logged-in user's avatar, nickname, signature and VIP icon, together with a vertical
 * menu list, fixed shortcut buttons, a sign-in icon and an unread-message badge. initView builds
 * the list adapter from the presenter's item data for the current theme and styles the header.
 * setListener then routes list taps to toNextPage, and it dereferences the adapter, so initView
 * must run first. initLogin fills the header from the first locally stored UserInfo row and then
 * calls the sign-in endpoint to choose the sign-in icon. showDot and goneDot both attach one
 * shared badge to the message icon, with a count or with zero.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.database.bean.UserInfo;
import com.dravadex.yunduoketang.net.response.bean.UserInfoBean;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.activity.MyCourseActivity;
import com.dravadex.yunduoketang.view.activity.MyMsgActivity;
import com.dravadex.yunduoketang.view.activity.MyOrderActivity;
import com.dravadex.yunduoketang.view.activity.SignRiLiAct;
import com.dravadex.yunduoketang.view.activity.myMoney.MyMoneyActivity;
import com.dravadex.yunduoketang.view.adapter.UserModeTwoAdapter;
import com.dravadex.yunduoketang.view.bean.UserHold;
import com.dravadex.yunduoketang.view.event.EventGoneDotEvent;
import com.dravadex.yunduoketang.view.event.EventShowDotEvent;
import com.dravadex.yunduoketang.view.fragment.base.UserBaseFragment;
import com.dravadex.yunduoketang.view.widget.DensityUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * 个人中心方案一
 */
public class UserModeOneFragment extends UserBaseFragment {

    @BindView(R.id.user_login_picture)
    CircleImageView mLoginPicture;
    @BindView(R.id.iv_mymsg)
    ImageView iv_mymsg;
    @BindView(R.id.user_vip)
    ImageView user_vip;
    @BindView(R.id.user_name)
    TextView mUserName;
    @BindView(R.id.user_ziliao)
    View user_ziliao;
    @BindView(R.id.user_sign)
    TextView mUserSign;
    @BindView(R.id.user_qiandao)
    ImageView user_qiandao;
    @BindView(R.id.user_ziliao_icon)
    ImageView user_ziliao_icon;

    @BindView(R.id.user_my_list)
    RecyclerView mUserList;
    /**
     * Holds the menu rows shown in mUserList. It is created in initView and read by setHoldDatas
     * and setListener, so both need initView to have run.
     */
    private UserModeTwoAdapter mUserGridAdapter;

    /**
     * A single badge instance is reused by showDot and goneDot. It stays null until initView runs.
     */
    private QBadgeView qBadgeView;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_user_mode1);
        // The layout is set before super.initView, and the bound view fields are only touched
        // after that call returns.
        super.initView(savedInstanceState);
        mUserGridAdapter = new UserModeTwoAdapter(context, themeModeEnum);

        qBadgeView = new QBadgeView(getContext());

        GradientDrawable tuiLiuDrawable = new GradientDrawable();
        // 12dp is converted to pixels so the corner radius scales with screen density.
        tuiLiuDrawable.setCornerRadius(DensityUtil.dip2px(context, 12));// 设置圆角大小
        tuiLiuDrawable.setColor( 0xFF686868);
        user_ziliao.setBackground(tuiLiuDrawable);

        // The arrow_left image is tinted white for the profile-edit button.
        user_ziliao_icon.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.arrow_left), ColorStateList.valueOf(CommonUtil.getColor(R.color.new_color_white))));
        mUserList.setLayoutManager(new LinearLayoutManager(getContext()));
        mUserList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mUserList.setAdapter(mUserGridAdapter);
        // Loads the initial menu rows for the current theme through the same path that later
        // updates use.
        setHoldDatas(mUserPresenter.getItemDatas(themeModeEnum));
    }

    @OnClick(R.id.user_ziliao2)
    void ziliaoclick(){
        toModifyUserInfo();
    }

    @OnClick(R.id.user_qiandao)
    void qiandaoclick(){
        Intent intent = new Intent();
        intent.setClass(context, SignRiLiAct.class);
        context.startActivity(intent);
    }

    @OnClick(R.id.li_mymsg)
    void msgclick(){
        Intent intent = new Intent();
        intent.setClass(context, MyMsgActivity.class);
        context.startActivity(intent);

    }
    @OnClick(R.id.li_myyue)
    void yueclick(){
        Intent intent = new Intent();
        intent.setClass(context, MyMoneyActivity.class);
        context.startActivity(intent);
    }

    @OnClick(R.id.li_myke)
    void keclick(){
        Intent intent = new Intent();
        intent.setClass(context, MyCourseActivity.class);
        context.startActivity(intent);
    }

    @OnClick(R.id.li_myorder)
    void orderclick(){
        Intent intent = new Intent();
        intent.setClass(context, MyOrderActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void setHoldDatas(ArrayList<UserHold> datas) {
        // setNewData swaps in the whole list rather than appending to it.
        mUserGridAdapter.setNewData(datas);
    }

    @Override
    protected void setListener() {
        mUserGridAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast holds because every row handed to the adapter comes from setHoldDatas
                // as a UserHold.
                UserHold userHold = (UserHold) adapter.getItem(position);
                toNextPage(userHold);
            }
        });
    }

    @Override
    public void goneDot(EventGoneDotEvent event) {
        // Events may arrive before initView has created the badge. This check skips them instead
        // of throwing.
        if(qBadgeView!=null)
            qBadgeView
                    .bindTarget(iv_mymsg)
                    .setBadgeNumber(0)
                    .setBadgeGravity(Gravity.END | Gravity.TOP)
                    .setBadgeTextSize(8, true)
                    .setBadgePadding(3, true)
                    .setBadgeBackgroundColor(CommonUtil.getColor(R.color.new_color_theme))
                    .setGravityOffset(0,4, true)
                    .setOnDragStateChangedListener(new Badge.OnDragStateChangedListener() {
                        @Override
                        public void onDragStateChanged(int dragState, Badge badge, View targetView) {

                        }
                    });
    }

    private void signIn(){
        Map<String, String> map = new HashMap<>();
        // Appending an empty string turns the user id into the String value the query map needs.
        map.put("userId", Setting.getInstance(context).getUserId() + ""   );
        mNetManager.getMethodApiData("system/signIn", map)
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        String responsestring = stringResponse.body();
                        JsonParser parser = new JsonParser();
                        // The response body is expected to be a JSON object that carries an
                        // integer "flag".
                        JsonObject json = parser.parse(responsestring).getAsJsonObject();
                        int result = json.get("flag").getAsInt();
                        // A flag of 0 shows the signed-in image. Any other value, such as 1,
                        // restores the default sign-in image.
                        if( result==0 ){
                            user_qiandao.setImageResource(R.mipmap.ic_signed_in);
                        }else{
                            user_qiandao.setImageResource(R.mipmap.ent_my_qiandao);
                        }

                    }
                });
    }

    @Override
    public void showDot(EventShowDotEvent event) {
        if(qBadgeView!=null)
            qBadgeView
                    .bindTarget(iv_mymsg)
                    .setBadgeNumber(event.getCount())//设置徽标数量
                    .setBadgeGravity(Gravity.END | Gravity.TOP)//设置徽标的位置
                    .setBadgeTextSize(8, true)//设置徽标文本的大小
                    .setBadgePadding(3, true)//设置徽标内容到它的边界的距离
                    .setBadgeBackgroundColor(CommonUtil.getColor(R.color.new_color_theme))
                    .setGravityOffset(0,4, true)
                    .setOnDragStateChangedListener(new Badge.OnDragStateChangedListener() {
                        @Override
                        public void onDragStateChanged(int dragState, Badge badge, View targetView) {

                        }
                    });
        }

    @Override
    public void initTheme() {

    }

    @Override
    protected void initLvInfo(UserInfoBean mUserBean) {

        boolean isshowvip = isShowVip();
        try {
            // The icon appears only when all four tests pass. For example, memberId 5, status 1
            // and vipIsOverdue "1" show it, while vipIsOverdue "0" or memberId 0 hide it.
            if (isshowvip && mUserBean.getMemberId() > 0 && mUserBean.getMemberStatus() != 0  && !( mUserBean.getVipIsOverdue().equals("0") )   ) {
                user_vip.setVisibility(View.VISIBLE);
                Glide.with(context).load(CommonUtil.getImageUrl(mUserBean.getUserVipConfigIco())).into(user_vip);
            } else {
                user_vip.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            user_vip.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initLogin() {

        try {
            // Only the first stored row is used, even if the table holds several.
            List<UserInfo> userInfos = mDaoSession.getUserInfoDao().loadAll();


            UserInfo userInfo = null;
            if (userInfos.size() > 0) {
                userInfo = userInfos.get(0);
            } else {
                // A blank UserInfo keeps the code below running when nothing is stored. The avatar
                // then falls back to the head_big image.
                userInfo = new UserInfo();
            }

            Glide.with(getActivity()).load(userInfo.getHeadPicMax())
                    .placeholder(R.mipmap.head_big).error(R.mipmap.head_big).into(mLoginPicture);

            mUserName.setText(CommonUtil.getUserNickName(userInfo));

            if (CheckUtil.isEmpty(userInfo.getUserSign())) {
                mUserSign.setText("您还没有个性签名…");
            } else {
                mUserSign.setText(userInfo.getUserSign());
            }

            // The sign-in check runs last, so it is skipped if any earlier step throws into the
            // catch below.
            signIn();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    protected void initLogout() {

    }
}
