/*
 * Persists one watch face entry as a greenDAO entity keyed by a caller-supplied String id, with
 * title, preview and file kept as Strings.
 */
package com.yc.gloryfitpro.dao.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * Entity of table WATCH_FACE_INFO_DAO; its DAO is com.yc.gloryfitpro.dao.WatchFaceInfoDaoDao.
 */
@Entity
public class WatchFaceInfoDao {

    /**
     * No autoincrement: the id must be set before saving, and nothing here rejects null or
     * duplicate values.
     */
    @Id
    private String id;
    private String title;
    /**
     * preview and file are opaque Strings stored exactly as given.
     */
    private String preview;
    private String file;

    public WatchFaceInfoDao() {
    }

    public WatchFaceInfoDao(String id, String title, String preview, String file) {
        this.id = id;
        this.title = title;
        this.preview = preview;
        this.file = file;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPreview() {
        return preview;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }
}
