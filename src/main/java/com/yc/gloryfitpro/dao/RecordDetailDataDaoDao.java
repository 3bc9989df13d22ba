/*
 * Maps RecordDetailDataDao entities to the RECORD_DETAIL_DATA_DAO table, keyed by a String id
 * rather than a SQLite row id. Properties, createTable, both bindValues overloads and both readers
 * share ten columns in one order: id, parentId, time and seven numeric values. The column at
 * cursor offset + n matches bind parameter n + 1. Because the key is text, an insert does not
 * produce it: the caller sets the id beforehand, and updateKeyAfterInsert hands that id back to
 * greenDAO.
 */
package com.yc.gloryfitpro.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.yc.gloryfitpro.dao.bean.RecordDetailDataDao;

/**
 * DAO for table "RECORD_DETAIL_DATA_DAO", in the form greenDAO 3.3.0 generates for the entity RecordDetailDataDao.
 */
public class RecordDetailDataDaoDao extends AbstractDao<RecordDetailDataDao, String> {

    /**
     * Must match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "RECORD_DETAIL_DATA_DAO";

    /**
     * Properties of entity RecordDetailDataDao.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key column is named "ID" and holds text, not the "_id" integer used by the
         * long-keyed tables.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        /**
         * A nullable Long, stored in an INTEGER column without NOT NULL, so both readers check
         * isNull before getLong.
         */
        public final static Property ParentId = new Property(1, Long.class, "parentId", false, "PARENT_ID");
        public final static Property Time = new Property(2, String.class, "time", false, "TIME");
        public final static Property Calorie = new Property(3, int.class, "calorie", false, "CALORIE");
        public final static Property Speed = new Property(4, int.class, "speed", false, "SPEED");
        /**
         * A Java float kept in a REAL column; every other numeric column after time is an int.
         */
        public final static Property Pace = new Property(5, float.class, "pace", false, "PACE");
        public final static Property HeartRate = new Property(6, int.class, "heartRate", false, "HEART_RATE");
        public final static Property Elevation = new Property(7, int.class, "elevation", false, "ELEVATION");
        public final static Property StepFrequency = new Property(8, int.class, "stepFrequency", false, "STEP_FREQUENCY");
        public final static Property TrashFrequency = new Property(9, int.class, "trashFrequency", false, "TRASH_FREQUENCY");
    }


    public RecordDetailDataDaoDao(DaoConfig config) {
        super(config);
    }

    public RecordDetailDataDaoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The TEXT key is declared NOT NULL, so a row cannot be stored without an id; if the id is
        // unset, clearBindings leaves a NULL and SQLite rejects the insert.
        db.execSQL("CREATE TABLE " + constraint + "\"RECORD_DETAIL_DATA_DAO\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"PARENT_ID\" INTEGER ," + // 1: parentId
                "\"TIME\" TEXT ," + // 2: time
                "\"CALORIE\" INTEGER NOT NULL ," + // 3: calorie
                "\"SPEED\" INTEGER NOT NULL ," + // 4: speed
                "\"PACE\" REAL NOT NULL ," + // 5: pace
                "\"HEART_RATE\" INTEGER NOT NULL ," + // 6: heartRate
                "\"ELEVATION\" INTEGER NOT NULL ," + // 7: elevation
                "\"STEP_FREQUENCY\" INTEGER NOT NULL ," + // 8: stepFrequency
                "\"TRASH_FREQUENCY\" INTEGER NOT NULL );"); // 9: trashFrequency
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RECORD_DETAIL_DATA_DAO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RecordDetailDataDao entity) {
        // Clears the previous row's values from the reused statement, so a null parentId or time
        // is written as NULL rather than as stale data.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            // The String key is bound as text at parameter 1; it is never generated here.
            stmt.bindString(1, id);
        }

        Long parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindLong(2, parentId);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(3, time);
        }
        // The six int columns and pace are NOT NULL and bound on every call; an int such as a
        // calorie value of 250 becomes the long 250 for bindLong.
        stmt.bindLong(4, entity.getCalorie());
        stmt.bindLong(5, entity.getSpeed());
        // bindDouble widens the float exactly, and getFloat narrows it back, so a pace of 5.25f
        // reads back as 5.25f.
        stmt.bindDouble(6, entity.getPace());
        stmt.bindLong(7, entity.getHeartRate());
        stmt.bindLong(8, entity.getElevation());
        stmt.bindLong(9, entity.getStepFrequency());
        stmt.bindLong(10, entity.getTrashFrequency());
    }

    /**
     * The SQLiteStatement twin of the overload above; both must bind the same ten parameters in
     * the same order.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, RecordDetailDataDao entity) {
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        Long parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindLong(2, parentId);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(3, time);
        }
        stmt.bindLong(4, entity.getCalorie());
        stmt.bindLong(5, entity.getSpeed());
        stmt.bindDouble(6, entity.getPace());
        stmt.bindLong(7, entity.getHeartRate());
        stmt.bindLong(8, entity.getElevation());
        stmt.bindLong(9, entity.getStepFrequency());
        stmt.bindLong(10, entity.getTrashFrequency());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the key as a String from the first of this entity's columns, or null when that
        // column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public RecordDetailDataDao readEntity(Cursor cursor, int offset) {
        // The seven numeric columns are NOT NULL, so they are read with getInt and getFloat and no
        // isNull check; only id, parentId and time can come back null.
        RecordDetailDataDao entity = new RecordDetailDataDao( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // parentId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // time
            cursor.getInt(offset + 3), // calorie
            cursor.getInt(offset + 4), // speed
            cursor.getFloat(offset + 5), // pace
            cursor.getInt(offset + 6), // heartRate
            cursor.getInt(offset + 7), // elevation
            cursor.getInt(offset + 8), // stepFrequency
            cursor.getInt(offset + 9) // trashFrequency
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, RecordDetailDataDao entity, int offset) {
        // Refreshes all ten fields of an existing object in place.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setParentId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCalorie(cursor.getInt(offset + 3));
        entity.setSpeed(cursor.getInt(offset + 4));
        entity.setPace(cursor.getFloat(offset + 5));
        entity.setHeartRate(cursor.getInt(offset + 6));
        entity.setElevation(cursor.getInt(offset + 7));
        entity.setStepFrequency(cursor.getInt(offset + 8));
        entity.setTrashFrequency(cursor.getInt(offset + 9));
     }

    @Override
    protected final String updateKeyAfterInsert(RecordDetailDataDao entity, long rowId) {
        // rowId is ignored because the key is the caller's String id: an entity inserted with id
        // "a1" is recorded under "a1" whatever row id SQLite gives the row.
        return entity.getId();
    }

    @Override
    public String getKey(RecordDetailDataDao entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RecordDetailDataDao entity) {
        // True for any non-null id, whether or not a row with that id is already in the table.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets greenDAO refresh existing objects through the entity's setters.
        return true;
    }

}
