/*
 * Connection state arrives as a bare int, while characteristic change and write events pass the
 * android GATT objects, and a write also carries an int status.
 */
package com.yc.nadalsdk.listener;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

/**
 * Receives the GATT events of the watch connection.
 */
public interface GattCallbackListener {
    void onConnectionStateChange(int state);

    void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic);

    void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status);
}
