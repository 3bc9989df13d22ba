/*
 * Holds one int percents value, with no bounds check on what is set.
 */
package com.yc.nadalsdk.bean;

public class BatteryInfo {
    private int percents;

    public int getPercents() {
        return percents;
    }

    public void setPercents(int percents) {
        this.percents = percents;
    }
}
