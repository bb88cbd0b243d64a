/*
 * Base for the user-profile fragments: newInstance picks one of three concrete subclasses from
 * stored school settings and passes a title and theme as arguments. The class injects its
 * dependencies through a subcomponent of the host MainActivity, binds views, and keeps login state
 * and the profile in sync. Becoming visible runs initData, which fetches the current user from
 * "user/getCurrentUser", and loginInfo, which calls the subclass's initLogin or initLogout. On a
 * successful reply, initData copies profile fields into Setting and MainActivity statics, replaces
 * the stored user row, and then refreshes the subclass. On any other reply it wipes local user
 * data and shows the logged-out state.
 */
package com.dravadex.yunduoketang.view.fragment.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.database.bean.SysConfigService;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiResult;
import com.dravadex.yunduoketang.net.response.bean.NewUserInfoBean;
import com.dravadex.yunduoketang.net.response.bean.UserInfoBean;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.util.BundleUtil;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.activity.MainActivity;
import com.dravadex.yunduoketang.view.activity.ModifyUserInfoActivity;
import com.dravadex.yunduoketang.view.activity.SettingActivity;
import com.dravadex.yunduoketang.view.activity.SubjectListBaseActivity;
import com.dravadex.yunduoketang.view.activity.login.LoginActivity;
import com.dravadex.yunduoketang.view.bean.UserHold;
import com.dravadex.yunduoketang.view.dialog.ConfirmDialog;
import com.dravadex.yunduoketang.view.event.EventGoneDotEvent;
import com.dravadex.yunduoketang.view.event.EventShowDotEvent;
import com.dravadex.yunduoketang.view.fragment.UserModeOneFragment;
import com.dravadex.yunduoketang.view.fragment.UserModeThreeFragment;
import com.dravadex.yunduoketang.view.fragment.UserModeTwoFragment;
import com.dravadex.yunduoketang.view.fragment.component.UserComponent;
import com.dravadex.yunduoketang.view.fragment.module.UserModule;
import com.dravadex.yunduoketang.view.fragment.presenter.UserPresenter;
import com.dravadex.yunduoketang.view.typeEnum.ThemeModeEnum;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public abstract class UserBaseFragment extends BaseFragment {

    /**
     * Built in onCreateComponent; the injected fields below stay null until that call has run.
     */
    protected UserComponent mUserComponent;
    @Inject
    public UserPresenter mUserPresenter;
    @Inject
    public NetManager mNetManager;
    /**
     * Comes from initView and is released in onDestroyView; it stays null if initView never ran.
     */
    private Unbinder unbinder;

    @Inject
    public DaoSession mDaoSession;
    private ConfirmDialog mConfirmDialog;


    /**
     * Read from the arguments in onCreateView, and null when no arguments were set.
     */
    public ThemeModeEnum themeModeEnum;//主题

    public String titleContent = "";

    public ThemeModeEnum getThemeModeEnum() {
        return themeModeEnum;
    }

    /**
     * The arguments are read back in onCreateView under the same keys, "content" and
     * "ThemeModeEnum".
     */
    public static UserBaseFragment newInstance(String content,ThemeModeEnum themeModeEnum) {
        Bundle argument = new Bundle();
        argument.putString("content",content);
        argument.putSerializable("ThemeModeEnum",themeModeEnum);

        UserBaseFragment fragment;
        // The school-id check comes before the school-type check, so that id always gets
        // UserModeThreeFragment. After that, type 1 gives UserModeOneFragment and any other type
        // gives UserModeTwoFragment, all from values that initData last stored in Setting.
        if (Setting.getInstance(YunApplation.context).getSchoolId()==125710) {
            fragment = new UserModeThreeFragment();
        } else if (Setting.getInstance(YunApplation.context).getSchoolType() == 1) {
            fragment = new UserModeOneFragment();
        } else {
            fragment = new UserModeTwoFragment();
        }
        fragment.setArguments(argument);
        return fragment;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments are read before super.onCreateView, because that call runs initView, which may
        // already use the theme and title.
        if (CheckUtil.isNotEmpty(getArguments())) {
            themeModeEnum = (ThemeModeEnum) getArguments().getSerializable("ThemeModeEnum");
            titleContent = BundleUtil.getStringFormBundle(getArguments(),"content");

        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void  initView(Bundle savedInstanceState) {
        // Binds into mContentView, so a subclass must call setContentView before this method runs.
        unbinder = ButterKnife.bind(this, mContentView);
        mConfirmDialog = new ConfirmDialog(getContext());
    }



    @Override
    public void onFirstUserVisible(boolean isFirst) {
        // isFirst is true on the onActivityCreated path, which only refreshes login state from
        // local settings. The later call with false, from the first visible hint, also fetches
        // from the server.
        if (!isFirst) {
            initData();
        }
        loginInfo();
    }

    @Override
    public void onUserVisible() {
        // Every later visibility reapplies the theme, refetches the profile and refreshes the
        // login display.
        initTheme();
        initData();
        loginInfo();
    }

    @Override
    public void onUserInvisible() {

    }
    public void loginInfo() {
        // Decides from the stored userId alone (see isLogin); the server reply in initData can
        // later change this by clearing settings.
        if (isLogin()){
            initLogin();
        }else {
            initLogout();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.unbinder != null) {
            unbinder.unbind();
        }

    }

    @Override
    protected void setListener() {

    }
    protected void initData() {
        // A userId of -1 is the same "logged out" value that isLogin tests, so no request is sent
        // then.
        if(Setting.getInstance(getContext()).getUserId() == -1){
            return;
        }

        // The request body starts from BasicBean's common fields, and the token and userId are
        // added to it.
        JsonObject jsonObject= BasicBean.newInstance(getContext());

        jsonObject.addProperty("token", Setting.getInstance(getContext()).getToken());
        jsonObject.addProperty("userId", Setting.getInstance(getContext()).getUserId());

        mNetManager.getApiData("user/getCurrentUser", jsonObject)
            .subscribe(new BaseSubscriber<Response<String>>() {
                @Override
                protected void onHandleSuccess(Response<String> stringResponse) {
                    // The same body is parsed twice: as UserInfoBean, which is stored in the
                    // database and passed to initLvInfo, and as NewUserInfoBean, which feeds
                    // Setting and the MainActivity statics.
                    YunduoApiResult apiResult = JsonUtil.json2Bean(stringResponse.body(),
                        new TypeToken<YunduoApiResult<UserInfoBean>>() {

                        });
                    // Only flag 0 counts as success; any other flag clears the stored user row and
                    // settings and shows the logged-out view.
                    if (apiResult.getFlag()==0) {
                        YunduoApiResult result = JsonUtil.json2Bean(stringResponse.body(),
                            new TypeToken<YunduoApiResult<NewUserInfoBean>>() {});
                        NewUserInfoBean newUserInfoBean = (NewUserInfoBean) result.getData();
                        MainActivity.userBean = newUserInfoBean;
                        // The user name comes from the first non-empty field, in the order name,
                        // nickName, mobile, email, username. For example, an empty name and
                        // nickName "A" store "A"; if all five are empty, the previous name is
                        // kept.
                        if(!CheckUtil.isEmpty(newUserInfoBean.getName())){
                            Setting.getInstance(context).setUserName(newUserInfoBean.getName());
                        }else if(!CheckUtil.isEmpty(newUserInfoBean.getNickName())){
                            Setting.getInstance(context).setUserName(newUserInfoBean.getNickName());
                        }else if(!CheckUtil.isEmpty(newUserInfoBean.getMobile())){
                            Setting.getInstance(context).setUserName(newUserInfoBean.getMobile());
                        }else if(!CheckUtil.isEmpty(newUserInfoBean.getEmail())){
                            Setting.getInstance(context).setUserName(newUserInfoBean.getEmail());
                        }else if(!CheckUtil.isEmpty(newUserInfoBean.getUsername())){
                            Setting.getInstance(context).setUserName(newUserInfoBean.getUsername());
                        }
                        // Each of these is written only when the server sent it, so an absent
                        // field keeps its earlier stored value.
                        if(newUserInfoBean.getSchoolId()!=null){
                            Setting.getInstance(context).setSchoolId(newUserInfoBean.getSchoolId().intValue());
                        }
                        if(newUserInfoBean.getSchoolType()!=null){
                            Setting.getInstance(context).setSchoolType(newUserInfoBean.getSchoolType().intValue());
                        }
                        if(newUserInfoBean.getScoreFlag()!=null){
                            Setting.getInstance(context).setScoreFlag(newUserInfoBean.getScoreFlag().intValue());
                        }
                        if(newUserInfoBean.getSchoolDomain()!=null){
                            Setting.getInstance(context).setSchoolDomain(newUserInfoBean.getSchoolDomain());
                        }


                        if(result.getExtra()!=null) {
                            if(result.getExtra().containsKey("role")){
                                // The role is parsed as a double and then truncated, so both "2"
                                // and "2.0" give 2.
                                MainActivity.role = (int) Double.parseDouble(result.getExtra().get("role").toString());
                            }
                            if(result.getExtra().containsKey("privilege")){
                                MainActivity.privilege = (List) result.getExtra().get("privilege");
                            }
                        }


                        UserInfoBean userInfoBean = (UserInfoBean) apiResult.getData();
                        // Deleting before inserting keeps exactly one user row in the table.
                        mDaoSession.getUserInfoDao().deleteAll();
                        mDaoSession.getUserInfoDao().insert(userInfoBean);
                        // Called after Setting is updated, so initLogin or initLogout sees the
                        // fresh userId; initLvInfo then gets the UserInfoBean.
                        loginInfo();
                        initLvInfo((UserInfoBean) apiResult.getData());

                    }else {
                        mDaoSession.getUserInfoDao().deleteAll();
                        Setting.getInstance(YunApplation.context).clearUserInfo();
                        initLogout();
                    }

                }
            });
    }


    protected abstract void initLogout();

    protected abstract void initLogin();

    protected abstract void initLvInfo(UserInfoBean data);
    public abstract void initTheme();


    protected void toSetting(){
        getActivity().startActivity(new Intent(getActivity(), SettingActivity.class));
    }

    protected void toModifyUserInfo(){
        getActivity().startActivity(new Intent(getActivity(), ModifyUserInfoActivity.class));
    }

    protected void toLogin(){
        getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
    }

    protected boolean isLogin(){
        // -1 is the logged-out value, matching the checks in initData and toNextPage.
        return Setting.getInstance(getContext()).getUserId() != -1;
    }

    protected boolean isShowVip(){
        // Only the first SysConfigService row is checked: serviceMember 1 returns true, and an
        // empty table returns false.
        List<SysConfigService> ll = mDaoSession.getSysConfigServiceDao().loadAll();
        if(CheckUtil.isNotEmpty(ll) && ll.get(0).getServiceMember() == 1){
            return true;
        }
        return false;
    }

    public abstract void setHoldDatas(ArrayList<UserHold> holdData);

    @Override
    protected void onCreateComponent() {
        super.onCreateComponent();
        // The host must be MainActivity, or this cast throws; it runs from BaseFragment.onCreate,
        // so the presenter, network manager and DAO session are injected before any view work.
        mUserComponent = ((MainActivity) getActivity()).getComponent()
            .plus(new UserModule(this));
        mUserComponent.inject(this);
    }

    public abstract void showDot(EventShowDotEvent showDotEvent);

    public abstract void goneDot(EventGoneDotEvent goneDotEvent);

    //跳转通用接口
    public void toNextPage(UserHold hold) {
        Intent intent =  new Intent();
        // A target that requires login sends a logged-out user to LoginActivity instead, and the
        // requested page is not opened.
        if (hold.isRequireLogin() && Setting.getInstance(context).getUserId()==-1) {
            intent.setClass(context, LoginActivity.class);
            context.startActivity(intent);
        } else {
            intent.setClass(context, hold.getClazz());
            // The hold's bundle is copied into the intent only when CheckUtil reports it as
            // non-empty.
            if (CheckUtil.isNotEmpty(hold.getBd())) {
                intent.putExtras(hold.getBd());
            }

            // For SubjectListBaseActivity the launch goes to toTikuListPage with the DAO session
            // and the raw bundle, instead of starting the intent built above.
            if (hold.getClazz() == SubjectListBaseActivity.class) {
                SubjectListBaseActivity.toTikuListPage(mDaoSession, context,hold.getBd());
            } else {
                context.startActivity(intent);
            }

        }
    }

}
