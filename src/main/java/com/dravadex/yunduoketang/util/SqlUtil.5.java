package com.dravadex.yunduoketang.util;
import com.dravadex.yunduoketang.database.bean.TikuPaper;
import com.dravadex.yunduoketang.database.bean.TikuUserBatchNet;
import com.dravadex.yunduoketang.database.bean.TikuUserBatchTopicNet;
import com.dravadex.yunduoketang.database.bean.TikuUserExercise;
import com.dravadex.yunduoketang.database.bean.TikuUserExerciseAnswer;
import com.dravadex.yunduoketang.database.bean.TikuUserExerciseAnswerNet;
import com.dravadex.yunduoketang.database.bean.TikuUserExerciseNet;
import com.dravadex.yunduoketang.database.dao.CourseAfterTestHisDao;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.database.dao.TikuPaperDao;
import com.dravadex.yunduoketang.database.dao.TikuTopicDao;
import com.dravadex.yunduoketang.database.dao.TikuUserExerciseAnswerDao;
import com.dravadex.yunduoketang.database.dao.TikuUserExerciseAnswerNetDao;
import com.dravadex.yunduoketang.database.dao.TikuUserExerciseDao;
import com.dravadex.yunduoketang.database.dao.TikuUserExerciseNetDao;
import com.dravadex.yunduoketang.view.typeEnum.ExerciseStatusEnum;
import com.dravadex.yunduoketang.view.typeEnum.ExerciseTypeEnum;
import com.dravadex.yunduoketang.view.typeEnum.TopicType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 封装一些数据库操作方法
 */
public class SqlUtil {

    /**
     * 根据考试的ID获得对应考试的考试记录
     * @param daoSession
     * @param userId
     * @param testId
     * @return
     */
    public static TikuUserExerciseNet getLastUserTestExercise(DaoSession daoSession, int userId, long testId){
        // Selects course paper or course chapter exercises still in progress for this user, in no
        // set order, so "last" is whichever match the loop reaches first.
        List<TikuUserExercise> userExerciseList = daoSession.getTikuUserExerciseDao().queryBuilder().where(
                TikuUserExerciseDao.Properties.ExerciseType.in(ExerciseTypeEnum.EXERCISE_TYPE_COURSEPAPER.getName(),
                        ExerciseTypeEnum.EXERCISE_TYPE_COURSECHAPTER.getName()),
                TikuUserExerciseDao.Properties.Status.eq(ExerciseStatusEnum.EXERCISE_STATUS_ING.getName()),
                TikuUserExerciseDao.Properties.UserId.eq(userId)).list();
        if (CheckUtil.isNotEmpty(userExerciseList)){
            for (TikuUserExercise tikuUserExercise : userExerciseList){
                // This runs one lookup per candidate. The first candidate whose ExerciseId matches
                // a RemoteId recorded under testId is returned, converted to the net form.
                List<?> courseAfterTestHisList = daoSession.getCourseAfterTestHisDao().queryBuilder().where(
                        CourseAfterTestHisDao.Properties.TestId.eq(testId), CourseAfterTestHisDao.Properties.RemoteId.eq(tikuUserExercise.getExerciseId())
                ).limit(1).list();
                if (CheckUtil.isNotEmpty(courseAfterTestHisList)){
                    return SubjectCommonUtil.tikuUserExercise2TikuUserExerciseNet(tikuUserExercise);
                }
            }
        }
        // Returns null when there are no candidates or none of them is linked to testId.
        return null;
    }


    /**
     * 获取指定试卷最新的已同步考试记录
     * @param daoSession
     * @param paperDaoSession
     * @param userId
     * @return
     */
    public static TikuUserExerciseNet getLastUserExerciseWithTypeAll(DaoSession daoSession, DaoSession paperDaoSession, int userId, int subjectId, int paperId, ExerciseTypeEnum exerciseType){
        TikuUserExerciseNet tikuUserExerciseNet = null;
        // A local record counts only once SyncFlag is 1, while the net query below has no such
        // filter. Each query keeps only its highest Id, so at most two candidates reach the sort.
        List<TikuUserExercise> userExerciseList = daoSession.getTikuUserExerciseDao().queryBuilder().where(
                TikuUserExerciseDao.Properties.UserId.eq(userId),
                TikuUserExerciseDao.Properties.SubjectId.eq(subjectId),
                TikuUserExerciseDao.Properties.SyncFlag.eq(1),
                TikuUserExerciseDao.Properties.ExerciseId.eq(paperId),
                TikuUserExerciseDao.Properties.ExerciseType.in(exerciseType.getName()))
                .orderDesc(TikuUserExerciseDao.Properties.Id).limit(1).list();
        List<TikuUserExerciseNet> userExerciseNetList = daoSession.getTikuUserExerciseNetDao().queryBuilder().where(
                TikuUserExerciseNetDao.Properties.UserId.eq(userId),
                TikuUserExerciseNetDao.Properties.SubjectId.eq(subjectId),
                TikuUserExerciseNetDao.Properties.ExerciseId.eq(paperId),
                TikuUserExerciseNetDao.Properties.ExerciseType.in(exerciseType.getName()))
                .orderDesc(TikuUserExerciseNetDao.Properties.Id).limit(1).list();
        List<TikuUserExerciseNet> temp = new ArrayList<>();
        if (CheckUtil.isNotEmpty(userExerciseList)){
            // The local record is converted to the net form so that both sources can be checked
            // and sorted as one list.
            temp.add(SubjectCommonUtil.tikuUserExercise2TikuUserExerciseNet(userExerciseList.get(0)));
        }
        if (CheckUtil.isNotEmpty(userExerciseNetList)){
            temp.add(userExerciseNetList.get(0));
        }
        List<TikuUserExerciseNet> valideTempList = new ArrayList<>();
        if (CheckUtil.isNotEmpty(temp)){
            for (TikuUserExerciseNet net : temp){
                // The validity check also renames each candidate from its batch or paper, so a
                // returned record carries that name. A candidate whose batch or paper cannot be
                // found, or has no topics, is dropped.
                if (checkTikuUserExerciseNetValide(daoSession, paperDaoSession, net)){
                    valideTempList.add(net);
                }
            }
        }
        //倒序排列：
        Collections.sort(valideTempList, new Comparator<TikuUserExerciseNet>() {
            @Override
            public int compare(TikuUserExerciseNet o1, TikuUserExerciseNet o2) {
                // Empty end times are written back as 0 on the compared records, so the record
                // returned here can carry an end time of 0 instead of an empty one. The order
                // itself depends only on start time.
                if (CheckUtil.isEmpty(o1.getEndTime())){
                    o1.setEndTime(0L);
                }
                if (CheckUtil.isEmpty(o2.getEndTime())){
                    o2.setEndTime(0L);
                }
                // A later start time sorts first. With a local record starting at 1000 and a net
                // record starting at 2000, the net record is returned. Equal start times compare
                // as 0, and Collections.sort is stable, so the local record, added first, wins the
                // tie.
                long o1StartTime = o1.getStartTime();
                long o2StartTime = o2.getStartTime();
                if (o1StartTime > o2StartTime){
                    return -1;
                }else if (o1StartTime < o2StartTime){
                    return 1;
                }else {
                    return 0;
                }
            }
        });
        // Returns null when neither table has a valid candidate.
        if (CheckUtil.isNotEmpty(valideTempList)){
            return valideTempList.get(0);
        }
        return tikuUserExerciseNet;
    }


    /**
     * 获取指定类型最新未完成的考试记录
     * @param daoSession
     * @param paperDaoSession
     * @param userId
     * @return
     */
    public static TikuUserExerciseNet getLastUserExerciseWithType(DaoSession daoSession, DaoSession paperDaoSession, int userId, int subjectId, ExerciseTypeEnum exerciseType){
        TikuUserExerciseNet tikuUserExerciseNet = null;
        // Unlike getLastUserExerciseWithTypeAll, candidates may have any status except finished,
        // are not tied to one paper, and local records need no sync flag.
        List<TikuUserExercise> userExerciseList = daoSession.getTikuUserExerciseDao().queryBuilder().where(
                TikuUserExerciseDao.Properties.Status.notEq(ExerciseStatusEnum.EXERCISE_STATUS_FINISH.getName()),
                TikuUserExerciseDao.Properties.UserId.eq(userId),
                TikuUserExerciseDao.Properties.SubjectId.eq(subjectId),
                TikuUserExerciseDao.Properties.ExerciseType.in(exerciseType.getName()))
                .orderDesc(TikuUserExerciseDao.Properties.Id).limit(1).list();
        List<TikuUserExerciseNet> userExerciseNetList = daoSession.getTikuUserExerciseNetDao().queryBuilder().where(
                TikuUserExerciseNetDao.Properties.Status.notEq(ExerciseStatusEnum.EXERCISE_STATUS_FINISH.getName()),
                TikuUserExerciseNetDao.Properties.UserId.eq(userId),
                TikuUserExerciseNetDao.Properties.SubjectId.eq(subjectId),
                TikuUserExerciseNetDao.Properties.ExerciseType.in(exerciseType.getName()))
                .orderDesc(TikuUserExerciseNetDao.Properties.Id).limit(1).list();
        List<TikuUserExerciseNet> temp = new ArrayList<>();
        if (CheckUtil.isNotEmpty(userExerciseList)){
            temp.add(SubjectCommonUtil.tikuUserExercise2TikuUserExerciseNet(userExerciseList.get(0)));
        }
        if (CheckUtil.isNotEmpty(userExerciseNetList)){
            temp.add(userExerciseNetList.get(0));
        }
        List<TikuUserExerciseNet> valideTempList = new ArrayList<>();
        if (CheckUtil.isNotEmpty(temp)){
            for (TikuUserExerciseNet net : temp){
                if (checkTikuUserExerciseNetValide(daoSession, paperDaoSession, net)){
                    valideTempList.add(net);
                }
            }
        }
        //倒序排列：
        Collections.sort(valideTempList, new Comparator<TikuUserExerciseNet>() {
            @Override
            public int compare(TikuUserExerciseNet o1, TikuUserExerciseNet o2) {
                if (CheckUtil.isEmpty(o1.getEndTime())){
                    o1.setEndTime(0L);
                }
                if (CheckUtil.isEmpty(o2.getEndTime())){
                    o2.setEndTime(0L);
                }
                long o1StartTime = o1.getStartTime();
                long o2StartTime = o2.getStartTime();
                if (o1StartTime > o2StartTime){
                    return -1;
                }else if (o1StartTime < o2StartTime){
                    return 1;
                }else {
                    return 0;
                }
            }
        });
        if (CheckUtil.isNotEmpty(valideTempList)){
            return valideTempList.get(0);
        }
        return tikuUserExerciseNet;
    }

    /**
     * 获取最新未完成的考试（章节、15小时模拟考、试卷）的记录
     * @param daoSession
     * @param paperDaoSession
     * @param userId
     * @return
     */
    public static TikuUserExerciseNet getLastUserExercise(DaoSession daoSession, DaoSession paperDaoSession, int userId, int subjectId){
        TikuUserExerciseNet tikuUserExerciseNet = null;
        // This is the same selection as getLastUserExerciseWithType, but over chapter,
        // EXERCISE_TYPE_15 and paper records together. The highest Id per table is taken across
        // all three types, not per type.
        List<TikuUserExercise> userExerciseList = daoSession.getTikuUserExerciseDao().queryBuilder().where(
                TikuUserExerciseDao.Properties.Status.notEq(ExerciseStatusEnum.EXERCISE_STATUS_FINISH.getName()),
                TikuUserExerciseDao.Properties.UserId.eq(userId),
                TikuUserExerciseDao.Properties.SubjectId.eq(subjectId),
                TikuUserExerciseDao.Properties.ExerciseType.in(ExerciseTypeEnum.EXERCISE_TYPE_CHAPTER.getName(),
                        ExerciseTypeEnum.EXERCISE_TYPE_15.getName(), ExerciseTypeEnum.EXERCISE_TYPE_PAPER.getName()))
                .orderDesc(TikuUserExerciseDao.Properties.Id).limit(1).list();
        List<TikuUserExerciseNet> userExerciseNetList = daoSession.getTikuUserExerciseNetDao().queryBuilder().where(
                TikuUserExerciseNetDao.Properties.Status.notEq(ExerciseStatusEnum.EXERCISE_STATUS_FINISH.getName()),
                TikuUserExerciseNetDao.Properties.UserId.eq(userId),
                TikuUserExerciseNetDao.Properties.SubjectId.eq(subjectId),
                TikuUserExerciseNetDao.Properties.ExerciseType.in(ExerciseTypeEnum.EXERCISE_TYPE_CHAPTER.getName(),
                        ExerciseTypeEnum.EXERCISE_TYPE_15.getName(), ExerciseTypeEnum.EXERCISE_TYPE_PAPER.getName()))
                .orderDesc(TikuUserExerciseNetDao.Properties.Id).limit(1).list();
        List<TikuUserExerciseNet> temp = new ArrayList<>();
        if (CheckUtil.isNotEmpty(userExerciseList)){
            temp.add(SubjectCommonUtil.tikuUserExercise2TikuUserExerciseNet(userExerciseList.get(0)));
        }
        if (CheckUtil.isNotEmpty(userExerciseNetList)){
            temp.add(userExerciseNetList.get(0));
        }
        List<TikuUserExerciseNet> valideTempList = new ArrayList<>();
        if (CheckUtil.isNotEmpty(temp)){
            for (TikuUserExerciseNet net : temp){
                if (checkTikuUserExerciseNetValide(daoSession, paperDaoSession, net)){
                    valideTempList.add(net);
                }
            }
        }
        //倒序排列：
        Collections.sort(valideTempList, new Comparator<TikuUserExerciseNet>() {
            @Override
            public int compare(TikuUserExerciseNet o1, TikuUserExerciseNet o2) {
                if (CheckUtil.isEmpty(o1.getEndTime())){
                    o1.setEndTime(0L);
                }
                if (CheckUtil.isEmpty(o2.getEndTime())){
                    o2.setEndTime(0L);
                }
                long o1StartTime = o1.getStartTime();
                long o2StartTime = o2.getStartTime();
                if (o1StartTime > o2StartTime){
                    return -1;
                }else if (o1StartTime < o2StartTime){
                    return 1;
                }else {
                    return 0;
                }
            }
        });
        if (CheckUtil.isNotEmpty(valideTempList)){
            return valideTempList.get(0);
        }
        return tikuUserExerciseNet;
    }

    /**
     * 判断这个UserExerciseNet是否是有效可用的，
     * 如果是15小时模拟考，对应的试卷被删除则不可用
     * @param daoSession
     * @param net
     * @return
     */
    public static boolean checkTikuUserExerciseNetValide(DaoSession daoSession, DaoSession paperDaoSession, TikuUserExerciseNet net){
        // Returns false for an empty record, a missing batch or paper, or one whose topics are not
        // found. The exercise name is overwritten only when the batch or paper is found.
        boolean isValide = false;
        if (CheckUtil.isEmpty(net)){
            return false;
        }
        // Chapter and EXERCISE_TYPE_15 records are checked through their batch. Every other type,
        // including a name that maps to no known type, is looked up as a paper by its ExerciseId.
        ExerciseTypeEnum exerciseType = ExerciseTypeEnum.getTypeEnumByName(net.getExerciseType());
        if (exerciseType == ExerciseTypeEnum.EXERCISE_TYPE_15){
            //15小时模拟考：
            TikuUserBatchNet userBatchNet = getBatchByUserExercise(daoSession, net);
            if (CheckUtil.isNotEmpty(userBatchNet)){
                isValide = checkTikuUserBatchNetValide(daoSession, paperDaoSession, userBatchNet);
                net.setExerciseName(userBatchNet.getBatchName());
            }
        }else if (exerciseType == ExerciseTypeEnum.EXERCISE_TYPE_CHAPTER){
            //章节测试：
            TikuUserBatchNet userBatchNet = getBatchByUserExercise(daoSession, net);
            if (CheckUtil.isNotEmpty(userBatchNet)){
                isValide = checkTikuUserBatchNetValide(daoSession, paperDaoSession, userBatchNet);
                net.setExerciseName(userBatchNet.getBatchName());
            }
        }else {
            //非15小时模拟考则判断对应试卷是否存在：
            List<TikuPaper> tikuPapers = paperDaoSession.getTikuPaperDao().queryBuilder().where(TikuPaperDao.Properties.Remote_id.eq(net.getExerciseId())
            ).limit(1).list();
            if (CheckUtil.isNotEmpty(tikuPapers)){
                // The paper found in paperDaoSession is checked for topics in that same session,
                // by its remote id.
                isValide = checkTikuPaperValide(paperDaoSession, tikuPapers.get(0).getRemote_id());
                net.setExerciseName(tikuPapers.get(0).getPaper_name());
            }
        }
        return isValide;
    }

    /**
     * 判断试卷是否有效，即试卷中有题目存在
     * @param daoSession
     * @return
     */
    public static boolean checkTikuPaperValide(DaoSession daoSession, int paperId){
        List<Integer> tikuBatchTopicNetTopicIdList = new ArrayList<>();
        // getBatchTopicNetByPaperId yields topic ids directly, and the list created above is
        // replaced by its result.
        tikuBatchTopicNetTopicIdList = getBatchTopicNetByPaperId(daoSession, paperId);
        // No topic ids means the paper is invalid without querying topics, so an empty IN list
        // never reaches the query.
        if (CheckUtil.isNotEmpty(tikuBatchTopicNetTopicIdList)){
            long topicCount = daoSession.getTikuTopicDao().queryBuilder().where(
                    TikuTopicDao.Properties.Remote_id.in(tikuBatchTopicNetTopicIdList)
            ).count();
            if (topicCount > 0){
                return true;
            }
        }
        return false;
    }

    /**
     * 判断考试（可能视15小时模拟考或者章节测试等）是否有效，即考试对应的试卷中有题目存在
     * @param daoSession
     * @param userBatchNet
     * @return
     */
    public static boolean checkTikuUserBatchNetValide(DaoSession daoSession, DaoSession tikuDaoSession, TikuUserBatchNet userBatchNet){
        if (CheckUtil.isEmpty(userBatchNet)){
            return false;
        }
        List<Integer> tikuBatchTopicNetTopicIdList = new ArrayList<>();
        List<TikuUserBatchTopicNet> tikuBatchTopicNetList = new ArrayList<>();
        int batch_id = 0;
        // With isNet 0 the batch is keyed by its local Id, and with 1 by its RemoteId. Any other
        // value leaves batch_id at 0, and isNet is passed on with it unchanged.
        if (userBatchNet.getIsNet()==0){
            batch_id = userBatchNet.getId().intValue();
        }else if (userBatchNet.getIsNet()==1){
            batch_id = userBatchNet.getRemoteId().intValue();
        }
        tikuBatchTopicNetList = getBatchTopicNetByBatchId(daoSession, batch_id, userBatchNet.getIsNet());
        // This check keeps an empty IN list from reaching the topic query. A batch with no topic
        // rows is invalid.
        if (CheckUtil.isNotEmpty(tikuBatchTopicNetList)){
            for (int i=0; i<tikuBatchTopicNetList.size(); i++){
                tikuBatchTopicNetTopicIdList.add(tikuBatchTopicNetList.get(i).getTopicId());
            }
            // Batch topics are read through daoSession, but topics are counted through
            // tikuDaoSession. One matching topic is enough for the batch to be valid.
            long topicCount = tikuDaoSession.getTikuTopicDao().queryBuilder().where(
                    TikuTopicDao.Properties.Remote_id.in(tikuBatchTopicNetTopicIdList)
            ).count();
            if (topicCount > 0){
                return true;
            }
        }
        return false;
    }


    /**
     * 更新用户考试详情：
     * @param daoSession
     * @param tikuUserExerciseNet
     * @param isNet
     */
    public static void updateUserExercise(DaoSession daoSession, TikuUserExerciseNet tikuUserExerciseNet, int isNet){
        // With isNet 0 the record is converted to the local bean and updated in the local table,
        // and with 1 it is updated in the net table. Any other value updates nothing.
        if (isNet==0){
            daoSession.getTikuUserExerciseDao().update(SubjectCommonUtil.tikuUserExerciseNet2TikuUserExercise(tikuUserExerciseNet));
        }else if (isNet==1){
            daoSession.getTikuUserExerciseNetDao().update(tikuUserExerciseNet);
        }
    }


    /**
     * 获取 用户的答题记录（userExerciseAnswer）选择题的正确数量
     * @param daoSession
     * @param userExerciseId
     * @param userId
     * @param isnet
     * @param noAnswerTopicType
     * @return
     */
    public static int getUserExerciseCorrectNum(DaoSession daoSession, int userExerciseId, int userId, int isnet, boolean noAnswerTopicType){
        long correctCount = 0;
        // When true, answers of TOPIC_TYPE_ANSWER are left out of the count. Any isnet other than
        // 0 reads the net answer table, unlike updateUserExercise, which needs exactly 1.
        if (noAnswerTopicType){
            if (isnet==0){
                correctCount = daoSession.getTikuUserExerciseAnswerDao().queryBuilder().where(
                        TikuUserExerciseAnswerDao.Properties.UserExerciseId.eq(userExerciseId),
                        TikuUserExerciseAnswerDao.Properties.TopicType.notEq(TopicType.TOPIC_TYPE_ANSWER),
                        TikuUserExerciseAnswerDao.Properties.UserId.eq(userId),
                        TikuUserExerciseAnswerDao.Properties.CorrectFlag.eq(1)
                ).count();
            }else{
                correctCount = daoSession.getTikuUserExerciseAnswerNetDao().queryBuilder().where(
                        TikuUserExerciseAnswerNetDao.Properties.UserExerciseId.eq(userExerciseId),
                        TikuUserExerciseAnswerNetDao.Properties.TopicType.notEq(TopicType.TOPIC_TYPE_ANSWER),
                        TikuUserExerciseAnswerNetDao.Properties.UserId.eq(userId),
                        TikuUserExerciseAnswerNetDao.Properties.CorrectFlag.eq(1)
                ).count();
            }
        }else{
            if (isnet==0){
                correctCount = daoSession.getTikuUserExerciseAnswerDao().queryBuilder().where(
                        TikuUserExerciseAnswerDao.Properties.UserExerciseId.eq(userExerciseId),
                        TikuUserExerciseAnswerDao.Properties.UserId.eq(userId),
                        TikuUserExerciseAnswerDao.Properties.CorrectFlag.eq(1)
                ).count();
            }else{
                correctCount = daoSession.getTikuUserExerciseAnswerNetDao().queryBuilder().where(
                        TikuUserExerciseAnswerNetDao.Properties.UserExerciseId.eq(userExerciseId),
                        TikuUserExerciseAnswerNetDao.Properties.UserId.eq(userId),
                        TikuUserExerciseAnswerNetDao.Properties.CorrectFlag.eq(1)
                ).count();
            }
        }
        // The count is a long and is narrowed to int here.
        return (int) correctCount;
    }

    /**
     * 获取 用户的答题记录（userExerciseAnswer）选择题的错误数量
     * @param daoSession
     * @param userExerciseId
     * @param userId
     * @param isnet
     * @return
     */
    public static int getUserExerciseErrorNum(DaoSession daoSession, int userExerciseId, int userId, int isnet){
        long errorCount = 0;
        // Only CorrectFlag 0 counts as an error, and answer-type topics are always excluded.
        // Answers with any other flag value are counted neither here nor in
        // getUserExerciseCorrectNum.
        if (isnet==0){
            errorCount = daoSession.getTikuUserExerciseAnswerDao().queryBuilder().where(
                    TikuUserExerciseAnswerDao.Properties.UserExerciseId.eq(userExerciseId),
                    TikuUserExerciseAnswerDao.Properties.TopicType.notEq(TopicType.TOPIC_TYPE_ANSWER),
                    TikuUserExerciseAnswerDao.Properties.UserId.eq(userId),
                    TikuUserExerciseAnswerDao.Properties.CorrectFlag.eq(0)
            ).count();
        }else{
            errorCount = daoSession.getTikuUserExerciseAnswerNetDao().queryBuilder().where(
                    TikuUserExerciseAnswerNetDao.Properties.UserExerciseId.eq(userExerciseId),
                    TikuUserExerciseAnswerNetDao.Properties.TopicType.notEq(TopicType.TOPIC_TYPE_ANSWER),
                    TikuUserExerciseAnswerNetDao.Properties.UserId.eq(userId),
                    TikuUserExerciseAnswerNetDao.Properties.CorrectFlag.eq(0)
            ).count();
        }
        return (int)errorCount;
    }


    /**
     * 获取 用户的答题记录（userExerciseAnswer）的正确得分
     * @param daoSession
     * @param userExerciseId
     * @param userId
     * @param isnet
     * @return
     */
    public static double getUserExerciseCorrectScore(DaoSession daoSession, int userExerciseId, int userId, int isnet){
        // Sums the score of every correct answer across all topic types, so three correct answers
        // worth 2.5 each give 7.5. No correct answers give 0.
        double correctScore= 0;
        // Any isnet other than 0 reads the net answer table.
        if (isnet==0){
            List<TikuUserExerciseAnswer> answerList = daoSession.getTikuUserExerciseAnswerDao().queryBuilder().where(
                    TikuUserExerciseAnswerDao.Properties.UserExerciseId.eq(userExerciseId),
                    TikuUserExerciseAnswerDao.Properties.UserId.eq(userId),
                    TikuUserExerciseAnswerDao.Properties.CorrectFlag.eq(1)
            ).list();
            if (CheckUtil.isNotEmpty(answerList)){
                for (int i=0; i<answerList.size(); i++){
                    correctScore += answerList.get(i).getScore();
                }
            }
        }else{
            List<TikuUserExerciseAnswerNet> answerList = daoSession.getTikuUserExerciseAnswerNetDao().queryBuilder().where(
                    TikuUserExerciseAnswerNetDao.Properties.UserExerciseId.eq(userExerciseId),
                    TikuUserExerciseAnswerNetDao.Properties.UserId.eq(userId),
                    TikuUserExerciseAnswerNetDao.Properties.CorrectFlag.eq(1)
            ).list();
            if (CheckUtil.isNotEmpty(answerList)){
                for (int i=0; i<answerList.size(); i++){
                    correctScore += answerList.get(i).getScore();
                }
            }
        }
        return correctScore;
    }

    /**
     * 获取 用户的答题记录（userExerciseAnswer）中除简答题外的正确得分
     * @param daoSession
     * @param userExerciseId
     * @param userId
     * @param isnet
     * @return
     */
    public static double getUserExerciseCorrectScoreQcJD(DaoSession daoSession, int userExerciseId, int userId, int isnet){
        // This is the same sum as getUserExerciseCorrectScore but without TOPIC_TYPE_ANSWER
        // answers. Two correct choice answers worth 2 each plus one correct answer-type topic
        // worth 10 give 4 here and 14 there.
        double correctScore= 0;
        if (isnet==0){
            List<TikuUserExerciseAnswer> answerList = daoSession.getTikuUserExerciseAnswerDao().queryBuilder().where(
                    TikuUserExerciseAnswerDao.Properties.UserExerciseId.eq(userExerciseId),
                    TikuUserExerciseAnswerDao.Properties.TopicType.notEq(TopicType.TOPIC_TYPE_ANSWER),
                    TikuUserExerciseAnswerDao.Properties.UserId.eq(userId),
                    TikuUserExerciseAnswerDao.Properties.CorrectFlag.eq(1)
            ).list();
            if (CheckUtil.isNotEmpty(answerList)){
                for (int i=0; i<answerList.size(); i++){
                    correctScore += answerList.get(i).getScore();
                }
            }
        }else{
            List<TikuUserExerciseAnswerNet> answerList = daoSession.getTikuUserExerciseAnswerNetDao().queryBuilder().where(
                    TikuUserExerciseAnswerNetDao.Properties.UserExerciseId.eq(userExerciseId),
                    TikuUserExerciseAnswerNetDao.Properties.TopicType.notEq(TopicType.TOPIC_TYPE_ANSWER),
                    TikuUserExerciseAnswerNetDao.Properties.UserId.eq(userId),
                    TikuUserExerciseAnswerNetDao.Properties.CorrectFlag.eq(1)
            ).list();
            if (CheckUtil.isNotEmpty(answerList)){
                for (int i=0; i<answerList.size(); i++){
                    correctScore += answerList.get(i).getScore();
                }
            }
        }
        return correctScore;
    }
}
