/*
 * Stores an app's package name and app name as a greenDAO row under an auto-assigned key.
 */
package com.yc.gloryfitpro.dao.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * Entity of table OTHER_REMIND_APP_INFO_DAO; its DAO is com.yc.gloryfitpro.dao.OtherRemindAppInfoDaoDao.
 */
@Entity
public class OtherRemindAppInfoDao {

    @Id(autoincrement = true)
    private Long id;
    /**
     * packageName is not the key and has no uniqueness rule, so adding the same package twice
     * gives two rows unless callers check before inserting.
     */
    private String packageName;
    private String appName;

    public OtherRemindAppInfoDao() {
    }

    public OtherRemindAppInfoDao(Long id, String packageName, String appName) {
        this.id = id;
        this.packageName = packageName;
        this.appName = appName;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }
}
