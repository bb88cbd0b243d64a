/*
 * Builds the common parameter object sent with requests, mixing device details read once with
 * account values read on every call. The constructor collects version, OS version, model, screen
 * size, density, UUID and phone number from AppInfoManager and DeviceInfoManager. newInstance
 * caches one such BasicBean and copies its values into a fresh JsonObject on each call. It then
 * adds domain, userId, school and token from Setting.
 */
package com.dravadex.yunduoketang.net.request;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.data.AppInfoManager;
import com.dravadex.yunduoketang.data.DeviceInfoManager;
import com.dravadex.yunduoketang.util.Setting;

public class BasicBean {
    protected String v;
    /**
     * A fixed OS code, sent as a string; alongside it, every JSON object built here also carries
     * optType "android" and appType 1.
     */
    protected String os = "2";
    protected String osv;
    protected String model;
    protected String screen;
    protected String density;
    protected String uuid;
    private String phoneNumber;

    private static BasicBean instance;

    public BasicBean(Context context) {
        this.v = AppInfoManager.getInstance(context).getVersionName();
        this.uuid = DeviceInfoManager.getInstance(context).getUUID();
        this.osv = DeviceInfoManager.getInstance(context).getOSVersion();
        this.model = DeviceInfoManager.getInstance(context).getDeviceModule();
        // The screen value is width and height joined by "x", so 1080 and 1920 give "1080x1920".
        this.screen = DeviceInfoManager.getInstance(context).getScreenWidth() + "x"
                + DeviceInfoManager.getInstance(context).getScreenHeight();
        this.density = DeviceInfoManager.getInstance(context).getDensity() + "";
        phoneNumber = DeviceInfoManager.getInstance(context).getPhoneNumber();
    }

    public static JsonObject newInstance(Context context) {
        // The cached bean keeps the device values from the first context passed in; later contexts
        // only change the Setting reads.
        if (instance == null) {
            instance = new BasicBean(context);
        }
        JsonObject basicBean = new JsonObject();
        basicBean.addProperty("v", instance.v);
        basicBean.addProperty("os", instance.os + "");
        basicBean.addProperty("osv", instance.osv);
        basicBean.addProperty("model", instance.model);
        basicBean.addProperty("screen", instance.screen);
        basicBean.addProperty("density", instance.density + "");
        basicBean.addProperty("uuid", instance.uuid);
        basicBean.addProperty("phoneNum", instance.phoneNumber);
        basicBean.addProperty("domain", Setting.getInstance(context).getSchoolUrl());
        basicBean.addProperty("optType","android");
        // userId
        basicBean.addProperty("userId", Setting.getInstance(context).getUserId());
        // 应用类型
        basicBean.addProperty("appType", 1);
        //  学校Id
        long schoolId = Setting.getInstance(context).getSchoolId();
        // A stored schoolId of -1 means no school, and the field is left out.
        if (schoolId != -1){
            basicBean.addProperty("tSchoolId",schoolId);
        }
        // 登录的token
        String token = Setting.getInstance(YunApplation.context).getToken();
        // An empty or null token leaves the token member out entirely.
        if (!TextUtils.isEmpty(token)){
            basicBean.addProperty("token",token);
        }

        return basicBean;
    }

    /**
     * Builds the same object plus schoolId, so a school id of 15 appears as both tSchoolId and
     * schoolId.
     */
    public static JsonObject newInstanceIncludeMore(Context context) {
        JsonObject basicBean = newInstance(context);
        //  学校Id
        long schoolId = Setting.getInstance(context).getSchoolId();
        if (schoolId != -1){
            basicBean.addProperty("schoolId", schoolId);
        }
        return basicBean;
    }

}
