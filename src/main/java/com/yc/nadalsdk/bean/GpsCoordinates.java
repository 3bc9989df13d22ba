/*
 * Holds three doubles: altitude, longitude and latitude. Each defaults to 0.0 until its setter
 * runs, so an unset position reads back as 0.0 rather than as a missing value.
 */
package com.yc.nadalsdk.bean;

public class GpsCoordinates {
    private double altitude;
    private double longitude;
    private double latitude;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getAltitude() {
        return altitude;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }
}
