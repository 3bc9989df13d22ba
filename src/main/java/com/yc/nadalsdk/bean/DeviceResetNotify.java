/*
 * Carries one boolean resetResult, false until setResetResult stores a value.
 */
package com.yc.nadalsdk.bean;

public class DeviceResetNotify {
    private boolean resetResult;

    public boolean getResetResult() {
        return resetResult;
    }

    public void setResetResult(boolean resetResult) {
        this.resetResult = resetResult;
    }
}
