/*
 * Persists do-not-disturb settings, each being an enable flag plus a start and an end hour and
 * minute, in the DO_NOT_DISTURB_INFO_DAO table. DaoMaster calls the static createTable and
 * dropTable, bindValues writes an entity into an insert or update statement, and readKey and
 * readEntity turn a cursor row back into an entity. Apart from the autoincrement id, every field
 * is a primitive and every column is NOT NULL, so these values are bound and read without null
 * checks. Column order must match across Properties, the CREATE TABLE text, the bind indexes and
 * the cursor offsets.
 */
package com.yc.gloryfitpro.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.yc.gloryfitpro.dao.bean.DoNotDisturbInfoDao;

/**
 * DAO for table "DO_NOT_DISTURB_INFO_DAO", in the form greenDAO 3.3.0 generates for the entity DoNotDisturbInfoDao.
 */
public class DoNotDisturbInfoDaoDao extends AbstractDao<DoNotDisturbInfoDao, Long> {

    /**
     * Must match the quoted name in the create and drop SQL.
     */
    public static final String TABLENAME = "DO_NOT_DISTURB_INFO_DAO";

    /**
     * Properties of entity DoNotDisturbInfoDao.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only the key is a boxed Long; the other properties are primitives and cannot be null.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Enable = new Property(1, boolean.class, "enable", false, "ENABLE");
        /**
         * The four time parts are plain ints; the code here does not range-check hours or minutes.
         */
        public final static Property FromTimeHour = new Property(2, int.class, "fromTimeHour", false, "FROM_TIME_HOUR");
        public final static Property FromTimeMinute = new Property(3, int.class, "fromTimeMinute", false, "FROM_TIME_MINUTE");
        public final static Property ToTimeHour = new Property(4, int.class, "toTimeHour", false, "TO_TIME_HOUR");
        public final static Property ToTimeMinute = new Property(5, int.class, "toTimeMinute", false, "TO_TIME_MINUTE");
    }


    public DoNotDisturbInfoDaoDao(DaoConfig config) {
        super(config);
    }

    public DoNotDisturbInfoDaoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every non-key column is INTEGER NOT NULL, which fits the primitive fields that always
        // have a value.
        db.execSQL("CREATE TABLE " + constraint + "\"DO_NOT_DISTURB_INFO_DAO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ENABLE\" INTEGER NOT NULL ," + // 1: enable
                "\"FROM_TIME_HOUR\" INTEGER NOT NULL ," + // 2: fromTimeHour
                "\"FROM_TIME_MINUTE\" INTEGER NOT NULL ," + // 3: fromTimeMinute
                "\"TO_TIME_HOUR\" INTEGER NOT NULL ," + // 4: toTimeHour
                "\"TO_TIME_MINUTE\" INTEGER NOT NULL );"); // 5: toTimeMinute
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With true, a missing table is skipped.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DO_NOT_DISTURB_INFO_DAO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DoNotDisturbInfoDao entity) {
        // Clearing matters here only for the optional id; the other five parameters are set on
        // every call.
        stmt.clearBindings();

        // A null id stays unbound so that SQLite assigns it on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The flag is stored as 1 or 0, and the ints are widened to long. For example, a window
        // from 22:30 to 07:00 binds 22, 30, 7 and 0 to parameters 3 to 6.
        stmt.bindLong(2, entity.getEnable() ? 1L: 0L);
        stmt.bindLong(3, entity.getFromTimeHour());
        stmt.bindLong(4, entity.getFromTimeMinute());
        stmt.bindLong(5, entity.getToTimeHour());
        stmt.bindLong(6, entity.getToTimeMinute());
    }

    /**
     * Identical binding for the platform statement type; both overloads must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DoNotDisturbInfoDao entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getEnable() ? 1L: 0L);
        stmt.bindLong(3, entity.getFromTimeHour());
        stmt.bindLong(4, entity.getFromTimeMinute());
        stmt.bindLong(5, entity.getToTimeHour());
        stmt.bindLong(6, entity.getToTimeMinute());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null for a NULL key column instead of 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DoNotDisturbInfoDao readEntity(Cursor cursor, int offset) {
        // Only the id needs an isNull check. The flag reads as true for any non-zero value, and
        // getInt reads the time columns, so stored 22, 30, 7 and 0 return as the same four fields.
        DoNotDisturbInfoDao entity = new DoNotDisturbInfoDao( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getShort(offset + 1) != 0, // enable
            cursor.getInt(offset + 2), // fromTimeHour
            cursor.getInt(offset + 3), // fromTimeMinute
            cursor.getInt(offset + 4), // toTimeHour
            cursor.getInt(offset + 5) // toTimeMinute
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DoNotDisturbInfoDao entity, int offset) {
        // Refills an existing instance using the same offsets as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setEnable(cursor.getShort(offset + 1) != 0);
        entity.setFromTimeHour(cursor.getInt(offset + 2));
        entity.setFromTimeMinute(cursor.getInt(offset + 3));
        entity.setToTimeHour(cursor.getInt(offset + 4));
        entity.setToTimeMinute(cursor.getInt(offset + 5));
     }

    @Override
    protected final Long updateKeyAfterInsert(DoNotDisturbInfoDao entity, long rowId) {
        // Stores the row id that SQLite assigned, so the entity can be updated or deleted by key
        // afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DoNotDisturbInfoDao entity) {
        // A null entity yields a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DoNotDisturbInfoDao entity) {
        // The entity must be non-null; a null id means the row has not been inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows in-place refresh and update of existing instances.
        return true;
    }

}
