package com.yc.gloryfitpro.utils;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/** Whether the app may read the phone's notifications (its notification listener is allowed). */
public class NotificationEnabledUtils {
    private static final NotificationEnabledUtils INSTANCE = new NotificationEnabledUtils();

    private NotificationEnabledUtils() {
    }

    public static NotificationEnabledUtils getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled(Context context) {
        return NotificationManagerCompat.getEnabledListenerPackages(context)
                .contains(context.getPackageName());
    }
}
