/*
 * Holds one stored pressure reading as a greenDAO entity whose fields map to table columns, with
 * no logic of its own, so every value set here is persisted unchanged.
 */
package com.yc.gloryfitpro.dao.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * Entity of table PRESSURE_INFO_DAO; its DAO is com.yc.gloryfitpro.dao.PressureInfoDaoDao.
 */
@Entity
public class PressureInfoDao {

    /**
     * With autoincrement, an id left null before insert lets the database assign the key, and
     * greenDAO writes it back into this field.
     */
    @Id(autoincrement = true)
    private Long id;
    /**
     * calendar and calendarTime are stored verbatim; nothing here parses them or checks their
     * format, so callers own it.
     */
    private String calendar;
    private String calendarTime;
    /**
     * time and pressureValue are plain ints with no range check, and a value that is never set
     * reads as 0.
     */
    private int time;
    private int pressureValue;
    private String pressureDes;

    public PressureInfoDao() {
    }

    public PressureInfoDao(Long id, String calendar, String calendarTime, int time, int pressureValue, String pressureDes) {
        this.id = id;
        this.calendar = calendar;
        this.calendarTime = calendarTime;
        this.time = time;
        this.pressureValue = pressureValue;
        this.pressureDes = pressureDes;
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

    public int getPressureValue() {
        return pressureValue;
    }

    public void setPressureValue(int pressureValue) {
        this.pressureValue = pressureValue;
    }

    public String getPressureDes() {
        return pressureDes;
    }

    public void setPressureDes(String pressureDes) {
        this.pressureDes = pressureDes;
    }
}
