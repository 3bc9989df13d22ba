/*
 * Holds one GPS fix: latitude and longitude as doubles, accuracy, bearing and speed as ints, and
 * startTime as a string. It offers setters only, each storing its argument unchanged.
 */
package com.yc.nadalsdk.bean;

public class GPSData {
    private int accuracy;
    private int bearing;
    private double gpsLatitude;
    private double gpsLongitude;
    private int speed;
    private String startTime;

    public void setAccuracy(int accuracy) {
        this.accuracy = accuracy;
    }

    public void setBearing(int bearing) {
        this.bearing = bearing;
    }

    public void setGpsLatitude(double gpsLatitude) {
        this.gpsLatitude = gpsLatitude;
    }

    public void setGpsLongitude(double gpsLongitude) {
        this.gpsLongitude = gpsLongitude;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
