package com.yc.gloryfitpro.ui.customview.home;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.Locale;

/**
 * Labels an x value given in minutes of the day as a clock time, "HH:mm" in 24-hour form or
 * "h:mm AM/PM" otherwise.
 */
public class CustomRateXValueFormatter extends ValueFormatter {
    private final boolean is24Hour;

    public CustomRateXValueFormatter(boolean is24Hour) {
        this.is24Hour = is24Hour;
    }

    @Override
    public String getFormattedValue(float value) {
        int minutes = Math.max(0, Math.round(value)) % (24 * 60);
        int hour = minutes / 60;
        int minute = minutes % 60;
        if (is24Hour) {
            return String.format(Locale.US, "%02d:%02d", hour, minute);
        }
        int hour12 = hour % 12 == 0 ? 12 : hour % 12;
        return String.format(Locale.US, "%d:%02d %s", hour12, minute, hour < 12 ? "AM" : "PM");
    }
}
