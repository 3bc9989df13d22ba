/*
 * init shows an empty list with a scanning hint, starts an LE scan when an adapter and scanner
 * exist, and schedules its stop after SCAN_TIME. Each scan result with a new address is appended
 * to devices, and all rows are rebuilt from that list, so row positions match list indexes. A row
 * click stops the scan, stores the watch's address, platform and name in SPDao, sets connecting
 * and asks ConnectionManager to connect. The bleConnectState observer then acts only while
 * connecting: on state 2 it records the watch as bound and finishes. onDestroy stops the scan and
 * the pending stop.
 */
package com.yc.gloryfitpro.ui.activity.scan;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.common.livedata.AppCommonViewModel;
import com.yc.gloryfitpro.common.viewmodel.ShareViewModelProvider;
import com.yc.gloryfitpro.config.ConstantScan;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.ui.activity.main.device.DeviceListActivity;
import com.yc.gloryfitpro.utils.connect.TimerReconnectUtils;
import com.yc.nadalsdk.ble.open.UteBleClient;
import com.yc.nadalsdk.scan.UteScanDevice;

import java.util.ArrayList;
import java.util.List;

import internal.ConnectionManager;

/**
 * Binds a watch by search: a BLE scan of 10 s lists the watches found; a click connects the chosen
 * one as a search connection. Once connected (state 2) it becomes the bound watch and the screen
 * closes.
 */
@SuppressLint("MissingPermission")
public class SearchDeviceActivity extends DeviceListActivity {
    /**
     * 10 000 ms of scanning before the automatic stop.
     */
    private static final long SCAN_TIME = 10 * 1000;
    /**
     * Only grows, and row i is always devices.get(i), which onRowClick relies on.
     */
    private final List<UteScanDevice> devices = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BluetoothLeScanner scanner;
    /**
     * Set on the first click and never cleared here; it blocks further clicks and keeps a state-2
     * report from before any click from closing the screen.
     */
    private boolean connecting;

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            // Deduplicates by MAC address, so repeat adverts from the same watch add no row.
            for (UteScanDevice device : devices) {
                if (device.getDevice().getAddress().equals(result.getDevice().getAddress())) {
                    return;
                }
            }
            // A missing scan record becomes an empty array, so classify always has bytes to walk.
            byte[] record = result.getScanRecord() == null ? new byte[0] : result.getScanRecord().getBytes();
            devices.add(new UteScanDevice(result.getDevice(), record));
            List<String> names = new ArrayList<>();
            for (UteScanDevice device : devices) {
                names.add(getName(device) + "  " + device.getDevice().getAddress());
            }
            setRows(names, null);
        }
    };

    @Override
    protected int getTitleRes() {
        return R.string.search_device;
    }

    @Override
    protected void init() {
        setRows(new ArrayList<>(), getString(R.string.search_device_scanning));
        BluetoothAdapter adapter = ((BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        // getBluetoothLeScanner returns null while Bluetooth is off; with no scanner no scan runs
        // and the scanning hint stays.
        scanner = adapter == null ? null : adapter.getBluetoothLeScanner();
        if (scanner != null) {
            scanner.startScan(scanCallback);
            // The delayed stop is removed by stopScan, so an earlier stop also cancels it.
            handler.postDelayed(this::stopScan, SCAN_TIME);
        }
        ShareViewModelProvider.get(this, AppCommonViewModel.class).bleConnectState.observe(this, state -> {
            // The null check comes before comparing with 2, so a null state cannot fail when
            // unboxed.
            if (connecting && state != null && state == 2) {
                SPDao.getInstance().setSearchConnectBle(false);
                // The address stored on click becomes the last connected watch.
                SPDao.getInstance().setLastConnectBleMac(SPDao.getInstance().getSearchConnectBleMac());
                SPDao.getInstance().setBindDeviceStatus(1);
                finish();
            }
        });
    }

    private String getName(UteScanDevice device) {
        try {
            String name = device.getDevice().getName();
            // A null name or a missing permission yields "", so rows and the "AT" check get a
            // string.
            return name == null ? "" : name;
        } catch (SecurityException e) {
            return "";
        }
    }

    @Override
    protected void onRowClick(int position) {
        // Once a connection has started, further clicks are ignored.
        if (connecting) {
            return;
        }
        // Stopping first keeps new results from arriving while connecting.
        stopScan();
        UteScanDevice device = devices.get(position);
        String address = device.getDevice().getAddress();
        UteLog.i("SearchDeviceActivity connect address = " + address);
        // The watch's details all go into SPDao before connect is called, so they are in place
        // once connecting begins.
        ConstantScan.mResetResult = false;
        SPDao.getInstance().setSearchConnectBleMac(address);
        SPDao.getInstance().setSearchConnectBle(true);
        // Classifying before storing the platform makes the stored value reflect the advert check.
        classify(device);
        SPDao.getInstance().setSearchConnectDevicePlatform(device.getDevicePlatform());
        SPDao.getInstance().setLastConnectBleName(getName(device));
        connecting = true;
        setRows(new ArrayList<>(), getString(R.string.ble_connecting));
        TimerReconnectUtils.getInstance().recordTime();
        TimerReconnectUtils.getInstance().connectBeforeJx();
        UteBleClient.getUteBleClient().setDeviceAddress(address);
        ConnectionManager.Holder.getInstance().connect(this, address);
    }

    /**
     * Sets the watch's platform from its advertisement and name, as the device tab does for a
     * watch it binds: JL when the record holds 55 55 or the name starts with AT, else RK when it
     * holds 33 55, 36 55 or LBOO; otherwise the platform stays as the scan left it.
     */
    private void classify(UteScanDevice device) {
        // Turns the record into upper-case hex pairs each followed by a space: bytes 0x55 0x55
        // give "55 55 ".
        StringBuilder hex = new StringBuilder();
        for (byte b : device.getScanRecord()) {
            hex.append(String.format("%02X ", b));
        }
        String record = hex.toString();
        boolean isJL = record.contains("55 55") || getName(device).startsWith("AT");
        boolean isBt = record.contains("33 55") || record.contains("36 55") || record.contains("4C 42 4F 4F");
        // When both checks match, JL is chosen.
        if (isJL || isBt) {
            device.setDevicePlatform(isJL ? DevicePlatform.PLATFORM_JL : DevicePlatform.PLATFORM_RK);
        }
    }

    private void stopScan() {
        // Drops the pending timed stop, and any other message queued on this handler.
        handler.removeCallbacksAndMessages(null);
        if (scanner != null) {
            try {
                // stopScan can throw IllegalStateException while Bluetooth is off; it is logged
                // and the screen carries on.
                scanner.stopScan(scanCallback);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Stopping on destroy keeps scan callbacks from reaching the closed screen.
        stopScan();
        super.onDestroy();
    }
}
