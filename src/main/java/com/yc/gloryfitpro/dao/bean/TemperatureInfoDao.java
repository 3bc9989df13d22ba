/*
 * Stores one body temperature reading as a greenDAO entity: two date strings, an int time and the
 * reading as a float.
 */
package com.yc.gloryfitpro.dao.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * Entity of table TEMPERATURE_INFO_DAO; its DAO is com.yc.gloryfitpro.dao.TemperatureInfoDaoDao.
 */
@Entity
public class TemperatureInfoDao {

    /**
     * Left null before insert so the database assigns the key.
     */
    @Id(autoincrement = true)
    private Long id;
    private String calendar;
    private String calendarTime;
    private int time;
    /**
     * A float keeps decimal places; no unit or range is enforced, and a value that is never set
     * reads as 0.0f.
     */
    private float bodyTemperature;

    public TemperatureInfoDao() {
    }

    /**
     * Arguments are stored in declaration order, and the reading is not rounded or converted.
     */
    public TemperatureInfoDao(Long id, String calendar, String calendarTime, int time, float bodyTemperature) {
        this.id = id;
        this.calendar = calendar;
        this.calendarTime = calendarTime;
        this.time = time;
        this.bodyTemperature = bodyTemperature;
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

    public float getBodyTemperature() {
        return bodyTemperature;
    }

    public void setBodyTemperature(float bodyTemperature) {
        this.bodyTemperature = bodyTemperature;
    }
}
