/*
 * Holds one on/off flag, written through setEnable; new instances start false.
 */
package com.yc.nadalsdk.bean;

public class ContinuousBloodOxygen {
    private boolean enable;

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
