package com.yc.gloryfitpro.ui.activity.main.mine;

import com.yc.gloryfitpro.R;

/** The training plan set up with the training goal. */
public class TrainingPlanActivity extends SimpleScreenActivity {
    @Override
    protected int getTitleRes() {
        return R.string.mine_training_plan;
    }

    @Override
    protected void initRows() {
        addText(getString(R.string.mine_training_plan_text));
    }
}
