/*
 * Question-bank home presenter that, once the subject bank is ready, reads what the page shows
 * from the local databases. That covers the subjects for the current bank id, chapters with topic
 * counts and sections, papers with the user's latest attempt on each, and the wrong, collected and
 * studied counts. refreshData either goes through the inherited checkTikuVersion first or calls
 * onTikuReady directly, and onTikuReady does all the reading on the calling thread before handing
 * the results to the page.
 */
package com.dravadex.yunduoketang.view.activity.presenter;

import android.database.sqlite.SQLiteDatabase;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dravadex.yunduoketang.database.bean.TikuChapter;
import com.dravadex.yunduoketang.database.bean.TikuPaper;
import com.dravadex.yunduoketang.database.bean.TikuSection;
import com.dravadex.yunduoketang.database.bean.TikuUserExerciseNet;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.database.dao.SubjectDao;
import com.dravadex.yunduoketang.database.dao.TikuSectionDao;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.util.SqlUtil;
import com.dravadex.yunduoketang.view.activity.SubjectPaperTypeBaseActivity;
import com.dravadex.yunduoketang.view.bean.DisciplineBean;
import com.dravadex.yunduoketang.view.bean.TikuChapterInfoBean;
import com.dravadex.yunduoketang.view.typeEnum.ExerciseTypeEnum;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 题库首页（章节/快速/模拟）：题库就绪后从科目题库读出章节、试卷和做题统计交给页面
 */
public class SubjectPagerPresenter extends SubjectTestPresenter {
    /**
     * Kept as the concrete page type so its subject database and display methods can be called;
     * the base class receives the same object.
     */
    private final SubjectPaperTypeBaseActivity mActivity;

    public SubjectPagerPresenter(SubjectPaperTypeBaseActivity activity, NetManager netManager) {
        super(activity, netManager);
        mActivity = activity;
    }

    /**
     * @param checkVersion true 时先检查题库版本（需要时下载），否则直接读本地题库
     */
    public void refreshData(boolean checkVersion) {
        // true goes through the inherited version check; false assumes the local bank is current
        // and reads it at once.
        if (checkVersion) {
            checkTikuVersion();
        } else {
            onTikuReady();
        }
    }

    @Override
    protected void onTikuReady() {
        // Subjects are set before the database check, so the page gets its subject list even when
        // the bank database is missing.
        mActivity.setSubjectData(mActivity.getDaoSession().getSubjectDao().queryBuilder()
                .where(SubjectDao.Properties.TikuId.eq(mActivity.getTikuId())).list());
        SQLiteDatabase db = mActivity.getYunduoSubjectDb();
        // Without an opened subject database the bank view is hidden and nothing else is loaded.
        if (CheckUtil.isEmpty(db)) {
            mActivity.hideDBView();
            return;
        }
        DaoSession subjectSession = mActivity.getYunduoSubjectDaoSession();
        DaoSession session = mActivity.getDaoSession();
        // Narrowed to int because the SqlUtil queries below take an int user id.
        int userId = (int) Setting.getInstance(mActivity).getUserId();
        int subjectId = mActivity.getSubjectId();
        Map<String, Object> config = mActivity.getYunduoSubjectTikuConfig();
        // These two config values filter which topics count toward each chapter's topic_num; the
        // casts assume the config stores a String and a List of strings.
        String paperType = (String) config.get("paperType");
        List<String> allowRange = (List<String>) config.get("allowTopicRange");

        List<MultiItemEntity> chapters = new ArrayList<>();
        for (TikuChapter chapter : subjectSession.getTikuChapterDao().loadAll()) {
            TikuChapterInfoBean bean = new TikuChapterInfoBean();
            bean.setRemote_id(chapter.getRemote_id());
            bean.setChapter_name(chapter.getChapter_name());
            bean.setTopic_num(SqlUtil.getTopicNumberbyConfigWithChapter(mActivity, db, paperType, allowRange, chapter.getRemote_id()));
            List<TikuSection> sections = subjectSession.getTikuSectionDao().queryBuilder()
                    .where(TikuSectionDao.Properties.Chapter_id.eq(chapter.getRemote_id())).list();
            bean.setSections(sections);
            chapters.add(bean);
        }

        List<TikuPaper> papers = subjectSession.getTikuPaperDao().loadAll();
        Map<Integer, TikuUserExerciseNet> exercises = new HashMap<>();
        // Only papers with a previous attempt get an entry, keyed by the paper's remote id; a
        // paper never attempted has no key in the map.
        for (TikuPaper paper : papers) {
            TikuUserExerciseNet last = SqlUtil.getLastUserExerciseWithTypeAll(session, subjectSession, userId, subjectId,
                    paper.getRemote_id(), ExerciseTypeEnum.EXERCISE_TYPE_PAPER);
            if (CheckUtil.isNotEmpty(last)) {
                exercises.put(paper.getRemote_id(), last);
            }
        }

        DisciplineBean discipline = new DisciplineBean();
        discipline.setWrongNum(SqlUtil.topicWrongNum(subjectSession, session, userId, subjectId));
        discipline.setCllectNum(SqlUtil.topicCollectNum(subjectSession, session, userId, subjectId));
        // The studied count is the number of finished exercises of the chapter and
        // EXERCISE_TYPE_15 kinds for this user and subject.
        discipline.setStudyNum(SqlUtil.getFinshUserExerciseByType(subjectSession, session, userId, Arrays.asList(
                ExerciseTypeEnum.EXERCISE_TYPE_CHAPTER.getName(), ExerciseTypeEnum.EXERCISE_TYPE_15.getName()), subjectId).size());

        // Once all queries have run, the view is shown, the data is handed over, and
        // initSimulateLast runs last.
        mActivity.shwoDBView();
        mActivity.showData(chapters, SqlUtil.isOpenSectionInChapter(session), papers, exercises, discipline);
        mActivity.initSimulateLast();
    }
}
