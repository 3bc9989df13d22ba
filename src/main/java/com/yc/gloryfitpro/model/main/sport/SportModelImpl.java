/*
 * Links the sport screens with the watch SDK connection and the local database. Device calls are
 * wrapped in Observable.defer, so the blocking SDK call runs on the io scheduler only when
 * subscribed. The result, either a success flag or the raw Response, then reaches the caller's
 * observer on the main thread, and the subscription is kept in the caller's CompositeDisposable.
 * DevicePlatform.isRKPlatform chooses between getUteBleConnectionRk and getUteBleConnection, which
 * expose different methods. Storage and query methods call getDaoHelper synchronously on the
 * caller's thread.
 */
package com.yc.gloryfitpro.model.main.sport;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.GPSDataDao;
import com.yc.gloryfitpro.dao.bean.RecordDetailDataDao;
import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.gloryfitpro.utils.CalendarUtil;
import com.yc.gloryfitpro.utils.Utils;
import com.yc.gloryfitpro.utils.sport.SportUtil;
import com.yc.nadalsdk.bean.DeviceOperatorConfig;
import com.yc.nadalsdk.bean.HeartRateZonConfig;
import com.yc.nadalsdk.bean.RecordSummaryReport;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.WorkOutManageInfo;
import com.yc.nadalsdk.bean.WorkoutRealTimeData;
import com.yc.utesdk.bean.SportsModeInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 运动
 */
public class SportModelImpl extends BaseModel implements SportModel {
    private static final String TAG = "SportModelImpl--";

    @Override
    public void setDeviceOperator(DeviceOperatorConfig config, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        UteLog.i(TAG, "23.1 通知设备执行状态 " + new Gson().toJson(config));
        // defer delays the SDK call until subscription; with a plain just(...) the blocking call
        // would run immediately on the caller's thread.
        compositeDisposable.add(Observable.defer(() -> {
                    Response response;
                    if (DevicePlatform.getInstance().isRKPlatform()) {
                        response = getUteBleConnectionRk().setDeviceOperator(config);
                    } else {
                        response = getUteBleConnection().setDeviceOperator(config);
                    }
                    UteLog.i(TAG, "23.1 通知设备执行状态 response=" + new Gson().toJson(response));
                    // The Response is reduced to its success flag, so only the log keeps the rest
                    // of the reply.
                    return Observable.just(response.isSuccess());
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    @Override
    public void setWorkoutRealTimeData(WorkoutRealTimeData realTimeData, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        UteLog.i(TAG, "23.11 设置联动运动实时数据" + new Gson().toJson(realTimeData));

        compositeDisposable.add(Observable.defer(() -> {
                    Response response;
                    if (DevicePlatform.getInstance().isRKPlatform()) {
                        response = getUteBleConnectionRk().setWorkoutRealTimeData(realTimeData);
                    } else {
                        response = getUteBleConnection().setWorkoutRealTimeData(realTimeData);
                    }
                    UteLog.i(TAG, "23.11 设置联动运动实时数据 response=" + new Gson().toJson(response));
                    return Observable.just(response.isSuccess());
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    @Override
    public void getDeviceOperatorState(CompositeDisposable compositeDisposable, DisposableObserver<Response<?>> disposableObserver) {
        // When no device is connected, nothing is subscribed, so the observer never gets onNext,
        // onError or onComplete and must not wait for one.
        if (!isConnect()) {
            return;
        }

        compositeDisposable.add(Observable.defer(() -> {
                    Response response;
                    if (DevicePlatform.getInstance().isRKPlatform()) {
                        // On the RK platform a different query is used, so the Response payload
                        // type depends on the platform; that is why the observer takes
                        // Response<?>.
                        response = getUteBleConnectionRk().queryCurrentSports();
                    } else {
                        response = getUteBleConnection().getDeviceOperatorState();
                    }

                    UteLog.i(TAG, "查询当前运动状态结果=" + new Gson().toJson(response));
                    // The explicit type witness makes just(...) produce Observable<Response<?>>,
                    // which matches the observer's type instead of the raw Response.
                    return Observable.<Response<?>>just(response);
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    @Override
    public void saveSportData(List<SportDataDao> list) {
        getDaoHelper().saveSportData(list);
    }

    @Override
    public void saveRecordDetail(List<RecordDetailDataDao> list) {
        getDaoHelper().saveRecordDetail(list);
    }

    @Override
    public void saveGpsData(List<GPSDataDao> list) {
        getDaoHelper().saveGpsData(list);
    }

    @Override
    public void updateSportData(RecordSummaryReport record) {
        UteLog.i(TAG, "更新固件上报的运动数据=" + new Gson().toJson(record));
        // A null report is only logged; nothing is read or written.
        if (record != null) {
            //更新sportData中的LongestStreak、Tripped
            int startTime = record.getStartTime();
            int workoutType = record.getWorkoutType();
            String currDate = CalendarUtil.timesStampToDate(startTime);
            // The stored record is found by the report's workout type plus the date string derived
            // from its start time; if none matches, the report is ignored.
            SportDataDao sportDataDao = getDaoHelper().queryOneSportInfoDao(workoutType, currDate, 2);
            UteLog.i(TAG, "更新固件上报的运动数据 查询到的 sportDataDao=" + new Gson().toJson(sportDataDao));
            if (sportDataDao != null) {
                sportDataDao.setLongestStreak(record.getLongestStreak());
                sportDataDao.setTripped(record.getTrippedCount());
                // saveSportData takes a list, so the single modified record is wrapped before
                // being handed back to the DAO helper.
                List<SportDataDao> list = new ArrayList<>();
                list.add(sportDataDao);
                saveSportData(list);
            }
        }
    }

    @Override
    public SportDataDao getSportHistoryData(int sportType, String date) {
        SportDataDao sportDataDao = getDaoHelper().queryOneSportInfoDao(sportType, date, 2);
        UteLog.i("getSportHistoryData 单次=" + new Gson().toJson(sportDataDao));
        return sportDataDao;
    }

    @Override
    public List<SportDataDao> getSportHistoryData(int sportType) {
        List<SportDataDao> sportDataDaos = getDaoHelper().queryOneSportInfoDao(sportType, 2);
        UteLog.i("getSportHistoryData=" + new Gson().toJson(sportDataDaos));
        return sportDataDaos;
    }

    @Override
    public String getSportData(int iSportType) {
        String value;
        float totalValue = 0.0f;
        float totalCalorie = 0;
        int totalCount = 0;

        // The totals start at zero, so when there are no records each branch below returns a zero
        // value.
        List<SportDataDao> infos = getDaoHelper().queryOneSportInfoDao(iSportType, 2);
        UteLog.i(TAG, "infos=" + new Gson().toJson(infos));

        if (infos != null && infos.size() > 0) {
            for (int k = 0; k < infos.size(); k++) {
                SportDataDao data = infos.get(k);
                // Each distance is converted from metres to kilometres and rounded to two decimals
                // before it is added; for example, records of 1500 m and 2250 m add up to 1.5 +
                // 2.25 = 3.75 km.
                totalValue += Utils.roundingToFloat(2,data.getDistance()/1000f);//km
                totalCalorie += data.getCalories();
                totalCount += data.getCount();
                UteLog.i(TAG, "data=" + new Gson().toJson(data));
            }
        }

        // Phone-GPS sports show distance, in km or converted by km2yl when the km setting is off.
        // Jump rope and swim show the summed count. Every other type shows calories rounded to one
        // decimal.
        if (SportUtil.isPhoneGpsSport(iSportType)) {
            boolean isKmType = SPDao.getInstance().isKmType();
            value = isKmType ?
                    String.valueOf(Utils.roundingToFloat(2,totalValue)) :
                    String.valueOf(Utils.roundingToFloat(2,Utils.km2yl(totalValue)));
        } else if (SportUtil.isJumpRopeSport(iSportType) || SportUtil.isSwimSport(iSportType)) {
            value = totalCount + "";//次
        } else {
            value = String.valueOf(Utils.roundingToFloat(1,totalCalorie));
        }

        return value;
    }

    @Override
    public String getLastSportData(int iSportType) {
        // Only element 0 of this query is used below, so the result reflects whichever record the
        // DAO helper returns first.
        List<SportDataDao> infos = getDaoHelper().queryOneSportInfoDao(iSportType, 2);

        float totalValue = 0.0f;
        float totalCalorie = 0;
        int totalCount = 0;
        // With an empty list every value stays 0. The stored distance is in metres.
        if (infos.size() != 0) {
            // A first record of 1500 m gives 1.5 km here, before any unit conversion.
            totalValue = infos.get(0).getDistance() / 1000f;
            totalCalorie = infos.get(0).getCalories();
            totalCount = infos.get(0).getCount();
        }

        // 1、2、35 显示距离，3、4 显示次数，其余显示卡路里
        if (iSportType == 1 || iSportType == 2 || iSportType == 35) {
            boolean isKmType = SPDao.getInstance().isKmType();
            return isKmType ?
                    String.valueOf(Utils.roundingToFloat(2,totalValue)) :
                    String.valueOf(Utils.roundingToFloat(2,Utils.km2yl(totalValue)));
        } else if (iSportType == 3 || iSportType == 4) {
            return totalCount + "";//次
        } else {
            return String.valueOf(Utils.roundingToFloat(1,totalCalorie));
        }
    }

    @Override
    public void setWorkOutManageInfo(WorkOutManageInfo info, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        UteLog.i(TAG, "setWorkOutManageInfo= " + new Gson().toJson(info));
        compositeDisposable.add(Observable.defer(() -> {
                    Response response;
                    // On RK the info argument is ignored; the list is rebuilt from the supported
                    // and selected sport strings stored in SPDao.
                    if (DevicePlatform.getInstance().isRKPlatform()) {

                        List<SportsModeInfo> infoList = new ArrayList<>();
                        String strSupSport = SPDao.getInstance().getSupSport();
                        String strSelectedSport = SPDao.getInstance().getSelectedSport();

                        // Both stored strings are dash-separated integers, so "1-2-5" gives [1, 2,
                        // 5]; a piece that is not an integer makes parseInt throw, and defer
                        // passes that exception to the observer's onError.
                        String[] supSport = strSupSport.split("-");
                        List<Integer> supSportList = new ArrayList<>();
                        for (String sport : supSport) {
                            int type = Integer.parseInt(sport);
                            supSportList.add(type);
                        }

                        String[] selectedSports = strSelectedSport.split("-");
                        List<Integer> selectedSportList = new ArrayList<>();
                        for (String sport : selectedSports) {
                            int type = Integer.parseInt(sport);
                            selectedSportList.add(type);
                        }

                        // Selected sports come first, in their stored order, with second argument
                        // 1 and a 1-based position; selected "5-2" gives (5,1,1) and (2,1,2).
                        int i = 0;
                        for (int type : selectedSportList) {
                            i++;
                            infoList.add(new SportsModeInfo(type, 1, i));
                        }

                        // Supported sports that were not selected follow with (type,0,0); with
                        // supported "1-2-5-7" and selected "5-2", this adds (1,0,0) and (7,0,0).
                        for (int type : supSportList) {
                            if (!selectedSportList.contains(type)) {
                                infoList.add(new SportsModeInfo(type, 0, 0));
                            }
                        }
                        UteLog.i(TAG, "运动管理 要设置的列表 =" + new Gson().toJson(infoList));

                        response = getUteBleConnectionRk().setSportsModeList(infoList);
                    } else {
                        response = getUteBleConnection().setWorkOutManageInfo(info);
                        UteLog.i(TAG, "setWorkOutManageInfo response=" + new Gson().toJson(response));
                    }

                    return Observable.just(response.isSuccess());
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    @Override
    public List<RecordDetailDataDao> getSportHistoryRecordDetailData(String startTime) {
        List<RecordDetailDataDao> list = new ArrayList<>();
        // A null or empty startTime returns an empty list without a query; a non-numeric one makes
        // Long.valueOf throw NumberFormatException to the caller.
        if (!TextUtils.isEmpty(startTime)) {
            list = getDaoHelper().queryRecordDetail(Long.valueOf(startTime), 1);
        }
        return list;
    }

    @Override
    public List<GPSDataDao> getSportHistoryGpsData(String startTime) {
        List<GPSDataDao> list = new ArrayList<>();
        if (!TextUtils.isEmpty(startTime)) {
            list = getDaoHelper().queryGpsData(Long.valueOf(startTime), 1);
        }
        return list;
    }

    @Override
    public boolean queryIfIsExistGpsData(String startTime) {
        // Reports false for a null or empty startTime without touching the database.
        boolean isQuery = false;
        if (!TextUtils.isEmpty(startTime)) {
            isQuery = getDaoHelper().queryIfIsExistGpsData(Long.valueOf(startTime));
        }
        return isQuery;
    }

    @Override
    public void getSportHistoryGpsData(CompositeDisposable compositeDisposable, String startTime, DisposableObserver<Response<List<GPSDataDao>>> disposableObserver) {
        // Async version of the GPS query: the lookup runs on the io thread and the list is wrapped
        // in a SUCCESS Response, even when it is empty; a parse failure arrives as onError.
        compositeDisposable.add(Observable.defer(() -> {
                    List<GPSDataDao> list = new ArrayList<>();
                    if (!TextUtils.isEmpty(startTime)) {
                        list = getDaoHelper().queryGpsData(Long.valueOf(startTime), 1);
                    }
                    return Observable.just(new Response<>(Response.SUCCESS, list));
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    @Override
    public void setHeartRateZone(HeartRateZonConfig heartRateZonConfig, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        compositeDisposable.add(Observable.defer(() -> {
                    Response response;
                    // On RK no device call is made; a SUCCESS Response is built here, so the
                    // observer still receives true.
                    if (!DevicePlatform.getInstance().isRKPlatform()) {
                        response = getUteBleConnection().setHeartRateZone(heartRateZonConfig);
                    }else{
                        response = new Response<>(Response.SUCCESS);
                    }

                    UteLog.i(TAG, "7.33 设置储备心率区间参数 response=" + new Gson().toJson(response));
                    return Observable.just(response.isSuccess());
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

}
