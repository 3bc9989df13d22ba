/*
 * Holds one heart rate record as two strings and ten ints. Each setter stores its argument
 * unchanged. The class has no getters, so no method shown here reads the values back once they are
 * set.
 */
package com.yc.nadalsdk.bean;

public class FitnessHeartRateData {
    private String calendar;
    private String calendarTime;
    private int dynamicHeartRate;
    private int heartRateAvg;
    private int heartRateMax;
    private int heartRateMin;
    private int rate;
    private int restingHeartRate;
    /**
     * restingHeartRate, restingHeartRateV2 and restingHeartRateV3 are three separate fields, each
     * with its own setter. Setting one leaves the other two unchanged.
     */
    private int restingHeartRateV2;
    private int restingHeartRateV3;
    /**
     * startTime and time are independent ints, and no setter checks one against the other.
     */
    private int startTime;
    private int time;

    public void setCalendar(String calendar) {
        this.calendar = calendar;
    }

    public void setCalendarTime(String calendarTime) {
        this.calendarTime = calendarTime;
    }

    public void setDynamicHeartRate(int dynamicHeartRate) {
        this.dynamicHeartRate = dynamicHeartRate;
    }

    public void setHeartRateAvg(int heartRateAvg) {
        this.heartRateAvg = heartRateAvg;
    }

    public void setHeartRateMax(int heartRateMax) {
        this.heartRateMax = heartRateMax;
    }

    public void setHeartRateMin(int heartRateMin) {
        this.heartRateMin = heartRateMin;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public void setRestingHeartRate(int restingHeartRate) {
        this.restingHeartRate = restingHeartRate;
    }

    public void setRestingHeartRateV2(int restingHeartRateV2) {
        this.restingHeartRateV2 = restingHeartRateV2;
    }

    public void setRestingHeartRateV3(int restingHeartRateV3) {
        this.restingHeartRateV3 = restingHeartRateV3;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
