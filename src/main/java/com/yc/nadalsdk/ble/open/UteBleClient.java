package com.yc.nadalsdk.ble.open;

import android.content.Context;

import connection.DeviceBleConnection;

/**
 * Entry of the watch SDK: holds the application context and the address of the watch in use, and
 * hands out the connection to the watch.
 */
public class UteBleClient {
    private static UteBleClient uteBleClient;
    private static Context context;

    private String deviceAddress;

    /**
     * Gives the SDK its context; call once when the application starts.
     */
    public static synchronized UteBleClient initialize(Context appContext) {
        context = appContext.getApplicationContext();
        return getUteBleClient();
    }

    public static synchronized UteBleClient getUteBleClient() {
        if (uteBleClient == null) {
            uteBleClient = new UteBleClient();
        }
        return uteBleClient;
    }

    public static Context getContext() {
        return context;
    }

    public UteBleConnection getUteBleConnection() {
        return DeviceBleConnection.getInstance(context);
    }

    public String getDeviceAddress() {
        return deviceAddress;
    }

    public void setDeviceAddress(String deviceAddress) {
        this.deviceAddress = deviceAddress;
    }
}
