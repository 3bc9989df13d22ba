/*
 * Holds an on/off flag with an int warning limit; the no-argument constructor leaves them false
 * and 0.
 */
package com.yc.nadalsdk.bean;

public class RemindConfig {
    private boolean enable;
    private int warningLimit;

    public RemindConfig() {
    }

    /**
     * Sets both values at once; the limit is kept even when enable is false.
     */
    public RemindConfig(boolean enable, int warningLimit) {
        this.enable = enable;
        this.warningLimit = warningLimit;
    }

    public boolean getEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public int getWarningLimit() {
        return warningLimit;
    }

    public void setWarningLimit(int warningLimit) {
        this.warningLimit = warningLimit;
    }
}
