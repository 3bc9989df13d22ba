/*
 * Carries a mood, a pressure and a fatigue value together with the date strings and minute of the
 * day they belong to. It has no logic: each field is written by its setter and read by its getter.
 * An int that was never set reads as 0, the same as a real reading of 0.
 */
package com.yc.gloryfitpro.entity.home;

/**
 * One mood, pressure or fatigue reading of a day: time is minutes of the day.
 */
public class MoodPressureFatigueInfo {
    private String calendar;
    /**
     * Minutes since midnight, from 0 to 1439; 14:05 is 845.
     */
    private int time;
    private String startDate;
    private int moodValue;
    private int pressureValue;
    private int fatigueValue;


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

    public int getMoodValue() {
        return moodValue;
    }

    public void setMoodValue(int moodValue) {
        this.moodValue = moodValue;
    }

    public int getPressureValue() {
        return pressureValue;
    }

    public void setPressureValue(int pressureValue) {
        this.pressureValue = pressureValue;
    }

    public int getFatigueValue() {
        return fatigueValue;
    }

    public void setFatigueValue(int fatigueValue) {
        this.fatigueValue = fatigueValue;
    }
}
