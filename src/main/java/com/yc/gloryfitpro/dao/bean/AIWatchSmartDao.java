/*
 * Stores one question and its answer as a greenDAO row, with a session identifier and a numeric
 * time. Callers fill it through the full constructor or the setters and pass it to the generated
 * DAO. The class enforces no rule between the fields.
 */
package com.yc.gloryfitpro.dao.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * Entity of table AIWATCH_SMART_DAO; its DAO is com.yc.gloryfitpro.dao.AIWatchSmartDaoDao.
 */
@Entity
public class AIWatchSmartDao {

    @Id(autoincrement = true)
    private Long id;
    /**
     * qid and sessionId are text here, while the chat entity stores them as long, so values moved
     * between the two must be converted.
     */
    private String qid;
    private String sessionId;
    private String question;
    private String answer;
    /**
     * A primitive long, so a newly built object reads 0 until this is set.
     */
    private long calendarTimeStamp;

    public AIWatchSmartDao() {
    }

    public AIWatchSmartDao(Long id, String qid, String sessionId, String question, String answer, long calendarTimeStamp) {
        this.id = id;
        this.qid = qid;
        this.sessionId = sessionId;
        this.question = question;
        this.answer = answer;
        this.calendarTimeStamp = calendarTimeStamp;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getQid() {
        return qid;
    }

    public void setQid(String qid) {
        this.qid = qid;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public long getCalendarTimeStamp() {
        return calendarTimeStamp;
    }

    public void setCalendarTimeStamp(long calendarTimeStamp) {
        this.calendarTimeStamp = calendarTimeStamp;
    }
}
