/*
 * Shows the stored alarms as inflated text rows and sends edits through AlarmAddActivity for a
 * result. BaseActivity makes the presenter through getPresenter, and init asks it for the list,
 * which arrives in getAlarmListResult and rebuilds the rows. A send of the list to the watch
 * reports back through setAlarmListResult as a toast.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.bean.AlarmDao;
import com.yc.gloryfitpro.databinding.ActivityAlarmBinding;
import com.yc.gloryfitpro.model.main.device.AlarmModelImpl;
import com.yc.gloryfitpro.presenter.main.device.AlarmPresenter;
import com.yc.gloryfitpro.ui.activity.base.BaseActivity;
import com.yc.gloryfitpro.ui.dialog.NoTitleDoubleDialog;
import com.yc.gloryfitpro.ui.view.main.device.AlarmView;
import com.yc.gloryfitpro.utils.AlarmUtil;
import com.yc.gloryfitpro.utils.StringUtil;
import com.yc.gloryfitpro.utils.ToastUtils;

import java.util.List;
import java.util.Locale;

/**
 * The stored alarms. Add opens AlarmAddActivity, a row opens it on that alarm; when it comes back
 * with 103 (saved) the list is shown again and sent to the watch. A long press on a row asks, then
 * deletes that alarm and sends the list again.
 */
public class AlarmActivity extends BaseActivity<ActivityAlarmBinding, AlarmPresenter> implements AlarmView {
    /**
     * Add and edit share this request code, so one branch in onActivityResult handles both.
     */
    private static final int REQUEST_ALARM_ADD = 1;

    @Override
    public AlarmPresenter getPresenter() {
        return new AlarmPresenter(new AlarmModelImpl(), this);
    }

    @Override
    public void init() {
        addClickListener(R.id.back, R.id.iv_alarm_add);
        // mPresenter already exists here, because BaseActivity assigns it before super.onCreate
        // calls init.
        mPresenter.getAlarmList();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        } else if (view.getId() == R.id.iv_alarm_add) {
            startActivityForResult(new Intent(this, AlarmAddActivity.class), REQUEST_ALARM_ADD);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 103 counts; backing out leaves both the list and the watch untouched.
        if (requestCode == REQUEST_ALARM_ADD && resultCode == 103) {
            mPresenter.getAlarmList();
            // The list is redrawn at once from the database, while the watch's answer arrives
            // later in setAlarmListResult.
            mPresenter.setAlarmList();
        }
    }

    @Override
    public void getAlarmListResult(boolean result, List<AlarmDao> alarmList) {
        // The rows are rebuilt from scratch on each result, so a deleted alarm disappears.
        binding.llAlarmList.removeAllViews();
        String[] weekArray = StringUtil.getInstance().getStringArray(R.array.clock_period_week_days);
        for (AlarmDao alarm : alarmList) {
            TextView row = (TextView) getLayoutInflater().inflate(R.layout.item_alarm, binding.llAlarmList, false);
            // Locale.US keeps ASCII digits; hour 7 and minute 5 give 07:05.
            String time = String.format(Locale.US, "%02d:%02d", alarm.getHour(), alarm.getMinute());
            row.setText(String.format(Locale.US, "%s  %s  %s", time,
                    AlarmUtil.getInstance().getCycleString(alarm.getCycle(), weekArray), alarm.getName()));
            row.setOnClickListener(v -> {
                Intent intent = new Intent(this, AlarmAddActivity.class);
                intent.putExtra("alarm_add_change_key", 1);
                intent.putExtra("alarm_change_data_key", new Gson().toJson(alarm));
                // Editing uses the same request code as adding, so a saved edit also redraws and
                // resends the list.
                startActivityForResult(intent, REQUEST_ALARM_ADD);
            });
            row.setOnLongClickListener(v -> {
                NoTitleDoubleDialog dialog = new NoTitleDoubleDialog(this);
                dialog.show();
                dialog.setComment1(getString(R.string.alarm_delete_tip, time));
                dialog.setPositiveButton(getString(R.string.train_delete), (d, which) -> {
                    d.dismiss();
                    // deleteAlarmDao already redraws the list and sends it to the watch, so
                    // nothing more is needed here.
                    mPresenter.deleteAlarmDao(alarm);
                });
                dialog.setNegativeButton(getString(R.string.cancel), (d, which) -> d.dismiss());
                // Returning true consumes the long press, so the row's click (edit) does not also
                // fire.
                return true;
            });
            binding.llAlarmList.addView(row);
        }
    }

    @Override
    public void setAlarmListResult(boolean result, List<AlarmDao> alarmList) {
        // The toast reports only the send to the watch; the database was written before it.
        ToastUtils.showShort(this, getString(result ? R.string.setting_success : R.string.setting_fail));
    }
}
