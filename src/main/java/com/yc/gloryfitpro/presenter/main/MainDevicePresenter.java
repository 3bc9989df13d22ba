/*
 * The scan callback only builds the device and posts the rest to mHandler on the main looper,
 * where repeats are filtered and the view is told. startScan empties the collections, starts the
 * scan and posts a delayed task that stops it and hands over a copy of the list. Watch commands
 * and server requests go through the model with the shared CompositeDisposable and report back to
 * the view, while dial requests use a separate WatchFaceModelImpl. unSubscribe clears the
 * subscriptions, drops pending posts and stops scanning.
 */
package com.yc.gloryfitpro.presenter.main;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.AlarmDao;
import com.yc.gloryfitpro.dao.bean.BatteryInfoDao;
import com.yc.gloryfitpro.listener.DeviceListenerManager;
import com.yc.gloryfitpro.model.main.MainDeviceModelImpl;
import com.yc.gloryfitpro.net.entity.result.CheckBleVersionResult;
import com.yc.gloryfitpro.net.entity.result.GetActualWatchPictureResult;
import com.yc.gloryfitpro.presenter.base.BasePresenter;
import com.yc.gloryfitpro.ui.view.main.MainDeviceView;
import com.yc.gloryfitpro.watchface.bean.RequestWatchFace;
import com.yc.gloryfitpro.watchface.bean.WatchFaceAll;
import com.yc.gloryfitpro.watchface.model.WatchFaceModelImpl;
import com.yc.gloryfitpro.widgets.thread.BaseDisposableObserver;
import com.yc.nadalsdk.listener.BleConnectStateListener;
import com.yc.nadalsdk.scan.UteScanDevice;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The device tab: scans for watches, connects the chosen one and reports its state, sends the
 * tab's commands to the watch, and asks the app server for dials and firmware.
 */
public class MainDevicePresenter extends BasePresenter<MainDeviceModelImpl, MainDeviceView> {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<UteScanDevice> mScanDevices = new ArrayList<>();
    /**
     * Holds the addresses already reported in this scan. Without it, a watch that advertises many
     * times would be added and shown once per packet.
     */
    private final Set<String> mScanAddresses = new HashSet<>();
    private final WatchFaceModelImpl mWatchFaceModel = new WatchFaceModelImpl();

    private final ScanCallback mScanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            UteScanDevice device = new UteScanDevice(result.getDevice(),
                    result.getScanRecord() == null ? null : result.getScanRecord().getBytes());
            String address = result.getDevice().getAddress();
            mHandler.post(() -> {
                // Set.add returns false for an address already present, so a repeat packet stops
                // here and the first device seen for that address is kept.
                if (!mScanAddresses.add(address)) {
                    return;
                }
                mScanDevices.add(device);
                mView.onScanning(device);
            });
        }
    };

    /** Connection states of a connection this tab started, on the main thread. */
    private final BleConnectStateListener mConnectStateListener = state -> mHandler.post(() -> mView.bleManualConnectStateChange(state));

    public MainDevicePresenter(MainDeviceModelImpl model, MainDeviceView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
        // Dropping every pending post also removes the delayed scan end, so onScanComplete cannot
        // reach the view after this. The scan itself is then stopped directly.
        mHandler.removeCallbacksAndMessages(null);
        stopScan();
    }

    public boolean isBluetoothEnable() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    private BluetoothLeScanner scanner() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // The scanner is asked for only while Bluetooth is on, and startScan and stopScan treat
        // null as nothing to start or stop.
        return adapter == null || !adapter.isEnabled() ? null : adapter.getBluetoothLeScanner();
    }

    /** Scans for scanTime ms, telling each watch found, then the whole list. */
    public void startScan(int scanTime) {
        // Both collections are emptied first, so a new scan reports every watch again, including
        // those seen last time.
        mScanDevices.clear();
        mScanAddresses.clear();
        BluetoothLeScanner scanner = scanner();
        if (scanner != null) {
            scanner.startScan(mScanCallback);
        }
        // The delayed stop is posted even when no scanner started, so the view always gets
        // onScanComplete. For example, startScan(10000) with Bluetooth off reports an empty list
        // after 10 s.
        mHandler.postDelayed(() -> {
            stopScan();
            // A copy is handed over, so the view's list does not change when the next scan clears
            // mScanDevices.
            mView.onScanComplete(new ArrayList<>(mScanDevices));
        }, scanTime);
    }

    public void stopScan() {
        BluetoothLeScanner scanner = scanner();
        if (scanner != null) {
            scanner.stopScan(mScanCallback);
        }
    }

    public void connectDeviceFirst(String address) {
        mModel.connectDevice(address);
    }

    /**
     * Must be paired with unregisterDeviceStateListener, which passes the same listener object so
     * the manager can find and remove it.
     */
    public void registerDeviceStateListener() {
        DeviceListenerManager.getInstance().registerDeviceStateListener(mConnectStateListener);
    }

    public void unregisterDeviceStateListener() {
        DeviceListenerManager.getInstance().unregisterDeviceStateListener(mConnectStateListener);
    }

    public void disconnect() {
        mModel.disconnect();
    }

    public void restAPPData() {
        mModel.restAPPData();
    }

    /** The name of the watch being bound, as the phone's Bluetooth knows it. */
    public String getDeviceName() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        String address = SPDao.getInstance().getSearchConnectBleMac();
        // An unset or malformed address returns "" before getRemoteDevice, which throws
        // IllegalArgumentException for an invalid address.
        if (adapter == null || !BluetoothAdapter.checkBluetoothAddress(address)) {
            return "";
        }
        BluetoothDevice device = adapter.getRemoteDevice(address);
        // getName returns null when the phone knows no name for the device, and that case also
        // yields "".
        String name = device.getName();
        return name == null ? "" : name;
    }

    public void resetFactory(int mode) {
        mModel.resetFactory(mode, mCompositeDisposable, new BaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean success) {
                // mode is passed back with the result so the view can tell which reset finished,
                // and setFindWearCmd does the same with type.
                mView.resetFactoryResult(success, mode);
            }
        });
    }

    public void setFindWearCmd(int type) {
        mModel.setFindWearCmd(type, mCompositeDisposable, new BaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean success) {
                mView.setFindWearCmdResult(success, type);
            }
        });
    }

    public BatteryInfoDao queryBatteryInfoDao() {
        return mModel.queryBatteryInfoDao();
    }

    public List<AlarmDao> queryAlarmDao(int clockType) {
        return mModel.queryAlarmDao(clockType);
    }

    /** The bound watch, as the firmware and dial requests name it. */
    public static String deviceRequest() {
        // The JSON is built by hand from the last connected watch. For example, MAC
        // "AA:BB:CC:DD:EE:FF" is sent as "AABBCCDDEEFF", since replaceAll treats ":" as a plain
        // character and removes every one.
        JsonObject request = new JsonObject();
        request.addProperty("appkey", "YOUR_APP_KEY");
        request.addProperty("btname", SPDao.getInstance().getLastConnectBleProductName());
        request.addProperty("mac", SPDao.getInstance().getLastConnectBleMac().replaceAll(":", ""));
        return request.toString();
    }

    public void checkBleVersion() {
        mView.showCheckBleVersionLoading();
        // Both outcomes hide the loading view and call checkBleVersionResult. Success passes true
        // with the answer, and its flag is not checked here. An error passes false and null.
        mModel.checkBleVersion(deviceRequest(), mCompositeDisposable, new BaseDisposableObserver<CheckBleVersionResult>() {
            @Override
            public void onNext(CheckBleVersionResult result) {
                mView.dismissCheckBleVersionLoading();
                mView.checkBleVersionResult(true, result);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.dismissCheckBleVersionLoading();
                mView.checkBleVersionResult(false, null);
            }
        });
    }

    public void getActualWatchPicture() {
        // Works like the firmware check but shows no loading view. The view gets true with the
        // answer, or false and null on error.
        mModel.getActualWatchPicture(deviceRequest(), mCompositeDisposable, new BaseDisposableObserver<GetActualWatchPictureResult>() {
            @Override
            public void onNext(GetActualWatchPictureResult result) {
                mView.getActualWatchPictureResult(true, result);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.getActualWatchPictureResult(false, null);
            }
        });
    }

    public void getWatchFace(RequestWatchFace requestWatchFace) {
        // Only onNext is overridden, so on error this presenter does not call the view at all.
        mWatchFaceModel.getWatchFace(requestWatchFace, mCompositeDisposable, new BaseDisposableObserver<WatchFaceAll>() {
            @Override
            public void onNext(WatchFaceAll watchFaceAll) {
                mView.getWatchFaceResult(watchFaceAll);
            }
        });
    }
}
