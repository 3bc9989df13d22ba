/* Stand-in for MPAndroidChart (not served by any registry): the members this app calls. */
package com.github.mikephil.charting.utils;

import android.os.Build;

public abstract class Utils {
    public static int getSDKInt() {
        return Build.VERSION.SDK_INT;
    }
}
