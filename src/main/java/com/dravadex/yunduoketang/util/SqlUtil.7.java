package com.dravadex.yunduoketang.util;
import com.dravadex.yunduoketang.database.bean.CourseAfterTestHis;
import com.dravadex.yunduoketang.database.bean.TikuUserBatch;
import com.dravadex.yunduoketang.database.bean.TikuUserBatchNet;
import com.dravadex.yunduoketang.database.bean.TikuUserBatchTopic;
import com.dravadex.yunduoketang.database.bean.TikuUserBatchTopicNet;
import com.dravadex.yunduoketang.database.bean.TikuUserExercise;
import com.dravadex.yunduoketang.database.bean.TikuUserExerciseAnswer;
import com.dravadex.yunduoketang.database.bean.TikuUserExerciseAnswerNet;
import com.dravadex.yunduoketang.database.bean.TikuUserExerciseNet;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.database.dao.TikuUserBatchDao;
import com.dravadex.yunduoketang.database.dao.TikuUserBatchNetDao;
import com.dravadex.yunduoketang.database.dao.TikuUserBatchTopicDao;
import com.dravadex.yunduoketang.database.dao.TikuUserBatchTopicNetDao;
import com.dravadex.yunduoketang.database.dao.TikuUserExerciseAnswerDao;
import com.dravadex.yunduoketang.database.dao.TikuUserExerciseAnswerNetDao;
import com.dravadex.yunduoketang.database.dao.TikuUserExerciseDao;
import com.dravadex.yunduoketang.database.dao.TikuUserExerciseNetDao;
import com.dravadex.yunduoketang.net.response.bean.TikuUserExeriseBean;
import com.dravadex.yunduoketang.view.typeEnum.ExerciseStatusEnum;
import com.dravadex.yunduoketang.view.typeEnum.ExerciseTypeEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers that read and write exercise data through a DaoSession. Each record has a local
 * table (TikuUserExercise, TikuUserExerciseAnswer, TikuUserBatch, ...) and a Net table with the
 * same suffix. An IsNet value of 0 selects the local table and 1 selects the Net table.
 */
public class SqlUtil {

    /**
     * Inserts the answers as they are, without deleting existing rows for the same exercise. An
     * empty list writes nothing.
     */
    public static void syncUserExerciseAnswer(
            DaoSession session,
            List<TikuUserExerciseAnswerNet> tikuUserExerciseAnswers
    ) {
        // A null or empty list returns before any DAO is touched.
        if (CheckUtil.isEmpty(tikuUserExerciseAnswers)) {
            return;
        }
        TikuUserExerciseAnswerNetDao tikuUserExerciseAnswerNetDao = session.getTikuUserExerciseAnswerNetDao();
        tikuUserExerciseAnswerNetDao.insertInTx(tikuUserExerciseAnswers);
    }

    /*
        先删除老的答案
     */
    public static void syncUserExerciseAnswerWithDelOld(
            DaoSession session,
            List<TikuUserExerciseAnswerNet> newTikuUserExerciseAnswerNets,
            List<TikuUserExerciseAnswerNet> oldTikuUserExerciseAnswerNets
    ) {
        // Both lists must be non-empty. If either is empty, nothing is deleted or inserted, not
        // even the new answers.
        if (CheckUtil.isEmpty(newTikuUserExerciseAnswerNets) || CheckUtil.isEmpty(oldTikuUserExerciseAnswerNets)) {
            return;
        }

        TikuUserExerciseAnswerNet sourceAnswerNet = oldTikuUserExerciseAnswerNets.get(0);
        // Which table the old answers live in is decided by the first old answer alone: IsNet 0
        // means the local answer table, 1 means the Net table, and any other value touches
        // neither. A null IsNet throws a NullPointerException here.
        if (sourceAnswerNet.getIsNet().intValue() == 0) {
            TikuUserExerciseAnswerDao tikuUserExerciseAnswerDao = session.getTikuUserExerciseAnswerDao();
            List<TikuUserExerciseAnswer> sourceTikuUserExerciseAnswers = tikuUserExerciseAnswerDao
                    .queryBuilder()
                    .where(
                            TikuUserExerciseAnswerDao.Properties.UserExerciseId.eq(sourceAnswerNet.getUserExerciseId())
                    )
                    .list();

            if (CheckUtil.isNotEmpty(sourceTikuUserExerciseAnswers)) {
                TikuUserExerciseAnswer sourceTikuUserExerciseAnswer = sourceTikuUserExerciseAnswers.get(0);
                // For a local source nothing is deleted. Only the first local answer of that
                // exercise gets SyncFlag 0, and only if one exists.
                sourceTikuUserExerciseAnswer.setSyncFlag(0);
                tikuUserExerciseAnswerDao.update(sourceTikuUserExerciseAnswer);
            }
        } else if (sourceAnswerNet.getIsNet().intValue() == 1) {
            TikuUserExerciseAnswerNetDao tikuUserExerciseAnswerNetDao = session.getTikuUserExerciseAnswerNetDao();
            List<TikuUserExerciseAnswerNet> userExerciseAnswerNets = tikuUserExerciseAnswerNetDao.queryBuilder().where(
                    TikuUserExerciseAnswerNetDao.Properties.UserExerciseId.eq(sourceAnswerNet.getUserExerciseId())
            ).list();

            if (CheckUtil.isNotEmpty(userExerciseAnswerNets)) {
                tikuUserExerciseAnswerNetDao.deleteInTx(userExerciseAnswerNets);
            }
        }

        // The new answers always go through addUserExerciseAnswer. That call deletes again by the
        // first new answer's UserExerciseId before inserting, so rows for that exercise are
        // replaced rather than duplicated.
        addUserExerciseAnswer(session, newTikuUserExerciseAnswerNets);
    }

    public static void addUserExerciseAnswer(
            DaoSession session,
            List<TikuUserExerciseAnswerNet> tikuUserExerciseAnswers
    ) {
        if (CheckUtil.isEmpty(tikuUserExerciseAnswers)) {
            return;
        }
        TikuUserExerciseAnswerNet answerNet = tikuUserExerciseAnswers.get(0);
        // The first answer's IsNet and UserExerciseId stand for the whole list. Every answer is
        // assumed to belong to the same exercise and the same table.
        if (answerNet.getIsNet().intValue() == 0) {
            TikuUserExerciseAnswerDao tikuUserExerciseAnswerDao = session.getTikuUserExerciseAnswerDao();
            List<TikuUserExerciseAnswer> userExerciseAnswers = tikuUserExerciseAnswerDao.queryBuilder().where(
                    TikuUserExerciseAnswerDao.Properties.UserExerciseId.eq(answerNet.getUserExerciseId())
            ).list();

            if (CheckUtil.isNotEmpty(userExerciseAnswers)) {
                tikuUserExerciseAnswerDao.deleteInTx(userExerciseAnswers);
            }
        } else if (answerNet.getIsNet().intValue() == 1) {
            TikuUserExerciseAnswerNetDao tikuUserExerciseAnswerNetDao = session.getTikuUserExerciseAnswerNetDao();
            List<TikuUserExerciseAnswerNet> userExerciseAnswerNets = tikuUserExerciseAnswerNetDao.queryBuilder().where(
                    TikuUserExerciseAnswerNetDao.Properties.UserExerciseId.eq(answerNet.getUserExerciseId())
            ).list();

            if (CheckUtil.isNotEmpty(userExerciseAnswerNets)) {
                tikuUserExerciseAnswerNetDao.deleteInTx(userExerciseAnswerNets);
            }
        }

        // The insert always goes to the Net answer table, even when the delete above ran on the
        // local table. The delete and the insert are separate transactions, so a failed insert
        // leaves the old rows already gone.
        session.getTikuUserExerciseAnswerNetDao().insertInTx(tikuUserExerciseAnswers);
    }

    public static void addUserExerciseAnswerForCollect(
            DaoSession session,
            List<TikuUserExerciseAnswerNet> tikuUserExerciseAnswers
    ) {
        if (CheckUtil.isEmpty(tikuUserExerciseAnswers)) {
            return;
        }

        // Unlike addUserExerciseAnswer, this replaces answers one topic at a time, keyed by
        // (UserExerciseId, TopicId). Answers to other topics of the same exercise survive, and
        // each answer's own IsNet picks the table.
        for (int i = 0; i < tikuUserExerciseAnswers.size(); i++) {
            TikuUserExerciseAnswerNet result = tikuUserExerciseAnswers.get(i);
            if (result.getIsNet().intValue() == 0) {
                TikuUserExerciseAnswerDao tikuUserExerciseAnswerDao = session.getTikuUserExerciseAnswerDao();
                List<TikuUserExerciseAnswer> userExerciseAnswers = tikuUserExerciseAnswerDao.queryBuilder().where(
                        TikuUserExerciseAnswerDao.Properties.UserExerciseId.eq(result.getUserExerciseId()),
                        TikuUserExerciseAnswerDao.Properties.TopicId.eq(result.getTopicId())
                ).list();

                if (CheckUtil.isNotEmpty(userExerciseAnswers)) {
                    tikuUserExerciseAnswerDao.deleteInTx(userExerciseAnswers);
                }
            } else if (result.getIsNet().intValue() == 1) {
                TikuUserExerciseAnswerNetDao tikuUserExerciseAnswerNetDao = session.getTikuUserExerciseAnswerNetDao();
                List<TikuUserExerciseAnswerNet> userExerciseAnswerNets = tikuUserExerciseAnswerNetDao.queryBuilder().where(
                        TikuUserExerciseAnswerNetDao.Properties.UserExerciseId.eq(result.getUserExerciseId()),
                        TikuUserExerciseAnswerNetDao.Properties.TopicId.eq(result.getTopicId())
                ).list();

                if (CheckUtil.isNotEmpty(userExerciseAnswerNets)) {
                    tikuUserExerciseAnswerNetDao.deleteInTx(userExerciseAnswerNets);
                }
            }

            // Each answer is inserted in its own transaction. A failure part-way keeps the answers
            // already written.
            session.getTikuUserExerciseAnswerNetDao().insertInTx(
                    new TikuUserExerciseAnswerNet[]{result}
            );
        }
    }



    /**
     * Returns the largest RemoteId among this user's Net exercises. Rows with a null RemoteId are
     * skipped. If there are no rows, or the query throws, the result is 0, so callers cannot tell
     * those two cases apart.
     */
    public static int getUserExerciseMaxid(DaoSession session, int userId) {
        int maxId = 0;
        try{
            TikuUserExerciseNetDao tikuUserExerciseNetDao = session.getTikuUserExerciseNetDao();
            List<TikuUserExerciseNet> tikuUserExerciseNets = tikuUserExerciseNetDao.queryBuilder().where(
                    TikuUserExerciseNetDao.Properties.UserId.eq(userId),
                    TikuUserExerciseNetDao.Properties.RemoteId.isNotNull()
            ).orderDesc(
                    TikuUserExerciseNetDao.Properties.RemoteId
            ).limit(1)
                    .list();
            if(CheckUtil.isNotEmpty(tikuUserExerciseNets)){
                maxId = tikuUserExerciseNets.get(0).getRemoteId();
            }
        }catch(Exception e){
            // Any failure in the query is reported as 0, the same value as having no remote
            // exercises.
            maxId = 0;
        }
        return maxId;
    }

    /**
     * Inserts one Net exercise in its own transaction. Returns without writing when CheckUtil
     * treats result as empty.
     */
    public static void syncUserExercise(DaoSession session, TikuUserExerciseNet result) {
        if (CheckUtil.isEmpty(result)) {
            return;
        }
        session.getTikuUserExerciseNetDao().insertInTx(
                new TikuUserExerciseNet[]{result}
        );
    }

    /**
     * userExerciseId is matched against the ExerciseId column, not the row Id. Only the first
     * matching row is marked finished. An isNet other than 0 or 1 changes nothing.
     */
    public static void updateUserExercise(DaoSession session, int userId, int userExerciseId, int isNet) {
        if (isNet == 0) {
            TikuUserExerciseDao tikuUserExerciseDao = session.getTikuUserExerciseDao();
            List<TikuUserExercise> tikuUserExerciseList = tikuUserExerciseDao.queryBuilder().where(
                    TikuUserExerciseDao.Properties.UserId.eq(userId),
                    TikuUserExerciseDao.Properties.ExerciseId.eq(userExerciseId)
            ).limit(1)
                    .list();
            // limit(1) means duplicates beyond the first keep their old status.
            if (CheckUtil.isNotEmpty(tikuUserExerciseList)) {
                TikuUserExercise tikuUserExercise = tikuUserExerciseList.get(0);
                tikuUserExercise.setStatus(ExerciseStatusEnum.EXERCISE_STATUS_FINISH.getName());
                tikuUserExerciseDao.update(tikuUserExercise);
            }
        } else if (isNet == 1) {
            TikuUserExerciseNetDao tikuUserExerciseNetDao = session.getTikuUserExerciseNetDao();
            List<TikuUserExerciseNet> tikuUserExerciseNetList = tikuUserExerciseNetDao.queryBuilder().where(
                    TikuUserExerciseNetDao.Properties.UserId.eq(userId),
                    TikuUserExerciseNetDao.Properties.ExerciseId.eq(userExerciseId)
            ).limit(1)
                    .list();
            if (CheckUtil.isNotEmpty(tikuUserExerciseNetList)) {
                TikuUserExerciseNet tikuUserExerciseNet = tikuUserExerciseNetList.get(0);
                tikuUserExerciseNet.setStatus(ExerciseStatusEnum.EXERCISE_STATUS_FINISH.getName());
                tikuUserExerciseNetDao.update(tikuUserExerciseNet);
            }
        }
    }

    /**
     * Builds the payload for one local exercise, found by its row Id and userId. Returns null if
     * it does not exist. Local rows are converted to their Net counterparts before being put in
     * the bean.
     */
    public static TikuUserExeriseBean getUnTikuUserExeriseBean(DaoSession session, int userId, int userExerciseId) {
        TikuUserExeriseBean tikuUserExeriseBean = null;
        TikuUserExerciseDao tikuUserExerciseDao = session.getTikuUserExerciseDao();
        List<TikuUserExercise> tikuUserExercises = tikuUserExerciseDao.queryBuilder().where(
                TikuUserExerciseDao.Properties.Id.eq(userExerciseId),
                TikuUserExerciseDao.Properties.UserId.eq(userId)
        ).limit(1)
                .list();
        if (CheckUtil.isNotEmpty(tikuUserExercises)) {
            tikuUserExeriseBean = new TikuUserExeriseBean();
            TikuUserExerciseNet tikuUserExerciseNet = SubjectCommonUtil.tikuUserExercise2TikuUserExerciseNet(tikuUserExercises.get(0));
            // An exercise that was never synced has no RemoteId. It is set to 0 so that ClientId
            // below is 0 rather than null.
            if (CheckUtil.isEmpty(tikuUserExerciseNet.getRemoteId())) {
                tikuUserExerciseNet.setRemoteId(0);
            }
            tikuUserExerciseNet.setClientId(tikuUserExerciseNet.getRemoteId());
            tikuUserExeriseBean.setTikuUserExercise(tikuUserExerciseNet);

            TikuUserExerciseAnswerDao tikuUserExerciseAnswerDao = session.getTikuUserExerciseAnswerDao();
            List<TikuUserExerciseAnswer> tikuUserExerciseAnswers = tikuUserExerciseAnswerDao.queryBuilder().where(
                    TikuUserExerciseAnswerDao.Properties.UserExerciseId.eq(tikuUserExerciseNet.getId()),
                    TikuUserExerciseAnswerDao.Properties.UserId.eq(userId)
            ).list();
            List<TikuUserExerciseAnswerNet> tikuUserExerciseAnswerNets = new ArrayList<>();
            if (CheckUtil.isNotEmpty(tikuUserExerciseAnswers)) {
                for (int i = 0; i < tikuUserExerciseAnswers.size(); i++) {
                    TikuUserExerciseAnswer answer = tikuUserExerciseAnswers.get(i);
                    TikuUserExerciseAnswerNet tikuUserExerciseAnswerNet = SubjectCommonUtil.tikuUserExerciseAnswer2TikuUserExerciseAnswerNet(answer);
                    if (CheckUtil.isEmpty(tikuUserExerciseAnswerNet.getRemoteId())) {
                        tikuUserExerciseAnswerNet.setRemoteId(0);
                    }
                    // Each answer's ClientId is the exercise's RemoteId, not the answer's own,
                    // which ties the answers to their exercise. For an unsynced exercise this is
                    // 0.
                    tikuUserExerciseAnswerNet.setClientId(tikuUserExerciseNet.getRemoteId());
                    tikuUserExerciseAnswerNets.add(tikuUserExerciseAnswerNet);
                }
            }
            tikuUserExeriseBean.setTikuUserExerciseAnswerList(tikuUserExerciseAnswerNets);

            // COURSECHAPTER appears in both checks, so it carries a batch and its after-test
            // history. COURSEPAPER carries only the history. Any other type carries neither.
            ExerciseTypeEnum exerciseType = ExerciseTypeEnum.getTypeEnumByName(tikuUserExerciseNet.getExerciseType());
            //15分钟考试、章节练习、课后测试
            if (exerciseType == ExerciseTypeEnum.EXERCISE_TYPE_15
                    || exerciseType == ExerciseTypeEnum.EXERCISE_TYPE_CHAPTER
                    || exerciseType == ExerciseTypeEnum.EXERCISE_TYPE_COURSECHAPTER) {
                TikuUserBatchDao tikuUserBatchDao = session.getTikuUserBatchDao();
                // The batch is found by local Id equal to the exercise's ExerciseId, because local
                // rows reference each other by local ids.
                List<TikuUserBatch> tikuUserBatches = tikuUserBatchDao.queryBuilder().where(
                        TikuUserBatchDao.Properties.Id.eq(tikuUserExerciseNet.getExerciseId())
                ).limit(1)
                        .list();
                if (CheckUtil.isNotEmpty(tikuUserBatches)) {
                    TikuUserBatchNet tikuUserBatchNet = SubjectCommonUtil.tikuUserBatch2TikuUserBatchNet(tikuUserBatches.get(0));
                    if (CheckUtil.isEmpty(tikuUserBatchNet.getRemoteId())) {
                        tikuUserBatchNet.setRemoteId(0);
                    }
                    tikuUserBatchNet.setClientId(tikuUserBatchNet.getRemoteId());
                    tikuUserExeriseBean.setTikuUserBatch(tikuUserBatchNet);

                    TikuUserBatchTopicDao tikuUserBatchTopicDao = session.getTikuUserBatchTopicDao();
                    List<TikuUserBatchTopic> tikuUserBatchTopics = tikuUserBatchTopicDao.queryBuilder().where(
                            TikuUserBatchTopicDao.Properties.BatchId.eq(tikuUserBatchNet.getId())
                    ).list();
                    List<TikuUserBatchTopicNet> tikuUserBatchTopicNets = new ArrayList<>();
                    if (CheckUtil.isNotEmpty(tikuUserBatchTopics)) {
                        for (int i = 0; i < tikuUserBatchTopics.size(); i++) {
                            TikuUserBatchTopic topic = tikuUserBatchTopics.get(i);
                            TikuUserBatchTopicNet net = SubjectCommonUtil.tikuUserBatchTopic2TikuUserBatchTopicNet(topic);
                            if (CheckUtil.isEmpty(net.getRemoteId())) {
                                net.setRemoteId(0);
                            }
                            net.setClientId(net.getRemoteId());
                            tikuUserBatchTopicNets.add(net);
                        }
                        // The topic list is set only when the batch has topics. With none it is
                        // left unset on the bean.
                        tikuUserExeriseBean.setTikuUserBatchTopicList(tikuUserBatchTopicNets);
                    }
                }
            }
            //课后测试或者课后测试主卷
            if (exerciseType == ExerciseTypeEnum.EXERCISE_TYPE_COURSECHAPTER
                    || exerciseType == ExerciseTypeEnum.EXERCISE_TYPE_COURSEPAPER) {
                CourseAfterTestHis courseAfterTestHis = getCourseAfterTestHis(session, tikuUserExerciseNet.getId());
                if (CheckUtil.isNotEmpty(courseAfterTestHis)) {
                    tikuUserExeriseBean.setCourseAfterTestHis(courseAfterTestHis);

                    // The after-test result is looked up by the history's TestId for this user.
                    tikuUserExeriseBean.setCourseAfterTestResult(getCourseAfterTestResult(session, courseAfterTestHis.getTestId(), userId));
                }
            }
        }
        if (CheckUtil.isNotEmpty(tikuUserExeriseBean)) {
        }

        return tikuUserExeriseBean;
    }


    /**
     * Picks one finished exercise of this user that still has SyncFlag 1. The Net table is
     * searched first and the local table only when it has none, so at most one exercise is
     * returned per call. Returns null when neither table has one.
     */
    public static TikuUserExeriseBean getUnTikuUserExeriseBean(DaoSession session, int userId) {
        TikuUserExeriseBean tikuUserExeriseBean = null;
        TikuUserExerciseNetDao tikuUserExerciseNetDao = session.getTikuUserExerciseNetDao();
        List<TikuUserExerciseNet> tikuUserExerciseNetList = tikuUserExerciseNetDao.queryBuilder().where(
                TikuUserExerciseNetDao.Properties.SyncFlag.eq(1),
                TikuUserExerciseNetDao.Properties.Status.eq(ExerciseStatusEnum.EXERCISE_STATUS_FINISH.getName()),
                TikuUserExerciseNetDao.Properties.UserId.eq(userId)
        ).limit(1)
                .list();
        if (CheckUtil.isNotEmpty(tikuUserExerciseNetList)) {
            tikuUserExeriseBean = new TikuUserExeriseBean();
            TikuUserExerciseNet tikuUserExerciseNet = tikuUserExerciseNetList.get(0);
            tikuUserExerciseNet.setClientId(tikuUserExerciseNet.getRemoteId());
            tikuUserExeriseBean.setTikuUserExercise(tikuUserExerciseNet);

            TikuUserExerciseAnswerNetDao tikuUserExerciseAnswerNetDao = session.getTikuUserExerciseAnswerNetDao();
            // Net answers are linked to the exercise by its RemoteId, not its local Id. Net
            // batches and topics below are linked the same way.
            List<TikuUserExerciseAnswerNet> tikuUserExerciseAnswerNetList = tikuUserExerciseAnswerNetDao.queryBuilder().where(
                    TikuUserExerciseAnswerNetDao.Properties.UserExerciseId.eq(tikuUserExerciseNet.getRemoteId()),
                    TikuUserExerciseAnswerNetDao.Properties.UserId.eq(userId)
            ).list();
            if (CheckUtil.isNotEmpty(tikuUserExerciseAnswerNetList)) {
                for (int i = 0; i < tikuUserExerciseAnswerNetList.size(); i++) {
                    TikuUserExerciseAnswerNet tikuUserExerciseAnswerNet = tikuUserExerciseAnswerNetList.get(i);
                    // As in the local branch, every answer's ClientId is the exercise's RemoteId.
                    tikuUserExerciseAnswerNet.setClientId(tikuUserExerciseNet.getRemoteId());
                    tikuUserExerciseAnswerNetList.set(i, tikuUserExerciseAnswerNet);
                }
            }
            tikuUserExeriseBean.setTikuUserExerciseAnswerList(tikuUserExerciseAnswerNetList);

            // In the Net branch only the 15-minute and chapter types load a batch.
            // Course-after-test types get no batch and no after-test history here.
            ExerciseTypeEnum exerciseType = ExerciseTypeEnum.getTypeEnumByName(tikuUserExerciseNet.getExerciseType());
            //15分钟考试、章节练习
            if (exerciseType == ExerciseTypeEnum.EXERCISE_TYPE_15
                    || exerciseType == ExerciseTypeEnum.EXERCISE_TYPE_CHAPTER) {
                TikuUserBatchNetDao tikuUserBatchNetDao = session.getTikuUserBatchNetDao();
                // The Net batch is matched by RemoteId, since a Net exercise's ExerciseId holds
                // the remote batch id.
                List<TikuUserBatchNet> tikuUserBatchNetList = tikuUserBatchNetDao.queryBuilder().where(
                        TikuUserBatchNetDao.Properties.RemoteId.eq(tikuUserExerciseNet.getExerciseId())
                ).limit(1)
                        .list();
                if (CheckUtil.isNotEmpty(tikuUserBatchNetList)) {
                    TikuUserBatchNet tikuUserBatchNet = tikuUserBatchNetList.get(0);
                    tikuUserBatchNet.setClientId(tikuUserBatchNet.getRemoteId());
                    tikuUserExeriseBean.setTikuUserBatch(tikuUserBatchNet);

                    TikuUserBatchTopicNetDao tikuUserBatchTopicNetDao = session.getTikuUserBatchTopicNetDao();
                    List<TikuUserBatchTopicNet> tikuUserBatchTopicNetList = tikuUserBatchTopicNetDao.queryBuilder().where(
                            TikuUserBatchTopicNetDao.Properties.BatchId.eq(tikuUserBatchNet.getRemoteId())
                    ).list();
                    if (CheckUtil.isNotEmpty(tikuUserBatchTopicNetList)) {
                        for (int i = 0; i < tikuUserBatchTopicNetList.size(); i++) {
                            TikuUserBatchTopicNet tikuUserBatchTopicNet = tikuUserBatchTopicNetList.get(i);
                            tikuUserBatchTopicNet.setClientId(tikuUserBatchTopicNet.getRemoteId());
                            tikuUserBatchTopicNetList.set(i, tikuUserBatchTopicNet);
                        }
                        tikuUserExeriseBean.setTikuUserBatchTopicList(tikuUserBatchTopicNetList);
                    }
                }
            }
        }
        // A Net match returns at once, so the local table is read only when no Net exercise is
        // pending.
        if (CheckUtil.isNotEmpty(tikuUserExeriseBean)) {
            return tikuUserExeriseBean;
        }

        // Fallback: one finished local exercise with SyncFlag 1, converted to the Net shape in the
        // same way as getUnTikuUserExeriseBean(session, userId, userExerciseId).
        TikuUserExerciseDao tikuUserExerciseDao = session.getTikuUserExerciseDao();
        List<TikuUserExercise> tikuUserExercises = tikuUserExerciseDao.queryBuilder().where(
                TikuUserExerciseDao.Properties.Status.eq(ExerciseStatusEnum.EXERCISE_STATUS_FINISH.getName()),
                TikuUserExerciseDao.Properties.SyncFlag.eq(1),
                TikuUserExerciseDao.Properties.UserId.eq(userId)
        ).limit(1)
                .list();
        if (CheckUtil.isNotEmpty(tikuUserExercises)) {
            tikuUserExeriseBean = new TikuUserExeriseBean();
            TikuUserExerciseNet tikuUserExerciseNet = SubjectCommonUtil.tikuUserExercise2TikuUserExerciseNet(tikuUserExercises.get(0));
            if (CheckUtil.isEmpty(tikuUserExerciseNet.getRemoteId())) {
                tikuUserExerciseNet.setRemoteId(0);
            }
            tikuUserExerciseNet.setClientId(tikuUserExerciseNet.getRemoteId());
            tikuUserExeriseBean.setTikuUserExercise(tikuUserExerciseNet);

            TikuUserExerciseAnswerDao tikuUserExerciseAnswerDao = session.getTikuUserExerciseAnswerDao();
            List<TikuUserExerciseAnswer> tikuUserExerciseAnswers = tikuUserExerciseAnswerDao.queryBuilder().where(
                    TikuUserExerciseAnswerDao.Properties.UserExerciseId.eq(tikuUserExerciseNet.getId()),
                    TikuUserExerciseAnswerDao.Properties.UserId.eq(userId)
            ).list();
            List<TikuUserExerciseAnswerNet> tikuUserExerciseAnswerNets = new ArrayList<>();
            if (CheckUtil.isNotEmpty(tikuUserExerciseAnswers)) {
                for (int i = 0; i < tikuUserExerciseAnswers.size(); i++) {
                    TikuUserExerciseAnswer answer = tikuUserExerciseAnswers.get(i);
                    TikuUserExerciseAnswerNet tikuUserExerciseAnswerNet = SubjectCommonUtil.tikuUserExerciseAnswer2TikuUserExerciseAnswerNet(answer);
                    if (CheckUtil.isEmpty(tikuUserExerciseAnswerNet.getRemoteId())) {
                        tikuUserExerciseAnswerNet.setRemoteId(0);
                    }
                    tikuUserExerciseAnswerNet.setClientId(tikuUserExerciseNet.getRemoteId());
                    tikuUserExerciseAnswerNets.add(tikuUserExerciseAnswerNet);
                }
            }
            tikuUserExeriseBean.setTikuUserExerciseAnswerList(tikuUserExerciseAnswerNets);

            ExerciseTypeEnum exerciseType = ExerciseTypeEnum.getTypeEnumByName(tikuUserExerciseNet.getExerciseType());
            //15分钟考试、章节练习、课后测试
            if (exerciseType == ExerciseTypeEnum.EXERCISE_TYPE_15
                    || exerciseType == ExerciseTypeEnum.EXERCISE_TYPE_CHAPTER
                    || exerciseType == ExerciseTypeEnum.EXERCISE_TYPE_COURSECHAPTER) {
                TikuUserBatchDao tikuUserBatchDao = session.getTikuUserBatchDao();
                List<TikuUserBatch> tikuUserBatches = tikuUserBatchDao.queryBuilder().where(
                        TikuUserBatchDao.Properties.Id.eq(tikuUserExerciseNet.getExerciseId())
                ).limit(1)
                        .list();
                if (CheckUtil.isNotEmpty(tikuUserBatches)) {
                    TikuUserBatchNet tikuUserBatchNet = SubjectCommonUtil.tikuUserBatch2TikuUserBatchNet(tikuUserBatches.get(0));
                    //未同步的就找不到remoteId，所以要设置为0
                    if (CheckUtil.isEmpty(tikuUserBatchNet.getRemoteId())) {
                        tikuUserBatchNet.setRemoteId(0);
                    }
                    tikuUserBatchNet.setClientId(tikuUserBatchNet.getRemoteId());
                    tikuUserExeriseBean.setTikuUserBatch(tikuUserBatchNet);

                    TikuUserBatchTopicDao tikuUserBatchTopicDao = session.getTikuUserBatchTopicDao();
                    List<TikuUserBatchTopic> tikuUserBatchTopics = tikuUserBatchTopicDao.queryBuilder().where(
                            TikuUserBatchTopicDao.Properties.BatchId.eq(tikuUserBatchNet.getId())
                    ).list();
                    List<TikuUserBatchTopicNet> tikuUserBatchTopicNets = new ArrayList<>();
                    if (CheckUtil.isNotEmpty(tikuUserBatchTopics)) {
                        for (int i = 0; i < tikuUserBatchTopics.size(); i++) {
                            TikuUserBatchTopic topic = tikuUserBatchTopics.get(i);
                            TikuUserBatchTopicNet net = SubjectCommonUtil.tikuUserBatchTopic2TikuUserBatchTopicNet(topic);
                            //未同步的就找不到remoteId，所以要设置为0
                            if (CheckUtil.isEmpty(net.getRemoteId())) {
                                net.setRemoteId(0);
                            }
                            net.setClientId(net.getRemoteId());
                            tikuUserBatchTopicNets.add(net);
                        }
                        tikuUserExeriseBean.setTikuUserBatchTopicList(tikuUserBatchTopicNets);
                    }
                }
            }
            //课后测试或者课后测试主卷
            if (exerciseType == ExerciseTypeEnum.EXERCISE_TYPE_COURSECHAPTER
                    || exerciseType == ExerciseTypeEnum.EXERCISE_TYPE_COURSEPAPER) {
                CourseAfterTestHis courseAfterTestHis = getCourseAfterTestHis(session, tikuUserExerciseNet.getId());
                if (CheckUtil.isNotEmpty(courseAfterTestHis)) {
                    tikuUserExeriseBean.setCourseAfterTestHis(courseAfterTestHis);

                    tikuUserExeriseBean.setCourseAfterTestResult(getCourseAfterTestResult(session, courseAfterTestHis.getTestId(), userId));
                }
            }
        }
        if (CheckUtil.isNotEmpty(tikuUserExeriseBean)) {
        }
        return tikuUserExeriseBean;
    }
}
