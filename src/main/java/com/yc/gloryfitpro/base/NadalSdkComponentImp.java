package com.yc.gloryfitpro.base;

import com.yc.nadalsdk.ble.open.UteBleClient;

/** The app's way to the watch SDK's client, which MyApplication initializes at start. */
public class NadalSdkComponentImp {
    private static final NadalSdkComponentImp INSTANCE = new NadalSdkComponentImp();

    private NadalSdkComponentImp() {
    }

    public static NadalSdkComponentImp getInstance() {
        return INSTANCE;
    }

    public UteBleClient getUteBleClient() {
        return UteBleClient.getUteBleClient();
    }
}
