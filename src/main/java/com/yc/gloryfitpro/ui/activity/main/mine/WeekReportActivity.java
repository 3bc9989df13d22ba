/*
 * Walks the seven days ending today and sums the stored step rows of each. It adds one text row
 * per day, with the date reformatted, followed by the week's total.
 */
package com.yc.gloryfitpro.ui.activity.main.mine;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.dao.bean.StepNormalDayDao;
import com.yc.gloryfitpro.utils.CalendarUtil;

/** The weekly report: the steps of each of the last seven days in the local database, and their total. */
public class WeekReportActivity extends SimpleScreenActivity {
    @Override
    protected int getTitleRes() {
        return R.string.mine_weekly_report;
    }

    @Override
    protected void initRows() {
        int total = 0;
        // Offsets from -6 to 0 give seven days, oldest first and today last.
        for (int offset = -6; offset <= 0; offset++) {
            String day = CalendarUtil.getCalendar(offset);
            int steps = 0;
            // A day can hold several rows, which are added up; a day with none shows 0.
            for (StepNormalDayDao row : GreenDaoHelper.getInstance().queryNormalDayStepInfoByCal(day, 1)) {
                steps += row.getStep();
            }
            total += steps;
            addText(getString(R.string.mine_weekly_day_steps, CalendarUtil.convertDateFormUniversal(day, "yyyyMMdd", "yyyy-MM-dd"), steps));
        }
        addText(getString(R.string.mine_weekly_total_steps, total));
    }
}
