/*
 * Shows one prize-winning case in an X5 web view and adds native share and collect buttons around
 * it. onCreate sets up the web view, derives domain, computes isVip and loads shareurl, which
 * carries the intent's id, the user id, isVip and the school id. It then requests the case
 * details, which fill bean and catename for the share text and set the collect icon. onResume
 * re-runs the VIP check and reloads the page only if the result changed. The web client sends
 * detail, membership and file links to native screens and exposes the "NativeMethod" bridge only
 * to pages on the site's own host.
 */
package com.dravadex.yunduoketang.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.UMShareAPI;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.UrlList;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.ZhikuDetailResponse;
import com.dravadex.yunduoketang.net.response.bean.ZhikuDetailBean;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.ScreenUtils;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.util.ShareUtil;
import com.dravadex.yunduoketang.view.activity.login.LoginActivity;
import com.dravadex.yunduoketang.view.widget.qbsdk.X5WebView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

public class ZhikuDetailActivity extends BaseActivity {

    @BindView(R.id.webview)
    X5WebView webView;
    @BindView(R.id.conlinelayout)
    LinearLayout conlinelayout;
    @BindView(R.id.toolbar_left)
    Button mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.toolbar_right)
    ImageView mshare;
    @Inject
    NetManager mNetManager;
    @BindView(R.id.toolbar_right2)
    ImageView mMenu;
    String detitle="";
    /**
     * Category label built once the details load and used in the share description; it stays empty
     * until then.
     */
    String catename="";
    /**
     * 1 only when the membership check in onCreate or onResume passes, otherwise 0; it is put into
     * shareurl and compared on each resume.
     */
    int isVip=0;

    /**
     * Site root derived from UrlList.ROOT_URL in onCreate; isOwnHost treats null as "not our
     * host".
     */
    String domain;

    String sharelogo="";
    String sharedes="";

    /**
     * Set equal to id in onCreate and sent as itemId by the collect request.
     */
    int shareid=0;
    /**
     * Personalised page URL with userId, isVip and schoolId, loaded into the web view.
     */
    String shareurl="";
    int id;

    /**
     * Bare page URL with only the id, so shared links carry no user-specific parameters.
     */
    String shareurl2="";

    /**
     * Kept in a field so the bridge can be added again after a foreign page has removed it.
     */
    JSInterface3 jsInterface;

    @OnClick(R.id.toolbar_left)
    public void back() {
        finish();
    }

    @OnClick(R.id.toolbar_right)
    void share(){

        // Sharing does nothing until the detail request has filled bean.
        if(bean!=null) {

            String timetag=bean.getTimeTag();
            String jiangtag=bean.getJiangTag();
            // Missing tags become empty strings, so the description never shows the text "null".
            if(timetag==null)timetag="";
            if(jiangtag==null)jiangtag="";
            String logo= CommonUtil.getImageUrl(bean.getPic());
            if(logo.length()==0)logo="https://image.sample.example/img_default.png";

            // Example: timeTag "T", catename "综合类·X" and jiangTag null give the description "T
            // 综合类·X ".
            ShareUtil.open(this,bean.getTitle(),  timetag+ " "+catename+" "+jiangtag, logo, shareurl2);
        }
    }

    @OnClick(R.id.toolbar_right2)
    void shoucang(){

                // A user id of -1 means nobody is logged in, so the login screen opens and no
                // request is sent.
                if (Setting.getInstance(this).getUserId() == -1) {
                    Intent intent = new Intent();
                    intent.setClass(this, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                int itemId = shareid;

                JsonObject obj = BasicBean.newInstance(YunApplation.context);
                obj.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
                obj.addProperty("userId", Setting.getInstance(YunApplation.context).getUserId());
                obj.addProperty("itemId", itemId);
                obj.addProperty("itemType", "COMMODITY_CASE");

                // The server decides the new state; the response flag, not the current icon, picks
                // the branch.
                mNetManager.getApiDataFirstNet("system/collectNew", obj).subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        JsonObject jobj=(JsonObject) JsonUtil.json2Bean(response.body(), new TypeToken<JsonObject>() {
                        });
                        // Flag 0 means the case is now collected, so the icon is tinted red; bean
                        // is null-checked because this reply can arrive before the details do.
                        if (jobj.get("flag").getAsInt()==0) {
                            if (bean != null) bean.setHasColl(1);
                            Drawable img_collect_drawable = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.pitchon_white),
                                    ColorStateList.valueOf(CommonUtil.getColor(R.color.red)));
                            mMenu.setImageDrawable(img_collect_drawable);
                            noticeError("收藏成功");
                        }
                        else if (jobj.get("flag").getAsInt() == 200) {
                            if (bean != null) bean.setHasColl(0);
                            Drawable img_collect_drawable = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.unchecked_white),
                                    ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
                            mMenu.setImageDrawable(img_collect_drawable);
                            noticeError("取消收藏成功");
                        }
                        else{
                            noticeError(jobj.get("msg").getAsString());
                        }
                    }
                });

    }

    @Override

    protected void createComponent() {

        // Runs injection through the app component, which fills mNetManager through the generated
        // members injector.
        super.createComponent();

        ((YunApplation) getApplication()).getAppComponent().inject(ZhikuDetailActivity.this);

    }

    @Override
    protected void onResume(){
        super.onResume();

        // Same test as in onCreate, computed afresh so a change in MainActivity.userBean is
        // noticed when the screen returns.
        int newchange=0;

        // VIP requires memberId 26, a buy length of at least 12 and an end time later than the
        // start of today.
        if(MainActivity.userBean!=null)
            if(MainActivity.userBean.getMemberId()!=null)
                if(MainActivity.userBean.getMemberId()==26)
                    if(MainActivity.userBean.getMemberBuyLength()!=null)
                        if(MainActivity.userBean.getMemberBuyLength()>=12){
                            long memberEndTime=0;
                            long currTime=0;
                            if( MainActivity.userBean.getMemberEndTime()!=null)
                                memberEndTime=MainActivity.userBean.getMemberEndTime().getTime();
                            // Formatting today as yyyy-MM-dd and parsing it back gives midnight at
                            // the start of today in the default time zone. Example: an end time of
                            // today 15:00 is later than that midnight, so it passes.
                            SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
                            String dateString = sdf.format(new Date());
                            try {
                                Date d=sdf.parse(dateString);
                                currTime=d.getTime();
                            } catch (Exception ex) {

                            }
                            // If parsing fails, currTime stays 0, so any positive end time passes;
                            // a missing end time stays 0 and fails.
                            if(currTime<memberEndTime)
                                newchange=1;
                        }


        // The page is rebuilt only when the flag flips, so an ordinary resume does not reload the
        // page.
        if(newchange!=isVip) {
            isVip = newchange;
            shareurl = domain + "wapzhikudetails.html?id=" + id + "&userId=" + Setting.getInstance(YunApplation.context).getUserId() + "&isVip=" + isVip + "&schoolId=" + Setting.getInstance(YunApplation.context).getSchoolId();
            // The bridge is added again because browsing to a foreign host may have removed it.
            if (jsInterface != null) {
                webView.addJavascriptInterface(jsInterface, "NativeMethod");
            }
            webView.loadUrl(shareurl);
        }


    }

    private boolean isOwnHost(String url) {
        if (url == null || domain == null) return false;
        String host = Uri.parse(url).getHost();
        String ownHost = Uri.parse(domain).getHost();
        return host != null && ownHost != null && host.equalsIgnoreCase(ownHost);
    }

    @Override

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_zhikudetail);
        // Binding must come before the first use of webView and the other bound views below.
        ButterKnife.bind(this);
        webView.getSettings().setDisplayZoomControls(false);
        WebSettings webSettings = webView.getSettings();
        //设置允许webview对文件进行操作
        webSettings.setAllowFileAccess(true);
        //设置webview的一个适应方式
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //设置可缩放
        webSettings.setSupportZoom(true);
        //设置使用内置缩放工具
        webSettings.setBuiltInZoomControls(true);
        //设置使用宽视口
        webSettings.setUseWideViewPort(true);
        //设置不支持多窗口
        webSettings.setSupportMultipleWindows(false);
        //设置缓存机制
        webSettings.setAppCacheEnabled(true);
        //设置使用localstorage
        webSettings.setDomStorageEnabled(true);
        //设置打开JS支持
        webSettings.setJavaScriptEnabled(true);
        //设置允许javascript访问window对象提供的接口
        jsInterface = new JSInterface3(this);
        webView.addJavascriptInterface(jsInterface, "NativeMethod");
        webSettings.setGeolocationEnabled(true);
        // Long.MAX_VALUE sets no practical cap on the app cache size.
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        String appCacheDir = getDir("appcache", Context.MODE_PRIVATE).getPath();
        webSettings.setAppCachePath(appCacheDir);
        webSettings.setDatabasePath(getDir("databases", Context.MODE_PRIVATE).getPath());
        webSettings.setGeolocationDatabasePath(getDir("geolocation", Context.MODE_PRIVATE).getPath());
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);

        //在本应用中处理链接，而不是打开一个浏览器应用
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Example: ".../wapzhikudetails.html?id=42&userId=7" gives "42&userId=7" after the
                // first "=", then "42" before the "&". The 42 opens a new instance of this screen.
                // Integer.parseInt throws if the text left is not a whole number.
                if (url.contains("wapzhikudetails.html?id=")) {
                    String url2 = url.substring(url.indexOf("=") + 1);
                    String url3 = url2;
                    if (url2.contains("&"))
                        url3 = url2.substring(0, url2.indexOf("&"));
                    Intent intent = new Intent(ZhikuDetailActivity.this, ZhikuDetailActivity.class);
                    intent.putExtra("id", Integer.parseInt(url3));
                    startActivity(intent);
                } else if (url.contains("companyAppConfig/vips") ) {
                    Intent intent = new Intent(ZhikuDetailActivity.this, NewHuiActivity.class);
                    startActivity(intent);
                } else if (url.contains("isapi/data/files")  ) {
                    Intent intent = new Intent(ZhikuDetailActivity.this, FileDisplayActivity.class);
                    intent.putExtra(FileDisplayActivity.KEY_TYPE, 1001);
                    intent.putExtra(FileDisplayActivity.KEY_URL, url);
                    startActivity(intent);
                } else
                if (url.startsWith("http")) {
                    if (isOwnHost(url)) {
                        webView.addJavascriptInterface(jsInterface, "NativeMethod");
                    } else {
                        webView.removeJavascriptInterface("NativeMethod");
                    }
                    webView.loadUrl(url);
                }
                // Returning true stops the web view from following any link by itself, so non-http
                // schemes are simply dropped.
                return true;
            }
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error stops the load; no certificate is ever accepted past an error.
                handler.cancel();
            }
        });

        // The intent must carry extras; getExtras() returning null would throw here, and a missing
        // "id" reads as 0.
        id = getIntent().getExtras().getInt("id");
        // Cuts the last seven characters off ROOT_URL, then replaces every "api" in what is left
        // with "www" to get the site root.
        domain= UrlList.ROOT_URL.substring(0,UrlList.ROOT_URL.length()-7);
        domain=domain.replace("api","www");

        if(MainActivity.userBean!=null)
            if(MainActivity.userBean.getMemberId()!=null)
                if(MainActivity.userBean.getMemberId()==26)
                    if(MainActivity.userBean.getMemberBuyLength()!=null)
                        if(MainActivity.userBean.getMemberBuyLength()>=12){
                            long memberEndTime=0;
                            long currTime=0;
                            if( MainActivity.userBean.getMemberEndTime()!=null)
                                memberEndTime=MainActivity.userBean.getMemberEndTime().getTime();
                            SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
                            String dateString = sdf.format(new Date());
                            try {
                                Date d=sdf.parse(dateString);
                                currTime=d.getTime();
                            } catch (Exception ex) {

                            }
                            if(currTime<memberEndTime)
                                isVip=1;
                        }

        shareurl = domain + "wapzhikudetails.html?id=" + id + "&userId=" + Setting.getInstance(YunApplation.context).getUserId() + "&isVip=" + isVip + "&schoolId=" + Setting.getInstance(YunApplation.context).getSchoolId();
        shareurl2 = domain + "wapzhikudetails.html?id=" + id;
        // The page loads at once, while the detail request below runs in parallel and only affects
        // the toolbar.
        webView.loadUrl(shareurl);

        mTitle.setText("虎啸奖获奖案例");
        mTitle.setTextColor(CommonUtil.getColor(R.color.navigation_title_color));
        Drawable img_back_drawable = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui),
                ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set from
        // its intrinsic minimum size.
        img_back_drawable.setBounds(0, 0, img_back_drawable.getMinimumWidth(), img_back_drawable.getMinimumHeight());
        mBack.setCompoundDrawables(img_back_drawable, null, null, null);
        Drawable img_share_drawable = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fenxiang),
                ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        mshare.setImageDrawable(img_share_drawable);

        Map<String, String> query = new HashMap<>();

        // The detail API takes the id under the upper-case key "ID".
        query.put("ID", id+"");
        query.put("userId", Setting.getInstance(YunApplation.context).getUserId() + "");

        shareid=id;
        mNetManager.getMethodApiData("zhiku/getDetail", query).subscribe(new BaseSubscriber<Response<String>>() {

            @Override
            protected void onHandleSuccess(Response<String> response) {

                ZhikuDetailResponse r = JsonUtil.json2Bean(response.body(), new TypeToken<ZhikuDetailResponse>() {
                });
                // Flag 0 is success; any other flag shows the server's message and leaves bean
                // null.
                if (r.getFlag() == 0) {
                    bean=r.getData();

                    // hasColl 1 shows the red collected icon; any other value shows the unchecked
                    // one.
                    if(bean.getHasColl()==1){
                        Drawable img_collect_drawable = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.pitchon_white),
                                ColorStateList.valueOf(CommonUtil.getColor(R.color.red)));
                        mMenu.setImageDrawable(img_collect_drawable);
                    }
                    else{
                        Drawable img_collect_drawable = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.unchecked_white),
                                ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
                        mMenu.setImageDrawable(img_collect_drawable);
                    }

                    detitle=bean.getTitle();
                    // Looks up the subcategory name by category id and then by subcategory id in
                    // ZhikuActivity's static map.
                    String subtypename=ZhikuActivity.catemap.get(bean.getCateID()).get(bean.getSubCateID());
                    // Example: cateID 1 with subcategory "X" gives "综合类·X"; any other cateID with
                    // no name gives just "单项类".
                    if(subtypename!=null&&subtypename.length()!=0) subtypename="·"+subtypename;
                    else subtypename="";
                    String typename="单项类";
                    if(bean.getCateID()==1) typename="综合类";
                    catename=typename+subtypename;

                } else {
                    noticeError(r.getMsg());
                }

            }

            @Override
            protected void onHandleError(Throwable e) {

                noticeError(mCtx.getResources().getString(R.string.network_error));

            }
        });


    }


    /**
     * Adds a centred, bold heading at 22 sp to conlinelayout; -1 and -2 are MATCH_PARENT and
     * WRAP_CONTENT.
     */
    private void createBigTitle(String title){
        TextView con1 = new TextView(this);
        con1.setText(title);
        con1.setTextColor(-14013910);
        con1.setTextSize(22);
        con1.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        con1.getPaint().setFakeBoldText(true);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, -2);
        lp.setMargins(0, 0, 0, 0);
        con1.setLayoutParams(lp);
        conlinelayout.addView(con1);
    }

    /**
     * Section heading: left-aligned, bold, 18 sp, with a 40 px top margin that separates it from
     * the content above.
     */
    private void createTitle(String title){
        TextView con1 = new TextView(this);
        con1.setText(title);
        con1.setTextColor(-14013910);
        con1.setTextSize(18);
        con1.getPaint().setFakeBoldText(true);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, -2);
        lp.setMargins(0, 40, 0, 0);
        con1.setLayoutParams(lp);
        conlinelayout.addView(con1);
    }

    /**
     * Plain body text at 14 sp with a 20 px top margin.
     */
    private void createDes(String des){
        TextView con2 = new TextView(this);
        con2.setText(des);
        con2.setTextSize(14);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, -2);
        lp.setMargins(0, 20, 0, 0);
        con2.setLayoutParams(lp);
        conlinelayout.addView(con2);
    }

    /**
     * Loads the image at full width; adjustViewBounds lets the height follow the picture's aspect
     * ratio, up to the screen width.
     */
    private void createImage(String url) {
        ImageView img = new ImageView(this);
        Glide.with(this).load(url).into(img);
        img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        img.setAdjustViewBounds(true);
        img.setMaxWidth(ScreenUtils.getScreenWidth(this));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, -2);
        lp.setMargins(0, 20, 0, 0);
        img.setLayoutParams(lp);
        conlinelayout.addView(img);
    }

    /**
     * Same as createImage, but with a fixed height of 150 px and no scale type set.
     */
    private void createImage2(String url) {
        ImageView img = new ImageView(this);
        Glide.with(this).load(url).into(img);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, 150);
        lp.setMargins(0, 20, 0, 0);
        img.setLayoutParams(lp);
        conlinelayout.addView(img);
    }

    private void createLink(String title,String url) {
        TextView con1 = new TextView(this);
        con1.setText(title);
        con1.setTextSize(15);
        con1.setTextColor(-13403465);
        con1.setPadding(0, 30, 0, 30);
        con1.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        con1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recolours the link after a tap to mark it visited, then opens the URL in the
                // in-app web screen.
                con1.setTextColor(-7650029);
                Intent intent = new Intent(ZhikuDetailActivity.this, CommWebActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("title", title);
                startActivity(intent);
            }
        });
        conlinelayout.addView(con1);
    }

    private void createLink2(String title,String url) {
        TextView con1 = new TextView(this);
        con1.setText(title);
        con1.setTextSize(15);
        con1.setTextColor(-13403465);
        con1.setPadding(0, 30, 0, 30);
        con1.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        con1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recolours the link after a tap, then hands the URL to whatever app handles
                // ACTION_VIEW.
                con1.setTextColor(-7650029);
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                startActivity(intent);
            }
        });
        conlinelayout.addView(con1);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to the Umeng share SDK so that share callbacks complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Null until the detail request succeeds; share and the collect reply both check for null.
     */
    ZhikuDetailBean bean;

    /**
     * Turns an HTML fragment into an ordered list of maps, where type "1" holds text and type "2"
     * holds an image URL. Example: "a<img src="u">b" gives text "a", image "u", text "b".
     */
    private List<Map<String, String>> handleHtml(String core) {
        String ENTERS = "(\\n|\\r\\n){2,}";
        String HTMLIMG = "<img.*?>";
        String HTMLP = "<p.*?>";
        String NOTAGS2 = "(?!<(img|p).*?>)<.*?>";

        //remove all whitespace
        Pattern pattern = Pattern.compile("\\s+", Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(core);
        core= matcher.replaceAll("");
        core = core.trim();

        // Removes every tag that does not start with "<img" or "<p"; closing tags such as "</p>"
        // start with "</" and are removed too.
        pattern = Pattern.compile(NOTAGS2, Pattern.CASE_INSENSITIVE);
        matcher = pattern.matcher(core);
        core= matcher.replaceAll("");

        // Each remaining opening paragraph tag becomes one line break.
        pattern = Pattern.compile(HTMLP, Pattern.CASE_INSENSITIVE);
        matcher = pattern.matcher(core);
        core= matcher.replaceAll("\n");

        // Collapses runs of two or more line breaks into a single one.
        pattern = Pattern.compile(ENTERS, Pattern.CASE_INSENSITIVE);
        matcher = pattern.matcher(core);
        core = matcher.replaceAll("\n");

        if(core.startsWith("<")) core="\n"+core;
        // split drops trailing empty strings, so a fragment ending in an image would leave one
        // part too few. The added "\n" keeps the parts count at urls.size() + 1.
        if(core.endsWith(">")) core= core+"\n";

        // Entities are decoded after the tags are removed, so encoded text such as "&lt;b&gt;"
        // stays as visible text. &amp; is decoded after &lt;, so "&amp;lt;" ends up as "&lt;", not
        // "<".
        pattern = Pattern.compile("&lt;", Pattern.CASE_INSENSITIVE);
        matcher = pattern.matcher(core);
        core= matcher.replaceAll("<");

        pattern = Pattern.compile("&gt;", Pattern.CASE_INSENSITIVE);
        matcher = pattern.matcher(core);
        core= matcher.replaceAll(">");

        pattern = Pattern.compile("&amp;", Pattern.CASE_INSENSITIVE);
        matcher = pattern.matcher(core);
        core= matcher.replaceAll("&");

        pattern = Pattern.compile("&quot;", Pattern.CASE_INSENSITIVE);
        matcher = pattern.matcher(core);
        core= matcher.replaceAll("\"");

        pattern = Pattern.compile("&nbsp;", Pattern.CASE_INSENSITIVE);
        matcher = pattern.matcher(core);
        core= matcher.replaceAll(" ");

        List<String> urls = new ArrayList<String>();

        pattern = Pattern.compile(HTMLIMG, Pattern.CASE_INSENSITIVE);
        matcher = pattern.matcher(core);

        // Collects the src value of each image tag in order; a tag without a quoted src adds no
        // URL.
        while (matcher.find()) {
            String img = matcher.group();
            Matcher matcher2 = Pattern.compile("src=\"?(.*?)\"").matcher(img);

            if (matcher2.find()) {
                String url = matcher2.group(1);
                urls.add(url);
            }
        }
        String[] parts = core.split(HTMLIMG);
        List<Map<String, String>> contents = new ArrayList<Map<String, String>>();
        // If the parts and URLs do not line up, for example because an image has no src, the
        // method returns an empty list.
        if (parts.length == urls.size() + 1) {
            for (int i = 0; i < parts.length; i++) {
                if (parts[i] != null && parts[i].length() > 0) {
                    Map<String, String> mapPart = new HashMap<String, String>();
                    mapPart.put("type", "1");
                    mapPart.put("content", parts[i].trim());
                    contents.add(mapPart);
                }
                // An image entry follows every part except the last, which keeps the text and
                // images in their original order.
                if (i < parts.length - 1) {
                    Map<String, String> mapPart = new HashMap<String, String>();
                    mapPart.put("type", "2");
                    mapPart.put("content", urls.get(i));
                    contents.add(mapPart);
                }
            }
        }
        return contents;
    }


}
