/*
 * Shows an about screen: onCreate inflates the layout, binds views with ButterKnife, tints the
 * back icon with the navigation title color, and fills in the title and version label. Each
 * clickable row starts another screen. Two rows start the same WebActivity and differ only in the
 * "url" extra they pass.
 */
package com.dravadex.yunduoketang.view.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.data.AppInfoManager;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;

public class AboutUsAct extends BaseActivity {
    @BindView(R.id.toolbar_left)
    Button mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.li_banben)
    TextView banben;

    @OnClick(R.id.toolbar_left)
    public void back() {
        finish();
    }

    @OnClick(R.id.li_jianjie)
    public void jianjie() {
        startActivity(new Intent(AboutUsAct.this, JianjieAct.class));
    }

    @OnClick(R.id.li_yinsi)
    public void yinsi() {
        Intent intent = new Intent(this, WebActivity.class);
        // The value "1" is all that sets this launch apart from xieyi(), which passes "2" to the
        // same WebActivity.
        intent.putExtra("url", "1");
        startActivity(intent);
    }

    @OnClick(R.id.li_xieyi)
    public void xieyi() {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("url", "2");
        startActivity(intent);
    }

    @OnClick(R.id.li_lianxi)
    public void lianxi() {
        startActivity(new Intent(AboutUsAct.this, LianxiAct.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aboutus);

        // Binding has to follow setContentView so the ids resolve. It has to come before any use
        // of mBack, mTitle or banben, which are null until then.
        ButterKnife.bind(this);

        mTitle.setTextColor(CommonUtil.getColor(R.color.navigation_title_color));
        Drawable mDrawable = CommonUtil.getDrawable(R.mipmap.fanhui);
        ColorStateList mColorStateList = ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color));
        // The tinted drawable is taken from the return value instead of the original. Bounds are
        // set next because setCompoundDrawables draws nothing without them, and the minimum width
        // and height keep the icon at its own size.
        mDrawable = DrawableUtils.tintDrawable(mDrawable, mColorStateList);
        mDrawable.setBounds(0, 0, mDrawable.getMinimumWidth(), mDrawable.getMinimumHeight());
        mBack.setCompoundDrawables(mDrawable, null, null, null);
        mTitle.setText("关于我们");
        // The version label is read from the package info.
        banben.setText("版本" + AppInfoManager.getInstance(this).getVersionName());
    }
}
