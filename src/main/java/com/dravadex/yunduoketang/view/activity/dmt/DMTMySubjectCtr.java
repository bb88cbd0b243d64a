/*
 * Hosts three tabs in a ViewPager linked to a SlidingTabLayout: DMTMySubjectFrag, XunZhangFrag and
 * HuzhaoFrag. onCreate binds the views, styles the title and the tinted back arrow, then attaches
 * the fragments with their tab titles. A page listener shows the right toolbar button only on the
 * third tab, and that button opens BufaAct. The left button finishes the activity.
 */
package com.dravadex.yunduoketang.view.activity.dmt;

import android.content.Intent;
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
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.view.activity.BaseActivity;

import java.util.ArrayList;

public class DMTMySubjectCtr extends BaseActivity {

    @BindView(R.id.slidingtablayout)
    SlidingTabLayout slidingtablayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.toolbar_left)
    Button mBack;
    @BindView(R.id.toolbar_right)
    TextView toolbar_right;
    @BindView(R.id.title)
    TextView mTitle;


    @OnClick(R.id.toolbar_left)
    public void back() {
        finish();
    }
    @OnClick(R.id.toolbar_right)
    public void bufa() {
        startActivity(new Intent(this, BufaAct.class));
    }

    /**
     * Order matters here: entry i is paired with mTitles[i], and index 2 is the tab that reveals
     * toolbar_right.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dmtmysub);
        // Must run after setContentView, since binding looks the views up in the inflated layout;
        // the fields used below are null until it runs.
        ButterKnife.bind(this);
        mTitle.setText("我的认证");
        mTitle.setTextColor(CommonUtil.getColor(R.color.navigation_title_color));
        Drawable backDrawable = CommonUtil.getDrawable(R.mipmap.fanhui);
        backDrawable = DrawableUtils.tintDrawable(backDrawable, ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        // setCompoundDrawables draws nothing without bounds, so the bounds are first set to the
        // drawable's minimum size.
        backDrawable.setBounds(0, 0, backDrawable.getMinimumWidth(), backDrawable.getMinimumHeight());
        mBack.setCompoundDrawables(backDrawable, null, null, null);
        mFragments.add(new DMTMySubjectFrag());
        mFragments.add(new XunZhangFrag());
        mFragments.add(new HuzhaoFrag());
        String[] mTitles = {"已报名学科", "成就勋章", "护照证书"};
        slidingtablayout.setViewPager(mViewpager, mTitles, this, mFragments);
        slidingtablayout.setTextSelectColor(CommonUtil.getColor(R.color.new_color_theme));
        slidingtablayout.setIndicatorColor(CommonUtil.getColor(R.color.new_color_theme));

        // the right toolbar button is only shown on the certificate tab
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 2 is the third tab, HuzhaoFrag. INVISIBLE on the other tabs hides the
                // button but keeps its layout space.
                if(position==2){
                    toolbar_right.setVisibility(View.VISIBLE);
                }else{
                    toolbar_right.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void createComponent() {
        // Runs the base setup, then injects this activity through the application's component; the
        // cast requires the Application to be YunApplation.
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }
}
