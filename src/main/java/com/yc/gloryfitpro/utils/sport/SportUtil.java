package com.yc.gloryfitpro.utils.sport;

import android.location.Location;
import android.os.SystemClock;

import com.amap.api.location.AMapLocation;
import com.google.android.gms.maps.model.LatLng;
import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.bean.GPSDataDao;
import com.yc.gloryfitpro.dao.bean.RecordDetailDataDao;
import com.yc.gloryfitpro.dao.bean.SportDataDao;

import java.util.List;
import java.util.Locale;

/**
 * Sport types, their groups and the unit conversions of the sport screens.
 * Types: 1 running, 2 cycling, 3 jump rope, 4 pool swimming, 8 climbing, 9 and 35 walking,
 * 21 treadmill, 23 rowing machine; 36 to 42 are the watch's trail running, elliptical trainer,
 * stairs, open water swimming, snowboarding, skiing and cross-country skiing.
 */
public class SportUtil {
    public static final int RUNNING = 1;
    public static final int RIDING = 2;
    public static final int JUMP_ROPE = 3;
    public static final int POOL_SWIM = 4;
    public static final int CLIMBING = 8;
    public static final int ROWING_MACHINE = 23;
    public static final int OUTDOOR_WALKING = 35;
    public static final int TRAIL_RUNNING = 36;
    public static final int ELLIPTICAL_TRAINER = 37;
    public static final int STAIRS = 38;
    public static final int OPEN_WATER_SWIM = 39;
    public static final int SNOWBOARDING = 40;
    public static final int SKIING = 41;
    public static final int CROSS_COUNTRY_SKIING = 42;

    /** A GPS workout is saved from this distance (m), any other from this duration (s). */
    private static final int MIN_SAVE_DISTANCE = 100;
    private static final int MIN_SAVE_DURATION = 60;
    private static final long CLICK_INTERVAL_MS = 500;
    private static long lastClickTime;

    private static SportUtil instance;

    public static synchronized SportUtil getInstance() {
        if (instance == null) {
            instance = new SportUtil();
        }
        return instance;
    }

    /** The name of a sport type; unknown types are named as "other". */
    public String getSportTypeName(int type) {
        String[] names = MyApplication.getContext().getResources().getStringArray(R.array.sport_type_names);
        return type >= 0 && type < names.length && !names[type].isEmpty() ? names[type] : names[0];
    }

    /** Average of the non-zero heart rates of the samples, 0 without any. */
    public int getAvgHeartRate(List<RecordDetailDataDao> list) {
        int sum = 0, count = 0;
        if (list != null) {
            for (RecordDetailDataDao data : list) {
                if (data.getHeartRate() > 0) {
                    sum += data.getHeartRate();
                    count++;
                }
            }
        }
        return count == 0 ? 0 : sum / count;
    }

    /** Average of the non-zero step frequencies of the samples, 0 without any. */
    public int getAvgStepFrequency(List<RecordDetailDataDao> list) {
        int sum = 0, count = 0;
        if (list != null) {
            for (RecordDetailDataDao data : list) {
                if (data.getStepFrequency() > 0) {
                    sum += data.getStepFrequency();
                    count++;
                }
            }
        }
        return count == 0 ? 0 : sum / count;
    }

    /** Whether a track holds at least one real position. */
    public boolean hasGpsData(List<GPSDataDao> list) {
        if (list != null) {
            for (GPSDataDao data : list) {
                if (data.getLatitude() != 0 || data.getLongitude() != 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The phone's GPS sports, whose pages show a distance: running, cycling and outdoor walking. */
    public static boolean isPhoneGpsSport(int type) {
        return type == RUNNING || type == RIDING || type == OUTDOOR_WALKING;
    }

    public static boolean isJumpRopeSport(int type) {
        return type == JUMP_ROPE;
    }

    public static boolean isPoolSwimSport(int type) {
        return type == POOL_SWIM;
    }

    public static boolean isOpenWaterSwimSport(int type) {
        return type == OPEN_WATER_SWIM;
    }

    public static boolean isSwimSport(int type) {
        return isPoolSwimSport(type) || isOpenWaterSwimSport(type);
    }

    public static boolean isRidingSport(int type) {
        return type == RIDING;
    }

    public static boolean isSnowBoardingSport(int type) {
        return type == SNOWBOARDING;
    }

    public static boolean isCrossCountrySkiingSport(int type) {
        return type == CROSS_COUNTRY_SKIING;
    }

    public static boolean isCrossCountrySkiingGpsSport(int type) {
        return type == CROSS_COUNTRY_SKIING;
    }

    public static boolean isSkiingGpsSport(int type) {
        return type == SKIING || type == SNOWBOARDING;
    }

    public static boolean isClimbingGpsSport(int type) {
        return type == CLIMBING;
    }

    public static boolean isTrailRunningGpsSport(int type) {
        return type == TRAIL_RUNNING;
    }

    public static boolean isEllipticalTrainerSport(int type) {
        return type == ELLIPTICAL_TRAINER;
    }

    public static boolean isRowingMachineSport(int type) {
        return type == ROWING_MACHINE;
    }

    public static boolean isStairsSport(int type) {
        return type == STAIRS;
    }

    /** Sports whose main figure is a distance. */
    public static boolean isDistanceSport(int type) {
        return isPhoneGpsSport(type) || isClimbingGpsSport(type) || isTrailRunningGpsSport(type)
                || isSkiingGpsSport(type) || isCrossCountrySkiingGpsSport(type);
    }

    /** Speed in 0.1 m/s to km/h. */
    public static float getKmSpeed(float speed) {
        return speed * 0.36f;
    }

    /** Pace in seconds per kilometre as m'ss". */
    public static String getMinutePace(int pace) {
        if (pace <= 0) {
            return "0'00\"";
        }
        return String.format(Locale.US, "%d'%02d\"", pace / 60, pace % 60);
    }

    /** Speed in 0.1 m/s to pace in seconds per kilometre; 0 when standing. */
    public static int speed2Pace(int speed) {
        return speed <= 0 ? 0 : 10000 / speed;
    }

    /** The watch's swim stroke (0 to 4) by name. */
    public static String getSwimType(int swimType) {
        String[] names = MyApplication.getContext().getResources().getStringArray(R.array.swim_type_names);
        return swimType >= 0 && swimType < names.length ? names[swimType] : names[0];
    }

    /**
     * Whether a workout is long enough to be kept: on the workout screen (type 0) a GPS sport from
     * 100 m on; any other workout from one minute on.
     */
    public static boolean isSaveSportData(SportDataDao data, int type) {
        if (type == 0 && isPhoneGpsSport(data.getSportsType())) {
            return data.getDistance() >= MIN_SAVE_DISTANCE;
        }
        return data.getDuration() >= MIN_SAVE_DURATION;
    }

    /** True when called again within half a second of the last call. */
    public static synchronized boolean isClickTooFast() {
        long now = SystemClock.elapsedRealtime();
        boolean tooFast = now - lastClickTime < CLICK_INTERVAL_MS;
        lastClickTime = now;
        return tooFast;
    }

    /** Links each track point to its workout, whose key is the start date (yyyyMMddHHmmss). */
    public static List<GPSDataDao> gpsDataAddTimestamp(List<GPSDataDao> list, String startDate) {
        Long parentId = Long.valueOf(startDate);
        for (GPSDataDao data : list) {
            data.setParentId(parentId);
        }
        return list;
    }

    public static double getMetreDistances(LatLng start, LatLng end) {
        float[] results = new float[1];
        Location.distanceBetween(start.latitude, start.longitude, end.latitude, end.longitude, results);
        return results[0];
    }

    public static double getMetreDistancesByAmap(Location start, AMapLocation end) {
        return getMetreDistance(start, end);
    }

    public static double getMetreDistance(Location start, Location end) {
        float[] results = new float[1];
        Location.distanceBetween(start.getLatitude(), start.getLongitude(), end.getLatitude(), end.getLongitude(), results);
        return results[0];
    }

    /** Latitude of a GCJ-02 (China map) position in WGS-84. */
    public static double WGSLat(double lat, double lon) {
        return outOfChina(lat, lon) ? lat : lat - gcjOffset(lat, lon)[0];
    }

    /** Longitude of a GCJ-02 (China map) position in WGS-84. */
    public static double WGSLon(double lat, double lon) {
        return outOfChina(lat, lon) ? lon : lon - gcjOffset(lat, lon)[1];
    }

    private static boolean outOfChina(double lat, double lon) {
        return lon < 72.004 || lon > 137.8347 || lat < 0.8293 || lat > 55.8271;
    }

    /** The GCJ-02 shift (degrees of latitude, longitude) at a position. */
    private static double[] gcjOffset(double lat, double lon) {
        double a = 6378245.0;
        double ee = 0.00669342162296594323;
        double x = lon - 105.0, y = lat - 35.0;
        double dLat = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x))
                + (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0
                + (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0
                + (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        double dLon = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x))
                + (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0
                + (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0
                + (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        double radLat = lat / 180.0 * Math.PI;
        double magic = 1 - ee * Math.sin(radLat) * Math.sin(radLat);
        double sqrtMagic = Math.sqrt(magic);
        dLat = (dLat * 180.0) / ((a * (1 - ee)) / (magic * sqrtMagic) * Math.PI);
        dLon = (dLon * 180.0) / (a / sqrtMagic * Math.cos(radLat) * Math.PI);
        return new double[]{dLat, dLon};
    }
}
