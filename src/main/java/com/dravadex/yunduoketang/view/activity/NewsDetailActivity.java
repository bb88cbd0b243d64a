/*
 * Shows one news item in an X5 web view. onCreate styles the toolbar, configures the web view and
 * then either loads a "weburl" extra directly or requests the item by the NEWS_ID extra.
 * getOnlineData stores the reply in currdata, sets the menu icon from its hasColl value and passes
 * it to setData, which decodes the content, wraps it with getHtml and loads the page. share and
 * shoucang act only once currdata is filled, and shoucang updates hasColl and the icon from the
 * server's flag. The progress dialog shown before the request is dismissed by setData, or directly
 * when the reply's flag is non-zero.
 */
package com.dravadex.yunduoketang.view.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.UMShareAPI;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.UrlList;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiResult;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.util.ShareUtil;
import com.dravadex.yunduoketang.view.activity.login.LoginActivity;
import com.dravadex.yunduoketang.view.bean.NewsDetailBean;
import com.dravadex.yunduoketang.view.widget.qbsdk.X5WebView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import javax.inject.Inject;

/**
 * 资讯详情
 */
public class NewsDetailActivity extends BaseActivity {
    /**
     * Intent extra key for the numeric news id; onCreate reads it with a default of -1 and treats
     * that value as nothing to fetch.
     */
    public static final String NEWS_ID = "newsId";
    @BindView(R.id.toolbar_left)
    Button mBack;


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.webview)
    X5WebView webView;
    @BindView(R.id.toolbar_right)
    ImageView mshare;
    @BindView(R.id.toolbar_right2)
    ImageView mMenu;
    /**
     * Detail loaded by getOnlineData; it stays null until a reply with flag 0 arrives, and share
     * and shoucang return without acting while it is null.
     */
    NewsDetailBean currdata;

    /**
     * Builds the share link by dropping the last seven characters of ROOT_URL, replacing every
     * "api" in the rest with "www" (String.replace swaps all occurrences), then appending
     * "sysNews/findNewsById/" and the item id; title, summary and picture come from currdata.
     */
    @OnClick(R.id.toolbar_right)
    void share() {
        if (currdata != null) {
            String shareUrl = UrlList.ROOT_URL.substring(0, UrlList.ROOT_URL.length() - 7).replace("api", "www");
            ShareUtil.open(this, currdata.getNewsTitle(), currdata.getSummary(), currdata.getNewsPic(), shareUrl + "sysNews/findNewsById/" + currdata.getId());
        }

    }

    /**
     * Posts the current item to "system/collectNew" with itemType COMMODITY_NEWS and updates the
     * menu icon from the reply.
     */
    @OnClick(R.id.toolbar_right2)
    void shoucang() {
        // A stored user id of -1 opens LoginActivity and sends no request; this runs before the
        // currdata check, so the login screen appears even while the detail is still loading.
        if (Setting.getInstance(this).getUserId() == -1) {
            Intent loginIntent = new Intent();
            loginIntent.setClass(this, LoginActivity.class);
            startActivity(loginIntent);
            return;
        }
        if (currdata == null) {
            return;
        }
        JsonObject params = BasicBean.newInstance(YunApplation.context);
        params.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
        params.addProperty("userId", Setting.getInstance(YunApplation.context).getUserId());
        params.addProperty("itemId", currdata.getId());
        params.addProperty("itemType", "COMMODITY_NEWS");
        mNetManager.getApiDataFirstNet("system/collectNew", params).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                JsonObject data2 = JsonUtil.json2Bean(response.body(), new TypeToken<JsonObject>() {
                });
                // Flag 0 sets hasColl to 1 with the red pitchon_white icon, and flag 200 sets it
                // to 0 with the unchecked_white icon; these are the same icon and tint pairs
                // getOnlineData picks from hasColl, so both paths show the same state. Any other
                // flag only shows the server's msg and changes nothing.
                if (data2.get("flag").getAsInt() == 0) {
                    currdata.setHasColl(1);
                    Drawable drawable = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.pitchon_white), ColorStateList.valueOf(CommonUtil.getColor(R.color.red)));
                    mMenu.setImageDrawable(drawable);
                    noticeError("收藏成功");
                } else if (data2.get("flag").getAsInt() == 200) {
                    currdata.setHasColl(0);
                    Drawable drawable = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.unchecked_white), ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
                    mMenu.setImageDrawable(drawable);
                    noticeError("取消收藏成功");
                } else {
                    noticeError(data2.get("msg").getAsString());
                }
            }
        });

    }

    /**
     * Filled through the application component in createComponent; getOnlineData and shoucang both
     * depend on it.
     */
    @Inject
    NetManager mNetManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        ButterKnife.bind(this);
        // setCompoundDrawables draws nothing without bounds, so the tinted back icon first gets
        // its minimum width and height as bounds.
        Drawable drawable = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui), ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mBack.setCompoundDrawables(drawable, null, null, null);
        Drawable shareDrawable = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fenxiang), ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        mshare.setImageDrawable(shareDrawable);
        Intent intent = getIntent();
        String s = intent.getStringExtra("title");
        title.setText(s);
        // Zoom stays off, while wide viewport, overview mode and the single-column layout fit the
        // page to the screen width.
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // 不支持缩放
        webView.getSettings().setSupportZoom(false);
        // 不显示缩放按钮
        webView.getSettings().setDisplayZoomControls(false);
        /*设置图片自适应手机屏幕*/
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setLoadsImagesAutomatically(true);


        WebSettings webSettings = webView.getSettings();

        // 设置能够解析Javascript
        webSettings.setJavaScriptEnabled(true);

        // The name AndroidNativeMethod must match what the script from getHtml calls
        // (sendDataToAndroid and sendDataToAndroid2); JavaScript is enabled just above so that
        // script can run.
        webView.addJavascriptInterface(new JSInterface(this), "AndroidNativeMethod");

        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setMixedContentMode(0);

        // 隐藏水平与垂直滚动条(不影响滚动功能)
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);

        //WebViewClient，辅助WebView处理通知处理事件
        webView.setWebViewClient(new WebViewClient() {
            // Loads only URLs starting with "http" inside this same view; because it returns true
            // for every URL, any other scheme is consumed and nothing is opened for it.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String s) {
                if (s.startsWith("http")) {
                    view.loadUrl(s);
                }
                return true;
            }
        });


        // A non-empty "weburl" extra takes priority and is loaded as-is with no detail request, so
        // currdata stays null and share and shoucang do nothing on such a page.
        String weburl = intent.getStringExtra("weburl");
        if (weburl != null && weburl.length() > 0) {
            webView.loadUrl(weburl);
        } else {


            // The dialog is shown only when a request is actually sent; with neither weburl nor
            // id, the page stays blank.
            int newsId = intent.getIntExtra(NEWS_ID, -1);
            if (newsId != -1) {
                getIProgressDialog().show();
                getOnlineData(newsId);
            }
        }

    }

    /**
     * Request parameters combine BasicBean's base set with token, newsId and userId.
     */
    private void getOnlineData(int newsId) {
        JsonObject params = BasicBean.newInstanceIncludeMore(YunApplation.context);
        params.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
        params.addProperty("newsId", newsId);
        params.addProperty("userId", Setting.getInstance(YunApplation.context).getUserId());
        mNetManager.getApiDataFirstNet("news/queryNewsDetail ", params).subscribe(new BaseSubscriber<Response<String>>(this) {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                YunduoApiResult data2 = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiResult<NewsDetailBean>>() {
                });
                if (data2.getFlag() == 0) {
                    currdata = (NewsDetailBean) data2.getData();
                    // A null data object, or any hasColl other than 1, gets the uncollected icon;
                    // setData then handles the null case by only dismissing the dialog.
                    if (currdata != null && currdata.getHasColl() == 1) {
                        Drawable drawable = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.pitchon_white), ColorStateList.valueOf(CommonUtil.getColor(R.color.red)));
                        mMenu.setImageDrawable(drawable);
                    } else {
                        Drawable drawable = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.unchecked_white), ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
                        mMenu.setImageDrawable(drawable);
                    }
                    setData(currdata);
                } else {
                    // setData is not reached on this path, so the wait ends here before the
                    // server's message is shown.
                    getIProgressDialog().dismiss();
                    noticeError(data2.getMsg());
                }


            }
        });

    }

    /**
     * The parameter shadows the field with the same name but holds the object just stored by
     * getOnlineData.
     */
    private void setData(NewsDetailBean currdata) {
        if (CheckUtil.isEmpty(currdata)) {
            getIProgressDialog().dismiss();
            return;
        }
        String newsTitle = currdata.getNewsTitle();

        int clickCount = currdata.getClickCount();
        String publishTime = currdata.getPublishTime();
        String newsContent = currdata.getNewsContent();

        try {
            // URLDecoder turns %XX escapes into UTF-8 characters and '+' into spaces; if this
            // exception is thrown, the content is used as received.
            newsContent = URLDecoder.decode(newsContent, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }
        // Example: a clickCount of 37 makes the time line read the publish time followed by " • 浏览
        // 37", shown grey under the title.
        publishTime = publishTime + " • 浏览 " + clickCount;

        String html = getHtml(newsContent, newsTitle, publishTime, currdata.getPdfPath(), currdata.getPdfName());
        Logger.d(html);
        // The HTML is loaded as data, with the base URL used to resolve relative links; the dialog
        // is dismissed after the load is requested.
        webView.loadDataWithBaseURL("www.baidu.com", html, "text/html", "utf-8", null);

        getIProgressDialog().dismiss();
    }

    @Override
    protected void createComponent() {
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    /**
     * The back button only closes this page.
     */
    @OnClick(R.id.toolbar_left)
    public void onViewClicked() {
        finish();
    }


    /**
     * Assembles the page in order: a head with the viewport meta and script, the bold title, the
     * grey time line, the content, an "— END —" marker and trailing breaks. All values are
     * concatenated into the markup as given.
     */
    private String getHtml(String contentStr, String title, String time, String pdfPath, String pdfName) {
        // On page load, the script stretches every img to full width with auto height and rewrites
        // every link: its href becomes javascript:void(0) and its content is wrapped in a span
        // whose click passes the original href to sendDataToAndroid2, so link taps reach the
        // native interface instead of navigating. jsCallAndroid passes the file root (system
        // property "yunduo.files", else a fixed default) followed by pdfPath to sendDataToAndroid.
        String contentString = "<html>" +
                "<head>" +
                "<meta name=\"viewport\" http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8; initial-scale=1.0; width=device-width;\" />" +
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
                "ta[a].innerHTML = '<span onclick=\"AndroidNativeMethod.sendDataToAndroid2(\\''+tmpurl+'\\')\">'+ ta[a].innerHTML+'</span>';\n" +
                " }\n" +
                "}\n" +
                "}\n" +
                "function jsCallAndroid(){AndroidNativeMethod.sendDataToAndroid(\"" + System.getProperty("yunduo.files", "https://image.school.example/") + pdfPath + "\");}\n" +
                "</script>" +
                "</head><body><p style=\"font-size: 16pt;color: #2A2A2A;font-weight: bold\">" + title + "</p>";
        String appenddiv1 = "<p><font style=\"float:left;padding-top:10px;padding-bottom:10px;font-size:10pt;color: #B5B9BC\">\n" +
                time +
                "</font></p><br/><br/>";
        contentString += appenddiv1;
        contentString += contentStr;//加入新闻内容
        String appednDiv2 = "<p style=\"font-size: 14pt;color: #DADEE0;text-align: center\">\n" +
                "<br/>— END —</p>";
        contentString += appednDiv2;
        contentString += "<br/><br/><br/></body></html>";
        return contentString;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to UMShareAPI so that share screens started from share() can
        // deliver their outcome.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
