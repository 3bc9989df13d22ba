/*
 * Drives the home screen by turning model results into view calls. subscribe loads today's step
 * totals. Each watch sync gets an observer from syncObserver that writes each state it receives
 * into the caller's LiveData. Location goes through the RequestLocationMap singleton, which calls
 * back into this presenter; the results are then passed on to the view. A weather result is
 * checked before the view gets it, and a forecast can then be sent to the watch with
 * setFutureWeathertoBle. The asynchronous calls are held in mCompositeDisposable until
 * unSubscribe.
 */
package com.yc.gloryfitpro.presenter.main;

import androidx.lifecycle.MutableLiveData;

import com.yc.gloryfitpro.bean.CityInfo;
import com.yc.gloryfitpro.bean.FutureWeatherInfo;
import com.yc.gloryfitpro.bean.WeatherResultInfo;
import com.yc.gloryfitpro.dao.bean.StepNormalDayDao;
import com.yc.gloryfitpro.listener.RequestLocationMapListener;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.MainHomeModel;
import com.yc.gloryfitpro.presenter.base.BasePresenter;
import com.yc.gloryfitpro.presenter.main.home.RequestLocationMap;
import com.yc.gloryfitpro.ui.view.main.MainHomeView;
import com.yc.gloryfitpro.widgets.thread.BaseDisposableObserver;
import com.yc.nadalsdk.bean.Response;
import com.yc.utesdk.bean.BloodPressureInfo;
import com.yc.utesdk.bean.MoodPressureFatigueInfo;
import com.yc.utesdk.bean.OxygenInfo;
import com.yc.utesdk.bean.StepOneDayAllInfo;

import java.util.List;

/**
 * Presenter of the home tab: today's figures from the stored step segments, the sync with the
 * watch (its states go to the shared sync LiveData), the location and weather, and the live test
 * results.
 */
public class MainHomePresenter extends BasePresenter<MainHomeModel, MainHomeView> implements RequestLocationMapListener {
    private static final String TAG = "MainHomePresenter";

    public MainHomePresenter(MainHomeModel model, MainHomeView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {
        // Only today's totals load here; location, sync and weather start only when the view calls
        // their methods.
        getTodayStep();
    }

    @Override
    public void unSubscribe() {
        // clear disposes the held observers but leaves the container usable, so a later subscribe
        // can add new ones.
        mCompositeDisposable.clear();
    }

    /** Tells a connected watch whether the camera may be used; the model reads the permission. */
    public void checkCameraPermission(boolean isCameraPermission) {
        UteLog.i(TAG, "checkCameraPermission " + isCameraPermission);
        mModel.sendCameraPermission(mCompositeDisposable, new BaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean result) {
                UteLog.i(TAG, "sendCameraPermission result = " + result);
            }
        });
    }

    /** Sums today's stored step segments: steps, calories (kcal) and distance (m). */
    public void getTodayStep() {
        mModel.getTodayStepRk(mCompositeDisposable, new BaseDisposableObserver<Response<List<StepNormalDayDao>>>() {
            @Override
            public void onNext(Response<List<StepNormalDayDao>> response) {
                // The totals start at zero, so a failed, null or empty response still reaches the
                // view as 0, 0, 0.
                int step = 0;
                float calorie = 0;
                float distance = 0;
                if (response.isSuccess() && response.getData() != null) {
                    // Segments of 1200 steps, 50 kcal and 900 m and of 800 steps, 30 kcal and 600
                    // m give 2000 steps, 80 kcal and 1500 m.
                    for (StepNormalDayDao dao : response.getData()) {
                        step += dao.getStep();
                        calorie += dao.getCalories();
                        distance += dao.getDistance();
                    }
                }
                mView.todayStepsCalorieDistance(step, calorie, distance);
            }
        });
    }

    public void startLocation() {
        // This presenter is registered as the listener before the request starts, so
        // onLocationSuccess or onLocationFail below receives the result.
        RequestLocationMap.getInstance().setRequestLocationMapListener(this);
        RequestLocationMap.getInstance().startLocationAMap();
    }

    @Override
    public void onLocationSuccess(CityInfo cityInfo) {
        // Called back by RequestLocationMap once startLocation has registered this presenter; the
        // city is passed on unchanged.
        mView.onLocationSuccess(cityInfo);
    }

    @Override
    public void onLocationFail(int errorCode) {
        mView.onLocationFail(errorCode);
    }

    public void doAsyncTask(MutableLiveData<Integer> syncDataState) {
        // Each sync request gets its own observer from syncObserver, so each state it emits lands
        // in the LiveData that the caller passed.
        mModel.doAsyncTask(syncObserver(syncDataState));
    }

    public void doRefreshAsyncTask(MutableLiveData<Integer> syncDataState) {
        mModel.doRefreshAsyncTask(syncObserver(syncDataState));
    }

    public void doFitnessUpdateNotifyAsyncTask(MutableLiveData<Integer> syncDataState, int runState) {
        mModel.doFitnessUpdateNotifyAsyncTask(syncObserver(syncDataState), runState);
    }

    private BaseDisposableObserver<Integer> syncObserver(MutableLiveData<Integer> syncDataState) {
        // LiveData.setValue must run on the main thread, so this relies on the model delivering
        // onNext there.
        BaseDisposableObserver<Integer> observer = new BaseDisposableObserver<Integer>() {
            @Override
            public void onNext(Integer state) {
                syncDataState.setValue(state);
            }
        };
        // The model calls take only the observer and not the container, so it is added here;
        // unSubscribe then disposes any sync still running.
        mCompositeDisposable.add(observer);
        return observer;
    }

    /** A forecast (flag 1 with one) goes to the view with its fetch time; anything else fails. */
    public void requestWeatherFromServer(CityInfo cityInfo) {
        mModel.requestWeatherFromServer(cityInfo, mCompositeDisposable, new BaseDisposableObserver<WeatherResultInfo>() {
            @Override
            public void onNext(WeatherResultInfo result) {
                FutureWeatherInfo info = result.getRet();
                // Success needs flag 1, a non-null forecast and a non-null day list. Flag 0, for
                // example, gives requestWeatherFail(0, null).
                if (result.getFlag() == 1 && info != null && info.getDayWeatherList() != null) {
                    if (info.getUpdateTime() == 0) {
                        // A missing fetch time (0) becomes the current Unix time in seconds:
                        // 1,700,000,000,000 ms gives 1,700,000,000.
                        info.setUpdateTime((int) (System.currentTimeMillis() / 1000));
                    }
                    mView.requestWeatherSuccess(info);
                } else {
                    mView.requestWeatherFail(result.getFlag(), null);
                }
            }

            @Override
            public void onError(Throwable e) {
                // -1 marks a failed request apart from the server flags, and the Throwable goes
                // with it.
                mView.requestWeatherFail(-1, e);
            }
        });
    }

    public void setFutureWeathertoBle(FutureWeatherInfo futureWeatherInfo) {
        // The watch's answer is only logged; the view is not told.
        mModel.setFutureWeathertoBle(futureWeatherInfo, mCompositeDisposable, new BaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean result) {
                UteLog.i(TAG, "setFutureWeathertoBle result = " + result);
            }
        });
    }

    public void saveTestData(BloodPressureInfo bean) {
        // No observer is passed, so the view gets nothing back from these saves.
        mModel.saveTestData(bean);
    }

    public void saveTestData(OxygenInfo bean) {
        mModel.saveTestData(bean);
    }

    public void saveTestData(MoodPressureFatigueInfo bean) {
        mModel.saveTestData(bean);
    }

    public void updateStepOneDayAllInfo(StepOneDayAllInfo stepOneDayAllInfo) {
        mModel.updateStepOneDayAllInfo(stepOneDayAllInfo);
    }
}
