/*
 * Holds one blood oxygen record as two strings, calendar and calendarTime, and two ints,
 * oxygenValue and time. It has setters only and no getters.
 */
package com.yc.nadalsdk.bean;

public class FitnessOxygenData {
    private String calendar;
    private String calendarTime;
    private int oxygenValue;
    private int time;

    public void setCalendar(String calendar) {
        this.calendar = calendar;
    }

    public void setCalendarTime(String calendarTime) {
        this.calendarTime = calendarTime;
    }

    public void setOxygenValue(int oxygenValue) {
        this.oxygenValue = oxygenValue;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
