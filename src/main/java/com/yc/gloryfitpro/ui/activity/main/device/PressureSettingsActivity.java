/*
 * Shows and edits the automatic stress test setting of a device: an on/off switch and a test
 * interval in minutes. init loads both values from SPDao and draws them. Taps on the switch or the
 * interval row send requests through PressureSettingPresenter, and its result callbacks set the
 * fields, redraw the views and store the new values. EventBus notifications also overwrite the
 * fields and redraw, but they do not store anything. The fields autoSwitch and interval are the
 * state shared by the click handler, the dialog, the callbacks and the event handler.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import android.view.View;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.EventBus.EventBusNotifyHealthSetting;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.ActivityDevicePressureSettingsBinding;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.device.PressureSettingModelImpl;
import com.yc.gloryfitpro.presenter.main.device.PressureSettingPresenter;
import com.yc.gloryfitpro.ui.activity.base.BaseActivity;
import com.yc.gloryfitpro.ui.dialog.CustomAutoQuitDialog;
import com.yc.gloryfitpro.ui.dialog.device.TestCircleSetDialog;
import com.yc.gloryfitpro.ui.view.main.device.PressureSettingView;
import com.yc.gloryfitpro.utils.StringUtil;
import com.yc.gloryfitpro.utils.ToastUtils;
import com.yc.nadalsdk.constants.NotifyType;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PressureSettingsActivity extends BaseActivity<ActivityDevicePressureSettingsBinding, PressureSettingPresenter> implements PressureSettingView{

    private final String TAG = "PressureSettingsActivity";
    /**
     * Assigned in init, so init must run before any result callback can store values.
     */
    private SPDao mSPUtil;
    /**
     * Drives the switch image. A tap sends its negation, and every new interval is sent along with
     * it.
     */
    private boolean autoSwitch;
    /**
     * Test interval in minutes. It is split into hours and minutes for the label and is the
     * starting value of the interval dialog.
     */
    private int interval;
    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    public void init() {
        mSPUtil = SPDao.getInstance();
        addClickListener(R.id.back, R.id.pressure_auto_test_switch, R.id.rl_test_circle);
        // Both values come from the local store and are drawn at once; a set result or event 620
        // redraws the interval.
        autoSwitch = mSPUtil.getPressureAutoSwitch();
        interval = mSPUtil.getPressureTestCircleValue();
        setAutoSwitchView();
        setTestCircleView();

    }

    private void setAutoSwitchView() {
        if (autoSwitch) {
            binding.pressureAutoTestSwitch.setBackgroundResource(R.drawable.switch_on);
        } else {
            binding.pressureAutoTestSwitch.setBackgroundResource(R.drawable.switch_off);
        }
    }

    /**
     * The argument order differs per string: interval_2 gets only minutes, interval_1 only hours,
     * and interval_3 gets hours then minutes.
     */
    private void setTestCircleView() {
        // Example: interval 90 gives hours 1 and minutes 30, which uses interval_3. 45 gives hours 0 and
        // uses interval_2. 120 gives minutes 0 and uses interval_1.
        int hours = interval / 60;
        int minutes = interval % 60;
        String text;
        if (hours == 0) {
            text = String.format(StringUtil.getInstance().getStringResources(R.string.sedentary_reminder_interval_2), minutes);
        } else if (minutes == 0) {
            text = String.format(StringUtil.getInstance().getStringResources(R.string.sedentary_reminder_interval_1), hours ) ;
        } else {
            text = String.format(StringUtil.getInstance().getStringResources(R.string.sedentary_reminder_interval_3), hours, minutes) ;
        }
        binding.cycleValue.setText(text);
    }

    private void showDialogInterval(){
        // The dialog starts at the current interval. On confirm it sends the picked value with the
        // current autoSwitch. The field changes only when setAutoStressTestCircleResult reports
        // success.
        TestCircleSetDialog testCircleSetDialog = new TestCircleSetDialog(this, interval, value -> mPresenter.setAutoStressTestCircle(autoSwitch, value));
        testCircleSetDialog.show();
    }

    @Override
    public PressureSettingPresenter getPresenter() {
        // Each call builds a new presenter and model, with this activity as the view that receives
        // the result callbacks.
        return new PressureSettingPresenter(new PressureSettingModelImpl(), this);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.pressure_auto_test_switch) {
            // The request carries the negated switch and the unchanged interval. The image flips
            // only in setAutoStressResult. Without a connection, a self-closing dialog says
            // whether the device is connecting or disconnected.
            if(isConnected()) {
                mPresenter.setAutoStress(!autoSwitch, interval);
            } else {
                showAlphaDismissDialog(1);
            }
        }  else if (v.getId() == R.id.rl_test_circle) {
            // While auto testing is off, taps on the interval row do nothing.
            if(autoSwitch) {
                showDialogInterval();
            }
        }
    }

    @Override
    public void setAutoStressResult(boolean autoStress) {
        ToastUtils.showShort(this, getString(R.string.setting_success));
        this.autoSwitch = autoStress;
        setAutoSwitchView();
        mSPUtil.setPressureAutoSwitch(autoStress);
    }


    @Override
    public void queryAutoStressTestCircleResult(boolean success, int interval) {
        UteLog.e(TAG, "autoStressTestCircleResult success = " + success + " interval = " + interval);
        if (success) {
            this.interval = interval;
            mSPUtil.setPressureTestCircleValue(interval);
            setTestCircleView();
        }
    }

    @Override
    public void setAutoStressTestCircleResult(boolean success, int interval) {
        UteLog.e(TAG, "setAutoStressTestCircleResult success = " + success + " interval = " + interval);
        if (success) {
            this.interval = interval;
            mSPUtil.setPressureTestCircleValue(interval);
            setTestCircleView();
            ToastUtils.showShort(this, getString(R.string.setting_success));
        } else {
            ToastUtils.showShort(this, getString(R.string.setting_fail));
        }
    }

    /**
     * dialogType picks the message and image, and only type 28 gets the 500 animation duration.
     * This class calls it only with type 1.
     */
    private void showAlphaDismissDialog(int dialogType){
        CustomAutoQuitDialog.Builder builder = new CustomAutoQuitDialog.Builder(this);
        if (dialogType == 28) {
            builder.setAnimDuration(500);
        }
        builder.create().show();
        switch (dialogType) {
            // detecting
            case 21:
                builder.setMessage(StringUtil.getInstance().getStringResources(R.string.rate_detecting));
                break;
            // device not connected
            case 1:
                // A connect state of 1 shows the connecting text. Any other state shows the
                // not-connected text.
                builder.setMessage(getConnectState() == 1 ? StringUtil.getInstance().getStringResources(R.string.ble_connecting) : StringUtil.getInstance().getStringResources(R.string.ble_unconnected_device));
                break;
            // check mark only, no message
            case 28:
                builder.setMessageVisible(false);
                builder.setImageRes(R.drawable.icon_gou);
                break;
            // syncing in background
            case 4:
                builder.setMessage(StringUtil.getInstance().getStringResources(R.string.syncing_in_background_wait));
                break;
            // setting succeeded
            case 5:
                builder.setMessage(StringUtil.getInstance().getStringResources(R.string.setting_success));
                builder.setImageRes(R.drawable.icon_gou);
                break;
            default:
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusNotifyHeartRate(EventBusNotifyHealthSetting eventBusNotifyHealthSetting) {
        int eventType = eventBusNotifyHealthSetting.getEventType();
        // 620: auto stress test interval, 624: auto stress test switch
        if (eventType == NotifyType.STRESS_INTERVAL_NOTIFY) {
            interval = eventBusNotifyHealthSetting.getIntValue();
            setTestCircleView();
        } else if (eventType == NotifyType.AUTO_STRESS_SWITCH_NOTIFY) {
            autoSwitch = eventBusNotifyHealthSetting.isEnable();
            setAutoSwitchView();
        }
    }


}
