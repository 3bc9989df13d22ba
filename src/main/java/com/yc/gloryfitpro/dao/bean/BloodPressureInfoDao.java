/*
 * Records one blood-pressure reading as a greenDAO row: two text forms of when it was taken, an
 * integer time, and the two readings BPV_H and BPV_L. No time field is derived from another, so
 * callers must keep calendar, calendarTime and time consistent.
 */
package com.yc.gloryfitpro.dao.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * Entity of table BLOOD_PRESSURE_INFO_DAO; its DAO is com.yc.gloryfitpro.dao.BloodPressureInfoDaoDao.
 */
@Entity
public class BloodPressureInfoDao {

    @Id(autoincrement = true)
    private Long id;
    private String calendar;
    private String calendarTime;
    private int time;
    /**
     * The upper-case field names carry into the accessors, so they are getBPV_H and setBPV_H, and
     * likewise getBPV_L and setBPV_L.
     */
    private int BPV_H;
    private int BPV_L;

    public BloodPressureInfoDao() {
    }

    public BloodPressureInfoDao(Long id, String calendar, String calendarTime, int time, int BPV_H, int BPV_L) {
        this.id = id;
        this.calendar = calendar;
        this.calendarTime = calendarTime;
        this.time = time;
        this.BPV_H = BPV_H;
        this.BPV_L = BPV_L;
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

    public int getBPV_H() {
        return BPV_H;
    }

    public void setBPV_H(int BPV_H) {
        this.BPV_H = BPV_H;
    }

    public int getBPV_L() {
        return BPV_L;
    }

    public void setBPV_L(int BPV_L) {
        this.BPV_L = BPV_L;
    }
}
