/*
 * Maps WatchFaceParamsDao objects to the WATCH_FACE_PARAMS_DAO table for greenDAO, keyed by an
 * auto-incremented Long id. Apart from the key, every field is a primitive int in a NOT NULL
 * column. As a result, bindValues binds all of them unconditionally, and readEntity reads them
 * with getInt without null checks. After an insert, updateKeyAfterInsert writes the new row id
 * back into the entity.
 */
package com.yc.gloryfitpro.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.yc.gloryfitpro.dao.bean.WatchFaceParamsDao;

/**
 * DAO for table "WATCH_FACE_PARAMS_DAO", in the form greenDAO 3.3.0 generates for the entity WatchFaceParamsDao.
 */
public class WatchFaceParamsDaoDao extends AbstractDao<WatchFaceParamsDao, Long> {

    /**
     * Must match the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "WATCH_FACE_PARAMS_DAO";

    /**
     * Properties of entity WatchFaceParamsDao.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 5 equal the cursor offsets, and each bind index is the ordinal plus one,
         * so ScreenCorner (5) binds at 6.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Width = new Property(1, int.class, "width", false, "WIDTH");
        public final static Property Height = new Property(2, int.class, "height", false, "HEIGHT");
        public final static Property ScreenType = new Property(3, int.class, "screenType", false, "SCREEN_TYPE");
        public final static Property MaxFileSize = new Property(4, int.class, "maxFileSize", false, "MAX_FILE_SIZE");
        public final static Property ScreenCorner = new Property(5, int.class, "screenCorner", false, "SCREEN_CORNER");
    }


    public WatchFaceParamsDaoDao(DaoConfig config) {
        super(config);
    }

    public WatchFaceParamsDaoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only _id is nullable on insert, because AUTOINCREMENT fills it. The five int columns
        // must always have a value.
        db.execSQL("CREATE TABLE " + constraint + "\"WATCH_FACE_PARAMS_DAO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"WIDTH\" INTEGER NOT NULL ," + // 1: width
                "\"HEIGHT\" INTEGER NOT NULL ," + // 2: height
                "\"SCREEN_TYPE\" INTEGER NOT NULL ," + // 3: screenType
                "\"MAX_FILE_SIZE\" INTEGER NOT NULL ," + // 4: maxFileSize
                "\"SCREEN_CORNER\" INTEGER NOT NULL );"); // 5: screenCorner
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WATCH_FACE_PARAMS_DAO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WatchFaceParamsDao entity) {
        // Clearing matters only for the id here, since every other parameter is rebound below.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so the next row id is assigned on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Each int is widened to long for bindLong, and its value is unchanged.
        stmt.bindLong(2, entity.getWidth());
        stmt.bindLong(3, entity.getHeight());
        stmt.bindLong(4, entity.getScreenType());
        stmt.bindLong(5, entity.getMaxFileSize());
        stmt.bindLong(6, entity.getScreenCorner());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WatchFaceParamsDao entity) {
        // Same bindings as the DatabaseStatement overload above, so both must change together.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getWidth());
        stmt.bindLong(3, entity.getHeight());
        stmt.bindLong(4, entity.getScreenType());
        stmt.bindLong(5, entity.getMaxFileSize());
        stmt.bindLong(6, entity.getScreenCorner());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset marks the first of this table's columns in the cursor. A NULL _id gives null
        // instead of 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public WatchFaceParamsDao readEntity(Cursor cursor, int offset) {
        // Arguments follow the column ordinals. Only the id can be NULL, and getInt reads the
        // other five directly.
        WatchFaceParamsDao entity = new WatchFaceParamsDao( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // width
            cursor.getInt(offset + 2), // height
            cursor.getInt(offset + 3), // screenType
            cursor.getInt(offset + 4), // maxFileSize
            cursor.getInt(offset + 5) // screenCorner
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, WatchFaceParamsDao entity, int offset) {
        // Refreshes an existing instance field by field, using the same offsets as the constructor
        // call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setWidth(cursor.getInt(offset + 1));
        entity.setHeight(cursor.getInt(offset + 2));
        entity.setScreenType(cursor.getInt(offset + 3));
        entity.setMaxFileSize(cursor.getInt(offset + 4));
        entity.setScreenCorner(cursor.getInt(offset + 5));
     }

    @Override
    protected final Long updateKeyAfterInsert(WatchFaceParamsDao entity, long rowId) {
        // The returned rowid is the _id value. For example, if the largest id so far is 4, the
        // next insert gets 5, and the entity's id is set to 5.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(WatchFaceParamsDao entity) {
        if(entity != null) {
            // Gives null for a null entity and for one that has not been inserted yet.
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WatchFaceParamsDao entity) {
        // Dereferences entity, so entity must not be null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
