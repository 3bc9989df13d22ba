/*
 * Records fatigue readings in the FATIGUE_INFO_DAO table, each with two text date fields, an
 * integer time, an integer fatigue value and an optional description, and converts them to and
 * from FatigueInfoDao objects. DaoMaster calls the static createTable and dropTable. The
 * bindValues overloads copy an entity into an insert or update statement, and readKey and
 * readEntity rebuild a row from a cursor at a column offset. Text columns may be NULL and are
 * bound or read only when present, while the two int columns are always set. The autoincrement
 * long id is assigned by SQLite and copied into the entity after an insert.
 */
package com.yc.gloryfitpro.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.yc.gloryfitpro.dao.bean.FatigueInfoDao;

/**
 * DAO for table "FATIGUE_INFO_DAO", in the form greenDAO 3.3.0 generates for the entity FatigueInfoDao.
 */
public class FatigueInfoDaoDao extends AbstractDao<FatigueInfoDao, Long> {

    /**
     * The same name is quoted in the create and drop SQL below.
     */
    public static final String TABLENAME = "FATIGUE_INFO_DAO";

    /**
     * Properties of entity FatigueInfoDao.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the "_id" key; ordinals 1 to 5 give the cursor offsets of the remaining
         * columns.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Calendar = new Property(1, String.class, "calendar", false, "CALENDAR");
        public final static Property CalendarTime = new Property(2, String.class, "calendarTime", false, "CALENDAR_TIME");
        /**
         * time and fatigueValue are primitive ints, so their columns are NOT NULL, unlike the text
         * columns around them.
         */
        public final static Property Time = new Property(3, int.class, "time", false, "TIME");
        public final static Property FatigueValue = new Property(4, int.class, "fatigueValue", false, "FATIGUE_VALUE");
        public final static Property FatigueDes = new Property(5, String.class, "fatigueDes", false, "FATIGUE_DES");
    }


    public FatigueInfoDaoDao(DaoConfig config) {
        super(config);
    }

    public FatigueInfoDaoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Text columns accept NULL, while TIME and FATIGUE_VALUE are NOT NULL integers that are
        // bound on every write.
        db.execSQL("CREATE TABLE " + constraint + "\"FATIGUE_INFO_DAO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CALENDAR\" TEXT ," + // 1: calendar
                "\"CALENDAR_TIME\" TEXT ," + // 2: calendarTime
                "\"TIME\" INTEGER NOT NULL ," + // 3: time
                "\"FATIGUE_VALUE\" INTEGER NOT NULL ," + // 4: fatigueValue
                "\"FATIGUE_DES\" TEXT );"); // 5: fatigueDes
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Passing true makes a missing table a no-op rather than an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FATIGUE_INFO_DAO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FatigueInfoDao entity) {
        // Clears earlier values so that a null calendar, calendarTime or fatigueDes binds NULL
        // instead of a previous entity's value.
        stmt.clearBindings();

        // A null id is left unbound so that SQLite generates it on insert.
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
        // The primitive ints are bound unconditionally. For example, time 480 and fatigue value 65
        // go to parameters 4 and 5, between the optional text at 3 and 6.
        stmt.bindLong(4, entity.getTime());
        stmt.bindLong(5, entity.getFatigueValue());

        // The description is the last column, at parameter 6 and ordinal 5.
        String fatigueDes = entity.getFatigueDes();
        if (fatigueDes != null) {
            stmt.bindString(6, fatigueDes);
        }
    }

    /**
     * Mirrors the other overload for the platform statement type; keep both in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FatigueInfoDao entity) {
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
        stmt.bindLong(5, entity.getFatigueValue());

        String fatigueDes = entity.getFatigueDes();
        if (fatigueDes != null) {
            stmt.bindString(6, fatigueDes);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key comes from the first column at the offset, or is null if that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public FatigueInfoDao readEntity(Cursor cursor, int offset) {
        // Text and id columns are tested with isNull so that NULL stays null. The int columns are
        // read directly, and getInt would return 0 if one of them were ever NULL.
        FatigueInfoDao entity = new FatigueInfoDao( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // calendar
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // calendarTime
            cursor.getInt(offset + 3), // time
            cursor.getInt(offset + 4), // fatigueValue
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // fatigueDes
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FatigueInfoDao entity, int offset) {
        // Same offsets as the constructor path, written into an existing instance.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCalendar(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCalendarTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTime(cursor.getInt(offset + 3));
        entity.setFatigueValue(cursor.getInt(offset + 4));
        entity.setFatigueDes(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }

    @Override
    protected final Long updateKeyAfterInsert(FatigueInfoDao entity, long rowId) {
        // Puts the assigned row id into the entity. For example, a reading inserted as row 12 then
        // returns 12 from getId().
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FatigueInfoDao entity) {
        // A null entity gives a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FatigueInfoDao entity) {
        // Expects a non-null entity; it reports whether the reading has been given an id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows existing FatigueInfoDao instances to be refreshed and updated in
        // place.
        return true;
    }

}
