/*
 * Persists user, school, SDK-credential and update-prompt values in the private SharedPreferences
 * file named by PREFERENCE_NAME, through one eagerly created singleton. getInstance must run
 * before any other member: it stores the application context and loads the static preferences
 * handle that every getter and setter reads. The version-based flags also need that context for
 * AppInfoManager. Each setter writes one key and commits it, each getter supplies its own default,
 * and the two clear methods reset groups of keys and empty two DAO tables.
 */
package com.dravadex.yunduoketang.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.data.AppInfoManager;

public class Setting {
    /**
     * This field is public and not final. getInstance reads it on every call, so reassigning it
     * sends later loads to a different preferences file.
     */
    public static String PREFERENCE_NAME = "user";

    private static Setting mInstance = new Setting();
    private Context mContext;
    /**
     * Not read inside this class. Its -1 matches the default used by the id getters.
     */
    public static final int SET_DEFAULT_VALUE = -1;

    /**
     * Static, and null until the first getInstance call. getPreferences, clearAll and every
     * instance method depend on it having been set.
     */
    private static SharedPreferences mUserPreferences;

    /**
     * Each call overwrites both the shared context and the preferences handle, so the latest
     * caller's context wins. The returned object is always the same instance.
     */
    public static Setting getInstance(Context context) {
        mInstance.mContext = context.getApplicationContext();
        mUserPreferences = context.getSharedPreferences(Setting.PREFERENCE_NAME, Context.MODE_PRIVATE);
        return mInstance;
    }

    /**
     * Because getUserId defaults to -1, a user id that was never stored, or was reset by the clear
     * methods, counts as invalid, and so does 0.
     */
    public boolean isUnValidUser() {
        return getUserId() <= 0;
    }

    /**
     * Logs the user out but keeps the school binding. Ids and flags return to their getter
     * defaults, the sign and splash URL become empty, and the saved and history QA tables are
     * emptied. The company id, school id, token and school URL and suffix are left as they are.
     */
    public void clearUserInfo() {
        getInstance(mContext).setUserId(-1);
        getInstance(mContext).setSign("");
        getInstance(mContext).setStuId(-1);
        getInstance(mContext).setVipFlag(-1);
        getInstance(mContext).setAutoPlay(false);
        getInstance(mContext).setReceivePush(false);
        getInstance(mContext).setUnWifiPlay(false);
        getInstance(mContext).setSplashUrl("");
        YunApplation.getMDaoSession().getQaSaveDataDao().deleteAll();
        YunApplation.getMDaoSession().getQaHistoryDao().deleteAll();
    }

    /**
     * A broader reset than clearUserInfo that also unbinds the school. It sets the URL and suffix
     * to a single space rather than empty, so getSchoolUrl afterwards returns " " instead of its
     * "" default.
     */
    public void clearLoginSchool() {
        getInstance(mContext).setSchoolUrl(" ");
        getInstance(mContext).setSchoolSuffix(" ");
        getInstance(mContext).setCompanyId(-1);
        getInstance(mContext).setUserId(-1);
        getInstance(mContext).setStuId(-1);
        getInstance(mContext).setVipFlag(-1);
        getInstance(mContext).setSchoolId(-1);
        getInstance(mContext).setToken("");
        getInstance(mContext).setAutoPlay(false);
        getInstance(mContext).setReceivePush(false);
        getInstance(mContext).setUnWifiPlay(false);
        getInstance(mContext).setSplashUrl("");
        YunApplation.getMDaoSession().getQaSaveDataDao().deleteAll();
        YunApplation.getMDaoSession().getQaHistoryDao().deleteAll();
    }

    public static SharedPreferences getPreferences() {
        return mUserPreferences;
    }

    public static void clearAll() {
        // Removes every key in the file, including the per-version and per-user flags that the
        // clear methods leave alone. It needs a prior getInstance call, because getPreferences is
        // null until then.
        getPreferences().edit().clear().commit();
    }

    public void setUserId(long userId) {
        // commit writes synchronously on the calling thread, and its boolean result is ignored
        // here as in every setter.
        mUserPreferences.edit().putLong("userId", userId).commit();
    }

    public void setStuId(long userId) {
        mUserPreferences.edit().putLong("stuId", userId).commit();
    }

    public void setVipFlag(int isVif) {
        mUserPreferences.edit().putInt("vipFlag", isVif).commit();
    }

    public void setBlvsSdkScretStr(String blvsSdkScretStr) {
        mUserPreferences.edit().putString("blvsSdkScretStr", blvsSdkScretStr).commit();
    }
    public String getBlvsSdkScretStr() {
        return   mUserPreferences.getString("blvsSdkScretStr", "");
    }
    public void setBlvsSecretKey(String blvssecretKey) {
        mUserPreferences.edit().putString("blvssecretKey", blvssecretKey).commit();
    }
    public String getBlvsSecretKey() {
        return   mUserPreferences.getString("blvssecretKey", "");
    }
    public void setBlvsPramsKey(String blvssecretKey) {
        mUserPreferences.edit().putString("blvsPramsKey", blvssecretKey).commit();
    }
    public String getBlvsPramsKey() {
        return   mUserPreferences.getString("blvsPramsKey", "");
    }
    public void setBlvsLiveAppId(String blvsLiveAppId) {
        mUserPreferences.edit().putString("blvsLiveAppId", blvsLiveAppId).commit();
    }
    public String getBlvsLiveAppId() {
        return   mUserPreferences.getString("blvsLiveAppId", "");
    }
    public void setBlvsLiveAppSecret(String blvsLiveAppSecret) {
        mUserPreferences.edit().putString("blvsLiveAppSecret", blvsLiveAppSecret).commit();
    }
    public String getBlvsLiveAppSecret() {
        return   mUserPreferences.getString("blvsLiveAppSecret", "");
    }
    public void setCCUserId(String CCUserId) {
        mUserPreferences.edit().putString("CCUserId", CCUserId).commit();
    }
    public String getCCUserId() {
        return   mUserPreferences.getString("CCUserId", "");
    }
    public void setCCApiKey(String CCApiKey) {
        mUserPreferences.edit().putString("CCApiKey", CCApiKey).commit();
    }
    public String getCCApiKey() {
        return   mUserPreferences.getString("CCApiKey", "");
    }
    public void setPhoneNum(String phone) {
        mUserPreferences.edit().putString("phone", phone).commit();
    }
    public String getPhoneNum() {
        return   mUserPreferences.getString("phone", "");
    }
    /**
     * The -1 default is what isUnValidUser relies on and what the clear methods write back.
     */
    public long getUserId() {
        return mUserPreferences.getLong("userId", -1);
    }

    public long getStuId() {
        return mUserPreferences.getLong("stuId", -1);
    }

    /**
     * Reads the int that setVipFlag writes and widens it to long. Reading this key with getLong
     * would throw ClassCastException, because it is stored as an int.
     */
    public long getVipFlag() {
        return mUserPreferences.getInt("vipFlag", -1);
    }
    public long getCompanyId() {
        return mUserPreferences.getLong("companyId", -1);
    }

    /**
     * The key is the current version name plus "_AppInfo", so the flag is tracked per app version.
     * After the version name changes, this returns false until setClearAppInfoed runs again.
     */
    public boolean isClearAppInfoed() {
        return mUserPreferences.getBoolean(AppInfoManager.getInstance(mContext).getVersionName() + "_AppInfo", false);
    }

    public void setClearAppInfoed() {
        mUserPreferences.edit().putBoolean(AppInfoManager.getInstance(mContext).getVersionName() + "_AppInfo", true).commit();
    }

    /**
     * Keyed by the bare version name with a default of true, so it reports a first launch once per
     * version. For example, it returns true under "2.0" until setFirst stores false under "2.0".
     */
    public boolean isFirst() {
        return mUserPreferences.getBoolean(AppInfoManager.getInstance(mContext).getVersionName(), true);
    }

    public void setFirst() {
        mUserPreferences.edit().putBoolean(AppInfoManager.getInstance(mContext).getVersionName(), false).commit();
    }

    public void setCompanyId(long companyId) {
        mUserPreferences.edit().putLong("companyId", companyId).commit();
    }

    public void setSchoolId(long schooId) {
        mUserPreferences.edit().putLong("schoolId", schooId).commit();
    }
    public void setSchoolType(long schooId) {
        mUserPreferences.edit().putLong("schoolType", schooId).commit();
    }
    public void setScoreFlag(long scoreFlag){
        mUserPreferences.edit().putLong("scoreflag",scoreFlag).commit();
    }

    /**
     * Defaults to 0, unlike the other long getters here, which default to -1.
     */
    public long getScoreFlag(){     return mUserPreferences.getLong("scoreflag",0);}

    public String getSplashUrl() {
        return mUserPreferences.getString("showUrl", "");
    }

    public void setSplashUrl(String showUrl) {
        mUserPreferences.edit().putString("showUrl", showUrl).commit();
    }

    public String getSchoolDomain() {
        return mUserPreferences.getString("schoolDomain", "");
    }

    public void setSchoolDomain(String schoolDomain) {
        mUserPreferences.edit().putString("schoolDomain", schoolDomain).commit();
    }

    public String getUserName() {
        return mUserPreferences.getString("username", "");
    }

    public void setUserName(String userName) {
        mUserPreferences.edit().putString("username", userName).commit();
    }
    public long getSchoolId() {
        return mUserPreferences.getLong("schoolId", -1);
    }
    public long getSchoolType() {
        return mUserPreferences.getLong("schoolType", -1);
    }
    public String getSchoolUrl() {
        return mUserPreferences.getString("schoolUrl", "");
    }
    public String getSchoolSuffix() {
        return mUserPreferences.getString("schoolSuffix", "");
    }
    public void setSchoolUrl(String schoolUrl) {
        mUserPreferences.edit().putString("schoolUrl",schoolUrl).commit();
    }
    public void setSchoolSuffix(String schoolSuffix) {
        mUserPreferences.edit().putString("schoolSuffix",schoolSuffix).commit();
    }
    public String getToken() {
        return mUserPreferences.getString("token", "");
    }

    public void setToken(String token) {
        mUserPreferences.edit().putString("token", token).commit();
    }

    //设置提醒连接wifi
    public void setUnWifiPlay(boolean isUnWifiPlay) {
        mUserPreferences.edit().putBoolean("unWifiPlay", isUnWifiPlay).commit();
    }

    public boolean isUnWifiPlay() {
        return mUserPreferences.getBoolean("unWifiPlay", false);

    }

    //设置自动播放下一测
    public void setAutoPlay(boolean isAutoPlay) {
        mUserPreferences.edit().putBoolean("autoPlay", isAutoPlay).commit();
    }

    public boolean isAutoPlay() {
        return mUserPreferences.getBoolean("autoPlay", false);

    }

    public boolean isReceivePush() {
        return mUserPreferences.getBoolean("receivePush", false);
    }

    public void setReceivePush(boolean isReceivePush) {
        mUserPreferences.edit().putBoolean("receivePush", isReceivePush).commit();
    }

    public void setSDKEnvironment(int SDKEnvironment) {
        mUserPreferences.edit().putInt("SDKEnvironment", SDKEnvironment).commit();
    }

    /**
     * Returns -1 until setSDKEnvironment has stored a value.
     */
    public int getSDKEnvironment() {
        return mUserPreferences.getInt("SDKEnvironment", -1);
    }

    public void setUpdateIgnore(int updateIgnore) {
        mUserPreferences.edit().putInt("updateIgnore", updateIgnore).commit();

    }

    public int getUpdateIgnore() {
        return mUserPreferences.getInt("updateIgnore", 0);

    }

    public void setUpdateIgnoreVersion(String updateIgnoreVersion) {
        mUserPreferences.edit().putString("updateIgnoreVersion", updateIgnoreVersion).commit();
    }

    public String getUpdateIgnoreVersion() {
        return mUserPreferences.getString("updateIgnoreVersion", "");
    }

    public void setUpdateForce(int updateForce) {
        mUserPreferences.edit().putInt("updateForce", updateForce).commit();
    }

    public int getUpdateForce() {
        return mUserPreferences.getInt("updateForce", 0);
    }

    public void setIsFirstInstall(int firstInstall) {
        mUserPreferences.edit().putInt("isFirstInstall", firstInstall).commit();
    }

    public int getIsFirstInstall() {
        return mUserPreferences.getInt("isFirstInstall", 0);
    }

    public void setUpdateVersion(String updateVersion) {
        mUserPreferences.edit().putString("updateVersion", updateVersion).commit();
    }
    /**
     * The key is the user id followed by a fixed suffix, so each user has a separate flag. User 42
     * reads "42isSkipInterest", which defaults to 0.
     */
    public int  getIsSkipInterest(long userId) {
        return mUserPreferences.getInt(userId+"isSkipInterest",0);
    }

    public void setIsSkipInterest(long userId,int  isSkipInterest) {
        mUserPreferences.edit().putInt(userId +"isSkipInterest",isSkipInterest).commit();
    }

    public String getUpdateVersion() {
        return   mUserPreferences.getString("updateVersion", "");
    }
    public void setUpdateDes(String updateDes) {
        mUserPreferences.edit().putString("updateDes", updateDes).commit();
    }
    public String getUpdateDes() {
        return mUserPreferences.getString("updateDes", "");
    }
    public void setUpdateUrl(String updateUrl) {
        mUserPreferences.edit().putString("updateUrl", updateUrl).commit();
    }
    public String getUpdateUrl() {
        return mUserPreferences.getString("updateUrl", "");
    }
    public void setSign(String signn) {
        mUserPreferences.edit().putString("sign", signn).commit();
    }
    public String getSign() {
        return mUserPreferences.getString("sign", "");
    }

}
