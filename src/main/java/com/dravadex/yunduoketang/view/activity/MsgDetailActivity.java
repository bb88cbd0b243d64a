/*
 * Shows one message in detail by reading a JSON-encoded MsgBean.DataBean from the launching
 * intent, then filling in the title, an HTML body in a WebView, and a formatted creation time.
 * onCreate runs setContentView, view binding, initData and initView in that order: binding needs
 * the inflated layout, and initView needs the parsed bean.
 */
package com.dravadex.yunduoketang.view.activity;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.net.response.bean.MsgBean;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DateUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.JsonUtil;

import java.util.Date;

public class MsgDetailActivity extends BaseActivity {
    /**
     * Intent extra key; the launching code must put the message under this key as a JSON string.
     */
    public static final String KEY_MYMSG = "KEY_MYMSG";
    @BindView(R.id.toolbar_back)
    Button mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.msg_detail_time)
    TextView time;
    @BindView(R.id.msg_detail_title)
    TextView title;
    @BindView(R.id.msg_detail_content)
    WebView content;
    private MsgBean.DataBean dataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_detail);
        ButterKnife.bind(this);
        mTitle.setText(R.string.my_msg);
        initData();
        initView();
    }

    private void initData() {
        // The extra is parsed into dataBean for initView; initView returns early when dataBean is
        // null.
        String stringExtra = getIntent().getStringExtra(KEY_MYMSG);
        dataBean = JsonUtil.json2Bean(stringExtra, MsgBean.DataBean.class);
    }

    private void initView() {
        // With no bean, body, time and the tinted back icon stay untouched; only the toolbar title
        // set in onCreate shows.
        if (dataBean == null) {
            return;
        }
        Drawable backDrawable = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui), ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        // setCompoundDrawables draws nothing without bounds, so the bounds are set to the
        // drawable's minimum size first.
        backDrawable.setBounds(0,0,backDrawable.getMinimumWidth(),backDrawable.getMinimumHeight());
        mBack.setCompoundDrawables(backDrawable,null,null,null);
        title.setText(dataBean.getTitle());
        // Returning true for every URL keeps the WebView from navigating on its own. URLs starting
        // with http, which includes https, are then loaded in this same view, and all other URLs
        // are dropped.
        content.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("http")){ //为http开头的路径才执行路由
                    view.loadUrl(url);
                }
                return true;
            }
        });
        // A NullPointerException thrown while loading is swallowed, so the time below is still
        // set.
        try {
            content.loadDataWithBaseURL("www.baidu.com", dataBean.getContent(), "text/html", "utf-8",null);
        } catch (NullPointerException e){

        }
        // The time text is set only when the creation time yields a non-empty date; otherwise the
        // layout's own text stays.
        Date date = DateUtil.getDate(dataBean.getCreateTime());
        if (CheckUtil.isNotEmpty(date)){
            time.setText(DateUtil.getString(date,DateUtil.FORMATOR_HM));
        }

    }

    /**
     * Registers this activity with the application-wide component for injection.
     */
    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation)getApplication()).getAppComponent().inject(this);
    }

    @OnClick(R.id.toolbar_back)
    void back(){
        finish();
    }
}
