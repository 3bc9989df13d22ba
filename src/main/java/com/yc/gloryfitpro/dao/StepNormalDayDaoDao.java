/*
 * Maps StepNormalDayDao objects to and from the STEP_NORMAL_DAY_DAO SQLite table through
 * greenDAO's AbstractDao, keyed by an auto-incremented Long id. createTable and dropTable manage
 * the schema. On writes the base class fills a statement through bindValues, then stores the new
 * row id through updateKeyAfterInsert. On reads it calls readKey and readEntity with a cursor and
 * a starting column. Properties ordinals, CREATE TABLE order, bind indexes and cursor offsets must
 * all stay in step.
 */
package com.yc.gloryfitpro.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.yc.gloryfitpro.dao.bean.StepNormalDayDao;

/**
 * DAO for table "STEP_NORMAL_DAY_DAO", in the form greenDAO 3.3.0 generates for the entity StepNormalDayDao.
 */
public class StepNormalDayDaoDao extends AbstractDao<StepNormalDayDao, Long> {

    /**
     * The same name is written literally in createTable and dropTable, so renaming the table means
     * editing all three strings.
     */
    public static final String TABLENAME = "STEP_NORMAL_DAY_DAO";

    /**
     * Properties of entity StepNormalDayDao.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the 0-based column ordinal. It equals the cursor offset and is one
         * less than the bind index, so Step (ordinal 6) is bound at index 7 and read from offset +
         * 6. Only Id is the primary key, stored in the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Calendar = new Property(1, String.class, "calendar", false, "CALENDAR");
        public final static Property CalendarTime = new Property(2, String.class, "calendarTime", false, "CALENDAR_TIME");
        /**
         * Ordinals 3 to 9 are primitive ints in NOT NULL columns, so they are bound and read
         * without null checks.
         */
        public final static Property Time = new Property(3, int.class, "time", false, "TIME");
        public final static Property StartTime = new Property(4, int.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(5, int.class, "endTime", false, "END_TIME");
        public final static Property Step = new Property(6, int.class, "step", false, "STEP");
        public final static Property Calories = new Property(7, int.class, "calories", false, "CALORIES");
        public final static Property Distance = new Property(8, int.class, "distance", false, "DISTANCE");
        public final static Property Offset = new Property(9, int.class, "offset", false, "OFFSET");
    }


    public StepNormalDayDaoDao(DaoConfig config) {
        super(config);
    }

    public StepNormalDayDaoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With false, creating a table that already exists makes execSQL fail, while IF NOT EXISTS
        // turns that into a no-op.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"STEP_NORMAL_DAY_DAO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CALENDAR\" TEXT ," + // 1: calendar
                "\"CALENDAR_TIME\" TEXT ," + // 2: calendarTime
                "\"TIME\" INTEGER NOT NULL ," + // 3: time
                "\"START_TIME\" INTEGER NOT NULL ," + // 4: startTime
                "\"END_TIME\" INTEGER NOT NULL ," + // 5: endTime
                "\"STEP\" INTEGER NOT NULL ," + // 6: step
                "\"CALORIES\" INTEGER NOT NULL ," + // 7: calories
                "\"DISTANCE\" INTEGER NOT NULL ," + // 8: distance
                "\"OFFSET\" INTEGER NOT NULL );"); // 9: offset
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Pass true when the table may be absent, since a plain DROP TABLE on a missing table
        // makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STEP_NORMAL_DAY_DAO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StepNormalDayDao entity) {
        // Statements can be reused, so old bindings are cleared first. A nullable field skipped
        // below then goes in as NULL rather than as the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so the AUTOINCREMENT column assigns the next row id
        // on insert.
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
        stmt.bindLong(7, entity.getStep());
        stmt.bindLong(8, entity.getCalories());
        stmt.bindLong(9, entity.getDistance());
        stmt.bindLong(10, entity.getOffset());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, StepNormalDayDao entity) {
        // Same bindings as the DatabaseStatement overload above, for the platform statement type,
        // so both must change together.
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
        stmt.bindLong(7, entity.getStep());
        stmt.bindLong(8, entity.getCalories());
        stmt.bindLong(9, entity.getDistance());
        stmt.bindLong(10, entity.getOffset());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this table's columns begin in the cursor, so rows can be read from
        // queries that put other columns first. A NULL key gives null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public StepNormalDayDao readEntity(Cursor cursor, int offset) {
        // Arguments follow the column ordinals. Only the three nullable columns are null-checked.
        StepNormalDayDao entity = new StepNormalDayDao( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // calendar
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // calendarTime
            cursor.getInt(offset + 3), // time
            cursor.getInt(offset + 4), // startTime
            cursor.getInt(offset + 5), // endTime
            cursor.getInt(offset + 6), // step
            cursor.getInt(offset + 7), // calories
            cursor.getInt(offset + 8), // distance
            cursor.getInt(offset + 9) // offset
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, StepNormalDayDao entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCalendar(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCalendarTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTime(cursor.getInt(offset + 3));
        entity.setStartTime(cursor.getInt(offset + 4));
        entity.setEndTime(cursor.getInt(offset + 5));
        entity.setStep(cursor.getInt(offset + 6));
        entity.setCalories(cursor.getInt(offset + 7));
        entity.setDistance(cursor.getInt(offset + 8));
        // The entity field named offset comes from column offset + 9. The parameter offset is only
        // the starting column.
        entity.setOffset(cursor.getInt(offset + 9));
     }

    @Override
    protected final Long updateKeyAfterInsert(StepNormalDayDao entity, long rowId) {
        // For an INTEGER PRIMARY KEY column the rowid is the _id value. For example, the first
        // insert into a fresh table gives rowId 1, and the entity's id becomes 1.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(StepNormalDayDao entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(StepNormalDayDao entity) {
        // Unlike getKey, this dereferences entity, so entity must not be null. false means the
        // entity has no id yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
