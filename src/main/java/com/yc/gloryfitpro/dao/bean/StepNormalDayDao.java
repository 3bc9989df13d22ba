/*
 * Stores one step record as a greenDAO entity: date strings, int time bounds, int totals for step,
 * calories and distance, and an offset. Nothing here checks that endTime follows startTime or
 * relates the totals to each other.
 */
package com.yc.gloryfitpro.dao.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * Entity of table STEP_NORMAL_DAY_DAO; its DAO is com.yc.gloryfitpro.dao.StepNormalDayDaoDao.
 */
@Entity
public class StepNormalDayDao {

    @Id(autoincrement = true)
    private Long id;
    private String calendar;
    private String calendarTime;
    /**
     * time, startTime and endTime are independent ints; none is derived from another or from
     * calendarTime.
     */
    private int time;
    private int startTime;
    private int endTime;
    /**
     * Unlike SportDataDao, calories and distance are ints here, so they cannot hold fractional
     * values.
     */
    private int step;
    private int calories;
    private int distance;
    /**
     * offset is a plain int with no range check, and its meaning is not defined in this class.
     */
    private int offset;

    public StepNormalDayDao() {
    }

    /**
     * Parameters follow field declaration order; id may be null for a row that has not been
     * inserted yet.
     */
    public StepNormalDayDao(Long id, String calendar, String calendarTime, int time, int startTime, int endTime, int step, int calories, int distance, int offset) {
        this.id = id;
        this.calendar = calendar;
        this.calendarTime = calendarTime;
        this.time = time;
        this.startTime = startTime;
        this.endTime = endTime;
        this.step = step;
        this.calories = calories;
        this.distance = distance;
        this.offset = offset;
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

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public int getCalories() {
        return calories;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
