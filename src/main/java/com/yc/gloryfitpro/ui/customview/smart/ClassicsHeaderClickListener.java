package com.yc.gloryfitpro.ui.customview.smart;

/**
 * Taps on the home page's refresh header, by what the header shows.
 */
public interface ClassicsHeaderClickListener {
    void onSyncing();

    void onToDeviceConnect();

    void onBluetoothDisconnect();

    void onUnbindCloseTip();
}
