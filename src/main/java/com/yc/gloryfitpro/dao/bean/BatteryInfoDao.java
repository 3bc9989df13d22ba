/*
 * Stores a single battery percentage as a greenDAO row under an auto-assigned key.
 */
package com.yc.gloryfitpro.dao.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * Entity of table BATTERY_INFO_DAO; its DAO is com.yc.gloryfitpro.dao.BatteryInfoDaoDao.
 */
@Entity
public class BatteryInfoDao {

    @Id(autoincrement = true)
    private Long id;
    /**
     * An int with no range check, so a value outside 0 to 100 is kept as given; a new object reads
     * 0.
     */
    private int percents;

    public BatteryInfoDao() {
    }

    public BatteryInfoDao(Long id, int percents) {
        this.id = id;
        this.percents = percents;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getPercents() {
        return percents;
    }

    public void setPercents(int percents) {
        this.percents = percents;
    }
}
