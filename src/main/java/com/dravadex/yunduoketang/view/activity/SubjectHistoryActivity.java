/*
 * Shows a subject's practice history in two swipeable tabs, chapter tests and 15-minute tests,
 * each backed by a SubjectHistoryFragment. onCreate binds the views, styles the toolbar, reads
 * subjectId and tikuId from the intent, and builds the pager. onResume rebuilds the pager, taking
 * tab titles from the locally stored topic config when one exists. createComponent has the
 * application component fill the injected NetManager and DaoSession. Fragments report loading
 * through showProgressDialog and hideProgressDialog, which share one dialog and keep a flag per
 * exercise type, so the dialog closes only after every load has finished.
 */
package com.dravadex.yunduoketang.view.activity;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.database.bean.TikuTopicConfig;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.ScreenUtils;
import com.dravadex.yunduoketang.view.adapter.BasePagerAdapter;
import com.dravadex.yunduoketang.view.fragment.SubjectHistoryFragment;
import com.dravadex.yunduoketang.view.typeEnum.ExerciseTypeEnum;
import com.dravadex.yunduoketang.view.widget.ViewPager;
import com.dravadex.yunduoketang.view.widget.YunduoSlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SubjectHistoryActivity extends SubjectBaseActivity {

    @BindView(R.id.slidingtablayout)
    YunduoSlidingTabLayout slidingtablayout;
    @BindView(R.id.subject_history_vp)
    ViewPager mPaperViewPager;
    @BindView(R.id.toolbar_left)
    Button mBack;
    @BindView(R.id.toolbar_right)
    Button mMenu;
    @BindView(R.id.title)
    TextView mTitle;

    /**
     * 题库界面的每个tab界面
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    //默认选择第一个tab
    int currentPosition = 0;
    /**
     * 章节测试
     */
    boolean load_chapter = false;
    /**
     * 15min测试
     */
    boolean load_15 = false;
    /**
     * 模拟试卷
     */
    boolean load_pager = false;
    //NetManager,DaoSession非静态变量，由MembersInjector注入
    @Inject
    NetManager mNetManager;
    /**
     * Read on every initViewPager call to load the TikuTopicConfig rows, and returned by
     * getDaoSession.
     */
    @Inject
    DaoSession mDaoSession;

    /**
     * tab的标题
     * 在initViewPager中根据本地题库配置重新赋值
     */
    public static String[] mTabs = {ExerciseTypeEnum.EXERCISE_TYPE_CHAPTER.getDesc(),
            ExerciseTypeEnum.EXERCISE_TYPE_15.getDesc()};


    @Override
    protected void createComponent() {
        // After the base class's setup, the application component assigns this activity's own
        // @Inject fields, mNetManager and mDaoSession.
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    public void initView() {

    }

    @OnClick(R.id.toolbar_left)
    void back() {
        finish();
    }

    public NetManager getMNetManager() {
        return mNetManager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_history);
        // Binding must follow setContentView because it looks the ids up in the inflated layout,
        // and initToolBar and initViewPager then use the bound fields.
        ButterKnife.bind(this);
        initToolBar();
        initViewPager();
    }

    public void initToolBar() {
        Drawable back = CommonUtil.getDrawable(R.mipmap.fanhui);
        back = DrawableUtils.tintDrawable(back, ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        // setCompoundDrawables draws nothing without bounds, so each tinted drawable is sized to
        // its minimum width and height.
        back.setBounds(0, 0, back.getMinimumWidth(), back.getMinimumHeight());

        Drawable menu = CommonUtil.getDrawable(R.mipmap.other);
        menu = DrawableUtils.tintDrawable(menu, ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        menu.setBounds(0, 0, menu.getMinimumWidth(), menu.getMinimumHeight());

        mBack.setCompoundDrawables(back, null, null, null);
        mMenu.setCompoundDrawables(null, null, menu, null);
        //隐藏菜单键
        mMenu.setVisibility(View.GONE);
        // Converts 3 dp to pixels, for example 3 × 2.0 density = 6 px.
        mTitle.setCompoundDrawablePadding((int) (3 * getResources().getDisplayMetrics().density));
        mTitle.setText("做题记录");
        //获得课程id
        mSubjectId = getIntent().getIntExtra("subjectId", -1);
        // -1 stands for an intent that carried no id; mSubjectId and mTikuId are inherited fields.
        mTikuId = getIntent().getIntExtra("tikuId", -1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs again on every resume, including the first one right after onCreate, so titles pick
        // up any config saved in the meantime, while the fragment list is reused.
        initViewPager();
    }

    @Override
    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    private void initViewPager() {
        //重置界面的tab标签
        List<TikuTopicConfig> tikuTopicConfigs = mDaoSession.getTikuTopicConfigDao().loadAll();
        // Only the first stored config is read; with no rows, or a blank name, the existing title
        // is kept.
        if (CheckUtil.isNotEmpty(tikuTopicConfigs)) {
            TikuTopicConfig config = tikuTopicConfigs.get(0);
            if (CheckUtil.isNotEmpty(config.getChapterTestName())) {
                // mTabs is static, so a replaced title is shared by every instance of this
                // activity in the process.
                mTabs[0] = config.getChapterTestName();
            }

            if (CheckUtil.isNotEmpty(config.getQuickTestName())) {
                mTabs[1] = config.getQuickTestName();
            }
        }
        int textSize = (int) mCtx.getResources().getDimension(R.dimen.title_text_size);
        // Each tab is at least half the screen wide, so the two tabs fill the row.
        int minWidth = ScreenUtils.getScreenWidth(mCtx) / 2;
        slidingtablayout.setTabPadding(0);
        //设置tab的宽度
        int tabWidth0 = (int) CommonUtil.getTextWidth(mCtx, mTabs[0], textSize) + 30;
        tabWidth0 = tabWidth0 <= minWidth ? minWidth : tabWidth0;
        slidingtablayout.setmTabWidthItem0(tabWidth0);
        int tabWidth1 = (int) CommonUtil.getTextWidth(mCtx, mTabs[1], textSize) + 30;
        tabWidth1 = tabWidth1 <= minWidth ? minWidth : tabWidth1;
        slidingtablayout.setmTabWidthItem1(tabWidth1);

        slidingtablayout.setIndicatorColor(CommonUtil.getColor(R.color.blue));
        slidingtablayout.setTextSelectColor(CommonUtil.getColor(R.color.black));
        slidingtablayout.setUnderlineColor(CommonUtil.getColor(R.color.tab_underline_color));
        slidingtablayout.setTextUnselectColor(CommonUtil.getColor(R.color.subject_unselect_tab_color));
        slidingtablayout.setDividerColor(CommonUtil.getColor(R.color.tab_underline_color));

        // The fragments are created only while the list is empty, so later rebuilds keep the same
        // two fragment objects.
        if (CheckUtil.isEmpty(mFragments)) {
            mFragments = new ArrayList<>();
            mFragments.add(SubjectHistoryFragment.newInstance(SubjectHistoryActivity.this, ExerciseTypeEnum.EXERCISE_TYPE_CHAPTER));
            mFragments.add(SubjectHistoryFragment.newInstance(SubjectHistoryActivity.this, ExerciseTypeEnum.EXERCISE_TYPE_15));
        }
        mPaperViewPager.setOffscreenPageLimit(2);
        mPaperViewPager.setAdapter(new BasePagerAdapter(getSupportFragmentManager(), mFragments));
        slidingtablayout.setViewPager(mPaperViewPager, mTabs);
        slidingtablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Saves the index so the next rebuild in onResume reselects the same tab.
                currentPosition = position;
                slidingtablayout.setCurrentTab(currentPosition);
            }

            @Override
            public void onTabReselect(int position) {

                currentPosition = position;
                slidingtablayout.setCurrentTab(currentPosition);
            }
        });
        // Restores the saved tab after the adapter is replaced, then notifyDataSetChanged redraws
        // the tabs from mTabs.
        slidingtablayout.setCurrentTab(currentPosition);
        slidingtablayout.notifyDataSetChanged();
    }

    /**
     * 显示dialog
     * 如果两个同时运行，第一个结束了，但是第二个仍在继续运行着
     */
    public void showProgressDialog(ExerciseTypeEnum ete) {
        // Marks the given type as loading; a type without a case sets no flag, but the dialog is
        // still shown.
        switch (ete) {
            case EXERCISE_TYPE_CHAPTER:
                load_chapter = true;
                break;
            case EXERCISE_TYPE_15:
                load_15 = true;
                break;
            case EXERCISE_TYPE_PAPER:
                load_pager = true;
                break;
        }
        // One dialog is shared by all types, and show is skipped while it is visible, so
        // overlapping loads do not stack dialogs.
        Dialog dialog = getIProgressDialog();
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * 关闭dialog
     * 三个都是false时才关闭
     */
    public void hideProgressDialog(ExerciseTypeEnum ete) {
        switch (ete) {
            case EXERCISE_TYPE_CHAPTER:
                load_chapter = false;
                break;
            case EXERCISE_TYPE_15:
                load_15 = false;
                break;
            case EXERCISE_TYPE_PAPER:
                load_pager = false;
                break;
        }
        // Closes only once all three flags are false; if chapter and 15-minute loads overlap and
        // the chapter one ends first, load_15 is still true and the dialog stays.
        if (!load_chapter && !load_15 && !load_pager) {
            Dialog dialog = getIProgressDialog();
            if (dialog.isShowing()){
                dialog.dismiss();
            }
        }
    }
}
