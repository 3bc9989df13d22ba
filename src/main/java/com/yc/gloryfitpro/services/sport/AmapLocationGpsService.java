/*
 * Tracks a workout route with the AMap location client and hands each accepted fix to a bound
 * listener as a RecordGpsData. Every fix from the client enters onLocationChanged, where the first
 * fix of a session is sent at once. alg1 then filters the fix by its distance from the previous
 * raw fix and from the last kept fix (lastLan). dealWithLocation decides whether to send it and
 * add its step to the running distance. sendData builds the record and calls locateUpdate, so
 * setLocateUpdateListen must be called through the binder before the first fix arrives; onCreate
 * starts the client through startConnect and onDestroy stops it.
 */
package com.yc.gloryfitpro.services.sport;

import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.os.Binder;
import android.os.IBinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.google.gson.Gson;
import com.yc.gloryfitpro.entity.sport.RecordGpsData;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.utils.sport.SportUtil;
import com.yc.gloryfitpro.utils.sport.TrackUtils;

import java.util.ArrayList;
import java.util.List;

public class AmapLocationGpsService extends Service implements AMapLocationListener {

    private static final String TAG = "AmapLocationGpsServiceH";
    /**
     * Running total of accepted step lengths, added only when dealWithLocation sends a fix;
     * sendData reports it times ten.
     */
    private double distance;
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption = null;
    /**
     * Holds the record being sent. sendData adds one entry, passes the list to locateUpdate, then
     * replaces it with a new list, so each callback receives its own one-element list.
     */
    List<RecordGpsData> tmpGpsData = new ArrayList<>();
    /**
     * maxDis is in meters. A jump of at least this size from the last kept fix is rejected. After
     * maxDisResetCount such rejections in a row, the anchor moves to the new fix.
     */
    int maxDis = 30;
    int maxDisResetCount = 5;//超过maxDis连续n次给复位
    /**
     * Counts consecutive steps of at least maxDis that were rejected in dealWithLocation; it drops
     * back to zero once a step passes both jump checks.
     */
    int overMaxDisCount = 0;


    /**
     * Counts warm-up fixes that only set lastLan; dealWithLocation starts measuring steps once it
     * reaches 3.
     */
    int reset = 0;
    /**
     * Last kept fix, the anchor each new step is measured from. It moves during warm-up, on a sent
     * step, or on a forced reset after repeated large jumps.
     */
    Location lastLan = null;
    /**
     * Previous raw fix, updated for every fix so that tmpDistance is always measured fix to fix.
     */
    Location tmpLastLan = null;
    /**
     * tmpDistance is the step from the previous raw fix and tmpLastDistance the step from lastLan;
     * each keeps its old value when it is not recomputed.
     */
    double tmpDistance = 0;
    double tmpLastDistance = 0;
    private int startTime = 0;
    private boolean isFirstLocation = true;
    /**
     * indexTemp counts fixes that passed the zero-distance checks in alg1 and appears only in
     * logs; index counts records actually sent.
     */
    private int indexTemp = 0;
    private int index = 0;
    /**
     * Every raw fix seen by alg1, kept only to be logged as JSON and cleared in onDestroy.
     */
    List<LatLng> allPoints = new ArrayList<>();
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // The first fix of a session is sent with a zero step before any filtering, so the track
        // gets a start point; it still goes through alg1 afterwards.
        if (isFirstLocation) {
            UteLog.i(TAG, " 第一个点=" + new Gson().toJson(amapLocation));
            isFirstLocation = false;

            // startTime is set once per session and stamped into every record as its start.
            if (startTime == 0) {
                startTime = (int) (System.currentTimeMillis() / 1000);
            }
            //绘制第一个点
            sendData(amapLocation, 0);
        }
        alg1(amapLocation);
    }


    /**
     * Filters a raw fix before dealWithLocation. Example: on the very first fix tmpLastLan is
     * null, so tmpDistance keeps its initial 0 and the method returns after only adding the point
     * to allPoints.
     */
    private void alg1(AMapLocation amapLocation) {
        //计算两个点的距离
        if (tmpLastLan != null) {
            tmpDistance = SportUtil.getMetreDistancesByAmap(tmpLastLan, amapLocation);
        }
        tmpLastLan = amapLocation;
        UteLog.i(TAG, " tmpDistance=" + tmpDistance);
        allPoints.add(new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude()));
        //连续两个点相同，不进行后续计算
        if (tmpDistance == 0.0) {
            return;
        }
        // A fix identical to lastLan is also dropped here, before any counter is changed or
        // anything is sent.
        if (lastLan != null) {
            tmpLastDistance = SportUtil.getMetreDistancesByAmap(lastLan, amapLocation);
            UteLog.i(TAG, " tmpLastDistance=" + tmpLastDistance);
            if (tmpLastDistance == 0.0) {
                return;
            }
        }

        UteLog.i(TAG, "alg1 定位成功 i=" + indexTemp + " ,tmpDistance:" + tmpDistance + " tmpLastDistance:" + tmpLastDistance + " distance:" + distance + " 定位GPS：+lat: " + amapLocation.getLatitude() + " lon: " + amapLocation.getLongitude() + " 速度：" + amapLocation.getSpeed() + " LocationType: " + amapLocation.getLocationType());
        indexTemp++;
        /**LocationType：定位类型：{@link AMapLocation#LOCATION_TYPE_GPS 1} {@link AMapLocation#LOCATION_TYPE_SAME_REQ 2}  {@link AMapLocation#LOCATION_TYPE_FAST 3}  {@link AMapLocation#LOCATION_TYPE_FIX_CACHE 4}  {@link AMapLocation#LOCATION_TYPE_WIFI 5}  {@link AMapLocation#LOCATION_TYPE_CELL 6}  {@link AMapLocation#LOCATION_TYPE_AMAP 7}  {@link AMapLocation#LOCATION_TYPE_OFFLINE 8}  {@link AMapLocation#LOCATION_TYPE_LAST_LOCATION_CACHE 9}  {@link AMapLocation#LOCATION_TYPE_UNKNOWN 0}*/
        if (amapLocation != null && locateUpdate != null && amapLocation.getLatitude() != 0 && amapLocation.getErrorCode() == 0) {
            // A Wi-Fi fix reporting zero speed is kept only when it lies within maxDis of both the
            // previous raw fix and lastLan. Example: tmpDistance 12 and tmpLastDistance 40 give a
            // rejection, since 40 is not below 30.
            if (amapLocation.getLocationType() == AMapLocation.LOCATION_TYPE_WIFI && amapLocation.getSpeed() == 0) { //如果是 wifi 并且速度为0
                //如果两个距离都小于maxDis才处理
                if (tmpDistance < maxDis && tmpLastDistance < maxDis) {
                    dealWithLocation(amapLocation, 1);
                } else {
                    UteLog.i(TAG, "两个点距离太大 tmpDistance =" + tmpDistance + ",tmpLastDistance =" + tmpLastDistance);
                }
            } else {
                // Every other location type is passed on without the distance test above.
                dealWithLocation(amapLocation, 2);
            }
        } else {
            UteLog.i(TAG, "不进入轨迹算法 locateUpdate：" + locateUpdate + ",经纬度" + amapLocation.getLatitude() + "," + amapLocation.getLongitude());
        }


    }

    /**
     * Decides whether a fix becomes a track point; which only labels the caller's branch in the
     * log.
     */
    private void dealWithLocation(AMapLocation amapLocation, int which) {
        UteLog.i(TAG, "onLocationChanged which =" + which);
        // The first three fixes after startConnect only seed lastLan, so the starting position
        // settles before any step is measured.
        if (reset < 3) {
            lastLan = amapLocation;
            reset++;
            UteLog.i(TAG, "return 1");
            return;
        }

        //如果两个点相同
        if (lastLan.getLatitude() == amapLocation.getLatitude() && lastLan.getLongitude() == amapLocation.getLongitude()) {
            UteLog.i(TAG, "两个点相同");
        } else {
            //计算两个点的距离
            double stepDistance = SportUtil.getMetreDistancesByAmap(lastLan, amapLocation);
            UteLog.i(TAG, "临时距离 tmp：" + stepDistance);
            //距离太近，丢弃掉轨迹点
            if (stepDistance < 2) {
                return;
            }
            //如果连续多次距离不小于maxDis，那就对最后定位给复位
            if (tmpGpsData.size() <= maxDisResetCount && stepDistance >= maxDis) {
                UteLog.i(TAG, "开始定位时，当前返回的第一个GPS可能是你的常住地方的gps。tmpGpsData.size() =" + tmpGpsData.size());
                overMaxDisCount++;
                if (overMaxDisCount >= maxDisResetCount) {
                    lastLan = amapLocation;
                    UteLog.i(TAG, "连续3次超过100米，给复位");
                }
                UteLog.i(TAG, "return 2");
                return;
            }
            //一旦不连续，又重新开始计算
            overMaxDisCount = 0;

            //距离不小于maxDis且为缓存定位结果
            if (stepDistance >= maxDis && amapLocation.getLocationType() == AMapLocation.LOCATION_TYPE_FIX_CACHE) {
                UteLog.i(TAG, "距离超过100米，缓存定位结果返回一段时间前设备在同样的位置缓存下来的网络定位结果");
                overMaxDisCount++;
                if (overMaxDisCount >= maxDisResetCount) {
                    lastLan = amapLocation;
                    UteLog.i(TAG, "连续3次超过100米，给复位");
                }
                UteLog.i(TAG, "return 3");
                return;
            }
            //一旦不连续，又重新开始计算
            overMaxDisCount = 0;
            // Only steps from 3.5 to 500 inclusive are drawn and summed; shorter ones keep the old
            // anchor so they can add up. Example: a 12.3 step adds 12.3 to distance and makes this
            // fix the new anchor.
            if (stepDistance >= 3.5 && stepDistance <= 500) {
                sendData(amapLocation, stepDistance);
                UteLog.i(TAG, "满足条件------绘制");
                // A NaN step is still sent but not added, so the running total cannot become NaN.
                if (!Double.isNaN(stepDistance)) {
                    distance += stepDistance;
                }
                lastLan = amapLocation;
                UteLog.i(TAG,
                        "distance:" + distance + ",lastLan=" + lastLan.getLatitude() + "," + lastLan.getLongitude());
            }else {
                UteLog.i(TAG, "累加距离小于10米------不绘制，累加到10再绘制");
            }
        }
    }
    private void alg2(AMapLocation amapLocation) {
        //计算两个点的距离
        if (this.tmpLastLan != null) {
            tmpLastDistance = SportUtil.getMetreDistancesByAmap(lastLan, amapLocation);
        }
        this.tmpLastLan = amapLocation;
        if (lastLan != null) {
            tmpLastDistance = SportUtil.getMetreDistancesByAmap(lastLan, amapLocation);
        }
        UteLog.i(TAG, "alg2 定位成功 i=" + indexTemp + " ,tmpDistance:" + tmpDistance + " tmpLastDistance:" + tmpLastDistance + " distance:" + distance + " 定位GPS：+lat: " + amapLocation.getLatitude() + " lon: " + amapLocation.getLongitude() + " 速度：" + amapLocation.getSpeed() + " LocationType: " + amapLocation.getLocationType());
        indexTemp++;

        boolean filterPos = TrackUtils.getInstance().filterPos(amapLocation);
        UteLog.i(TAG, " 是否合格=" + filterPos);
        if (filterPos) {
            distance += tmpLastDistance;
            sendData(amapLocation, tmpLastDistance);
            lastLan = amapLocation;
        }
        allPoints.add(new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude()));
    }

    /**
     * Speed, step and total are stored as truncated tenths in ints. Speed 2.57 metres per second
     * (the unit of Android's Location.getSpeed) becomes 25, and a step of 12.37 becomes 123.
     */
    private void sendData(AMapLocation amapLocation, double segmentDistance) {
        RecordGpsData recordGpsData = new RecordGpsData();
        recordGpsData.setStartTime(startTime);
        recordGpsData.setEndTime((int) (System.currentTimeMillis() / 1000));
        recordGpsData.setSpeed((int) (amapLocation.getSpeed() * 10));
        recordGpsData.setAltitude((int) (amapLocation.getAltitude()));
        recordGpsData.setBearing(amapLocation.getBearing());
        recordGpsData.setAccuracy(amapLocation.getAccuracy());
        recordGpsData.setDistance((int) (segmentDistance * 10));
        recordGpsData.setTotalDistance((int) (distance * 10));
        double latitude = amapLocation.getLatitude();
        double longitude = amapLocation.getLongitude();
        //没有经纬度的点，不返回
        if (latitude == 0 || longitude == 0) {
            return;
        }
        UteLog.i(TAG, " GPS打点 前 " + index + " lat=" + latitude + ",lon=" + longitude);
        // Coordinates are stored after conversion through SportUtil.WGSLat and WGSLon, while the
        // listener still receives the raw AMapLocation.
        recordGpsData.setGpsLatitude(SportUtil.WGSLat(latitude, longitude));
        recordGpsData.setGpsLongitude(SportUtil.WGSLon(latitude, longitude));
        tmpGpsData.add(recordGpsData);
        UteLog.i(TAG, " GPS打点 " + index + " =" + new Gson().toJson(tmpGpsData));
        locateUpdate.onLocationChanged(amapLocation, tmpGpsData);
        tmpGpsData = new ArrayList<>();
        index++;
    }

    /**
     * An exception here is only printed and can leave mLocationClient null; startConnect checks
     * for null before starting. Fixes are requested every 1000 ms with the location cache turned
     * off.
     */
    private void initLocation() {
        try {
            //初始化client
            mLocationClient = new AMapLocationClient(this);
            //初始化定位参数
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mLocationClient.setLocationListener(this);
            //关闭定位缓存
            mLocationOption.setLocationCacheEnable(false);
            //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位间隔,单位毫秒
            mLocationOption.setInterval(1000);
            //给定位客户端对象设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //service 定义一个回调 活动绑定到地图界面时，通过本地服务的getService()
    public interface LocateUpdate {
        /**
         * Receives the raw fix and a new one-element list; the service does not touch that list
         * again after the call.
         */
        void onLocationChanged(AMapLocation location, List<RecordGpsData> tmpGpsData);
    }

    LocateUpdate locateUpdate;

    public void setLocateUpdateListen(LocateUpdate locateUpdate) {
        this.locateUpdate = locateUpdate;
    }


    @Override
    public IBinder onBind(Intent intent) {
        return new LocaticeServiceBinder();
    }

    /**
     * Bound clients call getService on this binder to reach the running instance and register
     * their LocateUpdate.
     */
    public class LocaticeServiceBinder extends Binder {
        //返回一个实例对象，这里是服务
        public AmapLocationGpsService getService() {
            return AmapLocationGpsService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        UteLog.i(TAG, "onCreate");
        startTime = 0;
        indexTemp = 0;
        index = 0;
        allPoints = new ArrayList<>();
        startConnect();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Clears the first-point flag and the three-fix warm-up, so each start draws a new first
     * point. distance, lastLan and overMaxDisCount carry over.
     */
    public void startConnect() {
        isFirstLocation = true;
        reset = 0;
        // An existing client is stopped and destroyed before a new one is built, so two clients do
        // not report to the same listener.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        initLocation();
        if (mLocationClient != null) {
            mLocationClient.startLocation();
        }
    }

    /**
     * Resets the time and index counters only when a client exists; the client reference itself is
     * kept.
     */
    protected void stopLocationUpdates() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();

            startTime = 0;
            index = 0;
            indexTemp = 0;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UteLog.i(TAG, "AmapLocationGpsService onDestroy");

        // The full list of raw points is logged once, just before it is cleared.
        UteLog.i(TAG, " 所有经纬度集合=" + new Gson().toJson(allPoints));
        allPoints = new ArrayList<>();
        stopLocationUpdates();
    }
}
