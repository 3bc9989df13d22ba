/*
 * Shows and edits the continuous heart-rate settings of a device: the 24-hour switch, the high and
 * low heart-rate reminders with their thresholds, and the test interval. initDefaultValueAndView
 * fills the fields from SPDao and draws them. Clicks send requests through
 * HeartRateSettingPresenter, and its result callbacks set the fields, redraw and store the values.
 * EventBus notifications overwrite fields and redraw without storing. The reminder and threshold
 * rows are hidden whenever continuous heart rate is off.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import android.view.View;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.EventBus.EventBusNotifyHealthSetting;
import com.yc.gloryfitpro.bean.remind.CountSetInfo;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.ActivityDeviceRateSettingBinding;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.device.HeartRateSettingModelImpl;
import com.yc.gloryfitpro.presenter.main.device.HeartRateSettingPresenter;
import com.yc.gloryfitpro.ui.activity.base.BaseActivity;
import com.yc.gloryfitpro.ui.dialog.CountSetDialog;
import com.yc.gloryfitpro.ui.dialog.CustomAutoQuitDialog;
import com.yc.gloryfitpro.ui.dialog.device.TestCircleSetDialog;
import com.yc.gloryfitpro.ui.view.main.device.HeartRateSettingView;
import com.yc.gloryfitpro.utils.StringUtil;
import com.yc.gloryfitpro.utils.ToastUtils;
import com.yc.nadalsdk.constants.NotifyType;
import com.yc.utesdk.ble.open.DeviceMode;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Rate24HourSettingActivity extends BaseActivity<ActivityDeviceRateSettingBinding, HeartRateSettingPresenter>
  implements HeartRateSettingView {

  private final String TAG = "Rate24HourSettingActivity";
  /**
   * Controls whether the reminder rows are visible and whether the interval dialog opens. It is
   * also sent with every new interval.
   */
  private boolean continuousHeartRate = false;
  private   boolean heartRateHighest = false;
  private boolean heartRateLow = false;
  /**
   * Threshold per minute for the high reminder. It is loaded from SPDao and later replaced by
   * result callbacks and events.
   */
  private int highestValue = 0;
  /**
   * Threshold per minute for the low reminder. It is updated the same way as highestValue.
   */
  private int lowValue = 0;
  /**
   * Test interval in minutes, used for the cycle label and as the starting value of the interval
   * dialog.
   */
  private int interval;
  /**
   * These type ids are shared by showRateThresholdDialog and showCountSetDialog.
   */
  private final int HIGH_STATUS = 1;
  private final int LOW_STATUS = 2;


  @Override
  protected boolean registerEventBus() {
    return true;
  }

  @Override
  public void init() {
    addClickListener(R.id.setting_back, R.id.rate_24_hour_switch, R.id.heartYuSwitch, R.id.highest_rate_switch,
      R.id.rl_set_highest_rate, R.id.rl_set_lowest_rate, R.id.lowest_rate_switch, R.id.rl_test_circle);
    mPresenter.subscribe();
    initDefaultValueAndView();
  }

  /**
   * Reads all six values from SPDao and draws them. The RK-platform block runs last, so it can
   * hide the lowest rows that setSwitchState has just made visible.
   */
  private void initDefaultValueAndView() {
    continuousHeartRate = SPDao.getInstance().getRate24HourSwitch();
    heartRateHighest = SPDao.getInstance().getRate24HightSwitch();
    heartRateLow = SPDao.getInstance().getRate24LowestSwitch();

    highestValue = SPDao.getInstance().getRate24HightValue();
    lowValue = SPDao.getInstance().getRate24LowestValue();
    interval = SPDao.getInstance().getRate24TestCircleValue();
    setSwitchState();
    setHighestSwitchState();
    setLowestSwitchState();
    setTestCircleView();
    binding.highestRateValue.setText(highestValue + getString(R.string.times_in_min));
    binding.lowestRateValue.setText(lowValue + getString(R.string.times_in_min));

    if (DevicePlatform.getInstance().isRKPlatform()) {
      // lowest heart rate reminder is only shown when the device supports it
      if (DeviceMode.isHasFunction_4(2048) && continuousHeartRate) {
        binding.rlLowestRate.setVisibility(View.VISIBLE);
        binding.rlSetLowestRate.setVisibility(View.VISIBLE);
      } else {
        binding.rlLowestRate.setVisibility(View.GONE);
        binding.rlSetLowestRate.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Every path that changes continuousHeartRate calls this method, so the reminder rows always
   * show or hide with the switch.
   */
  private void setSwitchState() {
    if (continuousHeartRate) {
      binding.rate24HourSwitch.setBackgroundResource(R.drawable.switch_on);
    } else {
      binding.rate24HourSwitch.setBackgroundResource(R.drawable.switch_off);
    }
    setVisibleMaxMin();
  }

  private void setHighestSwitchState() {
    if (heartRateHighest) {
      binding.highestRateSwitch.setBackgroundResource(R.drawable.switch_on);
    } else {
      binding.highestRateSwitch.setBackgroundResource(R.drawable.switch_off);
    }
  }

  private void setLowestSwitchState() {
    if (heartRateLow) {
      binding.lowestRateSwitch.setBackgroundResource(R.drawable.switch_on);
    } else {
      binding.lowestRateSwitch.setBackgroundResource(R.drawable.switch_off);
    }
  }


  private void setVisibleMaxMin() {
    if (continuousHeartRate) {
      binding.rlHighestRate.setVisibility(View.VISIBLE);
      binding.rlSetHighestRate.setVisibility(View.VISIBLE);
      binding.rlLowestRate.setVisibility(View.VISIBLE);
      binding.rlSetLowestRate.setVisibility(View.VISIBLE);
    } else {
      binding.rlHighestRate.setVisibility(View.GONE);
      binding.rlSetHighestRate.setVisibility(View.GONE);
      binding.rlLowestRate.setVisibility(View.GONE);
      binding.rlSetLowestRate.setVisibility(View.GONE);
    }
  }

  /**
   * The argument order differs per string: interval_2 gets only minutes, interval_1 only hours,
   * and interval_3 gets hours then minutes.
   */
  private void setTestCircleView() {
    // Example: interval 90 gives hours 1 and minutes 30, which uses interval_3. 45 gives hours 0 and uses
    // interval_2. 120 gives minutes 0 and uses interval_1.
    int hours = interval / 60;
    int minutes = interval % 60;
    String text;
    if (hours == 0) {
      text = String.format(StringUtil.getInstance().getStringResources(R.string.sedentary_reminder_interval_2), minutes);
    } else if (minutes == 0) {
      text = String.format(StringUtil.getInstance().getStringResources(R.string.sedentary_reminder_interval_1), hours);
    } else {
      text = String.format(StringUtil.getInstance().getStringResources(R.string.sedentary_reminder_interval_3), hours, minutes) ;
    }
    binding.cycleValue.setText(text);
  }

  private void showDialogInterval(){
    // The dialog starts at the current interval and sends the picked value with
    // continuousHeartRate. The field changes only when setHeartRateTestCircleResult reports
    // success.
    TestCircleSetDialog testCircleSetDialog = new TestCircleSetDialog(this, interval, value -> mPresenter.setHeartRateTestCircle(continuousHeartRate, value));
    testCircleSetDialog.show();
  }

  @Override
  public HeartRateSettingPresenter getPresenter() {
    // Each call builds a new presenter and model, with this activity as the view for the
    // callbacks.
    return new HeartRateSettingPresenter(new HeartRateSettingModelImpl(), this);
  }


  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.setting_back) {
      finish();
    } else if (v.getId() == R.id.rate_24_hour_switch) {
      // Sends the negated switch. The fields change only in a result callback. Without a
      // connection, a self-closing dialog shows the connection state instead.
      if (isConnected()) {
        mPresenter.setContinuousHeartRate(!continuousHeartRate);
      } else {
        showAlphaDismissDialog(1);
      }
    }else if (v.getId() == (R.id.heartYuSwitch)) {
      // no action for this switch
    } else if (v.getId() == R.id.highest_rate_switch) {
      if (isConnected()) {
        // Sends the negated flag with the current threshold. heartRateHighest changes only in
        // setHighestRemindResult.
        mPresenter.setHighestRemind(!heartRateHighest, highestValue);
      } else {
        showAlphaDismissDialog(1);
      }
    } else if (v.getId() == R.id.lowest_rate_switch) {
      if (isConnected()) {
        mPresenter.setLowestRemind(!heartRateLow, lowValue );
      } else {
        showAlphaDismissDialog(1);
      }
    } else if (v.getId() == R.id.rl_set_highest_rate) {
      // The threshold rows open the picker without a connection check. The check happens when the
      // picker is confirmed.
      showRateThresholdDialog(HIGH_STATUS);
    } else if (v.getId() == R.id.rl_set_lowest_rate) {
      showRateThresholdDialog(LOW_STATUS);
    } else if (v.getId() == R.id.rl_test_circle) {
      // While continuous heart rate is off, taps on the interval row do nothing.
      if(continuousHeartRate) {
        showDialogInterval();
      }
    }
  }


  @Override
  public void continuousHeartRate(boolean continuousHeartRate) {
    this.continuousHeartRate = continuousHeartRate;
    setSwitchState();
    SPDao.getInstance().setRate24HourSwitch(this.continuousHeartRate);
  }

  @Override
  public void setContinuousHeartRate(boolean success, boolean open) {
    UteLog.d(TAG, "setContinuousHeartRate  为 success = " + success + " enable = " + open);
    if (!success) {
      return;
    }
    showAlphaDismissDialog(28);
    this.continuousHeartRate = open;
    setSwitchState();
    SPDao.getInstance().setRate24HourSwitch(this.continuousHeartRate);
  }

  @Override
  public void setHighestRemindResult(boolean enable, int value) {
    showAlphaDismissDialog(28);
    heartRateHighest = enable;
    highestValue = value;
    binding.highestRateValue.setText(highestValue + getString(R.string.times_in_min));
    setHighestSwitchState();
    SPDao.getInstance().setRate24HightSwitch(heartRateHighest);
    SPDao.getInstance().setRate24HightValue(highestValue);
  }

  @Override
  public void setLowestRemindResult(boolean enable, int value) {
    showAlphaDismissDialog(28);
    heartRateLow = enable;
    lowValue = value;
    binding.lowestRateValue.setText(lowValue + getString(R.string.times_in_min));
    setLowestSwitchState();
    SPDao.getInstance().setRate24LowestSwitch(heartRateLow);
    SPDao.getInstance().setRate24LowestValue(lowValue);
  }

  @Override
  public void queryHeartRateTestCircleResult(boolean success, int interval) {
    UteLog.e(TAG, "heartRateTestCircleResult success = " + success + " interval = " + interval);
    if (success) {
      this.interval = interval;
      SPDao.getInstance().setRate24TestCircleValue(this.interval);
      setTestCircleView();
    }
  }

  @Override
  public void setHeartRateTestCircleResult(boolean success, int interval) {
    UteLog.e(TAG, "setHeartRateTestCircleResult success = " + success + " interval = " + interval);
    if (success) {
      this.interval = interval;
      SPDao.getInstance().setRate24TestCircleValue(this.interval);
      setTestCircleView();
      ToastUtils.showShort(this, getString(R.string.setting_success));
    } else {
      ToastUtils.showShort(this, getString(R.string.setting_fail));
    }
  }

  /**
   * dialogType picks the message and image, and only type 28 gets the 500 animation duration. This
   * class calls it with types 1 and 28.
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
        builder.setMessage(getString(R.string.rate_detecting));
        break;
      // device not connected
      case 1:
        // A connect state of 1 shows the connecting text. Any other state shows the not-connected
        // text.
        builder.setMessage(getConnectState() == 1 ? getString(R.string.ble_connecting) : getString(R.string.ble_unconnected_device));
        break;
      // check mark only, no message
      case 28:
        builder.setMessageVisible(false);
        builder.setImageRes(R.drawable.icon_gou);
        break;
      // syncing in background
      case 4:
        builder.setMessage(getString(R.string.syncing_in_background_wait));
        break;
      // setting succeeded
      case 5:
        builder.setMessage(getString(R.string.setting_success));
        builder.setImageRes(R.drawable.icon_gou);
        break;
      default:
        break;
    }
  }


  /**
   * Picks the starting count, the title and the wheel settings per type. Low uses min 40, max 60
   * and scale 5. High uses min 100, max 200 and scale 10. Any type other than HIGH_STATUS gets the
   * low settings. The current threshold is the starting count.
   */
  private void showRateThresholdDialog(int mType) {
    int count;
    String title;
    int min;
    int max;
    int scale;
    switch (mType) {
      case LOW_STATUS:
      default:
        count = lowValue;
        title = getString(R.string.set_lowest_heart_rate);
        min = 40;
        scale = 5;
        max = 60;
        break;
      case HIGH_STATUS:
        count = highestValue;
        title = getString(R.string.set_highest_rate);
        min = 100;
        scale = 10;
        max = 200;
        break;
    }

    CountSetInfo mCountSetInfo = new CountSetInfo();
    mCountSetInfo.setCount(count);
    mCountSetInfo.setMin(min);
    mCountSetInfo.setMax(max);
    mCountSetInfo.setScale(scale);
    // The info also carries a text length limit of 6 and the times_in_min label for the wheel.
    mCountSetInfo.setMaxTextLength(6);
    mCountSetInfo.setLabel(getString(R.string.times_in_min));

    showCountSetDialog(mCountSetInfo, mType, title);
  }

  private void showCountSetDialog(CountSetInfo countSetInfo, int mType, String title) {
    // The wheel is filled by initWheelWiew only after the dialog has been created and shown. The
    // confirm handler reads the chosen count back through builder.getCurrentInfo().
    CountSetDialog.Builder builder = new CountSetDialog.Builder(this);
    builder.setConfirmButton((dialog, which) -> {
      dialog.dismiss();
      int count = builder.getCurrentInfo().getCount();
      switch (mType) {
        case LOW_STATUS:
          // The switch image and the stored switch flag are turned on only when the value is
          // sent. heartRateLow and lowValue change only when setLowestRemindResult
          // arrives.
          // The value goes to the device only when connected and synced. Otherwise nothing is
          // shown or stored.
          if (isConnectedAndSyneFinished()) {
            binding.lowestRateSwitch.setBackgroundResource(R.drawable.switch_on);
            SPDao.getInstance().setRate24LowestSwitch(true);
            binding.lowestRateValue.setText(count + getString(R.string.times_in_min));
            mPresenter.setLowestRemind(true, count);
          }
          break;
        case HIGH_STATUS:
          // Works like the low case: the image, the stored flag and the text change at once, while
          // heartRateHighest and highestValue wait for setHighestRemindResult.
          if (isConnectedAndSyneFinished()) {
            binding.highestRateSwitch.setBackgroundResource(R.drawable.switch_on);
            SPDao.getInstance().setRate24HightSwitch(true);
            binding.highestRateValue.setText(count + getString(R.string.times_in_min));
            mPresenter.setHighestRemind(true, count);
          }
          break;
      }
      dialog.dismiss();
    });
    builder.setCancelButton((dialog, which) -> dialog.dismiss());
    builder.create().show();
    builder.initWheelWiew(title, countSetInfo);
  }


  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventBusNotifyHeartRate(EventBusNotifyHealthSetting eventBusNotifyHealthSetting) {
    int eventType = eventBusNotifyHealthSetting.getEventType();
    // 623: continuous switch, 618: test interval, 616: highest reminder, 617: lowest reminder
    if (eventType == NotifyType.CONTINUOUS_HEART_RATE_NOTIFY) {
      continuousHeartRate = eventBusNotifyHealthSetting.isEnable();
      setSwitchState();
    } else if (eventType == NotifyType.HEART_RATE_INTERVAL_NOTIFY) {
      interval = eventBusNotifyHealthSetting.getIntValue();
      setTestCircleView();
    } else if (eventType == NotifyType.HEART_RATE_HIGHEST_REMIND_NOTIFY) {
      heartRateHighest = eventBusNotifyHealthSetting.isEnable();
      highestValue = eventBusNotifyHealthSetting.getIntValue();
      setHighestSwitchState();
      binding.highestRateValue.setText(highestValue + getString(R.string.times_in_min));
    } else if (eventType == NotifyType.HEART_RATE_LOWEST_REMIND_NOTIFY) {
      heartRateLow = eventBusNotifyHealthSetting.isEnable();
      lowValue = eventBusNotifyHealthSetting.getIntValue();
      binding.lowestRateValue.setText(lowValue + getString(R.string.times_in_min));
      setLowestSwitchState();
    }
  }


}
