/*
 * Fragment that shows an item's name, its logo and an HTML description, all read from one map. The
 * map may arrive before or after the view exists: setData stores it and initView marks the views
 * ready, and both then call refresh, which fills the views only when both are in place. getHtml
 * wraps the description in a page whose script resizes images, disables links and reports its
 * height. The result is loaded into the web view configured by initweb.
 */
package com.dravadex.yunduoketang.view.activity.dmt;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;
import com.dravadex.yunduoketang.view.widget.qbsdk.X5WebView;

import java.util.Map;

public class CompDetail1 extends BaseFragment {

    @BindView(R.id.webview)
    X5WebView webView;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.logo)
    ImageView logo;
    /**
     * Keys read are "name", "logoPath" and "app_details"; each is cast to String, so a value of
     * another type throws ClassCastException.
     */
    Map<String, Object> data;
    /**
     * Stays false until initView has bound the views; before that the view fields are null and
     * refresh must do nothing.
     */
    boolean isinit;

    public CompDetail1() {
    }

    public void setData(Map<String, Object> data) {
        this.data = data;
        refresh();
    }

    void refresh() {
        // Example: setData called first leaves isinit false, so the map is only stored; initView
        // later calls refresh and the content appears then.
        if (data != null && isinit) {
            name.setText((String) data.get("name"));
            // The logo path goes through CommonUtil.getImageUrl; the default image shows while
            // loading and when loading fails.
            Glide.with(getContext()).load(CommonUtil.getImageUrl((String) data.get("logoPath")))
                    .placeholder(R.mipmap.img_default)
                    .error(R.mipmap.img_default)
                    .into(logo);
            // The page comes from a string, not a URL, and is declared as UTF-8 HTML; the base URL
            // is what relative references inside it resolve against.
            webView.loadDataWithBaseURL("www.baidu.com", getHtml((String) data.get("app_details")), "text/html", "utf-8", null);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_dmt_comp1);
        ButterKnife.bind(this, mContentView);
        // initweb needs the bound webView, so it follows bind; it runs before refresh so the
        // settings apply to the first load.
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
        // Returning true keeps the web view from navigating by itself; only URLs starting with
        // "http" are reloaded in this same view, and any other scheme such as "tel:" is dropped.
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
     * Builds a full document around the given fragment. On window load, the script sets every
     * image to full width with automatic height and points every link at a no-op javascript URL,
     * so taps on links do nothing. It then passes the computed height of the androidparentbox div,
     * as a string, to AndroidNativeMethod.resetheight. A null fragment is appended as the text
     * "null".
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
        // Closes the wrapper div after a spaced empty paragraph, which leaves some trailing space
        // inside the measured box.
        String foot = "<p>&nbsp;&nbsp;</p></div></body></html>";
        StringBuilder sb = new StringBuilder();
        sb.append(head).append(html).append(foot);
        return sb.toString();
    }


    /**
     * The visibility callbacks need no work here, because content is driven by setData and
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
