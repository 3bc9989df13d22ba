/*
 * Stand-in for the AMap location SDK (com.amap.api.location), which no registry serves: only what
 * the project's code calls. Fixes come from Android's LocationManager.
 */
package com.amap.api.location;

/** Receives each fix of an {@link AMapLocationClient}. */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
