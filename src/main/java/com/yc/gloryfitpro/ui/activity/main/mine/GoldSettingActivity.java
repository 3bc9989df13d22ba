package com.yc.gloryfitpro.ui.activity.main.mine;

import android.text.InputType;
import android.widget.EditText;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.entity.eventbus.NormalEvent;
import com.yc.gloryfitpro.model.main.device.WatchSettingModelImpl;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;

/**
 * The daily goals the home page measures against: steps, distance (shown and typed in km, kept in
 * metres) and kcal; saved goals go to the connected watch, and the home rings redraw against them.
 */
public class GoldSettingActivity extends SimpleScreenActivity {
    @Override
    protected int getTitleRes() {
        return R.string.mine_set_sport_goal;
    }

    @Override
    protected void initRows() {
        SPDao sp = SPDao.getInstance();
        EditText steps = addField(getString(R.string.mine_goal_steps), String.valueOf(sp.getTodayStepsTarget()), InputType.TYPE_CLASS_NUMBER);
        EditText distance = addField(getString(R.string.mine_goal_distance),
                BigDecimal.valueOf(sp.getTodayDistanceTarget()).movePointLeft(3).stripTrailingZeros().toPlainString(),
                InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        EditText calories = addField(getString(R.string.mine_goal_calories), String.valueOf(sp.getTodayCaloriesTarget()), InputType.TYPE_CLASS_NUMBER);
        addButton(getString(R.string.mine_save), v -> {
            sp.setTodayStepsTarget(intOf(steps, sp.getTodayStepsTarget()));
            try {
                sp.setTodayDistanceTarget(Math.round(Float.parseFloat(distance.getText().toString().trim()) * 1000));
            } catch (NumberFormatException e) {
                // no number typed: the goal stays as it was
            }
            sp.setTodayCaloriesTarget(intOf(calories, sp.getTodayCaloriesTarget()));
            new WatchSettingModelImpl().setMotionGoal(sp.getTodayStepsTarget(), sp.getTodayCaloriesTarget(), sp.getTodayDistanceTarget());
            EventBus.getDefault().post(new NormalEvent());
            finish();
        });
    }
}
