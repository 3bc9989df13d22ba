/*
 * Maps BatteryInfoDao entities to the two-column BATTERY_INFO_DAO table: an auto-assigned id and a
 * required integer percents. greenDAO's AbstractDao calls bindValues to write an entity and
 * readKey or readEntity to read one back. Both paths depend on id sitting at position 0 and
 * percents at position 1.
 */
package com.yc.gloryfitpro.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.yc.gloryfitpro.dao.bean.BatteryInfoDao;

/**
 * DAO for table "BATTERY_INFO_DAO", in the form greenDAO 3.3.0 generates for the entity BatteryInfoDao.
 */
public class BatteryInfoDaoDao extends AbstractDao<BatteryInfoDao, Long> {

    public static final String TABLENAME = "BATTERY_INFO_DAO";

    /**
     * Properties of entity BatteryInfoDao.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Ordinal 1 is the column's place in createTable, its cursor offset, and, plus one, its
         * bind position.
         */
        public final static Property Percents = new Property(1, int.class, "percents", false, "PERCENTS");
    }


    public BatteryInfoDaoDao(DaoConfig config) {
        super(config);
    }

    public BatteryInfoDaoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // PERCENTS is NOT NULL because it backs a primitive int, which cannot hold null.
        db.execSQL("CREATE TABLE " + constraint + "\"BATTERY_INFO_DAO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PERCENTS\" INTEGER NOT NULL );"); // 1: percents
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BATTERY_INFO_DAO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BatteryInfoDao entity) {
        // Clearing the reused statement first makes a skipped null id bind as NULL, so an insert
        // gets a fresh row id.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The int percents is widened to long for binding; every int value fits.
        stmt.bindLong(2, entity.getPercents());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BatteryInfoDao entity) {
        // Must bind exactly like the DatabaseStatement overload above.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getPercents());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BatteryInfoDao readEntity(Cursor cursor, int offset) {
        // Columns are read relative to offset, so with offset 2 percents comes from column 3.
        BatteryInfoDao entity = new BatteryInfoDao( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1) // percents
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BatteryInfoDao entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPercents(cursor.getInt(offset + 1));
     }

    @Override
    protected final Long updateKeyAfterInsert(BatteryInfoDao entity, long rowId) {
        // Writes the row id of the new row back into the entity, so the object now matches its
        // stored row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BatteryInfoDao entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BatteryInfoDao entity) {
        // Dereferences entity, so a null argument is not allowed here, unlike in getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
