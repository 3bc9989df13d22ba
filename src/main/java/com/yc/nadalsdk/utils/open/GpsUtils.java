package com.yc.nadalsdk.utils.open;

/**
 * Offsets between two GPS points for the workout track file, on a spherical earth.
 */
public class GpsUtils {
    private static final double EARTH_RADIUS = 6378137.0;
    private static final double METRES_PER_DEGREE = EARTH_RADIUS * Math.PI / 180.0;

    /**
     * Metres northward from the previous point to the current one.
     */
    public static float getLatDistances(double curLat, double curLon, double prevLat, double prevLon) {
        return (float) ((curLat - prevLat) * METRES_PER_DEGREE);
    }

    /**
     * Metres eastward from the previous point to the current one, at the current latitude.
     */
    public static float getLongDistances(double curLat, double curLon, double prevLat, double prevLon) {
        return (float) ((curLon - prevLon) * METRES_PER_DEGREE * Math.cos(Math.toRadians(curLat)));
    }

    /**
     * Bearing in whole degrees, 0 to 359 clockwise from north, from the previous point to the
     * current one.
     */
    public static short getBearingIncrement(double prevLat, double prevLon, double curLat, double curLon) {
        double lat1 = Math.toRadians(prevLat);
        double lat2 = Math.toRadians(curLat);
        double dLon = Math.toRadians(curLon - prevLon);
        double y = Math.sin(dLon) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLon);
        double bearing = (Math.toDegrees(Math.atan2(y, x)) + 360.0) % 360.0;
        return (short) ((int) Math.round(bearing) % 360);
    }
}
