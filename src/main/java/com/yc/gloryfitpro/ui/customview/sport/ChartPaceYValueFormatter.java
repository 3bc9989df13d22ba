package com.yc.gloryfitpro.ui.customview.sport;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.Locale;

/**
 * Y labels of the pace chart, whose values are seconds per kilometre: m'ss" with seconds, m'
 * without.
 */
public class ChartPaceYValueFormatter extends ValueFormatter {
    private final boolean withSeconds;

    public ChartPaceYValueFormatter(boolean withSeconds) {
        this.withSeconds = withSeconds;
    }

    @Override
    public String getFormattedValue(float value) {
        int pace = Math.max(0, Math.round(value));
        if (withSeconds) {
            return String.format(Locale.US, "%d'%02d\"", pace / 60, pace % 60);
        }
        return (pace / 60) + "'";
    }
}
