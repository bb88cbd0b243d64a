/*
 * Activity with a back button, a title, a sort overlay and four tabbed fragment pages, shown in a
 * ViewPager through a SlidingTabLayout. Selecting a page calls changePage on that page's fragment.
 * Activity results with request code 1001 or 1002 are passed on to the first or second fragment.
 * Both paths rely on the fixed order of mFragments, since each index is cast to one fragment
 * class.
 */
package com.dravadex.yunduoketang.newapp.act;

import android.content.Intent;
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
import com.dravadex.yunduoketang.newapp.fragment.EntCaseFragment;
import com.dravadex.yunduoketang.newapp.fragment.EntNewsFragment;
import com.dravadex.yunduoketang.newapp.fragment.EntReportFragment;
import com.dravadex.yunduoketang.newapp.fragment.EntToolFragment;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.view.activity.BaseActivity;

import java.util.ArrayList;

public class EntZhikuAct extends BaseActivity {
    @BindView(R.id.toolbar_left)
    ImageView mBack;
    @BindView(R.id.sort_layout)
    FrameLayout mSortLayout;
    @OnClick(R.id.toolbar_left)
    void back(){
        finish();
    }

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.slidingtablayout)
    SlidingTabLayout slidingtablayout;

    private ArrayList<Fragment> mFragments = new ArrayList<>();

    /**
     * Bound to the toolbar sort control and hides the overlay with GONE, so it takes no layout
     * space; sortShow is not bound to any view here.
     */
    @OnClick(R.id.toolbar_sort)
    public void sortHide(){
        mSortLayout.setVisibility(View.GONE);
    }
    public void sortShow(){mSortLayout.setVisibility(View.VISIBLE);}

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, or the required views are not
        // found.
        setContentView(R.layout.new_layout_activity_entzhiku);
        ButterKnife.bind(this);
        mBack.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui), ColorStateList.valueOf(CommonUtil.getColor(R.color.new_color_navtitle))));

        mTitle.setText("智库中心");

        // Clearing first guarantees exactly four entries, which the index casts below rely on.
        mFragments.clear();
        mFragments.add(new EntReportFragment());//行业报告
        mFragments.add(new EntNewsFragment());//行业动态
        mFragments.add(new EntToolFragment());//营销工具
        mFragments.add(new EntCaseFragment());//虎啸案例奖
        // Titles pair with mFragments by index, so both must keep the same length and order.
        String[] title = new String[]{"行业报告","行业动态","营销工具","虎啸案例奖"};
        slidingtablayout.setViewPager(mViewpager, title,
                this, mFragments);

        slidingtablayout.setIndicatorColor(CommonUtil.getColor(R.color.blue));
        //选中的时候颜色
        slidingtablayout.setTextSelectColor(CommonUtil.getColor(R.color.new_color_theme));
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // i is the selected index. Reordering mFragments without updating these casts
                // would throw ClassCastException.
                switch (i){
                    case 0:
                        ((EntReportFragment)mFragments.get(0)).changePage();
                        break;
                    case 1:
                        ((EntNewsFragment)mFragments.get(1)).changePage();
                        break;
                    case 2:
                        ((EntToolFragment)mFragments.get(2)).changePage();
                        break;
                    case 3:
                        ((EntCaseFragment)mFragments.get(3)).changePage();
                        break;
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request codes 1001 and 1002 are forwarded, without resultCode or data; other
        // results are ignored here.
        if(requestCode==1001){
            ((EntReportFragment)mFragments.get(0)).onActivityResult();
        }
        if(requestCode==1002){
            ((EntNewsFragment)mFragments.get(1)).onActivityResult();
        }
    }

}
