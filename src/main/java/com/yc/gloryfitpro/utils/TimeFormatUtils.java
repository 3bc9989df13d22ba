package com.yc.gloryfitpro.utils;

import java.util.Locale;

/** Times of day given in minutes since midnight, as text. */
public class TimeFormatUtils {
    private TimeFormatUtils() {
    }

    /** e.g. 510 as "08:30", or "08:30 AM" on the 12-hour clock. */
    public static String minuteToTimeString(int minutes, boolean is24Hour) {
        int hour = minutes / 60 % 24;
        int minute = minutes % 60;
        if (is24Hour) {
            return String.format(Locale.US, "%02d:%02d", hour, minute);
        }
        int hour12 = hour % 12 == 0 ? 12 : hour % 12;
        return String.format(Locale.US, "%02d:%02d %s", hour12, minute, hour < 12 ? "AM" : "PM");
    }
}
