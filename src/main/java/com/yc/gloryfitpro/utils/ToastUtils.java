/*
 * Each method builds a toast and shows it at once. The int overload takes a string resource id,
 * and duration is Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
 */
package com.yc.gloryfitpro.utils;

import android.content.Context;
import android.widget.Toast;

/** Short messages at the bottom of the screen. */
public class ToastUtils {
    private ToastUtils() {
    }

    public static void showShort(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, String message, int duration) {
        Toast.makeText(context, message, duration).show();
    }

    public static void show(Context context, int messageId, int duration) {
        Toast.makeText(context, messageId, duration).show();
    }
}
