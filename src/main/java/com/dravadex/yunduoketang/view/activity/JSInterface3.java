/*
 * Bridge object for page JavaScript that opens a document URL in FileDisplayActivity, passing type
 * 1001 and the URL under that activity's key constants.
 */
package com.dravadex.yunduoketang.view.activity;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

class JSInterface3 {
    Context ctx;

    public JSInterface3(Context ctx) {
        this.ctx = ctx;
    }

    @JavascriptInterface
    public void openPPT(String url) {
        Intent intent = new Intent(ctx, FileDisplayActivity.class);
        intent.putExtra(FileDisplayActivity.KEY_TYPE, 1001);
        intent.putExtra(FileDisplayActivity.KEY_URL, url);
        ctx.startActivity(intent);
    }

}
