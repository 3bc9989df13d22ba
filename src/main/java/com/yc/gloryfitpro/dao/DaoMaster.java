/*
 * Ties the 29 DAO classes of schema version 1 into one database. The constructor registers each
 * DAO class, and the base class keeps a per-DAO config in daoConfigMap; every session built by
 * newSession receives that map. createAllTables and dropAllTables call each DAO's static
 * createTable or dropTable in the same fixed order. OpenHelper creates all tables the first time
 * the database file is created. DevOpenHelper additionally handles a version increase by dropping
 * and recreating every table, which discards all stored rows. The usual order of use is: open a
 * helper, obtain a writable database, wrap it in a DaoMaster, then call newSession.
 */
package com.yc.gloryfitpro.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;


/**
 * Master of DAO (schema version 1): knows all DAOs, in the form greenDAO 3.3.0 generates.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed both to the base class and to the open helpers. Raising it makes an existing database
     * go through onUpgrade, which in DevOpenHelper wipes every table.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Each call only issues that DAO's CREATE TABLE statement, so a table added to the schema
        // needs its own line here and in dropAllTables.
        AIWatchHistoryDaoDao.createTable(db, ifNotExists);
        AIWatchSmartDaoDao.createTable(db, ifNotExists);
        AlarmDaoDao.createTable(db, ifNotExists);
        BatteryInfoDaoDao.createTable(db, ifNotExists);
        BloodPressureInfoDaoDao.createTable(db, ifNotExists);
        ChatGptDaoDao.createTable(db, ifNotExists);
        ContactsInfoDaoDao.createTable(db, ifNotExists);
        DeviceInfoDaoDao.createTable(db, ifNotExists);
        DeviceWatchFaceDaoDao.createTable(db, ifNotExists);
        DoNotDisturbInfoDaoDao.createTable(db, ifNotExists);
        FatigueInfoDaoDao.createTable(db, ifNotExists);
        GPSDataDaoDao.createTable(db, ifNotExists);
        HeartRateInfoDaoDao.createTable(db, ifNotExists);
        MoodInfoDaoDao.createTable(db, ifNotExists);
        OtherRemindAppInfoDaoDao.createTable(db, ifNotExists);
        OxygenInfoDaoDao.createTable(db, ifNotExists);
        PressureInfoDaoDao.createTable(db, ifNotExists);
        RecordDetailDataDaoDao.createTable(db, ifNotExists);
        SitReminderInfoDaoDao.createTable(db, ifNotExists);
        SleepInfoDaoDao.createTable(db, ifNotExists);
        SmsReplyInfoDaoDao.createTable(db, ifNotExists);
        SosCallInfoDaoDao.createTable(db, ifNotExists);
        SportDataDaoDao.createTable(db, ifNotExists);
        StepNormalDayDaoDao.createTable(db, ifNotExists);
        TemperatureInfoDaoDao.createTable(db, ifNotExists);
        WatchFaceInfoDaoDao.createTable(db, ifNotExists);
        WatchFaceParamsDaoDao.createTable(db, ifNotExists);
        WeatherCityDaoDao.createTable(db, ifNotExists);
        WeatherRecentCityDaoDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true, tables that were never created are skipped, so a partially built
        // database can still be cleared.
        AIWatchHistoryDaoDao.dropTable(db, ifExists);
        AIWatchSmartDaoDao.dropTable(db, ifExists);
        AlarmDaoDao.dropTable(db, ifExists);
        BatteryInfoDaoDao.dropTable(db, ifExists);
        BloodPressureInfoDaoDao.dropTable(db, ifExists);
        ChatGptDaoDao.dropTable(db, ifExists);
        ContactsInfoDaoDao.dropTable(db, ifExists);
        DeviceInfoDaoDao.dropTable(db, ifExists);
        DeviceWatchFaceDaoDao.dropTable(db, ifExists);
        DoNotDisturbInfoDaoDao.dropTable(db, ifExists);
        FatigueInfoDaoDao.dropTable(db, ifExists);
        GPSDataDaoDao.dropTable(db, ifExists);
        HeartRateInfoDaoDao.dropTable(db, ifExists);
        MoodInfoDaoDao.dropTable(db, ifExists);
        OtherRemindAppInfoDaoDao.dropTable(db, ifExists);
        OxygenInfoDaoDao.dropTable(db, ifExists);
        PressureInfoDaoDao.dropTable(db, ifExists);
        RecordDetailDataDaoDao.dropTable(db, ifExists);
        SitReminderInfoDaoDao.dropTable(db, ifExists);
        SleepInfoDaoDao.dropTable(db, ifExists);
        SmsReplyInfoDaoDao.dropTable(db, ifExists);
        SosCallInfoDaoDao.dropTable(db, ifExists);
        SportDataDaoDao.dropTable(db, ifExists);
        StepNormalDayDaoDao.dropTable(db, ifExists);
        TemperatureInfoDaoDao.dropTable(db, ifExists);
        WatchFaceInfoDaoDao.dropTable(db, ifExists);
        WatchFaceParamsDaoDao.dropTable(db, ifExists);
        WeatherCityDaoDao.dropTable(db, ifExists);
        WeatherRecentCityDaoDao.dropTable(db, ifExists);
    }

    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb opens or creates the file, running onCreate for a new file or onUpgrade
        // when the stored version is lower than SCHEMA_VERSION, before the session is built.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the platform SQLiteDatabase in greenDAO's Database interface so that both
        // constructors share the same code.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // The base class stores the database and version. Each registerDaoClass call below adds
        // that DAO's config to daoConfigMap, so a DAO must be registered here for sessions to have
        // its config.
        super(db, SCHEMA_VERSION);
        registerDaoClass(AIWatchHistoryDaoDao.class);
        registerDaoClass(AIWatchSmartDaoDao.class);
        registerDaoClass(AlarmDaoDao.class);
        registerDaoClass(BatteryInfoDaoDao.class);
        registerDaoClass(BloodPressureInfoDaoDao.class);
        registerDaoClass(ChatGptDaoDao.class);
        registerDaoClass(ContactsInfoDaoDao.class);
        registerDaoClass(DeviceInfoDaoDao.class);
        registerDaoClass(DeviceWatchFaceDaoDao.class);
        registerDaoClass(DoNotDisturbInfoDaoDao.class);
        registerDaoClass(FatigueInfoDaoDao.class);
        registerDaoClass(GPSDataDaoDao.class);
        registerDaoClass(HeartRateInfoDaoDao.class);
        registerDaoClass(MoodInfoDaoDao.class);
        registerDaoClass(OtherRemindAppInfoDaoDao.class);
        registerDaoClass(OxygenInfoDaoDao.class);
        registerDaoClass(PressureInfoDaoDao.class);
        registerDaoClass(RecordDetailDataDaoDao.class);
        registerDaoClass(SitReminderInfoDaoDao.class);
        registerDaoClass(SleepInfoDaoDao.class);
        registerDaoClass(SmsReplyInfoDaoDao.class);
        registerDaoClass(SosCallInfoDaoDao.class);
        registerDaoClass(SportDataDaoDao.class);
        registerDaoClass(StepNormalDayDaoDao.class);
        registerDaoClass(TemperatureInfoDaoDao.class);
        registerDaoClass(WatchFaceInfoDaoDao.class);
        registerDaoClass(WatchFaceParamsDaoDao.class);
        registerDaoClass(WeatherCityDaoDao.class);
        registerDaoClass(WeatherRecentCityDaoDao.class);
    }

    public DaoSession newSession() {
        // The Session identity scope makes one session return the same object for repeated loads
        // of the same key. Each call creates a new session with its own cache.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        // The caller picks the scope, for example IdentityScopeType.None to load a fresh object on
        // every query.
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} -
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            // The version is handed to the platform helper, which compares it with the version
            // stored in the database file.
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Runs only for a newly created database. Because ifNotExists is false, an already
            // existing table makes creation fail instead of being silently kept.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // For example, moving from version 1 to 2 drops all 29 tables (ignoring any that are
            // absent), and onCreate then rebuilds them empty. Without the onCreate call, the DAOs
            // would have no tables to work on.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
