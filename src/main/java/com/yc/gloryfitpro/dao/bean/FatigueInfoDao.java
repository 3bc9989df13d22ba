/*
 * Records one fatigue reading as a greenDAO row: two text forms of its date and time, an integer
 * time, a numeric value and a text description.
 */
package com.yc.gloryfitpro.dao.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * Entity of table FATIGUE_INFO_DAO; its DAO is com.yc.gloryfitpro.dao.FatigueInfoDaoDao.
 */
@Entity
public class FatigueInfoDao {

    @Id(autoincrement = true)
    private Long id;
    /**
     * calendar, calendarTime and time are three independent columns; callers must fill them
     * consistently, since none is derived from another.
     */
    private String calendar;
    private String calendarTime;
    /**
     * time is a primitive int, so a new object reads 0, the same as a real 0 value.
     */
    private int time;
    /**
     * fatigueValue and fatigueDes are stored side by side with no link between them, so changing
     * the value does not update the description.
     */
    private int fatigueValue;
    private String fatigueDes;

    public FatigueInfoDao() {
    }

    public FatigueInfoDao(Long id, String calendar, String calendarTime, int time, int fatigueValue, String fatigueDes) {
        this.id = id;
        this.calendar = calendar;
        this.calendarTime = calendarTime;
        this.time = time;
        this.fatigueValue = fatigueValue;
        this.fatigueDes = fatigueDes;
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

    public int getFatigueValue() {
        return fatigueValue;
    }

    public void setFatigueValue(int fatigueValue) {
        this.fatigueValue = fatigueValue;
    }

    public String getFatigueDes() {
        return fatigueDes;
    }

    public void setFatigueDes(String fatigueDes) {
        this.fatigueDes = fatigueDes;
    }
}
