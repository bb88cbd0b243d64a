/*
 * Shows the practice-record screen with a tinted back button and a tab strip. The pages are
 * NewRecordFrag instances built for the subject passed in the intent, one for each exercise type.
 */
package com.dravadex.yunduoketang.view.activity.tiku.act;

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
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.view.activity.BaseActivity;
import com.dravadex.yunduoketang.view.activity.tiku.frag.NewRecordFrag;

import java.util.ArrayList;

/**
 * 做题记录：章节练习、快速练习两个 tab，各由一个 NewRecordFrag 展示
 */
public class NewTikuRecordAct extends BaseActivity {
    @BindView(R.id.toolbar_left)
    Button mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.slidingtablayout)
    SlidingTabLayout slidingtablayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * TABS and TYPES run in parallel: the title at index i labels the fragment built from the type
     * at index i, so both arrays must keep the same length and order.
     */
    static final String[] TABS = {"章节练习", "快速练习"};
    static final String[] TYPES = {"EXERCISE_TYPE_CHAPTER", "EXERCISE_TYPE_15"};

    @OnClick(R.id.toolbar_left)
    void back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tiku_record);
        // Binding must follow setContentView, because the views are looked up in the layout just
        // set.
        ButterKnife.bind(this);
        Drawable back = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui), ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        // setCompoundDrawables draws with the drawable's own bounds, so without this call the
        // tinted icon would have no size.
        back.setBounds(0, 0, back.getMinimumWidth(), back.getMinimumHeight());
        mBack.setCompoundDrawables(back, null, null, null);
        mTitle.setText("做题记录");
        // A missing extra gives subject 0, which the fragments receive unchanged.
        int subjectId = getIntent().getIntExtra("subjectId", 0);
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (String type : TYPES) {
            NewRecordFrag frag = new NewRecordFrag();
            frag.subjectId = subjectId;
            frag.exeType = type;
            fragments.add(frag);
        }
        // The tab layout gets the activity along with the fragment list to build its pages, and
        // the i-th fragment sits under the i-th title.
        slidingtablayout.setViewPager(mViewPager, TABS, this, fragments);
        slidingtablayout.setIndicatorColor(CommonUtil.getColor(R.color.new_color_theme));
        slidingtablayout.setTextSelectColor(CommonUtil.getColor(R.color.new_color_theme));
    }
}
