/*
 * Fragment that shows an HTML interview text and, when the data has a video address, a tappable
 * area that opens that address in YunduoBrowerActivity. setData and initView both call refresh,
 * which waits until the map and the bound views are both present. refresh then shows or hides the
 * area and loads the "app_interview" HTML, wrapped by getHtml, into the web view set up by
 * initweb. play reads the same map when the area is tapped.
 */
package com.dravadex.yunduoketang.view.activity.dmt;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.activity.YunduoBrowerActivity;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;
import com.dravadex.yunduoketang.view.widget.qbsdk.X5WebView;

import java.util.Map;

public class CompDetail3 extends BaseFragment {

    @BindView(R.id.webview)
    X5WebView webView;
    @BindView(R.id.look_bg)
    View look_bg;

    /**
     * Keys read are "video_url", "name" and "app_interview"; play and getHtml's caller cast them
     * to String.
     */
    Map<String, Object> data;
    boolean isinit;

    public CompDetail3() {
    }

    @OnClick(R.id.look_bg)
    public void play() {
        // Only null is checked here. refresh hides the area when the address is empty, so an empty
        // address cannot reach this through a tap.
        if (data != null && data.get("video_url") != null) {
            Intent intent = new Intent(context, YunduoBrowerActivity.class);
            // The extras carry the address resolved through CommonUtil.getImageUrl, a flag to show
            // a title, and the item's "name" as that title.
            intent.putExtra("web_load_url", CommonUtil.getImageUrl((String) data.get("video_url")));
            intent.putExtra("is_show_title", true);//显示标题
            intent.putExtra("newWebTitle", ((String) data.get("name")));
            startActivity(intent);
        }
    }

    public void setData(Map<String, Object> data) {
        this.data = data;
        refresh();
    }

    void refresh() {
        if (data != null && isinit) {
            // Example: "" has length 0, so the area is GONE; a non-empty value such as "a.mp4"
            // makes it VISIBLE. A missing key also hides it.
            if (data.get("video_url") != null&&data.get("video_url").toString().length()>0) {
                //有视频可看
                look_bg.setVisibility(View.VISIBLE);
            } else {
                look_bg.setVisibility(View.GONE);
            }
            // The same wrapping and loading as the description view, here applied to the interview
            // HTML.
            webView.loadDataWithBaseURL("www.baidu.com", getHtml((String) data.get("app_interview")), "text/html", "utf-8", null);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_dmt_comp3);
        ButterKnife.bind(this, mContentView);
        // The web view must be bound before initweb can configure it, and configured before
        // refresh loads content.
        initweb();
        isinit = true;
        refresh();
    }

    void initweb() {
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setUseWideViewPort(true);//设置webview推荐使用的窗口
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//设置webview加载的页面的模式
        webView.getSettings().setLoadWithOverviewMode(true);//自适应屏幕
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setMixedContentMode(0);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        // Returning true stops the view's own navigation; URLs beginning with "http" are loaded in
        // place, and all others are ignored.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("http")) {
                    view.loadUrl(url);
                }
                return true;
            }

        });
    }


    /**
     * Wraps the fragment in a page whose load script stretches each image to full width with
     * automatic height and replaces each link's target with a no-op. The script then reports the
     * height of the androidparentbox div to AndroidNativeMethod.resetheight. A null fragment
     * becomes the text "null".
     */
    private String getHtml(String html) {
        String head = new StringBuilder("<html><head>")
                .append("<meta name=\"viewport\" http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8; initial-scale=1.0; width=device-width;\" />")
                .append("<script type='text/javascript'>window.onload = function()")
                .append(" {\n")
                .append("var tImg = document.getElementsByTagName('img');\n")
                .append("if(tImg){\n")
                .append("for(var p=0; p < tImg.length; p++) {\n")
                .append(" tImg[p].style.width = '100%';\n")
                .append(" tImg[p].style.height ='auto'; }\n")
                .append("}\n")
                .append("var ta = document.getElementsByTagName('a');\n")
                .append("if(ta){\n")
                .append("for(var a=0; a < ta.length; a++) {\n")
                .append("var tmpurl = ta[a].href;\n")
                .append(" ta[a].href = 'javascript:void(0);';\n")
                .append(" }\n")
                .append("}\n")
                .append(" AndroidNativeMethod.resetheight(''+ window.getComputedStyle(document.getElementById('androidparentbox')).height); }\n")
                .append("</script>")
                .append("</head>")
                .append("<body>")
                .append("<div id='androidparentbox'>").toString();
        // The spaced empty paragraph pads the end of the measured wrapper before the document
        // closes.
        String foot = "<p>&nbsp;&nbsp;</p></div></body></html>";
        StringBuilder sb = new StringBuilder();
        sb.append(head).append(html).append(foot);
        return sb.toString();
    }


    /**
     * These callbacks are intentionally empty; the content updates only through setData and
     * initView.
     */
    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }

    @Override
    protected void setListener() {
    }

    @Override
    public void onFirstUserVisible(boolean isFirstVisible) {

    }
}
