package com.yc.gloryfitpro.utils;

/** The app id sent to the account server. */
public class LoginUtil {
    private static final String APP_ID = "YOUR_APP_ID";

    private LoginUtil() {
    }

    public static String getAppID() {
        return APP_ID;
    }

    /** The app id for the given login type (every type uses the same id here). */
    public static String getAppID(int appType) {
        return APP_ID;
    }
}
