/*
 * Persists SportDataDao objects in SPORT_DATA_DAO, a 37-column table that holds one activity per
 * row. greenDAO's AbstractDao drives the methods: createTable and dropTable manage the schema, the
 * two bindValues overloads copy all fields into a prepared insert or update statement, and readKey
 * and the two readEntity forms rebuild objects from cursor rows. The column order in createTable
 * is the single layout shared by the Properties ordinals 0 to 36, the bind indices 1 to 37 and the
 * cursor positions offset + 0 to offset + 36. Only the id and three date or calendar strings can
 * be NULL; the int and float fields are declared NOT NULL.
 */
package com.yc.gloryfitpro.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.yc.gloryfitpro.dao.bean.SportDataDao;

/**
 * DAO for table "SPORT_DATA_DAO", in the form greenDAO 3.3.0 generates for the entity SportDataDao.
 */
public class SportDataDaoDao extends AbstractDao<SportDataDao, Long> {

    /**
     * Must equal the quoted name that createTable and dropTable repeat as a literal.
     */
    public static final String TABLENAME = "SPORT_DATA_DAO";

    /**
     * Properties of entity SportDataDao.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the only primary-key property and maps to "_id". For each property, the bind index
         * is ordinal + 1 and the cursor position is offset + ordinal.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Calendar, StartDate and EndDate are the only nullable properties apart from Id, so they
         * are the only ones bindValues may leave unbound and readEntity checks for NULL.
         */
        public final static Property Calendar = new Property(1, String.class, "calendar", false, "CALENDAR");
        public final static Property StartDate = new Property(2, String.class, "startDate", false, "START_DATE");
        public final static Property EndDate = new Property(3, String.class, "endDate", false, "END_DATE");
        public final static Property SportsType = new Property(4, int.class, "sportsType", false, "SPORTS_TYPE");
        public final static Property Step = new Property(5, int.class, "step", false, "STEP");
        /**
         * The float properties (ordinals 6, 7 and 14 to 18) use REAL columns, are bound with
         * bindDouble and are read with getFloat.
         */
        public final static Property Distance = new Property(6, float.class, "distance", false, "DISTANCE");
        public final static Property Calories = new Property(7, float.class, "calories", false, "CALORIES");
        public final static Property Duration = new Property(8, int.class, "duration", false, "DURATION");
        public final static Property Heart = new Property(9, int.class, "heart", false, "HEART");
        public final static Property MaxHeart = new Property(10, int.class, "maxHeart", false, "MAX_HEART");
        public final static Property MinHeart = new Property(11, int.class, "minHeart", false, "MIN_HEART");
        /**
         * The column is called COUNT, which is also an SQL function name; createTable quotes every
         * identifier, so it works as a column name.
         */
        public final static Property Count = new Property(12, int.class, "count", false, "COUNT");
        public final static Property Frequency = new Property(13, int.class, "frequency", false, "FREQUENCY");
        public final static Property Pace = new Property(14, float.class, "pace", false, "PACE");
        public final static Property RealSpeed = new Property(15, float.class, "realSpeed", false, "REAL_SPEED");
        public final static Property VerSpeed = new Property(16, float.class, "verSpeed", false, "VER_SPEED");
        public final static Property MaxSpeed = new Property(17, float.class, "maxSpeed", false, "MAX_SPEED");
        public final static Property MinSpeed = new Property(18, float.class, "minSpeed", false, "MIN_SPEED");
        /**
         * From Stride through FreeTime, all properties are ints in INTEGER NOT NULL columns.
         */
        public final static Property Stride = new Property(19, int.class, "stride", false, "STRIDE");
        public final static Property LongestStreak = new Property(20, int.class, "longestStreak", false, "LONGEST_STREAK");
        public final static Property CurConsecutiveTimes = new Property(21, int.class, "curConsecutiveTimes", false, "CUR_CONSECUTIVE_TIMES");
        public final static Property Tripped = new Property(22, int.class, "tripped", false, "TRIPPED");
        public final static Property JumpRopeFrequency = new Property(23, int.class, "jumpRopeFrequency", false, "JUMP_ROPE_FREQUENCY");
        public final static Property SwimType = new Property(24, int.class, "swimType", false, "SWIM_TYPE");
        public final static Property SwimPoolLength = new Property(25, int.class, "swimPoolLength", false, "SWIM_POOL_LENGTH");
        public final static Property TripTimes = new Property(26, int.class, "tripTimes", false, "TRIP_TIMES");
        public final static Property SwimAverageSwolf = new Property(27, int.class, "swimAverageSwolf", false, "SWIM_AVERAGE_SWOLF");
        public final static Property Altitude = new Property(28, int.class, "altitude", false, "ALTITUDE");
        public final static Property HighestAltitude = new Property(29, int.class, "highestAltitude", false, "HIGHEST_ALTITUDE");
        public final static Property LowestAltitude = new Property(30, int.class, "lowestAltitude", false, "LOWEST_ALTITUDE");
        public final static Property TotalRiseHeight = new Property(31, int.class, "totalRiseHeight", false, "TOTAL_RISE_HEIGHT");
        public final static Property TotalDropHeight = new Property(32, int.class, "totalDropHeight", false, "TOTAL_DROP_HEIGHT");
        public final static Property FloorsUp = new Property(33, int.class, "floorsUp", false, "FLOORS_UP");
        public final static Property FloorsDown = new Property(34, int.class, "floorsDown", false, "FLOORS_DOWN");
        public final static Property PullTime = new Property(35, int.class, "pullTime", false, "PULL_TIME");
        /**
         * FreeTime has the highest ordinal; a new property would take ordinal 37, bind index 38
         * and cursor offset + 37, and would need a matching column in createTable.
         */
        public final static Property FreeTime = new Property(36, int.class, "freeTime", false, "FREE_TIME");
    }


    public SportDataDaoDao(DaoConfig config) {
        super(config);
    }

    /**
     * Passes the session to AbstractDao along with the config; the one-argument form passes only
     * the config.
     */
    public SportDataDaoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With true, an existing table is left alone; with false, CREATE TABLE fails if the table
        // is already present.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SPORT_DATA_DAO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CALENDAR\" TEXT ," + // 1: calendar
                "\"START_DATE\" TEXT ," + // 2: startDate
                "\"END_DATE\" TEXT ," + // 3: endDate
                "\"SPORTS_TYPE\" INTEGER NOT NULL ," + // 4: sportsType
                "\"STEP\" INTEGER NOT NULL ," + // 5: step
                "\"DISTANCE\" REAL NOT NULL ," + // 6: distance
                "\"CALORIES\" REAL NOT NULL ," + // 7: calories
                "\"DURATION\" INTEGER NOT NULL ," + // 8: duration
                "\"HEART\" INTEGER NOT NULL ," + // 9: heart
                "\"MAX_HEART\" INTEGER NOT NULL ," + // 10: maxHeart
                "\"MIN_HEART\" INTEGER NOT NULL ," + // 11: minHeart
                "\"COUNT\" INTEGER NOT NULL ," + // 12: count
                "\"FREQUENCY\" INTEGER NOT NULL ," + // 13: frequency
                "\"PACE\" REAL NOT NULL ," + // 14: pace
                "\"REAL_SPEED\" REAL NOT NULL ," + // 15: realSpeed
                "\"VER_SPEED\" REAL NOT NULL ," + // 16: verSpeed
                "\"MAX_SPEED\" REAL NOT NULL ," + // 17: maxSpeed
                "\"MIN_SPEED\" REAL NOT NULL ," + // 18: minSpeed
                "\"STRIDE\" INTEGER NOT NULL ," + // 19: stride
                "\"LONGEST_STREAK\" INTEGER NOT NULL ," + // 20: longestStreak
                "\"CUR_CONSECUTIVE_TIMES\" INTEGER NOT NULL ," + // 21: curConsecutiveTimes
                "\"TRIPPED\" INTEGER NOT NULL ," + // 22: tripped
                "\"JUMP_ROPE_FREQUENCY\" INTEGER NOT NULL ," + // 23: jumpRopeFrequency
                "\"SWIM_TYPE\" INTEGER NOT NULL ," + // 24: swimType
                "\"SWIM_POOL_LENGTH\" INTEGER NOT NULL ," + // 25: swimPoolLength
                "\"TRIP_TIMES\" INTEGER NOT NULL ," + // 26: tripTimes
                "\"SWIM_AVERAGE_SWOLF\" INTEGER NOT NULL ," + // 27: swimAverageSwolf
                "\"ALTITUDE\" INTEGER NOT NULL ," + // 28: altitude
                "\"HIGHEST_ALTITUDE\" INTEGER NOT NULL ," + // 29: highestAltitude
                "\"LOWEST_ALTITUDE\" INTEGER NOT NULL ," + // 30: lowestAltitude
                "\"TOTAL_RISE_HEIGHT\" INTEGER NOT NULL ," + // 31: totalRiseHeight
                "\"TOTAL_DROP_HEIGHT\" INTEGER NOT NULL ," + // 32: totalDropHeight
                "\"FLOORS_UP\" INTEGER NOT NULL ," + // 33: floorsUp
                "\"FLOORS_DOWN\" INTEGER NOT NULL ," + // 34: floorsDown
                "\"PULL_TIME\" INTEGER NOT NULL ," + // 35: pullTime
                "\"FREE_TIME\" INTEGER NOT NULL );"); // 36: freeTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SPORT_DATA_DAO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SportDataDao entity) {
        // Null strings and a null id are skipped rather than bound, so clearing first makes those
        // slots NULL instead of reusing the previous entity's values.
        stmt.clearBindings();

        // A null id leaves index 1 as NULL, so AUTOINCREMENT assigns the _id on insert; a set id
        // is inserted as given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String calendar = entity.getCalendar();
        if (calendar != null) {
            stmt.bindString(2, calendar);
        }

        // A null startDate or endDate is stored as NULL, which readEntity turns back into null.
        String startDate = entity.getStartDate();
        if (startDate != null) {
            stmt.bindString(3, startDate);
        }

        String endDate = entity.getEndDate();
        if (endDate != null) {
            stmt.bindString(4, endDate);
        }
        // From here on, every field is primitive and bound without null checks. For example,
        // sportsType has ordinal 4 and is bound at index 5.
        stmt.bindLong(5, entity.getSportsType());
        stmt.bindLong(6, entity.getStep());
        // The float is widened to double for the REAL column. For example, 0.1f is bound as
        // 0.10000000149011612, and getFloat narrows it back to 0.1f, so the value survives the
        // round trip unchanged.
        stmt.bindDouble(7, entity.getDistance());
        stmt.bindDouble(8, entity.getCalories());
        stmt.bindLong(9, entity.getDuration());
        stmt.bindLong(10, entity.getHeart());
        stmt.bindLong(11, entity.getMaxHeart());
        stmt.bindLong(12, entity.getMinHeart());
        stmt.bindLong(13, entity.getCount());
        stmt.bindLong(14, entity.getFrequency());
        stmt.bindDouble(15, entity.getPace());
        stmt.bindDouble(16, entity.getRealSpeed());
        stmt.bindDouble(17, entity.getVerSpeed());
        stmt.bindDouble(18, entity.getMaxSpeed());
        stmt.bindDouble(19, entity.getMinSpeed());
        // The float run ends at index 19 (minSpeed, ordinal 18); from stride at index 20 onward,
        // everything is bound with bindLong.
        stmt.bindLong(20, entity.getStride());
        stmt.bindLong(21, entity.getLongestStreak());
        stmt.bindLong(22, entity.getCurConsecutiveTimes());
        stmt.bindLong(23, entity.getTripped());
        stmt.bindLong(24, entity.getJumpRopeFrequency());
        stmt.bindLong(25, entity.getSwimType());
        stmt.bindLong(26, entity.getSwimPoolLength());
        stmt.bindLong(27, entity.getTripTimes());
        stmt.bindLong(28, entity.getSwimAverageSwolf());
        stmt.bindLong(29, entity.getAltitude());
        stmt.bindLong(30, entity.getHighestAltitude());
        stmt.bindLong(31, entity.getLowestAltitude());
        stmt.bindLong(32, entity.getTotalRiseHeight());
        stmt.bindLong(33, entity.getTotalDropHeight());
        stmt.bindLong(34, entity.getFloorsUp());
        stmt.bindLong(35, entity.getFloorsDown());
        stmt.bindLong(36, entity.getPullTime());
        // freeTime fills index 37, the last slot, which matches the 37 columns in createTable.
        stmt.bindLong(37, entity.getFreeTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SportDataDao entity) {
        // Mirrors the DatabaseStatement overload for an Android SQLiteStatement; both must keep
        // identical indices, 1 to 37, and the same bind methods.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String calendar = entity.getCalendar();
        if (calendar != null) {
            stmt.bindString(2, calendar);
        }

        String startDate = entity.getStartDate();
        if (startDate != null) {
            stmt.bindString(3, startDate);
        }

        String endDate = entity.getEndDate();
        if (endDate != null) {
            stmt.bindString(4, endDate);
        }
        // These are the same bindings as the other overload, with the same index for each field.
        stmt.bindLong(5, entity.getSportsType());
        stmt.bindLong(6, entity.getStep());
        stmt.bindDouble(7, entity.getDistance());
        stmt.bindDouble(8, entity.getCalories());
        stmt.bindLong(9, entity.getDuration());
        stmt.bindLong(10, entity.getHeart());
        stmt.bindLong(11, entity.getMaxHeart());
        stmt.bindLong(12, entity.getMinHeart());
        stmt.bindLong(13, entity.getCount());
        stmt.bindLong(14, entity.getFrequency());
        stmt.bindDouble(15, entity.getPace());
        stmt.bindDouble(16, entity.getRealSpeed());
        stmt.bindDouble(17, entity.getVerSpeed());
        stmt.bindDouble(18, entity.getMaxSpeed());
        stmt.bindDouble(19, entity.getMinSpeed());
        stmt.bindLong(20, entity.getStride());
        stmt.bindLong(21, entity.getLongestStreak());
        stmt.bindLong(22, entity.getCurConsecutiveTimes());
        stmt.bindLong(23, entity.getTripped());
        stmt.bindLong(24, entity.getJumpRopeFrequency());
        stmt.bindLong(25, entity.getSwimType());
        stmt.bindLong(26, entity.getSwimPoolLength());
        stmt.bindLong(27, entity.getTripTimes());
        stmt.bindLong(28, entity.getSwimAverageSwolf());
        stmt.bindLong(29, entity.getAltitude());
        stmt.bindLong(30, entity.getHighestAltitude());
        stmt.bindLong(31, entity.getLowestAltitude());
        stmt.bindLong(32, entity.getTotalRiseHeight());
        stmt.bindLong(33, entity.getTotalDropHeight());
        stmt.bindLong(34, entity.getFloorsUp());
        stmt.bindLong(35, entity.getFloorsDown());
        stmt.bindLong(36, entity.getPullTime());
        stmt.bindLong(37, entity.getFreeTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the given offset; a NULL _id becomes null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SportDataDao readEntity(Cursor cursor, int offset) {
        // The arguments are passed by position, so their order must follow the SportDataDao
        // constructor's parameter list as well as the column order. offset is the index of this
        // entity's first column, so with offset 0, distance is read from column 6. Only the first
        // four columns are checked for NULL.
        SportDataDao entity = new SportDataDao( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // calendar
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // startDate
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // endDate
            cursor.getInt(offset + 4), // sportsType
            cursor.getInt(offset + 5), // step
            cursor.getFloat(offset + 6), // distance
            cursor.getFloat(offset + 7), // calories
            cursor.getInt(offset + 8), // duration
            cursor.getInt(offset + 9), // heart
            cursor.getInt(offset + 10), // maxHeart
            cursor.getInt(offset + 11), // minHeart
            cursor.getInt(offset + 12), // count
            cursor.getInt(offset + 13), // frequency
            cursor.getFloat(offset + 14), // pace
            cursor.getFloat(offset + 15), // realSpeed
            cursor.getFloat(offset + 16), // verSpeed
            cursor.getFloat(offset + 17), // maxSpeed
            cursor.getFloat(offset + 18), // minSpeed
            cursor.getInt(offset + 19), // stride
            cursor.getInt(offset + 20), // longestStreak
            cursor.getInt(offset + 21), // curConsecutiveTimes
            cursor.getInt(offset + 22), // tripped
            cursor.getInt(offset + 23), // jumpRopeFrequency
            cursor.getInt(offset + 24), // swimType
            cursor.getInt(offset + 25), // swimPoolLength
            cursor.getInt(offset + 26), // tripTimes
            cursor.getInt(offset + 27), // swimAverageSwolf
            cursor.getInt(offset + 28), // altitude
            cursor.getInt(offset + 29), // highestAltitude
            cursor.getInt(offset + 30), // lowestAltitude
            cursor.getInt(offset + 31), // totalRiseHeight
            cursor.getInt(offset + 32), // totalDropHeight
            cursor.getInt(offset + 33), // floorsUp
            cursor.getInt(offset + 34), // floorsDown
            cursor.getInt(offset + 35), // pullTime
            cursor.getInt(offset + 36) // freeTime
        );
        // The object is fully populated from a single cursor row; the cursor's position is not
        // changed.
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SportDataDao entity, int offset) {
        // Refills an existing object in place; each setter reads the same offset that the
        // constructor form uses for that field, so the two forms must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCalendar(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStartDate(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEndDate(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSportsType(cursor.getInt(offset + 4));
        entity.setStep(cursor.getInt(offset + 5));
        // The REAL value is narrowed to float, reversing the bindDouble widening in bindValues.
        entity.setDistance(cursor.getFloat(offset + 6));
        entity.setCalories(cursor.getFloat(offset + 7));
        entity.setDuration(cursor.getInt(offset + 8));
        entity.setHeart(cursor.getInt(offset + 9));
        entity.setMaxHeart(cursor.getInt(offset + 10));
        entity.setMinHeart(cursor.getInt(offset + 11));
        entity.setCount(cursor.getInt(offset + 12));
        entity.setFrequency(cursor.getInt(offset + 13));
        entity.setPace(cursor.getFloat(offset + 14));
        entity.setRealSpeed(cursor.getFloat(offset + 15));
        entity.setVerSpeed(cursor.getFloat(offset + 16));
        entity.setMaxSpeed(cursor.getFloat(offset + 17));
        entity.setMinSpeed(cursor.getFloat(offset + 18));
        entity.setStride(cursor.getInt(offset + 19));
        entity.setLongestStreak(cursor.getInt(offset + 20));
        entity.setCurConsecutiveTimes(cursor.getInt(offset + 21));
        entity.setTripped(cursor.getInt(offset + 22));
        entity.setJumpRopeFrequency(cursor.getInt(offset + 23));
        entity.setSwimType(cursor.getInt(offset + 24));
        entity.setSwimPoolLength(cursor.getInt(offset + 25));
        entity.setTripTimes(cursor.getInt(offset + 26));
        entity.setSwimAverageSwolf(cursor.getInt(offset + 27));
        entity.setAltitude(cursor.getInt(offset + 28));
        entity.setHighestAltitude(cursor.getInt(offset + 29));
        entity.setLowestAltitude(cursor.getInt(offset + 30));
        entity.setTotalRiseHeight(cursor.getInt(offset + 31));
        entity.setTotalDropHeight(cursor.getInt(offset + 32));
        entity.setFloorsUp(cursor.getInt(offset + 33));
        entity.setFloorsDown(cursor.getInt(offset + 34));
        entity.setPullTime(cursor.getInt(offset + 35));
        // freeTime comes from offset + 36, the last of the 37 columns.
        entity.setFreeTime(cursor.getInt(offset + 36));
     }

    @Override
    protected final Long updateKeyAfterInsert(SportDataDao entity, long rowId) {
        // rowId is the id SQLite assigned to the inserted row; it is stored in the object so later
        // updates and deletes by key find the row, and returned as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SportDataDao entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SportDataDao entity) {
        // Needs a non-null entity; a null id means the object has not been inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Marks SportDataDao objects as mutable, so AbstractDao may write into them, for example
        // to set the id after insert.
        return true;
    }

}
