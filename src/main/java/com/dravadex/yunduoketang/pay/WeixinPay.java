/*
 * Starts a WeChat payment from server-issued order fields. The constructor stores the event
 * handler and a new WeChat API object in static YunApplation fields, so it must run before pay().
 * pay() builds and sends the request on a new thread. Later instances overwrite these shared
 * statics.
 */
package com.dravadex.yunduoketang.pay;

import android.app.Activity;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.net.response.bean.AppUnionPayBean;

public class WeixinPay {
    PayReq req;
    private Activity activty;
    private AppUnionPayBean data;

    public WeixinPay(Activity activty, AppUnionPayBean data, IWXAPIEventHandler eventHandler) {
        this.activty = activty;
        this.data = data;
        YunApplation.eventHandler = eventHandler;
        YunApplation.api = WXAPIFactory.createWXAPI(activty, null);
    }

    public void pay() {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // Any exception from building or sending is printed and swallowed, so the caller
                // gets no failure signal.
                try {
                    genPayReq();
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void genPayReq() {
        AppUnionPayBean req1 = data;
        YunApplation.appId = req1.getAppid();
        // The app id from the order is registered with the API before the request is sent.
        YunApplation.api.registerApp(req1.getAppid());
        PayReq req = new PayReq();
        req.appId = req1.getAppid();
        req.partnerId = req1.getPartnerid();

        req.prepayId = req1.getPrepayid();

        req.packageValue = req1.getPackageX();
        req.nonceStr = req1.getNoncestr();

        // The timestamp is turned into a string by concatenation because PayReq holds it as a
        // String.
        req.timeStamp = req1.getTimestamp() + "";
        req.sign = req1.getSign();
        YunApplation.api.sendReq(req);
    }
}
