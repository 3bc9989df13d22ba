/*
 * Carries one boolean ringRequired, false by default until setRingRequired stores a value.
 */
package com.yc.nadalsdk.bean;

public class FindMyPhoneNotify {
    private boolean ringRequired;

    public boolean getRingRequired() {
        return ringRequired;
    }

    public void setRingRequired(boolean ringRequired) {
        this.ringRequired = ringRequired;
    }
}
