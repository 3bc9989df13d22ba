package com.yc.gloryfitpro.ui.activity.main.mine;

import android.text.InputType;
import android.widget.EditText;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;

/** The daily goals the home page measures against: steps, distance (km) and kcal. */
public class GoldSettingActivity extends SimpleScreenActivity {
    @Override
    protected int getTitleRes() {
        return R.string.mine_set_sport_goal;
    }

    @Override
    protected void initRows() {
        SPDao sp = SPDao.getInstance();
        EditText steps = addField(getString(R.string.mine_goal_steps), String.valueOf(sp.getTodayStepsTarget()), InputType.TYPE_CLASS_NUMBER);
        EditText distance = addField(getString(R.string.mine_goal_distance), String.valueOf(sp.getTodayDistanceTarget()), InputType.TYPE_CLASS_NUMBER);
        EditText calories = addField(getString(R.string.mine_goal_calories), String.valueOf(sp.getTodayCaloriesTarget()), InputType.TYPE_CLASS_NUMBER);
        addButton(getString(R.string.mine_save), v -> {
            sp.setTodayStepsTarget(intOf(steps, sp.getTodayStepsTarget()));
            sp.setTodayDistanceTarget(intOf(distance, sp.getTodayDistanceTarget()));
            sp.setTodayCaloriesTarget(intOf(calories, sp.getTodayCaloriesTarget()));
            finish();
        });
    }
}
