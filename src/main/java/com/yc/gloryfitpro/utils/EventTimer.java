package com.yc.gloryfitpro.utils;

import android.os.SystemClock;

/** Drops repeated taps: a tap within the given time of the last accepted one is refused. */
public class EventTimer {
    private static long lastTime = 0;

    private EventTimer() {
    }

    /** True when less than millis passed since the last accepted call (the call is then refused). */
    public static synchronized boolean timerNotTimeMillis(long millis) {
        long now = SystemClock.elapsedRealtime();
        if (lastTime != 0 && now - lastTime < millis) {
            return true;
        }
        lastTime = now;
        return false;
    }
}
