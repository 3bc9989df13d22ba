/*
 * Stores one set of screen parameters as a greenDAO entity: width, height, a screen type code, a
 * file size limit and a corner value, all ints.
 */
package com.yc.gloryfitpro.dao.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * Entity of table WATCH_FACE_PARAMS_DAO; its DAO is com.yc.gloryfitpro.dao.WatchFaceParamsDaoDao.
 */
@Entity
public class WatchFaceParamsDao {

    @Id(autoincrement = true)
    private Long id;
    /**
     * width and height are independent ints; nothing checks that they are positive.
     */
    private int width;
    private int height;
    /**
     * screenType and screenCorner are bare int codes whose meaning is not defined in this class.
     */
    private int screenType;
    /**
     * maxFileSize is an int, so a limit above Integer.MAX_VALUE, about 2.1 billion, cannot be
     * stored.
     */
    private int maxFileSize;
    private int screenCorner;

    public WatchFaceParamsDao() {
    }

    /**
     * Values are stored in declaration order without validation.
     */
    public WatchFaceParamsDao(Long id, int width, int height, int screenType, int maxFileSize, int screenCorner) {
        this.id = id;
        this.width = width;
        this.height = height;
        this.screenType = screenType;
        this.maxFileSize = maxFileSize;
        this.screenCorner = screenCorner;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getScreenType() {
        return screenType;
    }

    public void setScreenType(int screenType) {
        this.screenType = screenType;
    }

    public int getMaxFileSize() {
        return maxFileSize;
    }

    public void setMaxFileSize(int maxFileSize) {
        this.maxFileSize = maxFileSize;
    }

    public int getScreenCorner() {
        return screenCorner;
    }

    public void setScreenCorner(int screenCorner) {
        this.screenCorner = screenCorner;
    }
}
