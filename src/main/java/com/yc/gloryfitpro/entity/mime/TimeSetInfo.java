/*
 * Holds an hour and a minute as plain ints, both 0 until set; nothing here limits them to a
 * clock's range.
 */
package com.yc.gloryfitpro.entity.mime;

/** An hour and minute picked in TimeSetDialog. */
public class TimeSetInfo {
    private int hour;
    private int minute;

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }
}
