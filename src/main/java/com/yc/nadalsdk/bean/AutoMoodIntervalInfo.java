/*
 * Holds one int interval; no constructor takes it, so it starts at 0.
 */
package com.yc.nadalsdk.bean;

public class AutoMoodIntervalInfo {
    private int interval;

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }
}
