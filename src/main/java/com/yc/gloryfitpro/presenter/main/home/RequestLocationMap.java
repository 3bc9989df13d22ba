/*
 * Turns the device's current position into a CityInfo for a registered listener, trying the AMap
 * SDK first and falling back to the platform LocationManager with Geocoder reverse lookup.
 * startLocationAMap checks the network and starts a fresh one-shot AMap client, whose
 * onLocationChanged callback posts either a success message or a fallback message to a main-looper
 * Handler. The fallback message starts network-provider updates; their listener reverse-geocodes
 * the fix, builds a CityInfo, stops the updates and posts success. Results and failures reach the
 * listener only if setRequestLocationMapListener was called first.
 */
package com.yc.gloryfitpro.presenter.main.home;

import android.content.Context;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.CityInfo;
import com.yc.gloryfitpro.listener.RequestLocationMapListener;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.utils.NetworkUtils;
import com.yc.gloryfitpro.utils.StringUtil;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class RequestLocationMap implements AMapLocationListener {
    private Context mContext;
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile RequestLocationMap instance = null;
    /**
     * Message codes that handleMessage switches on: one starts the platform fallback, the other
     * delivers a finished CityInfo in msg.obj.
     */
    private final int USE_GOOGLE_TO_LOCATION_MSG = 1;
    private final int LOCATION_OK_MSG = 2;

    private RequestLocationMap() {
        this.mContext = MyApplication.getMyApp();
    }

    public static RequestLocationMap getInstance() {
        // The outer check skips the lock once the instance exists; the inner check stops two
        // threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (RequestLocationMap.class) {
                if (instance == null) {
                    instance = new RequestLocationMap();
                }
            }
        }
        return instance;
    }

    /**
     * Only one listener is held; a later set replaces it, and while it is null every result and
     * failure is dropped.
     */
    private RequestLocationMapListener mRequestLocationMapListener;

    private AMapLocationClient mLocationClient;

    public void setRequestLocationMapListener(RequestLocationMapListener requestLocationMapListener) {
        mRequestLocationMapListener = requestLocationMapListener;
    }

    /**
     * Failure codes come only from here: 1 when there is no network, with no fallback attempted,
     * and 2 when building or starting the AMap client throws.
     */
    public void startLocationAMap() {
        if (!NetworkUtils.getInstance().isNetworkAvailable()) {
            UteLog.i("没有网络");
            onLocationFail(1);
            return;
        }
        UteLog.i("开始启动AMap定位");
        try {
            // Destroys any client from an earlier call so only the newest client can deliver
            // callbacks into this shared instance.
            if (mLocationClient != null) {
                mLocationClient.onDestroy();
                mLocationClient = null;
            }
            mLocationClient = new AMapLocationClient(mContext);
            mLocationClient.setLocationListener(this);
            AMapLocationClientOption locationOption = new AMapLocationClientOption();
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // One fix per start, so onLocationChanged runs once per call rather than repeatedly.
            locationOption.setOnceLocation(true);
            mLocationClient.setLocationOption(locationOption);
            mLocationClient.startLocation();
        } catch (Exception e) {
            e.printStackTrace();
            UteLog.i("启动AMap定位失败 e =" + e);
            onLocationFail(2);
        }
    }

    /**
     * Error code 0 with a city or district and a Chinese country gives a success message; a null
     * location, any other error code, no city and no district, or a non-Chinese country posts the
     * fallback message instead.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        UteLog.i("AMap 定位回调 aMapLocation =" + new Gson().toJson(aMapLocation));
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            UteLog.i("AMapLocation 定位成功 ");
            String country = aMapLocation.getCountry();
            String province = aMapLocation.getProvince();
            String city = aMapLocation.getCity();
            String district = aMapLocation.getDistrict();
            double longitude = aMapLocation.getLongitude();
            double latitude = aMapLocation.getLatitude();
            UteLog.i("AMap country1 =" + country + ",province = " + province + ",city = " + city + ",district =" + district + ",longitude = " + longitude + ",latitude =" + latitude);
            if (TextUtils.isEmpty(city) && TextUtils.isEmpty(district)) {
                UteLog.i("AMapLocation 市和区/县都获取不到,切换到Google地图定位 ");
                mHandler.sendEmptyMessage(USE_GOOGLE_TO_LOCATION_MSG);
                return;
            }


            // For example, country "China" sets isChina true and leaves the code empty, so it
            // becomes "CN" below; an empty country falls to the geocoder.
            String countryCode = "";
            boolean isChina = true;
            if (!TextUtils.isEmpty(country)) {
                if (country.contains(StringUtil.getInstance().getStringResources(R.string.country_name_china))
                        || "china".equalsIgnoreCase(country)) {
                    isChina = true;
                } else {
                    isChina = false;
                }
            } else {
                Address address = null;
                try {
                    // The AMapLocation is passed as a Location, so only its latitude and longitude
                    // are used for the reverse lookup.
                    address = getAddress(mContext, aMapLocation, Locale.getDefault());
                } catch (Exception e) {
                    UteLog.i("AMapLocation onLocationChanged Exception =" + e);
                }
                countryCode = "";
                if (address != null) {
                    countryCode = address.getCountryCode();
                }
                // If geocoding fails or gives no country code, the location still counts as China
                // and receives code "CN".
                isChina = true;
                if (!TextUtils.isEmpty(countryCode)) {
                    isChina = "CN".equals(countryCode);
                }
            }


            if (TextUtils.isEmpty(countryCode) && isChina) {
                countryCode = "CN";
            }

            // Non-Chinese AMap results are never delivered; the platform lookup answers for them.
            if (!isChina) {
                UteLog.i("AMapLocation 不是中国,切换到Google地图定位 ");
                mHandler.sendEmptyMessage(USE_GOOGLE_TO_LOCATION_MSG);
                return;
            }

            CityInfo cityInfo = new CityInfo();
            cityInfo.setInChina(isChina);
            cityInfo.setCountryCode(countryCode);
            cityInfo.setCountryZh(country);
            cityInfo.setProvinceZh(province);
            cityInfo.setCityZh(city);
            cityInfo.setDistrictZh(district);
            cityInfo.setLongitude(longitude);
            cityInfo.setLatitude(latitude);
            UteLog.i("AMap 获取定位结果 CityInfo =" + new Gson().toJson(cityInfo));

            // Posting rather than calling onLocationSuccess here runs the listener on the main
            // thread through the Handler.
            Message msg = new Message();
            msg.obj = cityInfo;
            msg.what = LOCATION_OK_MSG;
            mHandler.sendMessage(msg);
        } else {
            UteLog.i("AMapLocation 定位失败");
            if (aMapLocation == null) {
                UteLog.i("AMapLocation 定位失败 amapLocation==null");
            } else {
                UteLog.i("AMapLocation 定位失败 ErrorCode =" + aMapLocation.getErrorCode());
            }
            // A failed AMap attempt is not reported as a failure; it always switches to the
            // platform lookup.
            mHandler.sendEmptyMessage(USE_GOOGLE_TO_LOCATION_MSG);
        }
    }

    /**
     * Bound to the main looper, so startLocationGoogle and the listener callbacks run on the main
     * thread whichever thread posted.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case USE_GOOGLE_TO_LOCATION_MSG:
                    UteLog.i("切换到Google地图定位 ");
                    startLocationGoogle();
                    break;
                case LOCATION_OK_MSG:
                    CityInfo cityInfo = (CityInfo) msg.obj;
                    UteLog.i("定位成功，CityInfo =" + new Gson().toJson(cityInfo));
                    onLocationSuccess(cityInfo);
                    break;
            }
        }
    };

    private LocationManager locationManager;
    /**
     * Platform fallback callback: it never reports failure, so with no address every text field
     * stays empty and the defaults below mark the result as China with code "CN".
     */
    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            double longitude = location.getLongitude();
            double latitude = location.getLatitude();
            UteLog.i("GoolgeLocation longitude =" + longitude + ",latitude =" + latitude);
            Address address = null;
            try {
                address = getAddress(mContext, location, Locale.getDefault());
            } catch (Exception e) {
                UteLog.i("GoolgeLocation onLocationChanged Exception =" + e);
            }
            UteLog.i("GoolgeLocation address =" + address);
            String countryCode = "";
            String countryName = "";
            String province = "";
            String city = "";
            String district = "";
            if (address != null) {
                countryCode = address.getCountryCode();
                countryName = address.getCountryName();
                province = address.getAdminArea();
                // The city comes from the sub-admin area and falls back to the locality when that
                // is empty.
                city = address.getSubAdminArea();
                if (TextUtils.isEmpty(city)) {
                    city = address.getLocality();
                }
                district = address.getSubLocality();
            }
            boolean isChina = true;
            // The country name decides first and the code only when the name is empty; for example
            // "Deutschland" with code "DE" gives isChina false and keeps "DE".
            if (!TextUtils.isEmpty(countryName)) {
                if (countryName.contains(StringUtil.getInstance().getStringResources(R.string.country_name_china))
                        || "china".equalsIgnoreCase(countryName)) {
                    isChina = true;
                } else {
                    isChina = false;
                }
            } else {
                if (!TextUtils.isEmpty(countryCode)) {
                    isChina = "CN".equals(countryCode);
                }
            }
            if (TextUtils.isEmpty(countryCode) && isChina) {
                countryCode = "CN";
            }

            CityInfo cityInfo = new CityInfo();
            cityInfo.setInChina(isChina);
            cityInfo.setCountryCode(countryCode);
            cityInfo.setCountryZh(countryName);
            cityInfo.setProvinceZh(province);
            cityInfo.setCityZh(city);
            cityInfo.setDistrictZh(district);
            cityInfo.setLongitude(longitude);
            cityInfo.setLatitude(latitude);
            UteLog.i("Google 获取定位结果 CityInfo =" + new Gson().toJson(cityInfo));
            // Removes the listener after the first fix; otherwise the provider keeps calling back
            // and a success would be posted for each update.
            stopGoogleLocation();
            Message msg = new Message();
            msg.obj = cityInfo;
            msg.what = LOCATION_OK_MSG;
            mHandler.sendMessage(msg);
        }
    };

    /**
     * Relies on locationManager having been set by startLocationGoogle, which is true because the
     * listener is only registered there.
     */
    private void stopGoogleLocation() {
        UteLog.i("stopGoolgeLocation");
        locationManager.removeUpdates(locationListener);
    }

    /**
     * Reached from the Handler after an AMap fallback; it can also be called directly, and then
     * the listener runs on the calling thread's looper.
     */
    public void startLocationGoogle() {
        UteLog.i("startGoolgeLocation");
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_COARSE);
        criteria.setAltitudeRequired(false);
        criteria.setBearingRequired(false);
        criteria.setCostAllowed(false);
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        // 获取位置服务
        locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        // Network provider with a 3000 ms minimum interval and a 0 m minimum distance, so updates
        // are not held back by how far the device moves.
        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 3000, 0, locationListener);
    }

    // 根据经纬度获取地理位置
    private Address getAddress(Context context, Location location, Locale locale) {
        if (location != null) {
            // A null locale is replaced by the default so the Geocoder always gets one.
            Geocoder geocoder = new Geocoder(context, (locale == null) ? Locale.getDefault() : locale);
            try {
                // Asks for at most one result; an IOException from the lookup service is logged
                // and leads to the null return below.
                List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (addresses.size() > 0) {
                    //根据经纬度获取得到的Address对象中，包含获取的城市，详细地址，国别(CountryCode)等非常有用的信息
                    return addresses.get(0);
                } else {
                    return null;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Delivers only when a listener is set; a success arriving with none set is lost.
     */
    private void onLocationSuccess(CityInfo cityInfo) {
        if(mRequestLocationMapListener != null){
            mRequestLocationMapListener.onLocationSuccess(cityInfo);
        }
    }

    /**
     * Called with 1 for no network or 2 for a client start error; nothing is delivered without a
     * listener.
     */
    private void onLocationFail(int errorCode) {
        if(mRequestLocationMapListener != null){
            mRequestLocationMapListener.onLocationFail(errorCode);
        }
    }
}
