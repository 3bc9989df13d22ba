/*
 * Drives the device tab: it shows either an unbound layout or the bound device's name, MAC,
 * connection state, battery level, three cached watch-face previews and a two-column grid of
 * functions filtered by what the device supports. Binding starts from the search screen or from a
 * QR scan. The scanned address is matched against scan results, connected under a 30-second
 * timeout and, on success, persisted through SPDao as the bound device. GPS, Bluetooth and
 * runtime-permission gates run in a fixed order, and isClickBindDevice records which flow to
 * resume when a system screen returns. mHandler carries the connect and unbind timeouts and the
 * forced-upgrade launch, while presenter callbacks, LiveData observers and EventBus subscribers
 * feed state changes back into the UI.
 */
package com.yc.gloryfitpro.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.jieli.jl_bt_ota.util.BluetoothUtil;
import com.jieli.jl_bt_ota.util.CHexConver;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.tenmeter.smlibrary.entity.SMGameListParent;
import com.tenmeter.smlibrary.listener.IGameListForTypeCallback;
import com.tenmeter.smlibrary.utils.SMGameClient;
import com.ute.zxinglibrary.android.CaptureActivity;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.EventBus.EventBusBatteryInfo;
import com.yc.gloryfitpro.bean.EventBus.EventBusDeviceBt3;
import com.yc.gloryfitpro.bean.EventBus.EventBusOta;
import com.yc.gloryfitpro.bean.EventBus.EventBusWatchFace;
import com.yc.gloryfitpro.config.ConstantScan;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.config.GlobalVariable;
import com.yc.gloryfitpro.config.RkSupportUtils;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.WatchFaceInfoDao;
import com.yc.gloryfitpro.databinding.FragmentDeviceBinding;
import com.yc.gloryfitpro.jlota.JLOtaUtil;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.MainDeviceModelImpl;
import com.yc.gloryfitpro.model.main.MainHomeModelImpl;
import com.yc.gloryfitpro.net.entity.result.CheckBleVersionResult;
import com.yc.gloryfitpro.net.entity.result.GetActualWatchPictureResult;
import com.yc.gloryfitpro.presenter.main.MainDevicePresenter;
import com.yc.gloryfitpro.services.MainService;
import com.yc.gloryfitpro.services.utils.BT3DeviceUtils;
import com.yc.gloryfitpro.ui.activity.base.BaseFragment;
import com.yc.gloryfitpro.ui.activity.main.device.AIWatchActivity;
import com.yc.gloryfitpro.ui.activity.main.device.AlarmActivity;
import com.yc.gloryfitpro.ui.activity.main.device.AppRemindActivity;
import com.yc.gloryfitpro.ui.activity.main.device.BleUpdateActivity;
import com.yc.gloryfitpro.ui.activity.main.device.BtCallActivity;
import com.yc.gloryfitpro.ui.activity.main.device.CallRemindActivity;
import com.yc.gloryfitpro.ui.activity.main.device.ContactsActivity;
import com.yc.gloryfitpro.ui.activity.main.device.GeneralSettingActivity;
import com.yc.gloryfitpro.ui.activity.main.device.HealthMonitorSettingActivity;
import com.yc.gloryfitpro.ui.activity.main.device.SmsRemindActivity;
import com.yc.gloryfitpro.ui.activity.main.device.SmsReplyActivity;
import com.yc.gloryfitpro.ui.activity.main.device.SosCallActivity;
import com.yc.gloryfitpro.ui.activity.main.device.WorldClockActivity;
import com.yc.gloryfitpro.ui.activity.main.device.game.MySmGameListActivity;
import com.yc.gloryfitpro.ui.activity.main.mine.PermissionSettingsActivity;
import com.yc.gloryfitpro.ui.activity.scan.SearchDeviceActivity;
import com.yc.gloryfitpro.ui.dialog.CustomAutoQuitDialog;
import com.yc.gloryfitpro.ui.dialog.CustomCardProgressDialog;
import com.yc.gloryfitpro.ui.dialog.NoTitleDoubleDialog;
import com.yc.gloryfitpro.ui.dialog.NormalTitleDialog;
import com.yc.gloryfitpro.ui.dialog.ShowAlphaDialog;
import com.yc.gloryfitpro.ui.dialog.UpdateTipDialog;
import com.yc.gloryfitpro.ui.fragment.device.DeviceDataAdapter;
import com.yc.gloryfitpro.ui.fragment.device.DeviceFunction;
import com.yc.gloryfitpro.ui.fragment.device.DeviceFunctionBean;
import com.yc.gloryfitpro.ui.fragment.device.DeviceFunctionUtils;
import com.yc.gloryfitpro.ui.fragment.device.DialUiBean;
import com.yc.gloryfitpro.ui.view.main.MainDeviceView;
import com.yc.gloryfitpro.utils.BitmapUtil;
import com.yc.gloryfitpro.utils.DensityUtil;
import com.yc.gloryfitpro.utils.NetworkUtils;
import com.yc.gloryfitpro.utils.NotificationEnabledUtils;
import com.yc.gloryfitpro.utils.PermissoinUploadUtil;
import com.yc.gloryfitpro.utils.StringUtil;
import com.yc.gloryfitpro.utils.ToastUtils;
import com.yc.gloryfitpro.utils.UtePermissionsUtils;
import com.yc.gloryfitpro.utils.Utils;
import com.yc.gloryfitpro.utils.recycleview.MarginDecoration;
import com.yc.gloryfitpro.utils.recycleview.MyGridLayoutManager;
import com.yc.gloryfitpro.watchface.bean.RequestWatchFace;
import com.yc.gloryfitpro.watchface.bean.WatchFaceAll;
import com.yc.gloryfitpro.watchface.ui.OnlineDialActivity;
import com.yc.nadalsdk.bean.FindWearState;
import com.yc.nadalsdk.scan.UteScanDevice;
import com.yc.utesdk.utils.open.SPUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

/**
 * Serves as the MainDeviceView handed to MainDevicePresenter, so scan results, manual-connection
 * states, watch-face replies and firmware version results all arrive through the overrides in this
 * class.
 */
public class DeviceFragment extends BaseFragment<FragmentDeviceBinding, MainDevicePresenter> implements MainDeviceView {
    private final String TAG = "DeviceFragment";
    /**
     * Renders deviceBean in the grid; it is notified after each support-based rebuild and after
     * every successful version check.
     */
    private DeviceDataAdapter deviceAdapter;
    /**
     * Backing list for the grid, the span lookup and the item-click handler. isSupportFunction
     * clears and refills this same list object on each resume rather than assigning a new one, and
     * clicks read it by adapter position.
     */
    private List<DeviceFunctionBean> deviceBean;
    /**
     * Version-check progress dialog; it is non-null only between startProgressDialog and
     * dismissProgressDialog, which keeps a second dialog from stacking on the first.
     */
    private CustomCardProgressDialog.Builder mCustomCardProgressDialog;
    /**
     * Reused firmware update prompt; START_OTA_MSG dismisses it before launching the upgrade
     * screen so the two do not overlap.
     */
    private UpdateTipDialog updateTipDialog;
    /**
     * Address read from the QR scan; onScanning connects only to a scan result whose address
     * string equals it exactly, so its case and format must match what the scanner reports.
     */
    private String mScanDeviceAddress = "";
    /**
     * Handler message codes. They live in mHandler's own space, separate from the activity request
     * codes ENABLE_BT and GPS_RE even where the numbers coincide.
     */
    private final int CONNECT_BLE_TIME_OUT_MSG = 1;
    private final int UNBIND_BLE_TIME_OUT_MSG = 2;
    private final int START_OTA_MSG = 3;
    /**
     * When true, version checks stay silent: no progress dialog, no "already newest" toast and no
     * server-busy toast. The sync-finished observer sets it to true before each automatic check.
     */
    private boolean autoCheckBleVersion = true;
    /**
     * Connecting dialog created by showConnectingDialog; dismissConnectingDialog always nulls it
     * so the next attempt builds a fresh one.
     */
    private CustomCardProgressDialog.Builder mConnecteDialog;
    /**
     * Bound to the main looper so timeout handling can touch dialogs and views. Delayed messages
     * are posted by onScanning, showNormalDialog and bleManualConnectStateChange, and are removed
     * when the awaited result arrives first.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Connect timeout, armed for 30 s once the target device is found. Clearing the
                // search-connect flag stops bleManualConnectStateChange from retrying; the
                // connecting dialog closes and state listening stops.
                case CONNECT_BLE_TIME_OUT_MSG:
                    SPDao.getInstance().setSearchConnectBle(false);
                    dismissConnectingDialog();
                    mPresenter.unregisterDeviceStateListener();
                    break;
                // Unbind timeout, armed for 5 s after the BT3 headset link is asked to disconnect.
                // If the unbind event has not arrived by then, the unbind is finished locally
                // anyway.
                case UNBIND_BLE_TIME_OUT_MSG:
                    UteLog.d("解绑超时");
                    ShowAlphaDialog.dismissProgressDialog();
                    doUnbind();
                    break;
                // Forced upgrade. It serialises the last stored version result with Gson so
                // BleUpdateActivity can start with it directly, which relies on
                // mCheckBleVersionResult being assigned before this message is sent.
                case START_OTA_MSG:
                    if (updateTipDialog != null) {
                        updateTipDialog.dismiss();
                    }
                    Intent intent = new Intent(mContext, BleUpdateActivity.class);
                    intent.putExtra("ota_version_result_key", new Gson().toJson(mCheckBleVersionResult));
                    intent.putExtra("direct_upgrade", true);
                    startActivity(intent);
                    break;
            }
        }
    };
    /**
     * Records which flow to resume after the Bluetooth-enable or GPS settings screen returns. True
     * resumes onClickBindDevice and false resumes startQRCode.
     */
    private boolean isClickBindDevice = true;
    private final int GPS_RE = 2;
    private final int ENABLE_BT = 1;
    /**
     * Last version result that reported an update; START_OTA_MSG reads it when the forced-upgrade
     * screen is launched.
     */
    private CheckBleVersionResult mCheckBleVersionResult;

    /**
     * Builds the presenter with this fragment as its view, which is how the scan, connection and
     * version-check callbacks reach the overrides below.
     */
    @Override
    public MainDevicePresenter getPresenter() {
        return new MainDevicePresenter(new MainDeviceModelImpl(), this);
    }

    /**
     * Wires the click targets handled in onClick and starts observing the connection and sync
     * LiveData. It then paints an initial connection state from the current Bluetooth and link
     * status and builds the function grid.
     */
    @Override
    public void init() {
        addClickListener(R.id.rl_band, R.id.iv_qrcode,
                R.id.include_device_item_dial,
                R.id.bt_unbind_device,
                R.id.rl_bt_bluetooth_not_connect,
                R.id.rl_notification_permission,
                R.id.llMotionSensingGame
        );

        initObserveBleConnectState();
        updateConnectStateUIOnResume();
        initRecycleView();
        // The AI text on the dial card has its own listener, so it opens AIWatchActivity without
        // the connection check that the dial card itself applies.
        binding.includeFragmentSmartplay.includeDeviceItemDial.textView.setOnClickListener(v -> startActivity(new Intent(mContext, AIWatchActivity.class)));
    }

    @Override
    public void onClick(View v) {
        // Of these targets only the dial card requires a live connection. The BT call row, the
        // notification-permission row and the game row open regardless.
        switch (v.getId()) {
            case R.id.iv_qrcode:
                startQRCode();
                break;
            case R.id.rl_band:
                onClickBindDevice();
                break;
            case R.id.include_device_item_dial:
                if (isConnected()) {
                    startActivity(new Intent(mContext, OnlineDialActivity.class));
                } else {
                    showAlphaDismissDialog(1);
                }
                break;
            case R.id.bt_unbind_device:
                unbindDevice();
                break;
            case R.id.rl_bt_bluetooth_not_connect:
                startActivity(new Intent(mContext, BtCallActivity.class));
                break;
            case R.id.rl_notification_permission:
                gotoNotificationAccessSetting();
                break;
            case R.id.llMotionSensingGame:
                toMotionSensingGame();
                break;

        }
    }

    /**
     * Opens the game list screen when the fragment is attached to an activity, then separately
     * requests the type-grouped game list from SMGameClient. Both callbacks of that request only
     * write to the log.
     */
    private void toMotionSensingGame() {
        Activity mActivity = getActivity( );
        if (mActivity != null) {
            Intent intent = new Intent(mActivity, MySmGameListActivity.class);
            mActivity.startActivity(intent);
        }

        SMGameClient.getInstance( ).getTypeGameList(new IGameListForTypeCallback() {
            @Override
            public void onSuccessFul(List<SMGameListParent> list) {
                UteLog.e(TAG, "体感游戏 list = " + new Gson( ).toJson(list));
            }

            @Override
            public void onError(String msg) {
                UteLog.e(TAG, "体感游戏 onError = " + msg);
            }
        });
    }

    /**
     * True on API 31 and above.
     */
    private boolean isAndroid_12() {
        //Build.VERSION_CODES.S = 31
        return Build.VERSION.SDK_INT >= 31;
    }

    /**
     * Gate order is GPS (API 23 and up), then Bluetooth, then permissions. Each failing gate shows
     * a prompt or a system request and returns, and onActivityResult re-enters this method on
     * success. The API 31 branch must be tested before isAndroid_6, because API 31 also passes the
     * API 23 check.
     */
    private void onClickBindDevice() {
        isClickBindDevice = true;
        if (isAndroid_6()) {
            if (!isGpsOpen()) {
                return;
            }
        }
        if (!isOpenBluetooth()) {
            return;
        }

        if (isAndroid_12()) {
            if (UtePermissionsUtils.getInstance().checkBluethoothScanConnectLocationPermissions(getActivity())) {
                startSearchActivity();
            } else {
                // Type 73 requests scan, connect and location permissions together when confirmed,
                // then re-checks Bluetooth before opening search.
                showNormalDialog(StringUtil.getInstance().getStringResources(R.string.permission_location_for_bind_android12),
                        73);
            }
        } else if (isAndroid_6()) {
            if (UtePermissionsUtils.getInstance().checkPermissionLocationForeground(getActivity())) {
                startSearchActivity();
            } else {
                // Type 56 requests foreground location through PermissoinUploadUtil when
                // confirmed; cancel sends the user to PermissionSettingsActivity.
                showNormalDialog(StringUtil.getInstance().getStringResources(R.string.permission_location_for_bind),
                        56);
            }
        } else {
            startSearchActivity();
        }
    }

    /**
     * Same gate sequence as onClickBindDevice, but camera is added to the permissions and the QR
     * screen is the target. Clearing isClickBindDevice makes onActivityResult come back here
     * instead.
     */
    private void startQRCode() {
        isClickBindDevice = false;
        if (isAndroid_6()) {
            if (!isGpsOpen()) {
                return;
            }
        }

        if (!isOpenBluetooth()) {
            return;
        }
        if (isAndroid_12()) {
            if (UtePermissionsUtils.getInstance()
                    .checkBluethoothScanConnectLocationCameraPermissions(getActivity())) {
                startScanActivity();
            } else {
                showNormalDialog(StringUtil.getInstance().getStringResources(R.string.custom_permission_scan_bind_android12),
                        72);
            }
        } else if (isAndroid_6()) {
            // Location and camera must both be granted; if either is missing, the type 64 prompt
            // requests camera, coarse and fine location together.
            boolean isCheckSuccess = UtePermissionsUtils.getInstance().checkPermissionLocationForeground(getActivity()) &&
                    UtePermissionsUtils.getInstance().checkPermissionCamera(getActivity());
            if (isCheckSuccess) {
                startScanActivity();
            } else {
                showNormalDialog(StringUtil.getInstance().getStringResources(R.string.custom_permission_scan_bind),
                        64);
            }
        } else {
            startScanActivity();
        }
    }

    /**
     * 开启扫码页面
     */
    private void startScanActivity() {
        // Request code 5 is matched in onActivityResult, which reads the scanned address from the
        // returned intent.
        Intent intent = new Intent(mContext, CaptureActivity.class);
        intent.putExtra("QRCodeScanScanType", true);
        startActivityForResult(intent, 5);
    }

    /**
     * 开启搜索设备页面
     */
    private void startSearchActivity() {
        // Started without a request code, so onActivityResult receives nothing back from the
        // search screen.
        Intent intent = new Intent(mContext, SearchDeviceActivity.class);
        startActivity(intent);
    }

    /**
     * Checks only the GPS provider, not network location. When it is off, the type 52 prompt is
     * shown, whose confirm opens location settings, and false stops the caller.
     */
    private boolean isGpsOpen() {
        LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        boolean enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!enabled) {
            showNormalDialog(getResources().getString(R.string.open_gps_tip), 52);
        }
        return enabled;
    }

    /**
     * Opens location settings only while GPS is still off. GPS_RE lets onActivityResult resume the
     * interrupted flow on RESULT_OK.
     */
    private void initGPS() {
        LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            startActivityForResult(
                    new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), GPS_RE
            );
        }
    }

    /**
     * 是否为6.0
     *
     * @return true or false
     */
    private boolean isAndroid_6() {
        // True on API 23 and above, where GPS and runtime location permissions are checked before
        // scanning.
        return Build.VERSION.SDK_INT >= 23;
    }

    /**
     * 蓝牙是否打开
     *
     * @return true or false
     */
    private boolean isOpenBluetooth() {
        // Returns true only for an existing, enabled adapter. A missing adapter returns false with
        // no prompt. A disabled one starts the enable request and returns false, leaving
        // onActivityResult to resume the flow once the user agrees.
        BluetoothManager mBluetoothManager = (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter mBluetoothAdapter = mBluetoothManager.getAdapter();
        if (mBluetoothAdapter != null) {
            if (!mBluetoothAdapter.isEnabled()) {
                //如果蓝牙是关的，就手动打开蓝牙
                Log.i("BluetoothLeService", "在FragmentSmartPlay开启蓝牙");
                openBluetooth();
                return false;
            } else {
                //蓝牙已经打开
                return true;
            }
        }
        return false;
    }

    private void openBluetooth() {
        // From API 31 the enable request needs BLUETOOTH_CONNECT, so that permission is requested
        // first. If the user denies it, nothing is started and the flow simply ends.
        Intent TurnOnBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        if (isAndroid_12()) {
            if (!UtePermissionsUtils.getInstance().checkBluethoothConnectPermissions(getActivity())) {
                String[] permission = UtePermissionsUtils.getInstance().bluethoothConnectPermissions();
                new RxPermissions(getActivity())
                        .request(permission)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean granted) {
                                if (granted) {
                                    startActivityForResult(TurnOnBtIntent, ENABLE_BT);
                                }
                            }
                        });
            } else {
                startActivityForResult(TurnOnBtIntent, ENABLE_BT);
            }
        } else {
            startActivityForResult(TurnOnBtIntent, ENABLE_BT);
        }
    }

    /**
     * Both the Bluetooth-enable and the GPS results resume whichever flow isClickBindDevice
     * records, which re-runs every gate from the start. Request code 5 carries the scanned address
     * in QRCodeScanBindBandKey and hands it to startScan. A cancelled result, or one without data,
     * does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UteLog.i(TAG + "--onActivityResult,requestCode=" + requestCode + ",resultCode=" + resultCode);
        if (requestCode == ENABLE_BT && resultCode == Activity.RESULT_OK) {
            if (isClickBindDevice) {
                onClickBindDevice();
            } else {
                startQRCode();
            }
        } else if (requestCode == GPS_RE && resultCode == Activity.RESULT_OK) {
            if (isClickBindDevice) {
                onClickBindDevice();
            } else {
                startQRCode();
            }
        } else if (requestCode == 5 && resultCode == Activity.RESULT_OK) {
            //处理扫描结果
            if (data != null) {
                //外设蓝牙地址
                String scanText = data.getStringExtra("QRCodeScanBindBandKey");
                UteLog.i("解码结果 =" + scanText);
                startScan(scanText);
            }
        }
    }

    /**
     * Shared confirm/cancel prompt whose type selects the confirm action: 30 unbinds, 11 resets to
     * factory, 52 opens GPS settings, and 56, 64, 72 and 73 request the permissions their callers
     * found missing before resuming the search or QR flow. For those four permission types, cancel
     * opens PermissionSettingsActivity and the buttons are relabelled.
     */
    private void showNormalDialog(String msg, int type) {
        NoTitleDoubleDialog dialog = new NoTitleDoubleDialog(getActivity());
        dialog.show();
        dialog.setPositiveButton(StringUtil.getInstance().getStringResources(R.string.txt_confirm), (dialogInterface, index) -> {
            switch (type) {
                case 30:
                    // While BT3 pairing is in progress, the unbind is refused with a toast and
                    // nothing stored is cleared.
                    if (GlobalVariable.IS_BT3_PAIRING) {
                        Utils.showToast(
                                mContext,
                                StringUtil.getInstance().getStringResources(R.string.bt3_pairing_hold_on)
                        );
                    } else {
                        // With a live connection and a BT3 device, the headset link is dropped
                        // first. doUnbind then runs from an EventBusDeviceBt3 type 4 event or from
                        // the 5-second timeout, and IS_MANUAL_UNBIND marks the disconnect as
                        // user-started. Otherwise doUnbind runs at once.
                        if (isConnected() && MainService.mBluetoothDeviceBt_3 != null) {
                            //解绑手表
                            GlobalVariable.IS_MANUAL_UNBIND = true;
                            // Removing before re-sending keeps only one pending timeout if the
                            // user confirms twice.
                            mHandler.removeMessages(UNBIND_BLE_TIME_OUT_MSG);
                            mHandler.sendEmptyMessageDelayed(UNBIND_BLE_TIME_OUT_MSG, 5 * 1000);
                            ShowAlphaDialog.startProgressDialog("", getActivity());
                            BT3DeviceUtils.getInstance().disconnectBondDeviceHeadset();
                        } else {
                            doUnbind();
                        }
                    }
                    break;
                case 11:
                    // Sends a factory reset with argument 0; the reply only reaches
                    // resetFactoryResult, which logs it.
                    mPresenter.resetFactory(0);
                    break;
                case 56:
                    if (getActivity() != null) {
                        String[] permission = UtePermissionsUtils.getInstance().locationPermissionsForeground();
                        // Only a granted result continues to the search screen; a refusal ends the
                        // flow with the prompt already closed.
                        PermissoinUploadUtil.getInstance().
                                requestPermission("2", getActivity(),
                                        permission, new PermissoinUploadUtil.PermissionCallback() {
                                            @Override
                                            public void OnPermissionCallback(boolean isAgree) {
                                                if (isAgree) {
                                                    startSearchActivity();
                                                }
                                            }
                                        });
                    }
                    break;
                case 73:
                    // The Android 12 permission types run only on API 31 and above. After the
                    // grant, Bluetooth is re-checked, because a disabled adapter starts the enable
                    // request and the flow then resumes through onActivityResult.
                    if (getActivity() != null && isAndroid_12()) {
                        String[] permission1 = UtePermissionsUtils.getInstance().bluethoothScanConnectLocationPermissions();
                        new RxPermissions(getActivity())
                                .request(permission1)
                                .subscribe(new Action1<Boolean>() {
                                    @Override
                                    public void call(Boolean granted) {
                                        if (granted) {
                                            if (isOpenBluetooth()) {
                                                startSearchActivity();
                                            }
                                        }
                                    }
                                });
                    }
                    break;
                case 72:
                    if (getActivity() != null && isAndroid_12()) {
                        String[] permission2 = UtePermissionsUtils.getInstance().bluethoothScanConnectLocationCameraPermissions();
                        new RxPermissions(getActivity())
                                .request(permission2)
                                .subscribe(new Action1<Boolean>() {
                                    @Override
                                    public void call(Boolean granted) {
                                        if (granted) {
                                            if (isOpenBluetooth()) {
                                                startScanActivity();
                                            }
                                        }
                                    }
                                });
                    }
                    break;
                case 64:
                    // After the grant, the Bluetooth gate and, on API 23 and up, the GPS gate are
                    // re-run before the QR screen opens, matching startQRCode's order.
                    if (getActivity() != null) {
                        String[] permission3 = {Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION};
                        PermissoinUploadUtil.getInstance().
                                requestPermission("1,2", getActivity(),
                                        permission3, new PermissoinUploadUtil.PermissionCallback() {
                                            @Override
                                            public void OnPermissionCallback(boolean isAgree) {
                                                if (isAgree) {
                                                    if (isOpenBluetooth()) {
                                                        if (isAndroid_6()) {
                                                            if (isGpsOpen()) {
                                                                startScanActivity();
                                                            }
                                                        } else {
                                                            startScanActivity();
                                                        }
                                                    }
                                                }
                                            }
                                        });
                    }
                    break;
                case 52:
                    initGPS();
                    break;
            }
            // Each confirm branch ends by closing the prompt, including branches that only start
            // an asynchronous permission request.
            dialogInterface.dismiss();
        });
        dialog.setNegativeButton(StringUtil.getInstance().getStringResources(R.string.cancel), (dialogInterface, index) -> {
            if (type == 56 ||
                    type == 64 ||
                    type == 73 ||
                    type == 72) {
                startActivity(new Intent(mContext, PermissionSettingsActivity.class));
            }
            dialogInterface.dismiss();
        });
        dialog.setComment1(msg);

        // Permission prompts get the permission-specific button labels, with msg repeated as the
        // body text.
        if (type == 56 ||
                type == 64 ||
                type == 73 ||
                type == 72) {
            dialog.updateMessage(StringUtil.getInstance().getStringResources(R.string.permission_dialog_confirm),
                    StringUtil.getInstance().getStringResources(R.string.permission_dialog_cancel), msg);
        }
    }

    /**
     * Titled variant used here only for factory reset; the title text also labels the confirm
     * button.
     */
    private void showNormalTitleDialog(String titleMsg, String msg, int type) {
        NormalTitleDialog dialog = new NormalTitleDialog(getActivity());
        dialog.show();
        dialog.setPositiveButton(titleMsg, (dialogInterface, index) -> {
            if (type == 11) {
                mPresenter.resetFactory(0);
            }
            dialogInterface.dismiss();
        });
        dialog.setNegativeButton(StringUtil.getInstance().getStringResources(R.string.cancel), (dialogInterface, index) -> {
            dialogInterface.dismiss();
        });
        dialog.setTitle(titleMsg);
        dialog.setComment1(msg);
    }

    /**
     * Refreshes everything that can change while another screen is on top: the bind layout,
     * battery, watch-face previews, function grid, switch summaries and the notification-access
     * tip. isSupportFunction must run before updateSwitchStatus, because the rebuild replaces the
     * entries whose values updateSwitchStatus writes.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateBindStateUI();
        updateDeviceBatteryUi();
        getWatchFacePreview();
        updateDialUi();
        isSupportFunction();
        updateSwitchStatus();
        updateNotificationPermissionTip();
        updateDeviceActualWatchPicture();

        BT3DeviceUtils.getInstance().isDeviceBt3Connected();
    }

    private void initObserveBleConnectState() {
        // Observed with the fragment as lifecycle owner. A state of -1 is ignored, and so is a 0
        // while ConstantScan.mResetResult is set, so a disconnect during a reset leaves the label
        // alone; onScanning clears that flag when a new target is found.
        appCommonViewModel.bleConnectState.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer state) {
                UteLog.e("DeviceFragment 得到的数据 " + state + ", currentThread = " + Thread.currentThread().getId() + ",ConstantScan.mResetResult =" + ConstantScan.mResetResult);
                if (state == -1) {
                    return;
                }
                if (ConstantScan.mResetResult && state == 0) {
                    return;
                } else {
                    updateConnectStateUI(state);
                }
            }
        });
        // After a data sync finishes and the network is up, runs a silent firmware version check;
        // the result arrives in checkBleVersionResult.
        appCommonViewModel.syncDataState.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer state) {
                UteLog.e("DeviceFragment syncDataState 得到的数据 " + state + ", currentThread = " + Thread.currentThread().getId());
                if (state == MainHomeModelImpl.SYNC_FINISHED) {
                    if (NetworkUtils.getInstance().isNetworkAvailable()) {
                        autoCheckBleVersion = true;
                        mPresenter.checkBleVersion();
                    }
                }
            }
        });
    }

    /**
     * Any bind status other than 1, including the 0 written by doUnbind, shows the unbound layout.
     */
    private void updateBindStateUI() {
        int bindStatus = SPDao.getInstance().getBindDeviceStatus();
        if (bindStatus == 1) {
            binding.layoutUnbind.setVisibility(View.GONE);
            binding.includeFragmentSmartplay.layoutBind.setVisibility(View.VISIBLE);
        } else {
            binding.layoutUnbind.setVisibility(View.VISIBLE);
            binding.includeFragmentSmartplay.layoutBind.setVisibility(View.GONE);
        }
    }

    /**
     * Derives a state without waiting for LiveData: 3 when Bluetooth is off, 2 when connected,
     * otherwise 0. State 1 (connecting) is never produced here.
     */
    private void updateConnectStateUIOnResume() {
        int state = 0;
        if (!mPresenter.isBluetoothEnable()) {
            state = 3;
        } else {
            if (isConnected()) {
                state = 2;
            }
        }
        updateConnectStateUI(state);
    }

    /**
     * Only a bound device gets status text; when unbound, this just refreshes the layouts. States
     * are 0 unconnected, 1 connecting, 2 connected and 3 Bluetooth off. State 3 overwrites the
     * device name with the Bluetooth-off text, and states 1 and 3 leave the connected icon as it
     * was.
     */
    private void updateConnectStateUI(int state) {
        UteLog.d(TAG + " updateConnectStateUI state =" + state + ",getBindDeviceStatus = " + SPDao.getInstance().getBindDeviceStatus());
        if (SPDao.getInstance().getBindDeviceStatus() == 1) {
            binding.layoutUnbind.setVisibility(View.GONE);
            binding.includeFragmentSmartplay.layoutBind.setVisibility(View.VISIBLE);
            // MAC and name come from the last successful connection stored by
            // bleManualConnectStateChange, not from the live link.
            binding.includeFragmentSmartplay.includeFragmentSmartplayTop.tvMacValue.setText(SPDao.getInstance().getLastConnectBleMac());
            String deviceName = SPDao.getInstance().getLastConnectBleName();
            binding.includeFragmentSmartplay.includeFragmentSmartplayTop.tvDeviceValue.setText(deviceName);

            switch (state) {
                case 0:
                    binding.includeFragmentSmartplay.includeFragmentSmartplayTop.tvConnectStatus.setText(
                            StringUtil.getInstance().getStringResources(R.string.ble_unconnected)
                    );
                    binding.includeFragmentSmartplay.includeFragmentSmartplayTop.ivConnectStatusIcon.setVisibility(View.GONE);
                    break;
                case 1:
                    binding.includeFragmentSmartplay.includeFragmentSmartplayTop.tvConnectStatus.setText(
                            StringUtil.getInstance().getStringResources(R.string.ble_connecting)
                    );
                    break;
                case 2:
                    binding.includeFragmentSmartplay.includeFragmentSmartplayTop.tvConnectStatus.setText(
                            StringUtil.getInstance().getStringResources(R.string.ble_had_connected)
                    );
                    binding.includeFragmentSmartplay.includeFragmentSmartplayTop.ivConnectStatusIcon.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    binding.includeFragmentSmartplay.includeFragmentSmartplayTop.tvDeviceValue.setText(
                            StringUtil.getInstance().getStringResources(R.string.bluetooth_not_open)
                    );
                    binding.includeFragmentSmartplay.includeFragmentSmartplayTop.tvConnectStatus.setText(
                            StringUtil.getInstance().getStringResources(R.string.ble_unconnected)
                    );
                    break;
            }
        } else {
            updateBindStateUI();
        }
    }

    /**
     * Reads the percentage cached through the presenter rather than asking the device. The buckets
     * are 100 and above b_05, 62–99 b_04, 32–61 b_03, 12–31 b_02, 3–11 b_01, and 2 or less b_00;
     * for example 61 fails the >61 test and gets b_03.
     */
    private void updateDeviceBatteryUi() {
        int batteryValue = mPresenter.queryBatteryInfoDao().getPercents();
        binding.includeFragmentSmartplay.includeFragmentSmartplayTop.tvBatteryValue.setText(batteryValue + "%");
        if (batteryValue >= 100) {
            binding.includeFragmentSmartplay.includeFragmentSmartplayTop.ivBatteryLevel.setImageResource(R.drawable.b_05);
        } else if (batteryValue > 61) {
            binding.includeFragmentSmartplay.includeFragmentSmartplayTop.ivBatteryLevel.setImageResource(R.drawable.b_04);
        } else if (batteryValue > 31) {
            binding.includeFragmentSmartplay.includeFragmentSmartplayTop.ivBatteryLevel.setImageResource(R.drawable.b_03);
        } else if (batteryValue > 11) {
            binding.includeFragmentSmartplay.includeFragmentSmartplayTop.ivBatteryLevel.setImageResource(R.drawable.b_02);
        } else if (batteryValue > 2) {
            binding.includeFragmentSmartplay.includeFragmentSmartplayTop.ivBatteryLevel.setImageResource(R.drawable.b_01);
        } else {
            binding.includeFragmentSmartplay.includeFragmentSmartplayTop.ivBatteryLevel.setImageResource(R.drawable.b_00);
        }
    }


    private void updateDeviceActualWatchPicture() {
    }

    /**
     * Requests the watch-face window from 0 to 2; getWatchFaceResult uses the reply only when at
     * least three faces come back.
     */
    private void getWatchFacePreview() {
        RequestWatchFace requestWatchFace = new RequestWatchFace();
        requestWatchFace.setStart(0);
        requestWatchFace.setEnd(2);
        mPresenter.getWatchFace(requestWatchFace);
    }

    /**
     * Seeds the list with the default functions only when none exists yet, so a rebuilt view keeps
     * the list the adapter was given.
     */
    private void initRecycleView() {
        if (deviceBean == null) {
            deviceBean = DeviceFunctionUtils.getDefaultFunction();
        }
        deviceAdapter = new DeviceDataAdapter(mContext, deviceBean);
        binding.includeFragmentSmartplay.rvDeviceFunction.addItemDecoration(new MarginDecoration(DensityUtil.dp2px(getContext(), 0)));
        // Two columns. Entries of type 0, 1 or 2 span both columns and every other entry takes
        // one, so ordinary functions sit two per row; a position beyond the list falls back to a
        // single span.
        GridLayoutManager gridLayoutManager = new MyGridLayoutManager(getContext(), 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (deviceBean != null && position < deviceBean.size()) {
                    DeviceFunctionBean functionBean = deviceBean.get(position);
                    if (functionBean.type == 1) {
                        return 2;
                    }
                    if (functionBean.type == 0 || functionBean.type == 2) {
                        return 2;
                    }
                }
                return 1;
            }
        });
        binding.includeFragmentSmartplay.rvDeviceFunction.setLayoutManager(gridLayoutManager);
        binding.includeFragmentSmartplay.rvDeviceFunction.setAdapter(deviceAdapter);
        deviceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter,
                                    @NonNull View view, int position) {
                // Guards against a click on a position that the rebuilt list no longer holds.
                if (position < deviceBean.size()) {
                    DeviceFunctionBean functionBean = deviceBean.get(position);
                    setAdapterClick(functionBean.function);
                }
            }
        });
    }

    /**
     * Loads the three cached preview images. With no cached bean, as after doUnbind, nothing is
     * loaded.
     */
    private void updateDialUi() {
        DialUiBean deviceDialUi = SPDao.getInstance().getDeviceDialUi();
        if (deviceDialUi != null) {
            BitmapUtil.loadBitmap(getContext(), deviceDialUi.getIvBiaoPan1(), binding.includeFragmentSmartplay.includeDeviceItemDial.ivBiaoPan1);
            BitmapUtil.loadBitmap(getContext(), deviceDialUi.getIvBiaoPan2(), binding.includeFragmentSmartplay.includeDeviceItemDial.ivBiaoPan2);
            BitmapUtil.loadBitmap(getContext(), deviceDialUi.getIvBiaoPan3(), binding.includeFragmentSmartplay.includeDeviceItemDial.ivBiaoPan3);
        }
    }

    /**
     * Writes the summary text of the health, call, SMS and alarm entries from stored switches and
     * the alarm table. With three entries returned, for example, the alarm entry shows
     * device_alarm_set_count formatted with 3, and with none it shows the not-open text.
     */
    private void updateSwitchStatus() {
        DeviceFunctionUtils.updateFunctionValue(deviceBean, DeviceFunction.health, R.string.settings); //设置
        //判断打开
        if (SPDao.getInstance().getCallRemindSwitch()) {
            DeviceFunctionUtils.updateFunctionValue(deviceBean, DeviceFunction.callRemind, R.string.state_had_open);
        } else {
            DeviceFunctionUtils.updateFunctionValue(deviceBean, DeviceFunction.callRemind, R.string.state_no_open);
        }
        if (SPDao.getInstance().getSmsRemindSwitch()) {
            DeviceFunctionUtils.updateFunctionValue(deviceBean, DeviceFunction.sms, R.string.state_had_open);
        } else {
            DeviceFunctionUtils.updateFunctionValue(deviceBean, DeviceFunction.sms, R.string.state_no_open);
        }

        int validNum = mPresenter.queryAlarmDao(1).size();
        if (validNum > 0) {
            String format = StringUtil.getInstance().getStringResources(R.string.device_alarm_set_count);
            String value = String.format(format, validNum);
            DeviceFunctionUtils.updateFunctionValue(deviceBean, DeviceFunction.clock, value);
        } else {
            DeviceFunctionUtils.updateFunctionValue(deviceBean, DeviceFunction.clock, R.string.state_no_open);
        }
    }

    /**
     * The connection is read once before the switch. Alarm, world clock and factory reset need a
     * live connection and otherwise show the not-connected toast. Firmware upgrade needs network,
     * and every other function opens its screen directly.
     */
    private void setAdapterClick(int nType) {
        boolean deviceIsConnected = isConnected();
        switch (nType) {
            case DeviceFunction.sms:  //短信提醒
                startActivity(new Intent(mContext, SmsRemindActivity.class));
                break;
            case DeviceFunction.clock:   //闹钟
                if (deviceIsConnected) {
                    startActivity(new Intent(mContext, AlarmActivity.class));
                } else {
                    showAlphaDismissDialog(1);
                }
                break;
            case DeviceFunction.callRemind: //来电提醒
                startActivity(new Intent(mContext, CallRemindActivity.class));
                break;
            case DeviceFunction.health:  //健康监测
                startActivity(new Intent(mContext, HealthMonitorSettingActivity.class));
                break;
            case DeviceFunction.appRemind:  //app通知
                startActivity(new Intent(mContext, AppRemindActivity.class));
                break;
            case DeviceFunction.contacts:
                startActivity(new Intent(mContext, ContactsActivity.class));
                break;
            case DeviceFunction.settingDevice: //设置
                startActivity(new Intent(mContext, GeneralSettingActivity.class));
                break;
            case DeviceFunction.aiWatch: //AI智能表盘
                startActivity(new Intent(mContext, AIWatchActivity.class));
                break;
            case DeviceFunction.unbind: //解绑设备
                unbindDevice();
                break;
            case DeviceFunction.firmwareUpgrade: //固件升级
                if (NetworkUtils.getInstance().isNetworkAvailable()) {
                    startActivity(new Intent(mContext, BleUpdateActivity.class));
                } else {
                    showAlphaDismissDialog(2);
                }
                break;
            case DeviceFunction.reset: //恢复出厂设置
                if (deviceIsConnected) {
                    showNormalTitleDialog(StringUtil.getInstance().getStringResources(R.string.train_delete),
                            StringUtil.getInstance().getStringResources(R.string.factory_data_reset_app_device_tip), 11);
                } else {
                    showAlphaDismissDialog(1);
                }
                break;
            case DeviceFunction.worldClock:
                if (deviceIsConnected) {
                    startActivity(new Intent(mContext, WorldClockActivity.class));
                } else {
                    showAlphaDismissDialog(1);
                }
                break;
            case DeviceFunction.sos:
                startActivity(new Intent(mContext, SosCallActivity.class));
                break;
            case DeviceFunction.blePhone:
                startActivity(new Intent(mContext, BtCallActivity.class));
                break;
            case DeviceFunction.smsReply:
                startActivity(new Intent(mContext, SmsReplyActivity.class));
                break;
        }
    }

    /**
     * Rebuilds the function list in place from getAllFunction(null), then adds or removes five
     * optional functions according to the device's support flags and notifies the adapter once.
     * The AI text and the motion-sensing game row follow the same support flags.
     */
    private void isSupportFunction() {
        if (deviceBean != null) {
            deviceBean.clear();
            deviceBean.addAll(DeviceFunctionUtils.getAllFunction(null));
        }

        if (RkSupportUtils.isSupWorldClock( )) {
            DeviceFunctionUtils.addFunction(deviceBean, DeviceFunction.worldClock);
        } else {
            DeviceFunctionUtils.removeFunction(deviceBean, DeviceFunction.worldClock);
        }

        if (RkSupportUtils.isSupContacts( )) { //联系人
            DeviceFunctionUtils.addFunction(deviceBean, DeviceFunction.contacts);
        } else {
            DeviceFunctionUtils.removeFunction(deviceBean, DeviceFunction.contacts);
        }

        if (RkSupportUtils.isSupSmSReply( )) { //短信回复
            DeviceFunctionUtils.addFunction(deviceBean, DeviceFunction.smsReply);
        } else {
            DeviceFunctionUtils.removeFunction(deviceBean, DeviceFunction.smsReply);
        }

        if (RkSupportUtils.isSupSos( )) { //sos
            DeviceFunctionUtils.addFunction(deviceBean, DeviceFunction.sos);
        } else {
            DeviceFunctionUtils.removeFunction(deviceBean, DeviceFunction.sos);
        }

        if (RkSupportUtils.isSupAlarmClock( )) { //闹钟
            DeviceFunctionUtils.addFunction(deviceBean, DeviceFunction.clock);
        } else {
            DeviceFunctionUtils.removeFunction(deviceBean, DeviceFunction.clock);
        }

        DeviceFunctionUtils.notifyAdapterDataChange(deviceAdapter);

        // The AI watch faces open from the watch-face area when the watch has the AI features.
        binding.includeFragmentSmartplay.includeDeviceItemDial.textView.setVisibility(RkSupportUtils.isSupChatGpt() ? View.VISIBLE : View.GONE);

        if (RkSupportUtils.isSupJxSmGame( )) {
            binding.includeFragmentSmartplay.llMotionSensingGame.setVisibility(View.VISIBLE);
        } else {
            binding.includeFragmentSmartplay.llMotionSensingGame.setVisibility(View.GONE);
        }
    }

    /**
     * 设备解绑
     */
    private void doUnbind() {
        // Clears the stored dial previews, MAC addresses, bind status, sport, sync and settings
        // data, and both SDKs' cached function lists, then disconnects and resets app data. It is
        // reached from the unbind timeout, from the BT3 unbind event or directly, so it also
        // removes any pending timeout. It ends by showing the unbound layout.
        SPDao.getInstance().setDeviceDialUi(null);
        SPDao.getInstance().setLastConnectBleMac("00:00:00:00:00:00");
        SPDao.getInstance().setSearchConnectBleMac("00:00:00:00:00:00");
        SPDao.getInstance().setBindDeviceStatus(0);
        SPDao.getInstance().setSupSport("");
        SPDao.getInstance().setSelectedSport("");
        SPDao.getInstance().setDownloadedData(false);
        SPDao.getInstance().setStravaUpdateSportTime("");
        SPDao.getInstance().setTwoWaySettingConfig(null);
        SPUtil.getInstance().clearFunctionList();
        SPDao.getInstance().setWorkoutAbility(null);
        com.yc.nadalsdk.utils.open.SPUtil.getInstance().clearFunctionList();
        mPresenter.disconnect();
        mPresenter.restAPPData();
        UteLog.i("设备已解绑");
        mPresenter.unregisterDeviceStateListener();
        mContext.sendBroadcast(new Intent("start_remove_bond_bt3_action_Once Fit"));
        //去除定时，防止定时弹出
        mHandler.removeMessages(UNBIND_BLE_TIME_OUT_MSG);
        ShowAlphaDialog.dismissProgressDialog();
        updateBindStateUI();
    }


    /**
     * Caches the first three previews in SPDao so later resumes can show them until the next reply
     * or an unbind. A list shorter than three leaves the previous cache untouched.
     */
    @Override
    public void getWatchFaceResult(WatchFaceAll watchFaceAll) {
        //获取到三个表盘数据
        UteLog.i("RequestWatchFaceResult  watchFaceAll.getList().size() =" + watchFaceAll.getList().size());
        if (watchFaceAll.getList().size() >= 3) {
            List<WatchFaceInfoDao> watchFaceAllList = watchFaceAll.getList();
            DialUiBean bean = new DialUiBean();
            bean.setIvBiaoPan1(watchFaceAllList.get(0).getPreview());
            bean.setIvBiaoPan2(watchFaceAllList.get(1).getPreview());
            bean.setIvBiaoPan3(watchFaceAllList.get(2).getPreview());
            SPDao.getInstance().setDeviceDialUi(bean);
            updateDialUi();
        }

    }

    /**
     * Runs for each scan result, and only the address chosen by the QR scan proceeds. Scanning
     * stops and the state listener is registered before the name check. An empty name, or a name
     * withheld on API 31 and up without BLUETOOTH_CONNECT, therefore returns here without
     * connecting or arming the timeout.
     */
    @Override
    public void onScanning(UteScanDevice uteScanDevice) {
        String address = uteScanDevice.getDevice().getAddress();
        UteLog.d(TAG + " onScanning  address = " + address);
        //搜索到了跟扫码地址相同的设备，开始连接
        if (mScanDeviceAddress.equals(address)) {
            UteLog.d("搜索到了跟扫码地址相同的设备，开始连接");
            ConstantScan.mResetResult = false;

            //找到目标设备，停止扫描
            mPresenter.stopScan();
            //注册设备连接状态监听
            mPresenter.registerDeviceStateListener();
            SPDao.getInstance().setSearchConnectBleMac(address);
            SPDao.getInstance().setSearchConnectBle(true);
            String deviceName = "";
            if (isAndroid_12() && getActivity() != null) {
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED) {
                    deviceName = uteScanDevice.getDevice().getName() == null ? "" : uteScanDevice.getDevice().getName();
                }
            } else {
                deviceName = uteScanDevice.getDevice().getName() == null ? "" : uteScanDevice.getDevice().getName();
            }

            if (TextUtils.isEmpty(deviceName)) {
                return;
            }
            byte[] scanRecord = uteScanDevice.getScanRecord();
            // Each byte becomes two upper-case hex digits plus a space, so 0x55 0x55 0x34 0x12
            // gives "55 55 34 12 ". Every pattern below can therefore match only on whole-byte
            // boundaries.
            StringBuilder stringBuilder = new StringBuilder(scanRecord.length);
            for (byte b : scanRecord) {
                stringBuilder.append(String.format("%02X ", b));
            }
            boolean isJL = false;
            boolean isBt = false;
            if (stringBuilder.toString().contains("55 55") || deviceName.startsWith("AT")) {
                isJL = true;
            }
            if (stringBuilder.toString().contains("33 55") || stringBuilder.toString().contains("36 55") || stringBuilder.toString().contains("4C 42 4F 4F")) {
                isBt = true;
            }
            // isJL wins when both tests match: platform 1 for isJL, otherwise 2 for isBt. When
            // neither matches, the platform already on the scan result is kept and stored.
            int devicePlatform = isJL ? 1 : 2;
            if (isJL || isBt) {
                uteScanDevice.setDevicePlatform(devicePlatform);
            }

            // For records with this sequence, the stored search MAC becomes the address with its
            // last byte decremented, while the first connect below still uses the scanned address.
            // Later retries and the bound MAC then use the stored one.
            if (stringBuilder.toString().contains("55 55 34 12")) {
                //代表是JL的设备
                SPDao.getInstance().setOnlyJLoTAUuid(true);
                String newAddress = deviceAddressDown1(address);
                SPDao.getInstance().setSearchConnectBleMac(newAddress);
            } else {
                SPDao.getInstance().setOnlyJLoTAUuid(false);
            }
            SPDao.getInstance().setSearchConnectDevicePlatform(uteScanDevice.getDevicePlatform());
            UteLog.i("扫码连接 address = " + address + ",devicePlatform = " + uteScanDevice.getDevicePlatform());
            //连接超时计时
            mHandler.sendEmptyMessageDelayed(CONNECT_BLE_TIME_OUT_MSG, 30 * 1000);
            mPresenter.connectDeviceFirst(address);
        }
    }

    /**
     * Converts the address to bytes, subtracts one from the last byte's integer value and converts
     * back. For example, an address ending in 10 comes back ending in 0F.
     */
    private String deviceAddressDown1(String devAddr) {
        byte[] bytes = BluetoothUtil.addressCovertToByteArray(devAddr);
        int value = CHexConver.byteToInt(bytes[bytes.length - 1]);
        value--;
        bytes[bytes.length - 1] = CHexConver.intToByte(value);
        String newAddr = BluetoothUtil.hexDataCovetToAddress(bytes);
        UteLog.i("deviceAddressAdd1 devAddr = " + devAddr + ",newAddr = " + newAddr);
        return newAddr;
    }

    /**
     * This view only logs how many devices the scan found; the target match happens in onScanning.
     */
    @Override
    public void onScanComplete(List<UteScanDevice> scanDeviceList) {
        UteLog.d(TAG + " onScanComplete scanDeviceList =" + scanDeviceList.size());
    }

    /**
     * State 2 promotes the searched MAC to the bound device, stores the name and bind status 1,
     * cancels the timeout and stops listening. State 1 shows the connecting dialog. Any other
     * state ends the attempt when Bluetooth is off. Otherwise, with reconnect enabled and a search
     * still active, it retries connectDeviceFirst on the stored search MAC, and during a reset it
     * clears the flag and restarts the 30-second timeout.
     */
    @Override
    public void bleManualConnectStateChange(int state) {
        UteLog.d(TAG + " bleManualConnectStateChange state =" + state);
        //连接成功，就更改绑定的状态
        if (state == 2) {
            SPDao.getInstance().setSearchConnectBle(false);
            // The search MAC is copied before the bind status is set, so the top bar reads the new
            // address on the following UI update.
            SPDao.getInstance().setLastConnectBleMac(SPDao.getInstance().getSearchConnectBleMac());
            String name = mPresenter.getDeviceName();
            SPDao.getInstance().setLastConnectBleName(name);
            SPDao.getInstance().setBindDeviceStatus(1);
            //去除定时，防止定时弹出
            mHandler.removeMessages(CONNECT_BLE_TIME_OUT_MSG);
            dismissConnectingDialog();
            mPresenter.unregisterDeviceStateListener();
            updateConnectStateUI(state);
        } else if (state == 1) {
            showConnectingDialog();
        } else {
            if (!mPresenter.isBluetoothEnable()) {
                SPDao.getInstance().setSearchConnectBle(false);
                dismissConnectingDialog();
            } else {
                if (SPDao.getInstance().getSearchConnectReConnectBle()) {
                    if (SPDao.getInstance().getSearchConnectBle()) {
                        mPresenter.connectDeviceFirst(SPDao.getInstance().getSearchConnectBleMac());
                    } else {
                        dismissConnectingDialog();
                    }
                } else if (ConstantScan.mResetResult) {
                    ConstantScan.mResetResult = false;
                    mHandler.removeMessages(CONNECT_BLE_TIME_OUT_MSG);
                    mHandler.sendEmptyMessageDelayed(CONNECT_BLE_TIME_OUT_MSG, 30 * 1000);
                } else {
                    dismissConnectingDialog();
                }
            }
        }
        updateConnectStateUI(state);
    }

    /**
     * Only a successful command with a non-zero mode shows the found-device toast; a failure or
     * mode 0 stays silent.
     */
    @Override
    public void setFindWearCmdResult(boolean isSuccess, int model) {
        if (isSuccess) {
            if (model != 0) {
                showAlphaDismissDialog(5);
            }
        }
    }

    @Override
    public void resetFactoryResult(boolean isSuccess, int resetType) {
        UteLog.d("DeviceFragment resetFactoryResult response =" + isSuccess + ",resetType =" + resetType);
    }

    /**
     * Loading dialogs belong only to checks started by the user; automatic checks, with
     * autoCheckBleVersion true, skip them.
     */
    @Override
    public void dismissCheckBleVersionLoading() {
        if (!autoCheckBleVersion) {
            dismissProgressDialog();
        }
    }

    @Override
    public void showCheckBleVersionLoading() {
        if (!autoCheckBleVersion) {
            startProgressDialog();
        }
    }

    /**
     * A flag above 0 leads to the update handling and anything else to the "already newest" toast.
     * A failed call or null result shows the server-busy toast, and both toasts appear only for
     * checks that are not automatic.
     */
    @Override
    public void checkBleVersionResult(boolean isOk, CheckBleVersionResult checkBleVersionResult) {
        if (isOk && checkBleVersionResult != null) {
            if (checkBleVersionResult.getFlag() > 0) {
                // A JL device with the only-JL-OTA flag set in onScanning, whose JL OTA is not yet
                // initialised, goes straight to direct upgrade and returns. That skips storing the
                // result, the prompt and the adapter notification.
                if (DevicePlatform.getInstance().isJLPlatform() && SPDao.getInstance().getOnlyJLoTAUuid() && !JLOtaUtil.isJLOtaInit) {
                    UteLog.e("强制升级 JL 第二阶段升级");
                    Intent intent = new Intent(mContext, BleUpdateActivity.class);
                    intent.putExtra("ota_version_result_key", new Gson().toJson(checkBleVersionResult));
                    intent.putExtra("direct_upgrade", true);
                    startActivity(intent);
                    return;
                }
                String forceupdate = checkBleVersionResult.getForceupdate();
                String pubtime = checkBleVersionResult.getPubtime();
                String versionname = checkBleVersionResult.getVersionname();
                String btname = checkBleVersionResult.getBtname();
                String description = checkBleVersionResult.getDescription();
                // The first file URL, or an empty string when the list is empty, is used only in
                // the log line below.
                String urladdress = checkBleVersionResult.getFileurl().size() > 0 ? checkBleVersionResult.getFileurl().get(0).getUrladdress() : "";
                mCheckBleVersionResult = checkBleVersionResult;
                UteLog.i("forceupdate =" + forceupdate
                        + ",pubtime =" + pubtime
                        + ",versionname =" + versionname
                        + ",btname =" + btname
                        + ",description =" + description
                        + ",urladdress =" + urladdress
                );
                // A forced update starts the upgrade screen through START_OTA_MSG, which reads the
                // mCheckBleVersionResult assigned just above. Any other value shows the optional
                // prompt.
                if (forceupdate.equals("1")) {
                    mHandler.sendEmptyMessage(START_OTA_MSG);
                } else {
                    showUpdateTipDialog(checkBleVersionResult);
                }
            } else {
                if (!autoCheckBleVersion) {
                    ToastUtils.showShort(mContext, StringUtil.getInstance().
                            getStringResources(R.string.firmware_version_is_newest));
                }
            }
            // The grid is notified for every successful reply, whether or not an update exists.
            DeviceFunctionUtils.notifyAdapterDataChange(deviceAdapter);
        } else {
            if (!autoCheckBleVersion) {
                ToastUtils.showShort(mContext, StringUtil.getInstance().getStringResources(R.string.server_is_busy));
            }
        }
    }

    @Override
    public void getActualWatchPictureResult(boolean isOk, GetActualWatchPictureResult getActualWatchPictureResult) {
        if (isOk) {
            updateDeviceActualWatchPicture();
        }
    }

    /**
     * Creates and shows the dialog once. A second call while it is showing is ignored until
     * dismissProgressDialog clears the field.
     */
    private void startProgressDialog() {
        if (mCustomCardProgressDialog == null) {
            mCustomCardProgressDialog = new CustomCardProgressDialog.Builder(getActivity());
            mCustomCardProgressDialog.create().show();
            mCustomCardProgressDialog.setMessage(StringUtil.getInstance().getStringResources(R.string.ble_update_checking));
        }
    }

    private void dismissProgressDialog() {
        if (mCustomCardProgressDialog != null) {
            mCustomCardProgressDialog.dismissDialog();
            mCustomCardProgressDialog = null;
        }
    }

    /**
     * 显示更新提示框
     */
    private void showUpdateTipDialog(CheckBleVersionResult checkBleVersionResult) {
        // Reuses one dialog instance and closes it first when it is already showing, so the text
        // and buttons are applied to a fresh show.
        if (updateTipDialog == null) {
            updateTipDialog = new UpdateTipDialog(getActivity());
        }
        if (updateTipDialog.isShowing()) {
            updateTipDialog.dismiss();
        }
        updateTipDialog.show();
        updateTipDialog.setComment1(String.format(StringUtil.getInstance().getStringResources(R.string.update_ble_tip), checkBleVersionResult.getVersionname()));
        updateTipDialog.setPositiveButton(StringUtil.getInstance().getStringResources(R.string.update_confirm),
                (dialogInterface, pos) -> {
                    // Confirm re-checks the connection and then the network, showing toast 1 or 2
                    // when either is missing. Unlike START_OTA_MSG, it passes no version result to
                    // the upgrade screen.
                    if (isConnected()) {
                        if (NetworkUtils.getInstance().isNetworkAvailable()) {
                            Intent intent = new Intent(mContext, BleUpdateActivity.class);
                            intent.putExtra("direct_upgrade", true);
                            startActivity(intent);
                        } else {
                            ShowAlphaDialog.show(2, getActivity());
                        }
                    } else {
                        ShowAlphaDialog.show(1, getActivity());
                    }
                    dialogInterface.dismiss();
                });
        updateTipDialog.setNegativeButton(StringUtil.getInstance().getStringResources(R.string.cancel), (dialogInterface, index) -> dialogInterface.dismiss());
    }

    /**
     * Delivered on the main thread. Find-wear states 0 and 2 send setFindWearCmd(0), and all other
     * states are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWatchFindWearState(FindWearState findWearState) {
        if (findWearState.getFindWearState() == 0 || findWearState.getFindWearState() == 2) {
            mPresenter.setFindWearCmd(0);
        }
    }

    /**
     * A battery event of any type repaints from the cached percentage; the event type is only
     * logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWatchEventBusBatteryInfo(EventBusBatteryInfo eventBusBatteryInfo) {
        UteLog.i("onWatchEventBusBatteryInfo eventType = " + eventBusBatteryInfo.getEventType());
        updateDeviceBatteryUi();
    }


    /**
     * Type 1 refreshes both the actual watch picture and the three previews; other types only log.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWatchEventBusWatchFace(EventBusWatchFace eventBusWatchFace) {
        UteLog.i(TAG + " onWatchEventBusWatchFace eventType = " + eventBusWatchFace.getEventType());
        if (eventBusWatchFace.getEventType() == 1) {
            mPresenter.getActualWatchPicture();
            getWatchFacePreview();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWatchEventBusDeviceBt3(EventBusDeviceBt3 eventBusDeviceBt3) {
        UteLog.e(TAG + " onWatchEventBusDeviceBt3 eventType = " + eventBusDeviceBt3.getEventType());
        // Type 4 completes an unbind started from the type 30 prompt, and doUnbind also cancels
        // its timeout. Type 8 hides the BT-not-connected row.
        switch (eventBusDeviceBt3.getEventType()) {
            case 4:
                //解绑设备
                doUnbind();
                break;
            case 7:
            case 5:
                isVisibleBtFunction(false);
                break;
            case 8:
                binding.includeFragmentSmartplay.rlBtBluetoothNotConnect.setVisibility(View.GONE);
                isVisibleBtFunction(true);
                break;
        }
    }

    private void isVisibleBtFunction(boolean isVisible) {
    }


    /**
     * Type 1 launches the forced upgrade with the last stored version result; type 0 and any other
     * type do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWatchEventBusOta(EventBusOta eventBusOta) {
        UteLog.i(" onWatchEventBusOta eventType = " + eventBusOta.getEventType());
        if (eventBusOta.getEventType() == 1) {
            mHandler.sendEmptyMessage(START_OTA_MSG);
        } else if (eventBusOta.getEventType() == 0) {
        }
    }

    /**
     * 搜索设备
     */
    private void startScan(String deviceAddress) {
        // Empty scan text is ignored. Otherwise the address is kept for onScanning and an 8-second
        // scan starts.
        if (TextUtils.isEmpty(deviceAddress)) {
            return;
        }
        mScanDeviceAddress = deviceAddress;
        mPresenter.startScan(8 * 1000);
    }

    /**
     * 显示连接的弹窗
     */
    private void showConnectingDialog() {
        // Builds the dialog only when none exists, so repeated state-1 callbacks during one
        // attempt reuse the same dialog.
        if (mConnecteDialog == null) {
            mConnecteDialog = new CustomCardProgressDialog.Builder(mContext);
            mConnecteDialog.create().show();
            mConnecteDialog.setMessage(StringUtil.getInstance().getStringResources(R.string.ble_connecting));
            mConnecteDialog.setTipVisible(true);
        }
    }

    /**
     * 去除连接的弹窗
     */
    private void dismissConnectingDialog() {
        // The finally block clears the field even when the dialog was not showing or dismissal
        // threw, so the next showConnectingDialog always builds a new one.
        try {
            if (null != mConnecteDialog && mConnecteDialog.isShowing()) {
                mConnecteDialog.dismissDialog();
                mConnecteDialog = null;
            }
        } catch (Exception e) {
        } finally {
            mConnecteDialog = null;
        }
    }

    /**
     * 解绑设备
     */
    @SuppressLint("CheckResult")
    private void unbindDevice() {
        // On API 31 and above, BLUETOOTH_CONNECT is secured before the confirm prompt appears; a
        // denial ends here with no prompt.
        if (isAndroid_12()) {
            if (!UtePermissionsUtils.getInstance().checkBluethoothConnectPermissions(getActivity())) {
                String[] permission = UtePermissionsUtils.getInstance().bluethoothConnectPermissions();
                new RxPermissions(getActivity())
                        .request(permission)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean granted) {
                                if (granted) {
                                    showNormalDialog(StringUtil.getInstance().getStringResources(R.string.device_unbundled_tip),
                                            30);
                                }
                            }
                        });
            } else {
                showNormalDialog(StringUtil.getInstance().getStringResources(R.string.device_unbundled_tip),
                        30);
            }
        } else {
            showNormalDialog(StringUtil.getInstance().getStringResources(R.string.device_unbundled_tip),
                    30);
        }
    }

    /**
     * Auto-closing toast dialog. Type 1 picks the connecting text when getConnectState returns 1
     * and the not-connected text otherwise. Type 2 shows no network and 5 shows found-device with
     * a tick. Type 28 shows only the tick, with a 500 ms animation set before the dialog is
     * created.
     */
    private void showAlphaDismissDialog(int type) {
        CustomAutoQuitDialog.Builder builder = new CustomAutoQuitDialog.Builder(mContext);
        if (type == 28) {
            builder.setAnimDuration(500);
        }
        builder.create().show();
        switch (type) {
            case 4:
                builder.setMessage(StringUtil.getInstance().getStringResources(R.string.syncing_in_background_wait));
                break;
            case 1:
                int conned = getConnectState();
                builder.setMessage(conned == 1 ?
                        StringUtil.getInstance().getStringResources(R.string.ble_connecting) :
                        StringUtil.getInstance().getStringResources(R.string.ble_unconnected_device));
                break;
            case 2:
                builder.setMessage(StringUtil.getInstance().getStringResources(R.string.no_network));
                break;
            case 5:
                builder.setMessage(StringUtil.getInstance().getStringResources(R.string.discovered_device));
                builder.setImageRes(R.drawable.icon_gou);
                break;
            case 21:
                builder.setMessage(StringUtil.getInstance().getStringResources(R.string.rate_detecting));
                break;
            case 28:
                builder.setMessageVisible(false);
                builder.setImageRes(R.drawable.icon_gou);
                break;
        }
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void showError(String errorMsg) {

    }

    /**
     * The tip row shows only while notification access is off; onResume re-evaluates it after the
     * user returns from settings.
     */
    private void updateNotificationPermissionTip() {
        boolean b = NotificationEnabledUtils.getInstance().isEnabled(mContext);
        if (b) {
            binding.includeFragmentSmartplay.rlNotificationPermission.setVisibility(View.GONE);
        } else {
            binding.includeFragmentSmartplay.rlNotificationPermission.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Tries the notification-listener settings action first. If no activity handles it, the
     * settings activity is opened by explicit component name; false is returned only when both
     * attempts fail.
     */
    private boolean gotoNotificationAccessSetting() {
        try {
            Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            try {
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ComponentName cn = new ComponentName("com.android.settings", "com.android.settings.Settings$NotificationAccessSettingsActivity");
                intent.setComponent(cn);
                intent.putExtra(":settings:show_fragment", "NotificationAccessSettings");
                startActivity(intent);
                return true;
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            return false;
        }
    }
}
