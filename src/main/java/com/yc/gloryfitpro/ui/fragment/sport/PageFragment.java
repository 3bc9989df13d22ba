/*
 * Shows one sport type's home page: a label and latest value for that sport, the wearable's heart
 * rate, the device connection state and the entry points for starting a workout. Data comes from a
 * presenter queried on resume and after sync events, a shared view model for connection state, an
 * EventBus for sync and unit changes, and a device listener for live heart rate. Starting a
 * workout is gated by location permissions for phone GPS sports or by a connection for others, and
 * a connected watch is asked first whether it is already in a workout.
 */
package com.yc.gloryfitpro.ui.fragment.sport;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.EventBus.EventBusDistanceUnit;
import com.yc.gloryfitpro.bean.EventBus.EventBusWorkout;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.HeartRateInfoDao;
import com.yc.gloryfitpro.databinding.FragmentSportPageViewBinding;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.sport.SportModelImpl;
import com.yc.gloryfitpro.presenter.main.sport.PageFragmentPresenter;
import com.yc.gloryfitpro.rksdk.listener.DeviceRkListener;
import com.yc.gloryfitpro.rksdk.listener.DeviceRkListenerManager;
import com.yc.gloryfitpro.ui.activity.base.BaseFragment;
import com.yc.gloryfitpro.ui.activity.main.MainActivity;
import com.yc.gloryfitpro.ui.activity.main.mine.PermissionSettingsActivity;
import com.yc.gloryfitpro.ui.activity.main.sport.HeartAlarmActivity;
import com.yc.gloryfitpro.ui.activity.main.sport.HistoryActivity;
import com.yc.gloryfitpro.ui.activity.main.sport.SportGoogleMapActivity;
import com.yc.gloryfitpro.ui.activity.main.sport.SportMapActivity;
import com.yc.gloryfitpro.ui.activity.main.sport.SportNoMapActivity;
import com.yc.gloryfitpro.ui.activity.main.sport.SportSettingActivity;
import com.yc.gloryfitpro.ui.activity.main.sport.SportTargetSetActivity;
import com.yc.gloryfitpro.ui.customview.sport.Android10AccessBackgroundDialog;
import com.yc.gloryfitpro.ui.dialog.NoTitleDoubleDialog;
import com.yc.gloryfitpro.ui.dialog.ShowAlphaDialog;
import com.yc.gloryfitpro.ui.view.main.sport.PageFragmentView;
import com.yc.gloryfitpro.utils.CalendarUtil;
import com.yc.gloryfitpro.utils.PermissoinUploadUtil;
import com.yc.gloryfitpro.utils.StringUtil;
import com.yc.gloryfitpro.utils.ToastUtils;
import com.yc.gloryfitpro.utils.UtePermissionsUtils;
import com.yc.gloryfitpro.utils.sport.SportUtil;
import com.yc.utesdk.bean.HeartRateInfo;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PageFragment extends BaseFragment<FragmentSportPageViewBinding, PageFragmentPresenter> implements PageFragmentView, View.OnClickListener {

    private static final String TAG = "PageFragment--";


    final public static String ARGS_PAGE = "args_page";

    /**
     * Sport type code for this page; it picks the label, the activity to launch and is sent as the
     * "key_sport_type" extra and to the presenter. It stays 0 until init reads the arguments.
     */
    private int mPage = 0;

    /**
     * Factory that stores the page in the fragment arguments, which Android restores when it
     * recreates the fragment, so init can read it back instead of relying on a constructor.
     */
    public static PageFragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARGS_PAGE, page);
        PageFragment fragment = new PageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds a presenter wired to this view; its results come back through the PageFragmentView
     * callbacks such as onLatestSportData and onDeviceOperatorState.
     */
    @Override
    public PageFragmentPresenter getPresenter() {
        return new PageFragmentPresenter(new SportModelImpl(), this);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        UteLog.d(TAG,"onResume mPage="+mPage);
        // Reloading on every resume refreshes the latest value when the user returns, for example
        // from a finished workout activity; the answer arrives in onLatestSportData.
        mPresenter.getSportData(mPage);//从数据库中获取最近一次的运动数据
    }




    final int[] drawables = {R.drawable.home_other, R.drawable.home_gps, R.drawable.home_gps, R.drawable.home_tiaosheng,
            R.drawable.home_youyong, R.drawable.home_yumaoqiu, R.drawable.home_pingpang, R.drawable.home_wangqiu,
            R.drawable.home_dengshan, R.drawable.home_gps, R.drawable.home_lanqiu, R.drawable.home_zuqiu,
            R.drawable.home_bangqiu, R.drawable.home_paiqiu, R.drawable.home_banqiu, R.drawable.home_ganlanqiu,
            R.drawable.home_qugunqiu, R.drawable.home_tiaowu, R.drawable.home_donggandanche, R.drawable.home_yujia,
            R.drawable.home_yangwo, R.drawable.home_shinei, R.drawable.home_ticao, R.drawable.home_huachuan,
            R.drawable.home_kaihetiao, R.drawable.home_free_training};

    @Override
    public void init() {
        // getArguments() is only set by newInstance; a fragment built any other way would fail
        // here.
        mPage = getArguments().getInt(ARGS_PAGE);
        UteLog.d(TAG,"mPage="+mPage);
        binding.llCenterValue.setOnClickListener(this);
        initObserveBleConnectState();
        updateLatestDataTitle();

        // Paired with unregisterListener in onDestroy; without that the manager would keep calling
        // into a destroyed fragment.
        DeviceRkListenerManager.getInstance().registerListener(deviceRkListener);

        addClickListener(new int[]{R.id.txtGo, R.id.ivTarget, R.id.ivSettings, R.id.llNoDev});
        int resID = R.drawable.home_free_training;
        if (mPage == 35 || SportUtil.isPhoneGpsSport(mPage)) {
            resID = R.drawable.home_other;
        } else {
            if (mPage <= 25) {
                resID = drawables[mPage];
            }
        }

        // Passing null makes showHeartRate fall back to the stored readings for today until live
        // readings arrive.
        showHeartRate(null);


    }

    /**
     * Two sources feed the heart-rate text. A live reading shows its rate, or "--" when the rate
     * is 0 or below. With null, today's stored records are queried and the last one in the list is
     * shown the same way; an empty list leaves the text untouched. For example, stored rates 70,
     * 82, 0 give "--", because only the final record counts.
     */
    private void showHeartRate(HeartRateInfo hrInfo) {
        if (hrInfo != null) {
            //心率数据从设备回来的实时数据
            if (hrInfo.getHeartRate() > 0) {
                binding.txtHeart.setText(String.valueOf(hrInfo.getHeartRate()));
            } else {
                binding.txtHeart.setText("--");
            }
        } else {
            //数据库查询
            String calendar = CalendarUtil.getCalendar(0);
            List<HeartRateInfoDao> list = GreenDaoHelper.getInstance().queryRateInfoByCal(calendar, 1);
            if (list.size() > 0) {
                HeartRateInfoDao heartRateInfo = list.get(list.size() - 1);
                if (heartRateInfo.getRate() > 0) {
                    binding.txtHeart.setText(String.valueOf(heartRateInfo.getRate()));
                } else {
                    binding.txtHeart.setText("--");
                }
            }
        }
    }


    /**
     * The observer is bound to this fragment's lifecycle, so LiveData stops delivering after
     * destruction and hands the current state to the observer when it becomes active.
     */
    private void initObserveBleConnectState() {
        //连接状态的改变
        appCommonViewModel.bleConnectState.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer state) {
                UteLog.e(TAG, "PageFragment 得到的数据 " + state + ", currentThread = " + Thread.currentThread().getId());
                updateConnectState(state);
            }
        });
    }

    @Override
    public void dismissLoading() {
        ShowAlphaDialog.dismissProgressDialog();
    }

    @Override
    public void showLoading() {
        ShowAlphaDialog.startProgressDialog("", mContext);
    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void onLatestSportData(String data) {
        UteLog.i(TAG,"回调的数据 ="+data);
        updateLatestData(data);
    }


    @Override
    public void onSumSportData(String sumData) {

    }

    /**
     * Answer to getDeviceOperatorState issued by startSport. The loading dialog is closed first so
     * it never stays up; if the watch already reports a running workout only a toast is shown,
     * otherwise the workout activity is launched.
     */
    @Override
    public void onDeviceOperatorState(boolean isStartWorkout) {
        UteLog.i("查询结果 isWorkoutStart=" + isStartWorkout);
        dismissLoading();
        if (isStartWorkout) {
            //手表端已经开始运动了
            ToastUtils.show(mContext, R.string.workout_ing, Toast.LENGTH_SHORT);
            return;
        }

        realStartSport();
    }

    /**
     * 开始进入运动界面
     */
    private void startSport() {
        // With a connection the launch is deferred until the watch's state comes back; without one
        // the activity opens at once, which is how phone GPS sports start with no device.
        if (isConnected()) {
            showLoading();
            mPresenter.getDeviceOperatorState();//设备端查询开启运动状态

        } else {
            realStartSport();
        }

    }

    /**
     * Picks the workout screen: phone GPS sports get SportMapActivity when getUserInChina is true
     * and SportGoogleMapActivity otherwise, every other sport gets SportNoMapActivity. Any
     * exception while launching is logged and swallowed so the page keeps running.
     */
    private void realStartSport() {
        try {
            Intent intent;
            if (SportUtil.isPhoneGpsSport(mPage)) {
                if (SPDao.getInstance().getUserInChina()) {//是否是中国用户
                    intent = new Intent(MyApplication.getContext(), SportMapActivity.class);
                } else {
                    intent = new Intent(MyApplication.getContext(), SportGoogleMapActivity.class);
                }
            } else {
                intent = new Intent(MyApplication.getContext(), SportNoMapActivity.class);
            }
            intent.putExtra("key_sport_type", mPage);
            startActivity(intent);
        } catch (Exception e) {
            UteLog.e(TAG,"e="+e);
        }

    }

    /**
     * Runs on the main thread, so the presenter call and later UI updates are on the UI thread;
     * events with a type other than 1 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWatchEventBusWorkout(EventBusWorkout workoutEvent) {
        UteLog.i(TAG, " onWatchEventBusWorkout eventType = " + workoutEvent.getEventType());

        if (workoutEvent.getEventType() == 1) {
            UteLog.e(TAG,"同步完成，通过P层查询数据库 mPage="+mPage);
            //如果同步完成,就更新UI
            getSportData();

        }
    }

    private void getSportData() {
        mPresenter.getSportData(mPage);
    }

    /**
     * Only event type 1 relabels the page; the unit itself is read from SPDao at that moment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusDistanceUnit(EventBusDistanceUnit distanceUnitEvent) {
        if (distanceUnitEvent.getEventType() == 1) {
            updateDistanceUnit();
        }

    }

    /**
     * Rebuilds just the distance label with the current unit, for example the accumulated distance
     * text followed by the kilometer text in brackets when isKmType is true. Pages that are not
     * phone GPS sports keep their label unchanged.
     */
    private void updateDistanceUnit() {
        String latest_sport = StringUtil.getInstance().getStringResources(R.string.accumulated_distance);
        if (SportUtil.isPhoneGpsSport(mPage)) {
            if (SPDao.getInstance().isKmType()) {//是否是公里
                latest_sport += "(" + StringUtil.getInstance().getStringResources(R.string.length_unit_kilometer) + ")";
            } else {
                latest_sport += "(" + StringUtil.getInstance().getStringResources(R.string.length_unit_mile) + ")";
            }
            binding.txtLatestLabel.setText(latest_sport);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txtGo://运动开始
                // Phone GPS sports need foreground location; on Android R and newer the background
                // permission is also checked and, if missing, its dialog is shown instead of
                // starting. Without foreground permission the type 56 dialog is shown.
                if (SportUtil.isPhoneGpsSport(mPage)) {
                    //GPS 需要判断权限
                    if (UtePermissionsUtils.getInstance().checkPermissionLocationForeground(getActivity())) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            boolean grantedBackground = UtePermissionsUtils.getInstance().checkPermissionLocationBackground(getActivity());
                            UteLog.i(TAG, "grantedBackground = " + grantedBackground);
                            if (!grantedBackground) {//没有获取到后台定位的权限
                                showAndroid10AccessBackgroundDialog();//始终允许使用位置(后台定位)对话框提示框
                            } else {
                                startSport();
                            }
                        } else {//不用申请后台定位的权限
                            startSport();
                        }
                    } else {
                        //没有获取运动GPS的权限
                        showNormalDialog(StringUtil.getInstance().getStringResources(R.string.permission_location_for_map), 56);
                    }

                } else {
                    //非GPS 需要蓝牙连接
                    if (isConnected()) {
                        startSport();
                    } else {
                        ToastUtils.show(getContext(), StringUtil.getInstance().getStringResources(R.string.please_connect_device), Toast.LENGTH_SHORT);
                    }

                }

                break;
            case R.id.llNoDev://未配对界面

                // updateConnectState makes this view clickable only when no device is bound, where
                // it shows the add-device prompt.
                showDeviceFragment();
                break;
            case R.id.ivTarget: {
                Intent intent = new Intent(getContext(), SportTargetSetActivity.class);
                intent.putExtra("key_sport_type", mPage);
                startActivity(intent);
                break;

            }
            case R.id.llCenterValue: {
                Intent intent = new Intent(getContext(), HistoryActivity.class);
                intent.putExtra("key_sport_type", mPage);
                startActivity(intent);
                break;
            }
            // Phone GPS sports open the sport settings screen; every other sport opens the heart
            // alarm screen.
            case R.id.ivSettings: {
                if (SportUtil.isPhoneGpsSport(mPage)) {
                    Intent intent = new Intent(getContext(), SportSettingActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getContext(), HeartAlarmActivity.class);
                    startActivity(intent);
                }

                break;
            }
            default:
                break;
        }

    }


    private void updateLatestData(String values) {
        binding.txtLatestValue.setText(values);
    }

    /**
     * Chooses the label by sport, checking phone GPS first, then jump rope, then swim, then
     * everything else, so the first match wins. GPS pages show accumulated distance with the km or
     * mile unit and keep the target row visible; jump rope shows a count, swim shows laps and arm
     * swings, others show calories in kcal, and these three hide the target row.
     */
    private void updateLatestDataTitle() {
        String result = StringUtil.getInstance().getStringResources(R.string.accumulated_distance);
        String latest_sport = StringUtil.getInstance().getStringResources(R.string.accumulated_distance);
        if (SportUtil.isPhoneGpsSport(mPage)) {
            if (SPDao.getInstance().isKmType()) {//是否是公里
                latest_sport += "(" + StringUtil.getInstance().getStringResources(R.string.length_unit_kilometer) + ")";
            } else {
                latest_sport += "(" + StringUtil.getInstance().getStringResources(R.string.length_unit_mile) + ")";
            }
            updateTextColor(false);
        } else if (SportUtil.isJumpRopeSport(mPage)) {//跳绳
            //跳绳隐藏目标
            updateTextColor(true);
            latest_sport = StringUtil.getInstance().getStringResources(R.string.cumulative_number_of_times);
        } else if (SportUtil.isSwimSport(mPage)) {//游泳隐藏目标
            updateTextColor(true);
            latest_sport = StringUtil.getInstance().getStringResources(R.string.cumulative_plan_arm);//圈数 摆臂

        } else {
            //其它
            updateTextColor(true);
            latest_sport = StringUtil.getInstance().getStringResources(R.string.cumulative_consumption) + "(" + StringUtil.getInstance().getStringResources(R.string.length_unit_kcal) + ")";
        }
        binding.txtLatestLabel.setText(latest_sport);

    }



    /**
     * Two-button dialog keyed by type. On confirm, type 56, the foreground-location case, requests
     * permissions and starts the sport once they allow it; type 53 starts the sport directly;
     * other types only close the dialog. On cancel, type 56 opens the permission settings screen.
     * Type 56 also gets its own button texts through updateMessage.
     */
    private void showNormalDialog(String message, int type) {
        NoTitleDoubleDialog doubleDialog = new NoTitleDoubleDialog(getActivity());
        doubleDialog.show();
        //直接调用这个方法 设置按钮的文字内容以及点击事件
        doubleDialog.setPositiveButton(StringUtil.getInstance().getStringResources(R.string.txt_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (type == 56 && getActivity() != null) {//前台定位
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {//Android10 之上

                        String[] locationPermissionsForeground = UtePermissionsUtils.getInstance().locationPermissionsForeground();
                        // On Android R and newer only the foreground set is requested here;
                        // background location is handled afterwards by the separate dialog, so a
                        // denial simply ends the flow.
                        PermissoinUploadUtil.getInstance().requestPermission("2", getActivity(), locationPermissionsForeground, new PermissoinUploadUtil.PermissionCallback() {

                            @Override
                            public void OnPermissionCallback(boolean isGranted) {
                                if (isGranted) {
                                    UteLog.d(TAG, "先申请前台定位 =" + isGranted);
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                        boolean grantedBackground = UtePermissionsUtils.getInstance().checkPermissionLocationBackground(getActivity());
                                        UteLog.i(TAG, "grantedBackground = " + grantedBackground);
                                        if (!grantedBackground) {//没有获取到后台定位的权限
                                            showAndroid10AccessBackgroundDialog();//始终允许使用位置(后台定位)对话框提示框
                                        } else {//有后台定位的权限,开始运动
                                            startSport();
                                        }
                                    } else {//不用申请后台定位的权限
                                        startSport();
                                    }
                                }
                            }
                        });
                    } else {
                        //版本号 Android10 之下
                        String[] locationPermissionsBackground = UtePermissionsUtils.getInstance().locationPermissionsBackground();
                        // Below Android R the background permission set is requested in one step.
                        PermissoinUploadUtil.getInstance().requestPermission("2", getActivity(), locationPermissionsBackground, new PermissoinUploadUtil.PermissionCallback() {
                            @Override
                            public void OnPermissionCallback(boolean isGranted) {
                                // A refused request may still leave foreground location granted,
                                // so the sport starts if either check passes.
                                boolean foregroundPerGranted = false;
                                if (!isGranted) {
                                    foregroundPerGranted = UtePermissionsUtils.getInstance().checkPermissionLocationForeground(getActivity());
                                }
                                if (isGranted || foregroundPerGranted) {
                                    startSport();
                                }
                            }
                        });
                    }
                } else if (type == 53) {

                    startSport();

                }
                // The dialog closes right away; the permission callbacks above run later, after
                // the user answers the system prompt.
                dialog.dismiss();
            }
        });
        doubleDialog.setNegativeButton(StringUtil.getInstance().getStringResources(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (type == 56) {
                    Intent intent = new Intent(getActivity(), PermissionSettingsActivity.class);
                    startActivity(intent);
                }
                dialog.dismiss();
            }
        });
        doubleDialog.setComment1(message);
        if (type == 56) {
            doubleDialog.updateMessage(StringUtil.getInstance().getStringResources(R.string.permission_dialog_confirm), StringUtil.getInstance().getStringResources(R.string.permission_dialog_cancel), message);
        }

    }


    /**
     * isHide true makes the target row INVISIBLE, keeping its space in the layout; false makes it
     * VISIBLE.
     */
    public void updateTextColor(boolean isHide) {
        binding.layoutTargetSet.setVisibility(View.INVISIBLE);
        binding.txtLatestLabel.setTextColor(getResources().getColor(R.color.text_color));
        binding.txtLatestValue.setTextColor(getResources().getColor(R.color.text_color));

        if (!isHide) {
            binding.layoutTargetSet.setVisibility(View.VISIBLE);
            binding.txtLatestLabel.setTextColor(getResources().getColor(R.color.text_color));
            binding.txtLatestValue.setTextColor(getResources().getColor(R.color.text_color));

        }
    }


    /**
     * 更新设备连接状态
     */
    private void updateConnectState(int state) {
        // Only a stored bind status of 1 consults the live state; any other status shows the
        // clickable add-device prompt whatever the state is.
        if (SPDao.getInstance().getBindDeviceStatus() == 1) {
            switch (state) {
                // State 1 falls through into 2, so both show the heart-rate row; states 0 and 3
                // differ only in the message shown, and any other state leaves the views as they
                // were.
                case 1://连接成功
                case 2: {//如果发现服务,也显示连接成功
                    binding.llHeart.setVisibility(View.VISIBLE);
                    binding.llNoDev.setVisibility(View.GONE);
                }
                break;
                case 0: {
                    binding.llHeart.setVisibility(View.GONE);
                    binding.llNoDev.setVisibility(View.VISIBLE);
                    binding.tvUnlinkDevStatus.setText(StringUtil.getInstance().getStringResources(R.string.ble_unconnected_device));
                    binding.ivAddDevice.setVisibility(View.GONE);
                    binding.llNoDev.setClickable(false);
                }
                break;
                case 3: {
                    binding.llHeart.setVisibility(View.GONE);
                    binding.llNoDev.setVisibility(View.VISIBLE);
                    binding.tvUnlinkDevStatus.setText(StringUtil.getInstance().getStringResources(R.string.bluetooth_not_open));
                    binding.ivAddDevice.setVisibility(View.GONE);
                    binding.llNoDev.setClickable(false);
                }
                break;
                default:
                    break;
            }

        } else {
            binding.llHeart.setVisibility(View.GONE);
            binding.llNoDev.setVisibility(View.VISIBLE);
            binding.tvUnlinkDevStatus.setText(StringUtil.getInstance().getStringResources(R.string.add_device));
            binding.ivAddDevice.setVisibility(View.VISIBLE);
            binding.llNoDev.setClickable(true);
        }

    }

    /**
     * Switches MainActivity to tab index 2; when the host is another activity or the fragment is
     * detached, nothing happens.
     */
    private void showDeviceFragment() {
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) activity;
            mainActivity.setTabSelection(2);
        }
    }

    /**
     * Kept so a repeated request can close the dialog still on screen before a new one is built,
     * avoiding stacked dialogs.
     */
    private Android10AccessBackgroundDialog.Builder mAndroid10AccessBackgroundDialog = null;

    /**
     * 始终允许使用位置(后台定位)对话框提示框
     */
    private void showAndroid10AccessBackgroundDialog() {
        if (getActivity() == null) {
            return;
        }
        if (mAndroid10AccessBackgroundDialog != null && mAndroid10AccessBackgroundDialog.isShowing()) {
            mAndroid10AccessBackgroundDialog.dismissDialog();
        }
        mAndroid10AccessBackgroundDialog = new Android10AccessBackgroundDialog.Builder(getActivity());
        mAndroid10AccessBackgroundDialog.setConfirmButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                String[] locationPermissionsBackground = UtePermissionsUtils.getInstance().locationPermissionsBackground();
                PermissoinUploadUtil.getInstance().requestPermission("2", getActivity(), locationPermissionsBackground, new PermissoinUploadUtil.PermissionCallback() {
                    @Override
                    public void OnPermissionCallback(boolean isGranted) {
                        UteLog.d(TAG, "再申请后台定位 =" + isGranted);
                        startSport();
                    }
                });
            }
        });
        mAndroid10AccessBackgroundDialog.setCancelButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                Intent intent = new Intent(mContext, PermissionSettingsActivity.class);
                startActivity(intent);
            }
        });
        mAndroid10AccessBackgroundDialog.create().show();

    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy so no heart-rate callback reaches the fragment while
        // it is being torn down.
        DeviceRkListenerManager.getInstance().unregisterListener(deviceRkListener);
        super.onDestroy();
    }

    @Override
    protected boolean registerEventBus() {
        // Returning true opts this fragment into EventBus registration, which the two @Subscribe
        // handlers rely on.
        return true;
    }

    /**
     * Live heart-rate listener registered in init. Updates go through runOnUiThread because they
     * touch views, and they are dropped when the fragment has no activity.
     */
    private final DeviceRkListener deviceRkListener = new DeviceRkListener() {
        @Override
        public void onHeartRateRealTime(HeartRateInfo heartRateInfo) {
            UteLog.i(TAG, "运动页面实时心率 = "+new Gson().toJson(heartRateInfo));
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> {
                    showHeartRate(heartRateInfo);
                });
            }
        }
    };
}
