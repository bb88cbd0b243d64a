package com.dravadex.yunduoketang.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.dravadex.yunduoketang.database.bean.TikuPaperTopic;
import com.dravadex.yunduoketang.database.bean.TikuTopic;
import com.dravadex.yunduoketang.database.bean.TikuTopicConfig;
import com.dravadex.yunduoketang.database.bean.TikuUserBatch;
import com.dravadex.yunduoketang.database.bean.TikuUserBatchTopic;
import com.dravadex.yunduoketang.database.bean.TikuUserBatchTopicNet;
import com.dravadex.yunduoketang.database.bean.TikuUserExercise;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.database.dao.TikuPaperTopicDao;
import com.dravadex.yunduoketang.database.dao.TikuTopicDao;
import com.dravadex.yunduoketang.database.dao.TikuUserBatchTopicDao;
import com.dravadex.yunduoketang.database.dao.TikuUserBatchTopicNetDao;
import com.dravadex.yunduoketang.view.activity.SubjectBaseActivity;
import com.dravadex.yunduoketang.view.typeEnum.ExerciseStatusEnum;
import com.dravadex.yunduoketang.view.typeEnum.ExerciseTypeEnum;
import com.dravadex.yunduoketang.view.typeEnum.TopicType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 题库工具类
 */
public class SqlUtil {

    /**
     * 根据用户设置的配置条件和 章 节ID得到题目id
     *
     * @param chapterId   章id
     * @param sectionId   节id
     * @param allowTopics 题目类型
     *                    TOPIC_TYPE_MULTI,TOPIC_TYPE_BOOLEAN,TOPIC_TYPE_SINGLE,TOPIC_TYPE_UNDEFINED
     * @param paperType   用于得到TOPIC_OF_ALL_NOT_PAPER这种位置试卷
     * @param allowRange  允许的试卷类型
     * @return 题目id集合
     */
    public static List<Integer> getTopicListbyConfigWithChapterAndSectionAndType(Context context, SQLiteDatabase database, String paperType, List<String> allowRange, int chapterId, int sectionId, List<String> allowTopics) {
        List<Integer> list = new ArrayList<>();
        // The WHERE filter on te.chapter_id means topics with no tiku_topic_exampoint row never
        // match, despite the LEFT JOIN. Case topics and child topics (parent_id != 0) are always
        // excluded.
        String sql = "select t.remote_id from tiku_topic t LEFT JOIN tiku_topic_exampoint te on te.topic_id = t.remote_id where t.status = 'PAPER_STATUS_PUBLISH' and t.parent_id = 0 and t.company_id = " + Setting.getInstance(context).getCompanyId() + " and  t.topic_type not in ('TOPIC_TYPE_CASE') and te.chapter_id = " + chapterId + " ";
        if (sectionId > 0)
            sql = sql + " and te.section_id=" + sectionId + " ";
        if (CheckUtil.isNotEmpty(allowTopics)) {
            sql = sql + " and t.topic_type in(" + CommonUtil.ListToSqlString(allowTopics) + ") ";
        }
        // A non-empty paperType wins and allowRange is ignored. "TOPIC_OF_ALL" adds no filter, and
        // only "TOPIC_OF_ALL_NOT_PAPER" restricts to paper_flag = 0.
        if (CheckUtil.isNotEmpty(paperType)) {
            if ("TOPIC_OF_ALL_NOT_PAPER".equalsIgnoreCase(paperType)) {
                sql = sql + "and (t.paper_flag = 0) ";
            }
        } else if (CheckUtil.isNotEmpty(allowRange)) {
            // Non-paper topics always pass. A paper topic passes only if some paper containing it
            // has a type in allowRange. For example, [PAPER_TYPE_PAST, PAPER_TYPE_EXAM] becomes
            // paper_type in ('PAPER_TYPE_PAST','PAPER_TYPE_EXAM').
            sql = sql + "and (t.paper_flag = 0 or EXISTS(select 1 from tiku_paper where remote_id in(select DISTINCT paper_id from tiku_paper_topic where topic_id=t.remote_id) and paper_type in (";
            for (int i = 0; i < allowRange.size(); i++) {
                sql = sql + "'" + allowRange.get(i) + "'";
                // A comma goes only between items, so the last value is not followed by one.
                if (i < allowRange.size() - 1)
                    sql = sql + ",";
            }
            sql = sql + ")))";
        }
        Cursor cursor = database.rawQuery(sql, null);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                int topicId = cursor.getInt(cursor.getColumnIndex("remote_id"));
                // A topic linked to several exam points in the chapter comes back once per link,
                // so this check keeps each remote_id once. Order follows the first row seen.
                if (!list.contains(topicId)) {
                    list.add(topicId);
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    /**
     * 题库配置
     * 根据公司ID和学校ID
     */
    public static Map<String, Object> getTopicConfig(SQLiteDatabase database, long companyId, long schoolId) {
        Map<String, Object> configMap = new HashMap<>();
        // Without a database, callers get an empty map, which leads to no paper filter.
        if (CheckUtil.isEmpty(database))
            return configMap;
        List<String> list = new ArrayList<>();
        List<String> allowRanges = new ArrayList<>();
        Cursor cursor = database.rawQuery(" select config_value from tiku_config where del_flag=0 and config_type='TIKU_OBTAIN_TOPIC_RANGE'  and company_id=" + companyId + " and school_id=" + schoolId, null);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                list.add(cursor.getString(cursor.getColumnIndex("config_value")));
            } while (cursor.moveToNext());
        }
        cursor.close();
        // "TOPIC_OF_ALL" overrides every other value. The map then holds only "paperType" and has
        // no "allowTopicRange" key.
        if (list.contains("TOPIC_OF_ALL")) {//所有可用题目
            list.remove("TOPIC_OF_ALL");
            configMap.put("paperType", "TOPIC_OF_ALL");
        } else {
            //所有非试卷题目
            if (list.contains("TOPIC_OF_ALL_NOT_PAPER")) {
                list.remove("TOPIC_OF_ALL_NOT_PAPER");
                // When other values come with "TOPIC_OF_ALL_NOT_PAPER", they become paper types
                // and "paperType" is left unset, so callers take the allowTopicRange branch. For
                // example, {NOT_PAPER, PAST, EXAM} gives [PAPER_TYPE_PAST, PAPER_TYPE_EXAM].
                // Unknown values are dropped.
                if (list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        String conType = list.get(i);
                        if ("TOPIC_OF_PAST".equals(conType))
                            allowRanges.add("PAPER_TYPE_PAST");
                        else if ("TOPIC_OF_MODEL".equals(conType))
                            allowRanges.add("PAPER_TYPE_MODEL");
                        else if ("TOPIC_OF_AFTER_CLASS".equals(conType))
                            allowRanges.add("PRACTICE_AFTER_CLASS");
                        else if ("TOPIC_OF_EXAM".equals(conType))
                            allowRanges.add("PAPER_TYPE_EXAM");
                    }
                } else
                    configMap.put("paperType", "TOPIC_OF_ALL_NOT_PAPER");
            }
            // This is stored even when empty. Without "TOPIC_OF_ALL_NOT_PAPER", the range stays
            // empty and callers add no paper filter.
            configMap.put("allowTopicRange", allowRanges);
        }

        return configMap;
    }

    /**
     * 题库配置
     * 直播课
     */
    public static Map<String, Object> getTopicConfig(DaoSession daoSession) {
        Map<String, Object> configMap = new HashMap<>();
        if (CheckUtil.isEmpty(daoSession))
            return configMap;
        List<String> list = new ArrayList<>();
        List<String> allowRanges = new ArrayList<>();

        List<TikuTopicConfig> lns = daoSession.getTikuTopicConfigDao().loadAll();
        if (CheckUtil.isEmpty(lns)) {
            return configMap;
        }
        //返回结果Integer类型
        TikuTopicConfig topicConfig = lns.get(0);
        try {
            // The else chain adds at most one value, with precedence ALL, PAST, MODEL,
            // ALL_NOT_PAPER, AFTER_CLASS, EXAM. Each flag is checked with isNotEmpty before the ==
            // 0 comparison, which unboxes the Integer.
            if (CheckUtil.isNotEmpty(topicConfig.getTOPIC_OF_ALL()) && topicConfig.getTOPIC_OF_ALL() == 0) {
                list.add("TOPIC_OF_ALL");
            } else {
                if (CheckUtil.isNotEmpty(topicConfig.getTOPIC_OF_PAST()) && topicConfig.getTOPIC_OF_PAST() == 0) {
                    list.add("TOPIC_OF_PAST");
                } else {
                    if (CheckUtil.isNotEmpty(topicConfig.getTOPIC_OF_MODEL()) && topicConfig.getTOPIC_OF_MODEL() == 0) {
                        list.add("TOPIC_OF_MODEL");
                    } else {
                        if (CheckUtil.isNotEmpty(topicConfig.getTOPIC_OF_ALL_NOT_PAPER()) && topicConfig.getTOPIC_OF_ALL_NOT_PAPER() == 0) {
                            list.add("TOPIC_OF_ALL_NOT_PAPER");
                        } else {
                            if (CheckUtil.isNotEmpty(topicConfig.getTOPIC_OF_AFTER_CLASS()) && topicConfig.getTOPIC_OF_AFTER_CLASS() == 0) {
                                list.add("TOPIC_OF_AFTER_CLASS");
                            } else {
                                if (CheckUtil.isNotEmpty(topicConfig.getTOPIC_OF_EXAM()) && topicConfig.getTOPIC_OF_EXAM() == 0) {
                                    list.add("TOPIC_OF_EXAM");
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            // Any failure while reading flags returns a new empty map, not the partly built one.
            return new HashMap<>();
        }

        if (list.contains("TOPIC_OF_ALL")) {//所有可用题目
            list.remove("TOPIC_OF_ALL");
            configMap.put("paperType", "TOPIC_OF_ALL");
        } else {
            //所有非试卷题目
            if (list.contains("TOPIC_OF_ALL_NOT_PAPER")) {
                list.remove("TOPIC_OF_ALL_NOT_PAPER");
                if (list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        String conType = list.get(i);
                        if ("TOPIC_OF_PAST".equals(conType))
                            allowRanges.add("PAPER_TYPE_PAST");
                        else if ("TOPIC_OF_MODEL".equals(conType))
                            allowRanges.add("PAPER_TYPE_MODEL");
                        else if ("TOPIC_OF_AFTER_CLASS".equals(conType))
                            allowRanges.add("PRACTICE_AFTER_CLASS");
                        else if ("TOPIC_OF_EXAM".equals(conType))
                            allowRanges.add("PAPER_TYPE_EXAM");
                    }
                } else
                    configMap.put("paperType", "TOPIC_OF_ALL_NOT_PAPER");
            }
            configMap.put("allowTopicRange", allowRanges);
        }

        return configMap;
    }

    /**
     * 根据试卷ID得到试卷的题目数量
     *
     * @param paperId  试卷ID
     * @param database SQLiteDatabase写的本地数据库
     * @return 返回int值
     */
    public static int getPaperTopicNum(int paperId, SQLiteDatabase database) {
        //首先得到所有题的数量并且去掉题目是案例的，因为案例在后面一步得到其所有的子节点
        int num = 0;
        // This counts top-level non-case topics once each, since IN collapses repeats, and only
        // those present in tiku_topic.
        String sql1 = "select count(*) from tiku_topic  tt where " +
                " tt.remote_id in( select pt.topic_id from tiku_paper  paper , tiku_paper_topic pt" +
                " where  paper.remote_id=pt.paper_id and paper.remote_id=" + paperId + " and pt.topic_type !='" + TopicType.TOPIC_TYPE_CASE.name() + "'  and pt.parent_id=0 )";
        Cursor cursor = database.rawQuery(sql1, null);
        if (cursor != null && cursor.moveToFirst()) {
            num = num + cursor.getInt(0);
        }
        cursor.close();
        //得到的案例的所有子节点加入进去
        String sql2 = "select count(ttopic.remote_id) from tiku_topic  ttopic where ttopic.parent_id in( select tt.remote_id from tiku_topic tt, " +
                "tiku_paper  paper , tiku_paper_topic pt  where  paper.remote_id=pt.paper_id and paper.remote_id=" + paperId + " and pt.topic_type =='" + TopicType.TOPIC_TYPE_CASE.name() + "' " +
                " and pt.parent_id=0 and tt.remote_id=pt.topic_id )";
        Cursor cursor2 = database.rawQuery(sql2, null);
        if (cursor2 != null && cursor2.moveToFirst()) {
            num = num + cursor2.getInt(0);
        }
        cursor2.close();
        return num;
    }

    /**
     * 根据试卷ID判断试卷里是否存在问答题
     *
     * @param paperId  试卷ID
     * @param database SQLiteDatabase写的本地数据库
     * @return 存在返回true
     */
    public static boolean getIsContainTopicTypeAnswerInPaperTopic(int paperId, SQLiteDatabase database) {
        //首先得到非案例下的问答题数量
        int num = 0;
        String sql1 = "select count(*) from tiku_topic  tt where  " +
                " tt.remote_id in( select pt.topic_id from tiku_paper  paper , tiku_paper_topic pt" +
                " where  paper.remote_id=pt.paper_id and paper.remote_id=" + paperId + " and pt.topic_type ='TOPIC_TYPE_ANSWER' and pt.parent_id=0 )";
        Cursor cursor = database.rawQuery(sql1, null);

        if (cursor != null && cursor.moveToFirst()) {
            num = num + cursor.getInt(0);
        }

        cursor.close();
        //得到的案例且子节点是问答题
        String sql2 = "select count(ttopic.remote_id) from tiku_topic  ttopic where  ttopic.topic_type ='TOPIC_TYPE_ANSWER' and ttopic.parent_id in( select tt.remote_id from tiku_topic tt, " +
                "tiku_paper  paper , tiku_paper_topic pt  where  paper.remote_id=pt.paper_id and paper.remote_id=" + paperId + " and pt.topic_type =='" + TopicType.TOPIC_TYPE_CASE.name() + "' " +
                " and pt.parent_id=0 and tt.remote_id=pt.topic_id )";
        Cursor cursor2 = database.rawQuery(sql2, null);
        if (cursor2 != null && cursor2.moveToFirst()) {
            num = num + cursor2.getInt(0);
        }
        cursor2.close();
        // True if either count is positive, whether the answer topic is top-level or a case child.
        return num > 0 ? true : false;
    }

    /**
     * 按照章节去创建批次
     *
     * @return 返回int数组，【批次ID，练习ID】
     */
    public static int[] createChapterSectionBatch(Context context, DaoSession daoSession, String batchName, int chapterId, int sectionId, int categoryId, int subjectId, List<Integer> topicIds, ExerciseTypeEnum exerciseTypeEnum,
                                                  int from_type) {
        TikuUserBatch tikuUserBatch = new TikuUserBatch();
        tikuUserBatch.setBatchName(batchName);
        tikuUserBatch.setBatchType(exerciseTypeEnum.getName());
        tikuUserBatch.setUserId((int) Setting.getInstance(context).getUserId());
        tikuUserBatch.setCompanyId((int) Setting.getInstance(context).getCompanyId());
        tikuUserBatch.setCategoryId(categoryId);
        tikuUserBatch.setSubjectId(subjectId);
        // The total is the list size, so duplicate ids in topicIds are counted and stored once per
        // occurrence.
        tikuUserBatch.setTotalTopic(topicIds.size());
        // The batch must be inserted first: its generated row id links every batch topic and also
        // serves as the exercise id.
        int batchId = (int) daoSession.getTikuUserBatchDao().insert(tikuUserBatch);
        //保存batch下的所有题
        for (Integer topicId : topicIds) {
            TikuUserBatchTopic entity = new TikuUserBatchTopic();
            entity.setBatchId(batchId);
            entity.setTopicId(topicId);
            daoSession.getTikuUserBatchTopicDao().insert(entity);

        }
        //创建练习
        TikuUserExercise exercise = new TikuUserExercise();
        exercise.setExerciseId(batchId);
        exercise.setUserId((int) Setting.getInstance(context).getUserId());
        exercise.setExerciseType(exerciseTypeEnum.getName());
        exercise.setStartTime(DateUtil.getNow().getTime());
        exercise.setStatus(ExerciseStatusEnum.EXERCISE_STATUS_ING.getName());
        exercise.setTotalTopic(topicIds.size());
        exercise.setCategoryId(categoryId);
        exercise.setSubjectId(subjectId);
        exercise.setChapterId(chapterId);
        exercise.setTopicMode(from_type);
        exercise.setSectionId((long) sectionId);
        exercise.setCompanyId((int) Setting.getInstance(context).getCompanyId());

        // The returned row id is narrowed to int along with the batch id.
        int exerciseId_id = (int) daoSession.getTikuUserExerciseDao().insertOrReplace(exercise);
        return new int[]{batchId, exerciseId_id};
    }

    /**
     * 快速做题创建批次
     *
     * @return 返回int数组，【批次ID，练习ID】，没有题可做时返回null
     */
    public static int[] createQuickBatch(SubjectBaseActivity activity, int topicNumber, int subjectId) {
        List<Integer> topicIds = new ArrayList<>();
        SQLiteDatabase database = activity.getYunduoSubjectDb();
        if (CheckUtil.isEmpty(database))
            return null;
        Map<String, Object> configMap = activity.getYunduoSubjectTikuConfig();
        String paperType = (String) configMap.get("paperType");
        List<String> allowRanges = (List<String>) configMap.get("allowTopicRange");
        // Answer and case topics never enter a quick batch. subjectId only narrows this query,
        // while the batch's subject and category come from the activity.
        String querySql = "select t.remote_id,t.topic_type from tiku_topic t  where t.status = 'PAPER_STATUS_PUBLISH' " +
                "and t.parent_id = 0 and t.company_id = " + Setting.getInstance(activity).getCompanyId() + " and t.topic_type not in ('TOPIC_TYPE_ANSWER','TOPIC_TYPE_CASE') and t.tiku_subject_id=" + subjectId + " ";
        if (CheckUtil.isNotEmpty(paperType)) {
            if ("TOPIC_OF_ALL_NOT_PAPER".equalsIgnoreCase(paperType)) {
                querySql = querySql + "and (t.paper_flag = 0) ";
            }
        } else if (CheckUtil.isNotEmpty(allowRanges)) {
            querySql = querySql + "and (t.paper_flag = 0 or EXISTS(select 1 from tiku_paper where " +
                    "remote_id in(select DISTINCT paper_id from tiku_paper_topic where topic_id=t.remote_id) and paper_type in (";
            for (int i = 0; i < allowRanges.size(); i++) {
                querySql = querySql + "'" + allowRanges.get(i) + "'";
                if (i < allowRanges.size() - 1)
                    querySql = querySql + ",";
            }
            querySql = querySql + ")))";
        }
        // A failed query is swallowed. topicIds keeps whatever was read, and an empty pool ends in
        // the toast below.
        try {
            Cursor cursor = database.rawQuery(querySql, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    int topicId = cursor.getInt(cursor.getColumnIndex("remote_id"));
                    topicIds.add(topicId);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception ex) {

        }

        // The cap is taken from the whole pool before answered topics are removed, so the batch
        // never asks for more topics than the subject has. If 50 topics match and 100 are
        // requested, topicNumber becomes 50.
        if (topicNumber > topicIds.size())
            topicNumber = topicIds.size();
        //去掉用户做过的题目；没做过的题目多于topicNumber时随机取topicNumber道，
        //不足时从做过的题目中随机补足

        List<Integer> subTopicIds = getUserHistoryTopicidList(topicIds, activity.getDaoSession(), (int) Setting.getInstance(activity).getUserId());
        topicIds.removeAll(subTopicIds);
        //走完此步骤就将没有答过的题目在圈定的范围当中得到了
        if (topicIds.size() > topicNumber) {
            topicIds = RandomDataUtil.generateRandomDataNoRepeat(topicIds, topicNumber);
        } else if (topicIds.size() < topicNumber) {
            // This tops up from answered topics. If 5 unanswered remain and topicNumber is 20,
            // then 15 ids are drawn from subTopicIds. When the sizes are equal, the list is kept
            // as is with no random draw.
            List<Integer> lns = RandomDataUtil.generateRandomDataNoRepeat(subTopicIds, topicNumber - topicIds.size());
            topicIds.addAll(lns);
        }

        // Nothing is inserted when no topic is available. The caller receives null.
        if (CheckUtil.isEmpty(topicIds)) {
            ToastUtil.showStringToast(activity, "目前没有题可做");
            return null;
        }
        TikuUserBatch tikuUserBatch = new TikuUserBatch();
        tikuUserBatch.setBatchName(ExerciseTypeEnum.EXERCISE_TYPE_15.getDesc());
        tikuUserBatch.setBatchType(ExerciseTypeEnum.EXERCISE_TYPE_15.getName());
        tikuUserBatch.setUserId((int) Setting.getInstance(activity).getUserId());
        tikuUserBatch.setCompanyId((int) Setting.getInstance(activity).getCompanyId());
        tikuUserBatch.setCategoryId(activity.getTikuId());
        tikuUserBatch.setSubjectId(activity.getSubjectId());
        tikuUserBatch.setTotalTopic(topicIds.size());
        int batchId = (int) activity.getDaoSession().getTikuUserBatchDao().insert(tikuUserBatch);
        //保存batch下的所有题
        for (Integer topicId : topicIds) {
            TikuUserBatchTopic entity = new TikuUserBatchTopic();
            entity.setBatchId(batchId);
            entity.setTopicId(topicId);
            activity.getDaoSession().getTikuUserBatchTopicDao().insert(entity);

        }
        //创建练习
        TikuUserExercise exercise = new TikuUserExercise();
        exercise.setExerciseId(batchId);
        exercise.setUserId((int) Setting.getInstance(activity).getUserId());
        exercise.setExerciseType(ExerciseTypeEnum.EXERCISE_TYPE_15.getName());
        exercise.setStartTime(DateUtil.getNow().getTime());
        exercise.setStatus(ExerciseStatusEnum.EXERCISE_STATUS_ING.getName());
        exercise.setTotalTopic(topicIds.size());
        exercise.setCategoryId(activity.getTikuId());
        exercise.setSubjectId(activity.getSubjectId());
        exercise.setCompanyId((int) Setting.getInstance(activity).getCompanyId());
        // Quick batches always use topic mode 2.
        exercise.setTopicMode(2);
        int exerciseId_id = (int) activity.getDaoSession().getTikuUserExerciseDao().insertOrReplace(exercise);
        return new int[]{batchId, exerciseId_id};
    }

    /**
     * 根据批次ID得到批次题目列表
     *
     * @return 返回得到批次的题目ID结果
     */
    public static List<TikuUserBatchTopicNet> getBatchTopicNetByBatchId(DaoSession daoSession, int batchId, int topicMode) {
        List<TikuUserBatchTopicNet> list = new ArrayList<>();
        //如果topicMode是0，在tiku_user_batch_topic表里面查询，否则在tiku_user_batch_topic_net表里面查询
        if (topicMode != 0) {
            List<TikuUserBatchTopicNet> tikuUserBatchTopicNets = daoSession.getTikuUserBatchTopicNetDao().queryBuilder().where(TikuUserBatchTopicNetDao.Properties.BatchId.eq(batchId)).list();
            if (CheckUtil.isNotEmpty(tikuUserBatchTopicNets)) {
                // An empty net result falls through to the new empty list, so the method never
                // returns null.
                return tikuUserBatchTopicNets;
            }

        } else {
            List<TikuUserBatchTopic> tikuUserBatchTopics = daoSession.getTikuUserBatchTopicDao().queryBuilder().where(TikuUserBatchTopicDao.Properties.BatchId.eq(batchId)).list();
            if (CheckUtil.isNotEmpty(tikuUserBatchTopics)) {
                for (int i = 0; i < tikuUserBatchTopics.size(); i++) {
                    list.add(SubjectCommonUtil.tikuUserBatchTopic2TikuUserBatchTopicNet(tikuUserBatchTopics.get(i)));
                }
            }

        }
        return list;
    }

    /**
     * The score comes from the first paper-topic row for this topic and paper. It is 0 when there
     * is no row or the score is null.
     */
    public static double getScoreById(DaoSession daoSession, int topicId, int paperId) {
        double score = 0;
        List<TikuPaperTopic> tikuPaperTopics = daoSession.getTikuPaperTopicDao().queryBuilder().where(TikuPaperTopicDao.Properties.Topic_id.eq(topicId), TikuPaperTopicDao.Properties.Paper_id.eq(paperId)).list();
        if (CheckUtil.isNotEmpty(tikuPaperTopics)) {
            if (CheckUtil.isNotEmpty(tikuPaperTopics.get(0).getTopic_score())) {
                score = tikuPaperTopics.get(0).getTopic_score().doubleValue();
            }
        }
        return score;
    }

    /**
     * Top-level non-case topics come first, in paper-topic order, and case children are appended
     * after them. Case parents never appear.
     */
    public static List<Integer> getBatchTopicNetByPaperId(DaoSession daoSession, int paperId) {
        List<Integer> list = new ArrayList<>();

        List<TikuPaperTopic> tikuPaperTopics = daoSession.getTikuPaperTopicDao().queryBuilder().where(TikuPaperTopicDao.Properties.Paper_id.eq(paperId), TikuPaperTopicDao.Properties.Parent_id.eq(0), TikuPaperTopicDao.Properties.Topic_type.notEq(TopicType.TOPIC_TYPE_CASE.name())).list();
        if (CheckUtil.isNotEmpty(tikuPaperTopics)) {
            for (int i = 0; i < tikuPaperTopics.size(); i++) {
                // A paper topic with no local tiku_topic row adds nothing.
                List<TikuTopic> tikuTopicList = daoSession.getTikuTopicDao().queryBuilder().where(TikuTopicDao.Properties.Remote_id.eq(tikuPaperTopics.get(i).getTopic_id())).orderAsc(TikuTopicDao.Properties.Remote_id).list();
                if (CheckUtil.isNotEmpty(tikuTopicList)) {
                    for (int j = 0; j < tikuTopicList.size(); j++) {
                        list.add(tikuTopicList.get(j).getRemote_id());
                    }
                }
            }
        }

        //案例子节点
        String sql = "select tt.remote_id from tiku_paper_topic tp left join  tiku_topic tt on tp.topic_id=tt.remote_id where paper_id=" + paperId + " and tt.parent_id>0";

        // If this query fails, the list holds only the top-level topics gathered above.
        try {
            Cursor cursor = daoSession.getDatabase().rawQuery(sql, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    int topicId = cursor.getInt(cursor.getColumnIndex("remote_id"));
                    list.add(topicId);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception ex) {

        }
        return list;
    }
}
