/*
 * Builds the list of UserHold menu entries for the personal-center screen of UserBaseFragment, and
 * opens the login screen. getItemDatas picks one of three builders: school id 125710 uses
 * initThreeItemDatas; otherwise school type 1 uses initOneItemDatas and any other type uses
 * initTwoItemDatas. Each builder loads all SysConfigService rows through the DaoSession and passes
 * them to add* helpers, which read only the first row's switches and append entries. The order of
 * the helper calls is therefore the order of the menu. Each entry carries a string resource, an
 * icon id found by name and theme through CommonUtil.getResId, a target activity class, an
 * optional Bundle, and spacing/divider flags.
 */
package com.dravadex.yunduoketang.view.fragment.presenter;

import android.content.Intent;
import android.os.Bundle;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.database.bean.SysConfigService;
import com.dravadex.yunduoketang.database.bean.UserInfo;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.newapp.act.EntDataCenterAct;
import com.dravadex.yunduoketang.newapp.act.EntFileDetailAct;
import com.dravadex.yunduoketang.newapp.act.EntLearnHisAct;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.activity.FavoriteActivity;
import com.dravadex.yunduoketang.view.activity.LeaningCodeActivity;
import com.dravadex.yunduoketang.view.activity.LianxiAct;
import com.dravadex.yunduoketang.view.activity.MainActivity;
import com.dravadex.yunduoketang.view.activity.MyCourseActivity;
import com.dravadex.yunduoketang.view.activity.MyCoursePackageActivity;
import com.dravadex.yunduoketang.view.activity.MyDownloadActivity;
import com.dravadex.yunduoketang.view.activity.MyFeedBackActivity;
import com.dravadex.yunduoketang.view.activity.MyMsgActivity;
import com.dravadex.yunduoketang.view.activity.MyOrderActivity;
import com.dravadex.yunduoketang.view.activity.MyQaActivity;
import com.dravadex.yunduoketang.view.activity.MyVipActivity;
import com.dravadex.yunduoketang.view.activity.SettingActivity;
import com.dravadex.yunduoketang.view.activity.SubjectListBaseActivity;
import com.dravadex.yunduoketang.view.activity.dmt.DMTMySubjectCtr;
import com.dravadex.yunduoketang.view.activity.login.LoginActivity;
import com.dravadex.yunduoketang.view.activity.myMoney.MyCouponActivity;
import com.dravadex.yunduoketang.view.activity.myMoney.MyMoneyActivity;
import com.dravadex.yunduoketang.view.activity.myMoney.MyPointsActivity;
import com.dravadex.yunduoketang.view.bean.UserHold;
import com.dravadex.yunduoketang.view.fragment.base.UserBaseFragment;
import com.dravadex.yunduoketang.view.typeEnum.ThemeModeEnum;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class UserPresenter {

    /**
     * Host fragment: its activity launches screens, and its context is used to look up icon
     * resources.
     */
    private UserBaseFragment mUserFragment;

    /**
     * Source of the service-switch rows and the stored user info.
     */
    private DaoSession mDaoSession;

    @Inject
    public UserPresenter(UserBaseFragment mUserFragment,DaoSession _mDaoSession) {
        this.mUserFragment = mUserFragment;
        this.mDaoSession=_mDaoSession;
    }

    public void login() {
        // getActivity() is used directly, so the fragment must be attached when login is called.
        Intent intent = new Intent(mUserFragment.getActivity(), LoginActivity.class);
        mUserFragment.getActivity().startActivity(intent);
    }

    /**
     * 获取根据学校配置不同.视图展示区别
     * @return ArrayList<UserHold>
     */
    public ArrayList<UserHold> getItemDatas(ThemeModeEnum tme) {
        // This empty list is replaced in every branch below; it is never returned as is.
        ArrayList<UserHold> mData = new ArrayList<>();
        // The school id check comes before the school type, so 125710 gets the third layout
        // whatever its type.
        if (Setting.getInstance(YunApplation.context).getSchoolId() == 125710){
            mData = initThreeItemDatas(tme);
        }
        else {
            // 所属大学校
            if (Setting.getInstance(YunApplation.context).getSchoolType() == 1) {
                mData = initOneItemDatas(tme);
            } else {
                mData = initTwoItemDatas(tme);
            }
        }
        return mData;
    }

    /**
     * 大学校
     */
    public ArrayList<UserHold> initOneItemDatas(ThemeModeEnum tme) {
        // All config rows are loaded, but the helpers read only index 0.
        List<SysConfigService> list = mDaoSession.getSysConfigServiceDao().loadAll();
        ArrayList<UserHold> mData = new ArrayList<>();
        // In this layout every entry is unconditional except feedback, which depends on the
        // integral switch, and manage, which depends on a privilege.
        addMyTiKu(list, mData, tme);
        addMyLearnHis(list, mData, tme);
        addMyFavorite(list, mData, tme);
        addFile(list, mData, tme);
        addSetting(list, mData, tme);
        addMobile(list, mData, tme);
        addMyFeedBack(list, mData, tme);
        boolean flag = false;
        // Scans the static MainActivity.privilege list for a "privilege_name" equal to
        // "app_manage"; both the list and that key in each map scanned must be non-null.
        for (Map map : MainActivity.privilege){
           if (map.get("privilege_name").toString().equals("app_manage")){
               flag = true;
               break;
           }
        }
        if (flag) {
            // Called last, so when present the manage entry is the final item.
            addManage(list, mData, tme);
        }
        return mData;
    }

    /**
     * 普通校
     */
    public ArrayList<UserHold> initTwoItemDatas(ThemeModeEnum tme) {
        List<SysConfigService> list = mDaoSession.getSysConfigServiceDao().loadAll();  //系统开通的服务项
        ArrayList<UserHold> mData = new ArrayList<>();
        // Course and certificate entries are always added; package, coupon, money, learn code and
        // feedback depend on the config switches, and the tiku and mobile entries are always
        // added.
        addMyCourse(list, mData, tme);
        addMyCoursePackage(list, mData, tme);
        addMyCert(list, mData, tme);
        addMyTiKu(list, mData, tme);
        addMyMoney(list, mData, tme);
        addMyCoupon(list, mData, tme);
        addMyLearnCode(list, mData, tme);
        addMyFeedBack(list, mData, tme);
        addMobile(list, mData, tme);
        return mData;
    }

    /**
     * 新版app
     */
    public ArrayList<UserHold> initThreeItemDatas(ThemeModeEnum tme) {
        List<SysConfigService> list = mDaoSession.getSysConfigServiceDao().loadAll();  //系统开通的服务项
        ArrayList<UserHold> mData = new ArrayList<>();
        // Course, tiku, favorite, message, order and setting are unconditional; package, coupon,
        // learn code, feedback and money depend on the switches of the first config row.
        addMyCourse(list, mData, tme);
        addMyCoursePackage(list, mData, tme);
        addMyTiKu(list, mData, tme);
        addMyFavorite(list, mData, tme);
        addMyMsg(list, mData, tme);
        addMyCoupon(list, mData, tme);
        addMyLearnCode(list, mData, tme);
        addMyFeedBack(list, mData, tme);
        addMyOrder(list, mData, tme);
        addMyMoney(list, mData, tme);
        addSetting(list, mData, tme);
        return mData;
    }

    /**
     * Always added; the config list is not consulted. It gets both top space and a divider.
     */
    private void addMyCourse(List<SysConfigService> list, ArrayList<UserHold> mData, ThemeModeEnum tme){
        int resid = CommonUtil.getResId(mUserFragment.context,"persona_kech",tme);
        UserHold userHold = new UserHold(R.string.my_course,
                resid, MyCourseActivity.class);

        userHold.setShowTopSpace(true);
        userHold.setShowDivider(true);
        mData.add(userHold);
    }
    private void addMyCert(List<SysConfigService> list, ArrayList<UserHold> mData, ThemeModeEnum tme){
        // Always added, opening DMTMySubjectCtr with the "mycertnew2" icon.
        int resid = CommonUtil.getResId(mUserFragment.context,"mycertnew2",tme);
            UserHold cert=new UserHold(R.string.my_cert,
                    resid, DMTMySubjectCtr.class);
            mData.add(cert);
    }
    private void addMyCoursePackage(List<SysConfigService> list, ArrayList<UserHold> mData, ThemeModeEnum tme){

        // This pattern repeats in the gated helpers: the list must be non-empty and the first
        // row's field non-empty per CheckUtil, and only the value 1 adds the entry. Example: a
        // value of 0 or an empty table adds nothing.
        if (CheckUtil.isNotEmpty(list) && CheckUtil.isNotEmpty(list.get(0).getServiceClassPackage())) {
            if (list.get(0).getServiceClassPackage() == 1) {
                int resid = CommonUtil.getResId(mUserFragment.context,"persona_kechbao",tme);
                UserHold userHold = new UserHold(R.string.my_coursepackage,
                        resid, MyCoursePackageActivity.class);
                userHold.setShowDivider(true);
                mData.add(userHold);
            }
        }
    }

    private void addMyOrder(List<SysConfigService> list, ArrayList<UserHold> mData, ThemeModeEnum tme){
        // 我的订单
        int resid = CommonUtil.getResId(mUserFragment.context,"persona_dingdan",tme);
        UserHold userHold = new UserHold(R.string.my_order,
                resid, MyOrderActivity.class);
        userHold.setShowTopSpace(true);
        mData.add(userHold);
    }
    private void addMyMsg(List<SysConfigService> list, ArrayList<UserHold> mData, ThemeModeEnum tme){
        // 我的消息
        int resid = CommonUtil.getResId(mUserFragment.context,"persona_xiaoxi",tme);

        UserHold userHold = new UserHold(R.string.my_msg,
                resid, MyMsgActivity.class);
        userHold.setShowTopSpace(true);
        mData.add(userHold);
    }
    private void addMyVip(List<SysConfigService> list, ArrayList<UserHold> mData, ThemeModeEnum tme){
        // 我的会员
        if (CheckUtil.isNotEmpty(list) && CheckUtil.isNotEmpty(list.get(0).getServiceMember())) {
            if (list.get(0).getServiceMember() == 1) {
                int resid = CommonUtil.getResId(mUserFragment.context,"persona_huiyuan",tme);
                UserHold userHold = new UserHold(R.string.my_vip,
                        resid, MyVipActivity.class);
                userHold.setShowTopSpace(true);
                mData.add(userHold);
            }
        }
    }
    private void addMyQA(List<SysConfigService> list, ArrayList<UserHold> mData, ThemeModeEnum tme){
        // 我的问答
        if (CheckUtil.isNotEmpty(list) && CheckUtil.isNotEmpty(list.get(0).getServiceQA())) {
            if (list.get(0).getServiceQA() == 1) {
                int resid = CommonUtil.getResId(mUserFragment.context,"persona_wenda",tme);
                UserHold userHold = new UserHold(R.string.my_qa,
                        resid, MyQaActivity.class);
                userHold.setShowTopSpace(true);
                mData.add(userHold);
            }
        }
    }

    private void addMyVideoDownLoad(List<SysConfigService> list, ArrayList<UserHold> mData, ThemeModeEnum tme){
        // 视频缓存
        if (CheckUtil.isNotEmpty(list) && CheckUtil.isNotEmpty(list.get(0).getServiceVideoDownLoad())) {
            if (list.get(0).getServiceVideoDownLoad() == 1) {
                int resid = CommonUtil.getResId(mUserFragment.context, "persona_huancuen", tme);
                UserHold userHold = new UserHold(R.string.my_download,
                        resid, MyDownloadActivity.class);
                userHold.setShowTopSpace(true);
                mData.add(userHold);
            }
        }
    }

    private void addMyPoints(List<SysConfigService> list, ArrayList<UserHold> mData,ThemeModeEnum tme) {
        // 我的积分
        if (CheckUtil.isNotEmpty(list) && CheckUtil.isNotEmpty(list.get(0).getServiceIntegral())) {
            if (list.get(0).getServiceIntegral() == 1) {
                UserHold userHold;
                int resid;
                resid = CommonUtil.getResId(mUserFragment.context,"persona_jifen",tme);

                userHold = new UserHold(R.string.my_points,
                        resid, MyPointsActivity.class);
                // The label from the string resource is overridden by "我的" plus the configured
                // integral name.
                userHold.setHoleName("我的" + CommonUtil.getIntegralName());
                userHold.setShowTopSpace(true);
                mData.add(userHold);
            }
        }
    }

    private void addMyFeedBack(List<SysConfigService> list, ArrayList<UserHold> mData,ThemeModeEnum tme) {
        // 意见反馈
        if (CheckUtil.isNotEmpty(list) && CheckUtil.isNotEmpty(list.get(0).getServiceIntegral())) {
            if (list.get(0).getServiceIntegral() == 1) {
                UserHold userHold;
                int resid;
                // Both branches use the same icon, label and target; only MODE_TWO adds top space.
                switch (tme){
                    case MODE_TWO:
                        resid = CommonUtil.getResId(mUserFragment.context,"persona_fankui",tme);
                        userHold = new UserHold(R.string.my_fankui,
                                resid, MyFeedBackActivity.class);
                        userHold.setShowTopSpace(true);
                        break;
                    default:
                        resid = CommonUtil.getResId(mUserFragment.context,"persona_fankui",tme);
                        userHold = new UserHold(R.string.my_fankui,
                                resid, MyFeedBackActivity.class);
                }
                mData.add(userHold);
            }
        }
    }

    private void addMyLearnCode(List<SysConfigService> list, ArrayList<UserHold> mData,ThemeModeEnum tme) {
        // 学习码兑换
        if (CheckUtil.isNotEmpty(list) && CheckUtil.isNotEmpty(list.get(0).getServiceStudycard())) {
            if (list.get(0).getServiceStudycard() == 1) {
                UserHold userHold;
                int resid;
                resid = CommonUtil.getResId(mUserFragment.context,"user_persona_xuexima",tme);
                userHold = new UserHold(R.string.learning_code_exchange,
                        resid, LeaningCodeActivity.class);
                userHold.setShowTopSpace(true);
                mData.add(userHold);
            }
        }
    }

    private void addMyCoupon(List<SysConfigService> list, ArrayList<UserHold> mData,ThemeModeEnum tme) {
        // 我的优惠券
        if (CheckUtil.isNotEmpty(list) && CheckUtil.isNotEmpty(list.get(0).getCouponsOpenflag())) {
            if (list.get(0).getCouponsOpenflag() == 1) {
                UserHold userHold;
                int resid;
                resid = CommonUtil.getResId(mUserFragment.context,"persona_youhui",tme);
                userHold = new UserHold(R.string.my_coupon,
                        resid, MyCouponActivity.class);
                userHold.setShowTopSpace(true);
                mData.add(userHold);
            }
        }
    }

    private void addMyMoney(List<SysConfigService> list, ArrayList<UserHold> mData,ThemeModeEnum tme) {
        // 我的余额
        if (CheckUtil.isNotEmpty(list) && CheckUtil.isNotEmpty(list.get(0).getRechargecardOpenflag())) {
            if (list.get(0).getRechargecardOpenflag() == 1) {
                UserHold userHold;
                int resid;
                resid = CommonUtil.getResId(mUserFragment.context,"persona_yue",tme);
                userHold = new UserHold(R.string.my_money,
                        resid, MyMoneyActivity.class);
                userHold.setShowTopSpace(true);
                mData.add(userHold);
            }
        }
    }

    /**
     * Always added; the Bundle with key_type 1000 is handed to SubjectListBaseActivity together
     * with the entry.
     */
    private void addMyTiKu(List<SysConfigService> list, ArrayList<UserHold> mData,ThemeModeEnum tme) {
        UserHold coursepack;
        int resid;
        Bundle bundle = new Bundle();
        bundle.putInt("key_type", 1000);
        // MODE_TWO uses the "persona_tiku" icon with top space; every other mode uses "ent_ceyan"
        // with a divider.
        switch (tme){
            case MODE_TWO:
                resid = CommonUtil.getResId(mUserFragment.context,"persona_tiku",tme);
                coursepack=new UserHold(R.string.my_tiku,
                        resid, SubjectListBaseActivity.class, bundle);
                coursepack.setShowTopSpace(true);
                break;
            case MODE_ONE:
            default:
                resid = CommonUtil.getResId(mUserFragment.context,"ent_ceyan",tme);
                coursepack=new UserHold(R.string.my_tiku,
                        resid, SubjectListBaseActivity.class, bundle);
                coursepack.setShowDivider(true);
        }
        mData.add(coursepack);
    }

    private void addMyLearnHis(List<SysConfigService> list, ArrayList<UserHold> mData,ThemeModeEnum tme) {

        UserHold coursehis;
        int resid;

        // The only case falls through to default, so every theme mode builds the same history
        // entry.
        switch (tme){
            case MODE_ONE:
            default:
                resid = CommonUtil.getResId(mUserFragment.context,"ent_learnhis",tme);
                coursehis=new UserHold(R.string.my_learnhis,
                        resid, EntLearnHisAct.class);
                coursehis.setShowDivider(true);
        }
        mData.add(coursehis);
    }

    private void addMyFavorite(List<SysConfigService> list, ArrayList<UserHold> mData,ThemeModeEnum tme){
        UserHold mFavorite;
        int resid;

        // As with history, every theme mode takes the single branch and gets a divider.
        switch (tme){
            case MODE_ONE:
            default:
                resid = CommonUtil.getResId(mUserFragment.context,"ent_fav",tme);
                mFavorite=new UserHold(R.string.my_favorte,
                        resid, FavoriteActivity.class);
                mFavorite.setShowDivider(true);
        }
        mData.add(mFavorite);
    }


    private void addFile(List<SysConfigService> list, ArrayList<UserHold> mData,ThemeModeEnum tme){
        UserHold coursepackage;
        int resid;
        // Loads the stored user rows and falls back to a new UserInfo when the table is empty.
        List<UserInfo> userlist = mDaoSession.getUserInfoDao().loadAll();  // 查询个人信息表所有信息
        UserInfo item ;

        if (userlist.size() > 0) {
            item = userlist.get(0);
        } else {
            item = new UserInfo();
        }

        Bundle bundle = new Bundle();
        // The user id and name come from Setting, not from the loaded UserInfo, and are passed on
        // to EntFileDetailAct.
        bundle.putLong("id",  Setting.getInstance(YunApplation.context).getUserId());
        bundle.putString("userName", Setting.getInstance(YunApplation.context).getUserName());

        resid = CommonUtil.getResId(mUserFragment.context,"ent_file",tme);
        coursepackage=new UserHold(R.string.my_file,
                resid, EntFileDetailAct.class,bundle);
        mData.add(coursepackage);
    }
    private void addSetting(List<SysConfigService> list, ArrayList<UserHold> mData,ThemeModeEnum tme){
        UserHold setting;
        int resid;

        // Always added, with both top space and a divider.
        resid = CommonUtil.getResId(mUserFragment.context,"ent_set",tme);
        setting = new UserHold(R.string.ent_setting,
                resid, SettingActivity.class);
        setting.setShowTopSpace(true);
        setting.setShowDivider(true);
        mData.add(setting);
    }
    private void addMobile(List<SysConfigService> list, ArrayList<UserHold> mData,ThemeModeEnum tme){
        UserHold mybile;
        int resid;
        // MODE_TWO uses the "my_mobile" label and "persona_kefudianhua" icon with top space; other
        // modes use "ent_my_mobile" and "ent_mobile" with a divider. Both open LianxiAct.
        switch (tme){
            case MODE_TWO:
                resid = CommonUtil.getResId(mUserFragment.context,"persona_kefudianhua",tme);
                mybile=new UserHold(R.string.my_mobile,
                        resid, LianxiAct.class);
                mybile.setShowTopSpace(true);
                break;
            case MODE_ONE:
            default:
                resid = CommonUtil.getResId(mUserFragment.context,"ent_mobile",tme);
                mybile=new UserHold(R.string.ent_my_mobile,
                        resid, LianxiAct.class);
                mybile.setShowDivider(true);
        }
        mData.add(mybile);
    }

    //单位管理
    private void addManage(List<SysConfigService> list, ArrayList<UserHold> mData,ThemeModeEnum tme){
        UserHold coursepackage;
        int resid;

        // Added only by initOneItemDatas, after the "app_manage" privilege is found; it opens
        // EntDataCenterAct with top space.
        resid = CommonUtil.getResId(mUserFragment.context,"ent_rukou",tme);
        coursepackage=new UserHold(R.string.my_manage,
                resid, EntDataCenterAct.class);
        coursepackage.setShowTopSpace(true);
        mData.add(coursepackage);
    }
}
