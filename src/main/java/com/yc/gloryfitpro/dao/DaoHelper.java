/*
 * Declares save, query and delete operations over the bean types imported above, each returning
 * either one bean, a List of beans, a count or a boolean. Several record types offer one save
 * overload taking a single bean and another taking a List. Day-based queries take the day as a
 * String plus an int sort order, so callers select rows by day and direction in the same way
 * across types. Overloads with the same name differ only by parameter list, so the argument types
 * decide which lookup runs.
 */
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
 * No state, call order or storage is declared here; implementers decide all of it, and callers
 * rely only on these signatures.
 */
public interface DaoHelper {
    //**************AI对话*************************

    List<AIWatchHistoryDao> queryAIWatchHistoryDao();

    /**
     * Chat session and GPT ids are long, while the AI watch smart session id and qid are Strings.
     * The two chat stores are therefore keyed by different types.
     */
    long createChatSessionId();

    String createAIWatchSmartSessionId();

    String createAIWatchSmartQid();

    long createChatGptId();

    void saveAIWatchSmartDao(AIWatchSmartDao aiWatchSmartDao);

    void saveAIWatchHistoryDao(AIWatchHistoryDao bean);

    /**
     * Here the int is a row limit, not a sort order, unlike most int parameters in this interface.
     */
    List<AIWatchSmartDao> queryAllAIWatchSmartDao(int limit);

    long getAIWatchSmartDaoCount();

    /**
     * Takes a String qid, the same type that createAIWatchSmartQid returns.
     */
    AIWatchSmartDao queryAIWatchSmartDaoByQid(String qid);

    void saveChatGptDao(List<ChatGptDao> chatGptDaos);

    void saveChatGptDao(ChatGptDao chatGptDao);

    ChatGptDao queryChatGptDaoByGptId(long gptId);

    /**
     * The int is the sort order: 1 sorts ascending, any other value descending.
     */
    List<ChatGptDao> queryAllChatGptDao(int order);

    List<ChatGptDao> queryChatGptDaoBySessionId(long sessionId, int order);

    long getChatGptDaoCount();

    /**
     * One form takes an order and the other takes none; both return List<ChatGptDao>.
     */
    List<ChatGptDao> queryChatGptNoFinish(int order);

    long getChatGptNoFinishCount();

    List<ChatGptDao> queryNoFinishChatGptDao();

    List<ChatGptDao> getNoteChatGptDao();

    long getChatGptNoteCount();

    /**
     * Neither delete takes an argument, so what each removes is set entirely by the
     * implementation.
     */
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

    /**
     * Existence checks return a boolean instead of the row. This one keys on a String id; the
     * remind-app check keys on a package name.
     */
    boolean isWatchFaceInfoDaoExit(String id);

    void saveContactsInfoDao(List<ContactsInfoDao> beans);

    List<ContactsInfoDao> queryContactsInfoDao();

    void saveSosCallInfoDao(List<SosCallInfoDao> beans);

    List<SosCallInfoDao> querySosCallInfoDao();

    void saveOtherRemindAppInfoDao(OtherRemindAppInfoDao bean);

    void saveOtherRemindAppInfoDao(List<OtherRemindAppInfoDao> beans);

    /**
     * Removal keys on the same package-name String that isOtherRemindAppInfoExist checks.
     */
    void deleteOtherRemindAppInfoDao(String packageName);

    List<OtherRemindAppInfoDao> queryOtherRemindAppInfoDao();

    boolean isOtherRemindAppInfoExist(String packageName);

    void saveBatteryInfoDao(BatteryInfoDao bean);

    BatteryInfoDao queryBatteryInfoDao();

    void savePressureInfo(List<PressureInfoDao> beans);

    List<PressureInfoDao> queryAllPressureInfoDao(int order);

    /**
     * The day is passed as a String with a sort order. The string must match the form the stored
     * rows use, because no date type enforces it.
     */
    List<PressureInfoDao> queryPressureInfoByCal(String yyyymmdd, int order);

    void saveFatigueInfo(List<FatigueInfoDao> beans);

    List<FatigueInfoDao> queryAllFatigueInfoDao(int order);

    List<FatigueInfoDao> queryFatigueInfoByCal(String yyyymmdd, int order);

    void saveMoodInfo(List<MoodInfoDao> beans);

    List<MoodInfoDao> queryAllMoodInfoDao(int order);

    List<MoodInfoDao> queryMoodInfoByCal(String yyyymmdd, int order);

    void saveNormalDayStepInfo(StepNormalDayDao bean);

    void saveNormalDayStepInfo(List<StepNormalDayDao> beans);

    List<StepNormalDayDao> queryNormalDayStepInfoByCal(String yyyymmdd, int order);

    /**
     * The one-String form takes a single day and an order. The two-String form takes start and end
     * day strings, which must be in the same form as stored rows.
     */
    List<StepNormalDayDao> queryNormalDayStepInfoRange(String yyyymmdd, int order);

    List<StepNormalDayDao> queryNormalDayStepInfoRange(String startYyyymmdd, String endYyyymmdd, int order);

    List<StepNormalDayDao> queryAllNormalDayStepInfo(int order);

    void deleteNormalDayStepInfo(String yyyymmdd);

    void saveOxygenInfo(List<OxygenInfoDao> beans);

    List<OxygenInfoDao> queryAllOxygenInfoDao(int order);

    List<OxygenInfoDao> queryOxygenInfoByCal(String yyyymmdd, int order);

    void saveSleepInfo(List<SleepInfoDao> beans);

    List<SleepInfoDao> queryAllSleepInfoDao(int order);

    List<SleepInfoDao> querySleepInfoByCal(String yyyymmdd, int order);

    void saveSitReminderInfoDao(SitReminderInfoDao bean);

    SitReminderInfoDao querySitReminderInfoDao();

    void saveRateInfo(List<HeartRateInfoDao> beans);

    List<HeartRateInfoDao> queryAllRateInfoDao(int order);

    List<HeartRateInfoDao> queryRateInfoByCal(String yyyymmdd, int order);

    void saveSportData(List<SportDataDao> dataSportDaos);

    List<SportDataDao> queryAllSportInfoDao(int order);

    /**
     * The int overload takes a sort order and the String overload a start date; the
     * argument type alone selects which one runs.
     */
    List<SportDataDao> queryAllSportInfoDao(String startDate);

    /**
     * With a sport type, start date and order this returns one SportDataDao; with only a type and
     * order it returns a List. A third form takes a day string and an order and returns one row.
     */
    SportDataDao queryOneSportInfoDao(int sportType, String startDate, int order);

    List<SportDataDao> queryOneSportInfoDao(int sportType, int order);

    /**
     * GPS and record detail lookups key on a boxed Long start time, plus a sort order for the
     * queries.
     */
    boolean queryIfIsExistGpsData(Long startTimeMillis);

    void saveGpsData(List<GPSDataDao> daos);

    List<GPSDataDao> queryGpsData(Long startTimeMillis, int order);

    void saveRecordDetail(List<RecordDetailDataDao> daos);

    List<RecordDetailDataDao> queryRecordDetail(Long startTimeMillis, int order);

    /**
     * Filters by a List of Integer sport type codes. The second form also narrows by a day string.
     */
    List<SportDataDao> querySportInfoDao(List<Integer> sportTypes);

    List<SportDataDao> querySportInfoDao(List<Integer> sportTypes, String today);

    List<SportDataDao> queryOneDaySportInfoDao(String today, int order);

    SportDataDao queryOneSportInfoDao(String today, int order);

    void saveDeviceWatchFaceDao(DeviceWatchFaceDao bean);

    void saveDeviceWatchFaceDao(List<DeviceWatchFaceDao> watchFaceListBeans);

    DeviceWatchFaceDao queryDeviceWatchFaceDao(String id);

    List<DeviceWatchFaceDao> queryDeviceWatchFaceDao();

    void saveDoNotDisturbInfoDao(DoNotDisturbInfoDao bean);

    DoNotDisturbInfoDao queryDoNotDisturbInfoDao();

    void saveSmsReplyInfoDao(SmsReplyInfoDao bean);

    void saveSmsReplyInfoDao(List<SmsReplyInfoDao> beans);

    List<SmsReplyInfoDao> querySmsReplyInfoDao();

    void saveBloodPressureInfo(BloodPressureInfoDao bean);

    void saveBloodPressureInfo(List<BloodPressureInfoDao> beans);

    /**
     * Blood pressure and temperature name the day parameter calDate instead of yyyymmdd; it is
     * still a plain String.
     */
    List<BloodPressureInfoDao> queryBloodPressureInfoByCal(String calDate, int order);

    List<BloodPressureInfoDao> queryAllBloodPressureInfoDao(int order);


    void saveTemperatureInfo(List<TemperatureInfoDao> beans);

    // 查询所有温度数据
    List<TemperatureInfoDao> queryAllTemperatureInfoDao(int order);

    // 按照日期查询温度数据
    List<TemperatureInfoDao> queryTemperatureInfoByCal(String calDate, int order);

    // 闹钟
    void deleteAllAlarmDao();

    void deleteAlarmDao(AlarmDao alarmDao);

    /**
     * Alarms can be deleted by bean or by int id. Looking one up by id also needs clockType, and
     * the single-argument lookup returns every alarm of that type.
     */
    void deleteAlarmDao(int alarmId);

    List<AlarmDao> queryAlarmDao(int clockType);

    AlarmDao queryAlarmDao(int alarmId, int clockType);

    void saveAlarmDao(List<AlarmDao> alarmDaoList);

    void saveAlarmDao(AlarmDao alarmDao);

    /**
     * Returns only the Integer indexes of stored alarms, not the beans.
     */
    List<Integer> queryAlarmIndexDao();

    /**
     * Takes only a day string and names no record type.
     */
    void deleteRow(String calDate);

    void detachAllStepNormalDayDao();

    /**
     * Sleep queries are overloads distinguished by their argument lists: a single day or a
     * start/end range, an optional List of sleep type codes, an optional isSnooze flag, and always
     * an int order last. The arguments must match one form exactly. For example, a range with
     * types and order but no flag selects the four-argument form.
     */
    List<SleepInfoDao> querySleepDayInfoRange(String calTimeStart, String calTimeEnd, int order);

    List<SleepInfoDao> queryNormalSleepInfoByInCal(String calDate, List<Integer> sleepTypes, int order);

    List<SleepInfoDao> querySleepDayInfoRange(String calTimeStart, String calTimeEnd, List<Integer> sleepTypes, int order);

    List<SleepInfoDao> querySleepDayInfoRange(String calDate, String calDateEnd, List<Integer> sleepTypes, boolean isSnooze, int order);

    List<SleepInfoDao> queryNormalSleepInfoByInCal(String calDate, List<Integer> sleepTypes, boolean isSnooze, int order);

    List<SleepInfoDao> queryAllSleepInfoDao(List<Integer> sleepTypes, boolean isSnooze, int order);

    List<SleepInfoDao> querySleepInfoByCal(String calDate, boolean isSnooze, int order);

}
