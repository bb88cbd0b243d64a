/*
 * SQLiteOpenHelper for the database file at the given path, with schema version 1.
 */
package com.dravadex.yunduoketang.data.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dravadex.yunduoketang.database.dao.DaoMaster;

import org.greenrobot.greendao.database.StandardDatabase;

/**
 * 打开下载解压后的科目题库 subject<id>.db（path 为绝对路径）。
 * 题库表由服务器生成，首次打开时只补建缺少的表。
 */
public class YunduoSubjectOpenHelper extends SQLiteOpenHelper {
    private static final int VERSION = 1;

    public YunduoSubjectOpenHelper(Context context, String path) {
        super(context, path, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The true flag makes greenDAO create each table only if it does not exist, keeping
        // existing tables; this runs only when the file has no schema version yet.
        DaoMaster.createAllTables(new StandardDatabase(db), true);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
