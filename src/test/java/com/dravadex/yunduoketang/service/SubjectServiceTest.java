package com.dravadex.yunduoketang.service;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.dravadex.yunduoketang.AppTest;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.database.bean.TikuUserWrong;
import com.dravadex.yunduoketang.database.dao.TikuUserWrongDao;
import com.dravadex.yunduoketang.util.Setting;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** B5/B6 rule: the 题库 tab's sync service uploads local wrong topics (they get server ids) and downloads the server's. */
public class SubjectServiceTest extends AppTest {

    static void sync() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SubjectService.class).putExtra(SubjectService.KEY_TYPE, SubjectService.SYNC_WRONG_COLLECT);
        Robolectric.buildIntentService(SubjectService.class, i).create().startCommand(0, 1);
    }

    @Test
    public void wrongTopicsSyncBothWays() {
        loginAs("13800000000");
        TikuUserWrongDao dao = YunApplation.getMDaoSession().getTikuUserWrongDao();
        TikuUserWrong w = new TikuUserWrong();
        w.setUserId((int) Setting.getInstance(RuntimeEnvironment.getApplication()).getUserId());
        w.setTopicId(4);
        w.setSubjectId(1);
        w.setTopicType("TOPIC_TYPE_RADIO");
        w.setUserAnswer("B");
        w.setSyncFlag(1);
        dao.insert(w);
        sync();
        waitFor("the upload", () -> dao.load(w.getId()).getSyncFlag() == 0);
        assertEquals(Integer.valueOf(1), dao.load(w.getId()).getRemoteId());

        dao.deleteAll();
        sync();
        waitFor("the download", () -> dao.count() == 1);
        List<TikuUserWrong> back = dao.loadAll();
        assertEquals(Integer.valueOf(1), back.get(0).getRemoteId());
        assertEquals(Integer.valueOf(4), back.get(0).getTopicId());
        assertEquals("B", back.get(0).getUserAnswer());
    }
}
