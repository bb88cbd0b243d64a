/*
 * Starts a course's live session or replay once the microphone and camera permission groups have
 * been requested, picking the route from the live-company type on the bean. live() hands a
 * callback to PermissionManager, and that callback runs toLive(), which works out a display name
 * and then branches on the type. Only LIVE_COMPANY_TYPE_BLVS leads anywhere: it opens
 * PolyvCloudClassLoginActivity in live or replay mode, and only when CommonUtil.initPolvLive()
 * returns true. Every other type ends without starting anything.
 */
package com.dravadex.yunduoketang.data.live;

import android.Manifest;
import android.app.Activity;
import android.text.TextUtils;

import com.easefun.polyv.cloudclassdemo.login.PolyvCloudClassLoginActivity;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.data.PermissionManager;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.response.bean.CheckLivePermissionBean;
import com.dravadex.yunduoketang.net.response.bean.YunduoBlvsParam;
import com.dravadex.yunduoketang.net.response.bean.YunduoTky;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.util.ToastUtil;
import com.dravadex.yunduoketang.view.bean.BasicLive;
import com.dravadex.yunduoketang.view.bean.ZsAuthBean;
import com.dravadex.yunduoketang.view.dialog.ReplayDialog;
import com.dravadex.yunduoketang.view.typeEnum.LiveCompanyTypeEnum;

import java.net.URLDecoder;
import java.util.regex.Pattern;

public class CourseLiveManager {
    private DaoSession mDaoSession;

    /**
     * Matches a slash, one or more ASCII letters or digits, then a literal "?", capturing the
     * middle part; in "/room42?x=1" the group is "room42".
     */
    private static Pattern KEY_LIVEROMM_PATTERN = Pattern.compile("/([0-9a-zA-Z]+)\\?");

    private Activity mContext;
    private ReplayDialog<CheckLivePermissionBean.AllReplayUrl.ZsRecord> mReplayDialog;
    private ReplayDialog<CheckLivePermissionBean.AllReplayUrl.RecordlistBean> mTkyReplayDialog ;



    /**
     * Each call builds a new manager, so callers that ask for one per request share no state
     * between requests.
     */
    public static CourseLiveManager newInstance(Activity context, DaoSession daoSession) {
        return new CourseLiveManager(context,daoSession);
    }

    private CourseLiveManager(Activity context, DaoSession daoSession) {
        mContext = context;
        mDaoSession=daoSession;
    }

    /**
     * toLive is not called directly here, only from the PermissionManager callback, so playback
     * begins only when that callback fires.
     */
    public void live(BasicLive bean , boolean isLiveBack,CheckLivePermissionBean checkBean) {
        PermissionManager.newInstance(mContext).callBack(()->{
            toLive(bean, isLiveBack,checkBean);
        }).permission(Manifest.permission_group.MICROPHONE, Manifest.permission_group.CAMERA);
    }


    private void toLive(BasicLive bean, boolean islVieBack,CheckLivePermissionBean checkBean) {
        checkBean.getAssessToken();
        checkBean.getZsAuth();
        String replayUrl = checkBean.getReplayUrl();
        // The name is resolved before branching, so its lookups run even for types that end up
        // doing nothing.
        YunduoTky yunduoTky = checkBean.getTkyAccount();        String name = getNickName(checkBean);

        // A company type that equals none of the constants compared below falls through every
        // branch, and nothing is started.
        LiveCompanyTypeEnum companyType = LiveCompanyTypeEnum.getTypeEnumByName(bean.getLiveCompanyType());
        if (companyType == LiveCompanyTypeEnum.Live_Company_TYPE_BJY) {
            // 暂时不支持
        } else if (companyType == LiveCompanyTypeEnum.LIVE_COMPANY_TYPE_BLVS) {

            YunduoBlvsParam blvs = bean.getBlvsParam();
            // The flag picks the launcher: gotoBackDetail for replay, which also needs a video id,
            // and gotoLiveDetail for live.
            if (islVieBack){
                toPolyvsBackLive(blvs,name);
            }else {
                toPolyvsLive(blvs,name);
            }

        } else if (companyType == LiveCompanyTypeEnum.LIVE_COMPANY_TYPE_CC) {
            // 暂时不支持
        } else if (companyType == LiveCompanyTypeEnum.LIVE_COMPANY_TYPE_TKY) {
            toTkyLive(yunduoTky,bean,islVieBack,replayUrl,checkBean);
        } else if (companyType == LiveCompanyTypeEnum.LIVE_COMPANY_TYPE_ZS) {
            // 暂时不支持
        }
    }

    private void toTkyLive(YunduoTky yunduoTky, BasicLive bean, boolean islVieBack, String replayUrl,CheckLivePermissionBean checkBean) {
        // 暂时不支持
    }

    private void toPolyvsLive(YunduoBlvsParam blvs, String name) {
        if (CommonUtil.initPolvLive()) {
            PolyvCloudClassLoginActivity.gotoLiveDetail(mContext,  blvs.getChannelId(), blvs.getBlvsUserId(), name,blvs.getChatUserId());
        }
    }

    private void toPolyvsBackLive(YunduoBlvsParam blvs, String name) {
        if (CommonUtil.initPolvLive()) {
            // A replay cannot start without a video id; with a null id this returns quietly and
            // shows no message.
            if(blvs.getVideoId() == null) return;
                PolyvCloudClassLoginActivity.gotoBackDetail(mContext, blvs.getChannelId(), blvs.getBlvsUserId(), name, blvs.getChatUserId(),blvs.getVideoId());

        }
    }




    /**
     * Resolves the display name in priority order. A non-empty public user name wins, URL-decoded
     * with the platform default charset (for example "a+b" becomes "a b"); if decoding throws, the
     * name stays "" and no other source is tried. Otherwise the order is the ZsAuth nickname, then
     * the first stored user's nick name, then that user's name, then the saved phone number.
     */
    private String getNickName(CheckLivePermissionBean checkBean) {
        String name = ""; // 昵称
        ZsAuthBean zs = checkBean.getZsAuth();
        if(CheckUtil.isNotEmpty(checkBean.getPublicUserName())){
            try {
                name = URLDecoder.decode(checkBean.getPublicUserName());
            } catch (Exception e) {
            }
        }else {
            if(CheckUtil.isNotEmpty(zs))
                name= zs.getNickname();
            // Each fallback resets to "" and swallows its exception, so a failing source, such as
            // get(0) on an empty user table, just moves on to the next one.
            if (TextUtils.isEmpty(name)) {
                name = "";
                try {
                    name = mDaoSession.getUserInfoDao().loadAll().get(0).getNickName();
                } catch (Exception e) {
                }
            }
            if (TextUtils.isEmpty(name)) {
                name = "";
                try {
                    name = mDaoSession.getUserInfoDao().loadAll().get(0).getName();
                } catch (Exception e) {
                }
            }
            if (TextUtils.isEmpty(name)) {
                name = "";
                try {
                    name=Setting.getInstance(YunApplation.context).getPhoneNum();
                } catch (Exception e) {
                }
            }
        }

        return name;
    }


    private void noticeError(String error) {
        ToastUtil.showStringToast(YunApplation.context, error);
    }
}
