package com.yc.gloryfitpro.model.main.device;

import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.nadalsdk.bean.AutoStressConfig;
import com.yc.nadalsdk.bean.Response;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Sends the automatic stress test settings to the watch: an RK watch takes them as its mood,
 * pressure and fatigue auto test, any other watch as its auto stress setting.
 */
public class PressureSettingModelImpl extends BaseModel {

    public void setAutoStress(boolean enable, int interval, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        compositeDisposable.add(Observable.defer(() -> {
            Response<?> response;
            if (DevicePlatform.getInstance().isRKPlatform()) {
                response = getUteBleConnectionRk().moodPressureFatigueAutoTest(enable, interval);
            } else {
                AutoStressConfig config = new AutoStressConfig();
                config.setEnable(enable);
                config.setInterval(interval);
                response = getUteBleConnection().setAutoStress(config);
            }
            return Observable.just(response.isSuccess());
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    /** The watch's auto stress test interval in minutes; the RK watch has no query for it. */
    public void queryAutoStressInterval(CompositeDisposable compositeDisposable, DisposableObserver<Response<Integer>> disposableObserver) {
        compositeDisposable.add(Observable.defer(() -> Observable.just(DevicePlatform.getInstance().isRKPlatform()
                ? new Response<Integer>(0) : getUteBleConnection().queryAutoStressInterval()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }
}
