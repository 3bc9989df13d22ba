/*
 * Stores one contact entry as a greenDAO row: a name, a phone number, a pinYin text and a checked
 * flag.
 */
package com.yc.gloryfitpro.dao.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * Entity of table CONTACTS_INFO_DAO; its DAO is com.yc.gloryfitpro.dao.ContactsInfoDaoDao.
 */
@Entity
public class ContactsInfoDao {

    @Id(autoincrement = true)
    private Long id;
    private String name;
    /**
     * phone is free text with no format check and no uniqueness rule, so the same number can
     * appear in several rows.
     */
    private String phone;
    private String pinYin;
    /**
     * checked is saved with the row, so its value survives a reload; the getter is getChecked, not
     * isChecked.
     */
    private boolean checked;

    public ContactsInfoDao() {
    }

    public ContactsInfoDao(Long id, String name, String phone, String pinYin, boolean checked) {
        this.id = id;
        this.name = name;
        this.phone = phone;
        this.pinYin = pinYin;
        this.checked = checked;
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

    public String getPinYin() {
        return pinYin;
    }

    public void setPinYin(String pinYin) {
        this.pinYin = pinYin;
    }

    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
