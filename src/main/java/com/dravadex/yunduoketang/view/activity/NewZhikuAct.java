/*
 * Shows a screen with a tab strip over a ViewPager holding two list fragments, one for the year
 * 2020 and one for 2019, with tinted back and search buttons in the toolbar. ButterKnife fills the
 * views and wires the two toolbar clicks to back and toSearch. The search button opens the search
 * screen with this page's title and type 0.
 */
package com.dravadex.yunduoketang.view.activity;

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
import com.dravadex.yunduoketang.view.fragment.NewZhikuFrag;

import java.util.ArrayList;

public class NewZhikuAct extends BaseActivity {

    @BindView(R.id.toolbar_left)
    Button mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.toolbar_right)
    Button mSearch;
    @BindView(R.id.slidingtablayout)
    SlidingTabLayout slidingtablayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    private ArrayList<Fragment> mFragments = new ArrayList<>();


    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    @OnClick(R.id.toolbar_left)
    public void back() {
        finish();
    }

    @OnClick(R.id.toolbar_right)
    void toSearch() {
       // Passes the same text as the page title and search type 0; the news screen opens the same
       // search with type 2.
       ZhikuSearchActivity.startActivity(mCtx,"虎啸奖获奖营销案例",0);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newzhiku);
        // Binding has to come after setContentView, since the lookups search the inflated layout.
        ButterKnife.bind(this);
        mTitle.setText("虎啸奖获奖营销案例");
        int colorPrimary = CommonUtil.getColor(R.color.navigation_title_color);
        mTitle.setTextColor(colorPrimary);
        // Each icon is tinted to the title color. Bounds are set before setCompoundDrawables
        // because that call draws a drawable at its existing bounds, unlike the
        // WithIntrinsicBounds variant.
        Drawable backDrawable = CommonUtil.getDrawable(R.mipmap.fanhui);
        backDrawable = DrawableUtils.tintDrawable(backDrawable, ColorStateList.valueOf(colorPrimary));
        backDrawable.setBounds(0, 0, backDrawable.getMinimumWidth(), backDrawable.getMinimumHeight());
        mBack.setCompoundDrawables(backDrawable, null, null, null);
        Drawable searchDrawable = CommonUtil.getDrawable(R.mipmap.toolsearch);
        searchDrawable = DrawableUtils.tintDrawable(searchDrawable, ColorStateList.valueOf(colorPrimary));
        searchDrawable.setBounds(0, 0, searchDrawable.getMinimumWidth(), searchDrawable.getMinimumHeight());
        mSearch.setCompoundDrawables(null, null, searchDrawable, null);
        // Clearing first keeps the list at exactly two fragments. The fragments' order must match
        // the titles array below, because the tab strip pairs them by index.
        mFragments.clear();
        mFragments.add(NewZhikuFrag.newsInstance(2020));
        mFragments.add(NewZhikuFrag.newsInstance(2019));
        String[] titles = {"2020年第十一届","2019年第十届"};
        slidingtablayout.setViewPager(mViewpager,titles,this,mFragments);
        // Both calls select tab 0 so the strip's highlight and the pager start on the first
        // fragment.
        slidingtablayout.onPageSelected(0);
        slidingtablayout.setCurrentTab(0);
        slidingtablayout.setTextSelectColor(CommonUtil.getColor(R.color.new_color_theme));
        slidingtablayout.setIndicatorColor(CommonUtil.getColor(R.color.blue));

    }
}
