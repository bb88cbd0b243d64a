/*
 * Shows a subject's chapter tree and four shortcut tiles for the host activity, which must be a
 * SubjectPaperTypeBaseActivity because initView casts it. Three tiles forward to the host
 * activity; the quick-practice tile either resumes an unfinished quick exercise or creates a new
 * batch and opens TopicActivity through toNextPage. Chapter data comes in through setData, which
 * stores it and rebuilds the list in fillData. fillData also runs in initView, so data set before
 * the views existed is shown once they do. The question count and the quick-practice title come
 * from the first stored topic config row when there is one.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.database.bean.TikuTopicConfig;
import com.dravadex.yunduoketang.database.bean.TikuUserExerciseNet;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.util.SqlUtil;
import com.dravadex.yunduoketang.view.activity.SubjectPaperTypeBaseActivity;
import com.dravadex.yunduoketang.view.activity.TopicActivity;
import com.dravadex.yunduoketang.view.adapter.SubjectChapterOneAdapter2;
import com.dravadex.yunduoketang.view.bean.TikuChapterInfoBean;
import com.dravadex.yunduoketang.view.typeEnum.ExerciseTypeEnum;

import java.util.ArrayList;
import java.util.List;

public class SubjectChapterOneFragment extends SubjectChapterBaseFragment {
    @BindView(R.id.tv_top_hint)
    TextView tv_top_hint;

    @BindView(R.id.my_favorite_empty)
    View emptyView;

    @BindView(R.id.upitemcuoti_icon)
    ImageView upitemcuoti_icon;
    @BindView(R.id.upitemzuoti_icon)
    ImageView upitemzuoti_icon;
    @BindView(R.id.upitemshoucang_icon)
    ImageView upitemshoucang_icon;
    @BindView(R.id.upitemkuaisu_icon)
    ImageView upitemkuaisu_icon;

    /**
     * The click handlers use mSubjectPaperTypeOneActivity, which is assigned in initView, so they
     * depend on initView having run.
     */
    @OnClick(R.id.upitemcuoti)
    void gotocuoti() {
        // Passes code 2 with a fixed title to the host activity's jumpTopic.
        mSubjectPaperTypeOneActivity.jumpTopic(2, "错题本");
    }
    @OnClick(R.id.upitemzuoti)
    void gotozuoti() {
        mSubjectPaperTypeOneActivity.toSubjectHistoryPage();
    }
    @OnClick(R.id.upitemshoucang)
    void gotoshoucang() {
        // Same path as the first tile, with code 3 and a different title.
        mSubjectPaperTypeOneActivity.jumpTopic(3, "我的收藏");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_subject_chapter);
        ButterKnife.bind(this, mContentView);
        mSubjectPaperTypeOneActivity = (SubjectPaperTypeBaseActivity) getActivity();
        mDaoSession = mSubjectPaperTypeOneActivity.getDaoSession();

        // Shows any sections stored by an earlier setData call, or the empty view if none were
        // set.
        fillData();

        tv_top_hint.setVisibility(View.VISIBLE);

        // The four tile icons are each tinted with the theme color from the app resources.
        upitemcuoti_icon.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.tiku_cuotiben),
                ColorStateList.valueOf(CommonUtil.getColor(R.color.new_color_theme))));
        upitemzuoti_icon.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.tiku_zuotijilu),
                ColorStateList.valueOf(CommonUtil.getColor(R.color.new_color_theme))));
        upitemshoucang_icon.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.tiku_shoucang),
                ColorStateList.valueOf(CommonUtil.getColor(R.color.new_color_theme))));
        upitemkuaisu_icon.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.tiku_kuaisu),
                ColorStateList.valueOf(CommonUtil.getColor(R.color.new_color_theme))));

        // Only the first config row is read; with no rows topic_num keeps its default of 15.
        List<TikuTopicConfig> list = mDaoSession.getTikuTopicConfigDao().loadAll();
        if (CheckUtil.isNotEmpty(list)) {
            TikuTopicConfig config = list.get(0);
            topic_num = config.getGetTopicNum();
        }
    }

    /**
     * Default quick-practice question count; initView replaces it from config after this
     * initializer has run, so the config value wins.
     */
    int topic_num = 15;

    @OnClick(R.id.upitemkuaisu)
    void toStart() {
        List<String> typeList = new ArrayList<>();
        // Only unfinished exercises of the EXERCISE_TYPE_15 type are looked up for resuming.
        typeList.add(ExerciseTypeEnum.EXERCISE_TYPE_15.getName());
        // 查找没有完成的快速练习
        TikuUserExerciseNet userExercise = SqlUtil.getUnFinshUserExerciseWithSubject(mSubjectPaperTypeOneActivity.getYunduoSubjectDaoSession(),
                mSubjectPaperTypeOneActivity.getDaoSession(),
                (int) Setting.getInstance(mSubjectPaperTypeOneActivity).getUserId(), typeList,
                mSubjectPaperTypeOneActivity.getSubjectId());
        if (CheckUtil.isNotEmpty(userExercise)) {
            int remoteUserExerciseId = 0;
            // The exercise id passed on depends on isNet: 0 uses the local row id, 1 uses the
            // remote id (for example a remote id of 57 is passed as 57), and any other value
            // leaves it 0.
            if (userExercise.getIsNet() == 0) {
                remoteUserExerciseId = userExercise.getId().intValue();
            } else if (userExercise.getIsNet() == 1) {
                remoteUserExerciseId = userExercise.getRemoteId();
            }
            toNextPage(userExercise.getExerciseId(), remoteUserExerciseId, userExercise.getIsNet());
        } else {
            // Creates a new batch of topic_num questions; ints[0] becomes the batch id and ints[1]
            // the exercise id passed to toNextPage, with isNet 0.
            int[] ints = SqlUtil.createQuickBatch(mSubjectPaperTypeOneActivity, topic_num,
                    mSubjectPaperTypeOneActivity.getSubjectId());
            if (CheckUtil.isEmpty(ints)) {
                // An empty result means no batch was created, so nothing is opened.
                return; //创建失败
            }
            toNextPage(ints[0], ints[1], 0);
        }
    }

    /**
     * Opens TopicActivity with fixed mode extras plus the batch, exercise and isNet values, and
     * the subject and tiku ids from the host activity.
     */
    void toNextPage(int batchId, int remoteUserExerciseId, int isNet) {
        Intent intent = new Intent(getContext(), TopicActivity.class);
        intent.putExtra("MODE", 0);
        intent.putExtra("CHAPTERMODE", 1);
        intent.putExtra("BATCHID", batchId);
        intent.putExtra("KEY_EXERCISEID", remoteUserExerciseId);
        intent.putExtra("BATCHID_ORG", isNet);

        // The title falls back to the enum description unless the first config row has a non-empty
        // quick test name.
        String quickTestName = ExerciseTypeEnum.EXERCISE_TYPE_15.getDesc();
        List<TikuTopicConfig> list = mDaoSession.getTikuTopicConfigDao().loadAll();
        if (CheckUtil.isNotEmpty(list)) {
            TikuTopicConfig config = list.get(0);
            if (CheckUtil.isNotEmpty(config.getQuickTestName())) {
                quickTestName = config.getQuickTestName();
            }
        }
        intent.putExtra("key_title_name", quickTestName);
        intent.putExtra("key_subjectId", mSubjectPaperTypeOneActivity.getSubjectId());
        intent.putExtra("key_tikuId", mSubjectPaperTypeOneActivity.getTikuId());
        getContext().startActivity(intent);
    }

    private SubjectChapterOneAdapter2 mSubjectChapterOneAdapter2;

    List<MultiItemEntity> sections;

    /**
     * Kept together with sections so the last setData call's values are both remembered.
     */
    boolean isOpenSection; // 如果为true，则展开

    @Override
    public void setData(List<MultiItemEntity> _sections, boolean isOpenSection) {
        if (isOpenSection) {
            for (MultiItemEntity multiItemEntity : _sections) {
                TikuChapterInfoBean bean = (TikuChapterInfoBean) multiItemEntity;
                bean.setExpanded(true);
            }
        }
        this.sections = _sections;
        this.isOpenSection = isOpenSection;
        fillData();
    }

    @Override
    public void fillData() {
        // Does nothing until the list is bound and the fragment has an activity; the sections stay
        // stored and are shown by the fillData call in initView.
        if (CheckUtil.isNotEmpty(subjectChapterList) && CheckUtil.isNotEmpty(getActivity())) {
            subjectChapterList.setLayoutManager(new LinearLayoutManager(context));
            subjectChapterList.setOverScrollMode(View.OVER_SCROLL_NEVER);

            // A new adapter and layout manager are built on each call, so every setData replaces
            // the whole list.
            mSubjectChapterOneAdapter2 = new SubjectChapterOneAdapter2((SubjectPaperTypeBaseActivity) getActivity(), sections);
            subjectChapterList.setAdapter(mSubjectChapterOneAdapter2);

            // A null or empty list shows the empty view in place of the chapters.
            if (sections != null && sections.size() > 0) {
                emptyView.setVisibility(View.GONE);
                subjectChapterList.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
                subjectChapterList.setVisibility(View.GONE);
            }
        }
    }

}
