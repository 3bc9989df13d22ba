/*
 * Keeps the home tab's numbers in step with the watch and the app server. A sync first reports a
 * running state. It then pulls either an RK watch's step segments or the other watches' stress,
 * fitness and sleep history since the stored last sync time, turns the SDK rows into database rows
 * and reports a finish state. The last sync time in SPDao is the state shared between runs, and it
 * only moves forward when every history call succeeded. Live test results are split into database
 * rows by value range, and today's steps and workouts are read back from the database wrapped as
 * successful responses.
 */
package com.yc.gloryfitpro.model.main;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.google.gson.JsonObject;
import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.bean.CityInfo;
import com.yc.gloryfitpro.bean.DayWeather;
import com.yc.gloryfitpro.bean.FutureWeatherInfo;
import com.yc.gloryfitpro.bean.WeatherResultInfo;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.BloodPressureInfoDao;
import com.yc.gloryfitpro.dao.bean.FatigueInfoDao;
import com.yc.gloryfitpro.dao.bean.HeartRateInfoDao;
import com.yc.gloryfitpro.dao.bean.MoodInfoDao;
import com.yc.gloryfitpro.dao.bean.OxygenInfoDao;
import com.yc.gloryfitpro.dao.bean.PressureInfoDao;
import com.yc.gloryfitpro.dao.bean.SleepInfoDao;
import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.dao.bean.StepNormalDayDao;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.gloryfitpro.net.entity.utils.MD5Sig;
import com.yc.gloryfitpro.utils.CalendarUtil;
import com.yc.gloryfitpro.utils.GsonUtil;
import com.yc.nadalsdk.bean.FitnessData;
import com.yc.nadalsdk.bean.FutureWeatherConfig;
import com.yc.nadalsdk.bean.MotionSummary;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.SleepData;
import com.yc.nadalsdk.bean.StressData;
import com.yc.utesdk.bean.BloodPressureInfo;
import com.yc.utesdk.bean.MoodPressureFatigueInfo;
import com.yc.utesdk.bean.OxygenInfo;
import com.yc.utesdk.bean.StepOneDayAllInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * The home tab's data: today's steps from the database, the sync with the watch, live test
 * results stored, the weather from the app server and the forecast and camera permission sent to
 * the watch. Device, database and server work runs on the io scheduler; results reach the observer
 * on the main thread.
 */
public class MainHomeModelImpl extends BaseModel implements MainHomeModel {
    /** Sync state while syncing, and at the end of a sync started on connection or by the user. */
    public static final int SYNC_RUNNING = 1;
    /**
     * SYNC_FINISHED ends a sync started by doAsyncTask, and SYNC_FINISHED_REFRESH ends one started
     * by a refresh or a fitness notify, so the observer can tell which kind ended.
     */
    public static final int SYNC_FINISHED = 1000;
    public static final int SYNC_FINISHED_REFRESH = 1001;

    @Override
    public void doAsyncTask(DisposableObserver<Integer> disposableObserver) {
        sync(SYNC_FINISHED, disposableObserver);
    }

    @Override
    public void doRefreshAsyncTask(DisposableObserver<Integer> disposableObserver) {
        sync(SYNC_FINISHED_REFRESH, disposableObserver);
    }

    @Override
    public void doFitnessUpdateNotifyAsyncTask(DisposableObserver<Integer> disposableObserver, int runState) {
        // Like a user refresh, a fitness-update notify ends with SYNC_FINISHED_REFRESH.
        sync(SYNC_FINISHED_REFRESH, disposableObserver);
    }

    /**
     * Reports SYNC_RUNNING, takes the day's step segments from an RK watch, or the history since the
     * last sync from the other watches, into the database and reports endState.
     */
    private void sync(int endState, DisposableObserver<Integer> observer) {
        // concat emits SYNC_RUNNING before the callable runs, so the observer sees for example 1
        // and then 1000; if the callable throws, the observer gets onError after the running state
        // and no finish state.
        Observable.concat(Observable.just(SYNC_RUNNING), Observable.fromCallable(() -> {
                    if (DevicePlatform.getInstance().isRKPlatform()) {
                        Response<List<StepOneDayAllInfo>> response = getUteBleConnectionRk().queryAllStep();
                        // A null answer, a failed one or one with no data stores nothing, but the
                        // end state is still reported.
                        if (response != null && response.isSuccess() && response.getData() != null) {
                            for (StepOneDayAllInfo info : response.getData()) {
                                updateStepOneDayAllInfo(info);
                            }
                        }
                    } else if (isConnect()) {
                        // A non-RK watch that is not connected skips the history pull, and only
                        // the end state follows.
                        syncHistory();
                    }
                    return endState;
                }))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);
    }

    /**
     * Takes the watch's stress, steps, heart rate, blood oxygen and sleep since the last sync into
     * the database; the last sync time moves on when all three answered.
     */
    private void syncHistory() {
        // Both bounds are in seconds, the start from the stored last sync time and the end from
        // the phone clock, so the three calls below cover one shared window.
        int from = SPDao.getInstance().getLastSyncTime();
        int now = (int) (System.currentTimeMillis() / 1000);
        com.yc.nadalsdk.ble.open.UteBleConnection connection = getUteBleConnection();
        Response<List<StressData>> stress = connection.syncStressHistoryData(from, now);
        // Each kind is saved on its own success, so a failed sleep pull does not stop stress or
        // fitness rows from being stored.
        if (stress.isSuccess()) {
            getDaoHelper().savePressureInfo(rows(stress.getData(), PressureInfoDao.class));
        }
        Response<FitnessData> fitness = connection.syncFitnessHistoryData(from, now);
        if (fitness.isSuccess() && fitness.getData() != null) {
            getDaoHelper().saveNormalDayStepInfo(rows(fitness.getData().getStepData(), StepNormalDayDao.class));
            getDaoHelper().saveRateInfo(rows(fitness.getData().getHeartRateData(), HeartRateInfoDao.class));
            getDaoHelper().saveOxygenInfo(rows(fitness.getData().getOxygenData(), OxygenInfoDao.class));
        }
        Response<List<SleepData>> sleep = connection.syncSleepHistoryData(from, now);
        if (sleep.isSuccess()) {
            getDaoHelper().saveSleepInfo(rows(sleep.getData(), SleepInfoDao.class));
        }
        // When any of the three failed, the stored start stays as it was, so the next sync asks
        // all three again from the same start, including the kinds that did succeed.
        if (fitness.isSuccess() && sleep.isSuccess() && stress.isSuccess()) {
            SPDao.getInstance().setLastSyncTime(now);
        }
    }

    /** The SDK's rows as the database's rows of the same field names. */
    private static <T> List<T> rows(List<?> items, Class<T> type) {
        // A null list gives an empty list, so the save calls always receive a list.
        List<T> rows = new ArrayList<>();
        if (items != null) {
            for (Object item : items) {
                // Each SDK item goes through GsonUtil into the given database class, with fields
                // matched by name.
                rows.add(GsonUtil.getInstance().fromJson(item, type));
            }
        }
        return rows;
    }

    @Override
    public void getTodayStep(CompositeDisposable compositeDisposable, DisposableObserver<Response<MotionSummary>> disposableObserver) {
        // The observer gets the watch's own Response, failed ones included; only a thrown
        // exception reaches onError.
        compositeDisposable.add(Observable.fromCallable(() -> getUteBleConnection().getMotionSummaryData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    @Override
    public void saveTestData(BloodPressureInfo bean) {
        if (bean == null) {
            return;
        }
        // Only the date, the time and the high and low values are copied; no other field of the
        // SDK bean is stored.
        BloodPressureInfoDao dao = new BloodPressureInfoDao();
        dao.setCalendar(bean.getCalendar());
        dao.setTime(bean.getTime());
        dao.setBPV_H(bean.getBloodPressureHigh());
        dao.setBPV_L(bean.getBloodPressureLow());
        getDaoHelper().saveBloodPressureInfo(dao);
    }

    @Override
    public void saveTestData(OxygenInfo bean) {
        if (bean == null) {
            return;
        }
        OxygenInfoDao dao = new OxygenInfoDao();
        dao.setCalendar(bean.getCalendar());
        dao.setTime(bean.getTime());
        dao.setOxygenValue(bean.getOxygenValue());
        // The DAO helper saves oxygen readings as a list, so the single reading is wrapped in a
        // one-item list.
        List<OxygenInfoDao> list = new ArrayList<>();
        list.add(dao);
        getDaoHelper().saveOxygenInfo(list);
    }

    /** Pressure and fatigue in 1..254 and mood in 0..254 are stored, each as its own row. */
    @Override
    public void saveTestData(MoodPressureFatigueInfo info) {
        if (info == null) {
            return;
        }
        // The one calendar-time string built from the start date is shared by every row this call
        // stores.
        String calendarTime = CalendarUtil.setCalendarTime(info.getStartDate());
        // The bounds exclude 0 and 255: a pressure of 0 or 255 stores no pressure row, while the
        // other two values are still checked.
        if (info.getPressureValue() > 0 && info.getPressureValue() < 255) {
            PressureInfoDao dao = new PressureInfoDao();
            dao.setCalendar(info.getCalendar());
            dao.setTime(info.getTime());
            dao.setCalendarTime(calendarTime);
            dao.setPressureValue(info.getPressureValue());
            dao.setPressureDes(info.getPressureDes());
            List<PressureInfoDao> list = new ArrayList<>();
            list.add(dao);
            getDaoHelper().savePressureInfo(list);
        }
        // Unlike the other two values, a mood of 0 is stored; for example, mood 0, pressure 0 and
        // fatigue 40 store a mood row and a fatigue row.
        if (info.getMoodValue() >= 0 && info.getMoodValue() < 255) {
            MoodInfoDao dao = new MoodInfoDao();
            dao.setCalendar(info.getCalendar());
            dao.setTime(info.getTime());
            dao.setCalendarTime(calendarTime);
            dao.setMoodValue(info.getMoodValue());
            dao.setMoodDes(info.getMoodDes());
            List<MoodInfoDao> list = new ArrayList<>();
            list.add(dao);
            getDaoHelper().saveMoodInfo(list);
        }
        if (info.getFatigueValue() > 0 && info.getFatigueValue() < 255) {
            FatigueInfoDao dao = new FatigueInfoDao();
            dao.setCalendar(info.getCalendar());
            dao.setTime(info.getTime());
            dao.setCalendarTime(calendarTime);
            dao.setFatigueValue(info.getFatigueValue());
            dao.setFatigueDes(info.getFatigueDes());
            List<FatigueInfoDao> list = new ArrayList<>();
            list.add(dao);
            getDaoHelper().saveFatigueInfo(list);
        }
    }

    /** Stores one step segment; a segment of the same day and start minute is replaced. */
    @Override
    public void updateStepOneDayAllInfo(StepOneDayAllInfo info) {
        // A segment without a calendar cannot be placed on a day and is skipped.
        if (info == null || info.getCalendar() == null) {
            return;
        }
        StepNormalDayDao dao = new StepNormalDayDao();
        dao.setCalendar(info.getCalendar());
        dao.setTime(info.getTime());
        // The segment's time is written both as its time and as its start time.
        dao.setStartTime(info.getTime());
        dao.setStep(info.getStep());
        dao.setCalories(info.getCalories());
        dao.setDistance(info.getDistance());
        getDaoHelper().saveNormalDayStepInfo(dao);
    }

    @Override
    public void getTodayStepRk(CompositeDisposable compositeDisposable, DisposableObserver<Response<List<StepNormalDayDao>>> disposableObserver) {
        // The database rows are wrapped in a SUCCESS Response so the observer gets the same
        // Response type the device calls give; the rows are those for the calendar
        // CalendarUtil.getCalendar() returns, queried with the second argument 1.
        compositeDisposable.add(Observable.fromCallable(() -> new Response<>(Response.SUCCESS,
                        getDaoHelper().queryNormalDayStepInfoByCal(CalendarUtil.getCalendar(), 1)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    @Override
    public void getTodaySportStepRk(CompositeDisposable compositeDisposable, DisposableObserver<Response<List<SportDataDao>>> disposableObserver) {
        // Uses the same wrapping as getTodayStepRk, over the stored workouts for that calendar.
        compositeDisposable.add(Observable.fromCallable(() -> new Response<>(Response.SUCCESS,
                        getDaoHelper().queryOneDaySportInfoDao(CalendarUtil.getCalendar(), 1)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    /** Asks the app server for the place's forecast: the China host inside China, else the other. */
    @Override
    public void requestWeatherFromServer(CityInfo bean, CompositeDisposable compositeDisposable, DisposableObserver<WeatherResultInfo> disposableObserver) {
        // bean must not be null; the Chinese province, city and district names are sent for every
        // place, along with the country code and the coordinates.
        JsonObject request = new JsonObject();
        request.addProperty("country", bean.getCountryCode());
        request.addProperty("province", bean.getProvinceZh());
        request.addProperty("city", bean.getCityZh());
        request.addProperty("district", bean.getDistrictZh());
        request.addProperty("longitude", bean.getLongitude());
        request.addProperty("latitude", bean.getLatitude());
        // The JSON text goes through MD5Sig.encryptionContent before it is wrapped as form data.
        okhttp3.RequestBody body = formData(MD5Sig.encryptionContent(request.toString()));
        Observable<WeatherResultInfo> call = bean.isInChina()
                ? getNetServiceApi().requestWeatherFromServerSDKCn(body)
                : getNetServiceApi().requestWeatherFromServerSDKEn(body);
        compositeDisposable.add(call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    /** Tells a connected watch whether the phone's camera may be used from it; else false. */
    @Override
    public void sendCameraPermission(CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        if (!isConnect()) {
            // When the watch is not connected, false is emitted at once on the calling thread,
            // because no scheduler is set on this path.
            compositeDisposable.add(Observable.just(false).subscribeWith(disposableObserver));
            return;
        }
        // The permission is read on the calling thread when the method is called, not later when
        // the device call runs.
        boolean granted = ContextCompat.checkSelfPermission(MyApplication.getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        compositeDisposable.add(Observable.fromCallable(() -> getUteBleConnection().sendCameraPermission(granted).isSuccess())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    @Override
    public void setFutureWeathertoBle(FutureWeatherInfo futureWeatherInfo, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        // futureWeatherInfo and its day list must not be null; each day is copied with its
        // timestamp, phenomenon and highest and lowest temperature, in list order.
        FutureWeatherConfig config = new FutureWeatherConfig();
        config.setWeatherUpdateTimeStamp(futureWeatherInfo.getUpdateTime());
        List<FutureWeatherConfig.DayWeather> days = new ArrayList<>();
        for (DayWeather day : futureWeatherInfo.getDayWeatherList()) {
            FutureWeatherConfig.DayWeather dayWeather = new FutureWeatherConfig.DayWeather();
            dayWeather.setTimestamp(day.getTimestamp());
            dayWeather.setPhenomenon(day.getPhenomenon());
            dayWeather.setHighestTemperature(day.getHighestTemperature());
            dayWeather.setLowestTemperature(day.getLowestTemperature());
            days.add(dayWeather);
        }
        config.setDayWeatherList(days);
        // The config is built before subscription, so only the send to the watch runs on io; the
        // observer gets the success flag.
        compositeDisposable.add(Observable.fromCallable(() -> getUteBleConnection().setFutureWeather(config).isSuccess())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }
}
