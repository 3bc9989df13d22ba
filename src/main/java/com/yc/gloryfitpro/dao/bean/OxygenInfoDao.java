/*
 * Records one oxygen reading as a greenDAO row: text date and date-time fields, an integer time
 * and an integer value.
 */
package com.yc.gloryfitpro.dao.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * Entity of table OXYGEN_INFO_DAO; its DAO is com.yc.gloryfitpro.dao.OxygenInfoDaoDao.
 */
@Entity
public class OxygenInfoDao {

    @Id(autoincrement = true)
    private Long id;
    private String calendar;
    private String calendarTime;
    private int time;
    /**
     * oxygenValue is an int with no range check, so a fractional reading loses its fraction when
     * cast in; a new object reads 0.
     */
    private int oxygenValue;

    public OxygenInfoDao() {
    }

    /**
     * Arguments follow declaration order. Pass a null id for a new row so the key is assigned on
     * insert, or pass an existing id so that update or insertOrReplace targets that row.
     */
    public OxygenInfoDao(Long id, String calendar, String calendarTime, int time, int oxygenValue) {
        this.id = id;
        this.calendar = calendar;
        this.calendarTime = calendarTime;
        this.time = time;
        this.oxygenValue = oxygenValue;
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

    public int getOxygenValue() {
        return oxygenValue;
    }

    public void setOxygenValue(int oxygenValue) {
        this.oxygenValue = oxygenValue;
    }
}
