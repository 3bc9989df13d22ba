/*
 * Maps SleepInfoDao objects to rows of the SLEEP_INFO_DAO SQLite table through greenDAO's
 * AbstractDao, which calls the methods here. createTable and dropTable manage the schema. The two
 * bindValues overloads copy an entity's fields into a prepared insert or update statement, and
 * readKey and the two readEntity forms turn cursor columns back into objects. The column order
 * fixed in createTable is shared by the Properties ordinals, the bind positions (ordinal plus one)
 * and the cursor offsets, so a column change has to be made in all of them together. Keys are
 * nullable Long ids that SQLite assigns on insert.
 */
package com.yc.gloryfitpro.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.yc.gloryfitpro.dao.bean.SleepInfoDao;

/**
 * DAO for table "SLEEP_INFO_DAO", in the form greenDAO 3.3.0 generates for the entity SleepInfoDao.
 */
public class SleepInfoDaoDao extends AbstractDao<SleepInfoDao, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable, which repeat it as a literal
     * rather than using this constant.
     */
    public static final String TABLENAME = "SLEEP_INFO_DAO";

    /**
     * Properties of entity SleepInfoDao.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal: bindValues binds a property at ordinal + 1 and
         * readEntity reads it at offset + ordinal. For example, TIME has ordinal 3, so it is bound
         * at index 4 and read at offset + 3. Id is the only property flagged as primary key, and
         * it maps to "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Calendar = new Property(1, String.class, "calendar", false, "CALENDAR");
        public final static Property CalendarTime = new Property(2, String.class, "calendarTime", false, "CALENDAR_TIME");
        public final static Property Time = new Property(3, int.class, "time", false, "TIME");
        public final static Property StartTime = new Property(4, int.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(5, int.class, "endTime", false, "END_TIME");
        public final static Property SleepType = new Property(6, int.class, "sleepType", false, "SLEEP_TYPE");
        public final static Property SleepTime = new Property(7, int.class, "sleepTime", false, "SLEEP_TIME");
        /**
         * A Java boolean kept in an INTEGER column as 1 or 0.
         */
        public final static Property IsSnooze = new Property(8, boolean.class, "isSnooze", false, "IS_SNOOZE");
    }


    public SleepInfoDaoDao(DaoConfig config) {
        super(config);
    }

    /**
     * Passes the session to AbstractDao along with the config; the one-argument form passes only
     * the config.
     */
    public SleepInfoDaoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With true, the statement begins CREATE TABLE IF NOT EXISTS "SLEEP_INFO_DAO", so it does
        // nothing on a database that already has the table; with false, it fails there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SLEEP_INFO_DAO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CALENDAR\" TEXT ," + // 1: calendar
                "\"CALENDAR_TIME\" TEXT ," + // 2: calendarTime
                "\"TIME\" INTEGER NOT NULL ," + // 3: time
                "\"START_TIME\" INTEGER NOT NULL ," + // 4: startTime
                "\"END_TIME\" INTEGER NOT NULL ," + // 5: endTime
                "\"SLEEP_TYPE\" INTEGER NOT NULL ," + // 6: sleepType
                "\"SLEEP_TIME\" INTEGER NOT NULL ," + // 7: sleepTime
                "\"IS_SNOOZE\" INTEGER NOT NULL );"); // 8: isSnooze
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not present makes execSQL fail instead of
        // being skipped.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SLEEP_INFO_DAO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SleepInfoDao entity) {
        // Clearing comes first because the null fields below are skipped rather than bound; a
        // cleared slot is NULL, while an uncleared reused statement would keep the previous
        // entity's value.
        stmt.clearBindings();

        // A null id leaves slot 1 as NULL, so AUTOINCREMENT assigns a new _id when the row is
        // inserted.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String calendar = entity.getCalendar();
        if (calendar != null) {
            stmt.bindString(2, calendar);
        }

        String calendarTime = entity.getCalendarTime();
        if (calendarTime != null) {
            stmt.bindString(3, calendarTime);
        }
        // Primitive ints cannot be null, so they are bound without checks, matching the NOT NULL
        // columns; each is widened to long.
        stmt.bindLong(4, entity.getTime());
        stmt.bindLong(5, entity.getStartTime());
        stmt.bindLong(6, entity.getEndTime());
        stmt.bindLong(7, entity.getSleepType());
        stmt.bindLong(8, entity.getSleepTime());
        // true is stored as 1 and false as 0, which readEntity's != 0 test reverses.
        stmt.bindLong(9, entity.getIsSnooze() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SleepInfoDao entity) {
        // Same bindings for an Android SQLiteStatement; both overloads must keep identical indices
        // and order.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String calendar = entity.getCalendar();
        if (calendar != null) {
            stmt.bindString(2, calendar);
        }

        String calendarTime = entity.getCalendarTime();
        if (calendarTime != null) {
            stmt.bindString(3, calendarTime);
        }
        stmt.bindLong(4, entity.getTime());
        stmt.bindLong(5, entity.getStartTime());
        stmt.bindLong(6, entity.getEndTime());
        stmt.bindLong(7, entity.getSleepType());
        stmt.bindLong(8, entity.getSleepTime());
        stmt.bindLong(9, entity.getIsSnooze() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the given offset and returns null when it holds NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SleepInfoDao readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column: 0 for a plain row, higher when
        // its columns follow others in a wider result. Only the id and text columns are checked
        // for NULL, since the int columns are declared NOT NULL.
        SleepInfoDao entity = new SleepInfoDao( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // calendar
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // calendarTime
            cursor.getInt(offset + 3), // time
            cursor.getInt(offset + 4), // startTime
            cursor.getInt(offset + 5), // endTime
            cursor.getInt(offset + 6), // sleepType
            cursor.getInt(offset + 7), // sleepTime
            cursor.getShort(offset + 8) != 0 // isSnooze
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SleepInfoDao entity, int offset) {
        // Refills an existing object in place with the same offsets as the constructor form above,
        // so the two must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCalendar(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCalendarTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTime(cursor.getInt(offset + 3));
        entity.setStartTime(cursor.getInt(offset + 4));
        entity.setEndTime(cursor.getInt(offset + 5));
        entity.setSleepType(cursor.getInt(offset + 6));
        entity.setSleepTime(cursor.getInt(offset + 7));
        // Any nonzero stored value, such as 1 or 2, reads as true; only 0 reads as false.
        entity.setIsSnooze(cursor.getShort(offset + 8) != 0);
     }

    @Override
    protected final Long updateKeyAfterInsert(SleepInfoDao entity, long rowId) {
        // rowId is the id SQLite gave the new row; writing it back lets later updates and deletes
        // by key reach that row, and the returned value becomes the entity's key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SleepInfoDao entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SleepInfoDao entity) {
        // Unlike getKey, this needs a non-null entity; a null id marks an entity that has not been
        // stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Marks the entities as mutable, which AbstractDao checks before writing into an existing
        // object, as when it sets the id after insert.
        return true;
    }

}
