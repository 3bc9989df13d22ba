package com.yc.gloryfitpro.utils.sport;

import com.amap.api.location.AMapLocation;

/**
 * Track point checks for the AMap location service.
 */
public class TrackUtils {
    /** A fix less accurate than this (m) is not drawn. */
    private static final float MAX_ACCURACY = 50;
    private static TrackUtils instance;

    public static synchronized TrackUtils getInstance() {
        if (instance == null) {
            instance = new TrackUtils();
        }
        return instance;
    }

    /** Whether a fix is good enough to be drawn: no error, a position and a usable accuracy. */
    public boolean filterPos(AMapLocation location) {
        return location.getErrorCode() == 0 && location.getLatitude() != 0 && location.getLongitude() != 0
                && location.getAccuracy() <= MAX_ACCURACY;
    }
}
