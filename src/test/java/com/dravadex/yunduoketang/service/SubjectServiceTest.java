/*
 * Drives SubjectService as a Robolectric intent service after logging a learner in, then checks
 * the local greenDAO tables and the request bodies the service sends. The first test marks a wrong
 * topic as pending and waits for the upload to clear its flag and store its server id. It then
 * empties the table and waits for the download to bring the row back. The second test copies the
 * body of the submitPaper request through an OkHttp interceptor while a second start command
 * reaches the same service instance.
 */
package com.dravadex.yunduoketang.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dravadex.yunduoketang.AppTest;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.database.bean.TikuUserExerciseNet;
import com.dravadex.yunduoketang.database.bean.TikuUserWrong;
import com.dravadex.yunduoketang.database.dao.TikuUserWrongDao;
import com.dravadex.yunduoketang.util.Setting;
import com.lzy.okgo.OkGo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import okio.Buffer;

/** B5/B6 rule: the 题库 tab's sync service uploads local wrong topics (they get server ids) and downloads the server's. */
public class SubjectServiceTest extends AppTest {

    /**
     * Starts one SYNC_WRONG_COLLECT command on a newly built service; startCommand(0, 1) passes
     * flags 0 and start id 1.
     */
    static void sync() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SubjectService.class).putExtra(SubjectService.KEY_TYPE, SubjectService.SYNC_WRONG_COLLECT);
        Robolectric.buildIntentService(SubjectService.class, i).create().startCommand(0, 1);
    }

    @Test
    public void wrongTopicsSyncBothWays() {
        loginAs("13800000000");
        TikuUserWrongDao dao = YunApplation.getMDaoSession().getTikuUserWrongDao();
        TikuUserWrong w = new TikuUserWrong();
        // The row is given the id of the learner just logged in, read back from Setting and
        // narrowed to int for the setter, so the sync treats it as that learner's.
        w.setUserId((int) Setting.getInstance(RuntimeEnvironment.getApplication()).getUserId());
        w.setTopicId(4);
        w.setSubjectId(1);
        w.setTopicType("TOPIC_TYPE_RADIO");
        w.setUserAnswer("B");
        // syncFlag 1 marks the row as waiting for upload; the wait below takes 0 as the sign that
        // the upload finished.
        w.setSyncFlag(1);
        dao.insert(w);
        sync();
        // The service works off the test thread, so the test polls; dao.load by local id rereads
        // the row each time.
        waitFor("the upload", () -> dao.load(w.getId()).getSyncFlag() == 0);
        // The server's reply gives this topic remote id 1, which the upload writes back onto the
        // local row.
        assertEquals(Integer.valueOf(1), dao.load(w.getId()).getRemoteId());

        // With the table emptied, count can only reach 1 through the download from the server.
        dao.deleteAll();
        sync();
        waitFor("the download", () -> dao.count() == 1);
        List<TikuUserWrong> back = dao.loadAll();
        assertEquals(Integer.valueOf(1), back.get(0).getRemoteId());
        assertEquals(Integer.valueOf(4), back.get(0).getTopicId());
        assertEquals("B", back.get(0).getUserAnswer());
    }

    /** B6 rule: a course test handed in keeps its exam id and source while it uploads, though the 题库 tab's sync comes in right after. */
    @Test
    public void paperKeepsItsExamWhenAnotherSyncComes() {
        loginAs("13800000000");
        TikuUserExerciseNet paper = new TikuUserExerciseNet();
        paper.setUserId((int) Setting.getInstance(RuntimeEnvironment.getApplication()).getUserId());
        // Remote id 0 with syncFlag 1 is a finished course paper the server does not yet have,
        // waiting to be submitted.
        paper.setRemoteId(0);
        paper.setSubjectId(1);
        paper.setExerciseType("EXERCISE_TYPE_COURSEPAPER");
        paper.setStatus("EXERCISE_STATUS_FINISH");
        paper.setSyncFlag(1);
        YunApplation.getMDaoSession().getTikuUserExerciseNetDao().insert(paper);
        Buffer sent = new Buffer();
        // The interceptor copies the body of each request ending in tiku/submitPaper into sent,
        // under a lock on sent, since it runs on OkHttp's thread while the test polls the same
        // buffer; every later request in this test goes through the rebuilt client.
        OkGo.getInstance().setOkHttpClient(OkGo.getInstance().getOkHttpClient().newBuilder().addInterceptor(c -> {
            if (c.request().url().toString().endsWith("tiku/submitPaper")) {
                synchronized (sent) {
                    c.request().body().writeTo(sent);
                }
            }
            return c.proceed(c.request());
        }).build());
        // The exam command carries sourceType "course" and examid as a long 7, which the body
        // check below expects to find.
        Intent exam = new Intent(RuntimeEnvironment.getApplication(), SubjectService.class).putExtra(SubjectService.KEY_TYPE, SubjectService.SYNC_USERRECORD)
                .putExtra("sourceType", "course").putExtra("examid", 7L);
        // get() hands back the service instance, so the next command reaches the same service
        // while this one's upload is under way.
        SubjectService service = Robolectric.buildIntentService(SubjectService.class, exam).create().startCommand(0, 1).get();
        // The wrong-topic sync arrives with start id 2 straight after the exam command; the exam's
        // id and source must still be in the upload.
        service.onStartCommand(new Intent(RuntimeEnvironment.getApplication(), SubjectService.class).putExtra(SubjectService.KEY_TYPE, SubjectService.SYNC_WRONG_COLLECT), 0, 2);
        waitFor("the upload", () -> {
            synchronized (sent) {
                return sent.size() > 0;
            }
        });
        // readUtf8 drains the buffer, so it is read only once the wait has seen bytes in it.
        String body = sent.readUtf8();
        // The body is the failure message, so a failing run shows what was actually sent.
        assertTrue(body, body.contains("\"examId\":7") && body.contains("\"sourceType\":\"course\""));
    }
}
