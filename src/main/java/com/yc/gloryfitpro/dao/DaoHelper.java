package com.yc.gloryfitpro.dao;

import com.yc.gloryfitpro.dao.bean.AIWatchHistoryDao;
import com.yc.gloryfitpro.dao.bean.AIWatchSmartDao;
import com.yc.gloryfitpro.dao.bean.AlarmDao;
import com.yc.gloryfitpro.dao.bean.BatteryInfoDao;
import com.yc.gloryfitpro.dao.bean.BloodPressureInfoDao;
import com.yc.gloryfitpro.dao.bean.ChatGptDao;
import com.yc.gloryfitpro.dao.bean.ContactsInfoDao;
import com.yc.gloryfitpro.dao.bean.DeviceInfoDao;
import com.yc.gloryfitpro.dao.bean.DeviceWatchFaceDao;
import com.yc.gloryfitpro.dao.bean.DoNotDisturbInfoDao;
import com.yc.gloryfitpro.dao.bean.FatigueInfoDao;
import com.yc.gloryfitpro.dao.bean.GPSDataDao;
import com.yc.gloryfitpro.dao.bean.HeartRateInfoDao;
import com.yc.gloryfitpro.dao.bean.MoodInfoDao;
import com.yc.gloryfitpro.dao.bean.OtherRemindAppInfoDao;
import com.yc.gloryfitpro.dao.bean.OxygenInfoDao;
import com.yc.gloryfitpro.dao.bean.PressureInfoDao;
import com.yc.gloryfitpro.dao.bean.RecordDetailDataDao;
import com.yc.gloryfitpro.dao.bean.SitReminderInfoDao;
import com.yc.gloryfitpro.dao.bean.SleepInfoDao;
import com.yc.gloryfitpro.dao.bean.SmsReplyInfoDao;
import com.yc.gloryfitpro.dao.bean.SosCallInfoDao;
import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.dao.bean.StepNormalDayDao;
import com.yc.gloryfitpro.dao.bean.TemperatureInfoDao;
import com.yc.gloryfitpro.dao.bean.WatchFaceInfoDao;
import com.yc.gloryfitpro.dao.bean.WatchFaceParamsDao;
import com.yc.gloryfitpro.dao.bean.WeatherCityDao;
import com.yc.gloryfitpro.dao.bean.WeatherRecentCityDao;

import java.util.List;

/**
 * Storage contract for the app's data layer. Every method is abstract, so handling of empty lists,
 * missing rows and duplicates is decided by the implementation, not here.
 */
public interface DaoHelper {
    //**************AI对话*************************

    List<AIWatchHistoryDao> queryAIWatchHistoryDao();

    /**
     * Chat session and gpt ids are long, while the smart session id and qid are Strings; the two
     * id families have different types.
     */
    long createChatSessionId();

    String createAIWatchSmartSessionId();

    String createAIWatchSmartQid();

    long createChatGptId();

    void saveAIWatchSmartDao(AIWatchSmartDao aiWatchSmartDao);

    void saveAIWatchHistoryDao(AIWatchHistoryDao bean);

    List<AIWatchSmartDao> queryAllAIWatchSmartDao(int sessionId);

    long getAIWatchSmartDaoCount();

    AIWatchSmartDao queryAIWatchSmartDaoByQid(String qid);

    /**
     * Each save has a list form and a single-item form. Java picks the overload by the static
     * argument type, so a List argument never reaches the single-item form.
     */
    void saveChatGptDao(List<ChatGptDao> chatGptDaos);

    void saveChatGptDao(ChatGptDao chatGptDaos);

    ChatGptDao queryChatGptDaoByGptId(long gptId);

    /**
     * This takes an int session id while queryChatGptDaoBySessionId takes a long. A long from
     * createChatSessionId must fit int range before being passed here.
     */
    List<ChatGptDao> queryAllChatGptDao(int sessionId);

    List<ChatGptDao> queryChatGptDaoBySessionId(long sessionId, int currentGptId);

    long getChatGptDaoCount();

    List<ChatGptDao> queryChatGptNoFinish(int sessionId);

    long getChatGptNoFinishCount();

    List<ChatGptDao> queryNoFinishChatGptDao();

    List<ChatGptDao> getNoteChatGptDao();

    long getChatGptNoteCount();

    void deleteOneTableName();

    void deleteAllTableName();

    void saveDeviceInfoDao(DeviceInfoDao bean);

    DeviceInfoDao queryDeviceInfoDao();

    void saveWeatherCityDao(List<WeatherCityDao> beans);

    void saveWeatherCityDao(WeatherCityDao bean);

    boolean isWeatherCityDaoExist();

    List<WeatherCityDao> queryWeatherSearchCityDao(String cityWord);

    List<WeatherCityDao> queryWeatherCityDao();

    void saveWeatherRecentCityDao(WeatherRecentCityDao bean);

    List<WeatherRecentCityDao> queryWeatherRecentCityDao();

    void saveWatchFaceParamsDao(WatchFaceParamsDao params);

    WatchFaceParamsDao queryWatchFaceParamsDao();

    void saveWatchFaceInfoDao(WatchFaceInfoDao dao);

    void saveWatchFaceInfoDao(List<WatchFaceInfoDao> beans);

    List<WatchFaceInfoDao> queryWatchFaceInfoDao();

    boolean isWatchFaceInfoDaoExit(String id);

    void saveContactsInfoDao(List<ContactsInfoDao> bean);

    List<ContactsInfoDao> queryContactsInfoDao();

    void saveSosCallInfoDao(List<SosCallInfoDao> bean);

    List<SosCallInfoDao> querySosCallInfoDao();

    void saveOtherRemindAppInfoDao(OtherRemindAppInfoDao bean);

    void saveOtherRemindAppInfoDao(List<OtherRemindAppInfoDao> bean);

    void deleteOtherRemindAppInfoDao(String rowBgMusicPath);

    List<OtherRemindAppInfoDao> queryOtherRemindAppInfoDao();

    boolean isOtherRemindAppInfoExist(String rowBgMusicPath);

    void saveBatteryInfoDao(BatteryInfoDao bean);

    BatteryInfoDao queryBatteryInfoDao();

    void savePressureInfo(List<PressureInfoDao> bean);

    List<PressureInfoDao> queryAllPressureInfoDao(int sessionId);

    /**
     * The day is passed as a String with a count. The string must match the form the stored rows
     * use, because no date type enforces it.
     */
    List<PressureInfoDao> queryPressureInfoByCal(String mYyyymmdd, int count);

    void saveFatigueInfo(List<FatigueInfoDao> bean);

    List<FatigueInfoDao> queryAllFatigueInfoDao(int sessionId);

    List<FatigueInfoDao> queryFatigueInfoByCal(String mYyyymmdd, int count);

    void saveMoodInfo(List<MoodInfoDao> bean);

    List<MoodInfoDao> queryAllMoodInfoDao(int sessionId);

    List<MoodInfoDao> queryMoodInfoByCal(String mYyyymmdd, int count);

    void saveNormalDayStepInfo(StepNormalDayDao bean);

    void saveNormalDayStepInfo(List<StepNormalDayDao> bean);

    List<StepNormalDayDao> queryNormalDayStepInfoByCal(String mYyyymmdd, int count);

    List<StepNormalDayDao> queryNormalDayStepInfoRange(String mYyyymmdd, int count);

    /**
     * Start and end are both Strings, so swapping them still compiles.
     */
    List<StepNormalDayDao> queryNormalDayStepInfoRange(String mYyyymmdd, String eYyyymmdd, int count);

    List<StepNormalDayDao> queryAllNormalDayStepInfo(int sessionId);

    void deleteNormalDayStepInfo(String yyyymmdd);

    void saveOxygenInfo(List<OxygenInfoDao> bean);

    List<OxygenInfoDao> queryAllOxygenInfoDao(int sessionId);

    List<OxygenInfoDao> queryOxygenInfoByCal(String mYyyymmdd, int count);

    void saveSleepInfo(List<SleepInfoDao> bean);

    List<SleepInfoDao> queryAllSleepInfoDao(int sessionId);

    List<SleepInfoDao> querySleepInfoByCal(String mYyyymmdd, int count);

    void saveSitReminderInfoDao(SitReminderInfoDao bean);

    SitReminderInfoDao querySitReminderInfoDao();

    void saveRateInfo(List<HeartRateInfoDao> bean);

    List<HeartRateInfoDao> queryAllRateInfoDao(int sessionId);

    List<HeartRateInfoDao> queryRateInfoByCal(String mYyyymmdd, int count);

    void saveSportData(List<SportDataDao> dataSportDaos);

    List<SportDataDao> queryAllSportInfoDao(int sessionId);

    /**
     * The int overload takes a session id and the String overload a table name prefix; the
     * argument type alone selects which one runs.
     */
    List<SportDataDao> queryAllSportInfoDao(String tableNameStart);

    SportDataDao queryOneSportInfoDao(int type, String tableNameStart, int endTimeMillis);

    /**
     * queryOneSportInfoDao returns one row for (int, String, int) and (String, int), but a list
     * for (int, int).
     */
    List<SportDataDao> queryOneSportInfoDao(int type, int sportType);

    /**
     * GPS and record detail lookups key on a boxed Long start time, plus a sport type for the
     * queries.
     */
    boolean queryIfIsExistGpsData(Long startTimeMillis);

    void saveGpsData(List<GPSDataDao> daos);

    List<GPSDataDao> queryGpsData(Long startTimeMillis, int sportType);

    void saveRecordDetail(List<RecordDetailDataDao> daos);

    List<RecordDetailDataDao> queryRecordDetail(Long startTimeMillis, int sportType);

    List<SportDataDao> querySportInfoDao(List<Integer> mutableListOf);

    List<SportDataDao> querySportInfoDao(List<Integer> mutableListOf, String today);

    List<SportDataDao> queryOneDaySportInfoDao(String today, int code);

    SportDataDao queryOneSportInfoDao(String today, int code);

    void saveDeviceWatchFaceDao(DeviceWatchFaceDao bean);

    void saveDeviceWatchFaceDao(List<DeviceWatchFaceDao> watchFaceListBeans);

    DeviceWatchFaceDao queryDeviceWatchFaceDao(String id);

    List<DeviceWatchFaceDao> queryDeviceWatchFaceDao();

    void saveDoNotDisturbInfoDao(DoNotDisturbInfoDao bean);

    DoNotDisturbInfoDao queryDoNotDisturbInfoDao();

    void saveSmsReplyInfoDao(SmsReplyInfoDao bean);

    void saveSmsReplyInfoDao(List<SmsReplyInfoDao> bean);

    List<SmsReplyInfoDao> querySmsReplyInfoDao();

    void saveBloodPressureInfo(BloodPressureInfoDao bean);

    void saveBloodPressureInfo(List<BloodPressureInfoDao> bean);

    List<BloodPressureInfoDao> queryBloodPressureInfoByCal(String calDate, int days);

    List<BloodPressureInfoDao> queryAllBloodPressureInfoDao(int sessionId);


    void saveTemperatureInfo(List<TemperatureInfoDao> bean);

    // 查询所有温度数据
    List<TemperatureInfoDao> queryAllTemperatureInfoDao(int sessionId);

    // 按照日期查询温度数据
    List<TemperatureInfoDao> queryTemperatureInfoByCal(String calDate, int days);

    // 闹钟
    void deleteAllAlarmDao();

    void deleteAlarmDao(AlarmDao alarmDao);

    void deleteAlarmDao(int alarmId);

    /**
     * In the one-argument form the int is the clock type. In the two-argument form, the first int
     * is the alarm id and the second is the clock type.
     */
    List<AlarmDao> queryAlarmDao(int clockType);

    AlarmDao queryAlarmDao(int alarmId, int clockType);

    void saveAlarmDao(List<AlarmDao> alarmDaoList);

    void saveAlarmDao(AlarmDao alarmDao);

    List<Integer> queryAlarmIndexDao();

    void deleteRow(String calDate);

    void detachAllStepNormalDayDao();

    List<SleepInfoDao> querySleepDayInfoRange(String calTimeStart, String calTimeEnd, int day);

    List<SleepInfoDao> queryNormalSleepInfoByInCal(String calTimeStart, List<Integer> arrayListOf, int day);

    /**
     * Three querySleepDayInfoRange overloads differ only by the added List and boolean parameters;
     * the argument list alone decides which one binds.
     */
    List<SleepInfoDao> querySleepDayInfoRange(String calTimeStart, String calTimeEnd, List<Integer> arrayListOf, int day);

    List<SleepInfoDao> querySleepDayInfoRange(String calDate, String calDateEnd, List<Integer> arrayListOf, boolean flag, int count);

    List<SleepInfoDao> queryNormalSleepInfoByInCal(String calDate, List<Integer> arrayListOf, boolean flag, int count);

    List<SleepInfoDao> queryAllSleepInfoDao(List<Integer> arrayListOf, boolean flag, int sessionId);

    List<SleepInfoDao> querySleepInfoByCal(String calDate, boolean flag, int count);

}
