/*
 * Receives the payment result intent, lets the app-wide IWXAPI parse it with this activity as the
 * handler, and forwards any response to YunApplation.eventHandler before closing.
 */
package com.dravadex.yunduoketang.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.dravadex.yunduoketang.YunApplation;

/**
 * 微信支付结果回调页：微信把支付结果交给这里，再转给 WeixinPay 设置的 YunApplation.eventHandler
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replace the stored intent so later getIntent calls see the newest result rather than the
        // one that created the activity.
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        // Close at once if the API object is not set up or cannot handle the intent; otherwise the
        // API calls back onReq or onResp, and each of those closes the activity.
        if (YunApplation.api == null || !YunApplation.api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // With no handler set, the response is dropped and the screen still closes.
        if (YunApplation.eventHandler != null) {
            YunApplation.eventHandler.onResp(baseResp);
        }
        finish();
    }
}
