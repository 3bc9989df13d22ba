/*
 * Stand-in for the AMap location SDK (com.amap.api.location), which no registry serves: only what
 * the project's code calls. A fix is an Android Location with a location type and an error code.
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    public static final int LOCATION_TYPE_GPS = 1;
    public static final int LOCATION_TYPE_SAME_REQ = 2;
    public static final int LOCATION_TYPE_FAST = 3;
    public static final int LOCATION_TYPE_FIX_CACHE = 4;
    public static final int LOCATION_TYPE_WIFI = 5;
    public static final int LOCATION_TYPE_CELL = 6;
    public static final int LOCATION_TYPE_AMAP = 7;
    public static final int LOCATION_TYPE_OFFLINE = 8;
    public static final int LOCATION_TYPE_LAST_LOCATION_CACHE = 9;
    public static final int LOCATION_TYPE_UNKNOWN = 0;

    private int locationType = LOCATION_TYPE_UNKNOWN;
    private int errorCode = 0;

    public AMapLocation(String provider) {
        super(provider);
    }

    public AMapLocation(Location location) {
        super(location);
        locationType = android.location.LocationManager.GPS_PROVIDER.equals(location.getProvider())
                ? LOCATION_TYPE_GPS : LOCATION_TYPE_WIFI;
    }

    public int getLocationType() {
        return locationType;
    }

    public void setLocationType(int locationType) {
        this.locationType = locationType;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    /*
     * Address parts: the stand-in does no reverse geocoding, so they are null and callers fall back
     * to Android's Geocoder.
     */
    public String getCountry() {
        return null;
    }

    public String getProvince() {
        return null;
    }

    public String getCity() {
        return null;
    }

    public String getDistrict() {
        return null;
    }
}
