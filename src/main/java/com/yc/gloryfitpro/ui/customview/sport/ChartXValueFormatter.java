package com.yc.gloryfitpro.ui.customview.sport;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.Locale;

/**
 * X labels of the workout charts, whose values are seconds from the start: m:ss with seconds,
 * whole minutes without.
 */
public class ChartXValueFormatter extends ValueFormatter {
    private final boolean withSeconds;

    public ChartXValueFormatter(boolean withSeconds) {
        this.withSeconds = withSeconds;
    }

    @Override
    public String getFormattedValue(float value) {
        int seconds = Math.max(0, Math.round(value));
        if (withSeconds) {
            return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
        }
        return String.valueOf(seconds / 60);
    }
}
