package com.yc.nadalsdk.ble.open;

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
import com.yc.nadalsdk.listener.BleConnectStateListener;
import com.yc.nadalsdk.listener.ChatGptMemoSyncListener;
import com.yc.nadalsdk.listener.ContactsSyncListener;
import com.yc.nadalsdk.listener.DeviceNotifyListener;
import com.yc.nadalsdk.listener.FileService;
import com.yc.nadalsdk.listener.GattCallbackListener;
import com.yc.nadalsdk.listener.SmsReplySyncListener;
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

/**
 * @Description: 蓝牙连接接口
 */
public interface UteBleConnection {

    // ================================ App 向 Device 发送命令  ================================================

    /**
     * 设置连接状态监听器
     * @param listener
     */
    void setConnectStateListener(BleConnectStateListener listener);

    /**
     * 向杰理设备发送数据
     */
    Response<?> sendDataToJlDevice(byte data[]);

    /**
     * 查询设备支持的功能集合
     */
    Response<SupportAbilitySet> querySupportAbilitySet();

    /**
     * 查询设备支持的语言
     */
    Response<List<Integer>> queryDeviceSupportLanguage();

    /**
     * 查询设备当前语言
     */
    Response<Integer> queryDeviceCurrentLanguage();

    /**
     * 设置语言
     */
    Response<?> setLanguage(int language);

    /**
     * 设置语言
     */
    Response<?> setLanguage(int language, int version);

    /**
     * 重置设备（恢复出厂设置）
     */
    Response<?> resetFactory(int mode);

    /**
     * 将 App 的版本信息下发给设备
     */
    Response<?> notifyNewVersion(VersionConfig versionConfig);

    /**
     * 设置免打扰时间
     */
    Response<?> setDoNotDisturb(DoNotDisturbInfo doNotDisturbInfo);

    /**
     * 获取免打扰时间
     */
    Response<DoNotDisturbInfo> queryDeviceDoNotDisturb();

    /**
     * 设置断开提醒
     */
    Response<?> setDisconnectRemind(boolean disconnectRemind);

    /**
     * 设置设备操作配置
     */
    Response<?> setDeviceOperator(DeviceOperatorConfig config);

    /**
     * 获取设备操作状态
     */
    Response<DeviceOperator> getDeviceOperatorState();

    /**
     * 获取设备信息
     *
     * @param deviceInfoRequest
     * @return
     */
    Response<DeviceInfo> getDeviceInfo(DeviceInfoRequest deviceInfoRequest);

    /**
     * 设置音乐控制命令应答
     */
    Response<?> setResponseMusicControl();

    /**
     * 设置查找手机状态
     *
     * @param enable
     * @return
     */
    Response<?> sendFindPhoneSwitchStatus(boolean enable);

    /**
     * 设置是否处于 ota 升级状态
     */
    void isUpgrade(boolean isUpgrade);

    /**
     * 设置是否处于 jl ota 升级状态
     */
    void isJLUpgrade(boolean isUpgrade);

    /**
     * 设置是否处于表盘升级状态
     */
    void isSetWatchFace(boolean isSetWatchFace);

    /**
     * 设置闹钟
     */
    Response<?> setAlarmList(List<Alarm> list);

    /**
     * 获取手环闹钟
     *
     * @return 闹钟列表
     */
    Response<List<? extends Alarm>> getAlarmList();

    /**
     * 获取电池信息
     *
     * @return
     */
    Response<BatteryInfo> getBatteryInfo();

    /**
     * 设置距离单位
     *
     * @param type
     * @return
     */
    Response<?> setLengthUnits(int type);

    /**
     * 设置设备时钟
     */
    Response<?> setTimeClock(TimeClock timeClock);

    /**
     * 获取设备时钟
     */
    Response<TimeClock> getTimeClock();


    /**
     * 激活 电子卡状态
     */
    Response<?> activateElectronicCard(TimeClock timeClock);

    /**
     * 设置电子卡状态
     */
    Response<?> setElectronicCardStatus(int status);

    /**
     * 设置抬腕亮屏设置
     *
     * @param open
     * @return
     */
    Response<?> setScreenAutoLight(boolean open);

    /**
     * 获取抬腕亮屏设置
     *
     * @return
     */
    Response<ScreenAutoLightSwitch> getScreenAutoLightState();

    /**
     * 设置亮屏时长设置
     *
     * @param second
     * @return
     */
    Response<?> setScreenOnDuration(int second);

    /**
     * 获取亮屏时长设置
     *
     * @return
     */
    Response<Integer> queryScreenOnDuration();

    /**
     * 查询设备支持的亮屏列表
     *
     * @return
     */
    Response<List<Integer>> queryScreenOnDurationList();

    /**
     * 设置自动心率开关
     *
     * @param open
     * @return
     */

    Response<?> setAutoHeartRate(boolean open);

    /**
     * 设置拍照状态
     */
    Response<?> setCameraStatus(int state);

    /**
     * 发送相机权限
     */
    Response<?> sendCameraPermission(boolean enable);

    /**
     * 设置通讯录
     */
    Response<?> syncContactsInfoToDevice(List<ContactsInfo> list, ContactsSyncListener listener);

    /**
     * 设置SOS
     */
    Response<?> syncSosCallInfo(List<SosCallInfo> list);

    /**
     * 同步短信回复内容
     */
    Response<?> syncSmsReplyContent(List<SmsReplyInfo> list, SmsReplySyncListener listener);

    /**
     * 同步ChatGpt备忘录
     */
    Response<?> syncChatGptMemoToDevice(List<ChatGptMemoInfo> list, ChatGptMemoSyncListener listener);

    /**
     * 设置ChatGpt状态
     */
    Response<?> setChatGptStatus(ChatGptStatus status);

    /**
     * 通知蓝牙已关闭
     */
    void notifyBluetoothOff();

    /**
     * 通知设备挂断电话
     */
    Response<?> notifyHangup();

    /**
     * 通知设备接听来电
     */
    Response<?> notifyAnswerCall();

    /**
     * 通知设备来电
     *
     * @param inName
     * @param phone
     * @return
     */
    Response<?> notifyIncomingCall(String inName, String phone);

    /**
     * 通知设备去电
     *
     * @param numberName
     * @param phone
     * @return
     */
    Response<?> notifyOutgoingCall(String numberName, String phone);

    /**
     * 通知设备未接来电
     *
     * @param numberName
     * @param phone
     * @return
     */
    Response<?> notifyMissedCall(String numberName, String phone);

    /**
     * 设置通知
     * @param config
     * @return
     */
    Response<?> setNotificationConfig(NotificationConfig config);

    /**
     * 设置短信回复开关
     * @param enable
     * @return
     */
    Response<?> setSmsReplyEnable(boolean enable);

    /**
     * 设置消息
     */
    Response<?> sendMessage(MessageInfo messageInfo);

    /**
     * 设置活动提醒
     * @param activityRemind
     * @return
     */
    Response<?> setActivityRemind(ActivityRemind activityRemind);

    /**
     * 获取活动提醒
     * @return ActivityRemind
     */
    Response<ActivityRemind> getActivityRemind();

    /**
     * 删除消息
     * @param type
     * @return
     */
    Response<?> deleteMessage(int type);

    /**
     * 设置来电提醒开关
     * @param enable
     */
    Response<?> setCallRemindEnable(boolean enable);

    /**
     * 获取设备支持的消息类型
     * @return
     */
    Response<List<Integer>> getSupportMessageType();

    /**
     * 获取消息约定
     */
    Response<List<Convention>> getMessageConvention();

    /**
     * 设置手机状态
     * @param info
     * @return
     */
    Response<?> setPhoneState(PhoneState info);

    /**
     * 开启设备bt3
     */
    Response<?> openDeviceBt3(boolean open);

    /**
     * 查询设备Bt3的状态
     * @return
     */
    Response<DeviceBt3StateInfo> queryDeviceBt3State();

    /**
     * 请求设备配对
     */
    Response<RequestDevicePairedState> requestDevicePairing(int type);

    /**
     * 设置请求手表弹出窗口让用户配对bt3
     */
    Response<?> requestDevicePairBt3();

    /**
     * 设置音乐应用状态
     */
    Response<?> setMusicAppStatus(int status);

    /**
     * 设置音乐应用信息
     */
    Response<?> setMusicAppPlayInfo(MusicAppPlayInfo info);

    /**
     * 设置科学睡眠开关
     */
    Response<?> setSciSleep(boolean open);

    /**
     * 获取科学睡眠数据
     * @return
     */
    SciSleepData getSciSleepData();

    /**
     * 设置体重单位
     *
     * @param type
     * @return
     */
    Response<?> setWeightUnit(int type);

    /**
     * 设置温度单位
     * @param type
     * @return
     */
    Response<?> setTemperatureUnit(int type);

    /**
     * 设置时间显示制式
     */
    Response<?> setTimeDisplay(TimeDisplay timeDisplay);

    /**
     * 设置天气错误信息（旧）
     */
    Response<?> setWeatherErrorInfoOld(int weather);

    /**
     * 体感游戏开关
     */
    Response<?> motionSensingGameEnable(boolean isStart);

    /**
     * 发送坐标信息
     */
    Response<?> sendGpsCoordinates(GpsCoordinates coordinates);

    /**
     * 设置今日天气
     */
    Response<?> setTodayWeather(TodayWeatherConfig config);

    /**
     * 设置权限列表
     */
    Response<?> sendPermissionResultList(AppPermissionSet appPermissionSet);

    /**
     * 设置AI手表状态
     */
    Response<?> setAIWatchStatus(AIWatchStatus aiWatchStatus);

    /**
     * 查询支持命令
     * @param supportCommandRequest
     * @return
     */
    Response<SupportCommand> querySupportCommand(SupportCommandRequest supportCommandRequest);

    /**
     * 查询支持情况
     */
    Response<List<Integer>> querySupportService(List<Integer> list);

    /**
     * 设置未来天气能力
     * @param list
     * @return
     */
    Response<?> setFutureWeatherCapability(List<Integer> list);

    /**
     * 获取支持的天气类型
     */
    Response<List<Integer>> getFutureWeatherSupport();

    /**
     * 设置未来天气
     */
    Response<?> setFutureWeather(FutureWeatherConfig config);

    /**
     * 设置天气错误信息
     */
    Response<?> setWeatherErrorInfo(WeatherErrorConfig mode);

    /**
     * 设置AI手表语音内容
     */
    Response<?> setAIWatchVoiceContent(AIWatchVoiceContent aiWatchVoiceContent);

    /**
     * 设置AI手表答案内容
     */
    Response<?> setChatGptAnswerContent(ChatGptAnswerContent chatGptAnswerContent);

    /**
     * 设置AI手表语音内容状态
     */
    Response<?> setChatGptVoiceContent(ChatGptVoiceContent aiWatchVoiceContent);

    /**
     * 准备升级
     */
    Response<?> prepareUpgrade(UpgradeConfig upgradeConfig);

    /**
     * 取消升级
     */
    Response<?> cancelUpgrade();

    /**
     * 查询JLOTA状态
     */
    Response<?> queryJlOtaStatus();

    /**
     * 发送用户身体参数
     */
    Response<?> setUserPhysicalInfo(UserPhysicalInfo info);

    /**
     * 设置心率区域
     */
    Response<?> setHeartRateZone(HeartRateZonConfig config);

    /**
     * 设置健身年龄
     */
    Response<?> setFitnessAgeConfig(FitnessAgeConfig info);

    /**
     * 查询jl支持的最大语言包
     */
    Response<Integer> queryJlLanguageSizeMax();

    /**
     * 设置是否开启运动操作上报
     */
    Response<?> setIsOpenWorkoutOperatorReport(boolean isOpen);

    /**
     * 设置运动实时数据
     */
    Response<?> setWorkoutRealTimeData(WorkoutRealTimeData data);

    /**
     * 获取运动管理配置
     */
    Response<WorkOutManageInfo> queryWorkOutManageInfo();

    /**
     * 设置用户的运动管理配置
     */
    Response<?> setWorkOutManageInfo(WorkOutManageInfo info);

    /**
     * 下载运行日志文件
     */
    Future<?> downloadRuntimeBetaLogFile(FileService.MultiCallback callback);

    /**
     * 获取表盘参数
     */
    Response<WatchFaceParams> getWatchFaceParams();

    /**
     * 设置配速区间
     */
    Response<?> setPaceZoneConfig(PaceZoneConfig config);

    /**
     * 查询双向设置
     */
    Response<TwoWaySettingConfig> queryTwoWaySetting();


    /**
     * 获取默认配置
     */
    Response<DefaultConfiguration> getDefaultConfiguration();

    /**
     * 通知设备更新经期数据
     */
    Response<?> notifyDeviceUpdateMenstrualDataBle(int mode);

    /**
     * 设置经期周期数据
     */
    Response<?> setMenstrualCycleData(MenstrualCycleData menstrualCycleData);


    /**
     * 设置经期提醒能力
     */
    Response<?> setMenstrualNotifyAbility(List<MenstrualNotify> list);

    /**
     * 设置app设置的时间
     */
    Response<?> setAppMenstrualModifyTime(int data);

    /**
     * 设置app 设置 女性周期功能
     */
    Response<?> setAppMenstrualCapability(MenstrualCapability capability);

    /**
     * 设置Gatt回调监听
     */
    void setOnGattCallbackListener(GattCallbackListener listener);

    // ================================ 监听对象 ================================================

    /**
     * 设置设备通知监听对象
     */
    void setDeviceNotifyListener(DeviceNotifyListener listener);

    /**
     * 设置延时回调
     */
    void setDelayCallBack(boolean isSetDelay, int millis);

    /**
     * 查询是否支持某项服务
     *
     * @return
     */
    int querySupportService(int type);

    /**
     * 设置GPS参数
     */
    Response<?> setGpsParams(List<GpsParamsConfig> configs);

    /**
     * 设置查找手机
     */
    Response<?> setFindMyPhone(int enable);

    /**
     * 获取心率过低提醒
     */
    Response<RemindConfig> queryHeartRateLowestRemind();

    /**
     * 设置世界时钟
     */
    Response<?> setWorldClock(List<WorldClockInfo> config);

    /**
     * 获取世界时钟最大数量
     */
    Response<Integer> querySupportWorldClockCount();

    /**
     * 获取世界时钟
     */
    Response<List<WorldClockInfo>> queryWorldClock();

    /**
     * 设置查找手表命令
     */
    Response<?> setFindWearCmd(int type);

    /**
     * 获取查找手表状态
     */
    Response<FindWearState> getFindWearState();

    /**
     * 设置星历状态
     */
    Response<?> setEphemerisStatus(int type);

    /**
     * 获取心率测量间隔
     */
    Response<Integer> queryHeartRateInterval();

    /**
     * 设置气压
     */
    Response<?> setAtmospherePressure(AtmosphereQuery settingInfo);

    /**
     * 设置心率测量间隔
     */
    Response<?> setHeartRateInterval(HeartRateIntervalConfig config);

    /**
     * 设置运动目标
     */
    Response<?> setMotionGoal(MotionGoalConfig config);

    /**
     * 设置荣耀账号
     */
    Response<HonorAccountConfig> setHonorAccount(HonorAccountConfig config);

    /**
     * 设置静息心率测量方式
     */
    Response<?> setRestHeartRateMeasureType(int type);

    /**
     * 设置静息心率测量方式
     * @param heartRateType
     * @return
     */
    Response<?> setRestHeartRateMeasureType(int mode, int heartRateType);

    /**
     * 获取星历文件参数
     */
    Response<EphemerisParams> getEphemerisParams();

    /**
     * 设置主动测量血压开关
     */
    Response<?> setAutoBpEnable(boolean isEnable);

    /**
     * 获取主动测量血压开关
     */
    Response<AutoBp> queryAutoBpEnable();

    /**
     * 设置主动测量情绪
     */
    Response<?> setAutoMoodEnable(boolean isAutoMood);

    /**
     * 获取主动测量情绪开关
     */
    Response<AutoMood> queryAutoMoodEnable();

    /**
     * 设置自动血氧间隔
     */
    Response<?> setAutoOxygenInterval(int oxygenInterval);

    /**
     * 获取主动测量血压间隔
     */
    Response<AutoBpIntervalInfo> queryAutoBpInterval();

    /**
     * 设置主动测量血压间隔
     */
    Response<?> setAutoBpInterval(AutoBpIntervalInfo bpIntervalInfo);

    /**
     * 获取主动测量情绪间隔
     */
    Response<AutoMoodIntervalInfo> queryAutoMoodInterval();

    /**
     * 设置主动测量情绪间隔
     */
    Response<?> setAutoMoodInterval(AutoMoodIntervalInfo autoMoodIntervalInfo);

    /**
     * 获取自动血氧间隔
     */
    Response<Integer> queryAutoOxygenInterval();

    /**
     * 获取主动测量压力间隔
     */
    Response<Integer> queryAutoStressInterval();

    /**
     * 设置压力测量配置
     */
    Response<?> setAutoStress(AutoStressConfig configs);

    /**
     * 查询设置的连续压力测量开关
     */
    Response<AutoStress> queryAutoStress();

    /**
     * 设置连续压力测量开关
     */
    Response<?> setAutoStress(boolean isEnale);

    /**
     * 设置运动能力
     */
    Response<WorkoutAbilityConfig> setWorkoutAbility(WorkoutAbilityConfig config);

    /**
     * 设置连续心率开关
     */
    Response<?> setContinuousHeartRate(boolean isOpen);

    /**
     * 获取连续心率
     */
    Response<ContinuousHeartRate> queryContinuousHeartRate();

    /**
     * 设置连续血氧开关
     */
    Response<?> setContinuousBloodOxygen(boolean isOpen);

    /**
     * 获取连续血氧
     */
    Response<ContinuousBloodOxygen> queryContinuousBloodOxygen();

    /**
     * 设置血氧提醒
     */
    Response<?> setBloodOxygenRemind(BloodOxygenRemind remind);

    /**
     * 设置血氧过低提醒
     */
    Response<?> setBloodOxygenLowestRemind(BloodOxygenRemind remind);

    /**
     * 获取血氧过低提醒
     */
    Response<BloodOxygenRemind> queryBloodOxygenLowestRemind();

    /**
     * 设置图片表盘
     */
    Response<ImageWatchFaceConfig> setImageWatchFace(ImageWatchFaceConfig config);

    /**
     * 获取图片表盘
     */
    Response<ImageWatchFace> getImageWatchFace();

    /**
     * 获取心率过高提醒
     */
    Response<RemindConfig> queryHeartRateHighestRemind();

    /**
     * 设置过高提醒
     */
    Response<?> setHighestRemind(RemindConfig config);

    /**
     * 设置过低提醒
     */
    Response<?> setLowestRemind(RemindConfig config);

    /**
     * 设置下载确认应答
     */
    Response<?> setDownloadConfirmResponse(DownloadConfig config);


    // ================================ App 发送文件给 Device ================================================

    /**
     * 获取文件包头
     */
    PackageHeader getPackageHeader(File file) throws IOException;

    /**
     * 上传表盘 任务开始时，可以在 FileService.Callback.onPrepare() 方法获取对象 FutureTask，然后取消任务
     *
     * @param watchFaceFile 文件对象
     * @param callback      上传回调
     * @return FutureTask 任务对象
     */
    Future<?> uploadWatchFace(WatchFaceFile watchFaceFile, FileService.Callback callback);

    /**
     * 上传图片表盘 任务开始时，可以在 FileService.Callback.onPrepare() 方法获取对象 FutureTask，然后取消任务
     *
     * @param file        文件对象
     * @param watchFaceId 文件id
     * @param callback    上传回调
     * @return FutureTask 任务对象
     */
    Future<?> uploadImageWatchFace(File file, int watchFaceId, FileService.Callback callback);

    /**
     * 下载图片表盘 任务开始时，可以在 FileService.Callback.onPrepare() 方法获取对象 FutureTask，然后取消任务
     *
     * @return FutureTask 任务对象
     */
    Future<?> downloadImageWatchFace(File file, String fileName,int width, FileService.Callback callback);

    /**
     * 激活 表盘
     * App 向 Device 发起请求
     */
    Response<ApplyWatchFace> applyWatchFace(ApplyWatchFace applyWatchFace);

    /**
     * 自定义表盘的排序
     */
    Response<?> sortWatchFace(List<String> appFaceIds);

    /**
     * 获取表盘信息
     */
    Response<WatchFaceInfo> getWatchFaceInfo(int type);

    /**
     * 下载压力数据文件 任务开始时，可以在 FileCallback.onPrepare() 方法获取对象 FutureTask，然后取消任务
     */
    Future<?> downloadStressDataFile(File file, StressFileRequest stressFileRequest, FileService.Callback callback);

    /**
     * 下载运动gps轨迹文件 任务开始时，可以在 FileCallback.onPrepare() 方法获取对象 FutureTask，然后取消任务
     */
    Future<?> downloadRecordGpsFile(int sportId, FileService.MultiCallback callback);

    /**
     * 上传星历文件 任务开始时，可以在 FileCallback.onPrepare() 方法获取对象 FutureTask，然后取消任务
     */
    Future<?> uploadEphemeris(List<EphemerisFileInfo> fileInfo, FileService.MultiCallback callback);

    /**
     * 下载科学睡眠文件 任务开始时，可以在 FileCallback.onPrepare() 方法获取对象 FutureTask，然后取消任务
     */
    Future<?> downloadSciSleepFile(SciSleepFileRequest fileRequest, FileService.MultiCallback callback);

    /**
     * 获取运动能力
     */
    Response<WorkoutAbility> getWorkoutAbility();

    /**
     * 获取运动分段数据
     */
    Response<WorkoutSectionData> getWorkoutSectionData(WorkoutSectionData params);

    /**
     * 获取运动分段详情
     */
    Response<WorkoutSectionDetail> getWorkoutSectionDetail(WorkoutSectionDetail params);

    /**
     * 获取运动血氧
     */
    Response<WorkoutBloodOxygen> getWorkoutBloodOxygen(WorkoutBloodOxygen params);

    /**
     * 获取运动配速
     */
    Response<WorkoutPace> getWorkoutPace(WorkoutPace params);

    /**
     * 同步运动数据
     */
    Response<List<WorkoutData>> syncWorkoutHistoryData(int startTime, int startDay);

    /**
     * 同步睡眠数据
     */
    Response<List<SleepData>> syncSleepHistoryData(int startTime, int endTime);

    /**
     * 同步健身数据
     */
    Response<FitnessData> syncFitnessHistoryData(int startTimes, int startDays);

    /**
     * 同步压力数据
     */
    Response<List<StressData>> syncStressHistoryData(int startTimes, int startDays);

    /**
     * 查询运动记录列表
     */
    Response<Record> getRecordList(RecordRequest recordRequest);

    /**
     * 查询运动记录详情
     */
    Response<RecordDetail> getRecordDetail(RecordDetailRequest recordDetailRequest);

    /**
     * 查询运动记录汇总
     */
    Response<RecordSummary> getRecordSummary(int routeType);

    /**
     * 获取运动记录GPS信息
     */
    RecordGpsInfo getRecordGpsInfo();

    /**
     * 调用运动汇总数据
     */
    Response<MotionSummary> getMotionSummaryData();

    /**
     * 获取运动帧索引
     */
    Response<MotionFrameIndex> getMotionFrameIndex(MotionFrameIndexRequest indexRequest);

    /**
     * 获取状态帧索引
     */
    Response<StateFrameIndex> getStateFrameIndex(StateFrameIndex indexRequest);

    /**
     * 获取状态帧数量
     */
    Response<StatusFrameCount> getStatusFrameCount(StatusFrameCountRequest indexRequest);

    /**
     * 获取状态帧
     */
    Response<StatusFrame> getStatusFrame(int dataType, int byteTags, int byteIndex);

    /**
     * 获取运动帧
     */
    Response<MotionFrame> getMotionFrame(int appIndex, int pageIndex, int frameIndex);

    /**
     * 获取状态帧数据
     */
    Response<StateFrameData> getStateFrame(int headType, int subType, int appIndex);

    /**
     * 获取预警事件
     */
    Response<WarningEvent> getWarningEvent(WarningEventRequest wedRequest);

}
