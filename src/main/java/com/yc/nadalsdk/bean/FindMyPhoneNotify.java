package com.yc.nadalsdk.bean;

public class FindMyPhoneNotify {
    private int ringRequired;

    public int getRingRequired() {
        return ringRequired;
    }

    public void setRingRequired(int ringRequired) {
        this.ringRequired = ringRequired;
    }
}
