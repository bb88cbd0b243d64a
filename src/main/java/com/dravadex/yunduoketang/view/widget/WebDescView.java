/*
 * Wraps an X5 web view and an empty placeholder. loadWeb shows the web view and loads a detail
 * page for an id and type when text content is given, or shows the placeholder otherwise. The page
 * address uses the school host kept in Setting. A chrome client watches load progress and, once it
 * reaches MAX_PROGRESS, gives the web view full width and content height.
 */
package com.dravadex.yunduoketang.view.widget;

import android.app.Activity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.widget.qbsdk.X5WebView;

import java.util.Locale;

/**
 * 网站界面 view
 */

public class WebDescView extends FrameLayout {


    private X5WebView mWebView;
    private View mEmptyView;


    public WebDescView(Activity context) {
        this(context,null);
        // activity is set after the chained constructor returns, so it is still null while
        // initView runs.
        activity = context;
    }

    public WebDescView(Activity context, AttributeSet attrs) {
        this(context, attrs,0);
        activity = context;
    }

    public WebDescView(Activity context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        activity = context;
    }

    private void initView(Activity context) {
        // attachToRoot true adds the layout to this view, so rootView is this view.
        View rootView = LayoutInflater.from(context).inflate(R.layout.yunduo_meet_detail_brower, this,true);
        mWebView = rootView.findViewById(R.id.x5_web);
        mEmptyView = rootView.findViewById(R.id.web_empty_view);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                if(newProgress >= MAX_PROGRESS){
                    reset();
                }
            }
        });
    }
    public static final int MAX_PROGRESS = 100;
    public void loadWeb(long id,String type,String textContent){
        // textContent only decides which view is shown; its value is never loaded, the page comes
        // from id and type.
        boolean hasAddress = CheckUtil.isNotEmpty(textContent);
        mEmptyView.setVisibility(hasAddress?GONE:VISIBLE);
        mWebView.setVisibility(hasAddress?VISIBLE:GONE);

        if (hasAddress) {
            String url = getWebUrl(id, type);
            mWebView.loadUrl(url);
        }
    }
    Activity activity;

    /**
     * 返回html网址
     */
    private String getWebUrl(long id, String type){
        Setting setting = Setting.getInstance(YunApplation.context);
        String schoolUrl = setting.getSchoolUrl();
        return String.format(Locale.CHINA,"http://%1$s/interfaces/getVideoDetail?id=%2$d&type=" + type, schoolUrl, id);
    }

    /**重置webview 布局*/
    private void reset(){
        // Width MATCH_PARENT and height WRAP_CONTENT let the loaded page take its content height;
        // requestLayout applies the new size.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        mWebView.setLayoutParams(params);
        mWebView.requestLayout();

    }


}
