/*
 * Pairs a boolean enable with an int notifyAbility. Each has its own getter and setter, and
 * setting one leaves the other as it was.
 */
package com.yc.nadalsdk.bean;

public class MenstrualNotify {
    private boolean enable;
    private int notifyAbility;

    public boolean getEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public int getNotifyAbility() {
        return notifyAbility;
    }

    public void setNotifyAbility(int notifyAbility) {
        this.notifyAbility = notifyAbility;
    }
}
