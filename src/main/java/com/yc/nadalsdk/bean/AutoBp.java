/*
 * Holds one on/off flag, set through the constructor or setEnable; the no-argument constructor
 * leaves it false.
 */
package com.yc.nadalsdk.bean;

public class AutoBp {
    private boolean enable;

    public AutoBp() {
    }

    public AutoBp(boolean enable) {
        this.enable = enable;
    }

    public boolean getEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
