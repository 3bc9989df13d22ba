/*
 * Maps heart-rate records between the SQLite table HEART_RATE_INFO_DAO and HeartRateInfoDao
 * objects on top of greenDAO's AbstractDao. Properties fixes each column's ordinal and name.
 * createTable lays the columns out in that order, bindValues writes fields to statement slot
 * ordinal + 1, and both readEntity methods read cursor column offset + ordinal, so all four must
 * change together. On insert a null id is left unbound so SQLite assigns one, and
 * updateKeyAfterInsert then copies that row id back into the entity.
 */
package com.yc.gloryfitpro.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.yc.gloryfitpro.dao.bean.HeartRateInfoDao;

/**
 * DAO for table "HEART_RATE_INFO_DAO", in the form greenDAO 3.3.0 generates for the entity HeartRateInfoDao.
 */
public class HeartRateInfoDaoDao extends AbstractDao<HeartRateInfoDao, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable, or the DAO and its schema
     * statements would address different tables.
     */
    public static final String TABLENAME = "HEART_RATE_INFO_DAO";

    /**
     * Properties of entity HeartRateInfoDao.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag makes "_id" the column greenDAO uses to load, update
         * and delete single rows.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Calendar = new Property(1, String.class, "calendar", false, "CALENDAR");
        public final static Property CalendarTime = new Property(2, String.class, "calendarTime", false, "CALENDAR_TIME");
        /**
         * Time through DynamicHeartRate are primitive ints, so their columns are NOT NULL and are
         * bound and read with no null checks.
         */
        public final static Property Time = new Property(3, int.class, "time", false, "TIME");
        public final static Property StartTime = new Property(4, int.class, "startTime", false, "START_TIME");
        public final static Property Rate = new Property(5, int.class, "rate", false, "RATE");
        public final static Property HeartRateMax = new Property(6, int.class, "heartRateMax", false, "HEART_RATE_MAX");
        public final static Property HeartRateMin = new Property(7, int.class, "heartRateMin", false, "HEART_RATE_MIN");
        public final static Property HeartRateAvg = new Property(8, int.class, "heartRateAvg", false, "HEART_RATE_AVG");
        public final static Property RestingHeartRate = new Property(9, int.class, "restingHeartRate", false, "RESTING_HEART_RATE");
        public final static Property DynamicHeartRate = new Property(10, int.class, "dynamicHeartRate", false, "DYNAMIC_HEART_RATE");
    }


    public HeartRateInfoDaoDao(DaoConfig config) {
        super(config);
    }

    public HeartRateInfoDaoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this on a database that already has the table does
        // nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals; for example TIME is the fourth
        // column (ordinal 3) and readEntity reads it at offset + 3.
        db.execSQL("CREATE TABLE " + constraint + "\"HEART_RATE_INFO_DAO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CALENDAR\" TEXT ," + // 1: calendar
                "\"CALENDAR_TIME\" TEXT ," + // 2: calendarTime
                "\"TIME\" INTEGER NOT NULL ," + // 3: time
                "\"START_TIME\" INTEGER NOT NULL ," + // 4: startTime
                "\"RATE\" INTEGER NOT NULL ," + // 5: rate
                "\"HEART_RATE_MAX\" INTEGER NOT NULL ," + // 6: heartRateMax
                "\"HEART_RATE_MIN\" INTEGER NOT NULL ," + // 7: heartRateMin
                "\"HEART_RATE_AVG\" INTEGER NOT NULL ," + // 8: heartRateAvg
                "\"RESTING_HEART_RATE\" INTEGER NOT NULL ," + // 9: restingHeartRate
                "\"DYNAMIC_HEART_RATE\" INTEGER NOT NULL );"); // 10: dynamicHeartRate
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false the statement fails if the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HEART_RATE_INFO_DAO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HeartRateInfoDao entity) {
        // Insert statements are reused, so bindings are cleared first; otherwise a null calendar
        // would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();

        // A null id stays unbound, which inserts NULL into the INTEGER PRIMARY KEY AUTOINCREMENT
        // column so SQLite picks the next row id.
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
        // Parameters count from 1, so each slot is the ordinal plus one: time (ordinal 3) goes to
        // slot 4 and dynamicHeartRate (ordinal 10) to slot 11, with ints widened to long.
        stmt.bindLong(4, entity.getTime());
        stmt.bindLong(5, entity.getStartTime());
        stmt.bindLong(6, entity.getRate());
        stmt.bindLong(7, entity.getHeartRateMax());
        stmt.bindLong(8, entity.getHeartRateMin());
        stmt.bindLong(9, entity.getHeartRateAvg());
        stmt.bindLong(10, entity.getRestingHeartRate());
        stmt.bindLong(11, entity.getDynamicHeartRate());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HeartRateInfoDao entity) {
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
        stmt.bindLong(6, entity.getRate());
        stmt.bindLong(7, entity.getHeartRateMax());
        stmt.bindLong(8, entity.getHeartRateMin());
        stmt.bindLong(9, entity.getHeartRateAvg());
        stmt.bindLong(10, entity.getRestingHeartRate());
        stmt.bindLong(11, entity.getDynamicHeartRate());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, 0 for a plain query on this
        // table; with offset 4 the id comes from column 4.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public HeartRateInfoDao readEntity(Cursor cursor, int offset) {
        // Nullable columns are tested with isNull so SQL NULL becomes Java null, while the NOT
        // NULL int columns are read directly; the arguments must follow the entity constructor's
        // parameter order.
        HeartRateInfoDao entity = new HeartRateInfoDao( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // calendar
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // calendarTime
            cursor.getInt(offset + 3), // time
            cursor.getInt(offset + 4), // startTime
            cursor.getInt(offset + 5), // rate
            cursor.getInt(offset + 6), // heartRateMax
            cursor.getInt(offset + 7), // heartRateMin
            cursor.getInt(offset + 8), // heartRateAvg
            cursor.getInt(offset + 9), // restingHeartRate
            cursor.getInt(offset + 10) // dynamicHeartRate
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HeartRateInfoDao entity, int offset) {
        // Overwrites every field of an existing entity from the row, using the same column layout
        // as the constructing form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCalendar(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCalendarTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTime(cursor.getInt(offset + 3));
        entity.setStartTime(cursor.getInt(offset + 4));
        entity.setRate(cursor.getInt(offset + 5));
        entity.setHeartRateMax(cursor.getInt(offset + 6));
        entity.setHeartRateMin(cursor.getInt(offset + 7));
        entity.setHeartRateAvg(cursor.getInt(offset + 8));
        entity.setRestingHeartRate(cursor.getInt(offset + 9));
        entity.setDynamicHeartRate(cursor.getInt(offset + 10));
     }

    @Override
    protected final Long updateKeyAfterInsert(HeartRateInfoDao entity, long rowId) {
        // rowId is the value SQLite assigned on insert; for example, a new entity with a null id
        // inserted as row 42 leaves here with id 42, so later updates and deletes find that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HeartRateInfoDao entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HeartRateInfoDao entity) {
        // False means the entity has no id yet, i.e. was never inserted or loaded; entity must be
        // non-null here.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Reports entities as mutable, so the base DAO may write generated keys and reloaded
        // values into existing objects.
        return true;
    }

}
