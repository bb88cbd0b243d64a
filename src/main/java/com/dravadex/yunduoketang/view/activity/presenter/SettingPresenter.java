/*
 * Presenter for the settings and profile pages that fetches the register configuration and WeChat
 * binding info and binds or unbinds WeChat. A view attached with takeView receives the results;
 * each callback checks mView first, so after dropView the responses are ignored. Bind and unbind
 * share changeBind, which on success reloads the binding info so the view shows the new state.
 */
package com.dravadex.yunduoketang.view.activity.presenter;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.UrlList;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiResult;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.activity.component.SettingContract;
import com.dravadex.yunduoketang.view.bean.WXBindBean;

import java.util.Map;

import javax.inject.Inject;

/**
 * 设置页和个人资料页的注册配置、微信绑定和解绑
 */
public class SettingPresenter {
    private final NetManager mNetManager;
    /**
     * Null until takeView and again after dropView; it is read when a response arrives, not when
     * the request starts.
     */
    private SettingContract.View mView;

    @Inject
    public SettingPresenter(NetManager netManager) {
        mNetManager = netManager;
    }

    public void takeView(SettingContract.View view) {
        mView = view;
    }

    public void dropView() {
        mView = null;
    }

    /**
     * Built from the application context, so it does not need an attached view.
     */
    private JsonObject params() {
        JsonObject params = BasicBean.newInstance(YunApplation.context);
        params.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
        params.addProperty("userId", Setting.getInstance(YunApplation.context).getUserId());
        return params;
    }

    // 是否开放用户名绑定
    public void getRegisterConfig() {
        mNetManager.getApiData(UrlList.USER_REGISTER_CONFIG, params(), CacheMode.NO_CACHE)
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> res) {
                        YunduoApiResult<Map<String, Object>> result = JsonUtil.json2Bean(res.body(), new TypeToken<YunduoApiResult<Map<String, Object>>>() {
                        });
                        if (mView != null && result != null && result.getFlag() == 0 && result.getData() != null) {
                            Object open = result.getData().get("openUserName");
                            // openUserName may arrive as a boolean, a string or a number. true,
                            // "1" and 1.0 (how Gson reads a JSON 1 into an Object) count as open;
                            // anything else, including a missing key, counts as closed.
                            mView.isOpenUserName(open != null && (Boolean.TRUE.equals(open) || "1".equals(open.toString()) || "1.0".equals(open.toString())));
                        }
                    }
                });
    }

    // 微信绑定信息
    public void getWXBindConfig() {
        mNetManager.getApiData(UrlList.USER_WX_CONFIG, params(), CacheMode.NO_CACHE)
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> res) {
                        YunduoApiResult<WXBindBean> result = JsonUtil.json2Bean(res.body(), new TypeToken<YunduoApiResult<WXBindBean>>() {
                        });
                        if (mView != null && result != null && result.getFlag() == 0 && result.getData() != null) {
                            mView.updateWXInfo(result.getData());
                        }
                    }
                });
    }

    public void bindWx(WXBindBean bean) {
        JsonObject params = params();
        // 带上绑定信息里的appId和微信授权码
        for (Map.Entry<String, JsonElement> e : JsonUtil.getGson().toJsonTree(bean).getAsJsonObject().entrySet()) {
            params.add(e.getKey(), e.getValue());
        }
        changeBind(UrlList.USER_WX_BIND, params);
    }

    public void unBindWx(WXBindBean bean) {
        JsonObject params = params();
        // Unbind sends only the bean's appId besides the common parameters.
        params.addProperty("appId", bean.getAppId());
        changeBind(UrlList.USER_WX_UNBIND, params);
    }

    private void changeBind(String route, JsonObject params) {
        mNetManager.getApiData(route, params, CacheMode.NO_CACHE)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(mView) {
                    @Override
                    protected void onHandleSuccess(Response<String> res) {
                        YunduoApiResult result = JsonUtil.json2Bean(res.body(), new TypeToken<YunduoApiResult>() {
                        });
                        // The view is checked again here because it may have been dropped while
                        // the request was out.
                        if (mView == null || result == null) {
                            return;
                        }
                        if (result.getFlag() == 0) {
                            // Success shows no message; the refreshed binding info delivered
                            // through updateWXInfo shows the result.
                            getWXBindConfig();
                        } else {
                            mView.noticeError(result.getMsg());
                        }
                    }
                });
    }
}
