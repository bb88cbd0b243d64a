/*
 * Shows a tabbed guide. The "guide" list in the data map becomes a row of tab views in tip_bg. The
 * selected tab's "files" feed the file list adapter, and its "desc_app" HTML is wrapped and loaded
 * into the X5 web view. setData and initView both call refresh, which does nothing until isInit
 * and isSetData are both true, so it does not matter which of data or views comes first. refresh
 * rebuilds the tabs and then calls refresh2 to load the current position, while a tab click only
 * changes position and calls refresh2. When the loaded page finishes, it reports its height
 * through resetheight, which resizes the web view and starts a timer that reloads the content a
 * few more times.
 */
package com.dravadex.yunduoketang.view.activity.dmt;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.ToastUtil;
import com.dravadex.yunduoketang.view.activity.FileDisplayActivity;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;
import com.dravadex.yunduoketang.view.widget.qbsdk.X5WebView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DMTDetailFrag3 extends BaseFragment {
    @BindView(R.id.webview)
    X5WebView webView;

    /**
     * Host activity, assigned in initView and read again in resetheight, where it supplies the UI
     * thread and the display density.
     */
    DMTDetailController activity;
    @BindView(R.id.rv_table)
    RecyclerView baserc;
    /**
     * Starts with no data in initView; refresh2 uses it only after the isInit check, so it always
     * exists by then.
     */
    DMTFileListApt fileapt;

    /**
     * Created and started by the first height report and never reset to null, so later height
     * reports do not start another timer; onDestroyView cancels it.
     */
    CountDownTimer countDownTimer;
    @BindView(R.id.tip_bg)
    LinearLayout tip_bg;
    @BindView(R.id.root_bg)
    LinearLayout root_bg;
    @BindView(R.id.my_favorite_empty)
    EmptyHintView emptyView;
    /**
     * refresh and refresh2 touch views and data only when both flags are true; isInit is set near
     * the end of initView and isSetData by setData.
     */
    boolean isInit = false;
    boolean isSetData = false;
    /**
     * Keys read from this map are guide, a list of tab maps with name, files and desc_app, and
     * enrollStatus, which gates opening files.
     */
    Map<String, Object> data = null;

    /**
     * 显示空页面
     */
    private void showEmptyHintView() {
        // Builds the hint text as a span from one plain text unit and shows the empty view; the
        // caller hides root_bg itself.
        SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild();
        simplifySpanBuild.append(new SpecialTextUnit("学科指南暂未上线，敬请期待~"));
        emptyView.setHintContent(simplifySpanBuild.build());
        emptyView.setVisibility(View.VISIBLE);
    }

    public void setData(Map<String, Object> data) {
        this.data = data;
        isSetData = true;
        refresh();
    }

    /**
     * tips holds the tab views in the same order as guide, so a tab's tag index is also its list
     * index; position is the selected index, kept across refreshes.
     */
    List<LinearLayout> tips = new ArrayList<>();
    int position = 0;

    void refresh() {
        if (isInit && isSetData) {
            List<Map<String, Object>> guide = (List<Map<String, Object>>) data.get("guide");
            // Clamp position to the new list: a missing or empty list resets it to 0, and a
            // shorter list moves it to the last tab, e.g. position 4 with 3 tabs becomes 2.
            if (guide == null || guide.size() == 0) {
                position = 0;
            } else if (guide.size() <= position) {
                position = guide.size() - 1;
            }
            // Both the list and the container are emptied before rebuilding, so tabs from an
            // earlier call are not added twice.
            tips.clear();
            tip_bg.removeAllViews();
            if (guide != null && guide.size() > 0) {
                int index = 0;
                for (Map<String, Object> map : guide) {
                    // Each tab is inflated without a parent and tagged with its index, which the
                    // click handler reads back as the new position.
                    LinearLayout ll = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.fragment_dmtdetail_zhinan1, null);
                    ll.setTag(index);
                    tip_bg.addView(ll);
                    tips.add(ll);
                    TextView name = (TextView) ll.findViewById(R.id.name);
                    View line = (View) ll.findViewById(R.id.line);
                    name.setText((String) map.get("name"));
                    // The selected tab gets 16sp orange text and a visible underline; the others
                    // get 14sp dark text and an INVISIBLE line, which keeps its space so every tab
                    // has the same height.
                    if (position == index) {
                        name.setTextSize(16);
                        name.setTextColor(0xfff79600);
                        line.setVisibility(View.VISIBLE);
                    } else {
                        name.setTextSize(14);
                        name.setTextColor(0xff2b323e);
                        line.setVisibility(View.INVISIBLE);
                    }
                    ll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The tag is the index set when the tab was built; clicking the tab
                            // that is already selected does nothing.
                            Integer position_new = (Integer) view.getTag();
                            if (position != position_new) {
                                position = position_new;
                                // Every tab is restyled by comparing it with the clicked view;
                                // then only the content reloads, and the tabs are not rebuilt.
                                for (LinearLayout tip : tips) {
                                    TextView name = (TextView) tip.findViewById(R.id.name);
                                    View line = (View) tip.findViewById(R.id.line);
                                    if (tip.equals(view)) {
                                        name.setTextSize(16);
                                        name.setTextColor(0xfff79600);
                                        line.setVisibility(View.VISIBLE);
                                    } else {
                                        name.setTextSize(14);
                                        name.setTextColor(0xff2b323e);
                                        line.setVisibility(View.INVISIBLE);
                                    }
                                }
                                refresh2();
                            }
                        }
                    });
                    index++;
                }
                // With at least one tab the content area is shown and the hint hidden; with none,
                // the area is hidden and the hint shown.
                root_bg.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            } else {
                root_bg.setVisibility(View.GONE);
                showEmptyHintView();
            }
            // Runs in both branches, so an empty guide also clears the file list and the web view.
            refresh2();
        }
    }

    /**
     * Loads the files and description for the current position, or clears both when the fragment
     * is not ready or position is out of range.
     */
    void refresh2() {
        if (isInit && isSetData) {
            List<Map<String, Object>> guide = (List<Map<String, Object>>) data.get("guide");
            // size() <= position also covers an empty list, where refresh has already reset
            // position to 0.
            if (guide == null || guide.size() <= position) {
                fileapt.setNewData(null);
                webView.loadDataWithBaseURL("www.baidu.com", "", "text/html", "utf-8", null);
                return;
            }
            Map<String, Object> map = guide.get(position);
            // The tab's files list goes straight to the adapter; a missing key passes null, the
            // same value used by the clearing branches.
            fileapt.setNewData((List<Map<String, Object>>) map.get("files"));
            // If building or loading the HTML throws, the exception is swallowed and the file list
            // set above stays in place.
            try {
                webView.loadDataWithBaseURL("www.baidu.com", getHtml((String) map.get("desc_app")), "text/html", "utf-8", null);
            } catch (Exception e) {

            }
        } else {
            fileapt.setNewData(null);
            webView.loadDataWithBaseURL("www.baidu.com", "", "text/html", "utf-8", null);
        }
    }

    @Override
    public void onFirstUserVisible(boolean isVisibleToUser) {

    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }


    @Override
    protected void initView(Bundle saveInstanceState) {
        setContentView(R.layout.fragment_dmtdetail_zhinan);
        ButterKnife.bind(this, mContentView);
        activity = (DMTDetailController) getActivity();

        fileapt = new DMTFileListApt(getActivity(), null);
        fileapt.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // enrollStatus is parsed through Double, so both 1 and 1.0 become 1 after
                // truncation; any other value shows the enrol-first toast and nothing opens.
                int enrollStatus = (int) Double.parseDouble(data.get("enrollStatus").toString());
                if (enrollStatus != 1) {
                    //没有报名无法点击
                    ToastUtil.showStringToast(context, "报名成功后可浏览此文档");
                    return;
                }
                Map<String, Object> map = (Map<String, Object>) fileapt.getData().get(position);
                // Entries with a missing or empty file_path are ignored; .zip paths only show a
                // toast, and other paths open FileDisplayActivity with type 1001 and the URL built
                // by CommonUtil.getImageUrl.
                if (map.get("file_path") != null && map.get("file_path").toString().length() > 0) {
                    if (map.get("file_path").toString().endsWith(".zip")) {
                        ToastUtil.showStringToast(context, "请使用电脑登录网页下载");
                    } else {
                        Intent intent = new Intent(context, FileDisplayActivity.class);
                        intent.putExtra(FileDisplayActivity.KEY_TYPE, 1001);
                        intent.putExtra(FileDisplayActivity.KEY_URL, CommonUtil.getImageUrl((String) map.get("file_path")));
                        context.startActivity(intent);
                    }
                }
            }
        });



        baserc.setOverScrollMode(View.OVER_SCROLL_NEVER);
        baserc.setLayoutManager(new LinearLayoutManager(context));

        baserc.setAdapter(fileapt);


        // The web view must be configured before isInit is set, and isInit before refresh, because
        // refresh2 loads into this web view and the adapter created above.
        initweb();
        isInit = true;
        refresh();
    }

    @Override
    protected void setListener() {
    }

    /**
     * Sets up the web view for single-column, non-zoomable, wide-viewport pages with images
     * loaded, and registers this fragment as AndroidNativeMethod so page script can call
     * resetheight.
     */
    void initweb() {

        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        WebSettings webSettings = webView.getSettings();
        webView.getSettings().setSupportZoom(false);//不可放大缩小
        webView.getSettings().setDisplayZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webView.getSettings().setLoadsImagesAutomatically(true);//自动加载图片
        webSettings.setJavaScriptEnabled(true);
        webView.addJavascriptInterface(this, "AndroidNativeMethod");
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setMixedContentMode(0);
        //不显示滚动条
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        // Every navigation is consumed: URLs starting with http, including https, load into the
        // same view, and any other URL is dropped.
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
     * Wraps the description in a page whose onload script makes every image full width with auto
     * height and replaces every link target with a no-op. The script then reports the computed
     * height of the androidparentbox div through AndroidNativeMethod.resetheight. Null content
     * gives the wrapper with an empty div.
     */
    private String getHtml(String content) {
        String head = "<html>" +
                "<head>" +
                "<meta name=\"viewport\" http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8; initial-scale=1.0; width=device-width;\" />" +
                "<script type='text/javascript'>" +
                "window.onload = function() {\n" +
                "var tImg = document.getElementsByTagName('img');\n" +
                "if(tImg){\n" +
                "for(var p=0; p < tImg.length; p++) {\n " +
                "tImg[p].style.width = '100%';\n " +

                "tImg[p].style.height ='auto'; }\n" +
                "}\n" +
                "var ta = document.getElementsByTagName('a');\n" +
                "if(ta){\n" +
                "for(var a=0; a < ta.length; a++) {\n" +
                "var tmpurl = ta[a].href;\n " +
                "ta[a].href = 'javascript:void(0);';\n " +
                "}\n" +
                "}\n" +
                " AndroidNativeMethod.resetheight(''+ window.getComputedStyle(document.getElementById('androidparentbox')).height);" +
                " }\n" +
                "</script>" +
                "</head>" +
                "<body>" +
                "<div id='androidparentbox'>";
        String end = "</div>" +
                "</body>" +
                "</html>";
        String html;
        html = head + (content == null ? "" : content) + end;
        return html;
    }

    /**
     * Page script calls this off the UI thread, so the work is posted to the UI thread. The
     * activity and context are checked both before posting and inside the runnable, because the
     * fragment may detach in between.
     */
    @JavascriptInterface
    public void resetheight(final String height) {
        activity = (DMTDetailController) getActivity();
        if (activity == null || getContext() == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity == null || getContext() == null) {
                    return;
                }
                if (webView == null) {
                    return;
                }
                float px;
                float density = activity.getResources().getDisplayMetrics().density;
                // The computed height arrives in CSS pixels such as "300px"; the unit is removed
                // and the number scaled by density, so 300px at density 3 gives 900, and the view
                // is set to 900 + 200 = 1100 pixels.
                if (height.endsWith("px")) {
                    px = Float.parseFloat(height.substring(0, height.length() - 2));
                } else {
                    px = Float.parseFloat(height);
                }
                float h = px * density;
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) webView.getLayoutParams();
                linearParams.height = (int) h + 200;
                webView.setLayoutParams(linearParams);

                if (countDownTimer == null) {
                    // Ticks every 2 seconds over 6 seconds, calling refresh2 on each tick to
                    // reload the current tab; each reload fires onload and calls back here, but
                    // the null check keeps a second timer from starting.
                    countDownTimer = new CountDownTimer(3 * 2000, 2000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            refresh2();
                        }

                        @Override
                        public void onFinish() {
                            if (countDownTimer != null) {
                                countDownTimer.cancel();
                            }
                        }
                    }.start();
                }
            }
        });

    }

    @Override
    public void onDestroyView() {
        // Stops any pending refresh2 ticks before the views are torn down.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroyView();
    }


}
