/*
 * Shows a web page in an X5WebView. Link clicks load in the same view, and the back action steps
 * back through page history before closing the screen. The web view is destroyed when the activity
 * ends.
 */
package com.dravadex.yunduoketang.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.widget.qbsdk.X5WebView;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 应用内浏览器:打开"web_load_url";"is_show_title"为false时不显示顶部标题栏,
 * 标题用"newWebTitle",没有时用网页自己的标题
 */
public class YunduoBrowerActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.fl_top_view)
    View fl_top_view;
    @BindView(R.id.webview)
    X5WebView webView;

    @OnClick(R.id.toolbar_back)
    public void viewClick(View view) {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yunduo_brower);
        ButterKnife.bind(this);
        final String webTitle = getIntent().getStringExtra("newWebTitle");
        fl_top_view.setVisibility(getIntent().getBooleanExtra("is_show_title", true) ? View.VISIBLE : View.GONE);
        title.setText(webTitle);
        title.setTextColor(CommonUtil.getColor(R.color.navigation_title_color));
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loadUrl keeps every link inside this view rather than
                // handing it to another app.
                view.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // The page's own title is shown only when no title was passed in.
                if (webTitle == null || webTitle.length() == 0) {
                    title.setText(pageTitle);
                }
            }
        });
        webView.loadUrl(getIntent().getStringExtra("web_load_url"));
    }

    @Override
    public void onBackPressed() {
        // Back goes to the previous page while history remains, and only then closes the screen.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed before the activity's own teardown.
        webView.destroy();
        super.onDestroy();
    }
}
