/*
 * Base class for question-bank screens. It holds the current subject and bank ids and lazily opens
 * that subject's SQLite file, whose path is recorded in the app-wide TikuDBVersion table. The open
 * database is then wrapped in its own greenDAO session. The handle is cached and not tied to
 * mSubjectId, so a subclass must call reSetDB after switching subject before reading again.
 * onDestroy closes it.
 */
package com.dravadex.yunduoketang.view.activity;

import android.database.sqlite.SQLiteDatabase;

import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.data.database.YunduoSubjectOpenHelper;
import com.dravadex.yunduoketang.database.bean.TikuDBVersion;
import com.dravadex.yunduoketang.database.dao.DaoMaster;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.database.dao.TikuDBVersionDao;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.SqlUtil;

import java.util.List;
import java.util.Map;

/**
 * 题库页面的基类：持有当前题库(mTikuId)和科目(mSubjectId)，并打开该科目下载解压后的题库 subject<id>.db
 */
public abstract class SubjectBaseActivity extends BaseActivity {
    /**
     * Changing this does not reopen the database; call reSetDB first.
     */
    public int mSubjectId;
    public int mTikuId;
    /**
     * Null until the first successful open, and again after reSetDB.
     */
    private SQLiteDatabase yunduoSubjectDb;
    private DaoSession yunduoSubjectDaoSession;

    public int getSubjectId() {
        return mSubjectId;
    }

    public void setSubjectId(int subjectId) {
        mSubjectId = subjectId;
    }

    public int getTikuId() {
        return mTikuId;
    }

    /**
     * 本地数据库（做题记录、错题、收藏、题库配置）
     */
    public DaoSession getDaoSession() {
        return YunApplation.getMDaoSession();
    }

    /**
     * 当前科目的题库，没有下载过时为 null
     */
    public SQLiteDatabase getYunduoSubjectDb() {
        // Opens only when nothing is cached. It uses the first row for the subject, and only if
        // that file exists; otherwise it returns null and the next call queries again.
        if (CheckUtil.isEmpty(yunduoSubjectDb)) {
            List<TikuDBVersion> list = getDaoSession().getTikuDBVersionDao().queryBuilder()
                    .where(TikuDBVersionDao.Properties.SubjectId.eq(mSubjectId)).list();
            if (CheckUtil.isNotEmpty(list) && new java.io.File(list.get(0).getPath()).exists()) {
                yunduoSubjectDb = new YunduoSubjectOpenHelper(this, list.get(0).getPath()).getWritableDatabase();
            }
        }
        return yunduoSubjectDb;
    }

    public DaoSession getYunduoSubjectDaoSession() {
        // Calls getYunduoSubjectDb first so that yunduoSubjectDb is set before DaoMaster wraps it.
        // Returns null while no database is available.
        if (CheckUtil.isEmpty(yunduoSubjectDaoSession) && CheckUtil.isNotEmpty(getYunduoSubjectDb())) {
            yunduoSubjectDaoSession = new DaoMaster(yunduoSubjectDb).newSession();
        }
        return yunduoSubjectDaoSession;
    }

    public Map<String, Object> getYunduoSubjectTikuConfig() {
        // Config is read from the app-wide session, not from the subject database.
        return SqlUtil.getTopicConfig(getDaoSession());
    }

    /**
     * 关闭当前科目的题库，切换科目或重新下载后再次打开
     */
    public void reSetDB() {
        if (CheckUtil.isNotEmpty(yunduoSubjectDb)) {
            yunduoSubjectDb.close();
        }
        // Both fields are cleared, so the next getter call reopens the database from the stored
        // path.
        yunduoSubjectDb = null;
        yunduoSubjectDaoSession = null;
    }

    @Override
    protected void onDestroy() {
        // The database is closed before the base class runs its own teardown.
        reSetDB();
        super.onDestroy();
    }
}
