/*
 * Takes a class-course lesson from a tap to playback. toLiveOrReplay screens the status and replay
 * availability. liveCanPlay asks course/checkLivePermission whether the user may play. For
 * replays, gotoLive first fetches the video id from system/getLiveVideoId; it then checks the
 * network and hands off to CourseLiveManager.live. The requests use NO_CACHE and a
 * YunduoProgressSubscriber bound to the activity. A single ConfirmDialog is built in the
 * constructor and reused; on a non-Wi-Fi connection it holds back the start until the user
 * confirms.
 */
package com.dravadex.yunduoketang.data.live;

import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.data.DeviceInfoManager;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiResult;
import com.dravadex.yunduoketang.net.response.bean.CheckLivePermissionBean;
import com.dravadex.yunduoketang.net.response.bean.LiveFace;
import com.dravadex.yunduoketang.net.response.bean.YunduoBlvsParam;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.activity.BaseActivity;
import com.dravadex.yunduoketang.view.dialog.ConfirmDialog;
import com.dravadex.yunduoketang.view.typeEnum.LiveCompanyTypeEnum;

public class NormalCourseLive {


    private BaseActivity mActivity;
    private DaoSession mDaoSession;
    /**
     * Shared by every checkNet call, which replaces its click listener each time, so confirming
     * starts only the most recently requested lesson.
     */
    private ConfirmDialog mConfirmDialog;
    /**
     * Created once per instance and reused for every lesson started through this object.
     */
    private CourseLiveManager mLiveManager;
    private NetManager mNetManager;


    public NormalCourseLive(BaseActivity activity , DaoSession daoSession , NetManager netManager){
        this.mActivity=activity;
        this.mDaoSession=daoSession;
        this.mNetManager=netManager;
        mLiveManager=CourseLiveManager.newInstance(activity,daoSession);
        mConfirmDialog=new ConfirmDialog(activity);
        mConfirmDialog.setText("确认在非WIFI网络下播放吗");
    }

    /**
     * Status 3 stops with the class_no_begin message. Status 2 is treated as a replay. For BJY,
     * BLVS, CC and ZS it needs isHasReplay() == 1 and otherwise shows no_playback; HT and TKY
     * become replays without that check. Any other status plays live. For example, status 2 with
     * BLVS and hasReplay 1 gives islVieBack = true.
     */
    public void toLiveOrReplay(LiveFace bean,long classTypeId) {
        if (bean.getStatus() == 3) {
            mActivity.noticeError(mActivity.getString(R.string.class_no_begin));
            return;
        }
        boolean islVieBack = false;
        if (bean.getStatus() == 2) {
            LiveCompanyTypeEnum companyType = LiveCompanyTypeEnum.getTypeEnumByName(bean.getLiveCompanyType());
            if (companyType == LiveCompanyTypeEnum.Live_Company_TYPE_BJY || companyType == LiveCompanyTypeEnum.LIVE_COMPANY_TYPE_BLVS || companyType == LiveCompanyTypeEnum.LIVE_COMPANY_TYPE_CC || companyType == LiveCompanyTypeEnum.LIVE_COMPANY_TYPE_ZS) {
                if (bean.isHasReplay() != 1) {
                    mActivity.noticeError(mActivity.getString(R.string.no_playback));
                    return;
                } else {
                    islVieBack = true;
                }
            } else {
                // These two types skip the hasReplay check, and any company type not listed here
                // stays on the live path even at status 2.
                if (companyType == LiveCompanyTypeEnum.LIVE_COMPANY_TYPE_HT || companyType == LiveCompanyTypeEnum.LIVE_COMPANY_TYPE_TKY) {
                    islVieBack = true;
                }
            }
        }
        if (bean == null) {
            return;
        }
        liveCanPlay(bean, islVieBack,classTypeId);
    }




    /**
     * Sends the permission check. The url field depends on the company-type string: "zs" and "ht"
     * send liveroomNo, while "gh" and "bjy" send liveroomIdGh. Any other value sends no url.
     * getLiveCompanyType() must be non-null, because equals is called on it.
     */
    public void liveCanPlay(LiveFace bean, boolean isLiveBack,long classTypeId) {
        JsonObject root = BasicBean.newInstance(YunApplation.context);
        root.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
        root.addProperty("classTypeId", classTypeId);
        if (bean.getLiveCompanyType().equals("zs")) { // 展视
            root.addProperty("url",bean.getLiveroomNo());
        }else if (bean.getLiveCompanyType().equals("gh")) {
            root.addProperty("url",bean.getLiveroomIdGh());
        }else if (bean.getLiveCompanyType().equals("ht")) {
            root.addProperty("url",bean.getLiveroomNo());
        }else if (bean.getLiveCompanyType().equals("bjy")){
            root.addProperty("url",bean.getLiveroomIdGh());
        }
        root.addProperty("lessonId", bean.getLessonId());
        root.addProperty("status", bean.getStatus());
        root.addProperty("userId",Setting.getInstance(YunApplation.context).getUserId());
        mNetManager.getApiData("course/checkLivePermission", root, CacheMode.NO_CACHE).subscribe(new YunduoProgressSubscriber<Response<String>>(mActivity) {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                YunduoApiResult<CheckLivePermissionBean> objectResult = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiResult<CheckLivePermissionBean>>() {
                });
                // Two flags must both be 0: the outer one for the request and the inner one for
                // the permission itself. Each level shows its own message on failure: getMsg() for
                // the outer flag and getReason() for the inner one.
                if (objectResult.getFlag()==0) { // msg成功
                    CheckLivePermissionBean data = objectResult.getData();
                    if (data.getFlag() == 0) {// 服务器返回是否有权限播放接口成功
                        gotoLive(bean, isLiveBack,data);
                    } else {// 播放接口直接的属于自定义接口，不是通用，所以不能直接走错误处理
                        mActivity.noticeError(data.getReason());
                    }
                } else {// 通用错误处理
                    mActivity.noticeError(objectResult.getMsg());
                }
            }
        });
    }

    /**
     * A replay reads the bean's BLVS parameter to get the channel id, so the bean must carry that
     * parameter whenever isLiveBack is true. A live start skips the lookup and goes straight to
     * the network check.
     */
    private void gotoLive(LiveFace bean, boolean isLiveBack,CheckLivePermissionBean checkBean) {
        // 判断是点播还是直播

        if (isLiveBack) {
            YunduoBlvsParam blvs = bean.getBlvsParam();
            JsonObject jsonRaw = BasicBean.newInstance(YunApplation.context);
            jsonRaw.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
            jsonRaw.addProperty("channelId", blvs.getChannelId());
            mNetManager.getApiData("system/getLiveVideoId", jsonRaw, CacheMode.NO_CACHE).subscribe(new YunduoProgressSubscriber<Response<String>>(mActivity) {
                @Override
                protected void onHandleSuccess(Response<String> response) {
                    YunduoApiResult<YunduoBlvsParam> objectResult = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiResult<YunduoBlvsParam>>() {
                    });
                    if (objectResult.getFlag()==0) { // msg成功
                        YunduoBlvsParam data = objectResult.getData();
                        // Stores the fetched id on blvs before the start is requested, because the
                        // replay launch in CourseLiveManager returns early when the video id it
                        // reads is null.
                        blvs.setVideoId(data.getVideoId());

                        View.OnClickListener onClickListener=new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mLiveManager.live(bean, isLiveBack,checkBean);
                            }
                        };
                        // The same listener is passed to the dialog, so a start refused here for
                        // the network type can still happen later when the user confirms.
                        if (checkNet(onClickListener)){
                            mLiveManager.live(bean, isLiveBack,checkBean);
                        }
                    } else {// 通用错误处理
                        mActivity.noticeError(objectResult.getMsg());
                    }
                }
            });
        } else {
            View.OnClickListener onClickListener=new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLiveManager.live(bean, isLiveBack,checkBean);
                }
            };
            if (checkNet(onClickListener)){
                mLiveManager.live(bean, isLiveBack,checkBean);
            }
        }
    }

    /**
     *  判断网络是否可以正常播放
     */
    private boolean checkNet(View.OnClickListener onClickListener) {
        // isWifi() == -1 shows "无网络" and returns false. A value of 1 while non-Wi-Fi play is off
        // in Setting opens the confirmation dialog and returns false. Any other case returns true,
        // for example 1 with the setting on.
        if (DeviceInfoManager.getInstance(YunApplation.context).isWifi() == -1) { // 无网络
            mActivity.noticeError("无网络");
            return false;
        } else if (!Setting.getInstance(YunApplation.context).isUnWifiPlay() && DeviceInfoManager.getInstance(YunApplation.context).isWifi() == 1) { // mobile network
            // The text is set again on each call because the one dialog instance is shared.
            mConfirmDialog.setText("确认在非WIFI网络下播放吗");
            mConfirmDialog.setOnclick(onClickListener);
            mConfirmDialog.show();
            return false;
        }
        return true;
    }







}
