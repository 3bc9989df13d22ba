/*
 * Step screen that replaces the base day rendering instead of supplying lines. showDay queries the
 * day's step rows, copies each one into a StepDayListViewInfo, adds up their steps for the
 * summary, and places the adapter's row views directly into llContent. loadDay returns null
 * because showDay does this work itself.
 */
package com.yc.gloryfitpro.ui.activity.main.home;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.dao.bean.StepNormalDayDao;
import com.yc.gloryfitpro.entity.home.StepDayListViewInfo;
import com.yc.gloryfitpro.ui.adapter.main.home.StepDayListViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Step details: the day's totals and its walking segments, listed by StepDayListViewAdapter.
 */
public class DetailsStepActivity extends BaseHomeDetailsActivity {

    @Override
    protected int getTitleRes() {
        return R.string.home_steps_detail;
    }

    @Override
    protected void showDay() {
        // The base part of showDay runs first, and then the step content is added.
        super.showDay();
        List<StepNormalDayDao> rows = GreenDaoHelper.getInstance().queryNormalDayStepInfoByCal(getCalendar(), 1);
        List<StepDayListViewInfo> list = new ArrayList<>();
        int steps = 0;
        if (rows != null) {
            for (StepNormalDayDao row : rows) {
                StepDayListViewInfo info = new StepDayListViewInfo();
                info.setType(0);
                info.setTime(row.getTime());
                info.setOffset(row.getOffset());
                info.setEndTime(row.getEndTime());
                info.setStep(row.getStep());
                info.setDistance(row.getDistance());
                info.setCalories(row.getCalories());
                list.add(info);
                // The summary is the sum of all rows; for example, rows of 1200 and 800 steps show
                // "2000".
                steps += row.getStep();
            }
        }
        binding.tvSummary.setText(steps + " " + getString(R.string.home_steps));
        // With no rows only the summary changes, to 0, and llContent is left as it was.
        if (list.isEmpty()) {
            return;
        }
        binding.llContent.removeAllViews();
        StepDayListViewAdapter adapter = new StepDayListViewAdapter(this, list);
        // The adapter is used without a list view: each row is built with getView and no recycled
        // view, so every row is created at once.
        for (int i = 0; i < adapter.getCount(); i++) {
            binding.llContent.addView(adapter.getView(i, null, binding.llContent));
        }
    }

    @Override
    protected List<String> loadDay(String calendar) {
        return null;
    }
}
