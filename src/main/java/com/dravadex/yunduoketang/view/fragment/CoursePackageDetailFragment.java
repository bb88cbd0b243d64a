/*
 * Shows a course package's title, an HTML description in an X5 web view and a list of teachers. A
 * host activity creates it through one of the two factories, then calls initData with the package
 * bean once initView has found the views. The description page reports its rendered height back
 * through the AndroidNativeMethod JavaScript bridge to resetheight. That method resizes the web
 * view and starts a timer that reloads the page on each tick, so the height is measured and
 * applied again.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.response.bean.CoursePackageNewBean;
import com.dravadex.yunduoketang.net.response.bean.TeacherBean;
import com.dravadex.yunduoketang.newapp.act.EntLeanTaskDetailAct;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.TextViewUtils;
import com.dravadex.yunduoketang.view.activity.CoursePackageDetailActivity;
import com.dravadex.yunduoketang.view.activity.YunduoBrowerActivity;
import com.dravadex.yunduoketang.view.activity.ZhuanDetailActivity;
import com.dravadex.yunduoketang.view.adapter.CoursePackageTeacherAdapter;
import com.dravadex.yunduoketang.view.divider.HorizontalDividerItemDecoration;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;
import com.dravadex.yunduoketang.view.widget.qbsdk.X5WebView;

public class CoursePackageDetailFragment extends BaseFragment {
    X5WebView mDescribe;
    Unbinder unbinder;
    TextView tvName;
    LinearLayout liDesc;
    RecyclerView recyclerview;
    CoursePackageTeacherAdapter teacherAdapter;
    LinearLayout liTeacher;
    CoursePackageDetailActivity activity;
    EntLeanTaskDetailAct activity2;
    /**
     * Stores the typed host in activity and the same object in act, which the rest of the fragment
     * reads for the adapter, intents and UI-thread posting.
     */
    public static CoursePackageDetailFragment newInstance(CoursePackageDetailActivity activity) {
        CoursePackageDetailFragment sfragment = new CoursePackageDetailFragment();
        sfragment.activity = activity;

        sfragment.act = activity;
        return sfragment;
    }


    /**
     * Same as newInstance but for a learning task host; of the two host fields, only act is read
     * afterwards in this class.
     */
    public static CoursePackageDetailFragment newInstance2(EntLeanTaskDetailAct activity) {
        CoursePackageDetailFragment sfragment = new CoursePackageDetailFragment();
        sfragment.activity2 = activity;

        sfragment.act = activity;
        return sfragment;
    }

    Activity act;
    @Override
    protected void setListener() {

    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // The views must be found here before initData runs, since initData writes to tvName,
        // liDesc, liTeacher and the recycler view directly.
        setContentView(R.layout.fragment_course_package_detail);
        unbinder = ButterKnife.bind(this, mContentView);
        tvName =  (TextView)mContentView.findViewById(R.id.tv_name);
        liDesc =  (LinearLayout)mContentView.findViewById(R.id.li_desc);
        recyclerview =  (RecyclerView)mContentView.findViewById(R.id.recyclerview);
        liTeacher =  (LinearLayout) mContentView.findViewById(R.id.li_teacher);
        mDescribe = (X5WebView)mContentView.findViewById(R.id.course_detail_describe);
        // The web view fits content into one column with no zoom and no scroll bars. JavaScript is
        // on because the page built by getHtml calls back into resetheight.
        mDescribe.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mDescribe.getSettings().setSupportZoom(false);
        mDescribe.getSettings().setDisplayZoomControls(false);
        mDescribe.getSettings().setUseWideViewPort(true);
        mDescribe.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mDescribe.getSettings().setLoadWithOverviewMode(true);
        mDescribe.getSettings().setLoadsImagesAutomatically(true);
        mDescribe.getSettings().setJavaScriptEnabled(true);
        mDescribe.getSettings().setBlockNetworkImage(false);
        mDescribe.getSettings().setMixedContentMode(0);
        mDescribe.setHorizontalScrollBarEnabled(false);
        mDescribe.setVerticalScrollBarEnabled(false);
        // Every navigation is handled here. http and https links load in this same view after the
        // native bridge is removed from it; any other scheme is dropped, because the method always
        // returns true.
        mDescribe.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("http")){
                    view.removeJavascriptInterface("AndroidNativeMethod");
                    view.loadUrl(url);
                }
                return true;
            }
        });
    }

    @Override
    public void onFirstUserVisible(boolean isVisibleToUser) {
        getActivity();
    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }

    CoursePackageNewBean cb;
    /**
     * Returns early for an empty bean, leaving earlier content in place; must run after initView.
     */
    public void initData(CoursePackageNewBean cb){
        if (CheckUtil.isEmpty(cb))
        return;
        this.cb = cb;
        // The title line shows the description text, or a fixed placeholder when that text is
        // empty.
        String name = cb.getDescription();
        if(TextUtils.isEmpty(name))
        {
            TextViewUtils.setText(tvName,"暂无主题课程详情");
        }
        else
        {
            TextViewUtils.setText(tvName,name);
        }
        // The body text prefers the introduce field and falls back to description. If both are
        // empty, the whole description block is hidden and no page is loaded.
        String desc = "";
        if(CheckUtil.isNotEmpty(cb.getIntroduce()))
            desc = cb.getIntroduce();
        if(CheckUtil.isEmpty(desc)&&CheckUtil.isNotEmpty(cb.getDescription()))
            desc = cb.getDescription();

        if(CheckUtil.isEmpty(desc))
        {
            liDesc.setVisibility(View.GONE);
        }
        else
        {
            liDesc.setVisibility(View.VISIBLE);
            loadDescibe(cb);
        }
        if(CheckUtil.isEmpty(cb.getTeachers())){
            liTeacher.setVisibility(View.GONE);
        }else{
            liTeacher.setVisibility(View.VISIBLE);
            // A new adapter is created on each call and bound to the teacher list; the divider is
            // one pixel wide in the gray_five colour.
            teacherAdapter = new CoursePackageTeacherAdapter(act,R.layout.item_course_package_teacher);
            recyclerview.setLayoutManager(new LinearLayoutManager(context));
            recyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);
            recyclerview.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                    .color(context.getResources().getColor(R.color.gray_five))
                    .size(1)
                    .build());
            recyclerview.setAdapter(teacherAdapter);
            teacherAdapter.setNewData(cb.getTeachers());
            // A click on a child view of an item opens the teacher's detail screen, passing the
            // teacher id narrowed to int under the key speid.
            teacherAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    TeacherBean teacher = (TeacherBean) adapter.getItem(position);
                    Intent it = new Intent(context, ZhuanDetailActivity.class);
                    it.putExtra("speid", (int)teacher.getId());
                    startActivity(it);
                }
            });
        }

    }

    /**
     * Rebuilds the page from the same introduce-or-description choice. It registers this fragment
     * as AndroidNativeMethod before loading so the page's onload script can reach resetheight. The
     * timer in resetheight calls this again, which re-adds a bridge the WebViewClient may have
     * removed.
     */
    private void loadDescibe(CoursePackageNewBean cb) {
        String htmlData = getHtml(CheckUtil.isNotEmpty(cb.getIntroduce()) ? cb.getIntroduce() : cb.getDescription());
        mDescribe.addJavascriptInterface(this,"AndroidNativeMethod");
        mDescribe.loadDataWithBaseURL("www.baidu.com", htmlData, "text/html", "utf-8", null);

    }



    /**
     * Wraps the raw HTML in a page whose onload script runs three steps in order. It stretches
     * every image to full width with proportional height, points every link at javascript:void(0)
     * so taps do not navigate, and finally reports the computed CSS height of the androidparentbox
     * wrapper to resetheight.
     */
    private String getHtml(String data) {
        StringBuilder sb = new StringBuilder();
        sb.append("<html><head>");
        //自适应屏幕
        sb.append("<meta name=\"viewport\" http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8; initial-scale=1.0; width=device-width;\" />");

        sb.append("<script type='text/javascript'>");
        sb.append("window.onload = function() {\n");
        sb.append("var tImg = document.getElementsByTagName('img');\n");
        sb.append("if(tImg){\n");
        sb.append("for(var p=0; p < tImg.length; p++) {\n");
        sb.append(" tImg[p].style.width = '100%';\n");
        sb.append(" tImg[p].style.height ='auto';");
        sb.append(" }\n");

        sb.append("}\n");


        sb.append("var ta = document.getElementsByTagName('a');\n");
        sb.append("if(ta){\n");
        sb.append("for(var a=0; a < ta.length; a++) {\n");

        sb.append("var tmpurl = ta[a].href;\n");
        sb.append(" ta[a].href = 'javascript:void(0);';\n");
        sb.append(" }\n");

        sb.append("}\n");
        // getComputedStyle yields a string such as 812.5px; resetheight strips the px suffix
        // before parsing.
        sb.append(" AndroidNativeMethod.resetheight(''+ window.getComputedStyle(document.getElementById('androidparentbox')).height); }\n");
        sb.append("</script>");
        sb.append("</head><body>");
        sb.append("<div id='androidparentbox'>");
        // The description HTML is inserted as is, without escaping.
        sb.append(data);
        sb.append("</div></body></html>");
        return sb.toString();
    }

    @JavascriptInterface
    public void sendDataToAndroid(String result) {
        Intent intent = new Intent(act, YunduoBrowerActivity.class);
        intent.putExtra("web_load_url", result);
        intent.putExtra("is_show_title", false);
        startActivity(intent);
    }


    /**
     * Created by the first resetheight call that gets past its checks, then reused; cancelled in
     * onDestroyView.
     */
    CountDownTimer countDownTimer;

    @JavascriptInterface
    public void resetheight(final String height) {
        if (act!=null && getContext()!=null){
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (act!=null && getContext()!=null){
                        if (mDescribe==null) return;

                        // Converts CSS pixels to device pixels and adds 200 px of slack: 812.5px
                        // at density 2.0 gives 1625, plus 200 sets the height to 1825.
                        float h = 0;
                        if (height.endsWith("px")) {
                            h = Float.parseFloat(height.substring(0, height.length() - 2));
                        } else {
                            h = Float.parseFloat(height);
                        }

                        float scale = act.getResources().getDisplayMetrics().density;
                        float result = h * scale;
                        int complexHeight = (int) result + 200;
                        // The web view's parent must be a LinearLayout for this cast.
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mDescribe.getLayoutParams();
                        params.height = complexHeight;
                        mDescribe.setLayoutParams(params);

                    // The timer starts only on the first report and reloads the page every 2 s
                    // over 6 s. Each reload fires onload and so resetheight again, which resizes
                    // to the latest height. Later reports create no new timer because the field is
                    // already set.
                    if(countDownTimer==null) countDownTimer=new CountDownTimer(6*1000,2*1000) {//6s内每2s重新加载一次
                        @Override
                        public void onTick(long l) {
                            loadDescibe(cb);
                        }

                        @Override
                        public void onFinish() {
                            if (countDownTimer!=null) {
                                countDownTimer.cancel();
                            }
                        }
                    }.start();
                    }
                }
            });
        }
    }




    @Override
    public void onDestroyView() {

        // Stops pending reloads so loadDescibe is not called after the view is torn down.
        if (countDownTimer!=null){
            countDownTimer.cancel();
        }

        super.onDestroyView();

    }
}
