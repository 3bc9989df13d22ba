/*
 * Stand-in for the AMap location SDK (com.amap.api.location), which no registry serves: only what
 * the project's code calls.
 */
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationMode {Battery_Saving, Device_Sensors, Hight_Accuracy}

    private long interval = 2000;
    private boolean locationCacheEnable = true;
    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    private boolean onceLocation;

    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public long getInterval() {
        return interval;
    }

    public void setLocationCacheEnable(boolean locationCacheEnable) {
        this.locationCacheEnable = locationCacheEnable;
    }

    public boolean isLocationCacheEnable() {
        return locationCacheEnable;
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode locationMode) {
        this.locationMode = locationMode;
        return this;
    }

    public AMapLocationMode getLocationMode() {
        return locationMode;
    }

    /** Only one fix: the client stops after handing it on. */
    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    public boolean isOnceLocation() {
        return onceLocation;
    }
}
