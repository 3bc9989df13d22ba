/*
 * Holds one message of a chat exchange as a greenDAO row. A row has ids for the question and the
 * session, a role code, the question and prompt text, a separate note copy with its own time, and
 * several flags and integer state codes. Rows are built field by field through the setters or all
 * at once through the full constructor. The class applies no rule between the flags, so any
 * combination is stored as given.
 */
package com.yc.gloryfitpro.dao.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * Entity of table CHAT_GPT_DAO; its DAO is com.yc.gloryfitpro.dao.ChatGptDaoDao.
 */
@Entity
public class ChatGptDao {

    @Id(autoincrement = true)
    private Long id;
    /**
     * qid and sessionId are long here, unlike the text ids of the smart question entity; as
     * primitives they read 0 until set, so a 0 cannot be told apart from an unset id.
     */
    private long qid;
    private long sessionId;
    /**
     * role, replyState and chatGptStatus are integer codes; this class defines no values for them
     * and accepts any int.
     */
    private int role;
    private String question;
    private String prompt;
    /**
     * noteQuestion and notePrompt are separate columns from question and prompt, so setting one
     * pair leaves the other unchanged.
     */
    private String noteQuestion;
    private String notePrompt;
    /**
     * noteTimeStamp is an int and holds at most 2,147,483,647, while calendarTimeStamp is a long,
     * so a value copied from the long field into this one must fit in an int.
     */
    private int noteTimeStamp;
    /**
     * The boolean accessors use the get prefix with the full field name, such as getIsNote and
     * setIsNote, so code looking for isNote() will not find it.
     */
    private boolean isNote;
    private boolean isEnded;
    private int replyState;
    private boolean isDeviceNotify;
    private boolean isSendToDevice;
    private int chatGptStatus;
    /**
     * calendarTime and calendarTimeStamp are set independently; nothing keeps the text time and
     * the numeric time in step.
     */
    private String calendarTime;
    private long calendarTimeStamp;

    public ChatGptDao() {
    }

    public ChatGptDao(Long id, long qid, long sessionId, int role, String question, String prompt, String noteQuestion, String notePrompt, int noteTimeStamp, boolean isNote, boolean isEnded, int replyState, boolean isDeviceNotify, boolean isSendToDevice, int chatGptStatus, String calendarTime, long calendarTimeStamp) {
        this.id = id;
        this.qid = qid;
        this.sessionId = sessionId;
        this.role = role;
        this.question = question;
        this.prompt = prompt;
        this.noteQuestion = noteQuestion;
        this.notePrompt = notePrompt;
        this.noteTimeStamp = noteTimeStamp;
        this.isNote = isNote;
        this.isEnded = isEnded;
        this.replyState = replyState;
        this.isDeviceNotify = isDeviceNotify;
        this.isSendToDevice = isSendToDevice;
        this.chatGptStatus = chatGptStatus;
        this.calendarTime = calendarTime;
        this.calendarTimeStamp = calendarTimeStamp;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getQid() {
        return qid;
    }

    public void setQid(long qid) {
        this.qid = qid;
    }

    public long getSessionId() {
        return sessionId;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getPrompt() {
        return prompt;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public String getNoteQuestion() {
        return noteQuestion;
    }

    public void setNoteQuestion(String noteQuestion) {
        this.noteQuestion = noteQuestion;
    }

    public String getNotePrompt() {
        return notePrompt;
    }

    public void setNotePrompt(String notePrompt) {
        this.notePrompt = notePrompt;
    }

    public int getNoteTimeStamp() {
        return noteTimeStamp;
    }

    public void setNoteTimeStamp(int noteTimeStamp) {
        this.noteTimeStamp = noteTimeStamp;
    }

    public boolean getIsNote() {
        return isNote;
    }

    public void setIsNote(boolean isNote) {
        this.isNote = isNote;
    }

    public boolean getIsEnded() {
        return isEnded;
    }

    public void setIsEnded(boolean isEnded) {
        this.isEnded = isEnded;
    }

    public int getReplyState() {
        return replyState;
    }

    public void setReplyState(int replyState) {
        this.replyState = replyState;
    }

    public boolean getIsDeviceNotify() {
        return isDeviceNotify;
    }

    public void setIsDeviceNotify(boolean isDeviceNotify) {
        this.isDeviceNotify = isDeviceNotify;
    }

    public boolean getIsSendToDevice() {
        return isSendToDevice;
    }

    public void setIsSendToDevice(boolean isSendToDevice) {
        this.isSendToDevice = isSendToDevice;
    }

    public int getChatGptStatus() {
        return chatGptStatus;
    }

    public void setChatGptStatus(int chatGptStatus) {
        this.chatGptStatus = chatGptStatus;
    }

    public String getCalendarTime() {
        return calendarTime;
    }

    public void setCalendarTime(String calendarTime) {
        this.calendarTime = calendarTime;
    }

    public long getCalendarTimeStamp() {
        return calendarTimeStamp;
    }

    public void setCalendarTimeStamp(long calendarTimeStamp) {
        this.calendarTimeStamp = calendarTimeStamp;
    }
}
