package connection;

import android.content.Context;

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
import com.yc.nadalsdk.bean.FitnessAgeConfig;
import com.yc.nadalsdk.bean.FitnessData;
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
import com.yc.nadalsdk.bean.SleepData;
import com.yc.nadalsdk.bean.SmsReplyInfo;
import com.yc.nadalsdk.bean.SosCallInfo;
import com.yc.nadalsdk.bean.StateFrameData;
import com.yc.nadalsdk.bean.StateFrameIndex;
import com.yc.nadalsdk.bean.StatusFrame;
import com.yc.nadalsdk.bean.StatusFrameCount;
import com.yc.nadalsdk.bean.StatusFrameCountRequest;
import com.yc.nadalsdk.bean.StressData;
import com.yc.nadalsdk.bean.StressFileRequest;
import com.yc.nadalsdk.bean.SupportAbilitySet;
import com.yc.nadalsdk.bean.SupportCommand;
import com.yc.nadalsdk.bean.SupportCommandRequest;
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
import com.yc.nadalsdk.bean.WorkoutBloodOxygen;
import com.yc.nadalsdk.bean.WorkoutData;
import com.yc.nadalsdk.bean.WorkoutPace;
import com.yc.nadalsdk.bean.WorkoutRealTimeData;
import com.yc.nadalsdk.bean.WorkoutSectionData;
import com.yc.nadalsdk.bean.WorkoutSectionDetail;
import com.yc.nadalsdk.bean.WorldClockInfo;
import com.yc.nadalsdk.ble.open.UteBleConnection;
import com.yc.nadalsdk.listener.BleConnectStateListener;
import com.yc.nadalsdk.listener.ChatGptMemoSyncListener;
import com.yc.nadalsdk.listener.ContactsSyncListener;
import com.yc.nadalsdk.listener.DeviceNotifyListener;
import com.yc.nadalsdk.listener.FileService;
import com.yc.nadalsdk.listener.GattCallbackListener;
import com.yc.nadalsdk.listener.SmsReplySyncListener;
import com.yc.nadalsdk.listener.UteListenerManager;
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

import command.BleCommandManager;
import service.HealthHistorySyncManager;
import service.StressHistorySyncManager;
import service.SupportCommandManager;
import service.SupportServiceManager;
import service.WorkoutHistorySyncManager;

// UteBleConnection implementation that forwards every call to the command and sync managers.
public class DeviceBleConnection implements UteBleConnection {

    /**
     * The shared object built by getInstance. It stays null until a call passes a non-null
     * context. The field is public and static, so anything that assigns it directly changes what
     * getInstance returns afterwards.
     */
    public static DeviceBleConnection instance;

    /**
     * The context given at construction. For the shared object this is the context from the first
     * getInstance call that succeeded; contexts passed to later calls are never stored.
     */
    public Context context;

    /**
     * The constructor is public, so callers can build objects beside the shared one, and only the
     * one made through getInstance is kept in instance. Every forwarding method below calls the
     * static getInstance of a manager, so all such objects reach the same managers whichever one
     * is used.
     */
    public DeviceBleConnection(Context context) {
        this.context = context;
    }

    /**
     * Synchronized on the class, so two threads making the first call at once cannot both create
     * an object. A null context only logs and returns null, leaving instance unset so that a later
     * call with a real context can still create it. Once instance exists, the context argument is
     * ignored and the existing object is returned.
     */
    public synchronized static DeviceBleConnection getInstance(Context context) {
        if (instance == null) {
            if (context == null) {
                LogUtils.i("The provided context must not be null!");
            } else {
                instance = new DeviceBleConnection(context);
            }
        }
        return instance;
    }



    /**
     * The manager is looked up on every call rather than cached here, so this class holds no
     * command state of its own. The three sampling arguments pass through unchanged.
     * getStatusFrame below takes the same three arguments but calls a different manager method and
     * returns a StatusFrame.
     */
    @Override
    public Response<StateFrameData> getStateFrame(int startMinute, int sampleInterval, int sampleCount) {
        return BleCommandManager.getInstance().getStateFrame( startMinute,  sampleInterval, sampleCount);
    }

    @Override
    public Response<StateFrameIndex> getStateFrameIndex(StateFrameIndex stateFrameIndex) {
        return BleCommandManager.getInstance().getStateFrameIndex(stateFrameIndex);
    }

    @Override
    public Response<?> setPhoneState(PhoneState phoneState) {
        return BleCommandManager.getInstance().setPhoneState(phoneState);
    }

    @Override
    public Response<?> setAIWatchStatus(AIWatchStatus aiWatchStatus) {
        return BleCommandManager.getInstance().setAIWatchStatus(aiWatchStatus);
    }

    @Override
    public Response<?> setAIWatchVoiceContent(AIWatchVoiceContent aiWatchVoiceContent) {
        return BleCommandManager.getInstance().setAIWatchVoiceContent(aiWatchVoiceContent);
    }

    @Override
    public Response<?> setChatGptVoiceContent(ChatGptVoiceContent chatGptVoiceContent) {
        return BleCommandManager.getInstance().setChatGptVoiceContent(chatGptVoiceContent);
    }

    @Override
    public Response<?> setChatGptStatus(ChatGptStatus chatGptStatus) {
        return BleCommandManager.getInstance().setChatGptStatus(chatGptStatus);
    }

    @Override
    public Response<?> setChatGptAnswerContent(ChatGptAnswerContent chatGptAnswerContent) {
        return BleCommandManager.getInstance().setChatGptAnswerContent(chatGptAnswerContent);
    }

    @Override
    public Response<?> sendDataToJlDevice(byte[] data) {
        return BleCommandManager.getInstance().sendDataToJlDevice(data);
    }

    /**
     * The one-argument form sets only the measure type.
     */
    @Override
    public Response<?> setRestHeartRateMeasureType(int type) {
        return BleCommandManager.getInstance().setRestHeartRateMeasureType(type);
    }

    /**
     * This overload shares the name of the one-argument method but goes to
     * setRestHeartRateMeasureInterval on the manager. intervalTime is passed on with no range
     * check here.
     */
    @Override
    public Response<?> setRestHeartRateMeasureType(int type, int intervalTime) {
        return BleCommandManager.getInstance().setRestHeartRateMeasureInterval(type, intervalTime);
    }

    @Override
    public Response<?> setFindWearCmd(int cmd) {
        return BleCommandManager.getInstance().setFindWearCmd(cmd);
    }

    /**
     * The list and listener are handed to the manager as given. No empty or null check is made at
     * this level.
     */
    @Override
    public Response<?> syncContactsInfoToDevice(List<ContactsInfo> contactsInfoList, ContactsSyncListener contactsSyncListener) {
        return BleCommandManager.getInstance().syncContactsInfoToDevice(contactsInfoList, contactsSyncListener);
    }

    @Override
    public Response<?> syncChatGptMemoToDevice(List<ChatGptMemoInfo> chatGptMemoInfoList, ChatGptMemoSyncListener chatGptMemoSyncListener) {
        return BleCommandManager.getInstance().syncChatGptMemoToDevice(chatGptMemoInfoList, chatGptMemoSyncListener);
    }

    @Override
    public Response<?> syncSmsReplyContent(List<SmsReplyInfo> smsReplyInfoList, SmsReplySyncListener smsReplySyncListener) {
        return BleCommandManager.getInstance().syncSmsReplyContent(smsReplyInfoList, smsReplySyncListener);
    }

    @Override
    public Response<?> sendPermissionResultList(AppPermissionSet appPermissionSet) {
        return BleCommandManager.getInstance().sendPermissionResultList(appPermissionSet);
    }

    @Override
    public Response<?> activateElectronicCard(TimeClock timeClock) {
        return BleCommandManager.getInstance().activateElectronicCard(timeClock);
    }

    @Override
    public Response<?> setElectronicCardStatus(int status) {
        return BleCommandManager.getInstance().setElectronicCardStatus(status);
    }

    @Override
    public Response<DeviceBt3StateInfo> queryDeviceBt3State() {
        return BleCommandManager.getInstance().queryDeviceBt3State();
    }

    @Override
    public Response<?> openDeviceBt3(boolean open) {
        return BleCommandManager.getInstance().openDeviceBt3(open);
    }

    @Override
    public Response<?> requestDevicePairBt3() {
        return BleCommandManager.getInstance().requestDevicePairBt3();
    }

    @Override
    public Response<RequestDevicePairedState> requestDevicePairing(int type) {
        return BleCommandManager.getInstance().requestDevicePairing(type);
    }

    @Override
    public Response<?> setFindMyPhone(int open) {
        return BleCommandManager.getInstance().setFindMyPhone(open);
    }

    @Override
    public Response<?> setCameraStatus(int status) {
        return BleCommandManager.getInstance().setCameraStatus(status);
    }

    @Override
    public Response<?> setDeviceOperator(DeviceOperatorConfig deviceOperatorConfig) {
       return BleCommandManager.getInstance().setDeviceOperator(deviceOperatorConfig);
    }

    @Override
    public Response<MotionFrameIndex> getMotionFrameIndex(MotionFrameIndexRequest  motionFrameIndexRequest) {
        return BleCommandManager.getInstance().getMotionFrameIndex(motionFrameIndexRequest);
    }

    @Override
    public Response<DeviceOperator> getDeviceOperatorState() {
        return BleCommandManager.getInstance().getDeviceOperatorState();
    }

    /**
     * Answered by SupportServiceManager, not BleCommandManager, and returns a plain int rather
     * than a Response.
     */
    @Override
    public int querySupportService(int requestService) {
        return SupportServiceManager.getInstance().querySupportService(requestService);
    }

    /**
     * The list overload goes to the plural querySupportServices on SupportServiceManager.
     */
    @Override
    public Response<List<Integer>> querySupportService(List<Integer> requestServices) {
        return SupportServiceManager.getInstance().querySupportServices(requestServices);
    }

    @Override
    public Response<WatchFaceParams> getWatchFaceParams() {
        return BleCommandManager.getInstance().getWatchFaceParams();
    }

    @Override
    public Response<WatchFaceInfo> getWatchFaceInfo(int id) {
        return BleCommandManager.getInstance().getWatchFaceInfo(id);
    }

    @Override
    public Response<?> setDoNotDisturb(DoNotDisturbInfo doNotDisturbInfo) {
        return BleCommandManager.getInstance().setDoNotDisturb(doNotDisturbInfo);
    }

    @Override
    public Response<DoNotDisturbInfo> queryDeviceDoNotDisturb() {
        return BleCommandManager.getInstance().queryDeviceDoNotDisturb();
    }

    @Override
    public Response<?> sortWatchFace(List<String> stringList) {
        return BleCommandManager.getInstance().sortWatchFace(stringList);
    }

    @Override
    public Response<WorkOutManageInfo> queryWorkOutManageInfo() {
        return BleCommandManager.getInstance().queryWorkOutManageInfo();
    }

    @Override
    public Response<WorkoutAbility> getWorkoutAbility() {
        return BleCommandManager.getInstance().getWorkoutAbility();
    }

    @Override
    public Response<WorkoutPace> getWorkoutPace(WorkoutPace workoutPace) {
        return BleCommandManager.getInstance().getWorkoutPace(workoutPace);
    }

    @Override
    public Response<WorkoutAbilityConfig> setWorkoutAbility(WorkoutAbilityConfig workoutAbilityConfig) {
        return BleCommandManager.getInstance().setWorkoutAbility(workoutAbilityConfig);
    }

    @Override
    public Response<?> sendMessage(MessageInfo content) {
        return BleCommandManager.getInstance().sendMessage(content);
    }

    @Override
    public Response<Integer> queryDeviceCurrentLanguage() {
        return BleCommandManager.getInstance().queryDeviceCurrentLanguage();
    }

    @Override
    public Response<List<Integer>> queryDeviceSupportLanguage() {
        return BleCommandManager.getInstance().queryDeviceSupportLanguage();
    }

    @Override
    public Response<?> setLanguage(int language) {
        return BleCommandManager.getInstance().setLanguage(language);
    }

    /**
     * Answered by SupportCommandManager, not BleCommandManager.
     */
    @Override
    public Response<SupportCommand> querySupportCommand(SupportCommandRequest supportCommandRequest) {
        return SupportCommandManager.getInstance().querySupportCommand(supportCommandRequest);
    }

    @Override
    public Response<?> setWorkOutManageInfo(WorkOutManageInfo workOutManageInfo) {
        return BleCommandManager.getInstance().setWorkOutManageInfo(workOutManageInfo);
    }

    @Override
    public Response<?> setIsOpenWorkoutOperatorReport(boolean isOpen) {
        return BleCommandManager.getInstance().setIsOpenWorkoutOperatorReport(isOpen);
    }

    @Override
    public Response<?> sendCameraPermission(boolean isAllow) {
        return BleCommandManager.getInstance().sendCameraPermission(isAllow);
    }

    /**
     * Returns the manager's object directly, not wrapped in a Response, so there is no status code
     * to check.
     */
    @Override
    public RecordGpsInfo getRecordGpsInfo() {
        return BleCommandManager.getInstance().getRecordGpsInfo();
    }

    @Override
    public Response<?> setGpsParams(List<GpsParamsConfig> gpsParamsConfigList) {
        return BleCommandManager.getInstance().setGpsParams(gpsParamsConfigList);
    }

    @Override
    public Response<?> prepareUpgrade(UpgradeConfig upgradeConfig) {
        return BleCommandManager.getInstance().prepareUpgrade(upgradeConfig);
    }

    @Override
    public Response<?> notifyNewVersion(VersionConfig versionConfig) {
        return BleCommandManager.getInstance().notifyNewVersion(versionConfig);
    }

    /**
     * Only records the flag in UpgradeStateManager; nothing is sent to the device from this
     * method.
     */
    @Override
    public void isSetWatchFace(boolean isSetWatchFace) {
        UpgradeStateManager.getInstance().setWatchFaceSetting(isSetWatchFace);
    }

    /**
     * Only records the flag in UpgradeStateManager; nothing is sent to the device from this
     * method.
     */
    @Override
    public void isJLUpgrade(boolean isJLUpgrade) {
        UpgradeStateManager.getInstance().setJLUpgrade(isJLUpgrade);
    }

    @Override
    public Response<?> sendGpsCoordinates(GpsCoordinates gpsCoordinates) {
        return BleCommandManager.getInstance().sendGpsCoordinates(gpsCoordinates);
    }

    @Override
    public Response<EphemerisParams> getEphemerisParams() {
        return BleCommandManager.getInstance().getEphemerisParams();
    }

    /**
     * A local callback-timing setting held by UteListenerManager; nothing is sent to the device.
     */
    @Override
    public void setDelayCallBack(boolean isDelay, int millisecond) {
        UteListenerManager.getInstance().setDelayCallBack(isDelay, millisecond);
    }

    @Override
    public Response<?> setUserPhysicalInfo(UserPhysicalInfo userPhysicalInfo) {
        return BleCommandManager.getInstance().setUserPhysicalInfo(userPhysicalInfo);
    }

    @Override
    public Response<?> notifyIncomingCall(String phone, String name) {
        return BleCommandManager.getInstance().notifyIncomingCall(phone, name);
    }

    @Override
    public Response<?> notifyAnswerCall() {
        return BleCommandManager.getInstance().notifyAnswerCall();
    }

    @Override
    public Response<?> notifyHangup() {
        return BleCommandManager.getInstance().notifyHangup();
    }

    @Override
    public Response<?> notifyMissedCall(String phone, String name) {
        return BleCommandManager.getInstance().notifyMissedCall(phone, name);
    }

    @Override
    public Response<?> notifyOutgoingCall(String phone, String name) {
        return BleCommandManager.getInstance().notifyOutgoingCall(phone, name);
    }

    /**
     * An IOException from reading the file propagates to the caller unchanged.
     */
    @Override
    public PackageHeader getPackageHeader(File file) throws IOException {
        return BleCommandManager.getInstance().getPackageHeader(file);
    }

    @Override
    public Response<Integer> queryScreenOnDuration() {
        return BleCommandManager.getInstance().queryScreenOnDuration();
    }

    @Override
    public Response<List<Integer>> queryScreenOnDurationList() {
        return BleCommandManager.getInstance().queryScreenOnDurationList();
    }

    @Override
    public Response<?> setScreenOnDuration(int screenOnDuration) {
        return BleCommandManager.getInstance().setScreenOnDuration(screenOnDuration);
    }

    @Override
    public Response<List<Integer>> getFutureWeatherSupport() {
        return BleCommandManager.getInstance().getFutureWeatherSupport();
    }

    @Override
    public Response<?> setFutureWeather(FutureWeatherConfig futureWeatherConfig) {
        return BleCommandManager.getInstance().setFutureWeather(futureWeatherConfig);
    }

    @Override
    public Response<?> setFutureWeatherCapability(List<Integer> futureWeatherVersionList) {
        return BleCommandManager.getInstance().setFutureWeatherCapability(futureWeatherVersionList);
    }

    @Override
    public Response<?> queryJlOtaStatus() {
        return BleCommandManager.getInstance().queryJlOtaStatus();
    }

    @Override
    public Response<DeviceInfo> getDeviceInfo(DeviceInfoRequest deviceInfoRequest) {
        return BleCommandManager.getInstance().getDeviceInfo(deviceInfoRequest);
    }

    @Override
    public Response<?> setAutoHeartRate(boolean isOpen) {
        return BleCommandManager.getInstance().setAutoHeartRate(isOpen);
    }

    @Override
    public Response<?> setContinuousHeartRate(boolean isOpen) {
        return BleCommandManager.getInstance().setContinuousHeartRate(isOpen);
    }

    @Override
    public Response<?> setContinuousBloodOxygen(boolean isOpen) {
        return BleCommandManager.getInstance().setContinuousBloodOxygen(isOpen);
    }

    @Override
    public Response<ContinuousHeartRate> queryContinuousHeartRate() {
        return BleCommandManager.getInstance().queryContinuousHeartRate();
    }

    @Override
    public Response<ContinuousBloodOxygen> queryContinuousBloodOxygen() {
        return BleCommandManager.getInstance().queryContinuousBloodOxygen();
    }

    /**
     * The boolean overload goes to setAutoStressEnable, and the config overload further down goes
     * to setAutoStressConfig. Keep both routes in mind when changing either one.
     */
    @Override
    public Response<?> setAutoStress(boolean isOpen) {
        return BleCommandManager.getInstance().setAutoStressEnable(isOpen);
    }

    @Override
    public Response<AutoStress> queryAutoStress() {
        return BleCommandManager.getInstance().queryAutoStress();
    }

    @Override
    public Response<?> setAutoOxygenInterval(int minute) {
        return BleCommandManager.getInstance().setAutoOxygenInterval(minute);
    }

    @Override
    public Response<Integer> queryAutoOxygenInterval() {
        return BleCommandManager.getInstance().queryAutoOxygenInterval();
    }

    @Override
    public Response<Integer> queryAutoStressInterval() {
        return BleCommandManager.getInstance().queryAutoStressInterval();
    }

    @Override
    public Response<?> setActivityRemind(ActivityRemind activityRemind) {
        return BleCommandManager.getInstance().setActivityRemind(activityRemind);
    }

    @Override
    public Response<ActivityRemind> getActivityRemind() {
        return BleCommandManager.getInstance().getActivityRemind();
    }

    @Override
    public Response<?> setAutoMoodInterval(AutoMoodIntervalInfo autoMoodIntervalInfo) {
        return BleCommandManager.getInstance().setAutoMoodInterval(autoMoodIntervalInfo);
    }

    @Override
    public Response<AutoMoodIntervalInfo> queryAutoMoodInterval() {
        return BleCommandManager.getInstance().queryAutoMoodInterval();
    }

    @Override
    public Response<?> setAutoMoodEnable(boolean isOpen) {
        return BleCommandManager.getInstance().setAutoMoodEnable(isOpen);
    }

    @Override
    public Response<AutoMood> queryAutoMoodEnable() {
        return BleCommandManager.getInstance().queryAutoMoodEnable();
    }

    @Override
    public Response<?> setTemperatureUnit(int unit) {
        return BleCommandManager.getInstance().setTemperatureUnit(unit);
    }

    @Override
    public Response<?> setTodayWeather(TodayWeatherConfig newWeather) {
        return BleCommandManager.getInstance().setTodayWeather(newWeather);
    }

    @Override
    public Response<?> cancelUpgrade() {
        return BleCommandManager.getInstance().cancelUpgrade();
    }

    @Override
    public Response<?> setAutoBpEnable(boolean isOpen) {
        return BleCommandManager.getInstance().setAutoBpEnable(isOpen);
    }

    @Override
    public Response<AutoBp> queryAutoBpEnable() {
        return BleCommandManager.getInstance().queryAutoBpEnable();
    }

    @Override
    public Response<Integer> queryHeartRateInterval() {
        return BleCommandManager.getInstance().queryHeartRateInterval();
    }

    @Override
    public Response<?> setHeartRateInterval(HeartRateIntervalConfig heartRateIntervalConfig) {
        return BleCommandManager.getInstance().setHeartRateInterval(heartRateIntervalConfig);
    }

    @Override
    public Response<?> setBloodOxygenLowestRemind(BloodOxygenRemind bloodOxygenLowestRemind) {
        return BleCommandManager.getInstance().setBloodOxygenLowestRemind(bloodOxygenLowestRemind);
    }

    /**
     * Calls this class's own setBloodOxygenLowestRemind instead of the manager, so both names
     * share one path. A subclass that overrides the lowest-remind method also changes what this
     * method does.
     */
    @Override
    public Response<?> setBloodOxygenRemind(BloodOxygenRemind bloodOxygenLowestRemind) {
        return setBloodOxygenLowestRemind(bloodOxygenLowestRemind);
    }

    @Override
    public Response<BloodOxygenRemind> queryBloodOxygenLowestRemind() {
        return BleCommandManager.getInstance().queryBloodOxygenLowestRemind();
    }

    /**
     * Only records the flag in UpgradeStateManager; nothing is sent to the device from this
     * method.
     */
    @Override
    public void isUpgrade(boolean isUpgrade) {
        UpgradeStateManager.getInstance().setUpgrade(isUpgrade);
    }

    @Override
    public Response<BatteryInfo> getBatteryInfo() {
        return BleCommandManager.getInstance().getBatteryInfo();
    }

    @Override
    public Response<?> setCallRemindEnable(boolean isOpen) {
        return BleCommandManager.getInstance().setCallRemindEnable(isOpen);
    }

    /**
     * The config overload of setAutoStress goes to setAutoStressConfig, not to the enable command
     * used by the boolean form.
     */
    @Override
    public Response<?> setAutoStress(AutoStressConfig autoStressConfig) {
        return BleCommandManager.getInstance().setAutoStressConfig(autoStressConfig);
    }

    @Override
    public Response<?> setLowestRemind(RemindConfig remindConfig) {
        return BleCommandManager.getInstance().setLowestRemind(remindConfig);
    }

    @Override
    public Response<RemindConfig> queryHeartRateLowestRemind() {
        return BleCommandManager.getInstance().queryHeartRateLowestRemind();
    }

    @Override
    public Response<?> setHighestRemind(RemindConfig remindConfig) {
        return BleCommandManager.getInstance().setHighestRemind(remindConfig);
    }

    @Override
    public Response<RemindConfig> queryHeartRateHighestRemind() {
        return BleCommandManager.getInstance().queryHeartRateHighestRemind();
    }

    @Override
    public Response<?> setHeartRateZone(HeartRateZonConfig heartRateZonConfig) {
        return BleCommandManager.getInstance().setHeartRateZone(heartRateZonConfig);
    }

    @Override
    public Response<TwoWaySettingConfig> queryTwoWaySetting() {
        return BleCommandManager.getInstance().queryTwoWaySetting();
    }

    @Override
    public Response<?> setTimeDisplay(TimeDisplay timeDisplay) {
        return BleCommandManager.getInstance().setTimeDisplay(timeDisplay);
    }

    @Override
    public Response<?> setAlarmList(List<Alarm> alarmList) {
        return BleCommandManager.getInstance().setAlarmList(alarmList);
    }

    @Override
    public Response<List<? extends Alarm>> getAlarmList() {
        return BleCommandManager.getInstance().getAlarmList();
    }

    @Override
    public Response<MotionSummary> getMotionSummaryData() {
        return BleCommandManager.getInstance().getMotionSummaryData();
    }

    @Override
    public Response<?> resetFactory(int factoryType) {
        return BleCommandManager.getInstance().resetFactory(factoryType);
    }

    /**
     * The argument is never read. Every call gets the same 701 response, and nothing is sent to
     * the device.
     */
    @Override
    public Response<WorkoutSectionData> getWorkoutSectionData(WorkoutSectionData workoutSectionData) {
        // Not handled here; answered with status 701.
        return new Response<>(701);
    }

    @Override
    public Response<WorkoutSectionDetail> getWorkoutSectionDetail(WorkoutSectionDetail workoutSectionDetail) {
        // Not handled here; answered with status 701.
        return new Response<>(701);
    }

    @Override
    public Response<?> notifyDeviceUpdateMenstrualDataBle(int readType) {
        return BleCommandManager.getInstance().notifyDeviceUpdateMenstrualDataBle(readType);
    }

    @Override
    public Response<?> setAppMenstrualCapability(MenstrualCapability made) {
        return BleCommandManager.getInstance().setAppMenstrualCapability(made);
    }

    @Override
    public Response<?> setAppMenstrualModifyTime(int time) {
        return BleCommandManager.getInstance().setAppMenstrualModifyTime(time);
    }

    @Override
    public Response<?> setMenstrualCycleData(MenstrualCycleData menstrualCycleData) {
        return BleCommandManager.getInstance().setMenstrualCycleData(menstrualCycleData);
    }

    @Override
    public Response<?> setMenstrualNotifyAbility(List<MenstrualNotify> menstrualNotifyList) {
        return BleCommandManager.getInstance().setMenstrualNotifyAbility(menstrualNotifyList);
    }

    @Override
    public Response<?> setMusicAppStatus(int status) {
        return BleCommandManager.getInstance().setMusicAppStatus(status);
    }

    @Override
    public Response<?> setMusicAppPlayInfo(MusicAppPlayInfo musicAppPlayInfo) {
        return BleCommandManager.getInstance().setMusicAppPlayInfo(musicAppPlayInfo);
    }

    @Override
    public Response<?> setResponseMusicControl() {
        return BleCommandManager.getInstance().setResponseMusicControl();
    }

    @Override
    public Response<?> setAtmospherePressure(AtmosphereQuery atmosphereQuery) {
        return BleCommandManager.getInstance().setAtmospherePressure(atmosphereQuery);
    }

    @Override
    public Response<DefaultConfiguration> getDefaultConfiguration() {
        return BleCommandManager.getInstance().getDefaultConfiguration();
    }

    @Override
    public Response<?> setLengthUnits(int lengthUnits) {
        return BleCommandManager.getInstance().setLengthUnits(lengthUnits);
    }

    @Override
    public Response<?> setWeightUnit(int weightUnit) {
        return BleCommandManager.getInstance().setWeightUnit(weightUnit);
    }

    @Override
    public Response<ScreenAutoLightSwitch> getScreenAutoLightState() {
        return BleCommandManager.getInstance().getScreenAutoLightState();
    }

    @Override
    public Response<?> setScreenAutoLight(boolean isOpen) {
        return BleCommandManager.getInstance().setScreenAutoLight(isOpen);
    }

    @Override
    public Response<?> setNotificationConfig(NotificationConfig notificationConfig) {
        return BleCommandManager.getInstance().setNotificationConfig(notificationConfig);
    }

    /**
     * The argument is never read. Every call gets the same 701 response, and nothing is sent to
     * the device.
     */
    @Override
    public Response<WorkoutBloodOxygen> getWorkoutBloodOxygen(WorkoutBloodOxygen workoutBloodOxygen) {
        // Not handled here; answered with status 701.
        return new Response<>(701);
    }

    @Override
    public Response<?> deleteMessage(int msgPushId) {
        return   BleCommandManager.getInstance().deleteMessage(msgPushId);
    }

    @Override
    public Response<Integer> queryJlLanguageSizeMax() {
        return BleCommandManager.getInstance().queryJlLanguageSizeMax();
    }

    /**
     * The two-argument form goes to setLanguageWithType. The one-argument setLanguage passes no
     * type.
     */
    @Override
    public Response<?> setLanguage(int language, int type) {
        return BleCommandManager.getInstance().setLanguageWithType(language, type);
    }

    @Override
    public Response<SupportAbilitySet> querySupportAbilitySet() {
        return BleCommandManager.getInstance().querySupportAbilitySet();
    }

    /**
     * Stored in the shared UteListenerManager rather than in this object, so every
     * DeviceBleConnection works with the same listener.
     */
    @Override
    public void setDeviceNotifyListener(DeviceNotifyListener listener) {
        UteListenerManager.getInstance().setDeviceNotifyListener(listener);
    }

    /**
     * Stored in the shared UteListenerManager rather than in this object.
     */
    @Override
    public void setOnGattCallbackListener(GattCallbackListener listener) {
        UteListenerManager.getInstance().setOnGattCallbackListener(listener);
    }

    /**
     * Stored in the shared UteListenerManager rather than in this object.
     */
    @Override
    public void setConnectStateListener(BleConnectStateListener listener) {
        UteListenerManager.getInstance().setConnectStateListener(listener);
    }

    @Override
    public Response<List<WorldClockInfo>> queryWorldClock() {
        return BleCommandManager.getInstance().queryWorldClock();
    }

    /**
     * Only informs UteListenerManager; no command goes to the device from here.
     */
    @Override
    public void notifyBluetoothOff() {
        UteListenerManager.getInstance().notifyBluetoothOff();
    }

    @Override
    public Response<List<Convention>> getMessageConvention() {
        return BleCommandManager.getInstance().getMessageConvention();
    }

    /**
     * The manager's Future is returned unchanged, and the callback is handed straight to the
     * manager.
     */
    @Override
    public Future<?> uploadImageWatchFace(File file, int type, FileService.Callback listener) {
        return BleCommandManager.getInstance().uploadImageWatchFace(file, type, listener);
    }

    @Override
    public Future<?> uploadEphemeris(List<EphemerisFileInfo> list, FileService.MultiCallback listener) {
        return BleCommandManager.getInstance().uploadEphemeris(list, listener);
    }

    @Override
    public Future<?> uploadWatchFace(WatchFaceFile watchFaceFile, FileService.Callback listener) {
        return BleCommandManager.getInstance().uploadWatchFace(watchFaceFile, listener);
    }

    @Override
    public Future<?> downloadStressDataFile(File fileDir, StressFileRequest stressFileRequest, FileService.Callback listener) {
        return BleCommandManager.getInstance().downloadStressDataFile(fileDir, stressFileRequest, listener);
    }

    @Override
    public Future<?> downloadSciSleepFile(SciSleepFileRequest sciSleepFileRequest, FileService.MultiCallback listener) {
        return BleCommandManager.getInstance().downloadSciSleepFile(sciSleepFileRequest, listener);
    }

    @Override
    public Response<ImageWatchFaceConfig> setImageWatchFace(ImageWatchFaceConfig imageWatchFaceConfig) {
        return BleCommandManager.getInstance().setImageWatchFace(imageWatchFaceConfig);
    }

    @Override
    public Response<?> motionSensingGameEnable(boolean isEnable) {
        return BleCommandManager.getInstance().motionSensingGameEnable(isEnable);
    }

    /**
     * Like getRecordGpsInfo, this returns a bare object rather than a Response.
     */
    @Override
    public SciSleepData getSciSleepData() {
        return BleCommandManager.getInstance().getSciSleepData();
    }

    @Override
    public Response<ImageWatchFace> getImageWatchFace() {
        return BleCommandManager.getInstance().getImageWatchFace();
    }

    @Override
    public Response<ApplyWatchFace> applyWatchFace(ApplyWatchFace applyWatchFace) {
        return BleCommandManager.getInstance().applyWatchFace(applyWatchFace);
    }

    @Override
    public Response<?> syncSosCallInfo( List<SosCallInfo> sosCallInfoList) {
        return BleCommandManager.getInstance().syncSosCallInfo(sosCallInfoList);
    }

    @Override
    public Response<TimeClock> getTimeClock() {
        return BleCommandManager.getInstance().getTimeClock();
    }

    @Override
    public Response<?> setTimeClock(TimeClock timeClock) {
        return BleCommandManager.getInstance().setTimeClock(timeClock);
    }

    @Override
    public Response<?> setPaceZoneConfig(PaceZoneConfig paceZoneConfig) {
        return BleCommandManager.getInstance().setPaceZoneConfig(paceZoneConfig);
    }

    /**
     * tempFile, md5 and dstDirectory are passed on without any check here.
     */
    @Override
    public Future<?> downloadImageWatchFace(File tempFile, String md5,int dstDirectory, FileService.Callback callback) {
        return BleCommandManager.getInstance().downloadImageWatchFace(tempFile,md5,dstDirectory,callback);
    }

    @Override
    public Future<?> downloadRecordGpsFile(int recordId, FileService.MultiCallback fileTransferCallback) {
        return BleCommandManager.getInstance().downloadRecordGpsFile(recordId,fileTransferCallback);
    }

    @Override
    public Response<MotionFrame> getMotionFrame(int time, int type, int groupCount) {
        return BleCommandManager.getInstance().getMotionFrame(time,type,groupCount);
    }

    @Override
    public Response<StatusFrameCount> getStatusFrameCount(StatusFrameCountRequest statusFrameCountRequest) {
        return BleCommandManager.getInstance().getStatusFrameCount(statusFrameCountRequest);
    }

    @Override
    public Response<StatusFrame> getStatusFrame(int startMinute, int sampleInterval, int sampleCount) {
        return BleCommandManager.getInstance().getStatusFrame(startMinute, sampleInterval, sampleCount);
    }

    @Override
    public Response<WarningEvent> getWarningEvent(WarningEventRequest warningEventRequest) {
        return BleCommandManager.getInstance().getWarningEvent(warningEventRequest);
    }


    @Override
    public Response<RecordSummary> getRecordSummary(int recordId) {
        return BleCommandManager.getInstance().getRecordSummary(recordId);
    }

    @Override
    public Response<RecordDetail> getRecordDetail(RecordDetailRequest recordDetailRequest) {
        return BleCommandManager.getInstance().getRecordDetail(recordDetailRequest);
    }

    @Override
    public Response<Record> getRecordList(RecordRequest recordRequest) {
        return BleCommandManager.getInstance().getRecordList(recordRequest);
    }

    @Override
    public Future<?> downloadRuntimeBetaLogFile(FileService.MultiCallback multiCallback) {
        return BleCommandManager.getInstance().downloadRuntimeBetaLogFile(multiCallback);
    }

    @Override
    public Response<?> setWorldClock(List<WorldClockInfo> worldClockInfoList) {
        return BleCommandManager.getInstance().setWorldClock(worldClockInfoList);
    }

    @Override
    public Response<FindWearState> getFindWearState() {
        return BleCommandManager.getInstance().getFindWearState();
    }

    @Override
    public Response<List<Integer>> getSupportMessageType() {
        return BleCommandManager.getInstance().getSupportMessageType();
    }

    @Override
    public Response<AutoBpIntervalInfo> queryAutoBpInterval() {
        return BleCommandManager.getInstance().queryAutoBpInterval();
    }

    @Override
    public Response<?> setAutoBpInterval(AutoBpIntervalInfo autoBpIntervalInfo) {
        return BleCommandManager.getInstance().setAutoBpInterval(autoBpIntervalInfo);
    }

    @Override
    public Response<Integer> querySupportWorldClockCount() {
        return BleCommandManager.getInstance().querySupportWorldClockCount();
    }

    @Override
    public Response<?> sendFindPhoneSwitchStatus(boolean isOpen) {
        return BleCommandManager.getInstance().sendFindPhoneSwitchStatus(isOpen);
    }

    @Override
    public Response<?> setDisconnectRemind(boolean isOpen) {
        return BleCommandManager.getInstance().setDisconnectRemind(isOpen);
    }

    @Override
    public Response<?> setDownloadConfirmResponse(DownloadConfig downloadConfig) {
        return BleCommandManager.getInstance().setDownloadConfirmResponse(downloadConfig);
    }

    @Override
    public Response<?> setEphemerisStatus(int status) {
        return BleCommandManager.getInstance().setEphemerisStatus(status);
    }

    /**
     * The argument is never read. Every call gets the same 701 response, and nothing is sent to
     * the device.
     */
    @Override
    public Response<?> setFitnessAgeConfig(FitnessAgeConfig fitnessAgeConfig) {
        // Not handled here; answered with status 701.
        return new Response<>(701);
    }

    @Override
    public Response<HonorAccountConfig> setHonorAccount(HonorAccountConfig honorAccountConfig) {
        return BleCommandManager.getInstance().setHonorAccount(honorAccountConfig);
    }

    @Override
    public Response<?> setMotionGoal(MotionGoalConfig motionGoalConfig) {
        return BleCommandManager.getInstance().setMotionGoal(motionGoalConfig);
    }

    @Override
    public Response<?> setSciSleep(boolean isOpen) {
        return BleCommandManager.getInstance().setSciSleep(isOpen);
    }

    @Override
    public Response<?> setSmsReplyEnable(boolean isOpen) {
        return BleCommandManager.getInstance().setSmsReplyEnable(isOpen);
    }

    @Override
    public Response<?> setWeatherErrorInfo(WeatherErrorConfig weatherErrorConfig) {
        return BleCommandManager.getInstance().setWeatherErrorInfo(weatherErrorConfig);
    }

    /**
     * Builds a new WeatherErrorConfig that carries only the error type, so the int form and the
     * config form end in the same manager call. Every other field keeps the value a new
     * WeatherErrorConfig starts with.
     */
    @Override
    public Response<?> setWeatherErrorInfoOld(int errorInfoType) {
        WeatherErrorConfig weatherErrorConfig = new WeatherErrorConfig();
        weatherErrorConfig.setErrorInfoType(errorInfoType);
        return BleCommandManager.getInstance().setWeatherErrorInfo(weatherErrorConfig);
    }

    @Override
    public Response<?> setWorkoutRealTimeData(WorkoutRealTimeData workoutRealTimeData) {
        return BleCommandManager.getInstance().setWorkoutRealTimeData(workoutRealTimeData);
    }

    /**
     * HealthHistorySyncManager serves both fitness and sleep history, while stress and workout
     * history each have their own manager. The time bounds pass through with no ordering check
     * here, so an end before the start is left to the manager.
     */
    @Override
    public Response<FitnessData> syncFitnessHistoryData(int startTime, int endTime) {
        return HealthHistorySyncManager.getInstance().syncFitnessHistoryData(startTime, endTime);
    }

    @Override
    public Response<List<SleepData>> syncSleepHistoryData(int startTime, int endTime) {
        return HealthHistorySyncManager.getInstance().syncSleepHistoryData(startTime, endTime);
    }

    @Override
    public Response<List<StressData>> syncStressHistoryData(int startTime, int endTime) {
        return StressHistorySyncManager.getInstance().syncStressHistoryData(startTime, endTime);
    }

    @Override
    public Response<List<WorkoutData>> syncWorkoutHistoryData(int startTime, int endTime) {
        return WorkoutHistorySyncManager.getInstance().syncWorkoutHistoryData(startTime, endTime);
    }
}
