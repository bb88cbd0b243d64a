/*
 * Shows one of four DMT information pages chosen by an integer type argument. Types 0 and 1 render
 * an HTML snippet from the shared static map DMTHomeController.data in the X5 web view, while
 * types 2 and 3 hide the web view and list entries from that map in a RecyclerView. The map has to
 * be filled before initView runs; if it is null, the page is left without content. Each page also
 * posts a page-view record to dmt/submitStatistics. Type 0 posts from initView, and types 1 to 3
 * post at most once per instance from the visibility callbacks, guarded by isupstatisc.
 */
package com.dravadex.yunduoketang.view.activity.dmt;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.lzy.okgo.model.Response;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;
import com.dravadex.yunduoketang.view.widget.qbsdk.X5WebView;

import java.util.List;

/**
 * 什么是DMT认证、DMT认证流程、最新发布、常见问题
 */
public class DMTAboutFrag  extends BaseFragment{
    @BindView(R.id.webview)
    X5WebView webView;
    @BindView(R.id.rv_table)
    RecyclerView baserc;
    /**
     * Created in initView rather than injected, so the visibility callbacks that use it depend on
     * initView having run first.
     */
    NetManager mNetManager;
    /**
     * Page selector: 0 introduction (dmt_desc), 1 process (flow), 2 news list, 3 question list.
     */
    private int type;

    /**
     * Keeps type in the arguments bundle so it survives fragment recreation; initView reads it
     * back under the same key.
     */
    public static DMTAboutFrag newsInstance(int type ){
        DMTAboutFrag dmtAboutFrag =new DMTAboutFrag();
        Bundle bundle=new Bundle();
        bundle.putInt("type", type);
        dmtAboutFrag.setArguments(bundle);
        return dmtAboutFrag;
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_dmtabout);
        ButterKnife.bind(this, mContentView);
        // A missing key falls back to 0, the introduction page.
        type=getArguments().getInt("type",0);
        mNetManager=new NetManager(context);
        if(type==0){//上传统计
            JsonObject json = BasicBean.newInstanceIncludeMore(YunApplation.context);
            json.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
            json.addProperty("content","DMT认证介绍页");
            // The success handler is empty, so the reply is ignored and only the request itself
            // matters.
            mNetManager.getApiDataFirstNet("dmt/submitStatistics",json)
                    .subscribe(new YunduoProgressSubscriber<Response<String>>(this,false) {
                        @Override
                        protected void onHandleSuccess(Response<String> apiResult) {
                        }});
        }
        // Both list types share one layout path and differ only in the adapter and the map key
        // they read.
        if(type==2||type==3){//type=2最新动态 type=3常见问题，这两类的布局都是RecyclerView
            webView.setVisibility(View.GONE);
            baserc.setVisibility(View.VISIBLE);
            baserc.setOverScrollMode(View.OVER_SCROLL_NEVER);
            baserc.setLayoutManager(new LinearLayoutManager(context));
            // When the shared map is still null, no adapter is set and the list stays blank.
            if(DMTHomeController.data!=null){
                if(type==2){
                    DMTNewsApt apt=new DMTNewsApt(getContext(), (List) DMTHomeController.data.get("news"), 15);//加载最新动态数据源
                    baserc.setAdapter(apt);
                }else{
                    DMTQAApt apt=new DMTQAApt(getContext(), (List) DMTHomeController.data.get("question"), 15);//常见问题数据源
                    baserc.setAdapter(apt);
                }
             }
        }else{
            initweb();
            // Starts empty so a null map still yields a valid page containing only the wrapper and
            // spacer.
            String html="";
            if(DMTHomeController.data!=null){
                // Type 0 reads dmt_desc; every other type that reaches this branch, meaning 1 or
                // any unknown value, reads flow.
                html= type==0?(String) DMTHomeController.data.get("dmt_desc"):(String) DMTHomeController.data.get("flow");
            }
            try{
                // Any exception from building or loading the page is caught and dropped, so a
                // failure here does not crash the fragment.
                webView.loadDataWithBaseURL("www.baidu.com", getHtml(html), "text/html", "utf-8", null);
            }catch (Exception e){}
        }
    }


//type=0是DMT认证介绍(dmt_desc)，type=1认证流程(flow)，type=2最新动态，type=3常见问题
    private String getHtml(String body) {
         // Wraps the body in a full page whose onload script makes every image 100% wide with
         // automatic height and rewrites every link to javascript:void(0) so taps do nothing. It
         // then passes the computed height of the androidparentbox div to
         // AndroidNativeMethod.resetheight. For example, body "<p>x</p>" becomes head +
         // "<p>x</p><p>&nbsp;&nbsp;</p>" + "</div></body></html>". The height call runs last, so
         // images and links are already adjusted even if that object is missing from the page.
         String head = "<html><head>" +
                        "<meta name=\"viewport\" http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8; initial-scale=1.0; width=device-width;\" />"
               + "<script type='text/javascript'>" +
             "window.onload = function() {\n" +
             "var tImg = document.getElementsByTagName('img');\n"+
             "if(tImg){\n"+
             "for(var p=0; p < tImg.length; p++) {\n" +
             " tImg[p].style.width = '100%';\n" +
             " tImg[p].style.height ='auto';"+
                        " }\n"+
                        "}\n" +
             "var ta = document.getElementsByTagName('a');\n" +
                        "if(ta){\n"+
             "for(var a=0; a < ta.length; a++) {\n" +
             "var tmpurl = ta[a].href;\n"+
             " ta[a].href = 'javascript:void(0);';\n" +
             "" +
             " }\n" +
             "}\n" +
             " AndroidNativeMethod.resetheight(''+ window.getComputedStyle(document.getElementById('androidparentbox')).height); }\n" +
             "</script>" +
             "</head><body><div id='androidparentbox'>";
        String foot = "</div></body></html>";
        // The spacer paragraph sits inside the wrapper div, so its height is counted in the value
        // reported to resetheight.
        return  head+ body + "<p>&nbsp;&nbsp;</p>"+ foot;
    }

    /**
     * Must run before loading the page, because it turns on JavaScript; without that the onload
     * script that resizes images and reports the height never runs.
     */
    void initweb(){
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        webView.getSettings().setSupportZoom(false); // 不支持缩放
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setUseWideViewPort(true); // 开启页面适应WEb页面功能
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);//和setUseWideViewPort(true)一起解决网页自适应问题
        webView.getSettings().setLoadsImagesAutomatically(true); // 支持自动加载图片
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setMixedContentMode(0);
        webView.setHorizontalScrollBarEnabled(false);//水平不显示滚动条
        webView.setVerticalScrollBarEnabled(false);//垂直不显示滚动条
        // Returning true for every URL stops the view from navigating by itself. http and https
        // URLs are reloaded explicitly in this same view, and any other scheme is silently
        // dropped.
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                if(url.startsWith("http")){
                    webView.loadUrl(url);
                }
                return true;
            }
          });
    }

    /**
     * Shared by both visibility callbacks, so for types 1 to 3 at most one statistics record is
     * sent per fragment instance.
     */
    boolean isupstatisc=false;
    @Override
    protected void setListener() {

    }

    @Override
    public void onFirstUserVisible(boolean isVisibleToUser) {
        // Deliberately empty: the type 0 record was already sent from initView.
        if(type==0){//介绍页的统计已在initView中上传

        }else if(!isVisibleToUser&&!isupstatisc){
            isupstatisc=true;
            String txt="";
            // Maps the type to the page label sent as content; a type outside 1 to 3 sends an
            // empty label.
            if(type==1){
                txt="DMT认证流程页";
            }
            if(type==2){
                txt="DMT最新动态页";
            }
            if(type==3){
                txt="DMT常见问题页";
            }
            JsonObject json = BasicBean.newInstanceIncludeMore(YunApplation.context);
            json.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
            json.addProperty("content",txt);
            mNetManager.getApiDataFirstNet("dmt/submitStatistics",json)
                    .subscribe(new YunduoProgressSubscriber<Response<String>>(this,false) {
                        @Override
                        protected void onHandleSuccess(Response<String> apiResult) {
                        }});
        }
    }


    @Override
    public void onUserVisible() {
        if(type==0){//介绍页的统计已在initView中上传

        }else if(!isupstatisc){
            isupstatisc=true;
            String txt="";
            if(type==1){
                txt="DMT认证流程页";
            }
            if(type==2){
                txt="DMT最新动态页";
            }
            if(type==3){
                txt="DMT常见问题页";
            }
            JsonObject json = BasicBean.newInstanceIncludeMore(YunApplation.context);
            json.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
            json.addProperty("content",txt);
            mNetManager.getApiDataFirstNet("dmt/submitStatistics",json)
                    .subscribe(new YunduoProgressSubscriber<Response<String>>(this,false) {
                        @Override
                        protected void onHandleSuccess(Response<String> apiResult) {
                        }});
        }
    }

    @Override
    public void onUserInvisible() {

    }
}
