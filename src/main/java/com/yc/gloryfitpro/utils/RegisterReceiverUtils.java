/*
 * Both methods use the application context, so a receiver registered here must also be
 * unregistered here.
 */
package com.yc.gloryfitpro.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import com.yc.gloryfitpro.MyApplication;

/** Registers the app's broadcast receivers on the application context. */
public class RegisterReceiverUtils {
    private RegisterReceiverUtils() {
    }

    public static void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        Context context = MyApplication.getContext();
        // Android 13 and later require an explicit export flag; RECEIVER_EXPORTED lets broadcasts
        // from other apps through.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    public static void unregisterReceiver(BroadcastReceiver receiver) {
        // Unregistering a receiver that isn't registered throws IllegalArgumentException, which is
        // swallowed so repeated calls are harmless.
        try {
            MyApplication.getContext().unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            // not registered
        }
    }
}
