/*
 * Fills a greenDAO session opened on user.db and checks the rows SqlUtil's static helpers write
 * and the values they compute. The cases are a chapter batch with its exercise, the topic range
 * config and score sums over stored answers. Score sums are checked for both the local and the net
 * answer tables. The rest apply server ids to synced wrong and collected topics and pick the last
 * exercise. Tests that create a batch first set user 7 in Setting, because the created exercise
 * carries the current user. All rows belong to user 7, so queries for another user return nothing.
 */
package com.dravadex.yunduoketang.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dravadex.yunduoketang.database.bean.TikuUserExerciseAnswer;
import com.dravadex.yunduoketang.database.bean.TikuUserExerciseAnswerNet;
import com.dravadex.yunduoketang.database.bean.TikuTopicConfig;
import com.dravadex.yunduoketang.database.bean.TikuPaper;
import com.dravadex.yunduoketang.database.bean.TikuPaperTopic;
import com.dravadex.yunduoketang.database.bean.TikuTopic;
import com.dravadex.yunduoketang.database.bean.TikuUserBatchTopicNet;
import com.dravadex.yunduoketang.database.bean.TikuUserCollect;
import com.dravadex.yunduoketang.database.bean.TikuUserExerciseNet;
import com.dravadex.yunduoketang.database.bean.TikuUserExercise;
import com.dravadex.yunduoketang.database.bean.TikuUserWrong;
import com.dravadex.yunduoketang.database.dao.DaoMaster;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.response.bean.SyncResBean;
import com.dravadex.yunduoketang.view.typeEnum.ExerciseTypeEnum;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** B6 rules: the legacy bank's batches, range config, scores from stored answers, wrong/collected-topic sync and the last exercise (greenDAO on SQLite). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SqlUtilTest {
    /**
     * Each test instance opens its own session on the same database name; rows from the setup
     * helpers go through it.
     */
    private final DaoSession db = DaoMaster.newDevSession(RuntimeEnvironment.getApplication(), "user.db");

    /**
     * Stores the same answer in both the local and the net answer tables for user 7, so each score
     * query can be run with net 0 and net 1 and must give equal results.
     */
    private void answer(int exercise, String type, int correct, double score) {
        TikuUserExerciseAnswer a = new TikuUserExerciseAnswer();
        a.setUserExerciseId(exercise);
        a.setUserId(7);
        a.setTopicType(type);
        a.setCorrectFlag(correct);
        a.setScore(score);
        db.getTikuUserExerciseAnswerDao().insert(a);
        TikuUserExerciseAnswerNet n = new TikuUserExerciseAnswerNet();
        n.setUserExerciseId(exercise);
        n.setUserId(7);
        n.setTopicType(type);
        n.setCorrectFlag(correct);
        n.setScore(score);
        db.getTikuUserExerciseAnswerNetDao().insert(n);
    }

    @Test
    public void chapterBatchHoldsItsTopicsAndStartsAnExercise() {
        // The batch's exercise takes its user from Setting, so user 7 must be set before the call
        // for the check below.
        Setting.getInstance(RuntimeEnvironment.getApplication()).setUserId(7);
        // The returned array holds the batch id at index 0 and the new exercise's id at index 1,
        // as the lookups below use them.
        int[] ids = SqlUtil.createChapterSectionBatch(RuntimeEnvironment.getApplication(), db, "第一章", 1, 11, 0, 1,
                Arrays.asList(1, 2, 3), ExerciseTypeEnum.EXERCISE_TYPE_CHAPTER, 4);
        List<TikuUserBatchTopicNet> topics = SqlUtil.getBatchTopicNetByBatchId(db, ids[0], 0);
        assertEquals(Arrays.asList(1, 2, 3), Arrays.asList(topics.get(0).getTopicId(), topics.get(1).getTopicId(), topics.get(2).getTopicId()));
        // The same batch yields all three topics with 0 as the last argument and an empty list
        // with 1.
        assertEquals(Collections.emptyList(), SqlUtil.getBatchTopicNetByBatchId(db, ids[0], 1));
        TikuUserExercise exercise = db.getTikuUserExerciseDao().load((long) ids[1]);
        assertEquals(ids[0], (int) exercise.getExerciseId());
        assertEquals("EXERCISE_STATUS_ING", exercise.getStatus());
        assertEquals(7, (int) exercise.getUserId());
        // The total matches the three topic ids passed in.
        assertEquals(3, (int) exercise.getTotalTopic());
    }

    /**
     * Clears the table first so getTopicConfig reads only this one row.
     */
    private Map<String, Object> config(Integer all, Integer past, Integer notPaper) {
        db.getTikuTopicConfigDao().deleteAll();
        TikuTopicConfig c = new TikuTopicConfig();
        c.setTOPIC_OF_ALL(all);
        c.setTOPIC_OF_PAST(past);
        c.setTOPIC_OF_ALL_NOT_PAPER(notPaper);
        db.getTikuTopicConfigDao().insert(c);
        return SqlUtil.getTopicConfig(db);
    }

    @Test
    public void rangeConfigTakesTheFirstOpenFlag() {
        // With all three flags 0 the type is TOPIC_OF_ALL. With (1,0,0) it is null and
        // allowTopicRange is an empty list. With (1,1,0) it is TOPIC_OF_ALL_NOT_PAPER, and with
        // all three 1 it is null again.
        assertEquals("TOPIC_OF_ALL", config(0, 0, 0).get("paperType"));
        assertEquals(null, config(1, 0, 0).get("paperType"));
        assertEquals(Collections.emptyList(), config(1, 0, 0).get("allowTopicRange"));
        assertEquals("TOPIC_OF_ALL_NOT_PAPER", config(1, 1, 0).get("paperType"));
        assertEquals(null, config(1, 1, 1).get("paperType"));
    }

    @Test
    public void scoresCountOnlyRightAnswersAndSplitEssays() {
        // Exercise 1 gets five answers: a right radio worth 2, a right multiple worth 3, a wrong
        // true/false worth 1, and essays worth 5, one right and one wrong. Exercise 2's right
        // radio must not leak into exercise 1's sums.
        answer(1, "TOPIC_TYPE_RADIO", 1, 2);
        answer(1, "TOPIC_TYPE_MULTIPLE", 1, 3);
        answer(1, "TOPIC_TYPE_TRUE_FALSE", 0, 1);
        answer(1, "TOPIC_TYPE_ANSWER", 1, 5);
        answer(1, "TOPIC_TYPE_ANSWER", 0, 5);
        answer(2, "TOPIC_TYPE_RADIO", 1, 2);
        for (int net = 0; net <= 1; net++) {
            // Right answers: radio, multiple and the right essay give 3, and true drops the essay,
            // leaving 2. Wrong answers give 1, the true/false only, because the wrong essay is not
            // counted. The right scores add 2+3+5 = 10; without essays this is 2+3 = 5, and the
            // essay alone is 5. User 8 has no answers and scores 0.
            assertEquals(3, SqlUtil.getUserExerciseCorrectNum(db, 1, 7, net, false));
            assertEquals(2, SqlUtil.getUserExerciseCorrectNum(db, 1, 7, net, true));
            assertEquals(1, SqlUtil.getUserExerciseErrorNum(db, 1, 7, net));
            assertEquals(10.0, SqlUtil.getUserExerciseCorrectScore(db, 1, 7, net), 0);
            assertEquals(5.0, SqlUtil.getUserExerciseCorrectScoreQcJD(db, 1, 7, net), 0);
            assertEquals(5.0, SqlUtil.getUserExerciseCorrectScoreForJD(db, 1, 7, net), 0);
            assertEquals(0.0, SqlUtil.getUserExerciseCorrectScore(db, 1, 8, net), 0);
        }
    }

    @Test
    public void syncGivesWrongTopicsTheirServerIds() {
        for (int topic = 1; topic <= 2; topic++) {
            TikuUserWrong w = new TikuUserWrong();
            w.setUserId(7);
            w.setTopicId(topic);
            w.setSubjectId(1);
            w.setSyncFlag(1);
            db.getTikuUserWrongDao().insert(w);
        }
        // Before any sync no row has a remote id, so the max is 0.
        assertEquals(0, SqlUtil.getTopicWrongMaxid(db, 7));
        // Rows inserted in order get local ids 1 and 2. clientId 1 matches the first row, while
        // clientId 9 matches no row and the second stays pending.
        List<SyncResBean> reply = new Gson().fromJson("[{\"id\":501,\"clientId\":1},{\"id\":502,\"clientId\":9}]",
                new TypeToken<List<SyncResBean>>() { }.getType());
        SqlUtil.syncTopicWrongNet(db, reply);
        TikuUserWrong synced = db.getTikuUserWrongDao().load(1L), pending = db.getTikuUserWrongDao().load(2L);
        assertEquals(Integer.valueOf(501), synced.getRemoteId());
        assertEquals(0, synced.getSyncFlag());
        assertEquals(null, pending.getRemoteId());
        assertEquals(1, pending.getSyncFlag());
        // The max now reflects the one id applied, 501.
        assertEquals(501, SqlUtil.getTopicWrongMaxid(db, 7));
    }

    /**
     * Builds a collected-topic row for user 7 and subject 1 without inserting it.
     */
    private TikuUserCollect collect(int topic, int delFlag, int syncFlag, Integer remoteId) {
        TikuUserCollect c = new TikuUserCollect();
        c.setUserId(7);
        c.setTopicId(topic);
        c.setSubjectId(1);
        c.setDelFlag(delFlag);
        c.setSyncFlag(syncFlag);
        c.setRemoteId(remoteId);
        return c;
    }

    @Test
    public void collectSyncKeepsPendingChangesAndTakesServerIds() {
        // The only local row is a pending cancel of topic 1: delFlag 1, syncFlag 1, no remote id.
        TikuUserCollect cancel = collect(1, 1, 1, null);
        db.getTikuUserCollectDao().insert(cancel);
        // The server lists topics 1 and 2 as collected. The local pending cancel must win for
        // topic 1, while topic 2 is added from the server with id 602.
        SqlUtil.syncTopicCollect(RuntimeEnvironment.getApplication(), db, 7, Arrays.asList(collect(1, 0, 0, 601), collect(2, 0, 0, 602)));
        assertFalse(SqlUtil.topicIsCollect(db, 1, 7));
        assertTrue(SqlUtil.topicIsCollect(db, 2, 7));
        assertEquals(602, SqlUtil.getTopicCollectMaxid(db, 7));
        // clientId is built from the local id the insert gave the cancel row.
        SyncResBean reply = new Gson().fromJson("{\"id\":603,\"clientId\":" + cancel.getId() + "}", SyncResBean.class);
        SqlUtil.syncTopicCollectNet(db, Collections.singletonList(reply));
        TikuUserCollect synced = db.getTikuUserCollectDao().load(cancel.getId());
        assertEquals(Integer.valueOf(603), synced.getRemoteId());
        assertEquals(0, synced.getSyncFlag());
        // Applying 603 to the cancel row raises the max past 602.
        assertEquals(603, SqlUtil.getTopicCollectMaxid(db, 7));
    }

    @Test
    public void lastExerciseIsTheNewestWhoseTopicsStillExist() {
        Setting.getInstance(RuntimeEnvironment.getApplication()).setUserId(7);
        int[] chapter = SqlUtil.createChapterSectionBatch(RuntimeEnvironment.getApplication(), db, "第一章", 1, 11, 0, 1,
                Arrays.asList(1, 2), ExerciseTypeEnum.EXERCISE_TYPE_CHAPTER, 4);
        TikuUserExerciseNet paper = new TikuUserExerciseNet();
        paper.setUserId(7);
        paper.setSubjectId(1);
        paper.setExerciseId(301);
        paper.setExerciseType(ExerciseTypeEnum.EXERCISE_TYPE_PAPER.getName());
        paper.setStatus("EXERCISE_STATUS_ING");
        // The paper starts 1000 ms after the chapter exercise, so it is the newer of the two.
        paper.setStartTime(db.getTikuUserExerciseDao().load((long) chapter[1]).getStartTime() + 1000);
        paper.setIsNet(1);
        db.getTikuUserExerciseNetDao().insert(paper);
        // Neither exercise qualifies yet: chapter topics 1 and 2 are missing from TikuTopic and
        // paper 301 is missing from TikuPaper. The same session is passed for both session
        // arguments.
        assertNull(SqlUtil.getLastUserExercise(db, db, 7, 1));
        TikuTopic topic = new TikuTopic();
        topic.setRemote_id(1);
        db.getTikuTopicDao().insert(topic);
        // Once topic 1 exists, the chapter exercise is returned, because the newer paper still has
        // no paper row.
        assertEquals(Integer.valueOf(chapter[0]), SqlUtil.getLastUserExercise(db, db, 7, 1).getExerciseId());
        TikuPaper p = new TikuPaper();
        p.setRemote_id(301);
        p.setPaper_name("模拟一");
        db.getTikuPaperDao().insert(p);
        TikuPaperTopic pt = new TikuPaperTopic();
        pt.setPaper_id(301);
        pt.setTopic_id(1);
        pt.setParent_id(0);
        pt.setTopic_type("TOPIC_TYPE_RADIO");
        db.getTikuPaperTopicDao().insert(pt);
        // With paper 301 and one of its topics stored, the newer paper is returned and its name
        // comes from TikuPaper.
        assertEquals("模拟一", SqlUtil.getLastUserExercise(db, db, 7, 1).getExerciseName());
    }
}
