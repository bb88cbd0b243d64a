/*
 * Base screen for the question-bank home, with three tabs: chapter practice, quick practice and
 * simulated exam. onCreate reads the subject id, question-bank id and subject name from the extras
 * and builds the presenter. The subclass assigns the view fields, then calls initViewPager and
 * initView; initView sets the back icon and the title and starts the first load through
 * refreshData(true). showData pushes chapters and papers into the chapter and simulation
 * fragments, so initViewPager must have run before it. The navigation methods pass mSubjectId and
 * mTikuId on to the topic, history and topic-option screens.
 */
package com.dravadex.yunduoketang.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.database.bean.Subject;
import com.dravadex.yunduoketang.database.bean.TikuPaper;
import com.dravadex.yunduoketang.database.bean.TikuTopicConfig;
import com.dravadex.yunduoketang.database.bean.TikuUserExerciseNet;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.util.BundleUtil;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.view.activity.presenter.SubjectPagerPresenter;
import com.dravadex.yunduoketang.view.adapter.BasePagerAdapter;
import com.dravadex.yunduoketang.view.bean.DisciplineBean;
import com.dravadex.yunduoketang.view.fragment.SubjectChapterBaseFragment;
import com.dravadex.yunduoketang.view.fragment.SubjectChapterOneFragment;
import com.dravadex.yunduoketang.view.fragment.SubjectChapterTwoFragment;
import com.dravadex.yunduoketang.view.fragment.SubjectQuickOneFragment;
import com.dravadex.yunduoketang.view.fragment.SubjectQuickTwoFragment;
import com.dravadex.yunduoketang.view.fragment.SubjectSimulationBaseFragment;
import com.dravadex.yunduoketang.view.typeEnum.ExerciseTypeEnum;
import com.dravadex.yunduoketang.view.typeEnum.ThemeModeEnum;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;
import com.dravadex.yunduoketang.view.widget.NoScrollViewPager;
import com.dravadex.yunduoketang.view.widget.YunduoSlidingTabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 旧版题库首页的基类：章节练习、快速练习、模拟考试三个 tab，题库就绪后由 SubjectPagerPresenter 填充数据
 */
public abstract class SubjectPaperTypeBaseActivity extends SubjectBaseActivity {
    /**
     * None of these views is assigned in this class, so the subclass must set them before initView
     * or initViewPager, which use them.
     */
    Button mBack;
    Button mMenu;
    TextView mTitle;
    YunduoSlidingTabLayout slidingtablayout;
    NoScrollViewPager mPaperViewPager;
    EmptyHintView emptyView;

    /**
     * Returned by getDaoSession and read by initViewPager for the custom tab names.
     */
    @Inject
    DaoSession mDaoSession;
    @Inject
    NetManager mNetManager;
    /**
     * Built in onCreate from mNetManager; every refreshData call is handed to it.
     */
    SubjectPagerPresenter mSubjectPagerPresenter;
    /**
     * Holds the discipline from the most recent showData call.
     */
    DisciplineBean disciplineBean;
    String mSubjectName;
    Drawable mDown;
    Drawable mUp;

    /**
     * Created in initViewPager and null until then; showData writes straight into both, so it must
     * not run before the pager exists.
     */
    private SubjectChapterBaseFragment mChapterFragment;
    private SubjectSimulationBaseFragment mSimulationFragment;

    /**
     * 模板二进入 SubjectPaperTypeTwoActivity，其余模板进入 SubjectPaperTypeOneActivity
     */
    public static void toTikuTypePage(DaoSession daoSession, Context context, Bundle b) {
        // The theme mode read at launch time picks which subclass opens. MODE_TWO opens
        // SubjectPaperTypeTwoActivity and every other mode opens SubjectPaperTypeOneActivity.
        Intent intent = new Intent(context, CommonUtil.guerryTikuMode() == ThemeModeEnum.MODE_TWO
                ? SubjectPaperTypeTwoActivity.class : SubjectPaperTypeOneActivity.class);
        // Extras are copied only when the bundle is non-empty, so onCreate then falls back to its
        // defaults.
        if (CheckUtil.isNotEmpty(b)) intent.putExtras(b);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getIntent().getExtras();
        // Missing keys give ids of 0 and an empty subject name.
        mSubjectId = BundleUtil.getIntFormBundle(b, "subjectId", 0);
        mTikuId = BundleUtil.getIntFormBundle(b, "tikuId", 0);
        mSubjectName = BundleUtil.getStringFormBundle(b, "subjectName", "");
        mSubjectPagerPresenter = new SubjectPagerPresenter(this, mNetManager);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // On return from another screen, data is reloaded without a version check. Only initView
        // and refreshView ask for the check.
        refreshData(false);
    }

    @Override
    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    public void setmSubjectName(String subjectName) {
        mSubjectName = subjectName;
    }

    public void initViewPager() {
        ThemeModeEnum mode = CommonUtil.guerryTikuMode();
        // Default tab labels come from the exercise-type enum, in the same order as the fragments
        // added below. Index 0 is chapter, 1 is quick and 2 is simulation.
        String[] tabs = {ExerciseTypeEnum.EXERCISE_TYPE_CHAPTER.getDesc(), ExerciseTypeEnum.EXERCISE_TYPE_15.getDesc(),
                ExerciseTypeEnum.EXERCISE_TYPE_PAPER.getDesc()};
        // Only the first config row is consulted; a label is replaced only when that row's name is
        // non-empty.
        List<TikuTopicConfig> configs = mDaoSession.getTikuTopicConfigDao().loadAll();
        if (CheckUtil.isNotEmpty(configs)) {
            TikuTopicConfig config = configs.get(0);
            if (CheckUtil.isNotEmpty(config.getChapterTestName())) tabs[0] = config.getChapterTestName();
            if (CheckUtil.isNotEmpty(config.getQuickTestName())) tabs[1] = config.getQuickTestName();
            if (CheckUtil.isNotEmpty(config.getSimulatedTestName())) tabs[2] = config.getSimulatedTestName();
        }
        ArrayList<Fragment> fragments = new ArrayList<>();
        // Each tab gets its One or Two fragment variant to match the theme mode. The quick
        // fragment is not kept in a field because showData never feeds it.
        mChapterFragment = mode == ThemeModeEnum.MODE_TWO ? new SubjectChapterTwoFragment() : new SubjectChapterOneFragment();
        mSimulationFragment = SubjectSimulationBaseFragment.getInstance(mode);
        fragments.add(mChapterFragment);
        fragments.add(mode == ThemeModeEnum.MODE_TWO ? new SubjectQuickTwoFragment() : new SubjectQuickOneFragment());
        fragments.add(mSimulationFragment);
        // With three pages, a limit of 3 covers every neighbour of any page. All three fragments
        // stay alive while swiping, so the stored fragment references stay usable.
        mPaperViewPager.setOffscreenPageLimit(3);
        mPaperViewPager.setAdapter(new BasePagerAdapter(getSupportFragmentManager(), fragments));
        slidingtablayout.setIndicatorColor(CommonUtil.getColor(R.color.blue));
        slidingtablayout.setTextSelectColor(CommonUtil.getColor(R.color.black));
        slidingtablayout.setTextUnselectColor(CommonUtil.getColor(R.color.subject_unselect_tab_color));
        slidingtablayout.setUnderlineColor(CommonUtil.getColor(R.color.tab_underline_color));
        // Called after setAdapter; the tabs array has the same length and order as the fragment
        // list.
        slidingtablayout.setViewPager(mPaperViewPager, tabs);
    }

    /**
     * 子类先准备好 mDown/mUp 再调用；设置返回键和标题后加载题库
     */
    public void initView() {
        Drawable back = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui),
                ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        // setCompoundDrawables draws using the drawable's own bounds, so without setBounds the
        // back icon would have zero size and not appear.
        back.setBounds(0, 0, back.getMinimumWidth(), back.getMinimumHeight());
        mBack.setCompoundDrawables(back, null, null, null);
        mTitle.setText(mSubjectName);
        mTitle.setCompoundDrawables(null, null, mDown, null);
        // The first load asks for a version check.
        refreshData(true);
    }

    /**
     * @param checkVersion true 时先检查并下载题库
     */
    public void refreshData(boolean checkVersion) {
        mSubjectPagerPresenter.refreshData(checkVersion);
    }

    /**
     * 切换科目
     */
    public void refreshView(Subject data) {
        reSetDB();
        setSubjectId(data.getSubjectId());
        setmSubjectName(data.getSubjectName());
        mTitle.setText(mSubjectName);
        refreshData(true);
    }

    public void showData(List<MultiItemEntity> chapters, boolean isOpenSection, List<TikuPaper> papers,
                         Map<Integer, TikuUserExerciseNet> exercises, DisciplineBean discipline) {
        disciplineBean = discipline;
        mChapterFragment.setData(chapters, isOpenSection);
        // The simulation fragment gets null as its third argument.
        mSimulationFragment.setData(papers, exercises, null);
    }

    public void showEmptyHintView() {
        // The empty hint is only ever made visible here; nothing in this class hides it again.
        emptyView.setVisibility(View.VISIBLE);
    }

    public void showRightButtonWithState(boolean enable) {
        mMenu.setEnabled(enable);
    }

    /**
     * @param mode 2 错题本，3 我的收藏
     */
    public void jumpTopic(int mode, String title) {
        Intent intent = new Intent(this, TopicActivity.class);
        intent.putExtra(TopicActivity.KEY_MODE, mode);
        intent.putExtra(TopicActivity.KEY_TITLE_NAME, title);
        intent.putExtra(TopicActivity.KEY_SUBJECT_ID, mSubjectId);
        intent.putExtra(TopicActivity.KEY_TIKU_ID, mTikuId);
        startActivity(intent);
    }

    /**
     * Uses the plain keys "subjectId" and "tikuId", which are the same keys onCreate reads.
     */
    public void toSubjectHistoryPage() {
        Intent intent = new Intent(this, SubjectHistoryActivity.class);
        intent.putExtra("subjectId", mSubjectId);
        intent.putExtra("tikuId", mTikuId);
        startActivity(intent);
    }

    public void toTopicPage(int topicNum, String chapterName, int chapterId) {
        // Chapter-level entry: section 0 with isChapter true.
        toTopicPage(topicNum, chapterName, chapterId, 0, true);
    }

    /**
     * 章或节练习：先进入练习设置页（题量、题型）
     */
    public void toTopicPage(int topicNum, String name, int chapterId, int sectionId, boolean isChapter) {
        // A zero or negative topic count shows a notice and opens nothing.
        if (topicNum <= 0) {
            noticeError("暂无试题");
            return;
        }
        Intent intent = new Intent(this, TopicOptionConfigActivity.class);
        intent.putExtra(TopicActivity.KEY_TITLE_NAME, name);
        // The keys "key_chapterid" and "key_sectionid" match those read in
        // TopicOptionConfigActivity.onCreate. For a chapter the section is forced to 0, whatever
        // sectionId holds.
        intent.putExtra("key_chapterid", chapterId);
        intent.putExtra("key_sectionid", isChapter ? 0 : sectionId);
        intent.putExtra(TopicActivity.KEY_SUBJECT_ID, mSubjectId);
        intent.putExtra(TopicActivity.KEY_TIKU_ID, mTikuId);
        startActivity(intent);
    }

    /**
     * Subclass hooks for the subject list, showing and hiding the database view, and the last
     * simulation state.
     */
    public abstract void setSubjectData(List<Subject> subjects);

    public abstract void shwoDBView();

    public abstract void hideDBView();

    public abstract void initSimulateLast();
}
