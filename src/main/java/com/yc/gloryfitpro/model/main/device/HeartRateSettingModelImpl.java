/*
 * Runs each heart-rate query or setting as a deferred Observable: the BLE call is made on the io
 * scheduler, the answer arrives on the main thread, and the subscription is added to the caller's
 * CompositeDisposable, so clearing that disposable stops delivery. Queries go through run and hand
 * over the whole Response, while settings go through send and report only isSuccess. The platform
 * is checked when the call runs, not when it is made. On an RK watch, every call except
 * setContinuousHeartRate answers with a locally built Response(0) and sends no command.
 */
package com.yc.gloryfitpro.model.main.device;

import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.nadalsdk.bean.ContinuousHeartRate;
import com.yc.nadalsdk.bean.HeartRateIntervalConfig;
import com.yc.nadalsdk.bean.RemindConfig;
import com.yc.nadalsdk.bean.Response;

import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Continuous heart rate, its test interval and the high and low alerts, as the watch keeps them.
 * An RK watch only has the continuous test switch; its other calls answer unsuccessful.
 */
public class HeartRateSettingModelImpl extends BaseModel {

    /**
     * Deferring postpones call.call() until subscription, so the BLE request runs on the io thread
     * and not on the caller's thread; an exception thrown by the callable reaches the observer's
     * onError.
     */
    private <T> void run(Callable<Response<T>> call, CompositeDisposable compositeDisposable, DisposableObserver<Response<T>> disposableObserver) {
        compositeDisposable.add(Observable.defer(() -> Observable.just(call.call()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    private boolean isRk() {
        return DevicePlatform.getInstance().isRKPlatform();
    }

    /**
     * The observer gets the whole Response, so it can read both the success flag and the queried
     * value.
     */
    public void queryContinuousHeartRate(CompositeDisposable compositeDisposable, DisposableObserver<Response<ContinuousHeartRate>> disposableObserver) {
        run(() -> isRk() ? new Response<>(0) : getUteBleConnection().queryContinuousHeartRate(), compositeDisposable, disposableObserver);
    }

    public void queryHeartRateInterval(CompositeDisposable compositeDisposable, DisposableObserver<Response<Integer>> disposableObserver) {
        run(() -> isRk() ? new Response<>(0) : getUteBleConnection().queryHeartRateInterval(), compositeDisposable, disposableObserver);
    }

    /** Emits whether the watch took the command. */
    private void send(Callable<Response<?>> call, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        // Only the success flag leaves here and the response body is dropped, so set commands
        // cannot hand data back; a null Response would fail inside the deferred supplier and go to
        // onError.
        compositeDisposable.add(Observable.defer(() -> Observable.just(call.call().isSuccess()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    public void setContinuousHeartRate(boolean open, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        // This is the one setting with an RK command: the RK connection's autoTestHeartRate switch
        // is sent in place of the continuous heart rate setting.
        send(() -> isRk() ? getUteBleConnectionRk().autoTestHeartRate(open)
                : getUteBleConnection().setContinuousHeartRate(open), compositeDisposable, disposableObserver);
    }

    public void setHeartRateInterval(boolean enable, int interval, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        // The config is filled on the caller's thread before sending, so the lambda captures a
        // finished object; on RK it is built but never sent.
        HeartRateIntervalConfig config = new HeartRateIntervalConfig();
        config.setEnable(enable);
        config.setInterval(interval);
        send(() -> isRk() ? new Response<>(0) : getUteBleConnection().setHeartRateInterval(config),
                compositeDisposable, disposableObserver);
    }

    /** highest true: the high alert, false: the low alert. */
    public void setRemind(boolean highest, boolean enable, int value, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        // Both the platform check and the choice between the high and low command happen inside
        // the deferred lambda, on the io thread.
        RemindConfig config = new RemindConfig(enable, value);
        send(() -> {
            if (isRk()) {
                return new Response<>(0);
            }
            return highest ? getUteBleConnection().setHighestRemind(config) : getUteBleConnection().setLowestRemind(config);
        }, compositeDisposable, disposableObserver);
    }
}
