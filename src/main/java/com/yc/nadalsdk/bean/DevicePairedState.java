/*
 * Holds a single int pairedState, which its setter stores and its getter returns unchanged.
 */
package com.yc.nadalsdk.bean;

public class DevicePairedState {
    private int pairedState;

    public int getPairedState() {
        return pairedState;
    }

    public void setPairedState(int pairedState) {
        this.pairedState = pairedState;
    }
}
