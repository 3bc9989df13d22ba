/*
 * Holds one segment's type, timing fields, step count, distance and calories for a row of the
 * day's step list. It only stores values: no field is derived from another, so nothing here keeps
 * endTime, time and offset consistent. Whoever fills the object must do that.
 */
package com.yc.gloryfitpro.entity.home;

/**
 * One row of a day's step list: a walking or running segment with its start time, length and sums.
 */
public class StepDayListViewInfo {
    private int type;
    private int time;
    private int offset;
    private int endTime;
    private int step;
    private int distance;
    /**
     * The only float field; steps and distance are whole numbers.
     */
    private float calories;


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public float getCalories() {
        return calories;
    }

    public void setCalories(float calories) {
        this.calories = calories;
    }
}
