package com.yc.nadalsdk.bean;

public class GpsDeviceParam {
    private int gpsEnable;

    public int getGpsEnable() {
        return gpsEnable;
    }

    public void setGpsEnable(int gpsEnable) {
        this.gpsEnable = gpsEnable;
    }
}
