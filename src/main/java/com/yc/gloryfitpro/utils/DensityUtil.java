package com.yc.gloryfitpro.utils;

import android.content.Context;

/** Converts density-independent pixels into pixels of the screen. */
public class DensityUtil {
    private DensityUtil() {
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
