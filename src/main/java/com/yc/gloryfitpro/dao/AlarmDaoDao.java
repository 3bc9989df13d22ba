/*
 * Maps AlarmDao entities to rows of the ALARM_DAO SQLite table through the callbacks that
 * greenDAO's AbstractDao invokes. bindValues writes an entity into statement parameters for insert
 * or update, and readKey and readEntity read the same columns back from a cursor. After an insert,
 * updateKeyAfterInsert copies the new row id into the entity. The column order in createTable, the
 * Property ordinals, the bind positions and the cursor offsets must stay aligned, so adding or
 * moving a field means changing all of them together.
 */
package com.yc.gloryfitpro.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.yc.gloryfitpro.dao.bean.AlarmDao;

/**
 * DAO for table "ALARM_DAO", in the form greenDAO 3.3.0 generates for the entity AlarmDao.
 */
public class AlarmDaoDao extends AbstractDao<AlarmDao, Long> {

    public static final String TABLENAME = "ALARM_DAO";

    /**
     * Properties of entity AlarmDao.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the ordinal, which is both the column's position in createTable
         * and its cursor offset in readEntity; the boolean marks the primary key, and the last
         * argument is the SQL column name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * INDEX is an SQL keyword, and it works as a column name here because createTable
         * double-quotes every column name.
         */
        public final static Property Index = new Property(1, int.class, "index", false, "INDEX");
        public final static Property Hour = new Property(2, int.class, "hour", false, "HOUR");
        public final static Property Minute = new Property(3, int.class, "minute", false, "MINUTE");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        public final static Property Cycle = new Property(5, int.class, "cycle", false, "CYCLE");
        public final static Property AlarmCycleStatus = new Property(6, int.class, "alarmCycleStatus", false, "ALARM_CYCLE_STATUS");
        public final static Property ClockType = new Property(7, int.class, "clockType", false, "CLOCK_TYPE");
    }


    public AlarmDaoDao(DaoConfig config) {
        super(config);
    }

    public AlarmDaoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "ALARM_DAO", so
        // running it against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Primitive int fields get NOT NULL columns, while NAME, backed by a String, may hold
        // NULL; AUTOINCREMENT stops SQLite from reusing the ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"ALARM_DAO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"INDEX\" INTEGER NOT NULL ," + // 1: index
                "\"HOUR\" INTEGER NOT NULL ," + // 2: hour
                "\"MINUTE\" INTEGER NOT NULL ," + // 3: minute
                "\"NAME\" TEXT ," + // 4: name
                "\"CYCLE\" INTEGER NOT NULL ," + // 5: cycle
                "\"ALARM_CYCLE_STATUS\" INTEGER NOT NULL ," + // 6: alarmCycleStatus
                "\"CLOCK_TYPE\" INTEGER NOT NULL );"); // 7: clockType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ALARM_DAO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AlarmDao entity) {
        // greenDAO reuses its statements, and null fields are skipped rather than bound, so
        // clearing first turns each skipped parameter into NULL instead of keeping the previous
        // entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so SQLite picks the next row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Parameters count from 1, so each position is the Property ordinal plus one: index,
        // ordinal 1, binds at 2.
        stmt.bindLong(2, entity.getIndex());
        stmt.bindLong(3, entity.getHour());
        stmt.bindLong(4, entity.getMinute());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
        stmt.bindLong(6, entity.getCycle());
        stmt.bindLong(7, entity.getAlarmCycleStatus());
        stmt.bindLong(8, entity.getClockType());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AlarmDao entity) {
        // Same bindings as the DatabaseStatement overload, applied to a raw Android statement; the
        // two overloads must be kept identical.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getIndex());
        stmt.bindLong(3, entity.getHour());
        stmt.bindLong(4, entity.getMinute());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
        stmt.bindLong(6, entity.getCycle());
        stmt.bindLong(7, entity.getAlarmCycleStatus());
        stmt.bindLong(8, entity.getClockType());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public AlarmDao readEntity(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns start, so with offset 3 the hour
        // comes from column 5.
        AlarmDao entity = new AlarmDao( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // index
            cursor.getInt(offset + 2), // hour
            cursor.getInt(offset + 3), // minute
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // name
            cursor.getInt(offset + 5), // cycle
            cursor.getInt(offset + 6), // alarmCycleStatus
            cursor.getInt(offset + 7) // clockType
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AlarmDao entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIndex(cursor.getInt(offset + 1));
        entity.setHour(cursor.getInt(offset + 2));
        entity.setMinute(cursor.getInt(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCycle(cursor.getInt(offset + 5));
        entity.setAlarmCycleStatus(cursor.getInt(offset + 6));
        entity.setClockType(cursor.getInt(offset + 7));
     }

    @Override
    protected final Long updateKeyAfterInsert(AlarmDao entity, long rowId) {
        // rowId is the id SQLite gave the inserted row; storing it lets later updates or deletes
        // of this instance find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AlarmDao entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AlarmDao entity) {
        // Unlike getKey, this reads from entity directly, so the argument must not be null; an
        // entity with no id counts as not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
