/*
 * Maps AIWatchSmartDao records (qid, sessionId, question, answer and a timestamp) to the
 * AIWATCH_SMART_DAO table through hooks that greenDAO's AbstractDao drives. These hooks create and
 * drop the table, write an entity into a statement, read one back from a cursor row and store the
 * generated id after an insert. The Property ordinals 0 to 5, the CREATE TABLE column order, the
 * 1-based bind indexes and the cursor offsets all follow one order, so a new column has to be
 * added in every one of these places.
 */
package com.yc.gloryfitpro.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.yc.gloryfitpro.dao.bean.AIWatchSmartDao;

/**
 * DAO for table "AIWATCH_SMART_DAO", in the form greenDAO 3.3.0 generates for the entity AIWatchSmartDao.
 */
public class AIWatchSmartDaoDao extends AbstractDao<AIWatchSmartDao, Long> {

    public static final String TABLENAME = "AIWATCH_SMART_DAO";

    /**
     * Properties of entity AIWatchSmartDao.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Qid = new Property(1, String.class, "qid", false, "QID");
        public final static Property SessionId = new Property(2, String.class, "sessionId", false, "SESSION_ID");
        public final static Property Question = new Property(3, String.class, "question", false, "QUESTION");
        public final static Property Answer = new Property(4, String.class, "answer", false, "ANSWER");
        /**
         * A primitive long, so the entity never holds null here and the column is declared NOT
         * NULL; a timestamp that was never set is stored as 0.
         */
        public final static Property CalendarTimeStamp = new Property(5, long.class, "calendarTimeStamp", false, "CALENDAR_TIME_STAMP");
    }


    public AIWatchSmartDaoDao(DaoConfig config) {
        super(config);
    }

    public AIWatchSmartDaoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With an empty constraint, createTable fails when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The text columns accept NULL; only CALENDAR_TIME_STAMP is NOT NULL, matching its
        // primitive field.
        db.execSQL("CREATE TABLE " + constraint + "\"AIWATCH_SMART_DAO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"QID\" TEXT ," + // 1: qid
                "\"SESSION_ID\" TEXT ," + // 2: sessionId
                "\"QUESTION\" TEXT ," + // 3: question
                "\"ANSWER\" TEXT ," + // 4: answer
                "\"CALENDAR_TIME_STAMP\" INTEGER NOT NULL );"); // 5: calendarTimeStamp
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AIWATCH_SMART_DAO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AIWatchSmartDao entity) {
        // Needed before binding: a null string skips its bind, and without the clear a reused
        // statement would keep the previous entity's value in that slot.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String qid = entity.getQid();
        if (qid != null) {
            stmt.bindString(2, qid);
        }

        String sessionId = entity.getSessionId();
        if (sessionId != null) {
            stmt.bindString(3, sessionId);
        }

        String question = entity.getQuestion();
        if (question != null) {
            stmt.bindString(4, question);
        }

        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(5, answer);
        }
        // Bound with no null check because the getter returns a primitive; a timestamp that was
        // never set goes in as 0.
        stmt.bindLong(6, entity.getCalendarTimeStamp());
    }

    /**
     * Mirrors the DatabaseStatement variant for Android's SQLiteStatement; the two must change
     * together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AIWatchSmartDao entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String qid = entity.getQid();
        if (qid != null) {
            stmt.bindString(2, qid);
        }

        String sessionId = entity.getSessionId();
        if (sessionId != null) {
            stmt.bindString(3, sessionId);
        }

        String question = entity.getQuestion();
        if (question != null) {
            stmt.bindString(4, question);
        }

        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(5, answer);
        }
        stmt.bindLong(6, entity.getCalendarTimeStamp());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column at the offset; a NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public AIWatchSmartDao readEntity(Cursor cursor, int offset) {
        // Reads the columns offset+0 to offset+5 in table order. The five nullable columns go
        // through isNull, while the timestamp is read directly because its column is NOT NULL.
        AIWatchSmartDao entity = new AIWatchSmartDao( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // qid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // sessionId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // question
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // answer
            cursor.getLong(offset + 5) // calendarTimeStamp
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AIWatchSmartDao entity, int offset) {
        // Overwrites every field of the passed entity, nulls included, in the same column order as
        // the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setQid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSessionId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setQuestion(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAnswer(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCalendarTimeStamp(cursor.getLong(offset + 5));
     }

    @Override
    protected final Long updateKeyAfterInsert(AIWatchSmartDao entity, long rowId) {
        // Stores SQLite's row id on the entity, so the same object can later be updated or deleted
        // by its key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AIWatchSmartDao entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AIWatchSmartDao entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
