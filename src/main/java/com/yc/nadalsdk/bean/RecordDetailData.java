/*
 * Holds one detail sample with heartRate, pace, speed, stepFrequency and trashFrequency as ints
 * and time as a String. The class neither parses nor formats time, and each field is set only
 * through its own setter.
 */
package com.yc.nadalsdk.bean;

public class RecordDetailData {
    private int heartRate;
    private int pace;
    private int speed;
    private int stepFrequency;
    private String time;
    private int trashFrequency;

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public void setPace(int pace) {
        this.pace = pace;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setStepFrequency(int stepFrequency) {
        this.stepFrequency = stepFrequency;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTrashFrequency(int trashFrequency) {
        this.trashFrequency = trashFrequency;
    }
}
