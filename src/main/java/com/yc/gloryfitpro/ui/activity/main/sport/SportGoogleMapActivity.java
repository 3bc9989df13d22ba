/*
 * Runs a live GPS workout screen: a reveal animation with a spoken 3-2-1 countdown, a one-second
 * timer that accumulates duration, pace and calories into one SportDataDao, and a Google map that
 * draws the route from fixes delivered by a bound GoogleLocationService. Workout state (1 running,
 * 2 paused, 4 finished) is shared by the on-screen buttons, the timer and reports from a connected
 * device. Local changes are sent to the device through the presenter. Device reports are posted to
 * a main-thread Handler that replays start, pause or finish. Each timer tick refreshes the data
 * tiles, may start a spoken report through one shared ExoPlayer, and pushes real-time figures to
 * the device. Ending by long press and confirmation, or by a device report, may save route,
 * details and summary, then closes the screen after a short delay.
 */
package com.yc.gloryfitpro.ui.activity.main.sport;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.ActivityOptions;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.EventBus.EventBusWorkout;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.GPSDataDao;
import com.yc.gloryfitpro.dao.bean.RecordDetailDataDao;
import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.databinding.ActivitySportGoogleMapBinding;
import com.yc.gloryfitpro.entity.sport.ExerciseFinish;
import com.yc.gloryfitpro.entity.sport.GPSData;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.sport.SportModelImpl;
import com.yc.gloryfitpro.presenter.main.sport.SportMapActivityPresenter;
import com.yc.gloryfitpro.services.sport.GoogleLocationService;
import com.yc.gloryfitpro.ui.activity.base.BaseActivity;
import com.yc.gloryfitpro.ui.activity.main.mine.PermissionSettingsActivity;
import com.yc.gloryfitpro.ui.customview.sport.Android10AccessBackgroundDialog;
import com.yc.gloryfitpro.ui.customview.sport.ItemSelectorMainView;
import com.yc.gloryfitpro.ui.customview.sport.ItemSelectorView;
import com.yc.gloryfitpro.ui.customview.sport.LongPressToFinishButton;
import com.yc.gloryfitpro.ui.customview.sport.OpenGpsDialog;
import com.yc.gloryfitpro.ui.dialog.NoTitleDoubleDialog;
import com.yc.gloryfitpro.ui.view.main.sport.SportMapActivityView;
import com.yc.gloryfitpro.utils.CalendarUtil;
import com.yc.gloryfitpro.utils.DensityUtil;
import com.yc.gloryfitpro.utils.PedometerUtils;
import com.yc.gloryfitpro.utils.StringUtil;
import com.yc.gloryfitpro.utils.UtePermissionsUtils;
import com.yc.gloryfitpro.utils.Utils;
import com.yc.gloryfitpro.utils.gpsstatus.GpsStatusListener;
import com.yc.gloryfitpro.utils.gpsstatus.GpsStatusProxy;
import com.yc.gloryfitpro.utils.sport.AudioManagerUtil;
import com.yc.gloryfitpro.utils.sport.RxCountDown;
import com.yc.gloryfitpro.utils.sport.SimpleExoPlayerListener;
import com.yc.gloryfitpro.utils.sport.SportUtil;
import com.yc.gloryfitpro.utils.sport.VoiceUtil;
import com.yc.nadalsdk.bean.DeviceOperatorConfig;
import com.yc.nadalsdk.bean.DeviceOperatorReport;
import com.yc.nadalsdk.bean.WorkoutRealTimeData;
import com.yc.nadalsdk.bean.WorkoutRealTimeDataReport;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

/**
 * The same instance serves as map-ready callback, location-service listener and presenter view, so
 * map creation, route fixes and heart-rate warnings all arrive here.
 */
public class SportGoogleMapActivity extends BaseActivity<ActivitySportGoogleMapBinding, SportMapActivityPresenter> implements OnMapReadyCallback, GoogleLocationService.LocateUpdate, SportMapActivityView {

    private final static String TAG = "SportGoogleMapActivity--";
    private SPDao mSPUtil;
    private int sportType;
    /**
     * Read once from the intent in init; the switches below treat 0 as a distance goal, 2 as a
     * calorie goal and anything else as a duration goal.
     */
    private int targetType;
    private boolean isFromTarget;
    /**
     * Counted in seconds by the timer in init, one per tick while running, so paused time is
     * excluded; also feeds pace, average speed and the spoken reports.
     */
    private int duration;// 运动时长
    /**
     * Guards the global layout listener, which fires on every layout pass, so the reveal and
     * countdown start only once.
     */
    private boolean isLoadFinish;//倒计时是否播放完毕
    /**
     * One lazily created player shared by the countdown, state prompts, periodic reports and
     * heart-rate warnings; each new prepare replaces whatever was playing, and onDestroy releases
     * it.
     */
    private SimpleExoPlayer player;
    /**
     * Last whole kilometre announced in distance mode, so the same kilometre is not spoken again
     * on later ticks while the distance stays inside it.
     */
    private float lastVoiceDistanceValue = 0;
    /**
     * 1 running, 2 paused, 4 finished; it starts at 1 because the workout counts as running once
     * the screen opens. The timer skips ticks at 2 or 4, and device reports are compared against
     * it.
     */
    private int workoutState = 1;
    /**
     * Holds the one-second timer subscription; onDestroy clears it.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private boolean isOnDestroy = false;//页面是否退出
    /**
     * Per-fix detail records built in onLocationChanged; handed to the presenter on save and then
     * replaced by an empty list.
     */
    private List<RecordDetailDataDao> mRecordDetailDataList = new ArrayList<>();
    /**
     * The single summary object that the timer, location callbacks and device reports all write
     * into; this is the object that gets saved.
     */
    private SportDataDao exerciseData;//实时运动数据
    /**
     * Null until onMapReady or sportStart creates it; both build the same width and colour, and
     * sportStart replaces it on every start or resume.
     */
    private PolylineOptions polylineOptions;
    private boolean isLockState;//是否在锁屏状态
    private boolean isFinishState;//运动是否完成
    private boolean isDataShowing = true;//数据是否显示

    /**
     * Cleared after the first system fix centres the camera and never set back, so later resumes
     * do not recentre the map.
     */
    private boolean isFirstLocation = true;// 是不是首次定位

    /**
     * Null until onMapReady; camera moves and route drawing check it first.
     */
    private GoogleMap aMap;

    private VoiceUtil mVoiceUtil;
    /**
     * Assigned in requestGpsLocation; the system location listener and reMoveGps use it, so both
     * rely on onResume having run first.
     */
    private GpsStatusProxy gpsProxy;
    // 运动状态设置消息
    private final int UPDATE_SPORT_SWITCH_STATUS_MSG = 3;
    // 显示长按提示
    private final int SHOW_LONGPRESS_TIP = 4;
    // 发送运动完成消息
    private final int SEND_FINISH_MSG = 5;
    // 广播心率预警
    private final int HR_BROADCAST_MSG = 6;
    /**
     * Bound to the main looper, so device reports and presenter callbacks that arrive on other
     * threads change views and the player only on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATE_SPORT_SWITCH_STATUS_MSG:
                    // arg1 carries the new workoutState. onDeviceOperatorReport maps 3 to 1 before
                    // posting, so a device resume arrives here as 1; with that mapping, case 3 is
                    // reached only if 3 is posted directly.
                    int operatorType = msg.arg1;
                    UteLog.i("handler operatorType = " + workoutState);
                    switch (operatorType) {
                        case 1://运动开始
                            sportStart();
                            break;
                        case 2://运动暂停
                            sportPause();
                            break;
                        case 3://运动继续
                            sportStart();
                            break;
                        case 4://运动结束
                            // A device-initiated end: workoutState is already 4 from the report,
                            // so the timer has stopped before this runs.
                            sportFinish();
                            break;
                    }
                    break;
                case SHOW_LONGPRESS_TIP:
                    // Posted by both long-press buttons when their tip callback reports true.
                    Toast.makeText(mContext, StringUtil.getInstance().getStringResources(R.string.long_press), Toast.LENGTH_SHORT).show();
                    break;
                case SEND_FINISH_MSG:
                    // Posted 500 ms after finishSportsVoice, so the closing prompt starts before
                    // the screen closes.
                    finish();
                    break;
                case HR_BROADCAST_MSG:
                    broadcastHr();
                    break;
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Null until onServiceConnected and again after onServiceDisconnected; every call on it is
     * null-checked.
     */
    GoogleLocationService locationService;
    private boolean isServiceBound;
    private ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            UteLog.i(TAG, " onServiceConnected....");
            // If permission arrives before binding finishes, startLocationRecord finds no service
            // and does nothing, so in that order this call is what starts route recording.
            locationService = ((GoogleLocationService.LocaticeServiceBinder) service).getService();
            locationService.setLocateUpdateListen(SportGoogleMapActivity.this);
            locationService.startRecord();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            locationService = null;
            UteLog.i(TAG, " onServiceDisconnected....");
        }
    };

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    public void init() {
        addClickListener(new int[]{R.id.rlSetting, R.id.llLeft, R.id.llCenter, R.id.ivArrow, R.id.itemMainView, R.id.itemMainView2, R.id.itemOne, R.id.itemOne2, R.id.itemTwo, R.id.itemThr, R.id.itemFou, R.id.rlLock});
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // The map arrives asynchronously in onMapReady; until then fixes are recorded but not
        // drawn.
        mapFragment.getMapAsync(this);
        mSPUtil = SPDao.getInstance();
        mVoiceUtil = VoiceUtil.getInstance(mContext);
        sportType = getIntent().getIntExtra("key_sport_type", 0);
        isFromTarget = getIntent().getBooleanExtra("key_sport_is_from_target", false);
        targetType = getIntent().getIntExtra("key_sport_target_type", 0);
        UteLog.i(TAG, "sportType=" + sportType + ",targetType=" + targetType);

        // Start date and calendar are stamped now; the end date is derived from start plus
        // duration only when saving.
        exerciseData = new SportDataDao();
        exerciseData.setStartDate(CalendarUtil.getCalendarAndTime());
        exerciseData.setCalendar(CalendarUtil.getCalendar());
        exerciseData.setSportsType(sportType);
        requestPermissions();
        // 设置运动状态
        setDeviceOperator(1);
        // 用户开始运动
        binding.rlCount.setVisibility(View.VISIBLE);
        // Waiting for layout gives rlCount a real width and height, which the reveal radius needs;
        // the flag stops repeat runs on later layout passes.
        binding.rlCount.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            if (!isLoadFinish) {
                animStartShow();
                isLoadFinish = true;
            }
        });
        initLongClickEvent();
        // 开启定位服务
        if (locationService == null) {
            UteLog.i(TAG, " 服务为空 先绑定服务");
            mRecordDetailDataList = new ArrayList<>();
            Intent intent = new Intent(this, GoogleLocationService.class);
            isServiceBound = bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
        }
        // The first tick comes after 3 s, matching the countdown, then once per second, so
        // duration counts seconds of running time.
        compositeDisposable.add(Flowable.interval(3, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    UteLog.i(" 运动界面计时器 workoutState=" + workoutState + ",isOnDestroy=" + isOnDestroy);
                    // 暂停(2)或结束(4)时不计时
                    if (workoutState == 2 || workoutState == 4 || isOnDestroy)
                        return;
                    duration++;
                    /* 记录 运动时长 */
                    exerciseData.setDuration(duration);
                    // Keeps the service's copy of start date, duration and distance current on
                    // every tick.
                    if (locationService != null) {
                        locationService.setExerciseInfo(exerciseData.getStartDate(), duration, exerciseData.getDistance());
                    }
                    // 没有连接设备时并且有运动距离 就计算一下卡路里
                    if (!isConnected() && exerciseData.getDistance() > 0) {
                        exerciseData.setCalories(Utils.roundingToFloat(1, PedometerUtils.getInstance().calculateCaloriesForMapDistance((int) exerciseData.getDistance(), sportType)));
                    }
                    if (exerciseData.getDistance() > 0) {
                        // 配速
                        exerciseData.setPace(exerciseData.getDuration() / (exerciseData.getDistance() / 1000));
                    }
                    // Redraws the tiles and may start a spoken report; the same figures then go to
                    // the device.
                    updateShowItem();
                    UteLog.i(" 锻炼信息：" + new Gson().toJson(exerciseData));
                    setWorkoutRealTimeData();
                }));
    }

    /**
     * 设置运动状态
     */
    private void setDeviceOperator(int operatorType) {
        // Operator types used here are 1 start, 2 pause, 3 continue and 4 finish. Nothing is sent
        // without a connected device, so callers need not check the connection first.
        if (!isConnected()) return;

        DeviceOperatorConfig config = new DeviceOperatorConfig();
        config.setOperatorType(operatorType);
        // The config's sport type is fixed at 1; the actual activity goes in the workout type.
        config.setSportType(1);
        config.setWorkoutType(sportType);
        // Start time in Unix seconds.
        config.setStartTime((int) (System.currentTimeMillis() / 1000));
        if (isFromTarget) {
            UteLog.i(TAG, "目标 targetType=" + targetType + ",dis=" + (mSPUtil.getDistanceTarget()) + ",cal=" + (mSPUtil.getCaloriesTarget()) + ",dur=" + mSPUtil.getDurationTarget());
            switch (targetType) {
                case 0://距离目标
                    // The distance target is stored in km and sent in metres: 5 km becomes 5000.
                    // Only the field for the chosen goal is filled.
                    config.setDistance((int) (mSPUtil.getDistanceTarget() * 1000));
                    break;
                case 2://卡路里目标
                    // The calorie target is sent ×1000, the same scale used for calories in
                    // setWorkoutRealTimeData and in device reports.
                    config.setCalorie(mSPUtil.getCaloriesTarget() * 1000);
                    break;
                case 1://时长目标
                    config.setDuration(mSPUtil.getDurationTarget());
                    break;
            }
        }
        mPresenter.setDeviceOperator(config);
    }

    /**
     * 运动锻炼信息同步
     */
    private void setWorkoutRealTimeData() {
        // Sends the summary to the device on every tick in its integer scales: distance ×10,
        // calories ×1000, speed ×100, with the pace value sent as both current and average pace.
        // Rise and descent go out as 0, and the effect and fat figures echo the latest device
        // report.
        if (!isConnected()) return;
        WorkoutRealTimeData data = new WorkoutRealTimeData();
        data.setWorkoutDuration(duration);//运动时间
        // For example 2500 m goes out as 25000.
        data.setDistance((int) (exerciseData.getDistance() * 10));//距离
        data.setPace((int) exerciseData.getPace());//配速
        data.setAvgPace((int) exerciseData.getPace());//平均配速
        data.setCalorie((int) (exerciseData.getCalories() * 1000));//卡路里
        data.setSteps(exerciseData.getStep());
        data.setSpeedNew((int) (exerciseData.getVerSpeed() * 100));//速度
        data.setTotalRise(0);//总上升高度
        data.setTotalDescend(0);//总下降高度
        data.setAerobicEffect(aerobicEffect);//有氧训练效果等级
        data.setAnaerobicEffect(anaerobicEffect);//无氧训练效果等级
        data.setFatPercent(fatPercent);//燃脂比例
        data.setFatCalorie(fatCalorie);//燃脂的卡路里
        mPresenter.setWorkoutRealTimeData(data);
    }

    /**
     * These four are copied from each device report and sent back unchanged in the next sync; they
     * stay 0 until the first report.
     */
    private int fatPercent;//燃脂比例
    private int fatCalorie;//燃脂的卡路里
    private int aerobicEffect;//有氧训练效果等级
    private int anaerobicEffect;//无氧训练效果等级

    /**
     * 运动界面接收设备端上报的运动锻炼实时数据
     * @param report
     */
    @Subscribe
    public void onWorkoutRealTimeDataReport(WorkoutRealTimeDataReport report) {
        UteLog.i(TAG, "运动界面接收到的实时数据 = " + new Gson().toJson(report));
        int step = report.getStep();//步数
        int heartRate = report.getHeartRate();//心率消息
        int cadence = report.getCadence();//步频
        // The device reports calories ×1000; integer division drops the fraction, so 12500 becomes
        // 12.
        int calorie = report.getCalorie() / 1000;//卡路里消息
        aerobicEffect = report.getAerobicEffect();//有氧训练效果等级
        anaerobicEffect = report.getAnaerobicEffect();//无氧训练效果等级
        fatPercent = report.getFatPercent();//燃脂比例
        fatCalorie = report.getFatCalorie();//燃脂的卡路里
        int totalRise = report.getTotalRise();//总上升高度
        int totalDescend = report.getTotalDescend();//总下降高度
        int stride = report.getStride();//步长
        exerciseData.setStep(step);
        exerciseData.setHeart(heartRate);
        exerciseData.setTotalRiseHeight(totalRise);//总上升高度
        exerciseData.setTotalDropHeight(totalDescend);//总下降高度
        exerciseData.setFrequency(cadence);//步频
        // 设置卡路里
        if (DevicePlatform.getInstance().getDevicePlatform() != DevicePlatform.PLATFORM_RK) {
            exerciseData.setCalories(calorie);
        }
        // 步长
        if (stride != 0) exerciseData.setStride(stride);
        // 心率预警
        mPresenter.isBroadcastHr(heartRate);
    }

    /**
     * 设备主动上报执行状态
     * @param report
     */
    @Subscribe
    public void onDeviceOperatorReport(DeviceOperatorReport report) {
        UteLog.i(TAG, "设备主动上报执行状态 = " + new Gson().toJson(report));
        int operatorType = report.getOperatorType();
        // A device resume (3) counts as running (1). Only a change is acted on, so when the device
        // echoes a command sent from this screen (2 after tapping pause, or 3 after tapping
        // continue while already at 1), nothing is replayed.
        int reportedState = operatorType == 3 ? 1 : operatorType;
        if (reportedState != workoutState) {
            // State is set before posting, so the timer reacts on its next tick even if the
            // handler has not run yet.
            workoutState = reportedState;
            Message message = new Message();
            message.what = UPDATE_SPORT_SWITCH_STATUS_MSG;
            message.arg1 = workoutState;
            mHandler.sendMessage(message);
        }
    }

    @Override
    public SportMapActivityPresenter getPresenter() {
        // Wires a new presenter to the sport model and to this activity as its view.
        return new SportMapActivityPresenter(new SportModelImpl(), this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Tiles are refreshed at once on return, re-reading the chosen items from SPDao, and the
        // system GPS listener removed in onPause is registered again.
        updateShowItem();
        requestGpsLocation();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Undoes what requestGpsLocation registered; the bound location service is not touched
        // here.
        reMoveGps();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed, so back never closes the screen; in this class finish() runs
        // only from SEND_FINISH_MSG after the workout ends.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 初始化长按事件
     * */
    private void initLongClickEvent() {
        // 解锁
        binding.include.customUnLock.setCircleColor(getResources().getColor(R.color.setting_bg_color), getResources().getColor(R.color.white));
        // Unlocking needs a completed long press; it restores the operation bar and clears
        // isLockState, which the item clicks check.
        binding.include.customUnLock.setOnFinishListener(new LongPressToFinishButton.OnFinishListener() {
            @Override
            public void onFinish() {
                binding.include.llOper.setVisibility(View.VISIBLE);
                binding.include.rlUnlock.setVisibility(View.GONE);
                isLockState = false;
            }

            @Override
            public void onLongPressTip(boolean isShow) {
                if (isShow)
                    mHandler.sendEmptyMessage(SHOW_LONGPRESS_TIP);
            }
        });

        // Same effect as doLock: the operation bar is hidden and the unlock control shown; ignored
        // once the workout has finished.
        binding.include.rlLock.setOnClickListener(view -> {
            if (isFinishState)// 已经完成了运动
                return;

            binding.include.llOper.setVisibility(View.GONE);
            binding.include.rlUnlock.setVisibility(View.VISIBLE);
            isLockState = true;
        });

        binding.include.longPress.setOnFinishListener(new LongPressToFinishButton.OnFinishListener() {
            @Override
            public void onFinish() {
                // The save rule picks the dialog: type 2 saves the data on confirm, while type 1
                // ends the workout without saving.
                if (SportUtil.isSaveSportData(exerciseData, 0)) {// 达到保存运动规则
                    showNormalDialog(getString(R.string.complete_this_exercise), 2);
                } else {
                    showNormalDialog(getString(R.string.running_distance_is_too_short), 1);
                }
            }

            @Override
            public void onLongPressTip(boolean isShow) {
                if (isShow)
                    mHandler.sendEmptyMessage(SHOW_LONGPRESS_TIP);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlSetting://设置
                startActivity(new Intent(this, SportSettingActivity.class));
                break;
            case R.id.llLeft://继续
                UteLog.i("点击 继续 isRunningState=" + workoutState);
                // The local state changes first, then the device is told to continue (3); its
                // echoed report maps to 1 and is ignored because the state is already 1.
                sportStart();
                setDeviceOperator(3);
                break;
            case R.id.llCenter://暂停
                UteLog.i("点击 暂停 isRunningState=" + workoutState);
                // The local pause comes first, then the device gets 2; the echoed report matches
                // workoutState and is ignored.
                sportPause();
                setDeviceOperator(2);
                break;
            case R.id.ivArrow://箭头
                hideOrShowData();
                break;
            case R.id.itemMainView://第一排数据
                // Each tile passes its slot suffix, _0 for the main item up to _4, which is
                // appended to the item index stored for that slot.
                doClickItemDataMain(binding.itemMainView, "_0");
                break;
            case R.id.itemMainView2://距离模块
                doClickItemData(binding.itemMainView2, "_0");
                break;
            case R.id.itemOne://数据1
                doClickItemData(binding.itemOne, "_1");
                break;
            case R.id.itemOne2://数据1
                doClickItemData(binding.itemOne2, "_1");
                break;
            case R.id.itemTwo://数据2
                doClickItemData(binding.itemTwo, "_2");
                break;
            case R.id.itemThr://数据3
                doClickItemData(binding.itemThr, "_3");
                break;
            case R.id.itemFou://数据4
                doClickItemData(binding.itemFou, "_4");
                break;
            case R.id.rlLock://锁屏
                doLock();
                break;
        }
    }

    /**
     * 展示 隐藏 运动数据
     */
    private void hideOrShowData() {
        // Toggles between the full data panel and the collapsed one; the arrow shows up when
        // collapsed and down when expanded.
        if (isDataShowing) {
            isDataShowing = false;
            binding.layoutHideContent.setVisibility(View.GONE);
            binding.layoutHideData.setVisibility(View.VISIBLE);
            binding.itemMainView.setVisibility(View.GONE);
            binding.ivArrow.setBackground(StringUtil.getInstance().getDrawableResources(R.drawable.icon_sport_arrow_up));
        } else {
            isDataShowing = true;
            binding.layoutHideContent.setVisibility(View.VISIBLE);
            binding.layoutHideData.setVisibility(View.GONE);
            binding.itemMainView.setVisibility(View.VISIBLE);
            binding.ivArrow.setBackground(StringUtil.getInstance().getDrawableResources(R.drawable.icon_sport_arrow_down));
        }
    }

    /**
     * Opens the item picker for the main tile with the shown value, a slot key made of the stored
     * main item index plus the suffix, and a shared-element transition on the value text named
     * share. Ignored while locked, after finishing, or when clicks come too fast.
     */
    private void doClickItemDataMain(ItemSelectorMainView view, String type) {
        if (isLockState || isFinishState)
            return;
        if (SportUtil.isClickTooFast())
            return;
        Intent intent = new Intent(getApplicationContext(), SportItemSelectActivity.class);
        intent.putExtra("key_sport_type", sportType);
        intent.putExtra("key_sport_item_value", view.getTxtValue().getText().toString());
        intent.putExtra("key_sport_item_type", mSPUtil.getMainItem(sportType) + type);
        startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(this, view.getTxtValue(), "share").toBundle());
    }

    /**
     * Like the main variant, but the stored item is picked by suffix: with a first item of 3 and
     * suffix _1 the key is 3_1. A suffix outside _0 to _4 sends no item type.
     */
    private void doClickItemData(ItemSelectorView view, String type) {
        if (isLockState || isFinishState)
            return;
        if (SportUtil.isClickTooFast())
            return;
        Intent intent = new Intent(getApplicationContext(), SportItemSelectActivity.class);
        intent.putExtra("key_sport_type", sportType);
        intent.putExtra("key_sport_item_value", view.getTxtValue().getText().toString());
        if (type.contains("_0")) {
            intent.putExtra("key_sport_item_type", mSPUtil.getMainItem(sportType) + type);
        } else if (type.contains("_1")) {
            intent.putExtra("key_sport_item_type", mSPUtil.getFirstShowItem(sportType) + type);
        } else if (type.contains("_2")) {
            intent.putExtra("key_sport_item_type", mSPUtil.getSecondItem(sportType) + type);
        } else if (type.contains("_3")) {
            intent.putExtra("key_sport_item_type", mSPUtil.getThirdItem(sportType) + type);
        } else if (type.contains("_4")) {
            intent.putExtra("key_sport_item_type", mSPUtil.getFourthItem(sportType) + type);
        }
        startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(this, view.getTxtValue(), "share").toBundle());
    }

    /**
     * 锁屏
     */
    private void doLock() {
        // A finished workout cannot be locked; otherwise the operation bar is swapped for the
        // unlock control, and isLockState blocks the item clicks.
        if (isFinishState)
            return;

        binding.include.llOper.setVisibility(View.GONE);
        binding.include.rlUnlock.setVisibility(View.VISIBLE);
        isLockState = true;
    }

    /**
     * 停止运动对话框
     *
     * @param msg
     * @param type 2:保存运动数据
     */
    private void showNormalDialog(String msg, int type) {
        // Confirm ends the workout: state 4 stops the timer, type 2 saves the track first, a
        // connected device gets finish (4), and finishSportsVoice closes the screen 500 ms later.
        // Cancel only dismisses, and the workout keeps running.
        NoTitleDoubleDialog dialog = new NoTitleDoubleDialog(SportGoogleMapActivity.this);
        dialog.show();
        dialog.setPositiveButton(StringUtil.getInstance().getStringResources(R.string.txt_hao), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Set before saving, so no further tick changes duration or the device data while
                // the record is stored.
                workoutState = 4;
                if (type == 2) {// 成功结束 保存运动数据
                    saveTrackInfo();
                }
                if (isConnected())
                    setDeviceOperator(4);
                dialog.dismiss();
                finishSportsVoice();
            }
        });
        dialog.setNegativeButton(StringUtil.getInstance().getStringResources(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.setComment1(msg);
    }

    /**
     * 完成此次运动
     */
    private void finishSportsVoice() {
        // Any language containing zh gets the Chinese clip; all others get the English one.
        if (mSPUtil.getSportVoicePlaySwitch()) {
            String locale = getResources().getConfiguration().locale.getLanguage();
            int id = locale.contains("zh") ? R.raw.sport_finish : R.raw.sport_finish_en;
            playSingleVoice(id);
        }
        // Marked finished before closing, so sportStart, locking and item clicks are ignored
        // during the 500 ms delay.
        isFinishState = true;
        mHandler.sendEmptyMessageDelayed(SEND_FINISH_MSG, 500);
    }

    /**
     * 运动暂停
     */
    private void sportPause() {
        // Shows the continue and finish buttons in place of pause; state 2 stops the timer, and
        // pausing the service stops route recording until continueRecord.
        binding.include.llCenter.setVisibility(View.GONE);
        binding.include.llLeft.setVisibility(View.VISIBLE);
        binding.include.llRight.setVisibility(View.VISIBLE);
        workoutState = 2;
        if (locationService != null) {
            locationService.pauseRecord();
        }
        if (mSPUtil.getSportVoicePlaySwitch()) {
            String locale = getResources().getConfiguration().locale.getLanguage();
            int id = locale.contains("zh") ? R.raw.sport_pause : R.raw.sport_pause_en;
            playSingleVoice(id);
        }
    }

    /**
     * 运动开始或者继续
     */
    private void sportStart() {
        // Ignored once finished, so a late device report cannot restart a closing workout;
        // otherwise the running buttons return, the state becomes 1 and the service resumes
        // recording.
        if (isFinishState)
            return;
        binding.include.llCenter.setVisibility(View.VISIBLE);
        binding.include.llLeft.setVisibility(View.GONE);
        binding.include.llRight.setVisibility(View.GONE);
        binding.include.rlLock.setVisibility(View.VISIBLE);
        binding.include.rlSetting.setVisibility(View.VISIBLE);
        workoutState = 1;
        // A new PolylineOptions makes the line after a resume start fresh instead of joining the
        // point from before the pause. lastLatLng is kept, so the 2 m filter still compares
        // against that earlier point.
        polylineOptions = new PolylineOptions().width(16).color(0xFF0ED06D);
        if (locationService != null) {
            locationService.continueRecord();
        }
        if (mSPUtil.getSportVoicePlaySwitch()) {
            String locale = getResources().getConfiguration().locale.getLanguage();
            int id = locale.contains("zh") ? R.raw.sport_continue : R.raw.sport_continue_en;
            playSingleVoice(id);
        }
    }

    /**
     * 运动完成
     */
    private void sportFinish() {
        // Handles an end reported by the device: data is saved only if it meets the save rule, and
        // no finish is sent back because the device reported the end itself.
        if (SportUtil.isSaveSportData(exerciseData, 0)) {// 达到保存规则的距离或者时间
            saveTrackInfo();
        }
        finishSportsVoice();
    }

    /**
     * 保存轨迹信息
     */
    private void saveTrackInfo() {
        // Nothing is saved without a bound service: no GPS points, details or summary.
        if (locationService != null) {
            // The service finalises its record before its point list is read.
            locationService.saveRecord();
            List<GPSDataDao> mGPSDataList = locationService.getGpsListData();
            // The points get timestamps derived from the workout start date.
            mGPSDataList = SportUtil.gpsDataAddTimestamp(mGPSDataList, exerciseData.getStartDate());
            // The end date is start plus duration seconds, so paused time does not stretch the end
            // date.
            exerciseData.setEndDate(CalendarUtil.getCalendarTimeSecondAdd(exerciseData.getStartDate(), exerciseData.getDuration()));
            UteLog.i(TAG, "saveTrackInfo=" + new Gson().toJson(exerciseData));
            //通知刷新
            EventBus.getDefault().post(new ExerciseFinish());
            List<SportDataDao> mSportDataList = new ArrayList<>();
            mSportDataList.add(exerciseData);
            mPresenter.saveSportData(mSportDataList, mRecordDetailDataList, mGPSDataList);
            // The sport pages and the Me tab reload their figures.
            EventBus.getDefault().post(new EventBusWorkout(1));
            // A fresh list, so records saved here are not sent again.
            mRecordDetailDataList = new ArrayList<>();
        }
    }

    /**
     * Redraws every tile from exerciseData using the item indices stored per sport type, then the
     * goal progress when started from a target. Runs every second from the timer and on resume,
     * and is also where periodic voice reports are triggered.
     */
    void updateShowItem() {
        int mainType = mSPUtil.getMainItem(sportType);
        int firstShow = mSPUtil.getFirstShowItem(sportType);
        int secondType = mSPUtil.getSecondItem(sportType);
        int thirdType = mSPUtil.getThirdItem(sportType);
        int fourthType = mSPUtil.getFourthItem(sportType);
        String[] showItems = StringUtil.getInstance().getStringArray(R.array.showItems);
        // Entry 0 of showItems is replaced by the mile label when km is not selected.
        if (!mSPUtil.isKmType()) {
            showItems[0] = getString(R.string.length_unit_mile);
        }
        binding.itemMainView.setTextLabel(showItems[mainType]);
        binding.itemMainView.setValue(Utils.getItemValue(exerciseData, mainType));
        binding.itemMainView2.setTextLabel(showItems[mainType]);
        binding.itemMainView2.setValue(Utils.getItemValue(exerciseData, mainType));
        if (isFromTarget) {
            binding.llHaveGoal.setVisibility(View.VISIBLE);
            int progress;
            switch (targetType) {
                case 0: {// 距离目标
                    if (mSPUtil.isKmType()) {
                        binding.txtGoals.setText(mSPUtil.getDistanceTarget() + getString(R.string.length_unit_kilometer));
                    } else {
                        binding.txtGoals.setText(Utils.formatSimpleData(Utils.km2yl(mSPUtil.getDistanceTarget())) + getString(R.string.length_unit_mile));
                    }
                    // Distance is in metres and the target in km, so dividing by target × 10 gives
                    // a percent: 2500 m of a 5 km goal is 2500 / 50 = 50.
                    progress = (int) (exerciseData.getDistance() / (mSPUtil.getDistanceTarget() * 10));
                    binding.txtFinishProgress.setText(progress + "%");
                }
                break;
                case 2: {// 卡路里目标
                    binding.txtGoals.setText(mSPUtil.getCaloriesTarget() + getString(R.string.length_unit_kcal));
                    // Calorie percent: 150 of a 300 goal gives 150 × 100 / 300 = 50.
                    progress = (int) (exerciseData.getCalories() * 100 / mSPUtil.getCaloriesTarget());
                    binding.txtFinishProgress.setText(progress + "%");
                }
                break;
                default: {// 时长目标
                    // Duration percent: 900 s of an 1800 s goal gives 50; the float cast keeps the
                    // division from truncating to whole units first.
                    progress = (int) (exerciseData.getDuration() * 100 / (float) mSPUtil.getDurationTarget());
                    binding.txtFinishProgress.setText(progress + "%");
                    binding.txtGoals.setText(Utils.secToDetailHMS(mSPUtil.getDurationTarget()));
                }
            }

            // The text above keeps the uncapped value, so it can read over 100% while the bar
            // stops at 100.
            progress = Math.min(progress, 100);
            binding.targetProgress.setProgress(progress);
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.sport_target_progressbar_color);
            binding.targetProgress.setProgressDrawable(drawable);
        } else {
            binding.llHaveGoal.setVisibility(View.INVISIBLE);
        }
        // Only considered when at least one content switch is on; voicePlay also checks the master
        // voice switch.
        if (mSPUtil.getSportVoicePlayHeartRateSwitch() || mSPUtil.getSportVoicePlayPaceSwitch() || mSPUtil.getSportVoicePlayDurationSwitch() || mSPUtil.getSportVoicePlayDistanceSwitch()) {
            voicePlay(false);
        }
        binding.itemOne.setTextLabel(showItems[firstShow]);
        binding.itemOne.setValue(Utils.getItemValue(exerciseData, firstShow));
        binding.itemOne2.setTextLabel(showItems[firstShow]);
        binding.itemOne2.setValue(Utils.getItemValue(exerciseData, firstShow));
        binding.itemTwo.setTextLabel(showItems[secondType]);
        binding.itemTwo.setValue(Utils.getItemValue(exerciseData, secondType));
        binding.itemThr.setTextLabel(showItems[thirdType]);
        binding.itemThr.setValue(Utils.getItemValue(exerciseData, thirdType));
        binding.itemFou.setTextLabel(showItems[fourthType]);
        binding.itemFou.setValue(Utils.getItemValue(exerciseData, fourthType));
    }

    /**
     * 动画 开始展示
     */
    private void animStartShow() {
        // Reveals the countdown overlay as a circle growing from the x and y extras (0, 0 if
        // absent) to the larger of its width and height, then counts 3, 2, 1 with optional voice.
        // Taps are disabled until the countdown completes, when the overlay shrinks away.
        View myView = binding.rlCount;
        setViewClickEnable(false);
        // get the center for the clipping circle
        int x = getIntent().getIntExtra("x", 0);
        int y = getIntent().getIntExtra("y", 0);
        UteLog.i("animStartShow x: " + x + " y: " + y);
        // get the final radius for the clipping circle
        int finalRadius = Math.max(myView.getWidth(), myView.getHeight());

        // create the animator for this view (the start radius is zero)
        Animator anim;
        anim = ViewAnimationUtils.createCircularReveal(myView, x, y, 0, finalRadius);

        // make the view visible and start the animation
        myView.setVisibility(View.VISIBLE);
        if (anim != null) {
            anim.setDuration(500).start();
        }
        // Values above 0 set the text and play the matching clip; 0 does nothing, and completion
        // hides the overlay and enables taps again.
        RxCountDown.countdown(3).observeOn(AndroidSchedulers.mainThread())
                .doOnNext(integer -> {
                    System.out.println(integer);
                    if (integer > 0) {
                        String s = integer + "";
                        binding.txtCountDown.setText(s);
                        if (mSPUtil.getSportVoicePlaySwitch()) {
                            String locale = getResources().getConfiguration().locale.getLanguage();
                            if (integer == 3) {
                                int id = locale.contains("zh") ? R.raw.sport_sound_num3 : R.raw.sport_sound_num3_en;
                                playSingleVoice(id);
                            } else if (integer == 2) {
                                int id = locale.contains("zh") ? R.raw.sport_sound_num2 : R.raw.sport_sound_num2_en;
                                playSingleVoice(id);
                            } else if (integer == 1) {
                                int id = locale.contains("zh") ? R.raw.sport_sound_num1 : R.raw.sport_sound_num1_en;
                                playSingleVoice(id);
                            }
                        }
                    } else if (integer == 0) {
                    }
                }).doOnComplete(() -> {
            isLoadFinish = true;
            animCountDownHide();
            setViewClickEnable(true);
        }).subscribe();
    }

    /**
     * Used for one-clip prompts; the player is created on first use and reused, so a new prompt
     * cuts off the one before.
     */
    private void playSingleVoice(int id) {
        if (player == null) {
            player = ExoPlayerFactory.newSimpleInstance(getApplicationContext(), new DefaultTrackSelector(getApplicationContext()));
            player.addListener(new SimpleExoPlayerListener());
        }
        // stop() halts the current clip; prepare below replaces the playlist with the new one.
        player.stop();
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(getApplicationContext(), Util.getUserAgent(getApplicationContext(), "UcyPro"));
        MediaSource mediaSource = mVoiceUtil.extractorMediaSource(dataSourceFactory, id);
        ConcatenatingMediaSource concatenatingMediaSource = new ConcatenatingMediaSource();
        concatenatingMediaSource.addMediaSource(mediaSource);
        player.prepare(concatenatingMediaSource);
        player.setPlayWhenReady(true);
    }

    /**
     * 动画 隐藏
     */
    private void animCountDownHide() {
        // Shrinks the overlay from its width to zero around the same x and y, then sets it GONE so
        // it no longer covers the map.
        final View myView = binding.rlCount;
        // get the center for the clipping circle
        int cx = getIntent().getIntExtra("x", 0);
        int cy = getIntent().getIntExtra("y", 0);
        // get the initial radius for the clipping circle
        int initialRadius = myView.getWidth();
        // create the animation (the final radius is zero)
        Animator anim;
        anim = ViewAnimationUtils.createCircularReveal(myView, cx, cy, initialRadius, 0);
        // make the view invisible when the animation is done
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                myView.setVisibility(View.GONE);
            }
        });
        if (anim != null) {
            anim.start();
        }
    }

    /**
     * 设置视图 是否可点击
     *
     * @param value 是否可点击
     */
    private void setViewClickEnable(boolean value) {
        // Blocks taps on the tiles and operation buttons while the countdown overlay is showing.
        binding.itemMainView.setClickable(value);
        binding.itemOne.setClickable(value);
        binding.itemTwo.setClickable(value);
        binding.itemThr.setClickable(value);
        binding.itemFou.setClickable(value);
        binding.include.rlSetting.setClickable(value);
        binding.include.llCenter.setClickable(value);
        binding.include.rlLock.setClickable(value);
    }

    /**
     * 请求权限
     */
    private void requestPermissions() {
        // Requests the location permissions including background; RxPermissions emits true only
        // when all of them are granted.
        String[] locationPermissions = UtePermissionsUtils.getInstance().locationPermissionsBackground();
        new RxPermissions(this).request(locationPermissions).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean granted) {
                // From API 29 background location is separate: foreground permission alone is
                // enough to start GPS, and a missing background grant only shows the explanatory
                // dialog.
                if (Build.VERSION.SDK_INT >= 29) {
                    /**
                     * 先增加是否获取了前台定位权限,如果不给前台定位权限,无论有没有后台定位权限都无法定位成功.
                     */
                    boolean isHaveLocationPermission = UtePermissionsUtils.getInstance().checkPermissionLocationForeground(SportGoogleMapActivity.this);
                    if (granted || isHaveLocationPermission) {
                        isGpsOpen();
                        // Starts recording if the service is already bound; otherwise
                        // onServiceConnected starts it.
                        startLocationRecord();
                    }
                    /**
                     * 再处理后台定位权限的问题
                     */
                    if (!granted) {
                        //弹窗提示
                        showAndroid10AccessBackgroundDialog();
                    }

                } else {
                    if (granted) {
                        isGpsOpen();
                        startLocationRecord();
                    }
                }
            }
        });
    }

    /**
     * The location service skips GPS while location is not allowed; once it is, a running workout
     * starts recording its route.
     */
    private void startLocationRecord() {
        // A paused or finished workout is not restarted when permission arrives late.
        if (locationService != null && workoutState != 2 && workoutState != 4) {
            locationService.startRecord();
        }
    }

    /**
     * 检查gps模块打开
     */
    private void isGpsOpen() {
        // Only warns: if the GPS provider is off, a type 1 dialog is shown, whose confirm leads to
        // initGPS and the system location settings.
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // 判断GPS模块是否开启，如果没有则提示开启
        boolean ok = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!ok) {
            showOpenGpsDialog(1, StringUtil.getInstance().getStringResources(R.string.gps_notstart));// 没有开启gps
        }
    }

    /**
     * 打开gps
     */
    private void initGPS() {
        // Opens the system location settings if GPS is still off; if it was switched on in the
        // meantime, shows a type 2 dialog, whose confirm just dismisses.
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // 判断GPS模块是否开启，如果没有则开启
        boolean ok = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!ok) {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivityForResult(intent, 0); // 此为设置完成后返回到获取界面
        } else {
            showOpenGpsDialog(2, StringUtil.getInstance().getStringResources(R.string.gps_open_had));// 已经打开过了
        }
    }

    private OpenGpsDialog.Builder openGpsDialogBuilder = null;

    /**
     * 展示打开gps对话框
     *
     * @param type
     * @param msg
     */
    private void showOpenGpsDialog(final int type, String msg) {
        // Skipped while the activity is finishing; an open dialog is dismissed first so only one
        // shows, and the message is applied after create and show.
        if (isFinishing()) return;
        if (openGpsDialogBuilder != null && openGpsDialogBuilder.isShowing()) {
            openGpsDialogBuilder.dismissDialog();
        }
        openGpsDialogBuilder = new OpenGpsDialog.Builder(this);
        openGpsDialogBuilder.setConfirmButton(new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (type == 1) {
                    initGPS();
                }
            }
        });
        openGpsDialogBuilder.setCancelButton(new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        openGpsDialogBuilder.create().show();
        openGpsDialogBuilder.updateMessage(msg);
    }

    private Android10AccessBackgroundDialog.Builder mAndroid10AccessBackgroundDialog = null;

    /**
     * 大于android10弹出后台权限
     */
    private void showAndroid10AccessBackgroundDialog() {
        // Confirm opens this app's system details page; cancel opens the in-app permission
        // settings screen.
        if (isFinishing()) return;
        if (mAndroid10AccessBackgroundDialog != null && mAndroid10AccessBackgroundDialog.isShowing()) {
            mAndroid10AccessBackgroundDialog.dismissDialog();
        }
        mAndroid10AccessBackgroundDialog = new Android10AccessBackgroundDialog.Builder(this);
        mAndroid10AccessBackgroundDialog.setConfirmButton(new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                goToSystemPermission();
            }
        });
        mAndroid10AccessBackgroundDialog.setCancelButton(new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                startActivity(new Intent(SportGoogleMapActivity.this, PermissionSettingsActivity.class));
            }
        });
        mAndroid10AccessBackgroundDialog.create().show();
    }

    private void goToSystemPermission() {
        // Targets this package's details page in system settings, where its permissions can be
        // changed; NEW_TASK starts it as a separate task.
        Intent mIntent = new Intent();
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri localUri = Uri.fromParts("package", getPackageName(), null);
        mIntent.setData(localUri);
        startActivity(mIntent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer first, so no tick runs against a destroyed screen.
        if (compositeDisposable != null) compositeDisposable.clear();
        // The service is unbound only when bindService succeeded, since unbinding a connection that
        // is not bound throws.
        if (isServiceBound) unbindService(mServiceConnection);
        if (player != null) {
            // The shared player and then audio focus are released together at teardown.
            player.release();
        }
        AudioManagerUtil.getInstance(MyApplication.getContext()).abandonAudioFocus();
        isOnDestroy = true;
    }

    /**
     * 语音播报
     *
     * @param force 是否需要强制播放
     */
    private void voicePlay(boolean force) {
        // Builds a spoken report as a chain of clips (lead-in, distance, time, pace, heart rate)
        // and plays it when the current kilometre or minute lands on the set interval. force
        // bypasses both the master switch and the interval check; updateShowItem passes false.
        // Chinese locales use Chinese clips, others English clips and digit sources.
        if (!mSPUtil.getSportVoicePlaySwitch() && !force) return;
        String locale = getResources().getConfiguration().locale.getLanguage();
        int voicePlayFrequencyType = mSPUtil.getSportVoicePlayFrequencyType();
        if (locale.contains("zh")) {
            if (voicePlayFrequencyType == 0) {// 按距离播报
                int voicePlayDistanceValue = mSPUtil.getSportVoicePlayDistanceValue();
                // The cast happens before dividing, so 4999 m counts as 4 km.
                int distanceKm = (int) exerciseData.getDistance() / 1000;
                // With interval 2, reaching 2, 4 and 6 km triggers once each:
                // lastVoiceDistanceValue stops repeats on later ticks within the same kilometre,
                // and 3 km is skipped because 3 % 2 is not 0.
                if ((lastVoiceDistanceValue != distanceKm && distanceKm >= voicePlayDistanceValue && distanceKm % voicePlayDistanceValue == 0) || force) {
                    if (player == null) {
                        player = ExoPlayerFactory.newSimpleInstance(getApplicationContext(), new DefaultTrackSelector(getApplicationContext()));
                        player.addListener(new SimpleExoPlayerListener());
                    }
                    DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(getApplicationContext(), Util.getUserAgent(getApplicationContext(), "UcyPro"));
                    List<MediaSource> mediaSources = new ArrayList<>();
                    lastVoiceDistanceValue = distanceKm;
                    // The lead-in clip is added only when some content is switched on.
                    if (mSPUtil.getSportVoicePlayDistanceSwitch() || mSPUtil.getSportVoicePlayDurationSwitch() || mSPUtil.getSportVoicePlayPaceSwitch() || mSPUtil.getSportVoicePlayHeartRateSwitch() && mSPUtil.isSupportHeartFunction()) {
                        mediaSources.add(mVoiceUtil.extractorMediaSource(dataSourceFactory, R.raw.start_voice_play));
                    }
                    if (mSPUtil.getSportVoicePlayDistanceSwitch()) {
                        int audioIdRun = R.raw.sport_run_for;
                        // Case 9 and outdoor walking use the walk phrase, riding uses the ride
                        // phrase, and every other type the run phrase.
                        switch (sportType) {
                            case 9:
                            case SportUtil.OUTDOOR_WALKING:
                                audioIdRun = R.raw.sport_walk_for;
                                break;
                            case SportUtil.RIDING:
                                audioIdRun = R.raw.sport_ride_for;
                                break;
                        }
                        mediaSources.add(mVoiceUtil.extractorMediaSource(dataSourceFactory, audioIdRun));
                        // Distance is spoken in km, using the text from Utils.formatSimpleData.
                        mediaSources.addAll(mVoiceUtil.getDigitMediaSource(dataSourceFactory, Utils.formatSimpleData(exerciseData.getDistance() / 1000)));
                        mediaSources.add(mVoiceUtil.extractorMediaSource(dataSourceFactory, R.raw.kilometer));
                    }
                    if (mSPUtil.getSportVoicePlayDurationSwitch()) {
                        mediaSources.add(mVoiceUtil.extractorMediaSource(dataSourceFactory, R.raw.spend_time));
                        // Duration is split into h/min/s. For example, 3725 s is spoken as 1 h, 2
                        // min, 5 s. Hours are only spoken from 3600 s.
                        if (exerciseData.getDuration() >= 3600) {
                            mediaSources.addAll(mVoiceUtil.getDigitMediaSource(dataSourceFactory, exerciseData.getDuration() / 3600 + ""));
                            mediaSources.add(mVoiceUtil.extractorMediaSource(dataSourceFactory, R.raw.hour));
                        }
                        mediaSources.addAll(mVoiceUtil.getDigitMediaSource(dataSourceFactory, exerciseData.getDuration() % 3600 / 60 + ""));
                        mediaSources.add(mVoiceUtil.extractorMediaSource(dataSourceFactory, R.raw.minute));
                        mediaSources.addAll(mVoiceUtil.getDigitMediaSource(dataSourceFactory, exerciseData.getDuration() % 60 + ""));
                        mediaSources.add(mVoiceUtil.extractorMediaSource(dataSourceFactory, R.raw.second));
                    }
                    if (mSPUtil.getSportVoicePlayPaceSwitch()) {
                        mediaSources.add(mVoiceUtil.extractorMediaSource(dataSourceFactory, R.raw.averagespeed_pace));
                        // Pace is seconds per km, so /60 gives minutes as a decimal; the digits
                        // after the point are read as hundredths of a minute: 6.50 gives 6 min and
                        // 50 / 100 × 60 = 30 s.
                        String pace = Utils.formatSimpleData(exerciseData.getPace() / 60);
                        int minute = Integer.valueOf(pace.split("\\.")[0]);
                        mediaSources.addAll(mVoiceUtil.getDigitMediaSource(dataSourceFactory, minute + ""));
                        mediaSources.add(mVoiceUtil.extractorMediaSource(dataSourceFactory, R.raw.minute));
                        int second = (int) (((Integer.valueOf(pace.split("\\.")[1])) / 100.0f * 60) % 60);
                        // A leading zero clip is added for 0 to 9 s, so 5 s is spoken as 0 then 5.
                        if (second < 10)
                            mediaSources.add(mVoiceUtil.extractorMediaSource(dataSourceFactory, R.raw.num_0));
                        mediaSources.addAll(mVoiceUtil.getDigitMediaSource(dataSourceFactory, second + ""));
                        mediaSources.add(mVoiceUtil.extractorMediaSource(dataSourceFactory, R.raw.second));
                    }
                    // Heart rate is spoken only when the device supports it and a non-zero value
                    // has been reported.
                    if (mSPUtil.isSupportHeartFunction()) {
                        if (mSPUtil.getSportVoicePlayHeartRateSwitch() && exerciseData.getHeart() > 0) {
                            mediaSources.add(mVoiceUtil.extractorMediaSource(dataSourceFactory, R.raw.heartrate));
                            mediaSources.addAll(mVoiceUtil.getDigitMediaSource(dataSourceFactory, exerciseData.getHeart() + ""));
                        }
                    }
                    ConcatenatingMediaSource concatenatingMediaSource = new ConcatenatingMediaSource();
                    concatenatingMediaSource.addMediaSources(mediaSources);
                    // prepare replaces whatever the player was playing with this report.
                    player.prepare(concatenatingMediaSource);
                    player.setPlayWhenReady(true);
                }
            } else {
                int voicePlayDurationValue = mSPUtil.getSportVoicePlayDurationValue();
                // Duration mode fires on whole minutes that are multiples of the interval: with 5,
                // at 300, 600 and 900 s. The timer adds one second per tick, so each such second
                // falls on a single tick.
                if ((exerciseData.getDuration() % 60 == 0 && exerciseData.getDuration() / 60 >= voicePlayDurationValue && (exerciseData.getDuration() / 60) % voicePlayDurationValue == 0) || force) {
                    if (player == null) {
                        player = ExoPlayerFactory.newSimpleInstance(getApplicationContext(), new DefaultTrackSelector(getApplicationContext()));
                        player.addListener(new SimpleExoPlayerListener());
                    }
                    DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(getApplicationContext(), Util.getUserAgent(getApplicationContext(), "UcyPro"));
                    List<MediaSource> mediaSources = new ArrayList<>();
                    if (mSPUtil.getSportVoicePlayDistanceSwitch() || mSPUtil.getSportVoicePlayDurationSwitch() || mSPUtil.getSportVoicePlayPaceSwitch() || mSPUtil.getSportVoicePlayHeartRateSwitch() && mSPUtil.isSupportHeartFunction()) {
                        mediaSources.add(mVoiceUtil.extractorMediaSource(dataSourceFactory, R.raw.start_voice_play));
                    }
                    if (mSPUtil.getSportVoicePlayDistanceSwitch()) {
                        int audioIdRun = R.raw.sport_run_for;
                        switch (sportType) {
                            case 9:
                            case SportUtil.OUTDOOR_WALKING:
                                audioIdRun = R.raw.sport_walk_for;
                                break;
                            case SportUtil.RIDING:
                                audioIdRun = R.raw.sport_ride_for;
                                break;
                        }
                        mediaSources.add(mVoiceUtil.extractorMediaSource(dataSourceFactory, audioIdRun));
                        mediaSources.addAll(mVoiceUtil.getDigitMediaSource(dataSourceFactory, Utils.formatSimpleData(exerciseData.getDistance() / 1000)));
                        mediaSources.add(mVoiceUtil.extractorMediaSource(dataSourceFactory, R.raw.kilometer));
                    }
                    if (mSPUtil.getSportVoicePlayDurationSwitch()) {
                        mediaSources.add(mVoiceUtil.extractorMediaSource(dataSourceFactory, R.raw.spend_time));
                        if (exerciseData.getDuration() >= 3600) {
                            mediaSources.addAll(mVoiceUtil.getDigitMediaSource(dataSourceFactory, exerciseData.getDuration() / 3600 + ""));
                            mediaSources.add(mVoiceUtil.extractorMediaSource(dataSourceFactory, R.raw.hour));
                        }
                        mediaSources.addAll(mVoiceUtil.getDigitMediaSource(dataSourceFactory, exerciseData.getDuration() % 3600 / 60 + ""));
                        mediaSources.add(mVoiceUtil.extractorMediaSource(dataSourceFactory, R.raw.minute));
                        mediaSources.addAll(mVoiceUtil.getDigitMediaSource(dataSourceFactory, exerciseData.getDuration() % 60 + ""));
                        mediaSources.add(mVoiceUtil.extractorMediaSource(dataSourceFactory, R.raw.second));
                    }
                    if (mSPUtil.getSportVoicePlayPaceSwitch()) {
                        mediaSources.add(mVoiceUtil.extractorMediaSource(dataSourceFactory, R.raw.averagespeed_pace));
                        String pace = Utils.formatSimpleData(exerciseData.getPace() / 60);
                        int minute = Integer.valueOf(pace.split("\\.")[0]);
                        mediaSources.addAll(mVoiceUtil.getDigitMediaSource(dataSourceFactory, minute + ""));
                        mediaSources.add(mVoiceUtil.extractorMediaSource(dataSourceFactory, R.raw.minute));
                        int second = (int) (((Integer.valueOf(pace.split("\\.")[1])) / 100.0f * 60) % 60);
                        if (second < 10)
                            mediaSources.add(mVoiceUtil.extractorMediaSource(dataSourceFactory, R.raw.num_0));
                        mediaSources.addAll(mVoiceUtil.getDigitMediaSource(dataSourceFactory, second + ""));
                        mediaSources.add(mVoiceUtil.extractorMediaSource(dataSourceFactory, R.raw.second));
                    }
                    if (mSPUtil.isSupportHeartFunction()) {
                        if (mSPUtil.getSportVoicePlayHeartRateSwitch() && exerciseData.getHeart() > 0) {
                            mediaSources.add(mVoiceUtil.extractorMediaSource(dataSourceFactory, R.raw.heartrate));
                            mediaSources.addAll(mVoiceUtil.getDigitMediaSource(dataSourceFactory, exerciseData.getHeart() + ""));
                        }
                    }
                    ConcatenatingMediaSource concatenatingMediaSource = new ConcatenatingMediaSource();
                    concatenatingMediaSource.addMediaSources(mediaSources);
                    player.prepare(concatenatingMediaSource);
                    player.setPlayWhenReady(true);
                }
            }
        } else {
            // Same distance trigger as the Chinese branch, with clips from the English set and
            // digits from getDigitMediaSourceEn.
            if (voicePlayFrequencyType == 0) {// 按距离播报
                int voicePlayDistanceValue = mSPUtil.getSportVoicePlayDistanceValue();
                int distanceKm = (int) exerciseData.getDistance() / 1000;
                if ((lastVoiceDistanceValue != distanceKm && distanceKm >= voicePlayDistanceValue && distanceKm % voicePlayDistanceValue == 0) || force) {
                    if (player == null) {
                        player = ExoPlayerFactory.newSimpleInstance(getApplicationContext(), new DefaultTrackSelector(getApplicationContext()));
                        player.addListener(new SimpleExoPlayerListener());
                    }
                    DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(getApplicationContext(), Util.getUserAgent(getApplicationContext(), "UcyPro"));
                    List<MediaSource> mediaSources = new ArrayList<>();
                    if (mSPUtil.getSportVoicePlayDistanceSwitch() || mSPUtil.getSportVoicePlayDurationSwitch() || mSPUtil.getSportVoicePlayHeartRateSwitch() && mSPUtil.isSupportHeartFunction()) {
                        mediaSources.add(mVoiceUtil.extractorMediaSource(dataSourceFactory, R.raw.start_voice_play));
                    }
                    lastVoiceDistanceValue = distanceKm;
                    if (mSPUtil.getSportVoicePlayDistanceSwitch()) {
                        mediaSources.add(mVoiceUtil.extractorMediaSource(dataSourceFactory, R.raw.sport_walk_for_en));
                        mediaSources.addAll(mVoiceUtil.getDigitMediaSourceEn(dataSourceFactory, Utils.formatSimpleData(exerciseData.getDistance() / 1000)));
                        mediaSources.add(mVoiceUtil.extractorMediaSource(dataSourceFactory, R.raw.kilometer_en));
                    }
                    if (mSPUtil.getSportVoicePlayDurationSwitch()) {
                        mediaSources.add(mVoiceUtil.extractorMediaSource(dataSourceFactory, R.raw.spend_time_en));
                        if (exerciseData.getDuration() >= 3600) {
                            mediaSources.addAll(mVoiceUtil.getDigitMediaSourceEn(dataSourceFactory, exerciseData.getDuration() / 3600 + ""));
                            mediaSources.add(mVoiceUtil.extractorMediaSource(dataSourceFactory, R.raw.hour_en));
                        }
                        mediaSources.addAll(mVoiceUtil.getDigitMediaSourceEn(dataSourceFactory, exerciseData.getDuration() % 3600 / 60 + ""));
                        mediaSources.add(mVoiceUtil.extractorMediaSource(dataSourceFactory, R.raw.minute_en));
                        mediaSources.addAll(mVoiceUtil.getDigitMediaSourceEn(dataSourceFactory, exerciseData.getDuration() % 60 + ""));
                        mediaSources.add(mVoiceUtil.extractorMediaSource(dataSourceFactory, R.raw.second_en));
                    }
                    if (mSPUtil.isSupportHeartFunction()) {
                        if (mSPUtil.getSportVoicePlayHeartRateSwitch() && exerciseData.getHeart() > 0) {
                            mediaSources.add(mVoiceUtil.extractorMediaSource(dataSourceFactory, R.raw.heartrate_en));
                            mediaSources.addAll(mVoiceUtil.getDigitMediaSourceEn(dataSourceFactory, exerciseData.getHeart() + ""));
                        }
                    }
                    ConcatenatingMediaSource concatenatingMediaSource = new ConcatenatingMediaSource();
                    concatenatingMediaSource.addMediaSources(mediaSources);
                    player.prepare(concatenatingMediaSource);
                    player.setPlayWhenReady(true);
                }
            } else {
                int voicePlayDurationValue = mSPUtil.getSportVoicePlayDurationValue();
                // Only this Chinese/English duration-mode branch and the one above decide when to
                // speak; the passed-in flag force bypasses the check and forces a report.
                if ((exerciseData.getDuration() % 60 == 0 && exerciseData.getDuration() / 60 >= voicePlayDurationValue && (exerciseData.getDuration() / 60) % voicePlayDurationValue == 0) || force) {
                    if (player == null) {
                        player = ExoPlayerFactory.newSimpleInstance(getApplicationContext(), new DefaultTrackSelector(getApplicationContext()));
                        player.addListener(new SimpleExoPlayerListener());
                    }
                    DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(getApplicationContext(), Util.getUserAgent(getApplicationContext(), "UcyPro"));
                    List<MediaSource> mediaSources = new ArrayList<>();
                    if (mSPUtil.getSportVoicePlayDistanceSwitch() || mSPUtil.getSportVoicePlayDurationSwitch() || mSPUtil.getSportVoicePlayHeartRateSwitch() && mSPUtil.isSupportHeartFunction()) {
                        mediaSources.add(mVoiceUtil.extractorMediaSource(dataSourceFactory, R.raw.start_voice_play));
                    }
                    if (mSPUtil.getSportVoicePlayDistanceSwitch()) {
                        mediaSources.add(mVoiceUtil.extractorMediaSource(dataSourceFactory, R.raw.sport_walk_for_en));
                        mediaSources.addAll(mVoiceUtil.getDigitMediaSourceEn(dataSourceFactory, Utils.formatSimpleData(exerciseData.getDistance() / 1000)));
                        mediaSources.add(mVoiceUtil.extractorMediaSource(dataSourceFactory, R.raw.kilometer_en));
                    }
                    if (mSPUtil.getSportVoicePlayDurationSwitch()) {
                        mediaSources.add(mVoiceUtil.extractorMediaSource(dataSourceFactory, R.raw.spend_time_en));
                        if (exerciseData.getDuration() >= 3600) {
                            mediaSources.addAll(mVoiceUtil.getDigitMediaSourceEn(dataSourceFactory, (exerciseData.getDuration() / 3600) + ""));
                            mediaSources.add(mVoiceUtil.extractorMediaSource(dataSourceFactory, R.raw.hour_en));
                        }
                        mediaSources.addAll(mVoiceUtil.getDigitMediaSourceEn(dataSourceFactory, (exerciseData.getDuration() % 3600) / 60 + ""));
                        mediaSources.add(mVoiceUtil.extractorMediaSource(dataSourceFactory, R.raw.minute_en));
                        mediaSources.addAll(mVoiceUtil.getDigitMediaSourceEn(dataSourceFactory, exerciseData.getDuration() % 60 + ""));
                        mediaSources.add(mVoiceUtil.extractorMediaSource(dataSourceFactory, R.raw.second_en));
                    }
                    if (mSPUtil.isSupportHeartFunction()) {
                        if (mSPUtil.getSportVoicePlayHeartRateSwitch() && exerciseData.getHeart() > 0) {
                            mediaSources.add(mVoiceUtil.extractorMediaSource(dataSourceFactory, R.raw.heartrate_en));
                            mediaSources.addAll(mVoiceUtil.getDigitMediaSourceEn(dataSourceFactory, (exerciseData.getHeart()) + ""));
                        }
                    }
                    ConcatenatingMediaSource concatenatingMediaSource = new ConcatenatingMediaSource();
                    concatenatingMediaSource.addMediaSources(mediaSources);
                    player.prepare(concatenatingMediaSource);
                    player.setPlayWhenReady(true);
                }
            }
        }
    }

    /**
     * Called by the location service with a fix and the total distance so far, which this class
     * treats as metres. The camera follows every fix; a non-zero distance also updates speed, adds
     * a detail record and extends the route line.
     */
    @Override
    public void onLocationChanged(Location location, GPSData gpsData, float distances) {
        UteLog.i(TAG, " onLocationChanged distance = " + distances + " ,gpsData: " + new Gson().toJson(gpsData) + " ");
        if (aMap != null) {
            aMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(new LatLng(location.getLatitude(), location.getLongitude())).zoom(17).build()));
        }
        // The service's running total replaces the stored distance; nothing is added to it.
        exerciseData.setDistance(distances);

        if (distances != 0) {
            // Average speed: 1200 m after 400 s gives 1200 × 10 / 400 = 30, which
            // setWorkoutRealTimeData sends as 3000.
            exerciseData.setVerSpeed(distances * 10 / duration);
            exerciseData.setRealSpeed(gpsData.getSpeed());
            // Keeps the highest instantaneous speed seen in this session.
            if (maxSpeed < gpsData.getSpeed()) {
                maxSpeed = gpsData.getSpeed();
            }
            exerciseData.setMaxSpeed(maxSpeed);
            exerciseData.setAltitude(gpsData.getAltitude() * 10);
            int speed = gpsData.getSpeed();
            RecordDetailDataDao recordDetailDataDao = new RecordDetailDataDao();
            // Ids are built from the start date and a running index, so records of one workout
            // stay distinct while sharing the start date as parent id.
            recordDetailDataDao.setId(exerciseData.getStartDate() + index);
            index++;
            recordDetailDataDao.setParentId(Long.valueOf(exerciseData.getStartDate()));
            recordDetailDataDao.setTime(gpsData.getStartTime());
            //卡路里取平均数
            recordDetailDataDao.setCalorie((int) (exerciseData.getCalories() * 5 / duration));
            //速度
            recordDetailDataDao.setSpeed(speed);
            //分段配速
            recordDetailDataDao.setPace(SportUtil.speed2Pace(speed));
            //心率取当前数据
            recordDetailDataDao.setHeartRate((exerciseData.getHeart()));
            //海拔
            recordDetailDataDao.setElevation(gpsData.getAltitude());
            //步频
            recordDetailDataDao.setStepFrequency(exerciseData.getFrequency());
            UteLog.i(TAG, "保存分段数据 = " + new Gson().toJson(recordDetailDataDao));

            // Added before the 2 m filter, so every fix with distance gets a detail record even if
            // it is not drawn.
            mRecordDetailDataList.add(recordDetailDataDao);

            LatLng mLatlng = new LatLng(location.getLatitude(), location.getLongitude());
            UteLog.i(" lastLan：" + lastLatLng);
            /**过滤距离上一个点不足2米的数据*/
            if (lastLatLng != null) {
                double distanceFromLast = SportUtil.getMetreDistances(lastLatLng, mLatlng);
                UteLog.i(" td =" + distanceFromLast);
                // A fix that is too close returns without updating lastLatLng, so the next fix is
                // still measured from the last drawn point.
                if (distanceFromLast < 2) return;
            }
            // The track is drawn once the map is ready; fixes before that are only recorded.
            if (aMap == null) return;
            // Each addPolyline draws the current two or three points as a new line, and earlier
            // lines stay on the map; after [p1, p2, p3] is drawn, p1 is dropped so the next draw
            // starts at p2.
            polylineOptions.add(mLatlng);
            aMap.addPolyline(polylineOptions);
            if (polylineOptions.getPoints().size() > 2) {
                polylineOptions.getPoints().remove(0);//只留最新一段线路，每次重新画的时候，就显示最后一段，前面的都被删除
            }
            if (lastLatLng == null || mLatlng.latitude != lastLatLng.latitude || mLatlng.longitude != lastLatLng.longitude) {
                UteLog.i(" 开始画线：");
                lastLatLng = mLatlng;
            } else {
                UteLog.i(" 不画线：");
            }
        }
    }


    /**
     * Last drawn point, used by the 2 m filter and kept across pauses.
     */
    LatLng lastLatLng = null;
    /**
     * Highest GPS speed of this session, copied into exerciseData on every fix with distance.
     */
    float maxSpeed = 0;
    /**
     * Running counter appended to detail record ids.
     */
    private int index = 0;

    /**
     * On map ready.
     *
     * @param googleMap the google map
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Stores the map and creates the route line; without fine or coarse location permission it
        // stops there, so the location dot and UI settings are left as they are.
        UteLog.i(TAG, "onMapReady googleMap=" + googleMap);
        aMap = googleMap;
        polylineOptions = new PolylineOptions().width(16).color(0xFF0ED06D);
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        aMap.setMyLocationEnabled(true);
        UiSettings uiSettings = googleMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setTiltGesturesEnabled(false);
        uiSettings.setMyLocationButtonEnabled(false);
    }

    /**
     * 设置gps卫星强度
     *
     * @param count
     */
    void setSignalStrength(int count) {
        // Maps the level to four icons: below 1 empty, 1 to 4 one bar, 5 to 7 two bars, 8 and up
        // three bars.
        UteLog.i(" 卫星信号强度： " + count);
        if (count < 1) {
            binding.txtSignal.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_sport_gps_signal_0), null);
            binding.txtSignal.setCompoundDrawablePadding(DensityUtil.dp2px(getApplicationContext(), 5));
        } else if (count <= 4) {
            binding.txtSignal.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_sport_gps_signal_1), null);
            binding.txtSignal.setCompoundDrawablePadding(DensityUtil.dp2px(getApplicationContext(), 5));
        } else if (count <= 7) {
            binding.txtSignal.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_sport_gps_signal_2), null);
            binding.txtSignal.setCompoundDrawablePadding(DensityUtil.dp2px(getApplicationContext(), 5));
        } else {
            binding.txtSignal.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_sport_gps_signal_3), null);
            binding.txtSignal.setCompoundDrawablePadding(DensityUtil.dp2px(getApplicationContext(), 5));
        }
    }

    /**
     * 定位服务。
     */
    private LocationManager locationManager = null;
    /**
     * The system GPS listener only feeds the signal proxy and centres the map once on the first
     * fix; route data comes from the location service.
     */
    private LocationListener mLocationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            UteLog.d(TAG, "系统定位 onLocationChanged Longitude=" + location.getLongitude() + " lat: " + location.getLatitude());
            UteLog.d(TAG, "系统定位 aMap=" + aMap + " isFristLocation= " + isFirstLocation);
            gpsProxy.notifyLocation(location);
            if (aMap != null && isFirstLocation) {
                aMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(new LatLng(location.getLatitude(), location.getLongitude())).zoom(17).build()));
                isFirstLocation = false;
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    };

    /**
     * the gps状态监听器。
     */
    private GpsStatusListener listener = new GpsStatusListener() {
        @Override
        public void onStop() {
            setSignalStrength(0);
            UteLog.i(TAG, "location onStop...");
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onFixed() {
            UteLog.i(TAG, "location onFixed...");
        }

        @Override
        public void onUnFixed() {
            UteLog.i(TAG, "location onUnFixed...");
            setSignalStrength(0);
        }

        @Override
        public void onSignalStrength(int level, int satellitesNumber) {
            UteLog.i(TAG, "location onSignalStrength..." + level);
            setSignalStrength(level);
        }
    };

    private void requestGpsLocation() {
        // The proxy listener is registered even without permission; system GPS updates are
        // requested only with fine or coarse location, using a 3000 ms minimum interval and a 1 m
        // minimum distance. reMoveGps undoes all three.
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        gpsProxy = GpsStatusProxy.getInstance(getApplicationContext());
        gpsProxy.addListener(listener);
        gpsProxy.register();
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 3000, 1, mLocationListener);
    }

    private void reMoveGps() {
        // Assumes requestGpsLocation ran in onResume, which set locationManager and gpsProxy.
        gpsProxy.removeListener(listener);
        locationManager.removeUpdates(mLocationListener);
        gpsProxy.unRegister();
    }

    /**
     * 广播心率
     */
    @Override
    public void doBroadcastHR() {
        mHandler.sendEmptyMessage(HR_BROADCAST_MSG);
    }

    private void broadcastHr() {
        // Clears the static isPlayerEnd flag, then plays the lead-in and the heart-rate warning in
        // Chinese or English depending on whether the language contains zh; prepare replaces any
        // report in progress, and repeat is off so the warning plays once.
        SimpleExoPlayerListener.isPlayerEnd = false;
        mVoiceUtil = VoiceUtil.getInstance(mContext);
        String locale = mContext.getResources().getConfiguration().locale.getLanguage();
        //步骤1：创建一个播放器
        if (player == null) {
            player = ExoPlayerFactory.newSimpleInstance(mContext, new DefaultTrackSelector(mContext));
            //步骤2. 监听播放器事件
            player.addListener(new SimpleExoPlayerListener());
        }
        //步骤3. 设置数据源
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(mContext, Util.getUserAgent(mContext, "UcyPro"));
        List<MediaSource> mediaSources = new ArrayList<>();
        if (locale.contains("zh")) {
            mediaSources.add(mVoiceUtil.extractorMediaSource(dataSourceFactory, R.raw.start_voice_play));
            mediaSources.add(mVoiceUtil.extractorMediaSource(dataSourceFactory, R.raw.heartrate_too_fast));
        } else {
            mediaSources.add(mVoiceUtil.extractorMediaSource(dataSourceFactory, R.raw.start_voice_play));
            mediaSources.add(mVoiceUtil.extractorMediaSource(dataSourceFactory, R.raw.heartrate_too_fast_en));
        }
        UteLog.i("正在播报心率预警");
        ConcatenatingMediaSource concatenatingMediaSource = new ConcatenatingMediaSource();
        concatenatingMediaSource.addMediaSources(mediaSources);
        player.prepare(concatenatingMediaSource);
        player.setRepeatMode(Player.REPEAT_MODE_OFF);
        player.setPlayWhenReady(true);
    }
}
