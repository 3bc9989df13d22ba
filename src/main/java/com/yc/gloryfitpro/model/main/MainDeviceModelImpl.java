/*
 * Serves the device tab by reaching the watch through the BLE SDK, the database through the DAO
 * helper and the app server through the network API. Watch commands go through run, which calls
 * the device on the io scheduler once the observer subscribes and hands the result to the observer
 * on the main thread. Server calls take the same thread path, with the request content
 * RSA-encrypted first. Every async result is added to the caller's CompositeDisposable, so
 * disposing it stops any pending delivery.
 */
package com.yc.gloryfitpro.model.main;

import com.yc.gloryfitpro.dao.bean.AlarmDao;
import com.yc.gloryfitpro.dao.bean.BatteryInfoDao;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.gloryfitpro.net.entity.result.CheckBleVersionResult;
import com.yc.gloryfitpro.net.entity.result.GetActualWatchPictureResult;
import com.yc.gloryfitpro.utils.RSAUtils;
import com.yc.gloryfitpro.utils.connect.TimerReconnectUtils;
import com.yc.nadalsdk.ble.open.UteBleClient;

import java.util.List;
import java.util.concurrent.Callable;

import internal.ConnectionManager;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/** The device tab's ways to the watch, the database and the app server. */
public class MainDeviceModelImpl extends BaseModel {

    /**
     * defer puts off call until subscription, so the blocking device call runs on an io thread
     * rather than on the caller's thread; an exception thrown by call reaches the observer's
     * onError instead of the caller.
     */
    private <T> void run(Callable<T> call, CompositeDisposable compositeDisposable, DisposableObserver<T> disposableObserver) {
        compositeDisposable.add(Observable.defer(() -> Observable.just(call.call()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    /** Connects the watch with this address, as the service does for a reconnect. */
    public void connectDevice(String address) {
        // The reconnect timer helper is called first, then the SDK client gets the address, and
        // only then does ConnectionManager connect using the SDK's context.
        TimerReconnectUtils.getInstance().recordTime();
        TimerReconnectUtils.getInstance().connectBeforeJx();
        UteBleClient.getUteBleClient().setDeviceAddress(address);
        ConnectionManager.Holder.getInstance().connect(UteBleClient.getContext(), address);
    }

    public void disconnect() {
        ConnectionManager.Holder.getInstance().disconnect();
    }

    public void resetFactory(int mode, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        // mode goes to the SDK unchanged, and the watch's answer is reduced to its success flag.
        run(() -> getUteBleConnection().resetFactory(mode).isSuccess(), compositeDisposable, disposableObserver);
    }

    public void setFindWearCmd(int type, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        run(() -> getUteBleConnection().setFindWearCmd(type).isSuccess(), compositeDisposable, disposableObserver);
    }

    /** The last battery level stored; level 0 when none was. */
    public BatteryInfoDao queryBatteryInfoDao() {
        BatteryInfoDao dao = getDaoHelper().queryBatteryInfoDao();
        return dao == null ? new BatteryInfoDao() : dao;
    }

    public List<AlarmDao> queryAlarmDao(int clockType) {
        return getDaoHelper().queryAlarmDao(clockType);
    }

    /** Forgets the unbound watch's alarms and contacts. */
    public void restAPPData() {
        getDaoHelper().deleteAllAlarmDao();
    }

    public void checkBleVersion(String content, CompositeDisposable compositeDisposable, DisposableObserver<CheckBleVersionResult> disposableObserver) {
        // The content is RSA-encrypted with the public key in split form before it is wrapped as
        // form data; the request runs on io and the result arrives on the main thread.
        compositeDisposable.add(getNetServiceApi().checkBleVersion(formData(RSAUtils.encryptByPublicKeyForSplitForChinese(content)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    public void getActualWatchPicture(String content, CompositeDisposable compositeDisposable, DisposableObserver<GetActualWatchPictureResult> disposableObserver) {
        compositeDisposable.add(getNetServiceApi().getActualWatchPicture(formData(RSAUtils.encryptByPublicKeyForSplitForChinese(content)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }
}
