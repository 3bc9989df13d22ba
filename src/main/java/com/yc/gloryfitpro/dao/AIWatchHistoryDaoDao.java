/*
 * Maps AIWatchHistoryDao entities to the three-column AIWATCH_HISTORY_DAO table through hooks that
 * greenDAO's AbstractDao calls. createTable and dropTable shape the table, the bindValues pair
 * writes an entity into a statement, readKey and the readEntity pair rebuild one from a cursor
 * row, and updateKeyAfterInsert stores the new row id. The Property ordinals 0 to 2 have to match
 * the CREATE TABLE order and every bind and cursor index.
 */
package com.yc.gloryfitpro.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.yc.gloryfitpro.dao.bean.AIWatchHistoryDao;

/**
 * DAO for table "AIWATCH_HISTORY_DAO", in the form greenDAO 3.3.0 generates for the entity AIWatchHistoryDao.
 */
public class AIWatchHistoryDaoDao extends AbstractDao<AIWatchHistoryDao, Long> {

    public static final String TABLENAME = "AIWATCH_HISTORY_DAO";

    /**
     * Properties of entity AIWatchHistoryDao.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and primary key; its column is named _id, not ID, so raw SQL must use that
         * name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FilePath = new Property(1, String.class, "filePath", false, "FILE_PATH");
        public final static Property FileName = new Property(2, String.class, "fileName", false, "FILE_NAME");
    }


    public AIWatchHistoryDaoDao(DaoConfig config) {
        super(config);
    }

    public AIWatchHistoryDaoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the call does nothing on an existing table instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT keeps SQLite from reusing the ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"AIWATCH_HISTORY_DAO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"FILE_PATH\" TEXT ," + // 1: filePath
                "\"FILE_NAME\" TEXT );"); // 2: fileName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AIWATCH_HISTORY_DAO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AIWatchHistoryDao entity) {
        // Needed because a null field below skips its bind; without the clear, a reused statement
        // would keep the previous entity's value in that slot.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Bind indexes are 1-based, one above the Property ordinal. A null id leaves the slot
            // NULL, and SQLite then assigns the next id on insert.
            stmt.bindLong(1, id);
        }

        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(2, filePath);
        }

        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(3, fileName);
        }
    }

    /**
     * Does the same as the DatabaseStatement variant above, for Android's SQLiteStatement; the two
     * have to change together when columns change.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AIWatchHistoryDao entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(2, filePath);
        }

        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(3, fileName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset shifts every index to where this entity's columns begin in the cursor row; a NULL
        // _id becomes a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public AIWatchHistoryDao readEntity(Cursor cursor, int offset) {
        AIWatchHistoryDao entity = new AIWatchHistoryDao( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // filePath
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // fileName
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AIWatchHistoryDao entity, int offset) {
        // Refills an existing entity in place, reading the columns in the same order as the
        // constructor form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFilePath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFileName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }

    @Override
    protected final Long updateKeyAfterInsert(AIWatchHistoryDao entity, long rowId) {
        // Copies SQLite's new row id into the entity, so later updates and deletes of the same
        // object find its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AIWatchHistoryDao entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AIWatchHistoryDao entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
