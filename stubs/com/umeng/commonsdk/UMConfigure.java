/*
 * Stand-in for Umeng's analytics SDK (com.umeng.commonsdk, not served by any registry): only the
 * members the app calls. Analytics are not rebuilt, so nothing is collected or sent.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
    }

    public static void setLogEnabled(boolean enabled) {
    }
}
