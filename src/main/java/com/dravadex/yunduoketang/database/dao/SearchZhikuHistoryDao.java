/*
 * Maps SearchZhikuHistory objects to rows of the SEARCH_ZHIKU_HISTORY SQLite table for greenDAO's
 * AbstractDao. The table has an autoincrement key, a nullable name and a required subject id.
 * createTable and dropTable manage the schema. The base class calls bindValues to fill statements,
 * calls readKey and readEntity to turn cursor rows into objects, and calls updateKeyAfterInsert to
 * write the generated row id back. The property of ordinal n sits at statement index n+1 and at
 * cursor column offset+n, so the schema, the binds and the reads must change together.
 */
package com.dravadex.yunduoketang.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravadex.yunduoketang.database.bean.SearchZhikuHistory;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SEARCH_ZHIKU_HISTORY".
*/
public class SearchZhikuHistoryDao extends AbstractDao<SearchZhikuHistory, Long> {

    public static final String TABLENAME = "SEARCH_ZHIKU_HISTORY";

    /**
     * Properties of entity SearchZhikuHistory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, stored in the column named _id. Ordinal 2 is a primitive
         * int, which matches its NOT NULL column.
         */
        public final static Property RealId = new Property(0, Long.class, "realId", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property SubjectId = new Property(2, int.class, "subjectId", false, "SUBJECT_ID");
    }


    public SearchZhikuHistoryDao(DaoConfig config) {
        super(config);
    }
    
    public SearchZhikuHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // an existing table leaves that table alone instead of raising an SQLite error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_ZHIKU_HISTORY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: realId
                "\"NAME\" TEXT," + // 1: name
                "\"SUBJECT_ID\" INTEGER NOT NULL );"); // 2: subjectId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_ZHIKU_HISTORY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchZhikuHistory entity) {
        // Statements are reused, and clearing first makes a null realId or name reach SQLite as
        // NULL instead of the previous entity's value. A NULL _id lets AUTOINCREMENT choose the
        // key.
        stmt.clearBindings();
 
        Long realId = entity.getRealId();
        if (realId != null) {
            stmt.bindLong(1, realId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        // subjectId is a primitive, so it is always bound and the NOT NULL column is always
        // satisfied.
        stmt.bindLong(3, entity.getSubjectId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchZhikuHistory entity) {
        stmt.clearBindings();
 
        Long realId = entity.getRealId();
        if (realId != null) {
            stmt.bindLong(1, realId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getSubjectId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SearchZhikuHistory readEntity(Cursor cursor, int offset) {
        // Column offset+n holds ordinal n; with offset 3, for example, name is read from column 4.
        // subjectId needs no null check because its column is NOT NULL.
        SearchZhikuHistory entity = new SearchZhikuHistory( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // realId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.getInt(offset + 2) // subjectId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SearchZhikuHistory entity, int offset) {
        entity.setRealId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSubjectId(cursor.getInt(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SearchZhikuHistory entity, long rowId) {
        // Stores the id SQLite assigned, so an entity inserted with a null realId comes back
        // holding its new key.
        entity.setRealId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SearchZhikuHistory entity) {
        if(entity != null) {
            return entity.getRealId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SearchZhikuHistory entity) {
        return entity.getRealId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
