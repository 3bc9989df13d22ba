/*
 * Stores SmsReplyInfoDao objects in SMS_REPLY_INFO_DAO, a table with an autoincrement _id and a
 * single nullable CONTENT text column. AbstractDao calls bindValues to fill insert and update
 * statements, calls readKey and readEntity to rebuild objects from cursor rows, and calls
 * updateKeyAfterInsert to store the new id in the object. Both fields may be null in Java and NULL
 * in storage.
 */
package com.yc.gloryfitpro.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.yc.gloryfitpro.dao.bean.SmsReplyInfoDao;

/**
 * DAO for table "SMS_REPLY_INFO_DAO", in the form greenDAO 3.3.0 generates for the entity SmsReplyInfoDao.
 */
public class SmsReplyInfoDaoDao extends AbstractDao<SmsReplyInfoDao, Long> {

    public static final String TABLENAME = "SMS_REPLY_INFO_DAO";

    /**
     * Properties of entity SmsReplyInfoDao.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id has ordinal 0, so it is bound at index 1 and read at offset + 0; Content has ordinal
         * 1, so it is bound at index 2 and read at offset + 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Content = new Property(1, String.class, "content", false, "CONTENT");
    }


    public SmsReplyInfoDaoDao(DaoConfig config) {
        super(config);
    }

    public SmsReplyInfoDaoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With true, the call does nothing when the table already exists; with false, it fails in
        // that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SMS_REPLY_INFO_DAO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CONTENT\" TEXT );"); // 1: content
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SMS_REPLY_INFO_DAO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SmsReplyInfoDao entity) {
        // Both fields are skipped when null, so clearing first ensures such a slot is NULL rather
        // than the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id stays NULL, so AUTOINCREMENT assigns the _id on insert.
            stmt.bindLong(1, id);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SmsReplyInfoDao entity) {
        // Mirrors the DatabaseStatement overload for an Android SQLiteStatement; the two must keep
        // the same indices.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SmsReplyInfoDao readEntity(Cursor cursor, int offset) {
        // offset is the index of this entity's first column; with offset 0, _id comes from column
        // 0 and CONTENT from column 1.
        SmsReplyInfoDao entity = new SmsReplyInfoDao( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // content
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SmsReplyInfoDao entity, int offset) {
        // Overwrites both fields of an existing object using the same offsets as the constructor
        // form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setContent(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }

    @Override
    protected final Long updateKeyAfterInsert(SmsReplyInfoDao entity, long rowId) {
        // Writes SQLite's new row id into the object and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SmsReplyInfoDao entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SmsReplyInfoDao entity) {
        // Needs a non-null entity; a null id means the object has not been inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
