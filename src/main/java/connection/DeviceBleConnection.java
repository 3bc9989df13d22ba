/*
 * Implements the UteBleConnection interface as a thin facade. Most methods hand their arguments
 * straight to the DeviceCommandManager singleton and return its Response, Future or plain value
 * unchanged. Some calls go elsewhere: support queries to FunctionSupport and
 * SupportCommandManager, upgrade flags to UpgradeStateManager, listener registration and callback
 * delay to UteListenerManager, and history sync to BleCommandHandler, HealthSettingsManager and
 * WorkoutManager. Four methods answer locally with a Response built from status 701 and contact no
 * manager. Apart from the Context, the class keeps no state; each method looks up its manager
 * singleton at call time, so device state and request ordering live in those managers.
 */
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

import api.DeviceCommandManager;
import fitness.BleCommandHandler;
import health.HealthSettingsManager;
import internal.WorkoutManager;
import manager.FunctionSupport;
import quanelix.SupportCommandManager;

// UteBleConnection implementation that forwards every call to the command and sync managers.
public class DeviceBleConnection implements UteBleConnection {

    /**
     * Shared object handed out by getInstance. It stays null until a call supplies a non-null
     * Context, and nothing in this class resets it afterwards.
     */
    public static DeviceBleConnection instance;

    /**
     * Context captured at construction. For the shared object, this is the context from the first
     * getInstance call that succeeded.
     */
    public Context context;

    /**
     * Public constructor, so direct construction gives an object separate from the shared one.
     * Both still reach the same manager singletons, because no method here keeps per-object
     * routing state.
     */
    public DeviceBleConnection(Context context) {
        this.context = context;
    }

    /**
     * Synchronized on the class, so two threads racing through the first call cannot each build an
     * object. A null context on the first call only logs and returns null, and a later call with a
     * real context still creates the object. Once it exists, the context argument is ignored. For
     * example, getInstance(ctxA) followed by getInstance(ctxB) returns the object built with ctxA
     * both times.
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



    @Override
    public Response<StateFrameData> getStateFrame(int startMinute, int sampleInterval, int sampleCount) {
        // The three ints pass in the same order to queryStateFrameData. getStatusFrame further
        // down takes identical parameters but goes to queryStatusFrame, so the two must not be
        // swapped.
        return DeviceCommandManager.getInstance().queryStateFrameData( startMinute,  sampleInterval, sampleCount);
    }

    @Override
    public Response<StateFrameIndex> getStateFrameIndex(StateFrameIndex stateFrameIndex) {
        // The caller's StateFrameIndex is passed as the request. This method neither checks nor
        // copies it.
        return DeviceCommandManager.getInstance().queryStateFrameIndex(stateFrameIndex);
    }

    @Override
    public Response<?> setPhoneState(PhoneState phoneState) {
        // Returns a wildcard Response, so only the status it carries is meaningful to the caller;
        // no typed payload is promised.
        return DeviceCommandManager.getInstance().sendPhoneState(phoneState);
    }

    @Override
    public Response<?> setAIWatchStatus(AIWatchStatus aiWatchStatus) {
        // AI watch status and AI watch voice content go to two separate manager calls,
        // sendAiWatchStatus and sendAiWatchVoice.
        return DeviceCommandManager.getInstance().sendAiWatchStatus(aiWatchStatus);
    }

    @Override
    public Response<?> setAIWatchVoiceContent(AIWatchVoiceContent aiWatchVoiceContent) {
        return DeviceCommandManager.getInstance().sendAiWatchVoice(aiWatchVoiceContent);
    }

    @Override
    public Response<?> setChatGptVoiceContent(ChatGptVoiceContent chatGptVoiceContent) {
        // The three ChatGpt setters each map to their own send method: voice to sendChatGptVoice,
        // status to sendChatGptStatus and answer text to sendChatGptAnswer.
        return DeviceCommandManager.getInstance().sendChatGptVoice(chatGptVoiceContent);
    }

    @Override
    public Response<?> setChatGptStatus(ChatGptStatus chatGptStatus) {
        return DeviceCommandManager.getInstance().sendChatGptStatus(chatGptStatus);
    }

    @Override
    public Response<?> setChatGptAnswerContent(ChatGptAnswerContent chatGptAnswerContent) {
        return DeviceCommandManager.getInstance().sendChatGptAnswer(chatGptAnswerContent);
    }

    @Override
    public Response<?> sendDataToJlDevice(byte[] data) {
        // The raw byte array is handed to sendBytes as given. It gets no null or length check
        // here, so any framing or splitting is left to the manager.
        return DeviceCommandManager.getInstance().sendBytes(data);
    }

    @Override
    public Response<?> setRestHeartRateMeasureType(int type) {
        // The one-argument form passes only the measure type. Use the two-argument overload when
        // an interval must travel with it.
        return DeviceCommandManager.getInstance().setRestHeartRateMeasureType(type);
    }

    /**
     * This overload shares the name of the one-argument method and goes to the manager's
     * two-argument setRestHeartRateMeasureType. intervalTime is passed on with no range
     * check here.
     */
    @Override
    public Response<?> setRestHeartRateMeasureType(int type, int intervalTime) {
        return DeviceCommandManager.getInstance().setRestHeartRateMeasureType(type, intervalTime);
    }

    @Override
    public Response<?> setFindWearCmd(int cmd) {
        // The int command passes through unchanged. getFindWearState further down reads the
        // resulting state back through a different manager call.
        return DeviceCommandManager.getInstance().setFindWearCmd(cmd);
    }

    @Override
    public Response<?> syncContactsInfoToDevice(List<ContactsInfo> contactsInfoList, ContactsSyncListener contactsSyncListener) {
        // Both the list and the listener go to sendContacts, which decides when the listener is
        // called. An empty or null list is not screened here.
        return DeviceCommandManager.getInstance().sendContacts(contactsInfoList, contactsSyncListener);
    }

    @Override
    public Response<?> syncChatGptMemoToDevice(List<ChatGptMemoInfo> chatGptMemoInfoList, ChatGptMemoSyncListener chatGptMemoSyncListener) {
        // Same shape as the contacts sync: the memo list and its listener go unchanged to
        // sendChatGptMemos.
        return DeviceCommandManager.getInstance().sendChatGptMemos(chatGptMemoInfoList, chatGptMemoSyncListener);
    }

    @Override
    public Response<?> syncSmsReplyContent(List<SmsReplyInfo> smsReplyInfoList, SmsReplySyncListener smsReplySyncListener) {
        // The SMS reply list and its listener go to sendSmsReplies. setSmsReplyEnable further down
        // switches the feature on or off separately.
        return DeviceCommandManager.getInstance().sendSmsReplies(smsReplyInfoList, smsReplySyncListener);
    }

    @Override
    public Response<?> sendPermissionResultList(AppPermissionSet appPermissionSet) {
        // The whole AppPermissionSet is forwarded as one message rather than one call per
        // permission.
        return DeviceCommandManager.getInstance().sendAppPermissions(appPermissionSet);
    }

    @Override
    public Response<?> activateElectronicCard(TimeClock timeClock) {
        // Activation takes a TimeClock value, while setElectronicCardStatus below sets the card
        // status as a separate int command.
        return DeviceCommandManager.getInstance().activateElectronicCard(timeClock);
    }

    @Override
    public Response<?> setElectronicCardStatus(int status) {
        return DeviceCommandManager.getInstance().setElectronicCardStatus(status);
    }

    @Override
    public Response<DeviceBt3StateInfo> queryDeviceBt3State() {
        // The three Bt3 calls are a query, an on/off switch and a pairing request, each mapped to
        // the manager method of the same or a close name.
        return DeviceCommandManager.getInstance().getDeviceBt3State();
    }

    @Override
    public Response<?> openDeviceBt3(boolean open) {
        return DeviceCommandManager.getInstance().openDeviceBt3(open);
    }

    @Override
    public Response<?> requestDevicePairBt3() {
        return DeviceCommandManager.getInstance().requestDevicePairBt3();
    }

    @Override
    public Response<RequestDevicePairedState> requestDevicePairing(int type) {
        // The int type selects the kind of pairing request. Unlike requestDevicePairBt3, this
        // returns a typed RequestDevicePairedState payload.
        return DeviceCommandManager.getInstance().requestDevicePairing(type);
    }

    @Override
    public Response<?> setFindMyPhone(int open) {
        // Takes an int switch value. sendFindPhoneSwitchStatus further down takes a boolean and
        // uses a different manager method, so the two are not interchangeable.
        return DeviceCommandManager.getInstance().setFindMyPhone(open);
    }

    @Override
    public Response<?> setCameraStatus(int status) {
        // Camera status is an int command. sendCameraPermission separately reports a boolean
        // permission result.
        return DeviceCommandManager.getInstance().setCameraStatus(status);
    }

    @Override
    public Response<?> setDeviceOperator(DeviceOperatorConfig deviceOperatorConfig) {
       // Write half of a pair with getDeviceOperatorState. A DeviceOperatorConfig goes out, and
       // the read side returns a DeviceOperator.
       return DeviceCommandManager.getInstance().sendDeviceOperatorConfig(deviceOperatorConfig);
    }

    @Override
    public Response<MotionFrameIndex> getMotionFrameIndex(MotionFrameIndexRequest  motionFrameIndexRequest) {
        // Fetches only the frame index for the request. getMotionFrame further down fetches the
        // frames themselves with explicit time, type and count.
        return DeviceCommandManager.getInstance().queryMotionFrameIndex(motionFrameIndexRequest);
    }

    @Override
    public Response<DeviceOperator> getDeviceOperatorState() {
        return DeviceCommandManager.getInstance().getDeviceOperator();
    }

    /**
     * Answered by FunctionSupport, not DeviceCommandManager, and returns a plain int rather
     * than a Response.
     */
    @Override
    public int querySupportService(int requestService) {
        // Whatever int FunctionSupport returns is passed straight back to the caller with no
        // translation here.
        return FunctionSupport.getInstance().isSupported(requestService);
    }

    /**
     * The list overload goes to querySupport on FunctionSupport.
     */
    @Override
    public Response<List<Integer>> querySupportService(List<Integer> requestServices) {
        return FunctionSupport.getInstance().querySupport(requestServices);
    }

    @Override
    public Response<WatchFaceParams> getWatchFaceParams() {
        // Watch face parameters take no argument, while getWatchFaceInfo selects one face by its
        // int id.
        return DeviceCommandManager.getInstance().getWatchFaceParams();
    }

    @Override
    public Response<WatchFaceInfo> getWatchFaceInfo(int id) {
        return DeviceCommandManager.getInstance().getWatchFaceInfo(id);
    }

    @Override
    public Response<?> setDoNotDisturb(DoNotDisturbInfo doNotDisturbInfo) {
        // Write half of the do-not-disturb pair; queryDeviceDoNotDisturb returns the same bean
        // type.
        return DeviceCommandManager.getInstance().sendDoNotDisturb(doNotDisturbInfo);
    }

    @Override
    public Response<DoNotDisturbInfo> queryDeviceDoNotDisturb() {
        return DeviceCommandManager.getInstance().getDoNotDisturbInfo();
    }

    @Override
    public Response<?> sortWatchFace(List<String> stringList) {
        // The list of strings sets the new face order and is passed unchanged. Duplicates or
        // unknown entries are not filtered here.
        return DeviceCommandManager.getInstance().sortWatchFace(stringList);
    }

    @Override
    public Response<WorkOutManageInfo> queryWorkOutManageInfo() {
        // Read half of the work-out manage pair. setWorkOutManageInfo further down writes the same
        // bean back through sendWorkOutManage.
        return DeviceCommandManager.getInstance().getWorkOutManage();
    }

    @Override
    public Response<WorkoutAbility> getWorkoutAbility() {
        return DeviceCommandManager.getInstance().getWorkoutAbility();
    }

    @Override
    public Response<WorkoutPace> getWorkoutPace(WorkoutPace workoutPace) {
        // Despite the get prefix, this goes through sendWorkoutPace with the caller's pace object
        // as the request and returns the manager's typed answer.
        return DeviceCommandManager.getInstance().sendWorkoutPace(workoutPace);
    }

    @Override
    public Response<WorkoutAbilityConfig> setWorkoutAbility(WorkoutAbilityConfig workoutAbilityConfig) {
        // The setter returns a typed Response<WorkoutAbilityConfig> rather than a wildcard, so the
        // manager's answer carries a config payload.
        return DeviceCommandManager.getInstance().sendWorkoutAbilityConfig(workoutAbilityConfig);
    }

    @Override
    public Response<?> sendMessage(MessageInfo content) {
        // Pushes a MessageInfo to the device. deleteMessage further down removes one by its push
        // id.
        return DeviceCommandManager.getInstance().sendMessage(content);
    }

    @Override
    public Response<Integer> queryDeviceCurrentLanguage() {
        // Current language returns one Integer. The supported set returns a list, which callers
        // can check before calling setLanguage.
        return DeviceCommandManager.getInstance().queryDeviceCurrentLanguage();
    }

    @Override
    public Response<List<Integer>> queryDeviceSupportLanguage() {
        return DeviceCommandManager.getInstance().queryDeviceSupportLanguage();
    }

    @Override
    public Response<?> setLanguage(int language) {
        // The one-argument form passes only the language code; the type-carrying overload appears
        // further down.
        return DeviceCommandManager.getInstance().setLanguage(language);
    }

    /**
     * Answered by SupportCommandManager, not DeviceCommandManager.
     */
    @Override
    public Response<SupportCommand> querySupportCommand(SupportCommandRequest supportCommandRequest) {
        return SupportCommandManager.getInstance().getSupportCommand(supportCommandRequest);
    }

    @Override
    public Response<?> setWorkOutManageInfo(WorkOutManageInfo workOutManageInfo) {
        return DeviceCommandManager.getInstance().sendWorkOutManage(workOutManageInfo);
    }

    @Override
    public Response<?> setIsOpenWorkoutOperatorReport(boolean isOpen) {
        // Boolean switch for workout operator reports, passed through unchanged.
        return DeviceCommandManager.getInstance().setIsOpenWorkoutOperatorReport(isOpen);
    }

    @Override
    public Response<?> sendCameraPermission(boolean isAllow) {
        // Reports the phone-side camera permission result as a boolean.
        return DeviceCommandManager.getInstance().sendCameraPermission(isAllow);
    }

    @Override
    public RecordGpsInfo getRecordGpsInfo() {
        // Returns a plain RecordGpsInfo with no Response wrapper, so there is no status to
        // inspect. Whatever the manager returns, including null, reaches the caller.
        return DeviceCommandManager.getInstance().getRecordGpsInfo();
    }

    @Override
    public Response<?> setGpsParams(List<GpsParamsConfig> gpsParamsConfigList) {
        // The full list of GPS parameter configs goes in one call to sendGpsParams.
        return DeviceCommandManager.getInstance().sendGpsParams(gpsParamsConfigList);
    }

    @Override
    public Response<?> prepareUpgrade(UpgradeConfig upgradeConfig) {
        // prepareUpgrade and notifyNewVersion send an UpgradeConfig and a VersionConfig
        // respectively. cancelUpgrade further down has its own command.
        return DeviceCommandManager.getInstance().sendUpgradeConfig(upgradeConfig);
    }

    @Override
    public Response<?> notifyNewVersion(VersionConfig versionConfig) {
        return DeviceCommandManager.getInstance().sendVersionConfig(versionConfig);
    }

    @Override
    public void isSetWatchFace(boolean isSetWatchFace) {
        // Sends no device command. The flag is stored in UpgradeStateManager, and isJLUpgrade and
        // isUpgrade do the same for their own flags, so these act as setters despite the is
        // prefix.
        UpgradeStateManager.getInstance().setWatchFaceSetting(isSetWatchFace);
    }

    @Override
    public void isJLUpgrade(boolean isJLUpgrade) {
        UpgradeStateManager.getInstance().setJLUpgrade(isJLUpgrade);
    }

    @Override
    public Response<?> sendGpsCoordinates(GpsCoordinates gpsCoordinates) {
        // The coordinates are sent as given. getEphemerisParams below reads parameters back as a
        // typed payload.
        return DeviceCommandManager.getInstance().sendGpsCoordinates(gpsCoordinates);
    }

    @Override
    public Response<EphemerisParams> getEphemerisParams() {
        return DeviceCommandManager.getInstance().getEphemerisParams();
    }

    @Override
    public void setDelayCallBack(boolean isDelay, int millisecond) {
        // The delay setting is held by UteListenerManager, not sent to the device. The millisecond
        // value gets no range check here.
        UteListenerManager.getInstance().setDelayCallBack(isDelay, millisecond);
    }

    @Override
    public Response<?> setUserPhysicalInfo(UserPhysicalInfo userPhysicalInfo) {
        // The whole UserPhysicalInfo bean is forwarded to sendUserPhysicalInfo.
        return DeviceCommandManager.getInstance().sendUserPhysicalInfo(userPhysicalInfo);
    }

    @Override
    public Response<?> notifyIncomingCall(String phone, String name) {
        // The call notifications (incoming, answered, hung up, missed and outgoing) each map to
        // the manager method of the same name. Phone and name strings pass through unchanged.
        return DeviceCommandManager.getInstance().notifyIncomingCall(phone, name);
    }

    @Override
    public Response<?> notifyAnswerCall() {
        // Answer and hang-up carry no number or name, only the event itself.
        return DeviceCommandManager.getInstance().notifyAnswerCall();
    }

    @Override
    public Response<?> notifyHangup() {
        return DeviceCommandManager.getInstance().notifyHangup();
    }

    @Override
    public Response<?> notifyMissedCall(String phone, String name) {
        return DeviceCommandManager.getInstance().notifyMissedCall(phone, name);
    }

    @Override
    public Response<?> notifyOutgoingCall(String phone, String name) {
        return DeviceCommandManager.getInstance().notifyOutgoingCall(phone, name);
    }

    @Override
    public PackageHeader getPackageHeader(File file) throws IOException {
        // Reads a header from a local file. An IOException from the manager is not caught here and
        // propagates to the caller, as the throws clause allows.
        return DeviceCommandManager.getInstance().readPackageHeader(file);
    }

    @Override
    public Response<Integer> queryScreenOnDuration() {
        // The single query, the list query and the setter for screen-on duration map one to one
        // onto the manager.
        return DeviceCommandManager.getInstance().queryScreenOnDuration();
    }

    @Override
    public Response<List<Integer>> queryScreenOnDurationList() {
        return DeviceCommandManager.getInstance().queryScreenOnDurationList();
    }

    @Override
    public Response<?> setScreenOnDuration(int screenOnDuration) {
        return DeviceCommandManager.getInstance().setScreenOnDuration(screenOnDuration);
    }

    @Override
    public Response<List<Integer>> getFutureWeatherSupport() {
        // Future-weather support, the forecast itself and the capability list are three separate
        // commands. The capability list of Integer versions passes unchanged.
        return DeviceCommandManager.getInstance().getFutureWeatherSupport();
    }

    @Override
    public Response<?> setFutureWeather(FutureWeatherConfig futureWeatherConfig) {
        return DeviceCommandManager.getInstance().sendFutureWeather(futureWeatherConfig);
    }

    @Override
    public Response<?> setFutureWeatherCapability(List<Integer> futureWeatherVersionList) {
        return DeviceCommandManager.getInstance().setFutureWeatherCapability(futureWeatherVersionList);
    }

    @Override
    public Response<?> queryJlOtaStatus() {
        // Returns a wildcard Response for the JL OTA status query, so only its status is typed.
        return DeviceCommandManager.getInstance().queryJlOtaStatus();
    }

    @Override
    public Response<DeviceInfo> getDeviceInfo(DeviceInfoRequest deviceInfoRequest) {
        // The DeviceInfoRequest selects what the manager queries, and the typed DeviceInfo comes
        // back.
        return DeviceCommandManager.getInstance().queryDeviceInfo(deviceInfoRequest);
    }

    @Override
    public Response<?> setAutoHeartRate(boolean isOpen) {
        // Three boolean switches: automatic heart rate, continuous heart rate and continuous blood
        // oxygen. Only the continuous ones have query counterparts below.
        return DeviceCommandManager.getInstance().setAutoHeartRate(isOpen);
    }

    @Override
    public Response<?> setContinuousHeartRate(boolean isOpen) {
        return DeviceCommandManager.getInstance().setContinuousHeartRate(isOpen);
    }

    @Override
    public Response<?> setContinuousBloodOxygen(boolean isOpen) {
        return DeviceCommandManager.getInstance().setContinuousBloodOxygen(isOpen);
    }

    @Override
    public Response<ContinuousHeartRate> queryContinuousHeartRate() {
        // The read side of the continuous heart rate and blood oxygen switches returns typed
        // beans.
        return DeviceCommandManager.getInstance().getContinuousHeartRate();
    }

    @Override
    public Response<ContinuousBloodOxygen> queryContinuousBloodOxygen() {
        return DeviceCommandManager.getInstance().getContinuousBloodOxygen();
    }

    @Override
    public Response<?> setAutoStress(boolean isOpen) {
        // The boolean overload maps to setAutoStressEnable. The AutoStressConfig overload further
        // down maps to sendAutoStressConfig, so overload choice decides the command sent.
        return DeviceCommandManager.getInstance().setAutoStressEnable(isOpen);
    }

    @Override
    public Response<AutoStress> queryAutoStress() {
        // Reads the automatic stress state as an AutoStress bean.
        return DeviceCommandManager.getInstance().getAutoStress();
    }

    @Override
    public Response<?> setAutoOxygenInterval(int minute) {
        // The oxygen interval is written and read as plain minutes in an int. The stress interval
        // has only a query here.
        return DeviceCommandManager.getInstance().setAutoOxygenInterval(minute);
    }

    @Override
    public Response<Integer> queryAutoOxygenInterval() {
        return DeviceCommandManager.getInstance().queryAutoOxygenInterval();
    }

    @Override
    public Response<Integer> queryAutoStressInterval() {
        return DeviceCommandManager.getInstance().queryAutoStressInterval();
    }

    @Override
    public Response<?> setActivityRemind(ActivityRemind activityRemind) {
        // Write and read pair for the activity reminder, both using the ActivityRemind bean.
        return DeviceCommandManager.getInstance().sendActivityRemind(activityRemind);
    }

    @Override
    public Response<ActivityRemind> getActivityRemind() {
        return DeviceCommandManager.getInstance().getActivityRemind();
    }

    @Override
    public Response<?> setAutoMoodInterval(AutoMoodIntervalInfo autoMoodIntervalInfo) {
        // The mood interval pair uses AutoMoodIntervalInfo, and the mood enable pair uses a
        // boolean going in and an AutoMood bean coming out.
        return DeviceCommandManager.getInstance().sendAutoMoodInterval(autoMoodIntervalInfo);
    }

    @Override
    public Response<AutoMoodIntervalInfo> queryAutoMoodInterval() {
        return DeviceCommandManager.getInstance().getAutoMoodInterval();
    }

    @Override
    public Response<?> setAutoMoodEnable(boolean isOpen) {
        return DeviceCommandManager.getInstance().setAutoMoodEnable(isOpen);
    }

    @Override
    public Response<AutoMood> queryAutoMoodEnable() {
        return DeviceCommandManager.getInstance().getAutoMood();
    }

    @Override
    public Response<?> setTemperatureUnit(int unit) {
        // The temperature unit is a bare int passed unchanged. Length and weight units follow the
        // same pattern further down.
        return DeviceCommandManager.getInstance().setTemperatureUnit(unit);
    }

    @Override
    public Response<?> setTodayWeather(TodayWeatherConfig newWeather) {
        // Sends today's weather, separate from the future-weather commands above.
        return DeviceCommandManager.getInstance().sendTodayWeather(newWeather);
    }

    @Override
    public Response<?> cancelUpgrade() {
        return DeviceCommandManager.getInstance().cancelUpgrade();
    }

    @Override
    public Response<?> setAutoBpEnable(boolean isOpen) {
        // Write and read pair for automatic blood pressure: a boolean goes in and an AutoBp bean
        // comes out.
        return DeviceCommandManager.getInstance().setAutoBpEnable(isOpen);
    }

    @Override
    public Response<AutoBp> queryAutoBpEnable() {
        return DeviceCommandManager.getInstance().getAutoBp();
    }

    @Override
    public Response<Integer> queryHeartRateInterval() {
        // The heart-rate interval is read as an Integer but written through a
        // HeartRateIntervalConfig bean.
        return DeviceCommandManager.getInstance().queryHeartRateInterval();
    }

    @Override
    public Response<?> setHeartRateInterval(HeartRateIntervalConfig heartRateIntervalConfig) {
        return DeviceCommandManager.getInstance().sendHeartRateInterval(heartRateIntervalConfig);
    }

    @Override
    public Response<?> setBloodOxygenLowestRemind(BloodOxygenRemind bloodOxygenLowestRemind) {
        // This is the method that reaches the manager's sendBloodOxygenRemind.
        return DeviceCommandManager.getInstance().sendBloodOxygenRemind(bloodOxygenLowestRemind);
    }

    @Override
    public Response<?> setBloodOxygenRemind(BloodOxygenRemind bloodOxygenLowestRemind) {
        // Delegates through setBloodOxygenLowestRemind instead of calling the manager, so both
        // names share one path. A subclass override of the lowest-remind method also changes what
        // this one does.
        return setBloodOxygenLowestRemind(bloodOxygenLowestRemind);
    }

    @Override
    public Response<BloodOxygenRemind> queryBloodOxygenLowestRemind() {
        // Reads back the same BloodOxygenRemind type that the two setters above send.
        return DeviceCommandManager.getInstance().getBloodOxygenRemind();
    }

    @Override
    public void isUpgrade(boolean isUpgrade) {
        // Stores the general upgrade flag in UpgradeStateManager; nothing is sent to the device.
        UpgradeStateManager.getInstance().setUpgrade(isUpgrade);
    }

    @Override
    public Response<BatteryInfo> getBatteryInfo() {
        // Returns a typed BatteryInfo payload straight from the manager.
        return DeviceCommandManager.getInstance().getBatteryInfo();
    }

    @Override
    public Response<?> setCallRemindEnable(boolean isOpen) {
        // Boolean switch for call reminders.
        return DeviceCommandManager.getInstance().setCallRemindEnable(isOpen);
    }

    @Override
    public Response<?> setAutoStress(AutoStressConfig autoStressConfig) {
        // Config overload of setAutoStress, forwarded to sendAutoStressConfig.
        return DeviceCommandManager.getInstance().sendAutoStressConfig(autoStressConfig);
    }

    @Override
    public Response<?> setLowestRemind(RemindConfig remindConfig) {
        // The setter takes a general RemindConfig, while its read counterpart is the
        // heart-rate-specific queryHeartRateLowestRemind. setHighestRemind and
        // queryHeartRateHighestRemind pair the same way.
        return DeviceCommandManager.getInstance().setLowestRemind(remindConfig);
    }

    @Override
    public Response<RemindConfig> queryHeartRateLowestRemind() {
        return DeviceCommandManager.getInstance().queryHeartRateLowestRemind();
    }

    @Override
    public Response<?> setHighestRemind(RemindConfig remindConfig) {
        return DeviceCommandManager.getInstance().setHighestRemind(remindConfig);
    }

    @Override
    public Response<RemindConfig> queryHeartRateHighestRemind() {
        return DeviceCommandManager.getInstance().queryHeartRateHighestRemind();
    }

    @Override
    public Response<?> setHeartRateZone(HeartRateZonConfig heartRateZonConfig) {
        // The zone bean is forwarded unchanged to sendHeartRateZone.
        return DeviceCommandManager.getInstance().sendHeartRateZone(heartRateZonConfig);
    }

    @Override
    public Response<TwoWaySettingConfig> queryTwoWaySetting() {
        // Read-only here; there is no matching two-way setting setter in this class.
        return DeviceCommandManager.getInstance().getTwoWaySettingConfig();
    }

    @Override
    public Response<?> setTimeDisplay(TimeDisplay timeDisplay) {
        // Forwards the TimeDisplay bean to sendTimeDisplay.
        return DeviceCommandManager.getInstance().sendTimeDisplay(timeDisplay);
    }

    @Override
    public Response<?> setAlarmList(List<Alarm> alarmList) {
        // The whole alarm list is sent in one call. getAlarmList returns a list typed with a
        // wildcard of Alarm subtypes, so callers read it as Alarm.
        return DeviceCommandManager.getInstance().sendAlarms(alarmList);
    }

    @Override
    public Response<List<? extends Alarm>> getAlarmList() {
        return DeviceCommandManager.getInstance().getAlarmList();
    }

    @Override
    public Response<MotionSummary> getMotionSummaryData() {
        // Takes no argument; returns the typed MotionSummary.
        return DeviceCommandManager.getInstance().getMotionSummary();
    }

    @Override
    public Response<?> resetFactory(int factoryType) {
        // The int factory type passes through unchanged and decides what the manager resets.
        return DeviceCommandManager.getInstance().resetFactory(factoryType);
    }

    /**
     * The argument is never read and no manager is contacted. The caller gets a Response built
     * only from status 701, with no payload.
     */
    @Override
    public Response<WorkoutSectionData> getWorkoutSectionData(WorkoutSectionData workoutSectionData) {
        // Not handled here; answered with status 701.
        return new Response<>(701);
    }

    /**
     * As with getWorkoutSectionData, the detail argument is ignored and nothing reaches the
     * device.
     */
    @Override
    public Response<WorkoutSectionDetail> getWorkoutSectionDetail(WorkoutSectionDetail workoutSectionDetail) {
        // Not handled here; answered with status 701.
        return new Response<>(701);
    }

    @Override
    public Response<?> notifyDeviceUpdateMenstrualDataBle(int readType) {
        // The int read type is forwarded to ask the device to refresh its menstrual data.
        return DeviceCommandManager.getInstance().notifyDeviceUpdateMenstrualDataBle(readType);
    }

    @Override
    public Response<?> setAppMenstrualCapability(MenstrualCapability made) {
        // The capability bean, in the parameter named made, is forwarded unchanged.
        return DeviceCommandManager.getInstance().sendMenstrualCapability(made);
    }

    @Override
    public Response<?> setAppMenstrualModifyTime(int time) {
        return DeviceCommandManager.getInstance().setAppMenstrualModifyTime(time);
    }

    @Override
    public Response<?> setMenstrualCycleData(MenstrualCycleData menstrualCycleData) {
        // The cycle data and the notify list go to separate send methods. The list is not checked
        // for emptiness here.
        return DeviceCommandManager.getInstance().sendMenstrualCycle(menstrualCycleData);
    }

    @Override
    public Response<?> setMenstrualNotifyAbility(List<MenstrualNotify> menstrualNotifyList) {
        return DeviceCommandManager.getInstance().sendMenstrualNotify(menstrualNotifyList);
    }

    @Override
    public Response<?> setMusicAppStatus(int status) {
        // The music app status int, the play info bean and the music control response are three
        // separate commands.
        return DeviceCommandManager.getInstance().setMusicAppStatus(status);
    }

    @Override
    public Response<?> setMusicAppPlayInfo(MusicAppPlayInfo musicAppPlayInfo) {
        return DeviceCommandManager.getInstance().sendMusicPlayInfo(musicAppPlayInfo);
    }

    @Override
    public Response<?> setResponseMusicControl() {
        return DeviceCommandManager.getInstance().setResponseMusicControl();
    }

    @Override
    public Response<?> setAtmospherePressure(AtmosphereQuery atmosphereQuery) {
        // Despite the set prefix, this sends an AtmosphereQuery bean through sendAtmosphereQuery.
        return DeviceCommandManager.getInstance().sendAtmosphereQuery(atmosphereQuery);
    }

    @Override
    public Response<DefaultConfiguration> getDefaultConfiguration() {
        // Returns the device's default configuration as a typed payload.
        return DeviceCommandManager.getInstance().getDefaultConfiguration();
    }

    @Override
    public Response<?> setLengthUnits(int lengthUnits) {
        return DeviceCommandManager.getInstance().setLengthUnits(lengthUnits);
    }

    @Override
    public Response<?> setWeightUnit(int weightUnit) {
        return DeviceCommandManager.getInstance().setWeightUnit(weightUnit);
    }

    @Override
    public Response<ScreenAutoLightSwitch> getScreenAutoLightState() {
        // Auto-light is read as a ScreenAutoLightSwitch bean but written as a boolean.
        return DeviceCommandManager.getInstance().getScreenAutoLightSwitch();
    }

    @Override
    public Response<?> setScreenAutoLight(boolean isOpen) {
        return DeviceCommandManager.getInstance().setScreenAutoLight(isOpen);
    }

    @Override
    public Response<?> setNotificationConfig(NotificationConfig notificationConfig) {
        // Forwards the NotificationConfig bean to sendNotification.
        return DeviceCommandManager.getInstance().sendNotification(notificationConfig);
    }

    /**
     * Same local 701 answer as the workout section methods. The blood oxygen argument is unused.
     */
    @Override
    public Response<WorkoutBloodOxygen> getWorkoutBloodOxygen(WorkoutBloodOxygen workoutBloodOxygen) {
        // Not handled here; answered with status 701.
        return new Response<>(701);
    }

    @Override
    public Response<?> deleteMessage(int msgPushId) {
        // Deletes one pushed message by its int id, matched against messages sent through
        // sendMessage.
        return   DeviceCommandManager.getInstance().deleteMessage(msgPushId);
    }

    @Override
    public Response<Integer> queryJlLanguageSizeMax() {
        // Returns the JL language size limit as an Integer.
        return DeviceCommandManager.getInstance().queryJlLanguageSizeMax();
    }

    /**
     * The two-argument form goes to the manager's two-argument setLanguage. The one-argument
     * setLanguage passes no type.
     */
    @Override
    public Response<?> setLanguage(int language, int type) {
        // Choose this overload when the manager needs the extra type value alongside the language
        // code.
        return DeviceCommandManager.getInstance().setLanguage(language, type);
    }

    @Override
    public Response<SupportAbilitySet> querySupportAbilitySet() {
        // Returns the typed SupportAbilitySet. The two support-service queries above use
        // FunctionSupport instead.
        return DeviceCommandManager.getInstance().getSupportAbilitySet();
    }

    @Override
    public void setDeviceNotifyListener(DeviceNotifyListener listener) {
        // Listener registration lives in UteListenerManager, so it is shared by every
        // DeviceBleConnection object rather than held per object.
        UteListenerManager.getInstance().setDeviceNotifyListener(listener);
    }

    @Override
    public void setOnGattCallbackListener(GattCallbackListener listener) {
        // The GATT callback listener is registered with the same listener manager.
        UteListenerManager.getInstance().setOnGattCallbackListener(listener);
    }

    @Override
    public void setConnectStateListener(BleConnectStateListener listener) {
        // The connection-state listener is also stored in UteListenerManager.
        UteListenerManager.getInstance().setConnectStateListener(listener);
    }

    @Override
    public Response<List<WorldClockInfo>> queryWorldClock() {
        // Returns the world clocks as a list. setWorldClock further down sends a list of the same
        // bean.
        return DeviceCommandManager.getInstance().getWorldClockList();
    }

    @Override
    public void notifyBluetoothOff() {
        // Handled by UteListenerManager, not DeviceCommandManager, so it reports the Bluetooth-off
        // event to the listener side rather than sending a command.
        UteListenerManager.getInstance().notifyBluetoothOff();
    }

    @Override
    public Response<List<Convention>> getMessageConvention() {
        // Returns the message conventions as a typed list.
        return DeviceCommandManager.getInstance().getConventions();
    }

    @Override
    public Future<?> uploadImageWatchFace(File file, int type, FileService.Callback listener) {
        // File transfers return a Future from the manager, which the caller can keep to wait on or
        // cancel. The int type and callback pass through unchanged.
        return DeviceCommandManager.getInstance().uploadImageWatchFace(file, type, listener);
    }

    @Override
    public Future<?> uploadEphemeris(List<EphemerisFileInfo> list, FileService.MultiCallback listener) {
        // A list of ephemeris files uses the MultiCallback form, which suits reporting on several
        // files within one transfer.
        return DeviceCommandManager.getInstance().sendEphemerisFiles(list, listener);
    }

    @Override
    public Future<?> uploadWatchFace(WatchFaceFile watchFaceFile, FileService.Callback listener) {
        // A single watch face file uses the plain Callback form.
        return DeviceCommandManager.getInstance().sendWatchFaceFile(watchFaceFile, listener);
    }

    @Override
    public Future<?> downloadStressDataFile(File fileDir, StressFileRequest stressFileRequest, FileService.Callback listener) {
        // The stress download writes into the caller's fileDir. The request bean selects what is
        // fetched.
        return DeviceCommandManager.getInstance().sendStressFile(fileDir, stressFileRequest, listener);
    }

    @Override
    public Future<?> downloadSciSleepFile(SciSleepFileRequest sciSleepFileRequest, FileService.MultiCallback listener) {
        // The sleep file download returns a Future. getSciSleepData further down returns a plain
        // SciSleepData object with no Response wrapper.
        return DeviceCommandManager.getInstance().sendSciSleepFile(sciSleepFileRequest, listener);
    }

    @Override
    public Response<ImageWatchFaceConfig> setImageWatchFace(ImageWatchFaceConfig imageWatchFaceConfig) {
        // The setter returns a typed ImageWatchFaceConfig payload from sendImageWatchFaceConfig.
        return DeviceCommandManager.getInstance().sendImageWatchFaceConfig(imageWatchFaceConfig);
    }

    @Override
    public Response<?> motionSensingGameEnable(boolean isEnable) {
        // Boolean switch for motion-sensing games.
        return DeviceCommandManager.getInstance().motionSensingGameEnable(isEnable);
    }

    @Override
    public SciSleepData getSciSleepData() {
        return DeviceCommandManager.getInstance().getSciSleepData();
    }

    @Override
    public Response<ImageWatchFace> getImageWatchFace() {
        // Reads the current image watch face. applyWatchFace sends an ApplyWatchFace bean and gets
        // the same type back.
        return DeviceCommandManager.getInstance().getImageWatchFace();
    }

    @Override
    public Response<ApplyWatchFace> applyWatchFace(ApplyWatchFace applyWatchFace) {
        return DeviceCommandManager.getInstance().applyWatchFace(applyWatchFace);
    }

    @Override
    public Response<?> syncSosCallInfo( List<SosCallInfo> sosCallInfoList) {
        // The SOS call list is sent whole, with no listener, unlike the contacts sync.
        return DeviceCommandManager.getInstance().sendSosCalls(sosCallInfoList);
    }

    @Override
    public Response<TimeClock> getTimeClock() {
        // Read and write pair for the device clock, both using TimeClock.
        return DeviceCommandManager.getInstance().getTimeClock();
    }

    @Override
    public Response<?> setTimeClock(TimeClock timeClock) {
        return DeviceCommandManager.getInstance().setTimeClock(timeClock);
    }

    @Override
    public Response<?> setPaceZoneConfig(PaceZoneConfig paceZoneConfig) {
        // Forwards the pace zone bean to sendPaceZone.
        return DeviceCommandManager.getInstance().sendPaceZone(paceZoneConfig);
    }

    @Override
    public Future<?> downloadImageWatchFace(File tempFile, String md5,int dstDirectory, FileService.Callback callback) {
        // The temp file, md5 string, int destination directory and callback reach the manager in
        // the same order. No argument is checked here.
        return DeviceCommandManager.getInstance().downloadImageWatchFace(tempFile,md5,dstDirectory,callback);
    }

    @Override
    public Future<?> downloadRecordGpsFile(int recordId, FileService.MultiCallback fileTransferCallback) {
        // Downloads the GPS file of one record, selected by its int id.
        return DeviceCommandManager.getInstance().downloadRecordGpsFile(recordId,fileTransferCallback);
    }

    @Override
    public Response<MotionFrame> getMotionFrame(int time, int type, int groupCount) {
        // The arguments reach queryMotionFrame in the order time, type, groupCount.
        return DeviceCommandManager.getInstance().queryMotionFrame(time,type,groupCount);
    }

    @Override
    public Response<StatusFrameCount> getStatusFrameCount(StatusFrameCountRequest statusFrameCountRequest) {
        // Counts status frames for the request. getStatusFrame then fetches them by start minute,
        // sampling interval and count.
        return DeviceCommandManager.getInstance().queryStatusFrameCount(statusFrameCountRequest);
    }

    @Override
    public Response<StatusFrame> getStatusFrame(int startMinute, int sampleInterval, int sampleCount) {
        return DeviceCommandManager.getInstance().queryStatusFrame(startMinute, sampleInterval, sampleCount);
    }

    @Override
    public Response<WarningEvent> getWarningEvent(WarningEventRequest warningEventRequest) {
        // The request bean selects which warning events the manager queries.
        return DeviceCommandManager.getInstance().queryWarningEvent(warningEventRequest);
    }


    @Override
    public Response<RecordSummary> getRecordSummary(int recordId) {
        // The record calls map to the manager as follows: getRecordList to queryRecord,
        // getRecordSummary to getRecordSummary by int id, and getRecordDetail to
        // queryRecordDetail.
        return DeviceCommandManager.getInstance().getRecordSummary(recordId);
    }

    @Override
    public Response<RecordDetail> getRecordDetail(RecordDetailRequest recordDetailRequest) {
        return DeviceCommandManager.getInstance().queryRecordDetail(recordDetailRequest);
    }

    @Override
    public Response<Record> getRecordList(RecordRequest recordRequest) {
        return DeviceCommandManager.getInstance().queryRecord(recordRequest);
    }

    @Override
    public Future<?> downloadRuntimeBetaLogFile(FileService.MultiCallback multiCallback) {
        // Downloads the runtime beta log through the MultiCallback form and returns the manager's
        // Future.
        return DeviceCommandManager.getInstance().downloadRuntimeBetaLogFile(multiCallback);
    }

    @Override
    public Response<?> setWorldClock(List<WorldClockInfo> worldClockInfoList) {
        return DeviceCommandManager.getInstance().sendWorldClocks(worldClockInfoList);
    }

    @Override
    public Response<FindWearState> getFindWearState() {
        // Returns the find-wear state as a typed payload.
        return DeviceCommandManager.getInstance().getFindWearState();
    }

    @Override
    public Response<List<Integer>> getSupportMessageType() {
        // Returns the supported message types as a list of Integer codes.
        return DeviceCommandManager.getInstance().getSupportMessageType();
    }

    @Override
    public Response<AutoBpIntervalInfo> queryAutoBpInterval() {
        // Write and read pair for the blood pressure interval, both using AutoBpIntervalInfo.
        return DeviceCommandManager.getInstance().getAutoBpInterval();
    }

    @Override
    public Response<?> setAutoBpInterval(AutoBpIntervalInfo autoBpIntervalInfo) {
        return DeviceCommandManager.getInstance().sendAutoBpInterval(autoBpIntervalInfo);
    }

    @Override
    public Response<Integer> querySupportWorldClockCount() {
        // Returns how many world clocks the device supports. setWorldClock does not check its list
        // size against this.
        return DeviceCommandManager.getInstance().querySupportWorldClockCount();
    }

    @Override
    public Response<?> sendFindPhoneSwitchStatus(boolean isOpen) {
        return DeviceCommandManager.getInstance().sendFindPhoneSwitchStatus(isOpen);
    }

    @Override
    public Response<?> setDisconnectRemind(boolean isOpen) {
        // Boolean switch for the disconnect reminder.
        return DeviceCommandManager.getInstance().setDisconnectRemind(isOpen);
    }

    @Override
    public Response<?> setDownloadConfirmResponse(DownloadConfig downloadConfig) {
        // Answers a device download prompt with the DownloadConfig bean.
        return DeviceCommandManager.getInstance().sendDownloadConfig(downloadConfig);
    }

    @Override
    public Response<?> setEphemerisStatus(int status) {
        // The ephemeris status int passes through unchanged.
        return DeviceCommandManager.getInstance().setEphemerisStatus(status);
    }

    /**
     * The fitness age config is ignored. Like the other three local stubs, the result carries
     * status 701 and no payload.
     */
    @Override
    public Response<?> setFitnessAgeConfig(FitnessAgeConfig fitnessAgeConfig) {
        // Not handled here; answered with status 701.
        return new Response<>(701);
    }

    @Override
    public Response<HonorAccountConfig> setHonorAccount(HonorAccountConfig honorAccountConfig) {
        // The account setter returns a typed HonorAccountConfig payload from sendHonorAccount.
        return DeviceCommandManager.getInstance().sendHonorAccount(honorAccountConfig);
    }

    @Override
    public Response<?> setMotionGoal(MotionGoalConfig motionGoalConfig) {
        return DeviceCommandManager.getInstance().sendMotionGoal(motionGoalConfig);
    }

    @Override
    public Response<?> setSciSleep(boolean isOpen) {
        // Boolean switches for sci sleep and SMS reply, each sent as its own command.
        return DeviceCommandManager.getInstance().setSciSleep(isOpen);
    }

    @Override
    public Response<?> setSmsReplyEnable(boolean isOpen) {
        return DeviceCommandManager.getInstance().setSmsReplyEnable(isOpen);
    }

    @Override
    public Response<?> setWeatherErrorInfo(WeatherErrorConfig weatherErrorConfig) {
        // Both weather-error setters end in sendWeatherError.
        return DeviceCommandManager.getInstance().sendWeatherError(weatherErrorConfig);
    }

    @Override
    public Response<?> setWeatherErrorInfoOld(int errorInfoType) {
        // The int-only form wraps the code in a fresh WeatherErrorConfig, so only errorInfoType is
        // set and other fields keep the constructor defaults. For example,
        // setWeatherErrorInfoOld(2) sends a config whose errorInfoType is 2.
        WeatherErrorConfig weatherErrorConfig = new WeatherErrorConfig();
        weatherErrorConfig.setErrorInfoType(errorInfoType);
        return DeviceCommandManager.getInstance().sendWeatherError(weatherErrorConfig);
    }

    @Override
    public Response<?> setWorkoutRealTimeData(WorkoutRealTimeData workoutRealTimeData) {
        // Forwards live workout data to sendWorkoutRealTime.
        return DeviceCommandManager.getInstance().sendWorkoutRealTime(workoutRealTimeData);
    }

    /**
     * BleCommandHandler serves both fitness and sleep history, while stress and workout
     * history come from HealthSettingsManager and WorkoutManager. The time bounds pass through with no ordering check
     * here, so an end before the start is left to the manager.
     */
    @Override
    public Response<FitnessData> syncFitnessHistoryData(int startTime, int endTime) {
        return BleCommandHandler.getInstance().getFitnessData(startTime, endTime);
    }

    @Override
    public Response<List<SleepData>> syncSleepHistoryData(int startTime, int endTime) {
        // Sleep sync returns a list of SleepData, while fitness sync returns a single FitnessData
        // object for the same kind of time range.
        return BleCommandHandler.getInstance().getSleepData(startTime, endTime);
    }

    @Override
    public Response<List<StressData>> syncStressHistoryData(int startTime, int endTime) {
        return HealthSettingsManager.getInstance().requestStressData(startTime, endTime);
    }

    @Override
    public Response<List<WorkoutData>> syncWorkoutHistoryData(int startTime, int endTime) {
        return WorkoutManager.getInstance().getWorkoutDataList(startTime, endTime);
    }
}
