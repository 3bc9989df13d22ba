package com.yc.gloryfitpro.model.main;

import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.model.login.BaseUserModelImpl;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.UserPhysicalInfo;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * The Mine tab's data: the stored workouts, the profile the watch computes with, and the account
 * calls of its screens (profile, feedback).
 */
public class MainMineModelImpl extends BaseUserModelImpl {

    /** Every stored workout, oldest first. */
    public List<SportDataDao> getAllSportHistoryData() {
        return getDaoHelper().queryAllSportInfoDao("");
    }

    /** Sends the profile's age and weight to the watch. */
    public void syncUserPhysicalInfo(CompositeDisposable compositeDisposable, DisposableObserver<Response<?>> observer) {
        compositeDisposable.add(Observable.fromCallable(() -> {
                    UserPhysicalInfo info = new UserPhysicalInfo();
                    info.setAge(SPDao.getInstance().getPersonageAge());
                    info.setWeight(Math.round(SPDao.getInstance().getPersonageWeight()));
                    return getUteBleConnection().setUserPhysicalInfo(info);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }
}
