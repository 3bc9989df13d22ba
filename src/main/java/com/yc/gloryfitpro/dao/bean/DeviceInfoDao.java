/*
 * Stores a device's name, MAC text and firmware version text as a greenDAO row under an
 * auto-assigned key.
 */
package com.yc.gloryfitpro.dao.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * Entity of table DEVICE_INFO_DAO; its DAO is com.yc.gloryfitpro.dao.DeviceInfoDaoDao.
 */
@Entity
public class DeviceInfoDao {

    @Id(autoincrement = true)
    private Long id;
    private String deviceName;
    /**
     * deviceMac is an ordinary column and not the key, so saving the same device twice creates two
     * rows unless callers look it up first.
     */
    private String deviceMac;
    /**
     * firmwareVersion is text, so String comparison orders it character by character rather than
     * numerically, e.g. "10" sorts before "9".
     */
    private String firmwareVersion;

    public DeviceInfoDao() {
    }

    public DeviceInfoDao(Long id, String deviceName, String deviceMac, String firmwareVersion) {
        this.id = id;
        this.deviceName = deviceName;
        this.deviceMac = deviceMac;
        this.firmwareVersion = firmwareVersion;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }
}
