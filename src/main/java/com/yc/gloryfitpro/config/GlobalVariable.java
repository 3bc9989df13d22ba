package com.yc.gloryfitpro.config;

/** Process-wide flags that screens and the background service share. */
public class GlobalVariable {
    /** True while no activity of the app is in the foreground. */
    public static boolean IS_APP_RUNNING_BACKGROUND = false;
}
