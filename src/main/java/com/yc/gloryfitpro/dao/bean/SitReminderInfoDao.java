/*
 * Persists one sit-reminder configuration as a greenDAO entity: an on/off flag, two int settings
 * and a from/to time split into hour and minute fields. The class only stores values; nothing here
 * checks ranges or that the end time follows the start time.
 */
package com.yc.gloryfitpro.dao.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * Entity of table SIT_REMINDER_INFO_DAO; its DAO is com.yc.gloryfitpro.dao.SitReminderInfoDaoDao.
 */
@Entity
public class SitReminderInfoDao {

    /**
     * A null id before insert lets the database assign the key.
     */
    @Id(autoincrement = true)
    private Long id;
    /**
     * Primitive boolean, so a new instance starts disabled until setEnable(true) is called.
     */
    private boolean enable;
    /**
     * cyclePeriod and remindInterval are opaque ints here; no unit or bound is enforced.
     */
    private int cyclePeriod;
    private int remindInterval;
    /**
     * Hour and minute are stored separately with no range check; a span such as 22:30 to 06:00 is
     * kept as 22, 30, 6, 0, and any wrap past midnight is left to whoever reads it.
     */
    private int fromTimeHour;
    private int fromTimeMinute;
    private int toTimeHour;
    private int toTimeMinute;

    public SitReminderInfoDao() {
    }

    public SitReminderInfoDao(Long id, boolean enable, int cyclePeriod, int remindInterval, int fromTimeHour, int fromTimeMinute, int toTimeHour, int toTimeMinute) {
        this.id = id;
        this.enable = enable;
        this.cyclePeriod = cyclePeriod;
        this.remindInterval = remindInterval;
        this.fromTimeHour = fromTimeHour;
        this.fromTimeMinute = fromTimeMinute;
        this.toTimeHour = toTimeHour;
        this.toTimeMinute = toTimeMinute;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public boolean getEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public int getCyclePeriod() {
        return cyclePeriod;
    }

    public void setCyclePeriod(int cyclePeriod) {
        this.cyclePeriod = cyclePeriod;
    }

    public int getRemindInterval() {
        return remindInterval;
    }

    public void setRemindInterval(int remindInterval) {
        this.remindInterval = remindInterval;
    }

    public int getFromTimeHour() {
        return fromTimeHour;
    }

    public void setFromTimeHour(int fromTimeHour) {
        this.fromTimeHour = fromTimeHour;
    }

    public int getFromTimeMinute() {
        return fromTimeMinute;
    }

    public void setFromTimeMinute(int fromTimeMinute) {
        this.fromTimeMinute = fromTimeMinute;
    }

    public int getToTimeHour() {
        return toTimeHour;
    }

    public void setToTimeHour(int toTimeHour) {
        this.toTimeHour = toTimeHour;
    }

    public int getToTimeMinute() {
        return toTimeMinute;
    }

    public void setToTimeMinute(int toTimeMinute) {
        this.toTimeMinute = toTimeMinute;
    }
}
