package com.yc.nadalsdk.listener;

/**
 * Told of each change of the watch's BLE connection state.
 */
public interface BleConnectStateListener {
    void onConnecteStateChange(int state);
}
