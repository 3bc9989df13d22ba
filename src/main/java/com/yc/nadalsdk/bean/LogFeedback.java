/*
 * Stores two ints, eventInfo and eventType, through setters only; no getters are declared.
 */
package com.yc.nadalsdk.bean;

public class LogFeedback {
    private int eventInfo;
    private int eventType;

    public void setEventInfo(int eventInfo) {
        this.eventInfo = eventInfo;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }
}
