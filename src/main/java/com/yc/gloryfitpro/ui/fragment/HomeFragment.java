/*
 * Runs the home tab: a header showing today's steps, calories and distance against the stored
 * targets, a weather chip, and a two-column grid of health cards whose contents and order come
 * from a JSON layout saved in SPDao. Device callbacks from DeviceRkListenerManager, LiveData from
 * appCommonViewModel (connection state, sync state and per-card updates) and EventBus events all
 * lead into a few routines. switchItemVisible rebuilds the card list, setSmartHeaderView drives
 * the pull-to-refresh header, and updateHomeConnectStatus decides whether to start a sync. The
 * presenter does the data, location and network work, and its results come back through the
 * MainHomeView methods implemented here. The adapter holds the same list instance, so the list is
 * cleared and refilled in place rather than reassigned.
 */
package com.yc.gloryfitpro.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.CityInfo;
import com.yc.gloryfitpro.bean.EventBus.EventBusChatGpt;
import com.yc.gloryfitpro.bean.EventBus.EventBusConnectStatus;
import com.yc.gloryfitpro.bean.EventBus.EventBusDistanceUnit;
import com.yc.gloryfitpro.bean.EventBus.EventBusFitnessUpdate;
import com.yc.gloryfitpro.bean.EventBus.EventBusWeather;
import com.yc.gloryfitpro.bean.FutureWeatherInfo;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.config.GlobalVariable;
import com.yc.gloryfitpro.config.RkSupportUtils;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.FragmentHomeBinding;
import com.yc.gloryfitpro.entity.eventbus.NormalEvent;
import com.yc.gloryfitpro.entity.home.HomeItemInfo;
import com.yc.gloryfitpro.listener.RecycleItemListener;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.MainHomeModelImpl;
import com.yc.gloryfitpro.presenter.main.MainHomePresenter;
import com.yc.gloryfitpro.rksdk.listener.DeviceRkListener;
import com.yc.gloryfitpro.rksdk.listener.DeviceRkListenerManager;
import com.yc.gloryfitpro.ui.activity.base.BaseFragment;
import com.yc.gloryfitpro.ui.activity.main.MainActivity;
import com.yc.gloryfitpro.ui.activity.main.home.ChatGPTActivity;
import com.yc.gloryfitpro.ui.activity.main.home.ConnectHelpActivity;
import com.yc.gloryfitpro.ui.activity.main.home.DetailsBpActivity;
import com.yc.gloryfitpro.ui.activity.main.home.DetailsCsBpActivity;
import com.yc.gloryfitpro.ui.activity.main.home.DetailsElBpActivity;
import com.yc.gloryfitpro.ui.activity.main.home.DetailsFatigueActivity;
import com.yc.gloryfitpro.ui.activity.main.home.DetailsMoodActivity;
import com.yc.gloryfitpro.ui.activity.main.home.DetailsOxygenActivity;
import com.yc.gloryfitpro.ui.activity.main.home.DetailsPressureActivity;
import com.yc.gloryfitpro.ui.activity.main.home.DetailsRateActivity;
import com.yc.gloryfitpro.ui.activity.main.home.DetailsSleepActivity;
import com.yc.gloryfitpro.ui.activity.main.home.DetailsStepActivity;
import com.yc.gloryfitpro.ui.activity.main.home.DetailsTemperatureActivity;
import com.yc.gloryfitpro.ui.activity.main.home.HomeItemManageActivity;
import com.yc.gloryfitpro.ui.activity.main.home.MenstrualActivity;
import com.yc.gloryfitpro.ui.activity.main.home.MenstrualSettingActivity;
import com.yc.gloryfitpro.ui.activity.main.home.WeatherActivity;
import com.yc.gloryfitpro.ui.activity.main.mine.PermissionSettingsActivity;
import com.yc.gloryfitpro.ui.adapter.main.FragmentHomeItemAdapter;
import com.yc.gloryfitpro.ui.customview.smart.ClassicsHeaderClickListener;
import com.yc.gloryfitpro.ui.customview.smart.FyOnMultiPurposeListener;
import com.yc.gloryfitpro.ui.dialog.CustomAutoQuitDialog;
import com.yc.gloryfitpro.ui.dialog.NoTitleDoubleDialog;
import com.yc.gloryfitpro.ui.dialog.SwitchCityDialog;
import com.yc.gloryfitpro.ui.view.main.MainHomeView;
import com.yc.gloryfitpro.utils.DensityUtil;
import com.yc.gloryfitpro.utils.HomeItemManageUtil;
import com.yc.gloryfitpro.utils.MenstrualUtil;
import com.yc.gloryfitpro.utils.NetworkUtils;
import com.yc.gloryfitpro.utils.PermissoinUploadUtil;
import com.yc.gloryfitpro.utils.StringUtil;
import com.yc.gloryfitpro.utils.TempratureUtils;
import com.yc.gloryfitpro.utils.UtePermissionsUtils;
import com.yc.gloryfitpro.utils.Utils;
import com.yc.gloryfitpro.utils.WeatherUtil;
import com.yc.gloryfitpro.utils.gpsstatus.GpsUtils;
import com.yc.gloryfitpro.utils.recycleview.MarginDecoration;
import com.yc.gloryfitpro.utils.recycleview.MyGridLayoutManager;
import com.yc.gloryfitpro.utils.strava.StravaUploadUtils;
import com.yc.utesdk.bean.BloodPressureInfo;
import com.yc.utesdk.bean.HeartRateInfo;
import com.yc.utesdk.bean.MoodPressureFatigueInfo;
import com.yc.utesdk.bean.MoodSensorInterfaceInfo;
import com.yc.utesdk.bean.OxygenInfo;
import com.yc.utesdk.bean.StepOneDayAllInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment<FragmentHomeBinding, MainHomePresenter> implements MainHomeView {

    private final String TAG = "HomeFragment";

    @Override
    public MainHomePresenter getPresenter() {
        // A fresh presenter is built around a new MainHomeModelImpl, with this fragment as its
        // view for the result callbacks.
        return new MainHomePresenter(new MainHomeModelImpl(),this);
    }

    private FragmentHomeItemAdapter myAdapter;

    /**
     * This is the same object the adapter was given in initView. Every rebuild uses clear and
     * addAll on it, so the adapter sees the change once it is notified.
     */
    private List<HomeItemInfo> list;

    @Override
    public void init() {
        // Only these five views route to onClick. Other ids in the layout are not handled there.
        addClickListener(R.id.top_ui,R.id.ll_weather,R.id.but_home_icon_switch,R.id.clHomeRoot,R.id.ivChatGpt);
        // The listener is removed again in onDestroy. Device callbacks can therefore arrive at any
        // point between the two calls, including before initView has created the adapter.
        DeviceRkListenerManager.getInstance().registerListener(deviceRkListener);
        initObserveBleConnectState();
        // initView runs before switchItemVisibleAndNotify so the adapter already exists when the
        // first card list is built and notified.
        initView();
        initSmartRefreshLayout();
        switchItemVisibleAndNotify();
        // This may set the header and start the first sync, so it runs after the header click
        // listener and refresh listener are installed.
        updateHomeConnectStatus();

        //register for onActivityResult code
        registerForResult();
        myStartLocation();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The last saved forecast is redrawn on each resume, so a change made elsewhere, such as
        // the temperature unit, shows up without a new request.
        updateWeatherUi(SPDao.getInstance().getFutureWeatherInfo());
        // The shared MenstrualUtil flag is consumed once: it is cleared before the redraw so later
        // resumes do not notify again.
        if (MenstrualUtil.firstStartMenstrual && myAdapter != null) {
            MenstrualUtil.firstStartMenstrual = false;
            myAdapter.notifyDataSetChanged();
        }

        boolean isCameraPermission = UtePermissionsUtils.getInstance().checkPermissionCamera(getActivity());
        // The presenter receives the current camera-permission result on every resume. What it
        // does with it is up to the presenter.
        mPresenter.checkCameraPermission(isCameraPermission);
    }

    ActivityResultLauncher<Intent> resultLauncher = null;
    private void registerForResult() {
        resultLauncher =  registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            UteLog.e(TAG, "registerForResult  = " +result.getResultCode());

            // RESULT_OK from the layout-manage screen rebuilds the grid from the saved layout,
            // keeping only cards with status 1. Nothing happens if no layout has been saved yet.
            if (result.getResultCode() == Activity.RESULT_OK) {
                UteLog.e(TAG,"获取返回的结果 = " + SPDao.getInstance().getHomeItemManageJson() );
                if (SPDao.getInstance().containsHomeItemManageJson() ) {
                    if (list != null && myAdapter != null) {
                        list.clear();
                        list.addAll(getSupAndVisibleItem());
                        myAdapter.notifyDataSetChanged();
                    }
                }
            } else if (result.getResultCode() == MenstrualSettingActivity.RESULT_MENSTRUAL) {
                if (SPDao.getInstance().containsMenstruationStartTime() ) {
                    if (list != null && myAdapter != null) {
                        list.clear();
                        list.addAll(getSupAndVisibleItem());
                        myAdapter.notifyItemView(10);
                    }
                }
            }
        });
    }

    private void initObserveBleConnectState() {
        // The observer is tied to this fragment's lifecycle, so updates stop once the fragment is
        // destroyed. Value 0 re-evaluates the bind and connect state, 1 and 3 only set header
        // views 1 and 0, and 2 runs the full refresh below.
        appCommonViewModel.bleConnectState.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                UteLog.i(TAG, " 得到的数据 连接状态 bleConnectState " + integer);

                if (integer == 0) {
                    updateHomeConnectStatus();
                } else if (integer == 1) {
                   setSmartHeaderView(1);
                 } else if (integer == 2) {
                    // The card layout is checked against the currently supported set first, so
                    // that switchItemVisibleAndNotify rebuilds from an up-to-date saved layout.
                    checkIsMoreItem();
                    switchItemVisibleAndNotify();
                    updateHomeConnectStatus();
                    // updateHomeConnectStatus may already have chosen a header. Header 4 is forced
                    // again whenever a sync state other than -1 and the two finished states is
                    // recorded.
                    if (getSyncState() != MainHomeModelImpl.SYNC_FINISHED && getSyncState() != MainHomeModelImpl.SYNC_FINISHED_REFRESH && getSyncState() != -1) {
                        setSmartHeaderView(4);
                    }
                } else if (integer == 3) {
                    setSmartHeaderView(0);
                }
            }
        });


        appCommonViewModel.syncDataState.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                UteLog.i(TAG, "首页 接收同步状态 " + integer);
                // Sync states are ignored while no device is connected, so a stale state cannot
                // move the header.
                if (!isConnected()) {
                    return;
                }
                if (integer == MainHomeModelImpl.SYNC_FINISHED || integer == MainHomeModelImpl.SYNC_FINISHED_REFRESH) {
                    // Both finished states upload sport data, refresh today's totals, close the
                    // refresh header with view 5 and redraw every card. Only SYNC_FINISHED also
                    // restarts location, which may lead to a weather request.
                    StravaUploadUtils.getInstance().uploadSportData();
                    mPresenter.getTodayStep();
                    setSmartHeaderView(5);
                    if (myAdapter != null) {
                        myAdapter.notifyDataSetChanged();
                    }
                    if (integer == MainHomeModelImpl.SYNC_FINISHED) {
                        myStartLocation();
                    }
                } else if (integer != -1 && integer != 16) {
                    setSmartHeaderView(4);
                }
            }
        });

        appCommonViewModel.syncDataUpdate.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer type) {
                 // The value posted here is a card id, for example 3, 4 or 7 from the real-time
                 // callbacks below, and only that card is redrawn.
                 myAdapter.notifyItemView(type);
            }
        });
    }

    private void initSmartRefreshLayout() {
        binding.srlMainLayout.setOnRefreshListener(new FyOnMultiPurposeListener() {
            @Override
            public void onHeaderFinish(RefreshHeader header, boolean success) {
                UteLog.d(TAG, "srl_main_layout onHeaderFinish");
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                UteLog.d(TAG, "srl_main_layout onRefresh");
                // A pull-to-refresh starts a refresh sync only when connected and the first sync
                // has finished. Otherwise the indicator is closed immediately for an unbound
                // device and is not finished here for a bound one.
                if (isConnectedAndSyneFinished()) {
                    mPresenter.doRefreshAsyncTask(appCommonViewModel.syncDataState);
                } else {
                    if (SPDao.getInstance().getBindDeviceStatus() != 1) {
                        binding.srlMainLayout.finishRefresh();
                    }
                }
            }
        });

        binding.cclhMainCircle.setHeaderClickListener(new ClassicsHeaderClickListener() {
            @Override
            public void onSyncing() {
                UteLog.d("srl_main_layout onSyncing");
            }

            @Override
            public void onToDeviceConnect() {
                UteLog.d(TAG,"srl_main_layout onToDeviceConnect");
                // This switches MainActivity to tab index 2. It does nothing if the fragment is
                // hosted by another activity.
                showDeviceFragment();
            }

            @Override
            public void onBluetoothDisconnect() {
                UteLog.d(TAG,"srl_main_layout onBluetoothDisconnect");
                // The connection-help screen opens only when the device status is 1, and only
                // while an activity is attached.
                if (SPDao.getInstance().getBindDeviceStatus() == 1) {
                    Activity env = getActivity();
                    if(env != null) {
                        env.startActivity(new Intent(env, ConnectHelpActivity.class));
                    }
                }
            }

            @Override
            public void onUnbindCloseTip() {
                // The refresh indicator is closed directly, without waiting for a sync result.
                binding.srlMainLayout.finishRefresh();
            }
        });
    }

    /**
     * Views -1, 0, 1 and 4 start the header animation without triggering onRefresh, scrolling to
     * the top so it is visible. They are skipped if a refresh is already running, which avoids
     * restarting the animation. View 5 closes the header only if it is refreshing, being pulled,
     * or released. Other values only change the header view.
     */
    private void setSmartHeaderView(int status) {
        UteLog.i(TAG, "setSmartHeaderView state = " + status + ",srlMainLayout.getState() =" + binding.srlMainLayout.getState());
        binding.cclhMainCircle.setHeaderView(status);
        if (status == -1 || status == 0
                || status == 1 || status == 4) {
            if (binding.srlMainLayout.getState() != RefreshState.Refreshing) {
                binding.mNestedScrollView.scrollTo(0, 0);
                binding.srlMainLayout.autoRefreshAnimationOnly();
            }
        } else if (status == 5) {
            if (binding.srlMainLayout.getState() == RefreshState.Refreshing || binding.srlMainLayout.getState() == RefreshState.PullDownToRefresh
                    || binding.srlMainLayout.getState() == RefreshState.RefreshReleased) {
                binding.srlMainLayout.finishRefresh();
            }
        }
    }

    /**
     * Holds the last distance passed to updateStepsCalorieDistance.
     */
    private float mTodayDistance = 0;
    private void initView() {
        if (list == null) {
            list = new ArrayList<>();
        }
        myAdapter = new FragmentHomeItemAdapter(mContext, list);
        // The grid has two columns with a 6dp margin around each card, converted to pixels for the
        // current density.
        binding.mRecyclerView.addItemDecoration(new MarginDecoration(DensityUtil.dp2px(mContext, 6)));
        MyGridLayoutManager gridLayoutManager = new MyGridLayoutManager(mContext, 2);
        binding.mRecyclerView.setLayoutManager(gridLayoutManager);
        binding.mRecyclerView.setAdapter(myAdapter);
        myAdapter.setRecycleItemListener(new RecycleItemListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The bounds and null checks guard against a click that arrives after the list has
                // been cleared or shortened by a rebuild.
                if (list != null && list.size() > position && list.get(position) !=null) {
                    // Card ids map to screens: 0 only re-queries today's totals, and 1, 2, 4, 6,
                    // 7, 8 and 9 each open a details screen. Id 5 and any unknown id fall through,
                    // so those clicks do nothing.
                    switch (list.get(position).getId()) {
                        case 0:
                            mPresenter.getTodayStep();
                            break;
                        case 1:
                            Intent intent = new Intent(mContext, DetailsRateActivity.class);
                            startActivity(intent);
                            break;
                        case 2:
                            Intent intent1 = new Intent(mContext, DetailsSleepActivity.class);
                            startActivity(intent1);
                            break;
                        case 3:
                            // CS blood pressure takes precedence over EL. If neither is supported,
                            // the generic blood-pressure screen opens.
                            if (RkSupportUtils.isSupCsBp()) {
                                Intent intent3 = new Intent(mContext, DetailsCsBpActivity.class);
                                startActivity(intent3);
                            } else if (RkSupportUtils.isSupElBp()) {
                                Intent intent3 = new Intent(mContext, DetailsElBpActivity.class);
                                startActivity(intent3);
                            } else {
                                Intent intent3 = new Intent(mContext, DetailsBpActivity.class);
                                startActivity(intent3);
                            }
                            break;
                        case 4:
                            Intent intent4 = new Intent(mContext, DetailsOxygenActivity.class);
                            startActivity(intent4);
                            break;
                        case 6:
                            Intent intent5 = new Intent(mContext, DetailsTemperatureActivity.class);
                            startActivity(intent5);
                            break;
                        case 7:
                            Intent intent6 = new Intent(mContext, DetailsPressureActivity.class);
                            startActivity(intent6);
                            break;
                        case 8:
                            Intent intent7 = new Intent(mContext, DetailsFatigueActivity.class);
                            startActivity(intent7);
                            break;
                        case 9:
                            Intent intent8 = new Intent(mContext, DetailsMoodActivity.class);
                            startActivity(intent8);
                            break;
                        case 10:
                            Intent intent2 ;
                            // The settings screen opens while getFirstOpenMenstrual is true, and
                            // the main screen opens after that. Either is started through the
                            // launcher, so a RESULT_MENSTRUAL result redraws card 10.
                            if (SPDao.getInstance().getFirstOpenMenstrual()) {
                                intent2 = new Intent(mContext, MenstrualSettingActivity.class);
                            } else {
                                intent2 = new Intent(mContext, MenstrualActivity.class);
                            }
                            if (mContext != null) {
                                if (resultLauncher != null) {
                                    resultLauncher.launch(intent2);
                                }
                            }
                            break;
                    }
                }
            }
        });

        // Zero values put the placeholder text in all three header fields until real totals
        // arrive.
        updateStepsCalorieDistance(0, 0, 0);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.top_ui) {
            Intent intent2 = new Intent(mContext, DetailsStepActivity.class);
            startActivity(intent2);
        } else if (view.getId() == R.id.ll_weather) {
            // Without foreground location permission, the weather screen is not opened. The flag
            // is set so that the permission dialog's grant callback opens it afterwards.
            boolean hasLocationPermission = UtePermissionsUtils.getInstance().checkPermissionLocationForeground(getActivity());
            if (hasLocationPermission) {
                startActivity(new Intent(mContext, WeatherActivity.class));
            } else {
                RequestLocationPermissionsForWeather = true;
                showNormalDialog(StringUtil.getInstance().getStringResources(R.string.permission_location_for_weather), 56);
            }
        } else if (view.getId() == R.id.but_home_icon_switch) {
            if (mContext != null) {
                if (resultLauncher != null) {
                    // This goes through the launcher so that a RESULT_OK from the manage screen
                    // rebuilds the grid from the edited layout.
                    Intent intent = new Intent(mContext, HomeItemManageActivity.class);
                    resultLauncher.launch(intent);
                }
            }
        } else if (view.getId() == R.id.ivChatGpt) {
            Intent intent = new Intent(mContext, ChatGPTActivity.class);
            // The is_app_enter extra distinguishes this launch from the event-driven one in
            // onEventBusChatGpt, which sends no extra.
            intent.putExtra("is_app_enter" , true);
            startActivity(intent);
        }
    }

    /**
     * One listener instance is kept in a field so the exact object registered in init can be
     * unregistered in onDestroy.
     */
    private final DeviceRkListener deviceRkListener = new DeviceRkListener() {
        @Override
        public void onHeartRateRealTime(HeartRateInfo heartRateInfo) {
            UteLog.i(TAG, "首页实时心率 = " + new Gson().toJson(heartRateInfo));
            if (getActivity() != null) {
                // The adapter update is posted to the UI thread and skipped when the fragment is
                // detached from its activity.
                getActivity().runOnUiThread(()-> myAdapter.notifyHeartRateRealTimeItem(heartRateInfo));
            }
        }

        @Override
        public void onStepChange(StepOneDayAllInfo stepOneDayAllInfo) {
            UteLog.i(TAG, "首页步数 = " + new Gson().toJson(stepOneDayAllInfo));
            // The new day totals are handed to the presenter before today's figures are requested,
            // so the query runs after they are stored.
            mPresenter.updateStepOneDayAllInfo(stepOneDayAllInfo);
            mPresenter.getTodayStep();
        }

        @Override
        public void onMoodPressureSensor(MoodSensorInterfaceInfo moodSensorInterfaceInfo) {
            UteLog.e(TAG, "首页支持情绪压力 = " + new Gson().toJson(moodSensorInterfaceInfo));
            if (moodSensorInterfaceInfo != null) {
                // The supported mood and pressure sensors are stored before the card list is
                // checked, because the RkSupportUtils checks used by the item builders may depend
                // on them.
                SPDao.getInstance().setMoodSensor(moodSensorInterfaceInfo);
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        // The saved layout is reset only when the supported set changed size; the
                        // list is then rebuilt from the saved layout, keeping the user's choices.
                        checkIsMoreItem();
                        switchItemVisibleAndNotify();
                    });

                } else {
                    // Without an activity the list is rebuilt from the saved layout but the adapter
                    // is not notified; the next notify shows it.
                    switchItemVisible();
                }
            }

        }

        @Override
        public void onBloodPressureRealTime(BloodPressureInfo bloodPressureInfo) {
            UteLog.e(TAG, "血压返回的数据 = BloodPressureInfo = " + new Gson().toJson(bloodPressureInfo));
            // Each real-time result is saved through the presenter, and then a card id is posted:
            // 3 for blood pressure here, 7 for pressure and 4 for oxygen below. postValue delivers
            // on the main thread, where the syncDataUpdate observer redraws that one card.
            mPresenter.saveTestData(bloodPressureInfo);
            appCommonViewModel.syncDataUpdate.postValue(3);
        }

        @Override
        public void onMoodPressureRealTime(MoodPressureFatigueInfo moodPressureFatigueInfo) {
            UteLog.e(TAG, "压力返回的数据 = MoodPressureFatigueInfo = " + new Gson().toJson(moodPressureFatigueInfo));
            mPresenter.saveTestData(moodPressureFatigueInfo);
            appCommonViewModel.syncDataUpdate.postValue(7);
        }

        @Override
        public void onOxygenRealTime(OxygenInfo oxygenInfo) {
            UteLog.e(TAG, "血氧返回的数据 = oxygenInfo = " + new Gson().toJson(oxygenInfo));
            mPresenter.saveTestData(oxygenInfo);
            appCommonViewModel.syncDataUpdate.postValue(4);
        }
    };

    @Override
    public void todayStepsCalorieDistance(int step, float calorie, float distance) {
        UteLog.e(TAG, "首页今天的 步数 =  step  " + step + " --- calorie =  " + calorie + "---  distance  =  " + distance);
        // The presenter's totals go straight to the header renderer, which also records the
        // distance in mTodayDistance.
        updateStepsCalorieDistance(step, calorie, distance);
    }

    @Override
    public void onLocationSuccess(CityInfo cityInfo) {
        UteLog.i(TAG, "HomeFragment onLocationSuccess CityInfo =" + new Gson().toJson(cityInfo));
        // The fix is saved first. The district names are then compared case-insensitively against
        // the last saved city: a match, or an empty name on either side, fetches weather for the
        // new location, while a difference asks the user first.
        GpsUtils.saveCurrentGpsInfo(cityInfo, true);

        // The last city is kept in a field because the switch dialog's cancel button requests
        // weather for it.
        mLastCityInfo = SPDao.getInstance().getLastCityInfo();
        String cityNameZh = mLastCityInfo.getDistrictZh();
        String currentCityNameZh = cityInfo.getDistrictZh();
        if (!TextUtils.isEmpty(currentCityNameZh) && !TextUtils.isEmpty(cityNameZh)) {
            if (currentCityNameZh.equalsIgnoreCase(cityNameZh)) {
                mPresenter.requestWeatherFromServer(cityInfo);
            } else {
                showSwitchCityDialog(cityInfo);
            }
        } else {
            mPresenter.requestWeatherFromServer(cityInfo);
        }
    }

    @Override
    public void onLocationFail(int errorCode) {
        UteLog.i(TAG, "HomeFragment onLocationFail errorCode =" + errorCode);
    }

    @Override
    public void requestWeatherSuccess(FutureWeatherInfo futureWeatherInfo) {
        UteLog.i(TAG, "HomeFragment requestWeatherSuccess FutureWeatherInfo =" + new Gson().toJson(futureWeatherInfo));
        // The forecast is saved before drawing, so onResume can redraw it later without a new
        // request.
        SPDao.getInstance().setFutureWeatherInfo(futureWeatherInfo);
        updateWeatherUi(futureWeatherInfo);
        if (isConnected()) {
            // A connected device receives the forecast unless it is on the JL platform with
            // getOnlyJLoTAUuid set. Both must hold for the push to be skipped.
            if (!DevicePlatform.getInstance().isJLPlatform() || !SPDao.getInstance().getOnlyJLoTAUuid()) {
                mPresenter.setFutureWeathertoBle(futureWeatherInfo);
            }
        }
    }

    private void switchItemVisibleAndNotify() {
        // ChatGPT visibility is re-evaluated on every card rebuild, so it follows the connected
        // device's support.
        isSupChatGpt();

        switchItemVisible();
        if (myAdapter != null) {
            myAdapter.notifyDataSetChanged();
        }
    }

    private void switchItemVisible() {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.clear();
        // An unbound, disconnected device shows a single card with id 2 and leaves the saved
        // layout untouched, so the user's layout comes back once a device is bound or connected.
        if (SPDao.getInstance().getBindDeviceStatus() != 1 && !isConnected()) {
            list.add(new HomeItemInfo(2, 1));
            return;
        }

        if (SPDao.getInstance().containsHomeItemManageJson()) {
            list.addAll(getSupAndVisibleItem());
        } else {
            //如果没有,代表first传入
            if (DevicePlatform.getInstance().isRKPlatform()) {
                // On RK platforms the first layout is built from the device's supported functions
                // and saved, because initSupItem with one argument passes isCompare false.
                initSupItem(list);
            } else {
                list.add(new HomeItemInfo(2, 1));
                list.add(new HomeItemInfo(1, 1));
                list.add(new HomeItemInfo(4, 1));
                list.add(new HomeItemInfo(7, 1));
                list.add(new HomeItemInfo(10, 1));
                // These five cards are saved and then replaced straight away: initSupJxItem clears
                // the same list, fills its own set and saves it with isCompare false. The shown
                // and saved layout is therefore the initSupJxItem set.
                SPDao.getInstance().setHomeItemManageJson(new Gson().toJson(list));
                initSupJxItem(list,false);
            }
        }
    }

    /**
     * The saved JSON is parsed, and only entries with status 1 are kept, in their saved order. A
     * missing, unparsable or empty layout gives an empty list, and so an empty grid.
     */
    private List<HomeItemInfo> getSupAndVisibleItem() {
        String json = SPDao.getInstance().getHomeItemManageJson();
        List<HomeItemInfo> oldList = HomeItemManageUtil.getInstance().stringToJson(json);
        List<HomeItemInfo> temp = new ArrayList<>();
        if (oldList != null && oldList.size() > 0) {
            for (HomeItemInfo homeItemInfo : oldList) {
                if (homeItemInfo.getStatus() == 1) {
                    temp.add(homeItemInfo);
                }
            }
        }
        return temp;
    }

    // Resets the saved item list when the number of supported items has changed
    private void checkIsMoreItem() {
        // With no saved layout there is nothing to compare. switchItemVisible will build and save
        // the first one.
        if (!SPDao.getInstance().containsHomeItemManageJson()) {
            return;
        }
        List<HomeItemInfo> newList = new ArrayList<>();
        if (DevicePlatform.getInstance().isRKPlatform()) {
            // isCompare true builds the supported set without saving it, so the comparison leaves
            // the stored layout alone unless the counts differ.
            initSupItem(newList, true);
        } else {
            initSupJxItem(newList, true);
        }
        String json = SPDao.getInstance().getHomeItemManageJson();
        List<HomeItemInfo> oldList = HomeItemManageUtil.getInstance().stringToJson(json);
        // Only counts are compared. For example, a saved layout of 5 cards against 6 supported
        // ones is replaced by all 6 with status 1, dropping hidden choices, while equal counts
        // keep the saved layout as it is.
        if (oldList != null && oldList.size() != newList.size()) {
            UteLog.e(TAG, "首页功能出现size不一致 old = " + oldList.size() + " new = " + newList.size());
            SPDao.getInstance().setHomeItemManageJson(new Gson().toJson(newList));
            if (list != null && myAdapter != null) {
                list.clear();
                list.addAll(newList);
                myAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void requestWeatherFail(int errorCode, Throwable throwable) {
        UteLog.i(TAG, "HomeFragment requestWeatherFail errorCode =" + errorCode + ",e =" + throwable);
    }

    private void initSupItem(List<HomeItemInfo> itemList) {
        initSupItem(itemList,false);
    }

    /**
     * Each supported function appends one card with status 1, in a fixed order: 0, 2, 1, 3, 4, 5,
     * 6, 7, 8, 9, 10. A null list argument gets a fresh local list, so then only the saved JSON,
     * when isCompare is false, carries the result.
     */
    private void initSupItem(List<HomeItemInfo> itemList,boolean isCompare) {
        if (itemList != null) {
            itemList.clear();
        } else {
            itemList = new ArrayList<>();
        }

        if (RkSupportUtils.isSupBodyFatFun()) { //体脂率
            itemList.add(new HomeItemInfo(0, 1));
        }

        if (RkSupportUtils.isSupSleepFun()) { //睡眠
            itemList.add(new HomeItemInfo(2, 1));
        }

        if (RkSupportUtils.isSupHeartRateFun()) { //心率
            itemList.add(new HomeItemInfo(1, 1));
        }

        if (RkSupportUtils.isSupBpFun()) {  //血压
            itemList.add(new HomeItemInfo(3, 1));
        }

        if (RkSupportUtils.isSupOxygenFun()) { //血氧
            itemList.add(new HomeItemInfo(4, 1));
        }

        if (RkSupportUtils.isSupEcgFun()) {   //心电图
            itemList.add(new HomeItemInfo(5, 1));
        }

        if (RkSupportUtils.isSupTemperatureFun()) {
            itemList.add(new HomeItemInfo(6, 1));
        }

        if (RkSupportUtils.isSupPressureFun()) {
            itemList.add(new HomeItemInfo(7, 1));
        }

        if (RkSupportUtils.isSupFatigueFun()) {
            itemList.add(new HomeItemInfo(8, 1));
        }

        if (RkSupportUtils.isSupMoodFun()) {
            itemList.add(new HomeItemInfo(9, 1));

        }

        if (RkSupportUtils.isSupPhysiologicalFun()) {
            itemList.add(new HomeItemInfo(10, 1));
        }

        // The layout is saved only when building for real. The comparison path in checkIsMoreItem
        // passes true.
        if (!isCompare) {
            SPDao.getInstance().setHomeItemManageJson(new Gson().toJson(itemList));
        }
    }

    private void initSupJxItem(List<HomeItemInfo> itemList,boolean isCompare) {
        if (itemList != null) {
            itemList.clear();
        } else {
            itemList = new ArrayList<>();
        }
        // Cards 1, 2, 4, 7 and 10 are always present. Card 3 depends on isSupJxBp and card 9 on
        // isSupMoodFun, so this list has 5 to 7 entries.
        itemList.add(new HomeItemInfo(1, 1));
        itemList.add(new HomeItemInfo(2, 1));
        itemList.add(new HomeItemInfo(4, 1));
        itemList.add(new HomeItemInfo(7, 1));
        if (RkSupportUtils.isSupJxBp()) {
            itemList.add(new HomeItemInfo(3, 1));
        }
        if (RkSupportUtils.isSupMoodFun()) {
            itemList.add(new HomeItemInfo(9, 1));
        }
        itemList.add(new HomeItemInfo(10, 1));
        if (!isCompare) {
            SPDao.getInstance().setHomeItemManageJson(new Gson().toJson(itemList));
        }
    }


    private void updateHomeConnectStatus() {
        // Unbound: header -1, zeroed totals and the single-card list. Bound but disconnected:
        // header 0 only.
        if (SPDao.getInstance().getBindDeviceStatus() != 1) {
            setSmartHeaderView(-1);
            updateStepsCalorieDistance(0, 0, 0);
            switchItemVisibleAndNotify();
        } else {
            if (!isConnected()) {
                setSmartHeaderView(0);
                return;
            }
            UteLog.i(TAG,"getSyncState() = " + getSyncState());
            // A sync state at or below -1 counts as no sync yet, so header 4 is shown and a full
            // sync is started with the shared sync-state LiveData. If a sync is in progress,
            // neither branch applies and the header is left unchanged.
            if (getSyncState() <= -1) {
                setSmartHeaderView(4);
                mPresenter.doAsyncTask(appCommonViewModel.syncDataState);
            } else if (isConnectedAndSyneFinished()) {
                setSmartHeaderView(5);
            }
        }
    }


    //手表数据同步完成 后更新界面显示
    private void updateStepsCalorieDistance(int step, float calorie, float distance) {
        this.mTodayDistance = distance;

        // The targets are read on every call, so a changed goal is reflected the next time totals
        // are drawn.
        int todayStepsTarget = SPDao.getInstance().getTodayStepsTarget();
        int todayCaloriesTarget = SPDao.getInstance().getTodayCaloriesTarget();
        int todayDistanceTarget = SPDao.getInstance().getTodayDistanceTarget();

        binding.topUi.tvSteps.setText(String.valueOf(step));
        binding.topUi.tvCalories.setText(String.valueOf(Utils.roundingToFloat(1,calorie)));
        String unit;
        String distanceString;
        if (SPDao.getInstance().isKmType()) {
            unit = StringUtil.getInstance().getStringResources(R.string.length_unit_kilometer);
            // The distance is divided by 1000 before display with two decimals. In miles it is
            // converted with km2yl after the same division. isKmType is read on every call, which
            // is why updateDistanceUnit only needs to re-query the totals.
            distanceString = String.valueOf(Utils.roundingToFloat(2,distance / 1000));
        } else {
            unit = StringUtil.getInstance().getStringResources(R.string.length_unit_mile);
            distanceString = String.valueOf(Utils.roundingToFloat(2,Utils.km2yl(distance / 1000)));
        }
        binding.topUi.tvDistance.setText(distanceString);
        binding.topUi.tvDistanceUnit.setText(unit);

        // Float division with rounding to nearest: 4599 steps of 10000 gives 45.99, then 46.49,
        // stored as 46.
        int stepProgress = (int) (step * 100f / todayStepsTarget + 0.5f);
        binding.topUi.circleMainSports.updateProgressMainNoData(stepProgress);

        // The same rounding applies here: 123.4 of a 300 target gives 41.13, then 41.63, stored as
        // 41. If a target is 0, the float division gives Infinity, which the int cast turns into
        // Integer.MAX_VALUE, or NaN for a zero value, which becomes 0.
        int calorieProgress = (int) (calorie * 100 / todayCaloriesTarget + 0.5f);
        binding.topUi.circleMainCal.updateProgressMainNoData(calorieProgress);

        // The raw distance is compared with the target without the division by 1000: 2500 of 5000
        // gives 50.5, stored as 50.
        int distanceProgress = (int) (100 * distance / todayDistanceTarget + 0.5f);
        binding.topUi.circleMainDistance.updateProgressMainNoData(distanceProgress);

        // The placeholders are applied after the numbers, overwriting them. The small thresholds
        // treat float values near zero as no data.
        if (step <= 0) {
            binding.topUi.tvSteps.setText(StringUtil.getInstance().getStringResources(R.string.gang_gang));
        }
        if (calorie <= 0.00001) {
            binding.topUi.tvCalories.setText(StringUtil.getInstance().getStringResources(R.string.gang_gang));
        }
        if (distance <= 0.00001) {
            binding.topUi.tvDistance.setText(StringUtil.getInstance().getStringResources(R.string.gang_gang));
        }
    }

    private void showDeviceFragment() {
        FragmentActivity env = getActivity();
        if(env instanceof MainActivity) {
            ((MainActivity) env).setTabSelection(2);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NormalEvent messageEvent) {
        UteLog.e(TAG, " messageEvent " + new Gson().toJson(messageEvent));
        // Any NormalEvent refreshes today's totals, but only once connected and the first sync has
        // finished.
        if (isConnectedAndSyneFinished()) {
            mPresenter.getTodayStep();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusConnectStatus(EventBusConnectStatus event) {
        if (event.getEventType() == 2) {
            // Event type 2 starts a full sync, sharing the same sync-state LiveData that the
            // observers in initObserveBleConnectState watch.
            mPresenter.doAsyncTask(appCommonViewModel.syncDataState); //开始进入同步中。。。。
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusDistanceUnit(EventBusDistanceUnit event) {
        if (event.getEventType() == 1) {
            updateDistanceUnit();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusWeather(EventBusWeather event) {
        if (event.getEventType() == 1) {
            myStartLocation();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusFitnessUpdate(EventBusFitnessUpdate event) {
        if (event.getEventType() == 1) {
            // The event's own type is passed through, so the presenter can sync only the fitness
            // data that changed.
            mPresenter.doFitnessUpdateNotifyAsyncTask(appCommonViewModel.syncDataState,event.getType());
        }
    }

    /**
     * This flag keeps a second switch-city dialog from stacking while one is open. Both buttons
     * clear it.
     */
    private boolean isShowSwitchCityDialog = false;

    private void showSwitchCityDialog(CityInfo cityInfo) {
        if (isShowSwitchCityDialog) {
            return;
        }
        SwitchCityDialog switchCityDialog = new SwitchCityDialog(getActivity());
        switchCityDialog.show();
        switchCityDialog.setComment1(String.format(StringUtil.getInstance().getStringResources(R.string.you_are_in), cityInfo.getDistrictZh()  ));
        switchCityDialog.setComment2(StringUtil.getInstance().getStringResources(R.string.whether_to_switch));
        switchCityDialog.setPositiveButton(StringUtil.getInstance().getStringResources(R.string.txt_hao), (dialog, which) -> {
            // Without a network, neither button requests weather. Both show the no-network notice,
            // type 2, and close. With a network, confirm fetches the new city and cancel fetches
            // mLastCityInfo.
            if (!NetworkUtils.getInstance().isNetworkAvailable()) {
                showAlphaDismissDialog(2);
                dialog.dismiss();
                isShowSwitchCityDialog = false ;
            } else {
                mPresenter.requestWeatherFromServer(cityInfo);
                dialog.dismiss();
                isShowSwitchCityDialog = false ;
            }
        });
        switchCityDialog.setNegativeButton(StringUtil.getInstance().getStringResources(R.string.cancel), (dialog, which) -> {
            if (!NetworkUtils.getInstance().isNetworkAvailable()) {
                showAlphaDismissDialog(2);
                UteLog.i(" showSwitchCityDialog 没有网络");
                dialog.dismiss();
                isShowSwitchCityDialog = false ;
            } else {
                mPresenter.requestWeatherFromServer(mLastCityInfo);
                dialog.dismiss();
                isShowSwitchCityDialog = false ;
            }
        });
        // The flag is set only after the dialog is built and shown, so the guard takes effect for
        // the next location result.
        isShowSwitchCityDialog = true ;
    }

    private void showAlphaDismissDialog(int type) {
        CustomAutoQuitDialog.Builder builder = new CustomAutoQuitDialog.Builder(mContext);
        // Type 28 shortens the animation to 500 and shows only the tick image with no message.
        // Types 1, 2, 4, 5 and 21 set a message, and any other type shows the dialog with neither.
        if (type == 28) {
            builder.setAnimDuration(500);
        }
        CustomAutoQuitDialog mAutoQuitDialog = builder.create();
        mAutoQuitDialog.show();
        switch (type) {
            case 1:
                // Type 1 chooses between two texts using GlobalVariable.CONNECTION_STATUS, where
                // only the value 1 selects the connecting text.
                builder.setMessage(GlobalVariable.CONNECTION_STATUS == 1 ? StringUtil.getInstance().getStringResources(R.string.ble_connecting) : StringUtil.getInstance().getStringResources(R.string.ble_unconnected_device));
                break;
            case 2:
                builder.setMessage(StringUtil.getInstance().getStringResources(R.string.no_network));
                break;
            case 4:
                builder.setMessage(StringUtil.getInstance().getStringResources(R.string.syncing_in_background_wait));
                break;
            case 5:
                builder.setMessage(StringUtil.getInstance().getStringResources(R.string.setting_success));
                builder.setImageRes(R.drawable.icon_gou);
                break;
            case 21:
                builder.setMessage(StringUtil.getInstance().getStringResources(R.string.rate_detecting));
                break;
            case 28:
                builder.setMessageVisible(false);
                builder.setImageRes(R.drawable.icon_gou);
                break;
        }
    }

    /**
     * This is set only by the weather chip, so a grant from the permission dialog opens the
     * weather screen only when the request started there. It is cleared on grant and on cancel.
     */
    private boolean RequestLocationPermissionsForWeather = false;
    private void showNormalDialog(String text1, int dialogType) {
        NoTitleDoubleDialog dialog = new NoTitleDoubleDialog(getActivity());
        dialog.show();
        dialog.setPositiveButton(StringUtil.getInstance().getStringResources(R.string.txt_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Dialog type 56 is the location-for-weather prompt. Confirm requests the
                // foreground location permissions, and the callback opens the weather screen only
                // if they were granted and the request came from the chip.
                if (dialogType == 56 && getActivity() != null) {
                    String[] permissionArr = UtePermissionsUtils.getInstance().locationPermissionsForeground();
                    PermissoinUploadUtil.getInstance().requestPermission("2",getActivity(), permissionArr, new PermissoinUploadUtil.PermissionCallback() {
                        @Override
                        public void OnPermissionCallback(boolean granted) {
                            if (granted) {
                                if (RequestLocationPermissionsForWeather) {
                                    RequestLocationPermissionsForWeather = false ;
                                    startActivity(new Intent(mContext, WeatherActivity.class));
                                }
                            }
                        }
                    });

                }
                dialog.dismiss();
            }
        });
        dialog.setNegativeButton(StringUtil.getInstance().getStringResources(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancelling the location prompt sends the user to PermissionSettingsActivity
                // instead of silently giving up.
                if (dialogType == 56) {
                    RequestLocationPermissionsForWeather = false ;
                    startActivity(new Intent(getActivity(), PermissionSettingsActivity.class));
                }
                dialog.dismiss();
            }
        });
        dialog.setComment1(text1);
        // Type 56 replaces the button texts and message through updateMessage after the default
        // buttons and comment are set.
        if (dialogType == 56) {
            dialog.updateMessage(StringUtil.getInstance().getStringResources(R.string.permission_dialog_confirm),
                    StringUtil.getInstance().getStringResources(R.string.permission_dialog_cancel), text1);
        }
    }

    private void isSupChatGpt() {
        if(RkSupportUtils.isSupChatGpt()) {
            binding.ivChatGpt.setVisibility(View.VISIBLE);
        } else {
            binding.ivChatGpt.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusChatGpt(EventBusChatGpt event) {
        // The event opens ChatGPT only while isFragmentResume is set on this fragment.
        if (event.getEventType() == 1 && isFragmentResume) {
            startActivity(new Intent(mContext, ChatGPTActivity.class));
        }
    }

    private CityInfo mLastCityInfo = new CityInfo();

    private void updateWeatherUi(FutureWeatherInfo futureWeatherInfo) {
        // A forecast with no day entries leaves the chip as it was, for example before any weather
        // has been fetched.
        if (futureWeatherInfo.getDayWeatherList().size() == 0) {
            return ;
        }
        int currentTemperature = futureWeatherInfo.getNowWeather().getCurrentTemperature();
        // A temperature unit status of 0 shows the stored Celsius value. Any other value converts
        // it first with celsiusToFahrenheit.
        if (SPDao.getInstance().getTemperatureUnitStatus() == 0) {
            binding.tvWeatherTemperature.setText(currentTemperature + StringUtil.getInstance().getStringResources(R.string.celsius_unit));
        } else {
            currentTemperature = TempratureUtils.getInstance().celsiusToFahrenheit(currentTemperature);
            binding.tvWeatherTemperature.setText(currentTemperature + StringUtil.getInstance().getStringResources(R.string.fahrenheit_unit));
        }
        int weatherId = WeatherUtil.getInstance().getWeatherSmallIconId(futureWeatherInfo.getNowWeather().getPhenomenon());
        Drawable weatherDrawable = StringUtil.getInstance().getDrawableResources(weatherId );
        // The bounds are set to the drawable's minimum size before it is assigned.
        weatherDrawable.setBounds(0, 0, weatherDrawable.getMinimumWidth(), weatherDrawable.getMinimumHeight());
        binding.iconWeather.setImageDrawable(weatherDrawable);
    }
    @Override
    protected boolean registerEventBus() {
        // Returning true opts this fragment into event bus registration, which the @Subscribe
        // methods above depend on.
        return true;
    }

    @Override
    public void onDestroy() {
        // The listener is unregistered before the base teardown, matching the registration in
        // init, so the singleton manager stops calling into this fragment.
        DeviceRkListenerManager.getInstance().unregisterListener(deviceRkListener);

        super.onDestroy();
    }

    private void updateDistanceUnit() {
        // Re-querying today's totals redraws the header, and updateStepsCalorieDistance picks up
        // the new unit from SPDao.
        mPresenter.getTodayStep();
    }

    /**
     * Location starts only with an attached activity, foreground location permission and the GPS
     * provider enabled. Otherwise the call only logs. It is reached from init, after a
     * SYNC_FINISHED state, and from a weather event of type 1.
     */
    private void myStartLocation() {
        Activity activity  = getActivity();
        if (activity == null) {
            return;
        }
        boolean hasLocationForegroundPermission = UtePermissionsUtils.getInstance().checkPermissionLocationForeground(activity);
        if (hasLocationForegroundPermission) {
            LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
            boolean gps_status = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            UteLog.d("gps_status="+gps_status);
            if (gps_status) {
                //开始定位
                mPresenter.startLocation();
            }
        } else {
            UteLog.d("未允许定位权限");
        }
    }

}
