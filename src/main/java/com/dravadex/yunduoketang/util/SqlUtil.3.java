package com.dravadex.yunduoketang.util;

import android.content.Context;
import android.database.Cursor;
import com.dravadex.yunduoketang.database.bean.TikuChapter;
import com.dravadex.yunduoketang.database.bean.TikuPaper;
import com.dravadex.yunduoketang.database.bean.TikuSection;
import com.dravadex.yunduoketang.database.bean.TikuTopic;
import com.dravadex.yunduoketang.database.bean.TikuUserBatch;
import com.dravadex.yunduoketang.database.bean.TikuUserCollect;
import com.dravadex.yunduoketang.database.bean.TikuUserExercise;
import com.dravadex.yunduoketang.database.bean.TikuUserExerciseAnswer;
import com.dravadex.yunduoketang.database.bean.TikuUserExerciseAnswerNet;
import com.dravadex.yunduoketang.database.bean.TikuUserWrong;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.database.dao.TikuChapterDao;
import com.dravadex.yunduoketang.database.dao.TikuPaperDao;
import com.dravadex.yunduoketang.database.dao.TikuSectionDao;
import com.dravadex.yunduoketang.database.dao.TikuUserBatchDao;
import com.dravadex.yunduoketang.database.dao.TikuUserCollectDao;
import com.dravadex.yunduoketang.database.dao.TikuUserExerciseAnswerDao;
import com.dravadex.yunduoketang.database.dao.TikuUserExerciseAnswerNetDao;
import com.dravadex.yunduoketang.database.dao.TikuUserExerciseDao;
import com.dravadex.yunduoketang.database.dao.TikuUserWrongDao;
import com.dravadex.yunduoketang.view.activity.TopicActivity;
import com.dravadex.yunduoketang.view.bean.WebCallBackBean;
import com.dravadex.yunduoketang.view.typeEnum.TopicType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import org.greenrobot.greendao.database.Database;

/**
 * Static helpers over a greenDAO session for the question-bank tables: lookups by remote id,
 * per-user answer history, saving or clearing answers, and handing anonymous progress over to a
 * logged-in user.
 */
public class SqlUtil {


    /**
     * Looks up by Remote_id, not by the local key. Returns null for an empty session, for no
     * match, or after any exception, which is printed.
     */
    public static TikuPaper getTikuPaperById(DaoSession daoSession, int paperid) {
        if (CheckUtil.isEmpty(daoSession)) {
            return null;
        }
        try {
            List<TikuPaper> tikuPapers = daoSession.getTikuPaperDao().queryBuilder().where(TikuPaperDao.Properties.Remote_id.eq(paperid)).limit(1).list();
            if (CheckUtil.isNotEmpty(tikuPapers)) {
                return tikuPapers.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Matches topicId against the section's Remote_id. Unlike getTikuPaperById, query exceptions
     * reach the caller.
     */
    public static TikuSection getTikuSectionById(DaoSession daoSession, int topicId) {
        if (CheckUtil.isEmpty(daoSession)) {
            return null;
        }
        List<TikuSection> tikuSections = daoSession.getTikuSectionDao().queryBuilder().where(TikuSectionDao.Properties.Remote_id.eq(topicId)).limit(1).list();
        if (CheckUtil.isNotEmpty(tikuSections)) {
            return tikuSections.get(0);
        }
        return null;
    }

    /**
     * Same lookup as getTikuSectionById, but takes a long remote id.
     */
    public static TikuSection getTikuSectionByRemoteId(DaoSession daoSession, long sectionremoteid) {
        if (CheckUtil.isEmpty(daoSession)) {
            return null;
        }
        List<TikuSection> tikuSections = daoSession.getTikuSectionDao().queryBuilder().where(TikuSectionDao.Properties.Remote_id.eq(sectionremoteid)).limit(1).list();
        if (CheckUtil.isNotEmpty(tikuSections)) {
            return tikuSections.get(0);
        }
        return null;
    }

    /**
     * Matches id against the chapter's Remote_id. Returns null for an empty session or for no
     * match.
     */
    public static TikuChapter getTikuChapterById(DaoSession daoSession, int id) {
        if (CheckUtil.isEmpty(daoSession)) {
            return null;
        }
        List<TikuChapter> tikuChapters = daoSession.getTikuChapterDao().queryBuilder().where(TikuChapterDao.Properties.Remote_id.eq(id)).limit(1).list();
        if (CheckUtil.isNotEmpty(tikuChapters)) {
            return tikuChapters.get(0);
        }
        return null;
    }


    /**
     * Queries both the local (type 0) and the net (type 1) tables every time. A local answer wins
     * over a net one; returns null when neither exists.
     */
    public static TikuUserExerciseAnswerNet getUserExerciseAnswerByCollect(DaoSession daoSession, int courseId, int topicId, int tiku_id) {
        List<TikuUserExerciseAnswerNet> tikuUserExerciseAnswers = new ArrayList<>();
        TikuUserExerciseAnswerNet userExerciseAnswer1 = getUserExerciseAnswer(daoSession, courseId, topicId, tiku_id, 0);
        if (CheckUtil.isNotEmpty(userExerciseAnswer1)) {
            tikuUserExerciseAnswers.add(userExerciseAnswer1);
        }
        TikuUserExerciseAnswerNet userExerciseAnswer2 = getUserExerciseAnswer(daoSession, courseId, topicId, tiku_id, 1);
        if (CheckUtil.isNotEmpty(userExerciseAnswer2)) {
            tikuUserExerciseAnswers.add(userExerciseAnswer2);
        }
        if (CheckUtil.isNotEmpty(tikuUserExerciseAnswers)) {
            return tikuUserExerciseAnswers.get(0);
        }
        return null;
    }

    /**
     * Counts the ids in the list that have at least one wrong record for the user, whether or not
     * DelFlag is set. An id listed twice is counted twice. Runs one count query per id, and a null
     * list throws.
     */
    public static int getUserErrorTopicidListNumByTopicList(List<Integer> userExercise, DaoSession daoSession, int user_id) {
        int errorCount = 0;
        for (int i = 0; i < userExercise.size(); i++) {
            int topicid = userExercise.get(i);
            long l = daoSession.getTikuUserWrongDao().queryBuilder().where(TikuUserWrongDao.Properties.UserId.eq(user_id), TikuUserWrongDao.Properties.TopicId.eq(topicid)).count();
            if (l > 0) {
                errorCount++;
            }
        }
        return errorCount;
    }

    /**
     * Returns the ids with a wrong record whose DelFlag is 0, in input order and keeping
     * duplicates. Null or empty input returns an empty list.
     */
    public static List<Integer> getUserErrorTopicidListByTopicList(List<Integer> userExercise, DaoSession daoSession, int user_id) {
        List<Integer> errorList = new ArrayList<>();
        if (CheckUtil.isEmpty(userExercise)) {
            return errorList;
        }
        for (int i = 0; i < userExercise.size(); i++) {
            int topicid = userExercise.get(i);
            long l = daoSession.getTikuUserWrongDao().queryBuilder().where(TikuUserWrongDao.Properties.UserId.eq(user_id), TikuUserWrongDao.Properties.TopicId.eq(topicid), TikuUserWrongDao.Properties.DelFlag.eq(0)).count();
            if (l > 0) {
                errorList.add(topicid);
            }
        }
        return errorList;
    }

    /**
     * Same as getUserHistoryTopicidListWithType with types set to null.
     */
    public static List<Integer> getUserHistoryTopicidList(List<Integer> userExercise, DaoSession daoSession, int user_id) {
        return getUserHistoryTopicidListWithType(userExercise, daoSession, user_id, null);
    }

    /**
     * Returns the ids from userExercise that have any answer row for this user in either the local
     * or the net answer table. Rows with an empty answer still count. Ids from the local table
     * come first, without duplicates. Null or empty input returns an empty list without querying.
     */
    public static List<Integer> getUserHistoryTopicidListWithType(List<Integer> userExercise, DaoSession daoSession, int user_id, List<String> types) {
        List<Integer> errorList = new ArrayList<>();
        if (CheckUtil.isEmpty(userExercise)) {
            return errorList;
        }
        String topicList = CommonUtil.ListToSqlString(userExercise);
        new HashSet<>();
        Database database = daoSession.getDatabase();
        // Matches any row for the user, with no check on the answer text or exercise id, unlike
        // getUserExerciseAnswer.
        Cursor cursor = database.rawQuery("select topic_id from tiku_user_exercise_answer where user_id=" + user_id + " and topic_id in (" + topicList + ")", null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    int topicid = cursor.getInt(0);
                    // contains() is a linear scan, so removing duplicates costs quadratic time in
                    // the number of matching rows. 200 rows cost up to about 20,000 comparisons.
                    if (!errorList.contains(topicid)) {
                        errorList.add(topicid);
                    }
                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        Cursor cursor1 = database.rawQuery("select topic_id from tiku_user_exercise_answer_net  where user_id=" + user_id + " and topic_id in (" + topicList + ")", null);
        if (cursor1 != null) {
            if (cursor1.moveToFirst()) {
                do {
                    int topicid = cursor1.getInt(0);
                    if (!errorList.contains(topicid)) {
                        errorList.add(topicid);
                    }
                } while (cursor1.moveToNext());
            }
        }
        cursor1.close();
        return errorList;
    }


    /**
     * Returns the newest non-empty answer for topicId by the highest Id. The value in tiku_id is
     * matched against the UserId column. Type 0 reads the local table and converts the row to the
     * net type; any other type reads the net table. courseId above 0 also filters on
     * UserExerciseId; 0 or below matches any exercise. Returns null when nothing matches.
     */
    public static TikuUserExerciseAnswerNet getUserExerciseAnswer(DaoSession daoSession, int courseId, int topicId, int tiku_id, int type) {
        TikuUserExerciseAnswerNet userExerciseAnswer = null;
        if (type == 0) {
            List<TikuUserExerciseAnswer> list = null;
            if (courseId > 0) {
                list = daoSession.getTikuUserExerciseAnswerDao().queryBuilder()
                        .where(TikuUserExerciseAnswerDao.Properties.UserId.eq(tiku_id),
                                TikuUserExerciseAnswerDao.Properties.UserAnswer.isNotNull(),
                                TikuUserExerciseAnswerDao.Properties.UserAnswer.notEq(""),
                                TikuUserExerciseAnswerDao.Properties.TopicId.eq(topicId),
                                TikuUserExerciseAnswerDao.Properties.UserExerciseId.eq(courseId))
                        .orderDesc(TikuUserExerciseAnswerDao.Properties.Id)
                        .limit(1)
                        .list();
            } else {
                list = daoSession.getTikuUserExerciseAnswerDao().queryBuilder()
                        .where(TikuUserExerciseAnswerDao.Properties.UserId.eq(tiku_id),
                                TikuUserExerciseAnswerDao.Properties.UserAnswer.isNotNull(),
                                TikuUserExerciseAnswerDao.Properties.UserAnswer.notEq(""),
                                TikuUserExerciseAnswerDao.Properties.TopicId.eq(topicId))
                        .orderDesc(TikuUserExerciseAnswerDao.Properties.Id)
                        .limit(1)
                        .list();
            }
            if (CheckUtil.isNotEmpty(list)) {
                TikuUserExerciseAnswer tikuUserExerciseAnswer = list.get(0);
                if (CheckUtil.isNotEmpty(tikuUserExerciseAnswer.getUserAnswer())) {
                    userExerciseAnswer = SubjectCommonUtil.tikuUserExerciseAnswer2TikuUserExerciseAnswerNet(tikuUserExerciseAnswer);
                }
            }
        } else {

            List<TikuUserExerciseAnswerNet> list = null;
            if (courseId > 0) {
                list = daoSession.getTikuUserExerciseAnswerNetDao().queryBuilder()
                        .where(TikuUserExerciseAnswerNetDao.Properties.UserId.eq(tiku_id),
                                TikuUserExerciseAnswerNetDao.Properties.UserAnswer.isNotNull(),
                                TikuUserExerciseAnswerNetDao.Properties.UserAnswer.notEq(""),
                                TikuUserExerciseAnswerNetDao.Properties.TopicId.eq(topicId),
                                TikuUserExerciseAnswerNetDao.Properties.UserExerciseId.eq(courseId))
                        .orderDesc(TikuUserExerciseAnswerNetDao.Properties.Id)
                        .limit(1)
                        .list();
            } else {
                list = daoSession.getTikuUserExerciseAnswerNetDao().queryBuilder()
                        .where(TikuUserExerciseAnswerNetDao.Properties.UserId.eq(tiku_id),
                                TikuUserExerciseAnswerNetDao.Properties.UserAnswer.isNotNull(),
                                TikuUserExerciseAnswerNetDao.Properties.UserAnswer.notEq(""),
                                TikuUserExerciseAnswerNetDao.Properties.TopicId.eq(topicId))
                        .orderDesc(TikuUserExerciseAnswerNetDao.Properties.Id)
                        .limit(1)
                        .list();
            }
            if (CheckUtil.isNotEmpty(list)) {
                if (CheckUtil.isNotEmpty(list.get(0).getUserAnswer())) {
                    userExerciseAnswer = list.get(0);
                }
            }
        }
        return userExerciseAnswer;
    }

    //清除作答
    public static void clearUserAnswer(TopicActivity tikuActivity, int topicId, int userCourseId, int ks) {
        if (ks == 0) {
            List<TikuUserExerciseAnswer> list = tikuActivity.getDaoSession().getTikuUserExerciseAnswerDao().queryBuilder()
                    .where(TikuUserExerciseAnswerDao.Properties.TopicId.eq(topicId),
                            TikuUserExerciseAnswerDao.Properties.KeyMarker.eq(1),
                            TikuUserExerciseAnswerDao.Properties.UserExerciseId.eq(userCourseId),
                            TikuUserExerciseAnswerDao.Properties.UserId.eq((int) Setting.getInstance(tikuActivity).getUserId()))
                    .limit(1)
                    .list();
            if (CheckUtil.isNotEmpty(list)) {
                TikuUserExerciseAnswer userExerciseAnswer = list.get(0);
                // Blanking resets the answer, correctness and score, and sets SyncFlag to 1 so the
                // change is synced again.
                userExerciseAnswer.setUserAnswer("");
                userExerciseAnswer.setCorrectFlag(0);
                userExerciseAnswer.setScore(0d);
                userExerciseAnswer.setSyncFlag(1);
                tikuActivity.getDaoSession().getTikuUserExerciseAnswerDao().update(userExerciseAnswer);
            } else {
                List<TikuUserExerciseAnswer> list2 = tikuActivity.getDaoSession().getTikuUserExerciseAnswerDao().queryBuilder()
                        .where(TikuUserExerciseAnswerDao.Properties.TopicId.eq(topicId),
                                TikuUserExerciseAnswerDao.Properties.UserExerciseId.eq(userCourseId),
                                TikuUserExerciseAnswerDao.Properties.UserId.eq((int) Setting.getInstance(tikuActivity).getUserId()))
                        .limit(1)
                        .list();
                if (CheckUtil.isNotEmpty(list2)) {
                    tikuActivity.getDaoSession().getTikuUserExerciseAnswerDao().delete(list2.get(0));
                }
            }
        } else if (ks == 1) {
            List<TikuUserExerciseAnswerNet> list = tikuActivity.getDaoSession().getTikuUserExerciseAnswerNetDao().queryBuilder()
                    .where(TikuUserExerciseAnswerNetDao.Properties.TopicId.eq(topicId),
                            TikuUserExerciseAnswerNetDao.Properties.UserExerciseId.eq(userCourseId),
                            TikuUserExerciseAnswerNetDao.Properties.UserId.eq((int) Setting.getInstance(tikuActivity).getUserId()))
                    .limit(1)
                    .list();
            if (CheckUtil.isNotEmpty(list)) {
                TikuUserExerciseAnswerNet userExerciseAnswer = list.get(0);
                userExerciseAnswer.setUserAnswer("");
                userExerciseAnswer.setCorrectFlag(0);
                userExerciseAnswer.setScore(0d);
                userExerciseAnswer.setSyncFlag(1);
                tikuActivity.getDaoSession().getTikuUserExerciseAnswerNetDao().update(userExerciseAnswer);
            } else {
                List<TikuUserExerciseAnswerNet> list1 = tikuActivity.getDaoSession().getTikuUserExerciseAnswerNetDao().queryBuilder()
                        .where(TikuUserExerciseAnswerNetDao.Properties.TopicId.eq(topicId),
                                TikuUserExerciseAnswerNetDao.Properties.UserExerciseId.eq(userCourseId),
                                TikuUserExerciseAnswerNetDao.Properties.UserId.eq((int) Setting.getInstance(tikuActivity).getUserId()))
                        .limit(1)
                        .list();
                if (CheckUtil.isNotEmpty(list1)) {
                    tikuActivity.getDaoSession().getTikuUserExerciseAnswerNetDao().delete(list1.get(0));
                }
            }
        }
    }

    //保存或修改作答
    public static void saveUserAnswer(TopicActivity tikuActivity, TikuTopic tikuTopic, int topicId, int userCourseId, WebCallBackBean webCallBackBean, int ks) {
        String answer = "";
        // A failure reading the callback data, such as a null getData(), leaves the answer empty,
        // so the call clears the answer rather than failing.
        try {
            answer = webCallBackBean.getData().getAnswer();
        } catch (Exception e) {
        }
        if (CheckUtil.isEmpty(answer)) {
            clearUserAnswer(tikuActivity, topicId, userCourseId, ks); //清除作答
            return;
        }
        // The score stays 0 unless chapter mode is 2 or 6. In those modes it is scored against the
        // batch id.
        double tm_df = 0;
        if (tikuActivity.getmChapterMode() == 2 || tikuActivity.getmChapterMode() == 6) {
            tm_df=SubjectCommonUtil.getUserAnswerScore(tikuActivity.getYunduoSubjectDaoSession(),tikuActivity.getBatchid(),tikuTopic, answer,tikuActivity.getmChapterMode(),tikuActivity.getPaper_type());
        }

        if (ks == 0) {
            // For the local table only, frompkg 5 rescores against the paper id, replacing any
            // batch-based score.
            if (tikuActivity.getFrompkg() == 5) {
                tm_df =SubjectCommonUtil.getUserAnswerScore(tikuActivity.getYunduoSubjectDaoSession(),tikuActivity.getPaperid(),tikuTopic, answer,tikuActivity.getmChapterMode(),tikuActivity.getPaper_type());
            }
            List<TikuUserExerciseAnswer> list = tikuActivity.getDaoSession().getTikuUserExerciseAnswerDao().queryBuilder()
                    .where(TikuUserExerciseAnswerDao.Properties.TopicId.eq(topicId),
                            TikuUserExerciseAnswerDao.Properties.UserExerciseId.eq(userCourseId),
                            TikuUserExerciseAnswerDao.Properties.UserId.eq((int) Setting.getInstance(tikuActivity).getUserId()))
                    .limit(1)
                    .list();
            int correctFlag = SubjectCommonUtil.getUserAnswerCorrectFlag(tikuTopic, answer) ? 1 : 0;
            // With checkFlag 1, answers to TOPIC_TYPE_ANSWER questions are never stored as correct
            // in the local table. The net path below does not apply this override.
            if (tikuActivity.getCheckFlag() == 1 && TopicType.getTypeByName(tikuTopic.getTopic_type()) == TopicType.TOPIC_TYPE_ANSWER) {
                correctFlag = 0;
            }
            if (CheckUtil.isNotEmpty(list)) { //更新
                TikuUserExerciseAnswer userExerciseAnswer = list.get(0);
                userExerciseAnswer.setUserAnswer(answer);
                userExerciseAnswer.setCorrectFlag(correctFlag);
                userExerciseAnswer.setScore(tm_df);
                userExerciseAnswer.setSyncFlag(1);
                tikuActivity.getDaoSession().getTikuUserExerciseAnswerDao().update(userExerciseAnswer);
            } else {
                // A new row gets KeyMarker 0 and ClientId 0. Category, subject, user and company
                // ids come from the activity and the settings.
                TikuUserExerciseAnswer userExerciseAnswer = new TikuUserExerciseAnswer();
                userExerciseAnswer.setUserExerciseId(userCourseId);
                userExerciseAnswer.setTopicId(topicId);
                userExerciseAnswer.setParentId(tikuTopic.getParent_id());
                userExerciseAnswer.setTopicType(tikuTopic.getTopic_type());
                userExerciseAnswer.setUserAnswer(answer);
                userExerciseAnswer.setCorrectFlag(correctFlag);
                userExerciseAnswer.setScore(tm_df);
                userExerciseAnswer.setUserId((int) Setting.getInstance(tikuActivity).getUserId());
                userExerciseAnswer.setCategoryId(tikuActivity.getTikuId());
                userExerciseAnswer.setSubjectId(tikuActivity.getSubjectId());
                userExerciseAnswer.setCompanyId((int) Setting.getInstance(tikuActivity).getCompanyId());
                userExerciseAnswer.setKeyMarker(0);
                userExerciseAnswer.setClientId(0);
                userExerciseAnswer.setSyncFlag(1);
                tikuActivity.getDaoSession().getTikuUserExerciseAnswerDao().insert(userExerciseAnswer);
            }
        } else { //保存net
            List<TikuUserExerciseAnswerNet> list = tikuActivity.getDaoSession().getTikuUserExerciseAnswerNetDao().queryBuilder()
                    .where(TikuUserExerciseAnswerNetDao.Properties.TopicId.eq(topicId),
                            TikuUserExerciseAnswerNetDao.Properties.UserExerciseId.eq(userCourseId),
                            TikuUserExerciseAnswerNetDao.Properties.UserId.eq((int) Setting.getInstance(tikuActivity).getUserId()))
                    .limit(1)
                    .list();

            // Correctness comes from the topic alone; checkFlag plays no part here.
            int correctFlag = SubjectCommonUtil.getUserAnswerCorrectFlag(tikuTopic, answer) ? 1 : 0;
            if (CheckUtil.isNotEmpty(list)) { //更新
                TikuUserExerciseAnswerNet userExerciseAnswer = list.get(0);
                userExerciseAnswer.setUserAnswer(answer);
                userExerciseAnswer.setCorrectFlag(correctFlag);
                userExerciseAnswer.setScore(tm_df);
                userExerciseAnswer.setSyncFlag(1);
                tikuActivity.getDaoSession().getTikuUserExerciseAnswerNetDao().update(userExerciseAnswer);
            } else {
                TikuUserExerciseAnswerNet userExerciseAnswer = new TikuUserExerciseAnswerNet();
                userExerciseAnswer.setUserExerciseId(userCourseId);
                userExerciseAnswer.setTopicId(topicId);
                userExerciseAnswer.setParentId(tikuTopic.getParent_id());
                userExerciseAnswer.setTopicType(tikuTopic.getTopic_type());
                userExerciseAnswer.setUserAnswer(answer);
                userExerciseAnswer.setCorrectFlag(correctFlag);
                userExerciseAnswer.setScore(tm_df);
                userExerciseAnswer.setUserId((int) Setting.getInstance(tikuActivity).getUserId());
                userExerciseAnswer.setCategoryId(tikuActivity.getTikuId());
                userExerciseAnswer.setSubjectId(tikuActivity.getSubjectId());
                userExerciseAnswer.setCompanyId((int) Setting.getInstance(tikuActivity).getCompanyId());
                userExerciseAnswer.setKeyMarker(0);
                userExerciseAnswer.setClientId(0);
                userExerciseAnswer.setSyncFlag(1);
                tikuActivity.getDaoSession().getTikuUserExerciseAnswerNetDao().insert(userExerciseAnswer);
            }
        }

    }


    /**
     * Moves every row recorded under UserId -1 to the current user id. It covers the batch,
     * exercise, answer, wrong and collect tables, but not the net answer table.
     */
    public static void upNoLoginUserExercise2LoginUserExercise(final DaoSession daoSession, Context context) {
        // Callers sharing the same session object run this one at a time, so two calls cannot both
        // pick up the same -1 rows.
        synchronized (daoSession) {
            int user_id = (int) Setting.getInstance(context).getUserId();
            // Each table is committed in its own updateInTx. An exception leaves earlier tables
            // already moved, skips the rest, and is swallowed.
            try {
                List<TikuUserBatch> tikuUserBatches = daoSession.getTikuUserBatchDao().queryBuilder().where(TikuUserBatchDao.Properties.UserId.eq(-1)).list();
                if (CheckUtil.isNotEmpty(tikuUserBatches)) {
                    for (TikuUserBatch tikuUserBatch : tikuUserBatches) {
                        tikuUserBatch.setUserId(user_id);
                    }
                    daoSession.getTikuUserBatchDao().updateInTx(tikuUserBatches);
                }
                List<TikuUserExercise> tikuUserExercises = daoSession.getTikuUserExerciseDao().queryBuilder().where(TikuUserExerciseDao.Properties.UserId.eq(-1)).list();
                if (CheckUtil.isNotEmpty(tikuUserExercises)) {
                    for (TikuUserExercise tikuUserExercise : tikuUserExercises) {
                        tikuUserExercise.setUserId(user_id);
                    }
                    daoSession.getTikuUserExerciseDao().updateInTx(tikuUserExercises);
                }
                List<TikuUserExerciseAnswer> tikuUserExerciseAnswers = daoSession.getTikuUserExerciseAnswerDao().queryBuilder().where(TikuUserExerciseAnswerDao.Properties.UserId.eq(-1)).list();
                if (CheckUtil.isNotEmpty(tikuUserExerciseAnswers)) {
                    for (TikuUserExerciseAnswer tikuUserExerciseAnswer : tikuUserExerciseAnswers) {
                        tikuUserExerciseAnswer.setUserId(user_id);
                    }
                    daoSession.getTikuUserExerciseAnswerDao().updateInTx(tikuUserExerciseAnswers);
                }
                List<TikuUserWrong> tikuUserWrongs = daoSession.getTikuUserWrongDao().queryBuilder().where(TikuUserWrongDao.Properties.UserId.eq(-1)).list();
                if (CheckUtil.isNotEmpty(tikuUserWrongs)) {
                    for (TikuUserWrong tikuUserWrong : tikuUserWrongs) {
                        tikuUserWrong.setUserId(user_id);
                    }
                    daoSession.getTikuUserWrongDao().updateInTx(tikuUserWrongs);
                }
                List<TikuUserCollect> tikuUserCollects = daoSession.getTikuUserCollectDao().queryBuilder().where(TikuUserCollectDao.Properties.UserId.eq(-1)).list();
                if (CheckUtil.isNotEmpty(tikuUserCollects)) {
                    for (TikuUserCollect tikuUserCollect : tikuUserCollects) {
                        tikuUserCollect.setUserId(user_id);
                    }
                    daoSession.getTikuUserCollectDao().updateInTx(tikuUserCollects);
                }
            } catch (Exception e) {
            }

        }
    }
}
