/*
 * Catches expired or rejected login tokens in server replies, inside the OkHttp chain. intercept
 * sends the request, then, for hosts that isGreenUrl does not accept, reads the reply text and
 * passes it to checkTokenOutTime. On a POST reply with flag 100, that method fetches a new token
 * synchronously and stores it in Setting. intercept then resends the original JSON body with that
 * token through NetManager and returns the new reply instead. Any other reply goes to
 * checkTokenValided, which shows an exit dialog or opens the login screen for flags -2 and -4.
 */
package com.dravadex.yunduoketang.net.interceptor;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.response.YunduoApiResult;
import com.dravadex.yunduoketang.net.response.bean.BaseYunduoApi;
import com.dravadex.yunduoketang.util.ApplicationUtils;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.activity.MainActivity;
import com.dravadex.yunduoketang.view.activity.login.LoginActivity;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class TokenOutTimeInterceptor extends BaseInterceptor{
    public static final String TAG = "TokenOutTimeInterceptor.java";

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        // For hosts where isGreenUrl is true the reply is returned unchanged and neither token
        // check runs.
        if (!isGreenUrl(request.url().host())){
            String result = getResponseData(response);
            // When checkTokenOutTime returns true it has already stored the new token, so the
            // rebuilt body below reads that token back from Setting.
            if (checkTokenOutTime(request.method(),result)){
                RequestBody body = request.body();
                // The POST body is copied into a buffer and parsed as a JsonObject so its token
                // member can be swapped. addProperty replaces an existing "token", so
                // {"id":5,"token":"old"} becomes {"id":5,"token":"new"}.
                Buffer buffer = new Buffer();
                body.writeTo(buffer);
                String json = buffer.readUtf8();
                JsonObject jsonObject = JsonUtil.json2Bean(json, new TypeToken<JsonObject>() {});
                jsonObject.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
                response = NetManager.getDataAgain(request.url().toString(), jsonObject);
            }else{
                // This branch is also reached when a flag 100 refresh failed; 100 matches neither
                // -2 nor -4, so nothing further happens for it.
                checkTokenValided(result);
            }
        }

        return response;
    }

    /***
     * 检查用户是否失效
     * @param result
     */
    private void checkTokenValided(String result) {
        if (CheckUtil.isNotEmpty(result)){
            BaseYunduoApi baseYunduoApi =null;
            try{
                // A reply that is not valid JSON only logs the error and leaves the bean null,
                // which ends the check below.
                baseYunduoApi = JsonUtil.json2Bean(result, new TypeToken<BaseYunduoApi>() {});
            }catch (Exception e){
                Logger.d(e.getMessage());
            }
            if (CheckUtil.isEmpty(baseYunduoApi)){
                return;
            }
            int falag = baseYunduoApi.getFlag();
            String msg = baseYunduoApi.getMsg();

            if ((falag == -2) || (falag == -4)){
                MainActivity maiActivity = YunApplation.getMaiActivity();
                // If the main screen is alive, the server message is shown there on the UI thread,
                // and an empty message shows nothing. Otherwise the stored user is cleared and the
                // top activity is replaced by the login screen.
                if (CheckUtil.isNotEmpty(maiActivity)){
                    maiActivity.runOnUiThread(() -> {
                        if (CheckUtil.isNotEmpty(msg)){
                            maiActivity.showExitDialog(msg);
                        }
                    });
                }else{
                    Activity topActivity = ApplicationUtils.getTopActivity();
                    if (topActivity != null){
                        // 清空保存的用户信息
                        Setting.getInstance(YunApplation.context).clearUserInfo();
                        // 跳转到登录页面
                        topActivity.startActivity(new Intent(topActivity, LoginActivity.class));
                        topActivity.finish();
                    }
                }

            }
        }
    }

    /***
     * 检查是token 是不是过期
     * @param method
     * @param result
     */
    private boolean checkTokenOutTime(String method,String result) {
        try{
            // Only POST replies count, because the retry rebuilds the request from a JSON body.
            if (!"POST".equalsIgnoreCase(method)){
                return false;
            }
            if (!CheckUtil.isNotEmpty(result)){
                return false;
            }
            BaseYunduoApi baseYunduoApi =null;
            try{
                baseYunduoApi = JsonUtil.json2Bean(result, new TypeToken<BaseYunduoApi>() {});
            }catch (Exception e){

            }
           if (CheckUtil.isEmpty(baseYunduoApi)){
               return false;
           }
            if (baseYunduoApi.getFlag() == 100){
                //用户token过期
                Response response = NetManager.getSyncUserToken();
                YunduoApiResult result1 = JsonUtil.json2Bean(response.body().string(), new TypeToken<YunduoApiResult<String>>() {});
                // The refresh reply must carry flag 0, and its data string becomes the new token.
                if (result1.getFlag() ==0){
                    Setting.getInstance(YunApplation.context).setToken((String) result1.getData());
                    return true;
                }else{
                    return false;
                }

            }else{
                return false;
            }
        }catch (Exception e){

        }
        // Any exception, such as a failed refresh call or an unparsable reply, is swallowed and
        // treated as not expired.
        return false;
    }
}
