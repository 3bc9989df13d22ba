/*
 * Holds a clock value as timeSeconds together with a timeZone and a minuteOffset, all plain ints.
 */
package com.yc.nadalsdk.bean;

public class TimeClock {
    /**
     * Stored apart from timeZone; nothing here combines the two or checks their range.
     */
    private int minuteOffset;
    private int timeSeconds;
    private int timeZone;

    public int getMinuteOffset() {
        return minuteOffset;
    }

    public void setMinuteOffset(int minuteOffset) {
        this.minuteOffset = minuteOffset;
    }

    public int getTimeSeconds() {
        return timeSeconds;
    }

    public void setTimeSeconds(int timeSeconds) {
        this.timeSeconds = timeSeconds;
    }

    public int getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(int timeZone) {
        this.timeZone = timeZone;
    }
}
