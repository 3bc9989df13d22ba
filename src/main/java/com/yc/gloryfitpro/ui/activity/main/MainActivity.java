/*
 * Hosts the app's main screen: a four-page pager switched by the bottom tab bar, plus a quit bar
 * that slides in when back is pressed. init starts the background service, builds the pages, then
 * asks the presenter to check for a newer app version and to validate the stored login token. The
 * presenter answers through the MainView methods, which either offer an update dialog or clear the
 * stored login and open the login screen. Event-bus messages can select the device tab or make the
 * presenter refresh or activate a token. The isBackDialogShow flag is shared by back handling, the
 * quit-bar buttons and onResume, and must match whether the quit bar is showing.
 */
package com.yc.gloryfitpro.ui.activity.main;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Process;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.EventBus.EventBusRefreshElbpToken;
import com.yc.gloryfitpro.bean.EventBus.EventBusWeekly;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.ActivityMainBinding;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.MainModelImpl;
import com.yc.gloryfitpro.net.entity.result.main.mine.GetAppVersionResult;
import com.yc.gloryfitpro.presenter.main.MainPresenter;
import com.yc.gloryfitpro.services.MainService;
import com.yc.gloryfitpro.services.StatusbarMsgNotificationListener;
import com.yc.gloryfitpro.ui.activity.base.BaseActivity;
import com.yc.gloryfitpro.ui.activity.login.LoginActivity;
import com.yc.gloryfitpro.ui.adapter.main.FragAdapter;
import com.yc.gloryfitpro.ui.dialog.CustomAutoQuitDialog;
import com.yc.gloryfitpro.ui.dialog.UpdateTipDialog;
import com.yc.gloryfitpro.ui.fragment.DeviceFragment;
import com.yc.gloryfitpro.ui.fragment.HomeFragment;
import com.yc.gloryfitpro.ui.fragment.MineFragment;
import com.yc.gloryfitpro.ui.fragment.SportFragment;
import com.yc.gloryfitpro.ui.view.main.MainView;
import com.yc.gloryfitpro.utils.NetworkUtils;
import com.yc.gloryfitpro.utils.StringUtil;

import java.util.ArrayList;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity<ActivityMainBinding, MainPresenter> implements MainView {

    private final String TAG = "MainActivity";
    /**
     * Filled once by initViewPage and never cleared, so building the pages a second time would
     * append a second set of four.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private HomeFragment homeFragment;//首页
    private SportFragment sportFragment;//锻练
    private DeviceFragment deviceFragment;//设备
    private MineFragment mineFragment;//我的
    private FragAdapter adapter;
    /**
     * True from the moment the quit bar starts to slide in until it is hidden again; flipped by
     * OnKeyBack and reset by onResume.
     */
    private boolean isBackDialogShow = false;

    @Override
    public void init() {

        //启动服务
        startMainService();
        // The quit-bar buttons and vCloseBack are registered together with the four tabs, so every
        // click on this screen arrives in onClick.
        addClickListener(R.id.bottom_layout_homepage, R.id.bottom_layout_workout, R.id.bottom_layout_smartplay,
                R.id.bottom_layout_personalcenter, R.id.yc_quit_bar_quit, R.id.yc_quit_bar_trunback, R.id.yc_quit_bar_cancel,R.id.vCloseBack);

        // The pages are built before the presenter requests, so the tab bar and pager are ready
        // whatever the callbacks do.
        initViewPage();
        //检查App是否要更新
        mPresenter.getAppNewVersion();
        //检查当前登录的token是否有效
        mPresenter.checkLoginTokenUseful();

    }

    private void startMainService() {

        Intent serviceIntent = new Intent(this, MainService.class);

        try {
            // From Android O on, a service must be started with startForegroundService, which then
            // obliges it to call startForeground within a few seconds.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(serviceIntent);
            } else {
                startService(serviceIntent);
            }

        } catch (Exception e) {
            // A failed start is only logged, so the main screen still opens without the service.
            UteLog.e(TAG, "serviceIntent启动出现异常 e = " + e);
        }

    }

    private void stopMainService() {
        // Reached from both the quit button and onDestroy, so it can run twice; stopping a service
        // that is not running has no effect.
        Intent serviceIntent = new Intent(this, MainService.class);
        stopService(serviceIntent);
    }

    private void initViewPage() {
        homeFragment = new HomeFragment();
        sportFragment = new SportFragment();
        deviceFragment = new DeviceFragment();
        mineFragment = new MineFragment();
        // The add order fixes the page indices: 0 home, 1 sport, 2 device, 3 mine, matching the
        // cases in setTabSelection.
        fragments.add(homeFragment);
        fragments.add(sportFragment);
        fragments.add(deviceFragment);
        fragments.add(mineFragment);

        adapter = new FragAdapter(getSupportFragmentManager(), fragments);
        binding.vpMain.setAdapter(adapter);
        // A limit of 4 is above the 3 pages that can be off screen, so all four fragments stay
        // alive and are not rebuilt when tabs change.
        binding.vpMain.setOffscreenPageLimit(4);//四个Fragment，设置预加载
        binding.vpMain.setPagingEnabled(false);
        //设置当前界面
        setTabSelection(0);
    }

    @Override
    public MainPresenter getPresenter() {
        // Each call builds a new presenter with its own model, bound to this activity as its view.
        return new MainPresenter(new MainModelImpl(), this);
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }


    @Override
    public void onClick(View view) {

        // Each tab id maps to the pager index of its fragment, in the order set by initViewPage.
        if (view.getId() == R.id.bottom_layout_homepage) {
            setTabSelection(0);

        } else if (view.getId() == R.id.bottom_layout_workout) {
            setTabSelection(1);

        } else if (view.getId() == R.id.bottom_layout_smartplay) {
            setTabSelection(2);


        } else if (view.getId() == R.id.bottom_layout_personalcenter) {
            setTabSelection(3);


        } else if (view.getId() == R.id.yc_quit_bar_quit) {
            //停止服务
            stopMainService();
            // The process is killed 100 ms later on mHandler, after the stop request for the
            // service has been issued.
            mHandler.postDelayed(() -> Process.killProcess(Process.myPid()), 100);

        } else if (view.getId() == R.id.yc_quit_bar_trunback) {
            // Sends the user to the launcher home screen and leaves this activity and its service
            // running, unlike the quit button.
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);

        } else if (view.getId() == R.id.yc_quit_bar_cancel || view.getId() == R.id.vCloseBack) {
            // Cancel and vCloseBack act only while the bar is shown; OnKeyBack then slides it away
            // and clears the flag, the same as a second back press.
            if (isBackDialogShow) {
                OnKeyBack();
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // If the user left through the home action with the bar open, returning hides it at once,
        // with no animation, and resets the flag so the next back press opens it again.
        if (isBackDialogShow) {
            binding.quitBar.setVisibility(View.GONE);
            isBackDialogShow = !isBackDialogShow;
        }

    }

    /**
     * 根据传入的index参数来设置选中的tab页。
     *
     * @param index 每个tab页对应的下标。0表示首页，1表示锻练页，2表示设备页，3表示账号页。
     */
    public void setTabSelection(int index) {
        // 每次选中之前先清楚掉上次的选中状态
        clearSelection();
        // Every tab is reset by clearSelection first, so only the chosen tab keeps the selected
        // icon and colour; for example, index 2 shows the device page and highlights only its tab.
        // An index outside 0–3 leaves no tab highlighted.
        binding.vpMain.setCurrentItem(index);
        switch (index) {
            case 0:
                binding.bottomImgHomepage.setImageResource(R.drawable.tabbar_home_selected);
                binding.bottomTextHomepage.setTextColor(ContextCompat.getColor(this, R.color.setting_bg_color));
                break;
            case 1:
                binding.bottomImgWorkout.setImageResource(R.drawable.tabbar_sport_selected);
                binding.bottomTextWorkout.setTextColor(ContextCompat.getColor(this, R.color.setting_bg_color));
                break;
            case 2:
                binding.bottomImgSmartplay.setImageResource(R.drawable.tabbar_device_selected);
                binding.bottomTextSmartplay.setTextColor(ContextCompat.getColor(this, R.color.setting_bg_color));

                break;
            case 3:
                binding.bottomImgPersonancenter.setImageResource(R.drawable.tabbar_my_selected);
                binding.bottomTextPersonalcenter.setTextColor(ContextCompat.getColor(this, R.color.setting_bg_color));

            default:
                break;
        }
    }

    /**
     * 清掉所有的选中状态。
     */
    private void clearSelection() {
        // Must cover the same four tabs as the cases in setTabSelection, or a previously selected
        // tab would stay highlighted.
        binding.bottomImgHomepage.setImageResource(R.drawable.tabbar_home_default);
        binding.bottomTextHomepage.setTextColor(ContextCompat.getColor(this, R.color.color_8285));
        binding.bottomImgWorkout.setImageResource(R.drawable.tabbar_sport_default);
        binding.bottomTextWorkout.setTextColor(ContextCompat.getColor(this, R.color.color_8285));
        binding.bottomImgSmartplay.setImageResource(R.drawable.tabbar_device_default);
        binding.bottomTextSmartplay.setTextColor(ContextCompat.getColor(this, R.color.color_8285));
        binding.bottomImgPersonancenter.setImageResource(R.drawable.tabbar_my_default);
        binding.bottomTextPersonalcenter.setTextColor(ContextCompat.getColor(this, R.color.color_8285));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The service is stopped whenever this screen is destroyed, including after
        // loginTokenIsUnuseful finishes it.
        stopMainService();
        UteLog.e(TAG, "MainActivity onDestroy");
    }


    /**
     * 通知使用权已开启时，先停用再启用 StatusbarMsgNotificationListener 组件，以重启通知侦听服务。
     */
    private void toggleNotificationListenerService(Context context) {
        PackageManager pm = context.getPackageManager();

        if (NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName())) {
            //停用通知使用权
            pm.setComponentEnabledSetting(new ComponentName(context, StatusbarMsgNotificationListener.class),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP);
            //启用通知使用权
            pm.setComponentEnabledSetting(new ComponentName(context, StatusbarMsgNotificationListener.class),
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP);
            UteLog.d("重启通知服务完成");
        }
    }


    private int getAppVersionCode() {
        PackageInfo pi;
        int versioncode = 0;
        try {
            pi = getApplicationContext().getPackageManager().getPackageInfo(getPackageName(), 0);
            versioncode = pi.versionCode;
            if (versioncode < 0) {
                return 0;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versioncode;
    }

    /**
     * Created with the no-argument constructor while the activity is constructed on the main
     * thread, so all delayed work posted here runs on the UI thread.
     */
    private final Handler mHandler = new Handler();

    @Override
    public void showGetAppVersionResult(GetAppVersionResult getAppVersionResult) {

        // A flag of zero or below shows nothing.
        if (getAppVersionResult.getFlag() > 0) {
            //有新版本
            showUpdateTipDialog(getAppVersionResult);
        }
    }

    @Override
    public void loginTokenIsUnuseful() {
        //token过期，跳转到登录页面
        // The rejected keys go with the account's id and profile, as Log out does, so the next
        // start of the main screen finds no login to check and no account is shown.
        SPDao.getInstance().setOpenID("");
        SPDao.getInstance().setAccessToken("");
        SPDao.getInstance().setUserId("");
        SPDao.getInstance().clearPersonage();
        // finish after starting the login screen keeps back from returning here; onDestroy then
        // stops the service.
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    private void showUpdateTipDialog(GetAppVersionResult getAppVersionResult) {
        UpdateTipDialog dialog = new UpdateTipDialog(this);
        dialog.show();
        // The version name fills the placeholder in the find_app_new_version format string, and
        // the description becomes the second line.
        dialog.setComment1(String.format(StringUtil.getInstance().getStringResources(R.string.find_app_new_version), getAppVersionResult.getVersionname()));
        dialog.setComment2(getAppVersionResult.getDescription());
        dialog.setPositiveButton(StringUtil.getInstance().getStringResources(R.string.update_confirm), (dialog1, which) -> {

            if (NetworkUtils.getInstance().isNetworkAvailable()) {
                //有网
                String strMarket;
                Locale locale = Locale.getDefault();
                // The store page is chosen from the default locale's string form: "zh_CN" or
                // "zh_CN_#Hans" picks the first link, while "zh_TW" or "en_US" picks the second.
                if (locale.toString().contains("zh_CN")) {
                    strMarket = "https://a.app.qq.com/o/simple.jsp?pkgname=com.yc.mobillapro";
                } else {
                    strMarket = "https://play.google.com/store/apps/details?id=com.yc.mobillapro";
                }
                Intent intent = new Intent();
                intent.setData(Uri.parse(strMarket));
                intent.setAction(Intent.ACTION_VIEW);
                startActivity(intent);

            } else {
                //无网
                showAlphaDismissDialog(2);
            }

            dialog1.dismiss();
        });
        dialog.setNegativeButton(StringUtil.getInstance().getStringResources(R.string.cancel), (dialog12, which) -> dialog12.dismiss());
    }

    //自动关闭的提示dialog
    private void showAlphaDismissDialog(int type) {
        CustomAutoQuitDialog.Builder builder = new CustomAutoQuitDialog.Builder(this);
        builder.create().show();

        // Only type 2 sets a message; any other type shows the dialog with no text.
        if (type == 2) {
            builder.setMessage(getString(R.string.no_network));
        }
    }


    @Override
    public void onBackPressed() {
        // Back never closes the activity directly; it only opens or closes the quit bar.
        OnKeyBack();
    }

    private void OnKeyBack() {
        if (isBackDialogShow) {
            // Offsets are in pixels: hiding slides the bar 400 px down over 200 ms, and the view
            // is set GONE as that slide ends.
            Animation animation = new TranslateAnimation(0, 0, 0, 400);
            animation.setDuration(200);
            binding.quitBar.startAnimation(animation);
            mHandler.postDelayed(() -> binding.quitBar.setVisibility(View.GONE), 200);

        } else {
            // Showing slides the bar up from 400 px below over 400 ms, while the view is made
            // VISIBLE 200 ms after the start.
            Animation animation = new TranslateAnimation(0, 0, 400, 0);
            animation.setDuration(400);
            binding.quitBar.startAnimation(animation);
            mHandler.postDelayed(() -> binding.quitBar.setVisibility(View.VISIBLE), 200);

        }
        // The flag flips at once, not when the animation ends, so a quick second press reverses
        // the direction even mid-slide.
        isBackDialogShow = !isBackDialogShow;

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusWeekly(EventBusWeekly eventBusWeekly) {
        UteLog.i(TAG, " onEventBusWeekly eventType = " + eventBusWeekly.getEventType());
        // Type 1 switches to the device tab after 200 ms on the UI thread; other types are only
        // logged.
        if (eventBusWeekly.getEventType() == 1) {
            mHandler.postDelayed(() -> setTabSelection(2), 200);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusRefreshElbpToken(EventBusRefreshElbpToken eventBusRefreshElbpToken) {
        UteLog.i(TAG, " onEventBusRefreshElbpToken 请求刷新恒爱token " + new Gson().toJson(eventBusRefreshElbpToken));

        // A REFRESH type asks the presenter to refresh the token and an ACTIVE type asks it to
        // activate the algorithm; any other type is logged and ignored.
        if (eventBusRefreshElbpToken.type == EventBusRefreshElbpToken.ELBP_EVENT_TYPE_REFRESH) {
            mPresenter.refreshElbpToken();
        } else if (eventBusRefreshElbpToken.type == EventBusRefreshElbpToken.ELBP_EVENT_TYPE_ACTIVE) {
            mPresenter.activeElbsAlgorithm();
        }
    }
}
