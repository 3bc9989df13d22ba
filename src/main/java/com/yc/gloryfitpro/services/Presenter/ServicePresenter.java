/*
 * Does the phone-side work of the watch service. It connects through ConnectionManager and sends
 * calls and SMS, choosing the RK link or the UteBleClient link through DevicePlatform on each
 * call. It stores each reported minute in GreenDao tables and refreshes the home cards, and it
 * runs GPS, ephemeris, find-phone and music control. The state kept between calls is the one-shot
 * pairing flag, the ringtone, the location listener, and the media controller with its sessions
 * listener. Each of these has a start and a stop call (findMyPhone true or false, requestGpsData
 * true or false, registerMediaController and unregisterMediaController) that must be paired to
 * release the system's hold.
 */
package com.yc.gloryfitpro.services.Presenter;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.media.AudioManager;
import android.media.MediaMetadata;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;
import android.telecom.TelecomManager;
import android.telephony.SmsManager;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.common.livedata.AppCommonViewModel;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.BatteryInfoDao;
import com.yc.gloryfitpro.dao.bean.BloodPressureInfoDao;
import com.yc.gloryfitpro.dao.bean.HeartRateInfoDao;
import com.yc.gloryfitpro.dao.bean.MoodInfoDao;
import com.yc.gloryfitpro.dao.bean.OxygenInfoDao;
import com.yc.gloryfitpro.dao.bean.PressureInfoDao;
import com.yc.gloryfitpro.dao.bean.SmsReplyInfoDao;
import com.yc.gloryfitpro.dao.bean.StepNormalDayDao;
import com.yc.gloryfitpro.entity.eventbus.NormalEvent;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.ChatGptBgModelImpl;
import com.yc.gloryfitpro.model.main.device.WatchSettingModelImpl;
import com.yc.gloryfitpro.model.main.sport.SportModelImpl;
import com.yc.gloryfitpro.rksdk.UteBleConnectionRk;
import com.yc.gloryfitpro.rksdk.UteBleConnectionRkImpl;
import com.yc.gloryfitpro.services.StatusbarMsgNotificationListener;
import com.yc.gloryfitpro.utils.gpsstatus.GpsUtils;
import com.yc.gloryfitpro.utils.CalendarUtil;
import com.yc.gloryfitpro.utils.GsonUtil;
import com.yc.gloryfitpro.watchface.model.AIWatchBgModelImpl;
import com.yc.gloryfitpro.watchface.presenter.AIWatchBgPresenter;
import com.yc.nadalsdk.ble.open.UteBleClient;
import com.yc.nadalsdk.ble.open.UteBleConnection;
import com.yc.nadalsdk.bean.AIWatchVoiceInfo;
import com.yc.nadalsdk.bean.BatteryInfo;
import com.yc.nadalsdk.bean.DownloadConfig;
import com.yc.nadalsdk.bean.GpsCoordinates;
import com.yc.nadalsdk.bean.GptVoiceInfo;
import com.yc.nadalsdk.bean.HonorAccountConfig;
import com.yc.nadalsdk.bean.MessageInfo;
import com.yc.nadalsdk.bean.MotionCurrentMinute;
import com.yc.nadalsdk.bean.MusicAppPlayInfo;
import com.yc.nadalsdk.bean.MusicDeviceControl;
import com.yc.nadalsdk.bean.RecordSummaryReport;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.SmsReplyInfo;
import com.yc.nadalsdk.bean.StressData;
import com.yc.nadalsdk.bean.TimeClock;
import com.yc.nadalsdk.bean.TimeDisplay;
import com.yc.nadalsdk.bean.WorkOutManageInfo;
import com.yc.nadalsdk.listener.DeviceNotifyListener;
import com.yc.nadalsdk.listener.SmsReplySyncListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import internal.ConnectionManager;

import org.greenrobot.eventbus.EventBus;

/**
 * MainService's presenter: the watch link (connect, reconnect, disconnect), the phone's calls, SMS
 * and music handed to the watch, and what the watch reports stored on the phone. The AI watch face
 * work is AIWatchBgPresenter's, which this presenter is; the watch's ChatGPT requests go to
 * ChatGptBgPresenter, and workout reports to the sport model.
 */
public class ServicePresenter extends AIWatchBgPresenter {
    private static final String TAG = "ServicePresenter--";
    /**
     * One channel is shared by the find-phone and training-plan notifications. showRemind creates
     * it on every call, and creating an existing channel again does not reset the user's settings
     * for it.
     */
    private static final String CHANNEL_REMIND = "remind_channel";
    /**
     * Fixed ids: a later notification with the same id replaces the earlier one, and
     * findMyPhone(false) cancels by this id.
     */
    private static final int NOTIFICATION_FIND_PHONE = 17;
    private static final int NOTIFICATION_TRAIN_PLAN = 18;

    private final Context mContext;
    private final ChatGptBgPresenter mChatGptBgPresenter;
    private final SportModelImpl mSportModel;
    /** Cleared for one reconnect when the watch is in its OTA-only mode (no account pairing). */
    private boolean mSupportUserIdPair = true;
    /**
     * Kept so findMyPhone(false) can stop the same ringtone that was started; it is null while not
     * ringing.
     */
    private Ringtone mRingtone;
    /**
     * Kept so requestGpsData can remove the earlier registration before making a new one.
     */
    private LocationListener mLocationListener;
    private MediaSessionManager.OnActiveSessionsChangedListener mSessionsListener;
    /**
     * The session whose changes are followed; setMediaController swaps it and moves mMediaCallback
     * along.
     */
    private MediaController mMediaController;
    /**
     * One callback object is reused for every controller, so setMediaController can unregister
     * exactly what it registered. Any metadata or playback change resends the whole music info.
     */
    private final MediaController.Callback mMediaCallback = new MediaController.Callback() {
        @Override
        public void onMetadataChanged(MediaMetadata metadata) {
            setCurrentMusicAppPlayInfo();
        }

        @Override
        public void onPlaybackStateChanged(PlaybackState state) {
            setCurrentMusicAppPlayInfo();
        }
    };

    public ServicePresenter() {
        super(new AIWatchBgModelImpl());
        // Uses the application context, so holding it does not bind the presenter to any activity.
        mContext = MyApplication.getContext();
        mChatGptBgPresenter = new ChatGptBgPresenter(new ChatGptBgModelImpl());
        mSportModel = new SportModelImpl();
    }

    /**
     * Looked up on each call, so commands go to whatever connection UteBleClient holds at that
     * moment.
     */
    private UteBleConnection getConnection() {
        return UteBleClient.getUteBleClient().getUteBleConnection();
    }

    /** The link of an RK watch, which takes the calls, SMS and replies when the bound watch is one. */
    private UteBleConnectionRk getConnectionRk() {
        return UteBleConnectionRkImpl.getInstance();
    }

    /**
     * Checked on every call, so the phone and SMS methods follow the currently bound watch's
     * platform.
     */
    private boolean isRk() {
        return DevicePlatform.getInstance().isRKPlatform();
    }

    //****************** 连接 ******************

    public void setDeviceNotifyListener(DeviceNotifyListener listener) {
        getConnection().setDeviceNotifyListener(listener);
    }

    public boolean isBluetoothEnable() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // getDefaultAdapter returns null on a device with no Bluetooth, which counts here as
        // disabled.
        return adapter != null && adapter.isEnabled();
    }

    public boolean isConnect() {
        // Link state comes from ConnectionManager, the same object connect and disconnectDevice
        // use.
        return ConnectionManager.Holder.getInstance().isConnected();
    }

    public void setSupportUserIdPair(boolean supportUserIdPair) {
        mSupportUserIdPair = supportUserIdPair;
    }

    /** Reconnects the bound watch. */
    public void reConnectDevice(String address) {
        UteLog.i(TAG + "reConnectDevice address =" + address + ",supportUserIdPair =" + mSupportUserIdPair);
        connect(address);
        // Set back after connect has been called, so turning pairing off through
        // setSupportUserIdPair affects only this one reconnect.
        mSupportUserIdPair = true;
    }

    /** The first connection to a watch found by the search. */
    public void connectDeviceFirst(String address) {
        UteLog.i(TAG + "connectDeviceFirst address =" + address);
        connect(address);
    }

    private void connect(String address) {
        // Order matters: reconnect timing is recorded first, and UteBleClient gets the new address
        // before ConnectionManager starts connecting to it.
        com.yc.gloryfitpro.utils.connect.TimerReconnectUtils.getInstance().recordTime();
        com.yc.gloryfitpro.utils.connect.TimerReconnectUtils.getInstance().connectBeforeJx();
        UteBleClient.getUteBleClient().setDeviceAddress(address);
        ConnectionManager.Holder.getInstance().connect(mContext, address);
    }

    public void disconnectDevice() {
        ConnectionManager.Holder.getInstance().disconnect();
    }

    public void notifyBluetoothOff() {
        getConnection().notifyBluetoothOff();
    }

    public void setHonorAccount(HonorAccountConfig honorAccountConfig) {
        getConnection().setHonorAccount(honorAccountConfig);
    }

    public void openDeviceBt3(boolean open) {
        getConnection().openDeviceBt3(open);
    }

    //****************** 时间、语言 ******************

    public void setTimeClockAndTimeDisplay() {
        TimeZone timeZone = TimeZone.getDefault();
        // The zone's current offset, daylight saving included, in minutes. For UTC+5:30, 19800000
        // ms gives 330, sent as hour 5 and minute 30. For UTC−3:30, -210 gives −3 and −30, because
        // Java division and remainder keep the sign.
        int offsetMinutes = timeZone.getOffset(System.currentTimeMillis()) / 60000;
        TimeClock timeClock = new TimeClock();
        // The current time in whole seconds since the epoch, cast to int.
        timeClock.setTimeSeconds((int) (System.currentTimeMillis() / 1000));
        timeClock.setTimeZone(offsetMinutes / 60);
        timeClock.setMinuteOffset(offsetMinutes % 60);
        getConnection().setTimeClock(timeClock);
        TimeDisplay timeDisplay = new TimeDisplay();
        // The format chosen on the unit screen; the phone's own when it is left to follow the phone.
        timeDisplay.setTimeFormat(WatchSettingModelImpl.watchTimeFormat(SPDao.getInstance().getTimeFormatDisplaySp()));
        getConnection().setTimeDisplay(timeDisplay);
    }

    /** Sends the stored device language; 0 is the watch following the phone. */
    public void setDeviceLanguage() {
        getConnection().setLanguage(SPDao.getInstance().getDeviceLanguageSp());
    }

    //****************** 电话、短信 ******************

    @SuppressWarnings("deprecation")
    public void incomingCallReject() {
        // endCall needs API 28 and ANSWER_PHONE_CALLS. Without either, nothing is done and nothing
        // is logged, so the call keeps ringing. The deprecation warning is suppressed for endCall.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                && ContextCompat.checkSelfPermission(mContext, Manifest.permission.ANSWER_PHONE_CALLS) == PackageManager.PERMISSION_GRANTED) {
            TelecomManager telecomManager = (TelecomManager) mContext.getSystemService(Context.TELECOM_SERVICE);
            boolean ended = telecomManager.endCall();
            UteLog.i(TAG + "挂断来电 ended =" + ended);
        }
    }

    /** Sends the watch's quick reply to the caller; the sent result comes back as "sms_send_aciton_Once Fit". */
    @SuppressWarnings("deprecation")
    public void sendEndCallSmsToCaller(String number, String content) {
        // Without SEND_SMS the reply is dropped after a log line, and no sent broadcast follows.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
            UteLog.i(TAG + "没有发送短信权限");
            return;
        }
        // setPackage keeps the sent-result broadcast inside this app. Request code 0 makes every
        // send reuse one PendingIntent, and FLAG_IMMUTABLE is required for PendingIntents on
        // Android 12 and later.
        PendingIntent sentIntent = PendingIntent.getBroadcast(mContext, 0,
                new Intent("sms_send_aciton_Once Fit").setPackage(mContext.getPackageName()), PendingIntent.FLAG_IMMUTABLE);
        // A null service centre address uses the phone's default, and no delivery intent is given,
        // so only the sent result comes back.
        SmsManager.getDefault().sendTextMessage(number, null, content, sentIntent, null);
    }

    public void notifyIncomingCall(String number) {
        if (isRk()) {
            // An RK watch gets the ringing status with the resolved name only; the number itself
            // is not sent to it.
            getConnectionRk().callRemind(UteBleConnectionRk.CALL_STATUS_BELL, getContactName(number));
            return;
        }
        getConnection().notifyIncomingCall(getContactName(number), number);
    }

    public void notifyMissedCall(String number) {
        if (isRk()) {
            // For an RK watch a missed call only clears the caller screen; no name or number is
            // sent.
            getConnectionRk().callerInterfaceDisappears();
            return;
        }
        getConnection().notifyMissedCall(getContactName(number), number);
    }

    public void notifyAnswerCall() {
        if (isRk()) {
            // Answer and hang-up pass null for the name, since only the status is sent for them.
            getConnectionRk().callRemind(UteBleConnectionRk.CALL_STATUS_ANSWER, null);
            return;
        }
        getConnection().notifyAnswerCall();
    }

    public void notifyHangup() {
        if (isRk()) {
            getConnectionRk().callRemind(UteBleConnectionRk.CALL_STATUS_HANG_UP, null);
            return;
        }
        getConnection().notifyHangup();
    }

    /** The contact's name for a number, or the number itself when it is not a contact. */
    private String getContactName(String number) {
        // An empty number, or no READ_CONTACTS permission, returns the number unchanged, even when
        // it is null or empty, without a lookup.
        if (TextUtils.isEmpty(number)
                || ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            return number;
        }
        // The number is encoded so characters such as '+' or '#' survive as one path segment of
        // the lookup URI.
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
        // try-with-resources closes the cursor on every path, and a null cursor from query is
        // allowed because a null resource is simply not closed.
        try (Cursor cursor = mContext.getContentResolver().query(uri,
                new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // When several contacts share the number, the first row returned is used.
                return cursor.getString(0);
            }
        }
        return number;
    }

    public void sendSmsMessage(MessageInfo messageInfo) {
        // The contact is filled in only when it is empty, so a name the caller set is kept.
        if (TextUtils.isEmpty(messageInfo.getContact())) {
            messageInfo.setContact(getContactName(messageInfo.getPhoneNumber()));
        }
        // An RK watch gets number, contact and content as separate fields, while the other link
        // gets the whole MessageInfo.
        Response<?> response = isRk()
                ? getConnectionRk().smsRemind(messageInfo.getPhoneNumber(), messageInfo.getContact(), messageInfo.getContent())
                : getConnection().sendMessage(messageInfo);
        UteLog.i(TAG + "短信推送 errorCode =" + response.getErrorCode());
    }

    /** Tells an RK watch whether its quick reply went out (MainService hears of it for RK watches only). */
    public void notifyDeviceReplySmsResult(boolean result) {
        UteLog.i(TAG + "短信回复结果 result =" + result);
        // No platform check is made here; this always goes to the RK link.
        getConnectionRk().notifyDeviceReplySmsResult(result);
    }

    /** Sends the stored quick replies to the watch; a listener hears the sync's start (1) and end (2). */
    public static void syncSmsReplyContent(SmsReplySyncListener listener) {
        // Only each stored row's content is copied, in the order querySmsReplyInfoDao returns
        // them. An empty table sends an empty list. Being static, this uses UteBleClient directly
        // instead of an instance's getConnection.
        List<SmsReplyInfo> list = new ArrayList<>();
        for (SmsReplyInfoDao dao : GreenDaoHelper.getInstance().querySmsReplyInfoDao()) {
            SmsReplyInfo info = new SmsReplyInfo();
            info.setContent(dao.getContent());
            list.add(info);
        }
        UteBleClient.getUteBleClient().getUteBleConnection().syncSmsReplyContent(list, listener);
    }

    //****************** 设备上报的数据 ******************

    public void saveBatteryInfoDao(BatteryInfo batteryInfo) {
        // GsonUtil maps the SDK bean onto the stored type, which is then saved as one row.
        BatteryInfoDao batteryInfoDao = GsonUtil.getInstance().fromJson(batteryInfo, BatteryInfoDao.class);
        GreenDaoHelper.getInstance().saveBatteryInfoDao(batteryInfoDao);
    }

    /**
     * Stores the minute the watch reported as the rows the home cards read: steps of the minute,
     * heart rate, blood oxygen, blood pressure and mood when measured, then asks the step rings
     * (NormalEvent) and the home cards to refresh (1 heart rate, 4 oxygen, 3 blood pressure, 9 mood).
     */
    public void saveMotionCurrentMinute(MotionCurrentMinute minute, AppCommonViewModel viewModel) {
        String calendar = CalendarUtil.timesStampToDate(minute.getTimesStamp(), "yyyyMMdd");
        String calendarTime = CalendarUtil.timesStampToDate(minute.getTimesStamp(), "yyyy-MM-dd HH:mm");
        Calendar day = Calendar.getInstance();
        // getTimesStamp is in seconds; 1000L makes the multiplication long, so a timestamp past
        // about 2.1 million seconds does not overflow int.
        day.setTimeInMillis(minute.getTimesStamp() * 1000L);
        // The minute of the day in local time, e.g. 14:35 gives 14 * 60 + 35 = 875.
        int time = day.get(Calendar.HOUR_OF_DAY) * 60 + day.get(Calendar.MINUTE);
        GreenDaoHelper helper = GreenDaoHelper.getInstance();

        StepNormalDayDao step = new StepNormalDayDao();
        step.setCalendar(calendar);
        step.setCalendarTime(calendarTime);
        step.setTime(time);
        // The offset is set to the same minute-of-day value as time.
        step.setOffset(time);
        step.setStartTime(minute.getTimesStamp());
        // Start and end span the one reported minute: start plus 60 seconds.
        step.setEndTime(minute.getTimesStamp() + 60);
        step.setStep(minute.getStep());
        step.setCalories(minute.getCalorie());
        step.setDistance(minute.getDistance());
        helper.saveNormalDayStepInfo(step);
        // Steps are saved and NormalEvent is posted for every minute, even a zero-step one; the
        // other rows below depend on a value being present.
        EventBus.getDefault().post(new NormalEvent());

        // A zero average means no heart-rate reading this minute, so no row is saved and card 1 is
        // not refreshed.
        if (minute.getHeartRateAvg() > 0) {
            HeartRateInfoDao rate = new HeartRateInfoDao();
            rate.setCalendar(calendar);
            rate.setCalendarTime(calendarTime);
            rate.setTime(time);
            rate.setStartTime(minute.getTimesStamp());
            rate.setRate(minute.getHeartRateAvg());
            rate.setHeartRateAvg(minute.getHeartRateAvg());
            rate.setHeartRateMax(minute.getHeartRateMax());
            rate.setHeartRateMin(minute.getHeartRateMin());
            rate.setRestingHeartRate(minute.getRestingHeartRate());
            rate.setDynamicHeartRate(minute.getDynamicHeartRate());
            List<HeartRateInfoDao> rates = new ArrayList<>();
            rates.add(rate);
            helper.saveRateInfo(rates);
            updateHomeCard(viewModel, 1);
        }
        if (minute.getBloodOxygen() > 0) {
            OxygenInfoDao oxygen = new OxygenInfoDao();
            oxygen.setCalendar(calendar);
            oxygen.setCalendarTime(calendarTime);
            oxygen.setTime(time);
            oxygen.setOxygenValue(minute.getBloodOxygen());
            List<OxygenInfoDao> oxygens = new ArrayList<>();
            oxygens.add(oxygen);
            helper.saveOxygenInfo(oxygens);
            updateHomeCard(viewModel, 4);
        }
        // Both pressures must be positive; one side alone does not store a row.
        if (minute.getSystolicPressure() > 0 && minute.getDiastolicPressure() > 0) {
            BloodPressureInfoDao bloodPressure = new BloodPressureInfoDao();
            bloodPressure.setCalendar(calendar);
            bloodPressure.setCalendarTime(calendarTime);
            bloodPressure.setTime(time);
            bloodPressure.setBPV_H(minute.getSystolicPressure());
            bloodPressure.setBPV_L(minute.getDiastolicPressure());
            helper.saveBloodPressureInfo(bloodPressure);
            updateHomeCard(viewModel, 3);
        }
        // Unlike the other checks, 0 is stored here, and only a negative mood value is skipped.
        if (minute.getEmotionStatus() >= 0) {
            MoodInfoDao mood = new MoodInfoDao();
            mood.setCalendar(calendar);
            mood.setCalendarTime(calendarTime);
            mood.setTime(time);
            mood.setMoodValue(minute.getEmotionStatus());
            List<MoodInfoDao> moods = new ArrayList<>();
            moods.add(mood);
            helper.saveMoodInfo(moods);
            updateHomeCard(viewModel, 9);
        }
    }

    /** Stores the stress value the watch reported and refreshes the pressure card (7). */
    public void saveMotionCurrentMinute(StressData stressData, AppCommonViewModel viewModel) {
        PressureInfoDao pressure = new PressureInfoDao();
        pressure.setCalendar(stressData.getCalendar());
        pressure.setCalendarTime(stressData.getCalendarTime());
        pressure.setTime(stressData.getTime());
        pressure.setPressureValue(stressData.getPressureValue());
        List<PressureInfoDao> list = new ArrayList<>();
        list.add(pressure);
        GreenDaoHelper.getInstance().savePressureInfo(list);
        updateHomeCard(viewModel, 7);
    }

    /**
     * Hands the card id to the home tab on the main thread, each one: postValue keeps only the last
     * of several values posted before the main thread runs.
     */
    private static void updateHomeCard(AppCommonViewModel viewModel, int type) {
        // Each call posts its own runnable, and the runnables run in order on the main thread, so
        // setValue delivers every card id.
        new Handler(Looper.getMainLooper()).post(() -> viewModel.syncDataUpdate.setValue(type));
    }

    public void updateSportData(RecordSummaryReport record) {
        // Workout reports go to the sport model unchanged.
        mSportModel.updateSportData(record);
    }

    /** Keeps the watch's sport lists as the sport tab reads them ("1-2-35"). */
    public void saveSportManageInfo(WorkOutManageInfo info) {
        // Two lists, each joined into one string, e.g. [1, 2, 35] gives "1-2-35", and a null or
        // empty list gives "".
        SPDao.getInstance().setSupSport(joinSports(info.getSupportsSportsList()));
        SPDao.getInstance().setSelectedSport(joinSports(info.getAddedSportsList()));
    }

    private static String joinSports(List<Integer> sports) {
        StringBuilder builder = new StringBuilder();
        if (sports != null) {
            for (Integer sport : sports) {
                // The separator is added before every item except the first, so no '-' appears at
                // either end.
                if (builder.length() > 0) {
                    builder.append('-');
                }
                builder.append(sport);
            }
        }
        return builder.toString();
    }

    public void responseOta(DownloadConfig downloadConfig) {
        getConnection().setDownloadConfirmResponse(downloadConfig);
    }

    //****************** GPS ******************

    /** While the watch asks for it, the phone's position goes to the watch at each location update. */
    public void requestGpsData(boolean enable) {
        LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        // The old registration is removed first, so repeated enable calls never stack listeners,
        // and a disable call always stops updates.
        if (mLocationListener != null) {
            locationManager.removeUpdates(mLocationListener);
            mLocationListener = null;
        }
        // Checked after the removal, so a disable, or a missing location permission, leaves
        // nothing registered.
        if (!enable || ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        mLocationListener = this::sendGpsCoordinates;
        // Asks the GPS provider for updates at most every 1000 ms with no minimum distance,
        // delivered on the main looper.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, mLocationListener, Looper.getMainLooper());
    }

    private void sendGpsCoordinates(Location location) {
        GpsCoordinates coordinates = new GpsCoordinates();
        coordinates.setLatitude(location.getLatitude());
        coordinates.setLongitude(location.getLongitude());
        // Location.getAltitude gives 0.0 when the fix has no altitude, so 0 is sent then.
        coordinates.setAltitude(location.getAltitude());
        getConnection().sendGpsCoordinates(coordinates);
    }

    /**
     * Tells the watch whether the phone holds the ephemeris files it names (1) or not (0); when
     * not, fetches them from the AGPS server into GpsUtils' folder for the next request.
     */
    public void responseEphemerisRequired() {
        // getData may be null; this case is checked below.
        com.yc.nadalsdk.bean.EphemerisParams params = getConnection().getEphemerisParams().getData();
        boolean ready = params != null && GpsUtils.isFilePreparation(params.getUrlList());
        // The status is sent before any download starts, so a missing file answers 0 now, and the
        // download only serves a later request.
        getConnection().setEphemerisStatus(ready ? 1 : 0);
        // Null parameters answer 0 and start no download, since there is no list of files to
        // fetch.
        if (params != null && !ready) {
            GpsUtils.getFileAndDownload(com.yc.gloryfitpro.net.RetrofitClient.getNetServiceApi(), params);
        }
    }

    /** Sends the ephemeris files that GpsUtils downloaded once the sync is done. */
    public void uploadEphemeris(AppCommonViewModel viewModel) {
        List<com.yc.nadalsdk.bean.EphemerisFileInfo> files = getEphemerisFiles();
        // The view model is read only for this log line.
        UteLog.i(TAG + "uploadEphemeris files =" + files.size() + ",syncDataState =" + viewModel.syncDataState.getValue());
        // An empty or missing folder answers status 0 instead of starting an upload.
        if (files.isEmpty()) {
            getConnection().setEphemerisStatus(0);
            return;
        }
        // No listener is passed, so upload progress and results are not reported here.
        getConnection().uploadEphemeris(files, null);
    }

    private List<com.yc.nadalsdk.bean.EphemerisFileInfo> getEphemerisFiles() {
        List<com.yc.nadalsdk.bean.EphemerisFileInfo> list = new ArrayList<>();
        // listFiles gives null when the folder does not exist, leaving an empty list. Every entry,
        // including any subfolder, is taken as a file.
        java.io.File[] files = new java.io.File(GpsUtils.getGpsPath()).listFiles();
        if (files != null) {
            for (java.io.File file : files) {
                com.yc.nadalsdk.bean.EphemerisFileInfo info = new com.yc.nadalsdk.bean.EphemerisFileInfo();
                info.setFilePath(file.getAbsolutePath());
                list.add(info);
            }
        }
        return list;
    }

    //****************** 查找手机、训练提醒 ******************

    /** Rings the phone with a notification that stops it when tapped, or stops the ringing. */
    public void findMyPhone(boolean ring) {
        NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // Stopping always cancels the notification, even when no ringtone was playing.
        if (!ring) {
            if (mRingtone != null) {
                mRingtone.stop();
                mRingtone = null;
            }
            manager.cancel(NOTIFICATION_FIND_PHONE);
            return;
        }
        // An existing ringtone is reused, so repeated ring requests do not create a second one.
        if (mRingtone == null) {
            mRingtone = RingtoneManager.getRingtone(mContext, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
        }
        // getRingtone can return null, so this is guarded. The isPlaying check keeps a ringing
        // tone from restarting.
        if (mRingtone != null && !mRingtone.isPlaying()) {
            mRingtone.play();
        }
        // Tapping the notification sends this app-only broadcast; request code 0 reuses one
        // PendingIntent.
        PendingIntent stop = PendingIntent.getBroadcast(mContext, 0,
                new Intent("action_notificaiton_notice_Once Fit").setPackage(mContext.getPackageName()), PendingIntent.FLAG_IMMUTABLE);
        showRemind(NOTIFICATION_FIND_PHONE, mContext.getString(R.string.find_phone_ringing), stop);
    }

    public void showTrainPlanReminder(String time) {
        Intent launch = mContext.getPackageManager().getLaunchIntentForPackage(mContext.getPackageName());
        // When the app has no launch intent, the notification gets no tap action, and auto-cancel
        // still removes it on tap.
        PendingIntent open = launch == null ? null : PendingIntent.getActivity(mContext, 0, launch, PendingIntent.FLAG_IMMUTABLE);
        showRemind(NOTIFICATION_TRAIN_PLAN, mContext.getString(R.string.training_plan_remind, time), open);
    }

    private void showRemind(int id, String text, PendingIntent intent) {
        NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // High importance lets the reminder appear as a heads-up; the channel's name is the app's
        // name.
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_REMIND, mContext.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH));
        Notification notification = new NotificationCompat.Builder(mContext, CHANNEL_REMIND)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(mContext.getString(R.string.app_name))
                .setContentText(text)
                .setContentIntent(intent)
                .setAutoCancel(true)
                .build();
        manager.notify(id, notification);
    }

    //****************** 音乐 ******************

    /** Sends the playing song, its state and the music volume to the watch. */
    public void setCurrentMusicAppPlayInfo() {
        AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        MusicAppPlayInfo info = new MusicAppPlayInfo();
        // Current and maximum volume are given in the music stream's own steps, so the watch can
        // scale one against the other.
        info.setCurrentVolume(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        info.setMaxVolume(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        // 1 while any app is playing music, otherwise 0.
        info.setPlayState(audioManager.isMusicActive() ? 1 : 0);
        // A local copy is taken so that a swap by setMediaController between the null check and
        // its use cannot leave a null.
        MediaController controller = mMediaController;
        // Without a controller or metadata, song and singer stay unset, but volume and state are
        // still sent.
        if (controller != null && controller.getMetadata() != null) {
            MediaMetadata metadata = controller.getMetadata();
            info.setSongName(metadata.getString(MediaMetadata.METADATA_KEY_TITLE));
            info.setSingerName(metadata.getString(MediaMetadata.METADATA_KEY_ARTIST));
        }
        getConnection().setMusicAppPlayInfo(info);
    }

    public void syncMusicPlayerVolumeToBle() {
        // Resends the same full info: volume, state and song.
        setCurrentMusicAppPlayInfo();
    }

    /**
     * Acts on the watch's music command: 1 play, 2 pause, 3 previous, 4 next, 5 volume up,
     * 6 volume down, 7 the volume the command carries; then answers the watch.
     */
    public void setResponseMusicControl(MusicDeviceControl control) {
        actOnMusicControl(control);
        // The watch is answered only after the command has been acted on.
        getConnection().setResponseMusicControl();
    }

    public void setResponseMusicControlRk(MusicDeviceControl control) {
        // For an RK watch, the command is acted on with no answer sent back.
        actOnMusicControl(control);
    }

    private void actOnMusicControl(MusicDeviceControl control) {
        AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        UteLog.i(TAG + "音乐控制 =" + new Gson().toJson(control));
        // Any other code is ignored without a log beyond the one above.
        switch (control.getControl()) {
            case 1:
                dispatchMediaKey(audioManager, KeyEvent.KEYCODE_MEDIA_PLAY);
                break;
            case 2:
                dispatchMediaKey(audioManager, KeyEvent.KEYCODE_MEDIA_PAUSE);
                break;
            case 3:
                dispatchMediaKey(audioManager, KeyEvent.KEYCODE_MEDIA_PREVIOUS);
                break;
            case 4:
                dispatchMediaKey(audioManager, KeyEvent.KEYCODE_MEDIA_NEXT);
                break;
            case 5:
                // Flag 0 changes the volume by one step without showing the system volume UI.
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, 0);
                break;
            case 6:
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, 0);
                break;
            case 7:
                // The carried volume is used as given in stream steps; nothing here scales it.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, control.getVolume(), 0);
                break;
            default:
                break;
        }
    }

    private void dispatchMediaKey(AudioManager audioManager, int keyCode) {
        // A down event then an up event makes one key press for the active media session.
        audioManager.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        audioManager.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }

    /** Follows the active media session (readable once the notification listener is connected). */
    public void registerMediaController() {
        MediaSessionManager manager = (MediaSessionManager) mContext.getSystemService(Context.MEDIA_SESSION_SERVICE);
        ComponentName listener = new ComponentName(mContext, StatusbarMsgNotificationListener.class);
        try {
            // Follows only the first active session; a null or empty list clears the controller.
            mSessionsListener = controllers -> setMediaController(controllers == null || controllers.isEmpty() ? null : controllers.get(0));
            manager.addOnActiveSessionsChangedListener(mSessionsListener, listener);
            // Reading sessions needs notification listener access for the given component; without
            // it SecurityException lands in the catch.
            List<MediaController> controllers = manager.getActiveSessions(listener);
            setMediaController(controllers.isEmpty() ? null : controllers.get(0));
        } catch (SecurityException e) {
            UteLog.i(TAG + "没有通知使用权 " + e.getMessage());
            // Left null so unregisterMediaController has nothing to remove.
            mSessionsListener = null;
        }
    }

    public void unregisterMediaController() {
        if (mSessionsListener != null) {
            MediaSessionManager manager = (MediaSessionManager) mContext.getSystemService(Context.MEDIA_SESSION_SERVICE);
            manager.removeOnActiveSessionsChangedListener(mSessionsListener);
            mSessionsListener = null;
        }
        // Always runs, so the current controller's callback is removed even when no sessions
        // listener was registered.
        setMediaController(null);
    }

    private void setMediaController(MediaController controller) {
        if (mMediaController != null) {
            // The old controller's callback is removed first, so changes from a session no longer
            // followed stop reaching the watch.
            mMediaController.unregisterCallback(mMediaCallback);
        }
        mMediaController = controller;
        if (controller != null) {
            controller.registerCallback(mMediaCallback);
        }
    }

    //****************** 游戏、AI ******************

    public void setSMGameMovePlayer(List<?> list) {
        com.tenmeter.smlibrary.utils.SMGameClient.getInstance().setMovePlayer(list);
    }

    public void confirmChatGpt() {
        // Confirmation starts the chat request in ChatGptBgPresenter.
        mChatGptBgPresenter.chatWithBodyBd();
    }

    public void replyChatGptStatue() {
        mChatGptBgPresenter.replyChatGptStatue();
    }

    public void recognitionChatGptVoice(GptVoiceInfo gptVoiceInfo) {
        // ChatGPT voice goes to ChatGptBgPresenter, while AI watch voice below stays in the
        // inherited presenter.
        mChatGptBgPresenter.byteDataToPcmFile(gptVoiceInfo);
    }

    public void recognitionAIWatchVoice(AIWatchVoiceInfo aiWatchVoiceInfo) {
        // Handled by the inherited byteDataToPcmFile of AIWatchBgPresenter.
        byteDataToPcmFile(aiWatchVoiceInfo);
    }
}
