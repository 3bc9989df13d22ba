/*
 * devicePlatform is not set by the constructor, so it reads 0 until setDevicePlatform is called.
 */
package com.yc.nadalsdk.scan;

import android.bluetooth.BluetoothDevice;

/**
 * A watch found by a BLE scan, with its advertising record.
 */
public class UteScanDevice {
    private BluetoothDevice device;
    private byte[] scanRecord;
    private int devicePlatform;

    public UteScanDevice(BluetoothDevice device, byte[] scanRecord) {
        this.device = device;
        // The array is kept, not copied, and getScanRecord returns that same array.
        this.scanRecord = scanRecord;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public byte[] getScanRecord() {
        return scanRecord;
    }

    public int getDevicePlatform() {
        return devicePlatform;
    }

    public void setDevicePlatform(int devicePlatform) {
        this.devicePlatform = devicePlatform;
    }
}
