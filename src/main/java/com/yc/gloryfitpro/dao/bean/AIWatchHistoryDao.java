/*
 * Holds one file entry, a path and a name, as a greenDAO row under an auto-assigned numeric key;
 * the class only carries data and never reads the path.
 */
package com.yc.gloryfitpro.dao.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * Entity of table AIWATCH_HISTORY_DAO; its DAO is com.yc.gloryfitpro.dao.AIWatchHistoryDaoDao.
 */
@Entity
public class AIWatchHistoryDao {

    /**
     * Leave id null before inserting so SQLite assigns the next key; autoincrement keeps keys of
     * deleted rows from being handed out again.
     */
    @Id(autoincrement = true)
    private Long id;
    private String filePath;
    private String fileName;

    public AIWatchHistoryDao() {
    }

    public AIWatchHistoryDao(Long id, String filePath, String fileName) {
        this.id = id;
        this.filePath = filePath;
        this.fileName = fileName;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
