/*
 * Holds three ints, a type and a start and end time, each read and written through a plain
 * accessor pair; nothing checks that start comes before end.
 */
package com.yc.nadalsdk.bean;

public class WarningEventRequest {
    private int endTime;
    private int startTime;
    private int type;

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
