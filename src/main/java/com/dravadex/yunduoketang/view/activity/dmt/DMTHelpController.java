package com.dravadex.yunduoketang.view.activity.dmt;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.view.activity.BaseActivity;

/**
 * Shows a fixed help screen: it inflates the help layout, binds the back button and title, tints
 * the back icon with the navigation title color and sets the title text.
 */
public class DMTHelpController extends BaseActivity {

    @BindView(R.id.toolbar_left)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;


    @OnClick(R.id.toolbar_left)
    void back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.new_layout_activity_dmthelp);
        ButterKnife.bind(this);
        // The tinted drawable replaces whatever icon the layout gave the back button.
        mBack.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui), ColorStateList.valueOf(CommonUtil.getColor(R.color.new_color_navtitle))));
        mTitle.setText("帮助中心");

    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) this.getApplication()).getAppComponent().inject(this);
    }


}
