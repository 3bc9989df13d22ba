/*
 * Holds an on/off flag with an int limit; the class does not check the limit's range.
 */
package com.yc.nadalsdk.bean;

public class BloodOxygenRemind {
    private boolean enable;
    private int limit;

    public boolean getEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }
}
