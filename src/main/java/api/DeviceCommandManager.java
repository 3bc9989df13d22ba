package api;

import com.yc.nadalsdk.bean.AIWatchStatus;
import com.yc.nadalsdk.bean.AIWatchVoiceContent;
import com.yc.nadalsdk.bean.ActivityRemind;
import com.yc.nadalsdk.bean.Alarm;
import com.yc.nadalsdk.bean.AppPermissionSet;
import com.yc.nadalsdk.bean.AtmosphereQuery;
import com.yc.nadalsdk.bean.AutoBp;
import com.yc.nadalsdk.bean.AutoBpIntervalInfo;
import com.yc.nadalsdk.bean.AutoMood;
import com.yc.nadalsdk.bean.AutoMoodIntervalInfo;
import com.yc.nadalsdk.bean.AutoStress;
import com.yc.nadalsdk.bean.AutoStressConfig;
import com.yc.nadalsdk.bean.BatteryInfo;
import com.yc.nadalsdk.bean.BloodOxygenRemind;
import com.yc.nadalsdk.bean.ChatGptAnswerContent;
import com.yc.nadalsdk.bean.ChatGptMemoInfo;
import com.yc.nadalsdk.bean.ChatGptStatus;
import com.yc.nadalsdk.bean.ChatGptVoiceContent;
import com.yc.nadalsdk.bean.ContactsInfo;
import com.yc.nadalsdk.bean.ContinuousBloodOxygen;
import com.yc.nadalsdk.bean.ContinuousHeartRate;
import com.yc.nadalsdk.bean.Convention;
import com.yc.nadalsdk.bean.DefaultConfiguration;
import com.yc.nadalsdk.bean.DeviceBt3StateInfo;
import com.yc.nadalsdk.bean.DeviceInfo;
import com.yc.nadalsdk.bean.DeviceInfoRequest;
import com.yc.nadalsdk.bean.DeviceOperator;
import com.yc.nadalsdk.bean.DeviceOperatorConfig;
import com.yc.nadalsdk.bean.DoNotDisturbInfo;
import com.yc.nadalsdk.bean.DownloadConfig;
import com.yc.nadalsdk.bean.EphemerisFileInfo;
import com.yc.nadalsdk.bean.EphemerisParams;
import com.yc.nadalsdk.bean.FindWearState;
import com.yc.nadalsdk.bean.FutureWeatherConfig;
import com.yc.nadalsdk.bean.GpsCoordinates;
import com.yc.nadalsdk.bean.GpsParamsConfig;
import com.yc.nadalsdk.bean.HeartRateIntervalConfig;
import com.yc.nadalsdk.bean.HeartRateZonConfig;
import com.yc.nadalsdk.bean.HonorAccountConfig;
import com.yc.nadalsdk.bean.MenstrualCapability;
import com.yc.nadalsdk.bean.MenstrualCycleData;
import com.yc.nadalsdk.bean.MenstrualNotify;
import com.yc.nadalsdk.bean.MessageInfo;
import com.yc.nadalsdk.bean.MotionFrame;
import com.yc.nadalsdk.bean.MotionFrameIndex;
import com.yc.nadalsdk.bean.MotionFrameIndexRequest;
import com.yc.nadalsdk.bean.MotionGoalConfig;
import com.yc.nadalsdk.bean.MotionSummary;
import com.yc.nadalsdk.bean.MusicAppPlayInfo;
import com.yc.nadalsdk.bean.NotificationConfig;
import com.yc.nadalsdk.bean.PaceZoneConfig;
import com.yc.nadalsdk.bean.PackageHeader;
import com.yc.nadalsdk.bean.PhoneState;
import com.yc.nadalsdk.bean.Record;
import com.yc.nadalsdk.bean.RecordDetail;
import com.yc.nadalsdk.bean.RecordDetailRequest;
import com.yc.nadalsdk.bean.RecordGpsInfo;
import com.yc.nadalsdk.bean.RecordRequest;
import com.yc.nadalsdk.bean.RecordSummary;
import com.yc.nadalsdk.bean.RemindConfig;
import com.yc.nadalsdk.bean.RequestDevicePairedState;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.SciSleepData;
import com.yc.nadalsdk.bean.SciSleepFileRequest;
import com.yc.nadalsdk.bean.ScreenAutoLightSwitch;
import com.yc.nadalsdk.bean.SmsReplyInfo;
import com.yc.nadalsdk.bean.SosCallInfo;
import com.yc.nadalsdk.bean.StateFrameData;
import com.yc.nadalsdk.bean.StateFrameIndex;
import com.yc.nadalsdk.bean.StatusFrame;
import com.yc.nadalsdk.bean.StatusFrameCount;
import com.yc.nadalsdk.bean.StatusFrameCountRequest;
import com.yc.nadalsdk.bean.StressFileRequest;
import com.yc.nadalsdk.bean.SupportAbilitySet;
import com.yc.nadalsdk.bean.TimeClock;
import com.yc.nadalsdk.bean.TimeDisplay;
import com.yc.nadalsdk.bean.TodayWeatherConfig;
import com.yc.nadalsdk.bean.TwoWaySettingConfig;
import com.yc.nadalsdk.bean.UpgradeConfig;
import com.yc.nadalsdk.bean.UserPhysicalInfo;
import com.yc.nadalsdk.bean.VersionConfig;
import com.yc.nadalsdk.bean.WarningEvent;
import com.yc.nadalsdk.bean.WarningEventRequest;
import com.yc.nadalsdk.bean.WeatherErrorConfig;
import com.yc.nadalsdk.bean.WorkOutManageInfo;
import com.yc.nadalsdk.bean.WorkoutAbility;
import com.yc.nadalsdk.bean.WorkoutAbilityConfig;
import com.yc.nadalsdk.bean.WorkoutPace;
import com.yc.nadalsdk.bean.WorkoutRealTimeData;
import com.yc.nadalsdk.bean.WorldClockInfo;
import com.yc.nadalsdk.listener.ChatGptMemoSyncListener;
import com.yc.nadalsdk.listener.ContactsSyncListener;
import com.yc.nadalsdk.listener.FileService;
import com.yc.nadalsdk.listener.SmsReplySyncListener;
import com.yc.nadalsdk.log.LogUtils;
import com.yc.nadalsdk.watchface.bean.ApplyWatchFace;
import com.yc.nadalsdk.watchface.bean.ImageWatchFace;
import com.yc.nadalsdk.watchface.bean.ImageWatchFaceConfig;
import com.yc.nadalsdk.watchface.bean.WatchFaceFile;
import com.yc.nadalsdk.watchface.bean.WatchFaceInfo;
import com.yc.nadalsdk.watchface.bean.WatchFaceParams;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.Future;

import command.AiWatchCommand;
import command.AlarmCommand;
import command.ChatGptCommand;
import command.DeviceInfoCommand;
import command.DeviceStateCommand;
import command.DoNotDisturbCommand;
import command.FeatureCommand;
import command.FileSyncCommand;
import command.GpsCommand;
import command.HealthCommand;
import command.MenstrualCommand;
import command.MotionCommand;
import command.NotificationCommand;
import command.PhoneSyncCommand;
import command.RawDataCommand;
import command.SettingCommand;
import command.SwitchCommand;
import command.TimeCommand;
import command.TwoWaySettingCommand;
import command.UpgradeCommand;
import command.WatchFaceCommand;
import command.WeatherCommand;
import command.WorkoutCommand;
import command.WorldClockCommand;

/**
 * Forwards each device request to the command handler that serves it.
 */
public class DeviceCommandManager {
    /**
     * The manager keeps no state of its own. Each method fetches the handler singleton on every
     * call and returns its result unchanged.
     */
    public static DeviceCommandManager instance;

    /**
     * Created on the first call; later calls return the same object.
     */
    public static DeviceCommandManager getInstance() {
        if (instance == null) {
            instance = new DeviceCommandManager();
        }
        return instance;
    }

    public Response<?> queryDeviceStatus() {
        return DeviceStateCommand.getInstance().queryDeviceStatus();
    }

    public Response<?> queryDeviceFeature() {
        return FeatureCommand.getInstance().queryDeviceFeature();
    }

    /**
     * Separate from getRemindConfigPackage, which calls a different HealthCommand method with the
     * same return type.
     */
    public Response<RemindConfig> getRemindConfig() {
        return HealthCommand.getInstance().getRemindConfig();
    }

    public Response<DeviceBt3StateInfo> getDeviceBt3State() {
        return DeviceStateCommand.getInstance().getDeviceBt3State();
    }

    public Response<?> queryModeResponse(int mode) {
        return SettingCommand.getInstance().queryModeResponse(mode);
    }

    public Response<?> queryModeFlag(boolean enable) {
        // Shared setting call. The first argument picks the setting and is different for each
        // wrapper in this class: 0x01 here, 0x02 setOperatorValue, 0x03 setHeartValue, 0x04
        // setSettingValue, 0x05 setVibrateFlag. The second argument is 0x01 for all of them. The
        // flag is sent as 1 for true and 0 for false.
        return SettingCommand.getInstance().sendSettingCommand(0x01, 0x01, enable ? 1 : 0);
    }

    /**
     * Returns the data object directly, not wrapped in a Response, so there is no status to check.
     * The caller gets whatever MotionCommand returns.
     */
    public SciSleepData getSciSleepData() {
        return MotionCommand.getInstance().getSciSleepData();
    }

    public Response<EphemerisParams> getEphemerisParams() {
        return GpsCommand.getInstance().getEphemerisParams();
    }

    public Response<?> setDeviceValue(int mode) {
        return MenstrualCommand.getInstance().setDeviceValue(mode);
    }

    public Response<?> sendSosCalls(List<SosCallInfo> list) {
        return PhoneSyncCommand.getInstance().sendSosCalls(list);
    }

    public Response<?> setDeviceFlag(boolean enable) {
        return HealthCommand.getInstance().setDeviceFlag(enable);
    }

    public Response<FindWearState> getFindWearState() {
        return SettingCommand.getInstance().getFindWearState();
    }

    public Response<?> setFeatureValue(int state) {
        return HealthCommand.getInstance().setFeatureValue(state);
    }

    public Response<?> setFeatureFlag(boolean enable) {
        return HealthCommand.getInstance().setFeatureFlag(enable);
    }

    public Response<ScreenAutoLightSwitch> getScreenAutoLightSwitch() {
        return SettingCommand.getInstance().getScreenAutoLightSwitch();
    }

    public Response<?> setRemindValue(int remindType) {
        return FeatureCommand.getInstance().setRemindValue(remindType);
    }

    public Response<?> setAlarmFlag(boolean enabled) {
        return PhoneSyncCommand.getInstance().setAlarmFlag(enabled);
    }

    /**
     * The getIntegerList methods look alike, but each reaches a different handler. This one goes
     * to WeatherCommand, Alt to NotificationCommand, and State and Interface to SettingCommand.
     */
    public Response<List<Integer>> getIntegerList() {
        return WeatherCommand.getInstance().getIntegerList();
    }

    public Response<?> setHeartValue(int state) {
        // Same call with selector 0x03. The int is passed through unchanged with no range check
        // here, unlike the flag wrappers, which only ever send 0 or 1.
        return SettingCommand.getInstance().sendSettingCommand(0x03, 0x01, state);
    }

    /**
     * Routed to NotificationCommand, while the heart rate interval and zone calls go to
     * HealthCommand.
     */
    public Response<?> setHeartFlag(boolean enabled) {
        return NotificationCommand.getInstance().setHeartFlag(enabled);
    }

    public Response<List<Integer>> getIntegerListAlt() {
        return NotificationCommand.getInstance().getIntegerListAlt();
    }

    public Response<?> setMusicValue(int state) {
        return HealthCommand.getInstance().setMusicValue(state);
    }

    public Response<TimeClock> getTimeClock() {
        return TimeCommand.getInstance().getTimeClock();
    }

    public Response<?> setTimeValue(int timeZone) {
        return SettingCommand.getInstance().setTimeValue(timeZone);
    }

    public Response<Integer> getIntegerValue() {
        return SettingCommand.getInstance().getIntegerValue();
    }

    public Response<Integer> getDefaultInteger() {
        return SettingCommand.getInstance().getDefaultInteger();
    }

    /**
     * Any IOException from reading the file reaches the caller unchanged; nothing is caught here.
     */
    public PackageHeader readPackageHeader(File file) throws IOException {
        return UpgradeCommand.getInstance().readPackageHeader(file);
    }

    public Response<?> sendRequest() {
        return UpgradeCommand.getInstance().sendRequest();
    }

    public Response<?> sendValue(int types) {
        return NotificationCommand.getInstance().sendValue(types);
    }

    public Response<?> sendPair(int arg1, int arg2) {
        return SettingCommand.getInstance().sendPair(arg1, arg2);
    }

    public Response<MotionFrame> queryMotionFrame(int year, int month, int dayOfMonth) {
        return MotionCommand.getInstance().queryMotionFrame(year, month, dayOfMonth);
    }

    public Response<?> sendAiWatchStatus(AIWatchStatus arg) {
        return AiWatchCommand.getInstance().sendAiWatchStatus(arg);
    }

    public Response<?> sendAiWatchVoice(AIWatchVoiceContent arg) {
        return AiWatchCommand.getInstance().sendAiWatchVoice(arg);
    }

    public Response<?> sendActivityRemind(ActivityRemind arg) {
        return MotionCommand.getInstance().sendActivityRemind(arg);
    }

    public Response<?> sendAppPermissions(AppPermissionSet arg) {
        return SettingCommand.getInstance().sendAppPermissions(arg);
    }

    public Response<?> sendAtmosphereQuery(AtmosphereQuery arg) {
        return WeatherCommand.getInstance().sendAtmosphereQuery(arg);
    }

    public Response<?> sendAutoBpInterval(AutoBpIntervalInfo arg) {
        return HealthCommand.getInstance().sendAutoBpInterval(arg);
    }

    public Response<?> sendAutoMoodInterval(AutoMoodIntervalInfo arg) {
        return HealthCommand.getInstance().sendAutoMoodInterval(arg);
    }

    public Response<?> sendAutoStressConfig(AutoStressConfig arg) {
        return HealthCommand.getInstance().sendAutoStressConfig(arg);
    }

    public Response<?> sendBloodOxygenRemind(BloodOxygenRemind arg) {
        return MotionCommand.getInstance().sendBloodOxygenRemind(arg);
    }

    public Response<?> sendChatGptAnswer(ChatGptAnswerContent arg) {
        return ChatGptCommand.getInstance().sendChatGptAnswer(arg);
    }

    public Response<?> sendChatGptStatus(ChatGptStatus arg) {
        return ChatGptCommand.getInstance().sendChatGptStatus(arg);
    }

    public Response<?> sendChatGptVoice(ChatGptVoiceContent arg) {
        return ChatGptCommand.getInstance().sendChatGptVoice(arg);
    }

    public Response<DeviceInfo> queryDeviceInfo(DeviceInfoRequest arg) {
        return DeviceInfoCommand.getInstance().queryDeviceInfo();
    }

    public Response<?> sendDeviceOperatorConfig(DeviceOperatorConfig arg) {
        return WorkoutCommand.getInstance().sendDeviceOperatorConfig(arg);
    }

    public Response<?> sendDoNotDisturb(DoNotDisturbInfo arg) {
        return DoNotDisturbCommand.getInstance().sendDoNotDisturb(arg);
    }

    public Response<?> sendDownloadConfig(DownloadConfig arg) {
        return UpgradeCommand.getInstance().sendDownloadConfig(arg);
    }

    public Response<?> sendFutureWeather(FutureWeatherConfig arg) {
        return WeatherCommand.getInstance().sendFutureWeather(arg);
    }

    public Response<?> sendGpsCoordinates(GpsCoordinates arg) {
        return GpsCommand.getInstance().sendGpsCoordinates(arg);
    }

    public Response<?> sendHeartRateInterval(HeartRateIntervalConfig arg) {
        return HealthCommand.getInstance().sendHeartRateInterval(arg);
    }

    public Response<?> sendHeartRateZone(HeartRateZonConfig arg) {
        return HealthCommand.getInstance().sendHeartRateZone(arg);
    }

    public Response<HonorAccountConfig> sendHonorAccount(HonorAccountConfig arg) {
        return DeviceStateCommand.getInstance().sendHonorAccount(arg);
    }

    public Response<?> sendMenstrualCapability(MenstrualCapability arg) {
        return MenstrualCommand.getInstance().sendMenstrualCapability(arg);
    }

    public Response<?> sendMenstrualCycle(MenstrualCycleData arg) {
        return MenstrualCommand.getInstance().sendMenstrualCycle(arg);
    }

    public Response<?> sendMessage(MessageInfo arg) {
        return NotificationCommand.getInstance().sendMessage(arg);
    }

    public Response<MotionFrameIndex> queryMotionFrameIndex(MotionFrameIndexRequest arg) {
        return MotionCommand.getInstance().queryMotionFrameIndex(arg);
    }

    public Response<?> sendMotionGoal(MotionGoalConfig arg) {
        return MotionCommand.getInstance().sendMotionGoal(arg);
    }

    public Response<?> sendMusicPlayInfo(MusicAppPlayInfo arg) {
        return FeatureCommand.getInstance().sendMusicPlayInfo(arg);
    }

    public Response<?> sendNotification(NotificationConfig arg) {
        return NotificationCommand.getInstance().sendNotification(arg);
    }

    public Response<?> sendPaceZone(PaceZoneConfig arg) {
        return MotionCommand.getInstance().sendPaceZone(arg);
    }

    public Response<?> sendPhoneState(PhoneState arg) {
        return MotionCommand.getInstance().sendPhoneState(arg);
    }

    public Response<RecordDetail> queryRecordDetail(RecordDetailRequest arg) {
        return WorkoutCommand.getInstance().queryRecordDetail(arg);
    }

    public Response<Record> queryRecord(RecordRequest arg) {
        return WorkoutCommand.getInstance().queryRecord(arg);
    }

    /**
     * HealthCommand exposes both sendRemindConfig and setRemindConfig, and each wrapper reaches
     * only its own one.
     */
    public Response<?> sendRemindConfig(RemindConfig arg) {
        return HealthCommand.getInstance().sendRemindConfig(arg);
    }

    public Response<StateFrameIndex> queryStateFrameIndex(StateFrameIndex arg) {
        return MotionCommand.getInstance().queryStateFrameIndex(arg);
    }

    public Response<StatusFrameCount> queryStatusFrameCount(StatusFrameCountRequest arg) {
        return MotionCommand.getInstance().queryStatusFrameCount(arg);
    }

    /**
     * TimeCommand has both sendTimeClock and setTimeClock. They are separate handler methods, and
     * this class never makes one call the other.
     */
    public Response<?> sendTimeClock(TimeClock arg) {
        return TimeCommand.getInstance().sendTimeClock(arg);
    }

    public Response<?> sendTimeDisplay(TimeDisplay arg) {
        return TimeCommand.getInstance().sendTimeDisplay(arg);
    }

    public Response<?> sendTodayWeather(TodayWeatherConfig arg) {
        return WeatherCommand.getInstance().sendTodayWeather(arg);
    }

    public Response<?> sendUpgradeConfig(UpgradeConfig arg) {
        return UpgradeCommand.getInstance().sendUpgradeConfig(arg);
    }

    public Response<?> sendUserPhysicalInfo(UserPhysicalInfo arg) {
        return MotionCommand.getInstance().sendUserPhysicalInfo(arg);
    }

    public Response<?> sendVersionConfig(VersionConfig arg) {
        return UpgradeCommand.getInstance().sendVersionConfig(arg);
    }

    public Response<WarningEvent> queryWarningEvent(WarningEventRequest arg) {
        return HealthCommand.getInstance().queryWarningEvent(arg);
    }

    public Response<?> sendWeatherError(WeatherErrorConfig arg) {
        return WeatherCommand.getInstance().sendWeatherError(arg);
    }

    public Response<?> sendWorkOutManage(WorkOutManageInfo arg) {
        return WorkoutCommand.getInstance().sendWorkOutManage(arg);
    }

    public Response<WorkoutAbilityConfig> sendWorkoutAbilityConfig(WorkoutAbilityConfig arg) {
        return WorkoutCommand.getInstance().sendWorkoutAbilityConfig(arg);
    }

    public Response<WorkoutPace> sendWorkoutPace(WorkoutPace arg) {
        return WorkoutCommand.getInstance().sendWorkoutPace(arg);
    }

    public Response<?> sendWorkoutRealTime(WorkoutRealTimeData arg) {
        return WorkoutCommand.getInstance().sendWorkoutRealTime(arg);
    }

    public Response<ApplyWatchFace> applyWatchFace(ApplyWatchFace arg) {
        return WatchFaceCommand.getInstance().applyWatchFace(arg);
    }

    public Response<ImageWatchFaceConfig> sendImageWatchFaceConfig(ImageWatchFaceConfig arg) {
        return WatchFaceCommand.getInstance().sendImageWatchFaceConfig(arg);
    }

    public Response<?> sendStrings(String value, String value2) {
        // The three string wrappers differ only in the leading code passed to sendStrings: 0x01
        // here, 0x02 in sendStringsWithType, 0x05 in sendStringsWithFlag. Both strings are
        // forwarded in the order given.
        return PhoneSyncCommand.getInstance().sendStrings(0x01, value, value2);
    }

    public Response<?> sendAlarms(List<Alarm> list) {
        return AlarmCommand.getInstance().sendAlarms(list);
    }

    /**
     * The listener goes straight to the handler along with the list; this class never calls it
     * itself.
     */
    public Response<?> sendChatGptMemos(List<ChatGptMemoInfo> list, ChatGptMemoSyncListener listener) {
        return ChatGptCommand.getInstance().sendChatGptMemos(list, listener);
    }

    public Response<?> sendContacts(List<ContactsInfo> list, ContactsSyncListener listener) {
        return PhoneSyncCommand.getInstance().sendContacts(list, listener);
    }

    public Response<?> sendSmsReplies(List<SmsReplyInfo> list, SmsReplySyncListener listener) {
        return PhoneSyncCommand.getInstance().sendSmsReplies(list, listener);
    }

    public Response<?> sendFlag(boolean enable) {
        return SwitchCommand.getInstance().sendFlag(enable);
    }

    public Response<?> sendBytes(byte[] bytes) {
        return RawDataCommand.getInstance().sendBytes(bytes);
    }

    /**
     * This int-only form goes to WorkoutCommand with a MultiCallback. The overload
     * sendFileWithValue(File, int, Callback) goes to WatchFaceCommand instead. Java picks the
     * overload by argument types, so passing a File selects the other handler.
     */
    public Future<?> sendFileWithValue(int value, FileService.MultiCallback callback) {
        return WorkoutCommand.getInstance().sendFileWithValue(value, callback);
    }

    public Future<?> sendSciSleepFile(SciSleepFileRequest request, FileService.MultiCallback multiCallback) {
        return MotionCommand.getInstance().sendSciSleepFile(request, multiCallback);
    }

    /**
     * File transfers return a Future rather than a Response, so the outcome is not known when the
     * method returns. The caller either waits on the Future or relies on the callback it passed.
     */
    public Future<?> sendFiles(FileService.MultiCallback multiCallback) {
        return FileSyncCommand.getInstance().sendFiles(multiCallback);
    }

    public Future<?> sendWatchFaceFile(WatchFaceFile file, FileService.Callback callback) {
        return WatchFaceCommand.getInstance().sendWatchFaceFile(file, callback);
    }

    /**
     * Same name as the int-only sendFileWithValue, but a different handler and callback type.
     */
    public Future<?> sendFileWithValue(File file, int value, FileService.Callback callback) {
        return WatchFaceCommand.getInstance().sendFileWithValue(file, value, callback);
    }

    public Future<?> sendStressFile(File file, StressFileRequest request, FileService.Callback callback) {
        return HealthCommand.getInstance().sendStressFile(file, request, callback);
    }

    public Future<?> sendFileWithName(File file, String value, int value2, FileService.Callback callback) {
        return WatchFaceCommand.getInstance().sendFileWithName(file, value, value2, callback);
    }

    public Future<?> sendEphemerisFiles(List<EphemerisFileInfo> list, FileService.MultiCallback multiCallback) {
        return GpsCommand.getInstance().sendEphemerisFiles(list, multiCallback);
    }

    public Response<AutoMood> getAutoMood() {
        return HealthCommand.getInstance().getAutoMood();
    }

    public Response<ImageWatchFace> getImageWatchFace() {
        return WatchFaceCommand.getInstance().getImageWatchFace();
    }

    public Response<?> setStatusValue(int value) {
        return TimeCommand.getInstance().setStatusValue(value);
    }

    public Response<?> setStatusFlag(boolean enabled) {
        return MotionCommand.getInstance().setStatusFlag(enabled);
    }

    public Response<DoNotDisturbInfo> getDoNotDisturbInfo() {
        return DoNotDisturbCommand.getInstance().getDoNotDisturbInfo();
    }

    public Response<WatchFaceParams> getWatchFaceParams() {
        return WatchFaceCommand.getInstance().getWatchFaceParams();
    }

    /**
     * Routed to WeatherCommand, while the other mood calls go to HealthCommand.
     */
    public Response<?> setMoodValue(int state) {
        return WeatherCommand.getInstance().setMoodValue(state);
    }

    public Response<List<Integer>> getIntegerListState() {
        return SettingCommand.getInstance().getIntegerListState();
    }

    public Response<WorkoutAbility> getWorkoutAbility() {
        return WorkoutCommand.getInstance().getWorkoutAbility();
    }

    public Response<?> setWorkoutValue(int cmd) {
        return SettingCommand.getInstance().setWorkoutValue(cmd);
    }

    /**
     * The wildcard lets the handler return a list of any Alarm subtype. Callers can read elements
     * as Alarm, but the compiler rejects adding anything other than null.
     */
    public Response<List<? extends Alarm>> getAlarmList() {
        return AlarmCommand.getInstance().getAlarmList();
    }

    public Response<WatchFaceInfo> getWatchFaceInfo(int value) {
        return WatchFaceCommand.getInstance().getWatchFaceInfo(value);
    }

    public Response<StatusFrame> queryStatusFrame(int value, int value2, int value3) {
        return MotionCommand.getInstance().queryStatusFrame(value, value2, value3);
    }

    public Response<?> sendStringsWithType(String value, String value2) {
        // Code 0x02. Otherwise the same as sendStrings.
        return PhoneSyncCommand.getInstance().sendStrings(0x02, value, value2);
    }

    public Response<?> sendGpsParams(List<GpsParamsConfig> list) {
        return GpsCommand.getInstance().sendGpsParams(list);
    }

    public Response<?> setPaceFlag(boolean enabled) {
        return SettingCommand.getInstance().setPaceFlag(enabled);
    }

    public Response<?> setEphemerisValue(int eventMask) {
        return GpsCommand.getInstance().setEphemerisValue(eventMask);
    }

    public Response<?> setEphemerisFlag(boolean enable) {
        // Routed to HealthCommand, while setEphemerisValue and the other ephemeris calls go to
        // GpsCommand.
        return HealthCommand.getInstance().setEphemerisFlag(enable);
    }

    public Response<ActivityRemind> getActivityRemind() {
        return MotionCommand.getInstance().getActivityRemind();
    }

    public Response<RecordSummary> getRecordSummary(int value) {
        return WorkoutCommand.getInstance().getRecordSummary(value);
    }

    public Response<?> setPair(int value, int value2) {
        return HealthCommand.getInstance().setPair(value, value2);
    }

    public Response<StateFrameData> queryStateFrameData(int value, int value2, int value3) {
        return MotionCommand.getInstance().queryStateFrameData(value, value2, value3);
    }

    /**
     * Reaches a different HealthCommand method from sendRemindConfig, although both take a
     * RemindConfig.
     */
    public Response<?> setRemindConfig(RemindConfig config) {
        return HealthCommand.getInstance().setRemindConfig(config);
    }

    /**
     * Reaches a different TimeCommand method from sendTimeClock, although both take a TimeClock.
     */
    public Response<?> setTimeClock(TimeClock clock) {
        return TimeCommand.getInstance().setTimeClock(clock);
    }

    public Response<?> sendStringsWithFlag(String value, String value2) {
        // Code 0x05. Otherwise the same as sendStrings.
        return PhoneSyncCommand.getInstance().sendStrings(0x05, value, value2);
    }

    public Response<?> sendIntegerList(List<Integer> list) {
        return WeatherCommand.getInstance().sendIntegerList(list);
    }

    public Response<?> setDeviceStatusFlag(boolean enable) {
        return DeviceStateCommand.getInstance().setDeviceStatusFlag(enable);
    }

    public Response<TwoWaySettingConfig> getTwoWaySettingConfig() {
        return TwoWaySettingCommand.getInstance().getTwoWaySettingConfig();
    }

    public Response<AutoMoodIntervalInfo> getAutoMoodInterval() {
        return HealthCommand.getInstance().getAutoMoodInterval();
    }

    public Response<WorkOutManageInfo> getWorkOutManage() {
        return WorkoutCommand.getInstance().getWorkOutManage();
    }

    public Response<BatteryInfo> getBatteryInfo() {
        return DeviceInfoCommand.getInstance().getBatteryInfo();
    }

    public Response<?> setDeviceSettingValue(int cmd) {
        return MenstrualCommand.getInstance().setDeviceSettingValue(cmd);
    }

    public Response<?> sendMenstrualNotify(List<MenstrualNotify> list) {
        return MenstrualCommand.getInstance().sendMenstrualNotify(list);
    }

    public Response<?> setDeviceSettingFlag(boolean isOpen) {
        return SettingCommand.getInstance().setDeviceSettingFlag(isOpen);
    }

    public Response<List<Integer>> getIntegerListInterface() {
        return SettingCommand.getInstance().getIntegerListInterface();
    }

    public Response<List<Convention>> getConventions() {
        return NotificationCommand.getInstance().getConventions();
    }

    public Response<?> setFindMyPhone(int cmd) {
        // Logs at error level on every call, before anything is sent. The value then goes through
        // setSettingValue, which means sendSettingCommand(0x04, 0x01, value). So 1 is sent as 1, 2
        // as 0, and 3 as 3.
        LogUtils.e("缺少协议 setFindMyPhone 或是直接用 1.70 app 控制设备震动或响铃接口控制设备");
        // value 2 is sent as 0
        return setSettingValue(cmd == 2 ? 0 : cmd);
    }

    public Response<?> setVibrateFlag(boolean enabled) {
        // Selector 0x05. True is sent as 1 and false as 0, the same encoding as queryModeFlag.
        return SettingCommand.getInstance().sendSettingCommand(0x05, 0x01, enabled ? 1 : 0);
    }

    public Response<Integer> getNativeValue() {
        return HealthCommand.getInstance().getNativeValue();
    }

    public Response<DefaultConfiguration> getDefaultConfiguration() {
        return SettingCommand.getInstance().getDefaultConfiguration();
    }

    public Response<RequestDevicePairedState> getRequestDevicePaired(int value) {
        return DeviceStateCommand.getInstance().getRequestDevicePaired(value);
    }

    public Response<?> sendWorldClocks(List<WorldClockInfo> list) {
        return WorldClockCommand.getInstance().sendWorldClocks(list);
    }

    public Response<?> setNewFlag(boolean enabled) {
        return HealthCommand.getInstance().setNewFlag(enabled);
    }

    public Response<RemindConfig> getRemindConfigPackage() {
        return HealthCommand.getInstance().getRemindConfigPackage();
    }

    public Response<Integer> getPrivateValue() {
        return HealthCommand.getInstance().getPrivateValue();
    }

    public Response<SupportAbilitySet> getSupportAbilitySet() {
        return SettingCommand.getInstance().getSupportAbilitySet();
    }

    public Response<AutoStress> getAutoStress() {
        return HealthCommand.getInstance().getAutoStress();
    }

    public Response<Integer> getReturnValue() {
        return HealthCommand.getInstance().getReturnValue();
    }

    public Response<?> sendShortValue() {
        // Same requestSync call as sendSuperValue, with 0x04 instead of 0x03. No other data goes
        // with it.
        return PhoneSyncCommand.getInstance().requestSync(0x04);
    }

    public Response<BloodOxygenRemind> getBloodOxygenRemind() {
        return MotionCommand.getInstance().getBloodOxygenRemind();
    }

    public Response<?> queryStrictValue() {
        return UpgradeCommand.getInstance().queryStrictValue();
    }

    public Response<?> sendSuperValue() {
        // Code 0x03. Otherwise the same as sendShortValue.
        return PhoneSyncCommand.getInstance().requestSync(0x03);
    }

    public Response<ContinuousBloodOxygen> getContinuousBloodOxygen() {
        return HealthCommand.getInstance().getContinuousBloodOxygen();
    }

    public Response<List<WorldClockInfo>> getWorldClockList() {
        return WorldClockCommand.getInstance().getWorldClockList();
    }

    public Response<MotionSummary> getMotionSummary() {
        return MotionCommand.getInstance().getMotionSummary();
    }

    public Response<?> setSettingValue(int service) {
        // Selector 0x04. setFindMyPhone also ends up here after remapping its argument, so a
        // change to this method changes both.
        return SettingCommand.getInstance().sendSettingCommand(0x04, 0x01, service);
    }

    public Response<?> setSettingFlag(boolean enabled) {
        return WorkoutCommand.getInstance().setSettingFlag(enabled);
    }

    public Response<AutoBp> getAutoBp() {
        return HealthCommand.getInstance().getAutoBp();
    }

    public Response<ContinuousHeartRate> getContinuousHeartRate() {
        return HealthCommand.getInstance().getContinuousHeartRate();
    }

    public Response<Integer> getTransientValue() {
        return WorldClockCommand.getInstance().getTransientValue();
    }

    public Response<DeviceOperator> getDeviceOperator() {
        return WorkoutCommand.getInstance().getDeviceOperator();
    }

    public Response<?> setOperatorValue(int type) {
        // Selector 0x02. The type is sent unchanged.
        return SettingCommand.getInstance().sendSettingCommand(0x02, 0x01, type);
    }

    public Response<?> sendStringList(List<String> list) {
        return WatchFaceCommand.getInstance().sendStringList(list);
    }

    public Response<?> setOperatorFlag(boolean enabled) {
        return HealthCommand.getInstance().setOperatorFlag(enabled);
    }

    /**
     * Like getSciSleepData, this has no Response wrapper and no status to check.
     */
    public RecordGpsInfo getRecordGpsInfo() {
        return WorkoutCommand.getInstance().getRecordGpsInfo();
    }

    public Response<?> setRecordValue(int value) {
        return SettingCommand.getInstance().setRecordValue(value);
    }

    public Response<?> setRecordFlag(boolean enabled) {
        return MotionCommand.getInstance().setRecordFlag(enabled);
    }

    public Response<Integer> getVolatileValue() {
        return SettingCommand.getInstance().getVolatileValue();
    }

    public Response<AutoBpIntervalInfo> getAutoBpInterval() {
        return HealthCommand.getInstance().getAutoBpInterval();
    }
}
