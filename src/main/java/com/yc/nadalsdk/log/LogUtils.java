package com.yc.nadalsdk.log;

import android.util.Log;

/**
 * Logcat output of the watch SDK.
 */
public class LogUtils {
    private static final String TAG = "NadalSdk";

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    /**
     * Says which call must come first, e.g. the listener setter whose listener is missing.
     */
    public static void logCallFirstWarning(String call) {
        Log.e(TAG, "You should Call " + call + " first!");
    }
}
