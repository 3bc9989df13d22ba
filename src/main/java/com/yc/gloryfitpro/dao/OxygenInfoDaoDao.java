/*
 * Maps OxygenInfoDao entities to rows of the OXYGEN_INFO_DAO table for greenDAO's AbstractDao,
 * which calls these methods while inserting, loading and updating. Properties, createTable, both
 * bindValues overloads and both readers rely on one column order: id, calendar, calendarTime, time
 * and oxygenValue, at indices 0 to 4. Writing binds that order to parameters 1 to 5, and reading
 * takes it from the cursor starting at a given offset. SQLite fills the long _id on insert, and
 * updateKeyAfterInsert copies it back into the entity.
 */
package com.yc.gloryfitpro.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.yc.gloryfitpro.dao.bean.OxygenInfoDao;

/**
 * DAO for table "OXYGEN_INFO_DAO", in the form greenDAO 3.3.0 generates for the entity OxygenInfoDao.
 */
public class OxygenInfoDaoDao extends AbstractDao<OxygenInfoDao, Long> {

    /**
     * Must match the table name quoted in createTable and dropTable, so the three change together.
     */
    public static final String TABLENAME = "OXYGEN_INFO_DAO";

    /**
     * Properties of entity OxygenInfoDao.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column index; readEntity adds it to the cursor offset, and
         * bindValues binds the column at that index plus one.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Calendar = new Property(1, String.class, "calendar", false, "CALENDAR");
        public final static Property CalendarTime = new Property(2, String.class, "calendarTime", false, "CALENDAR_TIME");
        /**
         * Declared as a primitive int here and NOT NULL in createTable, so readEntity reads it
         * without an isNull check.
         */
        public final static Property Time = new Property(3, int.class, "time", false, "TIME");
        public final static Property OxygenValue = new Property(4, int.class, "oxygenValue", false, "OXYGEN_VALUE");
    }


    public OxygenInfoDaoDao(DaoConfig config) {
        super(config);
    }

    public OxygenInfoDaoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS and does nothing
        // when the table already exists; with false, SQLite raises an error for an existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"OXYGEN_INFO_DAO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CALENDAR\" TEXT ," + // 1: calendar
                "\"CALENDAR_TIME\" TEXT ," + // 2: calendarTime
                "\"TIME\" INTEGER NOT NULL ," + // 3: time
                "\"OXYGEN_VALUE\" INTEGER NOT NULL );"); // 4: oxygenValue
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OXYGEN_INFO_DAO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OxygenInfoDao entity) {
        // greenDAO reuses compiled statements across rows, so old bindings are cleared first; a
        // null field then stays unbound and is written as NULL instead of keeping the previous
        // row's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id leaves _id unbound, so the AUTOINCREMENT primary key gets a new row id
            // from SQLite.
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
        // The int getters are widened to long for bindLong, and these two columns are bound on
        // every call.
        stmt.bindLong(4, entity.getTime());
        stmt.bindLong(5, entity.getOxygenValue());
    }

    /**
     * Binds the same values to Android's own SQLiteStatement; when a column is added, both
     * overloads must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, OxygenInfoDao entity) {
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
        stmt.bindLong(5, entity.getOxygenValue());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin, which is not 0 when its
        // columns follow others in the same row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public OxygenInfoDao readEntity(Cursor cursor, int offset) {
        OxygenInfoDao entity = new OxygenInfoDao( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // calendar
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // calendarTime
            cursor.getInt(offset + 3), // time
            cursor.getInt(offset + 4) // oxygenValue
        );
        return entity;
    }

    /**
     * Refreshes an existing entity in place instead of creating a new one.
     */
    @Override
    public void readEntity(Cursor cursor, OxygenInfoDao entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCalendar(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCalendarTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTime(cursor.getInt(offset + 3));
        entity.setOxygenValue(cursor.getInt(offset + 4));
     }

    @Override
    protected final Long updateKeyAfterInsert(OxygenInfoDao entity, long rowId) {
        // Copies SQLite's new row id into the entity, so after an insert hasKey is true and the
        // object can be updated or deleted by key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(OxygenInfoDao entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OxygenInfoDao entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
