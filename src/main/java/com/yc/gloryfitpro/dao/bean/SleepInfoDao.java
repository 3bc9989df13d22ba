/*
 * Stores one sleep segment row as a greenDAO entity with date strings, int start and end values,
 * an int type code and a snooze flag. The class holds values only; nothing here derives sleepTime
 * from startTime and endTime or checks their order.
 */
package com.yc.gloryfitpro.dao.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * Entity of table SLEEP_INFO_DAO; its DAO is com.yc.gloryfitpro.dao.SleepInfoDaoDao.
 */
@Entity
public class SleepInfoDao {

    /**
     * A null id before insert lets the database assign one.
     */
    @Id(autoincrement = true)
    private Long id;
    private String calendar;
    private String calendarTime;
    private int time;
    /**
     * startTime and endTime are independent ints; an end smaller than the start is stored
     * unchanged, so callers must handle that case.
     */
    private int startTime;
    private int endTime;
    /**
     * sleepType is a bare int code whose values are not defined in this class.
     */
    private int sleepType;
    private int sleepTime;
    /**
     * Because the field is named isSnooze, its accessors are getIsSnooze and setIsSnooze rather
     * than isSnooze.
     */
    private boolean isSnooze;

    public SleepInfoDao() {
    }

    public SleepInfoDao(Long id, String calendar, String calendarTime, int time, int startTime, int endTime, int sleepType, int sleepTime, boolean isSnooze) {
        this.id = id;
        this.calendar = calendar;
        this.calendarTime = calendarTime;
        this.time = time;
        this.startTime = startTime;
        this.endTime = endTime;
        this.sleepType = sleepType;
        this.sleepTime = sleepTime;
        this.isSnooze = isSnooze;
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

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public int getSleepType() {
        return sleepType;
    }

    public void setSleepType(int sleepType) {
        this.sleepType = sleepType;
    }

    public int getSleepTime() {
        return sleepTime;
    }

    public void setSleepTime(int sleepTime) {
        this.sleepTime = sleepTime;
    }

    public boolean getIsSnooze() {
        return isSnooze;
    }

    public void setIsSnooze(boolean isSnooze) {
        this.isSnooze = isSnooze;
    }
}
