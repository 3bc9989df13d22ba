/*
 * Builds one line per mood reading of the shown day, its clock time then its value. The action
 * button toggles a test through DetailsMoodModelImpl for the day on screen, and on stopping it
 * reloads that day so new readings appear.
 */
package com.yc.gloryfitpro.ui.activity.main.home;

import android.view.View;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.entity.home.MoodPressureFatigueInfo;
import com.yc.gloryfitpro.model.main.home.DetailsMoodModelImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * mood details: the day's readings through DetailsMoodModelImpl, and the button that
 * starts or stops the watch's mood, pressure and fatigue test.
 */
public class DetailsMoodActivity extends BaseHomeDetailsActivity {
    private final DetailsMoodModelImpl model = new DetailsMoodModelImpl();
    /**
     * A local toggle only; it starts false each time the screen opens.
     */
    private boolean testing = false;

    @Override
    public void init() {
        super.init();
        binding.tvAction.setVisibility(View.VISIBLE);
        binding.tvAction.setText(R.string.home_start_test);
    }

    @Override
    protected int getTitleRes() {
        return R.string.home_mood;
    }

    @Override
    protected List<String> loadDay(String calendar) {
        List<String> lines = new ArrayList<>();
        for (MoodPressureFatigueInfo info : model.getMoodDataByDay(calendar)) {
            lines.add(clock(info.getTime()) + "   " + info.getMoodValue());
        }
        return lines;
    }

    @Override
    protected void onAction() {
        // Without a connection the click does nothing, and both testing and the label stay as they
        // were.
        if (!isConnected()) {
            return;
        }
        testing = !testing;
        // getCalendar gives the day on screen, so paging back and then starting passes that
        // earlier day to the test.
        model.startTest(testing, getCalendar());
        binding.tvAction.setText(testing ? R.string.home_stop_test : R.string.home_start_test);
        if (!testing) {
            showDay();
        }
    }
}
