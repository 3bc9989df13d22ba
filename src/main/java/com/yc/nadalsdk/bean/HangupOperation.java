/*
 * Wraps one int type, given at construction and replaceable later through setType.
 */
package com.yc.nadalsdk.bean;

public class HangupOperation {
    private int type;

    public HangupOperation(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
