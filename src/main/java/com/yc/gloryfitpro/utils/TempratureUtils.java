package com.yc.gloryfitpro.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Temperature conversion and rounding. */
public class TempratureUtils {
    private static final TempratureUtils INSTANCE = new TempratureUtils();

    private TempratureUtils() {
    }

    public static TempratureUtils getInstance() {
        return INSTANCE;
    }

    public int celsiusToFahrenheit(int celsius) {
        return Math.round(celsius * 1.8f + 32);
    }

    /** The value rounded half up to the given number of decimals. */
    public float roundingToFloat(int scale, float value) {
        return new BigDecimal(Float.toString(value)).setScale(scale, RoundingMode.HALF_UP).floatValue();
    }
}
