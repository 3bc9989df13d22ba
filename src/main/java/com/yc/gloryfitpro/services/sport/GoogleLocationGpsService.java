/*
 * Records a workout route with Google Play services and forwards every fix to a bound listener as
 * a RecordGpsData. onCreate calls startConnect, which builds and connects a GoogleApiClient.
 * onConnected then runs startLocationUpdates, which registers locationCallback with the fused
 * location provider on the main looper. The callback measures each fix against the previous one,
 * adds the step to the running distance and sends a one-element list through locateUpdate, so
 * setLocateUpdateListen must be called through the binder before the first fix arrives. No fix is
 * filtered out, and onDestroy removes the updates and disconnects.
 */
package com.yc.gloryfitpro.services.sport;

import android.Manifest;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.gson.Gson;
import com.yc.gloryfitpro.entity.sport.RecordGpsData;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.utils.sport.SportUtil;

import java.util.ArrayList;
import java.util.List;

public class GoogleLocationGpsService extends Service implements LocationListener,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    private static final String TAG = "GoogleLocationGpsService--";
    /**
     * Running total of step lengths, reported times ten in each record; nothing in this class
     * resets it.
     */
    private double distance;

    private GoogleApiClient mGoogleApiClient;
    /**
     * Replaced with a new list after every send, so each callback gets its own one-element list.
     */
    private List<RecordGpsData> tmpGpsData = new ArrayList<>();
    /**
     * Previous fix; it is null until the first result, which therefore gets a zero step.
     */
    Location lastLan = null;

    /**
     * Set from the clock on the first fix and stamped into every record as its start time.
     */
    private int startTime;
    private boolean isFirstLocation = true;
    private int index = 0;

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // Location updates start only after the client reports a connection.
        startLocationUpdates();
        UteLog.i(TAG, " onConnected");
    }

    /**
     * Suspension and connection failure are ignored, so no updates start when the connection
     * fails.
     */
    @Override
    public void onConnectionSuspended(int cause) {
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
    }

    protected void startLocationUpdates() {
        // With neither fine nor coarse permission granted it returns silently; onConnected is its
        // only caller here, so updates do not start unless the client connects again.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        createLocationRequest();
        FusedLocationProviderClient fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);//获取最新location
        // Results arrive on the main looper through locationCallback, not through this class's
        // onLocationChanged.
        fusedLocationProviderClient.requestLocationUpdates(mLocationRequest, locationCallback,
                Looper.getMainLooper());
        UteLog.i(TAG, " startLocationUpdates");
    }

    private LocationRequest mLocationRequest = new LocationRequest();
    /**
     * Asks for high-accuracy fixes once a second and no faster than that.
     */
    protected void createLocationRequest() {
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(1*1000);
        mLocationRequest.setFastestInterval(1*1000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    @Override
    public void onLocationChanged(Location location) {
        UteLog.i(TAG, " GoogleLocationService onLocationChanged 坐标返回：  lat: " +
                location.getLatitude() + " lon: " + location.getLongitude() + " 描述" +
                location.describeContents() + " 速度：" + location.getSpeed());
    }

    LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            // Only the newest fix in a result is used; any earlier fixes in the same batch are
            // skipped.
            Location location = locationResult.getLastLocation();
            UteLog.i(TAG, "distance:"+distance+" 定位GPS：+lat: " +
                    location.getLatitude() + " lon: " +location.getLongitude()+
                    " 速度："+location.getSpeed()+" 时间："+location.getTime()+" 海拔："+location.getAltitude());
            double segmentDistance = 0;
            if (isFirstLocation) {
                UteLog.i(TAG, " 第一个点："+new Gson().toJson(location));
                isFirstLocation = false;

                if (startTime == 0) {
                    startTime = (int) (System.currentTimeMillis() / 1000);
                }
            }

            // Example: fixes 8.4 apart give a step stored as 84 and raise the total by 8.4; a NaN
            // step is not summed and, cast to int, is stored as 0.
            if (lastLan != null) {
                segmentDistance = SportUtil.getMetreDistance(lastLan, location);
                if (!Double.isNaN(segmentDistance)) {
                    distance += segmentDistance;
                }
            }
            RecordGpsData recordGpsData = new RecordGpsData();

            recordGpsData.setStartTime(startTime);
            recordGpsData.setEndTime((int) (System.currentTimeMillis() / 1000));
            recordGpsData.setSpeed((int) (location.getSpeed() * 10));
            recordGpsData.setAltitude((int) (location.getAltitude()));
            // Coordinates are stored exactly as the provider reported them.
            recordGpsData.setGpsLatitude(location.getLatitude());
            recordGpsData.setGpsLongitude(location.getLongitude());
            recordGpsData.setBearing(location.getBearing());
            recordGpsData.setAccuracy(location.getAccuracy());
            recordGpsData.setDistance((int) (segmentDistance * 10));
            recordGpsData.setTotalDistance((int) (distance * 10));
            tmpGpsData.add(recordGpsData);
            UteLog.i(TAG, " GPS打点 "+index+" ="+new Gson().toJson(tmpGpsData));
            locateUpdate.onLocationChanged(location, tmpGpsData);
            // The anchor moves on every fix, so each step is measured from the immediately
            // previous one.
            lastLan = location;
            tmpGpsData = new ArrayList<>();
            index++;
        }

        @Override
        public void onLocationAvailability(LocationAvailability locationAvailability) {
            super.onLocationAvailability(locationAvailability);
        }
    };


    //service 定义一个回调 活动绑定到地图界面时，通过本地服务的getService()
    public interface LocateUpdate {
        void onLocationChanged(Location location, List<RecordGpsData> tmpGpsData);
    }

    private LocateUpdate locateUpdate;

    public void setLocateUpdateListen(LocateUpdate locateUpdate) {
        this.locateUpdate = locateUpdate;
    }


    @Override
    public IBinder onBind(Intent intent) {
        return new LocaticeServiceBinder();
    }

    /**
     * Bound clients call getService to reach this instance and register their LocateUpdate.
     */
    public class LocaticeServiceBinder extends Binder {
        //返回一个实例对象，这里是服务
        public GoogleLocationGpsService getService() {
            return GoogleLocationGpsService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        startConnect();
        index = 0;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    public void startConnect() {
        // A client is rebuilt only when none exists or the current one is not connected.
        if (mGoogleApiClient == null || !mGoogleApiClient.isConnected()) {
            mGoogleApiClient = new GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();
            mGoogleApiClient.connect();
        }
    }

    protected void stopLocationUpdates() {
        // Updates are removed and the client disconnected whatever its connection state.
        FusedLocationProviderClient fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
        fusedLocationProviderClient.removeLocationUpdates(locationCallback);
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the updates, disconnects, resets the send counter and cancels the notification
        // with id 11.
        stopLocationUpdates();
        index = 0;
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.cancel(11);
    }
}
