/*
 * Shows course packages in one or two PkgFrag pages under a sliding tab bar. A toolbar offers
 * back, search, a new/hot sort toggle and a category filter panel. initView always creates a first
 * page for school id 125710, and adds a second page for the user's own school only when that id
 * differs and the school type is not 1. The filter panel holds a PackageTagFragment that reports
 * choices through onConfirm. The activity keeps one category code per page and one shared sort
 * type, and pushes the pair into the matching PkgFrag whenever either changes; changing page hides
 * the panel and reloads its tags for that page's school.
 */
package com.dravadex.yunduoketang.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonObject;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.fragment.PackageTagFragment;
import com.dravadex.yunduoketang.view.fragment.PkgFrag;

import java.util.ArrayList;

/**
 * Registered as the PackageTagFragment's params listener in initView, so the filter panel's
 * confirmed choice arrives in onConfirm.
 */
public class CoursePackageActivity extends BaseActivity implements PackageTagFragment.OnParamsListener{

    /**
     * Extra key for the title that startActivity puts into the intent.
     */
    private static final String TITLE = "title";
    /**
     * Shared key: startActivity stores the launch category under it, onConfirm looks for it in the
     * filter JSON, and CoursePackageCategoryActivity returns the picked code under it.
     */
    public static final String KEY_CATEGORYCODE = "categoryCode";

    @BindView(R.id.toolbar_left)
    Button mBack;
    @BindView(R.id.toolbar_right)
    Button mSearch;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.slidingtablayout)
    SlidingTabLayout slidingtablayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.sort_layout)
    FrameLayout mSortLayout;
    @BindView(R.id.toolbar_sort)
    CheckBox mSortBox;
    @BindView(R.id.toolbar_sort_xin)
    TextView mXin;
    @BindView(R.id.toolbar_sort_re)
    TextView mRe;

    /**
     * Pages of the ViewPager in tab order. Index 0 is always the shared page and index 1 exists
     * only when the school gets its own page, so code that touches index 1 checks the size first.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    /**
     * Filter panel placed inside mSortLayout; initView adds it and points its callbacks at this
     * activity.
     */
    private PackageTagFragment mFrament;

    @OnClick(R.id.toolbar_left)
    void back() {
        finish();
    }

    @OnClick(R.id.toolbar_right)
    void search() {
        // Passes the toolbar title text, which initView sets from R.string.coursepackage.
        CoursePackageSearchActivity.startActivity(mCtx, mTitle.getText().toString());
    }

    /**
     * Category filters for page 0 and page 1 respectively, each empty when no category is chosen;
     * keeping two lets each tab remember its own filter.
     */
    String cateCode = "";
    String cateCode2 = "";
    /**
     * Sort shared by both pages, either "new" or "hot".
     */
    String sortType = "new";
    @OnClick(R.id.toolbar_sort_xin)
    void xinclick() {
        // Does nothing when "new" is already active, so repeat taps do not reload the pages;
        // otherwise it highlights this label, sets the other to grey and reloads each page with
        // its own category and the new sort.
        if (!"new".equals(sortType)) {
            sortType = "new";
            mXin.setTextColor(CommonUtil.getColor(R.color.new_color_theme));
            mRe.setTextColor(0xff999999);
            ((PkgFrag) mFragments.get(0)).setParam(cateCode, sortType);
            if (mFragments.size() > 1) {
                ((PkgFrag) mFragments.get(1)).setParam(cateCode2, sortType);
            }
        }
    }

    @OnClick(R.id.toolbar_sort_re)
    void reclick() {
        // Mirror of xinclick for the "hot" sort, with the label colours swapped.
        if (!"hot".equals(sortType)) {
            sortType = "hot";
            mRe.setTextColor(CommonUtil.getColor(R.color.new_color_theme));
            mXin.setTextColor(0xff999999);
            ((PkgFrag) mFragments.get(0)).setParam(cateCode, sortType);
            if (mFragments.size() > 1) {
                ((PkgFrag) mFragments.get(1)).setParam(cateCode2, sortType);
            }
        }
    }

    @OnClick(R.id.toolbar_sort)
    void filter() {
        // Toggles the filter panel, which also closes on a tap on its background (sortCancel), on
        // confirm, and on a page change.
        if (mSortLayout.getVisibility() == View.VISIBLE) {
            mSortLayout.setVisibility(View.GONE);
        } else {
            mSortLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Result code that CoursePackageCategoryActivity sets when it returns a chosen category.
     */
    public static final int RESULT_CODE = 1001;
    @OnClick(R.id.sort_layout)
    void sortCancel() {
        mSortLayout.setVisibility(View.GONE);
    }

    @Override
    public void onConfirm(JsonObject jsonObject) {


        mSortLayout.setVisibility(View.GONE);
        String categoryCode = "";
        // A JSON without categoryCode means the filter was cleared: the code stays empty and the
        // sort box is unselected, so the box shows selected only while a category is set.
        if (jsonObject.has(KEY_CATEGORYCODE)) {
            mSortBox.setSelected(true);
            categoryCode = jsonObject.get(KEY_CATEGORYCODE).getAsString();
        } else {
            mSortBox.setSelected(false);
        }
        // The choice applies only to the tab on screen, and that page reloads only when the code
        // actually changed; for example, confirming "A1" on tab 1 while cateCode2 is empty stores
        // "A1" and reloads page 1, and confirming "A1" again does nothing.
        if (slidingtablayout.getCurrentTab() == 0) {
            if (!categoryCode.equals(cateCode)) {
                cateCode = categoryCode;
                ((PkgFrag) mFragments.get(0)).setParam(cateCode, sortType);
            }

        } else {
            if (!categoryCode.equals(cateCode2)) {
                cateCode2 = categoryCode;
                if (mFragments.size() > 1) {
                    ((PkgFrag) mFragments.get(1)).setParam(cateCode2, sortType);
                }

            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_course_package);
        // Binding must follow setContentView so the views exist, and initView relies on the bound
        // fields.
        ButterKnife.bind(this);

        initView();
    }

    public static void startActivity(Context context, String categoryCode,String title) {
        // Builds the launch intent with the title and category code as extras.
        Intent intent = new Intent(context, CoursePackageActivity.class);
        intent.putExtra(TITLE,title);
        intent.putExtra(KEY_CATEGORYCODE,categoryCode);
        context.startActivity(intent);
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation)getApplication()).getAppComponent().inject(this);
    }

    private void initView(){
        mTitle.setText(R.string.coursepackage);
        // The back and search icons are tinted with the navigation title colour and given their
        // intrinsic bounds, which setCompoundDrawables needs in order to draw them.
        Drawable drawable = CommonUtil.getDrawable(R.mipmap.fanhui);
        drawable = DrawableUtils.tintDrawable(drawable, ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mBack.setCompoundDrawables(drawable, null, null, null);
        Drawable drawablesr = CommonUtil.getDrawable(R.mipmap.toolsearch);
        drawablesr = DrawableUtils.tintDrawable(drawablesr, ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        drawablesr.setBounds(0, 0, drawablesr.getMinimumWidth(), drawablesr.getMinimumHeight());
        mSearch.setCompoundDrawables(null, null, drawablesr, null);
        String[] titles;
        // The shared page always comes first. A page for the user's school is added only when that
        // school is not 125710 and its type is not 1, and titles gets one entry per page so the
        // tabs line up with mFragments.
        mFragments.add(PkgFrag.newsInstance(125710L));
        if (Setting.getInstance(YunApplation.context).getSchoolId() != 125710L && Setting.getInstance(YunApplation.context).getSchoolType() != 1L) {
            titles = new String[] {"公共主题课程","本校主题课程"};
            mFragments.add(PkgFrag.newsInstance(Setting.getInstance(YunApplation.context).getSchoolId()));
        } else {
            titles = new String[] {"公共主题课程"};
        }
        slidingtablayout.setViewPager(mViewpager, titles, this, mFragments);
        slidingtablayout.setTextSelectColor(CommonUtil.getColor(R.color.new_color_theme));
        slidingtablayout.setIndicatorColor(CommonUtil.getColor(R.color.blue));
        slidingtablayout.setCurrentTab(0);
        // With a single page the tab strip is hidden, leaving only the pager.
        if (titles.length == 1) {
            slidingtablayout.setVisibility(View.GONE);
        } else slidingtablayout.setVisibility(View.VISIBLE);

        mFrament = new PackageTagFragment(false);
        // commitAllowingStateLoss lets the add go through even after state has been saved; the
        // listener is then set on the same instance the transaction added.
        getSupportFragmentManager().beginTransaction().add(R.id.sort_layout, mFrament).commitAllowingStateLoss();

        mFrament.setOnParamsListener(this);

        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Leaving a page closes the filter panel and makes it load tags for the new page's
                // school, the same school id that page's PkgFrag was created with.
                mSortLayout.setVisibility(View.GONE);
                switch (position) {
                    case 0:
                        mFrament.getShuju(125710L);
                        break;
                    case 1:
                        mFrament.getShuju(Setting.getInstance(YunApplation.context).getSchoolId());
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });


    }



}
