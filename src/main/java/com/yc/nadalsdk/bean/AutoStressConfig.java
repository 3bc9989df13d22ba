/*
 * Holds an on/off flag and an int interval together as one setting; a new instance starts off,
 * with an interval of 0.
 */
package com.yc.nadalsdk.bean;

public class AutoStressConfig {
    private boolean enable;
    private int interval;

    public boolean getEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }
}
