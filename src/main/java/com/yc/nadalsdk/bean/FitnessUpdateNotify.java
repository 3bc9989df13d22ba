/*
 * Holds one int type with a plain getter and setter.
 */
package com.yc.nadalsdk.bean;

public class FitnessUpdateNotify {
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
