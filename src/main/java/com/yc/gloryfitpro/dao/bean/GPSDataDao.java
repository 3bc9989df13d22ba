/*
 * Stores one GPS point as a greenDAO row: latitude and longitude as doubles, altitude and speed as
 * ints, a start-time text and a nullable parentId.
 */
package com.yc.gloryfitpro.dao.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * Entity of table GPSDATA_DAO; its DAO is com.yc.gloryfitpro.dao.GPSDataDaoDao.
 */
@Entity
public class GPSDataDao {

    @Id(autoincrement = true)
    private Long id;
    /**
     * parentId is a plain nullable Long column with no relation annotation, so no foreign key is
     * enforced and deleting another row leaves these points in place.
     */
    private Long parentId;
    private String startTime;
    private double latitude;
    private double longitude;
    /**
     * altitude and speed are ints, so a caller holding a double must cast, and the cast truncates,
     * e.g. (int) 12.7 is 12.
     */
    private int altitude;
    private int speed;

    public GPSDataDao() {
    }

    public GPSDataDao(Long id, Long parentId, String startTime, double latitude, double longitude, int altitude, int speed) {
        this.id = id;
        this.parentId = parentId;
        this.startTime = startTime;
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
        this.speed = speed;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getAltitude() {
        return altitude;
    }

    public void setAltitude(int altitude) {
        this.altitude = altitude;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }
}
