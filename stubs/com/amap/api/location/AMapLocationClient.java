/*
 * Stand-in for the AMap location SDK (com.amap.api.location), which no registry serves: only what
 * the project's code calls. It requests fixes from Android's LocationManager (GPS in high-accuracy
 * and device-sensor modes, network otherwise) at the option's interval and hands each one on.
 */
package com.amap.api.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

public class AMapLocationClient {
    private final LocationManager locationManager;
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final LocationListener systemListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (listener != null) {
                listener.onLocationChanged(new AMapLocation(location));
            }
            if (option.isOnceLocation()) {
                stopLocation();
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public AMapLocationClient(Context context) throws Exception {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    @SuppressLint("MissingPermission")
    public void startLocation() {
        if (started) {
            return;
        }
        // Only GPS serves the Hight_Accuracy mode here, and isLocationCacheEnable is never read.
        // The AMap SDK's high-accuracy mode combines GPS and network positioning, and the SDK can
        // hand back a cached fix.
        String provider = option.getLocationMode() == AMapLocationClientOption.AMapLocationMode.Battery_Saving
                ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER;
        locationManager.requestLocationUpdates(provider, option.getInterval(), 0, systemListener, Looper.getMainLooper());
        started = true;
    }

    public void stopLocation() {
        locationManager.removeUpdates(systemListener);
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }
}
