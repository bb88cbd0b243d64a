/*
 * Sets up a screen with a tinted back button, a fixed title and a ViewPager of ZazhiFrag pages
 * driven by a SlidingTabLayout. onCreate inflates the layout, binds the views and styles the
 * toolbar. It then builds one fragment per tab title and hands the titles and fragments together
 * to the tab layout. The back button only finishes the activity.
 */
package com.dravadex.yunduoketang.view.activity;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.view.fragment.ZazhiFrag;

import java.util.ArrayList;

import javax.inject.Inject;

public class ZazhiAct extends BaseActivity {
    @BindView(R.id.toolbar_left)
    Button mBack;
    @BindView(R.id.title)
    TextView mTitle;


    @Inject
    public NetManager mNetManager;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.slidingtablayout)
    SlidingTabLayout slidingtablayout;
    /**
     * Holds one page per tab title, in the same order as the title array, so page i belongs to
     * title i.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zazhi);
        // Binding must follow setContentView, because it looks up the annotated views in the
        // inflated layout; before this call the view fields are null.
        ButterKnife.bind(this);
        mTitle.setText("数字营销微刊");
        mTitle.setTextColor(CommonUtil.getColor(R.color.navigation_title_color));

        Drawable tintBack = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui), ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        int w1 = tintBack.getMinimumWidth();
        int h1 = tintBack.getMinimumHeight();
        // setCompoundDrawables draws with the drawable's existing bounds, so they are set to its
        // minimum size first; with empty bounds the icon would not show.
        tintBack.setBounds(0, 0, w1, h1);
        mBack.setCompoundDrawables(tintBack, null, null, null);
        String[] Tit = {"全部", "2020年", "2019年"};
        for (String t:Tit) {
            // The 全部 tab passes an empty filter, and year tabs pass their first four characters,
            // so 2020年 becomes 2020.
            ZazhiFrag f =  ZazhiFrag.newsInstance(t.equals("全部")?"":t.substring(0,4));
            mFragments.add(f);
        }
        // Titles and fragments are matched by index, so both must keep the same length and order.
        slidingtablayout.setViewPager(mViewpager,  Tit, this, mFragments);
        slidingtablayout.setVisibility(mFragments.size() <= 1 ? View.GONE : View.VISIBLE);
        slidingtablayout.setTextUnselectColor(CommonUtil.getColor(R.color.gray_one));
        slidingtablayout.setTextSelectColor(CommonUtil.getColor(R.color.blue));
        slidingtablayout.setIndicatorColor(CommonUtil.getColor(R.color.blue));


    }

    @Override
    protected void createComponent() {
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    @OnClick(R.id.toolbar_left)
    public void back() {
        finish();
    }
}
