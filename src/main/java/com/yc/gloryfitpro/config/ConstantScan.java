package com.yc.gloryfitpro.config;

/** Flags of the scan, bind and reset flow that the device tab and MainService share. */
public class ConstantScan {
    /** True once the watch reported a factory reset; the next disconnect is then expected. */
    public static boolean mResetResult = false;
    /** True while the user asked for the disconnect, so no reconnect follows it. */
    public static boolean isManualDisconnect = false;
}
