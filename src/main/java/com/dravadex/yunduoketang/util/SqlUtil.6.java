package com.dravadex.yunduoketang.util;

import android.content.Context;
import com.dravadex.yunduoketang.database.bean.TikuTopic;
import com.dravadex.yunduoketang.database.bean.TikuUserBatch;
import com.dravadex.yunduoketang.database.bean.TikuUserBatchNet;
import com.dravadex.yunduoketang.database.bean.TikuUserBatchTopic;
import com.dravadex.yunduoketang.database.bean.TikuUserBatchTopicNet;
import com.dravadex.yunduoketang.database.bean.TikuUserExercise;
import com.dravadex.yunduoketang.database.bean.TikuUserExerciseAnswer;
import com.dravadex.yunduoketang.database.bean.TikuUserExerciseAnswerNet;
import com.dravadex.yunduoketang.database.bean.TikuUserExerciseNet;
import com.dravadex.yunduoketang.database.bean.TikuUserWrong;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.database.dao.TikuTopicDao;
import com.dravadex.yunduoketang.database.dao.TikuUserBatchDao;
import com.dravadex.yunduoketang.database.dao.TikuUserBatchNetDao;
import com.dravadex.yunduoketang.database.dao.TikuUserBatchTopicDao;
import com.dravadex.yunduoketang.database.dao.TikuUserBatchTopicNetDao;
import com.dravadex.yunduoketang.database.dao.TikuUserExerciseAnswerDao;
import com.dravadex.yunduoketang.database.dao.TikuUserExerciseAnswerNetDao;
import com.dravadex.yunduoketang.database.dao.TikuUserExerciseDao;
import com.dravadex.yunduoketang.database.dao.TikuUserExerciseNetDao;
import com.dravadex.yunduoketang.database.dao.TikuUserWrongDao;
import com.dravadex.yunduoketang.net.response.bean.SyncResBean;
import com.dravadex.yunduoketang.view.bean.WebCallBackBean;
import com.dravadex.yunduoketang.view.typeEnum.ExerciseStatusEnum;
import com.dravadex.yunduoketang.view.typeEnum.TopicType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Static helpers that read, write and sync exercise, batch and wrong-topic records
 * through the database sessions.
 */
public class SqlUtil {

    /**
     * 查询某次练习的分数
     * @param exerciseId
     * @param UserId
     * @return
     */
    public static double getUserExerciseCorrectScoreForJD(DaoSession daoSession, int exerciseId, int UserId, int isNet) {
        double score = 0;
        // isNet 0 reads the local answer table; any other value reads the server table.
        if (isNet == 0) {
            // Only correct answers of type TOPIC_TYPE_ANSWER add to the score. Returns 0 when
            // there are none.
            List<TikuUserExerciseAnswer> exerciseAnswerList = daoSession.getTikuUserExerciseAnswerDao().queryBuilder().where(TikuUserExerciseAnswerDao.Properties.UserExerciseId.eq(exerciseId), TikuUserExerciseAnswerDao.Properties.TopicType.eq(TopicType.TOPIC_TYPE_ANSWER), TikuUserExerciseAnswerDao.Properties.UserId.eq(UserId), TikuUserExerciseAnswerDao.Properties.CorrectFlag.eq(1)).list();
            if (CheckUtil.isNotEmpty(exerciseAnswerList)) {
                for (int i = 0; i < exerciseAnswerList.size(); i++) {
                    score += exerciseAnswerList.get(i).getScore();
                }
            }
        } else {
            List<TikuUserExerciseAnswerNet> exerciseAnswerList = daoSession.getTikuUserExerciseAnswerNetDao().queryBuilder().where(TikuUserExerciseAnswerNetDao.Properties.UserExerciseId.eq(exerciseId), TikuUserExerciseAnswerDao.Properties.TopicType.eq(TopicType.TOPIC_TYPE_ANSWER), TikuUserExerciseAnswerNetDao.Properties.UserId.eq(UserId), TikuUserExerciseAnswerNetDao.Properties.CorrectFlag.eq(1)).list();
            if (CheckUtil.isNotEmpty(exerciseAnswerList)) {
                for (int i = 0; i < exerciseAnswerList.size(); i++) {
                    score += exerciseAnswerList.get(i).getScore();
                }
            }
        }
        return score;
    }

    /**
     * 删除本地练习记录
     *
     * @param careerId
     * @param id
     */
    public static void deleteTikuUserExercise(DaoSession daoSession, int careerId, int id) {
        // careerId is compared with UserId. At most one row is removed, and nothing happens when
        // no row matches.
        List<TikuUserExercise> list = daoSession.getTikuUserExerciseDao().queryBuilder().where(TikuUserExerciseDao.Properties.UserId.eq(careerId), TikuUserExerciseDao.Properties.Id.eq(id)).orderDesc(TikuUserExerciseDao.Properties.Id).limit(1).list();
        if (CheckUtil.isNotEmpty(list)) {
            daoSession.getTikuUserExerciseDao().delete(list.get(0));
        }
    }

    /**
     * 根据练习ID查询练习
     *
     * @param careerId
     * @param exerciseId
     * @param isNet      是否是服务器的数据
     * @return
     */
    public static TikuUserExerciseNet getUserExerciseByExerciseID(DaoSession daoSession, int careerId, int exerciseId, int isNet) {
        TikuUserExerciseNet exerciseNet = null;
        // isNet 0 matches the local Id and converts the row to the server type. isNet 1 matches
        // RemoteId. Any other value returns null.
        if (isNet == 0) {
            List<TikuUserExercise> list = daoSession.getTikuUserExerciseDao().queryBuilder().where(TikuUserExerciseDao.Properties.UserId.eq(careerId), TikuUserExerciseDao.Properties.Id.eq(exerciseId)).orderDesc(TikuUserExerciseDao.Properties.Id).limit(1).list();
            if (CheckUtil.isNotEmpty(list)) {
                exerciseNet = SubjectCommonUtil.tikuUserExercise2TikuUserExerciseNet(list.get(0));
            }
        } else if (isNet == 1) {
            List<TikuUserExerciseNet> list = daoSession.getTikuUserExerciseNetDao().queryBuilder().where(TikuUserExerciseNetDao.Properties.UserId.eq(careerId), TikuUserExerciseNetDao.Properties.RemoteId.eq(exerciseId)).orderDesc(TikuUserExerciseNetDao.Properties.Id).limit(1).list();
            if (CheckUtil.isNotEmpty(list)) {
                exerciseNet = list.get(0);
            }
        }
        return exerciseNet;
    }

    /**
     * 用户本场练习没有完成
     *
     * @param careerId
     * @param paperId
     * @param isLocation 是否使用本地数据库
     * @return
     */
    public static TikuUserExerciseNet getUnFINISHUserExerciseByPaper(DaoSession daoSession, int careerId, int paperId, boolean isLocation) {
        // Takes at most one candidate from each table, the one with the highest Id. The server
        // table is skipped when isLocation is true.
        List<TikuUserExercise> list = daoSession.getTikuUserExerciseDao().queryBuilder().where(TikuUserExerciseDao.Properties.Status.notEq(ExerciseStatusEnum.EXERCISE_STATUS_FINISH.getName()), TikuUserExerciseDao.Properties.UserId.eq(careerId), TikuUserExerciseDao.Properties.ExerciseId.eq(paperId)).orderDesc(TikuUserExerciseDao.Properties.Id).limit(1).list();
        List<TikuUserExerciseNet> netList = new ArrayList<>();
        if (!isLocation)
            netList = daoSession.getTikuUserExerciseNetDao().queryBuilder().where(TikuUserExerciseNetDao.Properties.Status.notEq(ExerciseStatusEnum.EXERCISE_STATUS_FINISH.getName()), TikuUserExerciseNetDao.Properties.UserId.eq(careerId), TikuUserExerciseNetDao.Properties.ExerciseId.eq(paperId)).orderDesc(TikuUserExerciseNetDao.Properties.Id).limit(1).list();
        List<TikuUserExerciseNet> list1 = new ArrayList<>();
        if (CheckUtil.isNotEmpty(list)) list1.add(SubjectCommonUtil.tikuUserExercise2TikuUserExerciseNet(list.get(0)));
        if (CheckUtil.isNotEmpty(netList)) list1.add(netList.get(0));
        // Sorts by start time, latest first, so the newer of the local and server unfinished
        // attempts is returned. Collections.sort is stable, so on equal start times the local
        // attempt, added first, wins. The comparator also writes 0 into a null end time on the
        // records it compares.
        Collections.sort(list1, new Comparator<TikuUserExerciseNet>() {
                    @Override
                    public int compare(TikuUserExerciseNet o1, TikuUserExerciseNet o2) {
                        if (CheckUtil.isEmpty(o1.getEndTime())) o1.setEndTime(0l);
                        if (CheckUtil.isEmpty(o2.getEndTime())) o2.setEndTime(0l);
                        if (o1.getStartTime() > o2.getStartTime()) {
                            return -1;
                        }
                        if (o1.getStartTime() < o2.getStartTime()) {
                            return 1;
                        }
                        return 0;
                    }
                }
        );
        if (CheckUtil.isNotEmpty(list1)) return list1.get(0);
        else return null;
    }

    /**
     * 查询用户本场考试成绩
     *
     * @param careerId
     * @param paperId
     * @return
     */
    public static TikuUserExerciseNet getFINISHUserExerciseByPaper(DaoSession daoSession, int careerId, int paperId) {
        List<TikuUserExercise> list = daoSession.getTikuUserExerciseDao().queryBuilder().where(TikuUserExerciseDao.Properties.Status.eq(ExerciseStatusEnum.EXERCISE_STATUS_FINISH.getName()), TikuUserExerciseDao.Properties.UserId.eq(careerId), TikuUserExerciseDao.Properties.ExerciseId.eq(paperId)).orderDesc(TikuUserExerciseDao.Properties.Id).limit(1).list();
        List<TikuUserExerciseNet> netList = daoSession.getTikuUserExerciseNetDao().queryBuilder().where(TikuUserExerciseNetDao.Properties.Status.eq(ExerciseStatusEnum.EXERCISE_STATUS_FINISH.getName()), TikuUserExerciseNetDao.Properties.UserId.eq(careerId), TikuUserExerciseNetDao.Properties.ExerciseId.eq(paperId)).orderDesc(TikuUserExerciseNetDao.Properties.Id).limit(1).list();
        List<TikuUserExerciseNet> list1 = new ArrayList<>();
        if (CheckUtil.isNotEmpty(list)) list1.add(SubjectCommonUtil.tikuUserExercise2TikuUserExerciseNet(list.get(0)));
        if (CheckUtil.isNotEmpty(netList)) list1.add(netList.get(0));
        // Sorts by end time, latest first. A missing end time is set to 0 on the record itself, so
        // an attempt without one loses to any attempt that has one. On equal end times the local
        // attempt, added first, stays ahead because the sort is stable.
        Collections.sort(list1, new Comparator<TikuUserExerciseNet>() {
                    @Override
                    public int compare(TikuUserExerciseNet o1, TikuUserExerciseNet o2) {
                        if (CheckUtil.isEmpty(o1.getEndTime())) o1.setEndTime(0l);
                        if (CheckUtil.isEmpty(o2.getEndTime())) o2.setEndTime(0l);
                        long o1T = 0;
                        try {
                            o1T = o1.getEndTime();
                        } catch (Exception ignored) {
                        }
                        long o2T = 0;
                        try {
                            o2T = o2.getEndTime();
                        } catch (Exception ignored) {
                        }
                        if (o1T > o2T) {
                            return -1;
                        }
                        if (o1T < o2T) {
                            return 1;
                        }
                        return 0;
                    }
                }
        );
        if (CheckUtil.isNotEmpty(list1)) {
            TikuUserExerciseNet userExerciseNet = list1.get(0);
            // A null use time is written as 0 on the returned record, so callers can read it
            // without a null check.
            if (CheckUtil.isEmpty(userExerciseNet.getUseTime())) {
                userExerciseNet.setUseTime(0);
            }
            return list1.get(0);
        } else return null;
    }


    /**
     * 添加错题
     *
     * @param wrong
     */
    public static void insertTikuUserWrong(DaoSession daoSession, TikuUserWrong wrong) {
        // Replaces rather than duplicates. Every existing row for the same user and topic is
        // deleted first, so after the insert there is one row for that pair.
        List<TikuUserWrong> oldWrong = daoSession.getTikuUserWrongDao().queryBuilder().
                where(TikuUserWrongDao.Properties.UserId.eq(wrong.getUserId()),
                        TikuUserWrongDao.Properties.TopicId.eq(wrong.getTopicId())).list();
        daoSession.getTikuUserWrongDao().deleteInTx(oldWrong);
        daoSession.getTikuUserWrongDao().insert(wrong);
    }

    /**
     * 错题答对删除
     *
     * @param questionId
     */
    public static boolean changeTikuUserWrong(Context context, DaoSession daoSession, TikuTopic tikuTopic, int questionId, int careerId, WebCallBackBean callBackBean) {
        String userAnswer = "";
        try {
            userAnswer = callBackBean.getData().getAnswer();
        } catch (Exception ignored) {
        }
        // An empty answer, or any failure while reading it from the callback, returns false
        // without touching the database.
        if (CheckUtil.isEmpty(userAnswer)) return false;
        boolean correctFlag = SubjectCommonUtil.getUserAnswerCorrectFlag(tikuTopic, userAnswer);
        if (correctFlag) {
            // Looks up the wrong record by the user id held in Setting. It is soft-deleted with
            // DelFlag 1 and marked SyncFlag 1, which keeps the row so the removal can still be
            // uploaded.
            List<TikuUserWrong> list = daoSession.getTikuUserWrongDao().queryBuilder().where(TikuUserWrongDao.Properties.TopicId.eq(questionId), TikuUserWrongDao.Properties.UserId.eq((int) Setting.getInstance(context).getUserId())).limit(1).list();
            if (CheckUtil.isNotEmpty(list)) {
                TikuUserWrong questionTest = list.get(0);
                questionTest.setSyncFlag(1);
                questionTest.setDelFlag(1);
                daoSession.getTikuUserWrongDao().update(questionTest);
            }
        }
        return correctFlag;
    }

    /**
     * 本地上传记录
     *
     * @param careerId
     * @return
     */
    public static List<TikuUserWrong> getUnSyncTikuUserWrong(DaoSession daoSession, int careerId) {
        // SyncFlag 1 marks records created or changed locally that still need uploading.
        List<TikuUserWrong> unSync = daoSession.getTikuUserWrongDao().queryBuilder().where(TikuUserWrongDao.Properties.UserId.eq(careerId), TikuUserWrongDao.Properties.SyncFlag.eq(1)).list();
        return unSync;
    }

    /**
     * 同步错题数据
     *
     * @param tikuUserWrongList
     */
    public static void syncTikuUserWrong(DaoSession daoSession, List<TikuUserWrong> tikuUserWrongList) {
        if (CheckUtil.isEmpty(tikuUserWrongList)) {
            return;
        }
        final List<TikuUserWrong> netList = new ArrayList<>();
        for (TikuUserWrong userWrong : tikuUserWrongList) {
            // A server record is skipped when the same user and topic already has a local record
            // waiting to upload (SyncFlag 1). Without this, the pending local change would be
            // overwritten.
            long count = daoSession.getTikuUserWrongDao().queryBuilder().where(TikuUserWrongDao.Properties.UserId.eq(userWrong.getUserId()), TikuUserWrongDao.Properties.SyncFlag.eq(1), TikuUserWrongDao.Properties.TopicId.eq(userWrong.getTopicId())).count();
            if (count <= 0) {
                //代表此错题不是本地上传的数据
                insertTikuUserWrong(daoSession, userWrong);
            }
        }
    }

    /**
     * 有错题上传成功需要修改本地数据库
     *
     * @param list
     */
    public static void syncTopicWrongNet(final DaoSession daoSession, final List<SyncResBean> list) {
        // All updates share one transaction. ClientId is matched against the local Id. The record
        // gets its server id, and SyncFlag is cleared so getUnSyncTikuUserWrong no longer returns
        // it. Ids with no local row are skipped.
        daoSession.runInTx(new Runnable() {
            @Override
            public void run() {
                for (SyncResBean bean : list) {
                    List<TikuUserWrong> whong = daoSession.getTikuUserWrongDao().queryBuilder().where(TikuUserWrongDao.Properties.Id.eq(bean.getClientId())).limit(1).list();
                    if (CheckUtil.isNotEmpty(whong)) {
                        TikuUserWrong userWrong = whong.get(0);
                        userWrong.setRemoteId(bean.getId());
                        userWrong.setSyncFlag(0);
                        daoSession.getTikuUserWrongDao().update(userWrong);
                    }
                }
            }
        });
    }

    /**
     * 查询用户在服务器答题的最大的一条
     *
     * @param careerId
     * @return
     */
    public static int getTopicWrongMaxid(DaoSession daoSession, int careerId) {
        // Only rows that already have a server id count. Returns 0 when the user has none.
        List<TikuUserWrong> list = daoSession.getTikuUserWrongDao().queryBuilder().where(TikuUserWrongDao.Properties.UserId.eq(careerId), TikuUserWrongDao.Properties.RemoteId.isNotNull()).orderDesc(TikuUserWrongDao.Properties.RemoteId).limit(1).list();
        if (CheckUtil.isNotEmpty(list)) {
            return list.get(0).getRemoteId().intValue();
        }
        return 0;
    }

    /**
     * 查询错题个数 本地错误数据
     *
     * @param careerId  用户id
     * @param subjectId 科目ID
     */
    public static int topicWrongNum(DaoSession daoSessionTiku, DaoSession daoSession, int careerId, int subjectId) {
        // Counts the filtered list, so it matches what topicWrongList returns, not the raw row
        // count.
        return topicWrongList(daoSessionTiku, daoSession, careerId, subjectId).size();
    }

    /**
     * 获取错题数据集合
     *
     * @param careerId  用户id
     * @param subjectId 科目Id
     */
    public static List<Integer> topicWrongList(DaoSession daoSessionTiku, DaoSession daoSession, int careerId, int subjectId) {
        List<Integer> topicsList = new ArrayList<>();
        // DelFlag 0 leaves out wrong topics that were soft-deleted after a correct answer.
        List<TikuUserWrong> tikuUserWrongList = daoSession.getTikuUserWrongDao().queryBuilder().where(TikuUserWrongDao.Properties.UserId.eq(careerId), TikuUserWrongDao.Properties.SubjectId.eq(subjectId), TikuUserWrongDao.Properties.DelFlag.eq(0)).list();
        if (CheckUtil.isNotEmpty(tikuUserWrongList)) {
            for (TikuUserWrong userWrong : tikuUserWrongList) {
                // Topics are read from the separate topic session. A wrong record whose topic is
                // not found there is dropped from the result.
                List<TikuTopic> list = daoSessionTiku.getTikuTopicDao().queryBuilder().where(TikuTopicDao.Properties.Remote_id.eq(userWrong.getTopicId())).limit(1).list();
                if (CheckUtil.isNotEmpty(list)) {
                    TikuTopic tikuTopic = list.get(0);
                    // A child topic (parent_id > 0) is kept only when its parent topic also
                    // exists. Top-level topics are kept as soon as they are found.
                    if (tikuTopic.getParent_id() > 0) {
                        //是否有题目MAIN 错题Topic 对应的Main题
                        List<TikuTopic> tikuTopics = daoSessionTiku.getTikuTopicDao().queryBuilder().where(TikuTopicDao.Properties.Remote_id.eq(tikuTopic.getParent_id())).limit(1).list();
                        if (CheckUtil.isNotEmpty(tikuTopics)) {
                            topicsList.add(tikuTopic.getRemote_id());
                        }
                    } else {
                        topicsList.add(tikuTopic.getRemote_id());
                    }
                }
            }
        }
        return topicsList;
    }

    /**
     * 从服务器同步最新试卷
     */
    public static void syncUserBatch(DaoSession daoSession, TikuUserBatchNet tikuUserBatchNet) {
        if (CheckUtil.isEmpty(tikuUserBatchNet)) {
            return;
        }
        // Replaces by RemoteId, so each server batch id has one row after the insert. A null or
        // empty batch does nothing.
        List<TikuUserBatchNet> list = daoSession.getTikuUserBatchNetDao().queryBuilder().where(TikuUserBatchNetDao.Properties.RemoteId.eq(tikuUserBatchNet.getRemoteId())).list();
        if (CheckUtil.isNotEmpty(list)) {
            daoSession.getTikuUserBatchNetDao().deleteInTx(list);
        }
        daoSession.getTikuUserBatchNetDao().insert(tikuUserBatchNet);
    }

    /**
     * 更新用户试卷（用新数据替换老数据）
     *
     * @param newBatch
     * @param oldBatch
     */
    public static void syncUserBatchWithDelOld(DaoSession daoSession, TikuUserBatchNet newBatch, TikuUserBatchNet oldBatch) {
        if (CheckUtil.isEmpty(newBatch) || CheckUtil.isEmpty(oldBatch)) {
            return;
        }
        // An old local batch keeps its row but gets SyncFlag 0. An old server batch is deleted by
        // RemoteId. Either way the new batch goes into the server table. Other isNet values only
        // insert.
        if (oldBatch.getIsNet() == 0) {
            List<TikuUserBatch> list = daoSession.getTikuUserBatchDao().queryBuilder().where(TikuUserBatchDao.Properties.Id.eq(oldBatch.getId())).list();
            if (CheckUtil.isNotEmpty(list)) {
                TikuUserBatch batch = list.get(0);
                batch.setSyncFlag(0);
                daoSession.getTikuUserBatchDao().update(batch);
            }
        } else if (oldBatch.getIsNet() == 1) {
            List<TikuUserBatchNet> list = daoSession.getTikuUserBatchNetDao().queryBuilder().where(TikuUserBatchNetDao.Properties.RemoteId.eq(oldBatch.getRemoteId())).list();
            if (CheckUtil.isNotEmpty(list)) {
                daoSession.getTikuUserBatchNetDao().deleteInTx(list);
            }
        }
        daoSession.getTikuUserBatchNetDao().insert(newBatch);
    }


    /**
     * 更新用户试卷（用新数据替换老数据）
     *
     * @param newUserExerciseNet
     * @param oldUserExerciseNet
     */
    public static void syncUserExerciseWithDelOld(DaoSession daoSession, TikuUserExerciseNet newUserExerciseNet, TikuUserExerciseNet oldUserExerciseNet) {
        if (CheckUtil.isEmpty(newUserExerciseNet) || CheckUtil.isEmpty(oldUserExerciseNet)) {
            return;
        }
        // An old local exercise keeps its row with SyncFlag 0. For an old server exercise, at most
        // one row with the same RemoteId is deleted. The new exercise is always inserted into the
        // server table.
        if (oldUserExerciseNet.getIsNet() == 0) {
            List<TikuUserExercise> ote = daoSession.getTikuUserExerciseDao().queryBuilder().where(TikuUserExerciseDao.Properties.Id.eq(oldUserExerciseNet.getId())).limit(1).list();
            if (CheckUtil.isNotEmpty(ote)) {
                TikuUserExercise exercise = ote.get(0);
                exercise.setSyncFlag(0);
                daoSession.getTikuUserExerciseDao().update(exercise);
            }
        } else if (oldUserExerciseNet.getIsNet() == 1) {
            List<TikuUserExerciseNet> ten = daoSession.getTikuUserExerciseNetDao().queryBuilder().where(TikuUserExerciseNetDao.Properties.RemoteId.eq(oldUserExerciseNet.getRemoteId())).limit(1).list();
            if (CheckUtil.isNotEmpty(ten)) {
                daoSession.getTikuUserExerciseNetDao().deleteInTx(ten);
            }
        }
        daoSession.getTikuUserExerciseNetDao().insert(newUserExerciseNet);
    }

    /**
     * 更新用户试卷（用新数据替换老数据）
     *
     * @param newBatch
     * @param oldBatch
     */
    public static void syncUserBatchTopicWithDelOld(DaoSession daoSession, List<TikuUserBatchTopicNet> newBatch, List<TikuUserBatchTopicNet> oldBatch) {
        if (CheckUtil.isEmpty(newBatch) || CheckUtil.isEmpty(oldBatch)) {
            return;
        }
        // Only the first old entry is inspected; the whole old list is assumed to share its isNet
        // and batch id. On the local path only the first matching topic row gets SyncFlag 0.
        TikuUserBatchTopicNet nTopicNet = oldBatch.get(0);
        if (nTopicNet.getIsNet() == 0) {
            List<TikuUserBatchTopic> oldTopicLocation = daoSession.getTikuUserBatchTopicDao().queryBuilder().where(TikuUserBatchTopicDao.Properties.BatchId.eq(nTopicNet.getBatchId())).list();
            if (CheckUtil.isNotEmpty(oldTopicLocation)) {
                TikuUserBatchTopic batch = oldTopicLocation.get(0);
                batch.setSyncFlag(0);
                daoSession.getTikuUserBatchTopicDao().update(batch);
            }
        } else if (nTopicNet.getIsNet() == 1) {
            List<TikuUserBatchTopicNet> oldTopicNet = daoSession.getTikuUserBatchTopicNetDao().queryBuilder().where(TikuUserBatchTopicNetDao.Properties.BatchId.eq(nTopicNet.getBatchId())).list();
            if (CheckUtil.isNotEmpty(oldTopicNet)) {
                daoSession.getTikuUserBatchTopicNetDao().deleteInTx(oldTopicNet);
            }
        }
        // Does not return early when the isNet checks above match nothing. It then clears and
        // reinserts using the batch id and isNet of the new list's first entry.
        addUserBatchTopic(daoSession,newBatch);
    }

    /**
     * 添加题目到用户已有的试卷
     *
     * @param batchTopics
     */
    public static void addUserBatchTopic(DaoSession daoSession, List<TikuUserBatchTopicNet> batchTopics) {
        if (CheckUtil.isEmpty(batchTopics)) {
            return;
        }
        // The whole list is assumed to share the first entry's batch id and isNet. That flag picks
        // which table is cleared, but the new rows are always inserted into the server topic
        // table.
        TikuUserBatchTopicNet bverNet = batchTopics.get(0);
        if (bverNet.getIsNet() == 0) {
            List<TikuUserBatchTopic> oldTopicLocation = daoSession.getTikuUserBatchTopicDao().queryBuilder().where(TikuUserBatchTopicDao.Properties.BatchId.eq(bverNet.getBatchId())).list();
            if (CheckUtil.isNotEmpty(oldTopicLocation)) {
                daoSession.getTikuUserBatchTopicDao().deleteInTx(oldTopicLocation);
            }
        } else if (bverNet.getIsNet() == 1) {
            List<TikuUserBatchTopicNet> oldTopicNet = daoSession.getTikuUserBatchTopicNetDao().queryBuilder().where(TikuUserBatchTopicNetDao.Properties.BatchId.eq(bverNet.getBatchId())).list();
            if (CheckUtil.isNotEmpty(oldTopicNet)) {
                daoSession.getTikuUserBatchTopicNetDao().deleteInTx(oldTopicNet);
            }
        }
        daoSession.getTikuUserBatchTopicNetDao().insertInTx(batchTopics);
    }

    /**
     * 获取试卷中 题目的个数
     *
     * @param batchId
     * @return
     */
    public static long getUserBatchTopicNum(DaoSession daoSession, int batchId, int isNet) {
        // The local table is counted first. The server table is used only when the local count is
        // zero, so the two counts are never added.
        long count = daoSession.getTikuUserBatchTopicDao().queryBuilder().where(TikuUserBatchTopicDao.Properties.BatchId.eq(batchId)).count();
        if (count > 0) return count;
        else return daoSession.getTikuUserBatchTopicNetDao().queryBuilder().where(TikuUserBatchTopicNetDao.Properties.BatchId.eq(batchId)).count();
    }

}
