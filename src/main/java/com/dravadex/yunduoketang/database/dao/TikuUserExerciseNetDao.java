/*
 * Maps TikuUserExerciseNet objects to and from rows of the TIKU_USER_EXERCISE_NET SQLite table for
 * greenDAO's AbstractDao. The static createTable and dropTable methods manage the schema. The
 * bindValues overloads copy entity fields into insert or update statement parameters. The readKey
 * and readEntity methods rebuild fields from a cursor row. After an insert, updateKeyAfterInsert
 * stores the generated row id back on the entity. Four places must agree on one column order: the
 * Properties ordinals, the CREATE TABLE column list, the bind indexes (ordinal plus one) and the
 * cursor offsets (offset plus ordinal). Adding or reordering a column means changing all four
 * together.
 */
package com.dravadex.yunduoketang.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravadex.yunduoketang.database.bean.TikuUserExerciseNet;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TIKU_USER_EXERCISE_NET".
*/
public class TikuUserExerciseNetDao extends AbstractDao<TikuUserExerciseNet, Long> {

    /**
     * The same table name is also written out literally inside the SQL strings of createTable and
     * dropTable, so renaming the table means editing those strings as well as this constant.
     */
    public static final String TABLENAME = "TIKU_USER_EXERCISE_NET";

    /**
     * Properties of entity TikuUserExerciseNet.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the only property flagged as primary key. Its column name is lowercase
         * "id" while every other column is uppercase, so hand-written SQL should take names from
         * columnName rather than assume a casing.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        /**
         * Each ordinal is the column's position. For example RemoteId has ordinal 1, is bound at
         * statement index 2 and is read from cursor position offset + 1.
         */
        public final static Property RemoteId = new Property(1, Integer.class, "remoteId", false, "REMOTE_ID");
        public final static Property ExerciseId = new Property(2, Integer.class, "exerciseId", false, "EXERCISE_ID");
        public final static Property UserId = new Property(3, Integer.class, "userId", false, "USER_ID");
        public final static Property ExerciseType = new Property(4, String.class, "exerciseType", false, "EXERCISE_TYPE");
        public final static Property TopicMode = new Property(5, Integer.class, "topicMode", false, "TOPIC_MODE");
        /**
         * StartTime and EndTime are Long and stored in INTEGER columns. The code applies no unit
         * or conversion, so whatever number the entity holds is stored unchanged.
         */
        public final static Property StartTime = new Property(6, Long.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(7, Long.class, "endTime", false, "END_TIME");
        public final static Property UseTime = new Property(8, Integer.class, "useTime", false, "USE_TIME");
        /**
         * The two Double properties are stored in REAL columns, written with bindDouble and read
         * with getDouble.
         */
        public final static Property ExerciseScore = new Property(9, Double.class, "exerciseScore", false, "EXERCISE_SCORE");
        public final static Property SubjectiveTopicScore = new Property(10, Double.class, "subjectiveTopicScore", false, "SUBJECTIVE_TOPIC_SCORE");
        public final static Property Status = new Property(11, String.class, "status", false, "STATUS");
        public final static Property TotalTopic = new Property(12, Integer.class, "totalTopic", false, "TOTAL_TOPIC");
        public final static Property CorrectTopic = new Property(13, Integer.class, "correctTopic", false, "CORRECT_TOPIC");
        public final static Property ErrorTopic = new Property(14, Integer.class, "errorTopic", false, "ERROR_TOPIC");
        public final static Property CategoryId = new Property(15, Integer.class, "categoryId", false, "CATEGORY_ID");
        public final static Property SubjectId = new Property(16, Integer.class, "subjectId", false, "SUBJECT_ID");
        public final static Property ChapterId = new Property(17, Integer.class, "chapterId", false, "CHAPTER_ID");
        public final static Property CompanyId = new Property(18, Integer.class, "companyId", false, "COMPANY_ID");
        public final static Property ExerciseNum = new Property(19, Integer.class, "exerciseNum", false, "EXERCISE_NUM");
        public final static Property ClientId = new Property(20, Integer.class, "clientId", false, "CLIENT_ID");
        public final static Property SyncFlag = new Property(21, Integer.class, "syncFlag", false, "SYNC_FLAG");
        public final static Property ExerciseName = new Property(22, String.class, "exerciseName", false, "EXERCISE_NAME");
        /**
         * SectionId is a Long while the other id-like columns are Integer, so it is written with
         * bindLong and read with getLong with no narrowing to int.
         */
        public final static Property SectionId = new Property(23, Long.class, "sectionId", false, "SECTION_ID");
        /**
         * IsNet is the only property with a primitive type (int.class). It matches the only NOT
         * NULL column, is always bound and is read without an isNull check.
         */
        public final static Property IsNet = new Property(24, int.class, "isNet", false, "IS_NET");
        public final static Property CommentStatus = new Property(25, Integer.class, "commentStatus", false, "COMMENT_STATUS");
    }


    /**
     * Builds the DAO from table configuration alone, without a session.
     */
    public TikuUserExerciseNetDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the other constructor, but also hands the owning DaoSession to the base class.
     */
    public TikuUserExerciseNetDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement does nothing when the table already exists. Without it,
        // SQLite raises an error if the table is present, so callers that may run twice should
        // pass true.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because id is declared INTEGER PRIMARY KEY, it is the SQLite rowid. Inserting a NULL id
        // makes SQLite pick a new value, and AUTOINCREMENT stops ids of deleted rows from being
        // handed out again. The trailing comments give each column's ordinal.
        db.execSQL("CREATE TABLE " + constraint + "\"TIKU_USER_EXERCISE_NET\" (" +
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"REMOTE_ID\" INTEGER," + // 1: remoteId
                "\"EXERCISE_ID\" INTEGER," + // 2: exerciseId
                "\"USER_ID\" INTEGER," + // 3: userId
                "\"EXERCISE_TYPE\" TEXT," + // 4: exerciseType
                "\"TOPIC_MODE\" INTEGER," + // 5: topicMode
                "\"START_TIME\" INTEGER," + // 6: startTime
                "\"END_TIME\" INTEGER," + // 7: endTime
                "\"USE_TIME\" INTEGER," + // 8: useTime
                "\"EXERCISE_SCORE\" REAL," + // 9: exerciseScore
                "\"SUBJECTIVE_TOPIC_SCORE\" REAL," + // 10: subjectiveTopicScore
                "\"STATUS\" TEXT," + // 11: status
                "\"TOTAL_TOPIC\" INTEGER," + // 12: totalTopic
                "\"CORRECT_TOPIC\" INTEGER," + // 13: correctTopic
                "\"ERROR_TOPIC\" INTEGER," + // 14: errorTopic
                "\"CATEGORY_ID\" INTEGER," + // 15: categoryId
                "\"SUBJECT_ID\" INTEGER," + // 16: subjectId
                "\"CHAPTER_ID\" INTEGER," + // 17: chapterId
                "\"COMPANY_ID\" INTEGER," + // 18: companyId
                "\"EXERCISE_NUM\" INTEGER," + // 19: exerciseNum
                "\"CLIENT_ID\" INTEGER," + // 20: clientId
                "\"SYNC_FLAG\" INTEGER," + // 21: syncFlag
                "\"EXERCISE_NAME\" TEXT," + // 22: exerciseName
                "\"SECTION_ID\" INTEGER," + // 23: sectionId
                "\"IS_NET\" INTEGER NOT NULL ," + // 24: isNet
                "\"COMMENT_STATUS\" INTEGER);"); // 25: commentStatus
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists, dropping a table that is not there is a no-op instead of an error. The
        // table's data is lost either way.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TIKU_USER_EXERCISE_NET\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TikuUserExerciseNet entity) {
        // Statements are reused across entities and null fields are skipped rather than bound.
        // Clearing first makes every skipped parameter NULL; without it a null field would
        // silently inherit the previous entity's value.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound, so the insert writes NULL and SQLite generates the
        // key. A non-null id is written as given, which also lets a caller choose the key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Integer fields are unboxed and widened to long for bindLong, so the value stored equals
        // the int value.
        Integer remoteId = entity.getRemoteId();
        if (remoteId != null) {
            stmt.bindLong(2, remoteId);
        }
 
        Integer exerciseId = entity.getExerciseId();
        if (exerciseId != null) {
            stmt.bindLong(3, exerciseId);
        }
 
        Integer userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(4, userId);
        }
 
        // Strings are bound as TEXT. A null string is skipped and becomes NULL in the row, not an
        // empty string.
        String exerciseType = entity.getExerciseType();
        if (exerciseType != null) {
            stmt.bindString(5, exerciseType);
        }
 
        Integer topicMode = entity.getTopicMode();
        if (topicMode != null) {
            stmt.bindLong(6, topicMode);
        }
 
        Long startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindLong(7, startTime);
        }
 
        Long endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindLong(8, endTime);
        }
 
        Integer useTime = entity.getUseTime();
        if (useTime != null) {
            stmt.bindLong(9, useTime);
        }
 
        // Scores go through bindDouble, matching the REAL column type.
        Double exerciseScore = entity.getExerciseScore();
        if (exerciseScore != null) {
            stmt.bindDouble(10, exerciseScore);
        }
 
        Double subjectiveTopicScore = entity.getSubjectiveTopicScore();
        if (subjectiveTopicScore != null) {
            stmt.bindDouble(11, subjectiveTopicScore);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(12, status);
        }
 
        Integer totalTopic = entity.getTotalTopic();
        if (totalTopic != null) {
            stmt.bindLong(13, totalTopic);
        }
 
        Integer correctTopic = entity.getCorrectTopic();
        if (correctTopic != null) {
            stmt.bindLong(14, correctTopic);
        }
 
        Integer errorTopic = entity.getErrorTopic();
        if (errorTopic != null) {
            stmt.bindLong(15, errorTopic);
        }
 
        Integer categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindLong(16, categoryId);
        }
 
        Integer subjectId = entity.getSubjectId();
        if (subjectId != null) {
            stmt.bindLong(17, subjectId);
        }
 
        Integer chapterId = entity.getChapterId();
        if (chapterId != null) {
            stmt.bindLong(18, chapterId);
        }
 
        Integer companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindLong(19, companyId);
        }
 
        Integer exerciseNum = entity.getExerciseNum();
        if (exerciseNum != null) {
            stmt.bindLong(20, exerciseNum);
        }
 
        Integer clientId = entity.getClientId();
        if (clientId != null) {
            stmt.bindLong(21, clientId);
        }
 
        Integer syncFlag = entity.getSyncFlag();
        if (syncFlag != null) {
            stmt.bindLong(22, syncFlag);
        }
 
        String exerciseName = entity.getExerciseName();
        if (exerciseName != null) {
            stmt.bindString(23, exerciseName);
        }
 
        // sectionId is a Long and goes straight to bindLong without widening.
        Long sectionId = entity.getSectionId();
        if (sectionId != null) {
            stmt.bindLong(24, sectionId);
        }
        // isNet is a primitive int, so there is no null branch. It is always written at index 25
        // (ordinal 24 + 1), which satisfies the NOT NULL constraint on IS_NET.
        stmt.bindLong(25, entity.getIsNet());
 
        // commentStatus is the last parameter, index 26 for ordinal 25. The statement must
        // therefore have exactly 26 placeholders in column order.
        Integer commentStatus = entity.getCommentStatus();
        if (commentStatus != null) {
            stmt.bindLong(26, commentStatus);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TikuUserExerciseNet entity) {
        // Mirrors the DatabaseStatement overload for Android's SQLiteStatement, with identical
        // indexes and null handling. A change to one overload must be repeated in the other, or
        // the two statement paths will store different rows.
        stmt.clearBindings();
 
        // An unbound id stays NULL after clearBindings, so the insert lets SQLite assign the key,
        // as in the other overload.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer remoteId = entity.getRemoteId();
        if (remoteId != null) {
            stmt.bindLong(2, remoteId);
        }
 
        Integer exerciseId = entity.getExerciseId();
        if (exerciseId != null) {
            stmt.bindLong(3, exerciseId);
        }
 
        Integer userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(4, userId);
        }
 
        String exerciseType = entity.getExerciseType();
        if (exerciseType != null) {
            stmt.bindString(5, exerciseType);
        }
 
        Integer topicMode = entity.getTopicMode();
        if (topicMode != null) {
            stmt.bindLong(6, topicMode);
        }
 
        Long startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindLong(7, startTime);
        }
 
        Long endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindLong(8, endTime);
        }
 
        Integer useTime = entity.getUseTime();
        if (useTime != null) {
            stmt.bindLong(9, useTime);
        }
 
        Double exerciseScore = entity.getExerciseScore();
        if (exerciseScore != null) {
            stmt.bindDouble(10, exerciseScore);
        }
 
        Double subjectiveTopicScore = entity.getSubjectiveTopicScore();
        if (subjectiveTopicScore != null) {
            stmt.bindDouble(11, subjectiveTopicScore);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(12, status);
        }
 
        Integer totalTopic = entity.getTotalTopic();
        if (totalTopic != null) {
            stmt.bindLong(13, totalTopic);
        }
 
        Integer correctTopic = entity.getCorrectTopic();
        if (correctTopic != null) {
            stmt.bindLong(14, correctTopic);
        }
 
        Integer errorTopic = entity.getErrorTopic();
        if (errorTopic != null) {
            stmt.bindLong(15, errorTopic);
        }
 
        Integer categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindLong(16, categoryId);
        }
 
        Integer subjectId = entity.getSubjectId();
        if (subjectId != null) {
            stmt.bindLong(17, subjectId);
        }
 
        Integer chapterId = entity.getChapterId();
        if (chapterId != null) {
            stmt.bindLong(18, chapterId);
        }
 
        Integer companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindLong(19, companyId);
        }
 
        Integer exerciseNum = entity.getExerciseNum();
        if (exerciseNum != null) {
            stmt.bindLong(20, exerciseNum);
        }
 
        Integer clientId = entity.getClientId();
        if (clientId != null) {
            stmt.bindLong(21, clientId);
        }
 
        Integer syncFlag = entity.getSyncFlag();
        if (syncFlag != null) {
            stmt.bindLong(22, syncFlag);
        }
 
        String exerciseName = entity.getExerciseName();
        if (exerciseName != null) {
            stmt.bindString(23, exerciseName);
        }
 
        Long sectionId = entity.getSectionId();
        if (sectionId != null) {
            stmt.bindLong(24, sectionId);
        }
        // Always bound, for the same reason as in the other overload: IS_NET is NOT NULL and the
        // field cannot be null.
        stmt.bindLong(25, entity.getIsNet());
 
        // Final parameter, index 26. If a column were added after this one, both bindValues
        // methods would need a new index 27 here.
        Integer commentStatus = entity.getCommentStatus();
        if (commentStatus != null) {
            stmt.bindLong(26, commentStatus);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits in the first of this entity's columns. Callers pass offset so the entity's
        // columns can start partway through a wider cursor row; with offset 3, for example, the id
        // is read from cursor column 3. A NULL column gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TikuUserExerciseNet readEntity(Cursor cursor, int offset) {
        // Constructor arguments are passed in ordinal order, so the entity constructor's parameter
        // order must match the column order. Each nullable column is tested with isNull first, so
        // NULL becomes a Java null rather than going through a primitive getter. Only isNet
        // (offset + 24) skips this test.
        TikuUserExerciseNet entity = new TikuUserExerciseNet(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // remoteId
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // exerciseId
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // userId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // exerciseType
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // topicMode
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // startTime
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // endTime
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // useTime
            cursor.isNull(offset + 9) ? null : cursor.getDouble(offset + 9), // exerciseScore
            cursor.isNull(offset + 10) ? null : cursor.getDouble(offset + 10), // subjectiveTopicScore
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // status
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // totalTopic
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // correctTopic
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // errorTopic
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // categoryId
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // subjectId
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // chapterId
            cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18), // companyId
            cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19), // exerciseNum
            cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20), // clientId
            cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21), // syncFlag
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // exerciseName
            cursor.isNull(offset + 23) ? null : cursor.getLong(offset + 23), // sectionId
            cursor.getInt(offset + 24), // isNet
            cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25) // commentStatus
        );
        // Returns a new object for each call. Use the three-argument readEntity to refill an
        // existing one instead.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TikuUserExerciseNet entity, int offset) {
        // Refills an existing entity in place instead of allocating one. Every one of the 26
        // setters runs, so no field keeps its earlier value, and a NULL column sets the field to
        // null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRemoteId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setExerciseId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setUserId(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setExerciseType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTopicMode(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        // Time values are read with getLong to match their Long type. Reading them with getInt
        // would truncate values beyond the int range.
        entity.setStartTime(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setEndTime(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setUseTime(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setExerciseScore(cursor.isNull(offset + 9) ? null : cursor.getDouble(offset + 9));
        entity.setSubjectiveTopicScore(cursor.isNull(offset + 10) ? null : cursor.getDouble(offset + 10));
        entity.setStatus(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setTotalTopic(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setCorrectTopic(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setErrorTopic(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setCategoryId(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setSubjectId(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setChapterId(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setCompanyId(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
        entity.setExerciseNum(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
        entity.setClientId(cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20));
        entity.setSyncFlag(cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21));
        entity.setExerciseName(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        // sectionId is read with getLong, matching its Long type and its bindLong write.
        entity.setSectionId(cursor.isNull(offset + 23) ? null : cursor.getLong(offset + 23));
        // No isNull check here, matching the NOT NULL IS_NET column and the primitive int setter.
        entity.setIsNet(cursor.getInt(offset + 24));
        // Last column, offset + 25. The cursor must supply all 26 columns starting at offset for
        // this read to stay in bounds.
        entity.setCommentStatus(cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(TikuUserExerciseNet entity, long rowId) {
        // After an insert, the new SQLite rowid is stored on the entity. Because id is the INTEGER
        // PRIMARY KEY, the rowid and the id are the same value. For example, an entity inserted
        // with a null id that receives rowId 42 afterwards reports getId() == 42, so later updates
        // and deletes target that row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TikuUserExerciseNet entity) {
        // Returns null for a null entity instead of throwing, and otherwise returns the id as
        // stored, which may itself be null before insertion.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(TikuUserExerciseNet entity) {
        // An entity counts as keyed once its id is non-null, for example after
        // updateKeyAfterInsert has run or when the caller set an id.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class's update operations run on this entity type.
        return true;
    }
    
}
