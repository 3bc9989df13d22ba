/*
 * Holds one int connection state for the device, read and written as is.
 */
package com.yc.nadalsdk.bean;

public class DeviceBt3StateInfo {
    private int deviceBtConnectState;

    public int getDeviceBtConnectState() {
        return deviceBtConnectState;
    }

    public void setDeviceBtConnectState(int deviceBtConnectState) {
        this.deviceBtConnectState = deviceBtConnectState;
    }
}
