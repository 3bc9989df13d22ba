package com.yc.gloryfitpro.utils.gpsstatus;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.GnssStatus;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Relays the GNSS engine's status to its listeners: started and stopped, the satellites in view and
 * in the fix, and whether a fix is held. A fix counts as lost when no location has been notified
 * for FIX_TIMEOUT_MS.
 */
public class GpsStatusProxy {
    private static final long FIX_TIMEOUT_MS = 10_000;
    private static GpsStatusProxy instance;

    private final LocationManager locationManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<GpsStatusListener> listeners = new ArrayList<>();
    private boolean registered;
    private boolean fixed;

    private final Runnable unFixed = () -> {
        fixed = false;
        for (GpsStatusListener listener : new ArrayList<>(listeners)) {
            listener.onUnFixed();
        }
    };

    private final GnssStatus.Callback callback = new GnssStatus.Callback() {
        @Override
        public void onStarted() {
            for (GpsStatusListener listener : new ArrayList<>(listeners)) {
                listener.onStart();
            }
        }

        @Override
        public void onStopped() {
            for (GpsStatusListener listener : new ArrayList<>(listeners)) {
                listener.onStop();
            }
        }

        @Override
        public void onSatelliteStatusChanged(GnssStatus status) {
            int used = 0;
            for (int i = 0; i < status.getSatelliteCount(); i++) {
                if (status.usedInFix(i)) {
                    used++;
                }
            }
            for (GpsStatusListener listener : new ArrayList<>(listeners)) {
                listener.onSignalStrength(used, status.getSatelliteCount());
            }
        }
    };

    private GpsStatusProxy(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public static synchronized GpsStatusProxy getInstance(Context context) {
        if (instance == null) {
            instance = new GpsStatusProxy(context);
        }
        return instance;
    }

    public void addListener(GpsStatusListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(GpsStatusListener listener) {
        listeners.remove(listener);
    }

    @SuppressLint("MissingPermission")
    public void register() {
        if (registered) {
            return;
        }
        try {
            registered = locationManager.registerGnssStatusCallback(callback, handler);
        } catch (SecurityException e) {
            registered = false;
        }
    }

    public void unRegister() {
        if (registered) {
            locationManager.unregisterGnssStatusCallback(callback);
            registered = false;
        }
        handler.removeCallbacks(unFixed);
        fixed = false;
    }

    /** A location arrived: the fix is held until none comes for FIX_TIMEOUT_MS. */
    public void notifyLocation(Location location) {
        if (location == null) {
            return;
        }
        if (!fixed) {
            fixed = true;
            for (GpsStatusListener listener : new ArrayList<>(listeners)) {
                listener.onFixed();
            }
        }
        handler.removeCallbacks(unFixed);
        handler.postDelayed(unFixed, FIX_TIMEOUT_MS);
    }
}
