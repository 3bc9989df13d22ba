/*
 * Holds one sleep entry: two calendar strings, start and end times, a time, a sleep duration, an
 * int type and a snooze flag. Only sleepTime has a getter here; every other field is set-only.
 */
package com.yc.nadalsdk.bean;

public class SleepData {
    private String calendar;
    private String calendarTime;
    private int endTime;
    private int sleepTime;
    private int sleepType;
    private boolean snooze;
    private int startTime;
    /**
     * Stored apart from startTime and endTime; nothing here derives one from the others or keeps
     * them consistent.
     */
    private int time;

    public void setCalendar(String calendar) {
        this.calendar = calendar;
    }

    public void setCalendarTime(String calendarTime) {
        this.calendarTime = calendarTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public int getSleepTime() {
        return sleepTime;
    }

    public void setSleepTime(int sleepTime) {
        this.sleepTime = sleepTime;
    }

    public void setSleepType(int sleepType) {
        this.sleepType = sleepType;
    }

    public void setSnooze(boolean snooze) {
        this.snooze = snooze;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
