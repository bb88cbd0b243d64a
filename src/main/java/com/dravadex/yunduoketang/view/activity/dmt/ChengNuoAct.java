/*
 * Shows a screen with a titled toolbar and a back button that finishes it. onCreate sets the
 * layout and binds the views. It then tints the back icon and colours the title with the same
 * navigation title colour, and sets the title text. createComponent injects the activity through
 * the application's component.
 */
package com.dravadex.yunduoketang.view.activity.dmt;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.view.activity.BaseActivity;

public class ChengNuoAct extends BaseActivity {

    @BindView(R.id.toolbar_left)
    Button mBack;
    @BindView(R.id.title)
    TextView mTitle;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chengnuo);
        // Must follow setContentView, since the bound views exist only in the inflated layout.
        ButterKnife.bind(this);
         mTitle.setTextColor(CommonUtil.getColor(R.color.navigation_title_color));
        Drawable drawable = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui), ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        // The drawable needs bounds before setCompoundDrawables can show it, so it is given its
        // minimum intrinsic size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mBack.setCompoundDrawables(drawable, null, null, null);
         mTitle.setText("DMT认证命题作品承诺书");
    }

    @OnClick(R.id.toolbar_left)
    public void back() {
        finish();
    }


    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }
}
