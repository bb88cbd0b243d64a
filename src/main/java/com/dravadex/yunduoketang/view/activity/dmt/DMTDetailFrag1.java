/*
 * Shows the detail page for one exam subject: a five-axis radar chart with its labels, price and
 * schedule text, pass rule, HTML content in an X5 web view, a horizontal list of related
 * certificates, and an enrol button. Data arrives as a loosely typed map through setData. It is
 * drawn only after initView has bound the views and set isInit, so data set earlier waits for that
 * point. The web view's onload script calls resetheight through a JavaScript bridge, and
 * resetheight sizes the view to its content. A single countdown timer then reloads the content a
 * few times so the height is measured again as the page settles.
 */
package com.dravadex.yunduoketang.view.activity.dmt;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;
import com.dravadex.yunduoketang.view.widget.qbsdk.X5WebView;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DMTDetailFrag1 extends BaseFragment {

    @BindView(R.id.radar1)
    TextView radar1;
    @BindView(R.id.radar2)
    TextView radar2;
    @BindView(R.id.radar3)
    TextView radar3;
    @BindView(R.id.radar4)
    TextView radar4;
    @BindView(R.id.radar5)
    TextView radar5;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.examtime)
    TextView examtime;
    @BindView(R.id.submittime)
    TextView submittime;
    @BindView(R.id.submittime2)
    TextView submittime2;
    @BindView(R.id.rule)
    TextView rule;
    @BindView(R.id.webview)
    X5WebView webView;
    @BindView(R.id.sub_table)
    RecyclerView sub_table;
    @BindView(R.id.bottom_price)
    TextView bottom_price;
    @BindView(R.id.bottom_baoming)
    TextView baoming;
    /**
     * Raw subject record; null until setData is called, and refresh and refresh2 do nothing while
     * it is null.
     */
    Map<String,Object> data=null;
    @BindView(R.id.radarbg)
    ExRadarChart chart;
    DMTHomeApt apt;
    /**
     * Set only at the end of initView, so refresh cannot reach the bound views or the adapter
     * before they exist.
     */
    boolean isInit=false;
    /**
     * Enrolment state parsed from the record; -1 until refresh has run, so the button does nothing
     * before the data is drawn.
     */
    int enrollStatus=-1;
    /**
     * Opens the submission screen only when enrollStatus is 0; every other state only changes the
     * button's label and colour.
     */
    @OnClick(R.id.bottom_baoming)
    void baoming(){
        if (enrollStatus==0){
            Intent intent=new Intent(getContext(), DMTSubmitController.class);
            // These casts need subjectId as an Integer and price as a Double in the map, or a
            // ClassCastException is thrown; realNameStatus is parsed from text instead, so "1.0"
            // becomes 1.
            intent.putExtra("id",(int)data.get("subjectId"));
            if (data.get("realName")!=null){
                intent.putExtra("realName",data.get("realName").toString());
            }
            intent.putExtra("name",data.get("name").toString());
            intent.putExtra("title",data.get("title").toString());
            intent.putExtra("price",(double)data.get("price"));
            intent.putExtra("realNameStatus",(int)Double.parseDouble(data.get("realNameStatus").toString()));
            startActivity(intent);
        }
    }
    /**
     * Stores the record, then draws it at once if the views are ready; otherwise initView draws it
     * later.
     */
    public void setData(Map<String,Object> data){
        this.data=data;
        refresh();
    }
    /**
     * Reloads only the HTML content, leaving the other views as they are; each reload runs the
     * page's onload script again, which reports a new height to resetheight.
     */
    void refresh2(){
        if (!isInit||data==null){
            return;
        }
        try{
            String html=URLDecoder.decode(data.get("content").toString(),"UTF-8");
            webView.loadDataWithBaseURL("www.baidu.com", getHtml(html), "text/html", "utf-8", null);
        }catch (Exception e){

        }
    }

    /**
     * Fills every view from the record. price, content and enrollStatus must be present, since
     * toString is called on them; radar, pass_condition and otherCert may be missing.
     */
    void refresh(){
        if (!isInit||data==null){
            return;
        }
        if (data.get("radar")!=null){
            // Entries fill these labels in list order, so the radar list may hold at most five
            // items, or indexing past the array throws.
            TextView[] radars={radar1,radar2,radar3,radar4,radar5};
            List<RadarEntry> entries=new ArrayList<>();
            int index=0;
            for (Map<String,Object> map:(List<Map<String,Object>>)data.get("radar")){
                radars[index].setText(map.get("name").toString());
                // Levels go through double and are then cast to int, so "3.0" and "3.7" both plot
                // as 3 on the 0 to 5 axis set in initradar.
                entries.add(new RadarEntry((int)Double.parseDouble(map.get("level").toString())));
                index++;
            }
            RadarDataSet dataSet=new RadarDataSet(entries,"level");
            dataSet.setHighlightEnabled(false);
            dataSet.setFillColor(CommonUtil.getColor(R.color.new_color_theme));
            // Alpha is on a 0 to 255 scale, so 60 gives a light tint of the theme colour under the
            // outline.
            dataSet.setFillAlpha(60);
            dataSet.setDrawFilled(true);
            dataSet.setDrawValues(false);
            dataSet.setLineWidth(2f);
            dataSet.setColor(CommonUtil.getColor(R.color.new_color_theme));
            RadarData radarData=new RadarData(dataSet);
            chart.setData(radarData);
            chart.invalidate();
        }
        price.setText("￥"+data.get("price").toString());
        examtime.setText((String)data.get("examTime"));
        submittime.setText("选择实战命题时间：\n"+(String)data.get("chooseTime"));
        submittime2.setText("命题作品提交时间：\n"+(String)data.get("submitTime"));
        if (data.get("show_score_time")!=null){
            String time=data.get("show_score_time").toString();
            String[] times=time.split("-");
            time=times[1]+"月"+times[2]+"日";
        }
        if ((data.get("paperDetail")!=null)&&(((Map<String,Object>)data.get("paperDetail")).get("passScore")!=null)){
            String passScore=((Map<String,Object>)data.get("paperDetail")).get("passScore").toString();

        }
        if (data.get("pass_condition")!=null){
            rule.setText(data.get("pass_condition").toString());

        }else{
            // Clears text left over from an earlier record that had a pass condition.
            rule.setText("");
        }
        // Content is stored URL-encoded in UTF-8, so it is decoded before getHtml wraps it for the
        // web view.
        try{
            String html=URLDecoder.decode(data.get("content").toString(),"UTF-8");
            webView.loadDataWithBaseURL("www.baidu.com", getHtml(html), "text/html", "utf-8", null);
        }catch (Exception e){

        }
        // Replaces the certificate list shown in the horizontal strip with the record's otherCert
        // list.
        apt.setNewData((List<Map<String,Object>>)data.get("otherCert"));
        bottom_price.setText("￥"+data.get("price").toString());
        // For example "0.0" gives 0, which colours the button with the theme colour and enables
        // enrolment in baoming.
        enrollStatus=(int)Double.parseDouble(data.get("enrollStatus").toString());
        if (enrollStatus==0){
            baoming.setBackgroundColor(CommonUtil.getColor(R.color.new_color_theme));
            baoming.setText("立即报名");
        }else{
            // Non-zero states share a grey background; codes with no case below keep whatever text
            // the button had before.
            baoming.setBackgroundColor(0xffced2d8);
            switch (enrollStatus){
                case 1:baoming.setText("已报名");break;
                case 3:baoming.setText("最多可报3科");break;
                case 4:baoming.setText("报名未开始");break;
                case 5:baoming.setText("报名已截止");break;
            }
        }
    }

    /**
     * Created once, on the first height report, and cancelled in onDestroyView.
     */
    CountDownTimer countDownTimer;
    DMTDetailController activity;
    /**
     * Order matters: views are bound, the chart, web view and list are set up, and only then
     * isInit is set and any pending data is drawn.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_dmtdetail1);
        ButterKnife.bind(this,mContentView);
        initradar();
        initweb();
        sub_table.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        // A grid with one row laid out horizontally, so the certificates scroll sideways in a
        // single line.
        sub_table.setLayoutManager(new GridLayoutManager(getContext(),1,GridLayoutManager.HORIZONTAL,false));
        apt=new DMTHomeApt(getContext(),null,true);
        sub_table.setAdapter(apt);
        isInit=true;
        refresh();
    }
    /**
     * Sets a fixed chart frame: the X axis runs 0 to 4 for the five radar points, and the Y axis
     * runs 0 to 5 with six labels, which gives one ring for each whole level.
     */
    void initradar(){
        chart.setDrawWeb(true);
        chart.setRotationEnabled(false);
        chart.getDescription().setEnabled(false);
        chart.getLegend().setEnabled(false);
        chart.setDrawValueCircle(true,true);
        chart.setValueCircleRadius(3,1.5f);
        // Five outer and five inner colours, one pair for each data point's circle.
        chart.setValueCircleColor(new int[]{
                CommonUtil.getColor(R.color.new_color_theme),CommonUtil.getColor(R.color.new_color_theme),CommonUtil.getColor(R.color.new_color_theme),CommonUtil.getColor(R.color.new_color_theme),CommonUtil.getColor(R.color.new_color_theme)
        },new int[]{
                Color.WHITE,Color.WHITE,Color.WHITE,Color.WHITE,Color.WHITE
        });
        XAxis xAxis=chart.getXAxis();
        xAxis.setDrawLabels(false);
        xAxis.setAxisMaximum(4f);
        xAxis.setAxisMinimum(0f);
        xAxis.setLabelCount(4,true);
        YAxis yAxis=chart.getYAxis();
        yAxis.setDrawLabels(false);
        yAxis.setAxisMinimum(0);
        yAxis.setAxisMaximum(5);
        yAxis.setLabelCount(6,true);
    }
    /**
     * Fits the page to the view width in one column with zoom off, turns on JavaScript, and
     * registers this fragment as the bridge object used by the script in getHtml.
     */
    void initweb(){
        webView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        WebSettings webSettings = webView.getSettings();
        webSettings.setSupportZoom(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings
                .setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        // The script in getHtml calls AndroidNativeMethod.resetheight, so this name and that call
        // must match.
        webView.addJavascriptInterface(this, "AndroidNativeMethod");
        webSettings.setBlockNetworkImage(false);
        webSettings.setMixedContentMode(0);

        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);

        // URLs starting with http are loaded in this same view; returning true for all others
        // means those navigations are dropped.
        webView.setWebViewClient(new WebViewClient() {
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
     * Wraps the content in a page whose onload script sets images to full width with auto height,
     * turns links into no-ops, and sends the computed height of the wrapping div back to the app.
     */
    private String getHtml(String content) {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("<html>");
        stringBuffer.append("<head>");
        //设置宽度为屏幕宽度
        stringBuffer.append("<meta name=\"viewport\" http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8; initial-scale=1.0; width=device-width;\" />");
        //img宽度设为100%、高度自适应，屏蔽链接跳转，并把内容高度回传给原生
        stringBuffer.append("<script type='text/javascript'>" +
                "window.onload = function() {\n" +
                "var tImg = document.getElementsByTagName('img');\n" +
                "if(tImg){\n" +
                "for(var p=0; p < tImg.length; p++) {\n" +
                " tImg[p].style.width = '100%';\n" +
                " tImg[p].style.height ='auto'; " +
                "}\n" +
                "}\n" +
                "var ta = document.getElementsByTagName('a');\n" +
                "if(ta){\n" +
                "for(var a=0; a < ta.length; a++) {\n" +
                "var tmpurl = ta[a].href;\n" +
                " ta[a].href = 'javascript:void(0);';\n" +
                " }\n" +
                "}\n" +
                " AndroidNativeMethod.resetheight(''+ window.getComputedStyle(document.getElementById('androidparentbox')).height); " +
                "}\n" +
                "</script>");
        stringBuffer.append("</head>");
        stringBuffer.append("<body>");
        // The script reads this element's height, so the id must match the one used in the script
        // above.
        stringBuffer.append("<div id='"+"androidparentbox"+"'>");
        stringBuffer.append(content);
        stringBuffer.append("</div>");
        stringBuffer.append("</body>");
        stringBuffer.append("</html>");
        return stringBuffer.toString();
    }
    /**
     * Runs on the web view's JavaScript thread, so the work is posted to the UI thread; the
     * activity and context are checked again inside, because the fragment may detach before the
     * post runs.
     */
    @JavascriptInterface
    public void resetheight(String h){
        activity=(DMTDetailController)getActivity();
        if (activity==null || getContext()==null){
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity==null || getContext()==null){
                    return;
                }
                if (webView==null){
                    return;
                }
                float height;
                // Computed heights come as CSS text such as "1200px", so the unit is removed
                // before parsing; a plain number is parsed as it is.
                if (h.endsWith("px")){
                    height= Float.parseFloat(h.substring(0,h.length()-2));
                }else{
                    height=Float.parseFloat(h);
                }
                // CSS pixels are turned into device pixels, then 200 is added below: for example
                // 1200 at density 2.0 gives 2400, so the height becomes 2600.
                int heights=(int)(height* activity.getResources().getDisplayMetrics().density);
                LinearLayout.LayoutParams  linearParams = (LinearLayout.LayoutParams) webView.getLayoutParams();
                linearParams.height = heights+200;//这里即是修改后的高度
                webView.setLayoutParams(linearParams);
                // Only the first report starts the timer; it reloads the content about every 2
                // seconds for 6 seconds, and each reload reports a height again.
                if (countDownTimer==null){
                    countDownTimer=new CountDownTimer(6000,2000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            refresh2();
                        }

                        @Override
                        public void onFinish() {
                            if (countDownTimer != null)
                                countDownTimer.cancel();
                        }
                    };
                    countDownTimer.start();
                }
            }
        });
    }
    @Override
    public void onFirstUserVisible(boolean savedInstanceState) {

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

    /**
     * Stops the timer so refresh2 does not run against views that have been unbound.
     */
    @Override
    public void onDestroyView() {
        if (countDownTimer!=null){
            countDownTimer.cancel();
        }
        super.onDestroyView();
    }
}
