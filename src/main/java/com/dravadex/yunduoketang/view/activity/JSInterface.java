/*
 * Exposes two methods to JavaScript in a web view. The first opens a URL string in whatever app
 * handles browsable VIEW intents. The second opens the URL inside YunduoBrowerActivity with
 * is_show_title set to false.
 */
package com.dravadex.yunduoketang.view.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;

import com.blankj.utilcode.util.ActivityUtils;

// 定义JAVA对象提供给JS调用的方法
class JSInterface {

    Context ctx;

    public JSInterface(Context context) {
        this.ctx = context;
    }

    // 定义JS需要调用的SDK方法
    @JavascriptInterface
    public void sendDataToAndroid(String data) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        // Clearing the component and the selector leaves the choice of app to intent resolution by
        // action, category and data.
        intent.setComponent(null);
        intent.setSelector(null);
        Uri content_url = Uri.parse(data);
        intent.setData(content_url);
        ActivityUtils.startActivity(intent);
    }

    @JavascriptInterface
    public void sendDataToAndroid2(String url) {
        Intent intent = new Intent(ctx, YunduoBrowerActivity.class);
        intent.putExtra("web_load_url", url);
        intent.putExtra("is_show_title", false);
        ctx.startActivity(intent);
    }

}
