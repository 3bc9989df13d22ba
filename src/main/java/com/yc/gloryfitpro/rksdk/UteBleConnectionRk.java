/*
 * Declares the commands the app sends to a connected wearable. They cover settings (alarms,
 * weather, units, do-not-disturb, contacts, quick replies and sports modes), history queries
 * (heart rate, steps, sleep, blood pressure, oxygen, temperature and mood), and alerts for calls,
 * SMS and app notifications. They also cover music control, watch-face transfer and algorithm
 * activation. Every call but two returns a Response whose type parameter is the payload it gives
 * back, or ? where no typed payload is declared. uploadWatchFace returns a Future instead, and
 * setRkAllListener returns nothing. Parameter and result types come from the nadalsdk and utesdk
 * packages, plus one bean from the app itself.
 */
package com.yc.gloryfitpro.rksdk;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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
import com.yc.utesdk.listener.ContactsSyncListener;

import java.util.List;
import java.util.concurrent.Future;

/**
 * Several members share a name and differ only in their parameter types or count:
 * setDeviceAlarmClock (single or list), smsRemind (with or without userName) and setDeviceWeather
 * (one day or seven days).
 */
public interface UteBleConnectionRk {
    /** The call states that callRemind takes: ringing, answered, hung up. */
    String CALL_STATUS_BELL = "bell";
    /**
     * callRemind takes a plain String, so nothing in its signature limits callers to these three
     * values.
     */
    String CALL_STATUS_ANSWER = "answer";
    String CALL_STATUS_HANG_UP = "hang_up";

    /**
     * The only member with a void result, so a caller gets no Response to inspect for success or
     * failure.
     */
    public void setRkAllListener();

    /**
     * The only parameter type taken from the app's own bean package rather than from either SDK.
     */
    Response<?> setTodayTarget(TodayTargetInfo todayTargetInfo);

    /**
     * 手机是否有SNS信息
     *
     * @param isHave
     */
    Response<?> notifyDeviceReplySmsResult(boolean isHave);

    /**
     * 设置闹钟
     *
     * @param alarmClockInfo 自己配置
     */
    Response<?> setDeviceAlarmClock(AlarmClockInfo alarmClockInfo);

    /**
     * @param alarmClockInfoList 自己配置
     */
    Response<?> setDeviceAlarmClock(List<AlarmClockInfo> alarmClockInfoList);

    /**
     * 查询设备当前设置了哪个国家的语言
     *
     */
    Response<?> queryDeviceCurrentLanguage();

    /**
     * 设置设备单位格式和小时制
     */
    Response<?> setDeviceUnitHourFormat(UnitHourFormatInfo unitHourFormatInfo);

    /**
     * 同步设备时间
     */
    Response<?> syncDeviceTime();


    /**
     * Unlike the setters around it, the result is typed, so the Response carries a DeviceOperator
     * payload.
     */
    Response<DeviceOperator> queryCurrentSports();


    /**
     * 执行升级时，耗时操作时间可能比较久，此接口不建议使用。
     * - 注意： 此接口执行时间可能比较久，请在子线程定时器里进行手动计时操作。
     */
    Response<DeviceInfo> queryFirmwareVersion();




    /**
     * 设备电量
     */
    Response<BatteryInfo> queryDeviceBattery();

    /**
     * 查询lora灯
     */
    Response<?> queryDeviceRemindDisplay();

    /**
     * 更新标签闹钟
     *
     * @param labelAlarmClockInfoList
     */
    Response<?> setDeviceLabelAlarmClock(List<LabelAlarmClockInfo> labelAlarmClockInfoList);

    /**
     * 查询标签闹钟
     */
    Response<List<LabelAlarmClockInfo>> queryDeviceLabelAlarmClock();


    // flash
    Future<?> uploadWatchFace(WatchFaceFile file, FileService.Callback callback);

    /**
     * Takes a Bitmap rather than a WatchFaceFile and returns a Response instead of a Future, so
     * the caller holds no handle to wait on or cancel. It does take the same FileService.Callback
     * type as uploadWatchFace.
     */
    Response<?> uploadImageWatchFace(Bitmap watchImage, FileService.Callback callback);

    /**
     * Each history query returns its records as a typed List inside the Response. These four take
     * no arguments, so no date range or filter is declared at this level.
     */
    Response<List<HeartRateInfo>> queryHeartRateData();

    Response<List<StepOneDayAllInfo>> queryAllStep();

    Response<List<SleepInfo>> querySleepList();

    Response<List<BloodPressureInfo>> queryBloodPressureList();


    /**
     * 开启/关闭-设备查找手机
     */
    Response<?> openDeviceFindPhone(boolean isOpen);

    /**
     * 连接成功后，准备同步信息到设备
     */
    Response<?> prepareSyncWatchFaceData();



    /**
     * 同步设备关键参数数据到手环
     * - 注意：此接口执行时间可能比较久，请在子线程定时器里进行手动计时操作。
     * 大小尽可能控制在3K以内
     */
    Response<?> syncDeviceParameters(DeviceParametersInfo deviceParametersInfo);

    /**
     * 开启长坐提醒功能
     */
    Response<?> sedentaryRemind(SedentaryRemindInfo sedentaryRemindInfo);

    /**
     * 开启ble3.0功能
     *  open
     */
    Response<?> openDeviceBt3(boolean open);

    /**
     * Read-side counterpart of openDeviceBt3, but declared with Response<?>, so the declared type
     * says nothing about the form the state takes.
     */
    Response<?> queryDeviceBt3State();

    /**
     * 同步勿扰模式设置
     * - 注意：此接口执行时间可能比较久，请在子线程定时器里进行手动计时操作。
     *
     * @param noDisturbSetting
     */
    Response<?> doNotDisturb(DoNotDisturbInfo noDisturbSetting);

    /**
     * 设置来电提醒到手环（监听系统广播方式）
     *
     * @param callStatus (必要)电话振铃时：CALL_STATUS_BELL 电话接听时：CALL_STATUS_ANSWER 电话挂断时：CALL_STATUS_HANG_UP
     * @param userName   (必要)联系人名称（为空使用传null）
     */
    Response<?> callRemind(@NonNull String callStatus, @Nullable String userName);


    /**
     * 设置来电界面消失
     */
    Response<?> callerInterfaceDisappears();

    /**
     * 同步联系人到手环
     */
    Response<?> syncContactsToDevice(@NonNull List<ContactsInfo> contactsInfoList, ContactsSyncListener contactsSyncListener);



    /**
     * 消息通知信息推送到手环（通过系统广播方式监听 短信广播 接收短信，需要先获取短信权限）
     *
     * @param senderPhone (必要)发件人号码（记录手环通知使用） 非号码,可传回null空值
     * @param userName    (非必要)发件人称（为空使用传null）
     * @param message     (必要)消息
     */
    Response<?> smsRemind(@Nullable String senderPhone, String userName, String message);

    /**
     * 消息通知信息推送到手环
     *
     * @param senderPhone (必要)发件人号码（记录手环通知使用） 非号码，后台可能过滤 ，可传回null空值
     * @param message     (必要)消息
     */
    Response<?> smsRemind(@Nullable String senderPhone, String message);

    /**
     * app消息通知信息推送到手环（通过系统广播方式监听）
     *
     * @param appModel 消息通知类型
     * @param obj      消息
     */
    Response<?> appRemind(int appModel, String obj);

    /**
     * 同步SOS紧急电话联系人
     */
    Response<?> syncSosCallContacts(List<SosCallInfo> sosCallInfoList);

    /**
     * 播放控制接口
     *
     * @param status 1 播放                 2 暂停             3 下一首                4 上一首
     * 5 音量增加            6 音量减小         7 音量静音
     * 8 关闭所有音频        9 单次播放所有     10 列表随机合集
     * 11 单曲随机            12 单曲循环        13 列表循环
     */
    Response<?> deviceMusicPlayStatus(int status);

    /**
     * 设备音乐音量状态
     * ********注意可能需要通知栏权限
     * @param status       0拍照关闭  1拍照开启 默认关闭, 或者0无音量调节  1,音量增加    2,音量减少  3音量最大   4音量最小
     */
    Response<?> deviceMusicVolumeStatus(int status,int volume);
    /**
     * 提供音乐控制小部件（显示歌名、歌手） 音乐提示小组件（歌曲信息）
     *
     * @param musicPushInfo
     */
    Response<?> setSongInformationToDevice(MusicPushInfo musicPushInfo);

    /**
     * 控制手环震动
     *
     * @param setting 震动类型
     */
    Response<?> makeDeviceVibration(int setting);

    /**
     * 开启/关闭-相机拍照模式（提示、总是提示、1分钟后提示）（设置-->功能-相机拍照模式）
     *
     * @param isOpen
     */
    Response<?> openDeviceCameraMode(boolean isOpen);

    /**
     * 设置天气到手环
     * - 1、必要情况下不要太频繁提供
     * - 2、气温超过正负100，会显示异常
     *
     * @param weatherInfo
     */
    Response<?> setDeviceWeather(WeatherInfo weatherInfo);


    /**
     * 设置回复短信或来电的内容
     *
     * @param list 集合，最多可以4条
     */
    Response<?> syncQuickReplySmsContent(List<ReplySmsInfo> list);

    /**
     * 打开关闭 一键回复 来电 短信 开关
     *
     * @param isOpen
     */
    Response<?> openQuickReplySms(boolean isOpen);


    /**
     * 手环进入静音快捷键设置
     */
    Response<?> setDeviceOperator(DeviceOperatorConfig deviceOperatorConfig);

    /**
     * 查询手环快捷键设置功能
     */
    Response<?> queryDeviceShortcutSwitch();

    /**
     * 查询手环快捷键开关
     */
    Response<?> queryDeviceShortcutSwitchStatus();


    /**
     * 推送设置7天内天气, 最多7天（下标 0 ~ 6）
     */
    Response<?> setDeviceWeather(SevenDayWeatherInfo sevenDayWeatherInfo);


    /**
     * 设备恢复出厂设置
     */
    Response<?> deviceFactoryDataReset();

    /**
     * 传递高德运动数据到手环
     *
     * @param workoutRealTimeData
     */
    Response<?> setWorkoutRealTimeData(WorkoutRealTimeData workoutRealTimeData);

    /**
     * 同步运动模式列表
     * - 注意：此接口执行时间可能比较久，请在子线程定时器里进行手动计时操作。
     * - 注意：此接口需要在读取配置界面的时候调用，才能在设置界面有数据的显示，否则列表为空，最多10个运动
     */
    Response<List<SportsModeInfo>> querySportsModeList();

    /**
     * 同步运动模式列表
     */
    Response<?> setSportsModeList(List<SportsModeInfo> sportsModeInfos);

    /**
     * 多运动数据同步
     */
    Response<List<SportsDataInfo>> syncMultipleSportsData();

    /**
     * 开启|关闭 心率自动测试功能
     */
    Response<?> autoTestHeartRate(boolean isOpen);

    /**
     * 温度历史数据查询
     */
    Response<List<TemperatureInfo>> queryTemperatureList();

    /***
     * 根据设置时间-自定义水波纹-72*72
     *
     * @param watchImage
     * @param y          默认60 取值为0-72，超过会超出屏幕
     */

    Response<Bitmap> setImageWatchFace(Bitmap watchImage, int y);

    /**
     * 移除1.0水波纹
     */
    Response<Bitmap> resetImageWatchFace();

    /**
     * 读取设备表盘配置
     */
    Response<?> readDeviceWatchFaceConfiguration();

    /**
     * 开启健康测量时间段
     */
    Response<?> oxygenTimePeriod(boolean oxygen_switch, int time_start, int time_end);

    /**
     * 开启 血氧自动测试功能
     *
     * @param status
     * @param interval_time
     */
    Response<?> oxygenAutomaticTest(boolean status, int interval_time);

    /**
     * ELBS算法
     */
    Response<?> setElbpDataToDevice(boolean isEnable, String data, int index, int count);

    /**
     * Returns Boolean, whereas the mood algorithm's state and activation calls below return
     * Integer, so the two algorithms do not share a result type.
     */
    Response<Boolean> queryElbsAlgorithmActiveState();

    /**
     * Counterpart of queryElbsAlgorithmActiveState, with the same Boolean payload type.
     */
    Response<Boolean> activeElbsAlgorithm();

    /**
     * Takes the calibration model as raw bytes, unlike setElbpDataToDevice, which takes a String
     * with an index and a count.
     */
    Response<?> sendElbsCalibrationModel(byte[] data);
    /**
     * 心情血压疲劳 自动测试
     */
    Response<?> moodPressureFatigueAutoTest(boolean autoTest, int testInterval);

    /**
     * List counterpart of the moodPressureFatigueAutoTest setting above, returning
     * MoodPressureFatigueInfo records.
     */
    Response<List<MoodPressureFatigueInfo>> queryMoodPressureFatigueList();
    /**
     * mid检查  检测心情算法是否激活
     */
    Response<Integer> queryMoodAlgorithmActiveState();

    /**
     * mid激活  激活心情算法
     */
    Response<Integer> activeMoodAlgorithm();

    /**
     * 设置app端是否使用戒指
     */
    Response<?> setAppRingStatusToDevice(boolean isUsingRing);

    /**
     * 查询心情传感器类型
     */
    Response<MoodSensorInterfaceInfo> queryMoodSensorType();

    /**
     * 查询静息心率数据集合
     */
    Response<List<HeartRateRestInfo>> queryRestHeartRateData();
    /**
     * 查询睡眠时间数据集合
     */
    Response<List<CyweeSleepTimeInfo>> queryCyweeSleepList();
    /**
     * 查询血氧数据集合数
     */
    Response<List<OxygenInfo>> queryOxygenList();

    /**
     * The date is a String and both durations are plain ints; no format or unit is declared here.
     */
    Response<?> femaleMenstrualCycle(boolean remind,String date,int days,int period);

    /**
     * Takes the language as an int, while queryDeviceCurrentLanguage declares Response<?>, so the
     * read and write forms are not tied together by type.
     */
    Response<?> setDeviceLanguage(int language);

}
