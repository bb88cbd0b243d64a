/*
 * Base class for the home-page fragments, which leaves the actual section rendering to abstract
 * methods in subclasses. `newInstance` picks the concrete subclass from a theme mode. `setData`
 * filters the page bean and dispatches each server-ordered section to the matching abstract show
 * method. On startup `initView` requests the unread-message count and then starts the popup chain:
 * `popupGetData` may show an ad dialog with a countdown kept in `handler`. Every way out of that
 * dialog leads to `songhuiyuan`, which can chain through `checkAndGenPayType`, `orderInfo` and
 * `appUnionPay` to `showPopupWindow2`. The remaining methods are navigation helpers, and some of
 * them hand values to other screens through static fields on `CourseFragment` and
 * `EntFindFragment`.
 */
package com.dravadex.yunduoketang.view.fragment.base;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.Common;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.data.live.CourseLiveManager;
import com.dravadex.yunduoketang.database.bean.CourseList;
import com.dravadex.yunduoketang.database.bean.Subject;
import com.dravadex.yunduoketang.database.bean.SysConfigService;
import com.dravadex.yunduoketang.database.bean.TikuTopicConfig;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.UrlList;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiResult;
import com.dravadex.yunduoketang.net.response.bean.AlertBean;
import com.dravadex.yunduoketang.net.response.bean.AppCreateOrderBean;
import com.dravadex.yunduoketang.net.response.bean.AppUnionPayBean;
import com.dravadex.yunduoketang.net.response.bean.CheckLivePermissionBean;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.net.response.bean.CourseBeanSection;
import com.dravadex.yunduoketang.net.response.bean.CourseItemListBean;
import com.dravadex.yunduoketang.net.response.bean.CourseModuleListBean;
import com.dravadex.yunduoketang.net.response.bean.CoursePackageBean;
import com.dravadex.yunduoketang.net.response.bean.CoursePackageBeanSection;
import com.dravadex.yunduoketang.net.response.bean.CycleBean;
import com.dravadex.yunduoketang.net.response.bean.HomeSchoolBean;
import com.dravadex.yunduoketang.net.response.bean.JiaoNangBean;
import com.dravadex.yunduoketang.net.response.bean.MainPageBean;
import com.dravadex.yunduoketang.net.response.bean.MsgCountBean;
import com.dravadex.yunduoketang.net.response.bean.NewsListBean;
import com.dravadex.yunduoketang.net.response.bean.OpenCourseBean;
import com.dravadex.yunduoketang.net.response.bean.OrderBean;
import com.dravadex.yunduoketang.net.response.bean.QuestionsBean;
import com.dravadex.yunduoketang.net.response.bean.QuickNewModel;
import com.dravadex.yunduoketang.net.response.bean.SpecialistModel;
import com.dravadex.yunduoketang.net.response.bean.TagListBean;
import com.dravadex.yunduoketang.net.response.bean.TikuListBean;
import com.dravadex.yunduoketang.net.response.bean.VipAreabBean;
import com.dravadex.yunduoketang.net.response.bean.ZazhiBean;
import com.dravadex.yunduoketang.net.response.bean.ZhikuListBean;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.newapp.fragment.EntFindFragment;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.util.SqlUtil;
import com.dravadex.yunduoketang.util.ToastUtil;
import com.dravadex.yunduoketang.view.activity.MainActivity;
import com.dravadex.yunduoketang.view.activity.NewHuiActivity;
import com.dravadex.yunduoketang.view.activity.NewsDetail2Activity;
import com.dravadex.yunduoketang.view.activity.NewsDetailActivity;
import com.dravadex.yunduoketang.view.activity.QaDetailActivity;
import com.dravadex.yunduoketang.view.activity.QiyeAct;
import com.dravadex.yunduoketang.view.activity.SubjectListBaseActivity;
import com.dravadex.yunduoketang.view.activity.SubjectPaperTypeBaseActivity;
import com.dravadex.yunduoketang.view.activity.VipAreaMoreActivity;
import com.dravadex.yunduoketang.view.activity.YaoShareAct;
import com.dravadex.yunduoketang.view.activity.YunduoBrowerActivity;
import com.dravadex.yunduoketang.view.activity.ZhikuDetailActivity;
import com.dravadex.yunduoketang.view.activity.dmt.DMTHomeController;
import com.dravadex.yunduoketang.view.activity.login.LoginActivity;
import com.dravadex.yunduoketang.view.bean.AlertRecoedBean;
import com.dravadex.yunduoketang.view.bean.AppPayNewBean;
import com.dravadex.yunduoketang.view.bean.CourseTypeBean;
import com.dravadex.yunduoketang.view.event.EventGoneDotEvent;
import com.dravadex.yunduoketang.view.event.EventShowDotEvent;
import com.dravadex.yunduoketang.view.event.HomeSchoolChangEvent;
import com.dravadex.yunduoketang.view.event.LoginOutEvent;
import com.dravadex.yunduoketang.view.event.RegisterLoginEvent;
import com.dravadex.yunduoketang.view.fragment.CourseFragment;
import com.dravadex.yunduoketang.view.fragment.HomeModeOneFragment;
import com.dravadex.yunduoketang.view.fragment.HomeModeThreeFragment;
import com.dravadex.yunduoketang.view.fragment.HomeModeTwoFragment;
import com.dravadex.yunduoketang.view.fragment.component.HomeComponent;
import com.dravadex.yunduoketang.view.fragment.module.HomeModule;
import com.dravadex.yunduoketang.view.fragment.presenter.HomePresenter;
import com.dravadex.yunduoketang.view.typeEnum.LiveCompanyTypeEnum;
import com.dravadex.yunduoketang.view.typeEnum.PayTypeInfoEnum;
import com.dravadex.yunduoketang.view.typeEnum.ThemeModeEnum;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Subclasses must supply `refresh`, `showEmptyFooter` and every `show...Section` method. The
 * injected fields below stay null until `onCreateComponent` runs the component injection.
 */
public abstract class HomeBaseFragment extends BaseFragment {
    /**
     * Used for every API request in this class, including the ones started from `initView`.
     */
    @Inject
    public NetManager mNetManager;
    /**
     * Read for `SysConfigService`, `CourseList` and `TikuTopicConfig` rows, and written when
     * question-bank subjects arrive.
     */
    @Inject
    public DaoSession mDaoSession;
    /**
     * Receives the course-list jump requests and is destroyed in `onDestroy`.
     */
    @Inject
    public HomePresenter mHomePresenter;
    /**
     * Holds the ButterKnife binding made in `initView` so `onDestroy` can release it.
     */
    private Unbinder unBinder;
    private EventBus mEventBus;
    /**
     * Built from the `MainActivity` component plus a `HomeModule` for this fragment, then used to
     * inject the fields above.
     */
    HomeComponent mHomeComponent;
    /**
     * Seconds counted so far by the ad countdown. `showPopupWindow` resets it to 0, and the
     * handler compares it with `show_time`.
     */
    private int elapsedSeconds = 0;
    /**
     * Ad dialog from `showPopupWindow`. It is set to null after every dismissal so a later
     * countdown tick sees it is gone and stops without chaining again.
     */
    private AlertDialog alertDialog= null;
    /**
     * Dialog from `showPopupWindow2`, kept separate from the ad dialog so the two never overwrite
     * each other; nulled on dismissal.
     */
    private AlertDialog alertDialog2= null;
    /**
     * Auto-close delay in seconds, taken from the ad response. A value of 0 means no countdown is
     * started, so the ad stays until the user closes or taps it.
     */
    private int show_time;
    /**
     * How a tap on the ad is routed: 0 routes inside the app, 1 opens an external view intent, and
     * -1 disables the tap.
     */
    private int click_type;
    /**
     * Link target of the ad. It also decides in `popupGetData` whether the ad is skipped.
     */
    private String click_url;
    /**
     * Ad picture URL. A non-empty value makes `popupGetData` show the dialog, and the same value
     * is sent as the ad id in `getAdsRecoed`.
     */
    String ads_picurl = "";

    /**
     * Countdown driver. Being a `Handler` built with no looper argument, it runs on the thread
     * that creates the fragment. Message `what` 1 is one tick, re-posted every 1000 ms.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Worked example: with `show_time` 3, ticks at 1, 2 and 3 seconds raise the
                    // count from 0 to 3, and the tick at about 4 seconds dismisses the dialog.
                    if(elapsedSeconds == show_time){
                        // If the user already closed the dialog, it is null here. The tick then
                        // ends the countdown without calling `songhuiyuan` a second time, since
                        // the close handler already did.
                        if(alertDialog != null){
                            alertDialog.dismiss();
                            alertDialog = null;
                            songhuiyuan();
                        }
                    }else{
                        elapsedSeconds ++;
                        // The next tick is scheduled only from this branch, so reaching
                        // `show_time` or dismissing the dialog ends the loop.
                        Message message = handler.obtainMessage();
                        message.what = 1;
                        handler.sendMessageDelayed(message,1000);
                    }
                    break;

            }

        }
    };

    /**
     * The `course` string and the mode's wrap flag go into the arguments. The mode's enum constant
     * chooses which of the three home subclasses is created.
     */
    public static HomeBaseFragment newInstance(String course,ThemeModeEnum mode) {
        HomeBaseFragment fragment = null;
        Bundle bundle = new Bundle();
        bundle.putString("course",course);
        bundle.putBoolean("isWrap",mode.isWrap());
        switch (mode){
            case MODE_ONE:
                fragment = new HomeModeOneFragment();
                break;
            case MODE_TWO:
                fragment = new HomeModeTwoFragment();
                break;
            case MODE_THREE:
                fragment = new HomeModeThreeFragment();
                break;
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Order matters: views are bound first, then the fragment subscribes to EventBus, and only
        // then does the count request start, which also starts the popup chain.
        unBinder = ButterKnife.bind(this, mContentView);
        mEventBus = EventBus.getDefault();
        mEventBus.register(this);
        getMessageCount();
    }

    /**
     * Sends a member-purchase order request only when `memberLevel` is non-empty and `commodityId`
     * is not -1; otherwise nothing happens. `memberLevel` is sent as the `memberType` parameter,
     * with the commodity type fixed to member.
     */
    public void checkAndGenPayType(String memberType,String memberLevel,int commodityId){
        Map<String,String> params = new HashMap<>();
        params.put("token", Setting.getInstance(context).getToken());
        params.put("userId", "" + Setting.getInstance(context).getUserId());
        if (CheckUtil.isNotEmpty(memberLevel) && commodityId != -1){
            params.put("commodityId","" + commodityId);
            params.put("commodityType","MEMBER");
            params.put("memberType",memberLevel);
            mNetManager.postApiData("payOrder/createAppOrder",params).subscribe(new BaseSubscriber<Response<String>>() {

                @Override
                protected void onHandleSuccess(Response<String> response) {
                    YunduoApiResult<AppCreateOrderBean> result = JsonUtil.json2Bean(response.body(),new TypeToken<YunduoApiResult<AppCreateOrderBean>>(){});
                    // Only a flag of 0 with non-empty data continues. The new order's id is passed
                    // to `orderInfo` to fetch its payment details.
                    if (result.getFlag() == 0){
                        AppCreateOrderBean data = result.getData();
                        if (CheckUtil.isNotEmpty(data)){
                            OrderBean order = data.getOrder();
                            orderInfo(order.getId(),false,true);
                        }
                    }
                }
            });
        }
    }


    /**
     * Fetches the app payment info for an order, posted to a full URL with caching turned off so a
     * stale cached order is not reused.
     */
    public void orderInfo(int orderId, final boolean isUseIntegral,final boolean applay){
        JsonObject params = BasicBean.newInstance(context);
        params.addProperty("token", Setting.getInstance(context).getToken());
        params.addProperty("userId", Setting.getInstance(context).getUserId());
        String url = UrlList.getPayorderApppaynew("" + orderId);
        mNetManager.postApiDataWithAllUrl(url, params, CacheMode.NO_CACHE).subscribe(new BaseSubscriber<Response<String>>() {

            @Override
            protected void onHandleSuccess(Response<String> response) {
                YunduoApiResult<AppPayNewBean> result = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiResult<AppPayNewBean>>(){});
                if (result.getFlag() == 0){
                    AppPayNewBean data = result.getData();
                    if (CheckUtil.isNotEmpty(data)) {
                        // Rounds the recharge amount on the local bean via `formatDouble2`. The
                        // follow-up call passes 0 for recharge anyway.
                        data.setRechargeNum(CommonUtil.formatDouble2(data.getRechargeNum()));
                        // Pays with the zero-pay flag set, the pay order's id, a fixed pay type,
                        // no coupons and zero integral and recharge. As a result,
                        // `getAppUnionPayParams` adds only the token, user id and pay type.
                        appUnionPay(true,data.getPayOrder().getId(), "PAY_TYPE_ZFB", new HashSet<String>(),0,0);
                    }
                }
            }
        });
    }

    /**
     * Submits the payment. On a flag of 0 it shows the follow-up dialog only when `isZeroPay` is
     * true; a flag of 10 shows the dialog unconditionally. Any other flag does nothing.
     */
    public void appUnionPay(final boolean isZeroPay,final int id,String payType ,Set<String> mSelectCarrIds,double myIntegral,double recharge){
        JsonObject params = getAppUnionPayParams(payType,mSelectCarrIds,myIntegral,recharge);
        PayTypeInfoEnum.getTypeEnumByName(payType);
        String url = getAppUnionPayUrl(id);
        mNetManager.postApiDataWithAllUrl(url, params, CacheMode.NO_CACHE).subscribe(new BaseSubscriber<Response<String>>() {

            @Override
            protected void onHandleSuccess(Response<String> response) {
                YunduoApiResult<AppUnionPayBean> result = JsonUtil.json2Bean(response.body(),new TypeToken<YunduoApiResult<AppUnionPayBean>>(){});
                if (result.getFlag() == 0){
                    if (isZeroPay ){
                        showPopupWindow2();
                    }

                }else if (result.getFlag() == 10){
                    showPopupWindow2();
                }

            }
        });
    }

    /**
     * Builds the payment body. Coupons are joined with commas and the trailing comma is cut off.
     * Integral and recharge are sent as strings only when they are positive.
     */
    public JsonObject getAppUnionPayParams(String payType,Set<String> mSelectCarrIds,double myIntegral,double recharge){
        JsonObject params = BasicBean.newInstance(context);
        params.addProperty("token", Setting.getInstance(context).getToken());
        params.addProperty("userId", Setting.getInstance(context).getUserId());
        params.addProperty("payType",payType);
        // The emptiness check guarantees at least one code, so the `substring` below always has a
        // trailing comma to drop. Example: codes A and B give `A,B,`, which becomes `A,B`; the
        // order follows the set's iteration order.
        if (CheckUtil.isNotEmpty(mSelectCarrIds)){
            StringBuffer sb = new StringBuffer();
            for(String couponCode : mSelectCarrIds){
                sb.append(couponCode + ",");
            }
            String str = sb.toString();
            params.addProperty("couponCodes",str.substring(0,str.length() - 1));
        }
        if (myIntegral > 0){
            // The double is concatenated to a string, so 5 becomes `5.0` in the request.
            params.addProperty("usedIntegral","" + myIntegral);
        }
        if (recharge > 0){
            params.addProperty("recharge","" + recharge);
        }
        return params;
    }



    /**
     * Builds the payment URL from the pay order id through `UrlList`.
     */
    public String getAppUnionPayUrl( int id){
        return UrlList.getPaymentAppUnionPay("" + id);
    }

    /**
     * Last step of the popup chain. It checks the first-login member offer and, when it applies,
     * starts an order for the first commodity of the first member level.
     */
    void songhuiyuan(){
        JsonObject params = BasicBean.newInstanceIncludeMore(getContext());
        params.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
        params.addProperty("userId",Setting.getInstance(YunApplation.context).getUserId());
        mNetManager.getApiData("system/isFirstLogin", params, CacheMode.NO_CACHE).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                YunduoApiResult<VipAreabBean> result = JsonUtil.json2Bean(response.body(),
                        new TypeToken<YunduoApiResult<VipAreabBean>>(){});
                if (result.getFlag() == 0) {
                    VipAreabBean data = result.getData();
                    // Requires data, at least one member level, and a member status other than 0.
                    // Otherwise the chain stops here silently.
                    if (data != null && data.getCompanyMemberLevelAndLevelDetial() != null &&
                            data.getCompanyMemberLevelAndLevelDetial().size() > 0 &&
                                data.getMemberStatus() != 0){
                        VipAreabBean.CompanyMemberLevelAndLevelDetial companyMemberLevelAndLevelDetial = data.getCompanyMemberLevelAndLevelDetial().get(0);
                        VipAreabBean.CompanyMemberConfig companyMemberConfig = data.getCompanyMemberConfig();
                        int userMemberId = data.getUserMemberId();
                        int is_vip = data.getIsVip();
                        boolean alByCard = false;
                        if (is_vip == 1){
                            alByCard = true;
                        }
                        // A member-config `becomeMember` of 0, a non-empty commodity list, and an
                        // `openWay` other than 1 are all needed before an order is made.
                        if (companyMemberConfig.getBecomeMember() == 0 && CheckUtil.isNotEmpty(companyMemberLevelAndLevelDetial.getCmld()) &&
                            companyMemberLevelAndLevelDetial.getOpenWay() != 1){
                            boolean isBuy = false;
                            String memberLevel = "";
                            if (companyMemberLevelAndLevelDetial.getId() == userMemberId){
                                isBuy = true;
                            }
                            // Level code chosen: VIP with a level id equal to `userMemberId` gives
                            // `xx`, VIP with a different id gives `sj`, and non-VIP gives `gm`.
                            // Example: `isVip` 1, level id 7 and `userMemberId` 7 give `xx`.
                            if (alByCard){
                                if (isBuy){
                                    memberLevel = "xx";
                                }else{
                                    memberLevel = "sj";
                                }
                            }else{
                                memberLevel = "gm";
                            }
                            // The first commodity's id is used both as the unused first argument
                            // and as `commodityId`.
                            VipAreabBean.Cmld cmld = companyMemberLevelAndLevelDetial.getCmld().get(0);
                            checkAndGenPayType(cmld.getId() + "",memberLevel,cmld.getId());
                        }
                    }
                }
            }
        });
    }
    /**
     * Loads the alert ad. The response is parsed straight into `AlertBean` rather than the
     * `YunduoApiResult` wrapper, and the four ad fields are stored for the dialog and the tap
     * routing.
     */
    private void popupGetData(){
        JsonObject params = BasicBean.newInstance(getContext());
        params.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
        params.addProperty("userId",Setting.getInstance(YunApplation.context).getUserId());
        mNetManager.getApiData("system/getAlertAds", params, CacheMode.NO_CACHE).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                AlertBean b = JsonUtil.json2Bean(response.body(),
                        new TypeToken<AlertBean>(){});
                AlertBean.AlertData data = b.getData();
               ads_picurl = data.getPic_url();
                click_url = data.getClick_url();
                click_type = data.getClick_type();
                show_time = data.getShow_time();
            }
            @Override
            public void onComplete() {
                super.onComplete();
                // For school ids other than 125710, an ad whose link contains the member text
                // literal is skipped and the chain goes straight to the member offer.
                if(Setting.getInstance(YunApplation.context).getSchoolId()!= 125710 && click_url != null && click_url.contains("会员")){
                    songhuiyuan();
                }else if(ads_picurl!= null && ads_picurl.length()>0) {
                    showPopupWindow(ads_picurl);
                }else{
                    songhuiyuan();
                }
            }
        });
    }

    /**
     * Submits a record of the shown ad. The `adsId` parameter is added only when `id` is non-null.
     */
    private void getAdsRecoed(String id){
        JsonObject params = BasicBean.newInstance(getContext());
        params.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
        if(id!=null){
            params.addProperty("adsId",id);
        }
        params.addProperty("userId",Setting.getInstance(YunApplation.context).getUserId());
        mNetManager.getApiData("system/submitAlertAdsRecord", params, CacheMode.NO_CACHE).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                AlertRecoedBean b = JsonUtil.json2Bean(response.body(),
                        new TypeToken<AlertRecoedBean>(){});
                b.getFlag();
            }
        });
    }

    /**
     * Delegates to `onUserInvisible` so the first hide and later hides both end any pending
     * refresh indicator.
     */
    @Override
    public void onFirstUserInvisible() {
        super.onFirstUserInvisible();
        onUserInvisible();
    }

    @Override
    public void onUserInvisible() {
        // `refreshComplete` is an empty hook here; subclasses that show a refresh indicator
        // override it.
        refreshComplete();
    }

    @Override
    public void onFirstUserVisible(boolean isFirst) {

    }

    @Override
    public void onUserVisible() {

    }

    /**
     * Pending countdown ticks are removed first so no tick can dismiss a dialog or start
     * `songhuiyuan` after destruction. The presenter, view binding and EventBus registration are
     * then released.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        if (mHomePresenter != null) {
            mHomePresenter.destroy();
        }
        if (unBinder != null) {
            unBinder.unbind();
        }
        if (mEventBus != null) {
            mEventBus.unregister(this);
        }
    }

    @Override
    protected void onCreateComponent() {
        super.onCreateComponent();
        // Casts the host activity to `MainActivity`, so the fragment must live in that activity or
        // a `ClassCastException` is thrown. The subcomponent created here fills the `@Inject`
        // fields.
        mHomeComponent = ((MainActivity) getActivity()).getComponent().plus(new HomeModule(this));
        mHomeComponent.inject(this);
    }

    @Override
    protected void setListener() {

    }

    protected void prepare() {

    }

    /**
     * Reloads the page. The event handlers pass `true` after a school change, login or logout.
     */
    protected abstract void refresh(boolean force);

    /**
     * Renders the sections below the top banner in the order the server's sequence map gives. It
     * then sets the static refresh flag on `EntFindFragment` and lets the subclass finish with
     * `showEmptyFooter` and the enterprise info.
     */
    private void setFooterDatas(MainPageBean b) {
        if (CheckUtil.isEmpty(b)) return;
        // Only the first stored `SysConfigService` row is used, and it is null when the table is
        // empty.
        List<SysConfigService> sysConfigServices = mDaoSession.getSysConfigServiceDao().loadAll();
        SysConfigService sService = null;
        if (CheckUtil.isNotEmpty(sysConfigServices)) {
            sService = sysConfigServices.get(0);
        }
        Map<String, String> sequences = b.getSequences();
        Map<String, String> alias = b.getAlias();
        String key = "";
        // Each entry maps a sequence number string (the key) to a section type code (the value).
        // The title comes from the alias map keyed by the code; it falls back to a fixed literal
        // only when the whole alias map is null, and a missing alias gives a null title.
        for (Map.Entry<String, String> entry : sequences.entrySet()) {
            key = entry.getKey();
            String value = entry.getValue();
            String title;
            if (alias != null) {
                title = alias.get(value);
            } else {
                title = "课程";
            }
            showViewBySort(key, value, title, b, sService);
        }
        EntFindFragment.isrefresh=true;
        showEmptyFooter();
        setEntInfo(b.getEntInfo());
    }


    /**
     * Dispatches one section by its type code; an unknown code is ignored. For `COURSE` and
     * `BANNER`, `sequence` is parsed as an int, so it must be a decimal string or `parseInt`
     * throws.
     */
    public void showViewBySort(String sequence,String value, String title, MainPageBean b,SysConfigService sysConfigService) {
        if (value.equals("RECOMM_COURSE")) {
            showTypeCourseView(title,b, sysConfigService,"recommod");
        } else if (value.equals("TOP_NAV")) {
            showTable(sysConfigService);
        } else if (value.equals("COURSE")) {
            ArrayList<CourseModuleListBean> listBeens = b.getCourseModuleList();
            if (CheckUtil.isNotEmpty(listBeens)) {
                CourseModuleListBean moduleListBean = null;
                // Takes the first module whose sequence equals the parsed key. Example: key `3`
                // picks the module with sequence 3, and no match means no section is shown.
                for (CourseModuleListBean bean : listBeens) {
                    if (bean.getSequence() == Integer.parseInt(sequence)) {
                        moduleListBean = bean;
                        break;
                    }
                }
                if (CheckUtil.isNotEmpty(moduleListBean)) {
                    showTechnologyFrontierSection(moduleListBean.getModuleName(),moduleListBean);
                }
            }
        } else if (value.equals("NEWS")) {
            showNewsSection(title,b.getNewsList());
        } else if (value.equals("REPORTS")) {
            showReportsSection(title,b.getReports());
        } else if (value.equals("VIP_COURSE")) {
            showTypeCourseView(title,b, sysConfigService,"vipCourse");
        } else if (value.equals("QUESTION_ANSWER")) {
            showQaSection(title,b.getQuestions());
        }
        else if (value.equals("QUESTION_BANK")) {
            ArrayList<TikuListBean> listBeans = b.getTikuList();
            ArrayList<Subject> subjectArrayList;
            // Before showing the bank, each subject is stamped with its bank id and saved through
            // `SqlUtil`, so the database matches what is displayed.
            for (TikuListBean bean : listBeans) {
                subjectArrayList = bean.getSubject();
                if (CheckUtil.isNotEmpty(subjectArrayList)) {
                    for (Subject subjectbean: subjectArrayList){
                        subjectbean.setTikuId(bean.getId());
                    }

                    SqlUtil.insertSubjectData(mDaoSession, bean.getId(), subjectArrayList);
                }
            }
            showTiKuSection(title,listBeans);
        } else if (value.equals("OPEN_CLASS")) {
            showOpenCourseSection(title,b.getOpenCourse());
        } else if (value.equals("CLASS_TYPE")) {
            showSubjectSection(title,b.getItemList());
        } else if (value.equals("RECOMM_CLASSPACKAGE")) {
            showCoursePackageSection(title,b.getRecomClassPackage(),b.getRecomClassPackagename());
        } else if (value.equals("SCHOOLS")) {
            showSchoolSection(title,b.getSchools());
        } else if (value.equals("QUICK_NEWS")) {
                // Unless the school id is 125710, quick news whose click URL contains the member
                // text literal is dropped. The filtered list is written back into the bean so
                // later readers see it too.
                if (Setting.getInstance(YunApplation.context).getSchoolId() != 125710) {
                    ArrayList<QuickNewModel> li = new ArrayList<>();
                    for (QuickNewModel bean : b.getQuicknews()) {
                        if (bean.getClick_url() == null || !bean.getClick_url().contains("会员")) {
                            li.add(bean);
                        }
                    }
                    b.setQuicknews(li);
                }
                showQuickSection(title, b.getQuicknews());
        }
        else if (value.equals("NEWEST_CASE")) {
            showCaseSection(title,b.getCaselist());
        }
        else if (value.equals("HOT_RANK")) {
            showHotRankSection(title,b);
        }
        else if (value.equals("SPECIALIST")) {
            showSpecialSection(title,b.getSpecialist());
        }
        else if (value.equals("ENT_LIVE")) {
            showEntLiveSection(title,b.getEntlivelist());
        }
        else if (value.equals("ENT_STAR")) {
            showEntStarSection(title,b.getEntstarlist());
        }
        else if (value.equals("ENT_LEARNHOT")) {
            // This code renders nothing here. It only passes the list to `EntFindFragment` through
            // its static field.
            EntFindFragment.entlearnlist=b.getEntlearnlist();

        }
        else if (value.equals("ENT_NEWCOURSE")) {
            showEntCourseSection(title,b.getEntcourselist());

        }
        else if (value.equals("MARKETING_MAGAZINE")) {
            showZazhiSection(title,b.getZazhilist());
        }else if (value.equals("BANNER")) {
            ArrayList<JiaoNangBean> bannerList=b.getBanner();
            // Same member-link filter as quick news, written back to the bean, before the banner
            // with the matching sequence is searched.
            if(Setting.getInstance(YunApplation.context).getSchoolId()!= 125710) {
                    ArrayList<JiaoNangBean> li=new ArrayList<>();
                    for (JiaoNangBean bean : bannerList) {
                        if(bean.getClick_url()==null || !bean.getClick_url().contains("会员")) {
                            li.add(bean);
                        }
                    }
                bannerList=li;
               b.setBanner(li);
            }
            if (CheckUtil.isNotEmpty(bannerList)) {
                JiaoNangBean jiaoNangBeen = null;
                // The first banner whose sequence equals the parsed key is shown; other banners
                // under this code are not shown by this call.
                for (JiaoNangBean bean : bannerList) {
                    if (bean.getSequence() == Integer.parseInt(sequence)) {
                        jiaoNangBeen = bean;
                        break;
                    }
                }
                if (CheckUtil.isNotEmpty(jiaoNangBeen)) {
                    showJiaoNangSection(title,jiaoNangBeen);
                }
            }
        }
    }

    /**
     * Empty by default and called whenever the fragment becomes invisible.
     */
    public void refreshComplete() {}

    protected abstract void showEmptyFooter();

    protected void setEntInfo(Map<String, Object> entInfo) {
    }

    public void setNameSection(List<TagListBean> tagList) {
    }

    /**
     * Entry point for a loaded page: nothing happens for an empty bean. Otherwise it calls
     * `prepare`, filters the carousel, fills the top area and then the sections below it.
     */
    public void setData(MainPageBean b) {
        if (CheckUtil.isEmpty(b)) return;
        prepare();
        // Unless the school id is 125710, carousel items of type `11` whose click URL contains
        // `9-` or `35-` are removed. Example: type `11` with a URL containing `35-` is dropped,
        // while type `12` is kept whatever its URL.
        if(Setting.getInstance(YunApplation.context).getSchoolId()!= 125710) {
            ArrayList<CycleBean> li=new ArrayList<>();
            for (CycleBean bean : b.getCycle()) {
                if("11".equals(bean.getCycleType()) && bean.getClickUrl() != null && (bean.getClickUrl().contains("9-") || bean.getClickUrl().contains("35-"))) {

                }else{
                    li.add(bean);
                }
            }
            b.setCycle(li);
        }
        setTopDatas(b.getCycle());
        setFooterDatas(b);
    }

    protected void setTopDatas(ArrayList<CycleBean> cycle) {
    }

    protected abstract void showJiaoNangSection(String title, JiaoNangBean jiaoNangBeen);

    protected abstract void showZazhiSection(String title, ArrayList<ZazhiBean> zazhilist);

    protected abstract void showEntCourseSection(String title, ArrayList<CourseBean> entcourselist);


    protected abstract void showEntStarSection(String title, ArrayList<Map<String, Object>> entstarlist);


    protected abstract void showEntLiveSection(String title, ArrayList<CourseBean> entlivelist);

    public void changeNavMsg(boolean showNavDot){

    }



    protected abstract void showSpecialSection(String title, ArrayList<SpecialistModel> specialist);

    protected abstract void showHotRankSection(String title, MainPageBean bean);

    protected abstract void showCaseSection(String title, ArrayList<ZhikuListBean> caselist);

    protected abstract void showQuickSection(String title, ArrayList<QuickNewModel> quicknewsEnts);

    protected abstract void showSchoolSection(String title, ArrayList<HomeSchoolBean> schools);

    protected abstract void showCoursePackageSection(String title, ArrayList<CoursePackageBean> recomClassPackage, ArrayList<CoursePackageBean> recomClassPackagename);

    protected abstract void showSubjectSection(String title, ArrayList<CourseItemListBean> itemList);

    protected abstract void showOpenCourseSection(String title, ArrayList<OpenCourseBean> openCourses);

    protected abstract void showTiKuSection(String title, ArrayList<TikuListBean> listBeans);

    protected abstract void showQaSection(String title, ArrayList<QuestionsBean> questions);

    protected abstract void showReportsSection(String title, ArrayList<NewsListBean> reports);

    protected abstract void showNewsSection(String title, ArrayList<NewsListBean> newsList);

    protected abstract void showTypeCourseView(String title,MainPageBean bean, SysConfigService sService,String type);

    protected abstract void showTechnologyFrontierSection(String moduleName,CourseModuleListBean moduleListBean);


    protected abstract void showTable(SysConfigService sService);

    /**
     * Delivered on the main thread. Only the school-changed flag forces a refresh; other flags are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeSchoolEvent(HomeSchoolChangEvent event) {
        if (event.getFlag() == Common.SCHOOL_CHANGED) {
            refresh(true);
        }
    }

    /**
     * Initialises push and builds the alias. It starts as `ts` plus the user id; when `ROOT_URL`
     * is non-empty it becomes `ts_` or `ps_` plus the id, depending on whether the URL contains
     * the fixed literal, which also sets debug mode. Example: user 42 with a non-matching URL
     * gives `ps_42`.
     */
    private void initJiGuang() {
        long userId = Setting.getInstance(getActivity()).getUserId();
        JPushInterface.init(getActivity());
        String aliass = "ts"+userId;
        String url = UrlList.ROOT_URL;
        if (CheckUtil.isNotEmpty(url)) {
            if (url.contains("huzhi")) {
                JPushInterface.setDebugMode(true);
                aliass = "ts" + "_" + userId;
            } else {
                JPushInterface.setDebugMode(false);
                aliass = "ps" + "_" + userId;
            }
        }
        // The alias is registered only for user ids above 1.
        if (userId > 1){
            JPushInterface.setAlias(getActivity(),0,aliass);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(RegisterLoginEvent event) {
        // After login the page is reloaded and the count is fetched again, which also reruns the
        // popup chain for the now logged-in user.
        refresh(true);
        getMessageCount();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginOutEvent(LoginOutEvent event) {
        refresh(true);
        // Clears the push alias using sequence 0 so the logged-out user stops receiving aliased
        // pushes.
        JPushInterface.deleteAlias(context, 0);
    }

    private void getMessageCount(){
        // A user id of 0 or less returns before both the count request and the popup chain, so
        // logged-out users never see the ad or the member offer.
        if (Setting.getInstance(context).getUserId() <= 0){
            return;
        }
        JsonObject params = BasicBean.newInstance(context);
        params.addProperty("token",Setting.getInstance(context).getToken());
        params.addProperty("userId",Setting.getInstance(context).getUserId());
        mNetManager.getApiData("user/getStudentReadSum", params).subscribe(new YunduoProgressSubscriber<Response<String>>(this) {

            @Override
            protected void onHandleSuccess(Response<String> response) {
                YunduoApiResult<MsgCountBean> result = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiResult<MsgCountBean>>() {});
                if (result.getFlag() == 0){
                    setMsgCount(result.getData());
                }else{
                    noticeError(result.getMsg());
                }
            }
        });
        // Called right after subscribing, not inside the callback, so the ad request runs
        // alongside the count request and does not wait for it.
        popupGetData();
    }

    /**
     * Posts a show-dot event carrying the count when there are unread messages, otherwise a
     * gone-dot event, both for index 0.
     */
    private void setMsgCount(MsgCountBean b){
        int count = b.getUnRead();
        if (count > 0){
            EventBus.getDefault().post(new EventShowDotEvent(0,count));
        }else{
            EventBus.getDefault().post(new EventGoneDotEvent(0));
        }


    }



    /**
     * Shows the progress dialog, then asks whether open classes need login. The response is read
     * as raw JSON, and its top-level `flag` decides the outcome.
     */
    public void jumpToOpenCourse(OpenCourseBean bean) {
        getIProgressDialog().show();
        JsonObject params = BasicBean.newInstance(YunApplation.context);
        params.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
        params.addProperty("code", "OPENCLASS_SETTING_NEEDLOGIN");
        mNetManager.getApiDataFirstNet("company/getStatusByFunctionCode",params).subscribe(new YunduoProgressSubscriber<Response<String>>(this){
            @Override
            protected void onHandleSuccess(Response<String> response) {
                JsonObject jsonObject = JsonUtil.json2Bean(response.body(), new TypeToken<JsonObject>(){});
                int flag = jsonObject.get("flag").getAsInt();
                // A flag of 1 with no logged-in user (-1) sends the user to login; any other
                // combination goes on to the live or replay check.
                if(flag ==  1 && Setting.getInstance(YunApplation.context).getUserId() == -1){
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }else{
                    toLiveOrReplay(bean);
                }
            }
        });
    }

    /**
     * Works out whether the course can play before the permission check. Status 1 stops with a
     * not-started notice. Status 0 needs a replay for three providers, is playable for two others,
     * and is not playable for any other provider. Every other status is not playable.
     */
    public void  toLiveOrReplay(OpenCourseBean bean){
        int status = bean.getStatus();
        boolean canPlay = false;
        if (status == 1){
            noticeError(getString(R.string.class_no_begin));
            return;
        }else if (status == 0){
            LiveCompanyTypeEnum companyEnum = LiveCompanyTypeEnum.getTypeEnumByName(bean.getLiveServiceProvider());
            if (companyEnum == LiveCompanyTypeEnum.Live_Company_TYPE_BJY || companyEnum == LiveCompanyTypeEnum.LIVE_COMPANY_TYPE_BLVS || companyEnum == LiveCompanyTypeEnum.LIVE_COMPANY_TYPE_ZS){
                // For these providers a `hasReplay` other than 1 stops with a no-playback notice.
                if (bean.isHasReplay() != 1){
                    noticeError(getString(R.string.no_playback));
                    return;
                }else{
                    canPlay = true;
                }
            }else if (companyEnum == LiveCompanyTypeEnum.LIVE_COMPANY_TYPE_HT  || companyEnum == LiveCompanyTypeEnum.LIVE_COMPANY_TYPE_TKY){
                canPlay = true;
            }
        }else{
            canPlay = false;
        }
        if (bean == null){
            return;
        }
        liveCanPlay(bean,canPlay);
    }


    /**
     * Asks the server for permission and hands the result to `CourseLiveManager`. The room URL
     * depends on the company type: `gh` uses its own room id, `zs`, `ht` and `bjy` use the room
     * number, and other types send no URL.
     */
    private void liveCanPlay(OpenCourseBean item,boolean canPlay){
        JsonObject params = BasicBean.newInstance(YunApplation.context);
        params.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
        // `getLiveCompanyType()` must be non-null here, since `equals` is called on it.
        if(item.getLiveCompanyType().equals("zs")) {
            params.addProperty("url", item.getLiveroomNo());
        }else if(item.getLiveCompanyType().equals("gh")) {
            params.addProperty("url", item.getLiveroomIdGh());
        }else if(item.getLiveCompanyType().equals("ht")) {
            params.addProperty("url", item.getLiveroomNo());
        }else if(item.getLiveCompanyType().equals("bjy")) {
            params.addProperty("url", item.getLiveroomNo());
        }
        params.addProperty("lessonId", item.getId());
        params.addProperty("status", item.getPlayStatus());
        long userId = Setting.getInstance(YunApplation.context).getUserId();
        // The user id is sent only when someone is logged in (not -1).
        if (userId != -1)
            params.addProperty("userId", userId);
        mNetManager.getApiData("course/checkOpenCoursePermission",params, CacheMode.NO_CACHE).subscribe(new YunduoProgressSubscriber<Response<String>>(this){
            @Override
            protected void onHandleSuccess(Response<String> response) {
                YunduoApiResult<CheckLivePermissionBean> result = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiResult<CheckLivePermissionBean>>(){});
                // Both flags must be 0 to start playback. A non-zero inner flag shows the
                // permission reason, and a non-zero outer flag shows the server message.
                if (result.getFlag() == 0){
                    CheckLivePermissionBean permissionBean = result.getData();
                    if (permissionBean.getFlag() == 0){
                        CourseLiveManager.newInstance(getActivity(),mDaoSession).live(item,canPlay,permissionBean);
                    }else{
                        noticeError(permissionBean.getReason());
                    }
                }else{
                    noticeError(result.getMsg());
                }
            }
        });
    }

    /**
     * Shows the follow-up dialog at the end of the payment chain. It cannot be cancelled by back
     * or outside taps, so it closes only through its two images.
     */
    public void showPopupWindow2() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.popupwindow_tanchu, null);
        ImageView adImage = (ImageView) view.findViewById(R.id.pop_img1);
        ImageView closeImage = (ImageView) view.findViewById(R.id.pop_img2);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.MyDialogStyle);
        builder.setView(view);
        alertDialog2 = builder.create();
        alertDialog2.setCanceledOnTouchOutside(false);
        alertDialog2.setCancelable(false);
        alertDialog2.show();
        builder.setNegativeButton(null, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // resets the dialog's private "mShowing" flag
                    Field field = alertDialog2.getClass().getSuperclass().getDeclaredField("mShowing");
                    field.setAccessible(true);
                    field.set(alertDialog2, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        Glide.with(YunApplation.context).load("https://image.school.example/vip/firstlogin.png").into(adImage);
        // Tapping the picture closes the dialog and opens `YaoShareAct`; unlike the ad dialog,
        // this does not chain to any further request.
        adImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog2.dismiss();
                alertDialog2 = null;
                Intent intent = new Intent(context, YaoShareAct.class);
                startActivity(intent);
            }
        });
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog2.dismiss();
                alertDialog2 = null;
            }
        });
    }

    /**
     * Shows the ad dialog, which can only be closed through its images or the countdown. The
     * display is recorded right after `show`.
     */
    public void showPopupWindow(String picUrl) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.popupwindow_tanchu, null);
        ImageView adImage = (ImageView) view.findViewById(R.id.pop_img1);
        ImageView closeImage = (ImageView) view.findViewById(R.id.pop_img2);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.MyDialogStyle);
        builder.setView(view);
        alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        alertDialog.show();
        getAdsRecoed(ads_picurl);
        builder.setNegativeButton(null, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // resets the dialog's private "mShowing" flag
                    Field field = alertDialog.getClass().getSuperclass().getDeclaredField("mShowing");
                    field.setAccessible(true);
                    field.set(alertDialog, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        Glide.with(YunApplation.context).load(picUrl).into(adImage);
        // auto-close countdown, one tick per second
        if (show_time != 0) {
            // Clears any earlier tick and zeroes the counter so a second call does not run two
            // countdowns that reach `show_time` early.
            handler.removeMessages(1);
            elapsedSeconds = 0;
            Message message = handler.obtainMessage();
            message.what = 1;
            handler.sendMessageDelayed(message, 1000);
        }
        adImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap is acted on only when the link is non-null, longer than 8 characters, and
                // the click type is not -1. Otherwise the tap does nothing and the dialog stays
                // open.
                if (click_url != null && click_type != -1 && click_url.length() > 8) {
                    // Routing runs before dismissal, and the member offer is then checked exactly
                    // as on close or timeout.
                    upToHtml(click_url, click_type);
                    alertDialog.dismiss();
                    alertDialog = null;
                    songhuiyuan();
                }
            }
        });
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                alertDialog = null;
                songhuiyuan();
            }
        });
    }

    /**
     * Opens an ad link. Type 0 routes it inside the app by substring matching and falls back to
     * the in-app browser. Type 1 hands it to the system with a view intent. Any other type, or an
     * empty URL, does nothing.
     */
    private void upToHtml(String url, int clickType) {
        if (url != null && url.length() > 0) {
            if (clickType == 0) {
                // part of ROOT_URL that in-app links are matched against
                String host = UrlList.ROOT_URL.substring(12, UrlList.ROOT_URL.length() - 8);
                boolean handled = true;
                // Matching order matters: a URL that contains `dmt` goes to the DMT home even if
                // it also matches a later pattern.
                if (url.contains("dmt")) {
                    startActivity(new Intent(context, DMTHomeController.class));
                } else if (url.contains("会员")) {
                    startActivity(new Intent(context, NewHuiActivity.class));
                } else if (url.contains(host + "/company")) {
                    startActivity(new Intent(context, QiyeAct.class));
                } else if (url.contains(host + "/sysConfigItem/selectDetail/")) {
                    long courseId = 0L;
                    try {
                        // The text after the last slash is parsed. Non-numeric text, or a value
                        // above the int range, leaves 0, which falls back to the browser. Example:
                        // `selectDetail/57` opens course 57, and `selectDetail/abc` opens the
                        // browser.
                        courseId = Integer.parseInt(url.substring(url.lastIndexOf("/") + 1, url.length()));
                    } catch (Exception e) {
                    }
                    if (courseId > 0L) {
                        ModeController.startCourseDetailActivity2(context, 0, courseId);
                    } else {
                        handled = false;
                    }
                } else if (url.contains(host + "/classPackage/classPackageDetail/")) {
                    int packageId = 0;
                    try {
                        // Same parsing rule as above. A package id of 0 or less is treated as
                        // unmatched.
                        packageId = Integer.parseInt(url.substring(url.lastIndexOf("/") + 1, url.length()));
                    } catch (Exception e) {
                    }
                    if (packageId > 0) {
                        ModeController.startCoursePackageActivity(context, packageId);
                    } else {
                        handled = false;
                    }
                } else if (url.contains(host + "/sysNews/findNewsById/")) {
                    int newsId = 0;
                    try {
                        // Example: `findNewsById/57` opens news 57 with a fixed title, while a bad
                        // id falls back to the browser.
                        newsId = Integer.parseInt(url.substring(url.lastIndexOf("/") + 1, url.length()));
                    } catch (Exception e) {
                    }
                    if (newsId > 0) {
                        Intent intent = new Intent(context, NewsDetailActivity.class);
                        intent.putExtra("newsId", newsId);
                        intent.putExtra("title", "行业动态");
                        startActivity(intent);
                    } else {
                        handled = false;
                    }
                } else if (url.contains(host + "/sysNews/findReportById/")) {
                    int newsId = 0;
                    try {
                        // Same id parsing as news, but this opens the report detail screen with
                        // its own fixed title.
                        newsId = Integer.parseInt(url.substring(url.lastIndexOf("/") + 1, url.length()));
                    } catch (Exception e) {
                    }
                    if (newsId > 0) {
                        Intent intent = new Intent(context, NewsDetail2Activity.class);
                        intent.putExtra("newsId", newsId);
                        intent.putExtra("title", "行业报告");
                        startActivity(intent);
                    } else {
                        handled = false;
                    }
                } else if (url.contains(host + "/wapzhikudetails.html?id=")) {
                    int zhikuId = 0;
                    try {
                        // The id here is taken after the last `=` instead of the last slash,
                        // matching the query-string form of this link.
                        zhikuId = Integer.parseInt(url.substring(url.lastIndexOf("=") + 1, url.length()));
                    } catch (Exception e) {
                    }
                    if (zhikuId > 0) {
                        Intent intent = new Intent(context, ZhikuDetailActivity.class);
                        intent.putExtra("id", zhikuId);
                        startActivity(intent);
                    } else {
                        handled = false;
                    }
                } else {
                    handled = false;
                }
                // Any pattern that did not match, or matched with an unusable id, ends up here.
                // The browser opens the original URL without a title bar.
                if (!handled) {
                    Intent intent = new Intent(context, YunduoBrowerActivity.class);
                    intent.putExtra("web_load_url", url);
                    intent.putExtra("is_show_title", false);
                    startActivity(intent);
                }
            }
            // A separate `if`, not `else`, but the `clickType` values are exclusive, so at most
            // one branch runs.
            if (clickType == 1) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setData(Uri.parse(url));
                startActivity(intent);
            }
        }
    }

    /**
     * A section header containing the member text literal opens the VIP area. Any other header
     * clears the shared static course type before asking the presenter for the course list.
     */
    protected void jumpToCourseMore(CourseBeanSection item) {
        String header = item.header;
        if (header.contains("会员")) {
            Intent intent = new Intent(context, VipAreaMoreActivity.class);
            startActivity(intent);
        } else {
            CourseFragment.mCourseTypeBean = null;
            mHomePresenter.jumpCourseListPart();
        }
    }

    protected void jumpToCourseDetail(CourseBeanSection item) {
        // Header rows are not courses and are ignored. VIP items open by course id, and the others
        // open by class type id.
        if (item.isHeader) return;
        CourseBean bean = item.t;
        if (item.isVip()) {
            ModeController.startCourseDetailActivity(getActivity(), 0, bean.getId());
        } else {
            ModeController.startCourseDetailActivity(getActivity(), 0, bean.getClassTypeId());
        }

    }

    /**
     * A null bean is ignored. Otherwise the news detail opens with a fixed title and request code
     * 2001.
     */
    protected void jumpToNewsDetail(NewsListBean bean) {
        if (bean != null) {
            Intent intent = new Intent(context, NewsDetailActivity.class);
            intent.putExtra("newsId", bean.getId());
            intent.putExtra("title", "行业动态");
            startActivityForResult(intent, 2001);
        }
    }

    /**
     * Delete rights are granted only when the question's author is the current user. Type 3 passes
     * the reply privilege as is under one key, and other types pass it as a string under another
     * key.
     */
    protected void jumpToQaDetail(int type, QuestionsBean item) {
        int id;
        int uid;
        boolean canDel = false;
        id = item.getId();
        uid = item.getUserId();
        if (uid == Setting.getInstance(context).getUserId()) {
            canDel = true;
        }
        Intent intent = new Intent(context, QaDetailActivity.class);
        intent.putExtra("TYPE", type);
        intent.putExtra("CanDel", canDel);
        intent.putExtra("ID", id);
        intent.putExtra("IsCorP", "");
        if (type == 3) {
            intent.putExtra("ReplyPrivilege", item.getReplyPrivilege());
        } else {
            intent.putExtra("AnsAuth", String.valueOf(item.getReplyPrivilege()));
        }

        startActivity(intent);
    }

    /**
     * Looks up the stored course-list row whose key is `type`, and returns null when no such row
     * exists.
     */
    public CourseTypeBean genCourseTypeBean(int type) {
        CourseList courseList = mDaoSession.getCourseListDao().load(Long.valueOf(type));
        CourseTypeBean courseTypeBean = null;
        if (courseList != null) {
            courseTypeBean = new CourseTypeBean(courseList.getId(), courseList.getItemName(), courseList.getParentId());
        }
        return courseTypeBean;
    }

    /**
     * Hands the chosen type to the course list through the static field before asking the
     * presenter to switch.
     */
    protected void jumpToSubjectMore(CourseTypeBean bean) {
        CourseFragment.mCourseTypeBean = bean;
        mHomePresenter.jumpCourseListPart();
    }


    protected void jumpToSubject(CourseItemListBean bean) {

        // Builds the course type from the item's id, name and parent id, then jumps the same way
        // as `jumpToSubjectMore`.
        CourseFragment.mCourseTypeBean = new CourseTypeBean(bean.getId(), bean.getItemName(), bean.getParentId());
        mHomePresenter.jumpCourseListPart();
    }
    protected void jumpToPkgDetail(CoursePackageBeanSection item) {
        // Header rows are skipped; only item rows carry a package to open.
        if (item.isHeader) return;
        CoursePackageBean bean = item.t;
        ModeController.startCoursePackageActivity(getActivity(), bean.getId());

    }

    /**
     * Opens the question-bank list. Free access without login needs the first stored config to
     * have `freeStuTry` 1 and `nologinTopicFlag` 0. A missing row or any exception leaves `fredo`
     * false, so login is then required.
     */
    protected void jumpToTikuListMore() {
        TikuTopicConfig c = null;
        boolean fredo = false;
        try {
            List<TikuTopicConfig> list = mDaoSession.getTikuTopicConfigDao().loadAll();
            c = list.get(0);
            if (c.getFreeStuTry() == 1 && c.getNologinTopicFlag() == 0) {
                fredo = true;
            }
        } catch (Exception e) {
        }
        if (fredo) {
            SubjectListBaseActivity.toTikuListPage(mDaoSession, context, null);
        } else {
            // Without free access, a logged-out user (-1) is sent to login instead of the list.
            if (Setting.getInstance(context).getUserId() == -1) {
                startActivity(new Intent(context, LoginActivity.class));
            } else {
                SubjectListBaseActivity.toTikuListPage(mDaoSession, context, null);
            }
        }
    }

    /**
     * Same free-access and login rule as `jumpToTikuListMore`, but it ends in the per-bank
     * permission check instead of the list page.
     */
    protected void jumpToTikuList(TikuListBean item) {
        TikuTopicConfig c = null;
        boolean fredo = false;
        try {
            List<TikuTopicConfig> list = mDaoSession.getTikuTopicConfigDao().loadAll();
            c = list.get(0);
            if (c.getFreeStuTry() == 1 && c.getNologinTopicFlag() == 0) {
                fredo = true;
            }
        } catch (Exception e) {
        }
        if (fredo) {
          checkPermission(item);
        } else {
            if (Setting.getInstance(context).getUserId() == -1) {
                startActivity(new Intent(context, LoginActivity.class));
            } else {
                checkPermission(item);
            }
        }
    }

    public void checkPermission(TikuListBean item) {
        // An `allowUse` of 0 shows a toast and stops before any page opens.
        if (item.getAllowUse() == 0) {
            ToastUtil.showStringToast(context, "您没有做题权限");
            return;
        }
        turnToTopic(item);
    }

    /**
     * The bank id is always put in the bundle. The subject id and name come from the first subject
     * and are added only when a subject exists.
     */
    private void turnToTopic(TikuListBean item) {
        Bundle bundle = new Bundle();
        if (CheckUtil.isNotEmpty(item.getSubject())) {
            Subject s = item.getSubject().get(0);
            if (CheckUtil.isNotEmpty(s)) {
                bundle.putInt("subjectId", s.getSubjectId());
                bundle.putString("subjectName", s.getSubjectName());
            }
        }
        bundle.putInt("tikuId", item.getId());
        SubjectPaperTypeBaseActivity.toTikuTypePage(mDaoSession, context, bundle);
    }
}
