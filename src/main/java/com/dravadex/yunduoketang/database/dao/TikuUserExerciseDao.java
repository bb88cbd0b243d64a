/*
 * Maps TikuUserExercise objects to rows of the 25-column TIKU_USER_EXERCISE SQLite table through
 * greenDAO's AbstractDao. Properties assigns ordinals 0 to 24, and that same order runs through
 * createTable's column list, the 1-based parameter indexes in both bindValues overloads and the
 * offset-based cursor reads in readKey and both readEntity methods. The base class calls
 * bindValues to fill statements and readEntity to build or refresh objects from query rows. After
 * an insert it calls updateKeyAfterInsert, so the entity gets the row id SQLite generated. Adding,
 * removing or reordering a field means changing all of these places at once, since a mismatch
 * shifts values into the wrong columns.
 */
package com.dravadex.yunduoketang.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravadex.yunduoketang.database.bean.TikuUserExercise;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TIKU_USER_EXERCISE".
*/
public class TikuUserExerciseDao extends AbstractDao<TikuUserExercise, Long> {

    /**
     * createTable and dropTable write the table name literally instead of reading this constant,
     * so a rename has to change all three.
     */
    public static final String TABLENAME = "TIKU_USER_EXERCISE";

    /**
     * Properties of entity TikuUserExercise.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, stored in a lowercase column named id. The other 24
         * ordinals run in the same order as the CREATE TABLE columns, the bind indexes and the
         * cursor reads.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        /**
         * Every non-key property has a boxed type and a nullable column, so an unset field is
         * stored as NULL and read back as null rather than zero.
         */
        public final static Property RemoteId = new Property(1, Integer.class, "remoteId", false, "REMOTE_ID");
        public final static Property ExerciseId = new Property(2, Integer.class, "exerciseId", false, "EXERCISE_ID");
        public final static Property UserId = new Property(3, Integer.class, "userId", false, "USER_ID");
        public final static Property ExerciseType = new Property(4, String.class, "exerciseType", false, "EXERCISE_TYPE");
        public final static Property TopicMode = new Property(5, Integer.class, "topicMode", false, "TOPIC_MODE");
        public final static Property StartTime = new Property(6, Long.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(7, Long.class, "endTime", false, "END_TIME");
        public final static Property UseTime = new Property(8, Integer.class, "useTime", false, "USE_TIME");
        /**
         * exerciseScore and subjectiveTopicScore are the only Double properties, and they map to
         * the table's two REAL columns.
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
         * sectionId is a Long while the other id properties are Integer. It is bound with bindLong
         * and read with getLong, so its full 64-bit value is kept.
         */
        public final static Property SectionId = new Property(23, Long.class, "sectionId", false, "SECTION_ID");
        public final static Property CommentStatus = new Property(24, Integer.class, "commentStatus", false, "COMMENT_STATUS");
    }


    public TikuUserExerciseDao(DaoConfig config) {
        super(config);
    }
    
    public TikuUserExerciseDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true yields CREATE TABLE IF NOT EXISTS, so repeating the call leaves an existing
        // table and its rows untouched instead of raising an SQLite error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only the key column carries a constraint, and every other column accepts NULL. This
        // matches the null checks in bindValues and the isNull checks in readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"TIKU_USER_EXERCISE\" (" + //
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
                "\"COMMENT_STATUS\" INTEGER);"); // 24: commentStatus
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQLite error; with true the call
        // does nothing. Dropping removes every stored row.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TIKU_USER_EXERCISE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TikuUserExercise entity) {
        // The statement may still hold values from the last entity bound. Each null field below is
        // skipped rather than bound, so without this clear an old value would be written in place
        // of NULL. After clearing, unbound parameters reach SQLite as NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL, so the INTEGER PRIMARY KEY AUTOINCREMENT column
        // receives a new key from SQLite. A set id is written as given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Integer values go through bindLong, which widens them to 64 bits, and the INTEGER column
        // stores them unchanged.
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
 
        // The index is the ordinal plus one because SQLite bind indexes start at 1, so
        // exerciseType, ordinal 4, binds at index 5.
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
 
        // Scores go through bindDouble into REAL columns. A null score leaves the parameter NULL,
        // not 0.0.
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
 
        // The same pattern holds for every Integer field below: totalTopic, ordinal 12, binds at
        // index 13 when it is set and stays NULL otherwise.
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
 
        // commentStatus, ordinal 24, binds at index 25, the last of the 25 parameters.
        Integer commentStatus = entity.getCommentStatus();
        if (commentStatus != null) {
            stmt.bindLong(25, commentStatus);
        }
    }

    /**
     * Binds exactly as the DatabaseStatement overload does, but for Android's SQLiteStatement. A
     * change to one overload has to be mirrored in the other, or rows written through the two
     * paths would differ.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TikuUserExercise entity) {
        stmt.clearBindings();
 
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
 
        Integer commentStatus = entity.getCommentStatus();
        if (commentStatus != null) {
            stmt.bindLong(25, commentStatus);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is ordinal 0, so it sits at column offset itself. A NULL there yields null
        // rather than whatever getLong would return for NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TikuUserExercise readEntity(Cursor cursor, int offset) {
        // Arguments follow ordinal order 0 to 24 and must match the parameter order of the
        // TikuUserExercise constructor. Each column is checked with isNull first so that NULL
        // becomes null. With offset 5, for instance, status (ordinal 11) is read from column 16.
        TikuUserExercise entity = new TikuUserExercise( //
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
            cursor.isNull(offset + 24) ? null : cursor.getInt(offset + 24) // commentStatus
        );
        // The cursor is only read here, never moved, so the caller positions it on each row before
        // calling.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TikuUserExercise entity, int offset) {
        // Overwrites every field of an existing instance, nulls included, so nothing from its
        // earlier state survives a reload. Columns are read in the same order as the constructor
        // path above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRemoteId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setExerciseId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setUserId(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setExerciseType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTopicMode(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setStartTime(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setEndTime(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setUseTime(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setExerciseScore(cursor.isNull(offset + 9) ? null : cursor.getDouble(offset + 9));
        entity.setSubjectiveTopicScore(cursor.isNull(offset + 10) ? null : cursor.getDouble(offset + 10));
        // status is taken as plain text with no parsing, so any string stored in the column is
        // accepted as is.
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
        entity.setSectionId(cursor.isNull(offset + 23) ? null : cursor.getLong(offset + 23));
        entity.setCommentStatus(cursor.isNull(offset + 24) ? null : cursor.getInt(offset + 24));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(TikuUserExercise entity, long rowId) {
        // Writes the row id SQLite returned into the entity. An instance inserted with a null id
        // therefore holds its generated key afterwards, for example 8 when SQLite assigns 8.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TikuUserExercise entity) {
        // A null entity yields null instead of throwing, and so does a saved-looking entity whose
        // id is still null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TikuUserExercise entity) {
        // Unlike getKey, this reads the id without a null check on entity, so callers must pass a
        // non-null entity. A null id means the entity has no key yet.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true marks entities of this type as changeable in place, which
        // updateKeyAfterInsert relies on when it sets the id.
        return true;
    }
    
}
