/*
 * Shows a hot-ranking screen with five tabs, one HotRankFragment for each type from 1 to 5,
 * through a sliding tab bar linked to a view pager. The toolbar back button is tinted to the title
 * colour and closes the screen, and the intent's "type" extra picks the starting tab.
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
import com.dravadex.yunduoketang.view.fragment.HotRankFragment;

import java.util.ArrayList;

/**
 * 热门排行榜
 */
public class HotRankActivity extends BaseActivity {

  @BindView(R.id.toolbar_left)
  Button mBack;
  @BindView(R.id.title)
  TextView mTitle;
  @BindView(R.id.slidingtablayout)
  SlidingTabLayout slidingtablayout;
  @BindView(R.id.viewpager)
  ViewPager mViewpager;
  private ArrayList<Fragment> mFragments = new ArrayList<>();

  @OnClick(R.id.toolbar_left)
  public void back() {
    this.finish();
  }

  @Override
  protected void createComponent() {
    super.createComponent();
    ((YunApplation) getApplication()).getAppComponent().inject(this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_hot_rank);
    ButterKnife.bind(this);
    mTitle.setText("热门排行榜");
    mTitle.setTextColor(CommonUtil.getColor(R.color.navigation_title_color));
    Drawable d = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui), ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
    // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set to its
    // minimum size first; with empty bounds the icon would not be drawn.
    d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
    mBack.setCompoundDrawables(d, null, null, null);

    // The titles below must stay in the same order as these fragments, because the tab bar pairs
    // them by index.
    mFragments.clear();
    mFragments.add(HotRankFragment.newsInstance(1));
    mFragments.add(HotRankFragment.newsInstance(2));
    mFragments.add(HotRankFragment.newsInstance(3));
    mFragments.add(HotRankFragment.newsInstance(4));
    mFragments.add(HotRankFragment.newsInstance(5));
    String [] titles = new String[]{"课程", "报告", "动态", "工具", "案例"};
    slidingtablayout.setViewPager(mViewpager, titles, this, mFragments);

    // Types count from 1 and tabs from 0, so type 3 selects index 2, the "动态" tab. A missing extra
    // defaults to the first tab.
    int type = getIntent().getIntExtra("type", 1);
    slidingtablayout.onPageSelected(type - 1);
    slidingtablayout.setCurrentTab(type - 1);
    slidingtablayout.setTextSelectColor(CommonUtil.getColor(R.color.new_color_theme));
    slidingtablayout.setIndicatorColor(CommonUtil.getColor(R.color.blue));
  }

}
