package com.dravadex.yunduoketang.util;
import com.dravadex.yunduoketang.database.bean.TikuChapter;
import com.dravadex.yunduoketang.database.bean.TikuPaper;
import com.dravadex.yunduoketang.database.bean.TikuSection;
import com.dravadex.yunduoketang.database.bean.TikuTopicConfig;
import com.dravadex.yunduoketang.database.bean.TikuUserBatch;
import com.dravadex.yunduoketang.database.bean.TikuUserBatchNet;
import com.dravadex.yunduoketang.database.bean.TikuUserExercise;
import com.dravadex.yunduoketang.database.bean.TikuUserExerciseNet;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.database.dao.TikuUserBatchDao;
import com.dravadex.yunduoketang.database.dao.TikuUserBatchNetDao;
import com.dravadex.yunduoketang.database.dao.TikuUserExerciseAnswerDao;
import com.dravadex.yunduoketang.database.dao.TikuUserExerciseAnswerNetDao;
import com.dravadex.yunduoketang.database.dao.TikuUserExerciseDao;
import com.dravadex.yunduoketang.database.dao.TikuUserExerciseNetDao;
import com.dravadex.yunduoketang.view.typeEnum.ExerciseStatusEnum;
import com.dravadex.yunduoketang.view.typeEnum.ExerciseTypeEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SqlUtil {

    /**
     * Counts answer rows of the user across all exercises. Null and empty answers are both
     * excluded, so only questions actually answered count.
     */
    public static long getNoLoginUserExerciseAnswerNum(DaoSession session, int userId) {
        long count = session.getTikuUserExerciseAnswerDao().queryBuilder().where(TikuUserExerciseAnswerDao.Properties.UserId.eq(userId), TikuUserExerciseAnswerDao.Properties.UserAnswer.isNotNull(), TikuUserExerciseAnswerDao.Properties.UserAnswer.notEq("")).count();
        return count;
    }

    /**
     * An isNet of 0 reads the local answer table; any other value reads the net table. Both
     * exclude null and empty answers.
     */
    public static long getUserExerciseAnswerNum(DaoSession daoSession, int userExerciseId, int userId, int isNet, int necessaryTag) {
        if (isNet == 0) {
            long count = daoSession.getTikuUserExerciseAnswerDao().queryBuilder().where(TikuUserExerciseAnswerDao.Properties.UserExerciseId.eq(userExerciseId), TikuUserExerciseAnswerDao.Properties.UserId.eq(userId), TikuUserExerciseAnswerDao.Properties.UserAnswer.isNotNull(), TikuUserExerciseAnswerDao.Properties.UserAnswer.notEq("")).count();

            return count;
        } else {
            long netCount = daoSession.getTikuUserExerciseAnswerNetDao().queryBuilder().where(TikuUserExerciseAnswerNetDao.Properties.UserExerciseId.eq(userExerciseId), TikuUserExerciseAnswerNetDao.Properties.UserId.eq(userId), TikuUserExerciseAnswerNetDao.Properties.UserAnswer.isNotNull(), TikuUserExerciseAnswerNetDao.Properties.UserAnswer.notEq("")).count();
            return netCount;
        }
    }

    /**
     * Total finished chapter, 15 and paper exercises of the user in one subject. Local rows count
     * only when SyncFlag is 1, while net rows have no sync filter; the two counts are summed.
     */
    public static long userExerciseNum(DaoSession mMainDaoSession, DaoSession mSubjectDaoSession, int userId, int subjectId) {
        List<String> exerciseTypes = new ArrayList<>();
        exerciseTypes.add(ExerciseTypeEnum.EXERCISE_TYPE_CHAPTER.getName());
        exerciseTypes.add(ExerciseTypeEnum.EXERCISE_TYPE_15.getName());
        exerciseTypes.add(ExerciseTypeEnum.EXERCISE_TYPE_PAPER.getName());
        long count = mSubjectDaoSession.getTikuUserExerciseDao().queryBuilder().where(TikuUserExerciseDao.Properties.UserId.eq(userId),
                TikuUserExerciseDao.Properties.SubjectId.eq(subjectId),
                TikuUserExerciseDao.Properties.ExerciseType.in(exerciseTypes),
                TikuUserExerciseDao.Properties.SyncFlag.eq(1),
                TikuUserExerciseDao.Properties.Status.eq(ExerciseStatusEnum.EXERCISE_STATUS_FINISH.getName())).count();


        long netCount = mSubjectDaoSession.getTikuUserExerciseNetDao().queryBuilder().where(TikuUserExerciseNetDao.Properties.UserId.eq(userId),
                TikuUserExerciseNetDao.Properties.SubjectId.eq(subjectId),
                TikuUserExerciseNetDao.Properties.ExerciseType.in(exerciseTypes),
                TikuUserExerciseNetDao.Properties.Status.eq(ExerciseStatusEnum.EXERCISE_STATUS_FINISH.getName())).count();


        // Sum of the local and net counts; for example, 4 synced local rows and 7 net rows give
        // 11.
        return count + netCount;
    }


    /**
     * 获取我已完成的练习
     *
     * @param mainDaoSession
     * @param subjectDaoSession
     * @param userId
     * @return
     */
    public static List<TikuUserExerciseNet> getFinshUserExerciseByType(DaoSession mainDaoSession, DaoSession subjectDaoSession, int userId, List<String> exerciseTypes, int subjectId) {
        // Only the first topic config row is read. An empty table leaves this null, and quick
        // tests then fall back to the enum description.
        List<TikuTopicConfig> topicConfigList = subjectDaoSession.getTikuTopicConfigDao().loadAll();
        TikuTopicConfig topicConfig = null;
        if (CheckUtil.isNotEmpty(topicConfigList)) {
            topicConfig = topicConfigList.get(0);
        }
        List<TikuUserExerciseNet> list = new ArrayList<>();
        // Name cache keyed by chapter id and section id joined as text; for example, chapter 12
        // and section 3 give "123". It is shared by the local and net passes, so a name found for
        // a local row is reused for net rows.
        Map<String, String> hashMap = new HashMap<>();
        // Paper name cache keyed by exercise id, shared by the local and net passes.
        Map<Integer, String> paperMap = new HashMap<>();
        // The branch is chosen by substring match on the joined type list, tested in the order
        // chapter, paper, 15. Only the first matching branch runs, so rows of any other type in
        // the list get no name and are left out of the result.
        String exerciseType = CommonUtil.ListToString(exerciseTypes);
        //本地数据
        List<TikuUserExercise> bufferExerciseList_local = new ArrayList<>();
        //我已完成练习查询
        List<TikuUserExercise> finshUserExercise_local = subjectDaoSession.getTikuUserExerciseDao().queryBuilder().where(TikuUserExerciseDao.Properties.UserId.eq(userId),
                TikuUserExerciseDao.Properties.SyncFlag.eq(1),
                TikuUserExerciseDao.Properties.SubjectId.eq(subjectId),
                TikuUserExerciseDao.Properties.ExerciseType.in(exerciseTypes),
                TikuUserExerciseDao.Properties.Status.eq(ExerciseStatusEnum.EXERCISE_STATUS_FINISH.getName())).list();
        // Only local rows with SyncFlag 1 reach this point.
        if (CheckUtil.isNotEmpty(finshUserExercise_local)) {
            if (exerciseType.contains(ExerciseTypeEnum.EXERCISE_TYPE_CHAPTER.getName())) {
                for (TikuUserExercise mUserExercise : finshUserExercise_local) {
                    // A null use time is stored as 0 on the entity so later readers can unbox it.
                    if (CheckUtil.isEmpty(mUserExercise.getUseTime())) {
                        mUserExercise.setUseTime(0);
                    }
                    // Local chapter rows are kept only when a section id is present; net rows at
                    // the matching step check the chapter id instead.
                    if (CheckUtil.isNotEmpty(mUserExercise.getSectionId())) {
                        if (hashMap.containsKey(mUserExercise.getChapterId() + "" + mUserExercise.getSectionId())) {
                            String sectionName = hashMap.get(mUserExercise.getChapterId() + "" + mUserExercise.getSectionId());
                            mUserExercise.setExerciseName(sectionName);
                            bufferExerciseList_local.add(mUserExercise);
                        } else {
                            // A section id below 1 marks a chapter-level exercise, so the chapter
                            // name is used instead of a section name.
                            if (CheckUtil.isEmpty(mUserExercise.getSectionId()) || mUserExercise.getSectionId() < 1) { //判断小节id
                                TikuChapter tikuChapter = getTikuChapterById(mainDaoSession, mUserExercise.getChapterId());
                                // A row whose chapter is not found in the main database is
                                // dropped, not shown unnamed.
                                if (CheckUtil.isNotEmpty(tikuChapter)) {
                                    hashMap.put(mUserExercise.getChapterId() + "" + mUserExercise.getSectionId(), tikuChapter.getChapter_name());
                                    String chapter_name = tikuChapter.getChapter_name();
                                    mUserExercise.setExerciseName(chapter_name);
                                    bufferExerciseList_local.add(mUserExercise);
                                }
                            } else {
                                TikuSection tikuSection = getTikuSectionByRemoteId(mainDaoSession, mUserExercise.getSectionId());
                                // A row whose section is not found in the main database is
                                // dropped.
                                if (CheckUtil.isNotEmpty(tikuSection)) {
                                    hashMap.put(mUserExercise.getChapterId() + "" + mUserExercise.getSectionId(), tikuSection.getSection_name());
                                    String section_name = tikuSection.getSection_name();
                                    mUserExercise.setExerciseName(section_name);
                                    bufferExerciseList_local.add(mUserExercise);
                                }
                            }
                        }
                    }
                }
            } else if (exerciseType.contains(ExerciseTypeEnum.EXERCISE_TYPE_PAPER.getName())) {
                for (TikuUserExercise mUserExercise : finshUserExercise_local) {
                    if (CheckUtil.isEmpty(mUserExercise.getUseTime())) {
                        mUserExercise.setUseTime(0);
                    }
                    if (paperMap.containsKey(mUserExercise.getExerciseId())) {
                        String paper_name = paperMap.get(mUserExercise.getExerciseId());
                        mUserExercise.setExerciseName(paper_name);
                        bufferExerciseList_local.add(mUserExercise);
                    } else {
                        TikuPaper tikuPaper = getTikuPaperById(mainDaoSession, mUserExercise.getExerciseId());
                        // A row whose paper is not found in the main database is dropped.
                        if (CheckUtil.isNotEmpty(tikuPaper)) {
                            paperMap.put(mUserExercise.getExerciseId(), tikuPaper.getPaper_name());
                            String paper_name = tikuPaper.getPaper_name();
                            mUserExercise.setExerciseName(paper_name);
                            bufferExerciseList_local.add(mUserExercise);
                        }
                    }
                }
            } else if (exerciseType.contains(ExerciseTypeEnum.EXERCISE_TYPE_15.getName())) {
                for (TikuUserExercise mUserExercise : finshUserExercise_local) {
                    if (CheckUtil.isEmpty(mUserExercise.getUseTime())) {
                        mUserExercise.setUseTime(0);
                    }
                    String quickTestName = ExerciseTypeEnum.EXERCISE_TYPE_15.getDesc();
                    // A blank configured name also falls back to the enum description.
                    if (CheckUtil.isNotEmpty(topicConfig) && CheckUtil.isNotEmpty(topicConfig.getQuickTestName())) {
                        quickTestName = topicConfig.getQuickTestName();
                    }
                    mUserExercise.setExerciseName(quickTestName);
                    bufferExerciseList_local.add(mUserExercise);
                }
            }
            for (TikuUserExercise mUserExercise : bufferExerciseList_local) {
                // Local rows are converted to the net type so both sources share one list; a null
                // conversion result is skipped.
                TikuUserExerciseNet tikuUserExerciseNet = SubjectCommonUtil.tikuUserExercise2TikuUserExerciseNet(mUserExercise);
                if (CheckUtil.isNotEmpty(tikuUserExerciseNet)) {
                    list.add(tikuUserExerciseNet);
                }
            }
        }
        //服务器数据
        List<TikuUserExerciseNet> bufferExerciseList_net = new ArrayList<>();
        //我已完成练习查询
        List<TikuUserExerciseNet> finshUserExercise_net = subjectDaoSession.getTikuUserExerciseNetDao().queryBuilder().where(TikuUserExerciseNetDao.Properties.UserId.eq(userId),
                TikuUserExerciseNetDao.Properties.ExerciseType.in(exerciseTypes),
                TikuUserExerciseNetDao.Properties.SubjectId.eq(subjectId),
                TikuUserExerciseNetDao.Properties.Status.eq(ExerciseStatusEnum.EXERCISE_STATUS_FINISH.getName())).list();
        if (CheckUtil.isNotEmpty(finshUserExercise_net)) {
            if (exerciseType.contains(ExerciseTypeEnum.EXERCISE_TYPE_CHAPTER.getName())) {
                for (TikuUserExerciseNet mUserExercise : finshUserExercise_net) {
                    if (CheckUtil.isEmpty(mUserExercise.getUseTime())) {
                        mUserExercise.setUseTime(0);
                    }
                    // Net chapter rows require a chapter id; rows without one are skipped.
                    if (CheckUtil.isNotEmpty(mUserExercise.getChapterId())) {
                        if (hashMap.containsKey(mUserExercise.getChapterId() + "" + mUserExercise.getSectionId())) {
                            String sectionName = hashMap.get(mUserExercise.getChapterId() + "" + mUserExercise.getSectionId());
                            mUserExercise.setExerciseName(sectionName);
                            bufferExerciseList_net.add(mUserExercise);
                        } else {
                            // Same chapter-level rule as for local rows: a missing section id or
                            // one below 1 takes the chapter name.
                            if (CheckUtil.isEmpty(mUserExercise.getSectionId()) || mUserExercise.getSectionId() < 1) {
                                TikuChapter tikuChapter = getTikuChapterById(mainDaoSession, mUserExercise.getChapterId());
                                if (CheckUtil.isNotEmpty(tikuChapter)) {
                                    hashMap.put(mUserExercise.getChapterId() + "" + mUserExercise.getSectionId(), tikuChapter.getChapter_name());
                                    String chapter_name = tikuChapter.getChapter_name();
                                    mUserExercise.setExerciseName(chapter_name);
                                    bufferExerciseList_net.add(mUserExercise);
                                }
                            } else {
                                TikuSection tikuSection = getTikuSectionByRemoteId(mainDaoSession, mUserExercise.getSectionId());
                                if (CheckUtil.isNotEmpty(tikuSection)) {
                                    hashMap.put(mUserExercise.getChapterId() + "" + mUserExercise.getSectionId(), tikuSection.getSection_name());
                                    String section_name = tikuSection.getSection_name();
                                    mUserExercise.setExerciseName(section_name);
                                    bufferExerciseList_net.add(mUserExercise);
                                }
                            }
                        }
                    }
                }
            } else if (exerciseType.contains(ExerciseTypeEnum.EXERCISE_TYPE_PAPER.getName())) {
                for (TikuUserExerciseNet mUserExercise : finshUserExercise_net) {
                    if (CheckUtil.isEmpty(mUserExercise.getUseTime())) {
                        mUserExercise.setUseTime(0);
                    }
                    if (paperMap.containsKey(mUserExercise.getExerciseId())) {
                        String paper_name = paperMap.get(mUserExercise.getExerciseId());
                        mUserExercise.setExerciseName(paper_name);
                        bufferExerciseList_net.add(mUserExercise);
                    } else {
                        TikuPaper tikuPaper = getTikuPaperById(mainDaoSession, mUserExercise.getExerciseId());
                        if (CheckUtil.isNotEmpty(tikuPaper)) {
                            paperMap.put(mUserExercise.getExerciseId(), tikuPaper.getPaper_name());
                            String paper_name = tikuPaper.getPaper_name();
                            mUserExercise.setExerciseName(paper_name);
                            bufferExerciseList_net.add(mUserExercise);
                        }
                    }
                }
            } else if (exerciseType.contains(ExerciseTypeEnum.EXERCISE_TYPE_15.getName())) {
                for (TikuUserExerciseNet mUserExercise : finshUserExercise_net) {
                    if (CheckUtil.isEmpty(mUserExercise.getUseTime())) {
                        mUserExercise.setUseTime(0);
                    }
                    String quickTestName = ExerciseTypeEnum.EXERCISE_TYPE_15.getDesc();
                    if (CheckUtil.isNotEmpty(topicConfig) && CheckUtil.isNotEmpty(topicConfig.getQuickTestName())) {
                        quickTestName = topicConfig.getQuickTestName();
                    }
                    mUserExercise.setExerciseName(quickTestName);
                    bufferExerciseList_net.add(mUserExercise);
                }
            }
            // Net rows are appended after local rows. Collections.sort is stable, so when end
            // times are equal, a local row stays ahead of a net row.
            list.addAll(bufferExerciseList_net);
        }
        // Newest end time first. A null end time is written back as 0 on the entity itself, so
        // callers see 0 afterwards and those rows sort last. Example: end times 300, null, 100
        // come out as 300, 100, 0.
        Collections.sort(list, new Comparator<TikuUserExerciseNet>() {
            @Override
            public int compare(TikuUserExerciseNet mUserExerciseNet_0, TikuUserExerciseNet mUserExerciseNet_1) {
                if (CheckUtil.isEmpty(mUserExerciseNet_0.getEndTime())) {
                    mUserExerciseNet_0.setEndTime(0L);
                }
                if (CheckUtil.isEmpty(mUserExerciseNet_1.getEndTime())) {
                    mUserExerciseNet_1.setEndTime(0L);
                }
                long int_0_endTime = mUserExerciseNet_0.getEndTime();
                long int_1_endTime = mUserExerciseNet_1.getEndTime();

                if (int_0_endTime > int_1_endTime) {
                    return -1;
                } else if (int_0_endTime < int_1_endTime) {
                    return 1;
                } else {
                    return 0;
                }
            }
        });
        return list;
    }

    /**
     * 先查询本地数据 再查询线上数据
     *
     * @param mainDaoSession
     * @param subjectDaoSession
     * @param userId
     * @param exerciseTypes
     * @param subjectId
     * @return
     */
    public static TikuUserExerciseNet getUnFinshUserExerciseWithSubjectChapter(DaoSession mainDaoSession, DaoSession subjectDaoSession, int userId,
                                                                               List<String> exerciseTypes, int subjectId, int chapterId, int sectionId) {
        TikuUserExerciseNet result = null;
        try {
            // The list is sorted newest start time first, so the first match is the most recent
            // unfinished exercise.
            List<TikuUserExerciseNet> list = getUnFinshUserExerciseByType(mainDaoSession, subjectDaoSession, userId, exerciseTypes);
            if (CheckUtil.isNotEmpty(list)) {
                for (int i = 0; i < list.size(); i++) {
                        TikuUserExerciseNet mUserExercise = list.get(i);
                        // A positive section id needs an exact subject, chapter and section match.
                        if (sectionId > 0) {
                            if (mUserExercise.getSubjectId() == subjectId && mUserExercise.getChapterId() == chapterId && mUserExercise.getSectionId() == sectionId) {
                                return mUserExercise;
                            }
                        } else {
                            // With no section requested, only a chapter-level record (section id
                            // missing or below 1) is returned.
                            if (mUserExercise.getSubjectId() == subjectId && mUserExercise.getChapterId() == chapterId) {
                                if (CheckUtil.isEmpty(mUserExercise.getSectionId()) || mUserExercise.getSectionId() < 1) {
                                    return mUserExercise;
                                }
                                // first match of the chapter belongs to a section: stop searching
                                return result;
                            }
                        }
                }
            }
        } catch (Exception e) {
        }
        // Null when nothing matches or when any exception is thrown above.
        return result;
    }

    /**
     * Returns the most recently started unfinished exercise of the subject, or null.
     */
    public static TikuUserExerciseNet getUnFinshUserExerciseWithSubject(DaoSession mainDaoSession, DaoSession subjectDaoSession, int userId,
                                                                        List<String> exerciseTypes, int subjectId) {
        List<TikuUserExerciseNet> list = getUnFinshUserExerciseByType(mainDaoSession, subjectDaoSession, userId, exerciseTypes); //优先查询本地数据 再查询线上数据
        if (CheckUtil.isNotEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                TikuUserExerciseNet mUserExercise = list.get(i);
                // Only the subject is compared; the first hit in start-time order wins.
                if (mUserExercise.getSubjectId() == subjectId) {
                    return mUserExercise;
                }
            }
        }
        return null;
    }

    /**
     * 获取我为完成的练习
     *
     * @param mainDaoSession
     * @param subjectDaoSession
     * @param userId
     * @return 先查询本地数据 再查询线上数据
     */
    public static List<TikuUserExerciseNet> getUnFinshUserExerciseByType(DaoSession mainDaoSession, DaoSession subjectDaoSession, int userId,
                                                                         List<String> exerciseTypes) {
        List<TikuUserExerciseNet> list = new ArrayList<>();
        String exerciseType = CommonUtil.ListToString(exerciseTypes);
        //本地数据
        List<TikuUserExercise> bufferExerciseList_local = new ArrayList<>();
        //我未完成练习查询
        List<TikuUserExercise> nFinshUserExercise_local = subjectDaoSession.getTikuUserExerciseDao().queryBuilder().where(TikuUserExerciseDao.Properties.UserId.eq(userId),
                TikuUserExerciseDao.Properties.ExerciseType.in(exerciseTypes), TikuUserExerciseDao.Properties.Status.notEq(ExerciseStatusEnum.EXERCISE_STATUS_FINISH.getName())).list();
        if (exerciseType.contains(ExerciseTypeEnum.EXERCISE_TYPE_CHAPTER.getName())) {
            for (TikuUserExercise mUserExercise : nFinshUserExercise_local) {
                // A row whose chapter is missing in the main database is left out.
                TikuChapter tikuChapter = getTikuChapterById(mainDaoSession, mUserExercise.getChapterId());
                if (CheckUtil.isNotEmpty(tikuChapter)) {
                    String chapter_name = tikuChapter.getChapter_name();
                    mUserExercise.setExerciseName(chapter_name);
                    bufferExerciseList_local.add(mUserExercise);
                }
            }
        } else if (exerciseType.contains(ExerciseTypeEnum.EXERCISE_TYPE_PAPER.getName())) {
            for (TikuUserExercise mUserExercise : nFinshUserExercise_local) {
                TikuPaper tikuPaper = getTikuPaperById(mainDaoSession, mUserExercise.getExerciseId());
                if (CheckUtil.isNotEmpty(tikuPaper)) {
                    String paper_name = tikuPaper.getPaper_name();
                    mUserExercise.setExerciseName(paper_name);
                    bufferExerciseList_local.add(mUserExercise);
                }
            }
        } else if (exerciseType.contains(ExerciseTypeEnum.EXERCISE_TYPE_15.getName())) {
            for (TikuUserExercise mUserExercise : nFinshUserExercise_local) {
                // Unfinished quick tests always use the enum description; the topic config name is
                // not consulted here.
                mUserExercise.setExerciseName(ExerciseTypeEnum.EXERCISE_TYPE_15.getDesc());
                bufferExerciseList_local.add(mUserExercise);
            }
        }
        // A null conversion result is skipped.
        for (TikuUserExercise mUserExerciseNet : bufferExerciseList_local) {
            TikuUserExerciseNet tikuUserExercise2TikuUserExerciseNet = SubjectCommonUtil.tikuUserExercise2TikuUserExerciseNet(mUserExerciseNet);
            if (CheckUtil.isNotEmpty(tikuUserExercise2TikuUserExerciseNet)) {
                list.add(tikuUserExercise2TikuUserExerciseNet);
            }
        }
        //服务器数据
        List<TikuUserExerciseNet> bufferExerciseList_net = new ArrayList<>();
        //我未完成练习查询
        List<TikuUserExerciseNet> nFinshUserExercise_net = subjectDaoSession.getTikuUserExerciseNetDao().queryBuilder().where(TikuUserExerciseNetDao.Properties.UserId.eq(userId),
                TikuUserExerciseNetDao.Properties.ExerciseType.eq(exerciseType), TikuUserExerciseNetDao.Properties.Status.notEq(ExerciseStatusEnum.EXERCISE_STATUS_FINISH.getName())).list();
        // Exact, case-insensitive match on the whole joined string. Net rows reach the list only
        // when one of these three names matches.
        if (ExerciseTypeEnum.EXERCISE_TYPE_CHAPTER.getName().equalsIgnoreCase(exerciseType)) {
            for (TikuUserExerciseNet mUserExerciseNet : nFinshUserExercise_net) {
                TikuChapter tikuChapter = getTikuChapterById(mainDaoSession, mUserExerciseNet.getChapterId());
                if (CheckUtil.isNotEmpty(tikuChapter)) {
                    String chapter_name = tikuChapter.getChapter_name();
                    mUserExerciseNet.setExerciseName(chapter_name);
                    bufferExerciseList_net.add(mUserExerciseNet);
                }
            }
        } else if (ExerciseTypeEnum.EXERCISE_TYPE_PAPER.getName().equalsIgnoreCase(exerciseType)) {
            for (TikuUserExerciseNet mUserExerciseNet : nFinshUserExercise_net) {
                TikuPaper tikuPaper = getTikuPaperById(mainDaoSession, mUserExerciseNet.getExerciseId());
                if (CheckUtil.isNotEmpty(tikuPaper)) {
                    String paper_name = tikuPaper.getPaper_name();
                    mUserExerciseNet.setExerciseName(paper_name);
                    bufferExerciseList_net.add(mUserExerciseNet);
                }
            }
        } else if (ExerciseTypeEnum.EXERCISE_TYPE_15.getName().equalsIgnoreCase(exerciseType)) {
            for (TikuUserExerciseNet mUserExerciseNet : nFinshUserExercise_net) {
                mUserExerciseNet.setExerciseName(ExerciseTypeEnum.EXERCISE_TYPE_15.getDesc());
                bufferExerciseList_net.add(mUserExerciseNet);
            }
        }
        list.addAll(bufferExerciseList_net);
        // Orders by start time, newest first. Null end times are still set to 0 on the entities as
        // a side effect.
        Collections.sort(list, new Comparator<TikuUserExerciseNet>() {
            @Override
            public int compare(TikuUserExerciseNet mUserExerciseNet_0, TikuUserExerciseNet mUserExerciseNet_1) {
                if (CheckUtil.isEmpty(mUserExerciseNet_0.getEndTime())) {
                    mUserExerciseNet_0.setEndTime(0L);
                }
                if (CheckUtil.isEmpty(mUserExerciseNet_1.getEndTime())) {
                    mUserExerciseNet_1.setEndTime(0L);
                }
                long int_0_endTime = mUserExerciseNet_0.getStartTime();
                long int_1_endTime = mUserExerciseNet_1.getStartTime();

                if (int_0_endTime > int_1_endTime) {
                    return -1;
                } else if (int_0_endTime < int_1_endTime) {
                    return 1;
                } else {
                    return 0;
                }
            }
        });
        return list;
    }

    /**
     * An isNet of 0 means the exercise id is the local batch primary key; otherwise it is matched
     * against the net batch RemoteId. Returns null when no batch is found.
     */
    public static TikuUserBatchNet getBatchByUserExercise(DaoSession subjectDaoSession, TikuUserExerciseNet mUserExerciseNet) {
        TikuUserBatchNet tikuUserBatchNet = null;
        if (mUserExerciseNet.getIsNet() == 0) {
            // limit(1) stops after the first row; duplicates beyond it are ignored.
            List<TikuUserBatch> tikuUserBatchList = subjectDaoSession.getTikuUserBatchDao().queryBuilder().where(TikuUserBatchDao.Properties.Id.eq(mUserExerciseNet.getExerciseId())).limit(1).list();
            if (CheckUtil.isNotEmpty(tikuUserBatchList)) {
                TikuUserBatch tikuUserBatch = tikuUserBatchList.get(0);
                // The local batch is converted so both paths return the same type.
                tikuUserBatchNet = SubjectCommonUtil.tikuUserBatch2TikuUserBatchNet(tikuUserBatch);
            }
        } else {
            // Only the first net batch with this remote id is used.
            List<TikuUserBatchNet> tikuUserBatchNetList = subjectDaoSession.getTikuUserBatchNetDao().queryBuilder().where(TikuUserBatchNetDao.Properties.RemoteId.eq(mUserExerciseNet.getExerciseId())).limit(1).list();
            if (CheckUtil.isNotEmpty(tikuUserBatchNetList)) {
                tikuUserBatchNet = tikuUserBatchNetList.get(0);
            }
        }
        return tikuUserBatchNet;
    }
}
