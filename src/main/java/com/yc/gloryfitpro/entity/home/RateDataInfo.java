/*
 * Holds a heart-rate reading with its date strings and minute of the day, plus maximum, minimum,
 * average and resting values. Fields are read and written only through the getters and setters,
 * and nothing checks them against each other, for example that the minimum is not above the
 * maximum.
 */
package com.yc.gloryfitpro.entity.home;

/**
 * One heart-rate reading of a day: time is minutes of the day.
 */
public class RateDataInfo {
    private String calendar;
    private String calendarTime;
    /**
     * Minutes since midnight, so 23:59 is 1439.
     */
    private int time;
    private int rate;
    private int rateMax;
    private int rateMin;
    private int rateAvg;
    private int restingHeartRateV3;

    /**
     * Empty constructor, for filling every field through the setters.
     */
    public RateDataInfo() {
    }

    /**
     * Sets only the two date strings, time and rate; maximum, minimum, average and resting stay 0
     * until their setters run.
     */
    public RateDataInfo(String calendar, String calendarTime, int time, int rate) {
        this.calendar = calendar;
        this.calendarTime = calendarTime;
        this.time = time;
        this.rate = rate;
    }

    public String getCalendar() {
        return calendar;
    }

    public void setCalendar(String calendar) {
        this.calendar = calendar;
    }

    public String getCalendarTime() {
        return calendarTime;
    }

    public void setCalendarTime(String calendarTime) {
        this.calendarTime = calendarTime;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public int getRateMax() {
        return rateMax;
    }

    public void setRateMax(int rateMax) {
        this.rateMax = rateMax;
    }

    public int getRateMin() {
        return rateMin;
    }

    public void setRateMin(int rateMin) {
        this.rateMin = rateMin;
    }

    public int getRateAvg() {
        return rateAvg;
    }

    public void setRateAvg(int rateAvg) {
        this.rateAvg = rateAvg;
    }

    public int getRestingHeartRateV3() {
        return restingHeartRateV3;
    }

    public void setRestingHeartRateV3(int restingHeartRateV3) {
        this.restingHeartRateV3 = restingHeartRateV3;
    }
}
