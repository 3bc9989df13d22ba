/*
 * Holds a date format and a time format as int codes; values are stored as given, with no check.
 */
package com.yc.nadalsdk.bean;

public class TimeDisplay {
    private int dateFormat;
    private int timeFormat;

    public int getDateFormat() {
        return dateFormat;
    }

    public void setDateFormat(int dateFormat) {
        this.dateFormat = dateFormat;
    }

    public int getTimeFormat() {
        return timeFormat;
    }

    public void setTimeFormat(int timeFormat) {
        this.timeFormat = timeFormat;
    }
}
