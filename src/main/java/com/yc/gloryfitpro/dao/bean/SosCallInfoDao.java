/*
 * Persists one name and phone pair as a greenDAO entity with an auto-assigned Long key.
 */
package com.yc.gloryfitpro.dao.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * Entity of table SOS_CALL_INFO_DAO; its DAO is com.yc.gloryfitpro.dao.SosCallInfoDaoDao.
 */
@Entity
public class SosCallInfoDao {

    @Id(autoincrement = true)
    private Long id;
    private String name;
    /**
     * phone is a String, so leading zeros and symbols such as a plus sign survive; nothing here
     * validates its format or blocks duplicate entries.
     */
    private String phone;

    public SosCallInfoDao() {
    }

    public SosCallInfoDao(Long id, String name, String phone) {
        this.id = id;
        this.name = name;
        this.phone = phone;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
