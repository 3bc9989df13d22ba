/*
 * Maps GPS track points to and from the GPSDATA_DAO SQLite table for greenDAO: each point holds an
 * optional parent id, a start-time text, latitude, longitude, altitude and speed. Writes bind the
 * entity's fields to statement parameters 1 to 7 in column order. Reads take the same fields back
 * from a cursor at those positions, shifted by an offset. The key is the auto-incremented _id: a
 * point inserted without one gets the new row id written back into it afterwards.
 */
package com.yc.gloryfitpro.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.yc.gloryfitpro.dao.bean.GPSDataDao;

/**
 * DAO for table "GPSDATA_DAO", in the form greenDAO 3.3.0 generates for the entity GPSDataDao.
 */
public class GPSDataDaoDao extends AbstractDao<GPSDataDao, Long> {

    /**
     * greenDAO's statements use this name; createTable and dropTable spell the same quoted name
     * out.
     */
    public static final String TABLENAME = "GPSDATA_DAO";

    /**
     * Properties of entity GPSDataDao.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 6 follow the column order in createTable. bindValues uses ordinal + 1 as
         * the parameter index, and readEntity reads the column at offset + ordinal.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Nullable Long, so a point may be stored without a parent.
         */
        public final static Property ParentId = new Property(1, Long.class, "parentId", false, "PARENT_ID");
        public final static Property StartTime = new Property(2, String.class, "startTime", false, "START_TIME");
        /**
         * Primitive fields map to the NOT NULL columns, so they are always bound and never read
         * back as null.
         */
        public final static Property Latitude = new Property(3, double.class, "latitude", false, "LATITUDE");
        public final static Property Longitude = new Property(4, double.class, "longitude", false, "LONGITUDE");
        public final static Property Altitude = new Property(5, int.class, "altitude", false, "ALTITUDE");
        public final static Property Speed = new Property(6, int.class, "speed", false, "SPEED");
    }


    public GPSDataDaoDao(DaoConfig config) {
        super(config);
    }

    public GPSDataDaoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing on an existing table; with false,
        // creating an existing table fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"GPSDATA_DAO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PARENT_ID\" INTEGER ," + // 1: parentId
                "\"START_TIME\" TEXT ," + // 2: startTime
                "\"LATITUDE\" REAL NOT NULL ," + // 3: latitude
                "\"LONGITUDE\" REAL NOT NULL ," + // 4: longitude
                "\"ALTITUDE\" INTEGER NOT NULL ," + // 5: altitude
                "\"SPEED\" INTEGER NOT NULL );"); // 6: speed
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GPSDATA_DAO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GPSDataDao entity) {
        // Statements are reused between entities, so without clearing, a null field would keep the
        // previous entity's bound value instead of becoming NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, that is NULL, so SQLite's AUTOINCREMENT picks the
        // key.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindLong(2, parentId);
        }

        String startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindString(3, startTime);
        }
        // Latitude through speed are primitives and always bound; altitude and speed go in as
        // longs widened from ints.
        stmt.bindDouble(4, entity.getLatitude());
        stmt.bindDouble(5, entity.getLongitude());
        stmt.bindLong(6, entity.getAltitude());
        stmt.bindLong(7, entity.getSpeed());
    }

    /**
     * Same binding for the platform SQLiteStatement; the two methods must keep the same parameter
     * order.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, GPSDataDao entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindLong(2, parentId);
        }

        String startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindString(3, startTime);
        }
        stmt.bindDouble(4, entity.getLatitude());
        stmt.bindDouble(5, entity.getLongitude());
        stmt.bindLong(6, entity.getAltitude());
        stmt.bindLong(7, entity.getSpeed());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, and the key is its first
        // column.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public GPSDataDao readEntity(Cursor cursor, int offset) {
        // Nullable columns go through isNull so that NULL becomes null; the NOT NULL columns are
        // read directly.
        GPSDataDao entity = new GPSDataDao( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // parentId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // startTime
            cursor.getDouble(offset + 3), // latitude
            cursor.getDouble(offset + 4), // longitude
            cursor.getInt(offset + 5), // altitude
            cursor.getInt(offset + 6) // speed
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, GPSDataDao entity, int offset) {
        // Refreshes an existing bean in place, using the same column layout as the constructor
        // path above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setParentId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setStartTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLatitude(cursor.getDouble(offset + 3));
        entity.setLongitude(cursor.getDouble(offset + 4));
        entity.setAltitude(cursor.getInt(offset + 5));
        entity.setSpeed(cursor.getInt(offset + 6));
     }

    @Override
    protected final Long updateKeyAfterInsert(GPSDataDao entity, long rowId) {
        // Writes SQLite's new row id into the bean, so a later save of the same bean replaces this
        // row instead of adding one.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(GPSDataDao entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GPSDataDao entity) {
        // A bean without an id counts as not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets greenDAO's update calls change stored points.
        return true;
    }

}
