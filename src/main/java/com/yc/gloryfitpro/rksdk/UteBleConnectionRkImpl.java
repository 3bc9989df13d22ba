/*
 * Maps the UteBleConnectionRk interface onto the UteBleConnection held by UteBleClient. Each
 * setter sends a named command with its arguments, and each query asks the connection for the data
 * under a named command. Three helpers turn outcomes into Response objects: result turns the
 * connection's boolean into SUCCESS or FAILED, query wraps a returned object or reports FAILED
 * when it is null, and sendFile drives a FileService.Callback and returns a code. The connection
 * is looked up again on every call, so the only state here is the lazily made singleton and a
 * single-thread executor that runs watch face uploads one after another. Several queries read
 * under the same command name their setter sends, such as language, label alarm clock, Bt3, sports
 * mode list and both algorithm activations.
 */
package com.yc.gloryfitpro.rksdk;

import android.graphics.Bitmap;

import com.yc.gloryfitpro.bean.TodayTargetInfo;
import com.yc.nadalsdk.bean.BatteryInfo;
import com.yc.nadalsdk.bean.DeviceInfo;
import com.yc.nadalsdk.bean.DeviceOperator;
import com.yc.nadalsdk.bean.DeviceOperatorConfig;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.WorkoutRealTimeData;
import com.yc.nadalsdk.listener.FileService;
import com.yc.nadalsdk.watchface.bean.WatchFaceFile;
import com.yc.utesdk.bean.AlarmClockInfo;
import com.yc.utesdk.bean.BloodPressureInfo;
import com.yc.utesdk.bean.ContactsInfo;
import com.yc.utesdk.bean.CyweeSleepTimeInfo;
import com.yc.utesdk.bean.DeviceParametersInfo;
import com.yc.utesdk.bean.DoNotDisturbInfo;
import com.yc.utesdk.bean.HeartRateInfo;
import com.yc.utesdk.bean.HeartRateRestInfo;
import com.yc.utesdk.bean.LabelAlarmClockInfo;
import com.yc.utesdk.bean.MoodPressureFatigueInfo;
import com.yc.utesdk.bean.MoodSensorInterfaceInfo;
import com.yc.utesdk.bean.MusicPushInfo;
import com.yc.utesdk.bean.OxygenInfo;
import com.yc.utesdk.bean.ReplySmsInfo;
import com.yc.utesdk.bean.SedentaryRemindInfo;
import com.yc.utesdk.bean.SevenDayWeatherInfo;
import com.yc.utesdk.bean.SleepInfo;
import com.yc.utesdk.bean.SosCallInfo;
import com.yc.utesdk.bean.SportsDataInfo;
import com.yc.utesdk.bean.SportsModeInfo;
import com.yc.utesdk.bean.StepOneDayAllInfo;
import com.yc.utesdk.bean.TemperatureInfo;
import com.yc.utesdk.bean.UnitHourFormatInfo;
import com.yc.utesdk.bean.WeatherInfo;
import com.yc.utesdk.ble.open.UteBleClient;
import com.yc.utesdk.ble.open.UteBleConnection;
import com.yc.utesdk.listener.ContactsSyncListener;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;


/**
 * The program's UteBleConnectionRk: each call goes to the RK SDK's connection, and its outcome
 * comes back as a Response (SUCCESS when the watch took or answered it, FAILED otherwise).
 */
public class UteBleConnectionRkImpl implements UteBleConnectionRk {
    /**
     * Uses Response's own success code, so results from this class and from the other SDK's
     * Response users can be tested against the same constant.
     */
    public static final int SUCCESS = Response.SUCCESS;
    /**
     * The one failure code this class produces, for every command the connection refused and every
     * query that came back null.
     */
    public static final int FAILED = 408;

    /**
     * Created on the first getInstance call and guarded by the class lock.
     */
    private static UteBleConnectionRkImpl instance;
    /**
     * Has one worker thread, so uploadWatchFace tasks queue here and run in submission order,
     * never two at once.
     */
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();

    /**
     * Being synchronized makes the null check and the construction one step, so concurrent first
     * callers all get the same instance.
     */
    public static synchronized UteBleConnectionRkImpl getInstance() {
        if (instance == null) {
            instance = new UteBleConnectionRkImpl();
        }
        return instance;
    }

    private UteBleConnectionRkImpl() {
    }

    /**
     * Fetched on each call instead of kept in a field, so every command goes to whatever
     * connection UteBleClient holds at that moment.
     */
    private UteBleConnection connection() {
        return UteBleClient.getUteBleClient().getUteBleConnection();
    }

    /**
     * Turns the connection's yes or no into a Response with no data: true gives SUCCESS, false
     * gives FAILED. T is left free, so the same helper fills typed returns too, e.g.
     * resetImageWatchFace's Response<Bitmap> comes back with no bitmap.
     */
    private <T> Response<T> result(boolean taken) {
        return new Response<>(taken ? SUCCESS : FAILED);
    }

    /**
     * The cast is unchecked because the connection returns Object and T is erased. An object of
     * the wrong type passes here and only fails with ClassCastException where the caller reads
     * getData.
     */
    @SuppressWarnings("unchecked")
    private <T> Response<T> query(String command) {
        T data = (T) connection().query(command);
        // A null answer counts as failure, so a SUCCESS from query always carries non-null data.
        return data == null ? new Response<>(FAILED) : new Response<>(SUCCESS, data);
    }

    /** Hands a file to the watch, telling the callback its progress and end; returns the code. */
    private int sendFile(String command, Object file, FileService.Callback callback) {
        // On success, progress is reported once as 1 of 1 and then onCompleted follows, with no
        // steps in between. The callback is used on both paths, so it must not be null.
        if (connection().send(command, file)) {
            callback.onProgress(1, 1);
            callback.onCompleted();
            return SUCCESS;
        }
        // On refusal, the callback gets FAILED and an IllegalStateException naming the command,
        // e.g. "uploadWatchFace not taken"; onCompleted is not called.
        callback.onFail(FAILED, new IllegalStateException(command + " not taken"));
        return FAILED;
    }

    /**
     * Registers nothing, so calling it changes no state here.
     */
    @Override
    public void setRkAllListener() {
        // The RK SDK stand-in reports no device events; DeviceListenerManager sets the state listener.
    }

    @Override
    public Response<?> setTodayTarget(TodayTargetInfo todayTargetInfo) {
        return result(connection().send("setTodayTarget", todayTargetInfo));
    }

    @Override
    public Response<?> notifyDeviceReplySmsResult(boolean isHave) {
        return result(connection().send("notifyDeviceReplySmsResult", isHave));
    }

    @Override
    public Response<?> setDeviceAlarmClock(AlarmClockInfo alarmClockInfo) {
        return result(connection().send("setDeviceAlarmClock", alarmClockInfo));
    }

    @Override
    public Response<?> setDeviceAlarmClock(List<AlarmClockInfo> alarmClockInfoList) {
        return result(connection().send("setDeviceAlarmClock", alarmClockInfoList));
    }

    /**
     * Reads under "setDeviceLanguage", the same command name that setDeviceLanguage sends the
     * language with.
     */
    @Override
    public Response<?> queryDeviceCurrentLanguage() {
        return query("setDeviceLanguage");
    }

    @Override
    public Response<?> setDeviceUnitHourFormat(UnitHourFormatInfo unitHourFormatInfo) {
        return result(connection().send("setDeviceUnitHourFormat", unitHourFormatInfo));
    }

    /**
     * Sends the command with no arguments; no time value is passed from here.
     */
    @Override
    public Response<?> syncDeviceTime() {
        return result(connection().send("syncDeviceTime"));
    }

    @Override
    public Response<DeviceOperator> queryCurrentSports() {
        // Typed through query's unchecked cast, so the object the connection keeps for this
        // command must be a DeviceOperator; the same holds for the typed queries below.
        return query("queryCurrentSports");
    }

    @Override
    public Response<DeviceInfo> queryFirmwareVersion() {
        return query("queryFirmwareVersion");
    }

    @Override
    public Response<BatteryInfo> queryDeviceBattery() {
        return query("queryDeviceBattery");
    }

    @Override
    public Response<?> queryDeviceRemindDisplay() {
        return query("queryDeviceRemindDisplay");
    }

    @Override
    public Response<?> setDeviceLabelAlarmClock(List<LabelAlarmClockInfo> labelAlarmClockInfoList) {
        return result(connection().send("setDeviceLabelAlarmClock", labelAlarmClockInfoList));
    }

    @Override
    public Response<List<LabelAlarmClockInfo>> queryDeviceLabelAlarmClock() {
        // Reads under "setDeviceLabelAlarmClock", the name setDeviceLabelAlarmClock sends the list
        // with.
        return query("setDeviceLabelAlarmClock");
    }

    @Override
    public Future<?> uploadWatchFace(WatchFaceFile file, FileService.Callback callback) {
        // Runs asynchronously on mExecutor. The Future yields sendFile's int code (SUCCESS or
        // FAILED), and the callback fires on the executor thread, not on the caller's.
        return mExecutor.submit(() -> sendFile("uploadWatchFace", file, callback));
    }

    @Override
    public Response<?> uploadImageWatchFace(Bitmap watchImage, FileService.Callback callback) {
        // Unlike uploadWatchFace, this runs sendFile on the calling thread, so the callback has
        // fired before this returns, and the Response carries the same code.
        return new Response<>(sendFile("uploadImageWatchFace", watchImage, callback));
    }

    @Override
    public Response<List<HeartRateInfo>> queryHeartRateData() {
        return query("queryHeartRateData");
    }

    @Override
    public Response<List<StepOneDayAllInfo>> queryAllStep() {
        return query("queryAllStep");
    }

    @Override
    public Response<List<SleepInfo>> querySleepList() {
        return query("querySleepList");
    }

    @Override
    public Response<List<BloodPressureInfo>> queryBloodPressureList() {
        return query("queryBloodPressureList");
    }

    @Override
    public Response<?> openDeviceFindPhone(boolean isOpen) {
        return result(connection().send("openDeviceFindPhone", isOpen));
    }

    @Override
    public Response<?> prepareSyncWatchFaceData() {
        return result(connection().send("prepareSyncWatchFaceData"));
    }

    @Override
    public Response<?> syncDeviceParameters(DeviceParametersInfo deviceParametersInfo) {
        return result(connection().send("syncDeviceParameters", deviceParametersInfo));
    }

    @Override
    public Response<?> sedentaryRemind(SedentaryRemindInfo sedentaryRemindInfo) {
        return result(connection().send("sedentaryRemind", sedentaryRemindInfo));
    }

    @Override
    public Response<?> openDeviceBt3(boolean open) {
        return result(connection().send("openDeviceBt3", open));
    }

    @Override
    public Response<?> queryDeviceBt3State() {
        // Reads under "openDeviceBt3", the name openDeviceBt3 sends its switch with.
        return query("openDeviceBt3");
    }

    @Override
    public Response<?> doNotDisturb(DoNotDisturbInfo noDisturbSetting) {
        return result(connection().send("doNotDisturb", noDisturbSetting));
    }

    @Override
    public Response<?> callRemind(String callStatus, String userName) {
        // Status and name go as two separate arguments. The name may be null, as ServicePresenter
        // passes it for answer and hang-up.
        return result(connection().send("callRemind", callStatus, userName));
    }

    @Override
    public Response<?> callerInterfaceDisappears() {
        return result(connection().send("callerInterfaceDisappears"));
    }

    @Override
    public Response<?> syncContactsToDevice(List<ContactsInfo> contactsInfoList, ContactsSyncListener contactsSyncListener) {
        // Goes through the connection's syncContacts instead of send, handing the listener over as
        // is. The Response tells only whether the sync was taken.
        return result(connection().syncContacts(contactsInfoList, contactsSyncListener));
    }

    @Override
    public Response<?> smsRemind(String senderPhone, String userName, String message) {
        return result(connection().send("smsRemind", senderPhone, userName, message));
    }

    @Override
    public Response<?> smsRemind(String senderPhone, String message) {
        // The two smsRemind overloads share one command name and differ only in whether a user
        // name is sent between number and message.
        return result(connection().send("smsRemind", senderPhone, message));
    }

    @Override
    public Response<?> appRemind(int appModel, String obj) {
        // NotificationPresenter calls this with the message type and "title:content" as one
        // string.
        return result(connection().send("appRemind", appModel, obj));
    }

    @Override
    public Response<?> syncSosCallContacts(List<SosCallInfo> sosCallInfoList) {
        return result(connection().send("syncSosCallContacts", sosCallInfoList));
    }

    @Override
    public Response<?> deviceMusicPlayStatus(int status) {
        return result(connection().send("deviceMusicPlayStatus", status));
    }

    @Override
    public Response<?> deviceMusicVolumeStatus(int status, int volume) {
        return result(connection().send("deviceMusicVolumeStatus", status, volume));
    }

    @Override
    public Response<?> setSongInformationToDevice(MusicPushInfo musicPushInfo) {
        return result(connection().send("setSongInformationToDevice", musicPushInfo));
    }

    @Override
    public Response<?> makeDeviceVibration(int setting) {
        return result(connection().send("makeDeviceVibration", setting));
    }

    @Override
    public Response<?> openDeviceCameraMode(boolean isOpen) {
        return result(connection().send("openDeviceCameraMode", isOpen));
    }

    @Override
    public Response<?> setDeviceWeather(WeatherInfo weatherInfo) {
        return result(connection().send("setDeviceWeather", weatherInfo));
    }

    @Override
    public Response<?> syncQuickReplySmsContent(List<ReplySmsInfo> list) {
        return result(connection().send("syncQuickReplySmsContent", list));
    }

    @Override
    public Response<?> openQuickReplySms(boolean isOpen) {
        return result(connection().send("openQuickReplySms", isOpen));
    }

    @Override
    public Response<?> setDeviceOperator(DeviceOperatorConfig deviceOperatorConfig) {
        return result(connection().send("setDeviceOperator", deviceOperatorConfig));
    }

    @Override
    public Response<?> queryDeviceShortcutSwitch() {
        return query("queryDeviceShortcutSwitch");
    }

    @Override
    public Response<?> queryDeviceShortcutSwitchStatus() {
        return query("queryDeviceShortcutSwitchStatus");
    }

    @Override
    public Response<?> setDeviceWeather(SevenDayWeatherInfo sevenDayWeatherInfo) {
        // Shares the "setDeviceWeather" name with the single-day overload; only the argument's
        // type differs.
        return result(connection().send("setDeviceWeather", sevenDayWeatherInfo));
    }

    @Override
    public Response<?> deviceFactoryDataReset() {
        return result(connection().send("deviceFactoryDataReset"));
    }

    @Override
    public Response<?> setWorkoutRealTimeData(WorkoutRealTimeData workoutRealTimeData) {
        return result(connection().send("setWorkoutRealTimeData", workoutRealTimeData));
    }

    @Override
    public Response<List<SportsModeInfo>> querySportsModeList() {
        // Reads under "setSportsModeList", the name setSportsModeList sends the list with.
        return query("setSportsModeList");
    }

    @Override
    public Response<?> setSportsModeList(List<SportsModeInfo> sportsModeInfos) {
        return result(connection().send("setSportsModeList", sportsModeInfos));
    }

    @Override
    public Response<List<SportsDataInfo>> syncMultipleSportsData() {
        return query("syncMultipleSportsData");
    }

    @Override
    public Response<?> autoTestHeartRate(boolean isOpen) {
        return result(connection().send("autoTestHeartRate", isOpen));
    }

    @Override
    public Response<List<TemperatureInfo>> queryTemperatureList() {
        return query("queryTemperatureList");
    }

    @Override
    public Response<Bitmap> setImageWatchFace(Bitmap watchImage, int y) {
        // On success the same bitmap passed in is returned as data, so the data is not read back
        // from the watch.
        return connection().send("setImageWatchFace", watchImage, y) ? new Response<>(SUCCESS, watchImage) : new Response<>(FAILED);
    }

    @Override
    public Response<Bitmap> resetImageWatchFace() {
        // Typed as Response<Bitmap> but built by result, so it never carries a bitmap.
        return result(connection().send("resetImageWatchFace"));
    }

    @Override
    public Response<?> readDeviceWatchFaceConfiguration() {
        return query("readDeviceWatchFaceConfiguration");
    }

    @Override
    public Response<?> oxygenTimePeriod(boolean oxygen_switch, int time_start, int time_end) {
        return result(connection().send("oxygenTimePeriod", oxygen_switch, time_start, time_end));
    }

    @Override
    public Response<?> oxygenAutomaticTest(boolean status, int interval_time) {
        return result(connection().send("oxygenAutomaticTest", status, interval_time));
    }

    @Override
    public Response<?> setElbpDataToDevice(boolean isEnable, String data, int index, int count) {
        return result(connection().send("setElbpDataToDevice", isEnable, data, index, count));
    }

    @Override
    public Response<Boolean> queryElbsAlgorithmActiveState() {
        // Reads under "activeElbsAlgorithm", the name activeElbsAlgorithm sends with.
        return query("activeElbsAlgorithm");
    }

    @Override
    public Response<Boolean> activeElbsAlgorithm() {
        // Always sends TRUE, and success echoes TRUE, so the data reflects the request made, not a
        // state read back.
        return connection().send("activeElbsAlgorithm", Boolean.TRUE) ? new Response<>(SUCCESS, Boolean.TRUE) : new Response<>(FAILED);
    }

    @Override
    public Response<?> sendElbsCalibrationModel(byte[] data) {
        return result(connection().send("sendElbsCalibrationModel", data));
    }

    @Override
    public Response<?> moodPressureFatigueAutoTest(boolean autoTest, int testInterval) {
        return result(connection().send("moodPressureFatigueAutoTest", autoTest, testInterval));
    }

    @Override
    public Response<List<MoodPressureFatigueInfo>> queryMoodPressureFatigueList() {
        return query("queryMoodPressureFatigueList");
    }

    @Override
    public Response<Integer> queryMoodAlgorithmActiveState() {
        // Reads under "activeMoodAlgorithm", the command activeMoodAlgorithm sends 1 with.
        return query("activeMoodAlgorithm");
    }

    @Override
    public Response<Integer> activeMoodAlgorithm() {
        // Always sends 1 and echoes 1 on success, with no value read back from the watch.
        return connection().send("activeMoodAlgorithm", 1) ? new Response<>(SUCCESS, 1) : new Response<>(FAILED);
    }

    @Override
    public Response<?> setAppRingStatusToDevice(boolean isUsingRing) {
        return result(connection().send("setAppRingStatusToDevice", isUsingRing));
    }

    @Override
    public Response<MoodSensorInterfaceInfo> queryMoodSensorType() {
        return query("queryMoodSensorType");
    }

    @Override
    public Response<List<HeartRateRestInfo>> queryRestHeartRateData() {
        return query("queryRestHeartRateData");
    }

    @Override
    public Response<List<CyweeSleepTimeInfo>> queryCyweeSleepList() {
        return query("queryCyweeSleepList");
    }

    @Override
    public Response<List<OxygenInfo>> queryOxygenList() {
        return query("queryOxygenList");
    }

    @Override
    public Response<?> femaleMenstrualCycle(boolean remind, String date, int days, int period) {
        // The date string and the two counts are sent as given; nothing here checks their format
        // or range.
        return result(connection().send("femaleMenstrualCycle", remind, date, days, period));
    }

    @Override
    public Response<?> setDeviceLanguage(int language) {
        return result(connection().send("setDeviceLanguage", language));
    }
}
