/*
 * Thin static wrappers around Android framework calls for notification channels,
 * foreground-service starts from two activities, and audio-focus request builders. Each method
 * passes its arguments through unchanged and returns whatever the wrapped call returns.
 */
package com.yc.gloryfitpro.services;

import android.app.NotificationChannel;
import android.content.ComponentName;
import android.content.Intent;
import android.media.AudioFocusRequest;

import com.yc.gloryfitpro.ui.activity.login.LoginActivity;
import com.yc.gloryfitpro.ui.activity.main.MainActivity;

public final class ApiHelper {
    /**
     * NotificationChannel exists only from Android O, so callers must check the SDK level first,
     * as MainService does before each call.
     */
    public static NotificationChannel createNotificationChannel(String channelId, CharSequence name, int importance) {
        return new NotificationChannel(channelId, name, importance);
    }

    public static ComponentName startForegroundServiceFromLogin(LoginActivity paramActivity, Intent paramIntent) {
        return paramActivity.startForegroundService(paramIntent);
    }

    public static ComponentName startForegroundServiceFromMain(MainActivity paramActivity, Intent paramIntent) {
        return paramActivity.startForegroundService(paramIntent);
    }
    public static void noOp(){}

    public static AudioFocusRequest.Builder newAudioFocusRequestBuilder(int gainType) {
        return new AudioFocusRequest.Builder(gainType);
    }
}
