/*
 * Stores watch-face names in the DEVICE_WATCH_FACE_DAO table under a caller-supplied text key, and
 * converts between those rows and DeviceWatchFaceDao objects. DaoMaster calls createTable and
 * dropTable, bindValues fills insert and update statements, and readKey and readEntity read rows
 * from a cursor at a column offset. Unlike the tables with long ids, the key here is a String that
 * SQLite never generates: the entity must already have an id when it is inserted, and the row id
 * SQLite returns is ignored.
 */
package com.yc.gloryfitpro.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.yc.gloryfitpro.dao.bean.DeviceWatchFaceDao;

/**
 * DAO for table "DEVICE_WATCH_FACE_DAO", in the form greenDAO 3.3.0 generates for the entity DeviceWatchFaceDao.
 */
public class DeviceWatchFaceDaoDao extends AbstractDao<DeviceWatchFaceDao, String> {

    public static final String TABLENAME = "DEVICE_WATCH_FACE_DAO";

    /**
     * Properties of entity DeviceWatchFaceDao.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key property is a String stored in column "ID", not the "_id" integer column used by
         * the long-keyed tables.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
    }


    public DeviceWatchFaceDaoDao(DaoConfig config) {
        super(config);
    }

    public DeviceWatchFaceDaoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // TEXT PRIMARY KEY NOT NULL means that inserting an entity with a null id is rejected, and
        // that a second row with the same id conflicts with the first.
        db.execSQL("CREATE TABLE " + constraint + "\"DEVICE_WATCH_FACE_DAO\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"NAME\" TEXT );"); // 1: name
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With true, a missing table is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEVICE_WATCH_FACE_DAO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DeviceWatchFaceDao entity) {
        // Clearing first keeps a null name from reusing a value left over from an earlier binding
        // of the same statement.
        stmt.clearBindings();

        // A null id is left unbound, that is NULL, which the NOT NULL key constraint then refuses.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DeviceWatchFaceDao entity) {
        // Same binding for the platform statement type; keep it in step with the overload above.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is read as text from the first column at the offset.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public DeviceWatchFaceDao readEntity(Cursor cursor, int offset) {
        // Both columns are text, so a NULL column becomes null in the new entity.
        DeviceWatchFaceDao entity = new DeviceWatchFaceDao( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // name
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DeviceWatchFaceDao entity, int offset) {
        // Same column order as the constructor path, applied to an existing instance.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }

    @Override
    protected final String updateKeyAfterInsert(DeviceWatchFaceDao entity, long rowId) {
        // The rowId argument is not stored. The key the entity already carries is returned, so
        // after an insert with id "a1" the key stays "a1".
        return entity.getId();
    }

    @Override
    public String getKey(DeviceWatchFaceDao entity) {
        // A null entity gives a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DeviceWatchFaceDao entity) {
        // Expects a non-null entity; it reports whether a text key has been set.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows existing instances to be refreshed and updated in place.
        return true;
    }

}
