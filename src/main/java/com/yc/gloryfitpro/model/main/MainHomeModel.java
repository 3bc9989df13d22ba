/*
 * Declares the home-screen model contract: background tasks, today's step and sport data, saving
 * single measurement readings, weather lookup and forwarding weather to the device, and a camera
 * permission message. Every asynchronous method reports through a DisposableObserver rather than a
 * return value, and most of them also take the caller's CompositeDisposable.
 */
package com.yc.gloryfitpro.model.main;

import com.yc.gloryfitpro.bean.CityInfo;
import com.yc.gloryfitpro.bean.FutureWeatherInfo;
import com.yc.gloryfitpro.bean.WeatherResultInfo;
import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.dao.bean.StepNormalDayDao;
import com.yc.nadalsdk.bean.MotionSummary;
import com.yc.nadalsdk.bean.Response;
import com.yc.utesdk.bean.BloodPressureInfo;
import com.yc.utesdk.bean.MoodPressureFatigueInfo;
import com.yc.utesdk.bean.OxygenInfo;
import com.yc.utesdk.bean.StepOneDayAllInfo;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

public interface MainHomeModel {
    void doAsyncTask(DisposableObserver<Integer> disposableObserver);

    void doRefreshAsyncTask(DisposableObserver<Integer> disposableObserver);

    void doFitnessUpdateNotifyAsyncTask(DisposableObserver<Integer> disposableObserver, int runState);

    void getTodayStep(CompositeDisposable compositeDisposable, DisposableObserver<Response<MotionSummary>> disposableObserver);


    /**
     * The three saveTestData overloads are chosen at compile time by the static type of the
     * argument, so a caller must pass a reading typed as one of these three classes.
     */
    void saveTestData(BloodPressureInfo bean);

    void saveTestData(OxygenInfo bean);

    void saveTestData(MoodPressureFatigueInfo bean);


    void updateStepOneDayAllInfo(StepOneDayAllInfo stepOneDayAllInfo);

    /**
     * The day's step rows come back as a list inside a Response, unlike getTodayStep, which yields
     * a single MotionSummary.
     */
    void getTodayStepRk(CompositeDisposable compositeDisposable, DisposableObserver<Response<List<StepNormalDayDao>>> disposableObserver);

    /**
     * 获取实时运动模式的运动数据
     *
     * @param compositeDisposable
     * @param disposableObserver
     */
    void getTodaySportStepRk(CompositeDisposable compositeDisposable, DisposableObserver<Response<List<SportDataDao>>> disposableObserver);


    void requestWeatherFromServer(CityInfo bean, CompositeDisposable compositeDisposable, DisposableObserver<WeatherResultInfo> disposableObserver);

    void sendCameraPermission(CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver);

    void setFutureWeathertoBle(FutureWeatherInfo futureWeatherInfo, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver);
}
