/*
 * Carries one boolean success, false until setSuccess stores a value.
 */
package com.yc.nadalsdk.bean;

public class JLOtaSecondModeNotify {
    private boolean success;

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
