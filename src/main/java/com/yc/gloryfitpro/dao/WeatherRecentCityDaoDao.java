/*
 * Maps WeatherRecentCityDao objects to the WEATHER_RECENT_CITY_DAO table for greenDAO, keyed by an
 * auto-incremented Long id. The columns match those of the city table, plus a NOT NULL
 * calendarTimeStamp held as a 64-bit long. bindValues fills insert and update statements, and
 * updateKeyAfterInsert stores the assigned row id. readKey and readEntity turn cursor rows back
 * into objects starting at a given column offset.
 */
package com.yc.gloryfitpro.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.yc.gloryfitpro.dao.bean.WeatherRecentCityDao;

/**
 * DAO for table "WEATHER_RECENT_CITY_DAO", in the form greenDAO 3.3.0 generates for the entity WeatherRecentCityDao.
 */
public class WeatherRecentCityDaoDao extends AbstractDao<WeatherRecentCityDao, Long> {

    /**
     * Must equal the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "WEATHER_RECENT_CITY_DAO";

    /**
     * Properties of entity WeatherRecentCityDao.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 4 are the cursor offsets, and the bind indexes are one higher, so
         * CalendarTimeStamp (4) binds at 5.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CityId = new Property(1, String.class, "cityId", false, "CITY_ID");
        public final static Property CityName = new Property(2, String.class, "cityName", false, "CITY_NAME");
        public final static Property Province = new Property(3, String.class, "province", false, "PROVINCE");
        /**
         * A primitive long in a NOT NULL column, so it is bound and read without null checks and
         * never goes through int.
         */
        public final static Property CalendarTimeStamp = new Property(4, long.class, "calendarTimeStamp", false, "CALENDAR_TIME_STAMP");
    }


    public WeatherRecentCityDaoDao(DaoConfig config) {
        super(config);
    }

    public WeatherRecentCityDaoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Like the city table, there is no UNIQUE constraint on CITY_ID, so the same city can
        // appear in several rows.
        db.execSQL("CREATE TABLE " + constraint + "\"WEATHER_RECENT_CITY_DAO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CITY_ID\" TEXT ," + // 1: cityId
                "\"CITY_NAME\" TEXT ," + // 2: cityName
                "\"PROVINCE\" TEXT ," + // 3: province
                "\"CALENDAR_TIME_STAMP\" INTEGER NOT NULL );"); // 4: calendarTimeStamp
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is not there makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WEATHER_RECENT_CITY_DAO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WeatherRecentCityDao entity) {
        // Clearing stops a null cityId, cityName or province from reusing a previous entity's
        // binding.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Leaving the id NULL lets the AUTOINCREMENT column assign it on insert.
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
        // bindLong takes the long as is, so no bits are lost.
        stmt.bindLong(5, entity.getCalendarTimeStamp());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WeatherRecentCityDao entity) {
        // Same bindings as the DatabaseStatement overload, which must change with it.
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
        stmt.bindLong(5, entity.getCalendarTimeStamp());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is this table's first column in the cursor. NULL gives null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public WeatherRecentCityDao readEntity(Cursor cursor, int offset) {
        // Arguments follow the column ordinals. The three text columns are null-checked, and the
        // timestamp is read with getLong.
        WeatherRecentCityDao entity = new WeatherRecentCityDao( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // cityId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cityName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // province
            cursor.getLong(offset + 4) // calendarTimeStamp
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, WeatherRecentCityDao entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCityId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCityName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setProvince(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // getLong keeps the full 64-bit value. getInt would cut off anything above 2147483647.
        entity.setCalendarTimeStamp(cursor.getLong(offset + 4));
     }

    @Override
    protected final Long updateKeyAfterInsert(WeatherRecentCityDao entity, long rowId) {
        // The rowid equals _id, so the entity gets the key SQLite just assigned.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(WeatherRecentCityDao entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WeatherRecentCityDao entity) {
        // Must not be called with null. false means the entity has no id yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
