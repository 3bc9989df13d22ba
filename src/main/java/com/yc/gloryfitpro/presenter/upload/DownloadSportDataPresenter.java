/*
 * Restores a logged-in user's cloud history into the local store, at most once per stored flag:
 * one message on a background handler thread starts six separate downloads (steps, sleep, heart
 * rate, oxygen, mood/pressure/fatigue and workouts), each handing an observer and the shared
 * CompositeDisposable to the model. Step and sleep replies arrive as JSON trees that are walked by
 * hand, and oxygen and mood replies arrive as beans. Heart-rate and workout replies carry only
 * object paths: these are parked in fields, an STS credential is fetched and decrypted by
 * parseStsKey, and each file is then pulled from the OSS bucket and parsed. Before saving, every
 * kind reads its local history into a list of days (or, for workouts, start stamps) already held
 * and skips matching downloaded items, so only new days are written.
 */
package com.yc.gloryfitpro.presenter.upload;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.bean.EventBus.EventBusWorkout;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.GPSDataDao;
import com.yc.gloryfitpro.dao.bean.HeartRateInfoDao;
import com.yc.gloryfitpro.dao.bean.OxygenInfoDao;
import com.yc.gloryfitpro.dao.bean.PressureInfoDao;
import com.yc.gloryfitpro.dao.bean.RecordDetailDataDao;
import com.yc.gloryfitpro.dao.bean.SleepInfoDao;
import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.dao.bean.StepNormalDayDao;
import com.yc.gloryfitpro.entity.sport.GPSData;
import com.yc.gloryfitpro.entity.sport.RecordDetailData;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.upload.DownLoadModelImpl;
import com.yc.gloryfitpro.net.entity.request.GetStsKeyRequest;
import com.yc.gloryfitpro.net.entity.result.main.mine.GetStsKeyResult;
import com.yc.gloryfitpro.net.entity.result.upload.DownloadHeartRateResult;
import com.yc.gloryfitpro.net.entity.result.upload.DownloadMoodResult;
import com.yc.gloryfitpro.net.entity.result.upload.DownloadOxygenResult;
import com.yc.gloryfitpro.net.entity.result.upload.DownloadSportResult;
import com.yc.gloryfitpro.net.exceptions.ApiException;
import com.yc.gloryfitpro.utils.CalendarUtil;
import com.yc.gloryfitpro.utils.LoginUtil;
import com.yc.gloryfitpro.utils.RSAUtils;
import com.yc.gloryfitpro.utils.sport.SportUtil;
import com.yc.gloryfitpro.widgets.thread.BaseDisposableObserver;

import io.reactivex.disposables.CompositeDisposable;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 下载运动数据
 */

public class DownloadSportDataPresenter {
    private static final String TAG = "DownloadSportDataPresenter--";
    /**
     * Lazily created by getInstance; every caller that goes through getInstance shares this one
     * object, its handler thread and its parked download lists.
     */
    private static DownloadSportDataPresenter instance = null;
    /**
     * Bound in initHandler to the looper of a dedicated HandlerThread, so handleMessage and the
     * six download calls run off the main thread.
     */
    private Handler childHandler;
    /**
     * The only message code handleMessage acts on; a message with any other what value is ignored.
     */
    public final int DOWNLOAD_MSG = 2;

    /**
     * Performs the network requests and the local history reads and saves that every method here
     * relies on.
     */
    private DownLoadModelImpl downLoadModelImpl;
    /**
     * Public codes for the six data kinds this class restores.
     */
    public static final int DOWNLOAD_TYPE_STEP = 1;
    public static final int DOWNLOAD_TYPE_SLEEP = 2;
    public static final int DOWNLOAD_TYPE_HEART_RATE = 3;
    public static final int DOWNLOAD_TYPE_OXYGEN = 4;
    public static final int DOWNLOAD_TYPE_MOOD = 5;
    public static final int DOWNLOAD_TYPE_SPORT = 6;


    /**
     * Passed into every model request, so all subscriptions made here are gathered in one
     * container.
     */
    protected CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * Bucket that both OSS downloads read from; the server returns paths that start with this name
     * and a slash, and stripping that prefix leaves the object key.
     */
    private String bucketName = "example-app-bucket";

    /**
     * Each construction starts a new background thread through initHandler, so creating extra
     * instances instead of using getInstance adds threads.
     */
    public DownloadSportDataPresenter() {
        downLoadModelImpl = new DownLoadModelImpl();
        initHandler();
    }


    /**
     * Creates the instance on first use and hands back the same one afterwards; there is no
     * locking around the null check.
     */
    public static DownloadSportDataPresenter getInstance() {
        if (instance == null) {
            instance = new DownloadSportDataPresenter();
        }
        return instance;
    }

    /**
     * The HandlerThread must be started before getLooper can return its looper, which is why start
     * comes first.
     */
    private void initHandler() {
        HandlerThread handlerThread = new HandlerThread("HandlerThread");
        // 必须要调用此方法
        handlerThread.start();
        // 获得对应的Looper
        Looper looper = handlerThread.getLooper();
        // 创建异步Handler
        childHandler = new Handler(looper) {
            @Override
            public void handleMessage(Message msg) {
                // Each call only hands an observer to the model, so parsing and saving happen
                // later in that observer's onNext when its reply arrives, not in the order of
                // these lines.
                if (msg.what == DOWNLOAD_MSG) {//开始同步
                    // Logs the thread id and whether this is the main thread, which shows that the
                    // work runs on the handler thread.
                    UteLog.i(TAG, "开始下载 =" + Thread.currentThread().getId() + "," + isOnMainThread());
                    downloadStepData();
                    downloadSleepData();
                    downloadHeartRateData();
                    downloadOxygenData();
                    downloadMoodData();
                    downloadSportData();
                }
            }
        };
    }

    /**
     * 开始下载数据
     */
    public void startDownloadData() {
        // Without a login the later requests would have no open id or access token to send, so
        // nothing is started.
        if (!SPDao.getInstance().isLogin()) {
            UteLog.i(TAG, "未登录，不下载");
            return;
        }
        // Once the flag is set, every later call returns here, so the full restore runs only while
        // the stored flag is false.
        if (SPDao.getInstance().getDownloadedData()) {
            UteLog.i(TAG, "已下载过，不下载");
            return;
        }
        // The flag is written before the message is posted, so a second call made while downloads
        // are still running sees it and returns; it stays set even if some downloads later fail.
        SPDao.getInstance().setDownloadedData(true);
        // Posts to the background looper and returns at once; the caller never waits for any
        // download.
        childHandler.sendEmptyMessage(DOWNLOAD_MSG);
    }

    /**
     * 下载计步数据
     */
    private void downloadStepData() {
        // The reply is a Gson JsonObject holding a flag and a nested map of day records, each with
        // a JSON array of time slots; new slots become StepNormalDayDao rows saved in one batch.
        downLoadModelImpl.downloadStepData(mCompositeDisposable, new BaseDisposableObserver<JsonObject>() {
            @Override
            public void onNext(JsonObject jsonObject) {
                UteLog.e(TAG, "下载数据  计步=" + new Gson().toJson(jsonObject));
                try {
                    List<StepNormalDayDao> stepDaoList = new ArrayList<>();

                    // Serializing the Gson tree back to text and reparsing it as an org.json
                    // JSONObject lets the code walk it with keys(), getString and getJSONArray.
                    JSONObject retObj = new JSONObject(new Gson().toJson(jsonObject));
                    // Step and sleep accept any positive flag, while the other kinds accept only a
                    // flag of 1; a missing flag throws JSONException and the catch below ends the
                    // parse.
                    int flag = retObj.getInt("flag");
                    if (flag > 0) {
                        // Days already stored locally, in yyyyMMdd form, read once per reply and
                        // compared with every downloaded day.
                        List<String> calendarList = getStepCalendar();

                        String retStr = retObj.getString("ret");
                        JSONObject retStrObj = new JSONObject(retStr);
                        String datasStr = retStrObj.getString("datas");
                        JSONObject datasObj = new JSONObject(datasStr);
                        // Each key of datas maps to an array of day records; the key text itself
                        // is only used to reach its array.
                        Iterator<String> iterator = datasObj.keys();

                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            JSONArray keyArray = datasObj.getJSONArray(key);
                            int size = keyArray.length();
                            for (int i = 0; i < size; i++) {
                                String itemStr = keyArray.get(i).toString();
                                JSONObject itemObj = new JSONObject(itemStr);
                                // Each getString throws if its key is absent, which jumps to the
                                // catch and drops every slot collected so far, since the save
                                // comes only after all loops.
                                String steps = itemObj.getString("steps");
                                String distance = itemObj.getString("distance");
                                String calories = itemObj.getString("calories");
                                String date = itemObj.getString("date");
                                String dataArray = itemObj.getString("dataArray");

                                // Only a value whose text starts with '[' is parsed as the slot
                                // array; an empty value or any other text skips that day without
                                // error.
                                if (dataArray.length() >= 1 && dataArray.charAt(0) == '[') {
                                    // Turns the record's yyyy-MM-dd date into the yyyyMMdd form
                                    // used by the stored calendar list, so the two can be compared
                                    // as strings.
                                    String calendar = CalendarUtil.convertDateFormUniversal(date, "yyyy-MM-dd", "yyyyMMdd");

                                    // A day already present locally is skipped whole, even if the
                                    // download has slots the local copy lacks.
                                    if (calendarList.contains(calendar)) {
                                        UteLog.i(TAG, "数据已存在 不保存 计步 " + date);
                                    } else {

                                        // Each element is one time slot with its step, distance
                                        // and calorie counts and a time in yyyy-MM-dd-HH-mm form.
                                        JSONArray jsonArray2 = new JSONArray(dataArray);
                                        int size2 = jsonArray2.length();
                                        for (int j = 0; j < size2; j++) {
                                            String itemStr2 = jsonArray2.get(j).toString();
                                            JSONObject itemObj2 = new JSONObject(itemStr2);
                                            int hourSteps = itemObj2.getInt("hourSteps");
                                            int hourDistances = itemObj2.getInt("hourDistances");
                                            int hourCalories = itemObj2.getInt("hourCalories");
                                            String time = itemObj2.getString("time");

                                            StepNormalDayDao stepNormalDayDao = new StepNormalDayDao();
                                            // The slot time is turned into three forms: a display
                                            // time, a yyyyMMdd day key and a yyyyMMddHHmm minute
                                            // string that dateToStamp converts to milliseconds.
                                            String calendarTime = CalendarUtil.convertDateFormUniversal(time, "yyyy-MM-dd-HH-mm", "yyyy-MM-dd HH:mm");

                                            String dayCalendar = CalendarUtil.convertDateFormUniversal(time, "yyyy-MM-dd-HH-mm", "yyyyMMdd");
                                            long minuteStamp = CalendarUtil.dateToStamp(CalendarUtil.convertDateFormUniversal(time, "yyyy-MM-dd-HH-mm", "yyyyMMddHHmm"));

                                            long dayStamp = CalendarUtil.dateToStamp(dayCalendar);
                                            // Both stamps are milliseconds cut to seconds, so
                                            // their difference is the offset from that day's
                                            // midnight. An entry at 08:30 gives 30600 s and
                                            // minuteOfDay 510, and its end time is 60 s after its
                                            // start.
                                            int startSecond = (int) (minuteStamp / 1000);
                                            int dayStartSecond = (int) (dayStamp / 1000);
                                            int seconds = startSecond - dayStartSecond;
                                            int minuteOfDay = seconds / 60;

                                            // Both time and offset store the minute of the day, so
                                            // a slot at 08:30 writes 510 to each.
                                            stepNormalDayDao.setCalendarTime(calendarTime);
                                            stepNormalDayDao.setCalendar(dayCalendar);
                                            stepNormalDayDao.setTime(minuteOfDay);
                                            stepNormalDayDao.setStartTime(startSecond);
                                            stepNormalDayDao.setEndTime(startSecond + 60);
                                            stepNormalDayDao.setCalories(hourCalories);
                                            stepNormalDayDao.setStep(hourSteps);
                                            stepNormalDayDao.setDistance(hourDistances);
                                            stepNormalDayDao.setOffset(minuteOfDay);

                                            stepDaoList.add(stepNormalDayDao);
                                        }
                                    }


                                }
                            }

                        }
                        // The list is saved even when empty, for example when every downloaded day
                        // was already stored; the sleep path checks the size first.
                        UteLog.i(TAG, "保存计步数据 stepDaoList " + new Gson().toJson(stepDaoList));
                        downLoadModelImpl.saveNormalDayStepInfo(stepDaoList);
                    }

                } catch (JSONException e) {
                    // Any JSON error is only printed, so a malformed reply leaves the step store
                    // unchanged.
                    e.printStackTrace();
                }
            }
        });


    }

    /**
     * Lists each distinct day in the local step history by closing a run when the next entry's day
     * differs: days A, A, B give A at index 1 and B at the last index, so [A, B]. Same-day entries
     * apart in the list yield repeats, which contains tolerates.
     */
    private List<String> getStepCalendar() {
        List<StepNormalDayDao> stepNormalDayDaos = downLoadModelImpl.getNormalDayStepHistoryData();

        List<String> calendarList = new ArrayList<>();
        if (stepNormalDayDaos != null && stepNormalDayDaos.size() > 0) {
            int size = stepNormalDayDaos.size();

            for (int i = 0; i < size; i++) {
                StepNormalDayDao stepNormalDayDao = stepNormalDayDaos.get(i);
                String first = stepNormalDayDao.getCalendar();
                String next;
                if (i < size - 1) {
                    next = stepNormalDayDaos.get(i + 1).getCalendar();
                } else {
                    // Comparing the last entry with the empty next value closes the final run so
                    // its day is added too.
                    next = "";
                }
                if (!first.equals(next)) {
                    calendarList.add(first);
                }
            }
        }

        return calendarList;
    }

    /**
     * 下载睡眠数据
     */
    private void downloadSleepData() {
        // Same reply shape as the step download, but each day's "sleep" field holds an array of
        // sleep segments with start and end stamps in seconds.
        downLoadModelImpl.downloadSleepData(mCompositeDisposable, new BaseDisposableObserver<JsonObject>() {
            @Override
            public void onNext(JsonObject jsonObject) {
                UteLog.e(TAG, "下载数据 睡眠=" + new Gson().toJson(jsonObject));
                try {
                    JSONObject retObj = new JSONObject(new Gson().toJson(jsonObject));

                    // A flag of zero or less means no data; the method then returns without
                    // reading history.
                    int flag = retObj.getInt("flag");
                    if (flag > 0) {
                        List<SleepInfoDao> sleepAll = new ArrayList<>();

                        // Local sleep days in yyyyMMdd form, logged and then matched against each
                        // downloaded day.
                        List<String> calendarList = getSleepCalendar();
                        UteLog.i(TAG, "calendarList 睡眠 =" + new Gson().toJson(calendarList));

                        String retStr = retObj.getString("ret");
                        JSONObject retStrObj = new JSONObject(retStr);
                        String datasStr = retStrObj.getString("datas");
                        JSONObject datasObj = new JSONObject(datasStr);
                        Iterator<String> iterator = datasObj.keys();

                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            JSONArray keyArray = datasObj.getJSONArray(key);
                            int size = keyArray.length();
                            for (int i = 0; i < size; i++) {
                                String itemStr = keyArray.get(i).toString();
                                JSONObject itemObj = new JSONObject(itemStr);
                                // The "sleep" key is read twice and s_sum and s_algo are read too;
                                // any of these keys missing throws and drops all segments gathered
                                // from this reply.
                                String sleep = itemObj.getString("sleep");
                                String s_sum = itemObj.getString("s_sum");
                                String date = itemObj.getString("date");
                                // The duplicate check uses the record's date, while each saved
                                // segment takes its day from its own calendarTime, so segments can
                                // be stored under a different day from the record that held them.
                                String dayCalendar = CalendarUtil.convertDateFormUniversal(date, "yyyy-MM-dd", "yyyyMMdd");
                                String s_algo = itemObj.getString("s_algo");
                                String sleepArray = itemObj.getString("sleep");

                                if (sleepArray.length() >= 1 && sleepArray.charAt(0) == '[') {
                                    if (calendarList.contains(dayCalendar)) {
                                        UteLog.i(TAG, "数据已存在 不保存 睡眠 " + date);
                                    } else {
                                        JSONArray jsonArray2 = new JSONArray(sleepArray);
                                        int size2 = jsonArray2.length();
                                        for (int j = 0; j < size2; j++) {
                                            String itemStr2 = jsonArray2.get(j).toString();
                                            JSONObject itemObj2 = new JSONObject(itemStr2);
                                            String calendarTime = itemObj2.getString("calendarTime");
                                            // Gives the segment's yyyyMMdd day, which becomes its
                                            // calendar value and so what getSleepCalendar will
                                            // report next time.
                                            String calendarStr = CalendarUtil.convertDateFormUniversal(calendarTime, "yyyy-MM-dd HH:ss", "yyyyMMdd");
                                            int endTimestamp = itemObj2.getInt("endTimestamp");
                                            int startTimestamp = itemObj2.getInt("startTimestamp");
                                            int sleepType = itemObj2.getInt("sleepType");
                                            // Stamps are in seconds and integer division drops any
                                            // remainder: a span of 1800 s gives 30 minutes and
                                            // 1799 s gives 29.
                                            int sleepMinute = endTimestamp - startTimestamp;
                                            sleepMinute = sleepMinute / 60;

                                            boolean isSnooze = itemObj2.getBoolean("isSnooze");

                                            // Formats with the device's default time zone, so the
                                            // minute of day below depends on where the phone is
                                            // set.
                                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
                                            //将时间戳使用SimpleDateFormat进行格式化
                                            String date2 = sdf.format(new Date(startTimestamp * 1000L));
                                            // After format the formatter's calendar holds the
                                            // instant just formatted, so hour times 60 plus minute
                                            // gives the start minute of day: 23:15 gives 1395.
                                            Calendar calendar = sdf.getCalendar();
                                            int time = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);

                                            SleepInfoDao sleepInfoDao = new SleepInfoDao();
                                            sleepInfoDao.setCalendarTime(calendarTime);
                                            sleepInfoDao.setCalendar(calendarStr);
                                            sleepInfoDao.setTime(time);
                                            sleepInfoDao.setStartTime(startTimestamp);
                                            sleepInfoDao.setEndTime(endTimestamp);
                                            sleepInfoDao.setSleepType(sleepType);
                                            sleepInfoDao.setSleepTime(sleepMinute);
                                            sleepInfoDao.setIsSnooze(isSnooze);
                                            sleepAll.add(sleepInfoDao);
                                        }
                                    }

                                }


                            }
                        }
                        UteLog.i(TAG, "保存睡眠数据 sleepAll " + new Gson().toJson(sleepAll));
                        // Nothing is written when every day was already stored or had no segment
                        // array.
                        if (sleepAll.size() > 0) {
                            downLoadModelImpl.saveSleepInfo(sleepAll);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same run-based scan as getStepCalendar, applied to the local sleep history.
     */
    private List<String> getSleepCalendar() {
        List<SleepInfoDao> sleepInfoDaos = downLoadModelImpl.getSleepHistoryData();

        List<String> calendarList = new ArrayList<>();
        if (sleepInfoDaos != null && sleepInfoDaos.size() > 0) {
            int size = sleepInfoDaos.size();

            for (int i = 0; i < size; i++) {
                SleepInfoDao item = sleepInfoDaos.get(i);
                String first = item.getCalendar();
                String next;
                if (i < size - 1) {
                    next = sleepInfoDaos.get(i + 1).getCalendar();
                } else {
                    next = "";
                }
                if (!first.equals(next)) {
                    calendarList.add(first);
                }

            }
        }

        return calendarList;
    }


    /**
     * 下载心率数据
     */
    private void downloadHeartRateData() {
        // The heart-rate reply lists OSS file paths rather than samples; a successful reply parks
        // them in hrDatasBeans and asks for an STS credential, and getStsKey's observer does the
        // rest.
        downLoadModelImpl.downloadHeartRateData(mCompositeDisposable, new BaseDisposableObserver<DownloadHeartRateResult>() {
            @Override
            public void onNext(DownloadHeartRateResult downloadHeartRateResult) {
                UteLog.e(TAG, "下载数据 心率=" + new Gson().toJson(downloadHeartRateResult));
                if (downloadHeartRateResult.getFlag() == 1) {
                    DownloadHeartRateResult.RetBean retBean = downloadHeartRateResult.getRet();
                    // This field hands the list to the credential reply; a later heart-rate reply
                    // would replace it before an earlier credential request finished.
                    hrDatasBeans = retBean.getDatas();
                    getStsKey();
                }
            }
        });
    }

    /**
     * Written by the heart-rate reply and read by the credential reply started in getStsKey.
     */
    private List<DownloadHeartRateResult.RetBean.DatasBean> hrDatasBeans;

    /**
     * Builds the credential request from the stored app id, open id and access token, with nature
     * fixed to "2"; the reply's ret is an encrypted string that parseStsKey decodes.
     */
    private void getStsKey() {
        GetStsKeyRequest getStsKeyRequest = new GetStsKeyRequest();
        getStsKeyRequest.setAppid(LoginUtil.getAppID());
        String openID = SPDao.getInstance().getOpenID();
        getStsKeyRequest.setOpenid(openID);
        String token = SPDao.getInstance().getAccessToken();
        getStsKeyRequest.setAccess_token(token);
        getStsKeyRequest.setNature("2");

        downLoadModelImpl.getStsKey(getStsKeyRequest, mCompositeDisposable, new BaseDisposableObserver<GetStsKeyResult>() {
            @Override
            public void onNext(GetStsKeyResult getStsKeyResult) {
                UteLog.d(TAG, "getStskey 返回 flag = " + getStsKeyResult.getFlag());
                // Only flag 1 carries a usable credential; any other flag is wrapped in an
                // ApiException and passed to the empty onError.
                if (getStsKeyResult.getFlag() == 1) {
                    if (hrDatasBeans != null && hrDatasBeans.size() > 0) {
                        // Read once per credential reply and used to skip files for days already
                        // stored.
                        List<String> hrCalendarList = getHeartRateCalendar();
                        int size = hrDatasBeans.size();
                        for (int i = 0; i < size; i++) {
                            DownloadHeartRateResult.RetBean.DatasBean datasBean = hrDatasBeans.get(i);
                            String bpmArray = datasBean.getBpmArray();
                            // Removes every occurrence of the bucket name followed by a slash,
                            // turning a bucket-prefixed path into the key that GetObjectRequest
                            // expects.
                            String objectKey = bpmArray.replace(bucketName + "/", "");
                            UteLog.d(TAG, "HR objectKey 返回 = " + objectKey);

                            // Takes the eight characters that end five before the end of the key
                            // as the day, for comparison with the yyyyMMdd list; for a
                            // 30-character key that is substring(17, 25). A key shorter than 13
                            // characters makes substring throw.
                            String hrDate = objectKey.substring(objectKey.length() - 13, objectKey.length() - 5);
                            UteLog.i(TAG, "心率 日期=" + hrDate);
                            if (hrCalendarList.contains(hrDate)) {
                                UteLog.i(TAG, "数据已存在 不保存 心率 " + hrDate);
                            } else {
                                // parseStsKey decrypts the credential again for each file, and
                                // each call blocks until its request finishes, so files are
                                // fetched one at a time on this observer's thread.
                                downloadHeartRateDataFromOss(objectKey, parseStsKey(getStsKeyResult.getRet()));
                            }
                        }
                    }

                } else {
                    // Calls the empty onError below directly, so a refused credential ends the
                    // heart-rate restore with no log and no retry.
                    onError(new ApiException(getStsKeyResult.getFlag(), getStsKeyResult.getMsg()));
                }
            }

            // Overrides the base observer's error handling with nothing, so a failed credential
            // request leaves no trace here.
            @Override
            public void onError(Throwable e) {
            }

        });
    }

    /**
     * 用 STSKey 从阿里云 OSS 下载心率数据
     *
     * @param objectKey OSS 对象名
     * @param ret       STSKey
     */
    private String downloadHeartRateDataFromOss(String objectKey, GetStsKeyResult.RetBean ret) {
        // The system property can replace the regional endpoint at run time; without it the
        // default Shanghai endpoint is used.
        String endpoint = System.getProperty("gloryfitpro.server.oss-cn-shanghai.aliyuncs.com", "https://oss-cn-shanghai.aliyuncs.com");
        String accessKeyId = ret.getAccessKeyId();
        String accessKeySecret = ret.getAccessKeySecret();
        String accessToken = ret.getSecurityToken();
        // Temporary STS credentials: key id, secret and security token all come from the decrypted
        // credential reply.
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, accessToken);

// 配置类如果不设置，会有默认配置。
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒。
        conf.setSocketTimeout(15 * 1000); // socket超时15秒。
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个。
        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次。

// endpoint是一个OSS区域地址。
        OSSClient oss = new OSSClient(MyApplication.getMyApp(), endpoint, credentialProvider, conf);
        // The bucket is fixed by the field; only the object key changes between files.
        GetObjectRequest get = new GetObjectRequest(bucketName, objectKey);
// 异步获取。
        OSSAsyncTask<GetObjectResult> task = oss.asyncGetObject(get, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
            // Reads the whole object as UTF-8 text and passes it to saveHeartRateData; only IO
            // exceptions are caught here, so a RuntimeException from the save leaves this
            // callback.
            @Override
            public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                // 请求成功。
                UteLog.i(TAG, "OSS request=" + new Gson().toJson(request));
                UteLog.i(TAG, "OSS result=" + new Gson().toJson(result));
                String resultStr = "";
                InputStream inputStream = result.getObjectContent();
                StringBuffer sb = new StringBuffer();
                try {
                    InputStreamReader inputStreamReader = new InputStreamReader(inputStream, "UTF-8");
                    BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                    String line = null;
                    while ((line = bufferedReader.readLine()) != null) {
                        // readLine strips line breaks, so the lines are joined with nothing
                        // between them, which leaves a JSON document intact.
                        sb.append(line);
                    }
                    bufferedReader.close();
                    resultStr = sb.toString();
                    UteLog.i(TAG, "ossRateData=" + resultStr);
                    saveHeartRateData(resultStr);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    try {
                        // Runs whether reading worked or not; closing the stream again after
                        // bufferedReader.close is harmless for a closed stream.
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }

            // Only logs: the file is not saved and nothing beyond the client's own two retries is
            // attempted.
            @Override
            public void onFailure(GetObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // 请求异常。
                UteLog.i(TAG, "OSS onFailure serviceException =" + serviceException);
                if (clientException != null) {
                    // 本地异常，如网络异常等。
                    clientException.printStackTrace();
                }
            }
        });
// 可以等待直到任务完成。
        task.waitUntilFinished();
        // waitUntilFinished above blocks until the task completes, which is what makes the
        // caller's loop fetch files one after another.
        boolean isCompleted = task.isCompleted();

        // Returns an empty string in every case; the content reaches the store only through the
        // success callback, and the caller discards this value.
        return "";
    }

    /**
     * Expects an object whose "value" is text of a JSON array of readings, each with heartDate in
     * yyyy-MM-dd form, heartTime in HH:mm form and a heartCount; every reading in the file becomes
     * one saved row.
     */
    private void saveHeartRateData(String ossRateData) {
        UteLog.i(TAG, "saveHeartRateData=" + ossRateData);
        List<HeartRateInfoDao> heartRateInfoDaos = new ArrayList<>();
        try {
            JSONObject obj = new JSONObject(ossRateData);
            String value = obj.getString("value");
            UteLog.i(TAG, "value=" + value);

            JSONArray jsonArray = new JSONArray(value);
            int len = jsonArray.length();
            for (int i = 0; i < len; i++) {
                String itemStr = jsonArray.get(i).toString();
                JSONObject itemObj = new JSONObject(itemStr);
                String heartTime = itemObj.getString("heartTime");
                String heartDate = itemObj.getString("heartDate");
                int heartCount = itemObj.getInt("heartCount");
                // The resting, dynamic, max, min and average fields are optional and default to 0
                // when absent, while heartTime, heartDate and heartCount are required.
                int restingHeartRate = itemObj.has("restingHeartRate") ? itemObj.getInt("restingHeartRate") : 0;
                int dynamicHeartRate = itemObj.has("dynamicHeartRate") ? itemObj.getInt("dynamicHeartRate") : 0;
                int heartRateMax = itemObj.has("heartRateMax") ? itemObj.getInt("heartRateMax") : 0;
                int heartRateMin = itemObj.has("heartRateMin") ? itemObj.getInt("heartRateMin") : 0;
                int heartRateAvg = itemObj.has("heartRateAvg") ? itemObj.getInt("heartRateAvg") : 0;

                // Joining date and time gives the yyyy-MM-dd HH:mm text that the stamp conversion
                // below parses.
                String calendarTime = heartDate + " " + heartTime;
                //yyyyMMdd
                String calendar = CalendarUtil.convertDateForm2(heartDate);
                //时间戳
                long timeStamp = CalendarUtil.dateToStamp(CalendarUtil.convertDateFormUniversal(calendarTime, "yyyy-MM-dd HH:mm", "yyyyMMddHHmmss"));

                //time : 当天 中的分钟
                int time = CalendarUtil.timeToMin(heartTime);

                HeartRateInfoDao heartRateInfoDao = new HeartRateInfoDao();
                heartRateInfoDao.setCalendarTime(calendarTime);
                heartRateInfoDao.setCalendar(calendar);
                heartRateInfoDao.setTime(time);
                // Milliseconds are cut to whole seconds to match the int start time the row
                // stores.
                heartRateInfoDao.setStartTime((int) (timeStamp / 1000));
                heartRateInfoDao.setRate(heartCount);
                heartRateInfoDao.setHeartRateMax(heartRateMax);
                heartRateInfoDao.setHeartRateMin(heartRateMin);
                heartRateInfoDao.setRestingHeartRate(restingHeartRate);
                heartRateInfoDao.setDynamicHeartRate(dynamicHeartRate);
                heartRateInfoDao.setHeartRateAvg(heartRateAvg);
                heartRateInfoDaos.add(heartRateInfoDao);
            }

            UteLog.i(TAG, "rateDaoList=" + new Gson().toJson(heartRateInfoDaos));

            // A file with an empty value array writes nothing.
            if (heartRateInfoDaos.size() > 0) {
                downLoadModelImpl.saveHeartRateInfo(heartRateInfoDaos);
            }
        } catch (JSONException e) {
            // A malformed file is thrown as a RuntimeException, so none of its readings are saved
            // and the OSS success callback ends abnormally.
            throw new RuntimeException(e);
        }
    }

    /**
     * Same run-based scan as getStepCalendar over the local heart-rate history; getStsKey compares
     * its days with the date cut from each object key.
     */
    private List<String> getHeartRateCalendar() {
        List<HeartRateInfoDao> heartRateInfoDaos = downLoadModelImpl.getHeartRateHistoryData();

        List<String> calendarList = new ArrayList<>();
        if (heartRateInfoDaos != null && heartRateInfoDaos.size() > 0) {
            int size = heartRateInfoDaos.size();

            for (int i = 0; i < size; i++) {
                HeartRateInfoDao item = heartRateInfoDaos.get(i);
                String first = item.getCalendar();
                String next;
                if (i < size - 1) {
                    next = heartRateInfoDaos.get(i + 1).getCalendar();
                } else {
                    next = "";
                }
                if (!first.equals(next)) {
                    calendarList.add(first);
                }

            }
        }

        return calendarList;
    }


    /**
     * 下载血氧数据
     */
    private void downloadOxygenData() {
        // Oxygen arrives as beans, one per day with its samples; each new day is saved in its own
        // batch, so a day is written only if it is not already stored.
        downLoadModelImpl.downloadOxygenData(mCompositeDisposable, new BaseDisposableObserver<DownloadOxygenResult>() {
            @Override
            public void onNext(DownloadOxygenResult downloadOxygenResult) {
                UteLog.e(TAG, "下载数据 血氧=" + new Gson().toJson(downloadOxygenResult));
                if (downloadOxygenResult.getFlag() == 1) {
                    DownloadOxygenResult.RetBean retBean = downloadOxygenResult.getRet();
                    List<DownloadOxygenResult.RetBean.DatasBean> datasBeans = retBean.getDatas();
                    if (datasBeans != null && datasBeans.size() > 0) {
                        // Fetched only when the reply has day records, and logged before the loop.
                        List<String> calendarList = getOxygenCalendar();
                        UteLog.i(TAG, "已存在的日期列表 血氧=" + new Gson().toJson(calendarList));

                        for (int i = 0; i < datasBeans.size(); i++) {
                            DownloadOxygenResult.RetBean.DatasBean datasBean = datasBeans.get(i);
                            String datetime = datasBean.getDatetime();
                            // The record's datetime is turned into the day key compared with the
                            // stored list and with each sample's own day.
                            String calendar = CalendarUtil.convertDateForm2(datetime);

                            if (calendarList.contains(calendar)) {
                                UteLog.i(TAG, "数据已存在 不保存 血氧 " + calendar);
                            } else {
                                // A fresh list per day, so each day's samples are saved by a
                                // separate call.
                                List<OxygenInfoDao> oxyDaoList = new ArrayList<>();

                                List<DownloadOxygenResult.RetBean.DatasBean.DataArrayBean> dataArrayBeans = datasBean.getDataArray();
                                if (dataArrayBeans != null && dataArrayBeans.size() > 0) {
                                    for (int j = 0; j < dataArrayBeans.size(); j++) {
                                        DownloadOxygenResult.RetBean.DatasBean.DataArrayBean dataArrayBean = dataArrayBeans.get(j);
                                        String time = dataArrayBean.getTime();

                                        String calendarTime = CalendarUtil.convertDateFormUniversal(time, "yyyy-MM-dd-HH-mm", "yyyy-MM-dd HH:mm");
                                        String sampleCalendar = CalendarUtil.convertDateFormUniversal(time, "yyyy-MM-dd-HH-mm", "yyyyMMdd");
                                        int value = dataArrayBean.getValue();
                                        String hourMinute = CalendarUtil.convertDateFormUniversal(time, "yyyy-MM-dd-HH-mm", "HH:mm");
                                        // The sample's HH:mm part is turned into minutes from
                                        // midnight, so 07:05 gives 425.
                                        int minuteOfDay = CalendarUtil.timeToMin(hourMinute);

                                        // Samples whose own day differs from the record's day are
                                        // dropped, so a day's record writes only samples from that
                                        // day.
                                        if (calendar.equals(sampleCalendar)) {
                                            OxygenInfoDao oxygenInfoDao = new OxygenInfoDao();
                                            oxygenInfoDao.setCalendarTime(calendarTime);
                                            oxygenInfoDao.setCalendar(sampleCalendar);
                                            oxygenInfoDao.setTime(minuteOfDay);
                                            oxygenInfoDao.setOxygenValue(value);

                                            oxyDaoList.add(oxygenInfoDao);
                                        }

                                    }
                                }

                                UteLog.i(TAG, "save oxyDaoList=" + new Gson().toJson(oxyDaoList));
                                // A day whose samples were all dropped or absent writes nothing.
                                if (oxyDaoList.size() > 0) {
                                    downLoadModelImpl.saveOxygenInfo(oxyDaoList);
                                }

                            }

                        }
                    }
                }
            }
        });
    }

    /**
     * Same run-based scan as getStepCalendar over the local oxygen history.
     */
    private List<String> getOxygenCalendar() {
        List<OxygenInfoDao> oxygenInfoDaos = downLoadModelImpl.getOxygenHistoryData();

        List<String> calendarList = new ArrayList<>();
        if (oxygenInfoDaos != null && oxygenInfoDaos.size() > 0) {
            int size = oxygenInfoDaos.size();

            for (int i = 0; i < size; i++) {
                OxygenInfoDao item = oxygenInfoDaos.get(i);
                String first = item.getCalendar();
                String next;
                if (i < size - 1) {
                    next = oxygenInfoDaos.get(i + 1).getCalendar();
                } else {
                    next = "";
                }
                if (!first.equals(next)) {
                    calendarList.add(first);
                }

            }
        }

        return calendarList;
    }


    /**
     * 下载情绪、压力、疲劳数据
     */
    private void downloadMoodData() {
        // One reply carries mood, pressure and fatigue samples mixed by type; each type has its
        // own list of stored days, and every sample becomes a PressureInfoDao holding the value
        // for its type.
        downLoadModelImpl.downloadMoodData(mCompositeDisposable, new BaseDisposableObserver<DownloadMoodResult>() {
            @Override
            public void onNext(DownloadMoodResult downloadMoodResult) {
                UteLog.e(TAG, "下载数据 情绪压力疲劳=" + new Gson().toJson(downloadMoodResult));
                if (downloadMoodResult.getFlag() == 1) {
                    DownloadMoodResult.RetBean retBean = downloadMoodResult.getRet();
                    List<DownloadMoodResult.RetBean.DatasBean> datasBeans = retBean.getDatas();

                    // All three history lists are read for every successful reply, even when it
                    // has no day records.
                    List<String> moodCalendarList = getMoodCalendarList();
                    List<String> pressureCalendarList = getPressureCalendarList();
                    List<String> fatigueCalendarList = getFatigueCalendarList();

                    if (datasBeans != null && datasBeans.size() > 0) {
                        // Only the pressure list is logged, although all three are used below.
                        UteLog.i(TAG, "已存在的日期列表 情绪压力疲劳=" + new Gson().toJson(pressureCalendarList));
                        for (int i = 0; i < datasBeans.size(); i++) {
                            DownloadMoodResult.RetBean.DatasBean datasBean = datasBeans.get(i);
                            String datetime = datasBean.getDatetime();
                            String calendar = CalendarUtil.convertDateForm2(datetime);

                            List<PressureInfoDao> pressureInfoDaos = new ArrayList<>();

                            List<DownloadMoodResult.RetBean.DatasBean.DataArrayBean> dataArrayBeans = datasBean.getDataArray();
                            if (dataArrayBeans != null && dataArrayBeans.size() > 0) {
                                for (int j = 0; j < dataArrayBeans.size(); j++) {
                                    DownloadMoodResult.RetBean.DatasBean.DataArrayBean dataArrayBean = dataArrayBeans.get(j);
                                    String time = dataArrayBean.getTime();
                                    String calendarTime = CalendarUtil.convertDateFormUniversal(time, "yyyy-MM-dd-HH-mm", "yyyy-MM-dd HH:mm");
                                    String sampleCalendar = CalendarUtil.convertDateFormUniversal(time, "yyyy-MM-dd-HH-mm", "yyyyMMdd");
                                    String hourMinute = CalendarUtil.convertDateFormUniversal(time, "yyyy-MM-dd-HH-mm", "HH:mm");
                                    int minuteOfDay = CalendarUtil.timeToMin(hourMinute);
                                    // Kept as the stored value for any type other than 1, 2 and 4,
                                    // which the switch leaves alone.
                                    int pressure = dataArrayBean.getPressure();
                                    int type = dataArrayBean.getType();
                                    // 1 情绪, 2 压力, 4 疲劳; 其它类型保留压力值
                                    switch (type) {
                                        case 1:
                                            if (moodCalendarList.contains(sampleCalendar)) {
                                                continue;
                                            }
                                            pressure = dataArrayBean.getMood();
                                            break;
                                        case 2:
                                            if (pressureCalendarList.contains(sampleCalendar)) {
                                                continue;
                                            }
                                            pressure = dataArrayBean.getPressure();
                                            break;
                                        case 4:
                                            if (fatigueCalendarList.contains(sampleCalendar)) {
                                                continue;
                                            }
                                            pressure = dataArrayBean.getFatigue();
                                            break;
                                    }

                                    // The three kinds share one row type; the chosen value goes
                                    // into pressureValue and the timing fields come from the
                                    // sample.
                                    PressureInfoDao pressureInfoDao = new PressureInfoDao();
                                    pressureInfoDao.setCalendarTime(calendarTime);
                                    pressureInfoDao.setCalendar(sampleCalendar);
                                    pressureInfoDao.setTime(minuteOfDay);
                                    pressureInfoDao.setPressureValue(pressure);

                                    pressureInfoDaos.add(pressureInfoDao);
                                }
                            }

                            UteLog.i(TAG, "save pressureInfoDaos=" + new Gson().toJson(pressureInfoDaos));
                            if (pressureInfoDaos.size() > 0) {
                                // Each day record is saved separately, and only when at least one
                                // sample survived the per-type checks.
                                downLoadModelImpl.savePressureInfo(pressureInfoDaos);
                            }

                        }

                    }
                }
            }
        });
    }

    /**
     * Unlike the run-based scans, this builds distinct days with contains, so history order does
     * not matter; each lookup walks the list built so far.
     */
    private List<String> getMoodCalendarList() {
        List<PressureInfoDao> pressureInfoDaos = downLoadModelImpl.getMoodHistoryData();

        List<String> calendarList = new ArrayList<>();
        if (pressureInfoDaos != null && !pressureInfoDaos.isEmpty()) {
            for (PressureInfoDao pressureInfoDao : pressureInfoDaos) {
                String calendar = pressureInfoDao.getCalendar();
                if (!calendarList.contains(calendar)) {
                    calendarList.add(calendar);
                }
            }
        }
        return calendarList;
    }

    /**
     * Same contains-based distinct-day list as getMoodCalendarList, over pressure history.
     */
    private List<String> getPressureCalendarList() {
        List<PressureInfoDao> pressureInfoDaos = downLoadModelImpl.getPressureHistoryData();

        List<String> calendarList = new ArrayList<>();
        if (pressureInfoDaos != null && !pressureInfoDaos.isEmpty()) {
            for (PressureInfoDao pressureInfoDao : pressureInfoDaos) {
                String calendar = pressureInfoDao.getCalendar();
                if (!calendarList.contains(calendar)) {
                    calendarList.add(calendar);
                }
            }
        }
        return calendarList;
    }

    /**
     * Same contains-based distinct-day list as getMoodCalendarList, over fatigue history.
     */
    private List<String> getFatigueCalendarList() {
        List<PressureInfoDao> pressureInfoDaos = downLoadModelImpl.getFatigueHistoryData();

        List<String> calendarList = new ArrayList<>();
        if (pressureInfoDaos != null && !pressureInfoDaos.isEmpty()) {
            for (PressureInfoDao pressureInfoDao : pressureInfoDaos) {
                String calendar = pressureInfoDao.getCalendar();
                if (!calendarList.contains(calendar)) {
                    calendarList.add(calendar);
                }
            }
        }
        return calendarList;
    }

    /**
     * 下载运动数据
     */
    private void downloadSportData() {
        // Workouts follow the heart-rate pattern: a reply with flag 1 parks its file list in
        // sportDatasBeans and requests a credential in getSportStsKey.
        downLoadModelImpl.downloadSportData(mCompositeDisposable, new BaseDisposableObserver<DownloadSportResult>() {
            @Override
            public void onNext(DownloadSportResult downloadSportResult) {
                UteLog.e(TAG, "下载数据  多运动=" + new Gson().toJson(downloadSportResult));

                if (downloadSportResult.getFlag() == 1) {
                    DownloadSportResult.RetBean retBean = downloadSportResult.getRet();
                    sportDatasBeans = retBean.getDatas();
                    getSportStsKey();
                }
            }
        });
    }

    /**
     * Written by the workout reply and read by the credential reply in getSportStsKey.
     */
    private List<DownloadSportResult.RetBean.DatasBean> sportDatasBeans;

    /**
     * Builds the same credential request as getStsKey; only the observer differs, walking workout
     * files instead of heart-rate files.
     */
    private void getSportStsKey() {
        GetStsKeyRequest getStsKeyRequest = new GetStsKeyRequest();
        getStsKeyRequest.setAppid(LoginUtil.getAppID());
        String openID = SPDao.getInstance().getOpenID();
        getStsKeyRequest.setOpenid(openID);
        String token = SPDao.getInstance().getAccessToken();
        getStsKeyRequest.setAccess_token(token);
        getStsKeyRequest.setNature("2");

        downLoadModelImpl.getStsKey(getStsKeyRequest, mCompositeDisposable, new BaseDisposableObserver<GetStsKeyResult>() {
            @Override
            public void onNext(GetStsKeyResult getStsKeyResult) {
                UteLog.d(TAG, "getStskey 返回 flag = " + getStsKeyResult.getFlag());
                if (getStsKeyResult.getFlag() == 1) {
                    // No day filter is applied here; every file is fetched, and saveSportData
                    // skips workouts already stored by start stamp.
                    if (sportDatasBeans != null && sportDatasBeans.size() > 0) {
                        int size = sportDatasBeans.size();
                        for (int i = 0; i < size; i++) {
                            DownloadSportResult.RetBean.DatasBean datasBean = sportDatasBeans.get(i);
                            String dataFile = datasBean.getDataFile();
                            // Strips the bucket prefix from the returned path to get the object
                            // key.
                            String objectKey = dataFile.replace(bucketName + "/", "");

                            // Each call decrypts the credential again and blocks until its file's
                            // request finishes.
                            downloadSportDataFromOss(objectKey, parseStsKey(getStsKeyResult.getRet()));
                        }
                    }

                } else {
                    // A refused credential goes to the empty onError, so no workout file is
                    // fetched.
                    onError(new ApiException(getStsKeyResult.getFlag(), getStsKeyResult.getMsg()));
                }
            }

            // Errors from the workout credential request are swallowed here.
            @Override
            public void onError(Throwable e) {
            }

        });
    }

    /**
     * Same OSS fetch as downloadHeartRateDataFromOss, but the text goes to saveSportData; it also
     * blocks until its task finishes and returns an empty string.
     */
    private String downloadSportDataFromOss(String objectKey, GetStsKeyResult.RetBean ret) {
        String endpoint = System.getProperty("gloryfitpro.server.oss-cn-shanghai.aliyuncs.com", "https://oss-cn-shanghai.aliyuncs.com");
        String accessKeyId = ret.getAccessKeyId();
        String accessKeySecret = ret.getAccessKeySecret();
        String accessToken = ret.getSecurityToken();
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, accessToken);

// 配置类如果不设置，会有默认配置。
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒。
        conf.setSocketTimeout(15 * 1000); // socket超时15秒。
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个。
        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次。

// endpoint是一个OSS区域地址。
        OSSClient oss = new OSSClient(MyApplication.getMyApp(), endpoint, credentialProvider, conf);
        GetObjectRequest get = new GetObjectRequest(bucketName, objectKey);
// 异步获取。
        OSSAsyncTask<GetObjectResult> task = oss.asyncGetObject(get, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
            @Override
            public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                // 请求成功。
                UteLog.i(TAG, "OSS request=" + new Gson().toJson(request));
                UteLog.i(TAG, "OSS result=" + new Gson().toJson(result));
                String resultStr = "";
                InputStream inputStream = result.getObjectContent();
                StringBuffer sb = new StringBuffer();
                try {
                    InputStreamReader inputStreamReader = new InputStreamReader(inputStream, "UTF-8");
                    BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                    String line = null;
                    while ((line = bufferedReader.readLine()) != null) {
                        sb.append(line);
                    }
                    bufferedReader.close();
                    resultStr = sb.toString();
                    UteLog.i(TAG, "ossSportData=" + resultStr);
                    // A RuntimeException from saveSportData is not caught by the IO handlers below
                    // and leaves this callback.
                    saveSportData(resultStr);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(GetObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // 请求异常。
                UteLog.i(TAG, "OSS onFailure serviceException =" + serviceException);
                if (clientException != null) {
                    // 本地异常，如网络异常等。
                    clientException.printStackTrace();
                }
            }
        });
// 可以等待直到任务完成。
        task.waitUntilFinished();
        boolean isCompleted = task.isCompleted();

        return "";
    }

    /**
     * One file can hold several workouts; new ones fill three lists (summary rows, GPS points and
     * detail samples) that are saved together after the loop.
     */
    private void saveSportData(String ossSportData) {
        List<SportDataDao> sportDataDaos = new ArrayList<>();
        List<GPSDataDao> gpsDataDaos = new ArrayList<>();
        List<RecordDetailDataDao> recordDetailDataDaos = new ArrayList<>();
        // Start stamps of stored workouts, compared with each downloaded startTime after
        // conversion.
        List<String> sportCalendarList = getSportCalendar();

        try {
            JSONObject obj = new JSONObject(ossSportData);
            // The "value" field is text of a JSON array, parsed again as an array of workouts.
            String value = obj.getString("value");

            JSONArray jsonArray = new JSONArray(value);
            int len = jsonArray.length();
            for (int i = 0; i < len; i++) {
                String itemStr = jsonArray.get(i).toString();
                JSONObject itemObj = new JSONObject(itemStr);
                String startTime = itemObj.getString("startTime");
                // The duplicate key is the full converted start stamp, so two workouts on one day
                // are both kept unless their start stamps match.
                String startDate = CalendarUtil.convertDateForm14(startTime);

                if (sportCalendarList.contains(startDate)) {
                    UteLog.i(TAG, "数据已存在 不保存 多运动 =" + startDate);
                } else {

                    // All these fields are required: any missing or non-numeric one throws, and
                    // the catch below turns it into a RuntimeException that drops every workout in
                    // the file.
                    int altitude = itemObj.getInt("altitude");
                    int avgCadence = itemObj.getInt("avgCadence");
                    int avgPace = itemObj.getInt("avgPace");
                    int avgStride = itemObj.getInt("avgStride");
                    int calories = itemObj.getInt("calories");
                    int count = itemObj.getInt("count");
                    int distance = itemObj.getInt("distance");
                    String endTime = itemObj.getString("endTime");
                    int floorsDown = itemObj.getInt("floorsDown");
                    int floorsUp = itemObj.getInt("floorsUp");
                    int freeTime = itemObj.getInt("freeTime");
                    int highestAltitude = itemObj.getInt("highestAltitude");
                    int hrmAve = itemObj.getInt("hrmAve");
                    int hrmMax = itemObj.getInt("hrmMax");
                    int hrmMin = itemObj.getInt("hrmMin");
                    int longestStreak = itemObj.getInt("longestStreak");
                    int lowestAltitude = itemObj.getInt("lowestAltitude");
                    int maxCadence = itemObj.getInt("maxCadence");
                    int pullTime = itemObj.getInt("pullTime");
                    int speed = itemObj.getInt("speed");
                    int sportType = itemObj.getInt("sportType");
                    int sportsTime = itemObj.getInt("sportsTime");
                    int stepFrequency = itemObj.getInt("stepFrequency");
                    int steps = itemObj.getInt("steps");
                    int swimAverageSwolf = itemObj.getInt("swimAverageSwolf");
                    int swimPoolLength = itemObj.getInt("swimPoolLength");
                    int swimPullRate = itemObj.getInt("swimPullRate");
                    int swimPullTimes = itemObj.getInt("swimPullTimes");
                    int swimType = itemObj.getInt("swimType");
                    int targetPercent = itemObj.getInt("targetPercent");
                    int targetPercentType = itemObj.getInt("targetPercentType");
                    int totalDropHeight = itemObj.getInt("totalDropHeight");
                    int totalRiseHeight = itemObj.getInt("totalRiseHeight");
                    int totalTime = itemObj.getInt("totalTime");
                    int tripTimes = itemObj.getInt("tripTimes");
                    int trippedInteger = itemObj.getInt("trippedInteger");
                    String jsonGpsParams = itemObj.getString("jsonGpsParams");
                    String jsonRecordDetail = itemObj.getString("jsonRecordDetail");
                    UteLog.i(TAG, " 多运动 jsonGpsParams =" + jsonGpsParams);
                    UteLog.i(TAG, " 多运动 jsonRecordDetail =" + jsonRecordDetail);

                    SportDataDao sportDataDao = new SportDataDao();
                    // calendar is the yyyyMMdd day of startDate. startDate keeps the full
                    // 14-digit form, which getSportCalendar returns for matching.
                    sportDataDao.setCalendar(CalendarUtil.convertDateFormUniversal(startDate, "yyyyMMddHHmmss", "yyyyMMdd"));
                    sportDataDao.setStartDate(startDate);
                    sportDataDao.setEndDate(CalendarUtil.convertDateForm14(endTime));
                    sportDataDao.setStep(steps);
                    sportDataDao.setDistance(distance);
                    sportDataDao.setCalories(calories);
                    sportDataDao.setHeart(hrmAve);
                    sportDataDao.setMaxHeart(hrmMax);
                    sportDataDao.setMinHeart(hrmMin);
                    // The sport kind picks which values fill count and frequency: swimming uses
                    // pull times and pull rate, jump rope sets only count, rowing stores steps as
                    // count, the elliptical trainer sets only frequency, and other sports set
                    // both.
                    if (SportUtil.isSwimSport(sportType)) {
                        sportDataDao.setCount(swimPullTimes);
                        sportDataDao.setFrequency(swimPullRate);
                    } else if (SportUtil.isJumpRopeSport(sportType)) {
                        sportDataDao.setCount(count);
                    } else if (SportUtil.isRowingMachineSport(sportType)) {
                        sportDataDao.setCount(steps);
                    } else if (SportUtil.isEllipticalTrainerSport(sportType)) {
                        sportDataDao.setFrequency(stepFrequency);
                    } else {
                        sportDataDao.setCount(count);
                        sportDataDao.setFrequency(stepFrequency);
                    }
                    sportDataDao.setDuration(totalTime);
                    sportDataDao.setSportsType(sportType);
                    sportDataDao.setPace(avgPace);
                    sportDataDao.setRealSpeed(speed);
                    // Vertical, max and min speed, consecutive times and jump-rope frequency are
                    // fixed at 0 rather than read from the record.
                    sportDataDao.setVerSpeed(0);
                    sportDataDao.setMaxSpeed(0);
                    sportDataDao.setMinSpeed(0);
                    sportDataDao.setStride(avgStride);

                    sportDataDao.setLongestStreak(longestStreak);
                    sportDataDao.setCurConsecutiveTimes(0);
                    sportDataDao.setTripped(trippedInteger);
                    sportDataDao.setJumpRopeFrequency(0);
                    sportDataDao.setSwimType(swimType);
                    sportDataDao.setSwimPoolLength(swimPoolLength);
                    sportDataDao.setTripTimes(tripTimes);
                    sportDataDao.setSwimAverageSwolf(swimAverageSwolf);
                    sportDataDao.setAltitude(altitude);
                    sportDataDao.setHighestAltitude(highestAltitude);
                    sportDataDao.setLowestAltitude(lowestAltitude);
                    sportDataDao.setTotalRiseHeight(totalRiseHeight);
                    sportDataDao.setTotalDropHeight(totalDropHeight);
                    sportDataDao.setFloorsUp(floorsUp);
                    sportDataDao.setFloorsDown(floorsDown);
                    sportDataDao.setPullTime(pullTime);
                    sportDataDao.setFreeTime(freeTime);


                    List<GPSData> gpsData = new ArrayList<>();
                    // The GPS field is itself JSON text of a point array; Gson turns it into a
                    // list, and returns null for a literal null, which the check below covers.
                    if (!TextUtils.isEmpty(jsonGpsParams)) {
                        Gson gson = new Gson();
                        Type listType = new TypeToken<List<GPSData>>() {
                        }.getType();
                        // 将 JSON 字符串转换为 List<GPSData> 类型
                        gpsData = gson.fromJson(jsonGpsParams, listType);

                    }

                    // Every point of a workout goes into one group, so allGpsData holds at most
                    // one list.
                    List<List<GPSData>> allGpsData = new ArrayList<>();
                    List<GPSData> groupGpsData = new ArrayList<>();
                    if (gpsData != null && gpsData.size() > 0) {
                        for (int j = 0; j < gpsData.size(); j++) {
                            GPSData gpsPoint = gpsData.get(j);
                            // Each point's start time is rewritten with convertDateForm14 before
                            // it is stored.
                            gpsPoint.setStartTime(CalendarUtil.convertDateForm14(gpsPoint.getStartTime()));
                            groupGpsData.add(gpsPoint);
                        }
                        allGpsData.add(groupGpsData);
                    }


                    List<RecordDetailData> recordDetailData = new ArrayList<>();
                    List<RecordDetailData> recordAll = new ArrayList<>();
                    if (!TextUtils.isEmpty(jsonRecordDetail)) {
                        Gson gson = new Gson();
                        Type detailListType = new TypeToken<List<RecordDetailData>>() {
                        }.getType();
                        // 将 JSON 字符串转换为 List<RecordDetailData> 类型
                        recordDetailData = gson.fromJson(jsonRecordDetail, detailListType);

                    }
                    // The null test stops the loop when Gson returned null for the detail text.
                    for (int k = 0; recordDetailData != null && k < recordDetailData.size(); k++) {
                        RecordDetailData detailData = recordDetailData.get(k);
                        detailData.setTime(CalendarUtil.convertDateForm14(detailData.getTime()));
                        recordAll.add(detailData);
                    }
                    // The track and the samples belong to the workout whose start date they carry.
                    Long parentId = Long.valueOf(startDate);
                    for (List<GPSData> group : allGpsData) {
                        for (GPSData point : group) {
                            // Every GPS row gets a null first argument and the workout's start
                            // stamp as parent, with the point's time, position, altitude and
                            // speed.
                            gpsDataDaos.add(new GPSDataDao(null, parentId, point.getStartTime(), point.getLatitude(),
                                    point.getLongitude(), point.getAltitude(), point.getSpeed()));
                        }
                    }
                    for (int k = 0; k < recordAll.size(); k++) {
                        RecordDetailData detail = recordAll.get(k);
                        // startDate is a String, so startDate + k appends k as text: sample 12
                        // gets the start stamp followed by "12". Keys stay distinct within a
                        // workout, and across workouts while their start stamps differ.
                        recordDetailDataDaos.add(new RecordDetailDataDao(startDate + k, parentId, detail.getTime(), detail.getCalorie(),
                                detail.getSpeed(), detail.getPace(), detail.getHeartRate(), detail.getElevation(), detail.getStepFrequency(), 0));
                    }
                    // A workout is added only after its GPS and detail rows are queued, so the
                    // three lists stay in step.
                    sportDataDaos.add(sportDataDao);
                }

            }

            UteLog.i(TAG, "sportDataDaos=" + new Gson().toJson(sportDataDaos));

            // The GPS and detail lists fill only alongside new workouts, so one size check decides
            // all three saves and the event.
            if (sportDataDaos.size() > 0) {
                downLoadModelImpl.saveSportData(sportDataDaos);
                downLoadModelImpl.saveGpsData(gpsDataDaos);
                downLoadModelImpl.saveRecordDetail(recordDetailDataDaos);
                // Posts an EventBusWorkout with value 1 to subscribers after the three saves are
                // issued.
                EventBus.getDefault().post(new EventBusWorkout(1));
            }

        } catch (JSONException e) {
            // A malformed file saves nothing, since all three saves come after the loop.
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns every stored start stamp, not deduplicated; since matching is on the full stamp,
     * only a workout with exactly the same start is skipped.
     */
    private List<String> getSportCalendar() {
        List<SportDataDao> sportDataDaos = downLoadModelImpl.getSportHistoryData();

        List<String> calendarList = new ArrayList<>();
        if (sportDataDaos != null && sportDataDaos.size() > 0) {
            int size = sportDataDaos.size();

            for (int i = 0; i < size; i++) {
                SportDataDao item = sportDataDaos.get(i);
                String first = item.getStartDate();

                calendarList.add(first);

            }
        }

        return calendarList;
    }

    /**
     * Compares the main looper's thread with the current one; used only in the start-of-download
     * log.
     */
    private boolean isOnMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    /**
     * Decrypts the credential text with the public key and reads three fields; when decryption
     * gives a result of five characters or fewer, or the JSON is bad, the bean is returned with
     * its fields unset.
     */
    private GetStsKeyResult.RetBean parseStsKey(String retStr) {
        GetStsKeyResult.RetBean retBean = new GetStsKeyResult.RetBean();
        try {
            //传输过程中，对response 字符串进行加密
            String decodeRet = RSAUtils.decryptByPublicKeyForSplit(retStr);
            // Logs only the length of the decrypted text, never its content.
            UteLog.i("GetSTSKey--" + "decodeRet length=" + (decodeRet == null ? 0 : decodeRet.length()));
            if (!TextUtils.isEmpty(decodeRet) && decodeRet.length() > 5) {
                JSONObject obj = new JSONObject(decodeRet);
                String accessKeyId = obj.getString("accessKeyId");
                String accessKeySecret = obj.getString("accessKeySecret");
                String securityToken = obj.getString("securityToken");
                retBean.setAccessKeyId(accessKeyId);
                retBean.setAccessKeySecret(accessKeySecret);
                retBean.setSecurityToken(securityToken);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return retBean;
    }

}
