/*
 * Reads the stored TrainingSetInfo and lists its training days and its reminder, or a no-reminder
 * text. The change button reopens the goal form and closes this screen, so only one of the two
 * screens stays open.
 */
package com.yc.gloryfitpro.ui.activity.main.mine;

import android.content.Intent;
import android.text.TextUtils;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.entity.mime.TrainingSetInfo;
import com.yc.gloryfitpro.utils.CalendarUtil;
import com.yc.gloryfitpro.utils.TimeFormatUtils;

import java.util.ArrayList;
import java.util.List;

/** The training plan set up with the training goal: its days and reminder, and a way to change them. */
public class TrainingPlanActivity extends SimpleScreenActivity {
    @Override
    protected int getTitleRes() {
        return R.string.mine_training_plan;
    }

    @Override
    protected void initRows() {
        TrainingSetInfo plan = SPDao.getInstance().getTrainingSetting();
        String[] names = getResources().getStringArray(R.array.mine_training_week_days);
        List<String> days = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            // Uses the same bit order as the goal form: a mask of 5 lists the first and third day
            // names, joined with commas.
            if ((plan.getTrainingWeek() & (1 << i)) != 0) {
                days.add(names[i]);
            }
        }
        addText(getString(R.string.mine_training_days, TextUtils.join(", ", days)));
        // Here the time format follows CalendarUtil.is24HourFormat, whereas the goal form always
        // passes true.
        addText(plan.getTrainingOpenRemind() == 1
                ? getString(R.string.mine_training_remind_at, TimeFormatUtils.minuteToTimeString(plan.getTrainingRemindTime(), CalendarUtil.is24HourFormat()))
                : getString(R.string.mine_training_no_remind));
        addButton(getString(R.string.mine_training_change), v -> {
            startActivity(new Intent(this, TrainingGoalActivity.class));
            finish();
        });
    }
}
