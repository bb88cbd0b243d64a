/*
 * Shared helpers for OkHttp interceptors. One decides whether a host belongs to the API server in
 * UrlList.ROOT_URL; the other reads the response body as text without consuming it.
 */
package com.dravadex.yunduoketang.net.interceptor;

import com.dravadex.yunduoketang.net.UrlList;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 拦截器基类:读取返回内容,判断是否为不需要处理的地址
 */
public abstract class BaseInterceptor implements Interceptor {

    /**
     * 不是接口服务器的地址(第三方地址)不做处理
     */
    protected boolean isGreenUrl(String host) {
        // If ROOT_URL does not parse, root is null and every host counts as outside, so subclasses
        // skip their handling.
        HttpUrl root = HttpUrl.parse(UrlList.ROOT_URL);
        return root == null || !root.host().equalsIgnoreCase(host);
    }

    /**
     * 读取返回内容(最多1M,文件下载不全部读入),不消耗原来的body
     */
    protected String getResponseData(Response response) throws IOException {
        if (response.body() == null) {
            return null;
        }
        // peekBody copies at most 1048576 bytes, so longer bodies come back cut off while the real
        // body stays readable downstream.
        return response.peekBody(1024 * 1024).string();
    }
}
