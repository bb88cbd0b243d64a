/*
 * Shows one news report. onCreate styles the toolbar, configures the X5 web view and, when an id
 * was passed in the intent, fetches the report detail. The reply is stored in currdata, sets the
 * collect icon and goes to setData, which fills the header text, tag fields, page count and
 * download button, then loads the decoded body, wrapped by getHtml, into the web view. The share,
 * collect and download handlers read the state that setData leaves behind, so before a successful
 * fetch share and collect do nothing. The progress dialog shown in onCreate is dismissed on the
 * error-flag path and on both exits of setData.
 */
package com.dravadex.yunduoketang.view.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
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

public class NewsDetail2Activity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar_left)
    Button mBack;
    @BindView(R.id.toolbar_right2)
    ImageView mMenu;
    @BindView(R.id.toolbar_right)
    ImageView mshare;
    @BindView(R.id.webview)
    X5WebView webView;
    @BindView(R.id.newstitle)
    TextView newstitle;
    @BindView(R.id.newsdate)
    TextView newsdate;
    @BindView(R.id.newscount)
    TextView newscount;
    @BindView(R.id.newsxiazai)
    Button newsxiazai;
    @BindView(R.id.newsjigou)
    TextView newsjigou;
    @BindView(R.id.newslingyu)
    TextView newslingyu;
    @BindView(R.id.newshangye)
    TextView newshangye;
    @BindView(R.id.newsshijian)
    TextView newsshijian;
    @BindView(R.id.newsyeshu)
    TextView newsyeshu;

    /**
     * Filled through the app component in createComponent; getOnlineData and shoucang both send
     * their requests through it.
     */
    @Inject
    NetManager mNetManager;

    /**
     * Relative path of the report's PDF, appended to the file base address when downloading; it
     * starts empty, and setData replaces it with the server value, which may be null.
     */
    private String pdfpath = "";

    /**
     * Intent key for the report id; a missing id reads as -1 and skips loading.
     */
    public static final String NEWS_ID = "newsId";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail2);
        ButterKnife.bind(this);
        // The back arrow is tinted to the title color and given explicit bounds, because
        // setCompoundDrawables draws a drawable only within the bounds already set on it.
        Drawable drawable = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui), ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mBack.setCompoundDrawables(drawable, null, null, null);
        drawable = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fenxiang), ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        mshare.setImageDrawable(drawable);

        Intent intent = getIntent();
        String name = intent.getStringExtra("title");
        title.setText(name);
        title.setTextColor(CommonUtil.getColor(R.color.navigation_title_color));
        webView.setOverScrollMode(WebView.OVER_SCROLL_NEVER); //去除过滚动模式；
        webView.getSettings().setSupportZoom(false); //设置不支持缩放
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); // 排版适应屏幕
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        // JavaScript is enabled so the script built in getHtml can run and call back through the
        // object registered under AndroidNativeMethod, the same name the script uses.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new JSInterface2(this), "AndroidNativeMethod");

        webView.getSettings().setBlockNetworkImage(false);
        // 0: always allow mixed content
        webView.getSettings().setMixedContentMode(0);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        // Any URL starting with "http" is loaded into this same web view; returning true for every
        // URL means other schemes are neither opened here nor handed to the system.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                if (s.startsWith("http")) {
                    webView.loadUrl(s);
                }
                return true;
            }
        });
        // -1 doubles as "no id": the page then keeps its empty layout and no dialog is shown.
        int newsId = intent.getIntExtra(NEWS_ID, -1);
        if (newsId != -1) {
            getIProgressDialog().show();
            getOnlineData(newsId);
        }
    }

    /**
     * Latest report detail from the server; it stays null until a successful fetch, and share and
     * shoucang return early while it is.
     */
    NewsDetailBean currdata;

    @OnClick(R.id.newsxiazai)
    void newsxiazai() {
        // Type 1001 and the full URL tell FileDisplayActivity what to show; the URL is the base
        // from the yunduo.files system property, or its built-in default, followed by pdfpath.
        Intent it = new Intent(this, FileDisplayActivity.class);
        it.putExtra(FileDisplayActivity.KEY_TYPE, 1001);
        it.putExtra(FileDisplayActivity.KEY_URL, System.getProperty("yunduo.files", "https://cdn.example/") + pdfpath);
        startActivity(it);
    }


    @OnClick(R.id.toolbar_right)
    void share() {
        if (currdata != null) {
            // The web address is built by cutting the last seven characters off the API root and
            // replacing every "api" in the rest with "www"; the report path and id are then
            // appended.
            String webUrl = UrlList.ROOT_URL.substring(0, UrlList.ROOT_URL.length() - 7).replace("api", "www");
            ShareUtil.open(this, currdata.getNewsTitle(), currdata.getSummary(), currdata.getNewsPic(), webUrl + "sysNews/findReportById/" + currdata.getId());
        }
    }

    @OnClick(R.id.toolbar_right2)
    void shoucang() {
        // A user id of -1 means no user is logged in, so the login screen opens instead of a
        // request being sent.
        if (Setting.getInstance(this).getUserId() == -1) { //没有登录
            Intent intent = new Intent();
            intent.setClass(this, LoginActivity.class);
            startActivity(intent);
            return;
        }
        if (currdata == null) {
            return;
        }
        JsonObject obj = BasicBean.newInstance(YunApplation.context);
        obj.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
        obj.addProperty("userId", Setting.getInstance(YunApplation.context).getUserId());
        obj.addProperty("itemId", currdata.getId());
        // The same endpoint both adds and removes the item; the reply's flag tells which happened.
        obj.addProperty("itemType", "COMMODITY_REPORT");

        mNetManager.getApiDataFirstNet("system/collectNew", obj).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                JsonObject objects = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<JsonObject>() {
                });
                // Flag 0 marks the report as collected and shows the red filled icon, and flag 200
                // marks it as not collected with the plain icon. Any other flag only shows the
                // server's msg text and leaves hasColl unchanged.
                if (objects.get("flag").getAsInt() == 0) {
                    currdata.setHasColl(1);
                    Drawable des = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.pitchon_white), ColorStateList.valueOf(CommonUtil.getColor(R.color.red)));
                    mMenu.setImageDrawable(des);
                    noticeError("收藏成功");
                } else if (objects.get("flag").getAsInt() == 200) {
                    currdata.setHasColl(0);
                    Drawable des = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.unchecked_white), ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
                    mMenu.setImageDrawable(des);
                    noticeError("取消收藏成功");
                } else
                    noticeError(objects.get("msg").getAsString());
            }
        });
    }

    private void getOnlineData(int id) {
        JsonObject obj = BasicBean.newInstanceIncludeMore(YunApplation.context);
        obj.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
        obj.addProperty("newsId", id);
        obj.addProperty("userId", Setting.getInstance(YunApplation.context).getUserId());
        // isReport is sent as the string "1", not as a number.
        obj.addProperty("isReport", "1");
        mNetManager.getApiDataFirstNet("news/queryNewsDetail ", obj).subscribe(new BaseSubscriber<Response<String>>(this) {
            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {

                YunduoApiResult yunduoApiResult = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<YunduoApiResult<NewsDetailBean>>() {
                });
                // A nonzero flag ends loading here: the dialog is closed and the server message
                // shown, and currdata keeps its previous value.
                if (yunduoApiResult.getFlag() == 0) {
                    currdata = (NewsDetailBean) yunduoApiResult.getData();
                    // The red icon is used only when data is present and hasColl is 1. A null data
                    // object gets the plain icon and then reaches setData, which closes the dialog
                    // and returns.
                    if (currdata != null && currdata.getHasColl() == 1) {
                        Drawable des = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.pitchon_white), ColorStateList.valueOf(CommonUtil.getColor(R.color.red)));
                        mMenu.setImageDrawable(des);
                    } else {
                        Drawable des = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.unchecked_white), ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
                        mMenu.setImageDrawable(des);
                    }
                    setData(currdata);
                } else {
                    getIProgressDialog().dismiss();
                    noticeError(yunduoApiResult.getMsg());
                }
            }
        });
    }

    private void setData(NewsDetailBean currdata) {
        if (CheckUtil.isEmpty(currdata)) {
            getIProgressDialog().dismiss();
            return;
        }
        int click = currdata.getClickCount();
        String content = currdata.getNewsContent();
        try {
            // The content is URL-decoded before it goes into the page, so a plus sign becomes a
            // space: "a+b%20c" becomes "a b c".
            content = URLDecoder.decode(content, "UTF-8");
        } catch (UnsupportedEncodingException e) {

        }
        newstitle.setText(currdata.getNewsTitle());
        newsdate.setText(currdata.getPublishTime());
        newscount.setText("浏览 " + click);

        pdfpath = currdata.getPdfPath();
        // The download button is made visible only for a non-empty path; otherwise its visibility
        // is left as the layout set it.
        if (pdfpath != null && pdfpath.length() > 0) {
            newsxiazai.setVisibility(View.VISIBLE);
            GradientDrawable roundRect = (GradientDrawable) newsxiazai.getBackground();
            // When the blue and white color resources resolve to the same value, the theme color
            // fills the button instead, so the fill does not end up as white.
            if (CommonUtil.getColor(R.color.blue)!=CommonUtil.getColor(R.color.white)){
                roundRect.setColor(CommonUtil.getColor(R.color.blue)); //内部颜色
            }else {
                roundRect.setColor(CommonUtil.getColor(R.color.new_color_theme)); //内部颜色
            }

            newsxiazai.setBackground(roundRect);
        }
        // Each tag is matched by one of four fixed leading labels and fills the matching text
        // view. A tag whose remainder after the sixth character equals its label is shown as
        // "ALL". Tags with no known label are ignored, and a later tag with the same label
        // overwrites an earlier one.
        if (currdata.getTagarr() != null) {
            String[] taglist = currdata.getTagarr();
            for (String tag : taglist) {
                if (tag.startsWith("发布机构")) {
                    String itemStr = tag.substring(6);
                    if ("发布机构".equals(itemStr)) itemStr = "ALL";
                    newsjigou.setText(itemStr);
                }
                if (tag.startsWith("涉及领域")) {
                    String itemStr = tag.substring(6);
                    if ("涉及领域".equals(itemStr)) itemStr = "ALL";
                    newslingyu.setText(itemStr);
                }
                if (tag.startsWith("相关行业")) {
                    String itemStr = tag.substring(6);
                    if ("相关行业".equals(itemStr)) itemStr = "ALL";
                    newshangye.setText(itemStr);
                }
                if (tag.startsWith("发布时间")) {
                    String itemStr = tag.substring(6);
                    if ("发布时间".equals(itemStr)) itemStr = "ALL";
                    newsshijian.setText(itemStr);
                }
            }
        }
        // A pageNumber of 12, for example, is displayed as "12页".
        newsyeshu.setText(currdata.getPageNumber() + "页");

        // The dialog is dismissed as soon as loading is requested, not when the page finishes
        // rendering.
        webView.loadDataWithBaseURL("www.baidu.com", getHtml(content), "text/html", "utf-8", null);
        getIProgressDialog().dismiss();
    }

    @Override
    protected void createComponent() {
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    @OnClick(R.id.toolbar_left)
    public void onViewClicked() {
        finish();
    }

    /**
     * Wraps the body in a page whose onload script stretches every image to full width. It also
     * rewrites each link so that a tap passes the original href to sendDataToAndroid instead of
     * navigating. Finally it reports the computed height of the androidparentbox wrapper through
     * resetheight. The closing END paragraph sits inside that wrapper, so it counts toward the
     * reported height.
     */
    private String getHtml(String str) {
        return "<html><head><meta name=\"viewport\" http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8; initial-scale=1.0; width=device-width;\" /><script type='text/javascript'>" +
                "window.onload = function() {\n" +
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
                "ta[a].innerHTML = '<span onclick=\"AndroidNativeMethod.sendDataToAndroid(\\''+tmpurl+'\\')\">'+ ta[a].innerHTML+'</span>';\n" +
                " }\n" +
                "}\n" +
                " AndroidNativeMethod.resetheight(''+ window.getComputedStyle(document.getElementById('androidparentbox')).height); }\n" +
                "</script></head>" +
                "<body><div id='androidparentbox'>" +
                str +
                "<p style=\"font-size: 14pt;color: #DADEE0;text-align: center\">\n<br/>— END —</p>" +
                "</div>" +
                "</body></html>";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the share API so it can finish shares started by
        // ShareUtil.open.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


}
