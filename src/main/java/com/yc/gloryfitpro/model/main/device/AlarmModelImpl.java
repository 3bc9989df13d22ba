/*
 * Keeps the alarms set on the alarm screens in the database under clockType CLOCK_TYPE_ALARM and
 * sends a whole list to the watch. Saving stamps that type, so queries by it return the saved
 * alarms. The send picks the RK SDK or the other SDK by platform, builds that SDK's alarm objects
 * from the same five fields, and reports the answer's success on the main thread.
 */
package com.yc.gloryfitpro.model.main.device;

import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.bean.AlarmDao;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.nadalsdk.bean.Alarm;
import com.yc.nadalsdk.bean.Response;
import com.yc.utesdk.bean.AlarmClockInfo;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/** The alarms kept in the database, and sending them all to the watch. */
public class AlarmModelImpl extends BaseModel {
    /** clockType of the alarms set on the alarm screens. */
    public static final int CLOCK_TYPE_ALARM = 1;

    public List<AlarmDao> queryAlarmDao() {
        return getDaoHelper().queryAlarmDao(CLOCK_TYPE_ALARM);
    }

    public List<Integer> queryAlarmIndexDao() {
        return getDaoHelper().queryAlarmIndexDao();
    }

    public void saveAlarmDao(AlarmDao alarmDao) {
        // The passed object is changed in place before it is saved, so every alarm saved here has
        // clockType 1.
        alarmDao.setClockType(CLOCK_TYPE_ALARM);
        getDaoHelper().saveAlarmDao(alarmDao);
    }

    public void deleteAlarmDao(AlarmDao alarmDao) {
        getDaoHelper().deleteAlarmDao(alarmDao);
    }

    public void setAlarmList(List<AlarmDao> alarmList, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        compositeDisposable.add(Observable.defer(() -> {
            Response<?> response;
            // Both branches send index, hour, minute, cycle and name; an empty alarmList sends an
            // empty list.
            if (DevicePlatform.getInstance().isRKPlatform()) {
                List<AlarmClockInfo> list = new ArrayList<>();
                for (AlarmDao dao : alarmList) {
                    list.add(new AlarmClockInfo(dao.getIndex(), dao.getHour(), dao.getMinute(), dao.getCycle(), dao.getName()));
                }
                response = getUteBleConnectionRk().setDeviceAlarmClock(list);
            } else {
                List<Alarm> list = new ArrayList<>();
                for (AlarmDao dao : alarmList) {
                    list.add(new Alarm(dao.getIndex(), dao.getHour(), dao.getMinute(), dao.getCycle(), dao.getName()));
                }
                response = getUteBleConnection().setAlarmList(list);
            }
            // Only the success flag reaches the observer; a thrown exception goes to onError.
            return Observable.just(response.isSuccess());
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }
}
