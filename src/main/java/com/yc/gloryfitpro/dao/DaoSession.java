/*
 * Builds one greenDAO session that ties a single Database to 29 entity DAOs and the identity
 * scopes they cache entities in. The constructor takes a map of template configs keyed by DAO
 * class and copies each one. It gives each copy an identity scope of the requested type, builds
 * the DAO on that copy, and registers the DAO under its entity class so the generic methods of
 * AbstractDaoSession can route calls by entity type. clear() empties all of those scopes at once,
 * and the getters hand out the DAOs built here.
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

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * A session is the unit of entity caching: two sessions built from the same map get separate DAOs
 * and separate scopes, so an entity loaded through one is not the cached object seen by the other.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * One config per DAO, each a private copy made in the constructor. The identity scope lives
     * inside the config, which is why clear() works on these fields rather than on the DAOs. The
     * fields are final, so a session never swaps configs after construction.
     */
    private final DaoConfig aIWatchHistoryDaoDaoConfig;
    private final DaoConfig aIWatchSmartDaoDaoConfig;
    private final DaoConfig alarmDaoDaoConfig;
    private final DaoConfig batteryInfoDaoDaoConfig;
    private final DaoConfig bloodPressureInfoDaoDaoConfig;
    private final DaoConfig chatGptDaoDaoConfig;
    private final DaoConfig contactsInfoDaoDaoConfig;
    private final DaoConfig deviceInfoDaoDaoConfig;
    private final DaoConfig deviceWatchFaceDaoDaoConfig;
    private final DaoConfig doNotDisturbInfoDaoDaoConfig;
    private final DaoConfig fatigueInfoDaoDaoConfig;
    private final DaoConfig gPSDataDaoDaoConfig;
    private final DaoConfig heartRateInfoDaoDaoConfig;
    private final DaoConfig moodInfoDaoDaoConfig;
    private final DaoConfig otherRemindAppInfoDaoDaoConfig;
    private final DaoConfig oxygenInfoDaoDaoConfig;
    private final DaoConfig pressureInfoDaoDaoConfig;
    private final DaoConfig recordDetailDataDaoDaoConfig;
    private final DaoConfig sitReminderInfoDaoDaoConfig;
    private final DaoConfig sleepInfoDaoDaoConfig;
    private final DaoConfig smsReplyInfoDaoDaoConfig;
    private final DaoConfig sosCallInfoDaoDaoConfig;
    private final DaoConfig sportDataDaoDaoConfig;
    private final DaoConfig stepNormalDayDaoDaoConfig;
    private final DaoConfig temperatureInfoDaoDaoConfig;
    private final DaoConfig watchFaceInfoDaoDaoConfig;
    private final DaoConfig watchFaceParamsDaoDaoConfig;
    private final DaoConfig weatherCityDaoDaoConfig;
    private final DaoConfig weatherRecentCityDaoDaoConfig;

    /**
     * DAO instances built once per session over the configs above. Each keeps a reference to this
     * session, and the getters return these same objects on every call.
     */
    private final AIWatchHistoryDaoDao aIWatchHistoryDaoDao;
    private final AIWatchSmartDaoDao aIWatchSmartDaoDao;
    private final AlarmDaoDao alarmDaoDao;
    private final BatteryInfoDaoDao batteryInfoDaoDao;
    private final BloodPressureInfoDaoDao bloodPressureInfoDaoDao;
    private final ChatGptDaoDao chatGptDaoDao;
    private final ContactsInfoDaoDao contactsInfoDaoDao;
    private final DeviceInfoDaoDao deviceInfoDaoDao;
    private final DeviceWatchFaceDaoDao deviceWatchFaceDaoDao;
    private final DoNotDisturbInfoDaoDao doNotDisturbInfoDaoDao;
    private final FatigueInfoDaoDao fatigueInfoDaoDao;
    private final GPSDataDaoDao gPSDataDaoDao;
    private final HeartRateInfoDaoDao heartRateInfoDaoDao;
    private final MoodInfoDaoDao moodInfoDaoDao;
    private final OtherRemindAppInfoDaoDao otherRemindAppInfoDaoDao;
    private final OxygenInfoDaoDao oxygenInfoDaoDao;
    private final PressureInfoDaoDao pressureInfoDaoDao;
    private final RecordDetailDataDaoDao recordDetailDataDaoDao;
    private final SitReminderInfoDaoDao sitReminderInfoDaoDao;
    private final SleepInfoDaoDao sleepInfoDaoDao;
    private final SmsReplyInfoDaoDao smsReplyInfoDaoDao;
    private final SosCallInfoDaoDao sosCallInfoDaoDao;
    private final SportDataDaoDao sportDataDaoDao;
    private final StepNormalDayDaoDao stepNormalDayDaoDao;
    private final TemperatureInfoDaoDao temperatureInfoDaoDao;
    private final WatchFaceInfoDaoDao watchFaceInfoDaoDao;
    private final WatchFaceParamsDaoDao watchFaceParamsDaoDao;
    private final WeatherCityDaoDao weatherCityDaoDao;
    private final WeatherRecentCityDaoDao weatherRecentCityDaoDao;

    /**
     * Precondition: daoConfigMap must hold an entry for each of the 29 DAO classes named below. A
     * missing one makes get() return null, and the clone() after it then throws
     * NullPointerException, so no session is built. The type argument applies to every DAO alike;
     * there is no per-entity choice here.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig>
            daoConfigMap) {
        // Hands the database to AbstractDaoSession, which keeps it for its transaction helpers
        // such as runInTx. Every DAO built below shares this one database.
        super(db);

        // Cloning leaves the shared template in the map untouched, so several sessions can be
        // created from the same map without sharing a cache. Only the copy receives a scope.
        aIWatchHistoryDaoDaoConfig = daoConfigMap.get(AIWatchHistoryDaoDao.class).clone();
        // With a caching scope type, repeated loads of the same key return the same Java object
        // until the scope is cleared. With IdentityScopeType.None no scope object is made, and
        // each load builds a new entity.
        aIWatchHistoryDaoDaoConfig.initIdentityScope(type);

        aIWatchSmartDaoDaoConfig = daoConfigMap.get(AIWatchSmartDaoDao.class).clone();
        aIWatchSmartDaoDaoConfig.initIdentityScope(type);

        alarmDaoDaoConfig = daoConfigMap.get(AlarmDaoDao.class).clone();
        alarmDaoDaoConfig.initIdentityScope(type);

        batteryInfoDaoDaoConfig = daoConfigMap.get(BatteryInfoDaoDao.class).clone();
        batteryInfoDaoDaoConfig.initIdentityScope(type);

        bloodPressureInfoDaoDaoConfig = daoConfigMap.get(BloodPressureInfoDaoDao.class).clone();
        bloodPressureInfoDaoDaoConfig.initIdentityScope(type);

        chatGptDaoDaoConfig = daoConfigMap.get(ChatGptDaoDao.class).clone();
        chatGptDaoDaoConfig.initIdentityScope(type);

        contactsInfoDaoDaoConfig = daoConfigMap.get(ContactsInfoDaoDao.class).clone();
        contactsInfoDaoDaoConfig.initIdentityScope(type);

        deviceInfoDaoDaoConfig = daoConfigMap.get(DeviceInfoDaoDao.class).clone();
        deviceInfoDaoDaoConfig.initIdentityScope(type);

        deviceWatchFaceDaoDaoConfig = daoConfigMap.get(DeviceWatchFaceDaoDao.class).clone();
        deviceWatchFaceDaoDaoConfig.initIdentityScope(type);

        doNotDisturbInfoDaoDaoConfig = daoConfigMap.get(DoNotDisturbInfoDaoDao.class).clone();
        doNotDisturbInfoDaoDaoConfig.initIdentityScope(type);

        fatigueInfoDaoDaoConfig = daoConfigMap.get(FatigueInfoDaoDao.class).clone();
        fatigueInfoDaoDaoConfig.initIdentityScope(type);

        gPSDataDaoDaoConfig = daoConfigMap.get(GPSDataDaoDao.class).clone();
        gPSDataDaoDaoConfig.initIdentityScope(type);

        heartRateInfoDaoDaoConfig = daoConfigMap.get(HeartRateInfoDaoDao.class).clone();
        heartRateInfoDaoDaoConfig.initIdentityScope(type);

        moodInfoDaoDaoConfig = daoConfigMap.get(MoodInfoDaoDao.class).clone();
        moodInfoDaoDaoConfig.initIdentityScope(type);

        otherRemindAppInfoDaoDaoConfig = daoConfigMap.get(OtherRemindAppInfoDaoDao.class).clone();
        otherRemindAppInfoDaoDaoConfig.initIdentityScope(type);

        oxygenInfoDaoDaoConfig = daoConfigMap.get(OxygenInfoDaoDao.class).clone();
        oxygenInfoDaoDaoConfig.initIdentityScope(type);

        pressureInfoDaoDaoConfig = daoConfigMap.get(PressureInfoDaoDao.class).clone();
        pressureInfoDaoDaoConfig.initIdentityScope(type);

        recordDetailDataDaoDaoConfig = daoConfigMap.get(RecordDetailDataDaoDao.class).clone();
        recordDetailDataDaoDaoConfig.initIdentityScope(type);

        sitReminderInfoDaoDaoConfig = daoConfigMap.get(SitReminderInfoDaoDao.class).clone();
        sitReminderInfoDaoDaoConfig.initIdentityScope(type);

        sleepInfoDaoDaoConfig = daoConfigMap.get(SleepInfoDaoDao.class).clone();
        sleepInfoDaoDaoConfig.initIdentityScope(type);

        smsReplyInfoDaoDaoConfig = daoConfigMap.get(SmsReplyInfoDaoDao.class).clone();
        smsReplyInfoDaoDaoConfig.initIdentityScope(type);

        sosCallInfoDaoDaoConfig = daoConfigMap.get(SosCallInfoDaoDao.class).clone();
        sosCallInfoDaoDaoConfig.initIdentityScope(type);

        sportDataDaoDaoConfig = daoConfigMap.get(SportDataDaoDao.class).clone();
        sportDataDaoDaoConfig.initIdentityScope(type);

        stepNormalDayDaoDaoConfig = daoConfigMap.get(StepNormalDayDaoDao.class).clone();
        stepNormalDayDaoDaoConfig.initIdentityScope(type);

        temperatureInfoDaoDaoConfig = daoConfigMap.get(TemperatureInfoDaoDao.class).clone();
        temperatureInfoDaoDaoConfig.initIdentityScope(type);

        watchFaceInfoDaoDaoConfig = daoConfigMap.get(WatchFaceInfoDaoDao.class).clone();
        watchFaceInfoDaoDaoConfig.initIdentityScope(type);

        watchFaceParamsDaoDaoConfig = daoConfigMap.get(WatchFaceParamsDaoDao.class).clone();
        watchFaceParamsDaoDaoConfig.initIdentityScope(type);

        weatherCityDaoDaoConfig = daoConfigMap.get(WeatherCityDaoDao.class).clone();
        weatherCityDaoDaoConfig.initIdentityScope(type);

        weatherRecentCityDaoDaoConfig = daoConfigMap.get(WeatherRecentCityDaoDao.class).clone();
        weatherRecentCityDaoDaoConfig.initIdentityScope(type);

        // DAOs are built only after every config has its scope, because a greenDAO DAO reads the
        // identity scope from its config when it is constructed. Moving a construction above its
        // initIdentityScope call would leave that DAO without a cache for the whole session.
        // Passing this gives each DAO its owning session.
        aIWatchHistoryDaoDao = new AIWatchHistoryDaoDao(aIWatchHistoryDaoDaoConfig, this);
        aIWatchSmartDaoDao = new AIWatchSmartDaoDao(aIWatchSmartDaoDaoConfig, this);
        alarmDaoDao = new AlarmDaoDao(alarmDaoDaoConfig, this);
        batteryInfoDaoDao = new BatteryInfoDaoDao(batteryInfoDaoDaoConfig, this);
        bloodPressureInfoDaoDao = new BloodPressureInfoDaoDao(bloodPressureInfoDaoDaoConfig, this);
        chatGptDaoDao = new ChatGptDaoDao(chatGptDaoDaoConfig, this);
        contactsInfoDaoDao = new ContactsInfoDaoDao(contactsInfoDaoDaoConfig, this);
        deviceInfoDaoDao = new DeviceInfoDaoDao(deviceInfoDaoDaoConfig, this);
        deviceWatchFaceDaoDao = new DeviceWatchFaceDaoDao(deviceWatchFaceDaoDaoConfig, this);
        doNotDisturbInfoDaoDao = new DoNotDisturbInfoDaoDao(doNotDisturbInfoDaoDaoConfig, this);
        fatigueInfoDaoDao = new FatigueInfoDaoDao(fatigueInfoDaoDaoConfig, this);
        gPSDataDaoDao = new GPSDataDaoDao(gPSDataDaoDaoConfig, this);
        heartRateInfoDaoDao = new HeartRateInfoDaoDao(heartRateInfoDaoDaoConfig, this);
        moodInfoDaoDao = new MoodInfoDaoDao(moodInfoDaoDaoConfig, this);
        otherRemindAppInfoDaoDao = new OtherRemindAppInfoDaoDao(otherRemindAppInfoDaoDaoConfig, this);
        oxygenInfoDaoDao = new OxygenInfoDaoDao(oxygenInfoDaoDaoConfig, this);
        pressureInfoDaoDao = new PressureInfoDaoDao(pressureInfoDaoDaoConfig, this);
        recordDetailDataDaoDao = new RecordDetailDataDaoDao(recordDetailDataDaoDaoConfig, this);
        sitReminderInfoDaoDao = new SitReminderInfoDaoDao(sitReminderInfoDaoDaoConfig, this);
        sleepInfoDaoDao = new SleepInfoDaoDao(sleepInfoDaoDaoConfig, this);
        smsReplyInfoDaoDao = new SmsReplyInfoDaoDao(smsReplyInfoDaoDaoConfig, this);
        sosCallInfoDaoDao = new SosCallInfoDaoDao(sosCallInfoDaoDaoConfig, this);
        sportDataDaoDao = new SportDataDaoDao(sportDataDaoDaoConfig, this);
        stepNormalDayDaoDao = new StepNormalDayDaoDao(stepNormalDayDaoDaoConfig, this);
        temperatureInfoDaoDao = new TemperatureInfoDaoDao(temperatureInfoDaoDaoConfig, this);
        watchFaceInfoDaoDao = new WatchFaceInfoDaoDao(watchFaceInfoDaoDaoConfig, this);
        watchFaceParamsDaoDao = new WatchFaceParamsDaoDao(watchFaceParamsDaoDaoConfig, this);
        weatherCityDaoDao = new WeatherCityDaoDao(weatherCityDaoDaoConfig, this);
        weatherRecentCityDaoDao = new WeatherRecentCityDaoDao(weatherRecentCityDaoDaoConfig, this);

        // Registration keys each DAO by its entity class from the bean package, not by DAO class.
        // AbstractDaoSession looks up this table in its generic insert, update, delete and load
        // methods, and throws for an entity type that was never registered. Each entity class
        // appears once, so no registration overwrites another.
        registerDao(AIWatchHistoryDao.class, aIWatchHistoryDaoDao);
        registerDao(AIWatchSmartDao.class, aIWatchSmartDaoDao);
        registerDao(AlarmDao.class, alarmDaoDao);
        registerDao(BatteryInfoDao.class, batteryInfoDaoDao);
        registerDao(BloodPressureInfoDao.class, bloodPressureInfoDaoDao);
        registerDao(ChatGptDao.class, chatGptDaoDao);
        registerDao(ContactsInfoDao.class, contactsInfoDaoDao);
        registerDao(DeviceInfoDao.class, deviceInfoDaoDao);
        registerDao(DeviceWatchFaceDao.class, deviceWatchFaceDaoDao);
        registerDao(DoNotDisturbInfoDao.class, doNotDisturbInfoDaoDao);
        registerDao(FatigueInfoDao.class, fatigueInfoDaoDao);
        registerDao(GPSDataDao.class, gPSDataDaoDao);
        registerDao(HeartRateInfoDao.class, heartRateInfoDaoDao);
        registerDao(MoodInfoDao.class, moodInfoDaoDao);
        registerDao(OtherRemindAppInfoDao.class, otherRemindAppInfoDaoDao);
        registerDao(OxygenInfoDao.class, oxygenInfoDaoDao);
        registerDao(PressureInfoDao.class, pressureInfoDaoDao);
        registerDao(RecordDetailDataDao.class, recordDetailDataDaoDao);
        registerDao(SitReminderInfoDao.class, sitReminderInfoDaoDao);
        registerDao(SleepInfoDao.class, sleepInfoDaoDao);
        registerDao(SmsReplyInfoDao.class, smsReplyInfoDaoDao);
        registerDao(SosCallInfoDao.class, sosCallInfoDaoDao);
        registerDao(SportDataDao.class, sportDataDaoDao);
        registerDao(StepNormalDayDao.class, stepNormalDayDaoDao);
        registerDao(TemperatureInfoDao.class, temperatureInfoDaoDao);
        registerDao(WatchFaceInfoDao.class, watchFaceInfoDaoDao);
        registerDao(WatchFaceParamsDao.class, watchFaceParamsDaoDao);
        registerDao(WeatherCityDao.class, weatherCityDaoDao);
        registerDao(WeatherRecentCityDao.class, weatherRecentCityDaoDao);
    }
    
    /**
     * Empties the cached entities of all 29 scopes without touching any table rows. Afterwards, a
     * load by key reads the database again and returns a new object, while objects handed out
     * earlier stay usable but are no longer the cached ones. With IdentityScopeType.None there is
     * no scope, and each call here does nothing.
     */
    public void clear() {
        // The scopes are independent of one another, so the order of these calls has no effect on
        // the result.
        aIWatchHistoryDaoDaoConfig.clearIdentityScope();
        aIWatchSmartDaoDaoConfig.clearIdentityScope();
        alarmDaoDaoConfig.clearIdentityScope();
        batteryInfoDaoDaoConfig.clearIdentityScope();
        bloodPressureInfoDaoDaoConfig.clearIdentityScope();
        chatGptDaoDaoConfig.clearIdentityScope();
        contactsInfoDaoDaoConfig.clearIdentityScope();
        deviceInfoDaoDaoConfig.clearIdentityScope();
        deviceWatchFaceDaoDaoConfig.clearIdentityScope();
        doNotDisturbInfoDaoDaoConfig.clearIdentityScope();
        fatigueInfoDaoDaoConfig.clearIdentityScope();
        gPSDataDaoDaoConfig.clearIdentityScope();
        heartRateInfoDaoDaoConfig.clearIdentityScope();
        moodInfoDaoDaoConfig.clearIdentityScope();
        otherRemindAppInfoDaoDaoConfig.clearIdentityScope();
        oxygenInfoDaoDaoConfig.clearIdentityScope();
        pressureInfoDaoDaoConfig.clearIdentityScope();
        recordDetailDataDaoDaoConfig.clearIdentityScope();
        sitReminderInfoDaoDaoConfig.clearIdentityScope();
        sleepInfoDaoDaoConfig.clearIdentityScope();
        smsReplyInfoDaoDaoConfig.clearIdentityScope();
        sosCallInfoDaoDaoConfig.clearIdentityScope();
        sportDataDaoDaoConfig.clearIdentityScope();
        stepNormalDayDaoDaoConfig.clearIdentityScope();
        temperatureInfoDaoDaoConfig.clearIdentityScope();
        watchFaceInfoDaoDaoConfig.clearIdentityScope();
        watchFaceParamsDaoDaoConfig.clearIdentityScope();
        weatherCityDaoDaoConfig.clearIdentityScope();
        weatherRecentCityDaoDaoConfig.clearIdentityScope();
    }

    /**
     * Returns the same instance built in the constructor on every call, so all callers share its
     * cache with every other user of this session.
     */
    public AIWatchHistoryDaoDao getAIWatchHistoryDaoDao() {
        return aIWatchHistoryDaoDao;
    }

    public AIWatchSmartDaoDao getAIWatchSmartDaoDao() {
        return aIWatchSmartDaoDao;
    }

    public AlarmDaoDao getAlarmDaoDao() {
        return alarmDaoDao;
    }

    public BatteryInfoDaoDao getBatteryInfoDaoDao() {
        return batteryInfoDaoDao;
    }

    public BloodPressureInfoDaoDao getBloodPressureInfoDaoDao() {
        return bloodPressureInfoDaoDao;
    }

    public ChatGptDaoDao getChatGptDaoDao() {
        return chatGptDaoDao;
    }

    public ContactsInfoDaoDao getContactsInfoDaoDao() {
        return contactsInfoDaoDao;
    }

    public DeviceInfoDaoDao getDeviceInfoDaoDao() {
        return deviceInfoDaoDao;
    }

    public DeviceWatchFaceDaoDao getDeviceWatchFaceDaoDao() {
        return deviceWatchFaceDaoDao;
    }

    public DoNotDisturbInfoDaoDao getDoNotDisturbInfoDaoDao() {
        return doNotDisturbInfoDaoDao;
    }

    public FatigueInfoDaoDao getFatigueInfoDaoDao() {
        return fatigueInfoDaoDao;
    }

    /**
     * No lazy creation or null check is needed here or in the other getters: the field is final
     * and set before the constructor returns.
     */
    public GPSDataDaoDao getGPSDataDaoDao() {
        return gPSDataDaoDao;
    }

    public HeartRateInfoDaoDao getHeartRateInfoDaoDao() {
        return heartRateInfoDaoDao;
    }

    public MoodInfoDaoDao getMoodInfoDaoDao() {
        return moodInfoDaoDao;
    }

    public OtherRemindAppInfoDaoDao getOtherRemindAppInfoDaoDao() {
        return otherRemindAppInfoDaoDao;
    }

    public OxygenInfoDaoDao getOxygenInfoDaoDao() {
        return oxygenInfoDaoDao;
    }

    public PressureInfoDaoDao getPressureInfoDaoDao() {
        return pressureInfoDaoDao;
    }

    public RecordDetailDataDaoDao getRecordDetailDataDaoDao() {
        return recordDetailDataDaoDao;
    }

    public SitReminderInfoDaoDao getSitReminderInfoDaoDao() {
        return sitReminderInfoDaoDao;
    }

    public SleepInfoDaoDao getSleepInfoDaoDao() {
        return sleepInfoDaoDao;
    }

    public SmsReplyInfoDaoDao getSmsReplyInfoDaoDao() {
        return smsReplyInfoDaoDao;
    }

    public SosCallInfoDaoDao getSosCallInfoDaoDao() {
        return sosCallInfoDaoDao;
    }

    public SportDataDaoDao getSportDataDaoDao() {
        return sportDataDaoDao;
    }

    public StepNormalDayDaoDao getStepNormalDayDaoDao() {
        return stepNormalDayDaoDao;
    }

    public TemperatureInfoDaoDao getTemperatureInfoDaoDao() {
        return temperatureInfoDaoDao;
    }

    public WatchFaceInfoDaoDao getWatchFaceInfoDaoDao() {
        return watchFaceInfoDaoDao;
    }

    public WatchFaceParamsDaoDao getWatchFaceParamsDaoDao() {
        return watchFaceParamsDaoDao;
    }

    public WeatherCityDaoDao getWeatherCityDaoDao() {
        return weatherCityDaoDao;
    }

    /**
     * Last of the 29 getters. Each entity here has a config field, a DAO field, a clone-and-init
     * pair, a construction, a registration, a clearIdentityScope call and a getter. A DAO added to
     * the session needs all seven to behave like the rest; without the clear() call its cache
     * would survive clear().
     */
    public WeatherRecentCityDaoDao getWeatherRecentCityDaoDao() {
        return weatherRecentCityDaoDao;
    }

}
