/*
 * Fragment that renders an HTML description in an X5 web view. The description arrives through
 * setDes, which can run before or after the view exists. Both setDes and initView call refresh,
 * and refresh loads content only once the web view is configured and a description is present, so
 * whichever call comes last triggers the load. The description is wrapped in a page whose script
 * widens images, disables link targets and reports the content height to a native object. Any URL
 * the web view would open is intercepted, and only ones starting with "http" are loaded in place.
 */
package com.dravadex.yunduoketang.view.activity.dmt;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;
import com.dravadex.yunduoketang.view.widget.qbsdk.X5WebView;

public class DMTRankFrag extends BaseFragment  {
    @BindView(R.id.webview)
    X5WebView webView;



    @Override
    public void onFirstUserVisible(boolean isSPHidden) {
    }

    @Override
    public void onUserVisible() {
    }

    @Override
    public void onUserInvisible() {
    }

    @Override
    protected void setListener() {
    }
    private String des = null;
    /**
     * Set in initView after the web view is bound and configured. It stops refresh from touching
     * webView before then.
     */
    private boolean inited = false;
    public void setDes(String des){
        this.des = des;
        refresh();
    }


    void refresh(){
        if(inited && des != null){
            String content = getHtml(des);
            webView.loadDataWithBaseURL("www.baidu.com", content, "text/html", "utf-8", null);
        }
    }

    @Override
    protected void initView(Bundle state) {
        setContentView(R.layout.fragment_dmtabout);
        ButterKnife.bind(this, mContentView);

        initweb();
        // The flag is set before refresh, so a description supplied earlier through setDes is
        // loaded at this point.
        inited = true;
        refresh();
    }

    void initweb(){
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setMixedContentMode(0);
        webView.setHorizontalScrollBarEnabled(false); //水平不显示
        webView.setVerticalScrollBarEnabled(false); //垂直不显示
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // Returning true for every URL means the web view never navigates on its own. URLs
                // starting with "http" are loaded here, and any other scheme is dropped.
                if(s.startsWith("http")){
                    webView.loadUrl(s);
                }
                return true;
            }
        });
    }
    /**
     * Wraps s in a div with id androidparentbox, followed by a blank paragraph. On load, the
     * script sets every img to 100% width with auto height, rewrites every link href to
     * javascript:void(0), and passes the div's computed height as a string to
     * AndroidNativeMethod.resetheight. That last call needs an object of that name to be exposed
     * to the page.
     */
    private String getHtml(String s){
        return "<html><head><meta name=\"viewport\" http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8; initial-scale=1.0; width=device-width;\" />" +
                "<script type='text/javascript'>window.onload = function() {\n" +
                "var tImg = document.getElementsByTagName('img');\n" +
                "if(tImg){\n" +
                "for(var p=0; p < tImg.length; p++) {\n" +
                " tImg[p].style.width = '100%';\n" +
                " tImg[p].style.height ='auto'; }\n" +
                "}\n" +
                "var ta = document.getElementsByTagName('a');\n" +
                "if(ta){\n" +
                "for(var a=0; a < ta.length; a++) {\n" +
                "var tmpurl = ta[a].href;\n" +
                " ta[a].href = 'javascript:void(0);';\n" +
                " }\n" +
                "}\n" +
                " AndroidNativeMethod.resetheight(''+ window.getComputedStyle(document.getElementById('androidparentbox')).height); }\n" +
                "</script></head><body><div id='androidparentbox'>" + s + "<p>&nbsp;&nbsp;</p></div></body></html>";

    }

}
