package com.yc.gloryfitpro.config;

/** Process-wide flags that screens and the background service share. */
public class GlobalVariable {
    /** True while no activity of the app is in the foreground. */
    public static boolean IS_APP_RUNNING_BACKGROUND = false;
    /** True while the watch's classic Bluetooth (BT 3.0) pairing is under way. */
    public static boolean IS_BT3_PAIRING = false;
    /** True after the user unbound the watch, until the next bond. */
    public static boolean IS_MANUAL_UNBIND = false;
    /** The watch's connection state: 0 disconnected, 1 connecting, 2 connected, 3 Bluetooth off. */
    public static int CONNECTION_STATUS = 0;
    /** Day offset of the detail pages: 0 is today, n is n days back. */
    public static int DaySelectionPageCount = 0;
}
