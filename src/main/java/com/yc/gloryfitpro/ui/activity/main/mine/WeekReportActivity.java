package com.yc.gloryfitpro.ui.activity.main.mine;

import com.yc.gloryfitpro.R;

/** The weekly report. */
public class WeekReportActivity extends SimpleScreenActivity {
    @Override
    protected int getTitleRes() {
        return R.string.mine_weekly_report;
    }

    @Override
    protected void initRows() {
        addText(getString(R.string.mine_weekly_report_text));
    }
}
