/*
 * Shows a screen of three swipeable tabs, each backed by one fragment, under a toolbar with a back
 * button and a title. onCreate binds the views and builds the fragment list and a matching title
 * array. It hands both to the sliding tab strip together with the view pager, then listens for
 * page changes so the newly selected fragment's changePage runs. sortShow reveals a sort layout,
 * and tapping that layout hides it again.
 */
package com.dravadex.yunduoketang.newapp.act;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.newapp.fragment.EntCourseFrag;
import com.dravadex.yunduoketang.newapp.fragment.EntPackageFrag;
import com.dravadex.yunduoketang.newapp.fragment.EntZhuanFrag;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.view.activity.BaseActivity;

import java.util.ArrayList;

public class EntChooseCourseAct extends BaseActivity {
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    @BindView(R.id.toolbar_left)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.slidingtablayout)
    SlidingTabLayout slidingtablayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.sort_layout)
    FrameLayout mSortLayout;

    @OnClick(R.id.toolbar_left)
    void back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_layout_activity_entzhiku);
        ButterKnife.bind(this);
        mBack.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui),
                ColorStateList.valueOf(CommonUtil.getColor(R.color.new_color_navtitle))));
        mTitle.setText("选课中心");

        // Clearing first leaves exactly three entries. onPageSelected casts each position to a
        // fixed fragment class, so changing this order without updating that switch throws
        // ClassCastException.
        mFragments.clear();
        mFragments.add(new EntCourseFrag());
        mFragments.add(new EntZhuanFrag());
        mFragments.add(new EntPackageFrag());
        String[] mTitles = {"课程", "专家", "主题课程"};
        // Titles and fragments are paired by index, so both must keep the same length and order or
        // tabs get mislabelled.
        slidingtablayout.setViewPager(mViewpager, mTitles, this, mFragments);
        slidingtablayout.setIndicatorColor(CommonUtil.getColor(R.color.blue));
        slidingtablayout.setTextSelectColor(CommonUtil.getColor(R.color.new_color_theme));
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions outside 0 to 2 are ignored. The page shown when the pager is first set
                // up is not reported here, so its changePage is not called at startup.
                switch (position) {
                    case 0:
                        ((EntCourseFrag) mFragments.get(0)).changePage();
                        break;
                    case 1:
                        ((EntZhuanFrag) mFragments.get(1)).changePage();
                        break;
                    case 2:
                        ((EntPackageFrag) mFragments.get(2)).changePage();
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }
    /**
     * The layout stays visible until sortHide runs, and the layout's own click triggers sortHide.
     */
    public void sortShow(){
        mSortLayout.setVisibility(View.VISIBLE);
    }
    @OnClick(R.id.sort_layout)
    public void sortHide(){
        mSortLayout.setVisibility(View.GONE);
    }
}
