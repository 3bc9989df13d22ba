/*
 * Persists one alarm through greenDAO: a slot index, a time split into hour and minute, a name,
 * and three integer settings that are not interpreted here. Nothing is validated, so an
 * out-of-range hour or minute is stored as given.
 */
package com.yc.gloryfitpro.dao.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * Entity of table ALARM_DAO; its DAO is com.yc.gloryfitpro.dao.AlarmDaoDao.
 */
@Entity
public class AlarmDao {

    @Id(autoincrement = true)
    private Long id;
    /**
     * index is an ordinary field and not the key, so two rows can share an index unless calling
     * code prevents it.
     */
    private int index;
    private int hour;
    private int minute;
    private String name;
    /**
     * cycle, alarmCycleStatus and clockType are opaque integer codes; this class accepts any int
     * for them and gives no value a meaning.
     */
    private int cycle;
    private int alarmCycleStatus;
    private int clockType;

    public AlarmDao() {
    }

    public AlarmDao(Long id, int index, int hour, int minute, String name, int cycle, int alarmCycleStatus, int clockType) {
        this.id = id;
        this.index = index;
        this.hour = hour;
        this.minute = minute;
        this.name = name;
        this.cycle = cycle;
        this.alarmCycleStatus = alarmCycleStatus;
        this.clockType = clockType;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCycle() {
        return cycle;
    }

    public void setCycle(int cycle) {
        this.cycle = cycle;
    }

    public int getAlarmCycleStatus() {
        return alarmCycleStatus;
    }

    public void setAlarmCycleStatus(int alarmCycleStatus) {
        this.alarmCycleStatus = alarmCycleStatus;
    }

    public int getClockType() {
        return clockType;
    }

    public void setClockType(int clockType) {
        this.clockType = clockType;
    }
}
