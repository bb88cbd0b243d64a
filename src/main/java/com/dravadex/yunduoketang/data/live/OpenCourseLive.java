/*
 * Opens an open course. jumpToOpenCourse asks company/getStatusByFunctionCode whether the
 * OPENCLASS_SETTING_NEEDLOGIN function is on. When login is required and the user is not logged
 * in, it goes to LoginActivity; otherwise toLiveOrReplay screens status and replay availability,
 * and liveCanPlay checks course/checkOpenCoursePermission before handing a new CourseLiveManager
 * the result. Unlike NormalCourseLive, this class makes no network-type check and no video-id
 * lookup, and its requests use BaseSubscriber.
 */
package com.dravadex.yunduoketang.data.live;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiResult;
import com.dravadex.yunduoketang.net.response.bean.CheckLivePermissionBean;
import com.dravadex.yunduoketang.net.response.bean.OpenCourseBean;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.activity.BaseActivity;
import com.dravadex.yunduoketang.view.activity.login.LoginActivity;
import com.dravadex.yunduoketang.view.typeEnum.LiveCompanyTypeEnum;

public class OpenCourseLive {
    protected BaseActivity mActivity;
    protected DaoSession mDaoSession;
    protected NetManager mNetManager;

    public OpenCourseLive(BaseActivity activity , DaoSession daoSession , NetManager netManager){
        this.mActivity=activity;
        this.mDaoSession=daoSession;
        this.mNetManager=netManager;
    }


    public void jumpToOpenCourse(OpenCourseBean bean){
        mActivity.getIProgressDialog().show();
        JsonObject root=BasicBean.newInstance(YunApplation.context);
        root.addProperty("token",Setting.getInstance(YunApplation.context).getToken());
        root.addProperty("code","OPENCLASS_SETTING_NEEDLOGIN");
        mNetManager.getApiDataFirstNet("company/getStatusByFunctionCode",root).subscribe(new BaseSubscriber<Response<String>>(){
            @Override
            protected void onHandleSuccess(Response<String> response) {
                JsonObject res = JsonUtil.json2Bean(response.body(), new TypeToken<JsonObject>() {});
                // 开放课程是否强制登录 1：开启强制登陆，0：关闭强制登陆
                if (res.get("flag").getAsInt() == 1 && Setting.getInstance(YunApplation.context).getUserId() == -1l) { // 只有开启的情况下，才需要进行判断
                    mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                } else {
                    toLiveOrReplay(bean);
                }
            }
        });
    }




    /**
     * Status -1 stops with class_no_begin, and status 0 is the replay path. Here only BJY, BLVS
     * and ZS need isHasReplay() == 1. HT and TKY are always replays at status 0, while CC and
     * unlisted types play live.
     */
    public void toLiveOrReplay(OpenCourseBean bean) {
        int islive = bean.getStatus();
        if (islive == -1) {
            mActivity.noticeError(mActivity.getString(R.string.class_no_begin));
            return;
        }
        boolean needReplay = false;
        if (islive == 0) {
            LiveCompanyTypeEnum companyType = LiveCompanyTypeEnum.getTypeEnumByName(bean.getLiveServiceProvider());
            if (companyType == LiveCompanyTypeEnum.Live_Company_TYPE_BJY || companyType == LiveCompanyTypeEnum.LIVE_COMPANY_TYPE_BLVS || companyType == LiveCompanyTypeEnum.LIVE_COMPANY_TYPE_ZS) {
                if (bean.isHasReplay() != 1) {
                    mActivity.noticeError(mActivity.getString(R.string.no_playback));
                    return;
                } else {
                    needReplay = true;
                }
            } else {
                if (companyType == LiveCompanyTypeEnum.LIVE_COMPANY_TYPE_HT || companyType == LiveCompanyTypeEnum.LIVE_COMPANY_TYPE_TKY) {
                    needReplay = true;
                }
            }
        }
        if (bean == null) {
            return;
        }
        liveCanPlay(bean, needReplay);
    }


    /**
     * The url mapping differs from NormalCourseLive: "bjy" sends liveroomNo here. status carries
     * getPlayStatus() rather than getStatus(), and lessonId is the bean's id. getLiveCompanyType()
     * must be non-null.
     */
    private void liveCanPlay(OpenCourseBean bean, boolean needReplay){
        JsonObject root = BasicBean.newInstance(YunApplation.context);
        root.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
        if (bean.getLiveCompanyType().equals("zs")) { // 展视
            root.addProperty("url",bean.getLiveroomNo());
        }else if (bean.getLiveCompanyType().equals("gh")) {
            root.addProperty("url",bean.getLiveroomIdGh());
        }else if (bean.getLiveCompanyType().equals("ht")) {
            root.addProperty("url",bean.getLiveroomNo());
        }else if (bean.getLiveCompanyType().equals("bjy")){
            root.addProperty("url",bean.getLiveroomNo());
        }
        root.addProperty("lessonId", bean.getId());
        root.addProperty("status", bean.getPlayStatus());
        long uid = Setting.getInstance(YunApplation.context).getUserId();
        // userId is sent only for a logged-in user, so anonymous checks omit the field instead of
        // sending -1.
        if (uid != -1l) root.addProperty("userId",uid);
        mNetManager.getApiData("course/checkOpenCoursePermission", root, CacheMode.NO_CACHE).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                YunduoApiResult<CheckLivePermissionBean> objectResult = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiResult<CheckLivePermissionBean>>() {
                });
                if (objectResult.getFlag()==0) { // msg成功
                    CheckLivePermissionBean data = objectResult.getData();
                    if (data.getFlag() == 0) {// 服务器返回是否有权限播放接口成功
                        // Each permission success builds a fresh CourseLiveManager and passes the
                        // open-course bean through as a BasicLive, together with the permission
                        // data used for the display name.
                        CourseLiveManager.newInstance(mActivity,mDaoSession).live(bean, needReplay,data);
                    } else {// 播放接口直接的属于自定义接口，不是通用，所以不能直接走错误处理
                        mActivity.noticeError(data.getReason());
                    }
                } else {// 通用错误处理
                    mActivity.noticeError(objectResult.getMsg());
                }
            }
        });
    }

}
