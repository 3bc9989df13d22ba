/*
 * Records heart-rate data as a greenDAO row. A row has text date fields, an integer time and start
 * time, a single rate, and max, min, average, resting and dynamic summary values. All values are
 * plain ints set by the caller, and none of the summaries is computed from rate. The code that
 * builds the row must fill each field and keep them in step.
 */
package com.yc.gloryfitpro.dao.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * Entity of table HEART_RATE_INFO_DAO; its DAO is com.yc.gloryfitpro.dao.HeartRateInfoDaoDao.
 */
@Entity
public class HeartRateInfoDao {

    @Id(autoincrement = true)
    private Long id;
    private String calendar;
    private String calendarTime;
    /**
     * time and startTime are both ints with no stated unit; nothing here relates them to each
     * other or to the calendar strings.
     */
    private int time;
    private int startTime;
    private int rate;
    /**
     * heartRateMax, heartRateMin and heartRateAvg are not checked against one another, so a row
     * with min above max is stored as given.
     */
    private int heartRateMax;
    private int heartRateMin;
    private int heartRateAvg;
    private int restingHeartRate;
    private int dynamicHeartRate;

    public HeartRateInfoDao() {
    }

    /**
     * The full constructor takes eleven arguments in declaration order, eight of them adjacent
     * ints, so swapping two of them still compiles and stores the wrong values without any error.
     */
    public HeartRateInfoDao(Long id, String calendar, String calendarTime, int time, int startTime, int rate, int heartRateMax, int heartRateMin, int heartRateAvg, int restingHeartRate, int dynamicHeartRate) {
        this.id = id;
        this.calendar = calendar;
        this.calendarTime = calendarTime;
        this.time = time;
        this.startTime = startTime;
        this.rate = rate;
        this.heartRateMax = heartRateMax;
        this.heartRateMin = heartRateMin;
        this.heartRateAvg = heartRateAvg;
        this.restingHeartRate = restingHeartRate;
        this.dynamicHeartRate = dynamicHeartRate;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public int getHeartRateMax() {
        return heartRateMax;
    }

    public void setHeartRateMax(int heartRateMax) {
        this.heartRateMax = heartRateMax;
    }

    public int getHeartRateMin() {
        return heartRateMin;
    }

    public void setHeartRateMin(int heartRateMin) {
        this.heartRateMin = heartRateMin;
    }

    public int getHeartRateAvg() {
        return heartRateAvg;
    }

    public void setHeartRateAvg(int heartRateAvg) {
        this.heartRateAvg = heartRateAvg;
    }

    public int getRestingHeartRate() {
        return restingHeartRate;
    }

    public void setRestingHeartRate(int restingHeartRate) {
        this.restingHeartRate = restingHeartRate;
    }

    public int getDynamicHeartRate() {
        return dynamicHeartRate;
    }

    public void setDynamicHeartRate(int dynamicHeartRate) {
        this.dynamicHeartRate = dynamicHeartRate;
    }
}
