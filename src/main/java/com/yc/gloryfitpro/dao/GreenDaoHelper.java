/*
 * Backs DaoHelper with a single greenDAO session over one SQLite file, reached through the
 * synchronized getInstance. Private helpers carry the shared logic: order turns the caller's int
 * into a sort direction, first reads one row or null, saveSingle replaces a whole table with one
 * bean, and saveHealth performs the day-and-time upsert, fed by one HealthKey constant per health
 * type. Other tables get the same kind of upsert on their own natural keys: package name for
 * reminder apps, start date plus sport type for workouts, and index plus clock type for alarms.
 * Standalone deletes by condition run as SQL and then call detachAll, so the session cache does
 * not hand back removed rows.
 */
package com.yc.gloryfitpro.dao;

import android.content.Context;

import com.yc.gloryfitpro.MyApplication;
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

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The app's DaoHelper: every method runs one query or write through the greenDAO DAOs of the
 * app's SQLite database. Where a method takes a trailing int beside its filter, the callers pass
 * 1 for oldest first and 2 for newest first (the home cards read element 0 of a 2-ordered list as
 * the latest, the sport page the last element of a 1-ordered list). Health rows are dated by
 * calendar (the day, as CalendarUtil.getCalendar gives it) and time; saving a row whose day and
 * time are already stored replaces it, so a repeated sync adds nothing twice.
 */
public class GreenDaoHelper implements DaoHelper {

    /**
     * Name of the SQLite file; a different name would open a separate, empty database instead of
     * this one.
     */
    private static final String DB_NAME = "gloryfitpro.db";
    /**
     * Ascending flag for order(); every other value, including 2 and 0, sorts descending.
     */
    private static final int ORDER_ASC = 1;

    /**
     * Read and replaced only inside the synchronized getInstance.
     */
    private static GreenDaoHelper instance;

    /**
     * Kept to tell, by reference comparison, whether the cached helper belongs to the current
     * application context.
     */
    private final Context context;
    /**
     * All DAOs come from this one session and share its cache of loaded entities; the SQL deletes
     * below detach afterwards for that reason.
     */
    private final DaoSession daoSession;

    private GreenDaoHelper(Context context) {
        this.context = context;
        // Opens, creating if needed, the database for writing at construction, so the first
        // getInstance call does disk work on the calling thread.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, DB_NAME);
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    /**
     * One helper per application instance: the database is opened on the context of the running
     * MyApplication.
     */
    public static synchronized GreenDaoHelper getInstance() {
        Context appContext = MyApplication.getContext();
        // A different context object yields a new helper with its own session; the same context
        // keeps returning the cached one.
        if (instance == null || instance.context != appContext) {
            instance = new GreenDaoHelper(appContext);
        }
        return instance;
    }

    /**
     * Exposes the session itself; writes made through it skip the replace-by-natural-key rules of
     * the save methods here.
     */
    public DaoSession getDaoSession() {
        return daoSession;
    }

    private static <T> QueryBuilder<T> order(QueryBuilder<T> qb, int order, Property... properties) {
        // Example: order(qb, 1, Calendar, Time) sorts by CALENDAR ASC, then TIME ASC, and
        // order(qb, 2, Calendar, Time) sorts both descending. Properties apply in the given order,
        // so later ones only break ties of earlier ones.
        return order == ORDER_ASC ? qb.orderAsc(properties) : qb.orderDesc(properties);
    }

    private static <T> T first(QueryBuilder<T> qb) {
        // Limits the builder passed in to one row before listing, so at most one entity is loaded.
        // An empty result gives null, which the query methods pass on to their callers.
        List<T> list = qb.limit(1).list();
        return list.isEmpty() ? null : list.get(0);
    }

    /** Keeps one row: the table is emptied and the bean stored in one transaction. */
    private <T> void saveSingle(AbstractDao<T, Long> dao, T bean) {
        // Both steps share one transaction, so a failing insert rolls the delete back and the old
        // row stays.
        daoSession.runInTx(() -> {
            dao.deleteAll();
            dao.insert(bean);
        });
    }

    /** Gives a health row that has no key the key of the stored row of the same day and time. */
    private <T> void saveHealth(AbstractDao<T, Long> dao, List<T> beans, Property calendar, Property time,
                                HealthKey<T> key) {
        // Null or empty input returns before a transaction is opened.
        if (beans == null || beans.isEmpty()) {
            return;
        }
        // The whole batch is matched and written in one transaction, so a failure partway stores
        // none of it.
        daoSession.runInTx(() -> {
            for (T bean : beans) {
                // Only keyless beans are matched; a bean that already carries an id keeps it and
                // replaces that row. Example: a stored row with calendar A, time 480 and id 12,
                // followed by a synced bean with calendar A, time 480 and no id: the bean takes id
                // 12 and overwrites row 12 instead of adding a second row.
                if (key.getId(bean) == null) {
                    T stored = first(dao.queryBuilder()
                            .where(calendar.eq(key.getCalendar(bean)), time.eq(key.getTime(bean))));
                    if (stored != null) {
                        key.setId(bean, key.getId(stored));
                    }
                }
                // A later bean in the same list with the same day and time finds the row written
                // here, so within one batch the last such bean wins.
                dao.insertOrReplace(bean);
            }
        });
    }

    /**
     * Reads and writes a health bean's id, day and time, so that saveHealth handles each health
     * table with the same code.
     */
    private interface HealthKey<T> {
        Long getId(T bean);

        void setId(T bean, Long id);

        String getCalendar(T bean);

        int getTime(T bean);
    }

    //**************AI对话*************************

    @Override
    public List<AIWatchHistoryDao> queryAIWatchHistoryDao() {
        return daoSession.getAIWatchHistoryDaoDao().queryBuilder()
                .orderDesc(AIWatchHistoryDaoDao.Properties.Id).list();
    }

    @Override
    public long createChatSessionId() {
        // The next session number is the highest stored SessionId plus one: with sessions 1 to 7
        // stored it returns 8, and with an empty table 1. Two calls made before any row is saved
        // return the same number.
        ChatGptDao last = first(daoSession.getChatGptDaoDao().queryBuilder()
                .orderDesc(ChatGptDaoDao.Properties.SessionId));
        return last == null ? 1 : last.getSessionId() + 1;
    }

    @Override
    public String createAIWatchSmartSessionId() {
        // A random UUID on each call, unrelated to stored rows, unlike the counter ids of the chat
        // table.
        return UUID.randomUUID().toString();
    }

    @Override
    public String createAIWatchSmartQid() {
        return UUID.randomUUID().toString();
    }

    @Override
    public long createChatGptId() {
        // Same max-plus-one rule, applied to Qid; queryChatGptDaoByGptId looks rows up by this
        // value.
        ChatGptDao last = first(daoSession.getChatGptDaoDao().queryBuilder()
                .orderDesc(ChatGptDaoDao.Properties.Qid));
        return last == null ? 1 : last.getQid() + 1;
    }

    @Override
    public void saveAIWatchSmartDao(AIWatchSmartDao aiWatchSmartDao) {
        // A row with the bean's key is overwritten; no other column is matched.
        daoSession.getAIWatchSmartDaoDao().insertOrReplace(aiWatchSmartDao);
    }

    @Override
    public void saveAIWatchHistoryDao(AIWatchHistoryDao bean) {
        daoSession.getAIWatchHistoryDaoDao().insertOrReplace(bean);
    }

    /** The newest rows, at most as many as the caller's query size. */
    @Override
    public List<AIWatchSmartDao> queryAllAIWatchSmartDao(int sessionId) {
        // sessionId serves as the row limit: 20 returns the 20 highest ids, highest first, and 0
        // returns an empty list.
        return daoSession.getAIWatchSmartDaoDao().queryBuilder()
                .orderDesc(AIWatchSmartDaoDao.Properties.Id).limit(sessionId).list();
    }

    @Override
    public long getAIWatchSmartDaoCount() {
        return daoSession.getAIWatchSmartDaoDao().count();
    }

    @Override
    public AIWatchSmartDao queryAIWatchSmartDaoByQid(String qid) {
        // No sort is set, so if several rows share the qid, whichever SQLite returns first is
        // given back.
        return first(daoSession.getAIWatchSmartDaoDao().queryBuilder()
                .where(AIWatchSmartDaoDao.Properties.Qid.eq(qid)));
    }

    @Override
    public void saveChatGptDao(List<ChatGptDao> chatGptDaos) {
        // The whole list is written in one transaction, with rows matched only by key.
        daoSession.getChatGptDaoDao().insertOrReplaceInTx(chatGptDaos);
    }

    @Override
    public void saveChatGptDao(ChatGptDao chatGptDaos) {
        daoSession.getChatGptDaoDao().insertOrReplace(chatGptDaos);
    }

    @Override
    public ChatGptDao queryChatGptDaoByGptId(long gptId) {
        // Matches on Qid, the value createChatGptId hands out, not on the row key.
        return first(daoSession.getChatGptDaoDao().queryBuilder()
                .where(ChatGptDaoDao.Properties.Qid.eq(gptId)));
    }

    @Override
    public List<ChatGptDao> queryAllChatGptDao(int sessionId) {
        // The int only chooses the direction (1 lowest id first, anything else highest first); no
        // filter applies.
        return order(daoSession.getChatGptDaoDao().queryBuilder(), sessionId,
                ChatGptDaoDao.Properties.Id).list();
    }

    @Override
    public List<ChatGptDao> queryChatGptDaoBySessionId(long sessionId, int currentGptId) {
        // Filters to one session, then sorts by Id with currentGptId as the direction flag.
        return order(daoSession.getChatGptDaoDao().queryBuilder()
                .where(ChatGptDaoDao.Properties.SessionId.eq(sessionId)), currentGptId,
                ChatGptDaoDao.Properties.Id).list();
    }

    @Override
    public long getChatGptDaoCount() {
        return daoSession.getChatGptDaoDao().count();
    }

    @Override
    public List<ChatGptDao> queryChatGptNoFinish(int sessionId) {
        // Unfinished rows across all sessions, sorted by Id in the direction sessionId picks.
        return order(daoSession.getChatGptDaoDao().queryBuilder()
                .where(ChatGptDaoDao.Properties.IsEnded.eq(false)), sessionId,
                ChatGptDaoDao.Properties.Id).list();
    }

    @Override
    public long getChatGptNoFinishCount() {
        // Counts the rows queryChatGptNoFinish returns, without loading them.
        return daoSession.getChatGptDaoDao().queryBuilder()
                .where(ChatGptDaoDao.Properties.IsEnded.eq(false)).count();
    }

    @Override
    public List<ChatGptDao> queryNoFinishChatGptDao() {
        // Unsorted, so row order is whatever SQLite returns.
        return daoSession.getChatGptDaoDao().queryBuilder()
                .where(ChatGptDaoDao.Properties.IsEnded.eq(false)).list();
    }

    @Override
    public List<ChatGptDao> getNoteChatGptDao() {
        // Noted rows only, earliest NoteTimeStamp first.
        return daoSession.getChatGptDaoDao().queryBuilder()
                .where(ChatGptDaoDao.Properties.IsNote.eq(true))
                .orderAsc(ChatGptDaoDao.Properties.NoteTimeStamp).list();
    }

    @Override
    public long getChatGptNoteCount() {
        return daoSession.getChatGptDaoDao().queryBuilder()
                .where(ChatGptDaoDao.Properties.IsNote.eq(true)).count();
    }

    /** Empties the chat table. */
    @Override
    public void deleteOneTableName() {
        // Only the chat table is emptied; the AI history and smart-watch tables keep their rows.
        daoSession.getChatGptDaoDao().deleteAll();
    }

    /** Empties every table of the session. */
    @Override
    public void deleteAllTableName() {
        // One transaction over every DAO in the session, so either all tables are emptied or, on
        // failure, none. This covers device, settings and workout tables as well as health data.
        daoSession.runInTx(() -> {
            for (AbstractDao<?, ?> dao : daoSession.getAllDaos()) {
                dao.deleteAll();
            }
        });
    }

    @Override
    public void saveDeviceInfoDao(DeviceInfoDao bean) {
        // Replaces whatever device row was stored; queryDeviceInfoDao reads this bean back.
        saveSingle(daoSession.getDeviceInfoDaoDao(), bean);
    }

    @Override
    public DeviceInfoDao queryDeviceInfoDao() {
        // No sort is needed because saveSingle leaves one row; null when nothing was saved.
        return first(daoSession.getDeviceInfoDaoDao().queryBuilder());
    }

    @Override
    public void saveWeatherCityDao(List<WeatherCityDao> beans) {
        // Matched by key only, so cities with keys not yet stored are added.
        daoSession.getWeatherCityDaoDao().insertOrReplaceInTx(beans);
    }

    @Override
    public void saveWeatherCityDao(WeatherCityDao bean) {
        daoSession.getWeatherCityDaoDao().insertOrReplace(bean);
    }

    @Override
    public boolean isWeatherCityDaoExist() {
        return daoSession.getWeatherCityDaoDao().count() > 0;
    }

    @Override
    public List<WeatherCityDao> queryWeatherSearchCityDao(String cityWord) {
        // Substring match through LIKE: a word such as lon finds every name containing it. % and _
        // inside cityWord act as wildcards, an empty word matches every non-null name, and
        // SQLite's LIKE ignores case only for ASCII letters.
        return daoSession.getWeatherCityDaoDao().queryBuilder()
                .where(WeatherCityDaoDao.Properties.CityName.like("%" + cityWord + "%")).list();
    }

    @Override
    public List<WeatherCityDao> queryWeatherCityDao() {
        return daoSession.getWeatherCityDaoDao().loadAll();
    }

    /** A city chosen again moves to the top of the recent list instead of standing twice. */
    @Override
    public void saveWeatherRecentCityDao(WeatherRecentCityDao bean) {
        WeatherRecentCityDaoDao dao = daoSession.getWeatherRecentCityDaoDao();
        daoSession.runInTx(() -> {
            // Removes every earlier entry for the city by SQL, so repeated choices collapse into
            // the one row inserted next.
            dao.queryBuilder().where(WeatherRecentCityDaoDao.Properties.CityId.eq(bean.getCityId()))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
            // Clearing the key makes the insert take a fresh row key rather than the one the bean
            // arrived with.
            bean.setId(null);
            dao.insert(bean);
        });
    }

    @Override
    public List<WeatherRecentCityDao> queryWeatherRecentCityDao() {
        // Sorted by CalendarTimeStamp, highest first, so the position depends on the time stamp
        // the caller set rather than on insert order.
        return daoSession.getWeatherRecentCityDaoDao().queryBuilder()
                .orderDesc(WeatherRecentCityDaoDao.Properties.CalendarTimeStamp).list();
    }

    @Override
    public void saveWatchFaceParamsDao(WatchFaceParamsDao params) {
        saveSingle(daoSession.getWatchFaceParamsDaoDao(), params);
    }

    /** The watch's screen and file sizes as last reported; all 0 before the watch reported any. */
    @Override
    public WatchFaceParamsDao queryWatchFaceParamsDao() {
        WatchFaceParamsDao params = first(daoSession.getWatchFaceParamsDaoDao().queryBuilder());
        // Never null: with an empty table, callers get a new, unsaved bean.
        return params == null ? new WatchFaceParamsDao() : params;
    }

    @Override
    public void saveWatchFaceInfoDao(WatchFaceInfoDao dao) {
        daoSession.getWatchFaceInfoDaoDao().insertOrReplace(dao);
    }

    @Override
    public void saveWatchFaceInfoDao(List<WatchFaceInfoDao> beans) {
        daoSession.getWatchFaceInfoDaoDao().insertOrReplaceInTx(beans);
    }

    @Override
    public List<WatchFaceInfoDao> queryWatchFaceInfoDao() {
        return daoSession.getWatchFaceInfoDaoDao().loadAll();
    }

    @Override
    public boolean isWatchFaceInfoDaoExit(String id) {
        // Looks up by the String key; true only if a row with exactly that key exists.
        return daoSession.getWatchFaceInfoDaoDao().load(id) != null;
    }

    /** The list is the whole set chosen for the watch, so it replaces the stored one. */
    @Override
    public void saveContactsInfoDao(List<ContactsInfoDao> bean) {
        ContactsInfoDaoDao dao = daoSession.getContactsInfoDaoDao();
        // Delete and insert share one transaction: an empty list leaves the table empty, and a
        // failed insert restores the previous contacts.
        daoSession.runInTx(() -> {
            dao.deleteAll();
            dao.insertOrReplaceInTx(bean);
        });
    }

    @Override
    public List<ContactsInfoDao> queryContactsInfoDao() {
        return daoSession.getContactsInfoDaoDao().loadAll();
    }

    @Override
    public void saveSosCallInfoDao(List<SosCallInfoDao> bean) {
        SosCallInfoDaoDao dao = daoSession.getSosCallInfoDaoDao();
        // Same replace-the-whole-set rule as the contacts list.
        daoSession.runInTx(() -> {
            dao.deleteAll();
            dao.insertOrReplaceInTx(bean);
        });
    }

    @Override
    public List<SosCallInfoDao> querySosCallInfoDao() {
        return daoSession.getSosCallInfoDaoDao().loadAll();
    }

    /** One row per app package: saving a package again replaces its row. */
    @Override
    public void saveOtherRemindAppInfoDao(OtherRemindAppInfoDao bean) {
        OtherRemindAppInfoDaoDao dao = daoSession.getOtherRemindAppInfoDaoDao();
        // A keyless bean takes the key of the stored row with the same package name, so the
        // insertOrReplace below overwrites it; a bean with a key is written as it is.
        if (bean.getId() == null) {
            OtherRemindAppInfoDao stored = first(dao.queryBuilder()
                    .where(OtherRemindAppInfoDaoDao.Properties.PackageName.eq(bean.getPackageName())));
            if (stored != null) {
                bean.setId(stored.getId());
            }
        }
        dao.insertOrReplace(bean);
    }

    @Override
    public void saveOtherRemindAppInfoDao(List<OtherRemindAppInfoDao> bean) {
        // Each single save runs inside one outer transaction, so the batch is stored together or
        // not at all, and later entries see rows written by earlier ones.
        daoSession.runInTx(() -> {
            for (OtherRemindAppInfoDao info : bean) {
                saveOtherRemindAppInfoDao(info);
            }
        });
    }

    @Override
    public void deleteOtherRemindAppInfoDao(String rowBgMusicPath) {
        // Deletes by package name in SQL; detachAll then keeps the session cache from returning
        // removed beans.
        daoSession.getOtherRemindAppInfoDaoDao().queryBuilder()
                .where(OtherRemindAppInfoDaoDao.Properties.PackageName.eq(rowBgMusicPath))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        daoSession.getOtherRemindAppInfoDaoDao().detachAll();
    }

    @Override
    public List<OtherRemindAppInfoDao> queryOtherRemindAppInfoDao() {
        return daoSession.getOtherRemindAppInfoDaoDao().loadAll();
    }

    @Override
    public boolean isOtherRemindAppInfoExist(String rowBgMusicPath) {
        // Counts instead of loading, so no beans enter the session cache.
        return daoSession.getOtherRemindAppInfoDaoDao().queryBuilder()
                .where(OtherRemindAppInfoDaoDao.Properties.PackageName.eq(rowBgMusicPath)).count() > 0;
    }

    @Override
    public void saveBatteryInfoDao(BatteryInfoDao bean) {
        saveSingle(daoSession.getBatteryInfoDaoDao(), bean);
    }

    @Override
    public BatteryInfoDao queryBatteryInfoDao() {
        // Null when no battery state has been saved.
        return first(daoSession.getBatteryInfoDaoDao().queryBuilder());
    }

    /**
     * Bridges PressureInfoDao to saveHealth; each other *_KEY constant does the same for its own
     * bean type.
     */
    private static final HealthKey<PressureInfoDao> PRESSURE_KEY = new HealthKey<PressureInfoDao>() {
        public Long getId(PressureInfoDao bean) { return bean.getId(); }
        public void setId(PressureInfoDao bean, Long id) { bean.setId(id); }
        public String getCalendar(PressureInfoDao bean) { return bean.getCalendar(); }
        public int getTime(PressureInfoDao bean) { return bean.getTime(); }
    };

    @Override
    public void savePressureInfo(List<PressureInfoDao> bean) {
        saveHealth(daoSession.getPressureInfoDaoDao(), bean, PressureInfoDaoDao.Properties.Calendar,
                PressureInfoDaoDao.Properties.Time, PRESSURE_KEY);
    }

    @Override
    public List<PressureInfoDao> queryAllPressureInfoDao(int sessionId) {
        // Whole table, sorted by day and then by time; 1 gives oldest first.
        return order(daoSession.getPressureInfoDaoDao().queryBuilder(), sessionId,
                PressureInfoDaoDao.Properties.Calendar, PressureInfoDaoDao.Properties.Time).list();
    }

    @Override
    public List<PressureInfoDao> queryPressureInfoByCal(String mYyyymmdd, int count) {
        // One day's rows sorted by time. count only sets the direction and does not limit the
        // result.
        return order(daoSession.getPressureInfoDaoDao().queryBuilder()
                .where(PressureInfoDaoDao.Properties.Calendar.eq(mYyyymmdd)), count,
                PressureInfoDaoDao.Properties.Time).list();
    }

    private static final HealthKey<FatigueInfoDao> FATIGUE_KEY = new HealthKey<FatigueInfoDao>() {
        public Long getId(FatigueInfoDao bean) { return bean.getId(); }
        public void setId(FatigueInfoDao bean, Long id) { bean.setId(id); }
        public String getCalendar(FatigueInfoDao bean) { return bean.getCalendar(); }
        public int getTime(FatigueInfoDao bean) { return bean.getTime(); }
    };

    @Override
    public void saveFatigueInfo(List<FatigueInfoDao> bean) {
        saveHealth(daoSession.getFatigueInfoDaoDao(), bean, FatigueInfoDaoDao.Properties.Calendar,
                FatigueInfoDaoDao.Properties.Time, FATIGUE_KEY);
    }

    @Override
    public List<FatigueInfoDao> queryAllFatigueInfoDao(int sessionId) {
        // Same day-then-time sort as the pressure table, with sessionId as the direction flag.
        return order(daoSession.getFatigueInfoDaoDao().queryBuilder(), sessionId,
                FatigueInfoDaoDao.Properties.Calendar, FatigueInfoDaoDao.Properties.Time).list();
    }

    @Override
    public List<FatigueInfoDao> queryFatigueInfoByCal(String mYyyymmdd, int count) {
        // count is only the direction flag; every fatigue row of the day is returned.
        return order(daoSession.getFatigueInfoDaoDao().queryBuilder()
                .where(FatigueInfoDaoDao.Properties.Calendar.eq(mYyyymmdd)), count,
                FatigueInfoDaoDao.Properties.Time).list();
    }

    private static final HealthKey<MoodInfoDao> MOOD_KEY = new HealthKey<MoodInfoDao>() {
        public Long getId(MoodInfoDao bean) { return bean.getId(); }
        public void setId(MoodInfoDao bean, Long id) { bean.setId(id); }
        public String getCalendar(MoodInfoDao bean) { return bean.getCalendar(); }
        public int getTime(MoodInfoDao bean) { return bean.getTime(); }
    };

    @Override
    public void saveMoodInfo(List<MoodInfoDao> bean) {
        saveHealth(daoSession.getMoodInfoDaoDao(), bean, MoodInfoDaoDao.Properties.Calendar,
                MoodInfoDaoDao.Properties.Time, MOOD_KEY);
    }

    @Override
    public List<MoodInfoDao> queryAllMoodInfoDao(int sessionId) {
        return order(daoSession.getMoodInfoDaoDao().queryBuilder(), sessionId,
                MoodInfoDaoDao.Properties.Calendar, MoodInfoDaoDao.Properties.Time).list();
    }

    @Override
    public List<MoodInfoDao> queryMoodInfoByCal(String mYyyymmdd, int count) {
        // count is only the direction flag; every mood row of the day is returned.
        return order(daoSession.getMoodInfoDaoDao().queryBuilder()
                .where(MoodInfoDaoDao.Properties.Calendar.eq(mYyyymmdd)), count,
                MoodInfoDaoDao.Properties.Time).list();
    }

    private static final HealthKey<StepNormalDayDao> STEP_KEY = new HealthKey<StepNormalDayDao>() {
        public Long getId(StepNormalDayDao bean) { return bean.getId(); }
        public void setId(StepNormalDayDao bean, Long id) { bean.setId(id); }
        public String getCalendar(StepNormalDayDao bean) { return bean.getCalendar(); }
        public int getTime(StepNormalDayDao bean) { return bean.getTime(); }
    };

    @Override
    public void saveNormalDayStepInfo(StepNormalDayDao bean) {
        // Wrapping the bean in a list sends it through the same day-and-time match as a synced
        // batch.
        List<StepNormalDayDao> list = new ArrayList<>();
        list.add(bean);
        saveNormalDayStepInfo(list);
    }

    @Override
    public void saveNormalDayStepInfo(List<StepNormalDayDao> bean) {
        saveHealth(daoSession.getStepNormalDayDaoDao(), bean, StepNormalDayDaoDao.Properties.Calendar,
                StepNormalDayDaoDao.Properties.Time, STEP_KEY);
    }

    @Override
    public List<StepNormalDayDao> queryNormalDayStepInfoByCal(String mYyyymmdd, int count) {
        return order(daoSession.getStepNormalDayDaoDao().queryBuilder()
                .where(StepNormalDayDaoDao.Properties.Calendar.eq(mYyyymmdd)), count,
                StepNormalDayDaoDao.Properties.Time).list();
    }

    /** The days from mYyyymmdd on. */
    @Override
    public List<StepNormalDayDao> queryNormalDayStepInfoRange(String mYyyymmdd, int count) {
        // ge compares the calendar as text and includes mYyyymmdd itself; the result follows day
        // order only as far as the calendar strings sort that way.
        return order(daoSession.getStepNormalDayDaoDao().queryBuilder()
                .where(StepNormalDayDaoDao.Properties.Calendar.ge(mYyyymmdd)), count,
                StepNormalDayDaoDao.Properties.Calendar, StepNormalDayDaoDao.Properties.Time).list();
    }

    @Override
    public List<StepNormalDayDao> queryNormalDayStepInfoRange(String mYyyymmdd, String eYyyymmdd, int count) {
        // between is inclusive at both ends, so rows of the start day and the end day are both
        // returned, sorted by day and then by time.
        return order(daoSession.getStepNormalDayDaoDao().queryBuilder()
                .where(StepNormalDayDaoDao.Properties.Calendar.between(mYyyymmdd, eYyyymmdd)), count,
                StepNormalDayDaoDao.Properties.Calendar, StepNormalDayDaoDao.Properties.Time).list();
    }

    @Override
    public List<StepNormalDayDao> queryAllNormalDayStepInfo(int sessionId) {
        return order(daoSession.getStepNormalDayDaoDao().queryBuilder(), sessionId,
                StepNormalDayDaoDao.Properties.Calendar, StepNormalDayDaoDao.Properties.Time).list();
    }

    @Override
    public void deleteNormalDayStepInfo(String yyyymmdd) {
        // Removes every step row of the day, whatever its time.
        daoSession.getStepNormalDayDaoDao().queryBuilder()
                .where(StepNormalDayDaoDao.Properties.Calendar.eq(yyyymmdd))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        // The SQL delete bypasses the session cache; without detaching, later loads could return
        // beans for deleted rows.
        daoSession.getStepNormalDayDaoDao().detachAll();
    }

    private static final HealthKey<OxygenInfoDao> OXYGEN_KEY = new HealthKey<OxygenInfoDao>() {
        public Long getId(OxygenInfoDao bean) { return bean.getId(); }
        public void setId(OxygenInfoDao bean, Long id) { bean.setId(id); }
        public String getCalendar(OxygenInfoDao bean) { return bean.getCalendar(); }
        public int getTime(OxygenInfoDao bean) { return bean.getTime(); }
    };

    @Override
    public void saveOxygenInfo(List<OxygenInfoDao> bean) {
        saveHealth(daoSession.getOxygenInfoDaoDao(), bean, OxygenInfoDaoDao.Properties.Calendar,
                OxygenInfoDaoDao.Properties.Time, OXYGEN_KEY);
    }

    @Override
    public List<OxygenInfoDao> queryAllOxygenInfoDao(int sessionId) {
        return order(daoSession.getOxygenInfoDaoDao().queryBuilder(), sessionId,
                OxygenInfoDaoDao.Properties.Calendar, OxygenInfoDaoDao.Properties.Time).list();
    }

    @Override
    public List<OxygenInfoDao> queryOxygenInfoByCal(String mYyyymmdd, int count) {
        // count only sets the direction; every oxygen row of the day is returned.
        return order(daoSession.getOxygenInfoDaoDao().queryBuilder()
                .where(OxygenInfoDaoDao.Properties.Calendar.eq(mYyyymmdd)), count,
                OxygenInfoDaoDao.Properties.Time).list();
    }

    private static final HealthKey<SleepInfoDao> SLEEP_KEY = new HealthKey<SleepInfoDao>() {
        public Long getId(SleepInfoDao bean) { return bean.getId(); }
        public void setId(SleepInfoDao bean, Long id) { bean.setId(id); }
        public String getCalendar(SleepInfoDao bean) { return bean.getCalendar(); }
        public int getTime(SleepInfoDao bean) { return bean.getTime(); }
    };

    @Override
    public void saveSleepInfo(List<SleepInfoDao> bean) {
        saveHealth(daoSession.getSleepInfoDaoDao(), bean, SleepInfoDaoDao.Properties.Calendar,
                SleepInfoDaoDao.Properties.Time, SLEEP_KEY);
    }

    @Override
    public List<SleepInfoDao> queryAllSleepInfoDao(int sessionId) {
        return order(daoSession.getSleepInfoDaoDao().queryBuilder(), sessionId,
                SleepInfoDaoDao.Properties.Calendar, SleepInfoDaoDao.Properties.Time).list();
    }

    @Override
    public List<SleepInfoDao> querySleepInfoByCal(String mYyyymmdd, int count) {
        // count only sets the direction; every sleep row of the day, of any sleep type and snooze
        // state, is returned.
        return order(daoSession.getSleepInfoDaoDao().queryBuilder()
                .where(SleepInfoDaoDao.Properties.Calendar.eq(mYyyymmdd)), count,
                SleepInfoDaoDao.Properties.Time).list();
    }

    @Override
    public void saveSitReminderInfoDao(SitReminderInfoDao bean) {
        saveSingle(daoSession.getSitReminderInfoDaoDao(), bean);
    }

    @Override
    public SitReminderInfoDao querySitReminderInfoDao() {
        // Null when no sit reminder has been saved.
        return first(daoSession.getSitReminderInfoDaoDao().queryBuilder());
    }

    private static final HealthKey<HeartRateInfoDao> RATE_KEY = new HealthKey<HeartRateInfoDao>() {
        public Long getId(HeartRateInfoDao bean) { return bean.getId(); }
        public void setId(HeartRateInfoDao bean, Long id) { bean.setId(id); }
        public String getCalendar(HeartRateInfoDao bean) { return bean.getCalendar(); }
        public int getTime(HeartRateInfoDao bean) { return bean.getTime(); }
    };

    @Override
    public void saveRateInfo(List<HeartRateInfoDao> bean) {
        saveHealth(daoSession.getHeartRateInfoDaoDao(), bean, HeartRateInfoDaoDao.Properties.Calendar,
                HeartRateInfoDaoDao.Properties.Time, RATE_KEY);
    }

    @Override
    public List<HeartRateInfoDao> queryAllRateInfoDao(int sessionId) {
        return order(daoSession.getHeartRateInfoDaoDao().queryBuilder(), sessionId,
                HeartRateInfoDaoDao.Properties.Calendar, HeartRateInfoDaoDao.Properties.Time).list();
    }

    @Override
    public List<HeartRateInfoDao> queryRateInfoByCal(String mYyyymmdd, int count) {
        // count only sets the direction; every heart-rate row of the day is returned.
        return order(daoSession.getHeartRateInfoDaoDao().queryBuilder()
                .where(HeartRateInfoDaoDao.Properties.Calendar.eq(mYyyymmdd)), count,
                HeartRateInfoDaoDao.Properties.Time).list();
    }

    /** A workout is one row per start date and sport type; saving it again replaces it. */
    @Override
    public void saveSportData(List<SportDataDao> dataSportDaos) {
        SportDataDaoDao dao = daoSession.getSportDataDaoDao();
        daoSession.runInTx(() -> {
            for (SportDataDao bean : dataSportDaos) {
                // Workouts are matched on StartDate and SportsType together, so two sports
                // starting at the same moment stay separate rows, while the same sport synced
                // again takes the stored id and is overwritten.
                if (bean.getId() == null) {
                    SportDataDao stored = first(dao.queryBuilder().where(
                            SportDataDaoDao.Properties.StartDate.eq(bean.getStartDate()),
                            SportDataDaoDao.Properties.SportsType.eq(bean.getSportsType())));
                    if (stored != null) {
                        bean.setId(stored.getId());
                    }
                }
                dao.insertOrReplace(bean);
            }
        });
    }

    @Override
    public List<SportDataDao> queryAllSportInfoDao(int sessionId) {
        // Sorted by StartDate only; 1 gives the oldest workout first.
        return order(daoSession.getSportDataDaoDao().queryBuilder(), sessionId,
                SportDataDaoDao.Properties.StartDate).list();
    }

    /** The workouts that started after tableNameStart, oldest first. */
    @Override
    public List<SportDataDao> queryAllSportInfoDao(String tableNameStart) {
        // gt excludes a workout whose StartDate equals tableNameStart, so passing the last seen
        // start date returns only later ones.
        return daoSession.getSportDataDaoDao().queryBuilder()
                .where(SportDataDaoDao.Properties.StartDate.gt(tableNameStart))
                .orderAsc(SportDataDaoDao.Properties.StartDate).list();
    }

    @Override
    public SportDataDao queryOneSportInfoDao(int type, String tableNameStart, int endTimeMillis) {
        // Both filters fix the sport type and the start date; the third argument only sets the
        // sort direction, and the result is one workout or null.
        return first(order(daoSession.getSportDataDaoDao().queryBuilder().where(
                SportDataDaoDao.Properties.SportsType.eq(type),
                SportDataDaoDao.Properties.StartDate.eq(tableNameStart)), endTimeMillis,
                SportDataDaoDao.Properties.StartDate));
    }

    @Override
    public List<SportDataDao> queryOneSportInfoDao(int type, int sportType) {
        // type filters SportsType, and sportType is the direction flag for StartDate.
        return order(daoSession.getSportDataDaoDao().queryBuilder()
                .where(SportDataDaoDao.Properties.SportsType.eq(type)), sportType,
                SportDataDaoDao.Properties.StartDate).list();
    }

    @Override
    public boolean queryIfIsExistGpsData(Long startTimeMillis) {
        // Counts track points whose ParentId equals the given start time, without loading them.
        return daoSession.getGPSDataDaoDao().queryBuilder()
                .where(GPSDataDaoDao.Properties.ParentId.eq(startTimeMillis)).count() > 0;
    }

    @Override
    public void saveGpsData(List<GPSDataDao> daos) {
        // Points without an id get new rows, with AUTOINCREMENT keys that GPSDataDaoDao writes
        // back into each bean; points with an id replace that row.
        daoSession.getGPSDataDaoDao().insertOrReplaceInTx(daos);
    }

    @Override
    public List<GPSDataDao> queryGpsData(Long startTimeMillis, int sportType) {
        // Sorted by StartTime text, then by Id; AUTOINCREMENT ids grow with each insert, so points
        // with equal StartTime keep their insert order, reversed when descending.
        return order(daoSession.getGPSDataDaoDao().queryBuilder()
                .where(GPSDataDaoDao.Properties.ParentId.eq(startTimeMillis)), sportType,
                GPSDataDaoDao.Properties.StartTime, GPSDataDaoDao.Properties.Id).list();
    }

    @Override
    public void saveRecordDetail(List<RecordDetailDataDao> daos) {
        daoSession.getRecordDetailDataDaoDao().insertOrReplaceInTx(daos);
    }

    @Override
    public List<RecordDetailDataDao> queryRecordDetail(Long startTimeMillis, int sportType) {
        // The detail rows of one workout, selected by ParentId and ordered by Time in the chosen
        // direction.
        return order(daoSession.getRecordDetailDataDaoDao().queryBuilder()
                .where(RecordDetailDataDaoDao.Properties.ParentId.eq(startTimeMillis)), sportType,
                RecordDetailDataDaoDao.Properties.Time).list();
    }

    @Override
    public List<SportDataDao> querySportInfoDao(List<Integer> mutableListOf) {
        // Workouts of any listed sport type, latest StartDate first.
        return daoSession.getSportDataDaoDao().queryBuilder()
                .where(SportDataDaoDao.Properties.SportsType.in(mutableListOf))
                .orderDesc(SportDataDaoDao.Properties.StartDate).list();
    }

    @Override
    public List<SportDataDao> querySportInfoDao(List<Integer> mutableListOf, String today) {
        // Same as above, limited to one calendar day.
        return daoSession.getSportDataDaoDao().queryBuilder()
                .where(SportDataDaoDao.Properties.SportsType.in(mutableListOf),
                        SportDataDaoDao.Properties.Calendar.eq(today))
                .orderDesc(SportDataDaoDao.Properties.StartDate).list();
    }

    @Override
    public List<SportDataDao> queryOneDaySportInfoDao(String today, int code) {
        // code is the direction flag: 1 gives the day's earliest workout first.
        return order(daoSession.getSportDataDaoDao().queryBuilder()
                .where(SportDataDaoDao.Properties.Calendar.eq(today)), code,
                SportDataDaoDao.Properties.StartDate).list();
    }

    @Override
    public SportDataDao queryOneSportInfoDao(String today, int code) {
        // First row of the day in the chosen direction: 1 gives the earliest workout and any other
        // value the latest; null when the day has none.
        return first(order(daoSession.getSportDataDaoDao().queryBuilder()
                .where(SportDataDaoDao.Properties.Calendar.eq(today)), code,
                SportDataDaoDao.Properties.StartDate));
    }

    @Override
    public void saveDeviceWatchFaceDao(DeviceWatchFaceDao bean) {
        daoSession.getDeviceWatchFaceDaoDao().insertOrReplace(bean);
    }

    @Override
    public void saveDeviceWatchFaceDao(List<DeviceWatchFaceDao> watchFaceListBeans) {
        daoSession.getDeviceWatchFaceDaoDao().insertOrReplaceInTx(watchFaceListBeans);
    }

    @Override
    public DeviceWatchFaceDao queryDeviceWatchFaceDao(String id) {
        // Loads by String key; null when absent.
        return daoSession.getDeviceWatchFaceDaoDao().load(id);
    }

    @Override
    public List<DeviceWatchFaceDao> queryDeviceWatchFaceDao() {
        return daoSession.getDeviceWatchFaceDaoDao().loadAll();
    }

    @Override
    public void saveDoNotDisturbInfoDao(DoNotDisturbInfoDao bean) {
        saveSingle(daoSession.getDoNotDisturbInfoDaoDao(), bean);
    }

    @Override
    public DoNotDisturbInfoDao queryDoNotDisturbInfoDao() {
        // Null when no do-not-disturb setting has been saved.
        return first(daoSession.getDoNotDisturbInfoDaoDao().queryBuilder());
    }

    @Override
    public void saveSmsReplyInfoDao(SmsReplyInfoDao bean) {
        daoSession.getSmsReplyInfoDaoDao().insertOrReplace(bean);
    }

    /** The list is the watch's whole set of quick replies, so it replaces the stored one. */
    @Override
    public void saveSmsReplyInfoDao(List<SmsReplyInfoDao> bean) {
        SmsReplyInfoDaoDao dao = daoSession.getSmsReplyInfoDaoDao();
        daoSession.runInTx(() -> {
            // Same delete-then-insert as the contacts list; querySmsReplyInfoDao then lists the
            // replies by ascending id.
            dao.deleteAll();
            dao.insertOrReplaceInTx(bean);
        });
    }

    @Override
    public List<SmsReplyInfoDao> querySmsReplyInfoDao() {
        return daoSession.getSmsReplyInfoDaoDao().queryBuilder()
                .orderAsc(SmsReplyInfoDaoDao.Properties.Id).list();
    }

    private static final HealthKey<BloodPressureInfoDao> BP_KEY = new HealthKey<BloodPressureInfoDao>() {
        public Long getId(BloodPressureInfoDao bean) { return bean.getId(); }
        public void setId(BloodPressureInfoDao bean, Long id) { bean.setId(id); }
        public String getCalendar(BloodPressureInfoDao bean) { return bean.getCalendar(); }
        public int getTime(BloodPressureInfoDao bean) { return bean.getTime(); }
    };

    @Override
    public void saveBloodPressureInfo(BloodPressureInfoDao bean) {
        // Same single-bean-in-a-list path as saveNormalDayStepInfo, so a reading at a stored day
        // and time replaces that row.
        List<BloodPressureInfoDao> list = new ArrayList<>();
        list.add(bean);
        saveBloodPressureInfo(list);
    }

    @Override
    public void saveBloodPressureInfo(List<BloodPressureInfoDao> bean) {
        saveHealth(daoSession.getBloodPressureInfoDaoDao(), bean, BloodPressureInfoDaoDao.Properties.Calendar,
                BloodPressureInfoDaoDao.Properties.Time, BP_KEY);
    }

    @Override
    public List<BloodPressureInfoDao> queryBloodPressureInfoByCal(String calDate, int days) {
        // days only sets the direction; every blood-pressure row of calDate is returned.
        return order(daoSession.getBloodPressureInfoDaoDao().queryBuilder()
                .where(BloodPressureInfoDaoDao.Properties.Calendar.eq(calDate)), days,
                BloodPressureInfoDaoDao.Properties.Time).list();
    }

    @Override
    public List<BloodPressureInfoDao> queryAllBloodPressureInfoDao(int sessionId) {
        return order(daoSession.getBloodPressureInfoDaoDao().queryBuilder(), sessionId,
                BloodPressureInfoDaoDao.Properties.Calendar, BloodPressureInfoDaoDao.Properties.Time).list();
    }

    private static final HealthKey<TemperatureInfoDao> TEMPERATURE_KEY = new HealthKey<TemperatureInfoDao>() {
        public Long getId(TemperatureInfoDao bean) { return bean.getId(); }
        public void setId(TemperatureInfoDao bean, Long id) { bean.setId(id); }
        public String getCalendar(TemperatureInfoDao bean) { return bean.getCalendar(); }
        public int getTime(TemperatureInfoDao bean) { return bean.getTime(); }
    };

    @Override
    public void saveTemperatureInfo(List<TemperatureInfoDao> bean) {
        saveHealth(daoSession.getTemperatureInfoDaoDao(), bean, TemperatureInfoDaoDao.Properties.Calendar,
                TemperatureInfoDaoDao.Properties.Time, TEMPERATURE_KEY);
    }

    @Override
    public List<TemperatureInfoDao> queryAllTemperatureInfoDao(int sessionId) {
        return order(daoSession.getTemperatureInfoDaoDao().queryBuilder(), sessionId,
                TemperatureInfoDaoDao.Properties.Calendar, TemperatureInfoDaoDao.Properties.Time).list();
    }

    @Override
    public List<TemperatureInfoDao> queryTemperatureInfoByCal(String calDate, int days) {
        // days only sets the direction; every temperature row of calDate is returned.
        return order(daoSession.getTemperatureInfoDaoDao().queryBuilder()
                .where(TemperatureInfoDaoDao.Properties.Calendar.eq(calDate)), days,
                TemperatureInfoDaoDao.Properties.Time).list();
    }

    // 闹钟
    @Override
    public void deleteAllAlarmDao() {
        daoSession.getAlarmDaoDao().deleteAll();
    }

    @Override
    public void deleteAlarmDao(AlarmDao alarmDao) {
        // Deletes only the alarm with this index and clock type; detachAll follows because the
        // delete bypasses the session cache.
        daoSession.getAlarmDaoDao().queryBuilder().where(
                AlarmDaoDao.Properties.Index.eq(alarmDao.getIndex()),
                AlarmDaoDao.Properties.ClockType.eq(alarmDao.getClockType()))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        daoSession.getAlarmDaoDao().detachAll();
    }

    @Override
    public void deleteAlarmDao(int alarmId) {
        // Matches on Index alone, so alarms with this index under every clock type are removed.
        daoSession.getAlarmDaoDao().queryBuilder().where(AlarmDaoDao.Properties.Index.eq(alarmId))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        daoSession.getAlarmDaoDao().detachAll();
    }

    @Override
    public List<AlarmDao> queryAlarmDao(int clockType) {
        // Alarms of one clock type, by ascending index.
        return daoSession.getAlarmDaoDao().queryBuilder()
                .where(AlarmDaoDao.Properties.ClockType.eq(clockType))
                .orderAsc(AlarmDaoDao.Properties.Index).list();
    }

    @Override
    public AlarmDao queryAlarmDao(int alarmId, int clockType) {
        // Null when no alarm has this index and clock type.
        return first(daoSession.getAlarmDaoDao().queryBuilder().where(
                AlarmDaoDao.Properties.Index.eq(alarmId),
                AlarmDaoDao.Properties.ClockType.eq(clockType)));
    }

    @Override
    public void saveAlarmDao(List<AlarmDao> alarmDaoList) {
        // One transaction for the batch; each alarm still goes through the index-and-clock-type
        // match below.
        daoSession.runInTx(() -> {
            for (AlarmDao alarmDao : alarmDaoList) {
                saveAlarmDao(alarmDao);
            }
        });
    }

    /** An alarm is one row per index and clock type; saving it again replaces it. */
    @Override
    public void saveAlarmDao(AlarmDao alarmDao) {
        if (alarmDao.getId() == null) {
            // A keyless alarm takes the stored alarm's id and overwrites it, so saving index 3
            // with clock type 1 twice leaves one row.
            AlarmDao stored = queryAlarmDao(alarmDao.getIndex(), alarmDao.getClockType());
            if (stored != null) {
                alarmDao.setId(stored.getId());
            }
        }
        daoSession.getAlarmDaoDao().insertOrReplace(alarmDao);
    }

    @Override
    public List<Integer> queryAlarmIndexDao() {
        List<Integer> indexes = new ArrayList<>();
        // Indexes of all alarms in ascending order across clock types, so an index used by two
        // clock types appears twice.
        for (AlarmDao alarmDao : daoSession.getAlarmDaoDao().queryBuilder()
                .orderAsc(AlarmDaoDao.Properties.Index).list()) {
            indexes.add(alarmDao.getIndex());
        }
        return indexes;
    }

    /** Deletes the step rows of one day by SQL. */
    @Override
    public void deleteRow(String calDate) {
        // Table and column names come from the DAO constants and the day is a bound parameter, so
        // calDate is compared as a plain value.
        daoSession.getDatabase().execSQL("DELETE FROM " + StepNormalDayDaoDao.TABLENAME + " WHERE "
                + StepNormalDayDaoDao.Properties.Calendar.columnName + " = ?", new Object[]{calDate});
        daoSession.getStepNormalDayDaoDao().detachAll();
    }

    @Override
    public void detachAllStepNormalDayDao() {
        // Drops the step DAO's cached beans, so the next query builds fresh beans from the stored
        // rows.
        daoSession.getStepNormalDayDaoDao().detachAll();
    }

    @Override
    public List<SleepInfoDao> querySleepDayInfoRange(String calTimeStart, String calTimeEnd, int day) {
        // Inclusive day range, sorted by day and then by time; day is the direction flag.
        return order(daoSession.getSleepInfoDaoDao().queryBuilder()
                .where(SleepInfoDaoDao.Properties.Calendar.between(calTimeStart, calTimeEnd)), day,
                SleepInfoDaoDao.Properties.Calendar, SleepInfoDaoDao.Properties.Time).list();
    }

    @Override
    public List<SleepInfoDao> queryNormalSleepInfoByInCal(String calTimeStart, List<Integer> arrayListOf, int day) {
        // One day, restricted to the listed sleep types and sorted by time.
        return order(daoSession.getSleepInfoDaoDao().queryBuilder().where(
                SleepInfoDaoDao.Properties.Calendar.eq(calTimeStart),
                SleepInfoDaoDao.Properties.SleepType.in(arrayListOf)), day,
                SleepInfoDaoDao.Properties.Time).list();
    }

    @Override
    public List<SleepInfoDao> querySleepDayInfoRange(String calTimeStart, String calTimeEnd, List<Integer> arrayListOf, int day) {
        // Inclusive day range restricted to the listed sleep types, sorted by day and then by
        // time.
        return order(daoSession.getSleepInfoDaoDao().queryBuilder().where(
                SleepInfoDaoDao.Properties.Calendar.between(calTimeStart, calTimeEnd),
                SleepInfoDaoDao.Properties.SleepType.in(arrayListOf)), day,
                SleepInfoDaoDao.Properties.Calendar, SleepInfoDaoDao.Properties.Time).list();
    }

    /** flag selects the snooze (nap) rows or the night's rows. */
    @Override
    public List<SleepInfoDao> querySleepDayInfoRange(String calDate, String calDateEnd, List<Integer> arrayListOf, boolean flag, int count) {
        // All three conditions must hold; count only sets the direction.
        return order(daoSession.getSleepInfoDaoDao().queryBuilder().where(
                SleepInfoDaoDao.Properties.Calendar.between(calDate, calDateEnd),
                SleepInfoDaoDao.Properties.SleepType.in(arrayListOf),
                SleepInfoDaoDao.Properties.IsSnooze.eq(flag)), count,
                SleepInfoDaoDao.Properties.Calendar, SleepInfoDaoDao.Properties.Time).list();
    }

    @Override
    public List<SleepInfoDao> queryNormalSleepInfoByInCal(String calDate, List<Integer> arrayListOf, boolean flag, int count) {
        // One day, the listed sleep types and the given snooze state, sorted by time.
        return order(daoSession.getSleepInfoDaoDao().queryBuilder().where(
                SleepInfoDaoDao.Properties.Calendar.eq(calDate),
                SleepInfoDaoDao.Properties.SleepType.in(arrayListOf),
                SleepInfoDaoDao.Properties.IsSnooze.eq(flag)), count,
                SleepInfoDaoDao.Properties.Time).list();
    }

    @Override
    public List<SleepInfoDao> queryAllSleepInfoDao(List<Integer> arrayListOf, boolean flag, int sessionId) {
        // Every day, filtered by sleep type and snooze state; sessionId only sets the direction.
        return order(daoSession.getSleepInfoDaoDao().queryBuilder().where(
                SleepInfoDaoDao.Properties.SleepType.in(arrayListOf),
                SleepInfoDaoDao.Properties.IsSnooze.eq(flag)), sessionId,
                SleepInfoDaoDao.Properties.Calendar, SleepInfoDaoDao.Properties.Time).list();
    }

    @Override
    public List<SleepInfoDao> querySleepInfoByCal(String calDate, boolean flag, int count) {
        // One day's rows of the given snooze state, of any sleep type, sorted by time.
        return order(daoSession.getSleepInfoDaoDao().queryBuilder().where(
                SleepInfoDaoDao.Properties.Calendar.eq(calDate),
                SleepInfoDaoDao.Properties.IsSnooze.eq(flag)), count,
                SleepInfoDaoDao.Properties.Time).list();
    }

}
