/*
 * A long-running foreground service that links the phone to the connected watch. Device
 * notifications arrive through mDeviceNotifyListener and mDeviceRkListener. Each is stored in
 * SPDao or GreenDao, sent out over EventBus or the shared AppCommonViewModel, or answered through
 * ServicePresenter. Connection changes from both SDK listeners go through onConnectStateChange,
 * which decides whether to reconnect; Bluetooth-on broadcasts and a 20-second handler loop also
 * reach scanReConnectDevice. A broadcast receiver and a PhoneStateListener feed SMS, call, time,
 * locale, volume and classic Bluetooth pairing events to the same presenter. onCreate builds the
 * presenter before registering anything, and onDestroy undoes those registrations.
 */
package com.yc.gloryfitpro.services;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.telephony.PhoneStateListener;
import android.telephony.SmsMessage;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.google.gson.Gson;
import com.jieli.jl_bt_ota.util.BluetoothUtil;
import com.jieli.jl_bt_ota.util.CHexConver;
import com.ute.camera.CameraActivity;
import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.EventBus.EventBusAIWatchStatus;
import com.yc.gloryfitpro.bean.EventBus.EventBusActivityRemind;
import com.yc.gloryfitpro.bean.EventBus.EventBusBatteryInfo;
import com.yc.gloryfitpro.bean.EventBus.EventBusConnectStatus;
import com.yc.gloryfitpro.bean.EventBus.EventBusDeviceBt3;
import com.yc.gloryfitpro.bean.EventBus.EventBusFitnessUpdate;
import com.yc.gloryfitpro.bean.EventBus.EventBusNotifyHealthSetting;
import com.yc.gloryfitpro.bean.EventBus.EventBusRaiseHandBright;
import com.yc.gloryfitpro.bean.EventBus.EventBusShortcut;
import com.yc.gloryfitpro.bean.EventBus.EventBusWeather;
import com.yc.gloryfitpro.common.livedata.AppCommonViewModel;
import com.yc.gloryfitpro.common.viewmodel.ShareViewModelProvider;
import com.yc.gloryfitpro.config.ConstantScan;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.config.GlobalVariable;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.DoNotDisturbInfoDao;
import com.yc.gloryfitpro.dao.bean.SitReminderInfoDao;
import com.yc.gloryfitpro.entity.mime.TrainingSetInfo;
import com.yc.gloryfitpro.jlota.WatchJl;
import com.yc.gloryfitpro.listener.DeviceListenerManager;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.MainHomeModelImpl;
import com.yc.gloryfitpro.presenter.main.device.BleUpdatePresenter;
import com.yc.gloryfitpro.rksdk.listener.DeviceRkListener;
import com.yc.gloryfitpro.rksdk.listener.DeviceRkListenerManager;
import com.yc.gloryfitpro.services.Presenter.ServicePresenter;
import com.yc.gloryfitpro.services.utils.BT3DeviceUtils;
import com.yc.gloryfitpro.utils.CalendarUtil;
import com.yc.gloryfitpro.utils.GsonUtil;
import com.yc.gloryfitpro.utils.NotificationEnabledUtils;
import com.yc.gloryfitpro.utils.RegisterReceiverUtils;
import com.yc.gloryfitpro.utils.ShortcutUtils;
import com.yc.gloryfitpro.utils.StringUtil;
import com.yc.gloryfitpro.utils.TimeFormatUtils;
import com.yc.gloryfitpro.utils.TrainUtil;
import com.yc.gloryfitpro.utils.WeatherUtil;
import com.yc.gloryfitpro.utils.connect.TimerReconnectUtils;
import com.yc.nadalsdk.bean.AIWatchStatus;
import com.yc.nadalsdk.bean.AIWatchVoiceInfo;
import com.yc.nadalsdk.bean.ActivityRemind;
import com.yc.nadalsdk.bean.AutoBp;
import com.yc.nadalsdk.bean.AutoBpIntervalInfo;
import com.yc.nadalsdk.bean.AutoMood;
import com.yc.nadalsdk.bean.AutoStress;
import com.yc.nadalsdk.bean.BatteryInfo;
import com.yc.nadalsdk.bean.CameraControl;
import com.yc.nadalsdk.bean.ChatGptStatus;
import com.yc.nadalsdk.bean.ContinuousHeartRate;
import com.yc.nadalsdk.bean.DeviceOperatorReport;
import com.yc.nadalsdk.bean.DevicePairedState;
import com.yc.nadalsdk.bean.DeviceResetNotify;
import com.yc.nadalsdk.bean.DoNotDisturbInfo;
import com.yc.nadalsdk.bean.DownloadConfig;
import com.yc.nadalsdk.bean.EphemerisRequired;
import com.yc.nadalsdk.bean.FindMyPhoneNotify;
import com.yc.nadalsdk.bean.FindWearState;
import com.yc.nadalsdk.bean.FitnessUpdateNotify;
import com.yc.nadalsdk.bean.GpsDeviceParam;
import com.yc.nadalsdk.bean.GptVoiceInfo;
import com.yc.nadalsdk.bean.HangupOperation;
import com.yc.nadalsdk.bean.HonorAccountConfig;
import com.yc.nadalsdk.bean.JLOtaSecondModeNotify;
import com.yc.nadalsdk.bean.LanguageFollowsAppSwitch;
import com.yc.nadalsdk.bean.MessageInfo;
import com.yc.nadalsdk.bean.MotionCurrentMinute;
import com.yc.nadalsdk.bean.MusicAppStatus;
import com.yc.nadalsdk.bean.MusicDeviceControl;
import com.yc.nadalsdk.bean.RecordSummaryReport;
import com.yc.nadalsdk.bean.RejectMessage;
import com.yc.nadalsdk.bean.RemindConfig;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.ScreenAutoLightSwitch;
import com.yc.nadalsdk.bean.StressData;
import com.yc.nadalsdk.bean.TimeFollowsAppSwitch;
import com.yc.nadalsdk.bean.WorkOutManageInfo;
import com.yc.nadalsdk.bean.WorkoutRealTimeDataReport;
import com.yc.nadalsdk.constants.NotifyType;
import com.yc.nadalsdk.listener.BleConnectStateListener;
import com.yc.nadalsdk.listener.DeviceNotifyListener;
import com.yc.nadalsdk.watchface.bean.SingleFileRequired;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * Runs as a started, sticky foreground service, and bound clients reach this instance through
 * LocalBinder. The service itself is passed as the first argument to ShareViewModelProvider.get
 * whenever the shared AppCommonViewModel is read or posted.
 */
public class MainService extends Service implements LifecycleOwner {

    private final String TAG = MainService.class.getSimpleName();

    /**
     * WRITE_PUSH_PHONE_MSG carries a TelephonyManager call state in arg1 and is handled by
     * phonePushMessage. The delay message fires a postponed incoming-call reminder and is removed
     * if the call ends or is answered first.
     */
    public static final int WRITE_PUSH_PHONE_MSG = 0x006d;
    private static final int WRITE_PUSH_PHONE_DELAY_MSG = 0x006e;

    /**
     * Carries the SMS broadcast result code in arg1, and the handler treats only -1 as success.
     */
    private final int SEND_SMS_ACTION_MSG = 0x006f;

    /**
     * A self-rescheduling connection check every 20000 ms. openAppAutoConnect starts it and
     * onDestroy removes it.
     */
    private final int CHECK_RECONNECT_STATUE = 0x0070;

    /**
     * Created first in onCreate, because every listener and the receiver call into it as soon as
     * they are registered.
     */
    private ServicePresenter mServicePresenter;

    /**
     * Raised when classic Bluetooth pairing starts. While it is true, a finished discovery
     * launches one more pairing attempt, and finding the saved device clears it so no further scan
     * follows.
     */
    public boolean reScanBt = false;
    /**
     * Cleared when the device reports it is not paired, or when a factory reset fails. While it is
     * false, a dropped link to the saved address is not reconnected by onConnectStateChange.
     */
    private boolean mConfirmBinding = true;

    /**
     * Time of the last forwarded shutter command. Both camera paths compare against it to drop
     * presses that come less than about 2000 ms after the previous one.
     */
    private long mLastCameraTime = 0L;

    @Override
    public Lifecycle getLifecycle() {
        return new LifecycleRegistry(this);
    }

    /**
     * Classic Bluetooth device that was bonded here or found already bonded. It is cleared after a
     * bond removal is attempted, and the disconnect branches use it together with IS_MANUAL_UNBIND
     * to decide whether to call openDeviceBt3(false).
     */
    public static BluetoothDevice mBluetoothDeviceBt_3;

    @Override
    public void onCreate() {
        super.onCreate();
        UteLog.i("MainService onCreate");
        // The presenter must exist before the listeners below are registered, because any callback
        // may arrive right away and dispatch into it.
        mServicePresenter = new ServicePresenter();
        createNotificationChannel();
        registerDeviceStateListener();
        mServicePresenter.setDeviceNotifyListener(mDeviceNotifyListener);
        registerBroadcastReceiver();
        // Tries an immediate reconnect to the saved device and starts the 20-second connection
        // check.
        openAppAutoConnect();
        registerPhoneStateListener();
        // Promotes the service to the foreground with the ongoing silent notification; the
        // status-bar listener service is started after that.
        showNotification();
        startNotificationService();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        UteLog.i("MainService onStartCommand");
        // START_STICKY asks the system to recreate the service after it is killed; the intent
        // itself is never read.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        UteLog.i("MainService onBind");
        // Returns the single LocalBinder, so in-process clients call getService to use this
        // instance directly.
        return mBinder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        UteLog.i("MainService onUnbind");
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UteLog.i("MainService onDestroy");
        // Undoes every registration made in onCreate and removes the pending reconnect check, so
        // the main-looper handler stops posting work for this instance.
        unregisterDeviceStateListener();
        unRegisterBroadcastReceiver();
        unRegisterPhoneStateListener();
        stopNotificationService();
        mHandler.removeMessages(CHECK_RECONNECT_STATUE);
    }

    /**
     * Builds the persistent notification, which opens the app's launch activity, and passes it to
     * startForeground with id 16.
     */
    private void showNotification() {
        Intent notificationIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        PendingIntent pendingIntent;
        // From Android S a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is set in
        // both branches. Below S, FLAG_CANCEL_CURRENT also replaces any earlier intent for request
        // code 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent,
                    PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent,
                    PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        builder.setSmallIcon(R.drawable.ic_launcher);
        builder.setAutoCancel(false);
        builder.setContentIntent(pendingIntent);
        builder.setContentTitle(StringUtil.getInstance().getStringResources(R.string.app_name) + StringUtil.getInstance().getStringResources(R.string.notification_title_running));
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from Android O. The low-importance channel is created
        // here, and creating it again on later calls is allowed, then it is attached to the
        // builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(ApiHelper.createNotificationChannel("my_channel_01", "my_channel", NotificationManager.IMPORTANCE_LOW));
            builder.setChannelId("my_channel_01");
        }
        builder.setSilent(true);
        Notification notification = builder.build();
        // The flags are OR-ed onto the built Notification, so the notification stays ongoing,
        // cannot be cleared by the user, and is marked as a foreground-service notification.
        notification.flags |= Notification.FLAG_ONGOING_EVENT;
        notification.flags |= Notification.FLAG_NO_CLEAR;
        notification.flags |= Notification.FLAG_FOREGROUND_SERVICE;
        notification.flags |= Notification.FLAG_INSISTENT;
        startForeground(16, notification);
    }

    /**
     * Both SDKs' connect-state listeners feed the same onConnectStateChange, and the RK listener
     * also carries RK-platform device events. unregisterDeviceStateListener must remove exactly
     * these three objects.
     */
    public void registerDeviceStateListener() {
        DeviceListenerManager.getInstance().registerDeviceStateListener(mBleConnectStateListener);
        DeviceListenerManager.getInstance().registerDeviceStateListener(mBleConnectStateListenerRk);
        DeviceRkListenerManager.getInstance().registerListener(mDeviceRkListener);
    }

    public void unregisterDeviceStateListener() {
        DeviceListenerManager.getInstance().unregisterDeviceStateListener(mBleConnectStateListener);
        DeviceListenerManager.getInstance().unregisterDeviceStateListener(mBleConnectStateListenerRk);
        DeviceRkListenerManager.getInstance().unregisterListener(mDeviceRkListener);
    }

    /**
     * Kept as fields so the same two lambda instances, one per SDK listener interface, can be
     * unregistered later.
     */
    BleConnectStateListener mBleConnectStateListener = state -> onConnectStateChange(state);
    com.yc.utesdk.listener.BleConnectStateListener mBleConnectStateListenerRk = state -> onConnectStateChange(state);

    /**
     * The one place where connection state is published and where a drop decides on reconnection.
     * The logs treat 1 as connecting and 2 as connected, the local disconnect check uses 0, and 3
     * is forced when Bluetooth is off.
     */
    public void onConnectStateChange(int state) {
        UteLog.i("MainService 层收到连接状态改变," + "所有连接状态由此分发，如果是断开连接，只在这里做重连 "
                + "state =" + state
                + " ConstantScan.mResetResult = " + ConstantScan.mResetResult
                + ",mConfirmBinding =" + mConfirmBinding
                + ",isUpdating =" + BleUpdatePresenter.isUpdating);
        // Bluetooth off overrides whatever the SDK reported, so the ViewModel, GlobalVariable and
        // EventBus all see 3 instead of the raw value.
        if (!mServicePresenter.isBluetoothEnable()){
            UteLog.i("MainService 蓝牙已关闭");
            state = 3;
        }
        // The state is published to LiveData, the global and EventBus before any reconnect
        // decision, so observers learn of a drop even when no reconnect follows.
        ShareViewModelProvider.get(this, AppCommonViewModel.class).bleConnectState.postValue(state);
        GlobalVariable.CONNECTION_STATUS = state;
        EventBus.getDefault().post(new EventBusConnectStatus(state));
        // A state-0 drop counts as reconnectable only while Bluetooth is still on and the user did
        // not disconnect manually.
        boolean disconnect = state == 0
                && mServicePresenter.isBluetoothEnable()
                && !ConstantScan.isManualDisconnect;
        // First branch: the saved device was connected by address rather than by a search, and its
        // address is not the all-zero value. Binding must also be confirmed and no firmware update
        // may be running. Example: state 0, Bluetooth on, valid saved address, mConfirmBinding
        // true and isUpdating false lead to scanReConnectDevice(1) followed by
        // requestGpsData(false).
        if (disconnect
                && !SPDao.getInstance().getSearchConnectBle()
                && !SPDao.getInstance().getLastConnectBleMac().equals("00:00:00:00:00:00")
                && mConfirmBinding && !BleUpdatePresenter.isUpdating) {
            UteLog.i("不是搜索连接且地址有效，收到断开连接时需要重连");
            scanReConnectDevice(1);
            mServicePresenter.requestGpsData(false);
        } else if (disconnect && ConstantScan.mResetResult
                && !SPDao.getInstance().getSearchConnectBleMac().equals("00:00:00:00:00:00")) {
            UteLog.i("搜索连接且恢复出厂设置，收到断开连接时需要重连");
            mServicePresenter.connectDeviceFirst(SPDao.getInstance().getSearchConnectBleMac());
        } else {
            if (state == 1){
                UteLog.i("MainService 正在连接中");
            } else if (state == 2){
                UteLog.i("MainService 已连接成功");
                // On connect, the OTA flag is cleared unless the getOnlyJLoTAUuid flag is set. The
                // watch-face auth flags and the language-sync flag are reset, so each starts false
                // for this connection.
                if (!SPDao.getInstance().getOnlyJLoTAUuid()) {
                    SPDao.getInstance().setJlOtaing(false);
                }
                SPDao.getInstance().setJlWatchFaceAuthPass(false);
                SPDao.getInstance().setJlWatchFaceConnectedPass(false);
                WatchJl.IS_SYNC_LANGUAGE = false;
            } else {
                UteLog.i("MainService 不需要重连");
                // Reached for state 3 and for every state-0 drop that neither branch accepted,
                // such as a manual disconnect, an update in progress, an unconfirmed binding or an
                // invalid address.
                mServicePresenter.requestGpsData(false);
            }
        }
    }

    private boolean isCameraActivityOnTop() {
        // Reads only the most recent task and compares the class name of its top activity. A null
        // or empty task list counts as not on top.
        ActivityManager activityManager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTasks = activityManager.getRunningTasks(1);
        if (runningTasks == null || runningTasks.isEmpty()) {
            return false;
        }
        ActivityManager.RunningTaskInfo topTask = runningTasks.get(0);
        String topActivityName = topTask.topActivity.getClassName();
        if (topActivityName.equals("com.ute.camera.CameraActivity")) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * 打开APP时自动重连
     */
    private void openAppAutoConnect() {
        // Reconnects at start only for an address-saved, non-search connection with a valid
        // address while Bluetooth is on. The 20-second check is scheduled in every case, and any
        // pending one is removed first so repeated calls cannot run two loops.
        if (!SPDao.getInstance().getSearchConnectBle()
                && !SPDao.getInstance().getLastConnectBleMac().equals("00:00:00:00:00:00")) {
            if (mServicePresenter.isBluetoothEnable()) {
                UteLog.i("MainService 打开APP时自动重连");
                scanReConnectDevice(2);
            }
        }
        mHandler.removeMessages(CHECK_RECONNECT_STATUE);
        mHandler.sendEmptyMessageDelayed(CHECK_RECONNECT_STATUE, 20000);
    }

    /**
     * Dispatches each SDK device notification by type. The payload is cast to the bean class that
     * type carries, so a mismatched payload throws ClassCastException on this callback. Types
     * without a case produce only the two log lines.
     */
    DeviceNotifyListener mDeviceNotifyListener = ((deviceId, notify) -> {
        UteLog.i("DeviceNotifyListener notifygetType =" + new Gson().toJson(notify.getType()));
        UteLog.i("DeviceNotifyListener notify =" + new Gson().toJson(notify));
        int type = notify.getType();
        switch (type) {
            case NotifyType.INCOMING_CALL_OPERATION: // 手机操作上报（类型1025）
                HangupOperation operation = (HangupOperation) notify.getData();
                // Only operation type 1 rejects the call; other values are ignored.
                if (1 == operation.getType()) {
                    mServicePresenter.incomingCallReject();
                }
                break;
            case NotifyType.INCOMING_CALL_REJECT: // 来电拒接要发送短信（类型1026）
                RejectMessage rejectMessage = (RejectMessage) notify.getData();
                String number = rejectMessage.getNumber();
                String content = rejectMessage.getContent();
                UteLog.i("来电拒接要发送短信拉, number= " + number + ",content =" + content);
                // The SMS goes out only when both number and text are non-empty, but the call is
                // rejected in either case.
                if (!TextUtils.isEmpty(number) && !TextUtils.isEmpty(content)) {
                    mServicePresenter.sendEndCallSmsToCaller(number, content);
                }
                mServicePresenter.incomingCallReject();
                break;
            case NotifyType.DEVICE_BATTERY_REPORT: // 设备电池电量变化（类型264）
                BatteryInfo batteryInfo = (BatteryInfo) notify.getData();
                // Saved before the event is posted, so a subscriber that reads the stored battery
                // info on EventBusBatteryInfo(2) sees the new value.
                mServicePresenter.saveBatteryInfoDao(batteryInfo);
                EventBus.getDefault().post(new EventBusBatteryInfo(2));
                break;
            case NotifyType.CAMERA_CONTROL: // 设备端拍照（类型297）
                CameraControl cameraControl = (CameraControl) notify.getData();
                int instruction = cameraControl.getInstruction();
                // Instruction 0x01 launches CameraActivity in a new task only when it is not
                // already on top and the app is not in the background; the notify then ends here
                // and is not posted.
                if (instruction == 0x01
                        && !isCameraActivityOnTop()
                        && !GlobalVariable.IS_APP_RUNNING_BACKGROUND) {
                    Intent intent = new Intent(MainService.this, CameraActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    return;
                }

                long currentCameraTime = System.currentTimeMillis();
                // Shutter instruction 0x02 is debounced. Example: with the last forward at
                // t=10000, a press at 11500 is dropped (1500 < 2000), while one at 12000 or later
                // is forwarded and becomes the new reference.
                if (instruction == 0x02){
                    if (currentCameraTime - mLastCameraTime < 2000){
                        return;
                    }else {
                        mLastCameraTime = currentCameraTime;
                    }
                }
                // Every other instruction, including 0x01 when the camera is already showing or
                // the app is in the background, reaches subscribers as the raw CameraControl.
                EventBus.getDefault().post(cameraControl);
                break;
            case NotifyType.SCREEN_AUTO_LIGHT: // 抬手亮屏开关（类型323）
                ScreenAutoLightSwitch screenAutoLightSwitch = (ScreenAutoLightSwitch) notify.getData();
                // Only switch state 1 means on; any other value is stored and posted as off.
                boolean isOpen = screenAutoLightSwitch.getSwitchState() == 1;
                SPDao.getInstance().setRaiseHandBrightScreenSwitch(isOpen);
                EventBus.getDefault().post(new EventBusRaiseHandBright(isOpen ? 1 : 0));
                break;
            case NotifyType.FIND_WEAR_STATE:
                FindWearState findWearState = (FindWearState) notify.getData();
                if (findWearState.getFindWearState() == 0) {
                } else {
                    if (findWearState.getFindWearState() == 1) {
                    }
                }
                break;
            case NotifyType.EPHEMERIS_REQUIRED: // 设备查询星历文件准备状态
                EphemerisRequired ephemerisRequired = (EphemerisRequired) notify.getData();
                UteLog.e("设备31.1 BLE先查询星历文件准备状态 = " + new Gson().toJson(ephemerisRequired));
                // Operator type 2 is answered right away. Type 1 uploads the ephemeris only when
                // data sync has reached SYNC_FINISHED or SYNC_FINISHED_REFRESH, otherwise the
                // request is not answered here.
                if (ephemerisRequired.getOperatorType() == 2) {
                    mServicePresenter.responseEphemerisRequired();
                } else if (ephemerisRequired.getOperatorType() == 1) {
                    AppCommonViewModel syncDataViewModel = ShareViewModelProvider.get(this, AppCommonViewModel.class);
                    // The cast unboxes the LiveData value, so syncDataState must already hold a
                    // state when this type arrives.
                    int state = syncDataViewModel.syncDataState.getValue();
                    UteLog.e("GPS = state " + state);
                    if (state == MainHomeModelImpl.SYNC_FINISHED || state == MainHomeModelImpl.SYNC_FINISHED_REFRESH) {
                        mServicePresenter.uploadEphemeris(syncDataViewModel);
                    }
                }
                break;
            case NotifyType.FITNESS_DATA_UPDATE: // 健康数据更新
                FitnessUpdateNotify fitnessUpdateNotify = (FitnessUpdateNotify) notify.getData();
                // The device's own update type is passed on unchanged, alongside the fixed value
                // 1.
                EventBus.getDefault().post(new EventBusFitnessUpdate(1, fitnessUpdateNotify.getType()));
                break;

            // Settings the device reports are first written to SPDao and then posted with the raw
            // type, so listeners can tell which setting changed. The cases down to
            // HEART_RATE_INTERVAL_NOTIFY keep this order.
            case NotifyType.CONTINUOUS_HEART_RATE_NOTIFY:  //连续心率(24小时开启、关闭)
                ContinuousHeartRate continuousHeartRate = (ContinuousHeartRate) notify.getData();
                // The switch is saved to SPDao before the event is posted, so settings screens
                // reading SPDao on the event see the device's value.
                SPDao.getInstance().setRate24HourSwitch(continuousHeartRate.getEnable());
                EventBus.getDefault().post(new EventBusNotifyHealthSetting(type, continuousHeartRate.getEnable()));
                break;

            case NotifyType.AUTO_BP_SWITCH_NOTIFY: // 血压（自动血压开、关）
                AutoBp autoBp = (AutoBp) notify.getData();
                SPDao.getInstance().setBpAutoSwitch(autoBp.getEnable());
                EventBus.getDefault().post(new EventBusNotifyHealthSetting(type, autoBp.getEnable()));
                break;
            case NotifyType.AUTO_BP_INTERVAL_NOTIFY: // 血压（自动血压开启间隔）
                AutoBpIntervalInfo autoBpIntervalInfo = (AutoBpIntervalInfo) notify.getData();
                SPDao.getInstance().setBpTestCircleValue(autoBpIntervalInfo.getInterval());
                EventBus.getDefault().post(new EventBusNotifyHealthSetting(type, autoBpIntervalInfo.getInterval()));
                break;

            case NotifyType.AUTO_MOOD_SWITCH_NOTIFY:  //情绪（自动情绪开关）
                AutoMood autoMood = (AutoMood) notify.getData();
                SPDao.getInstance().setMoodAutoSwitch(autoMood.getEnable());
                EventBus.getDefault().post(new EventBusNotifyHealthSetting(type, autoMood.getEnable()));
                break;

            case NotifyType.MOOD_INTERVAL_NOTIFY: // 情绪（自动开启间隔）
                // Interval payloads arrive as boxed Integer values and are unboxed by this cast.
                int mood_interval = (int) notify.getData();
                SPDao.getInstance().setMoodTestCircleValue(mood_interval);
                EventBus.getDefault().post(new EventBusNotifyHealthSetting(type, mood_interval));
                break;
            case NotifyType.AUTO_STRESS_SWITCH_NOTIFY: // 压力(自动压力开、关)
                AutoStress autoStress = (AutoStress) notify.getData();
                SPDao.getInstance().setPressureAutoSwitch(autoStress.getEnable());
                EventBus.getDefault().post(new EventBusNotifyHealthSetting(type, autoStress.getEnable()));
                break;

            case NotifyType.STRESS_INTERVAL_NOTIFY: // 压力(自动开启间隔)
                int pressure_interval = (int) notify.getData();
                SPDao.getInstance().setPressureTestCircleValue(pressure_interval);
                EventBus.getDefault().post(new EventBusNotifyHealthSetting(type, pressure_interval));
                break;

            case NotifyType.CONTINUOUS_BLOOD_OXYGEN_NOTIFY: // 血氧（自动血氧开、关）
                // Boxed Boolean payload; it is stored as is and unboxed only for the event.
                Boolean oxygenEnable = (Boolean) notify.getData();
                SPDao.getInstance().setOxygenAutoSwitch(oxygenEnable);
                EventBus.getDefault().post(new EventBusNotifyHealthSetting(type, oxygenEnable.booleanValue()));
                break;
            case NotifyType.OXYGEN_INTERVAL_NOTIFY: // 血氧（自动血氧开启间隔）
                int oxygenCircle = (int) notify.getData();
                SPDao.getInstance().setOxygenTestCircleValue(oxygenCircle);
                EventBus.getDefault().post(new EventBusNotifyHealthSetting(type, oxygenCircle));
                break;

            case NotifyType.DEVICE_SET_LANGUAGE_NOTIFY: // 设备语言
                Integer language = (Integer) notify.getData();
                SPDao.getInstance().setDeviceLanguageSp(language);
                EventBus.getDefault().post(new EventBusNotifyHealthSetting(type, language.intValue()));
                break;

            case NotifyType.DEVICE_SCREEN_ON_DURATION_NOTIFY: // 亮屏时长
                Integer screenLightTime = (Integer) notify.getData();
                SPDao.getInstance().setScreenLightTime(screenLightTime);
                EventBus.getDefault().post(new EventBusNotifyHealthSetting(type, screenLightTime.intValue()));
                break;

            case NotifyType.HEART_RATE_HIGHEST_REMIND_NOTIFY: //24小时心率过高预警
                RemindConfig remindConfig = (RemindConfig) notify.getData();
                // The high and low heart-rate alarms each store both the switch and the limit, and
                // post both in one event.
                SPDao.getInstance().setRate24HightSwitch(remindConfig.getEnable());
                SPDao.getInstance().setRate24HightValue(remindConfig.getWarningLimit());
                EventBus.getDefault().post(new EventBusNotifyHealthSetting(type, remindConfig.getEnable(), remindConfig.getWarningLimit()));
                break;

            case NotifyType.HEART_RATE_LOWEST_REMIND_NOTIFY://24小时心率过低预警
                RemindConfig lowRemindConfig = (RemindConfig) notify.getData();
                SPDao.getInstance().setRate24LowestSwitch(lowRemindConfig.getEnable());
                SPDao.getInstance().setRate24LowestValue(lowRemindConfig.getWarningLimit());
                EventBus.getDefault().post(new EventBusNotifyHealthSetting(type, lowRemindConfig.getEnable(), lowRemindConfig.getWarningLimit()));
                break;

            case NotifyType.HEART_RATE_INTERVAL_NOTIFY: //心率（自动检测时间间隔）
                int rateCircle = (int) notify.getData();
                SPDao.getInstance().setRate24TestCircleValue(rateCircle);
                EventBus.getDefault().post(new EventBusNotifyHealthSetting(type, rateCircle));
                break;

            case NotifyType.MUSIC_APP_STATUS:  //设备请求音乐信息
                MusicAppStatus musicAppStatus = (MusicAppStatus) notify.getData();
                UteLog.i("Notify 37.1 设备请求音乐信息 MusicAppStatus status = " + musicAppStatus.getStatus()
                        + ",线程 id =" + Thread.currentThread().getId());
                // Answers the device's request with the phone's current player info through the
                // presenter; the reported status is only logged.
                mServicePresenter.setCurrentMusicAppPlayInfo();
                break;

            case NotifyType.MUSIC_DEVICE_CONTROL://控制音乐指令上报
                MusicDeviceControl musicDeviceControl = (MusicDeviceControl) notify.getData();
                UteLog.i("Notify 37.3 控制音乐指令上报 MusicAppStatus status = " + new Gson().toJson(musicDeviceControl)
                        + ",线程 id =" + Thread.currentThread().getId());

                mServicePresenter.setResponseMusicControl(musicDeviceControl);
                break;
            case NotifyType.ACTIVITY_REMIND_NOTIFY://久坐提醒
                ActivityRemind activityRemind = (ActivityRemind) notify.getData();
                // The SDK bean is mapped to the DAO type through GsonUtil by field name and handed
                // to subscribers without being stored here, unlike do-not-disturb, which is saved
                // to GreenDao first.
                SitReminderInfoDao sitReminderInfoDao = GsonUtil.getInstance().fromJson(activityRemind, SitReminderInfoDao.class);
                EventBus.getDefault().post(new EventBusActivityRemind(1, sitReminderInfoDao));
                break;
            case NotifyType.DO_NOT_DISTURB_NOTIFY://勿扰模式信息主动上报
                DoNotDisturbInfo doNotDisturbInfo = (DoNotDisturbInfo) notify.getData();
                DoNotDisturbInfoDao doNotDisturbInfoDao = GsonUtil.getInstance().fromJson(doNotDisturbInfo, DoNotDisturbInfoDao.class);
                GreenDaoHelper.getInstance().saveDoNotDisturbInfoDao(doNotDisturbInfoDao);
                // The event carries only the type, and subscribers find the new settings in
                // GreenDao, which was written just before.
                EventBus.getDefault().post(new EventBusNotifyHealthSetting(type, 0));
                break;
            case NotifyType.MOTION_CURRENT_MINUTE_NOTIFY://设备主动上报当前分钟的健康数据帧
                UteLog.d("DeviceNotifyListener 主动上报当前分钟的健康数据帧 ");
                // Only frames reported with Response.SUCCESS are saved; the shared ViewModel goes
                // to the presenter with the frame.
                if (notify.getErrorCode() == Response.SUCCESS) {
                    AppCommonViewModel syncDataViewModel = ShareViewModelProvider.get(this, AppCommonViewModel.class);
                    MotionCurrentMinute motionCurrentMinute = (MotionCurrentMinute) notify.getData();
                    mServicePresenter.saveMotionCurrentMinute(motionCurrentMinute, syncDataViewModel);
                }
                break;
            case NotifyType.STRESS_TEST_RESULT_NOTIFY://压力数据
                UteLog.d("DeviceNotifyListener 主动上报当前分钟的健康数据帧 -- 压力");
                if (notify.getErrorCode() == Response.SUCCESS) {
                    AppCommonViewModel syncDataViewModel = ShareViewModelProvider.get(this, AppCommonViewModel.class);
                    StressData stressData = (StressData) notify.getData();
                    // Stress results go through the same presenter method as minute frames, and
                    // only on success.
                    mServicePresenter.saveMotionCurrentMinute(stressData, syncDataViewModel);
                }

                break;
            case NotifyType.WEATHER_DATA_REQUIRED://同步城市天气
                // The weather request is only turned into EventBusWeather(1); this service does no
                // sync itself.
                EventBus.getDefault().post(new EventBusWeather(1));
                break;
            case NotifyType.GPS_DEVICE_PARAM://单板使能请求GPS参数（类型6146）
                GpsDeviceParam gpsDeviceParam = (GpsDeviceParam) notify.getData();
                UteLog.i("24.2 单板使能请求GPS参数数据 = " + new Gson().toJson(gpsDeviceParam));
                // The device's GPS enable flag is passed straight to requestGpsData, the same call
                // onConnectStateChange makes with false when the link is not reconnected.
                mServicePresenter.requestGpsData(gpsDeviceParam.getGpsEnable());
                break;
            case NotifyType.WORKOUT_SUMMARY_REPORT://单次运动记录统计值信息（类型5897）
                RecordSummaryReport recordSummaryReport = (RecordSummaryReport) notify.getData();
                UteLog.i("23.9 单板上报单次运动记录统计值信息 = " + new Gson().toJson(recordSummaryReport));
                mServicePresenter.updateSportData(recordSummaryReport);
                break;
            case NotifyType.WORKOUT_MANAGE_DATE_REPORT://运动管理信息 (类型5898)
                WorkOutManageInfo workOutManageInfo = (WorkOutManageInfo) notify.getData();
                UteLog.i("设备主动上报运动管理信息 = " + new Gson().toJson(workOutManageInfo));
                mServicePresenter.saveSportManageInfo(workOutManageInfo);
                break;
            case NotifyType.JL_OTA_SECOND_MODE: //杰理OTA设备认证信息（类型607）
                JLOtaSecondModeNotify jlOtaSecondMode = (JLOtaSecondModeNotify) notify.getData();
                // Saves whether the device is in the second OTA mode. scanReConnectDevice reads
                // this flag to pick the address-plus-one, and onConnectStateChange reads it to
                // keep the OTA flag on connect.
                SPDao.getInstance().setOnlyJLoTAUuid(jlOtaSecondMode.getSuccess());
                break;

            case NotifyType.OTA_CONFIRM_DOWNLOAD://手机网络下下载升级包
                DownloadConfig downloadConfig = (DownloadConfig) notify.getData();
                UteLog.i("9.17 手机网络下下载升级包 响应事件 = " + new Gson().toJson(downloadConfig));
                // The device's download config goes to the presenter unchanged.
                mServicePresenter.responseOta(downloadConfig);
                break;
            case NotifyType.FIND_MY_PHONE: //查找手机
                // The find-phone switch gates the request; when it is off, the payload is not even
                // read.
                if (SPDao.getInstance().getFindPhoneSwitch()) {
                    FindMyPhoneNotify findMyPhoneNotify = (FindMyPhoneNotify) notify.getData();
                    mServicePresenter.findMyPhone(findMyPhoneNotify.getRingRequired());
                }
                break;
            case NotifyType.MOTION_SENSING_GAME_NOTIFY: //游戏玩家移动数据
                if (notify.getErrorCode() == Response.SUCCESS) {
                    // Raw List payload, handed on only when the error code is SUCCESS.
                    List listDatas = (List) notify.getData();
                    mServicePresenter.setSMGameMovePlayer(listDatas);
                }
                break;
            case NotifyType.CHAT_GPT_STATUS_NOTIFY: //ChatGPT 状态通知
                ChatGptStatus chatGptStatus = (ChatGptStatus) notify.getData();
                // Status 0x08 is confirmed and 0x02 is replied to; any other status is ignored.
                if (chatGptStatus.getStatus() == 0x08) {
                    mServicePresenter.confirmChatGpt();
                } else if (chatGptStatus.getStatus() == 0x02) {
                    mServicePresenter.replyChatGptStatue();
                }
                break;
            case NotifyType.GPT_VOICE_DATA_NOTIFY: //语音指令
                GptVoiceInfo gptVoiceInfo = (GptVoiceInfo) notify.getData();
                mServicePresenter.recognitionChatGptVoice(gptVoiceInfo);
                break;
            case NotifyType.DEVICE_PAIRED_STATE_NOTIFY:    //配对状态通知 (类型604)
                DevicePairedState devicePairedState = (DevicePairedState) notify.getData();
                // Paired state 1 confirms the binding and sends the stored account id. Any other
                // value clears mConfirmBinding and disconnects, so the disconnect that follows is
                // not reconnected by the first branch of onConnectStateChange.
                if (devicePairedState.getPairedState() == 1) {
                    mConfirmBinding = true;
                    HonorAccountConfig honorAccountConfig = new HonorAccountConfig();
                    honorAccountConfig.setCurrentHuid(SPDao.getInstance().getUMIDStringSp(MyApplication.getContext()));
                    mServicePresenter.setHonorAccount(honorAccountConfig);
                } else {
                    mConfirmBinding = false;
                    mServicePresenter.disconnectDevice();
                }
                break;
            case NotifyType.DEVICE_RESET_NOTIFY://设备主动上报恢复出厂设置结果（类型15364）
                DeviceResetNotify deviceResetNotify = (DeviceResetNotify) notify.getData();
                UteLog.i("deviceResetNotify, getResetResult = " + deviceResetNotify.getResetResult());
                // Kept in ConstantScan so that, when true, the next drop takes the search-address
                // branch in onConnectStateChange; a false result also clears mConfirmBinding and
                // disconnects.
                ConstantScan.mResetResult = deviceResetNotify.getResetResult();
                if (deviceResetNotify.getResetResult()) {
                    mConfirmBinding = true;
                    SPDao.getInstance().getSearchConnectBle();
                } else {
                    mConfirmBinding = false;
                    mServicePresenter.disconnectDevice();
                }
                break;
            case NotifyType.TIME_FOLLOWS_APP_SWITCH: //时间跟随手机（类型605）
                TimeFollowsAppSwitch timeFollowsAppSwitch = (TimeFollowsAppSwitch) notify.getData();
                // Only switch state 1 pushes the phone's clock and time format; turning
                // follow-phone off sends nothing.
                if (timeFollowsAppSwitch.getSwitchState() == 1) {
                    mServicePresenter.setTimeClockAndTimeDisplay();
                }
                break;
            case NotifyType.LANGUAGE_FOLLOWS_APP_SWITCH: //语言跟随手机（类型606）
                LanguageFollowsAppSwitch languageFollowsAppSwitch = (LanguageFollowsAppSwitch) notify.getData();
                if (languageFollowsAppSwitch.getSwitchState() == 1) {
                    mServicePresenter.setDeviceLanguage();
                }
                break;
            case NotifyType.FILE_UPLOAD_REQUIRED: //设备请求单个文件信息,穿戴设备主动上报请求，运动健康App下发对应文件 （10241）
                SingleFileRequired singleFileRequired = (SingleFileRequired) notify.getData();
                UteLog.i(" 40.1 设备请求单个文件信息,穿戴设备主动上报请求，运动健康App下发对应文件 = " + new Gson().toJson(singleFileRequired) + ",线程ID = " + Thread.currentThread().getId());
                // Waits 100 ms on the callback thread, posts the request to subscribers, then asks
                // the presenter to send the file by index. An interrupt during the wait is
                // rethrown as RuntimeException.
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
                EventBus.getDefault().post(singleFileRequired);
                mServicePresenter.onSingleFileRequired(singleFileRequired.getIndex());
                break;
            case NotifyType.AI_WATCH_STATUS_NOTIFY: //AI表盘 状态上报（类型630）
                AIWatchStatus aiWatchStatus = (AIWatchStatus) notify.getData();
                // Status 0x09 starts image generation, and 0x0C saves the history and then posts
                // EventBusAIWatchStatus(1). Statuses 0x08 and 0x0d are only logged, and others
                // fall through silently.
                if (aiWatchStatus.getStatus() == 0x08) {
                    UteLog.i("通知  重新录入（文字）");
                } else if (aiWatchStatus.getStatus() == 0x09) {
                    UteLog.i("通知  开始生成图片");
                    mServicePresenter.aiImageWithBodyV3Overseas();
                } else if (aiWatchStatus.getStatus() == 0x0C) {
                    UteLog.i("通知  设为表盘");
                    mServicePresenter.saveAIWatchHistoryDao();
                    EventBus.getDefault().post(new EventBusAIWatchStatus(1));
                } else if (aiWatchStatus.getStatus() == 0x0d) {
                    UteLog.i("通知  重新生成");
                }
                break;
            case NotifyType.AI_WATCH_VOICE_DATA_NOTIFY: //AI表盘 语音指令（类型631)
                AIWatchVoiceInfo aiWatchVoiceInfo = (AIWatchVoiceInfo) notify.getData();
                mServicePresenter.recognitionAIWatchVoice(aiWatchVoiceInfo);
                break;
            case NotifyType.WORKOUT_REAL_TIME_DATE_REPORT: //运动记录过程中上报实时数据(类型5905)
                // Workout real-time and operator reports are posted unchanged for whichever
                // subscriber is listening.
                WorkoutRealTimeDataReport realTimeDataReport = (WorkoutRealTimeDataReport) notify.getData();
                EventBus.getDefault().post(realTimeDataReport);
                break;
            case NotifyType.WORKOUT_OPERATOR_REPORT:
                DeviceOperatorReport deviceOperatorReport = (DeviceOperatorReport) notify.getData();
                EventBus.getDefault().post(deviceOperatorReport);
                break;
        }
    });

    /**
     * 判断 NotificationListenerService 是否崩溃过
     *
     * @return true：崩溃过
     */
    private boolean isNLServiceCrashed() {
        // Scans running services for the status-bar listener and returns whether its crash count
        // is above zero. If the listener is not in the list, it counts as not crashed. From
        // Android O getRunningServices returns only the caller's own services, which covers this
        // app's listener.
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> runningServices = activityManager.getRunningServices(Integer.MAX_VALUE);
        if (runningServices != null) {
            for (ActivityManager.RunningServiceInfo serviceInfo : runningServices) {
                if (StatusbarMsgNotificationListener.class.getName().equals(serviceInfo.service.getClassName())) {
                    return serviceInfo.crashCount > 0;
                }
            }
        }
        return false;
    }

    /**
     * Handles RK-platform device events by turning them into the same actions the other SDK path
     * uses: find-phone, music control, camera control and shortcut switch states.
     */
    private DeviceRkListener mDeviceRkListener = new DeviceRkListener() {
        @Override
        public void onSimpleCallback(boolean result, int status) {
            // Status 0 returns before logging. Status 8 rings the phone only while the find-phone
            // switch is on.
            if (status == 0) {
                return;
            }
            UteLog.d("服务里 onSimpleCallback result =" + result + ",status = " + status);
            if (status == 8) {
                UteLog.e("服务里 在设备端点击查找手机");
                if (SPDao.getInstance().getFindPhoneSwitch()) {
                    mServicePresenter.findMyPhone(true);
                }
            }
        }

        @Override
        public void onDeviceMusicStatus(boolean result, int status) {
            UteLog.d("服务里 onDeviceMusicStatus result =" + result + ",status = " + status);
            //RK平台 设备端音乐控制，通知APP进行播放控制
            if (status == 2
                    || status == 4
                    || status == 5
                    || status == 6
                    || status == 7) {
                MusicDeviceControl musicDeviceControl = new MusicDeviceControl();
                musicDeviceControl.setControl(status);
                mServicePresenter.setResponseMusicControlRk(musicDeviceControl);
            }
        }

        @Override
        public void onDeviceCameraStatus(boolean result, int status) {
            //RK平台 设备请求手机进行摄像头控制
            //status ==3 退出拍照界面
            //status ==4 请求打开拍照界面
            //status ==5 拍照
            UteLog.d("服务里 onDeviceCameraStatus result =" + result + ",status = " + status);
            switch (status) {
                case 3:
                    UteLog.i("设备端退出拍照界面");
                    // Status 3 is turned into instruction 0x03 and posted for the camera screen to
                    // handle.
                    CameraControl cameraControl = new CameraControl();
                    cameraControl.setInstruction(0x03);
                    EventBus.getDefault().post(cameraControl);
                    break;
                case 4:
                    UteLog.i("设备端打开拍照界面");
                    CameraControl openCameraControl = new CameraControl();
                    // If the camera screen is not showing, it is launched. If it is already on
                    // top, 0x01 is posted so the open screen reacts and no second instance is
                    // started.
                    if (!isCameraActivityOnTop()) {
                        Intent intent = new Intent(MyApplication.getContext(), CameraActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else {
                        openCameraControl.setInstruction(0x01);
                        EventBus.getDefault().post(openCameraControl);
                    }
                    break;
                case 5:
                    UteLog.i("点击了设备端一键拍照");
                    CameraControl shutterControl = new CameraControl();
                    shutterControl.setInstruction(0x02);
                    long currentCameraTime = System.currentTimeMillis();
                    // Strict greater-than: a press exactly 2000 ms after the last forwarded one is
                    // dropped here but forwarded by the other listener's check. For example,
                    // presses at t=0 and t=2000 send one shutter here and two there.
                    if (currentCameraTime - mLastCameraTime > 2000){
                        EventBus.getDefault().post(shutterControl);
                        mLastCameraTime = currentCameraTime;
                    }
                    break;
            }
        }

        @Override
        public void onDeviceShortcutSwitchStatus(boolean result, byte[] data) {
            UteLog.i("onDeviceShortcutSwitchStatus result=" + result + ",data = " + Arrays.toString(data));
            // Each supported shortcut bit is queried from the raw bytes. 131072 is also saved as
            // the raise-hand switch, 16384 stores time format 2 when enabled and 1 otherwise, and
            // 262144 and 524288 are only posted as EventBusShortcut.
            if (ShortcutUtils.getInstance().isSupportShortcutList(131072)) {
                boolean raiseHandOpen = ShortcutUtils.getInstance().queryShortcutStatus(data, 131072);
                SPDao.getInstance().setRaiseHandBrightScreenSwitch(raiseHandOpen);
                EventBus.getDefault().post(new EventBusRaiseHandBright(raiseHandOpen ? 1 : 0));
            }
            int type = 262144;
            if (ShortcutUtils.getInstance().isSupportShortcutList(type)) {
                boolean open = ShortcutUtils.getInstance().queryShortcutStatus(data, type);
                EventBus.getDefault().post(new EventBusShortcut(type, open ? 1 : 0));
            }
            int type1 = 524288;
            if (ShortcutUtils.getInstance().isSupportShortcutList(type1)) {
                boolean open = ShortcutUtils.getInstance().queryShortcutStatus(data, type1);
                EventBus.getDefault().post(new EventBusShortcut(type1, open ? 1 : 0));
            }
            int type2 = 16384;
            if (ShortcutUtils.getInstance().isSupportShortcutList(type2)) {
                boolean enable = ShortcutUtils.getInstance().queryShortcutStatus(data, type2);
                UteLog.d("onDeviceShortcutSwitchStatus 24小时开关 enable = "+enable);
                if (enable) {
                    SPDao.getInstance().setTimeFormatDisplaySp(2);
                } else {
                    SPDao.getInstance().setTimeFormatDisplaySp(1);
                }
                EventBus.getDefault().post(new EventBusShortcut(type2, enable ? 1 : 0));
            }
        }

    };

    BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            UteLog.i("MainService BroadcastReceiver  action = " + action);

            // Incoming SMS is forwarded only while the device is connected and SMS reminders are
            // on. All PDUs are joined into one body, and the sender taken from the last PDU is
            // used.
            if ("android.provider.Telephony.SMS_RECEIVED".equals(action)) {
                //获取新短信
                boolean ble_connected = mServicePresenter.isConnect();
                boolean smsRemind = SPDao.getInstance().getSmsRemindSwitch();
                if (ble_connected && smsRemind) {
                    Bundle bundle = intent.getExtras();
                    String sender = "";
                    // The extras bundle is read without a null check, and a missing pdus array
                    // returns before anything is sent.
                    Object[] pdus = (Object[]) bundle.get("pdus");
                    String format = bundle.getString("format");
                    if (pdus == null) {
                        return;
                    }
                    StringBuilder content = new StringBuilder();
                    for (Object pdu : pdus) {
                        SmsMessage message;
                        // From Android M the format extra selects 3GPP or 3GPP2 decoding; older
                        // versions only have the single-argument parser.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            message = SmsMessage.createFromPdu((byte[]) pdu, format);
                        } else {
                            message = SmsMessage.createFromPdu((byte[]) pdu);
                        }
                        content.append(message.getMessageBody());
                        sender = message.getOriginatingAddress();
                    }
                    sendSmsMessage(sender, content.toString());
                }
            } else if ("register_phone_state_listener_action_Once Fit".equals(action)) {
                // Retries the call-state registration. On Android S and later it succeeds only
                // once READ_PHONE_STATE is granted, and the method returns early once registered.
                registerPhoneStateListener();

            } else if (TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(action)) {
                String newPhoneState = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
                // The number from this broadcast also overwrites mIncomingNumber, even with null,
                // so a later call reminder uses whichever source wrote last.
                mIncomingNumber = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
                UteLog.i("广播监听来电  state=" + newPhoneState + ",mIncomingNumber=" + mIncomingNumber);
            } else if ("sms_send_aciton_Once Fit".equals(action)) {
                // The result code of this ordered-style broadcast is forwarded through the handler
                // only for RK-platform devices.
                int resultCode = getResultCode();
                UteLog.i("发送短信返回值 code=" + resultCode);
                if (DevicePlatform.getInstance().isRKPlatform()) {
                    Message msg = new Message();
                    msg.what = SEND_SMS_ACTION_MSG;
                    msg.arg1 = resultCode;
                    mHandler.sendMessage(msg);
                }

            } else if ("action_notificaiton_notice_Once Fit".equals(action)) {
                // The find-phone notice calls findMyPhone(false) and then brings up the launch
                // activity in a new task that is kept out of recents.
                mServicePresenter.findMyPhone(false);
                PackageManager packageManager = MyApplication.getContext().getPackageManager();
                Intent appIntent = packageManager.getLaunchIntentForPackage(MyApplication.getContext().getPackageName());
                appIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivity(appIntent);
            } else if ("android.media.VOLUME_CHANGED_ACTION".equals(action)) {//同步音量
                // Only music-stream volume changes are synced to the device; the -1 default makes
                // a missing extra fail the check.
                int streamType = intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", -1);
                if (streamType == AudioManager.STREAM_MUSIC){
                    mServicePresenter.syncMusicPlayerVolumeToBle();
                }
            } else if ("notification_listener_connected_action_Once Fit".equals(action)) {
                //注册 Controller
                try {
                    // Any exception from registering the media controller is caught and logged, so
                    // the receiver keeps handling later broadcasts.
                    mServicePresenter.registerMediaController();
                } catch (Exception e) {
                    UteLog.e("注册 registerMediaController 出现异常 " + e);
                }
            } else if ("notification_listener_fail_action_once Fit".equals(action)) {
                Context appContext = MyApplication.getMyApp();
                // On a listener failure the component is toggled only if the user has granted
                // notification access.
                if (NotificationEnabledUtils.getInstance().isEnabled(appContext)) {
                    toggleNotificationListenerService(appContext);
                }

            } else if ("notification_listener_disconnected_action_Once Fit".equals(action)) {
                //  反注册 Controller
                mServicePresenter.unregisterMediaController();
            } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                // Bluetooth on reconnects only a bound device (status 1) with a valid saved
                // address that was not manually disconnected. Bluetooth off notifies the presenter
                // and posts state 3 directly to the ViewModel.
                switch (blueState) {
                    case BluetoothAdapter.STATE_ON:
                        String mac = SPDao.getInstance().getLastConnectBleMac();
                        if (!"00:00:00:00:00:00".equals(mac) && !ConstantScan.isManualDisconnect && SPDao.getInstance().getBindDeviceStatus() == 1) {
                            UteLog.d("蓝牙打开");
                            scanReConnectDevice(3);
                        }
                        break;
                    case BluetoothAdapter.STATE_OFF:
                        mServicePresenter.notifyBluetoothOff();
                        AppCommonViewModel model = ShareViewModelProvider.get(MainService.this, AppCommonViewModel.class);
                        model.bleConnectState.postValue(3);
                        break;
                }
            } else if ("start_pairing_bt3_action_Once Fit".equals(action)) {
                // reScanBt is set before pairing, so a discovery that ends without finding the
                // device is retried once.
                reScanBt = true;
                pairing63EDevices();
            } else if ("start_remove_bond_bt3_action_Once Fit".equals(action)) {
                if (mBluetoothDeviceBt_3 != null) {
                    try {
                        // The saved classic device is forgotten after the attempt, whether
                        // removeBond returned false or threw.
                        boolean isRemoveBond = BT3DeviceUtils.removeBond(mBluetoothDeviceBt_3.getClass(), mBluetoothDeviceBt_3);
                        UteLog.d("取消配对 BT 3.0 isRemoveBond = " + isRemoveBond + ",mBluetoothDeviceBt_3 =" + mBluetoothDeviceBt_3.getAddress());
                    } catch (Exception e) {
                        e.printStackTrace();
                        UteLog.d("取消配对 BT 3.0 Exception = " + e);
                    }
                    mBluetoothDeviceBt_3 = null;
                } else {
                    UteLog.d("不需要取消配对 BT 3.0 mBluetoothDeviceBt_3 = " + mBluetoothDeviceBt_3);
                }
            } else if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // Scan results without a device, name or address are skipped.
                if (device == null) return;
                String deviceName = device.getName();
                String deviceAddress = device.getAddress();
                if (deviceName == null || deviceAddress == null) return;
                UteLog.d("搜索到的设备 deviceName =" + deviceName + ",deviceAddress=" + deviceAddress + ",BondState =" + device.getBondState());
                //没有配对才去配对 ，已经配对的不管
                if (device.getBondState() == BluetoothDevice.BOND_NONE) {
                    UteLog.d("未配对的 deviceName =" + deviceName);
                    String connectDeviceName = SPDao.getInstance().getLastConnectBleName();
                    String connectDeviceAddress = SPDao.getInstance().getLastConnectBleMac();
                    if (connectDeviceName.contains(deviceName) && connectDeviceAddress.equals(deviceAddress)) {
                        reScanBt = false;
                        BT3DeviceUtils.getInstance().stopScan();
                        try {
                            // IS_BT3_PAIRING is raised before createBond. It is lowered if the
                            // call throws, or later when the bond state reaches BOND_NONE or
                            // BOND_BONDED.
                            GlobalVariable.IS_BT3_PAIRING = true;
                            UteLog.i("发起配对1 deviceName = " + deviceName + ",deviceAddress =" + deviceAddress);
                            boolean isPairingResult = BT3DeviceUtils.createBond(device.getClass(), device, 1);
                            mBluetoothDeviceBt_3 = device;
                            UteLog.i("发起配对2 deviceName = " + deviceName + ",deviceAddress =" + deviceAddress + ",配对结果 = " + isPairingResult);
                        } catch (Exception e) {
                            e.printStackTrace();
                            GlobalVariable.IS_BT3_PAIRING = false;
                            UteLog.i("发起配对 Exception =" + e);
                        }
                    }
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                UteLog.d("BT 3.0 搜索完成 " + reScanBt);
                // Runs at most one extra discovery per pairing request, because reScanBt is
                // cleared before pairing63EDevices is called again.
                if (reScanBt) {
                    UteLog.d("BT 3.0 搜索完成 没搜索到设备 再次搜索");
                    reScanBt = false;
                    pairing63EDevices();
                }
            } else if (TextUtils.equals(action, BluetoothDevice.ACTION_BOND_STATE_CHANGED)) {
                BluetoothDevice bondDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                int bondState = bondDevice.getBondState();
                UteLog.d("配对状态 bondSate =" + bondState);
                switch (bondState) {
                    case BluetoothDevice.BOND_NONE:
                        UteLog.d("已解除配对");
                        GlobalVariable.IS_BT3_PAIRING = false;
                        break;
                    case BluetoothDevice.BOND_BONDING:
                        UteLog.d("正在配对...");
                        break;
                    // Once bonded, the headset profile is connected first; the headset-connected
                    // branch below then connects A2DP, so the two profiles come up in that order.
                    case BluetoothDevice.BOND_BONDED:
                        GlobalVariable.IS_BT3_PAIRING = false;
                        UteLog.d("已配对");
                        BT3DeviceUtils.getInstance().connectBondDeviceProfileProxyHeadset(MyApplication.getMyApp(), bondDevice);
                        break;
                    default:
                        break;
                }
            } else if (BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED.equals(intent.getAction())) {
                int connectionState = intent.getIntExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, -1);
                UteLog.d("=======111 BluetoothAdapter state:" + connectionState);
                switch (connectionState) {
                    case BluetoothAdapter.STATE_CONNECTED:
                        UteLog.d("=======111 BluetoothAdapter 连接成功");
                        break;
                    case BluetoothAdapter.STATE_CONNECTING:
                        UteLog.d("=======111 BluetoothAdapter 连接中");
                        break;
                    case BluetoothAdapter.STATE_DISCONNECTED:
                        UteLog.d("=======111 BluetoothAdapter 连接断开");
                        // A classic disconnect after a manual unbind clears the flag once and
                        // calls openDeviceBt3(false); the A2DP branch below does the same, and
                        // whichever runs first consumes the flag.
                        if (mBluetoothDeviceBt_3 != null && GlobalVariable.IS_MANUAL_UNBIND) {
                            GlobalVariable.IS_MANUAL_UNBIND = false;
                            mServicePresenter.openDeviceBt3(false);
                        }
                        break;
                    case BluetoothAdapter.STATE_DISCONNECTING:
                        UteLog.d("=======111 BluetoothAdapter 连接断开中");
                        break;
                }
            } else if (BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED.equals(intent.getAction())) {
                int connectionState = intent.getIntExtra(BluetoothA2dp.EXTRA_STATE, -1);
                BluetoothDevice a2dpDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                UteLog.d("=======222 BluetoothA2dp state:" + connectionState);
                switch (connectionState) {
                    case BluetoothProfile.STATE_CONNECTED:
                        UteLog.d("=======222 BluetoothA2dp 连接成功 device: " + a2dpDevice.getAddress() + " connected");
                        // EventBusDeviceBt3 codes 5 and 6 mark A2DP connected and disconnected; 7
                        // and 8 are posted for headset connected and disconnecting.
                        EventBus.getDefault().post(new EventBusDeviceBt3(5));
                        break;
                    case BluetoothProfile.STATE_CONNECTING:
                        UteLog.d("=======222 BluetoothA2dp 连接中: " + a2dpDevice.getAddress() + " connecting");
                        break;
                    case BluetoothProfile.STATE_DISCONNECTED:
                        UteLog.d("=======222 BluetoothA2dp 连接断开");
                        EventBus.getDefault().post(new EventBusDeviceBt3(6));
                        if (mBluetoothDeviceBt_3 != null && GlobalVariable.IS_MANUAL_UNBIND) {
                            GlobalVariable.IS_MANUAL_UNBIND = false;
                            mServicePresenter.openDeviceBt3(false);
                        }
                        break;
                    case BluetoothProfile.STATE_DISCONNECTING:
                        UteLog.d("=======222 BluetoothA2dp 连接断开中");
                        break;
                    default:
                        break;
                }
            } else if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED.equals(intent.getAction())) {
                int connectionState = intent.getIntExtra(BluetoothHeadset.EXTRA_STATE, -1);
                BluetoothDevice headsetDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                UteLog.d("=======333 BluetoothHeadset state:" + connectionState);
                switch (connectionState) {
                    case BluetoothProfile.STATE_CONNECTED:
                        UteLog.d("=======333 BluetoothHeadset 连接成功 device: " + headsetDevice.getAddress() + " connected");
                        EventBus.getDefault().post(new EventBusDeviceBt3(7));
                        // A connected headset profile triggers the A2DP profile connection for the
                        // same device.
                        BT3DeviceUtils.getInstance().connectBondDeviceProfileProxyA2dp(MyApplication.getMyApp(), headsetDevice);

                        break;
                    case BluetoothProfile.STATE_CONNECTING:
                        UteLog.d("=======333 BluetoothHeadset 连接中: " + headsetDevice.getAddress() + " connecting");
                        break;
                    case BluetoothProfile.STATE_DISCONNECTED:
                        UteLog.d("=======333 BluetoothHeadset 连接断开");
                        // A headset disconnect also takes A2DP down through BT3DeviceUtils with
                        // the presenter.
                        BT3DeviceUtils.getInstance().disconnectBondDeviceA2dp(mServicePresenter);
                        break;
                    case BluetoothProfile.STATE_DISCONNECTING:
                        UteLog.d("=======333 BluetoothHeadset 连接断开中");
                        EventBus.getDefault().post(new EventBusDeviceBt3(8));
                        break;
                    default:
                        break;
                }
            } else if (Intent.ACTION_TIME_CHANGED.equals(action) || Intent.ACTION_TIMEZONE_CHANGED.equals(action)) {
                UteLog.d("时间改变了");
                // Time or time-zone changes resend the clock and display format to the device.
                mServicePresenter.setTimeClockAndTimeDisplay();
            } else if (Intent.ACTION_TIME_TICK.equals(action)) {
                // ACTION_TIME_TICK arrives once a minute and only to runtime-registered receivers.
                // This branch therefore serves as the minute timer for the training reminder, the
                // weather refresh and the notification listener watchdog.
                trainingRemind();
                Calendar calendar = Calendar.getInstance();
                long minute = calendar.get(Calendar.MINUTE);
                // On even minutes a weather refresh is requested, and only when WeatherUtil
                // reports the last one is more than an hour old.
                if (minute % 2 == 0) {
                    if (WeatherUtil.getInstance().isMoreThanOneHour()) {
                        EventBus.getDefault().post(new EventBusWeather(1));
                    }
                }
                if (NotificationEnabledUtils.getInstance().isEnabled(MyApplication.getMyApp())) {
                    //如果用户开启了通知，但通知服务被杀掉或者崩溃了，需要重新开启通知服务
                    if (SPDao.getInstance().getNotificationServiceEnable()){
                       if (isNLServiceCrashed() || (minute % 10 == 0)){
                           toggleNotificationListenerService(MyApplication.getMyApp());
                       }
                    }else {
                        toggleNotificationListenerService(MyApplication.getMyApp());
                    }
                }
            } else if (Intent.ACTION_LOCALE_CHANGED.equals(action)) {
                // A phone locale change resends the device language and the SMS reply texts only
                // when the stored device language is 0.
                if (SPDao.getInstance().getDeviceLanguageSp() == 0) {
                    mServicePresenter.setDeviceLanguage();
                    ServicePresenter.syncSmsReplyContent(null);
                }
            }
        }
    };

    /**
     * Previous call state seen by phonePushMessage. The logs pair RINGING to IDLE with rejected or
     * missed calls, OFFHOOK to IDLE with hang-up, RINGING to OFFHOOK with answer, and any other
     * move into OFFHOOK with an outgoing call.
     */
    private int lastPhoneState = TelephonyManager.CALL_STATE_IDLE;

    /**
     * True while a delayed incoming-call reminder is scheduled and has neither fired nor been
     * removed.
     */
    private boolean isDelayIncomingCall = false;
    /**
     * True only after the device was told the call was answered, so a hang-up is reported only for
     * calls it saw answered.
     */
    private boolean isNotifyAnswerCall = false;

    /**
     * Bound to the main looper, so call-state, SMS-result and reconnect-check work all run in
     * order on the main thread, whatever thread posted them.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case WRITE_PUSH_PHONE_MSG:
                    phonePushMessage(msg.arg1);
                    break;
                case WRITE_PUSH_PHONE_DELAY_MSG:
                    isDelayIncomingCall = false;
                    UteLog.i("来电延迟提醒时间到了，执行提醒操作");
                    // Fires after the configured delay unless an IDLE or OFFHOOK state removed it
                    // first. It sends whatever number is stored at that moment.
                    mServicePresenter.notifyIncomingCall(mIncomingNumber);
                    break;
                case SEND_SMS_ACTION_MSG:
                    // -1 is the value of Activity.RESULT_OK, so only that code is reported as
                    // success.
                    boolean result = msg.arg1 == -1;
                    mServicePresenter.notifyDeviceReplySmsResult(result);
                    break;
                case CHECK_RECONNECT_STATUE:
                    //每隔20秒检测一下蓝牙是否断开了
                    mHandler.sendEmptyMessageDelayed(CHECK_RECONNECT_STATUE, 20000);
                    int state = ShareViewModelProvider.get(MainService.this, AppCommonViewModel.class).bleConnectState.getValue();
                    // TimerReconnectUtils decides from the current state whether to force a
                    // disconnect through the presenter or to reconnect with reason 4.
                    TimerReconnectUtils.getInstance().checkConnectState(state, new TimerReconnectUtils.CheckListener() {
                        @Override
                        public void disconnect() {
                            UteLog.e("开始重连 where 断开连接 - 尝试回调中重连 ");
                            mServicePresenter.disconnectDevice();
                        }

                        @Override
                        public void reconnect() {
                            scanReConnectDevice(4);
                        }
                    });
                    break;
            }
        }
    };

    /**
     * Every action handled in mBroadcastReceiver must be added here, otherwise its branch never
     * runs.
     */
    private void registerBroadcastReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.provider.Telephony.SMS_RECEIVED");
        intentFilter.addAction("register_phone_state_listener_action_Once Fit");//注册广播通知进行来电广播监听
        intentFilter.addAction("sms_send_aciton_Once Fit");//发送短信回调广播
        intentFilter.addAction("action_notificaiton_notice_Once Fit");
        intentFilter.addAction("android.media.VOLUME_CHANGED_ACTION");
        intentFilter.addAction("notification_listener_connected_action_Once Fit");
        intentFilter.addAction("notification_listener_disconnected_action_Once Fit");
        intentFilter.addAction("notification_listener_fail_action_once Fit");
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);

        intentFilter.addAction("start_pairing_bt3_action_Once Fit");
        intentFilter.addAction("start_remove_bond_bt3_action_Once Fit");
        intentFilter.addAction(BluetoothDevice.ACTION_FOUND);
        intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        intentFilter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        intentFilter.addAction(android.bluetooth.BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
        intentFilter.addAction(android.bluetooth.BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED);
        intentFilter.addAction(android.bluetooth.BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
        intentFilter.addAction(Intent.ACTION_TIME_CHANGED);
        intentFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        intentFilter.addAction(Intent.ACTION_TIME_TICK);
        intentFilter.addAction(Intent.ACTION_LOCALE_CHANGED);
        // Registered through RegisterReceiverUtils, and unRegisterBroadcastReceiver removes the
        // same receiver instance.
        RegisterReceiverUtils.registerReceiver(mBroadcastReceiver, intentFilter);
    }

    private void unRegisterBroadcastReceiver() {
        RegisterReceiverUtils.unregisterReceiver(mBroadcastReceiver);
    }

    /**
     * 训练计划提醒
     */
    private void trainingRemind() {
        // Called on every minute tick. It posts the reminder only on a training day at the exact
        // configured minute, and returns early when no settings exist or the reminder is off.
        TrainingSetInfo trainingSettingInfo = SPDao.getInstance().getTrainingSetting();
        if (trainingSettingInfo == null) {
            return;
        }
        if (trainingSettingInfo.getTrainingOpenRemind() != 1) {
            return;
        }
        int cycle = trainingSettingInfo.getTrainingWeek();
        int remind = trainingSettingInfo.getTrainingRemindTime();
        // The weekday bitmask becomes a byte array through its binary string. Entry dayOfWeek - 1
        // must be 1 for today to count, so dayOfWeek is used as a 1-based index.
        byte[] cycleByte = TrainUtil.byte2String(Integer.toBinaryString(cycle));
        int dayOfWeek = CalendarUtil.getDayOfWeek(CalendarUtil.getCalendar());
        UteLog.i(TAG, "cycleByte" + new Gson().toJson(cycleByte) + ",dayOfWeek=" + dayOfWeek);
        if (cycleByte[dayOfWeek - 1] != 0x01) {
            UteLog.i(TAG, "今天不是训练日");
            return;
        }
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        // remind is counted in minutes after midnight. For example, 07:30 gives 7 * 60 + 30 = 450,
        // so the reminder fires on the tick where the current time also computes to 450, and the
        // same minute is formatted in 12- or 24-hour form.
        if (remind == hour * 60 + minute) {
            String timeStr = TimeFormatUtils.minuteToTimeString(remind, CalendarUtil.is24HourFormat());
            mServicePresenter.showTrainPlanReminder(timeStr);
        }
    }

    /**
     * 发送信息
     *
     * @param number
     * @param content
     */
    private void sendSmsMessage(String number, String content) {
        // Wraps the sender and the joined body for the presenter; the only caller has already
        // checked the connection and the SMS switch.
        MessageInfo messageInfo = new MessageInfo();
        messageInfo.setPhoneNumber(number);
        messageInfo.setContent(content);
        mServicePresenter.sendSmsMessage(messageInfo);
    }

    private TelephonyManager mTelephonyManager;
    private MyPhoneStateListener myPhoneStateListener;
    /**
     * Guards against double registration; it is set only after listen has been called.
     */
    private boolean isRegisterPhoneStateListener = false;
    /**
     * Latest caller number. It is written by the call-state listener and by the phone-state
     * broadcast, and read when a reminder or missed call is sent.
     */
    private String mIncomingNumber = "";

    /**
     * Called from onCreate and from the register-listener broadcast. Once a registration has
     * succeeded, every later call returns immediately.
     */
    private void registerPhoneStateListener() {
        UteLog.i("开始注册来电监听");
        if (isRegisterPhoneStateListener) {
            UteLog.i("registerPhoneStateListener 已注册，不需要重新注册");
            return;
        }
        myPhoneStateListener = new MyPhoneStateListener();
        mTelephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // From Android S, listening for call state needs READ_PHONE_STATE, so without it the flag
        // stays false and a later broadcast can retry.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            int result = ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
            if (result == PackageManager.PERMISSION_GRANTED) {
                mTelephonyManager.listen(myPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
                isRegisterPhoneStateListener = true;
                UteLog.i("注册来电监听");
            } else {
                isRegisterPhoneStateListener = false;
                UteLog.i("不注册来电监听");
            }
        } else {
            UteLog.i("注册来电监听");
            mTelephonyManager.listen(myPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
            isRegisterPhoneStateListener = true;
        }
    }

    private void unRegisterPhoneStateListener() {
        // Callbacks are stopped with LISTEN_NONE only when a registration actually happened.
        if (isRegisterPhoneStateListener) {
            mTelephonyManager.listen(myPhoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
    }

    /**
     * 监听来电状态, 并交给 mHandler 处理
     */
    private class MyPhoneStateListener extends PhoneStateListener {

        /**
         * @param state          来电状态
         * @param incomingNumber 来电号码
         */
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            UteLog.i("onCallStateChanged state =" + state + ",incomingNumber=" + incomingNumber);
            // An empty number does not erase the stored one, so the IDLE that follows a ring still
            // refers to the same caller.
            if (!TextUtils.isEmpty(incomingNumber)) {
                mIncomingNumber = incomingNumber;
            }
            Message message = new Message();
            message.what = WRITE_PUSH_PHONE_MSG;
            message.arg1 = state;
            // RINGING is posted 200 ms later and other states immediately. The handler runs
            // messages in time order, so a state sent within those 200 ms is handled before the
            // RINGING one.
            if (state == TelephonyManager.CALL_STATE_RINGING) {
                mHandler.sendMessageDelayed(message, 200);
            } else {
                mHandler.sendMessage(message);
            }
        }
    }


    /**
     * BLE来电类型上报
     *
     * @param state 来电类型
     */
    private void phonePushMessage(int state) {
        // Transitions are reported only while connected and with call reminders on, but
        // lastPhoneState is updated in every case, so the next state is compared with the real
        // previous one.
        boolean ble_connected = mServicePresenter.isConnect();
        boolean callRemind = SPDao.getInstance().getCallRemindSwitch();

        UteLog.i("phonePushMessage" + " phoneState =" + state + ",incomingNumber=" + mIncomingNumber
                + ",ble_connected=" + ble_connected + ",callRemind=" + callRemind);
        if (ble_connected && callRemind) {
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    // RINGING to IDLE: a pending delayed reminder is removed and nothing is sent;
                    // otherwise the call is reported as missed.
                    if (lastPhoneState == TelephonyManager.CALL_STATE_RINGING) {
                        UteLog.i("来电拒接或来电未接 isNotifyAnswerCall = " + isNotifyAnswerCall);
                        if (isDelayIncomingCall) {
                            mHandler.removeMessages(WRITE_PUSH_PHONE_DELAY_MSG);
                        } else {
                            mServicePresenter.notifyMissedCall(mIncomingNumber);
                        }
                        isDelayIncomingCall = false;
                    } else if (lastPhoneState == TelephonyManager.CALL_STATE_OFFHOOK) {
                        UteLog.i("挂断电话 isNotifyAnswerCall = " + isNotifyAnswerCall);
                        // Hang-up is reported only if the answer was reported, so a call answered
                        // during the reminder delay sends neither.
                        if (isNotifyAnswerCall) {
                            mServicePresenter.notifyHangup();
                        }
                    }
                    isNotifyAnswerCall = false;
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    boolean isOpenDelayRemindCall = SPDao.getInstance().getCallDelayRemindSwitch();
                    if (isOpenDelayRemindCall
                    ) {
                        UteLog.i("来电延迟提醒开关已打开");
                        isDelayIncomingCall = true;
                        // With the delay switch on, the reminder waits getCallDelayRemindTime
                        // seconds; for example 5 becomes 5000 ms. The long multiplier keeps the
                        // product in long arithmetic.
                        mHandler.sendEmptyMessageDelayed(WRITE_PUSH_PHONE_DELAY_MSG, SPDao.getInstance().getCallDelayRemindTime() * 1000L);

                    } else {
                        isDelayIncomingCall = false;
                        UteLog.i("来电延迟提醒开关已关闭,执行提醒操作");
                        mServicePresenter.notifyIncomingCall(mIncomingNumber);
                    }
                    isNotifyAnswerCall = false;
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    // RINGING to OFFHOOK: a pending delayed reminder is removed silently;
                    // otherwise the answer is reported and isNotifyAnswerCall set, so the later
                    // IDLE sends a hang-up.
                    if (lastPhoneState == TelephonyManager.CALL_STATE_RINGING) {
                        UteLog.i("lastPhoneState =" + lastPhoneState + ",接听");
                        if (isDelayIncomingCall) {
                            mHandler.removeMessages(WRITE_PUSH_PHONE_DELAY_MSG);
                        } else {
                            isNotifyAnswerCall = true;
                            mServicePresenter.notifyAnswerCall();
                        }
                        isDelayIncomingCall = false;
                    } else {
                        UteLog.i("lastPhoneState =" + lastPhoneState + ",去电");
                    }
                    break;
            }
        }
        lastPhoneState = state;
    }


    private void createNotificationChannel() {
        // Creates the high-importance channel for function notices on Android O and later; the
        // low-importance channel for the foreground notification is created in showNotification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //消息通知
            String id = "Once Fit" + "_function_notice";
            NotificationChannel channel = ApiHelper.createNotificationChannel(id, "Function Notice", NotificationManager.IMPORTANCE_HIGH);
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * 开启StatusbarMsgNotificationListener服务，查询手机状态栏
     */
    private void startNotificationService() {
        // Started explicitly here and stopped in onDestroy.
        Intent intent = new Intent(MainService.this, StatusbarMsgNotificationListener.class);
        startService(intent);
    }

    /**
     * 停止StatusbarMsgNotificationListener服务
     */
    private void stopNotificationService() {
        Intent intent = new Intent(MainService.this, StatusbarMsgNotificationListener.class);
        stopService(intent);
    }

    public class LocalBinder extends Binder {
        /**
         * Returns the outer instance directly, so this binder works only for clients in the same
         * process.
         */
        public MainService getService() {
            return MainService.this;
        }
    }

    // 使用 LocalBinder 向外部返回 MainService 的对象
    private final LocalBinder mBinder = new LocalBinder();

    /**
     * BT 3.0 配对连接
     */
    private void pairing63EDevices() {

        // Looks for the saved device among bonded devices first. If it is found, it is stored and
        // its headset profile is connected unless already connected; otherwise discovery starts,
        // and ACTION_FOUND in the receiver does the bonding.
        BluetoothAdapter bluetoothAdapter = ((BluetoothManager) MyApplication.getMyApp().getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        boolean pairedIsConnected = false;
        if (bluetoothAdapter != null) {
            Set<BluetoothDevice> devices = bluetoothAdapter.getBondedDevices();
            if (devices.size() > 0) {
                for (BluetoothDevice bluetoothDevice : devices) {
                    String deviceName = bluetoothDevice.getName();
                    String deviceAddress = bluetoothDevice.getAddress();
                    if (deviceName == null || deviceAddress == null) continue;
                    String connectName = SPDao.getInstance().getLastConnectBleName();
                    String connectAddress = SPDao.getInstance().getLastConnectBleMac();
                    UteLog.i("远程已经配对的设备 deviceName = " + deviceName + ",deviceAddress =" + deviceAddress
                            + ",connectDeviceName =" + connectName + ",connectDeviceAddress =" + connectAddress);
                    // Same match rule as ACTION_FOUND: the saved name contains the device name and
                    // the addresses are equal. The first match ends the loop.
                    if (connectName.contains(deviceName) && connectAddress.equals(deviceAddress)) {
                        pairedIsConnected = true;
                        mBluetoothDeviceBt_3 = bluetoothDevice;
                        UteLog.i("已经配对了，不需要再配对");
                        if (!BT3DeviceUtils.getInstance().isConnectBt3()) {
                            UteLog.i("发现设备未连接，手动配对");
                            BT3DeviceUtils.getInstance().connectBondDeviceProfileProxyHeadset(MyApplication.getMyApp(), bluetoothDevice);
                        }
                        break;
                    }
                }
            }
        }
        if (!pairedIsConnected) {
            UteLog.i("未配对，开始搜索BT3.0进行配对");
            BT3DeviceUtils.getInstance().startScan();
        }
    }


    /**
     * 生成新地址：地址最后一个字节+1，可能会出现溢出，如FF:FF:FF:FF:FF:FF
     *
     * @param devAddr 设备地址
     * @return 新地址
     */
    private String deviceAddressUp1(String devAddr) {
        // Only the last byte of the parsed address changes before it is formatted back; for
        // example 11:22:33:44:55:66 becomes 11:22:33:44:55:67.
        byte[] buf = BluetoothUtil.addressCovertToByteArray(devAddr);
        int value = CHexConver.byteToInt(buf[buf.length - 1]) + 1; //地址+1
        buf[buf.length - 1] = CHexConver.intToByte(value);
        String newAddr = BluetoothUtil.hexDataCovetToAddress(buf);
        UteLog.i("deviceAddressUp1 devAddr = " + devAddr + ",newAddr = " + newAddr);
        return newAddr;
    }



    private void toggleNotificationListenerService(Context context) {
        PackageManager pm = context.getPackageManager();
        final Set<String> packageNames = NotificationManagerCompat.getEnabledListenerPackages(context);
        // Acts only when this package holds notification access. Disabling and then re-enabling
        // the listener component makes the system unbind and rebind it, and DONT_KILL_APP keeps
        // the app process running.
        if (packageNames.contains(context.getPackageName())) {
            pm.setComponentEnabledSetting(new ComponentName(context, StatusbarMsgNotificationListener.class), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            pm.setComponentEnabledSetting(new ComponentName(context, StatusbarMsgNotificationListener.class), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
            UteLog.d("重启通知服务完成");
        }
    }

    /**
     *  where
     * 1 连接断开之后重连（isManualDisconnect = false）
     * 2 打开APP之后重连
     * 3 蓝牙状态改变后 -- 蓝牙打开重连
     * 4 定时检测连接状态后重连
     */
    private void scanReConnectDevice(int where) {
        // Every reconnect path except the factory-reset branch comes through here.
        // TimerReconnectUtils rejects a call that comes too soon after the previous one, which the
        // log describes as two within 5 seconds.
        UteLog.e("开始重连 where = " + where);
        if (TimerReconnectUtils.getInstance().isConnectTooFast()){
            UteLog.e("开始重连 出现5秒内两次，直接返回 ");
            return;
        }
        // In the second OTA mode, the device is reconnected at the saved address plus one in its
        // last byte, with user-id pairing switched off for that connection.
        if (SPDao.getInstance().getOnlyJLoTAUuid()) {
            String address = SPDao.getInstance().getLastConnectBleMac();
            address = deviceAddressUp1(address);
            UteLog.i("杰理OTA 中，地址+1  重连");
            mServicePresenter.setSupportUserIdPair(false);
            mServicePresenter.reConnectDevice(address);
        } else {
            mServicePresenter.reConnectDevice(SPDao.getInstance().getLastConnectBleMac());
        }
    }
}
