/*
 * Hosts three tabbed pages in a ViewPager driven by a SlidingTabLayout: two DMTHezuoFrag1 pages
 * built with types 0 and 1, then one DMTHezuoFrag2 page. onCreate inflates the layout, binds the
 * views, styles the title and back icon, builds the fragment list, hands the list and the tab
 * titles to the tab layout, and then opens the tab named by the "type" intent extra.
 * createComponent injects dependencies through the application's component, and the back button
 * closes the activity.
 */
package com.dravadex.yunduoketang.view.activity.dmt;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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

public class DMTHezuoCtr extends BaseActivity {
    @BindView(R.id.toolbar_left)
    Button mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.slidingtablayout)
    SlidingTabLayout slidingtablayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    /**
     * Page order must match the tab titles and the "type" extra, so index 0 is the first title and
     * index 2 is the last.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @OnClick(R.id.toolbar_left)
    public void back() {
        finish();
    }


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dmtslide);
        // Must run before any @BindView field is read, because until then mBack, mTitle and the
        // rest are null.
        ButterKnife.bind(this);
        mTitle.setText("合作单位");
        mTitle.setTextColor(CommonUtil.getColor(R.color.navigation_title_color));
        Drawable drawable = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui), ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        // setCompoundDrawables draws a drawable only within the bounds already set on it, so
        // without this the tinted back icon would not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mBack.setCompoundDrawables(drawable, null, null, null);
        // Makes sure the list holds only the three pages added below.
        mFragments.clear();
        mFragments.add(DMTHezuoFrag1.newsInstance(0));
        mFragments.add(DMTHezuoFrag1.newsInstance(1));
        mFragments.add(DMTHezuoFrag2.newsInstance());

        String[] tabTitles = new String[]{"品牌赞助", "合作支持", "参与高校"};
        slidingtablayout.setViewPager(mViewpager, tabTitles, this, mFragments);
        slidingtablayout.setTextSelectColor(CommonUtil.getColor(R.color.new_color_theme));
        slidingtablayout.setIndicatorColor(CommonUtil.getColor(R.color.new_color_theme));
        // A missing extra gives 0, the first tab; for example, type 2 opens the third page, the
        // DMTHezuoFrag2 one.
        int currentItem = getIntent().getIntExtra("type", 0);
        slidingtablayout.onPageSelected(currentItem);
        slidingtablayout.setCurrentTab(currentItem);


    }

    @Override
    protected void createComponent() {
        super.createComponent();
        YunApplation application = (YunApplation) getApplication();
        application.getAppComponent().inject(this);
    }


}
