/*
 * Turns a stream of location fixes into a track for the bound workout screen, with all state held
 * in the service between creation and destroy. Two flags split the work. requested says whether
 * the listener is registered with the location manager. recording says whether incoming fixes
 * count, so pause and continue only flip recording while updates keep arriving. The running total
 * in distance and the last fix in lastLocation are changed only by onFix and the control methods.
 * Points carry workout time when setExerciseInfo has been called, and the clock time otherwise.
 */
package com.yc.gloryfitpro.services.sport;

import android.Manifest;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.app.ActivityCompat;

import com.yc.gloryfitpro.dao.bean.GPSDataDao;
import com.yc.gloryfitpro.entity.sport.GPSData;
import com.yc.gloryfitpro.utils.CalendarUtil;
import com.yc.gloryfitpro.utils.sport.SportUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Records the route of a workout on the map screen. Bound by SportGoogleMapActivity: startRecord
 * asks the location manager for a GPS fix every second; while recording, each fix adds its
 * distance from the previous one to the total and becomes a track point, and the screen gets the
 * fix, the point and the total. Paused, fixes are ignored, and the first fix after continuing
 * starts a new stretch, so the distance covered while paused is not counted.
 */
public class GoogleLocationService extends Service {
    /**
     * Minimum time between GPS updates asked of the location manager; with a minimum distance of 0
     * there is no distance filter on top of it.
     */
    private static final long INTERVAL_MS = 1000;

    public interface LocateUpdate {
        void onLocationChanged(Location location, GPSData gpsData, float distances);
    }

    /**
     * Local binder: the client gets the service object itself and calls its methods directly.
     */
    public class LocaticeServiceBinder extends Binder {
        public GoogleLocationService getService() {
            return GoogleLocationService.this;
        }
    }

    private LocationManager locationManager;
    private LocateUpdate locateUpdate;
    private final List<GPSDataDao> gpsList = new ArrayList<>();
    private Location lastLocation;
    private float distance;
    private boolean recording;
    /**
     * True while locationListener is registered; kept apart from recording so repeated startRecord
     * calls register it once and stopUpdates removes only what was added.
     */
    private boolean requested;
    private String startDate;
    /**
     * Seconds added to startDate for each point's time, changed only through setExerciseInfo, so
     * all points between two calls share one time; a duration of 75 gives a time 75 seconds after
     * the start.
     */
    private int duration;

    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            onFix(location);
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

    @Override
    public void onCreate() {
        super.onCreate();
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new LocaticeServiceBinder();
    }

    public void setLocateUpdateListen(LocateUpdate locateUpdate) {
        this.locateUpdate = locateUpdate;
    }

    /** The workout's start (yyyyMMddHHmmss), running seconds and distance, which time the points. */
    public void setExerciseInfo(String startDate, int duration, float distance) {
        this.startDate = startDate;
        this.duration = duration;
        this.distance = distance;
    }

    public void startRecord() {
        // Set before the checks, so a call that stops at the permission check still leaves
        // recording on, and a later call retries the request.
        recording = true;
        if (requested) {
            return;
        }
        // Stops only when neither fine nor coarse permission is held; either one is enough to go
        // on.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Listener callbacks are posted to the main looper, so onFix runs on the main thread
        // whatever thread called this.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, INTERVAL_MS, 0, locationListener, Looper.getMainLooper());
        requested = true;
    }

    public void pauseRecord() {
        recording = false;
    }

    public void continueRecord() {
        // Cleared before recording resumes, so the next fix only starts a stretch and adds no
        // distance; the points already stored are kept.
        lastLocation = null;
        startRecord();
    }

    /** Ends the recording; the points stay available through getGpsListData. */
    public void saveRecord() {
        recording = false;
        // Afterwards requested is false, so a later startRecord registers the listener again.
        stopUpdates();
    }

    public List<GPSDataDao> getGpsListData() {
        // A new list, so callers can't add to or remove from gpsList; the point objects themselves
        // are shared.
        return new ArrayList<>(gpsList);
    }

    private void onFix(Location location) {
        if (!recording) {
            return;
        }
        // The first fix of a stretch has no predecessor: it adds no distance but still becomes a
        // point.
        if (lastLocation != null) {
            distance += (float) SportUtil.getMetreDistance(lastLocation, location);
        }
        lastLocation = location;
        String time = startDate != null ? CalendarUtil.getCalendarTimeSecondAdd(startDate, duration)
                : CalendarUtil.getCalendarAndTime();
        GPSData gpsData = new GPSData();
        gpsData.setStartTime(time);
        gpsData.setLatitude(location.getLatitude());
        gpsData.setLongitude(location.getLongitude());
        // Speed goes from metres per second to tenths, truncated, so 3.27 becomes 32; altitude is
        // truncated to whole metres.
        gpsData.setSpeed((int) (location.getSpeed() * 10));
        gpsData.setAltitude((int) location.getAltitude());
        GPSDataDao point = new GPSDataDao();
        point.setStartTime(time);
        point.setLatitude(location.getLatitude());
        point.setLongitude(location.getLongitude());
        point.setAltitude(gpsData.getAltitude());
        point.setSpeed(gpsData.getSpeed());
        // gpsList only grows; pauses and continues append to the same list.
        gpsList.add(point);
        // Without a listener, points are still stored and the distance still adds up.
        if (locateUpdate != null) {
            locateUpdate.onLocationChanged(location, gpsData, distance);
        }
    }

    private void stopUpdates() {
        // The guard makes onDestroy after saveRecord a no-op instead of a second removal.
        if (requested) {
            locationManager.removeUpdates(locationListener);
            requested = false;
        }
    }

    @Override
    public void onDestroy() {
        stopUpdates();
        super.onDestroy();
    }
}
