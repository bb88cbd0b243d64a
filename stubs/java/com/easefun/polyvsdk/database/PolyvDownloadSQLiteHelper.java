// Stand-in for the Polyv video SDK (com.easefun.polyvsdk), written from the project's calls.
package com.easefun.polyvsdk.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.easefun.polyvsdk.bean.PolyvDownloadInfo;

public class PolyvDownloadSQLiteHelper extends SQLiteOpenHelper {
    private static final String TABLE = "downloadlist";
    private static PolyvDownloadSQLiteHelper instance;

    private PolyvDownloadSQLiteHelper(Context context) {
        super(context, "polyv_download.db", null, 1);
    }

    public static synchronized PolyvDownloadSQLiteHelper getInstance(Context context) {
        if (instance == null) {
            instance = new PolyvDownloadSQLiteHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (vid TEXT PRIMARY KEY, bitrate INTEGER, filesize INTEGER, percent INTEGER, total INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public PolyvDownloadInfo getDownloadFileByVid(String vid) {
        try (Cursor c = getReadableDatabase().query(TABLE, null, "vid=?", new String[]{vid}, null, null, null)) {
            if (!c.moveToFirst()) return null;
            PolyvDownloadInfo info = new PolyvDownloadInfo(vid, c.getInt(1), c.getLong(2));
            info.setProgress(c.getLong(3), c.getLong(4));
            return info;
        }
    }

    public void save(PolyvDownloadInfo info) {
        ContentValues v = new ContentValues();
        v.put("vid", info.getVid());
        v.put("bitrate", info.getBitrate());
        v.put("filesize", info.getFilesize());
        v.put("percent", info.getPercent());
        v.put("total", info.getTotal());
        getWritableDatabase().insertWithOnConflict(TABLE, null, v, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void delete(PolyvDownloadInfo info) {
        getWritableDatabase().delete(TABLE, "vid=?", new String[]{info.getVid()});
    }
}
