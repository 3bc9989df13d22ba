/*
 * Holds one location fix with its timing, speed, altitude, distances, bearing, accuracy and
 * coordinates, written and read through plain setters and getters with no conversion. The int
 * fields keep the stored tenths units, so callers divide by 10 to get metres or metres per second.
 */
package com.yc.gloryfitpro.entity.sport;

/**
 * One fix as the location services report it. Times are seconds since the epoch; speed, distance
 * and total distance are in tenths (0.1 m/s, 0.1 m).
 */
public class RecordGpsData {
    /**
     * Seconds since the epoch in an int, not milliseconds, so millisecond times must be divided by
     * 1000 before they are stored.
     */
    private int startTime;
    private int endTime;
    /**
     * 35 means 3.5 m/s.
     */
    private int speed;
    private int altitude;
    private int distance;
    /**
     * Also in tenths: 12345 is 1234.5 m, so even a long route fits easily in an int.
     */
    private int totalDistance;
    private float bearing;
    private float accuracy;
    /**
     * Plain double degrees, unlike the int fields, so no scaling applies.
     */
    private double gpsLatitude;
    private double gpsLongitude;

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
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

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getTotalDistance() {
        return totalDistance;
    }

    public void setTotalDistance(int totalDistance) {
        this.totalDistance = totalDistance;
    }

    public float getBearing() {
        return bearing;
    }

    public void setBearing(float bearing) {
        this.bearing = bearing;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public double getGpsLatitude() {
        return gpsLatitude;
    }

    public void setGpsLatitude(double gpsLatitude) {
        this.gpsLatitude = gpsLatitude;
    }

    public double getGpsLongitude() {
        return gpsLongitude;
    }

    public void setGpsLongitude(double gpsLongitude) {
        this.gpsLongitude = gpsLongitude;
    }
}
