/*
 * Carries one boolean gpsEnable, false until setGpsEnable stores a value.
 */
package com.yc.nadalsdk.bean;

public class GpsDeviceParam {
    private boolean gpsEnable;

    public boolean getGpsEnable() {
        return gpsEnable;
    }

    public void setGpsEnable(boolean gpsEnable) {
        this.gpsEnable = gpsEnable;
    }
}
