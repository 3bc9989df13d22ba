/*
 * Passes device requests from a single entry object to the handler singletons that serve them.
 * Most methods make one call on a handler's getInstance() object and return its result untouched.
 * That result is usually a Response, a Future for file transfers, or in a few cases a plain data
 * object. A few wrappers first turn their arguments into codes: booleans become 1 or 0, and
 * setting selectors and call codes are fixed numbers written inline. The only state kept here is
 * the lazily created shared instance, so this class puts no order on its calls. Any such order,
 * and any checking of arguments, is left to the handlers.
 */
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
import command.GpsCommand;
import command.RawDataCommand;
import command.SettingCommand;
import command.WatchFaceCommand;
import command.MusicCommandManager;
import command.OtaSender;
import fitness.BleCommandHandler;
import health.HealthSettingsManager;
import internal.WorkoutManager;
import manager.TimeClockManager;
import manager.WorldClockManager;
import protocol.BetaLogManager;
import protocol.MenstrualManager;
import protocol.MessageSender;
import protocol.MotionSensingManager;
import protocol.TwoWaySettingManager;
import quanelix.WeatherCommandManager;
import sync.DataSyncManager;

/**
 * Forwards each device request to the command handler that serves it.
 */
public class DeviceCommandManager {
    /**
     * Shared object returned by getInstance. It stays null until the first getInstance call
     * creates it. The class has no other fields, so any instance forwards calls exactly as this
     * one does.
     */
    public static DeviceCommandManager instance;

    /**
     * Creates the object only when the field is still null. Later calls return the same reference.
     */
    public static DeviceCommandManager getInstance() {
        if (instance == null) {
            instance = new DeviceCommandManager();
        }
        return instance;
    }

    /**
     * Sends no arguments and forwards to DeviceStateCommand.queryDeviceStatus. openDeviceBt3
     * writes through setDeviceStatusFlag, and getDeviceBt3State reads through a third method of
     * the same handler.
     */
    public Response<?> requestDevicePairBt3() {
        return DeviceStateCommand.getInstance().queryDeviceStatus();
    }

    /**
     * Calls sendEmptyCommand on MusicCommandManager with no payload. cancelUpgrade calls a method
     * with the same name, but on OtaSender, so the two are not interchangeable.
     */
    public Response<?> setResponseMusicControl() {
        return MusicCommandManager.getInstance().sendEmptyCommand();
    }

    /**
     * Separate from queryHeartRateLowestRemind, which calls a different HealthSettingsManager method with the
     * same return type.
     */
    public Response<RemindConfig> queryHeartRateHighestRemind() {
        return HealthSettingsManager.getInstance().queryRemindConfig();
    }

    public Response<DeviceBt3StateInfo> getDeviceBt3State() {
        return DeviceStateCommand.getInstance().getDeviceBt3State();
    }

    /**
     * Passes status to SettingCommand.queryModeResponse unchanged, with no range check here.
     * sendCameraPermission goes to a different method, setPaceFlag.
     */
    public Response<?> setCameraStatus(int status) {
        return SettingCommand.getInstance().queryModeResponse(status);
    }

    public Response<?> setScreenAutoLight(boolean enable) {
        // Shared setting call. The first argument picks the setting and is different for each
        // wrapper in this class: 0x01 here, 0x02 setLengthUnits, 0x03 setScreenOnDuration, 0x04
        // setFindWearCmd, 0x05 sendFindPhoneSwitchStatus. The second argument is 0x01 for all of them. The
        // flag is sent as 1 for true and 0 for false.
        return SettingCommand.getInstance().sendSettingCommand(0x01, 0x01, enable ? 1 : 0);
    }

    /**
     * Returns the data object directly, not wrapped in a Response, so there is no status to check.
     * The caller gets whatever BleCommandHandler returns.
     */
    public SciSleepData getSciSleepData() {
        return BleCommandHandler.getInstance().getSciSleepData();
    }

    /**
     * GpsCommand also serves setEphemerisStatus and sendEphemerisFiles, so all three ephemeris
     * calls reach one handler.
     */
    public Response<EphemerisParams> getEphemerisParams() {
        return GpsCommand.getInstance().getEphemerisParams();
    }

    /**
     * Passes time to MenstrualManager as given, with no unit conversion here. MenstrualManager
     * serves all five menstrual methods in this class.
     */
    public Response<?> setAppMenstrualModifyTime(int time) {
        return MenstrualManager.getInstance().setModifyTime(time);
    }

    /**
     * The list is forwarded as is. This class checks neither null nor empty, so the handler
     * decides what an empty SOS list does.
     */
    public Response<?> sendSosCalls(List<SosCallInfo> list) {
        return DataSyncManager.getInstance().syncSosCalls(list);
    }

    /**
     * The boolean goes to the handler unchanged. setScreenAutoLight, by contrast, converts its
     * flag to 1 or 0 before sending it.
     */
    public Response<?> setAutoStressEnable(boolean enable) {
        return HealthSettingsManager.getInstance().setAutoStressSwitch(enable);
    }

    public Response<FindWearState> getFindWearState() {
        return SettingCommand.getInstance().getFindWearState();
    }

    /**
     * One-argument overload. It calls the one-argument setRestHeartRateMeasureType on
     * HealthSettingsManager, and the two-argument form below calls the matching two-argument
     * handler method.
     */
    public Response<?> setRestHeartRateMeasureType(int type) {
        return HealthSettingsManager.getInstance().setRestHeartRateMeasureType(type);
    }

    /**
     * Like setAutoStressEnable, it passes the raw boolean. getAutoMood and getAutoMoodInterval
     * read through the same handler.
     */
    public Response<?> setAutoMoodEnable(boolean enable) {
        return HealthSettingsManager.getInstance().setAutoMoodSwitch(enable);
    }

    /**
     * Reads the state through a dedicated SettingCommand getter, not through the
     * sendSettingCommand selector path that setScreenAutoLight writes with.
     */
    public Response<ScreenAutoLightSwitch> getScreenAutoLightSwitch() {
        return SettingCommand.getInstance().getScreenAutoLightSwitch();
    }

    /**
     * Passes the status int to sendMusicControl unchanged. Play details go separately through
     * sendMusicPlayInfo on the same handler.
     */
    public Response<?> setMusicAppStatus(int status) {
        return MusicCommandManager.getInstance().sendMusicControl(status);
    }

    /**
     * Only switches the feature. The reply texts themselves are sent through sendSmsReplies on
     * DataSyncManager.
     */
    public Response<?> setSmsReplyEnable(boolean enabled) {
        return DataSyncManager.getInstance().sendSmsReplySwitch(enabled);
    }

    /**
     * The List<Integer> queries look alike, but each reaches a different handler. This one goes
     * to WeatherCommandManager, getSupportMessageType to MessageSender, and
     * queryDeviceSupportLanguage and queryScreenOnDurationList to SettingCommand.
     */
    public Response<List<Integer>> getFutureWeatherSupport() {
        return WeatherCommandManager.getInstance().queryFutureWeatherSupport();
    }

    /**
     * Selector 0x03 with the raw value. For example, setScreenOnDuration(10) becomes
     * sendSettingCommand(0x03, 0x01, 10). Reads use other SettingCommand methods:
     * getDefaultInteger for the current value and getIntegerListInterface for the choices.
     */
    public Response<?> setScreenOnDuration(int screenOnDuration) {
        return SettingCommand.getInstance().sendSettingCommand(0x03, 0x01, screenOnDuration);
    }

    /**
     * Routed to MessageSender.
     */
    public Response<?> setCallRemindEnable(boolean enabled) {
        return MessageSender.getInstance().setCallRemindEnable(enabled);
    }

    public Response<List<Integer>> getSupportMessageType() {
        return MessageSender.getInstance().queryMessageTypes();
    }

    /**
     * Writes the interval. queryAutoOxygenInterval reads it back as an Integer from the same
     * handler.
     */
    public Response<?> setAutoOxygenInterval(int minute) {
        return HealthSettingsManager.getInstance().setAutoOxygenInterval(minute);
    }

    /**
     * Reads through readTimeClock. Writes go through setTimeClock or setClockWithZone, depending
     * on which wrapper is called.
     */
    public Response<TimeClock> getTimeClock() {
        return TimeClockManager.getInstance().readTimeClock();
    }

    /**
     * One-argument overload, forwarded to SettingCommand.setTimeValue. The two-argument
     * setLanguage goes to sendPair instead, so the argument count decides the handler method.
     */
    public Response<?> setLanguage(int language) {
        return SettingCommand.getInstance().setTimeValue(language);
    }

    /**
     * Returns the Integer from getIntegerValue as is. Any mapping to a language is up to the
     * caller.
     */
    public Response<Integer> queryDeviceCurrentLanguage() {
        return SettingCommand.getInstance().getIntegerValue();
    }

    public Response<Integer> queryScreenOnDuration() {
        return SettingCommand.getInstance().getDefaultInteger();
    }

    /**
     * Returns a plain PackageHeader, not a Response. Because of the throws clause, an IOException
     * from OtaSender.readPackageHeader reaches the caller unhandled.
     */
    public PackageHeader readPackageHeader(File file) throws IOException {
        return OtaSender.getInstance().readPackageHeader(file);
    }

    /**
     * OtaSender serves six methods here: this state query, readPackageHeader, the download,
     * upgrade and version configs, and cancelUpgrade.
     */
    public Response<?> queryJlOtaStatus() {
        return OtaSender.getInstance().sendStateQuery();
    }

    /**
     * The push id is forwarded unchanged. No lookup or check against earlier sendMessage calls is
     * made here.
     */
    public Response<?> deleteMessage(int msgPushId) {
        return MessageSender.getInstance().deleteMessage(msgPushId);
    }

    /**
     * Both ints go to sendPair in the order received: language first, then type.
     */
    public Response<?> setLanguage(int language, int type) {
        return SettingCommand.getInstance().sendPair(language, type);
    }

    /**
     * The three ints are forwarded to getMotionFrame in the same order. Swapping startTime and
     * endTime here would swap them on the device request too.
     */
    public Response<MotionFrame> queryMotionFrame(int startTime, int endTime, int index) {
        return BleCommandHandler.getInstance().getMotionFrame(startTime, endTime, index);
    }

    /**
     * AiWatchCommand serves only the two AI watch methods, status and voice.
     */
    public Response<?> sendAiWatchStatus(AIWatchStatus aiWatchStatus) {
        return AiWatchCommand.getInstance().sendAiWatchStatus(aiWatchStatus);
    }

    public Response<?> sendAiWatchVoice(AIWatchVoiceContent aiWatchVoiceContent) {
        return AiWatchCommand.getInstance().sendAiWatchVoice(aiWatchVoiceContent);
    }

    /**
     * getActivityRemind reads from the same BleCommandHandler, so the write and the read stay on
     * one handler.
     */
    public Response<?> sendActivityRemind(ActivityRemind activityRemind) {
        return BleCommandHandler.getInstance().setActivityRemind(activityRemind);
    }

    public Response<?> sendAppPermissions(AppPermissionSet appPermissionSet) {
        return SettingCommand.getInstance().sendAppPermissions(appPermissionSet);
    }

    /**
     * Despite the send name, this calls WeatherCommandManager.queryAtmosphere. The result is typed
     * Response<?>, so no atmosphere data type reaches the caller through the signature.
     */
    public Response<?> sendAtmosphereQuery(AtmosphereQuery atmosphereQuery) {
        return WeatherCommandManager.getInstance().queryAtmosphere(atmosphereQuery);
    }

    /**
     * getAutoBpInterval reads the interval back from the same HealthSettingsManager.
     */
    public Response<?> sendAutoBpInterval(AutoBpIntervalInfo autoBpIntervalInfo) {
        return HealthSettingsManager.getInstance().setAutoBpInterval(autoBpIntervalInfo);
    }

    public Response<?> sendAutoMoodInterval(AutoMoodIntervalInfo autoMoodIntervalInfo) {
        return HealthSettingsManager.getInstance().setAutoMoodInterval(autoMoodIntervalInfo);
    }

    public Response<?> sendAutoStressConfig(AutoStressConfig autoStressConfig) {
        return HealthSettingsManager.getInstance().setAutoStressConfig(autoStressConfig);
    }

    public Response<?> sendBloodOxygenRemind(BloodOxygenRemind bloodOxygenRemind) {
        return BleCommandHandler.getInstance().setBloodOxygenRemind(bloodOxygenRemind);
    }

    /**
     * ChatGptCommand serves all four ChatGpt methods: answer, status, voice and memos.
     */
    public Response<?> sendChatGptAnswer(ChatGptAnswerContent chatGptAnswerContent) {
        return ChatGptCommand.getInstance().sendChatGptAnswer(chatGptAnswerContent);
    }

    public Response<?> sendChatGptStatus(ChatGptStatus chatGptStatus) {
        return ChatGptCommand.getInstance().sendChatGptStatus(chatGptStatus);
    }

    public Response<?> sendChatGptVoice(ChatGptVoiceContent chatGptVoiceContent) {
        return ChatGptCommand.getInstance().sendChatGptVoice(chatGptVoiceContent);
    }

    public Response<DeviceInfo> queryDeviceInfo(DeviceInfoRequest deviceInfoRequest) {
        return DeviceInfoCommand.getInstance().queryDeviceInfo();
    }

    /**
     * Written through WorkoutManager.setDeviceOperator. getDeviceOperator reads it back from the
     * same handler.
     */
    public Response<?> sendDeviceOperatorConfig(DeviceOperatorConfig deviceOperatorConfig) {
        return WorkoutManager.getInstance().setDeviceOperator(deviceOperatorConfig);
    }

    /**
     * getDoNotDisturbInfo reads the settings back from the same DoNotDisturbCommand.
     */
    public Response<?> sendDoNotDisturb(DoNotDisturbInfo doNotDisturbInfo) {
        return DoNotDisturbCommand.getInstance().sendDoNotDisturb(doNotDisturbInfo);
    }

    public Response<?> sendDownloadConfig(DownloadConfig downloadConfig) {
        return OtaSender.getInstance().sendDownloadConfig(downloadConfig);
    }

    public Response<?> sendFutureWeather(FutureWeatherConfig futureWeatherConfig) {
        return WeatherCommandManager.getInstance().setFutureWeather(futureWeatherConfig);
    }

    public Response<?> sendGpsCoordinates(GpsCoordinates gpsCoordinates) {
        return GpsCommand.getInstance().sendGpsCoordinates(gpsCoordinates);
    }

    /**
     * The write takes a HeartRateIntervalConfig, but queryHeartRateInterval returns only an
     * Integer from the same handler.
     */
    public Response<?> sendHeartRateInterval(HeartRateIntervalConfig heartRateIntervalConfig) {
        return HealthSettingsManager.getInstance().setHeartRateInterval(heartRateIntervalConfig);
    }

    public Response<?> sendHeartRateZone(HeartRateZonConfig heartRateZonConfig) {
        return HealthSettingsManager.getInstance().setHeartRateZone(heartRateZonConfig);
    }

    /**
     * Unlike most send methods, this one is typed Response<HonorAccountConfig>, so the caller gets
     * a typed config object back.
     */
    public Response<HonorAccountConfig> sendHonorAccount(HonorAccountConfig honorAccountConfig) {
        return DeviceStateCommand.getInstance().sendHonorAccount(honorAccountConfig);
    }

    public Response<?> sendMenstrualCapability(MenstrualCapability menstrualCapability) {
        return MenstrualManager.getInstance().setCapability(menstrualCapability);
    }

    public Response<?> sendMenstrualCycle(MenstrualCycleData menstrualCycleData) {
        return MenstrualManager.getInstance().sendCycleData(menstrualCycleData);
    }

    /**
     * MessageSender also handles deleteMessage, setCallRemindEnable, getSupportMessageType,
     * getConventions and sendNotification.
     */
    public Response<?> sendMessage(MessageInfo messageInfo) {
        return MessageSender.getInstance().sendMessage(messageInfo);
    }

    public Response<MotionFrameIndex> queryMotionFrameIndex(MotionFrameIndexRequest motionFrameIndexRequest) {
        return BleCommandHandler.getInstance().getMotionFrameIndex(motionFrameIndexRequest);
    }

    public Response<?> sendMotionGoal(MotionGoalConfig motionGoalConfig) {
        return BleCommandHandler.getInstance().setMotionGoal(motionGoalConfig);
    }

    public Response<?> sendMusicPlayInfo(MusicAppPlayInfo musicAppPlayInfo) {
        return MusicCommandManager.getInstance().sendPlayInfo(musicAppPlayInfo);
    }

    public Response<?> sendNotification(NotificationConfig notificationConfig) {
        return MessageSender.getInstance().setNotificationConfig(notificationConfig);
    }

    /**
     * Pace zones go to BleCommandHandler, not to WorkoutManager, which holds most of the other
     * workout calls.
     */
    public Response<?> sendPaceZone(PaceZoneConfig paceZoneConfig) {
        return BleCommandHandler.getInstance().setPaceZone(paceZoneConfig);
    }

    public Response<?> sendPhoneState(PhoneState phoneState) {
        return BleCommandHandler.getInstance().setPhoneState(phoneState);
    }

    public Response<RecordDetail> queryRecordDetail(RecordDetailRequest recordDetailRequest) {
        return WorkoutManager.getInstance().getRecordDetail(recordDetailRequest);
    }

    public Response<Record> queryRecord(RecordRequest recordRequest) {
        return WorkoutManager.getInstance().getRecord(recordRequest);
    }

    /**
     * HealthSettingsManager exposes both setSecondRemindConfig and setRemindConfig, and each wrapper reaches
     * only its own one.
     */
    public Response<?> setLowestRemind(RemindConfig remindConfig) {
        return HealthSettingsManager.getInstance().setSecondRemindConfig(remindConfig);
    }

    /**
     * The same StateFrameIndex type serves as both the request argument and the response payload.
     */
    public Response<StateFrameIndex> queryStateFrameIndex(StateFrameIndex stateFrameIndex) {
        return BleCommandHandler.getInstance().getStateFrameIndex(stateFrameIndex);
    }

    public Response<StatusFrameCount> queryStatusFrameCount(StatusFrameCountRequest statusFrameCountRequest) {
        return BleCommandHandler.getInstance().getStatusFrameCount(statusFrameCountRequest);
    }

    /**
     * TimeClockManager has both setClockWithZone and setTimeClock. They are separate handler methods, and
     * this class never makes one call the other.
     */
    public Response<?> activateElectronicCard(TimeClock timeClock) {
        return TimeClockManager.getInstance().setClockWithZone(timeClock);
    }

    public Response<?> sendTimeDisplay(TimeDisplay timeDisplay) {
        return TimeClockManager.getInstance().setTimeDisplay(timeDisplay);
    }

    /**
     * Today's weather and future weather go to separate WeatherCommandManager methods. Sending one
     * does not update the other.
     */
    public Response<?> sendTodayWeather(TodayWeatherConfig todayWeatherConfig) {
        return WeatherCommandManager.getInstance().setTodayWeather(todayWeatherConfig);
    }

    public Response<?> sendUpgradeConfig(UpgradeConfig upgradeConfig) {
        return OtaSender.getInstance().sendUpgradeConfig(upgradeConfig);
    }

    public Response<?> sendUserPhysicalInfo(UserPhysicalInfo userPhysicalInfo) {
        return BleCommandHandler.getInstance().setUserPhysicalInfo(userPhysicalInfo);
    }

    public Response<?> sendVersionConfig(VersionConfig versionConfig) {
        return OtaSender.getInstance().sendVersionConfig(versionConfig);
    }

    /**
     * Warning events are served by HealthSettingsManager, not by BleCommandHandler, which holds
     * the frame queries.
     */
    public Response<WarningEvent> queryWarningEvent(WarningEventRequest warningEventRequest) {
        return HealthSettingsManager.getInstance().queryWarningEvent(warningEventRequest);
    }

    public Response<?> sendWeatherError(WeatherErrorConfig weatherErrorConfig) {
        return WeatherCommandManager.getInstance().setErrorInfo(weatherErrorConfig);
    }

    public Response<?> sendWorkOutManage(WorkOutManageInfo workOutManageInfo) {
        return WorkoutManager.getInstance().setWorkOutManageInfo(workOutManageInfo);
    }

    /**
     * Returns Response<WorkoutAbilityConfig> from setWorkoutAbility. getWorkoutAbility reads
     * through the same handler but returns a WorkoutAbility.
     */
    public Response<WorkoutAbilityConfig> sendWorkoutAbilityConfig(WorkoutAbilityConfig workoutAbilityConfig) {
        return WorkoutManager.getInstance().setWorkoutAbility(workoutAbilityConfig);
    }

    /**
     * Despite the send name, this forwards to WorkoutManager.getWorkoutPace and returns the typed
     * WorkoutPace response.
     */
    public Response<WorkoutPace> sendWorkoutPace(WorkoutPace workoutPace) {
        return WorkoutManager.getInstance().getWorkoutPace(workoutPace);
    }

    public Response<?> sendWorkoutRealTime(WorkoutRealTimeData workoutRealTimeData) {
        return WorkoutManager.getInstance().setWorkoutRealTimeData(workoutRealTimeData);
    }

    /**
     * WatchFaceCommand serves every watch face method in this class, including the file transfers
     * and sortWatchFace.
     */
    public Response<ApplyWatchFace> applyWatchFace(ApplyWatchFace applyWatchFace) {
        return WatchFaceCommand.getInstance().applyWatchFace(applyWatchFace);
    }

    public Response<ImageWatchFaceConfig> sendImageWatchFaceConfig(ImageWatchFaceConfig imageWatchFaceConfig) {
        return WatchFaceCommand.getInstance().sendImageWatchFaceConfig(imageWatchFaceConfig);
    }

    public Response<?> notifyIncomingCall(String phone, String name) {
        // The three string wrappers differ only in the leading code passed to sendSmsContent: 0x01
        // here, 0x02 in notifyOutgoingCall, 0x05 in notifyMissedCall. Both strings are
        // forwarded in the order given.
        return DataSyncManager.getInstance().sendSmsContent(0x01, phone, name);
    }

    /**
     * getAlarmList reads alarms back from the same AlarmCommand, typed as List<? extends Alarm>.
     */
    public Response<?> sendAlarms(List<Alarm> list) {
        return AlarmCommand.getInstance().sendAlarms(list);
    }

    /**
     * The listener is passed to the handler unchanged. Any progress goes to that listener, while
     * the return value is the handler's Response.
     */
    public Response<?> sendChatGptMemos(List<ChatGptMemoInfo> list, ChatGptMemoSyncListener listener) {
        return ChatGptCommand.getInstance().sendChatGptMemos(list, listener);
    }

    /**
     * Same shape as sendSmsReplies: a list plus a sync listener, both forwarded as given to
     * DataSyncManager.
     */
    public Response<?> sendContacts(List<ContactsInfo> list, ContactsSyncListener listener) {
        return DataSyncManager.getInstance().syncContacts(list, listener);
    }

    public Response<?> sendSmsReplies(List<SmsReplyInfo> list, SmsReplySyncListener listener) {
        return DataSyncManager.getInstance().syncSmsReplies(list, listener);
    }

    /**
     * The enable flag goes to MotionSensingManager.queryMotion unchanged. This is the only method
     * that uses that handler.
     */
    public Response<?> motionSensingGameEnable(boolean enable) {
        return MotionSensingManager.getInstance().queryMotion(enable);
    }

    /**
     * The array is passed to RawDataCommand as is, with no framing or copying in this class.
     */
    public Response<?> sendBytes(byte[] bytes) {
        return RawDataCommand.getInstance().sendBytes(bytes);
    }

    /**
     * This int-only form goes to WorkoutManager with a MultiCallback. uploadImageWatchFace(File,
     * int, Callback) goes to WatchFaceCommand instead.
     */
    public Future<?> downloadRecordGpsFile(int recordId, FileService.MultiCallback callback) {
        return WorkoutManager.getInstance().downloadRecordGpsFile(recordId, callback);
    }

    /**
     * The Future comes straight from BleCommandHandler.requestSciSleepFile. This class neither
     * waits on it nor cancels it, and results arrive through the MultiCallback.
     */
    public Future<?> sendSciSleepFile(SciSleepFileRequest request, FileService.MultiCallback multiCallback) {
        return BleCommandHandler.getInstance().requestSciSleepFile(request, multiCallback);
    }

    /**
     * Takes only a callback, with no request or file, and starts the transfer through
     * BetaLogManager.start.
     */
    public Future<?> downloadRuntimeBetaLogFile(FileService.MultiCallback multiCallback) {
        return BetaLogManager.getInstance().start(multiCallback);
    }

    public Future<?> sendWatchFaceFile(WatchFaceFile file, FileService.Callback callback) {
        return WatchFaceCommand.getInstance().sendWatchFaceFile(file, callback);
    }

    /**
     * Also takes an int, like downloadRecordGpsFile, but a different handler and callback type.
     */
    public Future<?> uploadImageWatchFace(File file, int type, FileService.Callback callback) {
        return WatchFaceCommand.getInstance().sendFileWithValue(file, type, callback);
    }

    /**
     * File, request and callback are forwarded in the same order to
     * HealthSettingsManager.requestStressFile.
     */
    public Future<?> sendStressFile(File file, StressFileRequest request, FileService.Callback callback) {
        return HealthSettingsManager.getInstance().requestStressFile(file, request, callback);
    }

    /**
     * Forwards the md5 string unchanged to sendFileWithName. This class neither computes nor
     * checks it against the file.
     */
    public Future<?> downloadImageWatchFace(File file, String md5, int dstDirectory, FileService.Callback callback) {
        return WatchFaceCommand.getInstance().sendFileWithName(file, md5, dstDirectory, callback);
    }

    /**
     * The list and the MultiCallback go straight to GpsCommand. No empty-list check is made here.
     */
    public Future<?> sendEphemerisFiles(List<EphemerisFileInfo> list, FileService.MultiCallback multiCallback) {
        return GpsCommand.getInstance().sendEphemerisFiles(list, multiCallback);
    }

    public Response<AutoMood> getAutoMood() {
        return HealthSettingsManager.getInstance().queryAutoMood();
    }

    public Response<ImageWatchFace> getImageWatchFace() {
        return WatchFaceCommand.getInstance().getImageWatchFace();
    }

    /**
     * Despite the set name, this calls TimeClockManager.queryCard with the status int.
     */
    public Response<?> setElectronicCardStatus(int status) {
        return TimeClockManager.getInstance().queryCard(status);
    }

    /**
     * The switch is written through BleCommandHandler. getContinuousBloodOxygen reads through
     * HealthSettingsManager instead, so the two sides use different handlers.
     */
    public Response<?> setContinuousBloodOxygen(boolean enabled) {
        return BleCommandHandler.getInstance().setContinuousBloodOxygen(enabled);
    }

    public Response<DoNotDisturbInfo> getDoNotDisturbInfo() {
        return DoNotDisturbCommand.getInstance().getDoNotDisturbInfo();
    }

    public Response<WatchFaceParams> getWatchFaceParams() {
        return WatchFaceCommand.getInstance().getWatchFaceParams();
    }

    /**
     * Routed to WeatherCommandManager.
     */
    public Response<?> setTemperatureUnit(int unit) {
        return WeatherCommandManager.getInstance().setTemperatureUnit(unit);
    }

    public Response<List<Integer>> queryDeviceSupportLanguage() {
        return SettingCommand.getInstance().getIntegerListState();
    }

    public Response<WorkoutAbility> getWorkoutAbility() {
        return WorkoutManager.getInstance().getWorkoutAbility();
    }

    /**
     * factoryType is passed unchanged to SettingCommand.setWorkoutValue in a single call, with no
     * confirmation step in this class.
     */
    public Response<?> resetFactory(int factoryType) {
        return SettingCommand.getInstance().setWorkoutValue(factoryType);
    }

    public Response<List<? extends Alarm>> getAlarmList() {
        return AlarmCommand.getInstance().getAlarmList();
    }

    public Response<WatchFaceInfo> getWatchFaceInfo(int id) {
        return WatchFaceCommand.getInstance().getWatchFaceInfo(id);
    }

    /**
     * Takes the same three ints as queryStateFrameData, but calls getStatusFrame and returns a
     * StatusFrame rather than StateFrameData.
     */
    public Response<StatusFrame> queryStatusFrame(int startMinute, int sampleInterval, int sampleCount) {
        return BleCommandHandler.getInstance().getStatusFrame(startMinute, sampleInterval, sampleCount);
    }

    public Response<?> notifyOutgoingCall(String phone, String name) {
        // Code 0x02. Otherwise the same as notifyIncomingCall.
        return DataSyncManager.getInstance().sendSmsContent(0x02, phone, name);
    }

    public Response<?> sendGpsParams(List<GpsParamsConfig> list) {
        return GpsCommand.getInstance().sendGpsParams(list);
    }

    /**
     * Permission goes to SettingCommand.setPaceFlag, while setCameraStatus uses queryModeResponse.
     * The two camera calls never share a handler method.
     */
    public Response<?> sendCameraPermission(boolean enabled) {
        return SettingCommand.getInstance().setPaceFlag(enabled);
    }

    public Response<?> setEphemerisStatus(int status) {
        return GpsCommand.getInstance().setEphemerisValue(status);
    }

    public Response<?> setAutoHeartRate(boolean enable) {
        // Routed to HealthSettingsManager, unlike setEphemerisStatus, which goes to GpsCommand.
        return HealthSettingsManager.getInstance().setAutoHeartRate(enable);
    }

    public Response<ActivityRemind> getActivityRemind() {
        return BleCommandHandler.getInstance().getActivityRemind();
    }

    /**
     * Looks up a summary by recordId through WorkoutManager. downloadRecordGpsFile also takes a
     * recordId and uses the same handler.
     */
    public Response<RecordSummary> getRecordSummary(int recordId) {
        return WorkoutManager.getInstance().getRecordSummary(recordId);
    }

    public Response<?> setRestHeartRateMeasureType(int type, int intervalTime) {
        return HealthSettingsManager.getInstance().setRestHeartRateMeasureType(type, intervalTime);
    }

    /**
     * Same argument order as queryStatusFrame, but through getStateFrame.
     */
    public Response<StateFrameData> queryStateFrameData(int startMinute, int sampleInterval, int sampleCount) {
        return BleCommandHandler.getInstance().getStateFrame(startMinute, sampleInterval, sampleCount);
    }

    /**
     * Reaches a different HealthSettingsManager method from setLowestRemind, although both take a
     * RemindConfig.
     */
    public Response<?> setHighestRemind(RemindConfig config) {
        return HealthSettingsManager.getInstance().setRemindConfig(config);
    }

    /**
     * Reaches a different TimeClockManager method from activateElectronicCard, although both take a TimeClock.
     */
    public Response<?> setTimeClock(TimeClock clock) {
        return TimeClockManager.getInstance().setTimeClock(clock);
    }

    public Response<?> notifyMissedCall(String phone, String name) {
        // Code 0x05. Otherwise the same as notifyIncomingCall.
        return DataSyncManager.getInstance().sendSmsContent(0x05, phone, name);
    }

    /**
     * Writes the version list. getFutureWeatherSupport reads a List<Integer> from the same
     * handler.
     */
    public Response<?> setFutureWeatherCapability(List<Integer> futureWeatherVersionList) {
        return WeatherCommandManager.getInstance().setFutureWeatherCapability(futureWeatherVersionList);
    }

    public Response<?> openDeviceBt3(boolean enable) {
        return DeviceStateCommand.getInstance().setDeviceStatusFlag(enable);
    }

    /**
     * The only method that reaches TwoWaySettingManager.
     */
    public Response<TwoWaySettingConfig> getTwoWaySettingConfig() {
        return TwoWaySettingManager.getInstance().requestSettings();
    }

    public Response<AutoMoodIntervalInfo> getAutoMoodInterval() {
        return HealthSettingsManager.getInstance().queryAutoMoodInterval();
    }

    public Response<WorkOutManageInfo> getWorkOutManage() {
        return WorkoutManager.getInstance().getWorkOutManageInfo();
    }

    public Response<BatteryInfo> getBatteryInfo() {
        return DeviceInfoCommand.getInstance().getBatteryInfo();
    }

    /**
     * readType is forwarded unchanged to notifyDeviceUpdateData.
     */
    public Response<?> notifyDeviceUpdateMenstrualDataBle(int readType) {
        return MenstrualManager.getInstance().notifyDeviceUpdateData(readType);
    }

    public Response<?> sendMenstrualNotify(List<MenstrualNotify> list) {
        return MenstrualManager.getInstance().setNotify(list);
    }

    /**
     * The flag goes to SettingCommand.setDeviceSettingFlag, not to the sendSettingCommand selector
     * path.
     */
    public Response<?> setDisconnectRemind(boolean isOpen) {
        return SettingCommand.getInstance().setDeviceSettingFlag(isOpen);
    }

    public Response<List<Integer>> queryScreenOnDurationList() {
        return SettingCommand.getInstance().getIntegerListInterface();
    }

    public Response<List<Convention>> getConventions() {
        return MessageSender.getInstance().queryConventions();
    }

    /**
     * Works through setFindWearCmd in this class rather than calling a handler directly, so any
     * change to setFindWearCmd changes this method as well. Only the value 2 is remapped. For
     * example, 0 and 4 are passed through as 0 and 4.
     */
    public Response<?> setFindMyPhone(int cmd) {
        // Logs at error level on every call, before anything is sent. The value then goes through
        // setFindWearCmd, which means sendSettingCommand(0x04, 0x01, value). So 1 is sent as 1, 2
        // as 0, and 3 as 3.
        LogUtils.e("缺少协议 setFindMyPhone 或是直接用 1.70 app 控制设备震动或响铃接口控制设备");
        // value 2 is sent as 0
        return setFindWearCmd(cmd == 2 ? 0 : cmd);
    }

    public Response<?> sendFindPhoneSwitchStatus(boolean enabled) {
        // Selector 0x05. True is sent as 1 and false as 0, the same encoding as setScreenAutoLight.
        return SettingCommand.getInstance().sendSettingCommand(0x05, 0x01, enabled ? 1 : 0);
    }

    public Response<Integer> queryAutoOxygenInterval() {
        return HealthSettingsManager.getInstance().queryAutoOxygenInterval();
    }

    public Response<DefaultConfiguration> getDefaultConfiguration() {
        return SettingCommand.getInstance().getDefaultConfiguration();
    }

    /**
     * The pairing type is forwarded unchanged to DeviceStateCommand.getRequestDevicePaired.
     */
    public Response<RequestDevicePairedState> requestDevicePairing(int type) {
        return DeviceStateCommand.getInstance().getRequestDevicePaired(type);
    }

    /**
     * The list size is not checked against querySupportWorldClockCount here. getWorldClockList
     * reads the clocks back.
     */
    public Response<?> sendWorldClocks(List<WorldClockInfo> list) {
        return WorldClockManager.getInstance().setWorldClocks(list);
    }

    /**
     * Writes through setHeartRateSwitch. getContinuousHeartRate reads from the same
     * HealthSettingsManager.
     */
    public Response<?> setContinuousHeartRate(boolean enabled) {
        return HealthSettingsManager.getInstance().setHeartRateSwitch(enabled);
    }

    /**
     * The lowest-remind pair uses the Second methods: querySecondRemindConfig here and
     * setSecondRemindConfig in setLowestRemind. The highest pair uses queryRemindConfig and
     * setRemindConfig.
     */
    public Response<RemindConfig> queryHeartRateLowestRemind() {
        return HealthSettingsManager.getInstance().querySecondRemindConfig();
    }

    public Response<Integer> queryAutoStressInterval() {
        return HealthSettingsManager.getInstance().queryAutoStressInterval();
    }

    public Response<SupportAbilitySet> getSupportAbilitySet() {
        return SettingCommand.getInstance().getSupportAbilitySet();
    }

    public Response<AutoStress> getAutoStress() {
        return HealthSettingsManager.getInstance().queryAutoStress();
    }

    public Response<Integer> queryHeartRateInterval() {
        return HealthSettingsManager.getInstance().queryHeartRateInterval();
    }

    public Response<?> notifyAnswerCall() {
        // Same sendCallState call as notifyHangup, with 0x04 instead of 0x03. No other data goes
        // with it.
        return DataSyncManager.getInstance().sendCallState(0x04);
    }

    public Response<BloodOxygenRemind> getBloodOxygenRemind() {
        return BleCommandHandler.getInstance().getBloodOxygenRemind();
    }

    /**
     * Sends OtaSender's empty command with no argument, so no upgrade id or state is passed in.
     */
    public Response<?> cancelUpgrade() {
        return OtaSender.getInstance().sendEmptyCommand();
    }

    public Response<?> notifyHangup() {
        // Code 0x03. Otherwise the same as notifyAnswerCall.
        return DataSyncManager.getInstance().sendCallState(0x03);
    }

    public Response<ContinuousBloodOxygen> getContinuousBloodOxygen() {
        return HealthSettingsManager.getInstance().queryContinuousBloodOxygen();
    }

    /**
     * Reads through readWorldClocks on the same WorldClockManager that sendWorldClocks writes to.
     */
    public Response<List<WorldClockInfo>> getWorldClockList() {
        return WorldClockManager.getInstance().readWorldClocks();
    }

    public Response<MotionSummary> getMotionSummary() {
        return BleCommandHandler.getInstance().getMotionSummary();
    }

    /**
     * Selector 0x04 with cmd unchanged. For example, setFindWearCmd(1) becomes
     * sendSettingCommand(0x04, 0x01, 1). setFindMyPhone also calls this method.
     */
    public Response<?> setFindWearCmd(int cmd) {
        return SettingCommand.getInstance().sendSettingCommand(0x04, 0x01, cmd);
    }

    /**
     * The flag is passed to WorkoutManager.setWorkoutState unchanged.
     */
    public Response<?> setIsOpenWorkoutOperatorReport(boolean enabled) {
        return WorkoutManager.getInstance().setWorkoutState(enabled);
    }

    public Response<AutoBp> getAutoBp() {
        return HealthSettingsManager.getInstance().queryAutoBp();
    }

    public Response<ContinuousHeartRate> getContinuousHeartRate() {
        return HealthSettingsManager.getInstance().queryContinuousHeartRate();
    }

    public Response<Integer> querySupportWorldClockCount() {
        return WorldClockManager.getInstance().querySupportWorldClockCount();
    }

    public Response<DeviceOperator> getDeviceOperator() {
        return WorkoutManager.getInstance().getDeviceOperator();
    }

    /**
     * Selector 0x02 with the raw value. The three unit setters take three paths: this selector
     * call, setRecordValue for weight, and WeatherCommandManager for temperature.
     */
    public Response<?> setLengthUnits(int lengthUnits) {
        return SettingCommand.getInstance().sendSettingCommand(0x02, 0x01, lengthUnits);
    }

    /**
     * The strings are forwarded in the order given. This class does not sort or deduplicate them.
     */
    public Response<?> sortWatchFace(List<String> list) {
        return WatchFaceCommand.getInstance().sendStringList(list);
    }

    /**
     * getAutoBp reads the state back from the same HealthSettingsManager.
     */
    public Response<?> setAutoBpEnable(boolean enabled) {
        return HealthSettingsManager.getInstance().setBpSwitch(enabled);
    }

    /**
     * Like getSciSleepData, this returns a plain object with no Response status, taken directly
     * from WorkoutManager.
     */
    public RecordGpsInfo getRecordGpsInfo() {
        return WorkoutManager.getInstance().getRecordGpsInfo();
    }

    public Response<?> setWeightUnit(int weightUnit) {
        return SettingCommand.getInstance().setRecordValue(weightUnit);
    }

    /**
     * All three SciSleep methods, this switch, getSciSleepData and sendSciSleepFile, go to
     * BleCommandHandler.
     */
    public Response<?> setSciSleep(boolean enabled) {
        return BleCommandHandler.getInstance().setSciSleep(enabled);
    }

    /**
     * Returns the Integer from SettingCommand.getVolatileValue unchanged.
     */
    public Response<Integer> queryJlLanguageSizeMax() {
        return SettingCommand.getInstance().getVolatileValue();
    }

    /**
     * Reads back what sendAutoBpInterval writes, through the same HealthSettingsManager.
     */
    public Response<AutoBpIntervalInfo> getAutoBpInterval() {
        return HealthSettingsManager.getInstance().queryAutoBpInterval();
    }
}
