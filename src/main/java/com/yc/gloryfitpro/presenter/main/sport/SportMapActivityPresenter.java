package com.yc.gloryfitpro.presenter.main.sport;

import android.os.SystemClock;

import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.GPSDataDao;
import com.yc.gloryfitpro.dao.bean.RecordDetailDataDao;
import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.model.main.sport.SportModelImpl;
import com.yc.gloryfitpro.presenter.base.BasePresenter;
import com.yc.gloryfitpro.ui.view.main.sport.SportMapActivityView;
import com.yc.nadalsdk.bean.DeviceOperatorConfig;
import com.yc.nadalsdk.bean.WorkoutRealTimeData;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

/**
 * The workout screen: workout state and live figures to the watch, the heart rate alert, and the
 * finished workout to the database.
 */
public class SportMapActivityPresenter extends BasePresenter<SportModelImpl, SportMapActivityView> {
    /** The alert is spoken at most once in this time. */
    private static final long HR_ALERT_INTERVAL_MS = 60_000;
    private long lastHrAlert = -HR_ALERT_INTERVAL_MS;

    public SportMapActivityPresenter(SportModelImpl model, SportMapActivityView view) {
        super(model, view);
    }

    public void setDeviceOperator(DeviceOperatorConfig config) {
        mModel.setDeviceOperator(config, mCompositeDisposable, ignore());
    }

    public void setWorkoutRealTimeData(WorkoutRealTimeData data) {
        mModel.setWorkoutRealTimeData(data, mCompositeDisposable, ignore());
    }

    /**
     * Asks the screen to speak the alert when the heart rate reaches the user's maximum (220 less
     * the age) and heart rate prompts are on.
     */
    public void isBroadcastHr(int heartRate) {
        SPDao sp = SPDao.getInstance();
        if (heartRate <= 0 || !sp.getSportVoicePlaySwitch() || !sp.getSportVoicePlayHeartRateSwitch()) {
            return;
        }
        if (heartRate >= 220 - sp.getPersonageAge()) {
            long now = SystemClock.elapsedRealtime();
            if (now - lastHrAlert >= HR_ALERT_INTERVAL_MS) {
                lastHrAlert = now;
                mView.doBroadcastHR();
            }
        }
    }

    public void saveSportData(List<SportDataDao> sportList, List<RecordDetailDataDao> detailList, List<GPSDataDao> gpsList) {
        mModel.saveSportData(sportList);
        mModel.saveRecordDetail(detailList);
        mModel.saveGpsData(gpsList);
    }

    private DisposableObserver<Boolean> ignore() {
        return new DisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean success) {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        };
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }
}
