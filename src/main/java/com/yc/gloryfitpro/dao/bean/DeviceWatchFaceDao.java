/*
 * Stores a watch-face name under a caller-supplied text key in a greenDAO table.
 */
package com.yc.gloryfitpro.dao.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * Entity of table DEVICE_WATCH_FACE_DAO; its DAO is com.yc.gloryfitpro.dao.DeviceWatchFaceDaoDao.
 */
@Entity
public class DeviceWatchFaceDao {

    /**
     * The String key is not generated, so it must be set before insert; a plain insert with an id
     * already in the table fails on the primary key.
     */
    @Id
    private String id;
    private String name;

    public DeviceWatchFaceDao() {
    }

    public DeviceWatchFaceDao(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
