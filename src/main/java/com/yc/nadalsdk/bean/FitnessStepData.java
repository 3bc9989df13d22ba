/*
 * Holds one step record as two strings and seven ints. All are set through setters that store
 * values unchanged, and no getter reads any of them back.
 */
package com.yc.nadalsdk.bean;

public class FitnessStepData {
    private String calendar;
    private String calendarTime;
    private int calories;
    private int distance;
    /**
     * endTime and startTime are set separately, and nothing here makes endTime at least startTime.
     * offset is stored with no bound.
     */
    private int endTime;
    private int offset;
    private int startTime;
    private int step;
    private int time;

    public void setCalendar(String calendar) {
        this.calendar = calendar;
    }

    public void setCalendarTime(String calendarTime) {
        this.calendarTime = calendarTime;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
