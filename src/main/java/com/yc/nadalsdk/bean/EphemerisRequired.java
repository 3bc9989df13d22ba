/*
 * Wraps one int operatorType, zero until set, which its getter returns unchanged.
 */
package com.yc.nadalsdk.bean;

public class EphemerisRequired {
    private int operatorType;

    public int getOperatorType() {
        return operatorType;
    }

    public void setOperatorType(int operatorType) {
        this.operatorType = operatorType;
    }
}
