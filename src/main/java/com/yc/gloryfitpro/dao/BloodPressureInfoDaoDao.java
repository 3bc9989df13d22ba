/*
 * Maps BloodPressureInfoDao entities to the BLOOD_PRESSURE_INFO_DAO table through greenDAO's
 * AbstractDao callbacks. Each record holds an auto-assigned id, two text fields that may be null
 * (calendar and calendarTime) and three required integers (time, BPV_H and BPV_L). bindValues
 * turns an entity into statement parameters, and readEntity rebuilds one from a cursor. Both work
 * by column position, so createTable, the Property ordinals, the bind indexes and the cursor
 * offsets must move together.
 */
package com.yc.gloryfitpro.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.yc.gloryfitpro.dao.bean.BloodPressureInfoDao;

/**
 * DAO for table "BLOOD_PRESSURE_INFO_DAO", in the form greenDAO 3.3.0 generates for the entity BloodPressureInfoDao.
 */
public class BloodPressureInfoDaoDao extends AbstractDao<BloodPressureInfoDao, Long> {

    public static final String TABLENAME = "BLOOD_PRESSURE_INFO_DAO";

    /**
     * Properties of entity BloodPressureInfoDao.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal doubles as the cursor offset and, plus one, as the bind index; the last
         * argument is the column name used in SQL.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Calendar = new Property(1, String.class, "calendar", false, "CALENDAR");
        public final static Property CalendarTime = new Property(2, String.class, "calendarTime", false, "CALENDAR_TIME");
        public final static Property Time = new Property(3, int.class, "time", false, "TIME");
        /**
         * BPV_H and BPV_L use the same string for the field name and the column name, unlike the
         * other properties, whose column names are upper-cased.
         */
        public final static Property BPV_H = new Property(4, int.class, "BPV_H", false, "BPV_H");
        public final static Property BPV_L = new Property(5, int.class, "BPV_L", false, "BPV_L");
    }


    public BloodPressureInfoDaoDao(DaoConfig config) {
        super(config);
    }

    public BloodPressureInfoDaoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // CALENDAR and CALENDAR_TIME carry no NOT NULL because their String fields may be null;
        // the three int columns do.
        db.execSQL("CREATE TABLE " + constraint + "\"BLOOD_PRESSURE_INFO_DAO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CALENDAR\" TEXT ," + // 1: calendar
                "\"CALENDAR_TIME\" TEXT ," + // 2: calendarTime
                "\"TIME\" INTEGER NOT NULL ," + // 3: time
                "\"BPV_H\" INTEGER NOT NULL ," + // 4: BPV_H
                "\"BPV_L\" INTEGER NOT NULL );"); // 5: BPV_L
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BLOOD_PRESSURE_INFO_DAO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BloodPressureInfoDao entity) {
        // The statement is reused from call to call, so without clearing, a null calendar or
        // calendarTime would keep the text bound for the previous entity.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String calendar = entity.getCalendar();
        // A null calendar is not bound, which leaves parameter 2 NULL after the clear above.
        if (calendar != null) {
            stmt.bindString(2, calendar);
        }

        String calendarTime = entity.getCalendarTime();
        // Same rule for calendarTime at parameter 3.
        if (calendarTime != null) {
            stmt.bindString(3, calendarTime);
        }
        // The three int fields are always bound, at positions 4 to 6, matching their ordinals 3 to
        // 5 plus one.
        stmt.bindLong(4, entity.getTime());
        stmt.bindLong(5, entity.getBPV_H());
        stmt.bindLong(6, entity.getBPV_L());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BloodPressureInfoDao entity) {
        // Mirrors the DatabaseStatement overload for a raw Android statement; the two must not
        // drift apart.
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
        stmt.bindLong(5, entity.getBPV_H());
        stmt.bindLong(6, entity.getBPV_L());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BloodPressureInfoDao readEntity(Cursor cursor, int offset) {
        // Text columns are checked with isNull so a NULL comes back as null rather than as a
        // string; offset shifts every column, so with offset 1 BPV_L is read from column 6.
        BloodPressureInfoDao entity = new BloodPressureInfoDao( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // calendar
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // calendarTime
            cursor.getInt(offset + 3), // time
            cursor.getInt(offset + 4), // BPV_H
            cursor.getInt(offset + 5) // BPV_L
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BloodPressureInfoDao entity, int offset) {
        // Refills an existing instance in place from the same columns, keeping the offsets
        // identical to the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCalendar(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCalendarTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTime(cursor.getInt(offset + 3));
        entity.setBPV_H(cursor.getInt(offset + 4));
        entity.setBPV_L(cursor.getInt(offset + 5));
     }

    @Override
    protected final Long updateKeyAfterInsert(BloodPressureInfoDao entity, long rowId) {
        // Called after an insert with the id SQLite chose; it sets the entity's key so later
        // updates hit this row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BloodPressureInfoDao entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BloodPressureInfoDao entity) {
        // Needs a non-null entity; a null id means the entity has not been inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao write changed entities back to their existing rows.
        return true;
    }

}
