/*
 * Holds one oxygen value with the date strings and minute of the day it was taken; fields are set
 * and read through plain setters and getters with no checks.
 */
package com.yc.gloryfitpro.entity.home;

/**
 * One blood-oxygen reading of a day: time is minutes of the day.
 */
public class OxygenInfo {
    private String calendar;
    /**
     * Minutes since midnight: 6:45 is 405.
     */
    private int time;
    private String startDate;
    private int oxygenValue;


    public String getCalendar() {
        return calendar;
    }

    public void setCalendar(String calendar) {
        this.calendar = calendar;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public int getOxygenValue() {
        return oxygenValue;
    }

    public void setOxygenValue(int oxygenValue) {
        this.oxygenValue = oxygenValue;
    }
}
