/*
 * Stores one detail sample as a greenDAO entity keyed by a caller-chosen String id, with a
 * nullable Long parentId that nothing here validates. Fields are plain values with no logic, and
 * the all-argument constructor takes them in declaration order.
 */
package com.yc.gloryfitpro.dao.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * Entity of table RECORD_DETAIL_DATA_DAO; its DAO is com.yc.gloryfitpro.dao.RecordDetailDataDaoDao.
 */
@Entity
public class RecordDetailDataDao {

    @Id
    private String id;
    /**
     * Boxed Long so the value can be null, unlike the primitive fields below, which fall back to 0
     * when never set.
     */
    private Long parentId;
    /**
     * time is kept as a String, unlike the int time fields of the other entities, so sorting on it
     * compares text, not numbers.
     */
    private String time;
    private int calorie;
    private int speed;
    /**
     * pace is the only float here; every other numeric measurement in this class is an int.
     */
    private float pace;
    private int heartRate;
    private int elevation;
    private int stepFrequency;
    private int trashFrequency;

    public RecordDetailDataDao() {
    }

    /**
     * Parameters follow field declaration order, and the id is stored as given, with no generation
     * or check.
     */
    public RecordDetailDataDao(String id, Long parentId, String time, int calorie, int speed, float pace, int heartRate, int elevation, int stepFrequency, int trashFrequency) {
        this.id = id;
        this.parentId = parentId;
        this.time = time;
        this.calorie = calorie;
        this.speed = speed;
        this.pace = pace;
        this.heartRate = heartRate;
        this.elevation = elevation;
        this.stepFrequency = stepFrequency;
        this.trashFrequency = trashFrequency;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getCalorie() {
        return calorie;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public float getPace() {
        return pace;
    }

    public void setPace(float pace) {
        this.pace = pace;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public int getElevation() {
        return elevation;
    }

    public void setElevation(int elevation) {
        this.elevation = elevation;
    }

    public int getStepFrequency() {
        return stepFrequency;
    }

    public void setStepFrequency(int stepFrequency) {
        this.stepFrequency = stepFrequency;
    }

    public int getTrashFrequency() {
        return trashFrequency;
    }

    public void setTrashFrequency(int trashFrequency) {
        this.trashFrequency = trashFrequency;
    }
}
