/*
 * Shows the user page as a RecyclerView whose header holds the avatar, name, signature and
 * shortcut rows, and whose items come from the presenter. initView inflates the header, wraps it
 * in HeadHolder and fills the list. setListener then handles item taps, sending the phone row to
 * the host activity and every other row to toNextPage. initLogin and initLogout repaint the
 * header, either from the first stored UserInfo or from default texts. showDot and goneDot update
 * the unread badge on the messages icon.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.database.bean.UserInfo;
import com.dravadex.yunduoketang.net.response.bean.UserInfoBean;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.activity.FavoriteActivity;
import com.dravadex.yunduoketang.view.activity.MainActivity;
import com.dravadex.yunduoketang.view.activity.MyMsgActivity;
import com.dravadex.yunduoketang.view.activity.MyOrderActivity;
import com.dravadex.yunduoketang.view.activity.login.LoginActivity;
import com.dravadex.yunduoketang.view.adapter.UserModeTwoAdapter;
import com.dravadex.yunduoketang.view.bean.UserHold;
import com.dravadex.yunduoketang.view.event.EventGoneDotEvent;
import com.dravadex.yunduoketang.view.event.EventShowDotEvent;
import com.dravadex.yunduoketang.view.fragment.base.UserBaseFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * <p>个人界面</p>
 */
public class UserModeTwoFragment extends UserBaseFragment {
    /**
     * Created in initView. initLogin and initLogout dereference it without a null check, so they
     * must run after initView.
     */
    HeadHolder headHolder;
    @BindView(R.id.user_my_list)
    RecyclerView mUserList;
    private UserModeTwoAdapter mUserGridAdapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The layout is set before super.initView. mUserList is used a few lines below, so it must
        // already be bound from this layout by then.
        setContentView(R.layout.fragment_user_mode2);
        super.initView(savedInstanceState);
        mUserGridAdapter = new UserModeTwoAdapter(context, themeModeEnum);
        RecyclerView.LayoutManager mUserListLayoutManager;

        // The header is inflated with no parent so the adapter can attach it as its header row.
        // The same view goes to HeadHolder, so the holder's fields point at the header that is
        // actually displayed.
        View headerView = View.inflate(context, getHeadViewId(), null);
        mUserGridAdapter.setHeaderView(headerView);
        headHolder = new HeadHolder(headerView);
        mUserListLayoutManager = new LinearLayoutManager(getContext());
        mUserList.setLayoutManager(mUserListLayoutManager);
        // 关闭越界滚动效果
        mUserList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mUserList.setAdapter(mUserGridAdapter);
        // The initial rows come from the presenter for the current theme mode.
        setHoldDatas(mUserPresenter.getItemDatas(themeModeEnum));
    }

    @Override
    protected void setListener() {
        //设置item点击事件
        mUserGridAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getName returns a string resource id, so it is compared with R.string.my_mobile
                // by value.
                UserHold userHold = (UserHold) adapter.getItem(position);

                // The phone row requires the host to be MainActivity; any other host makes this
                // cast throw ClassCastException.
                if (userHold.getName() == R.string.my_mobile) {
                    ((MainActivity)context).makecall();
                } else {
                    toNextPage(userHold);
                }
            }
        });
    }

    @Override
    public void goneDot(EventGoneDotEvent type) {
        // headHolder is null until initView has run, so dot events that arrive earlier are
        // ignored.
        if (CheckUtil.isNotEmpty(headHolder))
            headHolder.hide();
    }

    @Override
    public void showDot(EventShowDotEvent countEvent) {
        if (CheckUtil.isNotEmpty(headHolder))
            headHolder.setDot(countEvent.getCount());
    }

    @Override
    public void setHoldDatas(ArrayList<UserHold> datas) {
        mUserGridAdapter.setNewData(datas);
    }

    @Override
    public void initTheme() {
    }

    @Override
    protected void initLogin() {
        try {
            // Only the first stored UserInfo is used. An empty table falls back to a blank
            // UserInfo, whose empty values then follow the same image, name and missing-sign
            // paths.
            List<UserInfo> userInfoList = mDaoSession.getUserInfoDao().loadAll();
            UserInfo loginUser;
            if (userInfoList.size() > 0)
                loginUser = userInfoList.get(0);
            else
                loginUser = new UserInfo();

            // head_big is shown while the picture loads and again if the load fails.
            Glide.with(getActivity()).load(loginUser.getHeadPicMax()).placeholder(R.mipmap.head_big).error(R.mipmap.head_big).into(headHolder.mLoginPicture);
            headHolder.mUserName.setText(CommonUtil.getUserNickName(loginUser));
            if (CheckUtil.isEmpty(loginUser.getUserSign())) {
                headHolder.mUserSign.setText(R.string.sign_not_exist);
            } else {
                headHolder.mUserSign.setText(loginUser.getUserSign());
            }
        } catch (Exception e1){
            e1.printStackTrace();
        }
    }

    @Override
    protected void initLogout() {
        // Restores the logged-out defaults without changing the badge.
        headHolder.mLoginPicture.setImageResource(R.mipmap.head_big);
        headHolder.mUserName.setText(R.string.registerOrLogin);
        headHolder.mUserSign.setText(R.string.clickLogingetmoreinfo);
    }

    @Override
    protected void initLvInfo(UserInfoBean loginUser) {

    }

    /**
     * Returns the header layout id that initView inflates once; subclasses may override it.
     */
    protected int getHeadViewId() {
        return R.layout.fragment_user_mode2_head;
    }

    /**
     * A non-static inner class, so its handlers can reach the fragment's context, isLogin and
     * navigation methods.
     */
    public class HeadHolder {

        @OnClick(R.id.user_login_layout)
        protected void onHeadViewClick(View view) {
            // Only user_login_layout is bound to this handler. Logged-out users go to login, and
            // logged-in users go to profile editing.
            switch (view.getId()) {
                case R.id.user_login_layout:
                    if (!isLogin())
                        toLogin();
                    else {
                        toModifyUserInfo();
                    }
                    break;
            }
        }

        @OnClick({R.id.li_myorder, R.id.li_myfavorite, R.id.li_mymsg})
        protected void toNextPageWithRequireLogin(View v) {
            Intent i = new Intent();
            if (!isLogin()){
                i.setClass(context, LoginActivity.class);
            }else{
                switch (v.getId()) {
                    case R.id.li_myorder:
                        i.setClass(context, MyOrderActivity.class);
                        break;
                    case R.id.li_myfavorite:
                        i.setClass(context, FavoriteActivity.class);
                        break;
                    case R.id.li_mymsg:
                        i.setClass(context, MyMsgActivity.class);
                        break;
                    default:
                        break;
                }
            }
            context.startActivity(i);
        }

        @BindView(R.id.user_login_picture)
        CircleImageView mLoginPicture;
        @BindView(R.id.user_vip)
        ImageView user_vip;

        @BindView(R.id.user_name)
        TextView mUserName;
        @BindView(R.id.user_sign)
        TextView mUserSign;
        @BindView(R.id.toolbar_setting)
        View toolbar_setting;
        @BindView(R.id.tv_mymsg)
        TextView tv_mymsg;
        @BindView(R.id.iv_mymsg)
        View iv_mymsg;

        private QBadgeView qBadgeView;
        public HeadHolder(View h) {
            // Fills the @BindView fields below from h through the HeadHolder binding, so it must
            // run before toolbar_setting is checked.
            ButterKnife.bind(this, h);
            // toolbar_setting is bound optionally, so header layouts without it leave it null and
            // get no settings listener.
            if (CheckUtil.isNotEmpty(toolbar_setting)) {
                toolbar_setting.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toSetting();
                    }
                });
            }

            // One badge view is created per holder and reused by every setDot call.
            qBadgeView = new QBadgeView(getContext());
        }

        /**
         * Each call re-binds the badge to iv_mymsg and sets the count, with sizes, padding and
         * offsets given in dp because of the true flags. QBadgeView hides the badge when the count
         * is 0, which hide relies on.
         */
        public void setDot(int count){
            if(qBadgeView!=null) {
                qBadgeView.bindTarget(iv_mymsg)
                        .setBadgeNumber(count)
                        .setBadgeGravity(Gravity.END | Gravity.TOP)
                        .setBadgeTextSize(8, true)
                        .setBadgePadding(3, true)
                        .setBadgeBackgroundColor(CommonUtil.getColor(R.color.new_color_theme))
                        .setGravityOffset(0, 4, true)
                        .setOnDragStateChangedListener(new Badge.OnDragStateChangedListener() {
                            @Override
                            public void onDragStateChanged(int dragState, Badge badge, View targetView) {

                            }
                        });
            }
        }

        /**
         * Hides the badge by setting its number to 0 through setDot.
         */
        public void hide(){
            setDot(0);
        }
    }
}
