/*
 * Stores a list of apps, each an optional package name and app name, in the SQLite table
 * OTHER_REMIND_APP_INFO_DAO and maps rows to OtherRemindAppInfoDao objects via greenDAO's
 * AbstractDao. The three columns keep the same order in Properties, createTable, bindValues and
 * readEntity. A null id on insert makes SQLite assign the key, which updateKeyAfterInsert writes
 * back onto the entity.
 */
package com.yc.gloryfitpro.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.yc.gloryfitpro.dao.bean.OtherRemindAppInfoDao;

/**
 * DAO for table "OTHER_REMIND_APP_INFO_DAO", in the form greenDAO 3.3.0 generates for the entity OtherRemindAppInfoDao.
 */
public class OtherRemindAppInfoDaoDao extends AbstractDao<OtherRemindAppInfoDao, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "OTHER_REMIND_APP_INFO_DAO";

    /**
     * Properties of entity OtherRemindAppInfoDao.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key is ordinal 0; the two text properties follow as ordinals 1 and 2 and may hold
         * null.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PackageName = new Property(1, String.class, "packageName", false, "PACKAGE_NAME");
        public final static Property AppName = new Property(2, String.class, "appName", false, "APP_NAME");
    }


    public OtherRemindAppInfoDaoDao(DaoConfig config) {
        super(config);
    }

    public OtherRemindAppInfoDaoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true makes the call succeed even when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No UNIQUE constraint is declared, so the same package name can be stored in more than
        // one row.
        db.execSQL("CREATE TABLE " + constraint + "\"OTHER_REMIND_APP_INFO_DAO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PACKAGE_NAME\" TEXT ," + // 1: packageName
                "\"APP_NAME\" TEXT );"); // 2: appName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping an absent table raises an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OTHER_REMIND_APP_INFO_DAO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OtherRemindAppInfoDao entity) {
        // Cleared first because a reused statement would otherwise keep an earlier entity's
        // package or app name wherever this one is null.
        stmt.clearBindings();

        // A null id stays unbound, so the AUTOINCREMENT key receives an id generated by SQLite.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // packageName has ordinal 1 and therefore goes to slot 2, since statement slots count from
        // 1.
        String packageName = entity.getPackageName();
        if (packageName != null) {
            stmt.bindString(2, packageName);
        }

        String appName = entity.getAppName();
        if (appName != null) {
            stmt.bindString(3, appName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OtherRemindAppInfoDao entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String packageName = entity.getPackageName();
        if (packageName != null) {
            stmt.bindString(2, packageName);
        }

        String appName = entity.getAppName();
        if (appName != null) {
            stmt.bindString(3, appName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset marks where this entity's columns begin in the cursor; the key is the first of
        // them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public OtherRemindAppInfoDao readEntity(Cursor cursor, int offset) {
        // All three columns are nullable, so each is checked with isNull before reading; the
        // argument order follows the constructor.
        OtherRemindAppInfoDao entity = new OtherRemindAppInfoDao( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // packageName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // appName
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, OtherRemindAppInfoDao entity, int offset) {
        // Overwrites the fields of an existing entity from the current row, using the same
        // positions as the constructing form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPackageName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAppName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }

    @Override
    protected final Long updateKeyAfterInsert(OtherRemindAppInfoDao entity, long rowId) {
        // Saves the id SQLite generated so the entity can later be updated or deleted by key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(OtherRemindAppInfoDao entity) {
        // A null entity gives a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OtherRemindAppInfoDao entity) {
        // A null id marks an entity that has not been inserted; entity itself must be non-null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Declares entities mutable so the base DAO may set keys and field values on existing
        // objects.
        return true;
    }

}
