/*
 * Turns calls to the app's HTTP API into OkGo requests wrapped as RxJava Observables that emit the
 * response body as a String. Each request subscribes on the IO scheduler and delivers on the
 * Android main thread. Route names are resolved through UrlList.getApiUrl. JSON POSTs also get a
 * cache key from getCacheKey, which hashes the URL and the body without its token. Overloads that
 * take a tag attach it so canceltag can stop them later. The static getSyncUserToken and
 * getDataAgain instead block the calling thread and return the raw OkHttp response.
 */
package com.dravadex.yunduoketang.net;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.Response;
import com.lzy.okrx2.adapter.ObservableResponse;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.util.download.MD5Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Holds only the injected Context. Every request, static or not, goes through the shared OkGo
 * singleton, so separate instances do not keep their requests apart.
 */
public class NetManager {
    private Context mContext;

    @Inject
    public NetManager(Context context) {
        mContext = context;
    }

    /**
     * Builds a cache key as the MD5 of the URL followed by the JSON params with the token member
     * left out, so the same request made with different tokens maps to one key. For url U and
     * params {"token":"t","page":1}, the hashed text is U + {"page":1}. The params object is
     * changed in place while this runs: token is removed and then added back.
     */
    public static String getCacheKey(String stringUrl, JsonObject params) {

        // The token is captured before removal so it can be restored below; it is null when params
        // has no token member.
        JsonElement token = params.get("token");
        String key;
        // When CheckUtil.isNotEmpty rejects params, only the URL is hashed, but the token is still
        // re-added afterwards.
        if (CheckUtil.isNotEmpty(params)) {
            params.remove("token");
            key = MD5Utils.getMD5(stringUrl + params.toString());
        } else {
            key = MD5Utils.getMD5(stringUrl);
        }
        // Re-adding puts token last in the JsonObject's member order, so any serialization of
        // params must happen before this call. The builders here do that by passing
        // params.toString() to upJson first. With no token present, Gson stores a JSON null under
        // "token".
        params.add("token", token);

        return key;
    }

    /**
     * Cancels every request OkGo is running, including those started by other callers.
     */
    public void cancelall() {
        OkGo.getInstance().cancelAll();
    }
    /**
     * Stops only requests built with an equal tag through the tagged overloads; untagged requests
     * keep running.
     */
    public void canceltag(Object tag){
        OkGo.getInstance().cancelTag(tag);
    }

    /**
     * 获取api接口数据
     */
    public Observable<Response<String>> getApiDataFirstNet(String urlRoute, JsonObject params) {
        // Sends the same request as getApiData with NO_CACHE; the name does not change the cache
        // mode.
        return getApiData(urlRoute, params, CacheMode.NO_CACHE);
    }

    /**
     * 获取api接口数据
     * 加入tag可以取消网络请求，避免内存泄露
     */
    public Observable<Response<String>> getApiDataFirstNet(String urlRoute, JsonObject params, Object tag) {
        return getApiData(urlRoute, params, CacheMode.NO_CACHE, tag);
    }

    /**
     * 获取api接口数据
     */
    public Observable<Response<String>> getApiData(String urlRoute, JsonObject params) {
        return getApiData(urlRoute, params, CacheMode.NO_CACHE);
    }

    /**
     * 获取api接口数据
     */
    public Observable<Response<String>> getApiData(String urlRoute, JsonObject params, CacheMode cacheMode) {

        String url = UrlList.getApiUrl(urlRoute);
        // upJson receives params.toString() before getCacheKey runs, which matters because
        // getCacheKey moves the token to the end of params. The returned Observable sends nothing
        // until it is subscribed.
        return OkGo.<String>post(url)
                .upJson(params.toString())
                .cacheKey(getCacheKey(url, params))
                .cacheMode(cacheMode)
                .converter(new StringConvert())
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取api接口数据
     * 加入tag可以取消网络请求，避免内存泄露
     */
    public Observable<Response<String>> getApiData(String urlRoute, JsonObject params, CacheMode cacheMode, Object tag) {

        String url = UrlList.getApiUrl(urlRoute);
        // Same pipeline as the three-argument getApiData, with the tag attached first so canceltag
        // can find it.
        return OkGo.<String>post(url)
                .tag(tag)
                .upJson(params.toString())
                .cacheKey(getCacheKey(url, params))
                .cacheMode(cacheMode)
                .converter(new StringConvert())
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取APP 更新版本
     */
    public Observable<Response<String>> getAppUpdateData(String appId, String token) {
        // A GET whose app id and token sit in the query string built by UrlList.getUpdateAppUrl;
        // no cache key is set.
        return OkGo.<String>get(UrlList.getUpdateAppUrl(appId, token))
                .cacheMode(CacheMode.NO_CACHE)
                .converter(new StringConvert())
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取socket 配置
     */
    public Observable<Response<String>> getSocketConfig(long companyId) {

        // companyId goes into the query string, and this URL does not pass through ROOT_URL.
        return OkGo.<String>get(UrlList.getSocketConfigUrl(companyId))
                .cacheMode(CacheMode.NO_CACHE)
                .converter(new StringConvert())
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 不使用缓存
     */
    public Observable<Response<String>> postApiDataNoCache(String urlRoute, JsonObject params) {
        return getApiData(urlRoute, params, CacheMode.NO_CACHE);
    }

    /**
     * 普通的post 请求，用于上传一些参数
     */
    public Observable<Response<String>> postApiData(String routeUrl, Map<String, String> params) {
        // Sends params as form fields rather than a JSON body and sets no cache key, so
        // getCacheKey's token handling does not apply here.
        return OkGo.<String>post(UrlList.getApiUrl(routeUrl))
                .params(params)
                .cacheMode(CacheMode.NO_CACHE)
                .converter(new StringConvert())
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * 请求完整的地址
     */
    public Observable<Response<String>> postApiDataWithAllUrl(String url, JsonObject params, CacheMode cacheMode) {
        // Unlike getApiData, url is not passed through getApiUrl and must already be absolute.
        return OkGo.<String>post(url).upJson(params.toString())
                .cacheKey(getCacheKey(url, params))
                .cacheMode(cacheMode)
                .converter(new StringConvert())
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * 上传文件
     */

    public Observable<Response<String>> postApiFile(String routeUrl, String token, String params, List<File> files) {

        // Sends a multipart POST. The token goes as a plain form field, and every file in files is
        // added under the single field name given by params.
        return OkGo.<String>post(UrlList.getApiUrl(routeUrl))
                .isMultipart(true)
                .params("token", token)
                .cacheMode(CacheMode.NO_CACHE)
                .addFileParams(params, files)
                .converter(new StringConvert())
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }



    /**
     * get方式的请求
     */
    public Observable<Response<String>> getMethodApiData(String urlRoute, Map<String, String> params) {
        // Each map entry becomes a query parameter on the GET URL; no cache key is set.
        return OkGo.<String>get(UrlList.getApiUrl(urlRoute))
                .params(params)
                .cacheMode(CacheMode.NO_CACHE)
                .converter(new StringConvert())
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }
    /**
     * get方式的请求
     * 加入tag 取消网络请求，避免内存泄漏
     */
    public Observable<Response<String>> getMethodApiData(String urlRoute, Map<String, String> params, Object tag) {
        return OkGo.<String>get(UrlList.getApiUrl(urlRoute))
                .tag(tag)
                .params(params)
                .cacheMode(CacheMode.NO_CACHE)
                .converter(new StringConvert())
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * 同步请求返回的数据
     */
    public static okhttp3.Response getSyncUserToken() throws IOException {

        // BasicBean.newInstance supplies the base JSON body from the application context, and the
        // company id and user id are added to it.
        JsonObject params = BasicBean.newInstance(YunApplation.context);

        params.addProperty("companyId", Setting.getInstance(YunApplation.context).getCompanyId());
        // A stored user id of -1 means no user, and in that case the body carries no userId
        // member.
        if (Setting.getInstance(YunApplation.context).getUserId() != -1) {
            params.addProperty("userId", Setting.getInstance(YunApplation.context).getUserId());
        }

        String apiUrl = UrlList.getApiUrl(UrlList.COMPANY_GETUSERTOKEN);
        // execute() blocks the calling thread until the response arrives, so this cannot run on
        // the Android main thread. The caller must close the returned response.
        return OkGo.<String>post(apiUrl)
                .upJson(params.toString())
                .cacheKey(getCacheKey(apiUrl, params))
                .cacheMode(CacheMode.NO_CACHE)
                .execute();
    }

    /**
     * 同步请求
     */
    public static okhttp3.Response getDataAgain(String url, JsonObject object) throws IOException {

        // Blocks like getSyncUserToken, but sets no cache mode, so OkGo's default applies; url is
        // used exactly as given.
        return OkGo.<String>post(url)
                .upJson(object.toString())
                .cacheKey(getCacheKey(url, object))
                .execute();
    }

    /**
     * params is the download URL itself. The request runs asynchronously, and the FileCallback
     * decides where the file is written and receives progress and the result.
     */
    public static void downLoadFile(String params, FileCallback callback) {

        OkGo.<File>get(params)
                .execute(callback);

    }
}
