/*
 * Creates or edits one alarm. init reads a mode flag from the intent (0 = new, 1 = edit) and, when
 * editing, replaces a blank AlarmDao with one parsed from JSON. It then fills the repeat-cycle
 * text, the note field and the hour/minute wheels from that object. The wheel listeners and the
 * cycle dialogs write straight into the shared mAlarmDao. The check button copies the note in,
 * gives new alarms an index, saves through the presenter and returns 103, while the X button
 * returns 102 without saving.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.bean.AlarmDao;
import com.yc.gloryfitpro.databinding.ActivityAlarmAddBinding;
import com.yc.gloryfitpro.model.main.device.AlarmModelImpl;
import com.yc.gloryfitpro.presenter.main.device.AlarmPresenter;
import com.yc.gloryfitpro.ui.activity.base.BaseActivity;
import com.yc.gloryfitpro.ui.dialog.AlarmCycleDialog;
import com.yc.gloryfitpro.ui.dialog.AlarmCycleStatusDialog;
import com.yc.gloryfitpro.ui.view.main.device.AlarmView;
import com.yc.gloryfitpro.ui.widget.wheel.NumericWheelAdapter;
import com.yc.gloryfitpro.ui.widget.wheel.OnWheelChangedListener;
import com.yc.gloryfitpro.ui.widget.wheel.OnWheelScrollListener;
import com.yc.gloryfitpro.ui.widget.wheel.WheelView;
import com.yc.gloryfitpro.utils.AlarmUtil;
import com.yc.gloryfitpro.utils.StringUtil;

import java.util.List;

public class AlarmAddActivity extends BaseActivity<ActivityAlarmAddBinding, AlarmPresenter> implements AlarmView {

    /**
     * Only 1 loads alarm JSON in init, and only 0 makes onClick generate a new index.
     */
    private int alarmAddStatus=0;

    /**
     * The single alarm the screen works on; wheels, dialogs and the save step all read or change
     * this object.
     */
    private AlarmDao mAlarmDao;

    @Override
    public void init() {
        addClickListener(R.id.alarm_edit_cha, R.id.alarm_edit_gou, R.id.rl_alarm_cycle);

        Intent intent = getIntent();
        // Defaults to 0 when the extra is absent, so a bare launch acts as adding a new alarm.
        alarmAddStatus = intent.getIntExtra("alarm_add_change_key", 0);
        // A blank alarm is made first so mAlarmDao is set even when the edit JSON is missing or
        // empty.
        mAlarmDao = new AlarmDao();

        //修改闹钟（包含详细内容）
        if (alarmAddStatus == 1) {
            String alarmDaoJson = intent.getStringExtra("alarm_change_data_key");
            if (!TextUtils.isEmpty(alarmDaoJson)) {
                Gson gson = new Gson();
                // The parsed object replaces the blank one wholesale, including its index, which
                // onClick leaves alone in edit mode.
                mAlarmDao = gson.fromJson(alarmDaoJson, new TypeToken<AlarmDao>() {
                }.getType());
            }
        }

        // Runs after the optional JSON load so the cycle text and note show the loaded alarm
        // rather than the blank one.
        updateAlarmCycle(mAlarmDao.getCycle());
        updateAlarmNote();

        // initWheel reads hour and minute from mAlarmDao, so it too must come after the load.
        initWheel();//闹钟时间

    }

    @Override
    public AlarmPresenter getPresenter() {
        return new AlarmPresenter(new AlarmModelImpl(), this);
    }

    @Override
    public void getAlarmListResult(boolean result, List<AlarmDao> alarmList) {

    }

    @Override
    public void setAlarmListResult(boolean result, List<AlarmDao> alarmList) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.alarm_edit_cha://X号
                // Result 102 lets the caller tell a cancel from a save (103); nothing is passed to
                // the presenter here.
                setResult(102);
                finish();
                break;
            case R.id.alarm_edit_gou://√号
                Editable text = binding.etAlarmClockNote.getText();
                // A null or empty note is stored as an empty string, so the saved name is not
                // null.
                if (!TextUtils.isEmpty(text)) {
                    mAlarmDao.setName(text.toString());
                } else {
                    mAlarmDao.setName("");
                }

                if (alarmAddStatus == 0) {
                    // Only new alarms get an index from the presenter; edited alarms keep the
                    // index they arrived with.
                    int nextIndex = mPresenter.generateNextIndex();
                    mAlarmDao.setIndex(nextIndex);
                }

                //返回时保存
                mPresenter.saveAlarmDao(mAlarmDao);
                // The alarm has already gone through saveAlarmDao by the time this result code is
                // set.
                setResult(103);
                finish();
                break;
            //重复周期
            case R.id.rl_alarm_cycle:
                showAlarmCycleStatusDialog();
                break;
            default:
                break;
        }
    }


    private void showAlarmCycleStatusDialog() {
        AlarmCycleStatusDialog.Builder builder = new AlarmCycleStatusDialog.Builder(this);
        builder.setCancelButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.setOnItemClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The first three items set a fixed cycle value with a matching status of 0, 1 or
                // 2 and refresh the cycle text at once.
                switch (which) {
                    case R.id.rl_mCheckBox0:
                        mAlarmDao.setCycle(0);
                        mAlarmDao.setAlarmCycleStatus(0);
                        updateAlarmCycle(mAlarmDao.getCycle());
                        break;

                    case R.id.rl_mCheckBox1:
                        mAlarmDao.setCycle(62);
                        mAlarmDao.setAlarmCycleStatus(1);
                        updateAlarmCycle(mAlarmDao.getCycle());
                        break;

                    case R.id.rl_mCheckBox2:
                        mAlarmDao.setCycle(127);
                        mAlarmDao.setAlarmCycleStatus(2);
                        updateAlarmCycle(mAlarmDao.getCycle());
                        break;

                    case R.id.rl_mCheckBox3:
                        // The cycle and status 3 change only when the custom dialog is confirmed,
                        // so cancelling or dismissing it keeps the earlier cycle and status.
                        showAlarmCycleDialog();
                        break;
                }
                // Runs for every item, the custom one included, so the status dialog closes and
                // the custom dialog is left on screen alone.
                dialog.dismiss();
            }
        });
        builder.create().show();
        // Called after show(), handing the builder the alarm as it stands now.
        builder.initAlarmCycleDialog(mAlarmDao);
    }

    private void showAlarmCycleDialog() {
        AlarmCycleDialog.Builder builder = new AlarmCycleDialog.Builder(this);
        builder.setCancelButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.setConfirmButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The value built by the custom dialog becomes the cycle, and status 3 marks it as
                // a custom choice.
                mAlarmDao.setCycle(builder.saveData());
                mAlarmDao.setAlarmCycleStatus(3);
                updateAlarmCycle(mAlarmDao.getCycle());
                dialog.dismiss();
            }
        });

        builder.create().show();
        builder.initAlarmCycleDialog(mAlarmDao);
    }


    private void updateAlarmCycle(int cycle) {
        // The shown text comes from getCycleString, so it tracks whatever cycle value was just
        // stored.
        binding.tvAlarmCycle.setText(getCycleString(cycle));
    }


    private String getCycleString(int cycle) {
        // The localized weekday names are looked up on each call and passed with the cycle to
        // AlarmUtil, which builds the label.
        String[] weekArray = StringUtil.getInstance().getStringArray(R.array.clock_period_week_days);
        return AlarmUtil.getInstance().getCycleString(cycle, weekArray);
    }

    private void updateAlarmNote() {
        // Fills the note field with the alarm's current name, either the loaded one or the blank
        // alarm's default.
        binding.etAlarmClockNote.setText(mAlarmDao.getName());
    }


    private final int MAX_HOUR = 23;
    private final int MAX_MINUTE = 59;
    private final int MIN_HOUR = 0;
    private final int MIN_MINUTE = 0;

    /**
     * Both adapters start at 0 with step 1, so multiplying a wheel index by 1 gives the value
     * itself; for example, index 7 on the hour wheel is hour 7.
     */
    private final int scale = 1;

    /**
     * Mirrors of the wheel positions; the change listeners update them together with mAlarmDao.
     */
    private int selectedHour;
    private int selectedMinute;
    /**
     * With this true, the first wheel is hidden and the hour wheel alone covers 0 to 23.
     */
    private boolean isHour24 = true;

    /**
     * 初始化component
     */
    private void initWheel() {
        // 设置滚轮的边框
        binding.wheelView0.setWheelBackgroundResource(R.drawable.body_wheel_bg);
        binding.wheelView1.setWheelBackgroundResource(R.drawable.body_wheel_bg);
        binding.wheelView2.setWheelBackgroundResource(R.drawable.body_wheel_bg);

        // 非12小时制隐藏第一个滚轮
        if (isHour24) {
            binding.wheelView0.setVisibility(View.GONE);
        } else {
            binding.wheelView0.setVisibility(View.VISIBLE);
        }
        // 设置滚轮的样式
        binding.wheelView1.setAdapter(new NumericWheelAdapter(MIN_HOUR, MAX_HOUR, 1));
        // Hours run 0 to 23, so an item index equals the hour.
        binding.wheelView1.setLabel(
                StringUtil.getInstance().getStringResources(R.string.time_unit_hour));

        // Minutes run 0 to 59 with step 1, so an item index equals the minute.
        binding.wheelView2.setAdapter(new NumericWheelAdapter(MIN_MINUTE, MAX_MINUTE, 1));
        binding.wheelView2.setLabel(
                StringUtil.getInstance().getStringResources(R.string.time_unit_minute));

        int hour = mAlarmDao.getHour();
        int minute = mAlarmDao.getMinute();

        // 每次都去更新滚轮的条目
        binding.wheelView1.setCurrentItem(hour);
        // The stored values are used directly as item indexes; hour 8 and minute 30 select items 8
        // and 30.
        binding.wheelView2.setCurrentItem(minute);

        // Starts the mirrors at the loaded time so they match the wheels before any scroll.
        selectedHour = hour;
        selectedMinute = minute;

        // 给滚轮添加变化时的监听
        binding.wheelView1.addChangingListener(changedListener1);
        // Listeners are attached only after the wheels are positioned, so setting the initial
        // items cannot fire them.
        binding.wheelView1.addScrollingListener(scrolledListener1);
        // 设置指定值的颜色
        binding.wheelView1.setValueTextColor(getResources().getColor(R.color.setting_bg_color));
        // Cyclic scrolling wraps the hour wheel, so moving past 23 returns to 0.
        binding.wheelView1.setCyclic(true);// 是否可循环滑动
        binding.wheelView1.setInterpolator(new AnticipateOvershootInterpolator());// 设置滚动的样式

        binding.wheelView2.addChangingListener(changedListener2);
        binding.wheelView2.addScrollingListener(scrolledListener2);
        binding.wheelView2.setValueTextColor(getResources().getColor(R.color.setting_bg_color));
        binding.wheelView2.setCyclic(true);
        binding.wheelView2.setInterpolator(new AnticipateOvershootInterpolator());
    }

    private OnWheelScrollListener scrolledListener1 = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {
        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
        }
    };

    private OnWheelChangedListener changedListener1 = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newIndex) {
            // newIndex is the item index. Multiplying by scale (1) gives the hour, which goes
            // into mAlarmDao right away.
            selectedHour = newIndex * scale;
            // The hour reaches mAlarmDao on every change, before the check button is pressed.
            mAlarmDao.setHour(selectedHour);
        }
    };

    private OnWheelScrollListener scrolledListener2 = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {
        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
        }
    };

    private OnWheelChangedListener changedListener2 = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newIndex) {
            // Same mapping as the hour wheel: index 45 gives minute 45, which is written into
            // mAlarmDao at once.
            selectedMinute = newIndex * scale;
            mAlarmDao.setMinute(selectedMinute);
        }
    };

}
