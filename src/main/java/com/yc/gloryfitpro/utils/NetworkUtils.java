/*
 * Answers whether a network is connected right now, using the connectivity service of the
 * application context. The single instance holds no state, so calls may come in any order.
 */
package com.yc.gloryfitpro.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.yc.gloryfitpro.MyApplication;

/** Whether the phone has a network connection. */
public class NetworkUtils {
    private static final NetworkUtils INSTANCE = new NetworkUtils();

    private NetworkUtils() {
    }

    public static NetworkUtils getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("deprecation")
    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) MyApplication.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service counts as offline.
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network, or one not yet connected, gives false.
        return info != null && info.isConnected();
    }
}
