/*
 * Stores device records (name, MAC and firmware version text) in the DEVICE_INFO_DAO table and
 * converts between those rows and DeviceInfoDao objects. createTable and dropTable are static and
 * are called from DaoMaster's create and drop loops. bindValues fills an insert or update
 * statement, and readKey and readEntity rebuild keys and entities from a cursor at a column
 * offset. Every non-key column is nullable text, so each value is bound only when it is present
 * and is read back as null when the column is NULL. The long id is assigned by SQLite on insert
 * and then copied into the entity.
 */
package com.yc.gloryfitpro.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.yc.gloryfitpro.dao.bean.DeviceInfoDao;

/**
 * DAO for table "DEVICE_INFO_DAO", in the form greenDAO 3.3.0 generates for the entity DeviceInfoDao.
 */
public class DeviceInfoDaoDao extends AbstractDao<DeviceInfoDao, Long> {

    /**
     * The same name is quoted inside the create and drop SQL, so a rename must change all three
     * places.
     */
    public static final String TABLENAME = "DEVICE_INFO_DAO";

    /**
     * Properties of entity DeviceInfoDao.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the autoincrement key in the "_id" column; the ordinals give the cursor
         * positions read below.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DeviceName = new Property(1, String.class, "deviceName", false, "DEVICE_NAME");
        public final static Property DeviceMac = new Property(2, String.class, "deviceMac", false, "DEVICE_MAC");
        /**
         * The last ordinal is 3, so a full row spans offsets offset through offset + 3.
         */
        public final static Property FirmwareVersion = new Property(3, String.class, "firmwareVersion", false, "FIRMWARE_VERSION");
    }


    public DeviceInfoDaoDao(DaoConfig config) {
        super(config);
    }

    public DeviceInfoDaoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The three text columns have no NOT NULL constraint, which is why the bind and read code
        // treats each of them as optional.
        db.execSQL("CREATE TABLE " + constraint + "\"DEVICE_INFO_DAO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DEVICE_NAME\" TEXT ," + // 1: deviceName
                "\"DEVICE_MAC\" TEXT ," + // 2: deviceMac
                "\"FIRMWARE_VERSION\" TEXT );"); // 3: firmwareVersion
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // The destructive upgrade passes true, so a table that does not exist is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEVICE_INFO_DAO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DeviceInfoDao entity) {
        // Clearing first means a null field leaves its parameter NULL instead of keeping a value
        // from an earlier entity bound to the same statement.
        stmt.clearBindings();

        // Leaving the id unbound when it is null lets SQLite generate it on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // Parameter indexes are the property ordinal plus one: name 2, MAC 3, firmware 4.
        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(2, deviceName);
        }

        String deviceMac = entity.getDeviceMac();
        if (deviceMac != null) {
            stmt.bindString(3, deviceMac);
        }

        String firmwareVersion = entity.getFirmwareVersion();
        if (firmwareVersion != null) {
            stmt.bindString(4, firmwareVersion);
        }
    }

    /**
     * Mirrors the overload above for the platform statement type; both must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DeviceInfoDao entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(2, deviceName);
        }

        String deviceMac = entity.getDeviceMac();
        if (deviceMac != null) {
            stmt.bindString(3, deviceMac);
        }

        String firmwareVersion = entity.getFirmwareVersion();
        if (firmwareVersion != null) {
            stmt.bindString(4, firmwareVersion);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the row at the given offset, or null if that column is
        // NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DeviceInfoDao readEntity(Cursor cursor, int offset) {
        // The isNull check keeps a NULL id as null instead of the 0 that getLong would return.
        // Text columns are read the same way so that NULL stays null.
        DeviceInfoDao entity = new DeviceInfoDao( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // deviceName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // deviceMac
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // firmwareVersion
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DeviceInfoDao entity, int offset) {
        // Refills a caller-supplied instance using the same offsets as the constructor path above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDeviceName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDeviceMac(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFirmwareVersion(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }

    @Override
    protected final Long updateKeyAfterInsert(DeviceInfoDao entity, long rowId) {
        // Copies the row id from the insert into the entity. For example, if SQLite assigns row id
        // 3, later updates and deletes of this object target id 3.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DeviceInfoDao entity) {
        // Accepts a null entity and returns a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DeviceInfoDao entity) {
        // The entity must not be null here; a null id means the entity has not been inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true permits in-place refresh and update of existing DeviceInfoDao instances.
        return true;
    }

}
