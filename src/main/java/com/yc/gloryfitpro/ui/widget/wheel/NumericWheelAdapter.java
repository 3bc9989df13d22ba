package com.yc.gloryfitpro.ui.widget.wheel;

import java.util.Locale;

/**
 * The numbers from min to max as wheel items, shown times scale with two digits (scale 1 shows the
 * numbers themselves).
 */
public class NumericWheelAdapter {
    private final int minValue;
    private final int maxValue;
    private final int scale;

    public NumericWheelAdapter(int minValue, int maxValue, int scale) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.scale = scale;
    }

    public int getItemsCount() {
        return maxValue - minValue + 1;
    }

    public String getItem(int index) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        return String.format(Locale.US, "%02d", (minValue + index) * scale);
    }
}
