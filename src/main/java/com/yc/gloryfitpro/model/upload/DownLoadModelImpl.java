/*
 * Every history download builds the same signed form body from the stored login, passes the
 * Retrofit Observable to run, and leaves parsing the answer to the observer; no download writes
 * its own results. The save methods forward lists to the DAO helper, and the history getters read
 * whole tables back with one sort order. The STS key request is signed from the caller's request
 * instead of the login fields. Because the body is rebuilt on every call, a token changed in SPDao
 * is used by the next request.
 */
package com.yc.gloryfitpro.model.upload;

import com.google.gson.JsonObject;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.GPSDataDao;
import com.yc.gloryfitpro.dao.bean.HeartRateInfoDao;
import com.yc.gloryfitpro.dao.bean.OxygenInfoDao;
import com.yc.gloryfitpro.dao.bean.PressureInfoDao;
import com.yc.gloryfitpro.dao.bean.RecordDetailDataDao;
import com.yc.gloryfitpro.dao.bean.SleepInfoDao;
import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.dao.bean.StepNormalDayDao;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.gloryfitpro.net.entity.request.GetStsKeyRequest;
import com.yc.gloryfitpro.net.entity.request.GetUserInfoRequest;
import com.yc.gloryfitpro.net.entity.result.main.mine.GetStsKeyResult;
import com.yc.gloryfitpro.net.entity.result.upload.DownloadHeartRateResult;
import com.yc.gloryfitpro.net.entity.result.upload.DownloadMoodResult;
import com.yc.gloryfitpro.net.entity.result.upload.DownloadOxygenResult;
import com.yc.gloryfitpro.net.entity.result.upload.DownloadSportResult;
import com.yc.gloryfitpro.net.entity.utils.MD5Sig;
import com.yc.gloryfitpro.utils.LoginUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Restores the logged-in user's history: the six history downloads and the STS key for the files
 * kept in OSS, and the database side of what they bring. Requests carry the user's app id, open id
 * and access token, signed with MD5Sig. Calls and results run on the io scheduler, as the
 * presenter works off the main thread.
 */
public class DownLoadModelImpl extends BaseModel {
    /**
     * The sort order passed to every history query below, named for ascending order.
     */
    private static final int ORDER_ASC = 1;

    /**
     * Each field is read from SPDao on every call, so a changed token or open id goes into the
     * next request. The text of request.toString() is signed by MD5Sig.encryptionContent, then
     * passed through formData by each download.
     */
    private String userContent() {
        GetUserInfoRequest request = new GetUserInfoRequest();
        request.setAppid(LoginUtil.getAppID());
        request.setOpenid(SPDao.getInstance().getOpenID());
        request.setAccess_token(SPDao.getInstance().getAccessToken());
        return MD5Sig.encryptionContent(request.toString());
    }

    /**
     * Subscribing and observing on io keeps the observer's callbacks off the main thread,
     * including any database saves it makes. The disposable joins the caller's
     * CompositeDisposable, so clearing it cancels the request.
     */
    private <T> void run(Observable<T> call, CompositeDisposable compositeDisposable, DisposableObserver<T> observer) {
        compositeDisposable.add(call.subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribeWith(observer));
    }

    public void downloadStepData(CompositeDisposable compositeDisposable, DisposableObserver<JsonObject> observer) {
        // Step and sleep answers arrive as a raw JsonObject, unlike the typed results of the other
        // downloads, so the observer must pick out the fields itself.
        run(getNetServiceApi().downloadStep(formData(userContent())), compositeDisposable, observer);
    }

    public void downloadSleepData(CompositeDisposable compositeDisposable, DisposableObserver<JsonObject> observer) {
        run(getNetServiceApi().downloadSleep(formData(userContent())), compositeDisposable, observer);
    }

    public void downloadHeartRateData(CompositeDisposable compositeDisposable, DisposableObserver<DownloadHeartRateResult> observer) {
        run(getNetServiceApi().downloadHeartRate(formData(userContent())), compositeDisposable, observer);
    }

    public void downloadOxygenData(CompositeDisposable compositeDisposable, DisposableObserver<DownloadOxygenResult> observer) {
        run(getNetServiceApi().downloadOxygen(formData(userContent())), compositeDisposable, observer);
    }

    public void downloadMoodData(CompositeDisposable compositeDisposable, DisposableObserver<DownloadMoodResult> observer) {
        run(getNetServiceApi().downloadMood(formData(userContent())), compositeDisposable, observer);
    }

    public void downloadSportData(CompositeDisposable compositeDisposable, DisposableObserver<DownloadSportResult> observer) {
        run(getNetServiceApi().downloadSport(formData(userContent())), compositeDisposable, observer);
    }

    public void getStsKey(GetStsKeyRequest request, CompositeDisposable compositeDisposable, DisposableObserver<GetStsKeyResult> observer) {
        // Signed from the caller's request instead of userContent, so the body carries only what
        // the caller put into that request.
        run(getNetServiceApi().getStskey(formData(MD5Sig.encryptionContent(request.toString()))), compositeDisposable, observer);
    }

    /**
     * The save methods forward to the DAO helper on whatever thread calls them; an observer of run
     * that saves from its callbacks is already on io.
     */
    public void saveNormalDayStepInfo(List<StepNormalDayDao> list) {
        getDaoHelper().saveNormalDayStepInfo(list);
    }

    public void saveSleepInfo(List<SleepInfoDao> list) {
        getDaoHelper().saveSleepInfo(list);
    }

    public void saveHeartRateInfo(List<HeartRateInfoDao> list) {
        // Heart-rate rows go to the DAO helper's saveRateInfo.
        getDaoHelper().saveRateInfo(list);
    }

    public void saveOxygenInfo(List<OxygenInfoDao> list) {
        getDaoHelper().saveOxygenInfo(list);
    }

    public void savePressureInfo(List<PressureInfoDao> list) {
        getDaoHelper().savePressureInfo(list);
    }

    public void saveSportData(List<SportDataDao> list) {
        getDaoHelper().saveSportData(list);
    }

    public void saveGpsData(List<GPSDataDao> list) {
        getDaoHelper().saveGpsData(list);
    }

    public void saveRecordDetail(List<RecordDetailDataDao> list) {
        getDaoHelper().saveRecordDetail(list);
    }

    public List<StepNormalDayDao> getNormalDayStepHistoryData() {
        return getDaoHelper().queryAllNormalDayStepInfo(ORDER_ASC);
    }

    public List<SleepInfoDao> getSleepHistoryData() {
        return getDaoHelper().queryAllSleepInfoDao(ORDER_ASC);
    }

    public List<HeartRateInfoDao> getHeartRateHistoryData() {
        return getDaoHelper().queryAllRateInfoDao(ORDER_ASC);
    }

    public List<OxygenInfoDao> getOxygenHistoryData() {
        return getDaoHelper().queryAllOxygenInfoDao(ORDER_ASC);
    }

    /** Mood, pressure and fatigue readings are all restored into the pressure table. */
    public List<PressureInfoDao> getMoodHistoryData() {
        return getDaoHelper().queryAllPressureInfoDao(ORDER_ASC);
    }

    public List<PressureInfoDao> getPressureHistoryData() {
        // This runs the same query as getMoodHistoryData.
        return getDaoHelper().queryAllPressureInfoDao(ORDER_ASC);
    }

    public List<PressureInfoDao> getFatigueHistoryData() {
        // This also reads the whole pressure table, the same as the mood and pressure getters.
        return getDaoHelper().queryAllPressureInfoDao(ORDER_ASC);
    }

    public List<SportDataDao> getSportHistoryData() {
        return getDaoHelper().queryAllSportInfoDao(ORDER_ASC);
    }
}
