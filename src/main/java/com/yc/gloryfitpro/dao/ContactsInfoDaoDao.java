/*
 * Maps contact rows (name, phone, pinYin and a checked flag) between the CONTACTS_INFO_DAO SQLite
 * table and ContactsInfoDao objects. DaoMaster calls the static createTable and dropTable to
 * manage the schema. The two bindValues overloads write an entity into a prepared insert or update
 * statement, and readKey and both readEntity methods read a row back from a cursor starting at a
 * caller-given column offset. Property ordinals, the CREATE TABLE column order, the bind indexes
 * (ordinal + 1) and the cursor offsets must all stay aligned. The id is an autoincrement long that
 * the base class writes back into the entity after an insert through updateKeyAfterInsert.
 */
package com.yc.gloryfitpro.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.yc.gloryfitpro.dao.bean.ContactsInfoDao;

/**
 * DAO for table "CONTACTS_INFO_DAO", in the form greenDAO 3.3.0 generates for the entity ContactsInfoDao.
 */
public class ContactsInfoDaoDao extends AbstractDao<ContactsInfoDao, Long> {

    /**
     * Must match the quoted table name in the create and drop SQL below.
     */
    public static final String TABLENAME = "CONTACTS_INFO_DAO";

    /**
     * Properties of entity ContactsInfoDao.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal used for cursor reads, and the bind index is
         * one higher. The true flag marks the primary key, which is stored in the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Phone = new Property(2, String.class, "phone", false, "PHONE");
        public final static Property PinYin = new Property(3, String.class, "pinYin", false, "PIN_YIN");
        /**
         * Primitive boolean, so this column is never null; it is stored as INTEGER NOT NULL
         * holding 0 or 1.
         */
        public final static Property Checked = new Property(4, boolean.class, "checked", false, "CHECKED");
    }


    public ContactsInfoDaoDao(DaoConfig config) {
        super(config);
    }

    /**
     * Used when the DAO is created for a session; the base class keeps the session reference.
     */
    public ContactsInfoDaoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With true, calling on a database that already has the table does nothing instead of
        // failing; OpenHelper.onCreate passes false.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY AUTOINCREMENT lets SQLite choose the id when the bound id is NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"CONTACTS_INFO_DAO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT ," + // 1: name
                "\"PHONE\" TEXT ," + // 2: phone
                "\"PIN_YIN\" TEXT ," + // 3: pinYin
                "\"CHECKED\" INTEGER NOT NULL );"); // 4: checked
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With true, a missing table is skipped instead of raising an error, which the destructive
        // upgrade in DaoMaster relies on.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONTACTS_INFO_DAO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ContactsInfoDao entity) {
        // Resets every parameter to NULL, so a field skipped below because it is null cannot
        // inherit the previous entity's value when the statement is reused.
        stmt.clearBindings();

        // A null id leaves parameter 1 NULL, so on insert SQLite assigns the next row id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(3, phone);
        }

        String pinYin = entity.getPinYin();
        if (pinYin != null) {
            stmt.bindString(4, pinYin);
        }
        // true is stored as 1 and false as 0.
        stmt.bindLong(5, entity.getChecked() ? 1L: 0L);
    }

    /**
     * Same binding for the platform statement type; keep both overloads identical when columns
     * change.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ContactsInfoDao entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(3, phone);
        }

        String pinYin = entity.getPinYin();
        if (pinYin != null) {
            stmt.bindString(4, pinYin);
        }
        stmt.bindLong(5, entity.getChecked() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null rather than 0 when the key column is NULL, so a row without an id is not
        // mistaken for id 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ContactsInfoDao readEntity(Cursor cursor, int offset) {
        // Each nullable column is tested with isNull first, because a NULL integer read with
        // getLong would come back as 0. For checked, any non-zero stored value reads as true.
        ContactsInfoDao entity = new ContactsInfoDao( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // phone
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // pinYin
            cursor.getShort(offset + 4) != 0 // checked
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ContactsInfoDao entity, int offset) {
        // Refills an existing instance from the same column positions instead of allocating a new
        // one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPhone(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPinYin(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setChecked(cursor.getShort(offset + 4) != 0);
     }

    @Override
    protected final Long updateKeyAfterInsert(ContactsInfoDao entity, long rowId) {
        // Writes the insert's row id back into the entity. For example, inserting with a null id
        // that SQLite assigns 7 leaves getId() returning 7.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ContactsInfoDao entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ContactsInfoDao entity) {
        // Unlike getKey, this expects a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class refresh and update existing entity instances in
        // place.
        return true;
    }

}
