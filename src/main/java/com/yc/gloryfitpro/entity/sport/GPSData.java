/*
 * Holds one track point; values are set and read through plain setters and getters with no
 * conversion or checks.
 */
package com.yc.gloryfitpro.entity.sport;

/**
 * One track point of a workout: time (yyyyMMddHHmmss), position, speed (0.1 m/s) and altitude (m).
 */
public class GPSData {
    /**
     * Kept as text, so points sort by time as strings only while every value has all fourteen
     * digits.
     */
    private String startTime;
    private double latitude;
    private double longitude;
    /**
     * Tenths of a metre per second: 25 means 2.5 m/s, about 9 km/h.
     */
    private int speed;
    private int altitude;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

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

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public int getAltitude() {
        return altitude;
    }

    public void setAltitude(int altitude) {
        this.altitude = altitude;
    }
}
