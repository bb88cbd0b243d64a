/*
 * Shows a screen with a back button, a title and three swipeable tabs, each holding a
 * TeacherListFragment. createComponent injects the database session and network manager from the
 * application's component. onCreate sets the layout and binds views with ButterKnife, then
 * initView styles the toolbar and builds the tabs. The view fields are usable only after
 * ButterKnife.bind, so initView must run after it.
 */
package com.dravadex.yunduoketang.view.activity;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.view.adapter.BasePagerAdapter;
import com.dravadex.yunduoketang.view.fragment.TeacherListFragment;
import com.dravadex.yunduoketang.view.widget.NoScrollViewPager;

import java.util.ArrayList;

import javax.inject.Inject;

public class TeacherListActivity extends BaseActivity {
    @Inject
    public DaoSession mDaoSession;
    @Inject
    NetManager mNetManager;
    @BindView(R.id.vp_content)
    NoScrollViewPager mVpContent;

    @BindView(R.id.slidingtablayout)
    SlidingTabLayout slidingtablayout;

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    /**
     * Holds the pages in tab order. initTab appends three entries, and the pager adapter is built
     * over this same list.
     */
    ArrayList<Fragment> tabFragments = new ArrayList<>();
    @BindView(R.id.toolbar_left)
    Button mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @OnClick(R.id.toolbar_left)
    void back(){
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_list);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Tints the back arrow with the navigation title color. setBounds to the drawable's
        // minimum size is needed because setCompoundDrawables, unlike the WithIntrinsicBounds
        // variant, shows nothing for a drawable without bounds.
        Drawable drawable = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui), ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mBack.setCompoundDrawables(drawable, null, null, null);
        mTitle.setText(R.string.teacherarea);
        initTab();
        getData();
    }
    private void initTab() {
        // Titles match the fragments added below by index, so the titles and fragments must stay
        // in the same order and count.
        String titles[]={"综合","人气","好评"};
        tabFragments.add(TeacherListFragment.newInstance(this));
        tabFragments.add(TeacherListFragment.newInstance(this));
        tabFragments.add(TeacherListFragment.newInstance(this));
        mVpContent.setAdapter(new BasePagerAdapter(getSupportFragmentManager(), tabFragments));
        // The tab layout checks the pager's adapter and matches the titles array against its page
        // count, so the adapter has to be set first.
        slidingtablayout.setViewPager(mVpContent,titles);

        slidingtablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    public void getData() {
    }
}
