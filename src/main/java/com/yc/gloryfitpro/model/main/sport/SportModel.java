/*
 * Declares the sport features that presenters use. Some push state, live data, the workout list or
 * heart-rate zones to the watch and report success asynchronously through a DisposableObserver
 * held in the caller's CompositeDisposable. Others save and read stored sport summaries, detail
 * records and GPS points. The summary readers also turn stored records into display strings.
 * Record detail and GPS data are keyed by a start time passed as a numeric string.
 */
package com.yc.gloryfitpro.model.main.sport;

import com.yc.gloryfitpro.dao.bean.GPSDataDao;
import com.yc.gloryfitpro.dao.bean.RecordDetailDataDao;
import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.nadalsdk.bean.DeviceOperatorConfig;
import com.yc.nadalsdk.bean.HeartRateZonConfig;
import com.yc.nadalsdk.bean.RecordSummaryReport;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.WorkOutManageInfo;
import com.yc.nadalsdk.bean.WorkoutRealTimeData;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

/**
 * 运动
 */
public interface SportModel {
    //设置APP与设备运动执行状态
    void setDeviceOperator(DeviceOperatorConfig config, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observable);

    //设置APP联动运动实时数据
    void setWorkoutRealTimeData(WorkoutRealTimeData realTimeData, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observable);

    //查询当前运动状态
    void getDeviceOperatorState(CompositeDisposable compositeDisposable, DisposableObserver<Response<?>> disposableObserver);

    //保存运动记录的概要信息
    void saveSportData(List<SportDataDao> list);

    /**
     * Returns the stored record of this type for the given date, which may be null;
     * updateSportData checks for that.
     */
    SportDataDao getSportHistoryData(int sportType, String date);

    //保存运动记录的详细信息
    void saveRecordDetail(List<RecordDetailDataDao> list);

    //保存运动记录的GPS信息
    void saveGpsData(List<GPSDataDao> list);

    /**
     * Copies the longest streak and tripped count from a device report into the stored record with
     * the same type and date.
     */
    void updateSportData(RecordSummaryReport record);

    List<SportDataDao> getSportHistoryData(int sportType);

    /**
     * Returns one display string totalled over every stored record of the type: distance, count or
     * calories, depending on the type.
     */
    String getSportData(int sportType);

    /**
     * Like getSportData, but uses only the first stored record of the type.
     */
    String getLastSportData(int sportType);

    /**
     * Sends the workout list to the device and reports success.
     */
    void setWorkOutManageInfo(WorkOutManageInfo info, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observable);

    List<RecordDetailDataDao> getSportHistoryRecordDetailData(String startTime);

    /**
     * Returns an empty list without querying when startTime is empty.
     */
    List<GPSDataDao> getSportHistoryGpsData(String startTime);

    //获取是否有存储gps数据
    boolean queryIfIsExistGpsData(String startTime);

    //查询gps lat和lon
    void getSportHistoryGpsData(CompositeDisposable compositeDisposable, String startTime, DisposableObserver<Response<List<GPSDataDao>>> disposableObserver);


    //设置设备心率区间参数
    void setHeartRateZone(HeartRateZonConfig heartRateZonConfig, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> objectDisposableObserver);
}
