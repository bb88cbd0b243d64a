/*
 * Shows one web page in an X5WebView, with the toolbar title and back arrow both tinted with
 * navigation_title_color, and destroys the web view when the activity is destroyed.
 */
package com.dravadex.yunduoketang.view.activity;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.view.widget.qbsdk.X5WebView;

/**
 * 通用网页：按 "url" 打开网页，"title" 作标题
 */
public class CommWebActivity extends BaseActivity {
    @BindView(R.id.toolbar_left)
    Button mBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.webview)
    X5WebView webView;

    @OnClick(R.id.toolbar_left)
    void onViewClicked() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comm_web);
        ButterKnife.bind(this);
        title.setText(getIntent().getStringExtra("title"));
        title.setTextColor(CommonUtil.getColor(R.color.navigation_title_color));
        // setBounds is required here because setCompoundDrawables, unlike its WithIntrinsicBounds
        // variant, uses the bounds the drawable already has. Without them the icon would not
        // appear.
        Drawable drawable = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui),
                ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mBack.setCompoundDrawables(drawable, null, null, null);
        // A missing "url" extra reaches loadUrl as null.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
