/*
 * Maps WeatherCityDao objects to the WEATHER_CITY_DAO table for greenDAO, keyed by an
 * auto-incremented Long id. The cityId, cityName and province fields are nullable TEXT columns, so
 * each is null-checked when bound and when read. Write order is bindValues first, then
 * updateKeyAfterInsert copies the new row id into the entity. readEntity builds or refreshes
 * objects from a cursor at a given offset.
 */
package com.yc.gloryfitpro.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.yc.gloryfitpro.dao.bean.WeatherCityDao;

/**
 * DAO for table "WEATHER_CITY_DAO", in the form greenDAO 3.3.0 generates for the entity WeatherCityDao.
 */
public class WeatherCityDaoDao extends AbstractDao<WeatherCityDao, Long> {

    /**
     * Matches the quoted name in createTable and dropTable, so rename all three together.
     */
    public static final String TABLENAME = "WEATHER_CITY_DAO";

    /**
     * Properties of entity WeatherCityDao.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key is _id, and cityId is an ordinary text column (ordinal 1), not the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CityId = new Property(1, String.class, "cityId", false, "CITY_ID");
        public final static Property CityName = new Property(2, String.class, "cityName", false, "CITY_NAME");
        public final static Property Province = new Property(3, String.class, "province", false, "PROVINCE");
    }


    public WeatherCityDaoDao(DaoConfig config) {
        super(config);
    }

    public WeatherCityDaoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only _id is constrained. With no UNIQUE on CITY_ID, two rows can share the same cityId.
        db.execSQL("CREATE TABLE " + constraint + "\"WEATHER_CITY_DAO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CITY_ID\" TEXT ," + // 1: cityId
                "\"CITY_NAME\" TEXT ," + // 2: cityName
                "\"PROVINCE\" TEXT );"); // 3: province
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WEATHER_CITY_DAO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WeatherCityDao entity) {
        // Clearing first makes a null cityId, cityName or province bind as NULL instead of a value
        // left from an earlier entity.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 NULL, so SQLite assigns the AUTOINCREMENT value.
            stmt.bindLong(1, id);
        }

        // Bind index 2 is ordinal 1 plus one, and the same shift applies to indexes 3 and 4.
        String cityId = entity.getCityId();
        if (cityId != null) {
            stmt.bindString(2, cityId);
        }

        String cityName = entity.getCityName();
        if (cityName != null) {
            stmt.bindString(3, cityName);
        }

        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(4, province);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WeatherCityDao entity) {
        // Mirrors the DatabaseStatement overload for the platform statement type.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String cityId = entity.getCityId();
        if (cityId != null) {
            stmt.bindString(2, cityId);
        }

        String cityName = entity.getCityName();
        if (cityName != null) {
            stmt.bindString(3, cityName);
        }

        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(4, province);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from column offset + 0. NULL becomes null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public WeatherCityDao readEntity(Cursor cursor, int offset) {
        // Every column can be NULL, so each argument is null-checked, in column-ordinal order.
        WeatherCityDao entity = new WeatherCityDao( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // cityId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cityName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // province
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, WeatherCityDao entity, int offset) {
        // Overwrites an existing instance with the row's values, in the same column order as the
        // constructor call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCityId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCityName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setProvince(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }

    @Override
    protected final Long updateKeyAfterInsert(WeatherCityDao entity, long rowId) {
        // SQLite's rowid for an INTEGER PRIMARY KEY is the _id value, so setting it links the
        // entity to its new row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(WeatherCityDao entity) {
        // Returns null both for a null entity and for one without an id.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WeatherCityDao entity) {
        // Throws on a null entity. false means the entity has no row yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
