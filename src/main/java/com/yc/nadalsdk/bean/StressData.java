/*
 * Holds one stress reading: an int pressure value, an int time and two calendar strings, each with
 * a getter and a setter.
 */
package com.yc.nadalsdk.bean;

public class StressData {
    private String calendar;
    private String calendarTime;
    private int pressureValue;
    /**
     * time and the two calendar strings are set separately, so nothing keeps them in agreement;
     * the strings stay null until set.
     */
    private int time;

    public void setCalendar(String calendar) {
        this.calendar = calendar;
    }

    public void setCalendarTime(String calendarTime) {
        this.calendarTime = calendarTime;
    }

    public void setPressureValue(int pressureValue) {
        this.pressureValue = pressureValue;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public String getCalendar() {
        return calendar;
    }

    public String getCalendarTime() {
        return calendarTime;
    }

    public int getPressureValue() {
        return pressureValue;
    }

    public int getTime() {
        return time;
    }
}
