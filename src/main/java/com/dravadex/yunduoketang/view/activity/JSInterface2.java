/*
 * Bridge object for page JavaScript with two calls: one opens a URL in YunduoBrowerActivity with
 * no title bar, and the other resizes the web view of the hosting NewsDetail2Activity to a height
 * the page reports.
 */
package com.dravadex.yunduoketang.view.activity;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;

class JSInterface2 {
    Context ctx;

    public JSInterface2(Context ctx) {
        this.ctx = ctx;
    }

    @JavascriptInterface
    public void sendDataToAndroid(String url) {
        Intent intent = new Intent(ctx, YunduoBrowerActivity.class);
        intent.putExtra("web_load_url", url);
        intent.putExtra("is_show_title", false);
        ctx.startActivity(intent);
    }
    @JavascriptInterface
    public void resetheight(final String h) {
       // resetheight requires ctx to be a NewsDetail2Activity, because the cast throws
       // ClassCastException for any other Context.
       final  NewsDetail2Activity act = (NewsDetail2Activity) ctx;
        // JavaScript interface calls arrive on a background thread, so the layout change is posted
        // to the UI thread.
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                float height = 0;
                // Accepts both "320px" and "320"; with "320px" the two-character suffix is
                // stripped, leaving 320.
                if(h.endsWith("px")){
                    String hh = h.substring(0,h.length()-2);
                    height = Float.parseFloat(hh);
                }else{
                    height = Float.parseFloat(h);
                }
                float density = act.getResources().getDisplayMetrics().density;
                // Converts CSS pixels to device pixels; at density 2.0 a height of 320 gives 640,
                // and the view gets 740 after the extra 100.
                float h1 = density*height;
                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int)h1+100);
                act.webView.setLayoutParams(layoutParams1);
            }
        });

    }
}
