/*
 * Carries one finished workout's summary as plain values: counts, distances, heart figures and
 * altitudes as ints; times and the calendar day as strings; and the GPS and detail records each
 * flattened into a single string. Every field is written through its own setter, which stores the
 * value as given with no check, so a field that is never set stays 0 or null.
 */
package com.yc.nadalsdk.bean;

public class WorkoutData {
    /**
     * Kept as a string, unlike the numeric fields, so its format is whatever the caller passes in.
     */
    private String calendar;
    private int calories;
    private int count;
    private int distance;
    private int duration;
    /**
     * Start and end times are separate strings, and nothing here checks that the end follows the
     * start.
     */
    private String endTime;
    private int floorsDown;
    private int floorsUp;
    private int freeTime;
    private int frequency;
    /**
     * The whole GPS track sits in one string rather than a list, so any structure lives in that
     * string's own format.
     */
    private String gpsDataList;
    private int heart;
    /**
     * Highest and lowest altitude are stored as given; no rule keeps the highest at or above the
     * lowest.
     */
    private int highestAltitude;
    private int longestStreak;
    private int lowestAltitude;
    /**
     * maxHeart, minHeart and heart are independent, and setting one neither adjusts nor bounds the
     * others.
     */
    private int maxHeart;
    private int minHeart;
    private int pace;
    private int pullTime;
    /**
     * Like gpsDataList, the detail records are held in one string, not a collection.
     */
    private String recordDetailDataList;
    private int sportsType;
    private String startTime;
    private int step;
    private int stride;
    private int swimAverageSwolf;
    private int swimType;
    private int tripTimes;
    private int tripped;
    private int verSpeed;

    public void setCalendar(String calendar) {
        this.calendar = calendar;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFloorsDown(int floorsDown) {
        this.floorsDown = floorsDown;
    }

    public void setFloorsUp(int floorsUp) {
        this.floorsUp = floorsUp;
    }

    public void setFreeTime(int freeTime) {
        this.freeTime = freeTime;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public void setGpsDataList(String gpsDataList) {
        this.gpsDataList = gpsDataList;
    }

    public void setHeart(int heart) {
        this.heart = heart;
    }

    public void setHighestAltitude(int highestAltitude) {
        this.highestAltitude = highestAltitude;
    }

    public void setLongestStreak(int longestStreak) {
        this.longestStreak = longestStreak;
    }

    public void setLowestAltitude(int lowestAltitude) {
        this.lowestAltitude = lowestAltitude;
    }

    public void setMaxHeart(int maxHeart) {
        this.maxHeart = maxHeart;
    }

    public void setMinHeart(int minHeart) {
        this.minHeart = minHeart;
    }

    public void setPace(int pace) {
        this.pace = pace;
    }

    public void setPullTime(int pullTime) {
        this.pullTime = pullTime;
    }

    public void setRecordDetailDataList(String recordDetailDataList) {
        this.recordDetailDataList = recordDetailDataList;
    }

    public void setSportsType(int sportsType) {
        this.sportsType = sportsType;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public void setStride(int stride) {
        this.stride = stride;
    }

    public void setSwimAverageSwolf(int swimAverageSwolf) {
        this.swimAverageSwolf = swimAverageSwolf;
    }

    public void setSwimType(int swimType) {
        this.swimType = swimType;
    }

    public void setTripTimes(int tripTimes) {
        this.tripTimes = tripTimes;
    }

    public void setTripped(int tripped) {
        this.tripped = tripped;
    }

    public void setVerSpeed(int verSpeed) {
        this.verSpeed = verSpeed;
    }
}
