package com.yc.nadalsdk.listener;

import com.yc.nadalsdk.bean.Notify;

/**
 * Receives the reports the watch sends on its own; deviceId is the address of the watch.
 */
public interface DeviceNotifyListener {
    void onNotify(String deviceId, Notify notify);
}
