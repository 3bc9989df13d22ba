/*
 * Builds a form from the stored training setting: one checkbox per weekday name, a reminder
 * checkbox and a time field. Saving packs the checked days into a bit mask and parses the time
 * into minutes. It then stores a new TrainingSetInfo in SPDao, opens the plan screen and closes
 * this one.
 */
package com.yc.gloryfitpro.ui.activity.main.mine;

import android.content.Intent;
import android.text.InputType;
import android.widget.CheckBox;
import android.widget.EditText;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.entity.mime.TrainingSetInfo;
import com.yc.gloryfitpro.utils.CalendarUtil;
import com.yc.gloryfitpro.utils.TimeFormatUtils;

/**
 * Sets up the training plan: the training weekdays, and a daily reminder at a time (HH:mm). Once
 * saved, the Mine tab opens the plan instead of this screen.
 */
public class TrainingGoalActivity extends SimpleScreenActivity {
    @Override
    protected int getTitleRes() {
        return R.string.mine_training_plan;
    }

    @Override
    protected void initRows() {
        TrainingSetInfo old = SPDao.getInstance().getTrainingSetting();
        String[] days = getResources().getStringArray(R.array.mine_training_week_days);
        CheckBox[] boxes = new CheckBox[days.length];
        for (int i = 0; i < days.length; i++) {
            boxes[i] = new CheckBox(this);
            boxes[i].setText(days[i]);
            // Bit i of the week mask stands for the i-th name in the array. With no saved setting,
            // every day starts unchecked.
            boxes[i].setChecked(old != null && (old.getTrainingWeek() & (1 << i)) != 0);
            content.addView(boxes[i]);
        }
        CheckBox remind = new CheckBox(this);
        remind.setText(R.string.mine_training_remind);
        // With no saved setting, the reminder starts switched on.
        remind.setChecked(old == null || old.getTrainingOpenRemind() == 1);
        content.addView(remind);
        // 8 * 60 = 480 minutes, which is the default when nothing is saved.
        int oldTime = old == null ? 8 * 60 : old.getTrainingRemindTime();
        EditText time = addField(getString(R.string.mine_training_remind_time),
                TimeFormatUtils.minuteToTimeString(oldTime, true), InputType.TYPE_CLASS_DATETIME);
        addButton(getString(R.string.mine_save), v -> {
            int week = 0;
            for (int i = 0; i < boxes.length; i++) {
                if (boxes[i].isChecked()) {
                    // Checking the first and third days gives 1 | 4 = 5.
                    week |= 1 << i;
                }
            }
            int minutes;
            try {
                minutes = CalendarUtil.timeToMin(time.getText().toString());
            } catch (RuntimeException e) {
                minutes = oldTime;
            }
            SPDao.getInstance().setTrainingSetting(new TrainingSetInfo(week, remind.isChecked() ? 1 : 0, minutes));
            startActivity(new Intent(this, TrainingPlanActivity.class));
            finish();
        });
    }
}
