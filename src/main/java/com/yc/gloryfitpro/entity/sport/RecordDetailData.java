/*
 * Holds one sample's time, calorie, speed, pace, heart rate, elevation and step frequency.
 */
package com.yc.gloryfitpro.entity.sport;

/**
 * One detail sample of a downloaded workout; time is yyyyMMddHHmmss once converted.
 */
public class RecordDetailData {
    private String time;
    private int calorie;
    private int speed;
    private int pace;
    private int heartRate;
    private int elevation;
    private int stepFrequency;

    public String getTime() {
        return time;
    }

    /**
     * Time is the only value with a setter. The other six have only getters and keep whatever
     * value the object was built with, which is 0 for a plain new instance.
     */
    public void setTime(String time) {
        this.time = time;
    }

    public int getCalorie() {
        return calorie;
    }

    public int getSpeed() {
        return speed;
    }

    public int getPace() {
        return pace;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public int getElevation() {
        return elevation;
    }

    public int getStepFrequency() {
        return stepFrequency;
    }
}
