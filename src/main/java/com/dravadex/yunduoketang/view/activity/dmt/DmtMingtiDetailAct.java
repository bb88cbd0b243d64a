/*
 * Shows the detail of one item: it reads the id passed in the Intent, posts it with the user token
 * to the dmt/getProDetail endpoint, and fills the cover, name, description and two identical rows
 * of tabs from the returned map. The selected tab index in position drives refresh2, which renders
 * that tab's desc_app HTML into the embedded web view. The page's onload script calls back into
 * resetheight so the web view can be sized to its content. A CountDownTimer started on the first
 * such callback re-renders a few more times, and the play and download buttons read the same
 * stored data map.
 */
package com.dravadex.yunduoketang.view.activity.dmt;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiResult;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.activity.BaseActivity;
import com.dravadex.yunduoketang.view.activity.YunduoBrowerActivity;
import com.dravadex.yunduoketang.view.widget.qbsdk.X5WebView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class DmtMingtiDetailAct extends BaseActivity {
    @BindView(R.id.toolbar_left)
    Button mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.cover)
    ImageView cover;
    /**
     * Filled by the injection in createComponent, and it must be set before onCreate reaches the
     * detail request.
     */
    @Inject NetManager mNetManager;
    @BindView(R.id.des)
    TextView des;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.webview)
    X5WebView webView;
    @BindView(R.id.tip_bg)
    LinearLayout tip_bg;
    @BindView(R.id.tip_bg2)
    LinearLayout tip_bg2;
    @BindView(R.id.scroll)
    ScrollView scroll;
    @BindView(R.id.tip_scro)
    HorizontalScrollView tip_scro;
    @BindView(R.id.tip_scro2)
    HorizontalScrollView tip_scro2;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.play_bg)
    View play_bg;
    @BindView(R.id.xiazai_bg)
    View xiazai_bg;
    @BindView(R.id.shipin_bg)
    View shipin_bg;
    /**
     * Item id from the launching Intent; it is 0 when the extra is absent.
     */
    int id;
    /**
     * Response map from the detail request, null until a successful reply arrives; play, xiazai
     * and refresh2 all read it.
     */
    Map<String, Object> data;
    @OnClick(R.id.toolbar_left)
    public void back(){
        finish();
    }
    @OnClick(R.id.play_bg)
    public void play(){
        // Taps before the reply, or on an item without a video path, do nothing.
        if(data==null||data.get("video_path")==null){
            return;
        }
        // Opens the video address in the in-app browser activity, with a title bar showing the
        // item name.
        Intent intent = new Intent(this,YunduoBrowerActivity.class);
        intent.putExtra("web_load_url",CommonUtil.getImageUrl((String) data.get("video_path")));//播放地址
        intent.putExtra("is_show_title",true);
        intent.putExtra("newWebTitle",(String) data.get("name"));//播放名称

        startActivity(intent);

    }
    @OnClick(R.id.xiazai_bg)
    public void xiazai(){
        if(data==null||data.get("matter_path")==null){
            return;
        }
        // The download dialog receives the material path and code straight from the response map.
        SucaiDialog sucaiDialog=new SucaiDialog(this, (String) data.get("matter_path"), (String) data.get("matter_code"));
        sucaiDialog.show();

    }
    @OnClick(R.id.top)
    public void top(){
        scroll.scrollTo(0,0);
    }
    /**
     * Two parallel lists of tab views, one per row. The element at index i carries tag i, which
     * the click handlers use to restyle both rows together.
     */
    List<LinearLayout> tips=new ArrayList<>();
    List<LinearLayout> tips2=new ArrayList<>();
    /**
     * Index of the selected tab, shared by the click handlers, refresh2 and the timer. It is kept
     * across replies and clamped to the new tab count.
     */
    int position=0;
    /**
     * Created once, on the first height callback, and cancelled in onDestroy.
     */
    CountDownTimer countDownTimer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dmtming_detail);
        ButterKnife.bind(this);
        mTitle.setTextColor(CommonUtil.getColor(R.color.navigation_title_color));
        Drawable origin = CommonUtil.getDrawable(R.mipmap.fanhui);

        // Tints the back arrow to the title colour and gives it bounds, which setCompoundDrawables
        // needs before it can draw the drawable.
        origin = DrawableUtils.tintDrawable(origin, ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        origin.setBounds(0, 0, origin.getMinimumWidth(),origin.getMinimumHeight());
        mBack.setCompoundDrawables(origin, null, null, null);
        // The web view is configured here, before refresh2 can load any content into it.
        initweb();
        // Read before the request below, which sends it as the id property.
        id=getIntent().getIntExtra("id",0);
        mTitle.setText("命题介绍");

        scroll.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Once the page has scrolled past the top of the in-content tab row, the second
                // copy of the tabs is shown so the tabs stay reachable; scrolling back above it
                // hides that copy again.
                if(scrollY>=tip_scro.getTop()){
                    tip_scro2.setVisibility(View.VISIBLE);
                }else{
                    tip_scro2.setVisibility(View.GONE);
                }
            }
        });
        // The progress dialog shown here is closed in onError or onComplete, not in
        // onHandleSuccess.
        getIProgressDialog().show();
        JsonObject jsonObject = BasicBean.newInstanceIncludeMore(YunApplation.context);
        jsonObject.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
        jsonObject.addProperty("id", id);
        mNetManager.getApiDataFirstNet("dmt/getProDetail", jsonObject).
                subscribe(new YunduoProgressSubscriber<Response<String>>(this,false){
                    @Override
                    protected void onHandleSuccess(Response<String> response)  {
                        // The body is parsed into a result whose data is a plain map, so every
                        // field below is read by key and cast.
                        YunduoApiResult<Map<String,Object>> addressResult = JsonUtil.<YunduoApiResult<Map<String,Object>>>json2Bean(
                                response.body(), new TypeToken<YunduoApiResult<Map<String,Object>>>(){});
                        // Flag 0 means success; any other flag shows the server's message instead.
                        if (addressResult.getFlag() == 0) {
                            data=addressResult.getData();

                            // A successful reply with no data leaves the page empty.
                            if(data!=null){

                                    Glide.with(DmtMingtiDetailAct.this)
                                            .load(CommonUtil.getImageUrl((String) data.get("img_path_app")))
                                            .placeholder(R.mipmap.img_default)
                                            .error(R.mipmap.img_default)
                                            .into(cover);



                                name.setText((String) data.get("name"));
                                des.setText((String) data.get("descs"));


                                List<Map<String,Object>> intro=(List<Map<String,Object>>)data.get("intro");
                                // Clamps the kept selection to the new tab list. For example,
                                // position 3 with two tabs becomes 1, and with no tabs it becomes
                                // 0.
                                if(intro==null||intro.size()==0){
                                    position=0;
                                }else if(intro.size()<=position){
                                    position=intro.size()-1;
                                }
                                // Both rows and both lists are emptied first, so a repeated reply
                                // does not append duplicate tabs.
                                tips.clear();
                                tip_bg.removeAllViews();
                                tips2.clear();
                                tip_bg2.removeAllViews();
                                if(intro!=null&&intro.size()>0){
                                    int index=0;
                                    for(Map<String,Object> tmpitem:intro){
                                        // Each tab is inflated from the same layout, which must
                                        // contain views with the ids name and line.
                                        LinearLayout item =(LinearLayout) LayoutInflater.from(DmtMingtiDetailAct.this.getContext()).inflate(R.layout.fragment_dmtdetail_zhinan1, null);
                                        // The tag records the tab's index, and the click handler
                                        // reads it back from the view instead of capturing the
                                        // loop variable.
                                        item.setTag(index);
                                        tip_bg.addView(item);
                                        tips.add(item);
                                        TextView text=(TextView) item.findViewById(R.id.name);
                                        // This local line shadows the divider field of the same
                                        // name; the field is meant only at the bottom, where both
                                        // buttons are shown.
                                        View line=(View) item.findViewById(R.id.line);
                                        text.setText((String) tmpitem.get("name"));
                                        // The selected tab gets 16 sp orange text with its
                                        // underline shown. Other tabs get 14 sp dark text and an
                                        // INVISIBLE underline, which keeps its space so the row
                                        // height does not change.
                                        if(position==index){
                                            text.setTextSize(16);
                                            text.setTextColor( 0xFFF79600);
                                            line.setVisibility(View.VISIBLE);
                                        }else{
                                            text.setTextSize(14);
                                            text.setTextColor(0xFF2B323E);
                                            line.setVisibility(View.INVISIBLE);
                                        }

                                        item.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Integer tmpposition=(Integer)v.getTag();
                                                // Tapping the current tab does nothing. Otherwise
                                                // both rows are restyled with the same rules, so the
                                                // two copies always agree, and then the new tab's
                                                // content is rendered.
                                                if(position!=tmpposition){
                                                    position=tmpposition;
                                                    int tmptip_idx=0;
                                                    for(LinearLayout tmpitem:tips){
                                                        TextView text=(TextView) tmpitem.findViewById(R.id.name);
                                                        View line=(View) tmpitem.findViewById(R.id.line);
                                                        if(tmptip_idx==tmpposition){
                                                            text.setTextSize(16);
                                                            text.setTextColor( 0xFFF79600);
                                                            line.setVisibility(View.VISIBLE);
                                                        }else{
                                                            text.setTextSize(14);
                                                            text.setTextColor(0xFF2B323E);
                                                            line.setVisibility(View.INVISIBLE);
                                                        }
                                                        tmptip_idx++;
                                                    }
                                                    int tmptip_idx2=0;
                                                    for(LinearLayout tmpitem:tips2){
                                                        TextView text=(TextView) tmpitem.findViewById(R.id.name);
                                                        View line=(View) tmpitem.findViewById(R.id.line);
                                                        if(tmpposition==tmptip_idx2){
                                                            text.setTextSize(16);
                                                            text.setTextColor( 0xFFF79600);
                                                            line.setVisibility(View.VISIBLE);
                                                        }else{
                                                            text.setTextSize(14);
                                                            text.setTextColor(0xFF2B323E);
                                                            line.setVisibility(View.INVISIBLE);
                                                        }
                                                        tmptip_idx2++;
                                                    }
                                                    refresh2();
                                                }
                                            }
                                        });
                                        // The second row is built the same way from the same
                                        // entry, with the same index as its tag.
                                        LinearLayout item2 =(LinearLayout) LayoutInflater.from(DmtMingtiDetailAct.this.getContext()).inflate(R.layout.fragment_dmtdetail_zhinan1, null);
                                        item2.setTag(index);
                                        tip_bg2.addView(item2);
                                        tips2.add(item2);
                                        TextView text2=(TextView) item2.findViewById(R.id.name);
                                        View line2=(View) item2.findViewById(R.id.line);
                                        text2.setText((String) tmpitem.get("name"));
                                        if(position==index){
                                            text2.setTextSize(16);
                                            text2.setTextColor( 0xFFF79600);
                                            line2.setVisibility(View.VISIBLE);
                                        }else{
                                            text2.setTextSize(14);
                                            text2.setTextColor(0xFF2B323E);
                                            line2.setVisibility(View.INVISIBLE);
                                        }

                                        // Same handler as the first row, so a tap in either copy
                                        // updates both rows.
                                        item2.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Integer tmpposition=(Integer)v.getTag();
                                                if(position!=tmpposition){
                                                    position=tmpposition;
                                                    int tmptip_idx=0;
                                                    for(LinearLayout tmpitem:tips){
                                                        TextView text=(TextView) tmpitem.findViewById(R.id.name);
                                                        View line=(View) tmpitem.findViewById(R.id.line);
                                                        if(tmptip_idx==tmpposition){
                                                            text.setTextSize(16);
                                                            text.setTextColor( 0xFFF79600);
                                                            line.setVisibility(View.VISIBLE);
                                                        }else{
                                                            text.setTextSize(14);
                                                            text.setTextColor(0xFF2B323E);
                                                            line.setVisibility(View.INVISIBLE);
                                                        }
                                                        tmptip_idx++;
                                                    }
                                                    int tmptip_idx2=0;
                                                    for(LinearLayout tmpitem:tips2){
                                                        TextView text=(TextView) tmpitem.findViewById(R.id.name);
                                                        View line=(View) tmpitem.findViewById(R.id.line);
                                                        if(tmpposition==tmptip_idx2){
                                                            text.setTextSize(16);
                                                            text.setTextColor( 0xFFF79600);
                                                            line.setVisibility(View.VISIBLE);
                                                        }else{
                                                            text.setTextSize(14);
                                                            text.setTextColor(0xFF2B323E);
                                                            line.setVisibility(View.INVISIBLE);
                                                        }
                                                        tmptip_idx2++;
                                                    }
                                                    refresh2();
                                                }
                                            }
                                        });

                                        index++;
                                    }
                                }
                                // Renders the selected tab, or an empty page when there are no
                                // tabs.
                                refresh2();
                                int bg_cnt=0;
                                // Each button is shown only for a non-empty path, and bg_cnt
                                // counts them. For example, video and material both present gives
                                // 2, which shows the container and the divider between the two
                                // buttons.
                                if(data.get("video_path")!=null&&data.get("video_path").toString().length()>0){
                                    bg_cnt++;
                                    play_bg.setVisibility(View.VISIBLE);
                                }
                                if(data.get("matter_path")!=null&&data.get("matter_path").toString().length()>0){
                                    bg_cnt++;
                                    xiazai_bg.setVisibility(View.VISIBLE);
                                }
                                if(bg_cnt>0){
                                    shipin_bg.setVisibility(View.VISIBLE);
                                     if(bg_cnt==2){
                                         // Here line is the divider field, not the per-tab local.
                                         line.setVisibility(View.VISIBLE);
                                     }
                                }

                            }

                        }else{
                            noticeError(addressResult.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure the dialog is closed here and a generic network error message
                        // is shown.
                        DmtMingtiDetailAct.this.getIProgressDialog().dismiss();
                        noticeError("网络错误");
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        DmtMingtiDetailAct.this.getIProgressDialog().dismiss();
                    }
                });
    }

    @Override
    protected void createComponent(){
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }
    @Override
    protected void onDestroy() {
        // Stops the timer so its ticks cannot call refresh2 after the activity is gone.
        if(countDownTimer!=null){
            countDownTimer.cancel();
        }
        super.onDestroy();
    }


    void initweb() {
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setUseWideViewPort(true);
        // A single-column layout with a wide viewport and overview mode fits the content to the
        // width of the view.
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        // Exposes this activity to page scripts under the name AndroidNativeMethod; the onload
        // script from getHtml calls resetheight through it.
        webView.addJavascriptInterface(DmtMingtiDetailAct.this, "AndroidNativeMethod");
        webView.getSettings().setBlockNetworkImage(false);
        // 0: always allow mixed content
        webView.getSettings().setMixedContentMode(0);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links starting with http, which includes https, open in YunduoBrowerActivity.
                // Returning true for every URL stops the embedded view from navigating on its own,
                // so other schemes are dropped.
                if (url.startsWith("http")) {
                    Intent intent = new Intent(DmtMingtiDetailAct.this, YunduoBrowerActivity.class);
                    intent.putExtra("web_load_url", url);
                    intent.putExtra("is_show_title", true);
                    startActivity(intent);
                }
                return true;
            }
        });

    }

    /**
     * Wraps an HTML fragment in a page whose onload script stretches every image to full width and
     * disables every link by replacing its href. The script then reports the computed height of
     * the androidparentbox wrapper to resetheight.
     */
    private String getHtml(String content){
        String strText="";

        strText=     "<html>"+
                "<head>" +
                "<meta name=\"viewport\" "+
                "http-equiv=\"Content-Type\" "+
                "content=\"text/html; charset=utf-8; "+
                "initial-scale=1.0; width=device-width;\" />" ;
        strText=strText+ "<script type='text/javascript'>"+
                "window.onload = function() {\n"+
                "var tImg = document.getElementsByTagName('img');\n"+
                "if(tImg){\n"+
                "for(var p=0; p < tImg.length; p++) {\n"+
                " tImg[p].style.width = '100%';\n"+
                " tImg[p].style.height ='auto'; }\n"+
                "}\n"+
                "var ta = document.getElementsByTagName('a');\n"+
                "if(ta){\n"+
                "for(var a=0; a < ta.length; a++) {\n"+
                "var tmpurl = ta[a].href;\n"+
                " ta[a].href = 'javascript:void(0);';\n"+
                " }\n"+
                "}\n"+
                " AndroidNativeMethod.resetheight(''+" +
                " window.getComputedStyle(document.getElementById('androidparentbox')).height);" +
                " }\n"+
                "</script>" +
                "</head>"+
                "<body>" ;
        // The wrapper div id must match the id the script above queries.
        return  strText+
                "<div id='androidparentbox'>"+content+"</div>"+
                "</body>"+
                "</html>";
    }


    @JavascriptInterface
    public void resetheight(final String heightText){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The view may already be gone when the callback arrives.
                if(webView==null){
                    return;
                }
                float height;
                // The height text usually looks like "480px", so the suffix is stripped before
                // scaling. At density 3.0 that gives 1440, and the view is set to 1440 + 300 =
                // 1740 pixels tall.
                if(heightText.endsWith("px")){
                    height=Float.parseFloat(heightText.substring(0,heightText.length()-2));
                }else{
                    height=Float.parseFloat(heightText);
                }
                height =  height * getResources().getDisplayMetrics().density;  // CSS px to device pixels
                LinearLayout.LayoutParams lp=( LinearLayout.LayoutParams)webView.getLayoutParams();
                lp.height=(int)height+300;
                webView.setLayoutParams(lp);
                // Only the first callback starts the timer. The field is never reset to null, so
                // later callbacks, including those from the timer's own reloads, only resize the
                // view.
                if(countDownTimer==null){
                    // For about six seconds it calls refresh2 every two seconds. Each call reloads
                    // the page, whose onload script reports the height again.
                    countDownTimer=new CountDownTimer(6000, 2000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            refresh2();
                        }
                        @Override
                        public void onFinish() {
                            if(countDownTimer!=null){
                                countDownTimer.cancel();
                            }
                        }
                    };
                    countDownTimer.start();
                }
            }
        });
    }

    void refresh2(){
        // Assumes data is non-null; every caller runs only after a successful reply has set it.
        List<Map<String,Object>> intro=(List<Map<String,Object>>)data.get("intro");
        if(intro!=null&&intro.size()>position){
            Map<String,Object> tmp=intro.get(position);
            try{
                // Any exception while casting, building or loading the selected tab's HTML is
                // caught and ignored.
                webView.loadDataWithBaseURL("www.baidu.com",getHtml((String) tmp.get("desc_app")),
                        "text/html", "utf-8",null);
            }catch (Exception e){

            }
        }else{
            // A missing tab list or an out-of-range position clears the view with an empty page.
            webView.loadDataWithBaseURL("www.baidu.com","",
                    "text/html", "utf-8",null);
        }



    }
}
