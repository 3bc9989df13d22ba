/*
 * Maps WatchFaceInfoDao objects to the WATCH_FACE_INFO_DAO table for greenDAO, keyed by a String
 * id that the caller supplies. It does not use an auto-assigned number. Every column is TEXT, so
 * every field is bound and read with a null check. Because SQLite never chooses this key,
 * updateKeyAfterInsert leaves the entity unchanged.
 */
package com.yc.gloryfitpro.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.yc.gloryfitpro.dao.bean.WatchFaceInfoDao;

/**
 * DAO for table "WATCH_FACE_INFO_DAO", in the form greenDAO 3.3.0 generates for the entity WatchFaceInfoDao.
 */
public class WatchFaceInfoDaoDao extends AbstractDao<WatchFaceInfoDao, String> {

    /**
     * Must match the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "WATCH_FACE_INFO_DAO";

    /**
     * Properties of entity WatchFaceInfoDao.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key column is named ID rather than _id and holds text. Its ordinal 0 is bind index 1
         * and cursor offset + 0.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Preview = new Property(2, String.class, "preview", false, "PREVIEW");
        public final static Property File = new Property(3, String.class, "file", false, "FILE");
    }


    public WatchFaceInfoDaoDao(DaoConfig config) {
        super(config);
    }

    public WatchFaceInfoDaoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // TEXT PRIMARY KEY NOT NULL gives no automatic values. Each row needs its own non-null id,
        // and a second insert with an existing id conflicts with the key.
        db.execSQL("CREATE TABLE " + constraint + "\"WATCH_FACE_INFO_DAO\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"TITLE\" TEXT ," + // 1: title
                "\"PREVIEW\" TEXT ," + // 2: preview
                "\"FILE\" TEXT );"); // 3: file
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WATCH_FACE_INFO_DAO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WatchFaceInfoDao entity) {
        // Without clearing, a null title, preview or file would keep the value bound for a
        // previous entity.
        stmt.clearBindings();

        String id = entity.getId();
        // A null id leaves parameter 1 NULL, which the NOT NULL key column rejects, so the insert
        // fails.
        if (id != null) {
            stmt.bindString(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String preview = entity.getPreview();
        if (preview != null) {
            stmt.bindString(3, preview);
        }

        String file = entity.getFile();
        if (file != null) {
            stmt.bindString(4, file);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WatchFaceInfoDao entity) {
        // Mirrors the DatabaseStatement overload for the platform statement type, so keep both in
        // step.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String preview = entity.getPreview();
        if (preview != null) {
            stmt.bindString(3, preview);
        }

        String file = entity.getFile();
        if (file != null) {
            stmt.bindString(4, file);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the text key at the table's first column. The offset lets this work when other
        // columns come first in the cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public WatchFaceInfoDao readEntity(Cursor cursor, int offset) {
        // All four columns allow NULL apart from the key, so each one is null-checked before
        // getString.
        WatchFaceInfoDao entity = new WatchFaceInfoDao( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // preview
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // file
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, WatchFaceInfoDao entity, int offset) {
        // Overwrites all four fields of an existing instance, in the same column order as the
        // constructor call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPreview(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFile(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }

    @Override
    protected final String updateKeyAfterInsert(WatchFaceInfoDao entity, long rowId) {
        // rowId is ignored because the key is the caller's text id, which the insert does not
        // change.
        return entity.getId();
    }

    @Override
    public String getKey(WatchFaceInfoDao entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WatchFaceInfoDao entity) {
        // true only when the caller has set an id. With a null entity this throws instead of
        // returning false.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
