/*
 * Holds one int interval, given in the constructor or by the setter; the no-argument constructor
 * leaves it 0.
 */
package com.yc.nadalsdk.bean;

public class AutoBpIntervalInfo {
    private int interval;

    public AutoBpIntervalInfo() {
    }

    public AutoBpIntervalInfo(int interval) {
        this.interval = interval;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }
}
