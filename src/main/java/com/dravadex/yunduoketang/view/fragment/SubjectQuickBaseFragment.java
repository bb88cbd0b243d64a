/*
 * Starts a quick-practice session for the host activity's subject. It reuses the current user's
 * unfinished quick exercise if one exists, and otherwise creates a new batch. It then opens
 * TopicActivity with the batch id, the exercise id and the local/network flag. The topic count and
 * title come from the first stored TikuTopicConfig row when there is one. initView must run before
 * toStart so the activity field is set.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.dravadex.yunduoketang.database.bean.TikuTopicConfig;
import com.dravadex.yunduoketang.database.bean.TikuUserExerciseNet;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.util.SqlUtil;
import com.dravadex.yunduoketang.view.activity.SubjectPaperTypeBaseActivity;
import com.dravadex.yunduoketang.view.activity.TopicActivity;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;
import com.dravadex.yunduoketang.view.typeEnum.ExerciseTypeEnum;

import java.util.Collections;
import java.util.List;

/**
 * 快速练习 tab 的基类：继续未完成的快速练习，没有时按配置题量新建一批
 */
public abstract class SubjectQuickBaseFragment extends BaseFragment {
    ImageView emptyView;
    SubjectPaperTypeBaseActivity activity;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The cast assumes a SubjectPaperTypeBaseActivity host; toStart reads the subject, tiku id
        // and DAO sessions through this field.
        activity = (SubjectPaperTypeBaseActivity) getActivity();
    }

    void toStart() {
        int userId = (int) Setting.getInstance(activity).getUserId();
        String title = ExerciseTypeEnum.EXERCISE_TYPE_15.getDesc();
        // Defaults of 15 topics and the enum's description apply when no config row is stored.
        int topicNum = 15;
        List<TikuTopicConfig> configs = activity.getDaoSession().getTikuTopicConfigDao().loadAll();
        if (CheckUtil.isNotEmpty(configs)) {
            // Only the first config row is read, and its quick-test name replaces the title only
            // when it is non-empty.
            topicNum = configs.get(0).getGetTopicNum();
            if (CheckUtil.isNotEmpty(configs.get(0).getQuickTestName())) title = configs.get(0).getQuickTestName();
        }
        int batchId, exerciseId, isNet;
        TikuUserExerciseNet exercise = SqlUtil.getUnFinshUserExerciseWithSubject(activity.getYunduoSubjectDaoSession(), activity.getDaoSession(),
                userId, Collections.singletonList(ExerciseTypeEnum.EXERCISE_TYPE_15.getName()), activity.getSubjectId());
        if (CheckUtil.isNotEmpty(exercise)) {
            batchId = exercise.getExerciseId();
            isNet = exercise.getIsNet();
            // A local exercise (isNet 0) is identified by its local row id and a network one by
            // its remote id; for example, isNet 1 with remote id 812 sends 812.
            exerciseId = isNet == 0 ? exercise.getId().intValue() : exercise.getRemoteId();
        } else {
            // ids[0] is the batch id and ids[1] the exercise id; an empty result means there are
            // no questions, so an error is shown and nothing opens.
            int[] ids = SqlUtil.createQuickBatch(activity, topicNum, activity.getSubjectId());
            if (CheckUtil.isEmpty(ids)) {
                noticeError("暂无试题");
                return;
            }
            batchId = ids[0];
            exerciseId = ids[1];
            // A freshly created batch is always marked local.
            isNet = 0;
        }
        Intent intent = new Intent(activity, TopicActivity.class);
        intent.putExtra(TopicActivity.KEY_MODE, 0);
        intent.putExtra(TopicActivity.KEY_CHAPTERMODE, 1);
        intent.putExtra(TopicActivity.KEY_BATCHID, batchId);
        intent.putExtra(TopicActivity.KEY_EXERCISEID, exerciseId);
        intent.putExtra(TopicActivity.KEY_BATCHID_ISNET, isNet);
        intent.putExtra(TopicActivity.KEY_TITLE_NAME, title);
        intent.putExtra(TopicActivity.KEY_SUBJECT_ID, activity.getSubjectId());
        intent.putExtra(TopicActivity.KEY_TIKU_ID, activity.getTikuId());
        startActivity(intent);
    }

    @Override
    protected void setListener() {
    }

    @Override
    public void onUserVisible() {
    }

    @Override
    public void onUserInvisible() {
    }

    @Override
    public void onFirstUserVisible(boolean isFirst) {
    }
}
