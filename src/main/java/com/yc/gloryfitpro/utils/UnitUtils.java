package com.yc.gloryfitpro.utils;

/** Metric to imperial conversions of the values shown. */
public class UnitUtils {
    private UnitUtils() {
    }

    /** Centimetres as whole inches. */
    public static int cmToInch(int cm) {
        return Math.round(cm / 2.54f);
    }

    /** Kilometres as miles, rounded to two decimals. */
    public static float kmToMile2(float km) {
        return Math.round(km * 0.621371f * 100f) / 100f;
    }
}
