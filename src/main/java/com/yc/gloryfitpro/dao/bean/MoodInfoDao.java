/*
 * Records one mood reading as a greenDAO row with the same shape as the fatigue entity: two text
 * time fields, an integer time, a numeric value and a text description.
 */
package com.yc.gloryfitpro.dao.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * Entity of table MOOD_INFO_DAO; its DAO is com.yc.gloryfitpro.dao.MoodInfoDaoDao.
 */
@Entity
public class MoodInfoDao {

    @Id(autoincrement = true)
    private Long id;
    private String calendar;
    private String calendarTime;
    private int time;
    /**
     * moodValue and moodDes are independent columns, so updating one leaves the other as it was,
     * and no range is checked on the value.
     */
    private int moodValue;
    private String moodDes;

    public MoodInfoDao() {
    }

    /**
     * id comes first; pass null for a new row so the key is assigned on insert.
     */
    public MoodInfoDao(Long id, String calendar, String calendarTime, int time, int moodValue, String moodDes) {
        this.id = id;
        this.calendar = calendar;
        this.calendarTime = calendarTime;
        this.time = time;
        this.moodValue = moodValue;
        this.moodDes = moodDes;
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

    public int getMoodValue() {
        return moodValue;
    }

    public void setMoodValue(int moodValue) {
        this.moodValue = moodValue;
    }

    public String getMoodDes() {
        return moodDes;
    }

    public void setMoodDes(String moodDes) {
        this.moodDes = moodDes;
    }
}
