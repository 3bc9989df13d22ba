/*
 * Persists a single reply text as a greenDAO entity with an auto-assigned Long key; content is
 * stored verbatim, and nothing here limits its length or rejects null or empty strings.
 */
package com.yc.gloryfitpro.dao.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * Entity of table SMS_REPLY_INFO_DAO; its DAO is com.yc.gloryfitpro.dao.SmsReplyInfoDaoDao.
 */
@Entity
public class SmsReplyInfoDao {

    @Id(autoincrement = true)
    private Long id;
    private String content;

    public SmsReplyInfoDao() {
    }

    public SmsReplyInfoDao(Long id, String content) {
        this.id = id;
        this.content = content;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
